package com.io.excavating.utils.net;

import android.app.Activity;

import com.io.excavating.utils.LoadingDialog;
import com.lzy.okgo.request.base.Request;

/**
 * JsonCallback that shows a loading dialog on the given screen while the request runs.
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {
    private LoadingDialog dialog;

    public DialogCallback(Activity activity) {
        super(activity);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // A fragment's getActivity() is null once it is detached; then no dialog is shown.
        if (activity != null && !activity.isFinishing()) {
            dialog = LoadingDialog.showLoadingDialog(activity);
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
