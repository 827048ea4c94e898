/*
 * Carries one table's identity (type, area ID, key and name, group, shop, table ID, code and name)
 * together with the list of QR-code entries bound to it. Both the outer class and the nested
 * QrCodeList are plain mutable beans: setters store values as given and getters return them.
 * Neither class validates or converts anything. Each toString builds its text through the getters.
 * There is no equals or hashCode, so two instances with equal fields still compare as different.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.table;

import java.util.List;

public class QueryQRCodesBindedByTableModel {

    private String tableType;
    private String areaID;
    private String areaKey;
    private String areaName;
    private String groupID;
    private String tableId;
    private String tableCode;
    private String shopID;
    private String tableName;
    /**
     * Holds whatever list the caller set, or null before setQrCodeList is called.
     */
    private List<QrCodeList> qrCodeList;

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public void setAreaKey(String areaKey) {
        this.areaKey = areaKey;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    /**
     * Stores the caller's list itself, not a copy. Later adds or removes on that list show through
     * getQrCodeList, and a list changed through the getter changes the caller's list too.
     */
    public void setQrCodeList(List<QrCodeList> qrCodeList) {
        this.qrCodeList = qrCodeList;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setTableCode(String tableCode) {
        this.tableCode = tableCode;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setTableType(String tableType) {
        this.tableType = tableType;
    }

    @Override
    public String toString() {
        // Reads each value through its getter. Unset fields print as null; for example, a missing
        // list gives "qrCodeList=null". The list part is rendered by the list's own toString,
        // which prints each entry through QrCodeList.toString.
        return "QueryQRCodesBindedByTableModel(tableType=" + this.getTableType() + ", areaID=" + this.getAreaID() + ", areaKey=" + this.getAreaKey() + ", areaName=" + this.getAreaName() + ", groupID=" + this.getGroupID() + ", tableId=" + this.getTableId() + ", tableCode=" + this.getTableCode() + ", shopID=" + this.getShopID() + ", tableName=" + this.getTableName() + ", qrCodeList=" + this.getQrCodeList() + ")";
    }

    public String getTableType() {
        return tableType;
    }

    public String getAreaID() {
        return areaID;
    }

    public String getAreaKey() {
        return areaKey;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getTableId() {
        return tableId;
    }

    public String getTableCode() {
        return tableCode;
    }

    public String getShopID() {
        return shopID;
    }

    public String getTableName() {
        return tableName;
    }

    public List<QrCodeList> getQrCodeList() {
        return qrCodeList;
    }

    /**
     * Static nested class, so entries can be built without an outer instance. Each one has six
     * String fields with setters, getters and a toString.
     */
    public static class QrCodeList {

        private String createBy;
        private String createTime;
        private String qrCodeName;
        private String qrCodeUrl;
        private String updateBy;
        private String updateTime;

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setQrCodeName(String qrCodeName) {
            this.qrCodeName = qrCodeName;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        @Override
        public String toString() {
            // The text does not follow the declaration order: updateBy comes right after
            // createTime and before qrCodeName. Unset fields print as null.
            return "QueryQRCodesBindedByTableModel.QrCodeList(createBy=" + this.getCreateBy() + ", createTime=" + this.getCreateTime() + ", updateBy=" + this.getUpdateBy() + ", qrCodeName=" + this.getQrCodeName() + ", qrCodeUrl=" + this.getQrCodeUrl() + ", updateTime=" + this.getUpdateTime() + ")";
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getQrCodeName() {
            return qrCodeName;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
