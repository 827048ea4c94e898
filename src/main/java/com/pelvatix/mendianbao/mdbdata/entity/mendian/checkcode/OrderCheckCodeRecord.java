/*
 * Payload with the two order check codes; Lombok generates its getters, setters and toString.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.checkcode;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class OrderCheckCodeRecord {
    //提交订单校验码
    private String submitOrderCheckCode;
    //改价校验码
    private String newCode;

}
