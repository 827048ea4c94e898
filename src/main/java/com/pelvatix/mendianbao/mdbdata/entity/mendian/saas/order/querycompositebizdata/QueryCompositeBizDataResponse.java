package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.querycompositebizdata;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class QueryCompositeBizDataResponse extends BaseResponse<QueryCompositeBizDataResponse.Data> {

    /**
     * The Void type argument means the inherited records carry no typed payload.
     */
    public static class Data extends BaseRecordsData<Void> {

        /**
         * Every report is held as a single plain string; its names are kept exactly as written.
         */
        private String reportTitle;
        private String reportFoot;
        private String XSTCReport;
        private String CPFLReport;
        private String ZTQYReport;
        private String CPKMReport;
        private String LSCReport;
        private String HYHZReport;
        private String ZHReport;
        private String SYRYReport;
        private String DCRYReport;
        private String ZZRYReport;
        private String YYSDReport;
        private String XSPHReport;
        private String GJReport;
        private String DBCPReport;
        private String HYMXReport;
        private String TCYYReport;
        private String FLPHReport;
        private String ZDXQReport;
        private String ZFZDReport;
        private String RHBKReport;
        private String KPZDReport;
        private String ZCReport;
    }
}
