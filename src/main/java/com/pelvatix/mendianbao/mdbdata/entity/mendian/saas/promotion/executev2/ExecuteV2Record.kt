/*
 * Holds one execution record of promotions, vouchers, member benefits and dishes as a plain
 * mutable object with no logic of its own. Every property is nullable and starts as null, so
 * readers must null-check each level, as in record.promotion?.vouchGroup?.maxUseCount. The nested
 * classes group related values under the outer properties. Most amounts, prices and counts are
 * kept as String, so any arithmetic needs parsing by the caller.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executev2

class ExecuteV2Record {
    var programType: Int? = null
    var promotion: Promotion? = null
    /**
     * Separate from promotion?.vouchGroup. Nothing here copies one into the other, so the two can
     * differ or either can be null.
     */
    var vouchGroup: Promotion.VouchGroup? = null
    var voucher: Voucher? = null
    var vipInfo: VipInfo? = null
    var foodLst: List<Food>? = null

    class Promotion {
        var promotionID: String? = null
        var promotionName: String? = null
        var promotionNameMutiLangs: List<String>? = null
        var promotionCode: String? = null
        var categoryName: String? = null
        var promotionType: String? = null
        var ranking: String? = null

        var vouchGroup: VouchGroup? = null

        class VouchGroup {
            var voucherValue: String? = null
            var voucherPrice: String? = null
            var deductibleAmount: String? = null
            /**
             * Counts and flags in this group are Int while money values are String. A missing
             * value stays null rather than becoming zero.
             */
            var maxUseCount: Int? = null
            var transFee: String? = null
            var points: Int? = null
            var invoice: Int? = null
            var evidence: Int? = null
            var voucherVerify: Int? = null
            var groupIncome: Int? = null
            var costIncome: Int? = null
            var voucherVerifyChannel: Int? = null

        }
    }

    class Voucher {
        var voucherPrice: String? = null
        var voucherValidDate: String? = null
        var transFee: String? = null
        var subjectList: List<Subject>? = null

        class Subject {
            /**
             * These are val properties set to null, so Kotlin code cannot assign them. They hold a
             * value only if something fills the fields by reflection.
             */
            val subjectCode: String? = null
            val subjectName: String? = null
            val subjectValue: String? = null
            val subjectType: String? = null

        }

        var pwds: List<String>? = null
        var sharedGiftID: List<String>? = null
        var giftID: String? = null
        var giftName: String? = null
        var giftValue: String? = null
        var giftShareType: String? = null
        var giftCount: String? = null
        var itemID: List<String>? = null
        var giftType: Int? = null
        var foodOrderKeys: List<String>? = null
    }

    class VipInfo {
        var promotionID: String? = null
        var promotionName: String? = null
        var pID: String? = null
        var cardNO: String? = null
        var promotionAmount: String? = null
        var discountRange: String? = null
        var vipType: String? = null

    }

    class Food {

        /**
         * isDiscount and isSetFood are String while isGift is Int, so each flag must be read with
         * its own type.
         */
        var isDiscount: String? = null
        var vipPrice: String? = null
        var price: String? = null
        var mark: String? = null
        var originPrice: String? = null
        var foodName: String? = null
        var sequenceID: String? = null
        var isSetFood: String? = null
        var parentSequenceID: String? = null
        var isGift: Int? = null
        var reducePrice: String? = null
        var foodUnit: String? = null
        var payPrice: String? = null
        var fromSequenceID: String? = null
        var count: String? = null
        var executeHistories: List<ExecuteHistory>? = null
        var payTotal: String? = null
        var orderTime: String? = null
        var foodCategoryName: String? = null
        var promotionList: List<String>? = null

        class ExecuteHistory {
            /**
             * Like Voucher.Subject, these are read-only vals set to null. They stay null unless
             * set by reflection.
             */
            val executeType: String? = null
            val exeActiveType: String? = null
            val exeActiveID: String? = null
            val reduceCount: String? = null
            val reduceAmount: String? = null
        }

    }

    var promotionAmount: String? = null
    var moneyBalance: String? = null


    /**
     * Deprecated with an empty message. selectReduceFoodListByStageNum holds a list of the same
     * SelectFoodList type, and each element carries its own stageNum.
     */
    @Deprecated("")
    var selectReduceFoodList: SelectFoodList? = null
    var selectReduceFoodListByStageNum: List<SelectFoodList>? = null
    var usedCount: String? = null
    @Deprecated("")
    var selectPresentFoodList: SelectFoodList? = null
    var foodDiscountList: List<FoodDiscount>? = null
    /**
     * Reuses SelectFoodList, so maxCount, stageNum and discountRate are available here too.
     */
    var foodDiscountInfo:SelectFoodList?=null
    /**
     * Reuses OptionalFood directly, without the maxCount or discountRate of an enclosing
     * SelectFoodList.
     */
    var presentAllFoodList: List<SelectFoodList.OptionalFood>? = null


    var groupID: String? = null
    var preConsumeNo: String? = null
    var promotionPoint: String? = null
    var cardIDList: List<String>? = null
    var foodOrderKeys: List<String>? = null
    var giftCardID: String? = null
    var giftCardNo: String? = null
    var giftCardBalance: String? = null
    var canTansferTimes: String? = null
    var giftItemID: String? = null
    var giveBalance: String? = null
    var printCode: Int? = null
    var roleIDLst: String? = null
    var receivableAmount: String? = null


    class FoodDiscount {
        var price: String? = null
        var payPrice: String? = null
        var foodName: String? = null
        var foodUnit: String? = null
        var presentCount: String? = null
    }

    /**
     * maxCount, stageNum and discountRate are strings, so comparing or applying them needs parsing
     * first.
     */
    class SelectFoodList {
        var maxCount: String? = null
        var stageNum: String? = null
        var optionalFood: List<OptionalFood>? = null
        var discountRate: String? = null

        class OptionalFood {
            var foodName: String? = null
            var foodUnit: String? = null
            var price: String? = null
            var payPrice: String? = null
            var foodCategoryName: String? = null
            /**
             * sendFood and presentCount are Int here, while FoodDiscount.presentCount and
             * UpgradeFoodModel.presentCount are String.
             */
            var sendFood: Int? = null
            var presentCount: Int? = null

        }
    }

    //进阶
    var upgradeFoodInfo: UpgradeFoodInfo? = null
    /**
     * Uses the same FoodDiscount type as foodDiscountList. The two lists are independent
     * properties.
     */
    var reduceFoodList: List<FoodDiscount>? = null
    var customerID: String? = null

    class UpgradeFoodInfo {
        /**
         * preFoodKeyList is a list of plain key strings. This class does not tie them to any entry
         * in foodLst.
         */
        var preFoodKeyList: List<String>? = null
        var upgradeFoodList: List<UpgradeFoodModel>? = null
        var foodMaxNum: String? = null
        var addPrice: String? = null
        var totalMaxNum: String? = null

        class UpgradeFoodModel {
            var foodName: String? = null
            var foodUnit: String? = null
            var presentCount: String? = null
        }
    }

    /**
     * All properties are vals initialized to null, so instances carry values only when filled by
     * reflection. vipType is Int here but String in VipInfo.
     */
    class Vip {
        val promotionAmount: String? = null
        val discountRange: String? = null
        val vipType: Int? = null
        val pID: String? = null
        val giftID: String? = null
        val foodOrderKeys:List<String>? = null
    }

    /**
     * Deprecated with an empty message. Its elements are DeprecatedPromotion, whose read-only
     * fields repeat part of Promotion plus foodOrderKeys.
     */
    @Deprecated("")
    var promotions:List<DeprecatedPromotion>? = null

    class DeprecatedPromotion{
        val categoryName:String? = null
        val promotionID:String? = null
        val promotionName:String? = null
        val promotionType:String? = null
        val promotionCode:String? = null
        val foodOrderKeys:List<String>? = null
    }
}
