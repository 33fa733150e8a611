/* Stand-in for BGASwipeBackLayout 1.2.0 (cn.bingoogolapple.swipebacklayout), not served on Maven Central: only the members this app calls. */
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/**
 * Back navigation for an activity. This stand-in has no edge-swipe gesture, so its settings change nothing:
 * the page never slides (isSliding() is false) and leaves only through backward() or
 * swipeBackward(), which close the keyboard, finish the activity and set its exit animation.
 */
public class BGASwipeBackHelper {
    private final Activity mActivity;

    /**
     * Called once from Application.onCreate; problemViewClassList names views that must not start
     * a swipe (none are needed here).
     */
    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
    }

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean isWeChatStyle) {
        return this;
    }

    public BGASwipeBackHelper setShadowResId(int shadowResId) {
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean isNeedShowShadow) {
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean isShadowAlphaGradient) {
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        return this;
    }

    /** Whether the page is being dragged by a swipe; never, without the gesture. */
    public boolean isSliding() {
        return false;
    }

    /** Leaves the page as the back key does: finish with the backward animation. */
    public void backward() {
        closeKeyboard();
        mActivity.finish();
        mActivity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /** Leaves the page after a completed swipe: finish with no further animation. */
    public void swipeBackward() {
        closeKeyboard();
        mActivity.finish();
        mActivity.overridePendingTransition(0, 0);
    }

    private void closeKeyboard() {
        View focus = mActivity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View target = focus != null ? focus : mActivity.getWindow().getDecorView();
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    /** What the activity decides and hears about its swipe-back. */
    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }
}
