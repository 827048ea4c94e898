/*
 * Converts an order-by-key response into an OrderModel through OrderModelMapper, or into null when
 * Precondition.isDataNotNull rejects the response.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.orderbykey.GetOrderByOrderKeyResponse;

public class OrderByKeyModelMapper {

    public static OrderModel transform(GetOrderByOrderKeyResponse response) {
        return Precondition.isDataNotNull(response) ? OrderModelMapper.transform(response.getData()) : null;
    }

}
