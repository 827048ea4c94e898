/*
 * Unchecked exception that copies code, msg, traceID, success and the response's concrete runtime
 * class from a BaseResponse at construction. The response itself is not kept as a property.
 */
package com.pelvatix.mendianbao.mdbcore.domain.exception

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

class NullCloudEntityDataException(entity: BaseResponse<*>) : RuntimeException() {
    var code: String? = null
    var msg: String? = null
    var traceID: String? = null
    var success: Boolean? = null
    var entityClass: Class<out BaseResponse<*>> = BaseResponse::class.java

    init {
        code = entity.code
        msg = entity.msg
        success = entity.isSuccess()
        traceID = entity.traceID
        entityClass = entity.javaClass
    }
}
