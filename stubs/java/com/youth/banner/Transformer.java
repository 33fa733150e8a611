/* Stand-in for banner 1.4.10 (com.youth.banner), not served on Maven Central: only the members this app calls. */
package com.youth.banner;

import android.support.v4.view.ViewPager.PageTransformer;

import com.youth.banner.transformer.DefaultTransformer;

/**
 * Page animations for Banner.setBannerAnimation.
 */
public class Transformer {
    public static Class<? extends PageTransformer> Default = DefaultTransformer.class;
}
