/*
 * Shows one day's settlement statement to a vehicle owner. The data comes from a
 * ClockRecordBean.SigningListBean passed in the intent under "signInformation", plus the
 * "constructionName", "vehicleName" and "oilModel" string extras. initEvents builds the number
 * formats, reads the record, then runs initTitleBar, showStatement and initDetailLayer in that
 * order. showStatement uses the record's work_model to choose which row groups stay visible and
 * fills them from the record's string fields. It computes values only for the shift split of model
 * 2 and the per-day price of model 3. initDetailLayer prepares a popup, shown from the explain
 * icon, whose formula text follows the same work_model and oilModel choices.
 */
package com.io.excavating.ui.vehicleowner.activity;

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

/**
 * 车主查看当日工程结算单界面
 */
public class VOViewDayStatementActivity extends BaseActivity {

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
    @BindView(R.id.tv_be_signed)
    TextView tvBeSigned;
    @BindView(R.id.tv_to_be_sign)
    TextView tvToBeSign;
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;

    /**
     * Popup explaining how the total is formed; it is built once in initDetailLayer and only shown
     * by onViewClicked, so a tap needs initEvents to have run first.
     */
    private AnyLayer detailLayer;

    /**
     * The day's record; every amount used here is a string, and the ones passed to
     * Double.parseDouble must hold a number or showStatement throws.
     */
    private ClockRecordBean.SigningListBean signingInfo;
    /**
     * Always prints two decimals, rounding the rest: 150 becomes "150.00" and 33.333 becomes
     * "33.33"; a value below 1 gets no leading digit, so 0.5 becomes ".50".
     */
    private DecimalFormat priceFormat;
    /**
     * No decimals; used only on the floored shift count, so 2.0 prints as "2".
     */
    private DecimalFormat wholeNumberFormat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vo_view_day_statement;
    }

    @Override
    protected void initEvents() {

        // The formats and signingInfo must be set before showStatement runs, because
        // that method reads all three.
        priceFormat = new DecimalFormat("#.00");
        wholeNumberFormat = new DecimalFormat("#");

        // The caller must put this extra, since getSerializableExtra returns null when it is
        // absent and showStatement reads signingInfo straight away.
        signingInfo = (ClockRecordBean.SigningListBean) getIntent().getSerializableExtra("signInformation");

        // Order matters: initDetailLayer reads signingInfo lazily inside its callback, but the
        // statement fields are filled right away here.
        initTitleBar();
        showStatement();
        initDetailLayer();
    }

    /**
     * 标题栏及返回按钮
     */
    private void initTitleBar() {
        ctbTitle.setTitleText("当日结算单");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivity(VOViewDayStatementActivity.this);
            }
        });
    }

    /**
     * 显示结算单信息
     */
    private void showStatement() {

        // A review_status of exactly 0 shows the to-be-signed label; any other value shows the
        // signed label, so exactly one of the two is visible.
        if (signingInfo.getReview_status() == 0) {
            tvToBeSign.setVisibility(View.VISIBLE);
            tvBeSigned.setVisibility(View.GONE);
        } else {
            tvToBeSign.setVisibility(View.GONE);
            tvBeSigned.setVisibility(View.VISIBLE);
        }

        //时间
        tvTime.setText(signingInfo.getWork_time());
        //施工方
        tvConstructor.setText(getIntent().getStringExtra("constructionName"));
        //车辆
        tvVehicleName.setText(getIntent().getStringExtra("vehicleName"));


        //根据收费类型,显示不同的布局
        switch (signingInfo.getWork_model()) {

            // Each case hides the row groups that do not apply and leaves the rest as the layout
            // defines them. An unknown work_model falls to default and hides nothing. Case 1 is
            // hourly: only the work-time row and, conditionally, the oil row remain of the
            // optional groups.
            case 1:
                //计时
                llMonth.setVisibility(View.GONE);
                llConstructionNumber.setVisibility(View.GONE);
                llEntruck.setVisibility(View.GONE);

                // oilModel must be present, since equals is called on it; only the exact string
                // "1" shows the oil row, and the same test repeats in cases 2, 4, 5 and 6 and in
                // the popup text.
                if (getIntent().getStringExtra("oilModel").equals("1")) {
                    llOil.setVisibility(View.VISIBLE);
                } else {
                    llOil.setVisibility(View.GONE);
                }

                tvUnitPriceUnit.setText("(单位:元/小时)");

                tvWorkTime.setText(signingInfo.getWork_number());
                tvUnitPrice.setText(signingInfo.getWork_price());
                tvConstructionPrice.setText(signingInfo.getWork_total_price());
                break;
            // Per-shift model: unlike every other case, the loading row stays visible, matching
            // the popup formula that adds the loading amount only for this model.
            case 2:
                //台班
                llMonth.setVisibility(View.GONE);
                llConstructionNumber.setVisibility(View.GONE);

                if (getIntent().getStringExtra("oilModel").equals("1")) {
                    llOil.setVisibility(View.VISIBLE);
                } else {
                    llOil.setVisibility(View.GONE);
                }

                // Below, work_number is read as hours and split into whole 8-hour shifts plus
                // leftover hours, for example "19.5" gives floor(2.4375) = 2 and 19.5 % 8 = 3.5,
                // shown as "2个台班  +  3.5小时"; the leftover keeps up to two decimals.
                tvUnitPriceUnit.setText("(单位:元/台班)");

                //每8小时为一个台班
                tvWorkTime.setText(wholeNumberFormat.format(Math.floor(Double.parseDouble(signingInfo.getWork_number()) / 8.0d)) +
                        "个台班  +  " + new DecimalFormat("#.##").format(Double.parseDouble(signingInfo.getWork_number()) % 8.0d) + "小时");

                tvUnitPrice.setText(signingInfo.getWork_price());
                tvConstructionPrice.setText(signingInfo.getWork_total_price());
                break;
            // Monthly model: the work, loading and oil groups are hidden, and work_price is taken
            // as the price for the whole month.
            case 3:
                //包月
                llConstruction.setVisibility(View.GONE);
                llEntruck.setVisibility(View.GONE);
                llOil.setVisibility(View.GONE);

                tvMonthPrice.setText(signingInfo.getWork_price());
                // The daily price is the monthly price over a fixed 30 days, so "4500" gives 150,
                // shown as "150.00". The same value becomes the total, because the shared block
                // below skips model 3 and leaves it in place.
                tvMonthDayPrice.setText(priceFormat.format(Double.parseDouble(signingInfo.getWork_price()) / 30));
                tvTotalPrice.setText(priceFormat.format(Double.parseDouble(signingInfo.getWork_price()) / 30));


                break;
            // Cases 4, 5 and 6 share one shape: they hide the month and work-time groups, show a
            // quantity row, and differ only in their unit label text.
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

                // Here work_number is a quantity, not hours, and is shown as given without
                // parsing.
                tvConstructionNumber.setText(signingInfo.getWork_number());
                tvUnitPrice.setText(signingInfo.getWork_price());
                tvConstructionPrice.setText(signingInfo.getWork_total_price());
                break;
            case 5:
                //立方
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
            case 6:
                //平方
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
            default:
                break;
        }

        //装车
        if (signingInfo.getWork_model() != 3) {
            // For every model except 3, including unknown ones, the loading, oil and total texts
            // are filled even if their rows were hidden above. total_price is shown as given, not
            // recomputed from the parts.
            tvEntruckNumber.setText(signingInfo.getShip_number());
            tvEntruckPrice.setText(signingInfo.getShip_price());
            tvTotalEntruckPrice.setText(signingInfo.getShip_total_price());

            //加油
            tvOilNumber.setText(signingInfo.getOil_number());
            tvOilPrice.setText(signingInfo.getOil_price());
            tvTotalOilPrice.setText(signingInfo.getOil_total_price());

            //总结算金额
            tvTotalPrice.setText(signingInfo.getTotal_price());
        }


    }

    /**
     * The generated binding wires the iv_money_explain tap to this method, which only shows the
     * popup built in initDetailLayer.
     */
    @OnClick(R.id.iv_money_explain)
    public void onViewClicked() {
        detailLayer.show();
    }

    /**
     * 金额详情弹窗
     */
    private void initDetailLayer() {

        detailLayer = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer layer) {

                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvContent = layer.getView(R.id.tv_content);

                        TextView tvCancel = layer.getView(R.id.tv_cancel);
                        View vLine = layer.getView(R.id.v_line);
                        // Hiding the cancel button and its divider leaves the confirm button as
                        // the only action, and it just dismisses the layer.
                        vLine.setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);

                        TextView tvConfirm = layer.getView(R.id.tv_confirm);

                        tvTitle.setText("金额详情");
                        // The one-argument setTextSize takes scaled pixels.
                        tvContent.setTextSize(13);


                        // The formula text mirrors showStatement's branches: model 2 adds loading,
                        // model 3 is work only, and every other model subtracts oil only when
                        // oilModel is "1".
                        if (signingInfo.getWork_model() == 2) {
                            if (getIntent().getStringExtra("oilModel").equals("1")) {
                                tvContent.setText("工程总计金额=装车金额+工作金额-加油金额");
                            } else {
                                tvContent.setText("工程总计金额=装车金额+工作金额");
                            }
                        } else if (signingInfo.getWork_model() == 3) {
                            tvContent.setText("工程总计金额=工作金额");
                        } else {
                            if (getIntent().getStringExtra("oilModel").equals("1")) {
                                tvContent.setText("工程总计金额=工作金额-加油金额");
                            } else {
                                tvContent.setText("工程总计金额=工作金额");
                            }
                        }
                        tvContent.setVisibility(View.VISIBLE);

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
}
