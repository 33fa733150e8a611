/*
 * Screen where the user rates another user and writes a comment on an order, then posts it. It
 * reads "orderId" and "toUid" from the launching intent. A live counter shows how many of the 240
 * allowed characters are used. The "发表" title-bar text sends the request; on a status of 1 the
 * screen returns RESULT_OK and closes, so the caller knows it can reload its list.
 */
package com.io.excavating.ui.order.activity;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class PublishCommentsActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rb_rating)
    RatingBar rbRating;
    @BindView(R.id.cb_anonymous)
    CheckBox cbAnonymous;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.tv_input_number)
    TextView tvInputNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_comments;
    }

    @Override
    protected void initEvents() {
        //设置标题栏
        initTitleBar();

        // Shows the counter at 0/240 before any typing, because the watcher below only runs once
        // the text changes.
        tvInputNumber.setText(Html.fromHtml("<font color=\"#2ca4bf\">0</font>" + "<font color=\"#3F3F3F\">/240</font>"));
        // Caps the input at 240 characters, which keeps the counter's maximum and the real limit
        // equal; longer pasted text is cut to fit.
        edtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(240)});
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the counter from the full current length, not from the change counts.
                // For example, typing 5 characters shows a colored 5 followed by /240.
                tvInputNumber.setText(Html.fromHtml("<font color=\"#2ca4bf\">" + s.length() + "</font>" + "<font color=\"#3F3F3F\">/240</font>"));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("发表评价");
        //设置左图标点击事件
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭当前页面并实现返回动画
                CommonUtils.finishActivityWithAnim(PublishCommentsActivity.this);
            }
        });
        //设置右侧文字及其点击事件
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitComment();
            }
        }, "发表", Color.parseColor("#00458E"));
    }

    /**
     * Sends the rating and comment; it is only called from the right title-bar text, so each tap
     * sends a new request.
     */
    private void submitComment() {
        //发表评价
        Map<String, String> map = new HashMap<>();
        // The user id and token come from stored preferences and fall back to empty strings when
        // nothing is saved.
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token",PrefsUtils.getString2("userToken", ""));
        map.put("order_id", getIntent().getStringExtra("orderId"));
        map.put("to_uid", getIntent().getStringExtra("toUid"));
        // The server expects the anonymous flag as the text "1" or "0", not as a boolean.
        if (cbAnonymous.isChecked()) {
            map.put("is_anonymous", "1");
        } else {
            map.put("is_anonymous", "0");
        }
        // The float rating becomes text by string concatenation, so a half-star rating of 3.5 is
        // sent as "3.5" and a whole rating of 4 as "4.0".
        map.put("star", rbRating.getRating() + "");
        map.put("content", edtInput.getText().toString());
        HttpHelper.post("https://api.service.example/lease/Order/commentUser", this, map, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // Only status 1 counts as success. Any other status leaves the screen open with
                // its input intact and shows the server's info text as an error.
                if (response.body().status == 1) {
                    setResult(Activity.RESULT_OK);
                    //关闭当前页面并实现返回动画
                    CommonUtils.finishActivityWithAnim(PublishCommentsActivity.this);
                } else {
                    toastUtil.showError(response.body().info);
                }
            }
        });
    }
}
