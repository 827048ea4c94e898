/*
 * Response for adding a member: a single Data record with the new card's number and type, the
 * creating shop, customer contact details, receipt texts and a nested pager.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

class AddMemberRespEntity : BaseResponse<AddMemberRespEntity.Data>() {

    class Data {
        var cardID: String? = null
        var cardNO: String? = null
        var cardTypeName: String? = null
        var createShopID: String? = null
        var createShopName: String? = null
        var createStamp: String? = null
        var customerMobile: String? = null
        var customerName: String? = null
        /**
         * onlineRechargeSettleOwner and userType are nullable Ints, while the other fields, counts
         * and sums included, are strings.
         */
        var onlineRechargeSettleOwner: Int? = null
        var pager: PagerBean? = null
        var rechargeSum: String? = null
        var regCardCount: String? = null
        var transReceiptsTxt: String? = null
        var transReceiptsTxt2: String? = null
        var userType: Int? = null
    }

    /**
     * Paging counters nested under Data; each field is a nullable Int, so an absent value stays
     * null rather than zero.
     */
    class PagerBean {
        var pageCount: Int? = null
        var pageNo: Int? = null
        var pageSize: Int? = null
        var recordStartNo: Int? = null
        var totalSize: Int? = null
    }
}
