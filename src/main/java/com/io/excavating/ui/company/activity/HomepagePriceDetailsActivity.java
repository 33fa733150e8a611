/*
 * Builds a price breakdown for a rental from values passed in the launching Intent and shows it
 * with a total. initEvents reads the vehicle name, unit rent, transport price, machine count and
 * construction method. It adds one or two rent rows chosen by that method, plus one transport row,
 * to priceList. It then sums the rows' subtotals into totalPrice, shows the sum in two views and
 * hands the list to the adapter.
 */
package com.io.excavating.ui.company.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.adapter.PriceDetailsAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.PriceDetailsBean;
import com.io.excavating.utils.CommonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：价格明细
 */
public class HomepagePriceDetailsActivity extends BaseActivity {
   @BindView(R.id.tv_price)
   TextView tvPrice;
   @BindView(R.id.rv_price)
   RecyclerView rvPrice;
   @BindView(R.id.tv_total_price)
   TextView tvTotalPrice;
   @BindView(R.id.tv_vehicle_name)
   TextView tvVehicleName;
   @BindView(R.id.tv_number)
   TextView tvNumber;

   private PriceDetailsAdapter adapter;
   private List<PriceDetailsBean> priceList = new ArrayList<>();
   /**
    * Running sum of the row subtotals, accumulated as a float.
    */
   private float totalPrice = 0;

   @Override
   protected int getLayoutId() {
      return R.layout.activity_homepage_price_details;
   }

