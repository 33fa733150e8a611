/*
 * Shows a vehicle owner's bill amount breakdown. On start it posts the user id, the token and the
 * bill id from the launching intent, then fills the header, the invoice section and a list of
 * priced rows built according to the work model. The amountSum field turns those rows into a
 * subtotal (less the oil cost) and then a total (less the service fee, plus the overdue charge),
 * and that total is shown in several views. Clicks act only after the detail has arrived, and an
 * OK result from the invoice editor clears the sum and reloads.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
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
import com.io.excavating.ui.order.activity.PreviewInvoiceMessageActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   :车主金额详情
 */
public class VOAmountDetailsActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.tv_money_title)
    TextView tvMoneyTitle;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_oil_price)
    TextView tvOilPrice;
    @BindView(R.id.ll_oil_price)
    LinearLayout llOilPrice;
    @BindView(R.id.tv_subtotal_price)
    TextView tvSubtotalPrice;
    @BindView(R.id.tv_service_money)
    TextView tvServiceMoney;
    @BindView(R.id.ll_service_money)
    LinearLayout llServiceMoney;
    @BindView(R.id.tv_overdue_liquidated_damages)
    TextView tvOverdueLiquidatedDamages;
    @BindView(R.id.ll_overdue_liquidated_damages)
    LinearLayout llOverdueLiquidatedDamages;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.ll_total_price)
    LinearLayout llTotalPrice;
    @BindView(R.id.tv_open_invoice_price)
    TextView tvOpenInvoicePrice;
    @BindView(R.id.iv_invoice)
    ImageView ivInvoice;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_edit_invoice)
    LinearLayout llEditInvoice;
    @BindView(R.id.ll_already_open_invoice)
    LinearLayout llAlreadyOpenInvoice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_vehicle_name)
    TextView tvVehicleName;
    @BindView(R.id.tv_vehicle_number)
    TextView tvVehicleNumber;

    /**
     * Rows handed to the adapter; cleared at the start of each successful load so a reload does
     * not append duplicates.
     */
    private List<PriceDetailsBean> priceDetails = new ArrayList<>();
    private VOAmountDetailsAdapter adapter;
    /**
     * Last loaded detail; stays null until the first response arrives, and onViewClicked checks
     * for that before acting.
     */
    private AmountDetailsBean.AmountDetailBean amountDetail;
    /**
     * Running total built inside loadAmountDetail; the code adds to it rather than assigning it,
     * so it must be reset to zero before a reload, as onActivityResult does.
     */
    private float amountSum = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vo_amount_details;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        loadAmountDetail();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("");
        // The back arrow closes the screen through the shared animated finish.
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(VOAmountDetailsActivity.this);
            }
        });
    }

    // Loads the amount details of the bill and fills in the price breakdown
    private void loadAmountDetail() {
        // Credentials come from stored preferences and are empty strings when absent; billId must
        // be supplied by the intent that started this screen.
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString("userId", ""));
        map.put("token", PrefsUtils.getString("userToken", ""));
        map.put("bill_id", getIntent().getStringExtra("billId"));
        // The success handler fills every view from the response's amount detail; nothing is drawn
        // from data until it runs.
        HttpHelper.post("https://api.rental.example/lease/Pay/getAmountDetail", this, map, new DialogCallback<ResponseBean<AmountDetailsBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<AmountDetailsBean>> response) {

                amountDetail = response.body().data.getAmount_detail();
                // Order type 1 leaves the heading blank; any other type shows a project payment
                // total heading.
                if (amountDetail.getOrder_type() == 1) {
                    tvMoneyTitle.setText("");
                } else {
                    tvMoneyTitle.setText("本期工程款总额：");
                }


                Glide.with(VOAmountDetailsActivity.this).load(amountDetail.getAvatar()).into(civHead);
                tvName.setText(amountDetail.getReal_name());
                tvVehicleName.setText(amountDetail.getCate_name());
                tvVehicleNumber.setText(amountDetail.getMachine_number() + "");
                // An invoice count of zero offers the edit-invoice entry, and any other count
                // shows the already-issued entry, so exactly one of the two is visible.
                if (amountDetail.getInvoice_number() == 0) {
                    llAlreadyOpenInvoice.setVisibility(View.GONE);
                    llEditInvoice.setVisibility(View.VISIBLE);
                } else {
                    llAlreadyOpenInvoice.setVisibility(View.VISIBLE);
                    llEditInvoice.setVisibility(View.GONE);
                }
                // Amounts arrive as strings and are parsed here; a value that is not numeric
                // throws NumberFormatException inside the callback, before any row is built.
                double rentalPrice = Double.parseDouble(amountDetail.getRental_price());//租金单价
                Double.parseDouble(amountDetail.getTransport_price());//运输费
                double shipTotalPrice = Double.parseDouble(amountDetail.getShip_total_price());//运输费
                double serviceFee = Double.parseDouble(amountDetail.getService_fee());//平台服务费
                double workNumber = Double.parseDouble(amountDetail.getWork_number());//工作量
                int machineNumber = amountDetail.getMachine_number();
                // Pattern with two fixed decimals used for rates and totals, e.g. 1600 is
                // formatted as 1600.00.
                DecimalFormat df = new DecimalFormat("#.00");
                priceDetails.clear();

                // Each work model turns the quantity into rows of unit price, quantity and
                // subtotal. Models 1, 4, 5 and 6 give one row of price times quantity, and a model
                // not listed here leaves the list empty.
                switch (amountDetail.getWork_model()) {
                    case 1:
                        priceDetails.add(new PriceDetailsBean("", rentalPrice + "", workNumber + "", rentalPrice * workNumber + ""));
                        break;
                    case 2:
                        // Here the quantity counts hours. Full 8-hour days are billed at the day
                        // rate and leftover hours at an eighth of it. E.g. rentalPrice 800 and
                        // workNumber 20 give 2 days totalling 1600.0, plus 4 hours at 100.00
                        // totalling 400.00.
                        int dayCount = (int) (workNumber / 8);
                        double hourCount = workNumber % 8;
                        if (hourCount > 0) {
                            priceDetails.add(new PriceDetailsBean("", rentalPrice + "", dayCount + "", dayCount * rentalPrice + ""));
                            priceDetails.add(new PriceDetailsBean("", (df.format(Float.parseFloat(rentalPrice + "") / 8)) + "", hourCount + "", df.format((Float.parseFloat(rentalPrice + "") / 8) * hourCount) + ""));
                        } else {
                            priceDetails.add(new PriceDetailsBean("", rentalPrice + "", dayCount + "", rentalPrice * dayCount + ""));
                        }
                        // This model also adds a row that carries only the shipping total.
                        priceDetails.add(new PriceDetailsBean("", "", "", shipTotalPrice + ""));
                        break;
                    case 3:
                        // Here the quantity counts days. Above 30, it splits into whole months at
                        // the month rate plus leftover days at a thirtieth of it. E.g. rentalPrice
                        // 3000 and workNumber 45 give 1 month at 3000.0 plus 15 days at 100.00
                        // totalling 1500.00. At 30 or fewer, machineNumber units are billed at
                        // rentalPrice.
                        if (workNumber > 30) {
                            double monthCount = (int) (workNumber / 30);
                            double dayZCount = workNumber % 30;
                            priceDetails.add(new PriceDetailsBean("", rentalPrice + "", monthCount + "", monthCount * rentalPrice + ""));
                            priceDetails.add(new PriceDetailsBean("", (df.format(Float.parseFloat(rentalPrice + "") / 30)) + "", dayZCount + "", df.format((Float.parseFloat(rentalPrice + "") / 30) * dayZCount) + ""));
                        } else {
                            priceDetails.add(new PriceDetailsBean("", rentalPrice + "", (1 * machineNumber) + "", (rentalPrice * (double) machineNumber) + ""));
                        }
                        break;
                    case 4:
                        priceDetails.add(new PriceDetailsBean("", rentalPrice + "", workNumber + "", rentalPrice * workNumber + ""));
                        break;
                    case 5:
                        priceDetails.add(new PriceDetailsBean("", rentalPrice + "", workNumber + "", rentalPrice * workNumber + ""));
                        break;
                    case 6:
                        priceDetails.add(new PriceDetailsBean("", rentalPrice + "", workNumber + "", rentalPrice * workNumber + ""));
                        break;
                }

                // The adapter and layout manager are created anew on every load and replace the
                // previous ones.
                adapter = new VOAmountDetailsAdapter(R.layout.item_vo_amount_details, priceDetails);
                rvData.setLayoutManager(new LinearLayoutManager(VOAmountDetailsActivity.this));
                rvData.setAdapter(adapter);
                tvOilPrice.setText("" + amountDetail.getOil_total_price());
                // Subtotal: each row's subtotal string, read from its second character on, is
                // summed, and then the oil total is subtracted.
                for (int i = 0; i < priceDetails.size(); i++) {
                    amountSum = amountSum + Float.parseFloat(priceDetails.get(i).getSubtotal().substring(1));
                }
                amountSum = amountSum - Float.parseFloat(amountDetail.getOil_total_price());
                tvSubtotalPrice.setText(CommonUtils.formatPriceSpan("" + df.format(amountSum)));

                tvServiceMoney.setText(serviceFee + "");
                tvOverdueLiquidatedDamages.setText("" + amountDetail.getOverdue_price());
                // Total: the service fee is subtracted from the subtotal and the overdue price is
                // added. The same figure fills the total, invoice amount and price views.
                amountSum = (float) (amountSum - serviceFee + Float.parseFloat(amountDetail.getOverdue_price()));
                tvTotalPrice.setText(CommonUtils.formatPriceSpan("" + df.format(amountSum)));

                tvOpenInvoicePrice.setText(df.format(amountSum) + "");
                tvPrice.setText(df.format(amountSum) + "");
            }
        });
    }

    @OnClick({R.id.tv_clock_record, R.id.ll_open_invoice_price, R.id.btn_edit_invoice, R.id.ll_already_open_invoice})
    public void onViewClicked(View view) {
        if (amountDetail == null) return;//金额明细还未加载
        switch (view.getId()) {
            // The clock record screen gets the order id, start date, oil model, order type, work
            // model and unit rental price. The name is the real name for order type 1 and the
            // company name otherwise.
            case R.id.tv_clock_record:
                Intent intent = new Intent(this, VOClockRecordActivity.class);
                intent.putExtra("orderId", amountDetail.getOrder_id() + "");
                // The start time is multiplied by 1000L, turning seconds into milliseconds as a
                // long, before it is formatted as a date.
                intent.putExtra("startTime", CommonUtils.formatDateWithPattern(amountDetail.getWork_start_time() * 1000L, "yyyy-MM-dd"));
                intent.putExtra("oilModel", amountDetail.getOil_model() + "");
                intent.putExtra("type", amountDetail.getOrder_type() + "");
                intent.putExtra("workModel", amountDetail.getWork_model());
                if (amountDetail.getOrder_type() == 1) {
                    intent.putExtra("name", amountDetail.getReal_name() + "");
                } else {
                    intent.putExtra("name", amountDetail.getCompany_name() + "");
                }

                intent.putExtra("rentalPrice", amountDetail.getRental_price());
                CommonUtils.startActivityWithAnim(this, intent);
                break;
            case R.id.ll_open_invoice_price:
                // Toggles the remark text and flips the arrow icon to match its state.
                if (tvRemark.getVisibility() == View.VISIBLE) {
                    tvRemark.setVisibility(View.GONE);
                    ivInvoice.setImageResource(R.drawable.icon_problem_down);
                } else {
                    tvRemark.setVisibility(View.VISIBLE);
                    ivInvoice.setImageResource(R.drawable.icon_problem_up);
                }
                break;
            case R.id.btn_edit_invoice:
                intent = new Intent(this, AddInvoiceMessageActivity.class);
                intent.putExtra("orderId", amountDetail.getOrder_id() + "");
                intent.putExtra("billId", amountDetail.getId() + "");
                intent.putExtra("ownerUid", amountDetail.getUid() + "");
                // onActivityResult checks for request code 100 to reload once the invoice has been
                // saved.
                CommonUtils.startActivityForResultWithAnim(this, intent, 100);
                break;
            case R.id.ll_already_open_invoice:
                intent = new Intent(this, PreviewInvoiceMessageActivity.class);
                intent.putExtra("orderId", amountDetail.getOrder_id() + "");
                intent.putExtra("billId", amountDetail.getId() + "");
                intent.putExtra("ownerUid", amountDetail.getUid() + "");
                CommonUtils.startActivityWithAnim(this, intent);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 100 reloads. amountSum is zeroed first because
        // loadAmountDetail adds onto it.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            amountSum = 0;
            loadAmountDetail();
        }
    }
}
