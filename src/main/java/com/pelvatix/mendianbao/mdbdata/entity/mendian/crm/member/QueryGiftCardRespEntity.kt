package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

/**
 * A gift card found by number and password. The amounts are Strings as sent; giftStatus is a
 * numeric code.
 */
class QueryGiftCardRespEntity : BaseResponse<QueryGiftCardRespEntity.Data>() {

    class Data {
        var giftStatus: Int = 0
        var giveBalance: String? = null
        var moneyBalance: String? = null
        var giftValue: String? = null
    }
}
