/*
 * Callback that takes a single int selection value.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.packgedetail;

public interface OnExpendListener {
  void expend(int selection);
}
