package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import java.util.List;

/**
 * Table status list: data.records holds one TableStatusRecord per table, data.areaList the area
 * names.
 */
public class GetTableStatusLstResponse extends BaseRecordsResponse<GetTableStatusLstResponse.Data> {

    public static class Data extends BaseRecordsData<List<TableStatusRecord>> {

        private List<String> areaList;

        public List<String> getAreaList() {
            return areaList;
        }
    }
}
