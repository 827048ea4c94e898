package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import java.util.List;

/**
 * Tables found by a table QR code URL: data.records holds the TableInfoRecords.
 */
public class GetTableInfoByUrlResponse extends BaseRecordsResponse<GetTableInfoByUrlResponse.Data> {

    public static class Data extends BaseRecordsData<List<TableInfoRecord>> {
    }
}
