/*
 * Unwraps a pay-set response and converts its data with OrderModelMapper.transform, returning null
 * when Precondition.isDataNotNull rejects the response.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.payset.OrderPaySetResponse;

public class OrderPaySetModelMapper {
    public static OrderModel transform(OrderPaySetResponse response) {
        return Precondition.isDataNotNull(response) ? OrderModelMapper.transform(response.getData()) : null;
    }
}
