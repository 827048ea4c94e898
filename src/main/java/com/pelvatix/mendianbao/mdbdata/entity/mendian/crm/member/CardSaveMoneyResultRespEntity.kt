/*
 * Response with the same fields as CardSaveMoneyRespEntity.Data, except that payStatus is a
 * nullable Int.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

class CardSaveMoneyResultRespEntity : BaseResponse<CardSaveMoneyResultRespEntity.Data>() {
    class Data{
        var cardID:String?=null
        var cardNO:String?=null
        var customerMobile:String?=null
        var customerName:String?=null
        var linkOrderNo:String?=null
        var operator:String?=null
        /**
         * A payStatus absent from the payload stays null, so check for null before comparing it
         * with any status number.
         */
        var payStatus:Int?=null
        /**
         * save_pay_thirdPartyName keeps its underscore form, unlike the camel-case fields beside
         * it.
         */
        var save_pay_thirdPartyName:String?=null
        var transID:String?=null
        var transReceiptsTxt:String?=null
        var transReceiptsTxt2:String?=null
        var transShopName:String?=null
    }
}
