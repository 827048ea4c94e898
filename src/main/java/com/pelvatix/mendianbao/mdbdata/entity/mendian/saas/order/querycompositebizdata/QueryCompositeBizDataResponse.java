/*
 * Shapes a response whose BaseResponse payload is a nested Data bean of twenty-six String fields:
 * a report title, a report footer and twenty-four report bodies, each named by an abbreviation.
 * Data extends BaseRecordsData typed with Void. Unlike the other beans in this package, Data
 * declares getters only, so code outside can read the values but never set them; filling them
 * requires writing the private fields directly, for example by reflection.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.querycompositebizdata;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class QueryCompositeBizDataResponse extends BaseResponse<QueryCompositeBizDataResponse.Data> {

    /**
     * With Void as the type argument, any value of that parameter held by the base type can only
     * be null, since Void has no instances.
     */
    public static class Data extends BaseRecordsData<Void> {

        /**
         * No setters exist for any of these fields, so a new field needs only a getter to be
         * readable, but nothing in plain Java code can assign it.
         */
        private String reportTitle;
        private String reportFoot;
        /**
         * Each report arrives as one opaque string; no structure is parsed here, so splitting or
         * formatting a report is up to the reader.
         */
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
        private String QDReport;
        private String TCReport;

        public String getReportTitle() {
            return reportTitle;
        }

        public String getReportFoot() {
            return reportFoot;
        }

        /**
         * The getter name keeps the field's capitals, so under the JavaBeans decapitalize rule the
         * property is XSTCReport, because its first two letters are uppercase; the same holds for
         * every report getter below.
         */
        public String getXSTCReport() {
            return XSTCReport;
        }

        public String getCPFLReport() {
            return CPFLReport;
        }

        public String getZTQYReport() {
            return ZTQYReport;
        }

        public String getCPKMReport() {
            return CPKMReport;
        }

        public String getLSCReport() {
            return LSCReport;
        }

        public String getHYHZReport() {
            return HYHZReport;
        }

        public String getZHReport() {
            return ZHReport;
        }

        public String getSYRYReport() {
            return SYRYReport;
        }

        public String getDCRYReport() {
            return DCRYReport;
        }

        public String getZZRYReport() {
            return ZZRYReport;
        }

        public String getYYSDReport() {
            return YYSDReport;
        }

        public String getXSPHReport() {
            return XSPHReport;
        }

        public String getGJReport() {
            return GJReport;
        }

        public String getDBCPReport() {
            return DBCPReport;
        }

        public String getHYMXReport() {
            return HYMXReport;
        }

        public String getTCYYReport() {
            return TCYYReport;
        }

        public String getFLPHReport() {
            return FLPHReport;
        }

        public String getZDXQReport() {
            return ZDXQReport;
        }

        public String getZFZDReport() {
            return ZFZDReport;
        }

        public String getRHBKReport() {
            return RHBKReport;
        }

        public String getKPZDReport() {
            return KPZDReport;
        }

        public String getZCReport() {
            return ZCReport;
        }

        public String getQDReport() {
            return QDReport;
        }

        /**
         * Any report that was never filled comes back null, so callers must check each one before
         * use.
         */
        public String getTCReport() {
            return TCReport;
        }
    }
}
