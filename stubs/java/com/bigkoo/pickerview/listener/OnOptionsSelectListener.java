/* Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview), not served on Maven Central: only the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the picked indexes of an OptionsPickerView when its submit button is tapped.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
