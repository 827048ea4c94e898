/*
 * Draws grid dividers for a RecyclerView from a single drawable. getItemOffsets reserves a gap
 * below and to the right of every item, sized by the drawable's intrinsic height and width. onDraw
 * then paints into those gaps for each attached child: first a horizontal strip under it, then a
 * vertical strip beside it. The shared drawable's bounds are reset before each draw.
 */
package com.pelvatix.md_log.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 适用于 GridLayoutManager
 * RecyclerView 分割线，画在每个item的下方和右方
 */

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 画分割线的Drawable
     */
    private Drawable mDriver;


    /**
     * @param context    上下文
     * @param drawableId 分割线资源Id
     */
    public GridDividerItemDecoration(Context context, int drawableId) {
        mDriver = ContextCompat.getDrawable(context, drawableId);
    }

    /**
     * Offsets are the same for every item, so items in the last row and column also get a gap.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 给当前View的下方和右方留出分割线的位置
        outRect.bottom = mDriver.getIntrinsicHeight();
        outRect.right = mDriver.getIntrinsicWidth();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // 画横向的分割线
        drawHorizontal(c, parent);

        // 画纵向的分割线
        drawVertical(c, parent);
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // Only the children currently attached are visited, indexed in view order rather than by
        // adapter position.
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The strip covers the child's height plus its vertical margins and stops exactly
            // where the horizontal strip below begins.
            int top = child.getTop() - layoutParams.topMargin;
            int bottom = child.getBottom() + layoutParams.bottomMargin;

            int left = child.getRight() + layoutParams.rightMargin;
            int right = left + mDriver.getIntrinsicWidth();

            // 设置    边框
            mDriver.setBounds(left, top, right, bottom);
            mDriver.draw(c);
        }
    }

    /**
     * @param c      画布
     * @param parent RecyclerView
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();

        // 循环处理 每一个item
        for (int i = 0; i < childCount; i++) {
            // 当前的
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();

            int left = child.getLeft() - layoutParams.leftMargin;
            // Reaching past the right edge by the divider width fills the corner square under the
            // vertical strip. Example: a child with left 0, right 100, bottom 200, no margins and
            // a 2 by 2 drawable gets bounds (0, 200, 102, 202).
            int right = child.getRight() + mDriver.getIntrinsicWidth() + layoutParams.rightMargin;
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + mDriver.getIntrinsicHeight();

            // 设置    边框
            mDriver.setBounds(left, top, right, bottom);
            mDriver.draw(c);
        }
    }
}
