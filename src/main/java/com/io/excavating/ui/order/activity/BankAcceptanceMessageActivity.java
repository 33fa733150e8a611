/*
 * Shows a bank acceptance bill for the billId intent extra and lets the user either upload a
 * receipt photo and submit it, or approve or reject the bill. On start it fetches the bill details
 * and fills the views, while the havePay and haveExamine extras decide whether the upload controls
 * or the review row are visible. Tapping the picture opens a bottom dialog whose list picks camera
 * or gallery. After the permission check and the picker result, the image is uploaded on a single
 * background thread and the upload callbacks post back to the UI thread. A successful upload
 * stores the remote path in uploadedPicPath, which submit requires before it posts. Submit and
 * review both finish with RESULT_OK when the server answers status 1.
 */
package com.io.excavating.ui.order.activity;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.io.excavating.R;
import com.io.excavating.adapter.PayCompanyAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BankAcceptanceBean;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.OssUploader;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.SingleThreadExecutor;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class BankAcceptanceMessageActivity extends BaseActivity implements OssUploader.SuccessCallback, OssUploader.FailureCallback, LayerManager.IDataBinder {

    /**
     * The four request codes only need to differ from each other; onRequestPermissionsResult and
     * onActivityResult branch on them to tell which flow returned.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 101;
    private static final int REQUEST_STORAGE_PERMISSION = 102;
    private static final int REQUEST_PICK_IMAGE = 103;
    private static final int REQUEST_CAPTURE_IMAGE = 104;

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_taxpayer_number)
    TextView tvTaxpayerNumber;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.tv_open_bank_name)
    TextView tvOpenBankName;
    @BindView(R.id.tv_open_bank_number)
    TextView tvOpenBankNumber;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_extra)
    TextView tvExtra;
    @BindView(R.id.ll_examine)
    LinearLayout llExamine;
    @BindView(R.id.v_view)
    View vView;

    private PayCompanyAdapter adapter;
    private AnyLayer photoSelectDialog;
    /**
     * Target of the running camera capture: set in openCamera, saved across recreation, and read
     * again when the camera result arrives.
     */
    private File captureFile;
    /**
     * Order matters: bind treats list position 0 as the camera and every other position as the
     * gallery.
     */
    private List<String> photoWays = Arrays.asList("相机拍照", "相册选取");
    private String uploadedPicPath = null;  //上传至OSS的图片路径

    @Override
    protected void initEvents() {
        // The dialog is built here, before any click can reach onViewClicked, which shows it
        // without a null check.
        initTitleBar();
        initPhotoSelectDialog();
        // The detail request starts here while the visibility below is set at once from the
        // intent, so the controls are arranged before the data arrives.
        loadAcceptanceDetail();

        //判断是否付款
        boolean havePay = getIntent().getBooleanExtra("havePay", false);
        // A missing extra reads as false, so a screen started without it shows the hint text and
        // the submit button.
        if (havePay) {
            //true
            tvExtra.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
        } else {
            //false
            tvExtra.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.VISIBLE);
        }

        //判断是否审核
        boolean checkPay = getIntent().getBooleanExtra("haveExamine", false);
        // When absent this also reads as false, and the review row and its divider stay hidden.
        if (checkPay) {
            llExamine.setVisibility(View.VISIBLE);
            vView.setVisibility(View.VISIBLE);
        } else {
            llExamine.setVisibility(View.GONE);
            vView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_acceptance_message;
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("银行承兑");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CommonUtils.finishActivityWithAnim(BankAcceptanceMessageActivity.this);
            }
        });
    }

    /**
     * Builds the bottom photo-way dialog once. Its content is filled in bind(AnyLayer) each time it
     * is bound.
     */
    private void initPhotoSelectDialog() {
        // onClickToDismiss closes the layer on the cancel text, and bindData(this) makes this
        // activity fill the list through bind.
        photoSelectDialog =
                AnyLayer.with(this)
                        .contentView(R.layout.layout_select_photo_way)
                        .backgroundColorRes(R.color.colorDialogBg)
                        .gravity(Gravity.BOTTOM)
                        .onClickToDismiss(R.id.tv_cancel).contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createBottomOutAnim(target);
                    }
                })
                        .bindData(this);
    }

    private void loadAcceptanceDetail() {
        // Every request sends the stored user id and token, falling back to an empty string when
        // none is stored.
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("bill_id", getIntent().getStringExtra("billId"));
        HttpHelper.post("https://api.company.example/lease/Pay/getAcceptanceDetail", BankAcceptanceMessageActivity.this, map, new DialogCallback<ResponseBean<BankAcceptanceBean>>(BankAcceptanceMessageActivity.this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<BankAcceptanceBean>> response) {
                // Copies the nested acceptance record straight into the text views; the picture
                // loads through Glide with the receipt drawable as a placeholder until the image
                // arrives.
                BankAcceptanceBean.AcceptanInfoBean acceptanInfo = response.body().data.getAcceptan_info();
                tvName.setText(acceptanInfo.getReal_name());
                tvPrice.setText(acceptanInfo.getAcceptance_price());
                tvAccountName.setText(acceptanInfo.getAccount_name());
                tvTaxpayerNumber.setText(acceptanInfo.getOrganization_code());
                tvBankNumber.setText(acceptanInfo.getBank_number());
                tvOpenBankName.setText(acceptanInfo.getBank_name());
                tvOpenBankNumber.setText(acceptanInfo.getBank_code());
                ((RequestBuilder) Glide.with(BankAcceptanceMessageActivity.this).load(acceptanInfo.getAcceptan_pic()).placeholder(R.drawable.img_bank_acceptance_receipt)).into(ivPicture);
            }
        });
    }

    //上传凭证图像文件至OSS
    private void uploadFile(File file) {
        // Runs on the executor thread started from onActivityResult; a new uploader is built for
        // each upload, and this activity receives its success or failure callback.
        OssUploader uploader = new OssUploader(this);
        uploader.initClient();
        uploader.setFailureCallback(this);
        uploader.setSuccessCallback(this);
        // The object key is a fixed folder, then the current day as yyyy-MM-dd in the device's
        // time zone, then the file name, so a capture named 123.jpg goes under
        // upload/acceptance_bill/<day>/123.jpg.
        String ossPath = "upload/acceptance_bill/" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())) + "/" + file.getName().toString();
        uploader.uploadFile(this, ossPath, file.getPath());
    }

    private void submitAcceptance() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("bill_id", getIntent().getStringExtra("billId"));
        // Carries the path saved by onUploadSuccess; onViewClicked only calls this once that path
        // is non-empty.
        map.put("pic", uploadedPicPath);
        HttpHelper.post("https://api.company.example/lease/Pay/uploadAcceptanceBill", BankAcceptanceMessageActivity.this, map, new DialogCallback<BaseResponseBean>(BankAcceptanceMessageActivity.this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseResponseBean> response) {
                int status = response.body().status;
                // Status 1 returns RESULT_OK to the caller and closes the screen, 102 opens the
                // expired-token dialog, and any other code shows the server's info text.
                switch (status) {
                    case 1:    //提交成功
                        setResult(RESULT_OK);
                        CommonUtils.finishActivityWithAnim(BankAcceptanceMessageActivity.this);
                        break;
                    case 102:   //token过期
                        showTokenOverdueDialog();
                        break;
                    case 0:  //提交失败
                    default:      //提交失败
                        toastUtil.showToast(response.body().info);
                        break;
                }
            }
        });
    }

    // 审核同意 || 审核拒绝
    private void reviewAcceptance(int result) {
        // Same request shape as submit, with type in place of pic; the int is sent as its decimal
        // string, so 1 becomes "1".
        Map rex = new HashMap();
        rex.put("uid", PrefsUtils.getString2("userId", ""));
        rex.put("token", PrefsUtils.getString2("userToken", ""));
        rex.put("bill_id", getIntent().getStringExtra("billId"));
        rex.put("type", result + "");            // 1 通过 2 拒绝
        HttpHelper.post("https://api.company.example/lease/Pay/reviewAcceptanceBill", BankAcceptanceMessageActivity.this, rex, new DialogCallback<BaseResponseBean>(BankAcceptanceMessageActivity.this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseResponseBean> response) {
                int status = response.body().status;
                // Handled exactly like the submit response: only status 1 finishes the activity
                // with RESULT_OK.
                switch (status) {
                    case 1:    //审核成功
                        setResult(RESULT_OK);
                        CommonUtils.finishActivityWithAnim(BankAcceptanceMessageActivity.this);
                        break;
                    case 102:   //token过期
                        showTokenOverdueDialog();
                        break;
                    case 0:  //提交失败
                    default:      //提交失败
                        toastUtil.showToast(response.body().info);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_refuse, R.id.iv_picture, R.id.btn_agree, R.id.btn_submit})
    public void onViewClicked(View view) {
        // One handler serves the four ids listed in the annotation; agree and refuse differ only
        // in the review type they send.
        switch (view.getId()) {
            case R.id.btn_agree:
                reviewAcceptance(1);
                break;
            case R.id.btn_refuse:
                reviewAcceptance(2);
                break;
            case R.id.btn_submit:   //提交银行承兑审核
                // Blocks submission until an upload has succeeded, so a photo that is still
                // uploading or whose upload failed cannot be submitted.
                if (TextUtils.isEmpty(uploadedPicPath)) {
                    toastUtil.showToast("请上传承兑回执单");
                    break;
                }
                submitAcceptance();
                break;
            case R.id.iv_picture:
                // Once paid, the picture is read-only: the tap is ignored instead of opening the
                // photo dialog.
                boolean havePayValue = getIntent().getBooleanExtra("havePay", false);
                if (havePayValue) break;
                photoSelectDialog.show();
                break;
            default:
                break;
        }
    }

    //上传成功
    @Override
    public void onUploadSuccess(final String path) {
        // The upload was started from the background executor and this callback touches views and
        // fields, so the work is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(path)) {
                    hideLoading();
                    // Only the text after the first 31 characters is kept for submission, while
                    // the full path is used to display the image; the path must have at least 31
                    // characters or substring throws.
                    uploadedPicPath = path.substring(31, path.length());
                    Glide.with(BankAcceptanceMessageActivity.this).load(path).into(ivPicture);
                }
            }
        });
    }

    @Override
    public void bind(final AnyLayer dialog) {
        // Called by AnyLayer when it binds the dialog; a new adapter over photoWays is created on
        // each bind.
        ListView mLvDialog = dialog.getView(R.id.lv_company);
        adapter = new PayCompanyAdapter(this, photoWays);
        mLvDialog.setAdapter(adapter);
        mLvDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes before the permission prompt or the picker opens, whichever
                // branch runs.
                dialog.dismiss();
                if (position == 0) {
                    //相机 检查权限
                    if (ContextCompat.checkSelfPermission(BankAcceptanceMessageActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(BankAcceptanceMessageActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                        return;
                    } else {
                        openCamera();
                    }

                } else {
                    // The gallery branch checks write access to external storage and defers to
                    // onRequestPermissionsResult in the same way.
                    if (ContextCompat.checkSelfPermission(BankAcceptanceMessageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(BankAcceptanceMessageActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
                        return;
                    } else {
                        openGallery();
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (REQUEST_CAMERA_PERMISSION == requestCode) {
            // Starting from length > 0 means an empty result array, as when the prompt is
            // interrupted, counts as not granted, and any single denial also clears the flag. A
            // refusal does nothing further, so the user must pick again.
            boolean isAllGranted = grantResults.length > 0;
            for (int index = 0; index < grantResults.length; index++) {
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    isAllGranted = false;
                }
            }
            if (isAllGranted) {
                openCamera();
            }
        } else if (REQUEST_STORAGE_PERMISSION == requestCode) {
            // Same all-granted check as the camera branch, opening the gallery instead.
            boolean isAllGranted = grantResults.length > 0;
            for (int index = 0; index < grantResults.length; index++) {
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    isAllGranted = false;
                }
            }
            if (isAllGranted) {
                openGallery();
            }
        }
    }

    //开启摄像头和相册
    private void openCamera() {
        // The file is named by the current milliseconds in the external storage root, for example
        // 123456.jpg. It must outlive this call, because the camera app writes to it and
        // onActivityResult reads it.
        captureFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0适配 内容提供者输出文件
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(BankAcceptanceMessageActivity.this, getPackageName(), captureFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            Uri fileUri = Uri.fromFile(captureFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        }
        startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity can be recreated while the camera app is in front, and saving the path lets
        // onActivityResult still find the capture file.
        if (captureFile != null) {
            outState.putString("captureFile", captureFile.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this only when there is saved state, so the bundle is non-null here; a
        // missing key leaves captureFile as it was.
        String captureFilePath = savedInstanceState.getString("captureFile");
        if (captureFilePath != null) {
            captureFile = new File(captureFilePath);
        }
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    //选择好照片,准备上传
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE_IMAGE) {
            //相机回调
            if (resultCode != RESULT_OK) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Rebuilds the same content Uri that openCamera handed to the camera, and converts
                // it back to a file through uriToFile before uploading.
                final Uri uri = FileProvider.getUriForFile(BankAcceptanceMessageActivity.this, getPackageName(), captureFile);
                showLoading(BankAcceptanceMessageActivity.this);
                // File resolution and upload run on the single background executor. Results come
                // back through onUploadSuccess or onUploadFailure.
                SingleThreadExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        uploadFile(uriToFile(uri));
                    }
                });
            } else {
                // Before 7.0 the capture file itself is uploaded, with no Uri conversion.
                showLoading(BankAcceptanceMessageActivity.this);
                SingleThreadExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        uploadFile(captureFile);
                    }
                });
            }
        } else if (requestCode == REQUEST_PICK_IMAGE) {
            //相册回调
            if (data == null) {
                return;
            }
            final Uri uri = data.getData();
            // The loading dialog shown here is hidden later by onUploadSuccess or onUploadFailure.
            showLoading(BankAcceptanceMessageActivity.this);
            SingleThreadExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    uploadFile(uriToFile(uri));
                }
            });
        }
    }

    private File uriToFile(Uri uri) {
        String realPath;
        // The path lookup helper differs by Android version, and either result string is wrapped
        // in a File as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            realPath = CommonUtils.getFilePathFromUri(BankAcceptanceMessageActivity.this, uri);
        } else {
            realPath = CommonUtils.getRealPathFromUri(BankAcceptanceMessageActivity.this, uri);
        }
        return new File(realPath);
    }

    //上传失败
    @Override
    public void onUploadFailure() {
        // Posted to the UI thread like the success case. It hides the loading dialog and leaves
        // any earlier uploadedPicPath in place, so a previously uploaded photo can still be
        // submitted.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                toastUtil.showToast("上传失败");
            }
        });
    }
}
