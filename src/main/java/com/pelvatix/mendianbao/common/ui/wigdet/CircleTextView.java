/*
 * A text view that sizes itself as a square and paints a filled circle behind its text. onMeasure
 * grows the smaller side to match the larger one, and draw paints the circle with the colour given
 * to setBackGroundColor before drawing the usual text on top.
 */
package com.pelvatix.mendianbao.common.ui.wigdet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆形的TextView，不管TextView宽度有多大，永远都是个正圆。
 */

public class CircleTextView extends AppCompatTextView {

    private Paint mBgPaint;
    /**
     * Adds anti-alias and bitmap-filter flags to the canvas so the circle edge is smoothed.
     */
    private PaintFlagsDrawFilter pfd;

    public CircleTextView(Context context) {
        super(context);
        mBgPaint = new Paint();
        pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgPaint = new Paint();
        pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBgPaint = new Paint();
        pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    public void setBackGroundColor(int color) {
        // Does not call invalidate, so the new colour shows on the next redraw.
        mBgPaint.setColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int realWidth = getMeasuredWidth();
        int realHeight = getMeasuredHeight();
        // Example: content measured 40 wide and 24 high becomes 40 by 40.
        int d = Math.max(realHeight, realWidth);
        setMeasuredDimension(d, d);
    }

    @Override
    public void draw(Canvas canvas) {
        //抗锯齿
        canvas.setDrawFilter(pfd);
        // The radius is half the larger side, so in the square view the circle touches all four
        // edges; it is drawn before super.draw so the text lands on top of it.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, Math.max(getWidth(),
                getHeight()) / 2, mBgPaint);
        super.draw(canvas);
    }
}
