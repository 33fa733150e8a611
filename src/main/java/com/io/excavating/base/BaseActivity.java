/*
 * Gives each subclass screen one shared setup. onCreate runs preInit, inflates the layout from
 * getLayoutId, binds views and then calls initData, initViews and initEvents in that order; after
 * that it registers for EventBus events, turns on swipe-back and, unless isImmersionEnabled
 * returns false, the immersive status bar. Between creation and destruction it hides the keyboard
 * when a tap lands outside the focused text field, pins the font scale, and offers a loading
 * dialog and a status-layout wrapper whose clicks reach overridable hooks. It reacts to a
 * token-expiry event by forcing a new login. onDestroy undoes the registrations and cancels this
 * screen's tagged network requests.
 */
package com.io.excavating.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;
import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.io.excavating.R;
import com.io.excavating.model.bean.TokenOverdueBean;
import com.io.excavating.ui.login.LoginOrRegisterActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.LoadingDialog;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.ToastUtil;
import com.lzy.okgo.OkGo;

import io.rong.imkit.RongIM;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import per.goweii.anylayer.AnyLayer;

/**
 * onClick is implemented empty so subclasses can pass this to setOnClickListener and override it;
 * the swipe-back delegate callbacks follow initSwipeBack.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, BGASwipeBackHelper.Delegate {
    private Unbinder unbinder;
    protected BGASwipeBackHelper swipeBackHelper;
    /**
     * Becomes true only at the end of onDestroy and stays false while the screen is alive.
     */
    protected boolean destroyed;

    /**
     * Assigned only when initImmersionBar runs, so it stays null for screens that turn immersion
     * off, which is why onDestroy checks it.
     */
    protected ImmersionBar immersionBar;

    /**
     * 多状态布局管理对象
     */
    public StatusLayoutManager statusLayoutManager;

    /**
     * Kept so showLoading can avoid stacking a second dialog and so hideLoading, also called from
     * onDestroy, can dismiss it.
     */
    private LoadingDialog loadingDialog;
    public ToastUtil toastUtil;

    /**
     沉浸式状态栏配置
     */
    protected boolean isImmersionEnabled() {
        // Subclasses return false to skip initImmersionBar in onCreate.
        return true;
    }

    /**
     * Runs before super.onCreate, so work placed here runs before the superclass's own creation
     * steps and before any layout is set.
     */
    protected void preInit() {
    }

    protected void initImmersionBar() {
        // White status bar with dark status text; fitsSystemWindows keeps the content below the
        // status bar.
        this.immersionBar = ImmersionBar.with(this);
        this.immersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        preInit();
        super.onCreate(savedInstanceState);
        applyNavigationBarColor();
        disableAutofill();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Makes WebViews draw the whole document rather than only the visible part; this has
            // to be set before any WebView is created, hence its place before setContentView.
            WebView.enableSlowWholeDocumentDraw();
        }
        // The layout must be set before ButterKnife.bind, otherwise the bound fields find no
        // views.
        setContentView(getLayoutId());
        toastUtil = new ToastUtil(this);
        BaseApplication.getInstance().addActivity(this);
        unbinder = ButterKnife.bind(this);
        // initData gets the saved state and runs before initViews and initEvents, so those hooks
        // can use whatever it prepared.
        initData(savedInstanceState);
        initViews();
        initEvents();
        // The @Subscribe onEvent below only receives token-expiry events once this registration is
        // done; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initSwipeBack();
        if(isImmersionEnabled()) {
            initImmersionBar();
        }
    }

    /**
     * 配置滑动返回
     */
    private void initSwipeBack() {
        // Only drags that start at the left edge trigger a swipe, a shadow that fades with
        // progress is drawn, and 0.3 is the swipe threshold.
        swipeBackHelper = new BGASwipeBackHelper(this, this);
        swipeBackHelper.setSwipeBackEnable(true);
        swipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        swipeBackHelper.setIsWeChatStyle(true);
        // 设置滑动返回阴影drawable的资源id
        swipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        swipeBackHelper.setIsNeedShowShadow(true);
        swipeBackHelper.setIsShadowAlphaGradient(true);
        swipeBackHelper.setSwipeBackThreshold(0.3f);
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // Called when a swipe gesture completes; the helper then carries out the backward
        // navigation.
        swipeBackHelper.swipeBackward();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while a swipe is in progress; otherwise the helper's backward
        // closes the screen instead of the default handling.
        if (swipeBackHelper.isSliding()) {
            return;
        }
        swipeBackHelper.backward();
    }

    @Override
    public void onSwipeBackLayoutSlide(float progress) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {
    }

    /**
     * 导航栏设为黑色
     */
    private void applyNavigationBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only Lollipop and above have a settable navigation bar colour.
            getWindow().setNavigationBarColor(Color.BLACK);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @SuppressLint("WrongConstant")
    private void disableAutofill() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Excludes the whole window and all its child views from autofill, on Android O and
            // above.
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    protected abstract int getLayoutId();

    protected void initEvents() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's home/up button closes the screen, and the event is still passed on to the
        // superclass.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so one tap hides the keyboard once; the event always
        // continues to super, so the tapped view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);

    }

    /**
     * Returns true only when the focused view is an EditText and the touch is outside its bounds;
     * a null or non-EditText focus returns false.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Example: an EditText at window position (100,200) with size 300x80 spans x 100–400
            // and y 200–280, so a touch at (50,250) is outside and the result is true. Because the
            // comparisons are strict, a touch exactly on an edge also counts as outside.
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            // HIDE_NOT_ALWAYS hides the keyboard only if the user did not force it open
            // explicitly.
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Empty by default; subclasses override it to act on the permissions listed in deniedList.
     */
    protected void onPermissionsResult(int requestCode, List<String> deniedList) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and releases the view bindings; hideLoading closes a dialog
        // that is still open so it does not outlive the screen.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        hideLoading();
        // Cancels pending OkGo requests tagged with this activity on the shared client.
        OkGo.cancelTag(BaseApplication.getInstance().getOkHttpClient(), this);
        destroyed = true;
        // Removes the screen from the application's activity list, which addActivity in onCreate
        // filled.
        BaseApplication.getInstance().removeActivity(this);
        if(immersionBar != null) {
            immersionBar.destroy();
        }
    }

    public void handleMessage(Message msg) {

    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Wraps the given RecyclerView in a status layout and forwards its empty, error and
     * custom-view clicks to the three hooks below, which do nothing until overridden.
     */
    public void initStatusLayout(RecyclerView contentView) {
        statusLayoutManager = new StatusLayoutManager.Builder(contentView).setOnStatusChildClickListener(new me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener() {
            @Override
            public void onEmptyChildClick(View view) {
                BaseActivity.this.onEmptyChildClick(view);
            }

            @Override
            public void onErrorChildClick(View view) {
                BaseActivity.this.onErrorChildClick(view);
            }

            @Override
            public void onCustomerChildClick(View view) {
                BaseActivity.this.onCustomerChildClick(view);
            }
        }).build();
    }

    public void onCustomerChildClick(View view) {

    }

    public void onEmptyChildClick(View view) {

    }

    public void onErrorChildClick(View view) {

    }

    public void initViews() {

    }

    public void initData(Bundle savedInstanceState){

    }

    public void showLoading(Context context) {
        // A new dialog is created only when none exists or the last one is no longer showing, so
        // repeated calls during one load show a single dialog.
        if(loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = LoadingDialog.showLoadingDialog(context);
        }
    }

    public void hideLoading() {
        // Does nothing when no dialog is showing, so onDestroy can call it unconditionally.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public Resources getResources() {//锁死字体大小，不随系统字体大小改变

        Resources res = super.getResources();

        // A new Configuration reset by setToDefaults holds the default fontScale, and pushing it
        // into the resources on every call undoes the system font-size setting; every other
        // configuration field is reset to its default as well.
        Configuration config=new Configuration();

        config.setToDefaults();

        res.updateConfiguration(config,res.getDisplayMetrics() );

        return res;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed on key down and the screen finishes through
        // CommonUtils.finishActivityWithAnim; returning true keeps the key from reaching the
        // superclass.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            CommonUtils.finishActivityWithAnim(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * token过期时提示重新登录
     */
    @Subscribe
    public void onEvent(TokenOverdueBean event){
        // Only the message "tokenOverdue" opens the dialog; any other message is ignored.
        if(event.getMsg().equals("tokenOverdue")) {
            showTokenOverdueDialog();
        }
    }

    public void showTokenOverdueDialog() {
        // The dialog cannot be dismissed with the back key or by touching outside it, so the user
        // has to confirm.
        AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .cancelableOnClickKeyBack(false)
                .cancelableOnTouchOutside(false)
                .bindData(new per.goweii.anylayer.LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anyLayer) {
                        TextView tvTitle = anyLayer.getView(R.id.tv_title);
                        TextView tvColse = anyLayer.getView(R.id.tv_cancel);
                        // Hides the divider and the cancel button so the confirm button is the
                        // only control left.
                        anyLayer.getView(R.id.v_line).setVisibility(View.GONE);
                        tvColse.setVisibility(View.GONE);
                        TextView tvKnow = anyLayer.getView(R.id.tv_confirm);
                        tvTitle.setText("您的登录身份已过期,请重新登录");
                        tvKnow.setText("确定");
                        tvKnow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                anyLayer.dismiss();
                                // User data is cleared before the login screen starts; NEW_TASK
                                // together with CLEAR_TASK removes every existing activity in the
                                // task, so back cannot return to a logged-in screen.
                                clearUserData();
                                Intent intent = new Intent(BaseActivity.this, LoginOrRegisterActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                CommonUtils.startActivityWithAnim(BaseActivity.this, intent);
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * 退出登录清空用户相关数据
     */
    public void clearUserData() {
        // -1 and empty strings are the logged-out values written for each stored field; afterwards
        // the IM session is logged out and push delivery is stopped.
        PrefsUtils.putInt("userIdentity", -1);
        PrefsUtils.putInt("childAccountIdentity", -1);
        PrefsUtils.putString("userId", "");
        PrefsUtils.putString("userToken", "");
        PrefsUtils.putObject("userInfo", (Object) "");
        RongIM.getInstance().logout();
        JPushInterface.stopPush(this);
    }

}
