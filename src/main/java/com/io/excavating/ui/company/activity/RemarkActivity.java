/*
 * Shows a screen with a title bar and a single text input, using the layout from getLayoutId, with
 * setup done in initEvents. The title bar's left icon closes the screen with an animation, and a
 * right text button is registered with a black label.
 */
package com.io.excavating.ui.company.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

public class RemarkActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.edt_input)
    EditText edtInput;

    @Override
    protected void initEvents() {
        initTitleBar();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("备注");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(RemarkActivity.this);
            }
        },R.drawable.icon_close);
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        },"确定",Color.parseColor("#000000"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remark;
    }
}
