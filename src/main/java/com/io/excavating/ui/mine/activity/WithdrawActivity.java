/*
 * Shows the withdraw form. On start it loads the user's bank cards and displays the first card's
 * icon, name and last four digits. On every edit it checks the typed amount against
 * withdrawableBalance and switches the line below between a warning and the available-amount text.
 * Tapping the bank row opens SelectBankCardActivity for a result under request code 100, and
 * onActivityResult replaces the displayed card with the one chosen there. The confirm button only
 * shows a toast.
 */
package com.io.excavating.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BankCardListBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.tv_can_withdraw_money)
    TextView tvCanWithdrawMoney;

    /**
     * Compared with the typed amount in onTextChanged: an input of 5 against 0 counts as over the
     * limit, while 0 does not.
     */
    private int withdrawableBalance = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initEvents() {
        initTitle();
        loadBankCard();

        CommonUtils.setHintWithSize(edtMoney, "请输入转出金额", 14);
        edtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field leaves the line below as it was, since nothing is parsed or
                // changed.
                if (!TextUtils.isEmpty(edtMoney.getText().toString())) {
                    // The whole text goes through Integer.parseInt, so it is treated as a
                    // whole-number amount and must hold digits only.
                    if (Integer.parseInt(edtMoney.getText().toString()) > withdrawableBalance) {
                        // While the amount exceeds the limit, the warning colour and text replace
                        // the available-amount line. The grey style comes back once the amount is
                        // within range.
                        tvCanWithdrawMoney.setTextColor(Color.parseColor("#E36822"));
                        tvCanWithdrawMoney.setText("输入金额超过佣金账户金额");
                    } else {
                        tvCanWithdrawMoney.setTextColor(Color.parseColor("#666666"));
                        tvCanWithdrawMoney.setText("可提现金额" + "0.00元");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initTitle() {
        ctbTitle.setTitleText("提现");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(WithdrawActivity.this);
            }
        });
    }

    private void loadBankCard() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        HttpHelper.post("https://api.excavating.example/lease/Wallet/getBankCardList", this, map,
                new DialogCallback<ResponseBean<BankCardListBean>>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<BankCardListBean>> response) {
                // Reads only the first card; WalletActivity opens this screen after confirming the
                // list is non-empty.
                List<BankCardListBean.CardListBean> cardList = response.body().data.getCard_list();
                Glide.with(WithdrawActivity.this)
                        .load(cardList.get(0).getBank_icon())
                        .into(ivBank);

                // Shows the bank name plus the last four digits. A number 6222021234567890 gives
                // substring(12), so the line reads name  (7890); the card number needs at least
                // four characters.
                tvBank.setText(cardList.get(0).getBank_name() + "  (" +
                        cardList.get(0).getCard_number().substring(cardList.get(0).getCard_number().length() - 4) + ")");
            }
        });
    }

    @OnClick({R.id.ll_bank, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bank:
                Intent intent = new Intent(this, SelectBankCardActivity.class);
                intent.putExtra("extra", "到账银行卡");
                // Request code 100 is matched in onActivityResult to recognise the card picker's
                // answer.
                CommonUtils.startActivityForResultWithAnim(this, intent, 100);
                break;
            case R.id.btn_confirm:
                toastUtil.showMessage("该功能正在开发中");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other result code, keeps the current card on screen. On
        // RESULT_OK the extras bankIcon, bankName and bankNumber are expected in data.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Glide.with(this)
                    .load(data.getStringExtra("bankIcon"))
                    .into(ivBank);
            // Uses the same name-plus-last-four format as loadBankCard, so a card looks the same
            // whichever source supplied it.
            tvBank.setText(data.getStringExtra("bankName") + "  (" +
                    data.getStringExtra("bankNumber").substring(data.getStringExtra("bankNumber").length() - 4) + ")");
        }
    }
}
