/*
 * Holds one kitchen-side food line as a flat record of nullable String properties, each readable
 * by anyone but writable only inside the class. No property is typed as a number, flag, time or
 * list, so every reader must parse the text itself and treat null as absent. The class declares no
 * constructor parameters, methods or initialisers beyond null defaults, so any non-null value has
 * to be written through reflective field access rather than ordinary Kotlin calls. The properties
 * carry no links to one another, so related groups stay consistent only if whatever writes them
 * fills them together.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.kitchen

/**
 * A plain class, not a data class, so equals and hashCode are identity-based and two instances
 * holding identical text compare unequal; toString prints no field values either.
 */
class KitchenMaFoodEntity {
    /**
     * Every property follows this pattern: a public getter, a private setter and a null default,
     * so Kotlin callers outside the class can read values but never change them.
     */
    var actionBatchNo: String? = null
        private set
    /**
     * allFoodRemark, allFoodRemark1st and allFoodRemark2nd are three separate fields; nothing here
     * copies or falls back between them, so a reader wanting a fallback must null-check each one
     * itself, and the same holds for every other base, 1st and 2nd group below.
     */
    var allFoodRemark: String? = null
        private set
    var allFoodRemark1st: String? = null
        private set
    var allFoodRemark2nd: String? = null
        private set
    var areaName: String? = null
        private set
    var areaName1st: String? = null
        private set
    var areaName2nd: String? = null
        private set
    var basketName: String? = null
        private set
    var batchingFoodTagID: String? = null
        private set
    var callUpTime: String? = null
        private set
    var cancelBy: String? = null
        private set
    var cancelBy1st: String? = null
        private set
    var cancelBy2nd: String? = null
        private set
    var cancelReason: String? = null
        private set
    var cancelReason1st: String? = null
        private set
    var cancelReason2nd: String? = null
        private set
    /**
     * Time values like this one stay as text; comparing two of them orders characters, which
     * matches chronological order only when both share one fixed-width layout.
     */
    var cancelTime: String? = null
        private set
    var cardMoreParams: String? = null
        private set
    var channelKey: String? = null
        private set
    var channelName: String? = null
        private set
    var channelOrderNo: String? = null
        private set
    var checkoutOrderNo: String? = null
        private set
    var checkoutTime: String? = null
        private set
    var clientType: String? = null
        private set
    var createTime: String? = null
        private set
    var dcbKdsFoodPriority: String? = null
        private set
    var deliverNo: String? = null
        private set
    /**
     * Despite the Lst suffix this is a single String?, as are foodKeyElementLst and
     * promotionIDLst; splitting into items is left to the reader, and no separator is defined
     * here.
     */
    var departmentKeyLst: String? = null
        private set
    var departmentName: String? = null
        private set
    var departmentName1st: String? = null
        private set
    var departmentName2nd: String? = null
        private set
    var deviceName: String? = null
        private set
    var empOrderNo: String? = null
        private set
    var foodAliasName: String? = null
        private set
    var foodCancelAuthorizer: String? = null
        private set
    var foodCancelNumber: String? = null
        private set
    var foodCategoryGroupName: String? = null
        private set
    var foodCategoryKey: String? = null
        private set
    var foodCategoryName: String? = null
        private set
    var foodCategoryName1st: String? = null
        private set
    var foodCategoryName2nd: String? = null
        private set
    var foodCategorySortIndex: String? = null
        private set
    var foodCode: String? = null
        private set
    var foodDiscountRate: String? = null
        private set
    var foodEstimateCost: String? = null
        private set
    var foodInvoiceAmount: String? = null
        private set
    var foodKey: String? = null
        private set
    var foodKeyElementLst: String? = null
        private set
    var foodName: String? = null
        private set
    var foodName1st: String? = null
        private set
    var foodName2nd: String? = null
        private set
    /**
     * Counts are text too: sorting foodNumber or the sort-index fields as strings puts "10" before
     * "9", since '1' precedes '9', so convert them to numbers before ordering.
     */
    var foodNumber: String? = null
        private set
    /**
     * Price and amount fields such as this are text; after a null check, parsing with
     * toBigDecimalOrNull keeps decimal digits exact and yields null instead of throwing on
     * malformed text.
     */
    var foodPayPrice: String? = null
        private set
    var foodPayPriceReal: String? = null
        private set
    var foodPriceAmount: String? = null
        private set
    var foodPriceModifyAuthorizer: String? = null
        private set
    var foodProPrice: String? = null
        private set
    var foodProductionTime: String? = null
        private set
    var foodPromotionAmount: String? = null
        private set
    var foodRealAmount: String? = null
        private set
    var foodRealPrice: String? = null
        private set
    var foodRemark: String? = null
        private set
    var foodRemark1st: String? = null
        private set
    var foodRemark2nd: String? = null
        private set
    var foodSendAuthorizer: String? = null
        private set
    var foodSendNumber: String? = null
        private set
    var foodSetDetailProPrice: String? = null
        private set
    var foodSortIndex: String? = null
        private set
    var foodSubType: String? = null
        private set
    var foodSubjectCode: String? = null
        private set
    var foodSubjectKey: String? = null
        private set
    var foodSubjectName: String? = null
        private set
    var foodSubjectName1st: String? = null
        private set
    var foodSubjectName2nd: String? = null
        private set
    var foodUnitSerialNo: String? = null
        private set
    var foodVipPrice: String? = null
        private set
    var hasPromotion: String? = null
        private set
    /**
     * Flags with an is prefix are Strings, not Booleans. For such Kotlin properties the JVM getter
     * keeps the name as isBatching(), and the setter drops the prefix to become setBatching, so
     * tools that match accessors by name see these differently from the other fields.
     */
    var isBatching: String? = null
        private set
    var isDiscount: String? = null
        private set
    var isMakingMethod: String? = null
        private set
    var isNeedConfirmFoodNumber: String? = null
        private set
    var isSFDetail: String? = null
        private set
    var isSetFood: String? = null
        private set
    var isTempFood: String? = null
        private set
    var isTimeOut: String? = null
        private set
    var isWaitConfirmNumber: String? = null
        private set
    var itemID: String? = null
        private set
    var itemKey: String? = null
        private set
    var lastMakeTime: String? = null
        private set
    var lastPrepareTime: String? = null
        private set
    var lastRemindTime: String? = null
        private set
    var lastTransmitTime: String? = null
        private set
    var makeBy: String? = null
        private set
    var makeBy1st: String? = null
        private set
    var makeBy2nd: String? = null
        private set
    var makeCallCount: String? = null
        private set
    var makeEndNumber: String? = null
        private set
    var makeEndTime: String? = null
        private set
    /**
     * makeEndfoodNumber, with a lowercase f, is a separate field from makeEndNumber above, and
     * nothing links their values.
     */
    var makeEndfoodNumber: String? = null
        private set
    var makeFinishStatus: String? = null
        private set
    var makeStartTime: String? = null
        private set
    var makeStatus: String? = null
        private set
    var maxSupportFood: String? = null
        private set
    var minSupportFood: String? = null
        private set
    var modifyBy: String? = null
        private set
    var modifyBy1st: String? = null
        private set
    var modifyBy2nd: String? = null
        private set
    var modifyReason: String? = null
        private set
    var modifyReason1st: String? = null
        private set
    var modifyReason2nd: String? = null
        private set
    var modifyTime: String? = null
        private set
    var orderBy: String? = null
        private set
    var orderBy1st: String? = null
        private set
    var orderBy2nd: String? = null
        private set
    var orderStatus: String? = null
        private set
    var orderSubType: String? = null
        private set
    var orderSubTypeFlag: String? = null
        private set
    var orderTime: String? = null
        private set
    var originTableName: String? = null
        private set
    var parentFoodFromItemKey: String? = null
        private set
    var person: String? = null
        private set
    var promotionCode: String? = null
        private set
    var promotionIDLst: String? = null
        private set
    var readyNumber: String? = null
        private set
    var remindCount: String? = null
        private set
    /**
     * The backing field is sFMUnitCode and the getter is getSFMUnitCode(). JavaBeans introspection
     * leaves a name whose first two letters are capitals undecapitalised, so a getter-based mapper
     * would see SFMUnitCode rather than sFMUnitCode.
     */
    var sFMUnitCode: String? = null
        private set
    var saasOrderKey: String? = null
        private set
    var saasOrderNo: String? = null
        private set
    var salesCommission: String? = null
        private set
    var seatNo: String? = null
        private set
    var sendBy: String? = null
        private set
    var sendBy1st: String? = null
        private set
    var sendBy2nd: String? = null
        private set
    var sendReason: String? = null
        private set
    var sendReason1st: String? = null
        private set
    var sendReason2nd: String? = null
        private set
    var sendTime: String? = null
        private set
    var serveConfirmTime: String? = null
        private set
    var setFoodName: String? = null
        private set
    var setFoodName1st: String? = null
        private set
    var setFoodName2nd: String? = null
        private set
    var setFoodRemark: String? = null
        private set
    var setFoodRemark1st: String? = null
        private set
    var setFoodRemark2nd: String? = null
        private set
    /**
     * sortIndex is independent of foodSortIndex and foodCategorySortIndex; the class does not say
     * which ordering applies, and all three share the string-sorting caveat noted at foodNumber.
     */
    var sortIndex: String? = null
        private set
    var tableName: String? = null
        private set
    var tableName1st: String? = null
        private set
    var tableName2nd: String? = null
        private set
    var tempFoodCategory: String? = null
        private set
    var tempFoodCategory1st: String? = null
        private set
    var tempFoodCategory2nd: String? = null
        private set
    var thirdDeviceNo: String? = null
        private set
    var transmitNumber: String? = null
        private set
    var unit: String? = null
        private set
    var unit1st: String? = null
        private set
    var unit2nd: String? = null
        private set
    var unitAdjuvant: String? = null
        private set
    var unitAdjuvant1st: String? = null
        private set
    var unitAdjuvant2nd: String? = null
        private set
    /**
     * unitAdjuvantNumber is text like every count here and is not tied to unit or unitAdjuvant, so
     * a quantity and its unit name must be read as a pair by the caller.
     */
    var unitAdjuvantNumber: String? = null
        private set
    /**
     * unitKey closes the list. A field added after it starts as null like the others and, with a
     * private setter, can likewise be written only from inside the class or by reflection.
     */
    var unitKey: String? = null
        private set
}
