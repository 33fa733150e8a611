/*
 * Collects a company's business license photo along with its account name, taxpayer number and
 * bank details, then passes them on to AgreementActivity together with the identity data received
 * from the previous screen. The license image opens a bottom dialog that is built once in
 * initEvents. bind wires the dialog's list to the camera or the gallery, and asks for a permission
 * first when one is missing. onActivityResult compresses the chosen file on the main thread and
 * queues uploadImage on SingleThreadExecutor. The uploader answers through onUploadSuccess or
 * onUploadFailure, both of which run on the UI thread.
 */
package com.io.excavating.ui.login;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.io.excavating.R;
import com.io.excavating.adapter.PayCompanyAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.OssUploader;
import com.io.excavating.utils.SingleThreadExecutor;
import com.io.excavating.widgets.CustomTitleBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.LayerManager;

/**
 * The activity implements the uploader's success and failure callbacks and the dialog's data
 * binder, so upload results and dialog clicks report back to this object.
 */
public class CompanyMessageActivity extends BaseActivity implements
        OssUploader.FailureCallback,
        OssUploader.SuccessCallback,
        LayerManager.IDataBinder {

    // 请求码
    private static final int REQUEST_PICK_PHOTO = 100;
    /**
     * These permission request codes let onRequestPermissionsResult resume the choice that was
     * waiting: the camera, or the gallery pick sent with REQUEST_PICK_PHOTO.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 101;
    private static final int REQUEST_STORAGE_PERMISSION = 102;

    // 导航栏
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    // 营业执照
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    // 企业账户名称
    @BindView(R.id.edt_account_name)
    EditText edtAccountName;
    // 纳税人识别号
    @BindView(R.id.edt_taxpayer_number)
    EditText edtTaxpayerNumber;
    // 银行账号
    @BindView(R.id.edt_bank_number)
    EditText edtBankNumber;
    // 开户银行名称
    @BindView(R.id.edt_open_bank_name)
    EditText edtOpenBankName;
    // 开户行号
    @BindView(R.id.edt_open_bank_number)
    EditText edtOpenBankNumber;

    // 图片对话框
    private AnyLayer photoWayDialog;
    /**
     * Replaced in bind each time AnyLayer binds the dialog; it holds the two entries of photoWays.
     */
    private PayCompanyAdapter adapter;
    // 当前需要上传图片的目标
    private int uploadTarget = 4;
    // 选图方式列表
    private List<String> photoWays = Arrays.asList("相机拍照", "相册选取");
    // 营业执照
    private String businessLicenseUrl = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_message;
    }

    @Override
    protected void initEvents() {
        // The dialog must exist before any click reaches onViewClicked, because the license tap
        // calls show on it with no null check.
        initTitleBar();
        initPhotoWayDialog();
    }

    private void initTitleBar() {
        // 导航栏
        ctbTitle.setTitleText("企业信息");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(CompanyMessageActivity.this);
            }
        });
    }

    private void initPhotoWayDialog() {
        // The sheet slides in from the bottom and out again over a dimmed background. tv_cancel
        // closes it, and bindData hands its views to bind.
        photoWayDialog =
                AnyLayer.with(this)
                        .contentView(R.layout.layout_select_photo_way)
                        .backgroundColorRes(R.color.colorDialogBg)
                        .gravity(Gravity.BOTTOM)
                        .onClickToDismiss(R.id.tv_cancel)
                        .contentAnim(new LayerManager.IAnim() {
                            @Override
                            public Animator inAnim(View target) {
                                return AnimHelper.createBottomInAnim(target);
                            }

                            @Override
                            public Animator outAnim(View target) {
                                return AnimHelper.createBottomOutAnim(target);
                            }
                        })
                        .bindData(this);
    }

    @OnClick({R.id.iv_business_license, R.id.btn_next})
    public void onViewClicked(View view) {
        // The license tap leaves uploadTarget at its starting value of 4. Here that value only
        // reaches CameraActivity.start, because onUploadSuccess always fills the license.
        switch (view.getId()) {
            case R.id.iv_business_license:
                // 营业执照
                photoWayDialog.show();
                break;
            // The checks run in order and stop at the first failure, so a single toast names the
            // first missing item. Only zero-length text counts as empty, which means a field
            // holding only spaces passes.
            case R.id.btn_next:
                // 下一步进入协议页面
                if (TextUtils.isEmpty(businessLicenseUrl)) {
                    toastUtil.showToast("请上传营业执照");
                    return;
                }
                if (TextUtils.isEmpty(edtAccountName.getText().toString())) {
                    toastUtil.showToast("请填写企业账户名称");
                    return;
                }
                if (TextUtils.isEmpty(edtTaxpayerNumber.getText().toString())) {
                    toastUtil.showToast("请填写纳税人识别号");
                    return;
                }
                if (TextUtils.isEmpty(edtBankNumber.getText().toString())) {
                    toastUtil.showToast("请填写银行账号");
                    return;
                }
                if (TextUtils.isEmpty(edtOpenBankName.getText().toString())) {
                    toastUtil.showToast("请填写开户银行名称");
                    return;
                }
                if (TextUtils.isEmpty(edtOpenBankNumber.getText().toString())) {
                    toastUtil.showToast("请填写开户行号");
                    return;
                }
                // 将参数继续传下去
                Intent intent = new Intent(CompanyMessageActivity.this, AgreementActivity.class);
                // Identity fields are copied from this activity's own intent. A missing string
                // extra is forwarded as null, and a missing identityTag as 0.
                intent.putExtra("sourceFrom", getIntent().getStringExtra("sourceFrom"));
                intent.putExtra("realName", getIntent().getStringExtra("realName"));
                intent.putExtra("idCardNumber", getIntent().getStringExtra("idCardNumber"));
                intent.putExtra("idCardFrontUrl", getIntent().getStringExtra("idCardFrontUrl"));
                intent.putExtra("idCardBackUrl", getIntent().getStringExtra("idCardBackUrl"));
                intent.putExtra("handIdCardUrl", getIntent().getStringExtra("handIdCardUrl"));
                intent.putExtra("identityTag", getIntent().getIntExtra("identityTag", 0));
                intent.putExtra("businessLicenseUrl", businessLicenseUrl);
                // The text fields are read again here and sent exactly as typed, without trimming.
                intent.putExtra("accountName", edtAccountName.getText().toString());
                intent.putExtra("taxpayerNumber", edtTaxpayerNumber.getText().toString());
                intent.putExtra("bankNumber", edtBankNumber.getText().toString());
                intent.putExtra("bankName", edtOpenBankName.getText().toString());
                intent.putExtra("bankCode", edtOpenBankNumber.getText().toString());
                CommonUtils.startActivityWithAnim(CompanyMessageActivity.this, intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or camera shot falls through here: nothing is uploaded and no loading
        // indicator appears.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 19:
                    // 相机拍照获取的图片
                    final String tmpPath = CameraActivity.getImagePath(data);
                    // 压缩上传照片
                    CommonUtils.compressAndSaveImage(CompanyMessageActivity.this, tmpPath, "tmpimg");
                    // Compression is called on the main thread before the upload is queued, and
                    // the upload reads the file at the same path. The loading indicator is cleared
                    // only by a non-empty onUploadSuccess or by onUploadFailure.
                    showLoading(this);
                    SingleThreadExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            // This runs on the executor's thread, which keeps the OSS client setup
                            // and the upload call off the main thread.
                            uploadImage(new File(tmpPath));
                        }
                    });
                    break;
                case REQUEST_PICK_PHOTO:
                    // 相册选取照片
                    Uri pickUri = data.getData();
                    String picturePath;
                    ContentResolver resolver = getContentResolver();
                    // If the DATA column read throws or gives null, the path part of the returned
                    // Uri is used instead. The cursor is closed afterwards in both cases when the
                    // query returned one.
                    Cursor cursor = resolver.query(pickUri, null, null, null, null);
                    // A null cursor also ends in the catch, because moveToFirst throws on it, so
                    // that case falls back to the Uri path as well.
                    try {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        picturePath = cursor.getString(columnIndex);
                        if (picturePath == null) {
                            picturePath = pickUri.getPath();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        picturePath = pickUri.getPath();
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    // The path is copied into a final local so the Runnable below can capture it.
                    final String tempPath = picturePath;
                    // 压缩上传照片
                    CommonUtils.compressAndSaveImage(CompanyMessageActivity.this, tempPath, "tmpimg");
                    showLoading(this);
                    SingleThreadExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            uploadImage(new File(tempPath));
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传图片
     *
     * @param file 本地文件
     */
    private void uploadImage(File file) {
        // A new uploader is built for every image, and its success and failure callbacks both
        // point back at this activity.
        OssUploader uploader = new OssUploader(this);
        uploader.initClient();
        uploader.setSuccessCallback(this);
        uploader.setFailureCallback(this);
        // The object key is upload/verify/, then today's date as yyyy-MM-dd in the device's
        // default time zone, then the file name. For example, a.jpg is stored as
        // upload/verify/<that date>/a.jpg.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new Date(System.currentTimeMillis()));
        uploader.uploadFile(this, "upload/verify/" + date + "/" + file.getName(), file.getPath());
    }

    @Override
    public void bind(final AnyLayer anyLayer) {
        // AnyLayer calls this with the built layer. The list shows the two entries of photoWays,
        // so position 0 means the camera and any other position means the gallery.
        ListView lvPayCompany = anyLayer.getView(R.id.lv_company);
        adapter = new PayCompanyAdapter(this, photoWays);
        lvPayCompany.setAdapter(adapter);
        lvPayCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The sheet is closed before the permission check, so a permission prompt never
                // appears over an open dialog.
                anyLayer.dismiss();
                // 拍照
                if (position == 0) {
                    // 判断相机权限
                    if (ContextCompat.checkSelfPermission(CompanyMessageActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // After asking, this returns; onRequestPermissionsResult starts the camera
                        // if the grant succeeds.
                        ActivityCompat.requestPermissions(CompanyMessageActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                        return;
                    }
                    // 拍照上传
                    CameraActivity.start(CompanyMessageActivity.this, uploadTarget);
                } else {
                    // 选择相册
                    if (ContextCompat.checkSelfPermission(CompanyMessageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Gallery access is gated on the write-storage permission, and a
                        // successful grant opens the picker from onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(CompanyMessageActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
                        return;
                    }
                    Intent intentFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intentFromGallery, REQUEST_PICK_PHOTO);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // This resumes whichever choice was waiting on a permission. A single denied entry stops
        // it without a message, and so does an empty grantResults array.
        if (REQUEST_CAMERA_PERMISSION == requestCode) {
            boolean isAllGranted = grantResults.length > 0;
            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant == PackageManager.PERMISSION_DENIED) {
                    isAllGranted = false;
                }
            }
            // 拍照上传
            if (isAllGranted) {
                CameraActivity.start(CompanyMessageActivity.this, uploadTarget);
            }
        } else if (REQUEST_STORAGE_PERMISSION == requestCode) {
            boolean isAllGranted = grantResults.length > 0;
            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant == PackageManager.PERMISSION_DENIED) {
                    isAllGranted = false;
                }
            }
            // 选择相册
            if (isAllGranted) {
                Intent intentFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intentFromGallery, REQUEST_PICK_PHOTO);
            }
        }
    }

    @Override
    public void onUploadSuccess(final String url) {
        // The work is posted to the main thread because it changes a field and loads into an
        // ImageView. An empty or null url does nothing, so the loading indicator stays up.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(url)) {
                    // After the indicator is hidden, the stored URL loses its first 31 characters
                    // while Glide loads the full url. A 40-character url keeps its last 9
                    // characters, and one shorter than 31 characters throws
                    // StringIndexOutOfBoundsException.
                    hideLoading();
                    // 营业执照
                    businessLicenseUrl = url.substring(31, url.length());
                    Glide.with(CompanyMessageActivity.this).load(url)
                            .into(ivBusinessLicense);
                }
            }
        });
    }

    @Override
    public void onUploadFailure() {
        // This hides the indicator shown in onActivityResult and shows a generic toast. A license
        // URL stored by an earlier success is kept.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                toastUtil.showToast("上传失败");
            }
        });
    }
}
