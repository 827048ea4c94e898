/*
 * Converts FoodRecord entities into FoodModel objects, singly or as a list, copying each field
 * across unchanged.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.inventory;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.inventory.foodlst.FoodRecord;

import java.util.List;

public class FoodModelMapper {

    /**
     * Uses the single-record overload as the per-element converter for MapperUtil.transformList.
     */
    public static List<FoodModel> transform(List<FoodRecord> records) {
        return MapperUtil.transformList(records, FoodModelMapper::transform);
    }

    /**
     * A null item yields null; otherwise all sixteen FoodModel fields are copied, and no field
     * from BasePinYinModel is set here.
     */
    public static FoodModel transform(FoodRecord item) {
        FoodModel model = null;
        if (item != null) {
            model = new FoodModel();

            model.setDefaultNumber(item.getDefaultNumber());
            model.setFoodCategoryName(item.getFoodCategoryName());
            model.setFoodCode(item.getFoodCode());
            model.setFoodKey(item.getFoodKey());
            model.setFoodMnemonicCode(item.getFoodMnemonicCode());
            model.setFoodName(item.getFoodName());
            model.setFoodUnit(item.getFoodUnit());
            model.setQianNumber(item.getQianNumber());
            model.setTypeFoodKey(item.getTypeFoodKey());
            model.setTypeFoodName(item.getTypeFoodName());
            model.setTypeFoodPrice(item.getTypeFoodPrice());
            // The is-prefixed record accessor feeds a String setter directly.
            model.setIsNeedConfirmSubNum(item.isNeedConfirmSubNum());
            model.setUnit(item.getUnit());
            model.setUnitKey(item.getUnitKey());
            model.setFoodSubNum(item.getFoodSubNum());
            model.setFoodCheckNum(item.getFoodCheckNum());
        }

        // Null only when item was null.
        return model;
    }
}
