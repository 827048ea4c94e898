/*
 * Holds one record of food-line data as a flat set of mutable, nullable properties, with no
 * behaviour of its own. Every property starts as null, and the class has only the implicit
 * no-argument constructor, so an instance is built empty and filled by assignment in any order.
 * Nothing here checks, converts or relates values, so callers must handle null on every read and
 * keep related fields consistent themselves.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.call

import java.math.BigDecimal

/**
 * This is a plain class rather than a data class, so equals, hashCode and toString come from Any.
 * Two instances with identical field values still compare unequal, and they cannot serve as set
 * members or map keys by content.
 */
class KitchenMaFoodLstModel {
    /**
     * Apart from foodCancelNumber and foodNumber, every field holds its value as text, including
     * times, counts, amounts and yes/no flags. Any arithmetic, comparison or date handling needs
     * parsing by the caller, and malformed text is stored without complaint.
     */
    var actionBatchNo: String? = null
    var allFoodRemark: String? = null
    var areaName: String? = null
    var basketName: String? = null
    var batchingFoodTagID: String? = null
    var callUpTime: String? = null
    var cancelBy: String? = null
    var cancelTime: String? = null
    var cancelReason: String? = null
    var cardMoreParams: String? = null
    var channelKey: String? = null
    var channelName: String? = null
    var channelOrderNo: String? = null
    var checkoutOrderNo: String? = null
    var checkoutTime: String? = null
    var clientType: String? = null
    var createTime: String? = null
    var dcbKdsFoodPriority: String? = null
    var deliverNo: String? = null
    var departmentKeyLst: String? = null
    var departmentName: String? = null
    var deviceName: String? = null
    var empOrderNo: String? = null
    var foodAliasName: String? = null
    var foodCancelAuthorizer: String? = null
    /**
     * This is one of only two numeric fields. BigDecimal keeps decimal quantities exact, so a
     * value such as 0.5 added twice gives exactly 1.0, with no binary rounding as with Double.
     * Null still means unset, not zero.
     */
    var foodCancelNumber: BigDecimal? = null
    var foodCategoryGroupName: String? = null
    var foodCategoryKey: String? = null
    var foodCategoryName: String? = null
    var foodCategorySortIndex: String? = null
    var foodCode: String? = null
    var foodDiscountRate: String? = null
    var foodEstimateCost: String? = null
    var foodInvoiceAmount: String? = null
    var foodKey: String? = null
    var foodKeyElementLst: String? = null
    var foodName: String? = null
    /**
     * This is typed as BigDecimal, while related counts such as foodSendNumber, readyNumber and
     * transmitNumber are strings. Combining them means converting the string side first, for
     * example foodNumber.subtract(BigDecimal(foodSendNumber)), and that conversion throws
     * NumberFormatException on non-numeric text.
     */
    var foodNumber: BigDecimal? = null
    var foodPriceAmount: String? = null
    var foodPriceModifyAuthorizer: String? = null
    var foodPayPrice: String? = null
    var foodPayPriceReal: String? = null
    var foodProductionTime: String? = null
    var foodPromotionAmount: String? = null
    var foodProPrice: String? = null
    var foodRealPrice: String? = null
    var foodRealAmount: String? = null
    var foodRemark: String? = null
    var foodSendAuthorizer: String? = null
    var foodSendNumber: String? = null
    var foodSortIndex: String? = null
    var foodSubjectCode: String? = null
    var foodSubjectKey: String? = null
    var foodSubjectName: String? = null
    var foodSetDetailProPrice: String? = null
    var foodSubType: String? = null
    var foodUnitSerialNo: String? = null
    var foodVipPrice: String? = null
    var hasPromotion: String? = null
    /**
     * The flag fields, those starting with "is" plus hasPromotion, are strings rather than
     * Boolean, so this class does not fix their accepted spellings. Compare them against the
     * values the producer writes, and read null as unset rather than as false.
     */
    var isBatching: String? = null
    var isDiscount: String? = null
    var isMakingMethod: String? = null
    var isNeedConfirmFoodNumber: String? = null
    var isSetFood: String? = null
    var isTempFood: String? = null
    var isTimeOut: String? = null
    var isWaitConfirmNumber: String? = null
    var itemID: String? = null
    var itemKey: String? = null
    var lastMakeTime: String? = null
    var lastPrepareTime: String? = null
    var lastRemindTime: String? = null
    var lastTransmitTime: String? = null
    var makeBy: String? = null
    var makeCallCount: String? = null
    var makeEndNumber: String? = null
    var makeEndTime: String? = null
    var makeEndfoodNumber: String? = null
    var makeFinishStatus: String? = null
    var makeStartTime: String? = null
    var makeStatus: String? = null
    var maxSupportFood: String? = null
    var minSupportFood: String? = null
    var modifyBy: String? = null
    var modifyReason: String? = null
    var modifyTime: String? = null
    var orderBy: String? = null
    var orderStatus: String? = null
    var orderSubType: String? = null
    var orderSubTypeFlag: String? = null
    var orderTime: String? = null
    var originTableName: String? = null
    var parentFoodFromItemKey: String? = null
    var person: String? = null
    var promotionCode: String? = null
    var promotionIDLst: String? = null
    var readyNumber: String? = null
    var remindCount: String? = null
    var saasOrderKey: String? = null
    var saasOrderNo: String? = null
    var salesCommission: String? = null
    var seatNo: String? = null
    var sendBy: String? = null
    var sendReason: String? = null
    var sendTime: String? = null
    var serveConfirmTime: String? = null
    var setFoodName: String? = null
    var setFoodRemark: String? = null
    var sortIndex: String? = null
    var tableName: String? = null
    var tempFoodCategory: String? = null
    var thirdDeviceNo: String? = null
    var transmitNumber: String? = null
    var unit: String? = null
    var unitAdjuvant: String? = null
    var unitAdjuvantNumber: String? = null
    var unitKey: String? = null
    var isSFDetail: String? = null
    var sFMUnitCode: String? = null

