/*
 * Response envelope whose payload, the inner Data class, is a BaseRecordsData carrying a List of
 * MemberCardDetailRecord.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

class MemberByWechatCodeResponse : BaseResponse<MemberByWechatCodeResponse.Data>() {
    inner class Data : BaseRecordsData<List<MemberCardDetailRecord>>()
}
