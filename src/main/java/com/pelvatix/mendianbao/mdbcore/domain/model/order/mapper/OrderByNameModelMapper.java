/*
 * Maps a get-order-by-table-name response by passing its data to OrderModelMapper; a response that
 * Precondition.isDataNotNull rejects gives null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.orderbyname.GetOrderByTableNameResponse;

public class OrderByNameModelMapper {

    public static OrderModel transform(GetOrderByTableNameResponse response) {
        return Precondition.isDataNotNull(response) ? OrderModelMapper.transform(response.getData()) : null;
    }

}
