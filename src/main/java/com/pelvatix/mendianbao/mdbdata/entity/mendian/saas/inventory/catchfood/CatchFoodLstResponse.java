/*
 * Catch-food list response whose nested Data fixes the shared records type to lists of
 * CatchFoodRecord.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.inventory.catchfood;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import java.util.List;

public class CatchFoodLstResponse extends BaseRecordsResponse<CatchFoodLstResponse.Data> {

    public static class Data extends BaseRecordsData<List<CatchFoodRecord>> {

    }
}
