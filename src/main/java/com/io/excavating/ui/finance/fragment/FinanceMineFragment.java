/*
 * Shows the signed-in user's profile page in the finance section and routes its menu taps. On
 * start it registers with the default EventBus and posts the stored user id and token to the
 * user-detail endpoint. The reply is saved under "userInfo" and fills the avatar, name and company
 * views. A "refresh" event repeats that request, and the registration is dropped in onDestroy.
 * Menu taps either open another screen through CommonUtils.startActivityWithAnim or show an
 * AnyLayer dialog. The customer-service item shows a call prompt, and the share item shows a
 * bottom sheet whose item taps come back to this fragment's onClick(AnyLayer, View).
 */
package com.io.excavating.ui.finance.fragment;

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
import com.io.excavating.ui.mine.activity.InvoicesManageActivity;
import com.io.excavating.ui.mine.activity.NoDisturbSetActivity;
import com.io.excavating.ui.mine.activity.SettingActivity;
import com.io.excavating.ui.mine.activity.WalletActivity;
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

public class FinanceMineFragment extends BaseFragment implements LayerManager.OnLayerClickListener {

    /**
     * These three profile views are written only from the user-detail success callback, so they
     * keep their layout defaults until a reply arrives.
     */
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finance_mine;
    }

    @Override
    protected void initViews() {
        // A second register of the same instance makes EventBus throw, so this must not run again
        // before onDestroy unregisters it.
        EventBus.getDefault().register(this);
        loadUserInfo();
    }

    private void loadUserInfo() {
        // Both values are read from preferences with an empty fallback, so when either key is
        // missing the request still goes out with an empty value in its place.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("uid", PrefsUtils.getString2("userId", ""));
        paramsMap.put("token", PrefsUtils.getString2("userToken", ""));
        // The reply is parsed into ResponseBean<UserInfoBean>. Only onSuccess is overridden here,
        // so every other outcome is left to DialogCallback, which is built with the host activity.
        HttpHelper.post("https://api.company.example/lease/User/getUserDetail", this, paramsMap, new DialogCallback<ResponseBean<UserInfoBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<ResponseBean<UserInfoBean>> response) {
                UserInfoBean bean = response.body().data;
                // The whole bean is cached under "userInfo" before any view is touched, so other
                // screens can read the latest details from preferences.
                PrefsUtils.putObject("userInfo", bean);
                // Glide shows icon_head while the avatar loads and also when its URL fails to
                // load.
                Glide.with(getActivity()).load(bean.getAvatar()).placeholder(R.drawable.icon_head).error(R.drawable.icon_head).into(civHead);
                tvName.setText(bean.getReal_name());
                // The company shown is picked by the index saved under
                // "childAccountCompanySelectPosition", defaulting to 0. For example, a saved 2
                // shows the name of the third entry in the company list, so the list must be
                // longer than the saved index.
                tvCompany.setText(bean.getCompany_list().get(PrefsUtils.getInt2("childAccountCompanySelectPosition", 0)).getCompany_name());
            }
        });
    }

    /**
     * EventBus calls this for every posted EventBusBean. Only the message "refresh" reloads the
     * profile, and any other message is ignored.
     */
    @Subscribe
    public void onEvent(EventBusBean eventBusBean) {
        if (eventBusBean.getMsg().equals("refresh")) {
            loadUserInfo();
        }
    }

    /**
     * Each id listed here is wired to this method by FinanceMineFragment_ViewBinding. The switch
     * sends each id either to a screen or to one of the two dialogs below.
     */
    @OnClick({R.id.rl_personal_information, R.id.tv_wallet, R.id.tv_account_management, R.id.tv_control_over_invoices, R.id.tv_do_not_disturb,
            R.id.tv_customer_service, R.id.tv_feedback, R.id.tv_share_app, R.id.tv_more_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_personal_information:
                CommonUtils.startActivityWithAnim(getActivity(), IdentityManagementActivity.class);
                break;
            case R.id.tv_wallet:
                CommonUtils.startActivityWithAnim(getActivity(), WalletActivity.class);
                break;
            case R.id.tv_account_management:
                CommonUtils.startActivityWithAnim(getActivity(), FinanceAccountManagementActivity.class);
                break;
            case R.id.tv_do_not_disturb:
                CommonUtils.startActivityWithAnim(getActivity(), NoDisturbSetActivity.class);
                break;
            case R.id.tv_customer_service:
                showCustomerServiceDialog();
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
            case R.id.tv_control_over_invoices:
                // This is the only target that receives an extra. It needs an explicit Intent
                // carrying sourceFrom set to the invoice-management label, instead of the
                // class-only helper used by the other cases.
                Intent intentInvoicesManage = new Intent(getActivity(), InvoicesManageActivity.class);
                intentInvoicesManage.putExtra("sourceFrom", "发票管理");
                CommonUtils.startActivityWithAnim(getActivity(), intentInvoicesManage);
                break;
            default:
                break;
        }
    }

    /**
     * 展示拨打客服电话的dialog
     */
    private void showCustomerServiceDialog() {
        // The shared confirm/cancel layout is reused here. tv_cancel dismisses the dialog with no
        // extra code, and bindData rewrites the title and the confirm button once the dialog's
        // views exist.
        AnyLayer.with(getActivity()).contentView(R.layout.layout_confirm_or_cancel).backgroundColorRes(R.color.colorDialogBg).onClickToDismiss(R.id.tv_cancel).bindData(new LayerManager.IDataBinder() {
            @Override
            public void bind(final AnyLayer dialog) {
                TextView tvTitle = dialog.getView(R.id.tv_title);
                TextView tvConfirm = dialog.getView(R.id.tv_confirm);
                // The title shows the hotline number, and the confirm button below dials the same
                // number.
                tvTitle.setText("400-555-0100");
                tvConfirm.setTextColor(Color.parseColor("#2ca4bf"));
                tvConfirm.setText("拨打");
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is closed before the dialer is started.
                        dialog.dismiss();
                        // ACTION_DIAL only fills the number into the dialer, and the user still
                        // has to place the call, so no call permission is needed.
                        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + "400-555-0100"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        CommonUtils.startActivityWithAnim(getActivity(), intent);
                    }
                });
            }
        }).show();
    }

    /**
     * 展示分享菜单的dialog
     */
    private void showShareDialog() {
        // Each share item registered with this fragment is delivered to onClick(AnyLayer, View)
        // below. tv_cancel is registered without a listener.
        AnyLayer.with(getActivity()).contentView(R.layout.layout_share_app).backgroundColorRes(R.color.colorDialogBg).gravity(Gravity.BOTTOM).onClickToDismiss(R.id.tv_cancel).onClick(R.id.tv_wetchat, this)
                .onClick(R.id.tv_friend_circle, this).onClick(R.id.tv_weibo, this).onClick(R.id.tv_qq, this).onClick(R.id.tv_qzone, this).onClick(R.id.tv_copy, this)
                .contentAnim(new LayerManager.IAnim() {
                    // The share sheet slides in from the bottom and out to the bottom, matching
                    // Gravity.BOTTOM.
                    @Override
                    public Animator inAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createBottomOutAnim(target);
                    }
                }).show();
    }

    /**
     * Receives taps on the share items registered in showShareDialog. Only tv_wetchat and
     * tv_friend_circle show a toast with their label, and the other registered ids reach default
     * and take no action.
     */
    @Override
    public void onClick(AnyLayer anyLayer, View view) {
        switch (view.getId()) {
            case R.id.tv_wetchat:
                toastUtil.showToast("微信");
                break;
            case R.id.tv_friend_circle:
                toastUtil.showToast("朋友圈");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // This ends the EventBus subscription started in initViews, so no further "refresh" event
        // reaches a destroyed fragment.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
