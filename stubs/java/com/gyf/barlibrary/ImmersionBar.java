/* Stand-in for ImmersionBar 2.3.3 (com.gyf.barlibrary), not served on Maven Central: only the members this app calls. */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar set-up for an activity: collect the settings with the chained calls, then init()
 * applies them to the window (colour, light/dark icons, drawing under a transparent bar, content
 * fitting below the bar, resizing for the keyboard).
 */
public class ImmersionBar {
    private Activity mActivity;
    private Window mWindow;
    private int mStatusBarColor = Color.BLACK;
    private boolean mTransparentStatusBar;
    private boolean mDarkFont;
    private float mDarkFontAlpha;
    private boolean mFitsSystemWindows;
    private boolean mKeyboardEnable;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
        mWindow = activity.getWindow();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Lets the content view keep clear of the status bar. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    /** The status bar colour, as a colour resource. */
    public ImmersionBar statusBarColor(int statusBarColor) {
        mStatusBarColor = ContextCompat.getColor(mActivity, statusBarColor);
        mTransparentStatusBar = false;
        return this;
    }

    /**
     * Dark status bar icons. Where the system cannot darken them (before API 23) the bar colour is
     * darkened by statusAlpha instead.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mDarkFont = isDarkFont;
        mDarkFontAlpha = statusAlpha;
        return this;
    }

    /** Resize the content when the soft keyboard shows. */
    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    /** A transparent status bar with the content drawn under it. */
    public ImmersionBar transparentStatusBar() {
        mStatusBarColor = Color.TRANSPARENT;
        mTransparentStatusBar = true;
        return this;
    }

    public void init() {
        if (mWindow == null) {
            return;
        }
        int color = mStatusBarColor;
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (mTransparentStatusBar) {
            uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (mDarkFont) {
            if (Build.VERSION.SDK_INT >= 23) {
                uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else if (!mTransparentStatusBar) {
                color = blend(color, Color.BLACK, mDarkFontAlpha);
            }
        }
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mWindow.setStatusBarColor(color);
        View decor = mWindow.getDecorView();
        int keep = decor.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        decor.setSystemUiVisibility(keep | uiFlags);

        ViewGroup content = (ViewGroup) mWindow.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(mFitsSystemWindows && !mTransparentStatusBar);
            root.requestApplyInsets();
        }
        if (mKeyboardEnable) {
            mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /** Lets go of the activity; call from onDestroy. */
    public void destroy() {
        mActivity = null;
        mWindow = null;
    }

    private static int blend(int color, int with, float ratio) {
        float keep = 1f - ratio;
        int r = (int) (Color.red(color) * keep + Color.red(with) * ratio);
        int g = (int) (Color.green(color) * keep + Color.green(with) * ratio);
        int b = (int) (Color.blue(color) * keep + Color.blue(with) * ratio);
        return Color.argb(Color.alpha(color), r, g, b);
    }
}
