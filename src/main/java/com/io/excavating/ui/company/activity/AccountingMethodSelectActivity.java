/*
 * Lets the user pick one of six settlement-period options and returns the choice to the caller.
 * Each row click resets all six icons, marks the tapped row and stores that row's display name and
 * id in two fields. The title bar's confirm text sends both back as intent extras with RESULT_OK,
 * while the left icon closes without a result. If no row is tapped, the preset first option is
 * returned.
 */
package com.io.excavating.ui.company.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

public class AccountingMethodSelectActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.iv_five)
    ImageView ivFive;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.iv_six)
    ImageView ivSix;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.ll_five)
    LinearLayout llFive;
    @BindView(R.id.ll_six)
    LinearLayout llSix;
    /**
     * These defaults match the ll_one case, so confirming without tapping any row returns id "1"
     * with its name.
     */
    private String accountingMethodName = "现结(完工即付)";
    private String accountingMethodId = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accounting_method_select;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("请选择账期结款方式");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through the left icon sets no result, so the caller receives
                // RESULT_CANCELED.
                CommonUtils.finishActivityWithAnim(AccountingMethodSelectActivity.this);
            }
        });
        // The chosen name goes out under accountingMethod and its id under accountingMethodId,
        // both as strings. For example, tapping ll_three and then confirming returns "3".
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("accountingMethod", accountingMethodName);
                intent.putExtra("accountingMethodId", accountingMethodId);
                // RESULT_OK together with the intent marks the choice as confirmed. Finishing
                // comes after it so the result is delivered.
                setResult(RESULT_OK, intent);
                CommonUtils.finishActivityWithAnim(AccountingMethodSelectActivity.this);
            }
        }, "确定", Color.parseColor("#333333"));
    }

    /**
     * Bound to all six row containers. The binder routes each row's click here with the clicked
     * view, whose id picks the case.
     */
    @OnClick({R.id.ll_six, R.id.ll_five, R.id.ll_four, R.id.ll_three, R.id.ll_two, R.id.ll_one})
    public void onViewClicked(View view) {
        // Clearing every icon first keeps exactly one row marked, whatever was marked before.
        // Tapping the same row twice leaves it selected.
        resetRowIcons();
        // Each case sets the name and id together so they stay paired. Ids run from "1" for ll_one
        // through "6" for ll_six.
        switch (view.getId()) {
            case R.id.ll_one:
                accountingMethodName = "现结(完工即付)";
                accountingMethodId = "1";
                ivOne.setImageResource(R.drawable.regist_selected);
                break;
            case R.id.ll_two:
                accountingMethodName = "月结(1个月)";
                accountingMethodId = "2";
                ivTwo.setImageResource(R.drawable.regist_selected);
                break;
            case R.id.ll_three:
                accountingMethodName = "季度结(3个月)";
                accountingMethodId = "3";
                ivThree.setImageResource(R.drawable.regist_selected);
                break;
            case R.id.ll_four:
                accountingMethodName = "半年结(6个月)";
                accountingMethodId = "4";
                ivFour.setImageResource(R.drawable.regist_selected);
                break;
            case R.id.ll_five:
                accountingMethodName = "大半年结(9个月)";
                accountingMethodId = "5";
                ivFive.setImageResource(R.drawable.regist_selected);
                break;
            case R.id.ll_six:
                accountingMethodName = "年结(12个月)";
                accountingMethodId = "6";
                ivSix.setImageResource(R.drawable.regist_selected);
                break;
        }
    }

    /**
     * Resets the six row icons to the unselected image.
     */
    private void resetRowIcons() {
        ivOne.setImageResource(R.drawable.icon_shopping_cart_select_default);
        ivTwo.setImageResource(R.drawable.icon_shopping_cart_select_default);
        ivThree.setImageResource(R.drawable.icon_shopping_cart_select_default);
        ivFour.setImageResource(R.drawable.icon_shopping_cart_select_default);
        ivFive.setImageResource(R.drawable.icon_shopping_cart_select_default);
        ivSix.setImageResource(R.drawable.icon_shopping_cart_select_default);
    }
}
