package com.pelvatix.mendianbao.v2.mdbpos.pos.union.pay;

/**
 * Reply of the UMS anypay app to a transaction: resultCode "0" when the app ran it, and the
 * transaction itself in transData (resCode "00" when it went through).
 */
public class UnionPosPayResult {

    private String resultCode;
    private String resultMsg;
    private TransDataBean transData;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public TransDataBean getTransData() {
        return transData;
    }

    public static class TransDataBean {
        private String resCode;
        private String resDesc;
        private String traceNo;
        private String extOrderNo;
        private String amt;
        private String orgTradeState;

        public String getResCode() {
            return resCode;
        }

        public String getResDesc() {
            return resDesc;
        }

        public String getTraceNo() {
            return traceNo;
        }

        public String getExtOrderNo() {
            return extOrderNo;
        }

        public String getAmt() {
            return amt;
        }

        public String getOrgTradeState() {
            return orgTradeState;
        }
    }
}
