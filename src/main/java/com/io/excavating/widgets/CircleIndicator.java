/*
 * Draws one dot per adapter page and keeps the filled dot in step with the pager. Nothing shows
 * until setViewPager is called, because pageCount is 0 without a pager or adapter, and measure and
 * draw then collapse to an empty row. The page-change listener added there updates currentPosition
 * and redraws on each selection.
 */
package com.io.excavating.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * One dot per page of a ViewPager; the dot of the current page is filled, the others are drawn
 * half transparent.
 */
public class CircleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int indicatorColor = Color.WHITE;
    private ViewPager viewPager;
    private int currentPosition;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Radius 4dp and gap 8dp are turned into pixels once, from the display density, so at
        // density 2 they become 8px and 16px.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        paint.setStyle(Paint.Style.FILL);
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Read now so the right dot is filled before the first page change arrives.
        currentPosition = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                invalidate();
            }
        });
        // Width depends on the page count, so the pager's arrival needs a new measure as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    /**
     * The count is read on every measure and draw; a changed adapter size only shows once one of
     * these runs again.
     */
    private int pageCount() {
        if (viewPager == null) {
            return 0;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        // At 8px radius and 16px gap, 3 pages want 3*16 + 2*16 = 80px plus padding; Math.max keeps
        // the gap term at 0 when count is 0.
        int wanted = (int) (count * radius * 2 + Math.max(0, count - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        float total = count * radius * 2 + (count - 1) * spacing;
        // Centre of the first dot, with the row centred in the view's full width; a width of 200
        // and total of 80 gives 68, then 100 and 132.
        float startX = (getWidth() - total) / 2f + radius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // setColor also sets the alpha from the colour, so setAlpha must come after it for
            // each dot.
            paint.setColor(indicatorColor);
            paint.setAlpha(i == currentPosition ? 255 : 110);
            canvas.drawCircle(startX + i * (radius * 2 + spacing), cy, radius, paint);
        }
    }
}
