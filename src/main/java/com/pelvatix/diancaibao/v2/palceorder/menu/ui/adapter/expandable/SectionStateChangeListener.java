package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.expandable;

/**
 * The listener that notifies when a section changes
 */
public interface SectionStateChangeListener {

  /**
   * SectionedExpandableLayoutHelper collapses every other section whatever isOpen is.
   */
  void onSectionStateChanged(Section section, boolean isOpen);
}
