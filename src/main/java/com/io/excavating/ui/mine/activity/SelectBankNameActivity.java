/*
 * Lets the user pick a bank by name and returns its id and name to the caller. initEvents builds
 * the list with its adapter and click listener before requesting the bank list. The request's
 * success callback copies the banks into bankList and passes that list to the adapter. A tap
 * returns RESULT_OK with bankId and bankName taken from bankList at the tapped position, then
 * finishes the screen.
 */
package com.io.excavating.ui.mine.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.BankNameAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BankNameBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择银行卡名称
 */
public class SelectBankNameActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    private BankNameAdapter adapter;
    /**
     * Positions in this list match adapter positions because this same list object is handed to
     * setNewData after each load.
     */
    private List<BankNameBean.BankListBean> bankList = new ArrayList<>();

    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
        loadBankNames();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("银行名称");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(SelectBankNameActivity.this);
            }
        });
    }

    private void initRecyclerView() {
        // Rows reuse the bank-card item layout that SelectBankCardActivity also uses.
        adapter = new BankNameAdapter(R.layout.item_select_bank_card);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.addItemDecoration(new DividerItemDecoration(this, OrientationHelper.VERTICAL,
                2, getResources().getColor(R.color.colorDefaultBg)));
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The id is turned into a string by concatenation, so an id of 12 is returned as
                // "12".
                intent.putExtra("bankId", bankList.get(position).getId() + "");
                intent.putExtra("bankName", bankList.get(position).getBank_name());
                // The result must be set before finishing for it to reach the caller.
                setResult(RESULT_OK, intent);
                CommonUtils.finishActivityWithAnim(SelectBankNameActivity.this);
            }
        });
    }

    /**
     * 银行列表
     */
    private void loadBankNames() {
        Map<String, String> params = new HashMap<>();
        // If no credentials are stored, they are sent as empty strings.
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        HttpHelper.post2("https://api.app.example/lease/Wallet/getBankList", this, params, new DialogCallback<ResponseBean<BankNameBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<BankNameBean>> response) {
                List<BankNameBean.BankListBean> list = response.body().data.getBank_list();
                // The list is cleared and refilled rather than replaced, so the click listener
                // keeps reading the same object the adapter shows. A null bank list would make
                // addAll throw.
                bankList.clear();
                bankList.addAll(list);
                adapter.setNewData(bankList);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_bank_name;
    }

}
