/*
 * Data class of four nullable strings and two flags defaulting to false; equality compares all
 * six.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base

data class PayTypeModel(
    var deviceLst: String? = null,
    var qRCodeType: String? = null,
    var qRCodeTypeName: String? = null,
    var remark: String? = null,
    var settleFlag: Boolean = false,
    var tuanFlag: Boolean = false
)
