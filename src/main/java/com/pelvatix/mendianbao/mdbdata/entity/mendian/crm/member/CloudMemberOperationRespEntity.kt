/*
 * Describes the payload returned for a cloud member operation. It is a BaseResponse whose data is
 * the nested Data class, a flat record of one member card's balances, totals, level rules,
 * discount and point settings, and message templates. Every field is a read-only val with a
 * default and there is no constructor that takes values, so other values can only arrive through a
 * mechanism that writes fields directly, such as reflection-based deserialization.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

/**
 * Sets BaseResponse's type argument to the nested Data, so whatever BaseResponse exposes as its
 * payload is typed as this record.
 */
class CloudMemberOperationRespEntity : BaseResponse<CloudMemberOperationRespEntity.Data>() {

    class Data {

        /**
         * Fields follow two rules. A nullable field with a null default can tell a missing value
         * apart from a real one. A non-nullable numeric field defaults to 0 or 0.0, so a missing
         * value reads the same as a real zero.
         */
        val action: Int? = null
        /**
         * Time fields do not share one type. actionTime, createTime and lastConsumptionTime are
         * Long; baiduIDTime, serviceStartTime and serviceEndTime are Int; pelvatixIDTime and
         * levelActionTime are String. Convert each on its own terms instead of assuming one
         * format.
         */
        val actionTime: Long = 0
        val baiduID: String? = null
        val baiduIDTime: Int? = null
        val birthdayType: Int? = null
        val calcDiscountRate: String? = null
        val calcPointRate: String? = null
        val cardBackgroundColor: String? = null
        val cardBackgroundImage: String? = null
        val cardFee: Double = 0.toDouble()
        val cardForegroundColor: String? = null
        val cardID: Int? = null
        val cardLevelID: Int? = null
        val cardLevelName: String? = null
        val cardNO: String? = null
        val cardPrivilegeRemark: String? = null
        val cardStatus: Int? = null
        val cardValidUntiDate: Int? = null
        val cityID: Int? = null
        val cityName: String? = null
        val consumptionCount: Int? = null
        val consumptionTotal: Double = 0.toDouble()
        val createShopID: Int? = null
        val createShopName: String? = null
        val createTime: Long = 0
        val creditAmount: Double = 0.toDouble()
        val crmChannelID: Int? = null
        val customerBirthday: String? = null
        val customerEmail: String? = null
        val customerMobile: String? = null
        val customerName: String? = null
        val customerQQ: String? = null
        /**
         * Non-nullable with a default of 0, so a missing sex value cannot be told apart from a
         * real 0.
         */
        val customerSex: Int = 0
        val deductMoneyTotal: Double = 0.toDouble()
        val description: String? = null
        val discountDescription: String? = null
        val discountRange: Int = 0
        val discountRate: Double = 0.toDouble()
        val giveBalance: Double = 0.toDouble()
        val groupID: Int = 0
        val groupName: String? = null
        val groupStory: String? = null
        val pelvatixID: Int = 0
        val pelvatixIDTime: String? = null
        /**
         * idcard and IDCard differ only in case and are two separate properties. Which one is
         * filled depends on the key name in the incoming data, so code reading the ID card number
         * should check both.
         */
        val idcard: String? = null
        val isActive: Int = 0
        val isActiveOnlineSaveMoney: Int = 0
        val isActiveService: Int = 0
        val isCardLevelChangeSendSMS: Int = 0
        val isDefaultLevel: Int = 0
        val isMobileChecked: Int = 0
        val isMoneyChangeSendSMS: Int = 0
        val isOpenCardSendSMS: Int = 0
        val isPointCanPay: Int = 0
        /**
         * The misspelled name is kept as is. If the payload is mapped by property name, renaming
         * it would leave it at its default of 0.
         */
        val isPointChangeSnedSMS: Int = 0
        val isSysSwitchActive: Int = 0
        val isVipPrice: Int = 0
        val itemID: Int = 0
        val lastConsumptionTime: Long = 0
        val lastSaveMoneyTime: Long = 0
        val lastSwitchLevelTime: Long = 0
        val lastYearPointBalance: Double = 0.toDouble()
        val levelAction: String? = null
        val levelActionTime: String? = null
        val levelCreateTime: String? = null
        val levelOperator: String? = null
        val onlineSaveMoneySettleUnitID: Int = 0
        val operator: String? = null
        /**
         * original* fields sit beside current fields such as cardLevelID, giveBalance,
         * moneyBalance-style totals and pointBalance. Keep each pair distinct when reading them.
         */
        val originalCardLevelID: Int = 0
        val originalCardLevelName: String? = null
        val originalGiveBalance: Double = 0.toDouble()
        val originalMoneyBalance: Double = 0.toDouble()
        val originalPointBalance: Double = 0.toDouble()
        val photoImage: String? = null
        val pointBalance: Double = 0.toDouble()
        val pointClearDate: String? = null
        val pointDeductTotal: Double = 0.toDouble()
        val pointExchangeBalance: Double = 0.toDouble()
        val pointExchangeRate: Double = 0.toDouble()
        val pointGetTotal: Double = 0.toDouble()
        val pointMoneyBalance: Double = 0.toDouble()
        val pointRate: Double = 0.toDouble()
        val saveCashTotal: Double = 0.toDouble()
        val saveMoneyTotal: Double = 0.toDouble()
        val serviceEndTime: Int = 0
        val serviceStartTime: Int = 0
        val shopDiscountRate: Double = 0.toDouble()
        val shopDiscountRateRemark: String? = null
        val shopDiscountType: Int = 0
        val shopDiscountTypeRemark: String? = null
        val shopPointRate: Double = 0.toDouble()
        val shopPointRateRemark: String? = null
        val shopPointType: Int = 0
        val shopPointTypeRemark: String? = null
        /**
         * These lower-case template fields have upper-case twins further down. Both sets are
         * separate properties, so check both when looking for a template.
         */
        val smstemplateCheckMobile: String? = null
        val smstemplateMoneyChange: String? = null
        val smstemplateOpenCard: String? = null
        val smstemplatePointChange: String? = null
        val smstemplateSwitchCardLevel: String? = null
        val sourceType: Int = 0
        val sourceWay: Int = 0
        val switchLevelCycle: Int = 0
        /**
         * The up and down level thresholds are whole-number Ints, while the period point and
         * consumption totals they may be compared with are Doubles.
         */
        val switchLevelDownPoint: Int = 0
        val switchLevelPeriodConsumption: Double = 0.toDouble()
        val switchLevelPeriodPoint: Double = 0.toDouble()
        val switchLevelUpPoint: Int = 0
        val taobaoID: String? = null
        /**
         * Unlike the nullable baiduIDTime, taobaoIDTime and weixinIDTime are non-nullable Ints, so
         * a missing value reads as 0.
         */
        val taobaoIDTime: Int = 0
        val thisYearPointBalance: Double = 0.toDouble()
        val transReceiptsTxt: String? = null
        val transShopID: Int = 0
        val transShopName: String? = null
        val vipAD: String? = null
        val vipNotic: String? = null
        val vipRulesRemark: String? = null
        val vipServiceRemark: String? = null
        val vipServiceTel: String? = null
        val weixinID: String? = null
        val weixinIDTime: Int = 0
        val IDCard: String? = null
        /**
         * Upper-case twins of the smstemplate* fields above. Only the one whose key matches the
         * incoming data gets filled.
         */
        val SMSTemplateCheckMobile: String? = null
        val SMSTemplateMoneyChange: String? = null
        val SMSTemplateOpenCard: String? = null
        val SMSTemplatePointChange: String? = null
        val SMSTemplateSwitchCardLevel: String? = null
    }
}
