/*
 * Maps sold-out food data from the cloud into lists of SoldOutModel. Every public entry point
 * delegates to one shared CloudMapper. Its per-record override copies keys, names and units as
 * they are and converts the quantities with MapperUtil.mapDecimal.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.soldout.GetSoldOutFoodLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.soldout.SetSoldOutFoodLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.soldout.SoldOutFoodRecord;

import java.util.List;

public class SoldOutModelMapper {

    /**
     * CloudMapper declares no fields of its own, so one instance is shared by all the static
     * calls.
     */
    private static final CloudMapper sCloudMapper = new CloudMapper();

    public static List<SoldOutModel> transform(GetSoldOutFoodLstResponse response) {
        return sCloudMapper.transform(response);
    }

    public static List<SoldOutModel> transform(List<SoldOutFoodRecord> dataRecord) {
        return sCloudMapper.transform(dataRecord);
    }

    /**
     * Unlike the get-response, this response is unwrapped here. It is checked with
     * Precondition.isDataNotNull and its data is passed on. A rejected response returns null, not
     * an empty list.
     */
    public static List<SoldOutModel> transform(SetSoldOutFoodLstResponse response) {
        if (Precondition.isDataNotNull(response)) {
            return sCloudMapper.transform(response.getData());
        }
        return null;
    }

    private static class CloudMapper extends BaseCloudRecordModelMapper<GetSoldOutFoodLstResponse, SoldOutFoodRecord, SoldOutModel> {
        @Override
        public SoldOutModel transform(SoldOutFoodRecord record) {
            if (record == null) {
                return null;
            }
            // Logs each non-null record's toString at info level before mapping it, so a list
            // produces one log line per record.
            Log.i("SoldOutFoodRecord", "transform: "+ record.toString());

            SoldOutModel model = new SoldOutModel();
            model.setUnitKey(record.getUnitKey());
            model.setActionType(record.getActionType());
            model.setFoodKey(record.getFoodKey());
            model.setFoodName(record.getFoodName());
            model.setFoodCode(record.getFoodCode());
            model.setUnit(record.getUnit());
            model.setDefaultQty(MapperUtil.mapDecimal(record.getDefaultQty()));
            model.setQty(MapperUtil.mapDecimal(record.getQty()));
            model.setUnitAdjuvant(record.getUnitAdjuvant());
            model.setSoldoutNegative(record.getSoldoutNegative());
            model.setUnitAdjuvantQty(MapperUtil.mapDecimal(record.getUnitAdjuvantQty()));
            return model;
        }
    }
}
