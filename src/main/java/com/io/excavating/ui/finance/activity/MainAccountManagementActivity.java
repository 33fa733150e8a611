/*
 * Shows the main account of the selected company: its avatar, company name, taxpayer
 * identification number and authorizer. initEvents sets up the title bar, then posts the stored
 * uid and token and the selected company id. On success, the returned main account fills the bound
 * views. The company id comes from the stored user info's company list, at the index saved under
 * childAccountCompanySelectPosition, or index 0 when none is saved.
 */
package com.io.excavating.ui.finance.activity;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.MainAccountDataBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 主账号管理
 */
public class MainAccountManagementActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_account_management;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        loadMainAccount();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("主账号管理");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(MainAccountManagementActivity.this);
            }
        });
    }

    private void loadMainAccount() {
        UserInfoBean userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString("userId", ""));
        params.put("token", PrefsUtils.getString("userToken", ""));
        // This uses the same company lookup as the project screen: the saved position picks an
        // entry from the stored company list and must be within that list's range.
        params.put("company_id", userInfo.getCompany_list().get(
                PrefsUtils.getInt("childAccountCompanySelectPosition", 0)).getCompany_id() + "");
        HttpHelper.post("https://api.app-server.example/lease/User/getMainAccount",
                this, params, new DialogCallback<ResponseBean<MainAccountDataBean>>(this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<MainAccountDataBean>> response) {
                        // The bound views are filled only inside onSuccess; until the request
                        // returns they keep the content the layout gives them.
                        MainAccountDataBean.MainAccountBean main_account =
                                response.body().data.getMain_account();
                        ((RequestBuilder) ((RequestBuilder) Glide.with(MainAccountManagementActivity.this)
                                .load(main_account.getAvatar())
                                .error(R.drawable.icon_head))
                                .placeholder(R.drawable.icon_head))
                                .into(civHead);
                        tvCompany.setText(main_account.getCompany_name());
                        // Html.fromHtml lets one TextView show the label in the lighter #666666
                        // and the value in the darker #333333; the two &nbsp; entities keep the
                        // gap between them from collapsing.
                        tvNumber.setText(Html.fromHtml("<font color=\"#666666\">纳税人识别号:&nbsp;&nbsp;</font>" +
                                "<font color=\"#333333\">" + main_account.getOrganization_code() + "</font>"));
                        // Example: a nick name A and a name B appear after the label as A(B).
                        tvName.setText(Html.fromHtml("<font color=\"#666666\">授权人:&nbsp;&nbsp;</font>" +
                                "<font color=\"#333333\">" + main_account.getNick_name() + "(" + main_account.getName() + ")" + "</font>"));
                    }
                });
    }
}
