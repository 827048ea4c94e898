package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.expandable;

/**
 * The listener notified when an item is pressed
 */
public interface OnExpandableClickListener {

  /**
   * Receives the clicked entry as a string.
   */
  void itemClicked(String item);
}
