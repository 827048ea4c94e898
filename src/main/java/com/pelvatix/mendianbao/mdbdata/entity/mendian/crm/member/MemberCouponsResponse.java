/*
 * Binds BaseResponse to a Data class whose only role is to fix BaseRecordsData's type parameter to
 * a list of MemberCouponsEntity.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import java.util.List;

public class MemberCouponsResponse extends BaseResponse<MemberCouponsResponse.Data> {

    public static class Data extends BaseRecordsData<List<MemberCouponsEntity>> {
    }
}
