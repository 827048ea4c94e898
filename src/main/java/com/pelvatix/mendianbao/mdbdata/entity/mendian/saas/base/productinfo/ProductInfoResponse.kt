package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.productinfo

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

/**
 * The server's product: productCode "02" is the international edition.
 */
class ProductInfoResponse : BaseResponse<ProductInfoResponse.Data>() {

    class Data {
        var productCode: String? = null
        var productName: String? = null
    }
}
