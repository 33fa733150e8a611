/*
 * Shows a registration protocol page for the stored identity, collects a handwritten signature,
 * and hands the caller an uploaded image of the signed protocol. The signature comes back from
 * SignNameActivity under request code 100 and is kept in signBitmap, and submit refuses to go on
 * without it. On submit the page and the bottom signature area are captured on the UI thread, then
 * merged and saved on a single background thread. The result is uploaded through OssUploader,
 * whose callbacks this activity receives. Success finishes with RESULT_OK and a "protocol" extra;
 * failure hides the loading state and stays open.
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
import com.io.excavating.utils.DensityUtils;
import com.io.excavating.utils.OssUploader;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.SingleThreadExecutor;
import com.io.excavating.widgets.MyWebView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserRegisterProtocolActivity extends BaseActivity implements OssUploader.FailureCallback,
        OssUploader.SuccessCallback {

    @BindView(R.id.wv_protocol)
    MyWebView wvProtocol;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Signature from the signing screen; it stays null until a successful result arrives, and that
     * null check gates submit.
     */
    private Bitmap signBitmap;
    /**
     * Capture of the protocol page, taken on the UI thread and read by the background merge task.
     */
    private Bitmap protocolBitmap;

    @Override
    protected void initEvents() {
        wvProtocol.setOnScrollChangedCallback(new MyWebView.ScrollChangedCallback() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Fade the title in as the protocol page scrolls
                float ratio = CommonUtils.getProgressRatio(DensityUtils.px2dp(t), 0f, 100f);
                tvTitle.setAlpha(ratio);
            }
        });
        // Identities 0, 2 and 3 each load a bundled asset page; identity 1 or any other value
        // loads nothing.
        switch (PrefsUtils.getInt2("userIdentity", 0)){
            case 0:
                wvProtocol.loadUrl("file:///android_asset/personal_register_protocol.html");
                break;
            case 2:
                wvProtocol.loadUrl("file:///android_asset/vehicle_owner_register_protocol.html");
                break;
            case 3:
                wvProtocol.loadUrl("file:///android_asset/job_seeker_register_protocol.html");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_register_protocol;
    }

    @OnClick({R.id.tv_sign, R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign:
                // Request code 100 is the one onActivityResult matches when it reads the
                // signature.
                CommonUtils.startActivityForResultWithAnim(this, SignNameActivity.class, 100);
                break;
            case R.id.iv_back:
                CommonUtils.finishActivityWithAnim(this);
                break;
            case R.id.tv_submit:
                if (signBitmap == null){
                    toastUtil.showToast("请签名后重试");
                } else {
                    showLoading(this);
                    // Both captures run here, before the task is queued, because they read live
                    // views.
                    protocolBitmap = CommonUtils.captureWebView(wvProtocol);
                    // Declared final so the anonymous task can use it.
                    final Bitmap bottomBitmap = CommonUtils.captureLinearLayout(llBottom);
                    // Merge the page and the signature area off the UI thread, then upload the result
                    SingleThreadExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap mergeBitmap = CommonUtils.mergeBitmapsVertically(protocolBitmap, bottomBitmap, true);
                            // The file is named after the current time in milliseconds, and the
                            // returned path becomes the upload source.
                            String path = CommonUtils.saveBitmapToSdcard(System.currentTimeMillis() + "", mergeBitmap);
                            File picture = new File(path);
                            uploadProtocol(picture);
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or other result leaves the sign prompt showing and signBitmap untouched.
        if (requestCode == 100 && resultCode == RESULT_OK){
            tvSign.setVisibility(View.GONE);
            ivName.setVisibility(View.VISIBLE);
            // Replacing signBitmap here lets the user sign again before submitting.
            signBitmap = data.getExtras().getParcelable("signName");
            Glide.with(this).load(signBitmap).into(ivName);
        }
    }

    private void uploadProtocol(File file) {
        // Example: the object key becomes "upload/verify_protocol/", then the day formatted as
        // yyyy-MM-dd, a slash and the saved file's name, so uploads are grouped by calendar day.
        String endPointName = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        OssUploader ossUploader = new OssUploader(this);
        // The client is initialised and both callbacks are set before uploadFile, so the outcome
        // reaches this activity.
        ossUploader.initClient();
        ossUploader.setSuccessCallback(this);
        ossUploader.setFailureCallback(this);
        endPointName = "upload/verify_protocol/" + endPointName + "/" + file.getName();
        ossUploader.uploadFile(this, endPointName, file.getPath());
    }

    @Override
    public void onUploadSuccess(final String uploadedUrl) {
        // Switches to the UI thread because setResult, hideLoading and finishing work on the
        // activity and its views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty URL does nothing, so the loading state stays up and the screen stays
                // open.
                if (!TextUtils.isEmpty(uploadedUrl)) {
                    // The extra holds the URL from index 31 to its end, so the URL must be at
                    // least 31 characters long or substring throws.
                    Intent data = new Intent();
                    // Pass back the URL without its fixed 31-character prefix
                    data.putExtra("protocol", uploadedUrl.substring(31, uploadedUrl.length()));
                    setResult(RESULT_OK, data);
                    hideLoading();
                    CommonUtils.finishActivityWithAnim(UserRegisterProtocolActivity.this);
                }
            }
        });
    }

    @Override
    public void onUploadFailure() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Failure keeps signBitmap, so the user can tap submit again without signing
                // again.
                hideLoading();
                toastUtil.showToast("提交失败");
            }
        });
    }
}
