/*
 * Collects why an order is being cancelled: a yes/no radio pair, five reason checkboxes, and a
 * free-text box limited to 200 characters with a live counter. Checking "no" opens a one-button
 * notice layer. Checking the "other reason" box shows the text box, and unchecking it hides the
 * box again. Submit shows a toast and opens OvertimePayActivity.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class VOCancelOrderReasonActivity extends BaseActivity {


    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.cb_bad_behave)
    CheckBox cbBadBehave;
    @BindView(R.id.cb_no_vehicle)
    CheckBox cbNoVehicle;
    @BindView(R.id.cb_private_contact)
    CheckBox cbPrivateContact;
    @BindView(R.id.cb_find_other)
    CheckBox cbFindOther;
    @BindView(R.id.cb_other_reason)
    CheckBox cbOtherReason;
    /**
     * Its length limit of 200 is set in initEvents, not in the layout.
     */
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.tv_input_number)
    TextView tvInputNumber;
    /**
     * Container for the text box and its counter; cbOtherReason's listener makes it visible or
     * gone.
     */
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vo_cancel_order_reason;
    }

    /**
     * Returns false here, and initEvents configures ImmersionBar itself instead.
     */
    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void initEvents() {
        // Sets a white status bar with dark icons and fits the content below the system bars;
        // keyboardEnable(false) leaves keyboard resizing alone.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .init();

        initTitleBar();

        // Only checking "no" calls showNoticeDialog. Unchecking it, or choosing "yes", does
        // nothing.
        rbNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showNoticeDialog();
                }
            }
        });
        // Shows 0/200 before the first keystroke, because onTextChanged only fires once the text
        // changes.
        tvInputNumber.setText(Html.fromHtml("<font color=\"#2ca4bf\">0</font><font color=\"#3F3F3F\">/200</font>"));
        // LengthFilter cuts typed or pasted text at 200 characters, so the counter can never pass
        // 200/200.
        edtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the length after the change: typing "abc" shows 3/200, and deleting one
                // character then shows 2/200.
                tvInputNumber.setText(Html.fromHtml("<font color=\"#2ca4bf\">" + s.length() + "</font><font color=\"#3F3F3F\">/200</font>"));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // GONE frees the box's space in the layout, and hiding the box does not clear text already
        // typed into it.
        cbOtherReason.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rlInput.setVisibility(View.VISIBLE);
                } else {
                    rlInput.setVisibility(View.GONE);
                }

            }
        });
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("取消订单");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(VOCancelOrderReasonActivity.this);
            }
        });
    }

    /**
     * A CheckBox toggles its own checked state before its click listener runs, so these empty
     * cases leave that state on the widget for code to read later.
     */
    @OnClick({R.id.cb_bad_behave, R.id.cb_no_vehicle, R.id.cb_private_contact, R.id.cb_find_other, R.id.cb_other_reason, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_bad_behave:
                break;
            case R.id.cb_find_other:
                break;
            case R.id.cb_private_contact:
                break;
            case R.id.cb_no_vehicle:
                break;
            case R.id.cb_other_reason:

                break;
            case R.id.btn_submit:
                // The toast shows first, then the next screen opens with the shared transition
                // animation.
                toastUtil.showToast("取消订单申请已提交");
                CommonUtils.startActivityWithAnim(this,OvertimePayActivity.class);
                break;
        }
    }


    /**
     * Builds a single-button notice. The cancel button and its divider line are hidden, and the
     * remaining button's click calls anyLayer.dismiss().
     */
    private void showNoticeDialog() {
        AnyLayer
                .with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anyLayer) {
                        // The cancel button and its divider are hidden, so the confirm view is the
                        // only way this code closes the layer.
                        TextView tvTitle = anyLayer.getView(R.id.tv_title);
                        TextView tvCancel = anyLayer.getView(R.id.tv_cancel);
                        anyLayer.getView(R.id.v_line).setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                        TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                        tvTitle.setText("请与雇主方协商沟通");
                        tvConfirm.setText("我知道了");

                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                anyLayer.dismiss();
                            }
                        });
                    }
                })
                .show();
    }
}
