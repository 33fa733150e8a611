/*
 * Shows the amount breakdown for one bill. On start it posts the stored user id, token and the
 * billId extra to the amount-detail endpoint. On success it fills the header, builds price rows
 * according to the work model, and computes the subtotal and total. Clicks open the invoice
 * preview, toggle a remark, or open the clock record screen. All three depend on the loaded
 * detail, so they are ignored until the response has arrived.
 */
package com.io.excavating.ui.order.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.io.excavating.R;
import com.io.excavating.adapter.VOAmountDetailsAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.AmountDetailsBean;
import com.io.excavating.model.bean.PriceDetailsBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AmountDetailsActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.iv_invoice)
    ImageView ivInvoice;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_vehicle_name)
    TextView tvVehicleName;
    @BindView(R.id.tv_vehicle_number)
    TextView tvVehicleNumber;
    @BindView(R.id.tv_subtotal_price)
    TextView tvSubtotalPrice;
    @BindView(R.id.tv_unopened_invoice)
    TextView tvUnopenedInvoice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_oil_price)
    TextView tvOilPrice;
    @BindView(R.id.tv_open_invoice_price)
    TextView tvOpenInvoicePrice;
    @BindView(R.id.tv_overdue_liquidated_damages)
    TextView tvOverdueLiquidatedDamages;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.ll_oil_price)
    LinearLayout llOilPrice;
    @BindView(R.id.ll_open_invoice_price)
    LinearLayout llOpenInvoicePrice;
    @BindView(R.id.ll_overdue_liquidated_damages)
    LinearLayout llOverdueLiquidatedDamages;
    @BindView(R.id.ll_total_price)
    LinearLayout llTotalPrice;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_already_open_invoice)
    LinearLayout llAlreadyOpenInvoice;
    @BindView(R.id.tv_money_title)
    TextView tvMoneyTitle;

    /**
     * Null until the request succeeds; onViewClicked checks it before using any of its values.
     */
    private AmountDetailsBean.AmountDetailBean detail;
    private VOAmountDetailsAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled rather than
     * replaced.
     */
    private List<PriceDetailsBean> priceDetails=new ArrayList<>();
    /**
     * Running sum built up in the success callback from the row subtotals, the oil deduction and
     * the overdue charge.
     */
    private float totalPrice=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_amount_details;
    }

    @Override
    protected void initEvents() {
        initTitleBar();

        // Identity 0 clears the money label and 1 sets it. The default of -1, or any other value,
        // leaves the layout's own text in place.
        switch (PrefsUtils.getInt2("userIdentity",-1)){
            case 0:
                tvMoneyTitle.setText("");
                break;
            case 1:
                tvMoneyTitle.setText("本期工程款总额：");
                break;
        }

        loadAmountDetail();
    }

    private void initTitleBar() {

        ctbTitle.setTitleText("");

        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The back arrow closes the screen with the transition animation.
                CommonUtils.finishActivityWithAnim(AmountDetailsActivity.this);
            }
        });
    }

    private void loadAmountDetail() {

        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        // The calling screen must supply billId as a string extra.
        map.put("bill_id", getIntent().getStringExtra("billId"));

        HttpHelper.post("https://api.excavating.example/lease/Pay/getAmountDetail", this, map, new DialogCallback<ResponseBean<AmountDetailsBean>>(AmountDetailsActivity.this) {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<AmountDetailsBean>> response) {

                // Everything below assumes the body and its data object are present.
                detail = response.body().data.getAmount_detail();

                tvPrice.setText(""+detail.getPay_total_price());

                Glide.with(AmountDetailsActivity.this).load(detail.getAvatar()).into(civHead);
                tvName.setText(detail.getReal_name());
                tvVehicleName.setText(detail.getCate_name());
                tvVehicleNumber.setText(detail.getMachine_number() +"");

                // An invoice_number of 0 shows the "unopened" label. Any other value shows the row
                // that leads to the invoice preview.
                if (detail.getInvoice_number()==0){
                    llAlreadyOpenInvoice.setVisibility(View.GONE);
                    tvUnopenedInvoice.setVisibility(View.VISIBLE);
                }else{
                    llAlreadyOpenInvoice.setVisibility(View.VISIBLE);
                    tvUnopenedInvoice.setVisibility(View.GONE);
                }

                // These fields arrive as strings. A non-numeric value throws NumberFormatException
                // inside the callback, and the screen is then not filled.
                double rental_price=Double.parseDouble(detail.getRental_price());
                Double.parseDouble(detail.getTransport_price());
                double ship_total_price=Double.parseDouble(detail.getShip_total_price());
                double work_number=Double.parseDouble(detail.getWork_number());
                int mM_Number=detail.getMachine_number();

                // The pattern "#.00" always prints two decimals but drops a leading zero, so 0.5
                // formats as ".50".
                DecimalFormat df = new DecimalFormat("#.00");

                int week ;
                double day ;
                double month ;

                priceDetails.clear();
                // Models 1, 4, 5 and 6 produce a single row of price times work_number. Models 2
                // and 3 split the work into full units plus a remainder. Any other model leaves
                // the list empty.
                switch (detail.getWork_model()){
                    case 1:
                        priceDetails.add(new PriceDetailsBean("", ""+rental_price, ""+work_number,
                                ""+rental_price * work_number));
                        break;
                    case 2:
                        // whole units of 8 at the full rate, the remainder at an eighth of it
                        week=(int)(work_number/8);
                        // Example: work_number 20 gives week 2 and day 4, so the rows are
                        // rental_price times 2 and rental_price/8 times 4. With 16 the remainder
                        // is 0 and only the full-rate row is added.
                        day= work_number%8;

                        if (day>0){
                            priceDetails.add(new PriceDetailsBean("", ""+rental_price, ""+week,
                                    ""+week * rental_price ));
                            // The eighth-rate unit price goes through a float, so with a rental of
                            // 800 it shows "100.00".
                            priceDetails.add(new PriceDetailsBean("", df.format(Float.parseFloat(""+rental_price)/8)+"", ""+day,
                                    ""+df.format((Float.parseFloat(""+rental_price)/8)*day ) ));
                        }else{
                            priceDetails.add(new PriceDetailsBean("", ""+rental_price, ""+week,
                                    ""+week * rental_price ));
                        }

                        // Model 2 always adds a freight row carrying ship_total_price, whatever
                        // the remainder.
                        priceDetails.add(new PriceDetailsBean("", "", "",
                                        ""+ship_total_price));

                        break;
                    case 3:
                        // beyond 30: multiples of 30 at the full rate, the remainder at a thirtieth of it
                        if (work_number>30){
                            // Example: work_number 45 gives month 1 and day 15, so the rows are
                            // the full rate once and rental_price/30 times 15. A value of exactly
                            // 30 or less takes the else branch.
                            month=(int)(work_number/30);
                            day= work_number%30;

                            priceDetails.add(new PriceDetailsBean("", ""+rental_price, ""+month,
                                    ""+month * rental_price ));
                            priceDetails.add(new PriceDetailsBean("", df.format(Float.parseFloat(""+rental_price)/30)+"", ""+day,
                                    ""+df.format((Float.parseFloat(""+rental_price)/30)*day ) ));
                        }else{
                            // In this branch the quantity is the machine number, not work_number.
                            priceDetails.add(new PriceDetailsBean("", ""+rental_price, ""+mM_Number*1,
                                    ""+mM_Number* rental_price ));
                        }
                        break;
                    case 4:
                        priceDetails.add(new PriceDetailsBean("", ""+rental_price, ""+work_number,
                                ""+rental_price * work_number));
                        break;
                    case 5:
                        priceDetails.add(new PriceDetailsBean("", ""+rental_price, ""+work_number,
                                ""+rental_price * work_number));
                        break;
                    case 6:
                        priceDetails.add(new PriceDetailsBean("", ""+rental_price, ""+work_number,
                                ""+rental_price * work_number));
                        break;
                }

                // A new adapter is created on every successful response, bound to the same
                // priceDetails list.
                adapter = new VOAmountDetailsAdapter(R.layout.item_vo_amount_details, priceDetails);
                rvData.setLayoutManager(new LinearLayoutManager(AmountDetailsActivity.this));
                rvData.setAdapter(adapter);

                tvOilPrice.setText(""+detail.getOil_total_price());

                for (int i=0;i<priceDetails.size();i++){
                    totalPrice+=(Float.parseFloat(priceDetails.get(i).getSubtotal().substring(1)));
                }

                // The oil total is deducted from the row sum. The result is shown as both the
                // subtotal and the invoice amount.
                totalPrice-= Float.parseFloat(detail.getOil_total_price());

                tvSubtotalPrice.setText(CommonUtils.formatPriceSpan("" +df.format(totalPrice)));
                tvOpenInvoicePrice.setText(df.format(totalPrice));

                tvOverdueLiquidatedDamages.setText(""+detail.getOverdue_price());
                // Overdue damages are added only after the invoice amount has been shown, so they
                // appear in the final total but not in the invoice figure.
                totalPrice+=Float.parseFloat(detail.getOverdue_price());
                tvTotalPrice.setText(CommonUtils.formatPriceSpan("" +df.format(totalPrice)));


            }
        });
    }

    @OnClick({R.id.tv_clock_record,R.id.ll_open_invoice_price,R.id.ll_already_open_invoice})
    public void onViewClicked(View view) {

        if (detail==null) return;//金额明细还未加载
        switch (view.getId()) {
            // The preview screen receives the order id, bill id and owner uid, each converted to a
            // string.
            case R.id.ll_already_open_invoice:
                Intent invoiceIntent = new Intent(AmountDetailsActivity.this,PreviewInvoiceMessageActivity.class);
                invoiceIntent.putExtra("orderId",""+detail.getOrder_id());
                invoiceIntent.putExtra("billId",""+detail.getId());
                invoiceIntent.putExtra("ownerUid",""+detail.getUid());
                CommonUtils.startActivityWithAnim(AmountDetailsActivity.this,invoiceIntent);
                break;
            case R.id.ll_open_invoice_price:
                // Each tap flips the remark's visibility and swaps the arrow icon to match.
                if (tvRemark.getVisibility() == View.VISIBLE) {
                    tvRemark.setVisibility(View.GONE);
                    ivInvoice.setImageResource(R.drawable.icon_problem_down);
                } else {
                    tvRemark.setVisibility(View.VISIBLE);
                    ivInvoice.setImageResource(R.drawable.icon_problem_up);
                }
                break;
            case R.id.tv_clock_record:
                Intent recordIntent = new Intent(AmountDetailsActivity.this,ClockRecordActivity.class);
                recordIntent.putExtra("orderId", "" + detail.getOrder_id());
                // The start time is in seconds; multiplying by 1000L gives milliseconds as a long,
                // which is then formatted as a date.
                recordIntent.putExtra("startTime", CommonUtils.formatDateWithPattern(detail.getWork_start_time() * 1000L, "yyyy-MM-dd"));
                recordIntent.putExtra("oilModel", "" + detail.getOil_model());
                // Order type 1 passes the person's real name; every other type passes the company
                // name.
                if (detail.getOrder_type() == 1) {
                    recordIntent.putExtra("constructionName", detail.getReal_name());
                } else {
                    recordIntent.putExtra("constructionName", detail.getCompany_name());
                }
                CommonUtils.startActivityWithAnim(this, recordIntent);
                break;
        }
    }
}
