package com.io.excavating.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short messages for one screen. BaseActivity and BaseFragment each hold one as
 * {@code toastUtil}. A new message replaces the one still showing.
 */
public class ToastUtil {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Toast toast;

    public ToastUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 普通提示
     */
    public void showToast(String message) {
        show(message, Toast.LENGTH_SHORT, false);
    }

    /**
     * 居中提示
     */
    public void showMessage(String message) {
        show(message, Toast.LENGTH_SHORT, true);
    }

    public void show(String message) {
        show(message, Toast.LENGTH_SHORT, false);
    }

    /**
     * 错误提示，显示时间较长
     */
    public void showError(String message) {
        show(message, Toast.LENGTH_LONG, false);
    }

    private void show(final String message, final int duration, final boolean center) {
        // Toasts need the main thread; callers on a worker thread are handed over to it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    show(message, duration, center);
                }
            });
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, message, duration);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
