package com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay;

/**
 * Result of one card payment; otherData carries the payment app's raw reply.
 */
public class PayResult {
    private String otherData;

    public String getOtherData() {
        return otherData;
    }

    public void setOtherData(String otherData) {
        this.otherData = otherData;
    }
}
