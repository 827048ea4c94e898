/*
 * Turns a delivery response into distribution data by copying only its platforms value.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.DistributyData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.RecvDeliveryResponse;

public class DistributyMapper {

    private DistributyMapper() {
    }

    /**
     * Returns null for a null response. A non-null response with null data would throw at the
     * getData call, because only the outer object is checked.
     */
    public static DistributyData transform(RecvDeliveryResponse response) {
        if (response == null) {
            return null;
        }
        DistributyData data = new DistributyData();
        data.setPlatforms(response.getData().getPlatforms());
        return data;
    }

}
