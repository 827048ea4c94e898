/*
 * Turns an order-with-direction response into a list of OrderModel. The list-level transform is
 * inherited from BaseCloudRecordModelMapper and runs through one shared static CloudMapper, which
 * declares no fields of its own. CloudMapper supplies only the per-record step, handing each
 * OrderRecord to OrderModelMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.orderwithdirection.GetOrderWithDirectionResponse;

import java.util.List;

public class GetOrderWithDirectionMapper {

    private static final CloudMapper sCloudMapper = new CloudMapper();

    public static List<OrderModel> transform(GetOrderWithDirectionResponse response) {
        return sCloudMapper.transform(response);
    }

    private static class CloudMapper extends BaseCloudRecordModelMapper<GetOrderWithDirectionResponse, OrderRecord, OrderModel> {

        @Override
        public OrderModel transform(OrderRecord record) {
            return OrderModelMapper.transform(record);
        }

    }

}
