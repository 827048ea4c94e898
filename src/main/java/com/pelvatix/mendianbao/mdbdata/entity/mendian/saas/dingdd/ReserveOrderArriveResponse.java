/*
 * Response for a reserve-order arrival call. Its nested Data extends the shared records data with
 * lists of ReserveOrderArriveRecord and adds print-related values.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.dingdd;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import java.util.List;

public class ReserveOrderArriveResponse extends BaseRecordsResponse<ReserveOrderArriveResponse.Data> {
    /**
     * Besides the inherited records, this class carries printLst, a list of strings, and the
     * single string printDCContent. Both are null until they are set and are returned by
     * reference.
     */
    public static class Data extends BaseRecordsData<List<ReserveOrderArriveRecord>> {
        public List<String> getPrintLst() {
            return printLst;
        }

        public void setPrintLst(List<String> printLst) {
            this.printLst = printLst;
        }

        public String getPrintDCContent() {
            return printDCContent;
        }

        public void setPrintDCContent(String printDCContent) {
            this.printDCContent = printDCContent;
        }

        private List<String> printLst;
        private String printDCContent;
    }
}
