/*
 * Mutable holder for one card read: a success flag, the card ID as a string and in hex form, and
 * whether the card is third-party. It has plain getters and setters only, with no checks, so any
 * field may be null or false until set.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader;

public class ReadCardResult {
    private boolean result;
    private String cardID;
    private String hexCardId;
    private boolean thirdPart;//是否是第三方RFID卡

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getHexCardId() {
        return hexCardId;
    }

    public void setHexCardId(String hexCardId) {
        this.hexCardId = hexCardId;
    }

    public boolean isThirdPart() {
        return thirdPart;
    }

    public void setThirdPart(boolean thirdPart) {
        this.thirdPart = thirdPart;
    }
}
