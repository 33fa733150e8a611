/*
 * Shows one day's settlement from a sign-in record passed in the intent, laid out by the record's
 * work model. initEvents builds the number formats and reads the record before showStatement uses
 * them, then prepares a one-button dialog explaining how the total is formed. showStatement hides
 * rows that do not apply to the model and fills work, loading and fuel figures from the record's
 * strings. For the monthly model it derives a daily share itself. Tapping the fuel row opens the
 * dialog, whose formula text also depends on the work model and the oilModel extra.
 */
package com.io.excavating.ui.order.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.ClockRecordBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

import java.text.DecimalFormat;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class ViewDayStatementActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_work_time)
    LinearLayout llWorkTime;
    @BindView(R.id.tv_constructor)
    TextView tvConstructor;
    @BindView(R.id.tv_vehicle_name)
    TextView tvVehicleName;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_unit_price_unit)
    TextView tvUnitPriceUnit;
    @BindView(R.id.tv_construction_unit)
    TextView tvConstructionUnit;
    @BindView(R.id.tv_construction_number)
    TextView tvConstructionNumber;
    @BindView(R.id.ll_construction_number)
    LinearLayout llConstructionNumber;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.ll_entruck)
    LinearLayout llEntruck;
    @BindView(R.id.ll_construction)
    LinearLayout llConstruction;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.tv_month_price)
    TextView tvMonthPrice;
    @BindView(R.id.tv_month_day_price)
    TextView tvMonthDayPrice;
    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_construction_price)
    TextView tvConstructionPrice;
    @BindView(R.id.tv_entruck_number)
    TextView tvEntruckNumber;
    @BindView(R.id.tv_entruck_price)
    TextView tvEntruckPrice;
    @BindView(R.id.tv_total_entruck_price)
    TextView tvTotalEntruckPrice;
    @BindView(R.id.ll_oil)
    LinearLayout llOil;
    @BindView(R.id.tv_oil_number)
    TextView tvOilNumber;
    @BindView(R.id.tv_oil_price)
    TextView tvOilPrice;
    @BindView(R.id.tv_total_oil_price)
    TextView tvTotalOilPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    /**
     * The "#.00" pattern always keeps two decimals, so 100 becomes "100.00" and 33.333 becomes
     * "33.33".
     */
    private DecimalFormat priceFormat;
    /**
     * The "#" pattern prints whole numbers only. It is applied after Math.floor, so 2.0 prints as
     * "2".
     */
    private DecimalFormat hourFormat;
    private AnyLayer confirmDialog;
    /**
     * Read from the signInformation extra, which must hold a SigningListBean or the cast fails.
     */
    private ClockRecordBean.SigningListBean signInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_day_statement;
    }

    @Override
    protected void initEvents() {
        // The formats and the record must be set before showStatement and the dialog binder read
        // them.
        priceFormat = new DecimalFormat("#.00");
        hourFormat = new DecimalFormat("#");
        signInfo = (ClockRecordBean.SigningListBean) getIntent().getSerializableExtra("signInformation");
        initTitleBar();
        showStatement();
        initConfirmDialog();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("当日结算单");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(ViewDayStatementActivity.this);
            }
        });
    }

    private void showStatement() {
        tvTime.setText(signInfo.getWork_time());
        tvConstructor.setText(getIntent().getStringExtra("constructionName"));
        tvVehicleName.setText(getIntent().getStringExtra("vehicleName"));
        tvRemark.setText(signInfo.getRemark());
        // Models 1 to 6 are handled. Any other value leaves every row as inflated and fills no
        // work figures, though the loading, fuel and total block below still runs.
        switch (signInfo.getWork_model()) {
            case 1:
                //按小时
                llMonth.setVisibility(View.GONE);
                llConstructionNumber.setVisibility(View.GONE);
                llEntruck.setVisibility(View.GONE);
                // The fuel row is shown only when the oilModel extra is exactly "1". The same
                // check repeats in models 2, 4, 5 and 6.
                if (getIntent().getStringExtra("oilModel").equals("1")) {
                    llOil.setVisibility(View.VISIBLE);
                } else {
                    llOil.setVisibility(View.GONE);
                }
                tvUnitPriceUnit.setText("(单位:元/小时)");
                // Hours, price and amount are shown exactly as the record's strings, with no
                // reformatting.
                tvWorkTime.setText(signInfo.getWork_number());
                tvUnitPrice.setText(signInfo.getWork_price());
                tvConstructionPrice.setText(signInfo.getWork_total_price());
                break;
            // Unlike models 1, 4, 5 and 6, this model keeps the loading row visible. That is why
            // the dialog formula for model 2 is the only one that adds the loading amount.
            case 2:
                //按台班
                llMonth.setVisibility(View.GONE);
                llConstructionNumber.setVisibility(View.GONE);
                if (getIntent().getStringExtra("oilModel").equals("1")) {
                    llOil.setVisibility(View.VISIBLE);
                } else {
                    llOil.setVisibility(View.GONE);
                }
                // Work number is in hours. For "19.5", floor(19.5 / 8) = 2 shifts and 19.5 % 8 =
                // 3.5 hours, giving "2个台班  +  3.5小时". "16" gives "2个台班  +  0小时". A non-numeric
                // value makes parseDouble throw NumberFormatException.
                tvUnitPriceUnit.setText("(单位:元/台班)");
                // whole 8-hour shifts plus the remaining hours
                tvWorkTime.setText(hourFormat.format(Math.floor(Double.parseDouble(signInfo.getWork_number()) / 8d))
                        + "个台班" + "  +  " + new DecimalFormat("#.##").format(Double.parseDouble(signInfo.getWork_number()) % 8d) + "小时");
                tvUnitPrice.setText(signInfo.getWork_price());
                tvConstructionPrice.setText(signInfo.getWork_total_price());
                break;
            // Monthly work hides the construction, loading and fuel rows and keeps the month row.
            // The monthly price is split over 30 days, so "3000" gives a daily price of "100.00"
            // and "1000" gives "33.33".
            case 3:
                //包月
                llConstruction.setVisibility(View.GONE);
                llEntruck.setVisibility(View.GONE);
                llOil.setVisibility(View.GONE);
                tvMonthPrice.setText(signInfo.getWork_price());
                tvMonthDayPrice.setText(priceFormat.format(Double.parseDouble(signInfo.getWork_price()) / 30d));
                // The daily share also becomes the shown total. The block after the switch skips
                // model 3 so that this value is not replaced.
                tvTotalPrice.setText(priceFormat.format(Double.parseDouble(signInfo.getWork_price()) / 30d));
                break;
            // The count-based models 4, 5 and 6 hide the work-time row and reuse the
            // construction-number row. They differ only in the unit labels, which are roots, cubic
            // units and square units.
            case 4:
                //按根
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
                tvConstructionNumber.setText(signInfo.getWork_number());
                tvUnitPrice.setText(signInfo.getWork_price());
                tvConstructionPrice.setText(signInfo.getWork_total_price());
                break;
            case 5:
                //按立方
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
                tvConstructionNumber.setText(signInfo.getWork_number());
                tvUnitPrice.setText(signInfo.getWork_price());
                tvConstructionPrice.setText(signInfo.getWork_total_price());
                break;
            case 6:
                //按平方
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
                tvConstructionNumber.setText(signInfo.getWork_number());
                tvUnitPrice.setText(signInfo.getWork_price());
                tvConstructionPrice.setText(signInfo.getWork_total_price());
                break;
            default:
                break;
        }
        // Every model except 3 takes the loading, fuel and total figures straight from the record.
        // The loading and fuel values are set even when their rows are hidden.
        if (signInfo.getWork_model() != 3) {
            tvEntruckNumber.setText(signInfo.getShip_number());
            tvEntruckPrice.setText(signInfo.getShip_price());
            tvTotalEntruckPrice.setText(signInfo.getShip_total_price());
            tvOilNumber.setText(signInfo.getOil_number());
            tvOilPrice.setText(signInfo.getOil_price());
            tvTotalOilPrice.setText(signInfo.getOil_total_price());
            tvTotalPrice.setText(signInfo.getTotal_price());
        }
    }

    /**
     * The dialog is built once here and shown from the fuel row click. Its binder reads signInfo
     * and the oilModel extra, so both must already be set.
     */
    private void initConfirmDialog() {
        confirmDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvContent = layer.getView(R.id.tv_content);
                        TextView tvCancel = layer.getView(R.id.tv_cancel);
                        // Hiding the divider and the cancel button leaves one confirm button that
                        // only dismisses the dialog.
                        layer.getView(R.id.v_line).setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);
                        tvTitle.setText("金额详情");
                        tvContent.setTextSize(13);
                        // The formula text follows the displayed rows. Model 2 adds the loading
                        // amount, and model 3 is the work amount alone. Other models are the work
                        // amount minus fuel when oilModel is "1", and the work amount alone
                        // otherwise.
                        if (signInfo.getWork_model() == 2) {
                            if (getIntent().getStringExtra("oilModel").equals("1")) {
                                tvContent.setText("工程总计金额=装车金额+工作金额-加油金额");
                            } else {
                                tvContent.setText("工程总计金额=装车金额+工作金额");
                            }
                        } else {
                            if (signInfo.getWork_model() == 3) {
                                tvContent.setText("工程总计金额=工作金额");
                            } else {
                                if (getIntent().getStringExtra("oilModel").equals("1")) {
                                    tvContent.setText("工程总计金额=工作金额-加油金额");
                                } else {
                                    tvContent.setText("工程总计金额=工作金额");
                                }
                            }
                        }
                        tvContent.setVisibility(View.VISIBLE);
                        tvConfirm.setText("我知道了");
                        // The confirm button is given a fixed blue colour here instead of a colour
                        // resource.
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
     * The fuel row is visible only in models 1, 2, 4, 5 and 6 with oilModel "1", and model 3 hides
     * it, so this opens only where a fuel amount is part of the total.
     */
    @OnClick(R.id.ll_oil)
    public void onViewClicked() {
        confirmDialog.show();
    }
}
