/*
 * An ImageSpan that centers its drawable vertically against the line of text. getSize reshapes the
 * line's font metrics around the drawable's height, and draw moves the canvas so the drawable sits
 * midway between the line's top and bottom.
 */
package com.pelvatix.diancaibao.v2.login.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class UrImageSpan extends ImageSpan {
    public UrImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    public UrImageSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    public UrImageSpan(Drawable d) {
        super(d);
    }

    /**
     * The line is resized so it spans exactly the drawable's height. For example, a drawable 40
     * high and a font 20 high give top 15 and bottom 25, so ascent is -25 and descent is 15. The
     * returned width is bounds.right, and any exception gives a width of 20.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        try {
            Drawable d = getDrawable();
            Rect bounds = d.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = bounds.bottom - bounds.top;
                int top = drHeight / 2 - fontHeight / 4;
                int bottom = drHeight / 2 + fontHeight / 4;
                fm.ascent = -bottom;
                fm.top = -bottom;
                fm.bottom = top;
                fm.descent = top;
            }
            return bounds.right;
        } catch (Exception e) {
            return 20;
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        try {
            Drawable b = getDrawable();
            canvas.save();
            // This is the offset that centers the drawable in the line. For example, top 0, bottom
            // 40 and a drawable 20 high give transY 10.
            int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        } catch (Exception e) {
        }
    }
}
