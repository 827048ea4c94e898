/*
 * Data payload describing one event for a card: eligibility, cycle, participation count, point
 * rules and dates. It also holds the event's gift list, where each gift has its own validity and
 * count fields.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

//（线上）活动详情实体
class EventDetailResponse : BaseResponse<EventDetailResponse.Data>() {

    class Data {
        var cardID: String? = null
            private set
        var cardTypeID: String? = null
            private set
        /**
         * Int fields such as countCycleDays, eventWay and partInTimes default to 0 when not set.
         */
        var countCycleDays = 0
            private set
        /**
         * Point amounts are kept as strings, so callers must parse them before doing arithmetic.
         */
        var deductPoints: String? = null
            private set
        var endDate: String? = null
            private set
        var eventCondition: String? = null
            private set
        var eventID: String? = null
            private set
        var eventImg: String? = null
            private set
        var eventName: String? = null
            private set
        var eventRemark: String? = null
            private set
        var eventWay = 0
            private set
        /**
         * Formatted start and end dates sit beside the raw endDate; nothing here keeps them
         * consistent.
         */
        var formatEventEndDate: String? = null
            private set
        var formatEventStartDate: String? = null
            private set
        /**
         * Null when no gift list was set, so callers must check before iterating.
         */
        var giftList: List<GiftListBean>? = null
            private set
        var mapperReg: String? = null
            private set
        var partInTimes = 0
            private set
        var rewardOnly: String? = null
            private set
        var sendPoints: String? = null
            private set

        /**
         * Each gift carries two validity styles, an hour or day count and a fixed date, plus
         * sendCount and totalCount integers that default to 0.
         */
        class GiftListBean {
            var effectTime: String? = null
                private set
            var effectType = 0
                private set
            var giftEffectTimeHours = 0
                private set
            var giftID: String? = null
                private set
            var giftLevel: String? = null
                private set
            var giftLevelName: String? = null
                private set
            var giftName: String? = null
                private set
            var giftValidUntilDayCount = 0
                private set
            var sendCount = 0
                private set
            var totalCount = 0
                private set
            var validUntilDate: String? = null
                private set
        }
    }


}
