/* Stand-in for TwinklingRefreshLayout 1.07 (com.lcodecore.tkrefreshlayout), not served on Maven Central: only the members this app calls. */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

/**
 * Wraps one content view (its child in the layout) with a refresh header above and a load-more
 * footer below. Pulling the content down past the header height, or startRefresh(), shows the
 * header and calls onRefresh; pulling up at the end (when load-more is on)
 * shows the footer and calls onLoadMore. finishRefreshing() / finishLoadmore() hide them again.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private final FrameLayout mHeadLayout;
    private final FrameLayout mBottomLayout;
    private IHeaderView mHeadView;
    private IBottomView mBottomView;
    private RefreshListenerAdapter mRefreshListener;

    private final float mHeadHeight;
    private final float mMaxHeadHeight;
    private final float mBottomHeight;
    private final float mMaxBottomHeight;
    private final int mTouchSlop;

    private boolean mEnableLoadmore = true;
    private boolean mFloatRefresh;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mPullDirection;
    private float mPullOffset;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the library, which reads its tr_ layout attributes such as the header height and the
     * load-more switch, this stub ignores attrs: heights stay 80, 120, 60 and 120 dp, and
     * load-more starts on.
     */
    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mHeadHeight = 80 * density;
        mMaxHeadHeight = 120 * density;
        mBottomHeight = 60 * density;
        mMaxBottomHeight = 120 * density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        mHeadLayout = new FrameLayout(context);
        mHeadLayout.setVisibility(GONE);
        addView(mHeadLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mHeadHeight, Gravity.TOP));
        mBottomLayout = new FrameLayout(context);
        mBottomLayout.setVisibility(GONE);
        addView(mBottomLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mBottomHeight, Gravity.BOTTOM));
        setHeaderView(new ProgressLayout(context));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The header and footer are drawn over the content from the layout.
        bringChildToFront(mHeadLayout);
        bringChildToFront(mBottomLayout);
    }

    /** The content view: the first child that is not the header or footer. */
    private View getChildView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeadLayout && child != mBottomLayout) {
                return child;
            }
        }
        return null;
    }

    public void setHeaderView(IHeaderView headerView) {
        if (headerView == null) {
            return;
        }
        mHeadLayout.removeAllViews();
        mHeadLayout.addView(headerView.getView(), new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mHeadView = headerView;
    }

    public void setBottomView(IBottomView bottomView) {
        if (bottomView == null) {
            return;
        }
        mBottomLayout.removeAllViews();
        mBottomLayout.addView(bottomView.getView(), new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBottomView = bottomView;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        mEnableLoadmore = enableLoadmore;
    }

    /** This stand-in has no fling bounce to turn off, so the flag changes nothing. */
    public void setEnableOverScroll(boolean enableOverScroll) {
    }

    /** When on, the header floats over the content instead of pushing it down. */
    public void setFloatRefresh(boolean floatRefresh) {
        mFloatRefresh = floatRefresh;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        mRefreshListener = refreshListener;
    }

    /** Starts a refresh as if pulled; the callback runs from the message queue, after setup. */
    public void startRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                beginRefresh();
            }
        });
    }

    public void finishRefreshing() {
        if (!mRefreshing) {
            return;
        }
        mRefreshing = false;
        if (mHeadView != null) {
            mHeadView.onFinish(new OnAnimEndListener() {
                @Override
                public void onAnimEnd() {
                    hideHeader();
                }
            });
        } else {
            hideHeader();
        }
    }

    public void finishLoadmore() {
        if (!mLoadingMore) {
            return;
        }
        mLoadingMore = false;
        if (mBottomView != null) {
            mBottomView.onFinish();
        }
        // Footer and content jump back at once here, where the library animates them back to rest.
        hideBottom();
    }

    private void beginRefresh() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        showHeader(mHeadHeight);
        if (mHeadView != null) {
            mHeadView.startAnim(mMaxHeadHeight, mHeadHeight);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void beginLoadMore() {
        if (mLoadingMore || !mEnableLoadmore) {
            return;
        }
        mLoadingMore = true;
        showBottom(mBottomHeight);
        if (mBottomView != null) {
            mBottomView.startAnim(mMaxBottomHeight, mBottomHeight);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onLoadMore(this);
        }
    }

    private void showHeader(float offset) {
        mHeadLayout.setVisibility(VISIBLE);
        mHeadLayout.setTranslationY(Math.min(0f, offset - mHeadHeight));
        View child = getChildView();
        if (child != null && !mFloatRefresh) {
            child.setTranslationY(offset);
        }
    }

    /**
     * The header and content snap back at once in this stub, while the library animates them back.
     */
    private void hideHeader() {
        if (mHeadView != null) {
            mHeadView.reset();
        }
        mHeadLayout.setVisibility(GONE);
        View child = getChildView();
        if (child != null && !mLoadingMore) {
            child.setTranslationY(0f);
        }
    }

    private void showBottom(float offset) {
        mBottomLayout.setVisibility(VISIBLE);
        mBottomLayout.setTranslationY(Math.max(0f, mBottomHeight - offset));
        View child = getChildView();
        if (child != null) {
            child.setTranslationY(-offset);
        }
    }

    private void hideBottom() {
        if (mBottomView != null) {
            mBottomView.reset();
        }
        mBottomLayout.setVisibility(GONE);
        View child = getChildView();
        if (child != null && !(mRefreshing && !mFloatRefresh)) {
            child.setTranslationY(0f);
        }
    }

    // ---- pulling by touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPullDirection = 0;
                mPullOffset = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (detectPull(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** Starts a pull when the move goes past the slop and the content is at that end. */
    private boolean detectPull(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        View child = getChildView();
        if (dy > mTouchSlop && !mRefreshing && !mLoadingMore
                && (child == null || !child.canScrollVertically(-1))) {
            mPullDirection = 1;
            mDownY = ev.getY();
            return true;
        }
        if (dy < -mTouchSlop && mEnableLoadmore && !mRefreshing && !mLoadingMore
                && (child == null || !child.canScrollVertically(1))) {
            mPullDirection = -1;
            mDownY = ev.getY();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mPullDirection == 0) {
            // Nothing below took the touch: follow it here so a pull can still start.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDownY = ev.getY();
                return true;
            }
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                detectPull(ev);
            }
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - mDownY) / 2f;
                if (mPullDirection > 0) {
                    mPullOffset = Math.max(0f, Math.min(dy, mMaxHeadHeight));
                    showHeader(mPullOffset);
                    if (mHeadView != null) {
                        mHeadView.onPullingDown(mPullOffset / mHeadHeight, mMaxHeadHeight, mHeadHeight);
                    }
                } else {
                    mPullOffset = Math.max(0f, Math.min(-dy, mMaxBottomHeight));
                    showBottom(mPullOffset);
                    if (mBottomView != null) {
                        mBottomView.onPullingUp(mPullOffset / mBottomHeight, mMaxBottomHeight, mBottomHeight);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (mPullDirection > 0) {
                    if (released && mPullOffset >= mHeadHeight) {
                        beginRefresh();
                    } else {
                        if (mHeadView != null) {
                            mHeadView.onPullReleasing(mPullOffset / mHeadHeight, mMaxHeadHeight, mHeadHeight);
                        }
                        hideHeader();
                    }
                } else {
                    if (released && mPullOffset >= mBottomHeight) {
                        beginLoadMore();
                    } else {
                        if (mBottomView != null) {
                            mBottomView.onPullReleasing(mPullOffset / mBottomHeight, mMaxBottomHeight, mBottomHeight);
                        }
                        hideBottom();
                    }
                }
                mPullDirection = 0;
                return true;
            default:
                return true;
        }
    }
}
