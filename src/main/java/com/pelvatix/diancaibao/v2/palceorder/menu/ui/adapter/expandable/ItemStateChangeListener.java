package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.expandable;

/**
 * The listener notified when an item changes selection state
 */
public interface ItemStateChangeListener {

  /**
   * SectionedExpandableLayoutHelper checks changedChild regardless of isChecked.
   */
  void onItemStateChanged(String groupName, Item changedChild, boolean isChecked);
}
