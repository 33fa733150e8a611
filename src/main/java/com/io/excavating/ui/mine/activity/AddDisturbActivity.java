/*
 * Lets the user choose a start and an end time, each from a bottom dialog with three wheels:
 * period (上午 or 下午), hour 1–12 and minute 00–59. Each pick is turned into a minute count. The two
 * counts are kept so that, once both exist, the start never exceeds the end, and a pick that would
 * break this is refused with a toast. Each tap on a time button builds a new picker, and an
 * accepted pick is written back as the button's text.
 */
package com.io.excavating.ui.mine.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 添加免打扰时间
 */
public class AddDisturbActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.cb_monday)
    CheckBox cbMonday;
    @BindView(R.id.cb_tuesday)
    CheckBox cbTuesday;
    @BindView(R.id.cb_wednesday)
    CheckBox cbWednesday;
    @BindView(R.id.cb_thursday)
    CheckBox cbThursday;
    @BindView(R.id.cb_friday)
    CheckBox cbFriday;
    @BindView(R.id.cb_saturday)
    CheckBox cbSaturday;
    @BindView(R.id.cb_sunday)
    CheckBox cbSunday;
    @BindView(R.id.btn_start_time)
    Button btnStartTime;
    @BindView(R.id.btn_end_time)
    Button btnEndTime;

    /**
     * Wheel items shared by both pickers; the index picked on each wheel feeds the minute count in
     * the select listeners.
     */
    private List<String> hourOptions = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12");
    /**
     * Filled with "00" to "59" in initEvents, before any picker can be shown.
     */
    private List<String> minuteOptions = new ArrayList<>();
    private List<String> periodOptions = Arrays.asList("上午", "下午");
    private OptionsPickerView startPicker;
    private OptionsPickerView endPicker;

    /**
     * Minute counts of the accepted picks. 0 means nothing has been picked yet, since any real
     * pick is at least 60 (上午 1:00).
     */
    private int startMinutes = 0;
    private int endMinutes = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_disturb;
    }

    @Override
    protected void initEvents() {
        initTitleBar();

        // Values under 10 get a leading zero so every minute shows two digits, e.g. 5 becomes
        // "05".
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteOptions.add("0" + i);
            } else {
                minuteOptions.add(i + "");
            }
        }

    }

    private void initTitleBar() {
        ctbTitle.setTitleText("设置免打扰时间");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(AddDisturbActivity.this);
            }
        });
    }

    @OnClick({R.id.btn_confirm, R.id.btn_start_time, R.id.btn_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                break;
            case R.id.btn_start_time:
                showStartPicker();
                break;
            case R.id.btn_end_time:
                showEndPicker();
                break;
        }
    }

    /**
     * Builds a fresh picker on every call and shows it; the listener runs only when the user
     * confirms a selection.
     */
    private void showStartPicker() {
        startPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // options1 is the period index, options2 the hour index (0 means "1") and options3
                // the minute. For 下午 3:05, (2 + 1 + 1 * 12) * 60 + 5 = 905. The range runs from 60
                // for 上午 1:00 to 1499 for 下午 12:59.
                int picked = (options2 + 1 + options1 * 12) * 60 + options3;
                // With no end chosen, any start is accepted. Otherwise a start equal to the end
                // passes, and a later one is refused, leaving the earlier start and button text
                // unchanged.
                if (endMinutes != 0) {
                    if (picked < endMinutes
                            || picked == endMinutes) {
                        startMinutes = picked;
                        // The label joins period, two spaces, hour and minute, e.g. "下午  3:05".
                        btnStartTime.setText(periodOptions.get(options1)
                                + "  " + hourOptions.get(options2)
                                + ":" + minuteOptions.get(options3));
                    } else {
                        toastUtil.show("开始时间必须小于或等于结束时间");
                    }
                } else {
                    startMinutes = picked;
                    btnStartTime.setText(periodOptions.get(options1)
                            + "  " + hourOptions.get(options2)
                            + ":" + minuteOptions.get(options3));
                }
            }
        }).setTitleText("选择开始时间")
                .setTitleColor(0xFF000000)
                .setSubmitColor(Color.parseColor("#2ca4bf"))
                .setCancelColor(Color.parseColor("#2ca4bf"))
                .setTitleBgColor(Color.parseColor("#E4E4E4"))
                .setBgColor(0xFFFFFFFF)
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(18)
                .setCyclic(false, true, true)
                .isCenterLabel(false)
                .isDialog(true)
                .build();

        // isDialog(true) puts the picker in a dialog. When there is one, its container is
        // stretched to full width at the bottom, and the window gets the picker animation style.
        Dialog mDialog = startPicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            startPicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // The three lists fill the wheels from left to right, so their order must match options1
        // to options3 in the listener.
        startPicker.setNPicker(periodOptions, hourOptions, minuteOptions);
        startPicker.show();
    }

    private void showEndPicker() {

        // Uses the same wheels, encoding and dialog placement as the start picker; only the check
        // against the other time differs.
        endPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                int picked = (options2 + 1 + options1 * 12) * 60 + options3;
                // startMinutes is 0 until a start is picked, and any pick is at least 60, so the
                // first end is always accepted. After that, an end earlier than the start is
                // refused and the old end stays.
                if (picked > startMinutes
                        || picked == startMinutes) {
                    endMinutes = picked;
                    btnEndTime.setText(periodOptions.get(options1)
                            + "  " + hourOptions.get(options2)
                            + ":" + minuteOptions.get(options3));
                } else {
                    toastUtil.show("结束时间必须大于或等于开始时间");
                }
            }
        }).setTitleText("选择结束时间")
                .setTitleColor(0xFF000000)
                .setSubmitColor(Color.parseColor("#2ca4bf"))
                .setCancelColor(Color.parseColor("#2ca4bf"))
                .setTitleBgColor(Color.parseColor("#E4E4E4"))
                .setBgColor(0xFFFFFFFF)
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(18)
                .setCyclic(false, true, true)
                .isCenterLabel(false)
                .isDialog(true)
                .build();

        Dialog mDialog = endPicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            endPicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        endPicker.setNPicker(periodOptions, hourOptions, minuteOptions);
        endPicker.show();
    }
}
