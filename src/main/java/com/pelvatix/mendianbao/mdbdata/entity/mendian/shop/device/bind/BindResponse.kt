/*
 * Binding response whose payload, typed through BaseResponse, carries a device token and shop
 * token.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.shop.device.bind

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

class BindResponse : BaseResponse<BindResponse.Data>() {
    class Data {
        val deviceToken: String? = null
        val shopToken: String? = null
    }
}
