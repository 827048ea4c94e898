/*
 * Static helpers that read and reshape a set meal's FoodModel, whose SetFoodDetailModel holds a
 * list of categories (SetItemModel), each with FoodItemModel entries that may point back to a full
 * FoodModel. The query methods look at the first category or at all categories. transform appends
 * chosen dishes to the first category and merges duplicates. The update methods rescale category
 * choose counts and item ordered numbers from the parent's confirm count. All of these mutate the
 * passed models in place and return the same FoodModel, so callers share state with anything else
 * holding these lists.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc;

import android.util.Pair;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel.SetItemModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public class SetFoodHelper {

    /**
     * Detail split values read by distinguishDetail.
     */
    private static final String DISTINGUISH_0 = "0";
    private static final String DISTINGUISH_1 = "1";

    public static boolean isTempFood(FoodModel foodModel) {
        return foodModel.isTempFood();
    }

    /**
     * Only the first category's flag decides; a non-set food, or one with no categories, counts as
     * false.
     */
    public static boolean isPinPai(FoodModel foodModel) {

        if (isChildFoodEmpty(foodModel)) {
            return false;
        }
        SetItemModel setItemModel = foodModel.getSetFoodDetail().getFoodList().get(0);
        return setItemModel.isPinpai();
    }

    /**
     * 根据是否品牌轮转计算菜品头部的数量
     */
    public static int calculationHeaderCount(FoodModel foodModel) {

        // For a brand-rotation set the header count is the first category's total ordered number
        // divided by its choose count, truncated by integer division: 7 ordered with choose count
        // 3 gives 2. Every other food gives 1.
        if (isPinPai(foodModel)) {
            SetItemModel setItemModel = foodModel.getSetFoodDetail().getFoodList().get(0);
            int chooseCount = setItemModel.getChooseCount();
            return setItemModel.getTotalOrderedNumber() / chooseCount;
        } else {
            return 1;
        }
    }


    /**
     * 套菜的所有分类是否都不可以切换
     */
    public static boolean immutableSetFoodHeader(FoodModel dishModel) {

        // Counts the categories that cannot switch; the result is true only when that count equals
        // the category total, which also makes an empty category list return true.
        List<Object> list = new ArrayList<>();
        List<SetItemModel> setList = dishModel.getSetFoodDetail().getFoodList();
        for (SetItemModel item : setList) {
            if (!item.isCanSwitch()) {
                list.add(false);
            }
        }

        return list.size() == setList.size();

    }

    /**
     * 套菜明细是否独立区分
     */
    public static boolean distinguishDetail(FoodModel foodModel) {
        // The result is true only when the detail split is "1"; "0" and any other value give
        // false.
        String detailSplit = foodModel.getDetailSplit();
        int flag = -1;
        switch (detailSplit) {
            case DISTINGUISH_0:
                flag = 1;
                break;
            case DISTINGUISH_1:
                flag = 0;
                break;
        }

        return flag == 0;
    }

    /**
     * 子条目是否可以切换
     */
    public static boolean childFoodCanSwitch(SetItemModel setItemModel) {
        return setItemModel.isCanSwitch();
    }

    /**
     * 判断子菜品是否为空
     */
    public static boolean isChildFoodEmpty(FoodModel foodModel) {
        // A food that is not a set counts as having no children, which lets isPinPai read the
        // first category only when one exists.
        if (!isSetFood(foodModel)) {
            return true;
        } else {
            if (foodModel.getSetFoodDetail() == null) {
                return true;
            } else {
                List<SetItemModel> setItemModels = foodModel.getSetFoodDetail().getFoodList();
                if (setItemModels.isEmpty()) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Both confirm-number checks require the dish's own flag to be 1 and differ only in the shop
     * setting, 1 here and 2 in autoConfirmFoodNum, so at most one of the two is true for a given
     * item.
     */
    public static boolean isNeedConfirmFoodNum(SetItemModel.FoodItemModel foodItemModel) {

        return foodItemModel.getFoodModel() != null &&
                foodItemModel.getFoodModel().getIsNeedConfirmFoodNumber() == 1 &&
                App.getMdbConfig().getShopParam().getOrderFoodConfirmNumberAfterPrintedIsActive() == 1;
    }

    public static boolean autoConfirmFoodNum(SetItemModel.FoodItemModel foodItemModel) {

        return foodItemModel.getFoodModel() != null &&
                foodItemModel.getFoodModel().getIsNeedConfirmFoodNumber() == 1 &&
                App.getMdbConfig().getShopParam().getOrderFoodConfirmNumberAfterPrintedIsActive() == 2;
    }


    /**
     * Appends each dish in addFoodModelList as an item of the first category, then merges items
     * that share a key. When the food has no detail yet, it first creates a single switchable,
     * non-brand category with choose count Integer.MAX_VALUE.
     */
    public static FoodModel transform(FoodModel foodModel, List<FoodModel> addFoodModelList) {
        List<SetItemModel.FoodItemModel> foodItemModels;


        SetFoodDetailModel setFoodDetail = foodModel.getSetFoodDetail();
        if (setFoodDetail == null) {
            setFoodDetail = new SetFoodDetailModel();
            List<SetItemModel> foodListBeans = new ArrayList<>(1);
            setFoodDetail.setFoodList(foodListBeans);

            SetItemModel setItem = new SetItemModel();
            setItem.setPinpai(false);
            setItem.setCanSwitch(1);
            setItem.setChooseCount(Integer.MAX_VALUE);
            setItem.setFoodCategoryName("临时搭配");
            foodListBeans.add(setItem);

            foodItemModels = new ArrayList<>();
            setItem.setItems(foodItemModels);

            // 将 setFoodDetail设置进去
            foodModel.setSetFoodDetail(setFoodDetail);
        } else {
            // An existing detail must have at least one category; new items always join the first
            // one.
            SetItemModel setItem = setFoodDetail.getFoodList().get(0);
            foodItemModels = setItem.getItems();
        }

        for (FoodModel item : addFoodModelList) {
            SetItemModel.FoodItemModel foodItem = new SetItemModel.FoodItemModel();
            // Only the first unit of each added dish supplies unit key, unit, price and unit
            // languages; every new item starts with number 1, unselected, with its ordered number
            // taken from the dish's confirm count.
            FoodUnitModel foodUnitModel = item.getUnits().get(0);
            foodItem.setUnitKey(foodUnitModel.getUnitKey());
            foodItem.setFoodKey(item.getFoodKey());
            foodItem.setNumber(BigDecimal.ONE);
            foodItem.setOrderedNumber(item.getConfirmCount().floatValue());
            foodItem.setFoodName(item.getFoodName());
            foodItem.setUnit(foodUnitModel.getUnit());
            foodItem.setPrice(foodUnitModel.getPrice());
            foodItem.setAddPrice(item.getAddPrice());
            foodItem.setSelected(false);
            foodItem.setFoodModel(item);
            foodItem.setFoodNameMutiLangs(item.getFoodNameMutiLangs());
            foodItem.setUnitMutiLangs(item.getUnits().get(0).getUnitMutiLangs());
            foodItem.setRecipes(item.getAddOrderNoteModel());
            foodItem.setFavours(item.getShowFavour());
            foodItem.setShowRecipes(item.getShowRecipes());
            foodItem.setUnitAdjuvant(item.getUnitAdjuvant());
            foodItem.setUnitAdjuvantNumber(item.getAttachUnit());
            foodItemModels.add(foodItem);
        }

        // 合并相同的菜品
        LinkedHashMap<String, SetItemModel.FoodItemModel> foodItemMap = new LinkedHashMap<>();
        for (SetItemModel.FoodItemModel foodItem : foodItemModels) {
            String showRecipes = foodItem.getShowRecipes();
            String favours = foodItem.getFavours();
            // The key joins the unit key, recipe text and favour text, so the same dish with
            // different recipes or favours stays separate; merging covers old and new items alike.
            String key = foodItem.getFoodUnitKey() + showRecipes + favours;
            SetItemModel.FoodItemModel sameFoodItem = foodItemMap.get(key);
            // Example: two items with the same key, ordered 2 and 3, leave the first one with 5
            // and set its FoodModel's confirm count to 5; the second is dropped.
            if (sameFoodItem != null) {
                float orderedNumber = sameFoodItem.getOrderedNumber();
                orderedNumber += foodItem.getOrderedNumber();
                sameFoodItem.getFoodModel().setConfirmCount(new BigDecimal(orderedNumber));
                sameFoodItem.setOrderedNumber(orderedNumber);
            } else {
                foodItemMap.put(key, foodItem);
            }
        }

        // The list is cleared and refilled rather than replaced because it is the same list object
        // the category holds; LinkedHashMap keeps first-seen order.
        foodItemModels.clear();
        Collection<SetItemModel.FoodItemModel> values = foodItemMap.values();
        foodItemModels.addAll(values);

        return foodModel;
    }

    public static FoodModel updateCategoryTotalCount(FoodModel foodModel, BigDecimal ratio) {
        // 更新大类的数量
        BigDecimal orderNumber = foodModel.getConfirmCount();
        SetFoodDetailModel setFoodDetail = foodModel.getSetFoodDetail();
        List<SetItemModel> foodList = setFoodDetail.getFoodList();
        for (int i = 0; i < foodList.size(); i++) {
            SetItemModel setItemModel = foodList.get(i);
            // The choose count becomes the default choose count times the parent's confirm count,
            // truncated: default 2 with confirm count 3 gives 6.
            setItemModel.setChooseCount(BigDecimal.valueOf(setItemModel.getDefaultChooseCount()).multiply(orderNumber).intValue());
            if (setItemModel.isCanSwitch()) {
                // isCanSwitch = true ------------ 允许切配 ，不需要计算
            } else {
                List<SetItemModel.FoodItemModel> items = setItemModel.getItems();
                for (SetItemModel.FoodItemModel foodItemModel : items) {
                    BigDecimal number = BigDecimal.valueOf(1);
                    // In a category that cannot switch, each item's ordered number is set to the
                    // confirm count truncated to int (2.5 becomes 2), and that count is passed on
                    // to the ingredient update.
                    int realCount = number.multiply(orderNumber).intValue();
                    foodItemModel.setOrderedNumber(realCount);
                    updateIngredientCount(foodItemModel, ratio, BigDecimal.valueOf(realCount));
                }
            }
        }
        return foodModel;

    }

    /**
     * Does nothing unless the dish has a FoodModel with ingredients and isBatchingIsFoodNumberRate
     * is true; then each ingredient keeps its model but its quantity is replaced by orderNumber.
     */
    private static void updateIngredientCount(SetItemModel.FoodItemModel foodItemModel, BigDecimal ratio, BigDecimal orderNumber) {
        FoodModel foodModel = foodItemModel.getFoodModel();
        if (foodModel == null) return;

        List<Pair<FoodModel, BigDecimal>> ingredients = foodModel.getIngredients();

        if (ingredients == null || ingredients.isEmpty()) return;

        if (foodModel.isBatchingIsFoodNumberRate()) {
            // Android Pair fields are final, so a new list of pairs is built and copied back into
            // the existing ingredients list in place.
            List<Pair<FoodModel, BigDecimal>> newList = new ArrayList<>();
            for (Pair<FoodModel, BigDecimal> ingredientPair : ingredients) {
                FoodModel ingredientModel = ingredientPair.first;
                newList.add(Pair.create(ingredientModel, orderNumber));
            }
            List<Pair<FoodModel, BigDecimal>> originIngredients = foodModel.getIngredients();
            originIngredients.clear();
            originIngredients.addAll(newList);
        }
    }

    public static FoodModel updateTempItemCount(FoodModel foodModel) {
        BigDecimal orderCount = foodModel.getConfirmCount();
        SetFoodDetailModel setFoodDetail = foodModel.getSetFoodDetail();
        // Only the first category is rescaled, which is where transform puts added dishes; each
        // item's ordered number becomes its number times the confirm count, truncated, so number 1
        // with confirm count 3 gives 3.
        SetItemModel setItemModel = setFoodDetail.getFoodList().get(0);
        List<SetItemModel.FoodItemModel> items = setItemModel.getItems();
        for (SetItemModel.FoodItemModel foodItem : items) {
            BigDecimal number = foodItem.getNumber();
            int realCount = number.multiply(orderCount).intValue();
            foodItem.setOrderedNumber(realCount);
        }
        return foodModel;
    }

    public static boolean isSetFood(FoodModel dishModel) {
        return dishModel.isSetFood();
    }


    public static List<FoodModel> getAllChildFood(FoodModel dishModel) {

        List<FoodModel> addFoodDataList = new ArrayList<>();

        SetFoodDetailModel setFoodDetail = dishModel.getSetFoodDetail();
        if (setFoodDetail == null) return addFoodDataList;

        List<SetItemModel> setItemModels = setFoodDetail.getFoodList();

        if (setItemModels == null || setItemModels.isEmpty())
            return addFoodDataList;

        for (SetItemModel setItemModel : setItemModels) {
            List<SetItemModel.FoodItemModel> foodItemModels = setItemModel.getItems();
            for (SetItemModel.FoodItemModel item : foodItemModels) {

                // Items with ordered number 0 or no backing FoodModel are skipped.
                if (item.getOrderedNumber() == 0) continue;

                FoodModel foodModel = item.getFoodModel();
                if (foodModel == null) continue;

                // Mutates the shared child FoodModel before returning it: its unit is reset to its
                // first unit and its add price is copied from the set item.
                foodModel.setFoodUnitModel(foodModel.getUnits().get(0));
                foodModel.setAddPrice(item.getAddPrice());

                addFoodDataList.add(foodModel);
            }
        }


        return addFoodDataList;
    }


    /**
     * Same walk as getAllChildFood, but returns the item models themselves and skips only zero
     * ordered numbers.
     */
    public static List<SetItemModel.FoodItemModel> getAllChildFoodItem(FoodModel dishModel) {
        List<SetItemModel.FoodItemModel> addFoodDataList = new ArrayList<>();

        SetFoodDetailModel setFoodDetail = dishModel.getSetFoodDetail();
        if (setFoodDetail == null) return addFoodDataList;

        List<SetItemModel> setItemModels = setFoodDetail.getFoodList();

        if (setItemModels == null || setItemModels.isEmpty())
            return addFoodDataList;

        for (SetItemModel setItemModel : setItemModels) {
            List<SetItemModel.FoodItemModel> foodItemModels = setItemModel.getItems();
            for (SetItemModel.FoodItemModel item : foodItemModels) {

                if (item.getOrderedNumber() == 0) continue;

                addFoodDataList.add(item);
            }
        }


        return addFoodDataList;
    }


}
