package com.pelvatix.mendianbao.mdbdata.entity.mendian

/**
 * Envelope of the shop server's answers: {"code","msg","traceID","data"}. Subclasses choose the
 * payload type T, and may point data at another JSON key by overriding it.
 */
open class BaseResponse<T> {
    var code: String? = null
    var msg: String? = null
    var traceID: String? = null
    open var data: T? = null

    fun isSuccess(): Boolean = "000" == code
}
