/*
 * Food list response whose nested Data fixes the shared records type to lists of FoodRecord,
 * adding no members.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.inventory.foodlst;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import java.util.List;

public class FoodListResponse extends BaseRecordsResponse<FoodListResponse.Data> {

    public static class Data extends BaseRecordsData<List<FoodRecord>> {
    }

}
