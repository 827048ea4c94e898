/*
 * Holds one table's CRM card and balance snapshot as a Lombok data class. Money amounts are kept
 * as BigDecimal, and IDs and times as strings.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.table.crm.info;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class TableCrmInfoModel {

    private String actionTime;
    private String cardLevelName;
    private String cardTypeName;
    private String groupID;
    private String cardNO;
    private BigDecimal giveBalance;
    private String customerName;
    private String tableName;
    private String itemID;
    private String areaID;
    private String areaName;
    private String createTime;
    private BigDecimal moneyBalance;
    private BigDecimal cardBalance;
    private String tableID;
    private String cardLevelID;
    private String cardTypeID;
    private String shopID;
    private BigDecimal pointBalance;

    /**
     * Joins the area and table IDs with no separator, so "A1" and "T5" give "A1T5". A null in
     * either field throws NullPointerException.
     */
    public String getAreaTableID() {
        return getAreaID().concat(getTableID());
    }
}
