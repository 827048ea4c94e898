/*
 * Same shape as EndDayCheckResponse: BaseRecordsResponse over a Data type extending
 * BaseRecordsData<Void>.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.endday;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

public class EndDayResponse extends BaseRecordsResponse<EndDayResponse.Data> {

    public static class Data extends BaseRecordsData<Void> {

    }

}
