/*
 * Flies an image from one view to another along a curve. start adds the flying image to the
 * window's decor view, sized to the start view's height, converts both views' window positions to
 * coordinates in that decor view and builds a quadratic path between their centres. A
 * ValueAnimator runs over the path length and moves the image to the matching point each frame; at
 * the end the image is removed and the listener told. The views are fixed at construction, so the
 * same helper can be started again.
 */
package com.io.excavating.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * "Added to cart": a copy image flies in an arc from the add button to the cart icon, then the
 * listener is told. The image is laid over the whole window while it flies and removed after.
 */
public class CartAnimationHelper {
    /**
     * Flight time in milliseconds, the same for every run.
     */
    private static final long DURATION_MS = 600;

    private final Activity activity;
    private final View startView;
    private final ImageView cartView;
    private final ImageView flyingView;

    public CartAnimationHelper(Activity activity, View startView, ImageView cartView, ImageView flyingView) {
        this.activity = activity;
        this.startView = startView;
        this.cartView = cartView;
        this.flyingView = flyingView;
    }

    /**
     * Same as start.
     */
    public void startAnimation(AnimationEndListener listener) {
        start(listener);
    }

    public void start(final AnimationEndListener listener) {
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        int[] rootLocation = new int[2];
        root.getLocationInWindow(rootLocation);
        int[] startLocation = new int[2];
        startView.getLocationInWindow(startLocation);
        int[] endLocation = new int[2];
        cartView.getLocationInWindow(endLocation);

        // The flying image is a square as tall as the start view; the floor of 1 keeps a valid
        // size before the start view is laid out.
        int size = Math.max(startView.getHeight(), 1);
        // addView throws when the child already has a parent, e.g. from a run still in flight, so
        // it is detached first.
        if (flyingView.getParent() != null) {
            ((ViewGroup) flyingView.getParent()).removeView(flyingView);
        }
        root.addView(flyingView, new FrameLayout.LayoutParams(size, size));

        // Positions are made relative to the decor view and shifted by half the image size, so the
        // image centre sits on each view's centre. E.g. an 80 px start view at window (100, 800)
        // gives startX 100 + 40 - 40 = 100 and startY 800; a 60 px cart at (900, 100) gives endX
        // 900 + 30 - 40 = 890 and endY 100 + 30 - 40 = 90.
        float startX = startLocation[0] - rootLocation[0] + startView.getWidth() / 2f - size / 2f;
        float startY = startLocation[1] - rootLocation[1] + startView.getHeight() / 2f - size / 2f;
        float endX = endLocation[0] - rootLocation[0] + cartView.getWidth() / 2f - size / 2f;
        float endY = endLocation[1] - rootLocation[1] + cartView.getHeight() / 2f - size / 2f;

        // A quadratic curve whose control point lies above the start, so the image rises first.
        Path path = new Path();
        path.moveTo(startX, startY);
        // With those numbers the control point is (495, 90 - 160 = -70), above both ends, so the
        // image climbs before it drops onto the cart.
        path.quadTo((startX + endX) / 2f, Math.min(startY, endY) - size * 2f, endX, endY);
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        final float[] point = new float[2];

        // The animated value is a distance along the path, not a fraction, so getPosTan takes it
        // directly; the interpolator makes the image speed up and then slow down.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, pathMeasure.getLength());
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pathMeasure.getPosTan((Float) animation.getAnimatedValue(), point, null);
                flyingView.setX(point[0]);
                flyingView.setY(point[1]);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs after a cancel, so the image is removed and the
                // listener told in that case too.
                root.removeView(flyingView);
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        // The image is placed at the start before the first frame, so it does not appear at the
        // decor view's top-left corner meanwhile.
        flyingView.setX(startX);
        flyingView.setY(startY);
        animator.start();
    }

    public interface AnimationEndListener {
        void onAnimationEnd();
    }
}
