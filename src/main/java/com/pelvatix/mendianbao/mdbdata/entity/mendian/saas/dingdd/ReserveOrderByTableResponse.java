/*
 * Gives Gson the concrete records type of a table's reservation reply: the nested Data fixes the
 * type argument of BaseRecordsData to List<ReserveOrderByTableRecord>, so each record is bound as
 * that class.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.dingdd;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import java.util.List;

/**
 * Reservations booked on a table: data.records holds the ReserveOrderByTableRecords.
 */
public class ReserveOrderByTableResponse extends BaseRecordsResponse<ReserveOrderByTableResponse.Data> {

    public static class Data extends BaseRecordsData<List<ReserveOrderByTableRecord>> {
    }
}
