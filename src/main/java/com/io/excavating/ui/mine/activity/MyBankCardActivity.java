/*
 * Lists the user's bank cards, lets them start unbinding one through a confirmation dialog, and
 * starts the add-card flow after checking the pay-password state on the server. selectedCardId
 * carries the tapped row's card id from the delete click to the dialog's confirm button, which
 * opens DeleteBankCardActivity. The list is fetched when the screen opens and again whenever an
 * EventBus message "refreshMyBankCard" arrives.
 */
package com.io.excavating.ui.mine.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.BankCardAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BankCardListBean;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.WhetherSetUpPayPasswordBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class MyBankCardActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private BankCardAdapter cardAdapter;
    /**
     * Holds the rows shown by cardAdapter; delete clicks index it by position.
     */
    private List<BankCardListBean.CardListBean> cardList = new ArrayList<>();
    /**
     * Built once in initConfirmDialog and reused for every delete click.
     */
    private AnyLayer confirmDialog;
    /**
     * Set just before confirmDialog is shown and read when confirm is tapped, so it names the most
     * recently tapped card.
     */
    private String selectedCardId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        // The fetch starts before cardAdapter is created, and its callback uses cardAdapter, so
        // initRecyclerView must have run by the time the response is handled.
        loadBankCards();
        initRecyclerView();
        initConfirmDialog();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("我的银行卡");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(MyBankCardActivity.this);
            }
        });

        // The add icon does not open the add screen directly; it first asks the server whether a
        // pay password is set.
        ctbTitle.setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPayPasswordAndAdd();
            }
        }, R.drawable.icon_add_bank_card);
    }

    private void initRecyclerView() {
        cardAdapter = new BankCardAdapter(R.layout.item_bank_card);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(cardAdapter);

        cardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Only the delete icon is handled; the card id is stored as a string for
                        // the dialog's confirm handler.
                        selectedCardId = cardList.get(position).getId() + "";
                        confirmDialog.show();
                        break;
                }
            }
        });
    }

    private void initConfirmDialog() {
        // Tapping tv_cancel dismisses the layer. The binder fills in the title, content and
        // confirm texts and makes the content line visible.
        confirmDialog = AnyLayer.with(this).contentView(R.layout.layout_confirm_or_cancel).backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel).bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anyLayer) {
                        TextView tvTitle = anyLayer.getView(R.id.tv_title);
                        TextView tvContent = anyLayer.getView(R.id.tv_content);
                        TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);

                        tvTitle.setText("是否确定解绑此银行卡");
                        tvContent.setText("银行卡解绑后将不再显示");
                        tvContent.setVisibility(View.VISIBLE);

                        tvConfirm.setText("去解绑");
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming makes no server call here. It hands the stored card
                                // id to DeleteBankCardActivity under "cardId" and closes the
                                // dialog, and this screen reloads the list only through the
                                // refresh event.
                                Intent intent = new Intent(MyBankCardActivity.this, DeleteBankCardActivity.class);
                                intent.putExtra("cardId", selectedCardId);
                                CommonUtils.startActivityWithAnim(MyBankCardActivity.this, intent);
                                anyLayer.dismiss();
                            }
                        });
                    }
                });
    }

    private void loadBankCards() {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("uid", PrefsUtils.getString2("userId", ""));
        stringMap.put("token", PrefsUtils.getString2("userToken", ""));
        HttpHelper.post("https://api.app.example/lease/Wallet/getBankCardList", this, stringMap, new DialogCallback<ResponseBean<BankCardListBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<BankCardListBean>> response) {
                List<BankCardListBean.CardListBean> tempCardList = response.body().data.getCard_list();
                // An empty result only swaps visibility; cardList and the adapter keep any earlier
                // rows, hidden behind the empty-state view.
                if (tempCardList.size() > 0) {
                    rvData.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    cardList.clear();
                    cardList.addAll(tempCardList);
                    cardAdapter.setNewData(cardList);
                } else {
                    rvData.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void checkPayPasswordAndAdd() {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("uid", PrefsUtils.getString2("userId", ""));
        stringMap.put("token", PrefsUtils.getString2("userToken", ""));
        HttpHelper.post("https://api.app.example/lease/Wallet/checkSetPayPassword", this, stringMap, new DialogCallback<ResponseBean<WhetherSetUpPayPasswordBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<WhetherSetUpPayPasswordBean>> response) {
                // An is_set of 0 opens AddBankCardActivity with sourceFrom "add"; any other value
                // opens VerifyPayPasswordActivity with no extras.
                if (response.body().data.getIs_set() == 0) {
                    Intent intent = new Intent(MyBankCardActivity.this, AddBankCardActivity.class);
                    intent.putExtra("sourceFrom", "add");
                    CommonUtils.startActivityWithAnim(MyBankCardActivity.this, intent);
                } else {
                    CommonUtils.startActivityWithAnim(MyBankCardActivity.this, VerifyPayPasswordActivity.class);
                }
            }
        });
    }

    /**
     * EventBus subscriber; messages other than "refreshMyBankCard" are ignored.
     */
    @Subscribe
    public void onEvent(EventBusBean eventBusBean) {
        if (eventBusBean.getMsg().equals("refreshMyBankCard")) {
            loadBankCards();
        }
    }
}
