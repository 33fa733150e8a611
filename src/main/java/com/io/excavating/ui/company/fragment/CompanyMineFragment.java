/*
 * Shows the signed-in company user's profile header and sends taps on the account shortcuts to
 * other screens, a customer-service dial dialog or a share sheet. initViews registers with
 * EventBus, fetches the user detail and builds the share layer once. A "refresh" event repeats the
 * fetch, and onDestroy unregisters. The fetched UserInfoBean is drawn into the header views and
 * also stored under the "userInfo" preference key, which the invoices shortcut later reads to
 * check the review status. The share sheet opens only after WRITE_EXTERNAL_STORAGE is granted,
 * either at once or through onRequestPermissionsResult with request code 200.
 */
package com.io.excavating.ui.company.fragment;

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
import com.io.excavating.ui.company.activity.CompanyAccountManagementActivity;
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
 * Company "mine" tab: profile header, shortcuts to account pages, the app share sheet and the
 * customer-service call dialog. It implements LayerManager.OnLayerClickListener so that clicks
 * inside the share layout arrive in onClick(AnyLayer, View).
 */
public class CompanyMineFragment extends BaseFragment implements LayerManager.OnLayerClickListener {
    /**
     * Header views, assigned by CompanyMineFragment_ViewBinding from the layout named in
     * getLayoutId and set back to null on unbind.
     */
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_id)
    TextView tvId;

    /**
     * Built once in initViews and reused on every share tap; showShareDialog and
     * onRequestPermissionsResult call show on it without a null check, so it must exist first.
     */
    private AnyLayer shareDialog;
    /**
     * Created on the first customer-service tap by showCallDialog; later taps show the same layer
     * again.
     */
    private AnyLayer callDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_mine;
    }

    @Override
    protected void initViews() {
        // Paired with the unregister in onDestroy; without it onEvent never runs and the header
        // would not reload on a "refresh" event.
        EventBus.getDefault().register(this);
        loadUserInfo();
        // Runs during initViews so the share layer exists before any tap on tv_share_app can reach
        // showShareDialog.
        initShareDialog();
    }

    /**
     * Posts the stored uid and token to the user-detail endpoint, sending empty strings when
     * either preference is missing. DialogCallback is given the activity, and on success the
     * header is redrawn and the bean is cached for other screens.
     */
    private void loadUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        HttpHelper.post("https://api.app.example/lease/User/getUserDetail", this, params, new DialogCallback<ResponseBean<UserInfoBean>>(getActivity()) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<UserInfoBean>> response) {
                UserInfoBean userInfoBean = response.body().data;
                // Cached before the views are updated, so the invoices check in onViewClicked
                // reads the review status from the last successful fetch.
                PrefsUtils.putObject("userInfo", userInfoBean);
                // The placeholder shows while the avatar loads, and the same drawable replaces it
                // when the load fails.
                Glide.with(getActivity())
                        .load(userInfoBean.getAvatar())
                        .placeholder(R.drawable.icon_head)
                        .error(R.drawable.icon_head)
                        .into(civHead);
                tvId.setText("ID:" + userInfoBean.getId());
                // Review status 1 is the only value that shows the real name and the company line.
                // Any other value, for example 0, falls back to the nick name and hides the
                // company line with GONE so it takes no space.
                if (userInfoBean.getReview_status() == 1) {
                    tvName.setText(userInfoBean.getReal_name());
                    tvCompany.setVisibility(View.VISIBLE);
                    tvCompany.setText(userInfoBean.getCompany_name());
                }else {
                    tvName.setText(userInfoBean.getNick_name());
                    tvCompany.setVisibility(View.GONE);
                }
            }

        });
    }

    @Subscribe
    public void onEvent(EventBusBean messageEvent){
        // Only a message exactly equal to "refresh" reloads the profile; any other message is
        // ignored.
        if (messageEvent.getMsg().equals("refresh")) {
            loadUserInfo();
        }
    }

    /**
     * One handler for all ten shortcut ids. Seven cases just open an activity through
     * CommonUtils.startActivityWithAnim; the invoices, share and customer-service cases add a
     * check first.
     */
    @OnClick({R.id.rl_personal_information, R.id.tv_wallet, R.id.tv_message,
            R.id.tv_control_over_invoices, R.id.tv_feedback, R.id.tv_share_app,
            R.id.tv_more_setting, R.id.tv_account_management,
            R.id.tv_do_not_disturb, R.id.tv_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_personal_information:
                CommonUtils.startActivityWithAnim(getActivity(), IdentityManagementActivity.class);
                break;
            case R.id.tv_wallet:
                CommonUtils.startActivityWithAnim(getActivity(), WalletActivity.class);
                break;
            case R.id.tv_message:
                CommonUtils.startActivityWithAnim(getActivity(), MyMessageActivity.class);
                break;
            case R.id.tv_control_over_invoices:
                // Reads the bean cached by loadUserInfo instead of asking the server. Invoices
                // open only when its review status is 1; otherwise a toast asks the user to pass
                // real-name verification and try again.
                UserInfoBean userInfoBean = (UserInfoBean) PrefsUtils.getObject("userInfo");
                if (userInfoBean.getReview_status() == 1) {
                    CommonUtils.startActivityWithAnim(getActivity(), InvoicesManageActivity.class);
                }else {
                    toastUtil.show("请实名认证通过后重试");
                }
                break;
            case R.id.tv_feedback:
                CommonUtils.startActivityWithAnim(getActivity(), FeedbackActivity.class);
                break;
            case R.id.tv_share_app:
                showShareDialog();
                break;
            case R.id.tv_more_setting:
                CommonUtils.startActivityWithAnim(getActivity(), SettingActivity.class);
                break;
            case R.id.tv_account_management:
                CommonUtils.startActivityWithAnim(getActivity(), CompanyAccountManagementActivity.class);
                break;
            case R.id.tv_do_not_disturb:
                CommonUtils.startActivityWithAnim(getActivity(), NoDisturbSetActivity.class);
                break;
            case R.id.tv_customer_service:
                // Reuses the existing layer after the first tap, so its views are bound only once.
                if (callDialog != null) {
                    callDialog.show();
                } else {
                    showCallDialog();
                }
                break;
        }
    }

    /**
     * Builds a confirm/cancel layer whose title shows the service number. Its confirm button is
     * recoloured and relabelled and, when tapped, dismisses the layer and opens the dialer with
     * that number; tv_cancel only dismisses.
     */
    private void showCallDialog() {
        callDialog = AnyLayer.with(getActivity())
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anyLayer) {
                        TextView tvTitle = anyLayer.getView(R.id.tv_title);
                        TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                        tvTitle.setText("400-000-0000");
                        tvConfirm.setTextColor(Color.parseColor("#2ca4bf"));
                        tvConfirm.setText("拨打");
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                anyLayer.dismiss();
                                // ACTION_DIAL only fills the number into the dialer and leaves
                                // placing the call to the user, so no call permission is requested
                                // here.
                                Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + "400-000-0000"));
                                phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                CommonUtils.startActivityWithAnim(getActivity(), phoneIntent);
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
        // Every id registered here with this fragment as listener must also have a case in
        // onClick(AnyLayer, View). An id without a case only reaches the anyLayer.dismiss() call at
        // the end.
        shareDialog = AnyLayer.with(getActivity())
                // 指定一个布局
                .contentView(R.layout.layout_share_app)
                .backgroundColorRes(R.color.colorDialogBg)
                .gravity(Gravity.BOTTOM)
                .onClickToDismiss(R.id.tv_cancel)
                // 设置内部控件的点击事件监听器
                .onClick(R.id.tv_wetchat,this)
                .onClick(R.id.tv_friend_circle,this)
                .onClick(R.id.tv_weibo,this)
                .onClick(R.id.tv_qq,this)
                .onClick(R.id.tv_qzone,this)
                .onClick(R.id.tv_copy,this)
                // 自定义出现和消失动画
                .contentAnim(new LayerManager.IAnim() {
                    // Slides the sheet in from the bottom edge and back out, to match its
                    // Gravity.BOTTOM placement.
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

    /**
     * Builds one UMWeb page with a title, a description and the app icon as thumbnail. It shares
     * that page to the SHARE_MEDIA platform matching the tapped id, with shareListener as
     * callback, or copies the share link for tv_copy, and then dismisses the layer.
     */
    @Override
    public void onClick(AnyLayer anyLayer, View v) {
        UMWeb web = new UMWeb("http://api.app.example/general/Share/index");
        web.setTitle("这款APP,竟然这么厉害！");//标题
        web.setDescription("一个改变工程租赁行业现状的平台，一机同城APP您身边的网约工程机械专家");//描述
        web.setThumb(new UMImage(getActivity(), R.drawable.icon_app_share));
        switch (v.getId()){
            case R.id.tv_wetchat:
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)//回调监听器
                        .withMedia(web)
                        .share();
                break;
            case R.id.tv_friend_circle:
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)//回调监听器
                        .withMedia(web)
                        .share();
                break;
            case R.id.tv_weibo:
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(shareListener)//回调监听器
                        .withMedia(web)
                        .share();
                break;
            case R.id.tv_qq:
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(shareListener)//回调监听器
                        .withMedia(web)
                        .share();
                break;
            case R.id.tv_qzone:
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(shareListener)//回调监听器
                        .withMedia(web)
                        .share();
                break;
            case R.id.tv_copy:
                // The success toast appears only when copyToClipboard returns true; a false result
                // shows nothing.
                if (CommonUtils.copyToClipboard("http://api.app.example/general/Share/index",getActivity())) {
                    toastUtil.show("复制链接成功");
                }
                break;
        }
        // Placed after the switch, so the sheet closes whichever entry was tapped, including a
        // failed copy.
        anyLayer.dismiss();
    }

    /**
     * Opens the share sheet directly when the storage write permission is already held. Otherwise
     * it only requests the permission, and the sheet can open later from
     * onRequestPermissionsResult.
     */
    private void showShareDialog() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 200 must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        } else {
            shareDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results with any other request code are ignored. Example: a single PERMISSION_GRANTED
        // result leaves cancelPermission false with length 1, so the sheet opens.
        if (200 == requestCode) {
            boolean cancelPermission = false;
            // A single PERMISSION_DENIED blocks the share dialog, and so does an empty
            // grantResults array.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    cancelPermission = true;
                }
            }
            if (grantResults.length > 0 && !cancelPermission) {
                shareDialog.show();
            }
        }
    }

    //分享监听器
    private UMShareListener shareListener = new UMShareListener() {
        // The start and result callbacks do nothing; only errors and cancellations show a long
        // toast.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The throwable's message is appended to the failure text.
            Toast.makeText(getActivity(), "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews. Leaving the fragment registered would let
        // EventBus keep a reference to it and go on delivering refresh events to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

}
