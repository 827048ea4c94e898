/*
 * Static facade that forwards food-list conversions to one shared CloudFoodMapper. A list
 * response, or food records plus tag records plus a sales snapshot, becomes a FoodListModel. The
 * transformCloud overloads that take only food records return FoodModel lists, and
 * transformFoodTagLst maps tags. This class holds no state of its own.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.food.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodTagModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodSalRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.GetFoodLstResponse;

import java.util.List;

public class FoodListModelMapper {
    /**
     * Created once when the class loads and reused by every static method below.
     */
    private static final CloudFoodMapper sCloudMapper = new CloudFoodMapper();

    public static FoodListModel transform(GetFoodLstResponse response) {
        return sCloudMapper.transform(response);
    }

    public static FoodListModel transformCloud(List<FoodRecord> foodLst,
                                               List<FoodTagRecord> foodTagLst,
                                               FoodSalRecord outlineSnapshot) {
        return sCloudMapper.transform(foodLst, foodTagLst, outlineSnapshot);
    }

    public static List<FoodModel> transformCloud(List<FoodRecord> foodLst) {
        return sCloudMapper.transformFood(foodLst);
    }

    /**
     * isVip and showFoods are passed on unchanged. The four-argument overload adds sortType, so
     * choose the overload by which of these the caller needs.
     */
    public static List<FoodModel> transformCloud(List<FoodRecord> foodLst, boolean isVip, int showFoods) {
        return sCloudMapper.transformFood(foodLst, isVip, showFoods);
    }

    public static List<FoodModel> transformCloud(List<FoodRecord> foodLst, boolean isVip, int showFoods, int sortType) {
        return sCloudMapper.transformFood(foodLst, isVip, showFoods, sortType);
    }

    public static List<FoodTagModel> transformFoodTagLst(List<FoodTagRecord> foodTagLst) {
        return sCloudMapper.transformTag(foodTagLst);
    }

}
