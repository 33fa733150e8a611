/*
 * Collects three identity photos (ID front, ID back, handheld ID), uploads each through
 * OssUploader, and forwards the trimmed upload URLs plus the incoming intent extras to the next
 * screen. Tapping a slot records it in cardSide and opens a bottom sheet, filled in bind, that
 * offers camera or gallery. Each choice checks its permission first and resumes in
 * onRequestPermissionsResult after asking. onActivityResult resolves the image path, shows loading
 * and uploads on SingleThreadExecutor. The upload callbacks then return to the UI thread and store
 * the URL for whichever slot cardSide names at that time. The next button blocks until all three
 * are set.
 */
package com.io.excavating.ui.login;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.io.excavating.R;
import com.io.excavating.adapter.PayCompanyAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.params.CertificationParams;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.OssUploader;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.SingleThreadExecutor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * @des 个人实名认证界面
 */
public class PersonalCertificatesActivity extends BaseActivity implements OssUploader.FailureCallback, OssUploader.SuccessCallback, LayerManager.IDataBinder {

    /**
     * Request codes for the gallery pick and the two permission prompts. They only need to differ
     * from each other and from the camera result code 19 handled in onActivityResult.
     */
    private static final int REQUEST_PICK_PHOTO = 100;
    private static final int REQUEST_CAMERA_PERMISSION = 101;
    private static final int REQUEST_STORAGE_PERMISSION = 102;

    @BindView(R.id.iv_card_positive)
    ImageView ivCardPositive; //身份证正面
    @BindView(R.id.iv_card_reverse_side)
    ImageView ivCardReverseSide; //身份证反面
    @BindView(R.id.iv_hand_card)
    ImageView ivHandCard; //手持身份证
    @BindView(R.id.btn_next)
    Button btnNext; //下一步

