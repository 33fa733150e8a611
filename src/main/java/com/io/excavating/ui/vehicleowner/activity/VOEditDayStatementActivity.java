/*
 * Builds a one-day settlement statement for a rented machine and sends it to the server, either as
 * a new statement or as a revision of an existing one. initEvents runs the setup once:
 * initStatementForm copies ids from the intent into requestParams and shows or hides form sections
 * by the numeric work model (1 to 6). Two pickers and five text watchers then keep the work
 * amount, the loading and fuel totals and tvTotalPrice in step, where total = work amount +
 * loading amount − fuel amount. The submit text in the title bar calls submitSigning or
 * updateSigning, depending on the tag extra. Each checks the fields that the work model shows,
 * toasts at the first missing value and stops, and otherwise posts and closes with RESULT_OK when
 * the server returns status 1.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.params.WorkOrderParams;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DensityUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.widgets.CustomTitleBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Intent extras are read with getStringExtra and then compared with equals or parsed. Callers must
 * therefore supply tag, workModel and rentalPrice. They must also supply oilModel whenever the
 * work model is not 3, because the form, the submit methods and the explanation dialog all branch
 * on it.
 */
public class VOEditDayStatementActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_constructor)
    TextView tvConstructor;
    @BindView(R.id.tv_vehicle_name)
    TextView tvVehicleName;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_unit_price_unit)
    TextView tvUnitPriceUnit;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.ll_work_time)
    LinearLayout llWorkTime;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.ll_entruck)
    LinearLayout llEntruck;
    @BindView(R.id.edt_entruck_number)
    EditText edtEntruckNumber;
    @BindView(R.id.edt_entruck_price)
    EditText edtEntruckPrice;
    @BindView(R.id.tv_total_entruck_price)
    TextView tvTotalEntruckPrice;
    @BindView(R.id.ll_oil)
    LinearLayout llOil;
    @BindView(R.id.edt_oil_number)
    EditText edtOilNumber;
    @BindView(R.id.edt_oil_price)
    EditText edtOilPrice;
    @BindView(R.id.tv_total_oil_price)
    TextView tvTotalOilPrice;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.tv_month_price)
    TextView tvMonthPrice;
    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;
    @BindView(R.id.tv_month_day_price)
    TextView tvMonthDayPrice;

    @BindView(R.id.tv_construction_price)
    TextView tvConstructionPrice;
    @BindView(R.id.tv_construction_unit)
    TextView tvConstructionUnit;
    @BindView(R.id.edt_construction_number)
    EditText edtConstructionNumber;
    @BindView(R.id.ll_construction_number)
    LinearLayout llConstructionNumber;
    @BindView(R.id.ll_construction)
    LinearLayout llConstruction;

    /**
     * The "#.00" pattern always prints two decimals but no forced integer digit, so 100 prints as
     * "100.00" and 0.5 prints as ".50". Double.parseDouble reads both forms back when the total is
     * recomputed.
     */
    private DecimalFormat decimalFormat;
    /**
     * Shown only when the work model is "2". Its first column picks one to three shifts and its
     * second column picks the extra hours allowed for that shift count.
     */
    private OptionsPickerView shiftPicker;
    /**
     * Shown for every work model other than "2". It has a single column of half-hour steps.
     */
    private OptionsPickerView hourPicker;

    /**
     * Gets the user, order, project, machine, work model and date in initStatementForm, and the
     * amounts in submitSigning. updateSigning does not use it and builds its own map instead.
     */
    private WorkOrderParams requestParams;

    /**
     * Total hours from the last picker selection. The shift picker counts each shift as 8 hours.
     * The value is sent as the work number for models 1 and 2, and it stays 0 until a picker
     * selection is made.
     */
    private double workHours = 0;

    /**
     * The shift count is read by dropping the last three characters of an entry, so "2个台班" gives
     * 2.
     */
    private List<String> shiftOptions = Arrays.asList("1个台班", "2个台班", "3个台班");
    /**
     * Filled in initShiftPicker, in parallel with shiftOptions. Index 0 (one shift) offers 0 to 15
     * extra hours, index 1 offers 0 to 7 and index 2 offers only 0. The largest choices are 8+15 =
     * 23, 16+7 = 23 and 24 hours.
     */
    private List<List<String>> hourOptionsByShift = new ArrayList<>();
    /**
     * Hours are read by dropping the last two characters of an entry, so "15小时" gives 15.
     */
    private List<String> hourOptions = Arrays.asList("0小时","1小时", "2小时", "3小时", "4小时",
            "5小时", "6小时", "7小时", "8小时", "9小时", "10小时", "11小时", "12小时", "13小时",
            "14小时", "15小时");
    private List<String> shortHourOptions = Arrays.asList("0小时","1小时", "2小时", "3小时", "4小时",
            "5小时", "6小时", "7小时");
    private List<String> zeroHourOptions = Arrays.asList("0小时");

    /**
     * Runs from 4.0 to 24.0 hours in steps of 0.5. Each entry is parsed by dropping its last two
     * characters, so "4.5小时" gives 4.5.
     */
    private List<String> halfHourOptions = Arrays.asList("4.0小时", "4.5小时", "5.0小时", "5.5小时",
            "6.0小时", "6.5小时", "7.0小时", "7.5小时", "8.0小时", "8.5小时", "9.0小时", "9.5小时",
            "10.0小时", "10.5小时", "11.0小时", "11.5小时", "12.0小时", "12.5小时", "13.0小时",
            "13.5小时", "14.0小时", "14.5小时", "15.0小时", "15.5小时", "16.0小时", "16.5小时",
            "17.0小时", "17.5小时", "18.0小时", "18.5小时", "19.0小时", "19.5小时", "20.0小时",
            "20.5小时", "21.0小时", "21.5小时", "22.0小时", "22.5小时", "23.0小时", "23.5小时",
            "24.0小时");

    /**
     * Shows how the total amount is formed for the current work and fuel models. It is built once
     * in initConfirmDialog and opened from the explain icon.
     */
    private AnyLayer confirmDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vo_edit_day_statement;
    }

    /**
     * The pickers and the explanation dialog are built here before any click can reach
     * onViewClicked, which shows them without null checks.
     */
    @Override
    protected void initEvents() {
        decimalFormat = new DecimalFormat("#.00");
        // Both objects must exist before initStatementForm runs, because it fills
        // requestParams and formats the monthly day price.
        requestParams = new WorkOrderParams();
        initTitleBar();
        initShiftPicker();
        initHourPicker();
        initConfirmDialog();
        initStatementForm();
        initAmountWatchers();
    }

    /**
     * The back image closes the screen with the shared finish animation. The right-hand submit
     * text sends the form.
     */
    private void initTitleBar() {
        ctbTitle.setTitleText("当日结算单");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(VOEditDayStatementActivity.this);
            }
        });
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tag of "补签" sends a revision of the statement named by the signId extra. Any
                // other tag creates a new statement from the order extras.
                if (getIntent().getStringExtra("tag").equals("补签")) {
                    updateSigning();
                } else {
                    submitSigning();
                }
            }
        }, "提交", Color.parseColor("#333333"));
    }

    private void initStatementForm() {
        // User id and token come from preferences and default to an empty string when missing.
        requestParams.setUid(PrefsUtils.getString2("userId", ""));
        requestParams.setToken(PrefsUtils.getString2("userToken", ""));
        requestParams.setType(getIntent().getStringExtra("type"));
        requestParams.setOrderId(getIntent().getStringExtra("orderId"));
        requestParams.setProjectId(getIntent().getStringExtra("projectId"));
        requestParams.setMachineId(getIntent().getStringExtra("machineId"));
        requestParams.setWorkModel(getIntent().getStringExtra("workModel"));
        requestParams.setWorkTime(getIntent().getStringExtra("time"));

        tvTime.setText(getIntent().getStringExtra("time"));
        tvConstructor.setText(getIntent().getStringExtra("constructionName"));
        CommonUtils.setMarquee(tvConstructor);
        tvVehicleName.setText(getIntent().getStringExtra("vehicleName"));
        CommonUtils.setMarquee(tvVehicleName);

        // workModel must parse as an integer. A value outside 1 to 6 leaves every section as the
        // layout defines it.
        switch (Integer.parseInt(getIntent().getStringExtra("workModel"))) {
            // Hourly model: the work amount comes from the half-hour picker. There is no loading
            // section and no construction quantity, and the fuel section appears only when
            // oilModel is "1".
            case 1:
                llMonth.setVisibility(View.GONE);
                llConstructionNumber.setVisibility(View.GONE);
                llEntruck.setVisibility(View.GONE);
                if (getIntent().getStringExtra("oilModel").equals("1")) {
                    llOil.setVisibility(View.VISIBLE);
                } else {
                    llOil.setVisibility(View.GONE);
                }
                tvUnitPriceUnit.setText("(单位:元/小时)");
                tvUnitPrice.setText(getIntent().getStringExtra("rentalPrice"));
                break;
            // Per-shift model: the loading section stays visible next to the work-time row, and
            // the work amount comes from the shift picker.
            case 2:
                llMonth.setVisibility(View.GONE);
                llConstructionNumber.setVisibility(View.GONE);
                if (getIntent().getStringExtra("oilModel").equals("1")) {
                    llOil.setVisibility(View.VISIBLE);
                } else {
                    llOil.setVisibility(View.GONE);
                }
                tvUnitPriceUnit.setText("(单位:元/台班)");
                tvUnitPrice.setText(getIntent().getStringExtra("rentalPrice"));
                break;
            // Monthly model: the construction block is hidden rather than the month block, and
            // loading and fuel do not apply.
            case 3:
                llConstruction.setVisibility(View.GONE);
                llEntruck.setVisibility(View.GONE);
                llOil.setVisibility(View.GONE);
                tvMonthPrice.setText(getIntent().getStringExtra("rentalPrice"));
                // The day rate is the monthly price over 30, so 3000 gives "100.00". It is also
                // shown as the total because no other amount is added or subtracted.
                tvMonthDayPrice.setText(decimalFormat.format(Double.parseDouble(getIntent().getStringExtra("rentalPrice")) / 30.0));
                tvTotalPrice.setText(decimalFormat.format(Double.parseDouble(getIntent().getStringExtra("rentalPrice")) / 30.0));
                break;
            // Models 4, 5 and 6 charge per quantity entered in edtConstructionNumber, so the
            // work-time row is hidden. The three cases differ only in their unit labels.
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
                tvUnitPrice.setText(getIntent().getStringExtra("rentalPrice"));
                break;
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
                tvUnitPrice.setText(getIntent().getStringExtra("rentalPrice"));
                break;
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
                tvUnitPrice.setText(getIntent().getStringExtra("rentalPrice"));
                break;
            default:
                break;
        }
    }

    /**
     * Every watcher ends by recomputing tvTotalPrice as tvConstructionPrice + tvTotalEntruckPrice
     * − tvTotalOilPrice, parsed from the text views. All three views must therefore hold numeric
     * text whenever a field changes. Each watcher reads both EditTexts of its pair rather than the
     * changed text s, so editing either field gives the same result.
     */
    private void initAmountWatchers() {
        edtEntruckNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The loading total uses Integer.parseInt, so quantity and price must be whole
                // numbers: 3 × 50 shows "150". If either field is empty, the total reads "0".
                if (!TextUtils.isEmpty(edtEntruckNumber.getText().toString()) && !TextUtils.isEmpty(edtEntruckPrice.getText().toString())) {
                    tvTotalEntruckPrice.setText(Integer.parseInt(edtEntruckNumber.getText().toString()) * Integer.parseInt(edtEntruckPrice.getText().toString()) + "");
                } else {
                    tvTotalEntruckPrice.setText("0");
                }
                // Loading is added and fuel is subtracted. For example, 1900 + 150 − 17.5 shows
                // "2032.50".
                tvTotalPrice.setText(decimalFormat.format(Double.parseDouble(tvConstructionPrice.getText().toString()) + Double.parseDouble(tvTotalEntruckPrice.getText().toString()) - Double.parseDouble(tvTotalOilPrice.getText().toString())));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Mirrors the quantity watcher, so changing the price also refreshes the loading total and
        // the grand total.
        edtEntruckPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(edtEntruckNumber.getText().toString()) && !TextUtils.isEmpty(edtEntruckPrice.getText().toString())) {
                    tvTotalEntruckPrice.setText(Integer.parseInt(edtEntruckNumber.getText().toString()) * Integer.parseInt(edtEntruckPrice.getText().toString()) + "");
                } else {
                    tvTotalEntruckPrice.setText("0");
                }
                tvTotalPrice.setText(decimalFormat.format(Double.parseDouble(tvConstructionPrice.getText().toString()) + Double.parseDouble(tvTotalEntruckPrice.getText().toString()) - Double.parseDouble(tvTotalOilPrice.getText().toString())));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtOilNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fuel uses doubles and plain string concatenation, so 2.5 × 7 shows "17.5" and 3
                // × 7 shows "21.0". An empty field gives "0".
                if (!TextUtils.isEmpty(edtOilNumber.getText().toString()) && !TextUtils.isEmpty(edtOilPrice.getText().toString())) {
                    tvTotalOilPrice.setText(Double.parseDouble(edtOilNumber.getText().toString()) * Double.parseDouble(edtOilPrice.getText().toString()) + "");
                } else {
                    tvTotalOilPrice.setText("0");
                }
                tvTotalPrice.setText(decimalFormat.format(Double.parseDouble(tvConstructionPrice.getText().toString()) + Double.parseDouble(tvTotalEntruckPrice.getText().toString()) - Double.parseDouble(tvTotalOilPrice.getText().toString())));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtOilPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same computation as the fuel quantity watcher, so either fuel field can change
                // last.
                if (!TextUtils.isEmpty(edtOilNumber.getText().toString()) && !TextUtils.isEmpty(edtOilPrice.getText().toString())) {
                    tvTotalOilPrice.setText(Double.parseDouble(edtOilNumber.getText().toString()) * Double.parseDouble(edtOilPrice.getText().toString()) + "");
                } else {
                    tvTotalOilPrice.setText("0");
                }
                tvTotalPrice.setText(decimalFormat.format(Double.parseDouble(tvConstructionPrice.getText().toString()) + Double.parseDouble(tvTotalEntruckPrice.getText().toString()) - Double.parseDouble(tvTotalOilPrice.getText().toString())));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtConstructionNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For quantity models the work amount is quantity × the unit price text, so 12 ×
                // 30 shows "360.0". An empty field resets it to "0". For models 1 and 2, the
                // pickers write this view instead.
                if (TextUtils.isEmpty(edtConstructionNumber.getText().toString())) {
                    tvConstructionPrice.setText("0");
                } else {
                    tvConstructionPrice.setText(Double.parseDouble(edtConstructionNumber.getText().toString()) * Double.parseDouble(tvUnitPrice.getText().toString()) + "");
                }
                tvTotalPrice.setText(decimalFormat.format(Double.parseDouble(tvConstructionPrice.getText().toString()) + Double.parseDouble(tvTotalEntruckPrice.getText().toString()) - Double.parseDouble(tvTotalOilPrice.getText().toString())));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Each case ends in return unless it reaches one of its break statements, which are placed
     * only after every required field is filled. Only a break leads to the post below. Values set
     * before a failed check stay in requestParams and are overwritten on the next attempt.
     */
    private void submitSigning() {
        switch (Integer.parseInt(getIntent().getStringExtra("workModel"))) {
            case 1:
                // An empty work-time text means no picker selection yet, so workHours would still
                // be 0.
                if (TextUtils.isEmpty(tvWorkTime.getText().toString())) {
                    toastUtil.showToast("请选择工作时长");
                } else {
                    // workHours becomes a string as a double, so a picked 7.5 hours is sent as
                    // "7.5" and 8 hours as "8.0".
                    requestParams.setWorkNumber(workHours + "");
                    requestParams.setWorkPrice(tvUnitPrice.getText().toString());
                    requestParams.setShipNumber("0");
                    requestParams.setShipPrice("0");
                    // When oilModel is "1", fuel quantity and fuel price are both required.
                    // Otherwise both are sent as "0".
                    if (getIntent().getStringExtra("oilModel").equals("1")) {
                        if (TextUtils.isEmpty(edtOilNumber.getText().toString())) {
                            toastUtil.showToast("请输入加油数量");
                        } else {
                            requestParams.setOilNumber(edtOilNumber.getText().toString());
                            if (TextUtils.isEmpty(edtOilPrice.getText().toString())) {
                                toastUtil.showToast("请输入加油单价");
                            } else {
                                requestParams.setOilPrice(edtOilPrice.getText().toString());
                                break;
                            }
                        }
                    } else {
                        requestParams.setOilNumber("0");
                        requestParams.setOilPrice("0");
                        break;
                    }
                }
                // Reached only when one of the checks above has shown a toast, so nothing is
                // posted.
                return;
            case 2:
                // The checks run in this order: work time, loading quantity, loading price, then
                // the fuel fields when fuel applies.
                if (TextUtils.isEmpty(tvWorkTime.getText().toString())) {
                    toastUtil.showToast("请选择工作时长");
                } else {
                    // The shift picker's total hours are sent, so 2 shifts + 3 h is sent as
                    // "19.0".
                    requestParams.setWorkNumber(workHours + "");
                    requestParams.setWorkPrice(tvUnitPrice.getText().toString());
                    if (TextUtils.isEmpty(edtEntruckNumber.getText().toString())) {
                        toastUtil.showToast("请输入装车数量");
                    } else {
                        requestParams.setShipNumber(edtEntruckNumber.getText().toString());
                        if (TextUtils.isEmpty(edtEntruckPrice.getText().toString())) {
                            toastUtil.showToast("请输入装车单价");
                        } else {
                            requestParams.setShipPrice(edtEntruckPrice.getText().toString());
                            if (getIntent().getStringExtra("oilModel").equals("1")) {
                                if (TextUtils.isEmpty(edtOilNumber.getText().toString())) {
                                    toastUtil.showToast("请输入加油数量");
                                } else {
                                    requestParams.setOilNumber(edtOilNumber.getText().toString());
                                    if (TextUtils.isEmpty(edtOilPrice.getText().toString())) {
                                        toastUtil.showToast("请输入加油单价");
                                    } else {
                                        requestParams.setOilPrice(edtOilPrice.getText().toString());
                                        break;
                                    }
                                }
                            } else {
                                requestParams.setOilNumber("0");
                                requestParams.setOilPrice("0");
                                break;
                            }
                        }
                    }
                }
                return;
            case 3:
                // The monthly model needs no input. One unit is sent at the monthly price text,
                // and loading and fuel are zero.
                requestParams.setWorkNumber("1");
                requestParams.setWorkPrice(tvMonthPrice.getText().toString());
                requestParams.setShipNumber("0");
                requestParams.setShipPrice("0");
                requestParams.setOilNumber("0");
                requestParams.setOilPrice("0");
                break;
            case 4:
            case 5:
            case 6:
                // Models 4 to 6 share one check: the construction quantity is sent as the work
                // number, priced at the per-unit rate.
                if (TextUtils.isEmpty(edtConstructionNumber.getText().toString())) {
                    toastUtil.showToast("请输入施工数量");
                } else {
                    requestParams.setWorkNumber(edtConstructionNumber.getText().toString());
                    requestParams.setWorkPrice(tvUnitPrice.getText().toString());
                    requestParams.setShipNumber("0");
                    requestParams.setShipPrice("0");
                    if (getIntent().getStringExtra("oilModel").equals("1")) {
                        if (TextUtils.isEmpty(edtOilNumber.getText().toString())) {
                            toastUtil.showToast("请输入加油数量");
                        } else {
                            requestParams.setOilNumber(edtOilNumber.getText().toString());
                            if (TextUtils.isEmpty(edtOilPrice.getText().toString())) {
                                toastUtil.showToast("请输入加油单价");
                            } else {
                                requestParams.setOilPrice(edtOilPrice.getText().toString());
                                break;
                            }
                        }
                    } else {
                        requestParams.setOilNumber("0");
                        requestParams.setOilPrice("0");
                        break;
                    }
                }
                return;
            // Any other work model skips validation and posts requestParams as initStatementForm
            // left it.
            default:
                break;
        }

        // DialogCallback is constructed with this activity. onSuccess handles the response body by
        // its status field.
        HttpHelper.post("https://service.example/lease/OrderSigning/addOrderSigning", VOEditDayStatementActivity.this,
                requestParams.toMap(), new DialogCallback<BaseResponseBean>(VOEditDayStatementActivity.this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponseBean> response) {
                        // Status 1 closes the screen with RESULT_OK, status 102 shows the
                        // expired-token dialog, and any other status shows the server's info text.
                        switch (response.body().status) {
                            case 1:
                                setResult(RESULT_OK);
                                CommonUtils.finishActivityWithAnim(VOEditDayStatementActivity.this);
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
     * Revisions go out as a raw map with snake_case keys. The statement is identified by the
     * signId extra, and no order, project, machine or date fields are sent. Validation follows
     * submitSigning case by case, with the same break-to-send and return-to-stop flow.
     */
    private void updateSigning() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("signing_id", getIntent().getStringExtra("signId"));
        map.put("work_model", getIntent().getStringExtra("workModel"));
        // A work model outside 1 to 6 posts only the four keys put above.
        switch (Integer.parseInt(getIntent().getStringExtra("workModel"))) {
            case 1:
                if (TextUtils.isEmpty(tvWorkTime.getText().toString())) {
                    toastUtil.showToast("请选择工作时长");
                } else {
                    // Same hour value as in submitSigning: a picker choice of 7.5 hours is sent as
                    // "7.5".
                    map.put("work_number", workHours + "");
                    map.put("work_price", tvUnitPrice.getText().toString());
                    map.put("ship_number", "0");
                    map.put("ship_price", "0");
                    // Fuel fields are required only when oilModel is "1". Otherwise both keys are
                    // sent as "0".
                    if (getIntent().getStringExtra("oilModel").equals("1")) {
                        if (TextUtils.isEmpty(edtOilNumber.getText().toString())) {
                            toastUtil.showToast("请输入加油数量");
                        } else {
                            map.put("oil_number", edtOilNumber.getText().toString());
                            if (TextUtils.isEmpty(edtOilPrice.getText().toString())) {
                                toastUtil.showToast("请输入加油单价");
                            } else {
                                map.put("oil_price", edtOilPrice.getText().toString());
                                break;
                            }
                        }
                    } else {
                        map.put("oil_number", "0");
                        map.put("oil_price", "0");
                        break;
                    }
                }
                return;
            case 2:
                if (TextUtils.isEmpty(tvWorkTime.getText().toString())) {
                    toastUtil.showToast("请选择工作时长");
                } else {
                    map.put("work_number", workHours + "");
                    map.put("work_price", tvUnitPrice.getText().toString());
                    if (TextUtils.isEmpty(edtEntruckNumber.getText().toString())) {
                        toastUtil.showToast("请输入装车数量");
                    } else {
                        map.put("ship_number", edtEntruckNumber.getText().toString());
                        if (TextUtils.isEmpty(edtEntruckPrice.getText().toString())) {
                            toastUtil.showToast("请输入装车单价");
                        } else {
                            map.put("ship_price", edtEntruckPrice.getText().toString());
                            if (getIntent().getStringExtra("oilModel").equals("1")) {
                                if (TextUtils.isEmpty(edtOilNumber.getText().toString())) {
                                    toastUtil.showToast("请输入加油数量");
                                } else {
                                    map.put("oil_number", edtOilNumber.getText().toString());
                                    if (TextUtils.isEmpty(edtOilPrice.getText().toString())) {
                                        toastUtil.showToast("请输入加油单价");
                                    } else {
                                        map.put("oil_price", edtOilPrice.getText().toString());
                                        break;
                                    }
                                }
                            } else {
                                map.put("oil_number", "0");
                                map.put("oil_price", "0");
                                break;
                            }
                        }
                    }
                }
                return;
            case 3:
                // The monthly revision always sends one unit at the monthly price, with loading
                // and fuel at zero.
                map.put("work_number", "1");
                map.put("work_price", tvMonthPrice.getText().toString());
                map.put("ship_number", "0");
                map.put("ship_price", "0");
                map.put("oil_number", "0");
                map.put("oil_price", "0");
                break;
            case 4:
            case 5:
            case 6:
                // Quantity models 4 to 6 require the construction quantity before the fuel checks
                // run.
                if (TextUtils.isEmpty(edtConstructionNumber.getText().toString())) {
                    toastUtil.showToast("请输入施工数量");
                } else {
                    map.put("work_number", edtConstructionNumber.getText().toString());
                    map.put("work_price", tvUnitPrice.getText().toString());
                    map.put("ship_number", "0");
                    map.put("ship_price", "0");
                    if (getIntent().getStringExtra("oilModel").equals("1")) {
                        if (TextUtils.isEmpty(edtOilNumber.getText().toString())) {
                            toastUtil.showToast("请输入加油数量");
                        } else {
                            map.put("oil_number", edtOilNumber.getText().toString());
                            if (TextUtils.isEmpty(edtOilPrice.getText().toString())) {
                                toastUtil.showToast("请输入加油单价");
                            } else {
                                map.put("oil_price", edtOilPrice.getText().toString());
                                break;
                            }
                        }
                    } else {
                        map.put("oil_number", "0");
                        map.put("oil_price", "0");
                        break;
                    }
                }
                return;
            default:
                break;
        }

        // The response is handled the same way as a new statement: status 1 closes with RESULT_OK,
        // and 102 shows the expired-token dialog.
        HttpHelper.post("https://service.example/lease/OrderSigning/updateSigning", VOEditDayStatementActivity.this,
                map, new DialogCallback<BaseResponseBean>(VOEditDayStatementActivity.this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponseBean> response) {
                        switch (response.body().status) {
                            case 1:
                                setResult(RESULT_OK);
                                CommonUtils.finishActivityWithAnim(VOEditDayStatementActivity.this);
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
     * The explain icon opens the total-formula dialog. The work-time row opens the picker that
     * matches the work model.
     */
    @OnClick({R.id.iv_money_explain, R.id.ll_work_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_money_explain:
                confirmDialog.show();
                break;
            case R.id.ll_work_time:
                //判断租赁模式 2或者其他
                if (getIntent().getStringExtra("workModel").equals("2")) {
                    shiftPicker.show();
                } else {
                    hourPicker.show();
                }
                break;
        }
    }

    /**
     * 台班check
     */
    private void initShiftPicker() {
        // Added in the same order as shiftOptions, so setPicker links each shift index to its
        // allowed hours list.
        hourOptionsByShift.add(hourOptions);
        hourOptionsByShift.add(shortHourOptions);
        hourOptionsByShift.add(zeroHourOptions);
        shiftPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // For example, the text shown reads "2个台班  +  3小时".
                tvWorkTime.setText(shiftOptions.get(options1) + "  +  " + hourOptionsByShift.get(options1).get(options2));

                // Hours are shifts × 8 plus the extra hours, so 2 shifts and 3 hours give 2 × 8 +
                // 3 = 19.
                workHours = Integer.parseInt(shiftOptions.get(options1).substring(0, shiftOptions.get(options1).length() - 3)) * 8
                        + Integer.parseInt(hourOptionsByShift.get(options1).get(options2).substring(0, hourOptionsByShift.get(options1).get(options2).length() - 2));

                // The amount is charged by shift fraction: (shifts + hours / 8) × price per shift.
                // With a price of 800, that is (2 + 3/8) × 800 = 1900, shown as "1900.00".
                tvConstructionPrice.setText(decimalFormat.format(((double)Integer.parseInt(shiftOptions.get(options1).substring(0, shiftOptions.get(options1).length() - 3))
                        + (Double.parseDouble(hourOptionsByShift.get(options1).get(options2).substring(0, hourOptionsByShift.get(options1).get(options2).length() - 2)) / 8.0))
                        * (Double.parseDouble(tvUnitPrice.getText().toString()))));
                // Recomputes the total so loading and fuel already entered are kept.
                tvTotalPrice.setText(decimalFormat.format(Double.parseDouble(tvConstructionPrice.getText().toString()) + Double.parseDouble(tvTotalEntruckPrice.getText().toString()) - Double.parseDouble(tvTotalOilPrice.getText().toString())));
            }
        }).setTitleText("选择工作时长")
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#2ca4bf"))
                .setCancelColor(Color.parseColor("#2ca4bf"))
                .setTitleBgColor(Color.parseColor("#E4E4E4"))
                .setBgColor(Color.WHITE)
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(18)
                .setLabels("+", "", "")
                .setCyclic(false, false, false)
                .isCenterLabel(true)
                .isDialog(true)
                .build();
        // Sets the view returned by getDialogContainerLayout() to full screen width, docked at the
        // bottom with a slide animation. When the dialog or its window is null, the default layout
        // is kept.
        Dialog mDialog = shiftPicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    DensityUtils.getScreenWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            shiftPicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // Called after hourOptionsByShift is filled, because the second column is taken from the
        // list for the selected first-column index.
        shiftPicker.setPicker(shiftOptions, hourOptionsByShift);
    }

    /**
     * 租赁模式 小时check
     */
    private void initHourPicker() {
        hourPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvWorkTime.setText(halfHourOptions.get(options1));
                // The picked entry gives the hours directly, so "7.5小时" sets workHours to 7.5.
                workHours = Double.parseDouble(halfHourOptions.get(options1).substring(0, halfHourOptions.get(options1).length() - 2));
                // The amount is hours × hourly price: 7.5 × 200 = 1500, shown as "1500.00".
                tvConstructionPrice.setText(decimalFormat.format(Double.parseDouble(halfHourOptions.get(options1).substring(0, halfHourOptions.get(options1).length() - 2))
                        * (Double.parseDouble(tvUnitPrice.getText().toString()))));
                // Refreshes the total so any fuel already entered is still subtracted.
                tvTotalPrice.setText(decimalFormat.format(Double.parseDouble(tvConstructionPrice.getText().toString()) + Double.parseDouble(tvTotalEntruckPrice.getText().toString()) - Double.parseDouble(tvTotalOilPrice.getText().toString())));
            }
        }).setTitleText("选择工作时长")
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#2ca4bf"))
                .setCancelColor(Color.parseColor("#2ca4bf"))
                .setTitleBgColor(Color.parseColor("#E4E4E4"))
                .setBgColor(Color.WHITE)
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(18)
                .setCyclic(false, false, false)
                .isCenterLabel(true)
                .isDialog(true)
                .build();

        // The same bottom-docked, full-width placement as the shift picker. A null dialog or
        // window keeps the default layout.
        Dialog mDialog = hourPicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    DensityUtils.getScreenWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            hourPicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // A single-column picker, so only options1 is used in the selection listener.
        hourPicker.setPicker(halfHourOptions);
    }

    /**
     * The shared confirm-or-cancel layout is reused with its cancel button and divider hidden,
     * which leaves a single dismiss button.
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
                        View vLine = layer.getView(R.id.v_line);

                        vLine.setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);

                        TextView tvConfirm = layer.getView(R.id.tv_confirm);
                        tvTitle.setText("金额详情");
                        tvContent.setTextSize(13);
                        // The formula text follows the total computation. Model 2 adds loading,
                        // model 3 uses only the work amount, and the other models subtract fuel
                        // only when oilModel is "1".
                        if (getIntent().getStringExtra("workModel").equals("2")) {
                            if (getIntent().getStringExtra("oilModel").equals("1")) {
                                tvContent.setText("工程总计金额=装车金额+工作金额-加油金额");
                            } else {
                                tvContent.setText("工程总计金额=装车金额+工作金额");
                            }
                        } else if (getIntent().getStringExtra("workModel").equals("3")) {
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
                        // The confirm button only dismisses the layer and changes nothing on the
                        // form.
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
