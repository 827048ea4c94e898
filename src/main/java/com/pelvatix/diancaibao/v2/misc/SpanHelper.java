/*
 * Accumulates styled pieces in one SpannableStringBuilder. Each piece's text and style wait in the
 * pending fields until append() writes the text, attaches one span per style that was set and then
 * clears the pending state. next() and get() both call append() first, so the last piece is not
 * lost. Because next() clears the styles, style setters must follow the next() whose piece they
 * style.
 */
package com.pelvatix.diancaibao.v2.misc;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Builds styled text piece by piece: next(text) starts a piece, the setters style the current
 * piece, append() or the next next() adds it, and get() returns the whole text.
 * Example: start().next("套").setTextBackground(bg, fg, r).next(" ").append().next(name).get().
 */
public class SpanHelper {
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    /**
     * Pending piece; a null Integer field means that style was not set for it.
     */
    private CharSequence mText;
    private Integer mTextColor;
    private Integer mTextSize;
    private Integer mBackgroundColor;
    /**
     * Never cleared by append(): they are read only when mBackgroundColor is set, and
     * setTextBackground sets all three together.
     */
    private int mBackgroundTextColor;
    private int mBackgroundRadius;

    private SpanHelper() {
    }

    public static SpanHelper start() {
        return new SpanHelper();
    }

    public SpanHelper next(CharSequence text) {
        append();
        mText = text;
        return this;
    }

    public SpanHelper setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    /**
     * Size in dp.
     */
    public SpanHelper setTextSize(int size) {
        mTextSize = size;
        return this;
    }

    /**
     * Draws the piece as a tag: a rounded rectangle of backgroundColor with the text in textColor.
     */
    public SpanHelper setTextBackground(int backgroundColor, int textColor, int radius) {
        mBackgroundColor = backgroundColor;
        mBackgroundTextColor = textColor;
        mBackgroundRadius = radius;
        return this;
    }

    public SpanHelper append() {
        // With no pending text nothing is added, but the styles are still cleared below, so
        // setters called before the first next() are dropped.
        if (mText != null) {
            int start = mBuilder.length();
            mBuilder.append(mText);
            int end = mBuilder.length();
            if (mTextSize != null) {
                mBuilder.setSpan(new AbsoluteSizeSpan(mTextSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (mTextColor != null) {
                mBuilder.setSpan(new ForegroundColorSpan(mTextColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (mBackgroundColor != null) {
                mBuilder.setSpan(new RoundBackgroundSpan(mBackgroundColor, mBackgroundTextColor, mBackgroundRadius),
                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        mText = null;
        mTextColor = null;
        mTextSize = null;
        mBackgroundColor = null;
        return this;
    }

    public SpannableStringBuilder get() {
        append();
        // Returns the live builder, so later calls on this helper keep changing the text already
        // handed out.
        return mBuilder;
    }

    /**
     * Replaces the piece's glyphs with its own drawing, and its width is the text width plus the
     * radius as padding on each side.
     */
    private static final class RoundBackgroundSpan extends ReplacementSpan {
        private final int mBackgroundColor;
        private final int mTextColor;
        private final int mRadius;

        RoundBackgroundSpan(int backgroundColor, int textColor, int radius) {
            mBackgroundColor = backgroundColor;
            mTextColor = textColor;
            mRadius = radius;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Example: text measuring 40 px with radius 6 reserves 52 px.
            return Math.round(paint.measureText(text, start, end)) + 2 * mRadius;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, @NonNull Paint paint) {
            int color = paint.getColor();
            float width = paint.measureText(text, start, end) + 2 * mRadius;
            paint.setColor(mBackgroundColor);
            // The rectangle spans the font's ascent to descent around the baseline, and the text
            // starts one radius in from the left edge.
            canvas.drawRoundRect(new RectF(x, y + paint.ascent(), x + width, y + paint.descent()), mRadius, mRadius, paint);
            paint.setColor(mTextColor);
            canvas.drawText(text, start, end, x + mRadius, y, paint);
            // The paint is shared with the rest of the line, so its colour is restored after
            // drawing.
            paint.setColor(color);
        }
    }
}
