/*
 * Draws a horizontal bar whose filled share is the current margin, coloured by where it falls
 * against two threshold rates, with a vertical mark at each threshold. Callers set the thresholds
 * as fractions and the current value as a percent. Both setters store the value and invalidate,
 * and onDraw and getCurrentColor read the same fields, so the fill colour and getCurrentColor
 * agree.
 */
package com.pelvatix.diancaibao.v2.home.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The cart's gross margin on a 0-100 % bar: red below the low rate, orange up to the high rate,
 * green above it; the two rates are marked on the track.
 */
public class RateView extends View {
    private static final int COLOR_LOW = Color.parseColor("#EB5757");
    private static final int COLOR_MIDDLE = Color.parseColor("#FF9800");
    private static final int COLOR_HIGH = Color.parseColor("#27AE60");

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLowRate;
    /**
     * Until setLowAndHighRate is called, the two marks sit at the two ends of the bar (0 and 1).
     */
    private float mHighRate = 1f;
    private float mCurrent;

    public RateView(Context context) {
        this(context, null);
    }

    public RateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(Color.parseColor("#E5E5E5"));
        mMarkPaint.setColor(Color.DKGRAY);
        mMarkPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Rates as fractions: 0.3 is 30 %.
     */
    public void setLowAndHighRate(float lowRate, float highRate) {
        mLowRate = lowRate;
        mHighRate = highRate;
        invalidate();
    }

    /**
     * The current margin in percent: 35 is 35 %.
     */
    public void setCurrentPercent(float percent) {
        // Converted to a fraction so it compares directly with the rates: 35 becomes 0.35.
        mCurrent = percent / 100f;
        invalidate();
    }

    public int getCurrentColor() {
        if (mCurrent < mLowRate) {
            return COLOR_LOW;
        }
        // A value equal to either rate counts as middle: with rates 0.3 and 0.5, both 0.3 and 0.5
        // are orange, 0.29 is red and 0.51 is green.
        return mCurrent > mHighRate ? COLOR_HIGH : COLOR_MIDDLE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        canvas.drawRect(0, 0, width, height, mTrackPaint);
        mValuePaint.setColor(getCurrentColor());
        // The fill is clamped to 0..1 so a negative or over-100 % margin stays inside the bar,
        // while the colour still comes from the unclamped value.
        canvas.drawRect(0, 0, width * Math.max(0, Math.min(mCurrent, 1f)), height, mValuePaint);
        canvas.drawLine(width * mLowRate, 0, width * mLowRate, height, mMarkPaint);
        canvas.drawLine(width * mHighRate, 0, width * mHighRate, height, mMarkPaint);
    }
}
