/*
 * Shows one day's signing statement for an order and lets the user confirm it or ask to sign it
 * again. initEvents reads the signing record and the construction name, vehicle name and oil mode
 * strings from the launching intent. showStatement then picks the rows to show from work_model and
 * fills them, and the two AnyLayer dialogs are built once for later taps. Taps reach
 * onViewClicked, which opens the amount explanation, opens the confirm dialog, or sends a repeat
 * request straight away; confirming sends a normal request through submitReview. A successful
 * request returns RESULT_OK to the caller and closes the screen.
 */
package com.io.excavating.ui.order.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.ClockRecordBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class DayStatementActivity extends BaseActivity {

    /**
     * The view fields below are filled by the constructor of DayStatementActivity_ViewBinding and
     * set back to null by its unbind, so they may only be used between those two calls.
     */
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_constructor)
    TextView tvConstructor;

    @BindView(R.id.tv_vehicle_name)
    TextView tvVehicleName;

    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;

    @BindView(R.id.tv_month_price)
    TextView tvMonthPrice;

    @BindView(R.id.tv_month_day_price)
    TextView tvMonthDayPrice;

    @BindView(R.id.ll_month)
    LinearLayout llMonth;

    @BindView(R.id.tv_construction_number)
    TextView tvConstructionNumber;

    @BindView(R.id.tv_construction_unit)
    TextView tvConstructionUnit;

    @BindView(R.id.ll_construction_number)
    LinearLayout llConstructionNumber;

    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;

    @BindView(R.id.ll_work_time)
    LinearLayout llWorkTime;

    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;

    @BindView(R.id.tv_unit_price_unit)
    TextView tvUnitPriceUnit;

    @BindView(R.id.tv_construction_price)
    TextView tvConstructionPrice;

    @BindView(R.id.ll_construction)
    LinearLayout llConstruction;

    @BindView(R.id.tv_entruck_number)
    TextView tvEntruckNumber;

    @BindView(R.id.tv_entruck_price)
    TextView tvEntruckPrice;

    @BindView(R.id.tv_total_entruck_price)
    TextView tvTotalEntruckPrice;

    @BindView(R.id.ll_entruck)
    LinearLayout llEntruck;

    @BindView(R.id.tv_oil_number)
    TextView tvOilNumber;

    @BindView(R.id.tv_oil_price)
    TextView tvOilPrice;

    @BindView(R.id.tv_total_oil_price)
    TextView tvTotalOilPrice;

    @BindView(R.id.ll_oil)
    LinearLayout llOil;

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    @BindView(R.id.edt_remark)
    EditText edtRemark;

    /**
     * Explains how the total amount is formed; built in initConfirmDialog and opened from the
     * explain icon.
     */
    private AnyLayer amountDetailDialog;
    /**
     * Asks the user to confirm before a normal submit; its confirm button calls submitReview(1).
     */
    private AnyLayer confirmSignDialog;
    //格式化保留两位小数
    private DecimalFormat twoDecimalFormat;
    //格式化保留0位小数
    private DecimalFormat integerFormat;
    //签单对象
    private ClockRecordBean.SigningListBean signingInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_day_statement;
    }

    @Override
    protected void initEvents() {
        // "#.00" always prints two decimals, so 100 becomes 100.00, while "#" drops the fraction,
        // so 2.0 becomes 2.
        twoDecimalFormat = new DecimalFormat("#.00");
        integerFormat = new DecimalFormat("#");
        // Must be set before showStatement and the dialog setup, because all of them
        // read signingInfo and the two formats.
        signingInfo = (ClockRecordBean.SigningListBean) getIntent().getSerializableExtra("signInformation");
        initTitleBar();
        showStatement();
        initConfirmDialog();
        initConfirmSignDialog();
    }

    /**
     * Leaving by the back icon sets no result, so the caller gets the Android default
     * RESULT_CANCELED.
     */
    private void initTitleBar() {
        ctbTitle.setTitleText("当日结算单");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(DayStatementActivity.this);
            }
        });
    }

    /**
     * Fills the header from signingInfo and the intent, then picks rows by work_model: 1 and 2
     * show work time, 4 to 6 show a quantity with its unit, and 3 hides the construction, loading
     * and oil rows and fills the monthly rows. Any other value hides nothing and sets no unit
     * text. The oilModel extra must be present for models 1, 2, 4, 5 and 6, because equals is
     * called on it directly and a missing extra throws.
     */
    private void showStatement() {
        tvTime.setText(signingInfo.getWork_time());
        tvConstructor.setText(getIntent().getStringExtra("constructionName"));
        CommonUtils.setMarquee(tvConstructor);
        tvVehicleName.setText(getIntent().getStringExtra("vehicleName"));
        CommonUtils.setMarquee(tvVehicleName);
        switch (signingInfo.getWork_model()) {
            //时租
            case 1:
                llMonth.setVisibility(View.GONE);
                llConstructionNumber.setVisibility(View.GONE);
                llEntruck.setVisibility(View.GONE);
                // Oil rows appear only when oilModel is exactly "1"; any other string hides them.
                if (getIntent().getStringExtra("oilModel").equals("1")) {
                    llOil.setVisibility(View.VISIBLE);
                } else {
                    llOil.setVisibility(View.GONE);
                }
                tvUnitPriceUnit.setText("(单位:元/小时)");
                // In this mode work_number, price and total are shown exactly as received, with no
                // formatting.
                tvWorkTime.setText(signingInfo.getWork_number());
                tvUnitPrice.setText(signingInfo.getWork_price());
                tvConstructionPrice.setText(signingInfo.getWork_total_price());
                break;
            //台班
            case 2:
                // Unlike model 1, the loading rows stay visible here, which matches the amount
                // dialog adding the loading amount only for model 2.
                llMonth.setVisibility(View.GONE);
                llConstructionNumber.setVisibility(View.GONE);
                if (getIntent().getStringExtra("oilModel").equals("1")) {
                    llOil.setVisibility(View.VISIBLE);
                } else {
                    llOil.setVisibility(View.GONE);
                }
                tvUnitPriceUnit.setText("(单位:元/台班)");
                // work_number is split into whole shifts of 8 plus leftover hours: 19.5 gives
                // floor(19.5 / 8) = 2 shifts and 19.5 % 8 = 3.5, shown as "2个台班  +  3.5小时", and 16
                // gives 2 shifts and 0 hours. A work_number that is not numeric throws
                // NumberFormatException.
                tvWorkTime.setText(integerFormat.format(Math.floor(Double.parseDouble(signingInfo.getWork_number()) / 8.0)) + "个台班  +  " + new DecimalFormat("#.##").format(Double.parseDouble(signingInfo.getWork_number()) % 8.0) + "小时");
                tvUnitPrice.setText(signingInfo.getWork_price());
                tvConstructionPrice.setText(signingInfo.getWork_total_price());
                break;
            //月租
            case 3:
                llConstruction.setVisibility(View.GONE);
                llEntruck.setVisibility(View.GONE);
                llOil.setVisibility(View.GONE);
                tvMonthPrice.setText(signingInfo.getWork_price());
                // The daily price is the monthly price divided by a fixed 30 days, so 3000 gives
                // 100.00. The same figure goes into the total, and the block after the switch
                // skips model 3, so it is not overwritten there.
                tvMonthDayPrice.setText(twoDecimalFormat.format(Double.parseDouble(signingInfo.getWork_price()) / 30.0));
                tvTotalPrice.setText(twoDecimalFormat.format(Double.parseDouble(signingInfo.getWork_price()) / 30.0));
                break;
            // Models 4 to 6 share one layout, a quantity row in place of work time, and differ
            // only in the unit labels 根, 立方 and 平方.
            case 4:
                llMonth.setVisibility(View.GONE);
                llWorkTime.setVisibility(View.GONE);
                llEntruck.setVisibility(View.GONE);
                if (getIntent().getStringExtra("oilModel").equals("1")) {
                    llOil.setVisibility(View.VISIBLE);
                } else {
                    llOil.setVisibility(View.GONE);
                }
                tvConstructionUnit.setText("(单位:根)");
                tvUnitPriceUnit.setText("(单位:元/根)");
                // Here work_number is a quantity, not hours, so it is shown unformatted.
                tvConstructionNumber.setText(signingInfo.getWork_number());
                tvUnitPrice.setText(signingInfo.getWork_price());
                tvConstructionPrice.setText(signingInfo.getWork_total_price());
                break;
            //立方
            case 5:
                llMonth.setVisibility(View.GONE);
                llWorkTime.setVisibility(View.GONE);
                llEntruck.setVisibility(View.GONE);
                if (getIntent().getStringExtra("oilModel").equals("1")) {
                    llOil.setVisibility(View.VISIBLE);
                } else {
                    llOil.setVisibility(View.GONE);
                }
                tvConstructionUnit.setText("(单位:立方)");
                tvUnitPriceUnit.setText("(单位:元/立方)");
                tvConstructionNumber.setText(signingInfo.getWork_number());
                tvUnitPrice.setText(signingInfo.getWork_price());
                tvConstructionPrice.setText(signingInfo.getWork_total_price());
                break;
            //平方
            case 6:
                llMonth.setVisibility(View.GONE);
                llWorkTime.setVisibility(View.GONE);
                llEntruck.setVisibility(View.GONE);
                if (getIntent().getStringExtra("oilModel").equals("1")) {
                    llOil.setVisibility(View.VISIBLE);
                } else {
                    llOil.setVisibility(View.GONE);
                }
                tvConstructionUnit.setText("(单位:平方)");
                tvUnitPriceUnit.setText("(单位:元/平方)");
                tvConstructionNumber.setText(signingInfo.getWork_number());
                tvUnitPrice.setText(signingInfo.getWork_price());
                tvConstructionPrice.setText(signingInfo.getWork_total_price());
                break;
        }
        //非月租模式才填写装车、油料及总价信息
        if (signingInfo.getWork_model() != 3) {
            // Loading and oil values are written even when their rows were hidden above. The total
            // comes from signingInfo's total_price and is not summed from the rows on screen.
            tvEntruckNumber.setText(signingInfo.getShip_number());
            tvEntruckPrice.setText(signingInfo.getShip_price());
            tvTotalEntruckPrice.setText(signingInfo.getShip_total_price());
            tvOilNumber.setText(signingInfo.getOil_number());
            tvOilPrice.setText(signingInfo.getOil_price());
            tvTotalOilPrice.setText(signingInfo.getOil_total_price());
            tvTotalPrice.setText(signingInfo.getTotal_price());
        }
    }

    /**
     * 提交审核
     *
     * @param type 2 重新签单 1正常签单
     */
    private void submitReview(final int type) {
        //提交签单
        String url = "https://api.example/lease/OrderSigning/reviewSigning";
        // Credentials come from preferences with empty strings as defaults; signing_id names the
        // record on screen, and the remark is sent as typed, including when empty.
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("signing_id", "" + signingInfo.getId());
        map.put("type", "" + type);
        map.put("remark", edtRemark.getText().toString());
        // Only onSuccess is overridden, so failed requests are left to DialogCallback's own
        // handling.
        HttpHelper.post(url, this, map, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseResponseBean> response) {
                // Status 1 sets RESULT_OK and closes the screen; 102 opens the inherited
                // token-expired dialog; any other status shows the server's info text and keeps
                // the screen open so the user can try again.
                switch (response.body().status) {
                    case 1:
                        setResult(RESULT_OK);
                        CommonUtils.finishActivityWithAnim(DayStatementActivity.this);
                        break;
                    case 102:
                        showTokenOverdueDialog();
                        break;
                    default:
                        toastUtil.showToast(response.body().info);
                        break;
                }
            }
        });
    }

    /**
     * Repeat sign sends type 2 at once with no confirm step, while confirm sign only opens the
     * dialog. Both dialogs are built in initEvents, so these taps rely on it having run.
     */
    @OnClick({R.id.iv_money_explain, R.id.tv_confirm_sign, R.id.tv_repeat_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_money_explain:
                amountDetailDialog.show();
                break;
            case R.id.tv_confirm_sign:
                confirmSignDialog.show();
                break;
            case R.id.tv_repeat_sign:
                submitReview(2);
                break;
        }
    }

    /**
     * Reuses the confirm-or-cancel layout as a notice with one button by hiding the cancel button
     * and its divider. The formula follows the same rules as showStatement: only model 2 adds the
     * loading amount, model 3 shows the work amount alone, and fuel is subtracted only when
     * oilModel is "1".
     */
    private void initConfirmDialog() {
        amountDetailDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvMsg = layer.getView(R.id.tv_content);
                        TextView tvCancel = layer.getView(R.id.tv_cancel);
                        View vLine = layer.getView(R.id.v_line);
                        vLine.setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);
                        tvTitle.setText("金额详情");
                        tvMsg.setTextSize(13);
                        if (signingInfo.getWork_model() == 2) {
                            if (getIntent().getStringExtra("oilModel").equals("1")) {
                                tvMsg.setText("工程总计金额=装车金额+工作金额-加油金额");
                            } else {
                                tvMsg.setText("工程总计金额=装车金额+工作金额");
                            }
                        } else if (signingInfo.getWork_model() == 3) {
                            tvMsg.setText("工程总计金额=工作金额");
                        } else {
                            if (getIntent().getStringExtra("oilModel").equals("1")) {
                                tvMsg.setText("工程总计金额=工作金额-加油金额");
                            } else {
                                tvMsg.setText("工程总计金额=工作金额");
                            }
                        }
                        tvMsg.setVisibility(View.VISIBLE);
                        tvConfirm.setText("我知道了");
                        tvConfirm.setTextColor(Color.parseColor("#00458E"));
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }
                });
    }

    /**
     * tv_cancel closes the dialog without any request. tv_confirm closes it first and then sends
     * the normal type 1 request.
     */
    private void initConfirmSignDialog() {
        confirmSignDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvMsg = layer.getView(R.id.tv_content);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);
                        tvTitle.setText("是否确认签单");
                        tvMsg.setText("订单确认后无法更改，请认真核实，如有疑问请联系客服!");
                        tvMsg.setVisibility(View.VISIBLE);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                                submitReview(1);
                            }
                        });
                    }
                });
    }
}
