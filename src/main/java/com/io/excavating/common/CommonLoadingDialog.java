/*
 * Shows a spinner with one line of text as a dialog fragment that can be made non-cancelable.
 * newInstance stores the text and the cancelable flag in the arguments Bundle, which Android keeps
 * across fragment recreation. onCreate reads the flag, onCreateDialog removes the title bar,
 * onCreateView reads the text and builds the content view through LoadingDialog, and onStart
 * clears the window background once the dialog exists. ButterKnife binds loadingTv to that view in
 * onCreateView, and the binding is released in onDestroyView.
 */
package com.io.excavating.common;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.io.excavating.R;
import com.io.excavating.utils.LoadingDialog;

/**
 * The loading indicator of the fragments: a spinner with a text, shown as a dialog fragment.
 */
public class CommonLoadingDialog extends DialogFragment {
    /**
     * Both keys are read back only by this class, so a rename has to change the writer in
     * newInstance and the readers in onCreate and onCreateView together.
     */
    private static final String ARG_TEXT = "loadingText";
    private static final String ARG_CANCELABLE = "cancelable";

    @BindView(R.id.loading_text)
    TextView loadingTv;

    private Unbinder unbinder;

    /**
     * Create the dialog through this factory rather than the bare constructor, because onCreate
     * and onCreateView call getArguments() without a null check, and a fragment that never had
     * arguments set returns null there.
     */
    public static CommonLoadingDialog newInstance(String loadingText, boolean cancelable) {
        CommonLoadingDialog dialog = new CommonLoadingDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, loadingText);
        args.putBoolean(ARG_CANCELABLE, cancelable);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the flag in onCreate applies it before the dialog is shown. With false, neither
        // the back key nor a tap outside the dialog dismisses it, so the code that showed it must
        // dismiss it.
        setCancelable(getArguments().getBoolean(ARG_CANCELABLE));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestWindowFeature only takes effect before the dialog's content is set, and
        // DialogFragment sets that content later from the view returned by onCreateView, so the
        // title bar has to be removed here.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        String loadingText = getArguments().getString(ARG_TEXT);
        View content = LoadingDialog.createContentView(getContext(),
                TextUtils.isEmpty(loadingText) ? "加载中..." : loadingText);
        unbinder = ButterKnife.bind(this, content);
        return content;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // The dialog and its window exist only after onCreateDialog, so this runs in onStart.
            // getDialog() is null when the fragment is not being shown as a dialog.
            LoadingDialog.clearWindowBackground(getDialog());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran. In that case no binding exists to release.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
