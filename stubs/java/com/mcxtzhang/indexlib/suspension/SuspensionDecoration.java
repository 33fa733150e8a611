/* Stand-in for SuspensionIndexBar V1.0.0 (com.mcxtzhang.indexlib), not served on Maven Central: only the members this app calls. */
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

/**
 * Group titles for a RecyclerView: a title bar above the first row of each tag, and the current
 * group's title pinned at the top (pushed up by the next group's title).
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private static final int COLOR_TITLE_BG = 0xFFDFDFDF;
    private static final int COLOR_TITLE_FONT = 0xFF999999;

    private List<? extends ISuspensionInterface> mDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    private final int mTitleHeight;
    private final int mTextPaddingLeft;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        mTextPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        return this;
    }

    private String tagAt(int position) {
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return null;
        }
        ISuspensionInterface item = mDatas.get(position);
        return item.isShowSuspension() ? item.getSuspensionTag() : null;
    }

    /** Whether the row at position starts a group (and so gets a title above it). */
    private boolean startsGroup(int position) {
        String tag = tagAt(position);
        if (tag == null) {
            return false;
        }
        return position == 0 || !tag.equals(tagAt(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (startsGroup(position)) {
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (startsGroup(position)) {
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, bottom - mTitleHeight, right, bottom, tagAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = ((RecyclerView.LayoutParams) first.getLayoutParams()).getViewLayoutPosition();
        String tag = tagAt(position);
        if (tag == null) {
            return;
        }
        int top = parent.getPaddingTop();
        String next = tagAt(position + 1);
        boolean pushed = next != null && !next.equals(tag) && first.getBottom() < top + mTitleHeight;
        int save = c.save();
        if (pushed) {
            c.translate(0, first.getBottom() - (top + mTitleHeight));
        }
        drawTitle(c, parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, tag);
        c.restoreToCount(save);
    }

    private void drawTitle(Canvas c, int left, int top, int right, int bottom, String tag) {
        mPaint.setColor(COLOR_TITLE_BG);
        c.drawRect(left, top, right, bottom, mPaint);
        mPaint.setColor(COLOR_TITLE_FONT);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        c.drawText(tag, left + mTextPaddingLeft, bottom - (mTitleHeight / 2f - mBounds.height() / 2f), mPaint);
    }
}
