package com.renralia.hll_uikit.alert;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Stand-in for the hll_uikit library's Utils class (the library is not served; only its alert
 * sources are in the tree): dp conversion and the pressed/normal button background.
 */
class Utils {

    private Utils() {
    }

    static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    static int dip2px(Context context, int dp) {
        return dp2px(context, dp);
    }

    /**
     * Rounded background: filled with the colour, or only outlined with it when hollow; the
     * pressed state uses the pressed colour.
     */
    static Drawable makeClickBackgroundDrawable(int color, int pressedColor, boolean isHollow, int radius) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, shape(pressedColor, isHollow, radius));
        states.addState(new int[]{}, shape(color, isHollow, radius));
        return states;
    }

    private static GradientDrawable shape(int color, boolean isHollow, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        if (isHollow) {
            drawable.setStroke(2, color);
        } else {
            drawable.setColor(color);
        }
        return drawable;
    }
}
