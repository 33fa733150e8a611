/* Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview), not served on Maven Central: only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Up to three option wheels. setPicker links them (the second wheel lists the children of the
 * first wheel's item, the third those of the second); setNPicker keeps them independent. On
 * submit the selected indexes go to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private final View label1View;
    private final View label2View;
    private final View label3View;

    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private List<T> nItems2;
    private List<T> nItems3;
    private boolean linked;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheel1 = newWheel();
        wheel2 = newWheel();
        wheel3 = newWheel();
        boolean center = pickerOptions.isCenterLabel;
        label1View = newLabel(center ? nonNull(pickerOptions.label1) : "");
        label2View = newLabel(center ? nonNull(pickerOptions.label2) : "");
        label3View = newLabel(center ? nonNull(pickerOptions.label3) : "");
        addWheel(wheel1, label1View, pickerOptions.label1);
        addWheel(wheel2, label2View, pickerOptions.label2);
        addWheel(wheel3, label3View, pickerOptions.label3);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linked) {
                    refreshWheel2(wheel2.getValue());
                    refreshWheel3(wheel3.getValue());
                }
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linked) {
                    refreshWheel3(wheel3.getValue());
                }
            }
        });
        setVisible(1);
    }

    private void addWheel(NumberPicker wheel, View label, String labelText) {
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        wheelsLayout.addView(label, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        if (!mPickerOptions.isCenterLabel || TextUtils.isEmpty(labelText)) {
            label.setVisibility(View.GONE);
        }
    }

    /** One wheel. */
    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /** Two linked wheels: options2Items.get(i) are the children of optionsItems.get(i). */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** Three linked wheels. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked = true;
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        setWheelItems(wheel1, texts(items1, mPickerOptions.label1), 0, mPickerOptions.cyclic1);
        refreshWheel2(0);
        refreshWheel3(0);
        setVisible(options3Items != null ? 3 : options2Items != null ? 2 : 1);
    }

    /** Three independent wheels. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        items1 = options1Items;
        nItems2 = options2Items;
        nItems3 = options3Items;
        setWheelItems(wheel1, texts(items1, mPickerOptions.label1), 0, mPickerOptions.cyclic1);
        setWheelItems(wheel2, texts(nItems2, mPickerOptions.label2), 0, mPickerOptions.cyclic2);
        setWheelItems(wheel3, texts(nItems3, mPickerOptions.label3), 0, mPickerOptions.cyclic3);
        setVisible(options3Items != null ? 3 : options2Items != null ? 2 : 1);
    }

    private void refreshWheel2(int keep) {
        List<T> children = null;
        if (items2 != null && wheel1.getValue() < items2.size()) {
            children = items2.get(wheel1.getValue());
        }
        setWheelItems(wheel2, texts(children, mPickerOptions.label2), keep, mPickerOptions.cyclic2);
    }

    private void refreshWheel3(int keep) {
        List<T> children = null;
        if (items3 != null && wheel1.getValue() < items3.size()) {
            List<List<T>> level = items3.get(wheel1.getValue());
            if (level != null && wheel2.getValue() < level.size()) {
                children = level.get(wheel2.getValue());
            }
        }
        setWheelItems(wheel3, texts(children, mPickerOptions.label3), keep, mPickerOptions.cyclic3);
    }

    private void setVisible(int count) {
        wheel2.setVisibility(count >= 2 ? View.VISIBLE : View.GONE);
        wheel3.setVisibility(count >= 3 ? View.VISIBLE : View.GONE);
        if (count < 2) {
            label2View.setVisibility(View.GONE);
        }
        if (count < 3) {
            label3View.setVisibility(View.GONE);
        }
    }

    /** Item texts; without a center label the label follows every item. */
    private List<String> texts(List<T> items, String label) {
        if (items == null) {
            return Collections.emptyList();
        }
        String suffix = mPickerOptions.isCenterLabel || label == null ? "" : label;
        List<String> result = new ArrayList<>(items.size());
        for (T item : items) {
            // Every item is shown through String.valueOf. The library first asks items that
            // implement IPickerViewData for getPickerViewText(), so such items show their
            // toString() here instead.
            result.add(String.valueOf(item) + suffix);
        }
        return result;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            int o1 = items1 == null || items1.isEmpty() ? 0 : wheel1.getValue();
            int o2 = wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0;
            int o3 = wheel3.getVisibility() == View.VISIBLE ? wheel3.getValue() : 0;
            // The view argument is always null here; the library passes the view given to
            // show(View), which this stub lacks.
            mPickerOptions.optionsSelectListener.onOptionsSelect(o1, o2, o3, null);
        }
    }
}
