/*
 * Holds the settings payload of a cloud member store response: card look, point and online top-up
 * rules, service hours, SMS switches and templates, card levels and top-up tiers. The outer class
 * only fixes BaseResponse's payload type as a nullable Data, so readers must allow for a missing
 * payload. Every Data property has a private setter and nothing in this file assigns one, so
 * outside code can only read them, and they keep their null or 0 defaults unless filled by means
 * that bypass the setters, such as reflection.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

class CloudMemberStoreRespEntity :
    BaseResponse<CloudMemberStoreRespEntity.Data?>() {
    class Data {

        var version: String? = null
            private set
        var groupID = 0
            private set
        var groupName: String? = null
            private set
        var groupStory: String? = null
            private set
        var logoImage: String? = null
            private set
        var cardBackgroundColor: String? = null
            private set
        var cardBackgroundImage: String? = null
            private set
        var cardForegroundColor: String? = null
            private set
        /**
         * Switches such as this one and the SMS flags below are Ints, not Booleans, so callers
         * compare numbers and an unset value reads as 0.
         */
        var isPointCanPay = 0
            private set
        /**
         * Rates, dates, times and fees in Data are nullable strings, so any arithmetic or date
         * handling needs a null check and a parse first.
         */
        var pointExchangeRate: String? = null
            private set
        var pointClearDate: String? = null
            private set
        var transSafeLevel = 0
            private set
        var vipNotic: String? = null
            private set
        var vipAD: String? = null
            private set
        var vipServiceTel: String? = null
            private set
        var vipRulesRemark: String? = null
            private set
        var vipServiceRemark: String? = null
            private set
        var serviceStartTime: String? = null
            private set
        var serviceEndTime: String? = null
            private set
        var isActiveService = 0
            private set
        var isActiveOnlineSaveMoney = 0
            private set
        var onlineSaveMoneySettleUnitID = 0
            private set
        var onlineSaveMoneyRate: String? = null
            private set
        var isMoneyChangeSendSMS = 0
            private set
        var isPointChangeSnedSMS = 0
            private set
        var isOpenCardSendSMS = 0
            private set
        var isCardLevelChangeSendSMS = 0
            private set
        var smstemplateMoneyChange: String? = null
            private set
        var smstemplatePointChange: String? = null
            private set
        var smstemplateOpenCard: String? = null
            private set
        var smstemplateSwitchCardLevel: String? = null
            private set
        var smstemplateCheckMobile: String? = null
            private set
        /**
         * Both the list and its records are nullable, so iteration needs a check on the list and
         * on each element.
         */
        var cardLevelList: List<CardLevelListRecord?>? = null
            private set
        var switchLevelCycle = 0
            private set
        var isSysSwitchActive = 0
            private set
        var saveMoneySet: List<SaveMoneySetRecord?>? = null
            private set
        var crmChannelID = 0
            private set
        var openFeeLst: String? = null
            private set
        var cardPrivilegeRemark: String? = null
            private set
        var itemID: Int = 0
            private set
        /**
         * These uppercase SMSTemplate properties are separate from the lowercase smstemplate ones
         * above, so each pair holds two independent values that can differ.
         */
        var SMSTemplateMoneyChange: String? = null
            private set
        var SMSTemplatePointChange: String? = null
            private set
        var SMSTemplateOpenCard: String? = null
            private set
        var SMSTemplateSwitchCardLevel: String? = null
            private set
        var SMSTemplateCheckMobile: String? = null
            private set
    }

}
