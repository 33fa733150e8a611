/*
 * Presents the user's wallet. On start it builds a reusable bind-card prompt and loads the balance
 * from the server, and its menu rows open the bill details, bank card, recharge and payment
 * settings screens. Withdraw and reset-pay-password taps go through server checks first. Withdraw
 * fetches the bank card list and opens the withdraw screen when at least one card exists;
 * otherwise it falls through to the pay-password check. That check shows the bind-card prompt when
 * no pay password is set, and otherwise opens pay-password or phone verification depending on the
 * type passed in. Each request sends the user id and token stored in preferences.
 */
package com.io.excavating.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BankCardListBean;
import com.io.excavating.model.bean.MyWalletBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.WhetherSetUpPayPasswordBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class WalletActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.tv_my_alipay)
    TextView tvMyAlipay;
    /**
     * Built once in initConfirmDialog; it only appears when the pay-password check calls show().
     */
    private AnyLayer confirmDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initEvents() {
        initTitle();
        // The prompt must exist before any request callback can call confirmDialog.show(), so it
        // is built before loadBalance starts a request.
        initConfirmDialog();
        loadBalance();
    }

    private void initTitle() {
        ctbTitle.setTitleText("我的口袋");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(WalletActivity.this);
            }
        });
    }

    private void initConfirmDialog() {
        confirmDialog = AnyLayer.with(this)
                // 加载内容布局
                .contentView(R.layout.layout_confirm_or_cancel)
                // 设置背景颜色
                .backgroundColorRes(R.color.colorDialogBg)
                // 设置点击事件（传入控件id即可）
                .onClickToDismiss(R.id.tv_cancel)
                // 设置额外的View事件
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer layer) {
                        // 使用 layer.getView(int viewId) 可直接取得指定控件
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);
                        // Fixed texts applied when the layer binds its views: the title asks the
                        // user to bind a bank card first, and the confirm button leads there.
                        tvTitle.setText("请先绑定银行卡");
                        tvConfirm.setText("去绑卡");
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismissing before navigating means the prompt is not still
                                // showing when the user comes back.
                                layer.dismiss();
                                Intent intent = new Intent(WalletActivity.this, AddBankCardActivity.class);
                                intent.putExtra("sourceFrom", "add");
                                CommonUtils.startActivityWithAnim(WalletActivity.this, intent);
                            }
                        });
                    }
                });
    }

    private void loadBalance() {
        Map<String, String> map = new HashMap<>();
        // Credentials come from preferences under the same two keys that every wallet request in
        // this class sends.
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        HttpHelper.post("https://api.excavating.example/lease/Wallet/myWallet", this, map,
                new DialogCallback<ResponseBean<MyWalletBean>>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<MyWalletBean>> response) {
                MyWalletBean wallet = response.body().data;
                tvBalance.setText(wallet.getBalance());
            }
        });
    }

    @OnClick({R.id.ll_bill_details, R.id.ll_bank_card, R.id.tv_withdraw,
            R.id.tv_recharge, R.id.ll_reset_pay_password, R.id.ll_my_alipay, R.id.ll_payment_settings})
    public void onViewClicked(View view) {
        // Plain navigation rows open their screens directly; withdraw and reset pay password wait
        // for server checks before going anywhere.
        switch (view.getId()) {
            case R.id.ll_payment_settings:
                CommonUtils.startActivityWithAnim(this, PaySettingActivity.class);
                break;
            case R.id.ll_bill_details:
                CommonUtils.startActivityWithAnim(this, BillDetailsActivity.class);
                break;
            case R.id.ll_bank_card:
                CommonUtils.startActivityWithAnim(this, MyBankCardActivity.class);
                break;
            case R.id.tv_withdraw:
                checkBankCardAndWithdraw();
                break;
            case R.id.tv_recharge:
                CommonUtils.startActivityWithAnim(this, RechargeActivity.class);
                break;
            case R.id.ll_reset_pay_password:
                checkPayPasswordAndNavigate(2);
                break;
        }
    }

    private void checkBankCardAndWithdraw() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        HttpHelper.post("https://api.excavating.example/lease/Wallet/getBankCardList", this, map,
                new DialogCallback<ResponseBean<BankCardListBean>>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<BankCardListBean>> response) {
                List<BankCardListBean.CardListBean> cardList = response.body().data.getCard_list();
                // With one or more cards the user goes straight to withdrawing. With none, type 1
                // routes through the pay-password check; for example, zero cards plus a set
                // password leads to VerifyPayPasswordActivity.
                if (cardList.size() > 0) {
                    CommonUtils.startActivityWithAnim(WalletActivity.this, WithdrawActivity.class);
                } else {
                    checkPayPasswordAndNavigate(1);
                }
            }
        });
    }

    /**
     * type picks the destination once a pay password exists. A value of 1, from the withdraw path,
     * opens VerifyPayPasswordActivity; any other value, such as 2 from the reset row, opens
     * VerifyPhoneNumberActivity.
     */
    private void checkPayPasswordAndNavigate(final int type) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        HttpHelper.post("https://api.excavating.example/lease/Wallet/checkSetPayPassword", this, map,
                new DialogCallback<ResponseBean<WhetherSetUpPayPasswordBean>>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<WhetherSetUpPayPasswordBean>> response) {
                WhetherSetUpPayPasswordBean password = response.body().data;
                // An is_set of 0 shows the bind-card prompt whatever the type; any other value
                // continues to the type branch.
                if (password.getIs_set() == 0) {
                    confirmDialog.show();
                } else {
                    if (type == 1) {
                        CommonUtils.startActivityWithAnim(WalletActivity.this, VerifyPayPasswordActivity.class);
                    } else {
                        CommonUtils.startActivityWithAnim(WalletActivity.this, VerifyPhoneNumberActivity.class);
                    }
                }
            }
        });
    }
}
