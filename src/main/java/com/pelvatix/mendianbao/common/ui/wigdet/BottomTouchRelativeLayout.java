/*
 * A RelativeLayout that consumes every touch event that reaches it, so touches that its children
 * leave unhandled stop here instead of falling through to views behind it.
 */
package com.pelvatix.mendianbao.common.ui.wigdet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Description :底部阻挡触摸
 */

public class BottomTouchRelativeLayout extends RelativeLayout {

    public BottomTouchRelativeLayout(Context context) {
        super(context);
    }

    public BottomTouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomTouchRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims the gesture from ACTION_DOWN onward, so this view receives the
        // rest of its events; children still get first chance through normal dispatch.
        return true;
    }
}
