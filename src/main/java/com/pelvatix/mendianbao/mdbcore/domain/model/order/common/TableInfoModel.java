/*
 * Holds one table's state as plain fields, nearly all strings, with no logic of its own. Lombok
 * generates getters, setters and toString only, so equals and hashCode stay identity-based.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.common;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class TableInfoModel {

    private String userInfo;
    private String childTableIndex;
    private String unionTableGroupName;
    /**
     * Flag-like fields such as this one are plain strings; no format or allowed values are checked
     * here.
     */
    private String isTemporary;
    private String wxUrl;
    private String isRoom;
    private String tableStatus;
    private String isReceiveReserve;
    private String tableName;
    private String itemID;
    private String areaKey;
    private String hasSlaveFood;
    private String lockedBy;
    private String areaName;
    private String orderTotalAmount;
    private String sortIndexX;
    private String isSelfOrder;
    private String hasReserveOrder;
    private String tableID;
    private String alertTime;
    private String defaultBillType;
    private String clearFlag;
    private String slaveCreatetime;
    private String otherFlag;
    private String currRecordID;
    private String saasOrderKey;
    private String waitCall;
    private String currPerson;
    private String orderCreateTime;
    private String groupID;
    private String foodSalePrice;
    private String tableCode;
    private String defaultPerson;
    private String url;
    private String createBy;
    private String bookOrderNo;
    private String shopID;
    private String printerKey;
    /**
     * Wildcard list type: the setter accepts a list of any element type, and readers get elements
     * only as Object.
     */
    private List<?> foodCategoryCodeLst;

}
