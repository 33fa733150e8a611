/*
 * Shows the launch screen, fades in its content, and after a delay forwards the user to the guide,
 * a sub-account main screen, a role main screen or the login screen, according to stored
 * preferences. On a run without stored consent it first shows an agreement layer that cannot be
 * dismissed. bind fills that layer, and agreeing stores consent and starts the same delayed
 * navigation with a shorter delay. The pending navigation is posted to a Handler that onDestroy
 * clears, and the back key is swallowed throughout.
 */
package com.io.excavating.ui.login;

import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.base.BaseApplication;
import com.io.excavating.ui.company.activity.CompanyMainActivity;
import com.io.excavating.ui.constructor.activity.ConstructorMainActivity;
import com.io.excavating.ui.finance.activity.FinanceMainActivity;
import com.io.excavating.ui.incharge.activity.InChargeMainActivity;
import com.io.excavating.ui.jobseeker.activity.JobSeekerMainActivity;
import com.io.excavating.ui.personal.activity.PersonalMainActivity;
import com.io.excavating.ui.vehicleowner.activity.VehicleOwnerMainActivity;
import com.io.excavating.utils.BadgeUtils;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseActivity implements LayerManager.IDataBinder {

    /**
     * Created on the main thread, so posted runnables run there; onDestroy removes any still
     * pending.
     */
    private Handler handler = new Handler();
    private ImmersionBar immersionBar6;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    @Override
    protected void initEvents() {
        // The status bar is made transparent here; the same instance is released in onDestroy.
        immersionBar6 = ImmersionBar.with(this);
        immersionBar6.transparentStatusBar().init();
        // One animation instance, from 10% to full opacity over 1000 ms, drives both views.
        AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setDuration(1000);
        tvContent.startAnimation(animation);
        rlContent.startAnimation(animation);
        // A non-zero stored message count is reset to 0 and the launcher badge is set to 0 to
        // match.
        if (PrefsUtils.getInt2("messageNumber", 0) != 0) {
            PrefsUtils.putInt("messageNumber",0);
            BadgeUtils.setBadgeCount(0,SplashActivity.this);
        }
        // Stored consent, false by default, leads to navigation after 2000 ms. Otherwise the layer
        // is shown; the back key and outside touches cannot close it, and bindData(this) makes the
        // layer call bind on this activity.
        if (PrefsUtils.getBoolean3("agreeAgreement", false)) {
            navigateAfterDelay(2000);
        } else {
            // 首次启动需先同意用户协议和隐私政策
            AnyLayer.with(this)
                    .contentView(R.layout.layout_user_agreement_and_privacy_policy)
                    .backgroundColorRes(R.color.colorDialogBg)
                    .cancelableOnClickKeyBack(false)
                    .cancelableOnTouchOutside(false)
                    .bindData(this)
                    .show();
        }
    }

    /**
     * Schedules the routing decision delayMillis later. An unset firstLaunch flag counts as a
     * first run and opens the guide. Otherwise a stored childAccountIdentity of 2, 3 or 4 picks a
     * sub-account screen, and failing that, userIdentity -1 to 3 picks login or a role screen.
     * Example: a returning user with no child account and userIdentity 2 lands on
     * VehicleOwnerMainActivity.
     */
    private void navigateAfterDelay(int delayMillis) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PrefsUtils.getBoolean3("firstLaunch", true)) {
                    finish();
                    CommonUtils.startActivityAndFinish(SplashActivity.this, GuideActivity.class);
                    // The flag is written false after the guide is started, so the next launch
                    // skips the guide.
                    PrefsUtils.putBoolean2("firstLaunch", false);
                } else {
                    int childAccountIdentity = PrefsUtils.getInt2("childAccountIdentity", -1);
                    // A child account value other than -1, 2, 3 or 4 matches no case, so no screen
                    // is started.
                    if (childAccountIdentity != -1) {
                        // 跳转子账号
                        switch (childAccountIdentity) {
                            case 2:
                                CommonUtils.startActivityAndFinish(SplashActivity.this, InChargeMainActivity.class);
                                break;
                            case 3:
                                CommonUtils.startActivityAndFinish(SplashActivity.this, FinanceMainActivity.class);
                                break;
                            case 4:
                                CommonUtils.startActivityAndFinish(SplashActivity.this, ConstructorMainActivity.class);
                                break;
                        }
                    } else {
                        // These codes match the values SelectLoginIdentityActivity stores on
                        // confirm; any other value starts nothing.
                        switch (PrefsUtils.getInt2("userIdentity", -1)) {
                            case -1: // 未登录
                                CommonUtils.startActivityAndFinish(SplashActivity.this, LoginOrRegisterActivity.class);
                                break;
                            case 0: // 个人用户
                                CommonUtils.startActivityAndFinish(SplashActivity.this, PersonalMainActivity.class);
                                break;
                            case 1: // 公司用户
                                CommonUtils.startActivityAndFinish(SplashActivity.this, CompanyMainActivity.class);
                                break;
                            case 2: // 车主用户
                                CommonUtils.startActivityAndFinish(SplashActivity.this, VehicleOwnerMainActivity.class);
                                break;
                            case 3: // 求职用户
                                CommonUtils.startActivityAndFinish(SplashActivity.this, JobSeekerMainActivity.class);
                                break;
                        }
                    }
                }
            }
        }, delayMillis);
    }

    @Override
    protected boolean isImmersionEnabled() {
        // Returns false; the status bar is configured by the ImmersionBar created in initEvents
        // instead.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        immersionBar6.destroy();
        // Dropping all pending callbacks cancels navigation that has not fired yet, so no screen
        // is started after this activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    // 监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallowing back keeps the user on the splash until navigation runs or the agreement is
        // answered.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void bind(AnyLayer anyLayer) {
        // This local tvContent is the layer's text view, found through anyLayer, and it shadows
        // the activity field of the same name.
        TextView tvContent = anyLayer.getView(R.id.tv_content);
        Button btnAgree = anyLayer.getView(R.id.btn_agree);
        TextView tvDisagree = anyLayer.getView(R.id.tv_disagree);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("在您使用一机同城前，请您认真阅读并了解 《用户协议》和《隐私政策》。");
        // Offsets are looked up in the same literal given to the builder, so each span covers
        // exactly its bracketed title, brackets included.
        int indexOfUserAgreement = "在您使用一机同城前，请您认真阅读并了解 《用户协议》和《隐私政策》。".indexOf("《用户协议》");
        int indexOfPrivacyPolicy = "在您使用一机同城前，请您认真阅读并了解 《用户协议》和《隐私政策》。".indexOf("《隐私政策》");
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommonUtils.startActivity(SplashActivity.this, UserAgreementActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Link text uses colorDarkBlue with no underline; the second span repeats this
                // styling.
                ds.setColor(getResources().getColor(R.color.colorDarkBlue));
                ds.setUnderlineText(false);
            }
        }, indexOfUserAgreement, indexOfUserAgreement + "《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommonUtils.startActivity(SplashActivity.this, PrivacyPolicyActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorDarkBlue));
                ds.setUnderlineText(false);
            }
        }, indexOfPrivacyPolicy, indexOfPrivacyPolicy + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight hides the tap flash, and LinkMovementMethod is what lets the
        // ClickableSpans receive taps.
        tvContent.setHighlightColor(Color.TRANSPARENT);
        tvContent.setText(spannableStringBuilder);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is saved before navigating, so a later launch takes the 2000 ms path
                // without the layer.
                PrefsUtils.putBoolean2("agreeAgreement", true);
                navigateAfterDelay(100);
            }
        });
        tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining calls exitApp on the application instance. Nothing is stored, so the
                // layer shows again on the next launch.
                BaseApplication.getInstance().exitApp();
            }
        });
    }
}
