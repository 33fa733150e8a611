/*
 * Builds the vehicle owner's profile screen. It loads user details from the server, shows avatar,
 * id and name, and caches the details in preferences under "userInfo", which the click handler
 * later reads to allow recruitment management and the wallet only for review status 1. It is
 * registered with EventBus from initViews until onDestroy and reloads the details on a "refresh"
 * event. Menu clicks open other screens or a customer-service dialog that is built on first use.
 * The share item first checks storage permission, then opens a bottom share sheet whose buttons
 * call back into onClick, which copies or shares a web link through the social share library.
 */
package com.io.excavating.ui.vehicleowner.fragment;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.io.excavating.R;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.ui.mine.activity.AccountManagementActivity;
import com.io.excavating.ui.mine.activity.FeedbackActivity;
import com.io.excavating.ui.mine.activity.IdentityManagementActivity;
import com.io.excavating.ui.mine.activity.MyMessageActivity;
import com.io.excavating.ui.mine.activity.NoDisturbSetActivity;
import com.io.excavating.ui.mine.activity.SettingActivity;
import com.io.excavating.ui.mine.activity.WalletActivity;
import com.io.excavating.ui.vehicleowner.activity.MyOrderActivity;
import com.io.excavating.ui.vehicleowner.activity.RecruitManagementActivity;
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

/**
 * Implements the layer click listener so that the share sheet's buttons are handled in onClick.
 */
public class VOMineFragment extends BaseFragment implements LayerManager.OnLayerClickListener {

    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;

