// Stand-in for IndicatorSeekBar (com.warkiz.widget), which no registry serves: a 0-100 bar whose
// filled part follows the progress, with the indicator text (the format with ${PROGRESS}
// replaced) drawn above the thumb.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorSeekBar extends View {
    private static final String PROGRESS = "${PROGRESS}";

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMin = 0;
    private float mMax = 100;
    private float mProgress;
    private String mIndicatorTextFormat = PROGRESS;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTrackPaint.setColor(Color.LTGRAY);
        mTrackPaint.setStrokeWidth(4 * density);
        mProgressPaint.setColor(Color.parseColor("#FF9800"));
        mProgressPaint.setStrokeWidth(4 * density);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(12 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndicatorTextFormat(String format) {
        mIndicatorTextFormat = format;
        invalidate();
    }

    public void setProgress(float progress) {
        mProgress = Math.max(mMin, Math.min(progress, mMax));
        invalidate();
    }

    public float getProgressFloat() {
        return mProgress;
    }

    public String getIndicatorText() {
        String value = mProgress == (int) mProgress ? String.valueOf((int) mProgress) : String.valueOf(mProgress);
        // Only ${PROGRESS} is filled in; the library also replaces ${TICK_TEXT}.
        return mIndicatorTextFormat.replace(PROGRESS, value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mTextPaint.getFontSpacing() * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * The bar only draws: it takes no touch and has no thumb, so only setProgress moves it,
     * whereas the library's bar is dragged by the user.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float y = getHeight() - getPaddingBottom() - mTrackPaint.getStrokeWidth();
        float x = left + (right - left) * (mProgress - mMin) / (mMax - mMin);
        canvas.drawLine(left, y, right, y, mTrackPaint);
        canvas.drawLine(left, y, x, y, mProgressPaint);
        canvas.drawText(getIndicatorText(), x, y - mTextPaint.getFontSpacing(), mTextPaint);
    }
}
