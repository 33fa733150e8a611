/*
 * Runs the personal user's main screen: a bottom RadioGroup switches among five tab fragments that
 * share one container and are created on first use. Each fragment is tagged with its tab number,
 * so a lost field can be found again through the FragmentManager. On start it styles the status
 * bar, connects RongIM with the stored user token, registers a broadcast receiver and asks the
 * server for a newer app version. A newer version opens a dialog whose confirm button downloads
 * the APK once storage permission is granted through request code 100. EventBus messages are
 * stored and applied as a tab switch on the next onResume.
 */
package com.io.excavating.ui.personal.activity;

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
import com.io.excavating.ui.personal.fragment.PersonalFindFragment;
import com.io.excavating.ui.personal.fragment.PersonalHomepageFragment;
import com.io.excavating.ui.personal.fragment.PersonalMineFragment;
import com.io.excavating.ui.personal.fragment.PersonalOrderFragment;
import com.io.excavating.ui.personal.fragment.PersonalPayFragment;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.RongIMHelper;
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
 * Acts as the tab click listener and as the receiver's callback, so both reach this activity
 * directly.
 */
public class PersonalMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, MessageNumChangeReceiver.MessageNumChangeListener {
    /**
     * The tab numbers are the values showFragment switches on, and their String.valueOf form is
     * the fragment tag, so each value must stay distinct.
     */
    public static final int TAB_HOME = 1;
    public static final int TAB_ORDER = 2;
    public static final int TAB_PAY = 3;
    public static final int TAB_FIND = 4;
    public static final int TAB_MINE = 5;
    @BindView(R.id.rg_home_bottom_menu)
    RadioGroup rgHomeBottomMenu;
    private PersonalHomepageFragment homepageFragment;
    private PersonalOrderFragment orderFragment;
    private PersonalPayFragment payFragment;
    private PersonalFindFragment findFragment;
    private PersonalMineFragment mineFragment;
    /**
     * Time of the last back press in epoch milliseconds; it stays 0 until the first press, so the
     * first press always shows the hint.
     */
    private long lastBackPressTime;
    private ImmersionBar immersionBar;
    private MessageNumChangeReceiver messageReceiver;
    /**
     * Filled only by a successful update check; the dialog and the download both read it, and
     * neither runs before the check succeeds.
     */
    private UpdateInfoBean updateInfo;
    /**
     * Holds the last EventBus message until onResume acts on it; the empty string means no pending
     * tab switch.
     */
    private String eventMsg = "";

