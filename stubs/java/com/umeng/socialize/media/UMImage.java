/* Stand-in for Umeng Share 6.9.x (com.umeng.socialize.media.UMImage), not served on Maven Central: only the members this app calls. */
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share, here a drawable resource of the app. */
public class UMImage {

    private final Context context;
    private final int resourceId;

    public UMImage(Context context, int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }
}
