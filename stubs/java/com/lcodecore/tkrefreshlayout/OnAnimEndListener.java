/* Stand-in for TwinklingRefreshLayout 1.07 (com.lcodecore.tkrefreshlayout), not served on Maven Central: only the members this app calls. */
package com.lcodecore.tkrefreshlayout;

/**
 * Called by a header when its finishing animation is over.
 */
public interface OnAnimEndListener {
    void onAnimEnd();
}
