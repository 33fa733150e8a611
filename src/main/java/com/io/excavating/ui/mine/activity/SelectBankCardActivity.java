/*
 * Lists the user's bank cards and returns the tapped one to the caller. initEvents sets up the
 * list, shows the caption passed in the "extra" intent string and starts the card-list request,
 * whose success callback refills cardList and hands it to the adapter. A tap reads the card at
 * that position from cardList and finishes with RESULT_OK and an intent holding bankIcon, bankName
 * and bankNumber.
 */
package com.io.excavating.ui.mine.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BankCardListBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.ui.mine.adapter.SelectBankCardAdapter;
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
 * 选择银行卡
 */
public class SelectBankCardActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_bank_card)
    RecyclerView rvBankCard;
    @BindView(R.id.tv_extra)
    TextView tvExtra;
    private SelectBankCardAdapter adapter;
    /**
     * Owned by this activity and refilled in place. The click handler indexes it by adapter
     * position, so it must hold the same items in the same order as the adapter.
     */
    private List<BankCardListBean.CardListBean> cardList = new ArrayList<>();

    @Override
    protected void initEvents() {
        initTitleBar();
        // The adapter must exist before loadBankCards runs, because that method's callback calls
        // adapter.setNewData.
        initRecyclerView();
        // If the caller sends no "extra", setText receives null and the label is left empty.
        tvExtra.setText(getIntent().getStringExtra("extra"));
        loadBankCards();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("选择银行卡");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(SelectBankCardActivity.this);
            }
        });
    }

    private void initRecyclerView() {
        rvBankCard.setLayoutManager(new LinearLayoutManager(this));
        rvBankCard.addItemDecoration(new DividerItemDecoration(this, OrientationHelper.VERTICAL,
                2, getResources().getColor(R.color.colorDefaultBg)));
        adapter = new SelectBankCardAdapter(R.layout.item_select_bank_card);
        rvBankCard.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("bankIcon", cardList.get(position).getBank_icon());
                intent.putExtra("bankName", cardList.get(position).getBank_name());
                intent.putExtra("bankNumber", cardList.get(position).getCard_number());
                // setResult must come before finish for the result to reach the caller.
                setResult(RESULT_OK, intent);
                CommonUtils.finishActivityWithAnim(SelectBankCardActivity.this);
            }
        });
    }

    /**
     * 银行卡列表
     */
    private void loadBankCards() {
        Map<String, String> params = new HashMap<>();
        // uid and token fall back to empty strings when nothing is stored.
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        HttpHelper.post2("https://api.app.example/lease/Wallet/getBankCardList", this, params, new DialogCallback<ResponseBean<BankCardListBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<BankCardListBean>> response) {
                List<BankCardListBean.CardListBean> list = response.body().data.getCard_list();
                // Clearing and refilling the list, instead of assigning a new one, keeps the click
                // handler and the adapter on the same list object. A null card list from the
                // server would make addAll throw.
                cardList.clear();
                cardList.addAll(list);
                adapter.setNewData(cardList);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_bank_card;
    }

}
