/*
 * Turns a round-pay response into an OrderModel by passing its data to OrderModelMapper.transform.
 * A response that fails Precondition.isDataNotNull gives null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.roundpayset.RoundPayResponse;

public class RoundPaySetMapper {

    public static OrderModel transform(RoundPayResponse response) {
        return Precondition.isDataNotNull(response) ? OrderModelMapper.transform(response.getData()) :
                null;
    }

}
