/*
 * An AppCompatButton whose shorter constructors fall back to the theme attribute
 * mdbUiButtonAccentStyle as their default style, so buttons built in code or inflated from XML
 * pick up the theme's accent button style.
 */
package com.pelvatix.mendianbao.common.ui.view.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.pelvatix.mendianbao.common.ui.R;

/**
 * MDB主题强调色按钮
 *
 */
public class MdbAccentButton extends AppCompatButton {

    public MdbAccentButton(Context context) {
        this(context, null);
    }

    public MdbAccentButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.mdbUiButtonAccentStyle);
    }

    public MdbAccentButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
