/*
 * Types a deposit pay-status response by binding BaseResponse's type parameter to the nested Data
 * class, which carries card, customer, recharge and receipt details plus an optional Pager. Pager
 * is nested in the entity itself, not inside Data, and both are plain nested classes whose fields
 * default to null.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

class CheckDepositPayStatusEntity : BaseResponse<CheckDepositPayStatusEntity.Data>() {
    class Data {
        val cardID: String? = null
        val cardNO: String? = null
        val cardTypeName: String? = null
        val createShopID: String? = null
        val createShopName: String? = null
        val createStamp: String? = null
        val customerMobile: String? = null
        val customerName: String? = null
        val linkOrderNo: String? = null
        val onlineRechargeSettleOwner: Int? = null
        /**
         * Null when no paging details are present, so check it before reading its counts.
         */
        val pager: Pager? = null
        val payFlag: Int? = null
        val rechargeSum: String? = null
        val regCardCount: String? = null
        val tips: Int? = null
        val transReceiptsTxt: String? = null
        val transReceiptsTxt2: String? = null
        val userType: Int? = null
    }

    class Pager {
        val pageCount: Int? = null
        val pageNo: Int? = null
        val pageSize: Int? = null
        val recordStartNo: Int? = null
        val totalSize: Int? = null
    }
}
