/*
 * Shapes a response whose BaseResponse payload is a nested Data bean holding a record count and
 * nine lists of ReportDictionaryRecord, one list per lookup category such as time names, areas,
 * order types and sites. Data extends BaseRecordsData typed with Void. Each accessor stores or
 * returns the given reference unchanged, so nothing is copied, filtered or counted here, and any
 * list never set is null rather than empty.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.reportdictionary;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import java.util.List;

public class ReportDictionaryResponse extends BaseResponse<ReportDictionaryResponse.Data> {

    /**
     * Void has no instances, so any value of the base type's parameter can only be null.
     */
    public static class Data extends BaseRecordsData<Void> {

        /**
         * recordCount is free text and is never compared with the list sizes, so it can disagree
         * with them; a caller needing a number must parse it and handle null or non-numeric text.
         */
        private String recordCount;
        /**
         * All nine lists share the ReportDictionaryRecord element type, so code that reads one
         * category can read any of them the same way.
         */
        private List<ReportDictionaryRecord> timeNameLst;
        private List<ReportDictionaryRecord> compositeReportName;
        private List<ReportDictionaryRecord> duplicateSelectionReportName;
        private List<ReportDictionaryRecord> fdTypeLst;
        private List<ReportDictionaryRecord> areaLst;
        private List<ReportDictionaryRecord> orderType;
        private List<ReportDictionaryRecord> paySubjectLst;
        private List<ReportDictionaryRecord> checkoutByLst;
        private List<ReportDictionaryRecord> siteLst;

        public String getRecordCount() {
            return recordCount;
        }

        public void setRecordCount(String recordCount) {
            this.recordCount = recordCount;
        }

        /**
         * Returns the stored list itself, so a caller that changes it changes the list this bean
         * holds.
         */
        public List<ReportDictionaryRecord> getTimeNameLst() {
            return timeNameLst;
        }

        /**
         * Stores the caller's list reference without copying; later changes the caller makes to
         * that list show through this getter.
         */
        public void setTimeNameLst(List<ReportDictionaryRecord> timeNameLst) {
            this.timeNameLst = timeNameLst;
        }

        public List<ReportDictionaryRecord> getCompositeReportName() {
            return compositeReportName;
        }

        public void setCompositeReportName(List<ReportDictionaryRecord> compositeReportName) {
            this.compositeReportName = compositeReportName;
        }

        public List<ReportDictionaryRecord> getDuplicateSelectionReportName() {
            return duplicateSelectionReportName;
        }

        public void setDuplicateSelectionReportName(List<ReportDictionaryRecord> duplicateSelectionReportName) {
            this.duplicateSelectionReportName = duplicateSelectionReportName;
        }

        public List<ReportDictionaryRecord> getFdTypeLst() {
            return fdTypeLst;
        }

        public void setFdTypeLst(List<ReportDictionaryRecord> fdTypeLst) {
            this.fdTypeLst = fdTypeLst;
        }

        public List<ReportDictionaryRecord> getAreaLst() {
            return areaLst;
        }

        public void setAreaLst(List<ReportDictionaryRecord> areaLst) {
            this.areaLst = areaLst;
        }

        /**
         * Unlike most of its siblings, this field has no Lst suffix, so its property name is
         * orderType.
         */
        public List<ReportDictionaryRecord> getOrderType() {
            return orderType;
        }

        public void setOrderType(List<ReportDictionaryRecord> orderType) {
            this.orderType = orderType;
        }

        public List<ReportDictionaryRecord> getPaySubjectLst() {
            return paySubjectLst;
        }

        public void setPaySubjectLst(List<ReportDictionaryRecord> paySubjectLst) {
            this.paySubjectLst = paySubjectLst;
        }

        public List<ReportDictionaryRecord> getCheckoutByLst() {
            return checkoutByLst;
        }

        public void setCheckoutByLst(List<ReportDictionaryRecord> checkoutByLst) {
            this.checkoutByLst = checkoutByLst;
        }

        public List<ReportDictionaryRecord> getSiteLst() {
            return siteLst;
        }

        /**
         * Passing null clears this category, and the getter then returns null, not an empty list.
         */
        public void setSiteLst(List<ReportDictionaryRecord> siteLst) {
            this.siteLst = siteLst;
        }
    }
}
