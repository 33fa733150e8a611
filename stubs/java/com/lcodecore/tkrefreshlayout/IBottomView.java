/* Stand-in for TwinklingRefreshLayout 1.07 (com.lcodecore.tkrefreshlayout), not served on Maven Central: only the members this app calls. */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * The load-more footer: told how far it is pulled, when loading runs and when it ends.
 */
public interface IBottomView {
    View getView();

    void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight);

    void startAnim(float maxBottomHeight, float bottomHeight);

    void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight);

    void onFinish();

    void reset();
}
