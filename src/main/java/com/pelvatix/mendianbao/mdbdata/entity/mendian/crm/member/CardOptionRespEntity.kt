/*
 * Response with one card record: card ID and number, type name, creating shop, customer name,
 * recharge sum, card count and receipt text.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

class CardOptionRespEntity : BaseResponse<CardOptionRespEntity.Data>() {

    class Data {
        /**
         * cardID is a Long here, whereas AddMemberRespEntity.Data holds it as a String, so values
         * need converting between them.
         */
        var cardID: Long? = null
        var cardNO: String? = null
        var cardTypeName: String? = null
        var createShopID: String? = null
        var createShopName: String? = null
        var createStamp: String? = null
        var customerName: String? = null
        var onlineRechargeSettleOwner: Int? = null
        var rechargeSum: String? = null
        var regCardCount: String? = null
        var transReceiptsTxt: String? = null
        var userType: Int? = null
    }
}
