package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.expandable;

/**
 * A group header; its items are listed only while isExpanded is set.
 */
public class Section {

  private final String name;
  public boolean isExpanded;

  public Section(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
