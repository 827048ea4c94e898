/*
 * Uses BaseRecordsResponse instead of BaseResponse; its nested Data fixes the records type as a
 * List of ThirdPartyVerifyRecord.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.coupon;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import java.util.List;

public class ThirdPartyVerifyResponse
        extends BaseRecordsResponse<ThirdPartyVerifyResponse.Data> {

    public static class Data extends BaseRecordsData<List<ThirdPartyVerifyRecord>>{

    }

}
