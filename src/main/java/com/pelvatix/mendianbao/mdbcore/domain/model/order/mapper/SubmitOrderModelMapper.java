/*
 * Maps a cloud submit-order response to an OrderModel through OrderModelMapper.transform on its
 * data. It gives null when Precondition.isDataNotNull rejects the response.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.submit.CloudSubmitOrderRespEntity;

public class SubmitOrderModelMapper {

    /**
     * Private, so no instances are made.
     */
    private SubmitOrderModelMapper() {}

    public static OrderModel transform(CloudSubmitOrderRespEntity entity) {
        return Precondition.isDataNotNull(entity) ? OrderModelMapper.transform(entity.getData()) :
                null;
    }

}
