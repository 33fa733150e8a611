/*
 * Hosts the vehicle owner's main screen, where a bottom RadioGroup picks one of four tab fragments
 * that are created lazily, kept under the tags "1" to "4" and toggled with hide/show instead of
 * being replaced. On start it connects the chat helper with the token from the stored userInfo,
 * registers a broadcast receiver, and asks the server for an update. The receiver's callback marks
 * the stored user as reviewed and posts a refresh event. A newer version code opens a dialog whose
 * download first needs the storage permission under request code 100, and
 * onRequestPermissionsResult starts the same download once it is granted. Back must be pressed
 * twice within two seconds to exit.
 */
package com.io.excavating.ui.vehicleowner.activity;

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
import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.base.BaseApplication;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UpdateInfoBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.receiver.MessageNumChangeReceiver;
import com.io.excavating.ui.vehicleowner.fragment.VOMineFragment;
import com.io.excavating.ui.vehicleowner.fragment.VOOrderFragment;
import com.io.excavating.ui.vehicleowner.fragment.VORecruitFragment;
import com.io.excavating.ui.vehicleowner.fragment.VOVehicleFragment;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.RongIMHelper;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * The activity is both the tab listener and the receiver's listener, so both callbacks below run
 * on this instance.
 */
public class VehicleOwnerMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, MessageNumChangeReceiver.MessageNumChangeListener {

    @BindView(R.id.rg_home_bottom_menu)
    RadioGroup rgHomeBottomMenu;

    // 订单
    public static final int TAB_ORDER = 1;
    // 车辆
    public static final int TAB_VEHICLE = 2;
    // 招募
    public static final int TAB_RECRUIT = 3;
    // 我
    public static final int TAB_MINE = 4;

    /**
     * One instance per tab. Each stays null until the tab is first shown or is restored from the
     * fragment manager in initEvents, and is then reused so the tab keeps its state.
     */
    private VOOrderFragment orderFragment;
    private VOVehicleFragment vehicleFragment;
    private VORecruitFragment recruitFragment;
    private VOMineFragment mineFragment;

