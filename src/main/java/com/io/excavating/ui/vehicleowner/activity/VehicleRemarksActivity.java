/*
 * Lets the user type a remark name of up to 10 characters for a machine, with a live counter under
 * the field, and returns the text to the caller when confirmed.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

/**
 * 机械备注名
 */

public class VehicleRemarksActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_remarks;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        // The counter starts at 0/10 before any typing, with the count and the limit in different
        // colors.
        tvNumber.setText(Html.fromHtml("<font color=\"#2ca4bf\">0</font><font color=\"#3F3F3F\">/10</font>"));
        // The length filter caps input at 10 characters, so the counter never goes past 10/10.
        edtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // s is the whole current text, so its length is the new count; typing a fourth
                // character shows 4/10.
                tvNumber.setText(Html.fromHtml("<font color=\"#2ca4bf\">" + s.length() + "</font><font color=\"#3F3F3F\">/10</font>"));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("机械备注名");
        // The close icon finishes without setting a result, so the caller gets RESULT_CANCELED and
        // no extra.
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(VehicleRemarksActivity.this);
            }
        }, R.drawable.icon_close);
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns the typed text, which may be empty, under the vehicleRemarks extra with
                // RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("vehicleRemarks", edtName.getText().toString());
                setResult(RESULT_OK, intent);
                CommonUtils.finishActivityWithAnim(VehicleRemarksActivity.this);
            }
        }, "确定", Color.parseColor("#333333"));
    }
}
