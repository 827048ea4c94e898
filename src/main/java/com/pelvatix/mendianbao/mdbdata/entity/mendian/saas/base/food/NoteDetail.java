/*
 * Holds one option within a MakingMethod group as a plain bean of four strings: its name, a
 * price-adjustment type and value, and a default flag. The Javadoc sample shows a default option
 * with type "-1" and value "0".
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food;

public class NoteDetail {
    /**
     * notesName : 热辣
     * addPriceType : -1
     * addPriceValue : 0
     * isDefault : 1
     */

    private String notesName;
    private String addPriceType;
    /**
     * The price value is a string, such as "0" or "10" in the group sample, and must be parsed
     * before any arithmetic.
     */
    private String addPriceValue;
    private String isDefault;

    public String getNotesName() {
        return notesName;
    }

    public void setNotesName(String notesName) {
        this.notesName = notesName;
    }

    public String getAddPriceType() {
        return addPriceType;
    }

    public void setAddPriceType(String addPriceType) {
        this.addPriceType = addPriceType;
    }

    public String getAddPriceValue() {
        return addPriceValue;
    }

    public void setAddPriceValue(String addPriceValue) {
        this.addPriceValue = addPriceValue;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
