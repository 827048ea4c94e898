/*
 * RelativeLayout that measures itself and its children as a square, sized to the smaller of the
 * two offered sizes.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class SquareRelLayout extends RelativeLayout {

    public SquareRelLayout(Context context) {
        super(context);
    }

    public SquareRelLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the sizes are read and the modes are ignored. For example, 400 wide and 250 high
        // give an exact 250 square, and a size of 0 in either spec gives 0 by 0.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int size = Math.min(width, height);
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));

    }
}
