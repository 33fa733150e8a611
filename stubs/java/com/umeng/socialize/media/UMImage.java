/* Stand-in for Umeng Share 6.9.x (com.umeng.socialize.media.UMImage), not served on Maven Central: only the members this app calls. */
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share, here a drawable resource of the app; no share goes out here (ShareAction), so it is not kept. */
public class UMImage {

    public UMImage(Context context, int resourceId) {
    }
}
