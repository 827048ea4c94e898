/*
 * Response for rejecting a refund. The data type's records parameter is Void, so no records are
 * carried.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class RejectRefundResponse extends BaseResponse<RejectRefundResponse.Data> {
    public static class Data extends BaseRecordsData<Void> {

    }
}
