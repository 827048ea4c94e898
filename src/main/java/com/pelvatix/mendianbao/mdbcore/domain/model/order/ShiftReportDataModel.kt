/*
 * Holds a shift's key, printable text, remark and integer cash amount.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order

class ShiftReportDataModel {
    var shiftKey: String? = null
    var printTxt: String? = null
    var shiftRemark: String? = null
    var inSpareCashAmount: Int = 0
}
