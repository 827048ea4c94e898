/*
 * A blank view whose measured height is forced to the status bar height, which reserves that space
 * in a layout. On large and extra-large screens the height is read through getStatusBarHeight with
 * the view's own context. On other screens it comes from QMUIStatusBarHelper with the application
 * context. The width is measured normally from the parent's spec.
 */
package com.pelvatix.diancaibao.v2.base.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;

import com.pelvatix.diancaibao.v2.app.App;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.lang.reflect.Field;

public class StatusBarView extends View {

    private int statusBarHeight;

    public StatusBarView(Context context) {
        this(context, null);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPadding(0, statusBarHeight, 0, 0);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is recomputed on every measure pass, so a change in screen layout or status
        // bar size is picked up at the next layout.
        if (isTablet(getContext())) {
            statusBarHeight = getStatusBarHeight(getContext());
        } else {
            statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(App.getContext());
        }

        // The measured height comes from the field set by the branch above.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(statusBarHeight, MeasureSpec.EXACTLY));
    }

    public boolean isTablet(Context context) {
        // The size bits of screenLayout are compared as numbers, so LARGE and XLARGE count as
        // tablet while SMALL and NORMAL do not.
        int large = Configuration.SCREENLAYOUT_SIZE_LARGE;
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= large;
    }

    public int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int statusBarHeightResId = 0, sbar = 0;
        try {
            // Reads the platform's internal status_bar_height dimen by reflection. Any failure is
            // printed and the dimen is then looked up by its public resource name.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            statusBarHeightResId = Integer.parseInt(field.get(obj).toString());
            sbar = context.getResources().getDimensionPixelSize(statusBarHeightResId);
        } catch (Exception e1) {
            e1.printStackTrace();
            // getIdentifier returns 0 for an unknown name, in which case the height stays 0.
            int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                sbar = context.getResources().getDimensionPixelSize(resId);
            }
        }
        // The result is in pixels, and it is 0 if neither lookup finds the dimen.
        return sbar;
    }
}
