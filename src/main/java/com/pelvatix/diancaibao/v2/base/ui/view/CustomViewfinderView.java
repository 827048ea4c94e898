package com.pelvatix.diancaibao.v2.base.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * The scanner's viewfinder, with a look for the checkout screen.
 */
public class CustomViewfinderView extends ViewfinderView {

    public CustomViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A lighter mask, so the amount on the checkout screen stays readable around the frame.
     */
    public void setCheckOutStyle() {
        setMaskColor(Color.parseColor("#60000000"));
        setLaserVisibility(true);
        invalidate();
    }
}
