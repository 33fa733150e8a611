/*
 * Hosts the five tabs of the main screen for the person in charge, in a pager that changes page
 * only through the bottom radio group. initEvents styles the status bar, registers the checked
 * listener and fills the pager. It then checks the home button, so the listener moves the pager to
 * page 0 straight away. Back presses are timed against a two-second window to decide between
 * showing a hint and exiting the app.
 */
package com.io.excavating.ui.incharge.activity;

import android.view.KeyEvent;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.io.excavating.R;
import com.io.excavating.adapter.PagerFragmentAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.base.BaseApplication;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.ui.incharge.fragment.InChargeHomepageFragment;
import com.io.excavating.ui.incharge.fragment.InChargeMessageFragment;
import com.io.excavating.ui.incharge.fragment.InChargeMineFragment;
import com.io.excavating.ui.incharge.fragment.InChargeOrderFragment;
import com.io.excavating.ui.incharge.fragment.InChargePayFragment;
import com.io.excavating.widgets.NoneSwipeViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 负责人  主界面
 */

public class InChargeMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rg_home_bottom_menu)
    RadioGroup rgHomeBottomMenu;
    @BindView(R.id.view_pager)
    NoneSwipeViewPager viewPager;

    /**
     * The immersion bar instance is kept so that onDestroy can release it.
     */
    private ImmersionBar immersionBar4;
    /**
     * Holds the time in ms of the last back press that showed the hint. It starts at 0, so the
     * first press always shows the hint.
     */
    private long lastBackPressedTime;

    @Override
    protected void initEvents() {
        immersionBar4 = ImmersionBar.with(this);
        immersionBar4.fitsSystemWindows(true)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .init();
        rgHomeBottomMenu.setOnCheckedChangeListener(this);

        // The order of pages here must match the indexes 0 to 4 used in onCheckedChanged.
        List<BaseFragment> baseFragments = new ArrayList<>();
        baseFragments.add(new InChargeHomepageFragment());
        baseFragments.add(new InChargeOrderFragment());
        baseFragments.add(new InChargePayFragment());
        baseFragments.add(new InChargeMessageFragment());
        baseFragments.add(new InChargeMineFragment());
        PagerFragmentAdapter pagerFragmentAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), baseFragments);
        viewPager.setAdapter(pagerFragmentAdapter);
        rgHomeBottomMenu.check(R.id.rb_home);
        // A limit of 5 is more than the four other pages, so every tab stays alive while the user
        // switches between them.
        viewPager.setOffscreenPageLimit(5);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_home:
                // Passing false switches pages without the scrolling animation.
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.rb_order:
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.rb_pay:
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.rb_message:
                viewPager.setCurrentItem(3, false);
                break;
            case R.id.rb_mine:
                viewPager.setCurrentItem(4, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isImmersionEnabled() {
        // Returns false to turn off the base class's immersion flag; the status bar for this
        // screen is styled in initEvents instead.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (immersionBar4 != null) {
            immersionBar4.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 两秒内连按两次返回键退出应用
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentBackPressedTime = System.currentTimeMillis();
            // For example, a press at 10000 ms shows the hint. A press at 11500 ms is 1500 ms
            // later and exits the app. A press at 12500 ms is 2500 ms later, so it shows the hint
            // again and resets the timer.
            if ((currentBackPressedTime - lastBackPressedTime) > 2000L) {
                toastUtil.showToast(getString(R.string.text_back_quit));
                lastBackPressedTime = currentBackPressedTime;
            } else {
                BaseApplication.getInstance().exitApp();
            }
            // Returning true consumes the back key, so the default handling never finishes this
            // activity on its own.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 是否可滑动关闭
     */
    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-to-close is turned off for this screen.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_charge_main;
    }
}
