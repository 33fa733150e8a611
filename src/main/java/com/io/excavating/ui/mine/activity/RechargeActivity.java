/*
 * Top-up screen. initEvents sets the title and a size-14 hint on the amount field. The generated
 * RechargeActivity_ViewBinding routes the bank row and the confirm button to onViewClicked.
 * Tapping the bank row opens SelectBankCardActivity with a caption passed as the "extra" string,
 * which that screen shows above its card list.
 */
package com.io.excavating.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.edt_money)
    EditText edtMoney;

    @Override
    protected void initEvents() {
        initTitleBar();
        CommonUtils.setHintWithSize(edtMoney, "请输入转入金额", 14);
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("充值");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(RechargeActivity.this);
            }
        });
    }

    /**
     * This class registers no listener for these ids; the generated binding wires both of them to
     * this method and debounces them.
     */
    @OnClick({R.id.ll_bank, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择银行卡
            case R.id.ll_bank:
                Intent intent = new Intent(this, SelectBankCardActivity.class);
                // The key must be "extra", because SelectBankCardActivity reads exactly that key
                // into its tvExtra label.
                intent.putExtra("extra", "扣款银行卡");
                CommonUtils.startActivityWithAnim(this, intent);
                break;
            //提交
            case R.id.btn_confirm:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

}
