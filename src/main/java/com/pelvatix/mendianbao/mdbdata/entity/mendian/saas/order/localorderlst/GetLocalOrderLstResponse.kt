package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.localorderlst

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse

/**
 * Bill list: data.records holds the LocalOrderRecords of the page asked for.
 */
class GetLocalOrderLstResponse : BaseRecordsResponse<GetLocalOrderLstResponse.Data>() {

    class Data : BaseRecordsData<@JvmSuppressWildcards List<LocalOrderRecord>>()
}
