/* Stand-in for banner 1.4.10 (com.youth.banner), not served on Maven Central: only the members this app calls. */
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages shrink towards their inner edge as they leave and grow as they come in.
 */
public class ScaleInOutTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setPivotY(page.getHeight() / 2f);
        float scale = position < 0 ? 1f + position : 1f - position;
        scale = Math.max(0f, Math.min(1f, scale));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
