/* Stand-in for TwinklingRefreshLayout 1.07 (com.lcodecore.tkrefreshlayout), not served on Maven Central: only the members this app calls. */
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

/**
 * A header showing a round progress spinner; each refresh uses the next colour of the scheme.
 */
public class ProgressLayout extends FrameLayout implements IHeaderView {
    private final ProgressBar mProgress;
    private int[] mColors = new int[]{0xFF000000};
    private int mColorIndex;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        int size = (int) (36 * getResources().getDisplayMetrics().density + 0.5f);
        addView(mProgress, new LayoutParams(size, size, Gravity.CENTER));
        reset();
    }

    /** The spinner colours, as colour resources. */
    public void setColorSchemeResources(int... colorResIds) {
        int[] colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorResIds[i]);
        }
        if (colors.length > 0) {
            mColors = colors;
            mColorIndex = 0;
            applyColor();
        }
    }

    private void applyColor() {
        mProgress.setIndeterminateTintList(ColorStateList.valueOf(mColors[mColorIndex % mColors.length]));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        mProgress.setVisibility(VISIBLE);
        mProgress.setAlpha(Math.min(1f, fraction));
        mProgress.setRotation(fraction * 360f);
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        onPullingDown(fraction, maxHeadHeight, headHeight);
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        applyColor();
        mProgress.setAlpha(1f);
        mProgress.setVisibility(VISIBLE);
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        // This stub moves to the next colour only once per refresh; the library's spinner, like
        // SwipeRefreshLayout's, runs through the scheme while it spins.
        mColorIndex++;
        mProgress.setVisibility(INVISIBLE);
        if (animEndListener != null) {
            animEndListener.onAnimEnd();
        }
    }

    @Override
    public void reset() {
        mProgress.setVisibility(INVISIBLE);
        mProgress.setRotation(0f);
    }
}
