/*
 * Models the result of a promotion calculation as one record holding lists of food lines, applied
 * promotions, vouchers and member benefits, plus overall promotion and receivable amounts. The
 * nested classes are plain holders whose read-only fields start as null. Promotion, Voucher and
 * Vip each carry foodOrderKeys, but this class declares no link from those keys to Food entries,
 * so any matching must be done by the reader.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.execute

/**
 * 餐饮计算执行接口
 * **/
class PromotionExecuteRecord {

    val programType: Int? = null

    val foodLst: List<Food>? = null

    val promotions: List<Promotion>? = null

    val vouchers: List<Voucher>? = null

    val vips: List<Vip>? = null

    val cardIDList: List<String>? = null

    val promotionAmount: String? = null

    val receivableAmount: String? = null


    class Food {
        /**
         * Flags such as isDiscount and isGift are strings, not booleans, so checks must compare
         * text; count, price and the totals are strings too.
         */
        val isDiscount: String? = null

        val sequenceID: String? = null

        val fromSequenceID: String? = null

        val foodName: String? = null

        val foodCategoryName: String? = null

        val count: String? = null

        val foodUnit: String? = null

        val price: String? = null

        val payTotal: String? = null

        val payPrice: String? = null

        val mark: String? = null

        val vipPrice: String? = null

        val isGift: String? = null
    }

    class Promotion {
        val promotionID: String? = null

        val promotionCode: String? = null

        val promotionName: String? = null

        val promotionAmount: String? = null

        val promotionType: String? = null

        val foodOrderKeys: List<String>? = null

        val categoryName: String? = null

        val vouchGroup: VouchGroup? = null

        /**
         * Mixes Int fields with String amounts such as voucherValue, transFee and voucherPrice.
         */
        class VouchGroup {
            val groupIncome: Int? = null
            val evidence: Int? = null
            val voucherValue: String? = null
            val transFee: String? = null
            val costIncome: Int? = null
            val voucherVerify: Int? = null
            val maxUseCount: Int? = null
            val points: Int? = null
            val voucherPrice: String? = null
            val voucherVerifyChannel: Int? = null
        }
    }

    class Voucher {
        /**
         * itemID holds a list, so one voucher can reference several item IDs.
         */
        val itemID: List<String>? = null

        val giftID: String? = null

        val giftName: String? = null

        val giftType: String? = null

        val promotionAmount: String? = null

        val foodOrderKeys: List<String>? = null

        val giftValue: String? = null

        val transFee: String? = null
        val giftCount: String? = null
        val voucherPrice: String? = null


    }

    class Vip {
        val pID: String? = null

        val vipType: Int? = null

        val giftID: String? = null

        val promotionAmount: String? = null

        val discountRange: String? = null

        val foodOrderKeys: List<String>? = null
    }

}
