package com.io.excavating.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports its scroll position, so a screen can react to scrolling (e.g. fade its
 * title in).
 */
public class MyWebView extends WebView {
    private ScrollChangedCallback scrollChangedCallback;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangedCallback(ScrollChangedCallback callback) {
        this.scrollChangedCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedCallback != null) {
            scrollChangedCallback.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Gets the new and the previous scroll position, in pixels.
     */
    public interface ScrollChangedCallback {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
