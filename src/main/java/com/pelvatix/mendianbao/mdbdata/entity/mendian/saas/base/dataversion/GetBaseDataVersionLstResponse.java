/*
 * Response whose records data is a list of BaseDataVersionRecord, through the nested Data type.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import java.util.List;

public class GetBaseDataVersionLstResponse extends BaseRecordsResponse<GetBaseDataVersionLstResponse.Data> {

    /**
     * Gives BaseRecordsResponse a concrete class for the generic list type.
     */
    public static class Data extends BaseRecordsData<List<BaseDataVersionRecord>>{};

}
