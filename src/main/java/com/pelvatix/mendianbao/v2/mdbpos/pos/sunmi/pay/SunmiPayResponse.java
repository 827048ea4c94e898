package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.pay;

/**
 * Result the Sunmi cashier broadcasts for a consume ("00") or refund ("09"); amount is in fen.
 */
public class SunmiPayResponse {

    private static final String RESULT_CODE_SUCCESS = "T00";

    private String resultCode;
    private String resultMsg;
    private String transType;
    private long amount;

    public boolean paySuccess() {
        return RESULT_CODE_SUCCESS.equals(resultCode);
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getTransType() {
        return transType;
    }

    public long getAmount() {
        return amount;
    }
}