    /**
     * From here on, the fields come in 1st/2nd pairs, each named after a base field above, for
     * example foodName1st and foodName2nd beside foodName. The class does not fill or sync them
     * from the base field, so each of the three copies is set independently, and any of them may
     * be null while another is set.
     */
    var foodName1st: String? = null
    var foodName2nd: String? = null
    var foodCategoryName1st: String? = null
    var foodCategoryName2nd: String? = null
    var foodSubjectName1st: String? = null
    var foodSubjectName2nd: String? = null
    var foodRemark1st: String? = null
    var foodRemark2nd: String? = null
    var sendReason1st: String? = null
    var sendReason2nd: String? = null
    var sendBy1st: String? = null
    var sendBy2nd: String? = null
    var cancelReason1st: String? = null
    var cancelReason2nd: String? = null
    var cancelBy1st: String? = null
    var cancelBy2nd: String? = null
    var modifyReason1st: String? = null
    var modifyReason2nd: String? = null
    var modifyBy1st: String? = null
    var modifyBy2nd: String? = null
    var makeBy1st: String? = null
    var makeBy2nd: String? = null
    var orderBy1st: String? = null
    var orderBy2nd: String? = null
    var areaName1st: String? = null
    var areaName2nd: String? = null
    var tableName1st: String? = null
    var tableName2nd: String? = null
    var departmentName1st: String? = null
    var departmentName2nd: String? = null
    var tempFoodCategory1st: String? = null
    var tempFoodCategory2nd: String? = null
    var unit1st: String? = null
    var unit2nd: String? = null
    var unitAdjuvant1st: String? = null
    var unitAdjuvant2nd: String? = null
    var allFoodRemark1st: String? = null
    var allFoodRemark2nd: String? = null
    var setFoodName1st: String? = null
    var setFoodName2nd: String? = null
    var setFoodRemark1st: String? = null
    var setFoodRemark2nd: String? = null
}
