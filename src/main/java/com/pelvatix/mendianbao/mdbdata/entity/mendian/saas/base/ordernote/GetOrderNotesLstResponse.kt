package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse

/**
 * Order note list (tastes, reasons, remarks): data.records holds the OrderNoteRecords.
 */
class GetOrderNotesLstResponse : BaseRecordsResponse<GetOrderNotesLstResponse.Data>() {

    class Data : BaseRecordsData<@JvmSuppressWildcards List<OrderNoteRecord>>()
}
