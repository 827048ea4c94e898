package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.expandable;

/**
 * One selectable row under a Section; groupName names the section it belongs to.
 */
public class Item {

  private final String name;
  private String groupName;
  private boolean checked;

  public Item(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public String getGroupName() {
    return groupName;
  }

  public void setGroupName(String groupName) {
    this.groupName = groupName;
  }

  public boolean isChecked() {
    return checked;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
  }
}
