/*
 * Maps the data of an order discount set response into an OrderModel through OrderModelMapper; a
 * response that Precondition.isDataNotNull rejects gives null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.discountset.OrderDiscountSetResponse;

public class OrderDiscountSetModelMapper {

    public static OrderModel transform(OrderDiscountSetResponse response) {
        return Precondition.isDataNotNull(response) ? OrderModelMapper.transform(response.getData()) : null;
    }
}
