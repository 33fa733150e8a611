/* Stand-in for TwinklingRefreshLayout 1.07 (com.lcodecore.tkrefreshlayout), not served on Maven Central: only the members this app calls. */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * The refresh header: told how far it is pulled, when the refresh runs and when it ends.
 */
public interface IHeaderView {
    View getView();

    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    void startAnim(float maxHeadHeight, float headHeight);

    void onFinish(OnAnimEndListener animEndListener);

    void reset();
}
