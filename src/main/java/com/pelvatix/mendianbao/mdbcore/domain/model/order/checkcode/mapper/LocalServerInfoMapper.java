/*
 * Copies five server-info fields from a local service response's data record into a new
 * LocalServerInfoModel.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.checkcode.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.checkcode.LocalServerInfoModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.checkcode.LocalServiceInfoRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.checkcode.LocalServiceInfoResponse;

public class LocalServerInfoMapper {
    public static LocalServerInfoModel transform(LocalServiceInfoResponse response) {

        // The model is created before any null check, so callers always receive a model. A null
        // response or null data leaves every field at its default.
        LocalServerInfoModel model = new LocalServerInfoModel();
        if (response != null) {
            LocalServiceInfoRecord data = response.getData();
            if (data != null) {
                model.setNewCode(data.getNewCode());
                model.setSubmitOrderCheckCode(data.getSubmitOrderCheckCode());
                model.setShopName(data.getShopName());
                model.setAppVersionNo(data.getAppVersionNo());
                model.setProductCode(data.getProductCode());
            }
        }
        return model;
    }
}
