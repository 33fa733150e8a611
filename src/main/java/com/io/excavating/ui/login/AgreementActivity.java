/*
 * Lets a user photograph or pick images of agreement documents, uploads each one, and then submits
 * the whole certification request. The user agreement is always needed. For stored identity 2, one
 * more document is needed: the promise letter when identityTag is 2, otherwise the platform
 * payment agreement. A tap on a document sets uploadType and opens a bottom dialog to choose
 * camera or album. Permission checks come next, then the picker result arrives in
 * onActivityResult. The file is uploaded on a worker thread, and the upload callbacks store the
 * returned path in verifyParams on the UI thread. Submit checks that the required paths exist,
 * adds the intent extras and posts everything.
 */
package com.io.excavating.ui.login;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.io.excavating.R;
import com.io.excavating.adapter.PayCompanyAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.params.CertificationParams;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.OssUploader;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.SingleThreadExecutor;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 用户认证之协议上传
 */
public class AgreementActivity extends BaseActivity implements OssUploader.FailureCallback,OssUploader.SuccessCallback, LayerManager.IDataBinder {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.tv_pay_agreement)
    TextView tvPayAgreement;
    @BindView(R.id.ll_user_agreement)
    LinearLayout llUserAgreement;
    @BindView(R.id.ll_promise)
    LinearLayout llPromise;
    @BindView(R.id.iv_user_agreement)
    ImageView ivUserAgreement;
    @BindView(R.id.iv_pay_agreement)
    ImageView ivPayAgreement;
    @BindView(R.id.iv_promise)
    ImageView ivPromise;

    /**
     * Built once in initPhotoDialog and reused for all three documents; which document is meant is
     * carried by uploadType, not by the dialog.
     */
    private AnyLayer photoWayDialog;//照片上传方式选择弹窗
    /**
     * Order matters: bind treats list position 0 as camera and any other position as album, so
     * reordering these entries swaps the actions.
     */
    private List<String> photoWayItems = Arrays.asList("相机拍照", "相册选取");//照片上传方式
    private PayCompanyAdapter photoWayAdapter;

    /**
     * Where the camera app is told to write the photo; it must still be known in onActivityResult,
     * which is why it is saved and restored with the instance state.
     */
    private File cameraFile;
    /**
     * Recorded when a source is chosen so that a storage permission grant, which arrives later in
     * onRequestPermissionsResult, resumes the right action.
     */
    private boolean cameraChosen = false;//是否选择了相机拍照
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 101;//相机权限申请
    private static final int REQUEST_CODE_STORAGE_PERMISSION = 102;//存储权限申请
    private static final int REQUEST_CODE_PICK_IMAGE = 103;//图片选取
    private static final int REQUEST_CODE_CAPTURE_IMAGE = 104;//图片拍摄

    /**
     * Created in initViews and filled in two stages: the picture fields are set by onUploadSuccess
     * as uploads finish, the rest by submitVerification.
     */
    private CertificationParams verifyParams;
    /**
     * Which document the current pick is for: 0 user agreement, 1 platform payment agreement, 2
     * promise letter. It is set on click and read later by uploadImage and onUploadSuccess, each
     * using the value current when it runs.
     */
    private int uploadType = 0;
    /**
     * Stored paths of the three uploads; null until the matching upload succeeds, and the submit
     * check tests them with TextUtils.isEmpty.
     */
    private String userAgreementUrl = null;
    private String payAgreementUrl = null;
    private String promiseUrl = null;
    /**
     * Read from the launching intent's identityTag extra, default 0; for identity 2 it picks the
     * promise letter (2) or the payment agreement, and it is sent as owner type when non-zero.
     */
    private int identityTag = 0;

    @Override
    protected void initEvents() {
        // initViews must run before any upload completes, because onUploadSuccess writes into the
        // verifyParams it creates.
        initTitleBar();
        initPhotoDialog();
        initViews();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        ctbTitle.setTitleText("协议");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(AgreementActivity.this);
            }
        });
    }

    /**
     * 初始化提交参数，并按身份显示需要上传的协议
     */
    public void initViews() {
        verifyParams = new CertificationParams();
        identityTag = getIntent().getIntExtra("identityTag", 0);
        int userIdentity = PrefsUtils.getInt2("userIdentity", 0);
        // Identities 0, 1 and 3 upload only the user agreement; identity 2 adds one document
        // chosen by identityTag; any other value leaves the visibilities as the layout file sets
        // them.
        switch (userIdentity) {
            case 0:
            case 1:
            case 3:
                tvPayAgreement.setVisibility(View.GONE);
                ivPayAgreement.setVisibility(View.GONE);
                llPromise.setVisibility(View.GONE);
                ivPromise.setVisibility(View.GONE);
                break;
            case 2:
                if(identityTag == 2){//需要上传承诺函
                    tvPayAgreement.setVisibility(View.GONE);
                    ivPayAgreement.setVisibility(View.GONE);
                    llPromise.setVisibility(View.VISIBLE);
                    ivPromise.setVisibility(View.VISIBLE);
                }else {//需要上传平台支付协议
                    tvPayAgreement.setVisibility(View.VISIBLE);
                    ivPayAgreement.setVisibility(View.VISIBLE);
                    llPromise.setVisibility(View.GONE);
                    ivPromise.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 获取照片的方式
     */
    private void initPhotoDialog() {
        // bindData(this) hands the layer to bind below, which fills the list of photo sources; the
        // cancel view dismisses the layer, and it slides in and out from the bottom.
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

    @OnClick({R.id.btn_submit, R.id.iv_explain,R.id.iv_user_agreement, R.id.iv_pay_agreement, R.id.iv_promise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_agreement://用户协议
                photoWayDialog.show();
                // Setting uploadType after show is enough, because nothing reads it until a source
                // is chosen and the picture comes back.
                uploadType = 0;
                break;
            case R.id.iv_pay_agreement://平台支付协议
                photoWayDialog.show();
                uploadType = 1;
                break;
            case R.id.iv_promise://承诺函
                photoWayDialog.show();
                uploadType = 2;
                break;
            case R.id.iv_explain:
                CommonUtils.startActivityWithAnim(this, PromiseExplainActivity.class);
                break;
            case R.id.btn_submit://提交审核
                // The user agreement is required for every identity. Identity 2 also needs the
                // promise letter when identityTag is 2, otherwise the payment agreement. Example:
                // identity 2 with tag 1 and only the user agreement uploaded stops at the payment
                // agreement toast.
                if(TextUtils.isEmpty(userAgreementUrl)) {
                    toastUtil.showToast("请上传用户协议");
                    return;
                }else {
                    int userIdentity =PrefsUtils.getInt2("userIdentity",0);
                    if(userIdentity == 2){
                        if(identityTag == 2){
                            if(TextUtils.isEmpty(promiseUrl)) {
                                toastUtil.showToast("请上传承诺函");
                                return;
                            }
                        }else {
                            if(TextUtils.isEmpty(payAgreementUrl)) {
                                toastUtil.showToast("请上传平台支付协议");
                                return;
                            }
                        }
                    }
                    submitVerification();
                }
                break;
        }
    }

    /**
     * 提交认证信息
     */
    private void submitVerification() {
        // Fills the rest of verifyParams with login data from preferences and with the identity,
        // company and bank fields that earlier screens passed as intent extras; an absent extra
        // comes through as null.
        verifyParams.setUid(PrefsUtils.getString2("userId", ""));//用户ID
        verifyParams.setToken(PrefsUtils.getString2("userToken", ""));//token
        // Account type is the stored identity plus one, sent as text: the int sum is done first,
        // so identity 2 gives "3".
        verifyParams.setAccountType(PrefsUtils.getInt2("userIdentity", 0) + 1 + "");//账号类型
        verifyParams.setRealName(getIntent().getStringExtra("realName"));//真实姓名
        verifyParams.setIdCardNumber(getIntent().getStringExtra("idCardNumber"));//身份证号
        verifyParams.setIdCardFront(getIntent().getStringExtra("idCardFrontUrl"));//身份证正面照片路径
        verifyParams.setIdCardObverse(getIntent().getStringExtra("idCardBackUrl"));//身份证反面照片路径
        verifyParams.setHandheldIdCard(getIntent().getStringExtra("handIdCardUrl"));//手持身份证照片
        verifyParams.setCompanyName(getIntent().getStringExtra("companyName"));//单位全称
        verifyParams.setCompanyPrincipal(getIntent().getStringExtra("legalPerson"));//公司法人
        verifyParams.setOrganizationCode(getIntent().getStringExtra("taxpayerIdentificationNumber"));//统一信用代码
        verifyParams.setBusinessLicense(getIntent().getStringExtra("businessLicenseUrl"));//营业执照路径
        verifyParams.setAuthorizeBook(getIntent().getStringExtra("powerOfAttorneyUrl"));//授权书路径
        // ownerType stays unset when identityTag is 0, so it is sent only when the caller passed a
        // tag.
        if(identityTag != 0) {
            verifyParams.setOwnerType(identityTag + "");
        }
        verifyParams.setOwnerAccountName(getIntent().getStringExtra("accountName"));//账户姓名
        verifyParams.setOwnerOrganizationCode(getIntent().getStringExtra("taxpayerNumber"));//统一信用代码
        verifyParams.setOwnerBankNumber(getIntent().getStringExtra("bankNumber"));//银行账号
        verifyParams.setOwnerBankName(getIntent().getStringExtra("bankName"));//开户行名称
        verifyParams.setOwnerBankCode(getIntent().getStringExtra("bankCode"));//开户行代码
        // Only onSuccess is overridden; request failures are left to DialogCallback's own
        // handling.
        HttpHelper.post("https://api.app-server.example/lease/User/userVerify", AgreementActivity.this, verifyParams.toMap(), new DialogCallback<BaseResponseBean>(AgreementActivity.this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // Status 1 opens the success screen and forwards the sourceFrom extra this screen
                // received; 102 means the token has expired; any other status shows the server's
                // info text.
                int resultStatus = response.body().status;
                switch (resultStatus) {
                    case 1://获取响应正常
                        Intent intent = new Intent(AgreementActivity.this, SubmitSuccessActivity.class);
                        intent.putExtra("sourceFrom",AgreementActivity.this.getIntent().getStringExtra("sourceFrom"));
                        CommonUtils.startActivityWithAnim(AgreementActivity.this, intent);
                        break;
                    case 102://TOKEN过期
                        showTokenOverdueDialog();
                        break;
                    default://异常状态
                        toastUtil.showToast(response.body().info);
                        break;
                }
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadImage(File fileUploaded) {
        // Called on the SingleThreadExecutor thread from onActivityResult; a new uploader is made
        // for each file and reports back through this activity's two callbacks.
        OssUploader ossUploader = new OssUploader(this);
        ossUploader.initClient();
        ossUploader.setSuccessCallback(this);
        ossUploader.setFailureCallback(this);
        // The object key is a folder per document type, then the current day as yyyy-MM-dd, then
        // the local file name, for example upload/verify_commit/<yyyy-MM-dd>/<millis>.jpg for a
        // camera shot of the promise letter.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        switch (uploadType) {
            case 0://用户协议
                ossUploader.uploadFile(this, "upload/verify_protocol/" + format.format(date) + "/" + fileUploaded.getName(), fileUploaded.getPath());
                break;
            case 1://平台支付协议
                ossUploader.uploadFile(this, "upload/verify_pay/" + format.format(date) + "/" + fileUploaded.getName(), fileUploaded.getPath());
                break;
            case 2://承诺函
                ossUploader.uploadFile(this, "upload/verify_commit/" + format.format(date) + "/" + fileUploaded.getName(), fileUploaded.getPath());
                break;
        }
    }

    @Override
    public void bind(final AnyLayer anyLayer) {
        // Reuses the pay-company adapter to show the two photo-source strings in the layer's list
        // view.
        ListView lvWayList = anyLayer.getView(R.id.lv_company);
        photoWayAdapter = new PayCompanyAdapter(this, photoWayItems);
        lvWayList.setAdapter(photoWayAdapter);
        lvWayList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                anyLayer.dismiss();
                // Dismisses first, then records the choice for the permission callback. Camera
                // checks the camera permission first and storage second, asking for one at a time.
                // Album needs only storage. When everything checked is already granted, the picker
                // starts at once.
                cameraChosen = position == 0;
                if (position == 0) {//相机
                    if (ContextCompat.checkSelfPermission(AgreementActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AgreementActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA_PERMISSION);
                    } else if (ContextCompat.checkSelfPermission(AgreementActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AgreementActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE_PERMISSION);
                    } else {
                        openCamera();
                    }
                } else {//相册
                    if (ContextCompat.checkSelfPermission(AgreementActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AgreementActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE_PERMISSION);
                    } else {
                        openAlbum();
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each branch goes on only if at least one result came back and none was denied, so an
        // empty or refused result does nothing. A camera grant opens the camera; a storage grant
        // resumes whichever source cameraChosen records.
        if (REQUEST_CODE_CAMERA_PERMISSION == requestCode) {
            boolean permissionFlag = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    permissionFlag = true;
                }
            }

            if (grantResults.length > 0 && !permissionFlag) {
                openCamera();
            }
        } else if (REQUEST_CODE_STORAGE_PERMISSION == requestCode) {
            boolean permissionFlag = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    permissionFlag = true;
                }
            }

            if (grantResults.length > 0 && !permissionFlag) {
                if (cameraChosen) {
                    openCamera();
                } else {
                    openAlbum();
                }
            }
        }
    }

    private void openCamera() {
        // A new file in the external storage root named from the current milliseconds, as
        // <millis>.jpg; the camera app writes the photo there rather than returning it in the
        // result.
        cameraFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N a file URI may not be handed to another app, so a FileProvider content
        // URI is passed, using the package name as authority and granting write access; older
        // versions use the plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(AgreementActivity.this, getPackageName(), cameraFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        }
        startActivityForResult(intent, REQUEST_CODE_CAPTURE_IMAGE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity can be destroyed while the camera app is in front; keeping the path lets
        // onActivityResult find the photo after recreation.
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String cameraFilePath = savedInstanceState.getString("cameraFile");
        if (cameraFilePath != null) {
            cameraFile = new File(cameraFilePath);
        }
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // The result reaches onActivityResult under REQUEST_CODE_PICK_IMAGE, with the picked
        // item's URI in its data.
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拍照或选图被取消时不上传
        if (resultCode != RESULT_OK) {
            return;
        }
        // On N and later, the saved file is turned into its content URI and resolved back to a
        // File by getFileFromUri; earlier versions upload cameraFile directly. Both resolving and
        // uploading run on the single worker thread after the loading view is shown, and the
        // upload callbacks hide it.
        if (requestCode == REQUEST_CODE_CAPTURE_IMAGE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                final Uri imageResultUri = FileProvider.getUriForFile(AgreementActivity.this, getPackageName(), cameraFile);
                showLoading(this);
                SingleThreadExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        AgreementActivity.this.uploadImage(getFileFromUri(imageResultUri));
                    }
                });
            } else {
                showLoading(this);
                SingleThreadExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        AgreementActivity.this.uploadImage(cameraFile);
                    }
                });
            }
        } else if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            // Album picks go through getFileFromUri, since the picker returns a URI, not a path.
            final Uri imageResultUri = data.getData();
            showLoading(this);
            SingleThreadExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    AgreementActivity.this.uploadImage(getFileFromUri(imageResultUri));
                }
            });
        }
    }

    private File getFileFromUri(Uri imageFileUri) {
        String realPathFromUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The helper is chosen by SDK level, and the File is built from whatever path that
            // helper returns.
            realPathFromUri = CommonUtils.getFilePathFromUri(this, imageFileUri);
        } else {
            realPathFromUri = CommonUtils.getRealPathFromUri(this, imageFileUri);
        }

        return new File(realPathFromUri);
    }

    /**
     * Scratch list that is cleared before each add, so every pics field gets a one-item JSON
     * array: a stored path a/b.jpg becomes ["a/b.jpg"].
     */
    List<String>  uploadedUrls = new ArrayList<>();
    @Override
    public void onUploadSuccess(final String url) {
        // Moves to the UI thread before touching views, fields and the loading view; an empty URL
        // is ignored.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(url)) {
                    hideLoading();
                    switch (uploadType) {
                        case 0://用户协议
                            // The value kept for submission is the URL from index 31 onward, while
                            // Glide shows the thumbnail from the full URL; a later upload for the
                            // same document replaces both.
                            userAgreementUrl = url.substring(31, url.length());
                            Glide.with(AgreementActivity.this).load(url).into(ivUserAgreement);
                            uploadedUrls.clear();
                            uploadedUrls.add(userAgreementUrl);
                            verifyParams.setProtocolPics(new Gson().toJson(uploadedUrls));
                            break;
                        case 1://平台支付协议
                            payAgreementUrl = url.substring(31, url.length());
                            Glide.with(AgreementActivity.this).load(url).into(ivPayAgreement);
                            uploadedUrls.clear();
                            uploadedUrls.add(payAgreementUrl);
                            verifyParams.setPayPics(new Gson().toJson(uploadedUrls));
                            break;
                        case 2://承诺函
                            promiseUrl = url.substring(31, url.length());
                            Glide.with(AgreementActivity.this).load(url).into(ivPromise);
                            uploadedUrls.clear();
                            uploadedUrls.add(promiseUrl);
                            verifyParams.setCommitPics(new Gson().toJson(uploadedUrls));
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
                // Hides the loading view shown in onActivityResult and reports the failure; the
                // document's stored path keeps whatever it held before.
                hideLoading();
                toastUtil.showToast("上传失败");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Layout that must contain every view ID looked up in AgreementActivity_ViewBinding.
        return R.layout.activity_agreement;
    }
}
