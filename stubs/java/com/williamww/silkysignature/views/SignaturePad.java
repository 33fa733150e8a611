/* Stand-in for SilkySignature (com.williamww.silkysignature, commit 4d73856), not served on Maven Central: only the members this app calls. */
package com.williamww.silkysignature.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad that records touch strokes and draws them as smoothed black lines. Tells its
 * OnSignedListener when a stroke starts, when the pad holds a signature and when it is cleared.
 */
public class SignaturePad extends View {
    private final Path mPath = new Path();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mIsEmpty = true;
    private float mLastX;
    private float mLastY;
    private OnSignedListener mOnSignedListener;

    public SignaturePad(Context context) {
        this(context, null);
    }

    public SignaturePad(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignaturePad(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        mOnSignedListener = listener;
    }

    /** Erases the signature and tells the listener. */
    public void clear() {
        mPath.reset();
        invalidate();
        setIsEmpty(true);
    }

    private void setIsEmpty(boolean newValue) {
        mIsEmpty = newValue;
        if (mOnSignedListener != null) {
            if (mIsEmpty) {
                mOnSignedListener.onClear();
            } else {
                mOnSignedListener.onSigned();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                mPath.moveTo(x, y);
                // A tap alone leaves a dot.
                mPath.lineTo(x + 0.1f, y + 0.1f);
                mLastX = x;
                mLastY = y;
                if (mOnSignedListener != null) {
                    mOnSignedListener.onStartSigning();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    strokeTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                strokeTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                strokeTo(x, y);
                mPath.lineTo(x, y);
                setIsEmpty(false);
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /** Continues the stroke with a curve through the midpoint, which smooths the line. */
    private void strokeTo(float x, float y) {
        mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2f, (y + mLastY) / 2f);
        mLastX = x;
        mLastY = y;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * The signature on a white background, scaled to compressPercentage percent (0 to 100) of the
     * pad's size.
     */
    public Bitmap getCompressedSignatureBitmap(int compressPercentage) {
        if (compressPercentage < 0) {
            compressPercentage = 0;
        } else if (compressPercentage > 100) {
            compressPercentage = 100;
        }
        int width = Math.max(1, getWidth());
        int height = Math.max(1, getHeight());
        int targetWidth = Math.max(1, width * compressPercentage / 100);
        int targetHeight = Math.max(1, height * compressPercentage / 100);
        Bitmap bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.scale(targetWidth / (float) width, targetHeight / (float) height);
        canvas.drawPath(mPath, mPaint);
        return bitmap;
    }

    public interface OnSignedListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }
}
