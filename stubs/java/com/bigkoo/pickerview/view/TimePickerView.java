/* Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview), not served on Maven Central: only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year / month / day / hour / minute / second wheels (those setType turns on), limited to the
 * range given by setRangDate (default 1900 to 2100) and starting on setDate (default now). On
 * submit the picked date goes to the OnTimeSelectListener; the hidden wheels keep the start
 * date's values.
 */
public class TimePickerView extends BasePickerView {
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int Y = 0, M = 1, D = 2, H = 3, MI = 4, S = 5;

    private final NumberPicker[] wheels = new NumberPicker[6];
    /** The first value of each wheel's current list (wheel index + offset = value). */
    private final int[] offsets = new int[6];
    /** The range's ends as wheel values (year, month 1-12, day, hour, minute, second). */
    private final int[] startValues;
    private final int[] endValues;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        Calendar start = Calendar.getInstance();
        if (pickerOptions.startDate != null) {
            start.setTimeInMillis(pickerOptions.startDate.getTimeInMillis());
        } else {
            start.set(DEFAULT_START_YEAR, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar end = Calendar.getInstance();
        if (pickerOptions.endDate != null) {
            end.setTimeInMillis(pickerOptions.endDate.getTimeInMillis());
        } else {
            end.set(DEFAULT_END_YEAR, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (end.before(start)) {
            end.setTimeInMillis(start.getTimeInMillis());
        }
        startValues = values(start);
        endValues = values(end);
        // PickerOptions starts with year, month and day on; the app's setType calls pass all six.
        boolean[] type = pickerOptions.type;
        for (int i = 0; i < 6; i++) {
            final int index = i;
            wheels[i] = newWheel();
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheelsLayout.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (index < S) {
                        refreshFrom(index + 1, currentValues());
                    }
                }
            });
        }
        Calendar initial = Calendar.getInstance();
        if (pickerOptions.date != null) {
            initial.setTimeInMillis(pickerOptions.date.getTimeInMillis());
        }
        if (initial.before(start)) {
            initial.setTimeInMillis(start.getTimeInMillis());
        } else if (initial.after(end)) {
            initial.setTimeInMillis(end.getTimeInMillis());
        }
        refreshFrom(Y, values(initial));
    }

    /** The wheel values of a date: year, month (1-12), day, hour, minute, second. */
    private static int[] values(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    /** Rebuilds the wheels from {@code first} on, keeping the wanted values where they are in range. */
    private void refreshFrom(int first, int[] wanted) {
        int[] v = wanted.clone();
        for (int i = 0; i < 6; i++) {
            int[] range = range(i, v);
            v[i] = Math.max(range[0], Math.min(range[1], v[i]));
            if (i >= first) {
                List<String> texts = new ArrayList<>();
                for (int value = range[0]; value <= range[1]; value++) {
                    texts.add((i >= H ? String.format("%02d", value) : String.valueOf(value)) + LABELS[i]);
                }
                offsets[i] = range[0];
                setWheelItems(wheels[i], texts, v[i] - range[0], mPickerOptions.cyclic);
            }
        }
    }

    /** The allowed values of wheel i, given the values of the wheels before it. */
    private int[] range(int i, int[] v) {
        int[] s = startValues;
        int[] e = endValues;
        int min;
        int max;
        switch (i) {
            case Y:
                return new int[]{s[Y], e[Y]};
            case M:
                min = 1;
                max = 12;
                break;
            case D:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(v[Y], v[M] - 1, 1);
                min = 1;
                max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                break;
            case H:
                min = 0;
                max = 23;
                break;
            default:
                min = 0;
                max = 59;
                break;
        }
        if (samePrefix(v, s, i)) {
            min = Math.max(min, s[i]);
        }
        if (samePrefix(v, e, i)) {
            max = Math.min(max, e[i]);
        }
        return new int[]{min, Math.max(min, max)};
    }

    private static boolean samePrefix(int[] a, int[] b, int length) {
        for (int k = 0; k < length; k++) {
            if (a[k] != b[k]) {
                return false;
            }
        }
        return true;
    }

    private int[] currentValues() {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) {
            v[i] = wheels[i].getValue() + offsets[i];
        }
        return v;
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            int[] v = currentValues();
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(v[Y], v[M] - 1, v[D], v[H], v[MI], v[S]);
            mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), null);
        }
    }
}
