/*
 * Settings screen that shows the app's cache size and routes taps on six rows: five open other
 * screens and one clears the cache. The reservation-address row opens AddressManageActivity only
 * when the stored userInfo has review status 1; otherwise a toast asks for identity verification.
 * Clearing the cache re-reads the size and then shows a custom centered toast.
 */
package com.io.excavating.ui.mine.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.widgets.CustomTitleBar;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;

    /**
     * Holds the last clear-cache toast, so a new tap cancels it before showing the next and at
     * most one is on screen.
     */
    private Toast toast;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        showCacheSize();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("设置");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(SettingActivity.this);
            }
        });
    }

    @OnClick({R.id.tv_reservation_address, R.id.tv_replace_mobile_phone, R.id.ll_clear_cache, R.id.tv_about_us, R.id.tv_version_specification, R.id.tv_common_problem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reservation_address:
                // Requires a UserInfoBean stored under userInfo. It is read fresh on each tap and
                // used with no null check.
                if (((UserInfoBean) PrefsUtils.getObject("userInfo")).getReview_status() == 1) {
                    Intent intent = new Intent(this, AddressManageActivity.class);
                    intent.putExtra("sourceFrom", "预约地址");
                    CommonUtils.startActivityWithAnim(this, intent);
                } else {
                    toastUtil.show("请实名认证通过后重试");
                }
                break;

            case R.id.tv_replace_mobile_phone:
                CommonUtils.startActivityWithAnim(this, ChangePhoneNumberActivity.class);
                break;

            case R.id.ll_clear_cache:
                CommonUtils.clearCache(getApplicationContext());
                // The size is re-read after clearing, so the label shows the new value by the time
                // the toast appears.
                showCacheSize();
                showClearCacheSuccessToast();
                break;

            case R.id.tv_about_us:
                CommonUtils.startActivityWithAnim(this, AboutUsActivity.class);
                break;

            case R.id.tv_version_specification:
                CommonUtils.startActivityWithAnim(this, VersionExplainActivity.class);
                break;

            case R.id.tv_common_problem:
                CommonUtils.startActivityWithAnim(this, CommonProblemActivity.class);
                break;
        }
    }

    private void showClearCacheSuccessToast() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_clear_cache_success, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        if (toast != null) {
            toast.cancel();
        }
        // A new Toast is built on each call rather than reused, because the previous one has just
        // been cancelled.
        toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }

    private void showCacheSize() {
        // getCacheSize may throw. The exception is only printed, and the label keeps its previous
        // text.
        try {
            tvCacheSize.setText(CommonUtils.getCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
