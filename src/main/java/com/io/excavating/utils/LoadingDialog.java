package com.io.excavating.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading indicator of the activities: a small spinner with "加载中..." over the screen.
 * It can't be cancelled by the user; the screen dismisses it when its request ends.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = DensityUtils.dp2px(20);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(DensityUtils.dp2px(8));
        content.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        content.addView(progressBar);

        TextView textView = new TextView(context);
        textView.setText("加载中...");
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        textView.setPadding(0, DensityUtils.dp2px(10), 0, 0);
        content.addView(textView);

        setContentView(content);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setDimAmount(0f);
        }
    }

    /**
     * Creates the dialog, shows it and returns it.
     */
    public static LoadingDialog showLoadingDialog(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
}
