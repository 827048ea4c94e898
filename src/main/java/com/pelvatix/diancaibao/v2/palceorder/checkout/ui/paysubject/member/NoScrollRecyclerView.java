/*
 * A RecyclerView that always asks to be measured at full content height, so the parent sees every
 * row and does the scrolling.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.member;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class NoScrollRecyclerView extends RecyclerView {

    public NoScrollRecyclerView(Context context) {
        super(context);
    }

    public NoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 fits MeasureSpec's 30-bit size field. With AT_MOST, the view
        // grows to the height of its content up to that size.
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }
}
