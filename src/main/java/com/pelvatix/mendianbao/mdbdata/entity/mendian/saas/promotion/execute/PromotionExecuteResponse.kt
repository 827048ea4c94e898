package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.execute

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse

/**
 * Promotions worked out for an order: data.records holds the PromotionExecuteRecords.
 */
class PromotionExecuteResponse : BaseRecordsResponse<PromotionExecuteResponse.Data>() {

    class Data : BaseRecordsData<@JvmSuppressWildcards List<PromotionExecuteRecord>>()
}
