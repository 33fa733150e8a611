/*
 * Shows a three-page onboarding pager and then hands off to LoginOrRegisterActivity. Pages are
 * built from three parallel lists of images, titles and texts, read by page position. initEvents
 * sets a transparent status bar, installs the adapter, a replacement scroller, a scale transition
 * and the circle indicator, and registers a page listener that keeps one of the three advance
 * buttons visible. The advance buttons jump the pager forward, which fires that listener in turn;
 * the last button leaves the guide.
 */
package com.io.excavating.ui.login;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.ViewPagerScroller;
import com.io.excavating.widgets.CircleIndicator;
import com.youth.banner.transformer.ScaleInOutTransformer;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.tv_next_one)
    TextView tvNextOne;
    @BindView(R.id.tv_next_two)
    TextView tvNextTwo;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.ci_indicator)
    CircleIndicator ciIndicator;
    @BindView(R.id.vp_image)
    ViewPager vpImage;
    private ImmersionBar immersionBar;
    private ViewPagerScroller viewPagerScroller;
    /**
     * All three lists must have the same length: the adapter counts pages from guideImages but
     * reads titles and contents by the same index, so a shorter list throws
     * IndexOutOfBoundsException.
     */
    private List<Integer> guideImages = Arrays.asList(R.drawable.img_guide_one, R.drawable.img_guide_two, R.drawable.img_guide_three);
    private List<String> guideTitles = Arrays.asList("指尖一动  轻松下单", "多种身份  轻松切换", "支付多样 贴合市场");
    private List<String> guideContents = Arrays.asList("菜单操作，随时随地预约机械", "一键切换身份，满足多身份需求", "多种支付方式及账期方式，完全贴合用户的行业需求");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    /**
     * Both overrides return false, and the activity sets up its own ImmersionBar in initEvents
     * instead, releasing it in onDestroy.
     */
    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void initEvents() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar().init();

        ciIndicator.setIndicatorColor(Color.parseColor("#ffffff"));
        vpImage.setAdapter(new GuidePagerAdapter());

        // 通过反射替换 ViewPager 的滚动器
        try {
            // mScroller is private in ViewPager, so it is swapped by reflection; if the lookup or
            // assignment fails, the exception is printed and the pager keeps its own scroller.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            viewPagerScroller = new ViewPagerScroller(vpImage.getContext(), new AccelerateInterpolator());
            mScroller.set(vpImage, viewPagerScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

        vpImage.setPageTransformer(true, new ScaleInOutTransformer());
        ciIndicator.setViewPager(vpImage);

        vpImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager does not report the initial page here, so page 0's first button state
                // comes from the layout; a position outside 0 to 2 would leave visibility
                // unchanged.
                switch (position) {
                    case 0:
                        tvNextOne.setVisibility(View.VISIBLE);
                        tvNextTwo.setVisibility(View.GONE);
                        tvUse.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvNextOne.setVisibility(View.GONE);
                        tvNextTwo.setVisibility(View.VISIBLE);
                        tvUse.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvNextOne.setVisibility(View.GONE);
                        tvNextTwo.setVisibility(View.GONE);
                        tvUse.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_next_one, R.id.tv_next_two, R.id.tv_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next_one:
                // The page change then runs onPageSelected, so tapping on page 0 moves to page 1
                // and swaps tvNextOne for tvNextTwo.
                vpImage.setCurrentItem(1);
                break;
            case R.id.tv_next_two:
                vpImage.setCurrentItem(2);
                break;
            case R.id.tv_use:
                // The guide is finished explicitly, so going back from the next screen does not
                // return here.
                finish();
                CommonUtils.startActivityAndFinish(this, LoginOrRegisterActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with ImmersionBar.with in initEvents, which runs before this, so immersionBar is
        // set by the time it is destroyed.
        immersionBar.destroy();
    }

    private class GuidePagerAdapter extends PagerAdapter {

        /**
         * Page count comes only from guideImages, so adding a page means adding an entry to all
         * three lists.
         */
        @Override
        public int getCount() {
            return guideImages.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh page is inflated on each call; the pager calls this as pages come near the
            // current one and destroyItem as they move away.
            View view = View.inflate(GuideActivity.this, R.layout.layout_guide_final, null);

            ImageView guideImage = view.findViewById(R.id.iv_guide);
            TextView title = view.findViewById(R.id.tv_title);
            TextView content = view.findViewById(R.id.tv_content);

            guideImage.setImageResource(guideImages.get(position));
            title.setText(guideTitles.get(position));
            content.setText(guideContents.get(position));

            container.addView(view);
            // The page view itself is the key object, which is why isViewFromObject can match by
            // identity.
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
