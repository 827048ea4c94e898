/*
 * BaseResponse whose getData yields the OrderCheckCodeRecord that OrderCheckCodeMapper reads.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.checkcode;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class OrderCheckCodeResponse extends BaseResponse<OrderCheckCodeRecord> {
    public OrderCheckCodeResponse() {
    }
}
