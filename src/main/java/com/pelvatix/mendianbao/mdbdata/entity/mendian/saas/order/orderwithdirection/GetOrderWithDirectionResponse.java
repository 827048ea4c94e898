/*
 * Unlike the single-order lookups, this response carries a list of OrderRecord entries through
 * BaseRecordsResponse.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.orderwithdirection;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

import java.util.List;

public class GetOrderWithDirectionResponse
        extends BaseRecordsResponse<GetOrderWithDirectionResponse.Data> {

    /**
     * Sets the records type to List<OrderRecord>, so each element is a full order.
     */
    public static class Data extends BaseRecordsData<List<OrderRecord>> {

    }

}
