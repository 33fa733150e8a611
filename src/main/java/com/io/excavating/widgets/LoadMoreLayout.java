/*
 * Shows the load-more footer's state through the refresh layout's IBottomView callbacks. Pulling
 * shows the pull or release hint according to the fraction; startAnim shows the spinner and
 * loading text; a release short of 1 goes back to the pull hint; onFinish hides the spinner; and
 * reset restores the pull hint. The spinner and text are built in the constructor, with the
 * spinner hidden.
 */
package com.io.excavating.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.io.excavating.utils.DensityUtils;
import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * The footer of the pull-up-to-load lists: a hint while pulling, a spinner while loading.
 */
public class LoadMoreLayout extends LinearLayout implements IBottomView {
    private static final String TEXT_PULL = "上拉加载更多";
    private static final String TEXT_RELEASE = "松开加载更多";
    private static final String TEXT_LOADING = "正在加载...";

    private ProgressBar progressBar;
    private TextView hintText;

    public LoadMoreLayout(Context context) {
        this(context, null);
    }

    public LoadMoreLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The spinner is a 20dp square with an 8dp gap before the hint.
        int size = DensityUtils.dp2px(20);

        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = DensityUtils.dp2px(8);
        addView(progressBar, progressParams);

        hintText = new TextView(context);
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        hintText.setTextColor(Color.parseColor("#999999"));
        hintText.setText(TEXT_PULL);
        addView(hintText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        // The layout itself is the footer view.
        return this;
    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {
        progressBar.setVisibility(GONE);
        // Once the fraction reaches 1 the hint reads the release text; the spinner stays hidden
        // while pulling.
        hintText.setText(fraction >= 1f ? TEXT_RELEASE : TEXT_PULL);
    }

    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {
        progressBar.setVisibility(VISIBLE);
        hintText.setText(TEXT_LOADING);
    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {
        // At a fraction of 1 or more the current text is left as it is.
        if (fraction < 1f) {
            progressBar.setVisibility(GONE);
            hintText.setText(TEXT_PULL);
        }
    }

    @Override
    public void onFinish() {
        // Only the spinner is hidden; the loading text stays until reset.
        progressBar.setVisibility(GONE);
    }

    @Override
    public void reset() {
        progressBar.setVisibility(GONE);
        hintText.setText(TEXT_PULL);
    }
}
