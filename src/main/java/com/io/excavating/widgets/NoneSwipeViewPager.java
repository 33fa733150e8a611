package com.io.excavating.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager the user can't swipe; pages change only through setCurrentItem (the bottom tabs).
 */
public class NoneSwipeViewPager extends ViewPager {

    public NoneSwipeViewPager(Context context) {
        super(context);
    }

    public NoneSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * ViewPager itself has no style constructor; the style is not used.
     */
    public NoneSwipeViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
