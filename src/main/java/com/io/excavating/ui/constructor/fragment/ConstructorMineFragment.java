/*
 * Shows the constructor's profile page: on start it registers with EventBus and fetches the user's
 * details, filling in avatar, name and selected company, and a "refresh" event fetches them again.
 * Taps on the listed rows open other activities, an AnyLayer share sheet or a call dialog, and the
 * share sheet's buttons come back to onClick(AnyLayer, View). The EventBus registration made in
 * initViews is undone in onDestroy.
 */
package com.io.excavating.ui.constructor.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.io.excavating.R;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.ui.finance.activity.FinanceAccountManagementActivity;
import com.io.excavating.ui.mine.activity.FeedbackActivity;
import com.io.excavating.ui.mine.activity.IdentityManagementActivity;
import com.io.excavating.ui.mine.activity.NoDisturbSetActivity;
import com.io.excavating.ui.mine.activity.SettingActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 个人中心页
 */
public class ConstructorMineFragment extends BaseFragment implements LayerManager.OnLayerClickListener {

    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_constructor_mine;
    }

    @Override
    protected void initViews() {
        // Paired with the unregister in onDestroy; without it the bus would keep a reference and
        // go on delivering events to a destroyed fragment.
        EventBus.getDefault().register(this);
        loadUserInfo();
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // uid and token are read from the preferences saved under userId and userToken and sent as
        // request parameters.
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        // DialogCallback is built with the host activity; onSuccess is the only override here, so
        // failures are left to DialogCallback's own handling.
        HttpHelper.post("https://api.example/lease/User/getUserDetail",
                this,
                params,
                new DialogCallback<ResponseBean<UserInfoBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseBean<UserInfoBean>> response) {
                        UserInfoBean userInfoBean = response.body().data;
                        // Stores the whole bean in preferences under the key userInfo, overwriting
                        // the previous copy on each load.
                        PrefsUtils.putObject("userInfo", userInfoBean);
                        // icon_head is shown while the avatar loads and also if loading fails.
                        Glide.with(getActivity()).load(userInfoBean.getAvatar()).placeholder(R.drawable.icon_head).error(R.drawable.icon_head).into(civHead);
                        tvName.setText(userInfoBean.getReal_name());
                        // Index of the chosen company, 0 when none has been saved; a saved 2, for
                        // example, shows the third entry of company_list.
                        int selectCompanyPosition = PrefsUtils.getInt2("childAccountCompanySelectPosition", 0);
                        UserInfoBean.CompanyListBean companyListBean = userInfoBean.getCompany_list().get(selectCompanyPosition);
                        tvCompany.setText(companyListBean.getCompany_name());
                    }
                });
    }

    /**
     * Any EventBusBean posted to the default bus arrives here; only the message "refresh" triggers
     * a reload, and other messages are ignored.
     */
    @Subscribe
    public void onEvent(EventBusBean eventBusBean) {
        String msg = eventBusBean.getMsg();
        if (msg.equals("refresh")) {//刷新用户获取信息
            loadUserInfo();
        }
    }

    @OnClick({R.id.rl_personal_information, R.id.tv_feedback, R.id.tv_share_app, R.id.tv_more_setting, R.id.tv_account_management, R.id.tv_do_not_disturb, R.id.tv_customer_service})
    public void onViewClicked(View view) {
        // Every id handled here must also be listed in @OnClick, since the ViewBinding attaches
        // listeners only to those seven views.
        switch (view.getId()) {
            case R.id.rl_personal_information://个人资料
                CommonUtils.startActivityWithAnim(getActivity(), IdentityManagementActivity.class);
                break;
            case R.id.tv_feedback://意见反馈
                CommonUtils.startActivityWithAnim(getActivity(), FeedbackActivity.class);
                break;
            case R.id.tv_share_app://分享APP
                showShareDialog();
                break;
            case R.id.tv_more_setting://更多设置
                CommonUtils.startActivityWithAnim(getActivity(), SettingActivity.class);
                break;
            case R.id.tv_account_management://账户管理
                CommonUtils.startActivityWithAnim(getActivity(), FinanceAccountManagementActivity.class);
                break;
            case R.id.tv_do_not_disturb://免打扰设置
                CommonUtils.startActivityWithAnim(getActivity(), NoDisturbSetActivity.class);
                break;
            case R.id.tv_customer_service://联系客服
                showCallDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 联系客服对话框
     */
    private void showCallDialog() {
        // Reuses a confirm-or-cancel layout for calling: the title shows the service number, the
        // confirm button is recoloured and relabelled, and cancel closes the dialog through
        // onClickToDismiss.
        AnyLayer.with(getActivity())
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)//给取消按钮设置点击事件，关闭对话框
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        TextView tvTitle = anyLayer.getView(R.id.tv_title);
                        TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                        tvTitle.setText("400-123-4567");
                        tvConfirm.setTextColor(Color.parseColor("#2ca4bf"));
                        tvConfirm.setText("拨打");
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismisses first, then opens the dialer with the number filled
                                // in; ACTION_DIAL does not place the call itself, so no call
                                // permission is needed.
                                anyLayer.dismiss();
                                // The same literal is used as the title above; both must change
                                // together.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-123-4567"));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                CommonUtils.startActivityWithAnim(getActivity(), intent);
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * 显示分享对话框
     */
    private void showShareDialog() {
        // Slides a share sheet up from the bottom; each of the six share buttons is routed to this
        // fragment's onClick(AnyLayer, View), and cancel only dismisses.
        AnyLayer.with(getActivity())
                .contentView(R.layout.layout_share_app)
                .backgroundColorRes(R.color.colorDialogBg)
                .gravity(Gravity.BOTTOM)
                .onClickToDismiss(R.id.tv_cancel)//给取消按钮设置点击事件，关闭对话框
                .onClick(R.id.tv_wetchat, this)
                .onClick(R.id.tv_friend_circle, this)
                .onClick(R.id.tv_weibo, this)
                .onClick(R.id.tv_qq, this)
                .onClick(R.id.tv_qzone, this)
                .onClick(R.id.tv_copy, this)
                .contentAnim(new LayerManager.IAnim() {
                    // In and out animators come from AnimHelper's bottom slide helpers, matching
                    // Gravity.BOTTOM.
                    @Override
                    public Animator inAnim(View layer) {
                        //初始化layer的动画器，并应用在layer上
                        return per.goweii.anylayer.AnimHelper.createBottomInAnim(layer);
                    }

                    @Override
                    public Animator outAnim(View layer) {
                        //初始化layer的动画器，并应用在layer上
                        return per.goweii.anylayer.AnimHelper.createBottomOutAnim(layer);
                    }
                })
                .show();
    }

    @Override
    public void onClick(AnyLayer layer, View v) {
        // Share buttons are told apart by view id; each handled case only shows a toast with the
        // target's name.
        switch (v.getId()) {
            case R.id.tv_wetchat://微信
                toastUtil.show("微信");
                break;
            case R.id.tv_friend_circle://朋友圈
                toastUtil.show("朋友圈");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register from initViews, after super.onDestroy has run BaseFragment's
        // teardown.
        EventBus.getDefault().unregister(this);
    }
}
