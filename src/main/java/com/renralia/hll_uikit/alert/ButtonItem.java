/*
 * Holds the look and click behaviour of one dialog button, configured through chained setters that
 * return the same item. HLLDialog fills a TextView from it, then wires that view's click to
 * onClickListener and, when autoDismiss is true, dismisses the dialog afterwards.
 */
package com.renralia.hll_uikit.alert;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * 按钮配置
 *
 */
public class ButtonItem extends TextViewItem<ButtonItem> {
  /**
   * Fallback used by fill when no listener was set; it only dismisses the dialog.
   */
  public static final DialogInterface.OnClickListener DEFAULT_CLICK_LISTENER =
      (dialog, which) -> dialog.dismiss();

  @ColorInt int backgroundColorPressed = Color.parseColor("#dddddd");
  int backgroundRadius = 14;

  @Nullable DialogInterface.OnClickListener onClickListener;

  boolean autoDismiss = true;

  boolean isHollow;

  @Override
  public void fill(TextView tv) {
    super.fill(tv);
    // HLLDialog calls onClickListener without a null check, so fill must run before the click
    // handler can fire.
    if (onClickListener == null) {
      onClickListener = DEFAULT_CLICK_LISTENER;
    }
  }

  @Override
  void fillBackground(TextView tv) {
    tv.setBackground(Utils.makeClickBackgroundDrawable(backgroundColor, backgroundColorPressed, isHollow, backgroundRadius));
  }

  public ButtonItem backgroundColorPressed(int color) {
    this.backgroundColorPressed = color;
    return this;
  }

  public ButtonItem backgroundRadius(int radius) {
    this.backgroundRadius = radius;
    return this;
  }

  public ButtonItem setIsHollow(boolean isHollow) {
    this.isHollow = isHollow;
    return this;
  }

  /**
   * 设置点击监听，默认关闭窗口
   * @param onClickListener 监听
   */
  public ButtonItem onClickListener(@Nullable DialogInterface.OnClickListener onClickListener) {
    this.onClickListener = onClickListener;
    return this;
  }


  /**
   * 是否在点击后自动关闭窗口，默认true
   * @param autoDismiss 是否自动关闭窗口
   */
  public ButtonItem autoDismiss(boolean autoDismiss) {
    this.autoDismiss = autoDismiss;
    return this;
  }
}
