/*
 * A RelativeLayout that forces itself square: RelativeLayout first measures as usual, then both
 * sides are cut to the smaller one.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelateLayout extends RelativeLayout {
    public SquareRelateLayout(Context context) {
        super(context);
    }

    public SquareRelateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, a measured 300x200 gives min 200, so the view reports 200x200; children
        // keep the sizes they were measured with.
        int min = Math.min(this.getMeasuredWidth(), this.getMeasuredHeight());
        setMeasuredDimension(min, min);//高和宽相等
    }
}
