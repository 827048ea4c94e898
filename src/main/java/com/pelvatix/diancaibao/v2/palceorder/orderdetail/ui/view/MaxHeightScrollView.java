/*
 * A ScrollView whose measured height is capped by the mhsv_maxHeight attribute, so longer content
 * scrolls inside the cap.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.pelvatix.diancaibao.v2.R;

/**
 * 高度不超过 maxHeight 属性的 ScrollView
 */
public class MaxHeightScrollView extends ScrollView {

    private int mMaxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs,
                R.styleable.MaxHeightScrollView);

        // mMaxHeight is still 0 here, so a missing attribute leaves it at 0. getLayoutDimension
        // also accepts match_parent and wrap_content as negative values, and any value of 0 or
        // less turns the cap off.
        mMaxHeight = styledAttrs.getLayoutDimension(R.styleable.MaxHeightScrollView_mhsv_maxHeight, mMaxHeight);

        styledAttrs.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a cap, the parent's height spec is replaced by AT_MOST the cap. For example, 800px
        // of content under a 300px cap measures 300px and scrolls.
        super.onMeasure(widthMeasureSpec, mMaxHeight > 0
                ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
                : heightMeasureSpec);
    }
}
