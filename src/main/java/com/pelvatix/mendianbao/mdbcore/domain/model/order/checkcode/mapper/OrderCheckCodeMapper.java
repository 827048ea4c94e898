/*
 * Maps an OrderCheckCodeResponse to the domain OrderCheckCodeModel, copying both check codes from
 * the response's record.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.checkcode.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.checkcode.OrderCheckCodeModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.checkcode.OrderCheckCodeRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.checkcode.OrderCheckCodeResponse;

public class OrderCheckCodeMapper {
    /**
     * Never returns null. A null response or null data gives a model whose two codes are null, so
     * callers get an empty model instead.
     */
    public static OrderCheckCodeModel transform(OrderCheckCodeResponse response) {
        OrderCheckCodeModel orderCheckCodeModel=new OrderCheckCodeModel();
        if (response==null) return orderCheckCodeModel;
        OrderCheckCodeRecord orderCheckCodeRecord=response.getData();
        if (orderCheckCodeRecord==null)return orderCheckCodeModel;
        orderCheckCodeModel.setSubmitOrderCheckCode(orderCheckCodeRecord.getSubmitOrderCheckCode());
        orderCheckCodeModel.setNewCode(orderCheckCodeRecord.getNewCode());
        return orderCheckCodeModel;
    }
}
