/*
 * Response for the sold-out food list, whose nested Data binds the shared records response to
 * lists of SoldOutFoodRecord.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.soldout;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import java.util.List;

public class GetSoldOutFoodLstResponse extends BaseRecordsResponse<GetSoldOutFoodLstResponse.Data> {
    /**
     * Adds no members of its own; it only fixes the generic records type.
     */
    public static class Data extends BaseRecordsData<List<SoldOutFoodRecord>> {
    }
}
