/*
 * Declares its payload type as Void, so no typed payload is carried; the nested Data type extends
 * BaseRecordsData<Void> alone.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.inventory.foodoperation;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class InventoryFoodOperationResponse
        extends BaseResponse<Void> {

    public static class Data extends BaseRecordsData<Void> {

    }

}
