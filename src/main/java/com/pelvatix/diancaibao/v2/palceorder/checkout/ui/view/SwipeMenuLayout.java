package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

/**
 * The app's swipe row: the first child is the row, the others are the menu buttons revealed by a
 * leftward drag. With the iOS style on, a touch on the row while its menu is open only closes the
 * menu.
 */
public class SwipeMenuLayout extends com.mcxtzhang.swipemenulib.SwipeMenuLayout {

    private boolean mIos;

    public SwipeMenuLayout(Context context) {
        super(context);
    }

    public SwipeMenuLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuLayout setIos(boolean ios) {
        mIos = ios;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mIos && ev.getActionMasked() == MotionEvent.ACTION_DOWN && getScrollX() > 0
                && ev.getX() < getWidth() - getScrollX()) {
            smoothClose();
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
