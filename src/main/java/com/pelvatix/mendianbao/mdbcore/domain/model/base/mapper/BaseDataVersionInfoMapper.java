/*
 * Converts base-data version records into BaseDataVersionInfoModel objects, whether they arrive
 * inside a list response or as a plain list. A private CloudMapper, a BaseCloudRecordModelMapper
 * subclass, supplies the per-record transform that the inherited overloads use for both entry
 * points.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.BaseDataVersionInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.GetBaseDataVersionLstResponse;

import java.util.List;

public class BaseDataVersionInfoMapper {
    private static final CloudMapper sCloudMapper = new CloudMapper();

    public static List<BaseDataVersionInfoModel> transform(GetBaseDataVersionLstResponse response) {
        return sCloudMapper.transform(response);
    }

    public static List<BaseDataVersionInfoModel> transformCloud(List<BaseDataVersionRecord> recordList) {
        return sCloudMapper.transform(recordList);
    }

    private static class CloudMapper extends BaseCloudRecordModelMapper<GetBaseDataVersionLstResponse, BaseDataVersionRecord, BaseDataVersionInfoModel> {
        /**
         * Per-record conversion behind both public methods. The type name, both update times and
         * the message type are copied field by field, with no MapperUtil conversion.
         */
        @Override
        public BaseDataVersionInfoModel transform(BaseDataVersionRecord bean) {
            if (bean != null) {
                BaseDataVersionInfoModel model = new BaseDataVersionInfoModel();
                model.setBaseTypeName(bean.getBaseTypeName());
                model.setLastUpdateTime(bean.getLastUpdateTime());
                model.setLocalLastUpdateTime(bean.getLocalLastUpdateTime());
                model.setMsgType(bean.getMsgType());
                return model;
            } else {
                // A null record maps to null rather than to an empty model, so callers must allow
                // for a null result.
                return null;
            }
        }
    }
}
