/*
 * Holds one dish line of an order as a flat set of properties that code outside the class can read
 * but not assign, because every var has a private setter and the class itself contains no code
 * that writes them. A new instance therefore reads null for every String and List property, 0 for
 * every Int property, and an empty string for parentFoodFromItemKeyX. Prices, amounts and
 * quantities are kept as text, and status and yes/no values mostly as Int codes, so callers must
 * parse or compare these values themselves.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common

/**
 * 订单菜品记录
 */
class OrderFoodRecord {

        // 明细批次号
        var actionBatchNo: String? = null
                private set

        // 整单备注信息
        var allFoodRemark: String? = null
                private set

        // 区域名称
        var areaName: String? = null
                private set

        // 叫号时间
        var callUpTime: String? = null
                private set

        // 取消人员
        var cancelBy: String? = null
                private set

        // 取消原因
        var cancelReason: String? = null
                private set

        // 取消时间
        var cancelTime: String? = null
                private set

        // 菜品类别折扣
        var categoryDiscountRate: String? = null
                private set

        // 渠道名称
        var channelName: String? = null
                private set

        // 渠道订单号
        var channelOrderNo: String? = null
                private set

        // 订单来源
        var clientType: String? = null
                private set

        // 下单时间
        var createTime: String? = null
                private set

        // 部门KEY列表
        var departmentKeyLst: String? = null
                private set

        // 部门名称
        var departmentName: String? = null
                private set

        // 退菜数量
        var foodCancelNumber: String? = null
                private set

        // 菜品类别ID
        var foodCategoryKey: String? = null
                private set

        // 菜品类别名称
        var foodCategoryName: String? = null
                private set

        // 小语种菜品类别名称
        var foodCategoryNameMutiLangs: List<String>? = null
                /**
                 * A null list and an empty list are different states here, so check for null
                 * before iterating the names.
                 */
                private set

        // 菜品类别排序
        var foodCategorySortIndex: Int = 0
                /**
                 * Because the default is 0, a record whose sort index was never set sorts the same
                 * as one whose index really is 0.
                 */
                private set

        // 菜品编号
        var foodCode: String? = null
                private set

        // 菜品说明
        var foodDescribe: String? = null
                private set

        // 菜品折扣
        var foodDiscountRate: String? = null
                private set

        // 菜品成本
        var foodEstimateCost: String? = null
                private set

        // 菜品ID
        var foodKey: String? = null
                private set

        // 上次退菜数量
        var foodLastCancelNumber: String? = null
                private set

        // 菜品名称
        var foodName: String? = null
                private set

        // 小语种菜品名称
        var foodNameMutiLangs: List<String>? = null
                private set

        // 菜品数量
        var foodNumber: String? = null
                /**
                 * The quantity is text, so it must be parsed before arithmetic, e.g. "2" becomes
                 * 2; null means no value was present, which is not the same as "0".
                 */
                private set

        // 菜品应付价
        var foodPayPrice: String? = null
                /**
                 * Like the other price and amount properties, this is a string, not a number;
                 * parse it to a decimal type before summing and handle null as a missing value.
                 */
                private set

        // 菜品应付价实际金额
        var foodPayPriceReal: String? = null
                private set

        // 菜品单价
        var foodPriceAmount: String? = null
                private set

        // 菜品进价
        var foodProPrice: String? = null
                private set

        // 菜品实收金额
        var foodRealAmount: String? = null
                private set

        // 菜品实际单价
        var foodRealPrice: String? = null
                private set

        // 菜品备注
        var foodRemark: String? = null
                private set

        // 小语种菜品备注
        var foodRemarkMutiLangs: List<String>? = null
                private set

        // 开始制作数量
        var foodSendNumber: String? = null
                private set

        // 自定义套餐内部菜品基础售价
        var foodSetDetailProPrice: String? = null
                private set

        // 活鲜二级分类
        var foodSubType: String? = null
                private set

        // 菜品会计科目编号
        var foodSubjectCode: String? = null
                private set

        // 菜品会计科目ID
        var foodSubjectKey: String? = null
                private set

        // 菜品会计科目名称
        var foodSubjectName: String? = null
                private set

        // 会员价
        var foodVipPrice: String? = null
                private set

        /**
         * Unlike the Int flags below, this flag is a String, so it starts as null and must be
         * compared as text; because the name starts with "is", its Kotlin getter is isBatching().
         */
        var isBatching: String? = null
                private set

        // 是否为折扣菜品
        var isDiscount: Int = 0
                private set

        /**
         * An Int flag whose codes are not documented here; like the other is-prefixed Int
         * properties it starts at 0.
         */
        var isDiscountDefault: Int = 0
                private set

        // 是否需要确认菜品数量
        var isNeedConfirmFoodNumber: Int = 0
                private set

        // 是否已经加入自定义菜品
        var isSFDetail: Int = 0
                private set

