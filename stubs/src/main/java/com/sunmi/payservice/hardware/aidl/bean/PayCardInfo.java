package com.sunmi.payservice.hardware.aidl.bean;

/**
 * Stand-in for the Sunmi pay service's card bean: what the card reader found on a card.
 */
public class PayCardInfo {
    public String uuid;
    public String track2;

    @Override
    public String toString() {
        return "PayCardInfo{uuid=" + uuid + ", track2=" + track2 + "}";
    }
}
