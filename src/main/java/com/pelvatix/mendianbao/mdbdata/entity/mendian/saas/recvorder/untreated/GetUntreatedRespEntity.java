/*
 * Declares the response for untreated received orders: a generic records response whose Data
 * payload adds no members and holds a list of UntreatedRecord.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.untreated;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import java.util.List;

public class GetUntreatedRespEntity extends BaseRecordsResponse<GetUntreatedRespEntity.Data> {

    public static class Data extends BaseRecordsData<List<UntreatedRecord>> {
    }
}
