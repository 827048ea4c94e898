package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.exitCheck

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

/**
 * Answer of the exit check: data.result.
 */
class ExitCheckResponse : BaseResponse<ExitCheckResponse.Data>() {

    class Data {
        var result: String? = null
    }
}
