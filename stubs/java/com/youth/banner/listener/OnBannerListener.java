/* Stand-in for banner 1.4.10 (com.youth.banner), not served on Maven Central: only the members this app calls. */
package com.youth.banner.listener;

public interface OnBannerListener {
    /** A page was tapped; position is its index in the image list. */
    void OnBannerClick(int position);
}
