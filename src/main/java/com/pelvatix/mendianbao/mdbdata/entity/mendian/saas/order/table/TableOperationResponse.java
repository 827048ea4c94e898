/*
 * Response envelope for a table operation. Its data carries a list of table status records through
 * the inherited records type, plus a separate list of print items.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderPrintItemRecord;

import java.util.List;

public class TableOperationResponse extends BaseRecordsResponse<TableOperationResponse.Data> {

    public static class Data extends BaseRecordsData<List<TableStatusRecord>> {

        /**
         * Kept apart from the inherited records, so callers read table states and print items
         * through different getters.
         */
        private List<OrderPrintItemRecord> printLst;

        public List<OrderPrintItemRecord> getPrintLst() {
            return printLst;
        }

        public void setPrintLst(List<OrderPrintItemRecord> printLst) {
            this.printLst = printLst;
        }

    }
}
