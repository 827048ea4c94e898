/*
 * Wraps a list of execution records in the shared records response envelope, adding an order count
 * and an untyped executedRecords list.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executev2

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse

class ExecuteV2Response : BaseRecordsResponse<ExecuteV2Response.Data>() {
    class Data : BaseRecordsData<List<ExecuteV2Record>>() {
        val orderCount: Int? = null
        val executedRecords: List<*>? = null
    }
}
