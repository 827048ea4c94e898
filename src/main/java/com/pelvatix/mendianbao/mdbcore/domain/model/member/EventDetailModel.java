/*
 * Carries one event's settings and the gifts it hands out, with Lombok generating getters, setters
 * and toString for the outer class and its nested gift bean. toString on the event prints giftList
 * through each GiftListBean's own generated toString, so every gift shows in full.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Setter
@Getter
public class EventDetailModel {
    /**
     * eventID : 58
     * mapperReg : {"clientEventActSendCard":[{"cardID":"114","cardTypeID":"1503029116051765","eventID":"58","registeredCount":"2"}]}
     * countCycleDays : 0
     * eventCondition : 0
     * eventRemark :
     * endDate : 2017-06-16
     * eventWay : 1
     * deductPoints : 0
     * formatEventStartDate : null
     * formatEventEndDate : null
     * rewardOnly : null
     * sendPoints : null
     * cardID : 114
     * eventName : 开卡送27次午餐
     * cardTypeID : 1503029116051765
     * partInTimes : null
     * giftList : [{"giftValidUntilDayCount":0,"giftID":"1503029126051380","giftLevel":"1","giftName":"午餐","effectTime":"2017-06-16","giftEffectTimeHours":0,"validUntilDate":"2017-06-16","sendCount":1,"totalCount":27,"giftLevelName":"\u2014","effectType":-1}]
     */

    private String eventID;
    /**
     * mapperReg is typed String even though the sample shows a nested object, so callers must
     * parse its content themselves.
     */
    private String mapperReg;
    private int countCycleDays;
    private String eventCondition;
    private String eventRemark;
    private String endDate;
    private int eventWay;
    private String deductPoints;
    private String formatEventStartDate;
    private String formatEventEndDate;
    private String rewardOnly;
    private String sendPoints;
    private String cardID;
    private String eventName;
    private String eventImg;
    private String cardTypeID;
    /**
     * A primitive int cannot hold the sample's null. An unset partInTimes reads 0.
     */
    private int partInTimes;
    /**
     * An unset giftList is null, not empty. The generated getter returns the held list itself, so
     * a caller that changes it changes this event.
     */
    private List<GiftListBean> giftList;

    @ToString
    @Setter
    @Getter
    public static class GiftListBean {
        /**
         * giftValidUntilDayCount : 0
         * giftID : 1503029126051380
         * giftLevel : 1
         * giftName : 午餐
         * effectTime : 2017-06-16
         * giftEffectTimeHours : 0
         * validUntilDate : 2017-06-16
         * sendCount : 1
         * totalCount : 27
         * giftLevelName : —
         * effectType : -1
         */

        private int giftValidUntilDayCount;
        private String giftID;
        private String giftLevel;
        private String giftName;
        private String effectTime;
        private int giftEffectTimeHours;
        private String validUntilDate;
        private int sendCount;
        private int totalCount;
        private String giftLevelName;
        /**
         * effectType can be negative, as the sample -1 shows. Dates like validUntilDate stay
         * unparsed strings.
         */
        private int effectType;
    }
}