    private MessageNumChangeReceiver messageNumReceiver;
    /**
     * Set by the update check and read later by the dialog and by downloadApk, so both rely on a
     * successful response having arrived first.
     */
    private UpdateInfoBean updateInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_owner_main;
    }

    @Override
    protected void initEvents() {
        // After the activity is recreated, the fragment manager still holds the tab fragments
        // under their tags, so they are looked up first; adding new ones would put duplicates into
        // the container.
        FragmentManager fm = getSupportFragmentManager();
        orderFragment = (VOOrderFragment) fm.findFragmentByTag(String.valueOf(TAB_ORDER));
        vehicleFragment = (VOVehicleFragment) fm.findFragmentByTag(String.valueOf(TAB_VEHICLE));
        recruitFragment = (VORecruitFragment) fm.findFragmentByTag(String.valueOf(TAB_RECRUIT));
        mineFragment = (VOMineFragment) fm.findFragmentByTag(String.valueOf(TAB_MINE));
        // The listener is set before check(), so if check() changes the selection it already
        // creates the order tab through onCheckedChanged. The call below then shows that tab, or
        // adds it if check() fired nothing.
        rgHomeBottomMenu.setOnCheckedChangeListener(this);
        rgHomeBottomMenu.check(R.id.rb_order);
        switchFragment(orderFragment, TAB_ORDER);
        // Reads the car-owner chat token from the userInfo object saved in preferences.
        RongIMHelper.connect(((UserInfoBean) PrefsUtils.getObject("userInfo")).getRongcloud_carowner_token());
        registerMessageReceiver();
        checkUpdateVersion();
    }

    /**
     * Always returns false.
     */
    public boolean isUnreadHidden() {
        return false;
    }

    /**
     * 注册广播，实名认证成功时更新审核状态
     */
    private void registerMessageReceiver() {
        // The receiver is kept in a field so onDestroy can unregister it. Registering with
        // MessageNumChangeReceiver.PERMISSION means only senders holding that permission can
        // deliver the broadcast.
        messageNumReceiver = new MessageNumChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("realNameAuthenticationSucceeded");
        registerReceiver(messageNumReceiver, intentFilter, MessageNumChangeReceiver.PERMISSION, null);
        messageNumReceiver.setListener(this);
    }

    private void checkUpdateVersion() {
        // 检测升级
        HttpHelper.post("https://api.service.example/general/System/checkUpdateVersion", this, null, new DialogCallback<ResponseBean<UpdateInfoBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<UpdateInfoBean>> response) {
                // Compares the server's version_code with the installed one. For example, server
                // 12 against installed 11 opens the dialog, while 11 or lower does nothing.
                updateInfo = response.body().data;
                if (updateInfo.getVersion_code() > CommonUtils.getVersionCode(VehicleOwnerMainActivity.this))
                    showUpdateDialog();
            }
        });
    }

    /**
     * 版本升级
     */
    private void showUpdateDialog() {
        // Neither outside taps nor back close the dialog, only iv_close does. That view is hidden
        // for forced updates, so a forced update has no way to dismiss the dialog.
        AnyLayer.with(this)
                .contentView(R.layout.layout_update_dialog)
                .backgroundColorRes(R.color.colorDialogBg)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .onClickToDismiss(R.id.iv_close)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        TextView tvVersionCode = anyLayer.getView(R.id.tv_version_code);
                        TextView tvContent = anyLayer.getView(R.id.tv_content);
                        TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                        ImageView ivClose = anyLayer.getView(R.id.iv_close);
                        View vLine = anyLayer.getView(R.id.v_line);
                        // A forced_update of 1 marks a forced update; any other value shows the
                        // close button and its divider.
                        if (updateInfo.getForced_update() == 1) {
                            ivClose.setVisibility(View.GONE);
                            vLine.setVisibility(View.GONE);
                        } else {
                            ivClose.setVisibility(View.VISIBLE);
                            vLine.setVisibility(View.VISIBLE);
                        }
                        // Shows the version name with a V prefix, so 2.1.0 becomes V2.1.0.
                        tvVersionCode.setText("V" + updateInfo.getVersion_name());
                        tvContent.setText(updateInfo.getVersion_desc());
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Without write permission the download waits. The request uses
                                // code 100, which onRequestPermissionsResult matches to call
                                // downloadApk once it is granted.
                                if (ContextCompat.checkSelfPermission(VehicleOwnerMainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                                    ActivityCompat.requestPermissions(VehicleOwnerMainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                                else
                                    downloadApk();
                            }
                        });
                    }
                })
                .show();
    }

    private void downloadApk() {
        // Passes the file name, the URL from updateInfo and the notification icon to the update
        // library, which performs the download.
        DownloadManager.getInstance(this)
                .setApkName("一机同城.apk")
                .setApkUrl(updateInfo.getVersion_url())
                .setSmallIcon(R.mipmap.icon_app)
                .download();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Every tab is hidden first so that only the chosen one is visible afterwards; an id that
        // matches none of the four buttons leaves all tabs hidden.
        hideAllFragments();
        switch (i) {
            case R.id.rb_order:
                switchFragment(orderFragment, TAB_ORDER);
                break;

            case R.id.rb_vehicle:
                switchFragment(vehicleFragment, TAB_VEHICLE);
                break;

            case R.id.rb_recruit:
                switchFragment(recruitFragment, TAB_RECRUIT);
                break;

            case R.id.rb_mine:
                switchFragment(mineFragment, TAB_MINE);
                break;
        }
    }

    /**
     * Null fields are skipped because a tab that was never opened has nothing in the container to
     * hide.
     */
    private void hideAllFragments() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (orderFragment != null) {
            fragmentTransaction.hide(orderFragment);
        }
        if (vehicleFragment != null) {
            fragmentTransaction.hide(vehicleFragment);
        }
        if (recruitFragment != null) {
            fragmentTransaction.hide(recruitFragment);
        }
        if (mineFragment != null) {
            fragmentTransaction.hide(mineFragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * A null fragment means the tab was never added. A new instance is stored in the matching
     * field and added with the tab number as its tag; for example, TAB_RECRUIT gives tag "3",
     * which is the tag initEvents looks up after recreation. Otherwise the existing instance is
     * only shown.
     */
    private void switchFragment(Fragment fragment, int menuIndex) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            if (TAB_ORDER == menuIndex) {
                orderFragment = new VOOrderFragment();
                fragment = orderFragment;
            } else if (TAB_VEHICLE == menuIndex) {
                vehicleFragment = new VOVehicleFragment();
                fragment = vehicleFragment;
            } else if (TAB_RECRUIT == menuIndex) {
                recruitFragment = new VORecruitFragment();
                fragment = recruitFragment;
            } else if (TAB_MINE == menuIndex) {
                mineFragment = new VOMineFragment();
                fragment = mineFragment;
            }
            fragmentTransaction.add(R.id.frame_container, fragment, String.valueOf(menuIndex));
        } else {
            fragmentTransaction.show(fragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * Time of the last back press that only showed the toast; 0 before the first press.
     */
    private long lastBackPressTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            long currentTime = System.currentTimeMillis();
            // Example: a first press at 10000 ms against 0 shows the toast and stores 10000. A
            // press at 11500 is 1500 ms later and exits the app, while one at 12500 is 2500 ms
            // later and shows the toast again.
            if ((currentTime - lastBackPressTime) > (2 * 1000)) {
                toastUtil.show(getString(R.string.text_back_quit));
                lastBackPressTime = currentTime;
            } else {
                BaseApplication.getInstance().exitApp();
            }
            // Back is consumed in both branches, so the default handling never finishes the
            // activity on its own.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI so that flows it started through this
        // activity can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to every fragment the manager holds, skipping null entries, before
        // handling this activity's own request.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) return;
        for (Fragment fragment : fragments)
            if (fragment != null)
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 is the storage request from the update dialog. The download starts only if at
        // least one result came back and none is denied, so an empty array does nothing.
        if (100 == requestCode) {
            boolean permission = false;
            for (int i = 0; i < grantResults.length; i++)
                if (grantResults[i] == PackageManager.PERMISSION_DENIED)
                    permission = true;
            if (grantResults.length > 0 && !permission)
                downloadApk();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initEvents so it does not outlive the activity.
        unregisterReceiver(messageNumReceiver);
    }

    @Override
    public void onMessageNumChanged() {
        // Sets review_status to 1 on the stored user and writes it back. It then posts a "refresh"
        // event through EventBus so subscribers reload.
        UserInfoBean userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");
        userInfo.setReview_status(1);
        PrefsUtils.putObject("userInfo", userInfo);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusBean("refresh"));
    }
}
