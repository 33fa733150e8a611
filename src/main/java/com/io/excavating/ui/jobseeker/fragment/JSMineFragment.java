/*
 * Shows the signed-in user's profile card and routes taps on the profile menu to the account,
 * wallet, settings, feedback, resume, customer-service call and app-share actions. initViews
 * registers for EventBus events, fetches the profile and builds the share dialog; a "refresh"
 * event fetches the profile again, and onDestroy unregisters. The fetched profile is kept in
 * userInfo and decides whether the resume entry opens. Sharing first checks the storage
 * permission, then the share sheet passes the chosen target to this fragment's onClick, which
 * shares a fixed web page or copies its link.
 */
package com.io.excavating.ui.jobseeker.fragment;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.io.excavating.R;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.model.bean.AddResumeBean;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.ui.jobseeker.activity.EditResumeActivity;
import com.io.excavating.ui.jobseeker.activity.ResumePreviewActivity;
import com.io.excavating.ui.mine.activity.AccountManagementActivity;
import com.io.excavating.ui.mine.activity.FeedbackActivity;
import com.io.excavating.ui.mine.activity.IdentityManagementActivity;
import com.io.excavating.ui.mine.activity.NoDisturbSetActivity;
import com.io.excavating.ui.mine.activity.SettingActivity;
import com.io.excavating.ui.mine.activity.WalletActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class JSMineFragment extends BaseFragment implements LayerManager.OnLayerClickListener {


    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;

    /**
     * Null until the first profile request succeeds; the resume tap treats null as not verified.
     */
    private UserInfoBean userInfo;
    /**
     * Built on the first customer-service tap and reused after that, so its content is bound only
     * once.
     */
    private AnyLayer callDialog;
    /**
     * Built once in initViews; shareApp and the permission callback only show it.
     */
    private AnyLayer shareDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_js_mine;
    }

    @Override
    protected void initViews() {
        // Pairs with the unregister call in onDestroy; onEvent receives only events posted between
        // the two.
        EventBus.getDefault().register(this);//注册EventBus
        loadUserInfo();
        initShareDialog();
    }

    /**
     * 加载个人信息
     */
    private void loadUserInfo() {
        Map<String, String> params = new HashMap<>();
        // Both values come from stored preferences with empty defaults, so a missing login sends
        // empty strings instead of failing locally.
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        HttpHelper.post("https://api.app.example/lease/User/getUserDetail", this, params, new DialogCallback<ResponseBean<UserInfoBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<ResponseBean<UserInfoBean>> response) {
                // The profile is cached in preferences as well as kept in the field, so other code
                // can read it without another request.
                userInfo = response.body().data;
                PrefsUtils.putObject("userInfo", userInfo);
                ((RequestBuilder) ((RequestBuilder) Glide.with(getActivity()).load(userInfo.getAvatar()).placeholder(R.drawable.icon_head)).error(R.drawable.icon_head)).into(civHead);
                tvId.setText("ID:" + userInfo.getId());
                // Review status 1 shows the real name; any other status, such as 0 or 2, falls
                // back to the nickname.
                if (userInfo.getReview_status() == 1) {
                    tvName.setText(userInfo.getReal_name());
                } else {
                    tvName.setText(userInfo.getNick_name());
                }

            }
        });
    }

    private void openResume() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        HttpHelper.post("https://api.app.example/job/Resume/existResume", this, params, new DialogCallback<ResponseBean<AddResumeBean>>(getActivity()) {

            @Override
            public void onSuccess(Response<ResponseBean<AddResumeBean>> response) {
                // An empty or null job id means no resume exists yet, so the editor opens in "new"
                // mode; otherwise the preview opens for that resume id.
                if (TextUtils.isEmpty(response.body().data.getJob_id())) {
                    Intent intent = new Intent(getActivity(), EditResumeActivity.class);
                    intent.putExtra("sourceFrom", "new");
                    CommonUtils.startActivityWithAnim(getActivity(), intent);
                } else {
                    Intent intent = new Intent(getActivity(), ResumePreviewActivity.class);
                    intent.putExtra("sourceFrom", "jobSeeker");
                    intent.putExtra("resumeId", response.body().data.getJob_id());
                    CommonUtils.startActivityWithAnim(getActivity(), intent);
                }
            }
        });
    }

    @Subscribe
    public void onEvent(EventBusBean eventBusBean) {
        // Only the exact message "refresh" triggers a reload; other EventBusBean messages are
        // ignored.
        if (eventBusBean.getMsg().equals("refresh")) {
            loadUserInfo();
        }
    }

    @OnClick({R.id.tv_feedback, R.id.rl_personal_information, R.id.tv_account_management, R.id.tv_share_app, R.id.tv_wallet, R.id.tv_customer_service, R.id.tv_my_resume, R.id.tv_do_not_disturb, R.id.tv_more_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_personal_information:
                CommonUtils.startActivityWithAnim(getActivity(), IdentityManagementActivity.class);
                break;
            case R.id.tv_account_management:
                CommonUtils.startActivityWithAnim(getActivity(), AccountManagementActivity.class);
                break;
            case R.id.tv_customer_service:
                // The first tap builds and shows the dialog; later taps reuse the stored one.
                if (callDialog != null) {
                    callDialog.show();
                } else {
                    showCallDialog();
                }
                break;
            case R.id.tv_feedback:
                CommonUtils.startActivityWithAnim(getActivity(), FeedbackActivity.class);
                break;
            case R.id.tv_share_app:
                shareApp();
                break;
            case R.id.tv_do_not_disturb:
                CommonUtils.startActivityWithAnim(getActivity(), NoDisturbSetActivity.class);
                break;
            case R.id.tv_more_setting:
                CommonUtils.startActivityWithAnim(getActivity(), SettingActivity.class);
                break;
            case R.id.tv_wallet:
                CommonUtils.startActivityWithAnim(getActivity(), WalletActivity.class);
                break;
            case R.id.tv_my_resume:
                // Opening the resume needs a loaded profile with review status 1, so a tap made
                // before the profile request returns shows the verification prompt.
                if (userInfo != null && userInfo.getReview_status() == 1) {
                    openResume();
                } else {
                    toastUtil.show("请实名认证通过后重试");
                }

                break;
        }
    }

    /**
     * 显示拨打客服电话dialog
     */
    private void showCallDialog() {
        callDialog = AnyLayer.with(getActivity())
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);
                        tvTitle.setText("400-555-0100");
                        tvConfirm.setTextColor(Color.parseColor("#2ca4bf"));
                        tvConfirm.setText("拨打");
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is dismissed before the dialer starts, so it is not
                                // still open when the user returns.
                                layer.dismiss();
                                // ACTION_DIAL only opens the dialer with the number filled in, so
                                // no call permission is needed.
                                Intent intent = new Intent("android.intent.action.DIAL",
                                        Uri.parse("tel:" + "400-555-0100"));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                CommonUtils.startActivityWithAnim(getActivity(), intent);
                            }
                        });
                    }
                });
        callDialog.show();

    }


    /**
     * 初始化分享dialog
     */
    private void initShareDialog() {
        shareDialog = AnyLayer.with(JSMineFragment.this.getActivity())
                .contentView(R.layout.layout_share_app)
                .backgroundColorRes(R.color.colorDialogBg)
                .gravity(Gravity.BOTTOM)
                .onClickToDismiss(R.id.tv_cancel)
                .onClick(R.id.tv_wetchat, this)
                .onClick(R.id.tv_friend_circle, this)
                .onClick(R.id.tv_weibo, this)
                .onClick(R.id.tv_qq, this)
                .onClick(R.id.tv_qzone, this)
                .onClick(R.id.tv_copy, this)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createBottomOutAnim(target);
                    }
                });

    }

    @Override
    public void onClick(AnyLayer dialog, View view) {
        // The share page is rebuilt on every tap, including the copy option, which does not use
        // it.
        UMWeb web = new UMWeb("http://api.app.example/general/Share/index");
        web.setTitle("这款APP,竟然这么厉害！");
        web.setDescription("一个改变工程租赁行业现状的平台，示例APP您身边的网约工程机械专家");
        //缩略图
        web.setThumb(new UMImage(getActivity(), R.drawable.icon_app_share));
        // The platform cases differ only in the SHARE_MEDIA target, and each reports back through
        // shareListener.
        switch (view.getId()) {
            case R.id.tv_wetchat:
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .withMedia(web)
                        .share();
                break;
            case R.id.tv_friend_circle:
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .withMedia(web)
                        .share();
                break;
            case R.id.tv_qzone:
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(shareListener)
                        .withMedia(web)
                        .share();
                break;
            case R.id.tv_qq:
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(shareListener)
                        .withMedia(web)
                        .share();
                break;
            case R.id.tv_weibo:
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(shareListener)
                        .withMedia(web)
                        .share();
                break;
            case R.id.tv_copy:
                // The success toast appears only when copyToClipboard reports success.
                if (CommonUtils.copyToClipboard("http://api.app.example/general/Share/index", getActivity())) {
                    toastUtil.show("复制链接成功");
                }
                break;
        }
        // Dismisses the sheet after any choice, including an id that matches no case.
        dialog.dismiss();
    }


    /**
     * Start and success show nothing; only a failure or a cancel shows a toast, and the failure
     * toast includes the error message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(getActivity(), "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(getActivity(), "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    private void shareApp() {
        // Request code 200 links this request to the check in onRequestPermissionsResult; if the
        // permission is already held, the sheet opens at once.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        } else {
            shareDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (200 == requestCode) {
            // Starts true only for a non-empty result, because an interrupted request returns
            // empty arrays, and any single denial then clears it. For example, [GRANTED] shows the
            // sheet, while [] or [DENIED] does not.
            boolean isAllGranted = grantResults.length > 0;
            // 判断是否所有的权限都已经授予了
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    isAllGranted = false;
                }
            }
            if (isAllGranted) {
                shareDialog.show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops refresh events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);//解绑EventBus
    }
}