    /**
     * Shared by the click handler, the camera launch and onUploadSuccess. An upload result is
     * filed under the value current when the upload finishes, not the value when it began.
     */
    private int cardSide = 1; //证件正反面标识（1-正面，2-反面，3-手持身份证）
    /**
     * Order matters: bind treats list position 0 as the camera and any other position as the
     * gallery.
     */
    private List<String> photoWays = Arrays.asList("相机拍照", "相册选取");
    private AnyLayer photoWayDialog; //选择拍照方式Dialog
    private PayCompanyAdapter selectWayAdapter;
    /**
     * These three stay null until an upload for the matching slot succeeds. They then hold the URL
     * with its first 31 characters removed, and btn_next checks them with TextUtils.isEmpty.
     */
    private String idCardFrontUrl = null; //身份证人像面
    private String idCardBackUrl = null; //身份证国徽面
    private String handIdCardUrl = null; //手持身份证照片
    private CertificationParams identityParams;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_certificates;
    }

    @Override
    protected void initEvents() {
        // The dialog must exist before any slot is tapped, because onViewClicked calls show on it
        // without a null check.
        initPhotoWayDialog();
        identityParams = new CertificationParams();
    }

    /**
     * 控件点击事件
     *
     * @param view
     */
    @OnClick({R.id.iv_card_positive, R.id.iv_card_reverse_side, R.id.iv_hand_card, R.id.btn_next, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_card_positive: //上传身份证人像面
                // cardSide is set right after show, but the sheet only acts on a later tap, so the
                // slot is recorded before any photo is taken.
                photoWayDialog.show();
                cardSide = 1;
                break;
            case R.id.iv_card_reverse_side: //上传身份证国徽面
                photoWayDialog.show();
                cardSide = 2;
                break;
            case R.id.iv_hand_card: //上传手持身份证照片
                photoWayDialog.show();
                cardSide = 3;
                break;
            case R.id.btn_next: //下一步
                // The three checks run in order, so the toast names only the first missing photo.
                // For example, with only the front uploaded it asks for the back.
                if (TextUtils.isEmpty(idCardFrontUrl)) {
                    toastUtil.showToast("请上传身份证人像面");
                    return;
                }
                if (TextUtils.isEmpty(idCardBackUrl)) {
                    toastUtil.showToast("请上传身份证国徽面");
                    return;
                }
                if (TextUtils.isEmpty(handIdCardUrl)) {
                    toastUtil.showToast("请上传手持身份证照片");
                    return;
                }
                // Routing uses the stored userIdentity, which defaults to 0. Values 0 and 3 go to
                // ElectronicProtocolActivity, 1 goes to CompanyCertificatesActivity with the
                // company extras, 2 splits on identityTag, and any other value starts nothing.
                int userIdentity = PrefsUtils.getInt2("userIdentity", 0);
                switch (userIdentity) {
                    case 0:
                    case 3:
                        // Extras from the incoming intent are copied through unchanged, so a
                        // missing one arrives as null in the next screen.
                        Intent intent = new Intent(PersonalCertificatesActivity.this, ElectronicProtocolActivity.class);
                        intent.putExtra("sourceFrom", getIntent().getStringExtra("sourceFrom"));
                        intent.putExtra("realName", getIntent().getStringExtra("realName"));
                        intent.putExtra("idCardNumber", getIntent().getStringExtra("idCardNumber"));
                        intent.putExtra("idCardFrontUrl", idCardFrontUrl);
                        intent.putExtra("idCardBackUrl", idCardBackUrl);
                        intent.putExtra("handIdCardUrl", handIdCardUrl);
                        CommonUtils.startActivityWithAnim(PersonalCertificatesActivity.this, intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(PersonalCertificatesActivity.this, CompanyCertificatesActivity.class);
                        intent1.putExtra("sourceFrom", getIntent().getStringExtra("sourceFrom"));
                        intent1.putExtra("realName", getIntent().getStringExtra("realName"));
                        intent1.putExtra("idCardNumber", getIntent().getStringExtra("idCardNumber"));
                        intent1.putExtra("companyName", getIntent().getStringExtra("companyName"));
                        intent1.putExtra("legalPerson", getIntent().getStringExtra("legalPerson"));
                        intent1.putExtra("taxpayerIdentificationNumber", getIntent().getStringExtra("taxpayerIdentificationNumber"));
                        intent1.putExtra("idCardFrontUrl", idCardFrontUrl);
                        intent1.putExtra("idCardBackUrl", idCardBackUrl);
                        intent1.putExtra("handIdCardUrl", handIdCardUrl);
                        CommonUtils.startActivityWithAnim(PersonalCertificatesActivity.this, intent1);
                        break;
                    case 2:
                        // identityTag 2 leads to CompanyMessageActivity. Any other value,
                        // including a missing extra read as 0, leads to
                        // ElectronicProtocolActivity. Both branches forward identityTag.
                        int identityTag = getIntent().getIntExtra("identityTag", 0);
                        if (identityTag == 2) {
                            Intent intent2 = new Intent(PersonalCertificatesActivity.this, CompanyMessageActivity.class);
                            intent2.putExtra("sourceFrom", getIntent().getStringExtra("sourceFrom"));
                            intent2.putExtra("realName", getIntent().getStringExtra("realName"));
                            intent2.putExtra("idCardNumber", getIntent().getStringExtra("idCardNumber"));
                            intent2.putExtra("idCardFrontUrl", idCardFrontUrl);
                            intent2.putExtra("idCardBackUrl", idCardBackUrl);
                            intent2.putExtra("handIdCardUrl", handIdCardUrl);
                            intent2.putExtra("identityTag", getIntent().getIntExtra("identityTag", 0));
                            CommonUtils.startActivityWithAnim(PersonalCertificatesActivity.this, intent2);
                        } else {
                            Intent intent3 = new Intent(PersonalCertificatesActivity.this, ElectronicProtocolActivity.class);
                            intent3.putExtra("sourceFrom", getIntent().getStringExtra("sourceFrom"));
                            intent3.putExtra("realName", getIntent().getStringExtra("realName"));
                            intent3.putExtra("idCardNumber", getIntent().getStringExtra("idCardNumber"));
                            intent3.putExtra("idCardFrontUrl", idCardFrontUrl);
                            intent3.putExtra("idCardBackUrl", idCardBackUrl);
                            intent3.putExtra("handIdCardUrl", handIdCardUrl);
                            intent3.putExtra("identityTag", getIntent().getIntExtra("identityTag", 0));
                            CommonUtils.startActivityWithAnim(PersonalCertificatesActivity.this, intent3);
                        }
                        break;
                }
                break;
            case R.id.iv_back: //返回
                CommonUtils.finishActivityWithAnim(PersonalCertificatesActivity.this);
                break;
        }
    }

    /**
     * 初始化拍照方式Dialog
     */
    private void initPhotoWayDialog() {
        // Bottom-anchored sheet that slides in and out from the bottom, dismisses on tv_cancel,
        // and calls bind(this) to fill its list.
        photoWayDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_select_photo_way)
                .backgroundColorRes(R.color.colorDialogBg)
                .gravity(Gravity.BOTTOM)
                .onClickToDismiss(R.id.tv_cancel)
                .contentAnim(new LayerManager.IAnim() {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Camera result: CameraActivity.getImagePath reads the captured file's path from the
            // result intent.
            case 19:
                if (resultCode == Activity.RESULT_OK) {
                    //拍照返回图片路径
                    final String imagePath = CameraActivity.getImagePath(data);
                    // The image at imagePath goes through compressAndSaveImage first. The upload
                    // then reads the file at the same path on the executor, which keeps network
                    // work off the UI thread. Loading is shown before it starts.
                    CommonUtils.compressAndSaveImage(this, imagePath, "tmpimg");
                    showLoading(this);
                    SingleThreadExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            File file = new File(imagePath);
                            //上传图片
                            uploadImage(file);
                        }
                    });
                }
                break;
            case REQUEST_PICK_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    //相册图片路径
                    Uri uri = data.getData();
                    String imagePath = null;
                    // If query returns null or the DATA column is missing, the exception lands in
                    // the catch and the URI's own path is used. A null DATA value gets the same
                    // fallback.
                    Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                    try {
                        cursor.moveToFirst();
                        imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        if (imagePath == null) {
                            imagePath = uri.getPath();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        imagePath = uri.getPath();
                    }
                    // Closed after the read whether or not the lookup failed.
                    if (cursor != null)
                        cursor.close();
                    CommonUtils.compressAndSaveImage(this, imagePath, "tmpimg");
                    showLoading(this);
                    // A final copy is needed for the anonymous Runnable, because imagePath is
                    // reassigned above.
                    final String finalImagePath = imagePath;
                    SingleThreadExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            File file = new File(finalImagePath);
                            //上传图片
                            uploadImage(file);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Runs on the executor thread. A fresh uploader is built per image, then initialized and given
     * both callbacks before uploadFile, so the result comes back through onUploadSuccess or
     * onUploadFailure on this activity.
     */
    private void uploadImage(File file) {
        OssUploader ossUploader = new OssUploader(this);
        ossUploader.initClient();
        ossUploader.setSuccessCallback(this);
        ossUploader.setFailureCallback(this);
        // The key groups uploads by day and keeps the local file name. For example, photo.jpg
        // becomes upload/verify/<yyyy-MM-dd>/photo.jpg, so two files with the same name on the
        // same day share a key.
        String objectKey = "upload/verify/" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()))+"/"+file.getName();
        ossUploader.uploadFile(PersonalCertificatesActivity.this, objectKey, file.getPath());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any denied entry, or an empty result, blocks the action; otherwise the action the user
        // picked runs again.
        if (REQUEST_CAMERA_PERMISSION == requestCode) {
            boolean result = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    result = true;
                }
            }
            if (grantResults.length > 0 && !result) {
                //相机权限获取成功
                CameraActivity.openCamera(PersonalCertificatesActivity.this, cardSide);
            }
        } else if (REQUEST_STORAGE_PERMISSION == requestCode) {
            boolean result = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    result = true;
                }
            }
            if (grantResults.length > 0 && !result) {
                //相册权限获取成功
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, REQUEST_PICK_PHOTO);
            }
        }
    }

    @Override
    public void bind(final AnyLayer dialog) {
        // Called through the bindData registration. The adapter is rebuilt each time, and the
        // dialog is dismissed before the chosen action runs.
        ListView lvCompany = dialog.getView(R.id.lv_company);
        selectWayAdapter = new PayCompanyAdapter(this, photoWays);
        lvCompany.setAdapter(selectWayAdapter);
        lvCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                if (position == 0) { //相机拍照
                    // The camera needs CAMERA. Without it, the request goes out and
                    // onRequestPermissionsResult opens the camera for the current cardSide once it
                    // is granted.
                    if (ContextCompat.checkSelfPermission(PersonalCertificatesActivity.this,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        //未获取相机权限
                        ActivityCompat.requestPermissions(PersonalCertificatesActivity.this,
                                new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                    } else {
                        //拍照
                        CameraActivity.openCamera(PersonalCertificatesActivity.this, cardSide);
                    }
                } else { //相册选取
                    // The gallery path is gated on WRITE_EXTERNAL_STORAGE. Once that is granted,
                    // onRequestPermissionsResult launches the same ACTION_PICK intent.
                    if (ContextCompat.checkSelfPermission(PersonalCertificatesActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        //未获取读取内存卡权限
                        ActivityCompat.requestPermissions(PersonalCertificatesActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
                    } else {
                        //打开系统相册
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, REQUEST_PICK_PHOTO);
                    }
                }
            }
        });
    }

    @Override
    public void onUploadSuccess(final String imageUrl) {
        // Posted to the UI thread because this method touches views, Glide targets and the loading
        // dialog, while the upload was started from the executor.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty URL changes no slot.
                if (!TextUtils.isEmpty(imageUrl)) {
                    hideLoading();
                    switch (cardSide) {
                        case 1: //证件正面
                            // The stored value drops the first 31 characters of the URL, so the
                            // URL must be at least that long or substring throws. Glide still
                            // loads the full URL into the slot's preview.
                            idCardFrontUrl = imageUrl.substring(31,imageUrl.length());
                            Glide.with(PersonalCertificatesActivity.this)
                                    .load(imageUrl)
                                    .into(ivCardPositive);
                            break;
                        case 2: //证件反面
                            idCardBackUrl = imageUrl.substring(31,imageUrl.length());
                            Glide.with(PersonalCertificatesActivity.this)
                                    .load(imageUrl)
                                    .into(ivCardReverseSide);
                            break;
                        case 3: //手持证件
                            handIdCardUrl = imageUrl.substring(31,imageUrl.length());
                            Glide.with(PersonalCertificatesActivity.this)
                                    .load(imageUrl)
                                    .into(ivHandCard);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onUploadFailure() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A failure keeps any previously stored value for the slot, so an earlier
                // successful photo still counts toward the next-step checks.
                hideLoading();
                toastUtil.showToast("上传失败");
            }
        });
    }
}
