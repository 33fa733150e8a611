/* Stand-in for StatusLayoutManager 1.0.4 (me.bakumon.statuslayoutmanager.library), not served on Maven Central: only the members this app calls. */
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

/**
 * Manages the status layouts (loading, empty, error) of a content view; the app only builds it, and never
 * shows a status layout, so neither the content view nor the listener its status children's taps would
 * go to is kept.
 */
public class StatusLayoutManager {

    private StatusLayoutManager() {
    }

    public static final class Builder {

        public Builder(View contentLayout) {
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager();
        }
    }
}
