/* Stand-in for StatusLayoutManager 1.0.4 (me.bakumon.statuslayoutmanager.library), not served on Maven Central: only the members this app calls. */
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

/**
 * An OnStatusChildClickListener that does nothing; override the callbacks needed.
 */
public class DefaultOnStatusChildClickListener implements OnStatusChildClickListener {
    @Override
    public void onEmptyChildClick(View view) {
    }

    @Override
    public void onErrorChildClick(View view) {
    }

    @Override
    public void onCustomerChildClick(View view) {
    }
}
