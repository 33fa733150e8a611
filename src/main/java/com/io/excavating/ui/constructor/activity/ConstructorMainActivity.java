/*
 * Hosts the constructor-side home screen: a bottom RadioGroup picks one of three fragments shown
 * in a ViewPager, and the back key must be pressed twice in quick succession to leave the app.
 * initEvents styles the status bar, wires the tab listener, fills the pager and then selects the
 * first tab; onDestroy releases the status bar helper.
 */
package com.io.excavating.ui.constructor.activity;

import android.view.KeyEvent;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.io.excavating.R;
import com.io.excavating.adapter.PagerFragmentAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.base.BaseApplication;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.ui.constructor.fragment.ConstructorMessageFragment;
import com.io.excavating.ui.constructor.fragment.ConstructorMineFragment;
import com.io.excavating.ui.constructor.fragment.ConstructorOrderFragment;
import com.io.excavating.widgets.NoneSwipeViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 施工方模块主页面
 */
public class ConstructorMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_home_bottom_menu)
    RadioGroup rgHomeBottomMenu;//底部导航栏RadioGroup
    @BindView(R.id.view_pager)
    NoneSwipeViewPager viewPager;//ViewPager
    //系统沉浸式
    private ImmersionBar immersionBar3;
    //监听最后按下返回键的时间，用于监听两次点击事件
    private long lastBackPressTime;

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    public boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_constructor_main;
    }

    @Override
    protected void initEvents() {
        // Kept in a field so onDestroy can call destroy on this same ImmersionBar instance.
        immersionBar3 = ImmersionBar.with(this);
        immersionBar3.fitsSystemWindows(true)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .init();
        //监听底部导航栏
        rgHomeBottomMenu.setOnCheckedChangeListener(this);
        // The order of this list fixes the page indices used in onCheckedChanged: 0 for orders, 1
        // for messages, 2 for mine.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new ConstructorOrderFragment());
        fragments.add(new ConstructorMessageFragment());
        fragments.add(new ConstructorMineFragment());
        PagerFragmentAdapter pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Runs after both the listener and the adapter are set, so the check fires
        // onCheckedChanged and moves a pager that already has pages to index 0.
        rgHomeBottomMenu.check(R.id.rb_order);
        // A limit of 3 covers both neighbours of any of the three pages, so no fragment is torn
        // down when tabs switch.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_order:
                // Passing false switches pages without the scroll animation.
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.rb_message:
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.rb_mine:
                viewPager.setCurrentItem(2, false);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (immersionBar3 != null) {
            immersionBar3.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // lastBackPressTime starts at 0, so the first press always shows the toast; with a
            // press at 10000 ms, a second at 11500 ms gives 1500, which exits, while one at 12500
            // ms gives 2500 and only toasts again and resets the time.
            long currentTime = System.currentTimeMillis();// 获取当前系统时间
            //判断当前时间的时间戳和最后按返回键的时间戳的差值是否大于2s
            if ((currentTime - lastBackPressTime) > 2000) {
                toastUtil.show(getString(R.string.text_back_quit));
                lastBackPressTime = currentTime;
            } else {
                BaseApplication.getInstance().exitApp();
            }
            // Consuming the back event keeps the default handling from finishing the activity.
            return true;
        }
        // Keys other than a back key press go to the normal handling.
        return super.onKeyDown(keyCode, event);
    }
}
