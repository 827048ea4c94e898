/*
 * Builds the foodLst JSON payload used by food operations. A wrapper holds a list of Food entries,
 * each a set of string fields copied from an OrderFoodModel, and toJson serializes it with Gson.
 * BigDecimal values become strings through ParamMapperUtil.mapBigDecimalStripZero before they are
 * stored.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.foodoperation;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.ParamMapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class FoodLstParam {
    private List<Food> foodLst;

    @Getter
    @Setter
    @ToString
    public static class Food {
        private String itemKey;
        private String foodNumber;
        private String unitAdjuvantNumber;
        private String modifyFoodPrice;
        private String foodDiscountRate;
        private String remark;
        private String foodName;
        private String foodBreakageNumber;
        private String foodBreakageReason;

        /**
         * A method with this name exists, so Lombok generates no String setter for the field and
         * callers must pass a BigDecimal. The same holds for the two setters below.
         */
        public void setFoodNumber(BigDecimal foodNumber) {
            this.foodNumber = ParamMapperUtil.mapBigDecimalStripZero(foodNumber);
        }

        public void setUnitAdjuvantNumber(BigDecimal unitAdjuvantNumber) {
            this.unitAdjuvantNumber = ParamMapperUtil.mapBigDecimalStripZero(unitAdjuvantNumber);
        }

        public void setModifyFoodPrice(BigDecimal modifyFoodPrice) {
            this.modifyFoodPrice = ParamMapperUtil.mapBigDecimalStripZero(modifyFoodPrice);
        }

        /**
         * Returns null for null input. modifyFoodPrice is left unset here and is filled only
         * through setModifyFoodPrice. remark is taken from the model's set-food remark.
         */
        public static Food fromOrderFoodModel(OrderFoodModel foodModel) {
            if (foodModel != null) {
                Food foodParam = new Food();
                foodParam.itemKey = foodModel.getItemKey();
                foodParam.foodNumber = ParamMapperUtil.mapBigDecimalStripZero(foodModel.getFoodNumber());
                foodParam.unitAdjuvantNumber = ParamMapperUtil.mapBigDecimalStripZero(foodModel.getUnitAdjuvantNumber());
                foodParam.foodName = foodModel.getFoodName();
                foodParam.remark = foodModel.getSetFoodRemark();
                foodParam.foodDiscountRate = ParamMapperUtil.mapBigDecimalStripZero(foodModel.getFoodDiscountRate());
                foodParam.foodBreakageNumber = ParamMapperUtil.mapBigDecimalStripZero(foodModel.getFoodBreakageNumber());
                foodParam.foodBreakageReason = foodModel.getFoodBreakageReason();
                return foodParam;
            } else {
                return null;
            }
        }

        public static List<Food> fromOrderFoodModels(List<OrderFoodModel> foodModels) {
            // A null input returns the immutable shared empty list, and a non-null one a fresh
            // ArrayList. Null elements pass through as null entries.
            List<Food> foodParams = Collections.emptyList();

            if (foodModels != null) {
                foodParams = new ArrayList<>();

                for (OrderFoodModel foodModel : foodModels) {
                    foodParams.add(fromOrderFoodModel(foodModel));
                }
            }

            return foodParams;
        }
    }

    /**
     * Gson skips static fields by default, so this shared instance never appears in the JSON.
     */
    private static final Gson sGson = new Gson();

    /**
     * Returns null for a null food, so callers that chain toJson must pass a non-null argument.
     * The resulting list is immutable and holds one element.
     */
    public static FoodLstParam withFood(Food food) {
        if (food == null) {
            return null;
        }
        FoodLstParam param = new FoodLstParam();
        param.foodLst = Collections.singletonList(food);
        return param;
    }

    /**
     * Wraps the given list without copying it, so later changes to that list show up in toJson.
     */
    public static FoodLstParam withFoods(List<Food> foods) {
        if (foods == null) {
            return null;
        }
        FoodLstParam param = new FoodLstParam();
        param.foodLst = foods;
        return param;
    }

    /**
     * By default Gson leaves out null fields, so unset Food fields such as modifyFoodPrice are
     * absent. An empty list serializes as a foodLst of [].
     */
    public String toJson() {
        return sGson.toJson(this);
    }
}
