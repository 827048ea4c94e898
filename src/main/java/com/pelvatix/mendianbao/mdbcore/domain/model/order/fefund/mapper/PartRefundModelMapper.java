/*
 * Turns a part-refund response into an OrderModel by handing its data to OrderModelMapper, the
 * same path the other order mappers use, and gives null when Precondition.isDataNotNull rejects
 * the response.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.refund.PartRefundResponse;

public class PartRefundModelMapper {

    public static OrderModel transform(PartRefundResponse response) {
        return Precondition.isDataNotNull(response) ? OrderModelMapper.transform(response.getData()) : null;
    }
}
