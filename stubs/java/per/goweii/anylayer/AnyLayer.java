/* Stand-in for AnyLayer 2.5.0 (per.goweii.anylayer), not served on Maven Central: only the members this app calls. */
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A layer over the activity's content: a full-size layer view holding the given content layout,
 * filled with the background colour, the content placed by gravity (or against a target view).
 * Built with chained calls, then {@link #show()} and {@link #dismiss()}, any number of times.
 * <p>
 * On show: the content is inflated (once), the click listeners are bound, the data binder is
 * called, the layer is added on top of the activity's content, onShowing is called, the content's
 * in animation runs and onShown is called. On dismiss: onDismissing, the out animation, the layer
 * is removed, onDismissed. A touch on the background (outside the content) dismisses the layer if
 * it is cancelable on touch outside, and is kept from the views below unless
 * outsideInterceptTouchEvent(false) was set. The back key dismisses it if it is cancelable on
 * back.
 */
public class AnyLayer {

    private static final LayerManager.OnLayerClickListener CLICK_TO_DISMISS = new LayerManager.OnLayerClickListener() {
        @Override
        public void onClick(AnyLayer anyLayer, View v) {
            anyLayer.dismiss();
        }
    };

    private final Activity mActivity;
    /** The view the layer hangs below, or null for a layer over the whole content. */
    private final View mTargetView;

    private int mContentLayoutId;
    private int mBackgroundColor = Color.TRANSPARENT;
    private int mGravity = -1;
    private boolean mCancelableOnTouchOutside = true;
    private boolean mCancelableOnClickKeyBack = true;
    private boolean mOutsideInterceptTouchEvent = true;
    private LayerManager.IDataBinder mDataBinder;
    private LayerManager.IAnim mContentAnim;
    private final Map<Integer, LayerManager.OnLayerClickListener> mClickListeners = new LinkedHashMap<>();
    private final List<LayerManager.OnLayerShowListener> mShowListeners = new ArrayList<>();
    private final List<LayerManager.OnLayerDismissListener> mDismissListeners = new ArrayList<>();

    private Alignment.Direction mDirection;
    private Alignment.Horizontal mHorizontal;
    private Alignment.Vertical mVertical;
    private boolean mAlignmentInside;

    private LayerLayout mLayerLayout;
    private View mContent;
    private boolean mShown;
    /** Counts shows and dismissals, so an in animation waiting for the first frame knows it is stale. */
    private int mShowCount;
    private Animator mRunningAnim;

    private AnyLayer(Activity activity, View targetView) {
        mActivity = activity;
        mTargetView = targetView;
    }

    /** A layer over the whole content of the activity that context belongs to. */
    public static AnyLayer with(@NonNull Context context) {
        return new AnyLayer(findActivity(context), null);
    }

    /** A layer below targetView: it covers the activity's content from the target's bottom down. */
    public static AnyLayer target(@NonNull View targetView) {
        return new AnyLayer(findActivity(targetView.getContext()), targetView);
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (!(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return (Activity) c;
    }

    public AnyLayer contentView(@LayoutRes int contentViewId) {
        if (mContent != null && contentViewId != mContentLayoutId) {
            mLayerLayout.removeView(mContent);
            mContent = null;
        }
        mContentLayoutId = contentViewId;
        return this;
    }

    public AnyLayer backgroundColorRes(@ColorRes int colorRes) {
        mBackgroundColor = ContextCompat.getColor(mActivity, colorRes);
        return this;
    }

    /** Where the content sits in the layer (android.view.Gravity flags). Default: the layout's own, else centred. */
    public AnyLayer gravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        mCancelableOnClickKeyBack = cancelable;
        return this;
    }

    /** Whether touches on the background stay with the layer (true) or reach the views below it (false). */
    public AnyLayer outsideInterceptTouchEvent(boolean intercept) {
        mOutsideInterceptTouchEvent = intercept;
        return this;
    }

    /**
     * Places the content against the target view instead of by gravity. With
     * {@link Alignment.Direction#VERTICAL} the content goes above or below the target
     * (vertical) and is lined up with it horizontally (horizontal); inside keeps it within the layer.
     */
    public AnyLayer alignment(@NonNull Alignment.Direction direction,
                              @NonNull Alignment.Horizontal horizontal,
                              @NonNull Alignment.Vertical vertical,
                              boolean inside) {
        mDirection = direction;
        mHorizontal = horizontal;
        mVertical = vertical;
        mAlignmentInside = inside;
        return this;
    }

    public AnyLayer bindData(LayerManager.IDataBinder dataBinder) {
        mDataBinder = dataBinder;
        return this;
    }

    public AnyLayer contentAnim(LayerManager.IAnim contentAnim) {
        mContentAnim = contentAnim;
        return this;
    }

    public AnyLayer onLayerShowListener(LayerManager.OnLayerShowListener listener) {
        mShowListeners.add(listener);
        return this;
    }

    public AnyLayer onLayerDismissListener(LayerManager.OnLayerDismissListener listener) {
        mDismissListeners.add(listener);
        return this;
    }

    /** A click on the content's view viewId is handed to listener. */
    public AnyLayer onClick(@IdRes int viewId, LayerManager.OnLayerClickListener listener) {
        mClickListeners.put(viewId, listener);
        return this;
    }

    /** A click on any of the content's views viewId, viewIds dismisses the layer. */
    public AnyLayer onClickToDismiss(@IdRes int viewId, @IdRes int... viewIds) {
        mClickListeners.put(viewId, CLICK_TO_DISMISS);
        if (viewIds != null) {
            for (int id : viewIds) {
                mClickListeners.put(id, CLICK_TO_DISMISS);
            }
        }
        return this;
    }

    /** The content's view with that id (the content is inflated if it is not yet), or null. */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int viewId) {
        ensureContent();
        return (V) mContent.findViewById(viewId);
    }

    public void show() {
        if (mShown) {
            return;
        }
        if (mRunningAnim != null) {
            // Still animating out from the last dismiss: finish that first.
            mRunningAnim.end();
        }
        ensureContent();
        mShown = true;
        final int showCount = ++mShowCount;

        mLayerLayout.setBackgroundColor(mBackgroundColor);
        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) mContent.getLayoutParams();
        if (mGravity != -1) {
            contentParams.gravity = mGravity;
        } else if (contentParams.gravity == -1) {
            contentParams.gravity = Gravity.CENTER;
        }
        mContent.setLayoutParams(contentParams);
        bindClicks();
        if (mDataBinder != null) {
            mDataBinder.bind(this);
        }

        ViewGroup parent = (ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        FrameLayout.LayoutParams layerParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (mTargetView != null && mDirection == null) {
            // Hangs below the target: the area above it stays as it is and keeps its touches.
            int[] targetLocation = new int[2];
            int[] parentLocation = new int[2];
            mTargetView.getLocationInWindow(targetLocation);
            parent.getLocationInWindow(parentLocation);
            layerParams.topMargin = Math.max(0, targetLocation[1] + mTargetView.getHeight() - parentLocation[1]);
        }
        if (mLayerLayout.getParent() != null) {
            ((ViewGroup) mLayerLayout.getParent()).removeView(mLayerLayout);
        }
        parent.addView(mLayerLayout, layerParams);
        mLayerLayout.requestFocus();

        for (LayerManager.OnLayerShowListener listener : new ArrayList<>(mShowListeners)) {
            listener.onShowing(this);
        }
        if (mContentAnim == null) {
            fireShown();
            return;
        }
        // The animation is built once the content is laid out, so it knows its size and place.
        mLayerLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mLayerLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                if (showCount != mShowCount || !mShown) {
                    return true;
                }
                Animator inAnim = mContentAnim.inAnim(mContent);
                if (inAnim == null) {
                    fireShown();
                    return true;
                }
                mRunningAnim = inAnim;
                inAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (mRunningAnim == animation) {
                            mRunningAnim = null;
                        }
                        fireShown();
                    }
                });
                inAnim.start();
                return true;
            }
        });
    }

    public void dismiss() {
        if (!mShown) {
            return;
        }
        if (mRunningAnim != null) {
            // Still animating in: jump to its end (onShown) before going.
            mRunningAnim.end();
        }
        mShown = false;
        mShowCount++;
        for (LayerManager.OnLayerDismissListener listener : new ArrayList<>(mDismissListeners)) {
            listener.onDismissing(this);
        }
        Animator outAnim = null;
        if (mContentAnim != null && ViewCompat.isLaidOut(mContent)) {
            outAnim = mContentAnim.outAnim(mContent);
        }
        if (outAnim == null) {
            detach();
            return;
        }
        mRunningAnim = outAnim;
        outAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mRunningAnim == animation) {
                    mRunningAnim = null;
                }
                detach();
            }
        });
        outAnim.start();
    }

    private void fireShown() {
        for (LayerManager.OnLayerShowListener listener : new ArrayList<>(mShowListeners)) {
            listener.onShown(this);
        }
    }

    private void detach() {
        ViewParent parent = mLayerLayout.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mLayerLayout);
        }
        for (LayerManager.OnLayerDismissListener listener : new ArrayList<>(mDismissListeners)) {
            listener.onDismissed(this);
        }
    }

    private void ensureContent() {
        if (mLayerLayout == null) {
            mLayerLayout = new LayerLayout(mActivity);
        }
        if (mContent == null) {
            mContent = LayoutInflater.from(mActivity).inflate(mContentLayoutId, mLayerLayout, false);
            mLayerLayout.addView(mContent);
        }
    }

    private void bindClicks() {
        for (Map.Entry<Integer, LayerManager.OnLayerClickListener> entry : mClickListeners.entrySet()) {
            View view = mContent.findViewById(entry.getKey());
            if (view == null) {
                continue;
            }
            final LayerManager.OnLayerClickListener listener = entry.getValue();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(AnyLayer.this, v);
                }
            });
        }
    }

    /** Places the content against the target view, in this layer's coordinates. */
    private void placeByAlignment(FrameLayout layer) {
        int[] targetLocation = new int[2];
        int[] layerLocation = new int[2];
        mTargetView.getLocationInWindow(targetLocation);
        layer.getLocationInWindow(layerLocation);
        int targetLeft = targetLocation[0] - layerLocation[0];
        int targetTop = targetLocation[1] - layerLocation[1];
        int targetRight = targetLeft + mTargetView.getWidth();
        int targetBottom = targetTop + mTargetView.getHeight();
        int width = mContent.getMeasuredWidth();
        int height = mContent.getMeasuredHeight();

        int left = mContent.getLeft();
        int top = mContent.getTop();
        if (mDirection == Alignment.Direction.VERTICAL) {
            if (mVertical == Alignment.Vertical.BELOW) {
                top = targetBottom;
            }
            if (mHorizontal == Alignment.Horizontal.CENTER) {
                left = (targetLeft + targetRight) / 2 - width / 2;
            }
        }
        if (mAlignmentInside) {
            left = Math.max(0, Math.min(left, layer.getWidth() - width));
            top = Math.max(0, Math.min(top, layer.getHeight() - height));
        }
        mContent.layout(left, top, left + width, top + height);
    }

    /** The layer's own view: the background, the touches outside the content and the back key. */
    private final class LayerLayout extends FrameLayout {

        private final Rect mContentRect = new Rect();
        private boolean mTouchOutside;

        LayerLayout(Context context) {
            super(context);
            setFocusable(true);
            setFocusableInTouchMode(true);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (mDirection != null && mTargetView != null && mContent != null) {
                placeByAlignment(this);
            }
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mContent.getHitRect(mContentRect);
                mTouchOutside = !mContentRect.contains((int) ev.getX(), (int) ev.getY());
                if (mTouchOutside && mShown && mCancelableOnTouchOutside) {
                    dismiss();
                }
            }
            if (mTouchOutside) {
                return mOutsideInterceptTouchEvent;
            }
            super.dispatchTouchEvent(ev);
            // Touches on the content never reach the views below the layer.
            return true;
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mShown) {
                if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled() && mCancelableOnClickKeyBack) {
                    dismiss();
                }
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
    }
}
