/*
 * A radio button restyled as a centred, padded tab, drawing a red circular count badge in onDraw
 * when mCount is positive. The count is separate from the text; setCount stores it and
 * invalidates, and the next draw adds the badge over the normal button drawing.
 */
package com.pelvatix.diancaibao.v2.home.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import com.pelvatix.diancaibao.v2.R;

/**
 * A checkable category tab; a count above 0 shows as a red badge at its top right corner, apart
 * from the text, so getText() stays the category name.
 */
public class FoodCategoryView extends AppCompatRadioButton {
    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBadgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;

    public FoodCategoryView(Context context) {
        this(context, null);
    }

    public FoodCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Removing the radio circle lets the text centre across the whole tab.
        setButtonDrawable(null);
        setGravity(Gravity.CENTER);
        setBackground(ContextCompat.getDrawable(context, R.drawable.selector_bg_emenu_checkable_border_accent));
        setTextColor(ContextCompat.getColorStateList(context, R.color.selector_text_common_underline_indicator));
        int padding = (int) (12 * density);
        setPadding(padding, padding / 2, padding, padding / 2);
        mBadgePaint.setColor(Color.parseColor("#EB5757"));
        mBadgeTextPaint.setColor(Color.WHITE);
        mBadgeTextPaint.setTextSize(10 * density);
        mBadgeTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Zero or a negative count hides the badge on the next draw.
     */
    public void setCount(int count) {
        mCount = count;
        invalidate();
    }

    public int getCount() {
        return mCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount > 0) {
            // The radius equals the 10dp text size. At density 2 it is 20px, so the circle's
            // centre sits 20px from the right and top edges and the circle touches both.
            float radius = mBadgeTextPaint.getTextSize();
            float cx = getWidth() - radius;
            float cy = radius;
            canvas.drawCircle(cx, cy, radius, mBadgePaint);
            // Counts over 99 collapse to "99+"; for example, 100 shows as "99+".
            String text = mCount > 99 ? "99+" : String.valueOf(mCount);
            // Shifting by half of descent plus ascent centres the text's glyphs vertically on cy
            // instead of resting them on the baseline.
            canvas.drawText(text, cx, cy - (mBadgeTextPaint.descent() + mBadgeTextPaint.ascent()) / 2, mBadgeTextPaint);
        }
    }
}
