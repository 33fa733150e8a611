/*
 * Shows the installed app version. When the user taps the update row, it asks the server for the
 * latest release and compares that release's version code with the installed one. It then either
 * toasts that the app is current or opens an update dialog. Confirming in the dialog downloads the
 * new APK through the appupdate DownloadManager, first requesting storage write permission if it
 * is missing. The permission answer comes back through onRequestPermissionsResult under request
 * code 100, which resumes the download. updateInfo is the shared state: the server response sets
 * it, and the dialog and download read it later, so both depend on a successful checkVersion.
 */
package com.io.excavating.ui.mine.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.manager.DownloadManager;
import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UpdateInfoBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class VersionExplainActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    /**
     * Latest release info from the last successful check; null until the checkVersion callback has
     * run.
     */
    private UpdateInfoBean updateInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version_explain;
    }

    @Override
    protected void initEvents() {
        initTitle();

        // Prefixes the installed version name with V, so a name of 1.2.0 shows as V1.2.0.
        tvVersionCode.setText("V" + CommonUtils.getVersionName(this));
    }

    private void initTitle() {
        ctbTitle.setTitleText("版本说明");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(VersionExplainActivity.this);
            }
        });
    }

    @OnClick(R.id.ll_version_update)
    public void onViewClicked() {
        checkVersion();
    }

    /**
     * 检查版本的方法
     */
    private void checkVersion() {
        // Posts with no parameters; onSuccess receives the parsed ResponseBean and reads its data.
        HttpHelper.post("https://api.excavating.example/general/System/checkUpdateVersion", this, null,
                new DialogCallback<ResponseBean<UpdateInfoBean>>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<UpdateInfoBean>> response) {
                updateInfo = response.body().data;
                // Only a strictly higher server version code opens the dialog. Server 12 against
                // installed 11 shows it, while 11 against 11 shows the already-latest toast.
                if (updateInfo.getVersion_code() > CommonUtils.getVersionCode(VersionExplainActivity.this)) {
                    showUpdateDialog();
                } else {
                    toastUtil.showMessage("已是最新版本");
                }
            }
        });
    }

    private void showUpdateDialog() {
        AnyLayer.with(this)
                // 加载内容布局
                .contentView(R.layout.layout_update_dialog)
                // 设置背景颜色
                .backgroundColorRes(R.color.colorDialogBg)
                // 设置点击事件（传入控件id即可）
                .onClickToDismiss(R.id.iv_close)
                // 设置额外的View事件
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer layer) {
                        // 使用 layer.getView(int viewId) 可直接取得指定控件
                        TextView tvVersionCode = layer.getView(R.id.tv_version_code);
                        TextView tvContent = layer.getView(R.id.tv_content);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);
                        tvVersionCode.setText("V" + updateInfo.getVersion_name());
                        tvContent.setText(updateInfo.getVersion_desc());
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is dismissed before the permission check, so it is
                                // gone whichever branch follows.
                                layer.dismiss();
                                if (ContextCompat.checkSelfPermission(VersionExplainActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    // Request code 100 must match the check in
                                    // onRequestPermissionsResult, which starts the download once
                                    // permission is granted. The return keeps the download from
                                    // starting before that answer arrives.
                                    ActivityCompat.requestPermissions(VersionExplainActivity.this,
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            100);
                                    return;
                                }
                                downloadApk();
                            }
                        });
                    }
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (100 == requestCode) {
            boolean isDeny = false;
            // Scans every result, so a single denied entry is enough to block the download.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    isDeny = true;
                }
            }
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // also skips the download.
            if (grantResults.length > 0 && !isDeny) {
                downloadApk();
            }
        }
    }

    /**
     * Reads the URL from updateInfo, so it must run only after a successful check has set that
     * field.
     */
    private void downloadApk() {
        DownloadManager.getInstance(this)
                .setApkName("挖掘助手.apk")
                .setApkUrl(updateInfo.getVersion_url())
                .setSmallIcon(R.mipmap.icon_app)
                .download();
    }
}
