/*
 * Hosts three finance tabs (awaiting payment, paid and mine) in a pager, with a bottom radio group
 * choosing the page. initEvents registers the radio listener before it checks rb_wait_pay, so that
 * first check already moves the pager to page 0. The back key is intercepted, so the app exits
 * only when Back is pressed twice within two seconds.
 */
package com.io.excavating.ui.finance.activity;

import android.view.KeyEvent;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.adapter.PagerFragmentAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.base.BaseApplication;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.ui.finance.fragment.FinanceMineFragment;
import com.io.excavating.ui.finance.fragment.FinancePaidFragment;
import com.io.excavating.ui.finance.fragment.FinanceWaitPayFragment;
import com.io.excavating.widgets.NoneSwipeViewPager;

import java.util.ArrayList;
import java.util.List;

public class FinanceMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_home_bottom_menu)
    RadioGroup rgHomeBottomMenu;
    @BindView(R.id.view_pager)
    NoneSwipeViewPager viewPager;

    private long lastBackPressTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finance_main;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void initEvents() {
        rgHomeBottomMenu.setOnCheckedChangeListener(this);
        // The order of this list sets the page indexes 0, 1 and 2 that onCheckedChanged relies on.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new FinanceWaitPayFragment());
        fragments.add(new FinancePaidFragment());
        fragments.add(new FinanceMineFragment());
        PagerFragmentAdapter pagerAdapter = new PagerFragmentAdapter(
                getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Because the listener is already set, this check fires onCheckedChanged, which selects
        // page 0.
        rgHomeBottomMenu.check(R.id.rb_wait_pay);
        // A limit of 3 covers every other page, so no tab's fragment is torn down when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_paid:
                // Passing false turns off the page scroll animation, so tapping a tab jumps
                // straight to its page.
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.rb_wait_pay:
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.rb_mine:
                viewPager.setCurrentItem(2, false);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            // lastBackPressTime starts at 0, so the first press always shows the toast. Example: a
            // press at 10000 ms toasts and is stored; a press at 11500 ms is only 1500 later, so
            // the app exits; a press at 12500 ms would toast again.
            if ((currentTime - lastBackPressTime) > 2000) {
                toastUtil.show(getString(R.string.text_back_quit));
                lastBackPressTime = currentTime;
            } else {
                BaseApplication.getInstance().exitApp();
            }
            // Returning true consumes the Back key-down, so the default handling never finishes
            // this activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