        // 是否是套餐菜品
        var isSetFood: Int = 0
                private set

        // 是否为临时菜品
        var isTempFood: Int = 0
                private set

        // 是否等待菜品数量确认
        var isWaitConfirmNumber: Int = 0
                private set

        // 菜品行号
        var itemID: String? = null
                private set

        // 菜品行唯一键
        var itemKey: String? = null
                private set

        //  菜品制作状态（0-未开始，1-制作中，2-已完成，3-延迟制作，11-已传菜；等于-1时，是方案菜品）；
        var kdsMakeStatus: Int = 0
                /**
                 * The default 0 equals the 未开始 code, so a record whose status was never filled
                 * reads as not started; -1 is the one code listed here that makeStatus does not
                 * list.
                 */
                private set

        //  判断kds出餐状态，置灰
        var kdsMakeStatusPassMin: Int = 0
                private set

        /**
         * Nullable text that stays null until set; like modifyBy and sendBy it is read-only
         * outside the class.
         */
        var makeBy: String? = null
                private set

        // 制作已叫次数
        var makeCallCount: String? = null
                private set

        // 制作完成数量
        var makeEndNumber: String? = null
                private set

        // 制作完成时间
        var makeEndTime: String? = null
                private set

        // 所有制作完成数量
        var makeEndfoodNumber: String? = null
                private set

        // 开始制作时间
        var makeStartTime: String? = null
                private set

        //  制作状态（0-未开始，1-制作中，2-已完成，3-延迟制作，11-已传菜）；
        var makeStatus: Int = 0
                /**
                 * Uses the same codes as kdsMakeStatus except -1, and its default 0 likewise reads
                 * as 未开始.
                 */
                private set

        var modifyBy: String? = null
                private set

        // 修改理由
        var modifyReason: String? = null
                private set

        // 修改时间
        var modifyTime: String? = null
                private set

        // 点单人员
        var orderBy: String? = null
                private set

        // 订单状态（0-已预定，1-已点菜，2-已下单，3-已打印，4-已传菜，5-已出品，6-已支付，7-已评价，9-时候已作废，10-已退单）
        var orderStatus: Int = 0
                /**
                 * The default 0 matches 已预定, so this field alone cannot tell an unset record from
                 * a reserved order; OrderPayRecord declares the same property with the same codes.
                 */
                private set

        // 订单方式
        var orderSubType: Int = 0
                private set

        // 套餐主菜ID
        var parentFoodFromItemKey: String? = null
                private set

        // 打印状态（0-正常，1-牵台打印）；
        var printStatus: Int = 0
                /**
                 * The default 0 matches 正常, so a record without a print status reads as normal
                 * printing.
                 */
                private set

        // 促销代码
        var promotionCode: String? = null
                private set

        // 促销活动ID
        var promotionIDLst: String? = null
                private set

        // 待起菜数量
        var readyNumber: String? = null
                private set

        // SOP单位编号
        var sFMUnitCode: String? = null
                /**
                 * Because the name is one lower-case letter followed by capitals, its Kotlin
                 * getter is getSFMUnitCode(), which matters to code that reaches the property
                 * through its JVM accessor name.
                 */
                private set

        // 订单详情Key
        var saasOrderKey: String? = null
                private set

        // 订单编号
        var saasOrderNo: String? = null
                private set

        // 提成
        var salesCommission: String? = null
                private set

        // 座位号
        var seatNo: String? = null
                private set

        var sendBy: String? = null
                private set

        // 发送KDS原因
        var sendReason: String? = null
                private set

        // 发送KDS时间
        var sendTime: String? = null
                private set

        // 套餐名称
        var setFoodName: String? = null
                private set

        // 自定义套餐内部菜品备注
        var setFoodRemark: String? = null
                private set

        // 分隔线
        var splitLine: String? = null
                private set

        // 台位信息
        var tableInfo: String? = null
                private set

        // 台位名称
        var tableName: String? = null
                private set

        // 临时菜品类别
        var tempFoodCategory: String? = null
                private set

        // 当前传菜数量
        var transmitNumber: String? = null
                private set

        // 单位名称
        var unit: String? = null
                private set

        // 辅助单位名称
        var unitAdjuvant: String? = null
                private set

        // 辅助单位倍率
        var unitAdjuvantNumber: String? = null
                private set

        // 单位ID
        var unitKey: String? = null
                private set

        // 小语种菜品单位
        var unitMutiLangs: List<String>? = null
                private set

        //  是否打印方案配置的西餐牌（0-否，1-是）；
        var westernPrint: String? = null
                /**
                 * Although the codes are 0 and 1, the type is String, so compare against "0" and
                 * "1" as text; null means no value.
                 */
                private set

        /**
         * Unlike every other property, this is a val fixed at construction with no setter at all,
         * and no code here links it to parentFoodFromItemKey.
         */
        val parentFoodFromItemKeyX: String = ""
}
