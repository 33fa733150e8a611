package com.io.excavating.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.io.excavating.R;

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
        setContentView(createContentView(getContext(), "加载中..."));
        clearWindowBackground(this);
    }

    /**
     * The look both loading indicators share (this dialog and the fragments' CommonLoadingDialog):
     * a spinner above the text on a dark rounded card. The text view has the id loading_text.
     */
    public static View createContentView(Context context, CharSequence text) {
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
        textView.setId(R.id.loading_text);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        textView.setPadding(0, DensityUtils.dp2px(10), 0, 0);
        content.addView(textView);
        return content;
    }

    /**
     * Only the card shows: no window background and no dimming behind the dialog.
     */
    public static void clearWindowBackground(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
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
