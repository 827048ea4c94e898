/*
 * Converts CatchFoodRecord entities into CacheFoodLstModel objects, one record at a time or a
 * whole list, copying each field across unchanged.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.inventory;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.inventory.catchfood.CatchFoodRecord;

import java.util.List;

public class CacheFoodLstModelMapper {

    /**
     * Passes the single-record overload to MapperUtil.transformList as the per-element converter,
     * so each element follows that overload's null rule.
     */
    public static List<CacheFoodLstModel> transform(List<CatchFoodRecord> records) {
        return MapperUtil.transformList(records, CacheFoodLstModelMapper::transform);
    }

    /**
     * Returns null for a null record; otherwise builds a new model with all fifteen of its fields
     * copied straight from the record.
     */
    public static CacheFoodLstModel transform(CatchFoodRecord record) {
        CacheFoodLstModel model = null;
        if (record != null) {
            model = new CacheFoodLstModel();

            model.setAction(record.getAction());
            model.setFoodCategoryKey(record.getFoodCategoryKey());
            model.setFoodCategoryName(record.getFoodCategoryName());
            model.setFoodCheckNum(record.getFoodCheckNum());
            model.setFoodCode(record.getFoodCode());
            model.setFoodKey(record.getFoodKey());
            model.setFoodName(record.getFoodName());
            model.setFoodNumber(record.getFoodNumber());
            model.setFoodSubNum(record.getFoodSubNum());
            // The record exposes these three flags through is-prefixed accessors, yet their values
            // go straight into the model's String setters.
            model.setIsChecked(record.isChecked());
            model.setIsNeedConfirmCheckNum(record.isNeedConfirmCheckNum());
            model.setIsNeedConfirmSubNum(record.isNeedConfirmSubNum());
            model.setOrderBy(record.getOrderBy());
            model.setUnit(record.getUnit());
            model.setUnitKey(record.getUnitKey());
        }

        return model;
    }
}
