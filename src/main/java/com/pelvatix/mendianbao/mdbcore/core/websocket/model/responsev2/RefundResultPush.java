/*
 * Push message carrying a refund result: an info text plus a status string that is read back only
 * as a boolean.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData;

/**
 * des:  退款推送信息
 */
public class RefundResultPush extends BasePushData<RefundResultPush.MsgData> {


    public static class MsgData {
        private String info;
        private String refundStatus;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        /**
         * TextUtils.equals handles null, so an unset status gives false instead of throwing; any
         * other text, including lowercase "success", also gives false.
         */
        public boolean isRefundStatus() {
            return TextUtils.equals(refundStatus, "SUCCESS");
        }

        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }
    }
}
