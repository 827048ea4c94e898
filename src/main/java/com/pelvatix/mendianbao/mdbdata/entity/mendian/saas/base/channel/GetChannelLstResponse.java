/*
 * Gives BaseRecordsResponse a payload type whose records accessor, inherited from BaseRecordsData,
 * returns the ChannelRecord list, or null when unset.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import java.util.List;

/**
 * Channel list: data.records holds the ChannelRecords.
 */
public class GetChannelLstResponse extends BaseRecordsResponse<GetChannelLstResponse.Data> {

    public static class Data extends BaseRecordsData<List<ChannelRecord>> {
    }
}
