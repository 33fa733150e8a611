/* Stand-in for Umeng Share 6.9.x (com.umeng.socialize.UMShareAPI), not served on Maven Central: only the members this app calls. */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** The share SDK's handle. No platform client is started here, so no activity result belongs to it. */
public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Passes on a platform client's activity result; the stand-in opens none, so there is nothing to pass on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
