/* Replacement for com.lsp.RulerView (not served): a horizontal ruler of whole units from 0 to 300,
   a long tick with its number every ten, under a fixed centre line that shows the value. Dragging
   moves the ruler; the value under the line is reported while dragging and when let go. */
package com.lsp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RulerView extends View {

    private static final int MIN = 0, MAX = 300;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Pixels between two ticks. */
    private final float mGap;
    private float mValue = 100;
    private float mLastX;
    private int mReported = -1;
    private OnChooseResulterListener mListener;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mGap = 10 * density;
        mPaint.setStrokeWidth(density);
        mPaint.setTextSize(12 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The value shown first, under the centre line. */
    public void setFirstScale(float value) {
        mValue = Math.max(MIN, Math.min(MAX, value));
        mReported = Math.round(mValue);
        invalidate();
    }

    public void setOnChooseResulterListener(OnChooseResulterListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f, height = getHeight(), unit = mGap;
        mPaint.setColor(0xFF999999);
        int first = (int) Math.max(MIN, Math.floor(mValue - centre / unit));
        int last = (int) Math.min(MAX, Math.ceil(mValue + centre / unit));
        for (int i = first; i <= last; i++) {
            float x = centre + (i - mValue) * unit;
            boolean tenth = i % 10 == 0;
            canvas.drawLine(x, 0, x, height * (tenth ? 0.45f : 0.25f), mPaint);
            if (tenth) {
                canvas.drawText(String.valueOf(i), x, height * 0.8f, mPaint);
            }
        }
        mPaint.setColor(0xFF2E7CF6);
        canvas.drawLine(centre, 0, centre, height * 0.55f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mValue = Math.max(MIN, Math.min(MAX, mValue - (event.getX() - mLastX) / mGap));
                mLastX = event.getX();
                int value = Math.round(mValue);
                if (value != mReported && mListener != null) {
                    mListener.onScrollResult(String.valueOf(value));
                }
                mReported = value;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mValue = Math.round(mValue);
                invalidate();
                if (mListener != null) {
                    mListener.onEndResult(String.valueOf((int) mValue));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Hears the value under the centre line, as whole units. */
    public interface OnChooseResulterListener {

        void onScrollResult(String result);

        void onEndResult(String result);
    }
}
