/*
 * Holds one voice option shown in the call settings list: its position, display name, default
 * number, custom value and an integer selection flag. The adapter sets the flag through setChecked
 * and reads it back through isChecked.
 */
package com.pelvatix.diancaibao.v2.more.call.ui.vmodel;

public class CallVoiceModel {

  private int position;
  private String name;
  private String defaultNumber;
  /**
   * Only the value 1 counts as selected; setChecked accepts any int, and the adapter writes 0 or
   * 1.
   */
  private int checked;
  private String customValue;

  public void setChecked(int checked) {
    this.checked = checked;
  }



  public void setCustomValue(String customValue) {
    this.customValue = customValue;
  }

  public void setDefaultNumber(String defaultNumber) {
    this.defaultNumber = defaultNumber;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  /**
   * Builds the text through the getters, so null strings appear as "null".
   */
  @Override
  public String toString() {
    return "CallVoiceModel("
        + "position="
        + getPosition()
        + ", "
        + "name="
        + getName()
        + ", "
        + "defaultNumber="
        + getDefaultNumber()
        + ", "
        + "checked="
        + getChecked()
        + ", "
        + "customValue="
        + getCustomValue()
        + ")";
  }

  public int getPosition() {
    return position;
  }

  public String getName() {
    return name;
  }

  public String getDefaultNumber() {
    return defaultNumber;
  }

  public int getChecked() {
    return checked;
  }

  public String getCustomValue() {
    return customValue;
  }

  /**
   * Any value other than 1, including the default 0, reads as unselected.
   */
  public boolean isChecked() {
    return checked == 1;
  }
}
