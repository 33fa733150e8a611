/*
 * Hosts the company-side home screen, where a bottom RadioGroup selects one of five tab fragments.
 * Each fragment is created the first time its tab is selected and added under a tag equal to its
 * TAB_ number; after that it is only hidden or shown. initEvents recovers fragments already held
 * by the FragmentManager through those tags, shows the home tab, connects the chat client,
 * registers a broadcast receiver and asks the server for a newer version. EventBus messages are
 * parked in pendingEventMessage and applied in onResume to jump to the order or pay tab. The
 * update dialog, the storage permission request with code 100 and onRequestPermissionsResult
 * together gate the APK download.
 */
package com.io.excavating.ui.company.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.azhon.appupdate.manager.DownloadManager;
import com.gyf.barlibrary.ImmersionBar;
import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.base.BaseApplication;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UpdateInfoBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.receiver.MessageNumChangeReceiver;
import com.io.excavating.ui.company.fragment.CompanyFindFragment;
import com.io.excavating.ui.company.fragment.CompanyHomepageFragment;
import com.io.excavating.ui.company.fragment.CompanyMineFragment;
import com.io.excavating.ui.company.fragment.CompanyOrderFragment;
import com.io.excavating.ui.company.fragment.CompanyPayFragment;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.RongIMHelper;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 企业端首页
 */

public class CompanyMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, MessageNumChangeReceiver.MessageNumChangeListener {

    /**
     * Each tab number serves as the fragment tag through String.valueOf, giving "1" to "5". It is
     * also the index switchFragment uses to decide which fragment class to create.
     */
    public final static int TAB_HOME = 1;
    public final static int TAB_ORDER = 2;
    public final static int TAB_PAY = 3;
    public final static int TAB_FIND = 4;
    public final static int TAB_MINE = 5;

    @BindView(R.id.rg_home_bottom_menu)
    RadioGroup rgHomeBottomMenu;

    private CompanyHomepageFragment homepageFragment;
    private CompanyOrderFragment orderFragment;
    private CompanyPayFragment payFragment;
    private CompanyFindFragment findFragment;
    private CompanyMineFragment mineFragment;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; it is 0 until the
     * first press.
     */
    private long lastBackPressTime;
    private ImmersionBar immersionBar2;

    private UpdateInfoBean updateInfo;
    private MessageNumChangeReceiver messageNumReceiver;

    /**
     * Holds the message of the latest EventBus event until onResume consumes it. It starts empty,
     * so the first onResume changes no tab.
     */
    private String pendingEventMessage = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_main;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void initEvents() {
        immersionBar2 = ImmersionBar.with(this);
        immersionBar2
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .init();
        FragmentManager fm = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager may still hold the tab fragments.
        // Finding them by tag lets switchFragment show them instead of adding duplicates; tabs
        // never opened stay null.
        homepageFragment = (CompanyHomepageFragment) fm.findFragmentByTag(String.valueOf(TAB_HOME));
        orderFragment = (CompanyOrderFragment) fm.findFragmentByTag(String.valueOf(TAB_ORDER));
        payFragment = (CompanyPayFragment) fm.findFragmentByTag(String.valueOf(TAB_PAY));
        findFragment = (CompanyFindFragment) fm.findFragmentByTag(String.valueOf(TAB_FIND));
        mineFragment = (CompanyMineFragment) fm.findFragmentByTag(String.valueOf(TAB_MINE));
        rgHomeBottomMenu.setOnCheckedChangeListener(this);
        // If rb_home is not already checked, check() fires onCheckedChanged, which hides all
        // fragments and shows home. The following switchFragment then finds homepageFragment set
        // and only shows it.
        rgHomeBottomMenu.check(R.id.rb_home);
        switchFragment(homepageFragment, TAB_HOME);

        // 连接融云
        RongIMHelper.connect(((UserInfoBean) PrefsUtils.getObject("userInfo")).getRongcloud_company_token());

        // The receiver stays registered until onDestroy unregisters it; onMessageNumChanged is the
        // callback it drives.
        registerMessageReceiver();
        checkUpdate();
    }

