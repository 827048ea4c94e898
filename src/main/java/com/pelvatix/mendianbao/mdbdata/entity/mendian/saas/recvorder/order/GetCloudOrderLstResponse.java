/*
 * Models the response for the remote-order history list. The generic records response carries a
 * Data payload whose records are read from the JSON key orderLst. Alongside the records, Data
 * holds an order count as a string and a Page object.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.order;

import com.google.gson.annotations.SerializedName;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.Page;

import java.util.List;

/**
 * - 远程下单 历史
 */
public class GetCloudOrderLstResponse extends BaseRecordsResponse<GetCloudOrderLstResponse.Data> {

    public static class Data extends BaseRecordsData<List<RecvOrderRecord>> {

        private String orderCount;

        private Page page;

        /**
         * Gson fills this list from the orderLst array. The getRecords and setRecords overrides
         * expose it under the common records name used by the base records data.
         */
        @SerializedName("orderLst")
        protected List<RecvOrderRecord> records;

        @Override
        public List<RecvOrderRecord> getRecords() {
            return records;
        }

        @Override
        public void setRecords(List<RecvOrderRecord> records) {
            this.records = records;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public Page getPage() {
            return page;
        }

        public void setPage(Page page) {
            this.page = page;
        }
    }
}
