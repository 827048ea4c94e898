/*
 * LinearLayout that ends up square, sized to the smaller of the width and height it measured
 * normally.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class SquareLayout extends LinearLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children keep the measurements made against the original specs and are not measured
        // again. For example, a 300 by 200 result becomes 200 by 200.
        int max = Math.min(getMeasuredHeight(), getMeasuredWidth());
        setMeasuredDimension(max, max);
    }
}
