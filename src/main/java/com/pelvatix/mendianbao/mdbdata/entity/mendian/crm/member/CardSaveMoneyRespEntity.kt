/*
 * Response with one card transaction record: card and customer, linked order, operator, payment
 * status, third-party name, transaction ID, receipt texts and shop.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

class CardSaveMoneyRespEntity : BaseResponse<CardSaveMoneyRespEntity.Data>() {
    class Data{
        var cardID:String?=null
        var cardNO:String?=null
        var customerMobile:String?=null
        var customerName:String?=null
        var linkOrderNo:String?=null
        var operator:String?=null
        /**
         * payStatus is a String here but an Int in CardSaveMoneyResultRespEntity.Data, although
         * the two classes otherwise share the same fields.
         */
        var payStatus:String?=null
        var save_pay_thirdPartyName:String?=null
        var transID:String?=null
        var transReceiptsTxt:String?=null
        var transReceiptsTxt2:String?=null
        var transShopName:String?=null
    }
}
