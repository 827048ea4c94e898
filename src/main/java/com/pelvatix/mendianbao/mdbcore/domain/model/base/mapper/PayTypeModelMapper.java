/*
 * Converts the cloud pay-type list response, or a plain list of PayTypeRecord, into PayTypeModel
 * lists. Both entry points go through one shared static CloudMapper, whose per-record override
 * copies six fields onto a new PayTypeModel.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.PayTypeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.GetPayTypeLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord;

import java.util.List;

public class PayTypeModelMapper {
    private static final CloudMapper sCloudMapper = new CloudMapper();

    public static List<PayTypeModel> transform(GetPayTypeLstResponse response) {
        return sCloudMapper.transform(response);
    }

    public static List<PayTypeModel> transformCloudList(List<PayTypeRecord> records) {
        return sCloudMapper.transform(records);
    }

    private static class CloudMapper extends BaseCloudRecordModelMapper<GetPayTypeLstResponse, PayTypeRecord, PayTypeModel> {
        @Override
        public PayTypeModel transform(PayTypeRecord record) {
            PayTypeModel model = null;
            if (record != null) {
                model = new PayTypeModel();
                model.setDeviceLst(record.getDeviceLst());
                model.setQRCodeType(record.getQRCodeType());
                model.setQRCodeTypeName(record.getQRCodeTypeName());
                model.setRemark(record.getRemark());
                model.setSettleFlag(MapperUtil.mapBoolean(record.getSettleFlag()));
                model.setTuanFlag(MapperUtil.mapBoolean(record.getTuanFlag()));
            }
            return model;
        }
    }
}
