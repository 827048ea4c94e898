/*
 * Records-style response whose nested Data extends BaseRecordsData<Void>, so its records slot has
 * no element type.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.endday;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

public class EndDayCheckResponse
        extends BaseRecordsResponse<EndDayCheckResponse.Data> {

    public static class Data extends BaseRecordsData<Void> {
    }

}
