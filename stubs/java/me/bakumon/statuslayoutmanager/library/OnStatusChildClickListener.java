/* Stand-in for StatusLayoutManager 1.0.4 (me.bakumon.statuslayoutmanager.library), not served on Maven Central: only the members this app calls. */
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

/**
 * Taps on the clickable child of the empty, error and custom status layouts.
 */
public interface OnStatusChildClickListener {
    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);

    void onCustomerChildClick(View view);
}
