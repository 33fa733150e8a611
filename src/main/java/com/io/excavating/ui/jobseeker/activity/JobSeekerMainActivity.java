/*
 * Hosts the job seeker's three bottom tabs. Each tab fragment is created on first use and
 * afterwards only hidden and shown, with its tab number as tag so fragments restored by the
 * FragmentManager are reused. At start it connects messaging with the stored user's token,
 * registers a permission-guarded broadcast receiver and asks the server for the latest version. A
 * newer version opens an update dialog whose confirm button requests storage permission with
 * request code 100 before downloading. A matching broadcast sets review_status to 1 in the stored
 * user info and posts a refresh event, and two back presses within two seconds exit the app.
 */
package com.io.excavating.ui.jobseeker.activity;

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
import com.io.excavating.ui.jobseeker.fragment.JSJobSeekerFragment;
import com.io.excavating.ui.jobseeker.fragment.JSMessageFragment;
import com.io.excavating.ui.jobseeker.fragment.JSMineFragment;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.RongIMHelper;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 求职者主界面
 */

public class JobSeekerMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, MessageNumChangeReceiver.MessageNumChangeListener {

    /**
     * Tab numbers also serve as fragment tags through String.valueOf, which ties showFragment's
     * add to the lookups in initEvents.
     */
    public static final int TAB_JOB_SEEKER = 1;
    public static final int TAB_MESSAGE = 2;
    public static final int TAB_MINE = 3;
    @BindView(R.id.rg_home_bottom_menu)
    RadioGroup rgHomeBottomMenu;
    //上次退出时间
    private long lastBackPressTime;
    //求职大厅
    private JSJobSeekerFragment jobSeekerFragment;
    //消息
    private JSMessageFragment messageFragment;
    //我的
    private JSMineFragment mineFragment;
    //更新信息
    private UpdateInfoBean updateInfo;

    private MessageNumChangeReceiver messageReceiver;

    @Override
    protected void initEvents() {
        FragmentManager fm = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager restores fragments that were added,
        // so finding them by tag avoids adding a second copy.
        jobSeekerFragment = (JSJobSeekerFragment) fm.findFragmentByTag(String.valueOf(TAB_JOB_SEEKER));
        messageFragment = (JSMessageFragment) fm.findFragmentByTag(String.valueOf(TAB_MESSAGE));
        mineFragment = (JSMineFragment) fm.findFragmentByTag(String.valueOf(TAB_MINE));
        rgHomeBottomMenu.setOnCheckedChangeListener(this);
        // The listener is set first, so this check normally triggers onCheckedChanged and shows
        // the first tab. If the button is already checked, RadioGroup fires no callback, and the
        // next line still shows the tab; otherwise that line only shows the existing fragment
        // again.
        rgHomeBottomMenu.check(R.id.rb_job_seeker);
        showFragment(jobSeekerFragment, TAB_JOB_SEEKER);
        final UserInfoBean userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");
        RongIMHelper.connect(userInfo.getRongcloud_jobhunter_token());
        registerMessageReceiver();
        checkUpdateVersion();
    }

    private void registerMessageReceiver() {
        //消息变更接受者
        messageReceiver = new MessageNumChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("realNameAuthenticationSucceeded");
        // Only senders holding MessageNumChangeReceiver.PERMISSION can deliver this action. The
        // receiver is unregistered in onDestroy.
        registerReceiver(messageReceiver, filter, MessageNumChangeReceiver.PERMISSION, null);
        messageReceiver.setListener(this);
    }