    @Override
    protected void initEvents() {
        // Kept in a field so onDestroy can release it.
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .init();
        rgHomeBottomMenu.setOnCheckedChangeListener(this);
        // check() fires onCheckedChanged, which hides all fragments and shows the home tab; the
        // next call then shows the same, already created fragment.
        rgHomeBottomMenu.check(R.id.rb_home);
        showFragment(homepageFragment, TAB_HOME);
        // The stored "userInfo" object is cast to UserInfoBean, and its personal RongCloud token
        // opens the IM connection.
        RongIMHelper.connect(((UserInfoBean) PrefsUtils.getObject("userInfo")).getRongcloud_person_token());
        registerMessageReceiver();
        checkUpdateVersion();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Listens only for the "realNameAuthenticationSucceeded" action, and only from senders that
     * hold MessageNumChangeReceiver.PERMISSION; onDestroy unregisters it.
     */
    private void registerMessageReceiver() {
        messageReceiver = new MessageNumChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("realNameAuthenticationSucceeded");
        registerReceiver(messageReceiver, intentFilter, MessageNumChangeReceiver.PERMISSION, null);
        // Callbacks from the receiver go to onMessageNumChanged.
        messageReceiver.setListener(this);
    }

    /**
     * Posts with no parameters and shows a dialog while the request runs; the result decides
     * whether the update dialog appears.
     */
    private void checkUpdateVersion() {
        HttpHelper.post("https://api.backend.example/general/System/checkUpdateVersion", this, null, new DialogCallback<ResponseBean<UpdateInfoBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<UpdateInfoBean>> response) {
                updateInfo = response.body().data;
                // Compares integer version codes. For example, server 12 against installed 11
                // opens the dialog, while 11 against 11 does nothing.
                if (updateInfo.getVersion_code() > CommonUtils.getVersionCode(PersonalMainActivity.this)) {
                    showUpdateDialog();
                }
            }
        });
    }

    /**
     * The dialog cannot be dismissed by touching outside or by the back key, so the close icon is
     * the only way out without confirming.
     */
    private void showUpdateDialog() {
        AnyLayer.with(this).contentView(R.layout.layout_update_dialog).backgroundColorRes(R.color.colorDialogBg).cancelableOnTouchOutside(false).cancelableOnClickKeyBack(false).onClickToDismiss(R.id.iv_close).bindData(new LayerManager.IDataBinder() {
            @Override
            public void bind(AnyLayer anyLayer) {
                TextView tvVersionCode = anyLayer.getView(R.id.tv_version_code);
                TextView tvContent = anyLayer.getView(R.id.tv_content);
                TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                ImageView ivClose = anyLayer.getView(R.id.iv_close);
                View vLine = anyLayer.getView(R.id.v_line);
                // With forced_update equal to 1, the close icon and its divider are hidden, which
                // leaves confirm as the only action.
                if (updateInfo.getForced_update() == 1) {
                    ivClose.setVisibility(View.GONE);
                    vLine.setVisibility(View.GONE);
                } else {
                    ivClose.setVisibility(View.VISIBLE);
                    vLine.setVisibility(View.VISIBLE);
                }
                tvVersionCode.setText("V" + updateInfo.getVersion_name());
                tvContent.setText(updateInfo.getVersion_desc());
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Downloading needs external storage write access; without it, the request
                        // goes out with code 100 and onRequestPermissionsResult starts the
                        // download once access is granted.
                        if (ContextCompat.checkSelfPermission(PersonalMainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            //如果没有授予该权限，就去提示用户请求
                            ActivityCompat.requestPermissions(PersonalMainActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                        } else {
                            downloadApk();
                        }
                    }
                });
            }
        }).show();
    }

    /**
     * Downloads from the server's version_url under a fixed file name and shows the app icon in
     * the download notification.
     */
    private void downloadApk() {
        DownloadManager.getInstance(this)
                // 生成的新的APK存储的名字
                .setApkName("新版本.apk")
                .setApkUrl(updateInfo.getVersion_url())
                .setSmallIcon(R.mipmap.icon_app)
                .download();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking the radio button fires onCheckedChanged, which hides the other tabs;
        // "paySuccess" leads to the order tab and "cancelPay" to the pay tab.
        if ("paySuccess".equals(eventMsg)) {
            rgHomeBottomMenu.check(R.id.rb_order);
            showFragment(orderFragment, TAB_ORDER);
        } else if ("cancelPay".equals(eventMsg)) {
            rgHomeBottomMenu.check(R.id.rb_pay);
            showFragment(payFragment, TAB_PAY);
        }
        // Cleared so the same event does not switch tabs again on a later resume.
        eventMsg = "";
    }

    /**
     * Only records the message; the tab switch waits for onResume, when the activity is in the
     * foreground.
     */
    @Subscribe
    public void onEvent(EventBusBean event) {
        eventMsg = event.getMsg();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Every fragment is hidden before the chosen one is shown, so only one tab is ever visible
        // in the container.
        hideAllFragments();
        switch (id) {
            case R.id.rb_home:
                showFragment(homepageFragment, TAB_HOME);
                break;
            case R.id.rb_order:
                showFragment(orderFragment, TAB_ORDER);
                break;
            case R.id.rb_pay:
                showFragment(payFragment, TAB_PAY);
                break;
            case R.id.rb_find:
                showFragment(findFragment, TAB_FIND);
                break;
            case R.id.rb_mine:
                showFragment(mineFragment, TAB_MINE);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_main;
    }

    /**
     * Builds a single transaction that hides each fragment held in a field.
     */
    private void hideAllFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (homepageFragment != null) {
            transaction.hide(homepageFragment);
        }
        if (orderFragment != null) {
            transaction.hide(orderFragment);
        }
        if (payFragment != null) {
            transaction.hide(payFragment);
        }
        if (findFragment != null) {
            transaction.hide(findFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        // Also hides any fragment in frame_container that the manager holds but the fields do not,
        // such as fragments restored after the activity is recreated.
        List<Fragment> added = getSupportFragmentManager().getFragments();
        if (added != null) {
            for (Fragment f : added) {
                if (f != null && f.getId() == R.id.frame_container) {
                    transaction.hide(f);
                }
            }
        }
        transaction.commit();
    }

    /**
     * Takes the tab's field, which may be null; when it is, it looks the fragment up by tag, and
     * it creates the fragment only if none exists.
     */
    private void showFragment(Fragment fragment, int type) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            // Recovers a fragment the manager already holds under this tab's tag, so no second
            // instance is added.
            fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(type));
        }
        // A type that matches no TAB_ constant leaves fragment null here.
        if (fragment == null) {
            if (TAB_HOME == type) {
                homepageFragment = new PersonalHomepageFragment();
                fragment = homepageFragment;
            } else if (TAB_ORDER == type) {
                orderFragment = new PersonalOrderFragment();
                fragment = orderFragment;
            } else if (TAB_PAY == type) {
                payFragment = new PersonalPayFragment();
                fragment = payFragment;
            } else if (TAB_FIND == type) {
                findFragment = new PersonalFindFragment();
                fragment = findFragment;
            } else if (TAB_MINE == type) {
                mineFragment = new PersonalMineFragment();
                fragment = mineFragment;
            }
            // The tag String.valueOf(type), for example "3" for the pay tab, is what the
            // findFragmentByTag lookup above relies on.
            transaction.add(R.id.frame_container, fragment, String.valueOf(type));
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerMessageReceiver in initEvents.
        unregisterReceiver(messageReceiver);
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key exits only when it is pressed twice within 2000 ms; returning true keeps
        // the default back handling from closing just this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentBackPressTime = System.currentTimeMillis();
            // For example, a press at 10000 with the last press at 0 gives 10000 > 2000, so the
            // hint appears and 10000 is stored; a press at 11500 then gives 1500 and exits the
            // app.
            if (currentBackPressTime - lastBackPressTime > 2000) {
                toastUtil.show(getString(R.string.text_back_quit));
                lastBackPressTime = currentBackPressTime;
            } else {
                BaseApplication.getInstance().exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the UMeng share SDK so share and login flows started here receive
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The activity gets permission results for requests its fragments start, so each attached
        // fragment is passed the same result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        if (fragments == null) return;
        for (Fragment fragment : fragments) {
            if (fragment != null) {//这里就会执行到我们的fragment中
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }

        //下载更新所需的存储权限的请求结果
        if (100 == requestCode) {
            // Set if any requested permission was denied.
            boolean hasPermissionDismiss = false;//有权限没有通过
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                }
            }
            //权限全部被允许时开始下载
            if (grantResults.length > 0 && !hasPermissionDismiss) {
                // Reached only for the request code 100 sent from the update dialog, with at least
                // one result and no denial; an empty result array, as when the request is
                // interrupted, starts nothing.
                downloadApk();
            }
        }
    }

    @Override
    public void onMessageNumChanged() {
        // Sets review_status to 1 in the stored user object, writes it back, then posts "refresh"
        // on EventBus for the screens that subscribe.
        UserInfoBean userInfoBean = (UserInfoBean) PrefsUtils.getObject("userInfo");
        userInfoBean.setReview_status(1);
        PrefsUtils.putObject("userInfo", userInfoBean);
        EventBus.getDefault().post(new EventBusBean("refresh"));
    }
}
