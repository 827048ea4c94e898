/*
 * Holds one shared, mutable set of default dialog styles: getDefault returns the same instance
 * every time, and its chained setters change it in place. HLLDialog.Builder reads the colors
 * during create(), so changes affect dialogs built afterwards, while radius is copied when a
 * Builder's params are constructed.
 */
package com.renralia.hll_uikit.alert;

import android.graphics.Color;

import androidx.annotation.ColorInt;

/**
 * 配置
 *
 */
public class Configuration {

  @ColorInt private static final int COLOR_DEFAULT_BUTTON = Color.parseColor("#ff6600");
  @ColorInt private static final int COLOR_DEFAULT_TITLE = Color.parseColor("#333333");
  @ColorInt private static final int COLOR_DEFAULT_MESSAGE = Color.parseColor("#666666");
  /**
   * HLLDialog uses this only when a builder leaves its background color at 0 (transparent).
   */
  @ColorInt private static final int COLOR_DEFAULT_BACKGROUND = Color.WHITE;

  /**
   * The only instance, since the constructor is private; all callers share its state.
   */
  private static final Configuration DEFAULT = new Configuration();
  public static Configuration getDefault() {
    return DEFAULT;
  }

  /** Dialog圆角 */
  float radius = 20;

  /** 按钮色 */
  @ColorInt int buttonColor = COLOR_DEFAULT_BUTTON;

  /** 标题色 */
  @ColorInt int titleColor = COLOR_DEFAULT_TITLE;

  /** 内容色 */
  @ColorInt int messageColor = COLOR_DEFAULT_MESSAGE;

  /** 背景色 */
  @ColorInt int backgroundColor = COLOR_DEFAULT_BACKGROUND;


  private Configuration() {
  }

  public Configuration buttonColor(@ColorInt int color) {
    this.buttonColor = color;
    return this;
  }

  public Configuration titleColor(@ColorInt int color) {
    this.titleColor = color;
    return this;
  }

  public Configuration messageColor(@ColorInt int color) {
    this.messageColor = color;
    return this;
  }

  public Configuration backgroundColor(@ColorInt int color) {
    this.backgroundColor = color;
    return this;
  }

  public Configuration radius(float radius) {
    this.radius = radius;
    return this;
  }
}
