/*
 * Lets a user pick one company from the company list cached under "userInfo", then confirm it from
 * the title bar's right-hand text. initRecyclerView loads the cached user, fills the adapter and
 * tracks the tapped row in selectedPosition. The confirm listener stores that position and the
 * company's role id in preferences. It then opens the main screen for that role in a fresh task.
 * The confirm step reads userInfo, which initViews has loaded by the time the title bar is
 * tappable.
 */
package com.io.excavating.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.ChooseBelongCompanyAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.ui.constructor.activity.ConstructorMainActivity;
import com.io.excavating.ui.finance.activity.FinanceMainActivity;
import com.io.excavating.ui.incharge.activity.InChargeMainActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.widgets.CustomTitleBar;

/**
 * Description:选择所属公司
 */

public class ChooseBelongCompanyActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    private ChooseBelongCompanyAdapter adapter;
    private UserInfoBean userInfo;
    /**
     * Starts at 0, so confirming without tapping a row picks the first company; the list must then
     * hold at least one entry.
     */
    private int selectedPosition=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_belong_company;
    }

    @Override
    public void initViews() {
        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("选择所属公司");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(ChooseBelongCompanyActivity.this);
            }
        });
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//确定登陆身份
                // Both values are written before the switch, so they are saved even when the role
                // id matches no case.
                PrefsUtils.putInt("childAccountCompanySelectPosition",selectedPosition);
                PrefsUtils.putInt("childAccountIdentity", userInfo.getCompany_list().get(selectedPosition).getRole_id());
                // Role 2 opens InChargeMainActivity, 3 FinanceMainActivity and 4
                // ConstructorMainActivity. Any other role id launches nothing and the user stays
                // on this screen.
                switch (userInfo.getCompany_list().get(selectedPosition).getRole_id()){
                    case 2:
                        Intent intent3=new Intent(ChooseBelongCompanyActivity.this, InChargeMainActivity.class);
                        // NEW_TASK with CLEAR_TASK removes every earlier activity, so back from
                        // the new main screen does not return here.
                        intent3.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK );
                        CommonUtils.startActivityWithAnim(ChooseBelongCompanyActivity.this,intent3);
                        break;
                    case 3:
                        Intent intent5=new Intent(ChooseBelongCompanyActivity.this, FinanceMainActivity.class);
                        intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK );
                        CommonUtils.startActivityWithAnim(ChooseBelongCompanyActivity.this,intent5);
                        break;

                    case 4:
                        Intent intent6=new Intent(ChooseBelongCompanyActivity.this, ConstructorMainActivity.class);
                        intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK );
                        CommonUtils.startActivityWithAnim(ChooseBelongCompanyActivity.this,intent6);
                        break;
                }
            }
        },"确定", Color.parseColor("#333333"));
    }

    private void initRecyclerView() {
        adapter=new ChooseBelongCompanyAdapter(R.layout.item_choose_belong_company);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is told the tapped row for its own display, and the same index is
                // kept here for the confirm step.
                ChooseBelongCompanyActivity.this.adapter.setSelectedPosition(position);
                selectedPosition=position;
            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(adapter);
        // This cached user is shared with the confirm listener, which indexes the same company
        // list.
        userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");
        adapter.setNewData(userInfo.getCompany_list());
    }
}