   @Override
   protected void initEvents() {
      if (TextUtils.isEmpty(getIntent().getStringExtra("model"))) {
         tvVehicleName.setText(getIntent().getStringExtra("type"));
      } else {
         tvVehicleName.setText(getIntent().getStringExtra("type") + "(" + getIntent().getStringExtra("model") + ")");
      }
      // The String extras are parsed directly: a missing extra throws NullPointerException, and
      // non-numeric text throws NumberFormatException.
      double rentPrice = Double.parseDouble(getIntent().getStringExtra("rentPrice"));
      double transportationPrice = Double.parseDouble(getIntent().getStringExtra("transportationPrice"));
      // The machine count defaults to 0 when absent, which makes every quantity and subtotal zero.
      int number = getIntent().getIntExtra("number", 0);
      tvNumber.setText("" + number + "");
      // The pattern #.00 always prints two decimals but drops a leading zero: 0.5 becomes ".50"
      // and 1234.5 becomes "1234.50".
      DecimalFormat decimalFormat = new DecimalFormat("#.00");
      // Switching on a null String throws NullPointerException. A value with no matching case adds
      // no rent row, leaving only the transport row.
      switch (getIntent().getStringExtra("constructionMethod")) {
         // Methods 5, 6 and 4 share one rule: the quantity is priceNumber times the machine count,
         // and the subtotal is the rent times that quantity.
         case "5":
            double price5 = Double.parseDouble(getIntent().getStringExtra("priceNumber"));
            priceList.add(new PriceDetailsBean(
                    "",
                    decimalFormat.format(rentPrice) + "",
                    "" + decimalFormat.format(price5 * number),
                    "" + decimalFormat.format(rentPrice * price5 * number)
            ));
            break;
         case "6":
            double price6 = Double.parseDouble(getIntent().getStringExtra("priceNumber"));
            priceList.add(new PriceDetailsBean(
                    "",
                    decimalFormat.format(rentPrice) + "",
                    "" + decimalFormat.format(price6 * number),
                    "" + decimalFormat.format(rentPrice * price6 * number)
            ));
            break;
         case "4":
            double price4 = Double.parseDouble(getIntent().getStringExtra("priceNumber"));
            priceList.add(new PriceDetailsBean(
                    "",
                    decimalFormat.format(rentPrice) + "",
                    "" + decimalFormat.format(price4 * number),
                    "" + decimalFormat.format(rentPrice * price4 * number)
            ));
            break;
         case "3": // 天计算
            // The day count is parsed as an int, so a decimal value such as "2.5" throws
            // NumberFormatException.
            int price3 = Integer.parseInt(getIntent().getStringExtra("priceNumber"));
            // Take 45 days, 2 machines and rent 3000. That gives price 1 and lastPrice 15: one row
            // of quantity 2 at 3000.00 totalling 6000.00, and one row of quantity 30 at 100.00
            // (rent over 30) totalling 3000.00.
            if (price3 > 30) { // 租借超过30天
               int price = price3 / 30;
               int lastPrice = price3 % 30;
               priceList.add(new PriceDetailsBean(
                       "",
                       decimalFormat.format(rentPrice) + "",
                       "" + price * number,
                       "" + decimalFormat.format((price * rentPrice) * number)
               ));
               priceList.add(new PriceDetailsBean(
                       "",
                       decimalFormat.format(Float.parseFloat(rentPrice + "") / 30) + "",
                       "" + lastPrice * number,
                       "" + decimalFormat.format((Float.parseFloat(rentPrice + "") / 30 * lastPrice) * number)
               ));
            } else {
               // Any period up to 30 days, 30 included, is charged as one full rent unit per
               // machine, whatever the day count.
               priceList.add(new PriceDetailsBean(
                       "",
                       decimalFormat.format(rentPrice) + "",
                       "" + number * 1,
                       "" + decimalFormat.format((rentPrice * 1) * number)
               ));
            }
            break;
         case "1": // 小时计算
            // The quantity is hours times priceNumber times machines, printed as an unformatted
            // double. For example, 8 hours, 2 and 1 machine print "16.0"; the subtotal multiplies
            // the same factors by the rent.
            double priceHourNumber = Double.parseDouble(getIntent().getStringExtra("hourNumber"));
            int priceD1 = Integer.parseInt(getIntent().getStringExtra("priceNumber"));
            priceList.add(new PriceDetailsBean(
                    "",
                    decimalFormat.format(rentPrice) + "",
                    "" + priceHourNumber * priceD1 * number,
                    "" + decimalFormat.format((priceHourNumber * rentPrice * priceD1) * number)
            ));
            break;
         case "2":
            // Same rule as methods 4 to 6, except the quantity is printed without formatting.
            double priceNumber = Double.parseDouble(getIntent().getStringExtra("priceNumber"));
            priceList.add(new PriceDetailsBean(
                    "",
                    decimalFormat.format(rentPrice) + "",
                    "" + priceNumber * number,
                    "" + decimalFormat.format((rentPrice * priceNumber) * number)
            ));
            break;
      }
      // Transport is charged twice per machine: 500 for 2 machines gives quantity 4 and subtotal
      // 2000.00.
      priceList.add(new PriceDetailsBean(
              "",
              decimalFormat.format(transportationPrice) + "",
              "" + number * 2,
              "" + decimalFormat.format((transportationPrice * number) * 2)
      ));
      for (int i = 0; i < priceList.size(); i++) {
         // The first character of each subtotal string is dropped before parsing, so the sum
         // depends on getSubtotal putting exactly one character ahead of the number.
         totalPrice = totalPrice + Float.parseFloat(priceList.get(i).getSubtotal().substring(1));
      }
      // The same formatted total fills both the summary price and the total price view.
      tvTotalPrice.setText(CommonUtils.formatPriceSpan("" + decimalFormat.format(totalPrice)));
      tvPrice.setText(CommonUtils.formatPriceSpan("" + decimalFormat.format(totalPrice)));

      adapter = new PriceDetailsAdapter(R.layout.item_price_details, priceList);
      rvPrice.setLayoutManager(new LinearLayoutManager(this));
      rvPrice.setAdapter(adapter);
   }

   @OnClick({R.id.iv_back})
   public void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.iv_back:
            CommonUtils.finishActivityWithAnim(this);
            break;
      }
   }
}