    private void registerMessageReceiver() {
        // 注册实名认证成功的广播接收器
        messageNumReceiver = new MessageNumChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("realNameAuthenticationSucceeded");
        // Passing MessageNumChangeReceiver.PERMISSION means only senders holding that permission
        // can deliver this action to the receiver.
        registerReceiver(messageNumReceiver, filter, MessageNumChangeReceiver.PERMISSION, null);
        messageNumReceiver.setListener(this);
    }

    private void checkUpdate() {
        HttpHelper.post("https://api.app.example/general/System/checkUpdateVersion", this, null, new DialogCallback<ResponseBean<UpdateInfoBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<UpdateInfoBean>> response) {
                updateInfo = response.body().data;
                // Only a strictly higher server version code opens the dialog. For example,
                // installed 12 with server 13 shows it, while server 12 does not.
                if (updateInfo.getVersion_code() > CommonUtils.getVersionCode(CompanyMainActivity.this)) {
                    showUpdateDialog();
                }
            }
        });
    }

    private void showUpdateDialog() {
        AnyLayer.with(this)
                .contentView(R.layout.layout_update_dialog)
                .backgroundColorRes(R.color.colorDialogBg)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .onClickToDismiss(R.id.iv_close)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer layer) {
                        // 找到需要赋值数据的组件
                        TextView tvVersionCode = layer.getView(R.id.tv_version_code);
                        TextView tvContent = layer.getView(R.id.tv_content);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);
                        ImageView ivClose = layer.getView(R.id.iv_close);
                        View lineView = layer.getView(R.id.v_line);
                        // A forced update (flag 1) hides the close icon and its divider. Because
                        // the layer also ignores outside touches and the back key, the dialog then
                        // cannot be dismissed.
                        if (updateInfo.getForced_update() == 1) {
                            ivClose.setVisibility(View.GONE);
                            lineView.setVisibility(View.GONE);
                        } else {
                            ivClose.setVisibility(View.VISIBLE);
                            lineView.setVisibility(View.VISIBLE);
                        }
                        tvVersionCode.setText("V" + updateInfo.getVersion_name());
                        tvContent.setText(updateInfo.getVersion_desc());
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Request code 100 is matched in onRequestPermissionsResult, which
                                // starts the download once storage access is granted.
                                if (ContextCompat.checkSelfPermission(CompanyMainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(CompanyMainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                                } else {
                                    downloadUpdateApk();
                                }
                            }
                        });
                    }
                }).show();
    }

    private void downloadUpdateApk() {
        // Downloads from the URL returned by checkUpdate, so updateInfo must already be set; this
        // holds whenever the update dialog has been shown.
        DownloadManager.getInstance(this)
                .setApkName("一机同城.apk")
                .setApkUrl(updateInfo.getVersion_url())
                .setSmallIcon(R.mipmap.icon_app)
                .download();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies events that arrived while another screen was in front: "paySuccess" selects the
        // order tab and "cancelPay" the pay tab, while anything else leaves the tab as it is.
        // Comparing against the literal first also tolerates a null message. The message is
        // cleared afterwards so it acts only once.
        if ("paySuccess".equals(pendingEventMessage)) {
            rgHomeBottomMenu.check(R.id.rb_order);
            switchFragment(orderFragment, TAB_ORDER);
        } else if ("cancelPay".equals(pendingEventMessage)) {
            rgHomeBottomMenu.check(R.id.rb_pay);
            switchFragment(payFragment, TAB_PAY);
        }
        pendingEventMessage = "";
    }

    @Subscribe
    public void onEvent(EventBusBean event) {
        // Only records the message; acting on it is deferred to onResume so the tab changes when
        // this screen is visible again.
        pendingEventMessage = event.getMsg();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Hiding everything first lets switchFragment only add or show the chosen tab, leaving one
        // fragment visible.
        hideAllFragments();
        switch (i) {
            case R.id.rb_home:
                switchFragment(homepageFragment, TAB_HOME);
                break;
            case R.id.rb_order:
                switchFragment(orderFragment, TAB_ORDER);
                break;
            case R.id.rb_pay:
                switchFragment(payFragment, TAB_PAY);
                break;
            case R.id.rb_find:
                switchFragment(findFragment, TAB_FIND);
                break;
            case R.id.rb_mine:
                switchFragment(mineFragment, TAB_MINE);
                break;
            default:
                break;
        }
    }

    private void hideAllFragments() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The null checks are needed because tab fragments are created lazily and may not exist
        // yet.
        if (homepageFragment != null) {
            ft.hide(homepageFragment);
        }
        if (orderFragment != null) {
            ft.hide(orderFragment);
        }
        if (payFragment != null) {
            ft.hide(payFragment);
        }
        if (findFragment != null) {
            ft.hide(findFragment);
        }
        if (mineFragment != null) {
            ft.hide(mineFragment);
        }
        ft.commit();
    }

    private void switchFragment(Fragment fragment, int fragmentIndex) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // A null fragment means the tab was never opened and was not recovered by tag. It is then
        // created, stored in its field and added with its tab number as tag, so initEvents can
        // find it after recreation. For example, index 3 creates a CompanyPayFragment tagged "3".
        if (fragment == null) {
            if (TAB_HOME == fragmentIndex) {
                fragment = homepageFragment = new CompanyHomepageFragment();
            } else if (TAB_ORDER == fragmentIndex) {
                fragment = orderFragment = new CompanyOrderFragment();
            } else if (TAB_PAY == fragmentIndex) {
                fragment = payFragment = new CompanyPayFragment();
            } else if (TAB_FIND == fragmentIndex) {
                fragment = findFragment = new CompanyFindFragment();
            } else if (TAB_MINE == fragmentIndex) {
                fragment = mineFragment = new CompanyMineFragment();
            }
            ft.add(R.id.frame_container, fragment, String.valueOf(fragmentIndex));
        } else {
            ft.show(fragment);
        }
        ft.commit();
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerMessageReceiver, which was called from initEvents.
        unregisterReceiver(messageNumReceiver);
        super.onDestroy();
        if (immersionBar2 != null) {
            immersionBar2.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            // Implements a two-press exit: a press more than 2000 ms after the stored time shows
            // the toast again, otherwise the app exits. For example, presses at 10000 and 11500
            // exit (gap 1500), while 10000 and 12500 only toast twice. A gap of exactly 2000
            // exits.
            if ((currentTime - lastBackPressTime) > 2000) {
                toastUtil.showToast(getString(R.string.text_back_quit));
                lastBackPressTime = currentTime;
            } else {
                BaseApplication.getInstance().exitApp();
            }
            // Returning true consumes the back key, so the default handling never finishes the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 调用umeng回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to every attached fragment so their own permission requests are answered. A
        // null list returns before the update check below runs.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) return;
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
        // Code 100 is the storage request from the update dialog. The download starts only if at
        // least one result came back and none was denied; an empty array, as for an interrupted
        // request, does nothing.
        if (100 == requestCode) {
            boolean result = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    result = true;
                }
            }
            if (grantResults.length > 0 && !result) {
                downloadUpdateApk();
            }
        }
    }

    @Override
    public void onMessageNumChanged() {
        // Runs when the receiver gets the real-name authentication success action. The stored user
        // info gets review status 1 and is saved again, then a "refresh" event is posted so
        // subscribers reload. The stored "userInfo" object must exist.
        UserInfoBean userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");
        userInfo.setReview_status(1);
        PrefsUtils.putObject("userInfo", userInfo);
        EventBus.getDefault().post(new EventBusBean("refresh"));
    }
}
