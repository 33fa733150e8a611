/* Stand-in for Umeng Share 6.9.x (com.umeng.socialize.media.UMWeb), not served on Maven Central: only the members this app calls. */
package com.umeng.socialize.media;

/** A web page to share: its URL, title, description and thumbnail; no share goes out here (ShareAction), so they are not kept. */
public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
