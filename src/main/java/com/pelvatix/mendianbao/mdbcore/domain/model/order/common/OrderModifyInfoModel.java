/*
 * Carries order modification details as plain fields with no logic; Lombok's @Data generates
 * accessors, equals, hashCode and toString, and Serializable permits Java serialization.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.common;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderModifyInfoModel implements Serializable {

    private String reviewBy;
    private String printContent;
    /**
     * Primitive int, so an unset count reads as 0, never null.
     */
    private int fjzCount;
    private String selfWay;
    private String modifyOrderLog;          //操作记录
    private String orderRemark;             //订单备注
    private String alertFlagLst;
    private String allFoodRemark;
    private String his;
    private String payAlert;
    private int yjzCount;
    private String fjzFlag;
    private String foodAlert;
    private String reviewTime;

}
