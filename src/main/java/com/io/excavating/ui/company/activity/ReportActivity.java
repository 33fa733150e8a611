/*
 * Builds a report form with a text box capped at 500 characters and a live two-colour count, a
 * title bar with a close icon and a 提交 text action, and six reason rows. Tapping a row hides every
 * reason marker and then shows only that row's marker, so at most one reason appears picked at a
 * time. ReportActivity_ViewBinding fills the view fields and routes the row clicks to
 * onViewClicked.
 */
package com.io.excavating.ui.company.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

public class ReportActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.tv_input_number)
    TextView tvInputNumber;
    /**
     * The six ImageView fields from here down are the per-reason markers that onViewClicked shows
     * and hideReasonMarkers hides.
     */
    @BindView(R.id.iv_advertising_garbage)
    ImageView ivAdvertisingGarbage;
    @BindView(R.id.iv_violations)
    ImageView ivViolations;
    @BindView(R.id.iv_false_information)
    ImageView ivFalseInformation;
    @BindView(R.id.iv_fraudulent_information)
    ImageView ivFraudulentInformation;
    @BindView(R.id.iv_invalid_information)
    ImageView ivInvalidInformation;
    @BindView(R.id.iv_other)
    ImageView ivOther;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        // Seeds the counter before any typing. The count is wrapped in one font colour and the
        // /500 total in another, which is the same markup the watcher rebuilds.
        tvInputNumber.setText(Html.fromHtml("<font color=\"#2ca4bf\">0</font><font color=\"#3F3F3F\">/500</font>"));

        // The LengthFilter rejects input past 500 characters, so the counter tops out at 500/500
        // and matches the fixed total in the markup.
        edtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});

        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recounts the whole text on every change rather than tracking deltas. Pasting 20
                // characters into an empty box shows 20/500, and deleting everything shows 0/500.
                tvInputNumber.setText(Html.fromHtml("<font color=\"#2ca4bf\">" + s.length() + "</font><font color=\"#3F3F3F\">/500</font>"));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("举报");
        // The close icon finishes the screen through CommonUtils with its transition animation.
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(ReportActivity.this);
            }
        }, R.drawable.icon_close);
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, "提交", Color.parseColor("#333333"));
    }

    @OnClick({R.id.rl_advertising_garbage, R.id.rl_false_information, R.id.rl_fraudulent_information, R.id.rl_invalid_information, R.id.rl_other, R.id.rl_violations})
    public void onViewClicked(View view) {
        // Clearing all six markers first keeps the choice single. If violations was marked and the
        // user taps false information, violations hides and only the false information marker
        // shows.
        hideReasonMarkers();
        switch (view.getId()) {
            case R.id.rl_advertising_garbage:
                ivAdvertisingGarbage.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_false_information:
                ivFalseInformation.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_fraudulent_information:
                ivFraudulentInformation.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_invalid_information:
                ivInvalidInformation.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_other:
                ivOther.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_violations:
                ivViolations.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void hideReasonMarkers() {
        ivAdvertisingGarbage.setVisibility(View.GONE);
        ivFalseInformation.setVisibility(View.GONE);
        ivFraudulentInformation.setVisibility(View.GONE);
        ivInvalidInformation.setVisibility(View.GONE);
        ivViolations.setVisibility(View.GONE);
        ivOther.setVisibility(View.GONE);
    }
}
