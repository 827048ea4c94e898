/*
 * Converts a food-operation response into an OrderModel through OrderModelMapper and returns null
 * when Precondition.isDataNotNull rejects the response; a private constructor limits the class to
 * static use.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.foodoperation.FoodOperationResponse;

public class FoodOperationModelMapper {

    private FoodOperationModelMapper() {}

    public static OrderModel transform(FoodOperationResponse response) {
        return Precondition.isDataNotNull(response) ? OrderModelMapper.transform(response.getData()) : null;
    }

}
