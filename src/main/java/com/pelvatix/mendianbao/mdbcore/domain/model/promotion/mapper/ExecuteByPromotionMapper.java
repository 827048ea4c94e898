/*
 * Converts a promotion-execution response into an OrderModel by handing its data payload to
 * OrderModelMapper, returning null when the precondition check rejects the response.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.promotion.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executebypromotion.ExecuteByPromotionResponse;

public class ExecuteByPromotionMapper {
    /**
     * Private, so the class cannot be instantiated and only serves its static transform.
     */
    private ExecuteByPromotionMapper() {
    }

    public static OrderModel transform(ExecuteByPromotionResponse response) {
        if (Precondition.isDataNotNull(response)) {
            return OrderModelMapper.transform(response.getData());
        }
        return null;
    }
}
