/*
 * Payload type for BaseRecordsResponse; @JvmSuppressWildcards keeps getRecords typed as
 * List<PrinterRecord> without wildcards for Java.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse

/**
 * Printer list: data.records holds the PrinterRecords.
 */
class GetPrinterLstResponse : BaseRecordsResponse<GetPrinterLstResponse.Data>() {

    class Data : BaseRecordsData<@JvmSuppressWildcards List<PrinterRecord>>()
}
