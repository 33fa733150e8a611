/*
 * Shows the signed-in user's profile page and its menu. initViews registers on EventBus, fetches
 * the user detail by posting the uid and token kept in preferences, and builds the bottom share
 * dialog without showing it. A successful fetch caches the UserInfoBean under "userInfo", loads
 * the avatar, and shows the real name or the nick name depending on review status; a "refresh"
 * event repeats the fetch. Row clicks open other activities, gate the invoice page on the cached
 * review status, open a dial-confirm dialog that is built on first use, or show the share dialog
 * once storage permission is granted. Each share button sends one web link to a platform or copies
 * it, then closes the dialog.
 */
package com.io.excavating.ui.personal.fragment;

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
import com.io.excavating.ui.mine.activity.InvoicesManageActivity;
import com.io.excavating.ui.mine.activity.MyMessageActivity;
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

/**
 * 个人模块，我的页面
 */
public class PersonalMineFragment extends BaseFragment implements LayerManager.OnLayerClickListener {
    /**
     * The three header views are assigned by the binding class and nulled by its unbind, so they
     * are usable only between those two calls.
     */
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;

    /**
     * Null until the first customer-service tap; showServiceDialog builds it once, and later taps
     * reuse the same layer through show().
     */
    private AnyLayer serviceDialog;// 客服弹框
    /**
     * Built once in initViews. showShareDialog and onRequestPermissionsResult use it without a null
     * check, so initViews must run before either.
     */
    private AnyLayer shareDialog;// 分享弹框

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_mine;
    }

    @Override
    protected void initViews() {
        // Pairs with the unregister in onDestroy; without this registration onEvent never receives
        // the refresh message.
        EventBus.getDefault().register(this);

        // The request is asynchronous, so the header views stay empty until the success callback
        // runs.
        getUserInfo();

        // Only builds the layer; showShareDialog is what shows it.
        initShareDialog();

    }


    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        Map<String, String> request = new HashMap<>();
        // Both values fall back to an empty string when nothing is stored, and the request is
        // still sent with them.
        request.put("uid", PrefsUtils.getString("userId", ""));
        request.put("token", PrefsUtils.getString("userToken", ""));
        HttpHelper.post("https://api.service.example/lease/User/getUserDetail", this, request, new DialogCallback<ResponseBean<UserInfoBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<ResponseBean<UserInfoBean>> response) {
                UserInfoBean userInfoBean = response.body().data;
                // Cached so the invoice row can check review status later without another request;
                // each successful fetch overwrites it.
                PrefsUtils.putObject("userInfo", userInfoBean);
                // icon_head is used both while the avatar loads and when loading fails.
                Glide.with(getActivity()).load(userInfoBean.getAvatar()).placeholder(R.drawable.icon_head).error(R.drawable.icon_head).into(civHead);
                tvId.setText("ID:" + userInfoBean.getId());
                // Only status 1 shows the real name, and any other value shows the nick name; the
                // invoice row tests the same value.
                if (userInfoBean.getReview_status() == 1) {
                    tvName.setText(userInfoBean.getReal_name());
                } else {
                    tvName.setText(userInfoBean.getNick_name());
                }
            }
        });
    }

    /**
     * 接收Event，刷新个人页面用户数据
     */
    @Subscribe
    public void onEvent(EventBusBean event) {
        // Only a message equal to "refresh" triggers a refetch; any other message is ignored.
        if (event.getMsg().equals("refresh")) {
            getUserInfo();
        }
    }

    /**
     * Each id here needs a matching case in the switch below; an id without a case is bound but
     * does nothing.
     */
    @OnClick({R.id.rl_personal_information, R.id.tv_wallet, R.id.tv_message, R.id.tv_control_over_invoices,
            R.id.tv_feedback, R.id.tv_share_app, R.id.tv_more_setting, R.id.tv_account_management, R.id.tv_do_not_disturb,
            R.id.tv_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_personal_information:
                // 个人资料，实名认证页面
                CommonUtils.startActivityWithAnim(getActivity(), IdentityManagementActivity.class);
                break;
            case R.id.tv_wallet:
                // 钱包页面
                CommonUtils.startActivityWithAnim(getActivity(), WalletActivity.class);
                break;
            case R.id.tv_message:
                // 消息页面
                CommonUtils.startActivityWithAnim(getActivity(), MyMessageActivity.class);
                break;
            case R.id.tv_control_over_invoices:
                // 管理发票页面
                if (((UserInfoBean) PrefsUtils.getObject("userInfo")).getReview_status() == 1) {
                    CommonUtils.startActivityWithAnim(getActivity(), InvoicesManageActivity.class);
                } else {
                    toastUtil.show("请实名认证通过后重试");
                }
                break;
            case R.id.tv_feedback:
                // 反馈意见页面
                CommonUtils.startActivityWithAnim(getActivity(), FeedbackActivity.class);
                break;
            case R.id.tv_share_app:
                // 分享应用
                showShareDialog();
                break;
            case R.id.tv_more_setting:
                // 设置页面
                CommonUtils.startActivityWithAnim(getActivity(), SettingActivity.class);
                break;
            case R.id.tv_account_management:
                // 账号管理页面
                CommonUtils.startActivityWithAnim(getActivity(), AccountManagementActivity.class);
                break;
            case R.id.tv_do_not_disturb:
                // 免打扰页面
                CommonUtils.startActivityWithAnim(getActivity(), NoDisturbSetActivity.class);
                break;
            case R.id.tv_customer_service:
                // 客服电话二次确认弹框
                if (null != serviceDialog) {
                    serviceDialog.show();
                } else {
                    showServiceDialog();
                }
                break;
        }
    }

    /**
     * 客服电话二次确认弹框
     */
    private void showServiceDialog() {
        // onClickToDismiss handles the cancel button; the confirm button gets its own listener in
        // the binder below.
        serviceDialog = AnyLayer.with(getActivity())
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anyLayer) {
                        TextView tvTitle = anyLayer.getView(R.id.tv_title);
                        TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);

                        // The title shows the same number that the dial intent below uses, so the
                        // two must be changed together.
                        tvTitle.setText("400-000-0000");
                        tvConfirm.setTextColor(Color.parseColor("#2ca4bf"));
                        tvConfirm.setText("拨打");
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                anyLayer.dismiss();

                                // ACTION_DIAL opens the dialer with the number filled in and does
                                // not place the call, so no call permission is requested.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                CommonUtils.startActivityWithAnim(getActivity(), intent);
                            }
                        });
                    }
                });
        serviceDialog.show();
    }

    /**
     * 初始化分享弹框
     */
    private void initShareDialog() {
        // Each share button, including copy, routes to this fragment's onClick(AnyLayer, View)
        // handler below.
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
                        // Slides the sheet in from the bottom edge, which matches Gravity.BOTTOM
                        // set above.
                        return per.goweii.anylayer.AnimHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        // The reverse animation, used when the sheet is dismissed.
                        return per.goweii.anylayer.AnimHelper.createBottomOutAnim(target);
                    }
                });
    }

    /**
     * 分享对话框
     */
    @Override
    public void onClick(AnyLayer dialog, View view) {
        // 分享链接
        String url = "http://api.service.example/general/Share/index";

        // 配置分享内容
        UMWeb web = new UMWeb(url);
        // The UMWeb is built on every click before the switch runs, even for copy, which uses only
        // url.
        web.setTitle("这款APP,竟然这么厉害！");
        web.setDescription("一个改变工程租赁行业现状的平台，一机同城APP您身边的网约工程机械专家");
        web.setThumb(new UMImage(getActivity(), R.drawable.icon_app_share));

        // An id with no case does nothing here, but the dialog is still dismissed at the end.
        switch (view.getId()) {
            case R.id.tv_wetchat:
                // 微信好友
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                        .setCallback(shareListener)//回调监听器
                        .withMedia(web)
                        .share();
                break;
            case R.id.tv_friend_circle:
                // 微信朋友圈
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                        .setCallback(shareListener)//回调监听器
                        .withMedia(web)
                        .share();
                break;
            case R.id.tv_weibo:
                // 新浪微博
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.SINA)//传入平台
                        .setCallback(shareListener)//回调监听器
                        .withMedia(web)
                        .share();
                break;
            case R.id.tv_qq:
                // QQ
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.QQ)//传入平台
                        .setCallback(shareListener)//回调监听器
                        .withMedia(web)
                        .share();
                break;
            case R.id.tv_qzone:
                // QQ空间
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.QZONE)//传入平台
                        .setCallback(shareListener)//回调监听器
                        .withMedia(web)
                        .share();
                break;
            case R.id.tv_copy:
                // 复制链接
                if (CommonUtils.copyToClipboard(url, getActivity())) {
                    toastUtil.show("复制链接成功");
                }
                break;
        }
        // Runs after every button, including a failed copy, so the sheet always closes after a
        // tap.
        dialog.dismiss();
    }

    /**
     * One listener is shared by all five platform cases; start and result are ignored, an error
     * shows a toast with the throwable's message appended, and a cancel shows a fixed toast.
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

    /**
     * 显示分享对话框
     */
    private void showShareDialog() {
        // Without WRITE_EXTERNAL_STORAGE the dialog is not shown; permission is requested with
        // code 200, and onRequestPermissionsResult shows the dialog once it is granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
            return;
        }
        shareDialog.show();
    }

    /**
     * 获取授权申请结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 200, the one sent by showShareDialog, is handled; other codes are ignored.
        if (200 == requestCode) {
            // permissionGrant becomes true as soon as any result is PERMISSION_DENIED, and stays
            // true.
            boolean permissionGrant = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    permissionGrant = true;
                }
            }
            // 获得授权
            if (grantResults.length > 0 && !permissionGrant) {
                // Reached only when there is at least one result and none was denied; an empty
                // grantResults array, which Android returns when the request is interrupted, shows
                // nothing.
                shareDialog.show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the call in initViews on the same bus.
        EventBus.getDefault().unregister(this);
    }
}
