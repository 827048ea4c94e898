/*
 * Describes a single table as seven String fields: room flag, code, person, item ID, table name,
 * area name and area key. It is a plain mutable bean: setters store values unchanged and getters
 * return them. No value is parsed or checked. toString lists every field through its getter.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.table;

public class TableInfoModel {

    /**
     * Kept as a String rather than a boolean, so whatever text was set is returned exactly, and
     * null is possible.
     */
    private String isRoom;
    private String tableCode;
    /**
     * Also a String, so no numeric parsing or range check happens here.
     */
    private String person;
    private String itemID;
    private String tableName;
    private String areaName;
    private String areaKey;

    public void setAreaKey(String areaKey) {
        this.areaKey = areaKey;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setIsRoom(String isRoom) {
        this.isRoom = isRoom;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setTableCode(String tableCode) {
        this.tableCode = tableCode;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    @Override
    public String toString() {
        // Values are read through the getters, and unset fields print as null.
        return "TableInfoModel(isRoom=" + this.getIsRoom() + ", tableCode=" + this.getTableCode() + ", person=" + this.getPerson() + ", itemID=" + this.getItemID() + ", tableName=" + this.getTableName() + ", areaName=" + this.getAreaName() + ", areaKey=" + this.getAreaKey() + ")";
    }

    public String getIsRoom() {
        return isRoom;
    }

    public String getTableCode() {
        return tableCode;
    }

    public String getPerson() {
        return person;
    }

    public String getItemID() {
        return itemID;
    }

    public String getTableName() {
        return tableName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAreaKey() {
        return areaKey;
    }
}
