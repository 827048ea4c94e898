/*
 * Records response whose Data fixes the records type as a List of KitchenMaFoodEntity.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.kitchen;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import java.util.List;

public class KitchenMaFoodListResponse
        extends BaseRecordsResponse<KitchenMaFoodListResponse.Data> {

    /**
     * Declared final, so no subclass can change this records type.
     */
    public static final class Data
            extends BaseRecordsData<List<KitchenMaFoodEntity>> {

    }

}
