package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse

/**
 * Pay subject list: data.records holds the PaySubjectRecords; openStandard sits beside data.
 */
class GetPaySubjectLstResponse : BaseRecordsResponse<GetPaySubjectLstResponse.Data>() {

    var openStandard: String? = null

    class Data : BaseRecordsData<@JvmSuppressWildcards List<PaySubjectRecord>>()
}
