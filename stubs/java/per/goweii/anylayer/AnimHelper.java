/* Stand-in for AnyLayer 2.5.0 (per.goweii.anylayer), not served on Maven Central: only the members this app calls. */
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * Ready-made content animations: the content slides in from, or out to, the top or the bottom
 * edge of its parent. Build them once the target is laid out (a layer does so for its IAnim).
 */
public class AnimHelper {

    private static final long DURATION = 300L;

    private AnimHelper() {
    }

    /** Slides the target down from above the parent's top edge to where it is laid out. */
    public static Animator createTopInAnim(View target) {
        return slide(target, -distanceToTop(target), 0F, new DecelerateInterpolator());
    }

    /** Slides the target up until it is above the parent's top edge. */
    public static Animator createTopOutAnim(View target) {
        return slide(target, target.getTranslationY(), -distanceToTop(target), new AccelerateInterpolator());
    }

    /** Slides the target up from below the parent's bottom edge to where it is laid out. */
    public static Animator createBottomInAnim(View target) {
        return slide(target, distanceToBottom(target), 0F, new DecelerateInterpolator());
    }

    /** Slides the target down until it is below the parent's bottom edge. */
    public static Animator createBottomOutAnim(View target) {
        return slide(target, target.getTranslationY(), distanceToBottom(target), new AccelerateInterpolator());
    }

    private static Animator slide(View target, float fromY, float toY, TimeInterpolator interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", fromY, toY);
        animator.setInterpolator(interpolator);
        animator.setDuration(DURATION);
        return animator;
    }

    /** How far up the target must move for its bottom to reach the parent's top edge. */
    private static float distanceToTop(View target) {
        return target.getBottom();
    }

    /** How far down the target must move for its top to reach the parent's bottom edge. */
    private static float distanceToBottom(View target) {
        ViewParent parent = target.getParent();
        if (parent instanceof View && ((View) parent).getHeight() > 0) {
            return ((View) parent).getHeight() - target.getTop();
        }
        return target.getHeight();
    }
}