    private void checkUpdateVersion() {
        //检查版本
        HttpHelper.post("https://api.app.example/general/System/checkUpdateVersion", this, null, new DialogCallback<ResponseBean<UpdateInfoBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<UpdateInfoBean>> response) {
                updateInfo = response.body().data;
                //需要更新
                if (updateInfo.getVersion_code() > CommonUtils.getVersionCode(JobSeekerMainActivity.this)) {
                    showUpdateDialog();
                }
            }
        });
    }

    private void showUpdateDialog() {
        // Neither an outside touch nor the back key dismisses the dialog; only the close icon
        // does, and only when it is shown.
        AnyLayer.with(this).contentView(R.layout.layout_update_dialog).backgroundColorRes(R.color.colorDialogBg).cancelableOnTouchOutside(false).cancelableOnClickKeyBack(false).onClickToDismiss(R.id.iv_close).bindData(new LayerManager.IDataBinder() {
            @Override
            public void bind(AnyLayer anyLayer) {
                TextView tvVersionCode = anyLayer.getView(R.id.tv_version_code);
                TextView tvContent = anyLayer.getView(R.id.tv_content);
                TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                ImageView ivClose = anyLayer.getView(R.id.iv_close);
                View vLine = anyLayer.getView(R.id.v_line);
                // A forced update hides the close icon and its divider, leaving confirm as the
                // only way out.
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
                    public void onClick(View view) {
                        //权限检查
                        if (ContextCompat.checkSelfPermission(JobSeekerMainActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(JobSeekerMainActivity.this,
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
     * 开始下载
     */
    private void downloadApk() {
        // Downloads the APK from the URL in the last update response, so it depends on
        // checkUpdateVersion having succeeded.
        DownloadManager.getInstance(JobSeekerMainActivity.this).setApkName("一机同城.apk").setApkUrl(updateInfo.getVersion_url()).setSmallIcon(R.mipmap.icon_app).download();
    }

    /**
     * 首页切换
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every existing fragment is hidden in one transaction; the chosen one is then shown or
        // created in a second transaction.
        hideAllFragments();
        switch (checkedId) {
            case R.id.rb_job_seeker:
                showFragment(jobSeekerFragment, TAB_JOB_SEEKER);
                break;
            case R.id.rb_message:
                showFragment(messageFragment, TAB_MESSAGE);
                break;
            case R.id.rb_mine:
                showFragment(mineFragment, TAB_MINE);
                break;
        }
    }

    /**
     * 隐藏所有Fragment
     */
    private void hideAllFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (null != jobSeekerFragment) {
            transaction.hide(jobSeekerFragment);
        }
        if (null != messageFragment) {
            transaction.hide(messageFragment);
        }
        if (null != mineFragment) {
            transaction.hide(mineFragment);
        }
        transaction.commit();
    }

    /**
     * 显示当前选中的Fragment
     *
     * @param fragment
     * @param tab
     */
    private void showFragment(Fragment fragment, int tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A missing fragment is created, stored in its field for later show calls, and added with
        // its tab number as tag.
        if (null == fragment) {
            if (TAB_JOB_SEEKER == tab) {
                fragment = jobSeekerFragment = new JSJobSeekerFragment();
            } else if (TAB_MESSAGE == tab) {
                fragment = messageFragment = new JSMessageFragment();
            } else if (TAB_MINE == tab) {
                fragment = mineFragment = new JSMineFragment();
            }
            transaction.add(R.id.frame_container, fragment, String.valueOf(tab));
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long thisBackPressTime = System.currentTimeMillis();

            // Presses more than 2000 ms apart only show the hint. With lastBackPressTime at 0, a
            // press at 10000 shows the hint and records 10000; a press at 11500 comes 1500 ms
            // later and exits.
            if (thisBackPressTime - lastBackPressTime > 2000) {
                toastUtil.show(getString(R.string.text_back_quit));
                lastBackPressTime = thisBackPressTime;
            } else {
                BaseApplication.getInstance().exitApp();
            }

            // Consuming the key stops the default back handling from finishing this activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_seeker_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(messageReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so its pending callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //处理Fragment权限申请回调
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null)
            return;
        // Every non-null fragment receives the raw result, whichever one made the request.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
        if (100 == requestCode) {
            // Counts as granted only with at least one result and no denial. An empty result array
            // counts as refused.
            boolean granted = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    granted = false;
                }
            }
            if (granted) {
                downloadApk();
            }
        }
    }

    @Override
    public void onMessageNumChanged() {
        // Sets review_status to 1 in the stored user info, saves it back and posts a "refresh"
        // event on the default EventBus.
        final UserInfoBean userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");
        userInfo.setReview_status(1);
        PrefsUtils.putObject("userInfo", userInfo);
        EventBus.getDefault().post(new EventBusBean("refresh"));
    }

    public boolean isAuthPending() {
        // Returns a constant false; no state is consulted.
        return false;
    }
}
