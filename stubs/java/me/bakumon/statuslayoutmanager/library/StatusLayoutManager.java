/* Stand-in for StatusLayoutManager 1.0.4 (me.bakumon.statuslayoutmanager.library), not served on Maven Central: only the members this app calls. */
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

/**
 * Manages the status layouts (loading, empty, error) of a content view; the app only builds it,
 * with the listener its status children's taps would go to.
 */
public class StatusLayoutManager {
    private final View contentLayout;
    private final OnStatusChildClickListener onStatusChildClickListener;

    private StatusLayoutManager(Builder builder) {
        this.contentLayout = builder.contentLayout;
        this.onStatusChildClickListener = builder.onStatusChildClickListener;
    }

    public static final class Builder {
        private final View contentLayout;
        private OnStatusChildClickListener onStatusChildClickListener;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.onStatusChildClickListener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
