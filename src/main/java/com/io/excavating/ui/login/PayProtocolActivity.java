/*
 * Shows a payment agreement from a bundled HTML page, collects a signature and uploads a signed
 * image of the page. tv_sign opens SignNameActivity for a result, and the returned bitmap is
 * displayed and must exist before submit. Submit captures the web view and bottom bar on the UI
 * thread. A worker thread then merges them, saves the image to a file and uploads it through
 * OssUploader, with this activity as both callbacks. Success returns the upload result in the
 * "protocol" extra and finishes; failure hides the loading view and reports it.
 */
package com.io.excavating.ui.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.ui.order.activity.SignNameActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.OssUploader;
import com.io.excavating.utils.OssUploader.FailureCallback;
import com.io.excavating.utils.OssUploader.SuccessCallback;
import com.io.excavating.utils.SingleThreadExecutor;
import com.io.excavating.widgets.MyWebView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PayProtocolActivity extends BaseActivity implements SuccessCallback, FailureCallback {
    @BindView(R.id.wv_protocol)
    MyWebView wvProtocol;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private Bitmap protocolBitmap;
    /**
     * Null until a signature comes back; submit refuses to proceed while it is null.
     */
    private Bitmap signBitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_protocol;
    }

    @Override
    protected void initEvents() {
        wvProtocol.setOnScrollChangedCallback(new MyWebView.ScrollChangedCallback() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // The title bar turns white and shows its title once vertical scroll passes 150
                // pixels, so t = 151 switches it and t = 150 keeps it transparent.
                if (t > 150) {
                    rlTitle.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    rlTitle.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
                    tvTitle.setVisibility(View.GONE);
                }
            }
        });

        wvProtocol.loadUrl("file:///android_asset/payProtocol.html");
    }

    /**
     * Runs on the worker thread; the object key is upload/verify_pay/, the current date as
     * yyyy-MM-dd, then the saved file's name.
     */
    private void uploadProtocol(File file) {
        OssUploader ossUploader = new OssUploader(this);
        ossUploader.initClient();
        ossUploader.setSuccessCallback(this);
        ossUploader.setFailureCallback(this);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateNow = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        ossUploader.uploadFile(this, "upload/verify_pay/" + dateNow + "/" + file.getName(), file.getPath());
    }

    @OnClick({R.id.iv_back, R.id.tv_sign, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CommonUtils.finishActivityWithAnim(this);
                break;
            case R.id.tv_submit:
                if (signBitmap == null) {
                    toastUtil.showToast("请签名后重试");
                    return;
                }

                showLoading(this);

                // Both captures happen here before the hand-off, so only merging, file writing and
                // the upload run off the UI thread.
                protocolBitmap = CommonUtils.captureWebView(wvProtocol);
                final Bitmap bottomBitmap = CommonUtils.captureLinearLayout(llBottom);

                SingleThreadExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The protocol image goes on top with the bottom bar below it, and the
                        // current time in milliseconds is the name given to saveBitmapToSdcard.
                        String protocolPath = CommonUtils.saveBitmapToSdcard("" + System.currentTimeMillis(), CommonUtils.mergeBitmapsVertically(protocolBitmap, bottomBitmap, true));

                        File file = new File(protocolPath);
                        uploadProtocol(file);
                    }
                });
                break;
            case R.id.tv_sign:
                CommonUtils.startActivityForResultWithAnim(this, SignNameActivity.class, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one with another request code, leaves any earlier signature in
        // place.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            tvSign.setVisibility(View.GONE);
            ivName.setVisibility(View.VISIBLE);
            signBitmap = data.getExtras().getParcelable("signName");
            Glide.with(this).load(signBitmap).into(ivName);
        }
    }

    /**
     * Switches to the UI thread before touching the loading view or finishing. Only a non-empty
     * result sets RESULT_OK with its first 31 characters removed and closes the screen.
     */
    @Override
    public void onUploadSuccess(final String result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(result)) {
                    Intent intent = new Intent();
                    intent.putExtra("protocol", result.substring(31, result.length()));
                    setResult(RESULT_OK, intent);
                    hideLoading();
                    CommonUtils.finishActivityWithAnim(PayProtocolActivity.this);
                }
            }
        });
    }

    /**
     * The screen stays open with its signature kept, so the user can submit again.
     */
    @Override
    public void onUploadFailure() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                toastUtil.showToast("提交失败");
            }
        });
    }
}
