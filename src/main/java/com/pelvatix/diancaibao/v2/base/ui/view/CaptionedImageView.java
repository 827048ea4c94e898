package com.pelvatix.diancaibao.v2.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image control whose art is a placeholder colour: it writes its content description, the
 * word for what it does, over that colour, shrinking the word to fit the control's width. A dark
 * shadow keeps the word readable where a light placeholder image lies under it.
 */
public class CaptionedImageView extends AppCompatImageView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CaptionedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setFakeBoldText(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setShadowLayer(2 * getResources().getDisplayMetrics().density, 0, 0, Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        if (word == null) return;
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics());
        mPaint.setTextSize(size);
        float room = getWidth() - 4 * getResources().getDisplayMetrics().density;
        float width = mPaint.measureText(word.toString());
        if (width > room) mPaint.setTextSize(size * room / width);
        canvas.drawText(word.toString(), getWidth() / 2f,
                getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }
}
