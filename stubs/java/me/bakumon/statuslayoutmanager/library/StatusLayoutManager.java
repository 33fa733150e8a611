/* Stand-in for StatusLayoutManager 1.0.4 (me.bakumon.statuslayoutmanager.library), not served on Maven Central: only the members this app calls. */
package me.bakumon.statuslayoutmanager.library;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Swaps a content view, in its parent, for a loading, empty or error view (built here in code)
 * and back. The empty and error views have a "重试" child whose taps go to the
 * OnStatusChildClickListener.
 */
public class StatusLayoutManager {
    private final View contentLayout;
    private final OnStatusChildClickListener onStatusChildClickListener;
    private View loadingLayout;
    private View emptyLayout;
    private View errorLayout;
    private View currentLayout;

    private StatusLayoutManager(Builder builder) {
        this.contentLayout = builder.contentLayout;
        this.onStatusChildClickListener = builder.onStatusChildClickListener;
        this.currentLayout = contentLayout;
    }

    public void showLoadingLayout() {
        if (loadingLayout == null) {
            Context context = contentLayout.getContext();
            LinearLayout layout = column(context);
            layout.addView(new ProgressBar(context));
            layout.addView(text(context, "加载中..."));
            loadingLayout = layout;
        }
        replaceLayout(loadingLayout);
    }

    public void showEmptyLayout() {
        if (emptyLayout == null) {
            emptyLayout = statusLayout("暂无数据", true);
        }
        replaceLayout(emptyLayout);
    }

    public void showErrorLayout() {
        if (errorLayout == null) {
            errorLayout = statusLayout("出错了", false);
        }
        replaceLayout(errorLayout);
    }

    public void showSuccessLayout() {
        replaceLayout(contentLayout);
    }

    private View statusLayout(String message, final boolean empty) {
        Context context = contentLayout.getContext();
        LinearLayout layout = column(context);
        layout.addView(text(context, message));
        TextView retry = text(context, "重试");
        retry.setTextColor(0xFF2CA4BF);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        retry.setPadding(pad * 2, pad, pad * 2, pad);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStatusChildClickListener == null) {
                    return;
                }
                if (empty) {
                    onStatusChildClickListener.onEmptyChildClick(v);
                } else {
                    onStatusChildClickListener.onErrorChildClick(v);
                }
            }
        });
        layout.addView(retry);
        return layout;
    }

    private static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        return layout;
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xFF999999);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** Puts {@code layout} where the current view is in its parent, with the content's layout params. */
    private void replaceLayout(View layout) {
        if (layout == currentLayout) {
            return;
        }
        ViewGroup parent = (ViewGroup) currentLayout.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(currentLayout);
        parent.removeViewAt(index);
        if (layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        parent.addView(layout, index, contentLayout.getLayoutParams());
        currentLayout = layout;
    }

    public static final class Builder {
        private final View contentLayout;
        private OnStatusChildClickListener onStatusChildClickListener;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.onStatusChildClickListener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
