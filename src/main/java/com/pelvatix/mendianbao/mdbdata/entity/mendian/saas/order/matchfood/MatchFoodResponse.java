/*
 * Records response whose nested Data extends BaseRecordsData<Void>, giving no element type for
 * records.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.matchfood;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

public class MatchFoodResponse
        extends BaseRecordsResponse<MatchFoodResponse.Data> {

    public static class Data extends BaseRecordsData<Void> {

    }

}
