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

import com.bumptech.glide.f_2;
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

import org.greenrobot.eventbus.c;

import per.goweii.anylayer.d;
import per.goweii.anylayer.i;

/**
 * 负责人我的
 */
public class InChargeMineFragment extends BaseFragment implements i.c {

    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    @Override
    protected void initViews() {
        c.a().a(this);
        loadUserInfo();
    }

    private void loadUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        HttpHelper.post("http://api.example/lease/User/getUserDetail", this, map, new DialogCallback<ResponseBean<UserInfoBean>>(getActivity()) {
            @Override
            public void a(com.lzy.okgo.model.b<ResponseBean<UserInfoBean>> response) {
                UserInfoBean userInfoBean = response.e().data;
                PrefsUtils.putObject("userInfo", userInfoBean);
                f_2.a(getActivity()).b(userInfoBean.getAvatar()).a(R.drawable.icon_head).c(R.drawable.icon_head).a(civHead);
                tvName.setText(userInfoBean.getReal_name());
                //负责人是多个企业之一的负责人
                tvCompany.setText(userInfoBean.getCompany_list().get(PrefsUtils.getInt2("childAccountCompanySelectPosition", 0)).getCompany_name());
            }
        });
    }

    @org.greenrobot.eventbus.i
    public void onEvent(EventBusBean event) {
        if (event.getMsg().equals("refresh")) {
            loadUserInfo();
        }
    }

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

    private void showCustomerServiceDialog() {
        d.b(getActivity())
                .a(R.layout.layout_confirm_or_cancel)
                .j(R.color.colorDialogBg)
                .a(R.id.tv_cancel)
                .a(new i.b() {
                    @Override
                    public void a(d layer) {
                        TextView tvTitle = layer.k(R.id.tv_title);
                        TextView tvConfirm = layer.k(R.id.tv_confirm);
                        tvTitle.setText("400-000-0000");
                        tvConfirm.setTextColor(Color.parseColor("#2ca4bf"));
                        tvConfirm.setText("拨打");
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.d();
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                CommonUtils.startActivityWithAnim(getActivity(), intent);
                            }
                        });
                    }
                })
                .c();
    }

    private void showShareDialog() {
        d.b(getActivity())
                .a(R.layout.layout_share_app)
                .j(R.color.colorDialogBg)
                .c(Gravity.BOTTOM)
                .a(R.id.tv_cancel)
                .a(R.id.tv_wetchat, this)
                .a(R.id.tv_friend_circle, this)
                .a(R.id.tv_weibo, this)
                .a(R.id.tv_qq, this)
                .a(R.id.tv_qzone, this)
                .a(R.id.tv_copy, this)
                .a(new i.a() {
                    @Override
                    public Animator a(View target) {
                        return per.goweii.anylayer.c.i(target);
                    }

                    @Override
                    public Animator b(View target) {
                        return per.goweii.anylayer.c.j(target);
                    }
                })
                .c();

    }

    @Override
    public void a(d layer, View v) {
        switch (v.getId()) {
            case R.id.tv_wetchat:
                ShareUtils.share("微信");
                break;
            case R.id.tv_friend_circle:
                ShareUtils.share("朋友圈");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        c.a().c(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_charge_mine;
    }
}