    /**
     * Null until the first customer-service click, then reused.
     */
    private AnyLayer serviceDialog;
    /**
     * Built eagerly in initViews, so it exists before any share click.
     */
    private AnyLayer shareDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vo_mine;
    }

    @Override
    protected void initViews() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        loadUserInfo();
        initShareDialog();
    }

    private void loadUserInfo() {
        String url = "https://api.lease-app.example/lease/User/getUserDetail";
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        HttpHelper.post(url, this, params, new DialogCallback<ResponseBean<UserInfoBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<ResponseBean<UserInfoBean>> response) {
                UserInfoBean dataBean = response.body().data;
                // Cached before the views are updated; onViewClicked reads this object to decide
                // access.
                PrefsUtils.putObject("userInfo", dataBean);
                // The default head image serves both as placeholder while loading and as fallback
                // if the load fails.
                Glide.with(getActivity()).load(dataBean.getAvatar())
                        .placeholder(R.drawable.icon_head)
                        .error(R.drawable.icon_head)
                        .into(civHead);
                tvId.setText("ID:" + dataBean.getId());
                // Review status 1 shows the real name; any other status shows the nickname.
                if(dataBean.getReview_status()==1) {
                    tvName.setText(dataBean.getReal_name());
                }else {
                    tvName.setText(dataBean.getNick_name());
                }
            }
        });
    }


    @Subscribe
    public void onEvent(EventBusBean event) {
        // Only the "refresh" message triggers a reload; other messages are ignored.
        if(event.getMsg().equals("refresh")) {
            loadUserInfo();
        }
    }

    @OnClick({R.id.rl_personal_information, R.id.tv_share_app, R.id.tv_account_management,
            R.id.tv_feedback, R.id.tv_customer_service, R.id.tv_do_not_disturb, R.id.tv_more_setting,R.id.tv_recruitment_management,
            R.id.tv_order, R.id.tv_wallet, R.id.tv_message})
    public void onViewClicked(View view) {
        // Read from the cache on each click, so the access checks follow the last successful
        // loadUserInfo.
        UserInfoBean mAuthBean= (UserInfoBean) PrefsUtils.getObject("userInfo");
        switch (view.getId()) {
            case R.id.tv_recruitment_management://招聘管理
                // Only review status 1 may open recruitment management; otherwise a toast asks the
                // user to finish real-name verification.
                if(mAuthBean.getReview_status()==1) {
                    CommonUtils.startActivityWithAnim(getActivity(), RecruitManagementActivity.class);
                }else {
                    toastUtil.show("请实名认证通过后重试");
                }

                break;
            case R.id.tv_message://消息
                CommonUtils.startActivityWithAnim(getActivity(), MyMessageActivity.class);
                break;
            case R.id.tv_customer_service://联系客服
                // Reuses the dialog after the first build; showServiceDialog both builds and shows
                // it.
                if (serviceDialog != null) {
                    serviceDialog.show();
                } else {
                    showServiceDialog();
                }
                break;
            case R.id.tv_do_not_disturb://免打扰设置
                CommonUtils.startActivityWithAnim(getActivity(), NoDisturbSetActivity.class);
                break;
            case R.id.tv_more_setting://更多设置
                CommonUtils.startActivityWithAnim(getActivity(), SettingActivity.class);
                break;
            case R.id.rl_personal_information://个人信息
                CommonUtils.startActivityWithAnim(getActivity(), IdentityManagementActivity.class);
                break;
            case R.id.tv_account_management://账号管理
                CommonUtils.startActivityWithAnim(getActivity(), AccountManagementActivity.class);
                break;
            case R.id.tv_wallet://钱包
                if(mAuthBean.getReview_status()==1) {
                    CommonUtils.startActivityWithAnim(getActivity(), WalletActivity.class);
                }else {
                    toastUtil.show("请实名认证通过后重试");
                }

                break;
            case R.id.tv_feedback://反馈建议
                CommonUtils.startActivityWithAnim(getActivity(), FeedbackActivity.class);
                break;
            case R.id.tv_order://我的订单
                CommonUtils.startActivityWithAnim(getActivity(), MyOrderActivity.class);
                break;
            case R.id.tv_share_app://分享这款APP
                // Sharing goes through the permission check, which opens the share sheet only once
                // storage permission is granted.
                checkStoragePermission();
                break;
        }
    }

    /**
     * Builds the dialog, stores it for reuse and shows it. Confirm dismisses it and opens the
     * dialer with the number filled in; ACTION_DIAL does not place the call itself.
     */
    private void showServiceDialog() {
        serviceDialog = AnyLayer.with(getActivity())
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);

                        // The title shows the same number that the confirm button dials.
                        tvTitle.setText("400-000-0000");
                        tvConfirm.setTextColor(Color.parseColor("#2ca4bf"));

                        tvConfirm.setText("拨打");
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                CommonUtils.startActivityWithAnim(getActivity(), intent);
                            }
                        });
                    }
                });
        serviceDialog.show();
    }

    private void initShareDialog() {
        // Bottom-anchored sheet: cancel dismisses it, and the six share buttons route to this
        // fragment's onClick.
        shareDialog = AnyLayer.with(getActivity())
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
                        // The sheet slides in from the bottom and slides out the same way.
                        return per.goweii.anylayer.AnimHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createBottomOutAnim(target);
                    }
                });
    }

    @Override
    public void onClick(AnyLayer layer, View view) {
        UMWeb web = new UMWeb("http://api.lease-app.example/general/Share/index");
        web.setTitle("这款APP,竟然这么厉害！");
        web.setDescription("一个改变工程租赁行业现状的平台，易租宝APP您身边的网约工程机械专家");
        web.setThumb(new UMImage(getActivity(), R.drawable.icon_app_share));

        switch (view.getId()) {
            case R.id.tv_copy:
                // The success toast appears only when the helper reports that the copy worked.
                if (CommonUtils.copyToClipboard("http://api.lease-app.example/general/Share/index", getActivity())) {
                    toastUtil.show("复制链接成功");
                }
                break;
            case R.id.tv_friend_circle:
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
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
            case R.id.tv_qzone:
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.QZONE)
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
            case R.id.tv_wetchat:
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .withMedia(web)
                        .share();
                break;
        }
        // The sheet is dismissed after any button, copy included.
        layer.dismiss();
    }

    /**
     * Start and result callbacks do nothing; the user gets feedback only on an error or a cancel.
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
            // Appends the throwable's message to the failure text.
            Toast.makeText(getActivity(), "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(getActivity(), "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    //检查存储权限
    private void checkStoragePermission() {
        // Request code 200 ties this request to the matching branch in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        } else {
            // Already granted, so the sheet opens directly.
            shareDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                // Starts true only if results exist, so an empty array counts as not granted.
                // Example: [GRANTED] opens the sheet, while [DENIED] or [] leaves it closed.
                boolean isGrantResults = grantResults.length > 0;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        isGrantResults = false;
                    }
                }
                // On denial nothing is shown and no message is given.
                if (isGrantResults) {
                    shareDialog.show();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in initViews.
        EventBus.getDefault().unregister(this);
    }
}
