/*
 * Maps channel records into ChannelModel objects, whether they come from a list response or a
 * plain list. The private constructor keeps the class static-only. One shared CloudMapper, a
 * BaseCloudRecordModelMapper subclass, does the per-record work for both entry points.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.ChannelModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.GetChannelLstResponse;

import java.util.List;

public class ChannelModelMapper {
    private static final CloudMapper sCloudMapper = new CloudMapper();

    private ChannelModelMapper() {
    }

    public static List<ChannelModel> transform(GetChannelLstResponse response) {
        return sCloudMapper.transform(response);
    }

    public static List<ChannelModel> transformCloudList(List<ChannelRecord> recordList) {
        return sCloudMapper.transform(recordList);
    }

    private static class CloudMapper extends BaseCloudRecordModelMapper<GetChannelLstResponse,
            ChannelRecord, ChannelModel> {
        /**
         * Code, key and name are copied directly, and getChannelID feeds setChannelId. The global
         * flag goes through MapperUtil.mapInt, and the multi-language names go through
         * MapperUtil.transform.
         */
        @Override
        public ChannelModel transform(ChannelRecord bean) {
            if (bean != null) {
                ChannelModel model = new ChannelModel();
                model.setChannelCode(bean.getChannelCode());
                model.setChannelId(bean.getChannelID());
                model.setChannelKey(bean.getChannelKey());
                model.setChannelName(bean.getChannelName());
                model.setGlobal(MapperUtil.mapInt(bean.getIsGlobal()));
                model.setChannelNameMutiLangs(MapperUtil.transform(bean.getChannelNameMutiLangs()));
                return model;
            } else {
                // A null record gives a null model.
                return null;
            }
        }
    }

}
