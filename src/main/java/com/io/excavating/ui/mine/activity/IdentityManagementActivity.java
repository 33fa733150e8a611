/*
 * Shows the signed-in user's avatar, ID and verification status loaded from the server, and lets
 * the user replace the avatar. Tapping the head row opens a bottom dialog. Choosing the camera or
 * the gallery, after any needed permission, starts a system activity whose result goes to the
 * system crop screen for a 300x300 square bitmap. That bitmap is saved to a file and uploaded
 * through OssUploader on SingleThreadExecutor. The trimmed returned path is then posted to the
 * server, after which the avatar and the cached profile are updated and an EventBus "refresh"
 * event is posted. userInfo, filled by loadUserDetail, gates the status-row tap, and photoFile
 * links openCamera to the capture result.
 */
package com.io.excavating.ui.mine.activity;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.io.excavating.R;
import com.io.excavating.adapter.PayCompanyAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UpdateUserInfoBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.ui.login.ConfirmInformationActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.OssUploader;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.SingleThreadExecutor;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class IdentityManagementActivity extends BaseActivity implements OssUploader.FailureCallback,
        OssUploader.SuccessCallback, LayerManager.IDataBinder {

    /**
     * Request codes for the permission prompts and the started activities; they must stay distinct
     * because onRequestPermissionsResult and onActivityResult decide what to do from them alone.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 101;
    private static final int REQUEST_STORAGE_PERMISSION = 102;
    private static final int REQUEST_PICK_IMAGE = 103;
    private static final int REQUEST_CAPTURE_IMAGE = 104;
    private static final int REQUEST_CROP_IMAGE = 105;
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;

    /**
     * Order matters: bind treats list position 0 as the camera and any other position as the
     * gallery.
     */
    private List<String> photoWays = Arrays.asList("相机拍照", "相册选取");
    private AnyLayer photoDialog;
    private PayCompanyAdapter photoWayAdapter;
    /**
     * Null until loadUserDetail succeeds; until then a tap on the status row does nothing.
     */
    private UserInfoBean userInfo;
    /**
     * Output file for the camera, created in openCamera and read back when REQUEST_CAPTURE_IMAGE
     * returns; it is saved in onSaveInstanceState so it survives the activity being recreated
     * while the camera app is in front.
     */
    private File photoFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_management;
    }

    @Override
    protected void initEvents() {
        // The dialog must exist before the head row can be tapped, since onViewClicked calls
        // photoDialog.show() directly; the user detail request runs last and fills the views when
        // its response arrives.
        initTitleBar();
        initPhotoDialog();
        loadUserDetail();
    }

    /**
     * 设置标题栏标题及返回按钮
     */
    private void initTitleBar() {
        ctbTitle.setTitleText("身份管理中心");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(IdentityManagementActivity.this);
            }
        });
    }

    /**
     * 获取用户详细信息并显示认证状态
     */
    private void loadUserDetail() {
        Map<String, String> params = new HashMap<>();
        // Authenticates with the uid and token stored in preferences; updateAvatar sends the same
        // pair.
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        HttpHelper.post("https://api.lease.example/lease/User/getUserDetail", this, params,
                new DialogCallback<ResponseBean<UserInfoBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<UserInfoBean>> response) {
                // Kept for onViewClicked, which reads review_status to decide whether the status
                // row opens ConfirmInformationActivity.
                userInfo = response.body().data;
                // The default head icon shows while the avatar loads and whenever loading fails.
                Glide.with(IdentityManagementActivity.this).load(userInfo.getAvatar())
                        .placeholder(R.drawable.icon_head)
                        .error(R.drawable.icon_head)
                        .into(civHead);
                // For example, an id of 57 is shown as "(ID:57)".
                tvId.setText("(ID:" + userInfo.getId() + ")");

                // Each status sets the name, tag visibility, status label with its colors, and the
                // arrow icon; 2 and 3 differ only in showing tvTag, only 1 shows the real name
                // instead of the nickname, and any other value leaves these views as they were.
                switch (userInfo.getReview_status()) {
                    case 4:
                        tvName.setText(userInfo.getNick_name());
                        tvTag.setVisibility(View.GONE);
                        tvStatus.setText("认证中");
                        tvStatus.setTextColor(getResources().getColor(R.color.colorLightBlue));
                        tvStatus.setBackgroundResource(R.drawable.shape_stroke_light_blue_radius_22);
                        ivStatus.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvName.setText(userInfo.getNick_name());
                        tvTag.setVisibility(View.GONE);
                        tvStatus.setText("未完善");
                        tvStatus.setTextColor(getResources().getColor(R.color.color_999999));
                        tvStatus.setBackgroundResource(R.drawable.shape_stroke_gray_radius_22);
                        ivStatus.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tvName.setText(userInfo.getNick_name());
                        tvTag.setVisibility(View.VISIBLE);
                        tvStatus.setText("未完善");
                        tvStatus.setTextColor(getResources().getColor(R.color.color_999999));
                        tvStatus.setBackgroundResource(R.drawable.shape_stroke_gray_radius_22);
                        ivStatus.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        tvName.setText(userInfo.getReal_name());
                        tvTag.setVisibility(View.GONE);
                        tvStatus.setText("已认证");
                        tvStatus.setTextColor(getResources().getColor(R.color.colorLightBlue));
                        tvStatus.setBackgroundResource(R.drawable.shape_stroke_light_blue_radius_22);
                        ivStatus.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.ll_head, R.id.ll_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                // 弹出拍照或相册选取对话框
                photoDialog.show();
                break;
            case R.id.ll_status:
                // Ignored until loadUserDetail has filled userInfo; only statuses 2 and 3 lead
                // anywhere, the same statuses that show ivStatus.
                if (userInfo != null) {
                    if (userInfo.getReview_status() == 2
                            || userInfo.getReview_status() == 3) {
                        Intent intent = new Intent(IdentityManagementActivity.this,
                                ConfirmInformationActivity.class);
                        intent.putExtra("sourceFrom", "management");
                        CommonUtils.startActivityWithAnim(this, intent);
                    }
                }
                break;
        }
    }

    /**
     * 初始化拍照选取对话框
     */
    private void initPhotoDialog() {
        // Built once and reused for every tap: tv_cancel dismisses it, it slides in and out at the
        // bottom, and bindData(this) has bind below fill its list.
        photoDialog = AnyLayer.with(IdentityManagementActivity.this)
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
    public void bind(final AnyLayer dialog) {
        // PayCompanyAdapter here just lists the two strings of photoWays.
        ListView lvWay = dialog.getView(R.id.lv_company);
        photoWayAdapter = new PayCompanyAdapter(IdentityManagementActivity.this, photoWays);
        lvWay.setAdapter(photoWayAdapter);
        lvWay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes before any permission prompt or picker opens.
                dialog.dismiss();
                // Position 0 is the camera entry; without CAMERA permission only the request is
                // made, and the camera is opened later from onRequestPermissionsResult.
                if (position == 0) {
                    // 调用系统相机拍照时必须验证相机权限
                    if (ContextCompat.checkSelfPermission(IdentityManagementActivity.this,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(IdentityManagementActivity.this,
                                new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                        return;
                    }
                    openCamera();
                } else {
                    // 调用系统相册选取照片时必须验证存储权限
                    if (ContextCompat.checkSelfPermission(IdentityManagementActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // The gallery path checks WRITE_EXTERNAL_STORAGE the same way and resumes
                        // through REQUEST_STORAGE_PERMISSION.
                        ActivityCompat.requestPermissions(IdentityManagementActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
                        return;
                    }
                    openGallery();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (REQUEST_CAMERA_PERMISSION == requestCode) {
            // An empty result array, which Android delivers when the prompt is interrupted, counts
            // as not granted; otherwise any single denial clears the flag.
            boolean isGranted = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    isGranted = false;
                }
            }
            if (isGranted) {
                openCamera();
            }
        } else if (REQUEST_STORAGE_PERMISSION == requestCode) {
            // Same rule for storage: only a non-empty result with no denials opens the gallery.
            boolean isGranted = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    isGranted = false;
                }
            }
            if (isGranted) {
                openGallery();
            }
        }
    }

    /**
     * Runs only while the activity is registered with EventBus; a "refreshAuthentication" message
     * reloads the user detail so the status row and name are redrawn.
     */
    @Subscribe
    public void onEvent(EventBusBean eventBusBean) {
        if (eventBusBean.getMsg().equals("refreshAuthentication")) {
            loadUserDetail();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results arrive in the order pick or capture, then crop, then upload, with each stage
        // starting the next under its own request code.
        switch (requestCode) {
            case REQUEST_PICK_IMAGE: // 相册选取
                // A cancelled pick returns without RESULT_OK, and the flow stops here.
                if (resultCode == RESULT_OK) {
                    cropImage(data.getData());
                }
                break;
            case REQUEST_CAPTURE_IMAGE: // 拍摄照片
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        cropImage(FileProvider.getUriForFile(this, getPackageName(), photoFile));
                    } else {
                        cropImage(Uri.fromFile(photoFile));
                    }
                }
                break;
            case REQUEST_CROP_IMAGE: // 图像裁剪
                // 取消裁剪时可能没有返回数据
                if (data == null) {
                    break;
                }
                // Extras can be absent, in which case nothing is saved or uploaded and no loading
                // indicator appears.
                Bundle extras = data.getExtras();
                if (null != extras) {
                    Bitmap bitmap = extras.getParcelable("data");
                    // 将裁剪后的头像保存为本地文件
                    String filePath = CommonUtils.saveBitmapToSdcard(System.currentTimeMillis() + "", bitmap);
                    final File file = new File(filePath);
                    // 开始上传文件到对象存储服务器
                    showLoading(this);
                    // The upload runs on SingleThreadExecutor, off the main thread; its outcome
                    // returns through onUploadSuccess or onUploadFailure, which switch back to the
                    // UI thread.
                    SingleThreadExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            uploadAvatar(file);
                        }
                    });
                }
                break;
        }
    }

    /**
     * 调取摄像机
     */
    private void openCamera() {
        // Named by the current time in milliseconds plus ".jpg", directly under the external
        // storage root.
        photoFile = new File(Environment.getExternalStorageDirectory().getPath(),
                System.currentTimeMillis() + ".jpg");
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 添加这一句表示对目标应用临时授权该Uri所代表的文件
            takePhotoIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The FileProvider authority is the package name, the same one onActivityResult uses
            // to rebuild this URI.
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                    this, getPackageName(), photoFile));
        } else {
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        }
        // With EXTRA_OUTPUT set, the camera writes the image into photoFile, which
        // onActivityResult then passes to cropImage.
        startActivityForResult(takePhotoIntent, REQUEST_CAPTURE_IMAGE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only once a capture has been started; the "photoFile" key must match the one read
        // in onRestoreInstanceState.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String photoFilePath = savedInstanceState.getString("photoFile");
        if (photoFilePath != null) {
            photoFile = new File(photoFilePath);
        }
    }

    /**
     * 调取相册
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");//相片类型
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * 裁剪图片
     *
     * @param uri 图片路径
     */
    private void cropImage(Uri uri) {
        // Uses the system crop action; the read and write URI grants let the crop app open the
        // content and FileProvider URIs passed in.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        //裁剪宽高比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //输出图片的宽高大小值
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // return-data makes the crop activity hand back the 300x300 bitmap inside the result
        // extras, which the REQUEST_CROP_IMAGE case reads under "data".
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CROP_IMAGE);
    }

    /**
     * 上传头像到对象存储OSS
     *
     * @param file 图片文件
     */
    private void uploadAvatar(File file) {
        // Runs on the executor thread; a new uploader is created and initialised for each upload,
        // and both of its callbacks point back to this activity.
        OssUploader ossUploader = new OssUploader(this);
        // 初始化OSS客户端
        ossUploader.initClient();
        // 设置上传成功回调
        ossUploader.setSuccessCallback(this);
        // 设置上传失败回调
        ossUploader.setFailureCallback(this);

        /*
         * OSS上Bucket内的储存目录
         * 这里按照"org/日期/文件名"的格式为图片分类储存
         */
        String orgName = "upload/avatar";
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        String fileName = file.getName();

        ossUploader.uploadFile(this, orgName + "/" + date + "/" + fileName, file.getPath());
    }

    /**
     * OSS上传文件成功回调(子线程)
     *
     * @param path 服务器路径
     */
    @Override
    public void onUploadSuccess(final String path) {
        // 上传成功则关闭加载框并提交头像路径
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a non-empty path closes the loading indicator and goes on to updateAvatar;
                // for example, a 40-character path leaves its last 9 characters as the value sent.
                if (!TextUtils.isEmpty(path)) {
                    hideLoading();
                    // 去掉返回路径的前31个字符
                    updateAvatar(path.substring(31, path.length()));
                }
            }
        });
    }

    /**
     * OSS上传文件失败回调(子线程)
     */
    @Override
    public void onUploadFailure() {
        // Switches to the UI thread because the uploader reports from a worker thread, while the
        // loading view and the toast need the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                toastUtil.showMessage("上传失败");
            }
        });
    }

    /**
     * 更新头像
     *
     * @param data 服务器图片路径
     */
    private void updateAvatar(final String data) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        // type "1" is sent along with the trimmed path as data; the response's modify_data is then
        // used as the new avatar source.
        params.put("type", "1");
        params.put("data", data);
        HttpHelper.post("https://api.lease.example/lease/User/updateUserInfo", this, params,
                new DialogCallback<ResponseBean<UpdateUserInfoBean>>(IdentityManagementActivity.this) {
                    @Override
                    public void onSuccess(Response<ResponseBean<UpdateUserInfoBean>> response) {
                        // Status 102 opens the token-overdue dialog, 1 applies the change, and any
                        // other status shows the server's info message.
                        switch (response.body().status) {
                            case 102:
                                showTokenOverdueDialog();
                                break;
                            case 1:
                                Glide.with(IdentityManagementActivity.this)
                                        .load(response.body().data.getModify_data())
                                        .placeholder(R.drawable.icon_head)
                                        .error(R.drawable.icon_head)
                                        .into(civHead);
                                // Notifies EventBus subscribers of a "refresh" once the new avatar
                                // is being shown here.
                                EventBus.getDefault().post(new EventBusBean("refresh"));
                                // The cached profile in preferences is read, given the new avatar
                                // and written back, so later reads of "userInfo" see it without a
                                // new request.
                                UserInfoBean userInfoBean = (UserInfoBean) PrefsUtils.getObject("userInfo");
                                userInfoBean.setAvatar(response.body().data.getModify_data());
                                PrefsUtils.putObject("userInfo", userInfoBean);
                                break;
                            default:
                                toastUtil.showMessage(response.body().info);
                                break;
                        }
                    }
                });
    }
}
