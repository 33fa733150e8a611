/* Stand-in for banner 1.4.10 (com.youth.banner), not served on Maven Central: only the members this app calls. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * An ImageLoaderInterface whose pages are plain ImageViews; subclasses load the image.
 */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
