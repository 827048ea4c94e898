/*
 * Turns an order-header update response into an OrderModel by passing its data to
 * OrderModelMapper.transform. It gives null when Precondition.isDataNotNull rejects the response.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.order.updateorderhead.UpdateOrderHeadResponse;

public class UpdateOrderHeaderModelMapper {

    public static OrderModel transform(UpdateOrderHeadResponse response) {
        return Precondition.isDataNotNull(response) ? OrderModelMapper.transform(response.getData()) :
                null;
    }

}
