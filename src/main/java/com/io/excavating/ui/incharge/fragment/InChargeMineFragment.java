/*
 * Profile tab for the person in charge. initViews registers with EventBus and loads the user
 * detail by POSTing the stored uid and token. The success callback caches the result in
 * preferences and fills in the avatar, name and company. A "refresh" event repeats that load, and
 * onDestroy unregisters. Taps on the profile rows either open an activity or show an AnyLayer
 * dialog: a customer-service dialog that opens the dialer, or a bottom share sheet whose buttons
 * report back through onClick(AnyLayer, View).
 */
package com.io.excavating.ui.incharge.fragment;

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
import com.io.excavating.ui.incharge.activity.InChargeAccountManagementActivity;
import com.io.excavating.ui.mine.activity.FeedbackActivity;
import com.io.excavating.ui.mine.activity.IdentityManagementActivity;
import com.io.excavating.ui.mine.activity.NoDisturbSetActivity;
import com.io.excavating.ui.mine.activity.SettingActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 负责人我的
 */
public class InChargeMineFragment extends BaseFragment implements LayerManager.OnLayerClickListener {

    /**
     * Header views filled from the user-detail response; InChargeMineFragment_ViewBinding assigns
     * them and clears them again on unbind.
     */
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    /**
     * Registration comes before the first load so a later "refresh" event can reach onEvent; the
     * matching unregister is in onDestroy.
     */
    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        loadUserInfo();
    }

    /**
     * Sends uid and token read from preferences, with an empty string for either one if nothing is
     * saved. The same request runs at start-up and again on each refresh event.
     */
    private void loadUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        HttpHelper.post("https://api.example/lease/User/getUserDetail", this, map, new DialogCallback<ResponseBean<UserInfoBean>>(getActivity()) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<UserInfoBean>> response) {
                // The whole bean is stored under "userInfo", so other screens that read that key
                // see the latest profile after every reload.
                UserInfoBean userInfoBean = response.body().data;
                PrefsUtils.putObject("userInfo", userInfoBean);
                // icon_head is shown while loading and again if loading fails, so a bad or empty
                // avatar URL still leaves the default head image.
                Glide.with(getActivity()).load(userInfoBean.getAvatar()).placeholder(R.drawable.icon_head).error(R.drawable.icon_head).into(civHead);
                // The company is picked from company_list by the saved
                // childAccountCompanySelectPosition, which defaults to 0. For example, a saved 2
                // shows the third company, so the list must hold at least position+1 entries.
                tvName.setText(userInfoBean.getReal_name());
                //负责人是多个企业之一的负责人
                tvCompany.setText(userInfoBean.getCompany_list().get(PrefsUtils.getInt2("childAccountCompanySelectPosition", 0)).getCompany_name());
            }
        });
    }

    /**
     * Called for every EventBusBean posted on the default bus; getMsg() must not be null, because
     * equals is called on it.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(EventBusBean event) {
        // Only the exact text "refresh" triggers a reload; any other message is ignored.
        if (event.getMsg().equals("refresh")) {
            loadUserInfo();
        }
    }

    /**
     * One handler for seven views bound by the binding class: five open activities through
     * CommonUtils, while share and customer service show dialogs instead.
     */
    @OnClick({R.id.rl_personal_information, R.id.tv_feedback, R.id.tv_share_app, R.id.tv_more_setting, R.id.tv_account_management, R.id.tv_do_not_disturb, R.id.tv_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_personal_information:
                CommonUtils.startActivityWithAnim(getActivity(), IdentityManagementActivity.class);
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
                CommonUtils.startActivityWithAnim(getActivity(), InChargeAccountManagementActivity.class);
                break;

            case R.id.tv_do_not_disturb:
                CommonUtils.startActivityWithAnim(getActivity(), NoDisturbSetActivity.class);
                break;

            case R.id.tv_customer_service:
                showCustomerServiceDialog();
                break;
        }
    }

    /**
     * Centered confirm dialog whose title is the hotline number. Cancel closes it through
     * onClickToDismiss; the confirm button is relabelled and recoloured here and given its own
     * listener.
     */
    private void showCustomerServiceDialog() {
        AnyLayer.with(getActivity())
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);
                        tvTitle.setText("400-000-0000");
                        tvConfirm.setTextColor(Color.parseColor("#2ca4bf"));
                        tvConfirm.setText("拨打");
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closes the layer before starting the dialer, so the dialog is
                                // gone when the user returns.
                                layer.dismiss();
                                // ACTION_DIAL only pre-fills the number in the dialer and the user
                                // still places the call, so no call permission is involved.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                CommonUtils.startActivityWithAnim(getActivity(), intent);
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * Bottom sheet with a cancel button and six share targets. Each target's tap is routed to this
     * fragment's onClick(AnyLayer, View), which is why the class implements OnLayerClickListener.
     */
    private void showShareDialog() {
        AnyLayer.with(getActivity())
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
                    // Slides the sheet up from the bottom edge when shown and back down when
                    // dismissed.
                    @Override
                    public Animator inAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createBottomOutAnim(target);
                    }
                })
                .show();

    }

    /**
     * Receives the share-sheet taps registered in showShareDialog, telling targets apart by view
     * id. Only the two cases below show a toast with the target's label.
     */
    @Override
    public void onClick(AnyLayer layer, View v) {
        switch (v.getId()) {
            case R.id.tv_wetchat:
                toastUtil.show("微信");
                break;
            case R.id.tv_friend_circle:
                toastUtil.show("朋友圈");
                break;
        }
    }

    /**
     * Unregisters after the superclass teardown, pairing with the registration in initViews so no
     * refresh event reaches a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_charge_mine;
    }
}
