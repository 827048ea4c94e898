/*
 * Holds five values set through Lombok-generated setters and read through hand-written getters;
 * toString prints them via the getters, with rewardOnly first.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import lombok.Setter;

public class IntendVolumeModel {

    @Setter
    private String cardTypeIDStr;
    @Setter
    private String eventID;
    /**
     * An int, so it reads 0 until set, while the other four fields stay null.
     */
    @Setter
    private int eventWay;
    @Setter
    private String eventName;
    @Setter
    private String rewardOnly;

    @Override
    public String toString() {
        return "IntendVolumeModel(rewardOnly=" + getRewardOnly() + ", cardTypeIDStr=" + getCardTypeIDStr()
                + ", eventID=" + getEventID() + ", eventWay=" + getEventWay() + ", eventName=" + getEventName() + ")";
    }

    public String getRewardOnly() {
        return rewardOnly;
    }

    public String getCardTypeIDStr() {
        return cardTypeIDStr;
    }

    public String getEventID() {
        return eventID;
    }

    public int getEventWay() {
        return eventWay;
    }

    public String getEventName() {
        return eventName;
    }


}
