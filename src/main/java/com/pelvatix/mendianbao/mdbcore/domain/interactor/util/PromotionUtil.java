/*
 * Builds an ExecuteV2Model promotion request for one ordered food from the food's first promotion
 * and first unit. The request uses fixed values: program type 10, an empty card list, zero
 * promotion amount, and the first unit's original price as the receivable amount. The master's
 * promotion type picks the rule. Type "1020" becomes FOOD_BUY_THEN_GIVE with a single free
 * present-food choice; any other type becomes FOOD_DISCOUNT_WHEN with one discount entry. Both
 * paths add one food-list entry and the item key as the only order key. The promotion list and the
 * units list must be non-empty, or get(0) throws.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.util;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.PromotionListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PromotionUtil {

    public static ExecuteV2Model buildPromotionRule(OrderFoodModel orderFood) {

        final String itemKey = orderFood.getItemKey();

        FoodModel foodModel = orderFood.getOriginalFood();

        // This modifies the FoodModel returned by getOriginalFood. The key set here becomes the
        // food entry's sequence ID and the only entry in foodOrderKeys.
        foodModel.setItemKey(itemKey);

        // Only the first promotion is used; any later ones are ignored.
        PromotionListModel promotionListModel = foodModel.getPromotionListModels().get(0);
        PromotionListModel.Master master = promotionListModel.getMaster();

        ExecuteV2Model executeV2Model = new ExecuteV2Model();

        // programType
        executeV2Model.setProgramType(10);
        // cardIDList
        executeV2Model.setCardIDList(Collections.<String>emptyList());
        // promotionAmount
        executeV2Model.setPromotionAmount(BigDecimal.ZERO);
        // receivableAmount
        executeV2Model.setReceivableAmount(foodModel.getUnits().get(0).getOriginalPrice());

        //promotion
        ExecuteV2Model.Promotion promotion = new ExecuteV2Model.Promotion();

        //类别
        promotion.setCategoryName(master.getCategoryName());
        promotion.setPromotionId(master.getPromotionID());
        promotion.setPromotionCode(master.getPromotionCode());
        promotion.setPromotionName(master.getPromotionName());

        // TextUtils.equals is null-safe, so a null promotion type falls into the discount branch.
        if (TextUtils.equals("1020", master.getPromotionType())) {
            //买一赠一
            promotion.setPromotionType("FOOD_BUY_THEN_GIVE");
            //selectPresentFoodList
            List<ExecuteV2Model.SelectFoodList> selectFoodLists = new ArrayList<>();

            // One free choice: at most one item, one selected, priced at the first unit's price
            // with a pay price of zero.
            ExecuteV2Model.SelectFoodList selectFoodList = buildSelectFoodLists(foodModel);

            selectFoodLists.add(selectFoodList);

            executeV2Model.setSelectPresentFoodList(selectFoodList);
        } else {
            //折扣
            promotion.setPromotionType("FOOD_DISCOUNT_WHEN");

            List<ExecuteV2Model.FoodDiscount> foodDiscounts = new ArrayList<>();

            ExecuteV2Model.FoodDiscount foodDiscount = buildExecuteV2ModelFoodDiscount(foodModel);

            foodDiscounts.add(foodDiscount);

            executeV2Model.setFoodDiscountList(foodDiscounts);
        }

        executeV2Model.setPromotion(promotion);

        //foodLst
        List<ExecuteV2Model.Food> foods = new ArrayList<>();

        // The food entry picks its branch from the food's own promotion type, not from the master
        // type tested above.
        ExecuteV2Model.Food foodLstFood = buildExecuteV2ModelFood(foodModel);

        foods.add(foodLstFood);

        executeV2Model.setFoodLst(foods);

        //foodOrderKeys
        List<String> itemKeys = new ArrayList<>();
        itemKeys.add(foodModel.getItemKey());

        executeV2Model.setFoodOrderKeys(itemKeys);
        return executeV2Model;
    }

    private static ExecuteV2Model.SelectFoodList buildSelectFoodLists(FoodModel foodModel) {
        ExecuteV2Model.SelectFoodList selectFoodList = new ExecuteV2Model.SelectFoodList();
        // Limits the present selection to a single item.
        selectFoodList.setMaxCount(1);
        List<ExecuteV2Model.SelectFoodList.OptionalFood> optionalFoods = new ArrayList<>();

        ExecuteV2Model.SelectFoodList.OptionalFood optionalFood = new ExecuteV2Model.SelectFoodList.OptionalFood();

        optionalFood.setFoodName(foodModel.getFoodName());
        optionalFood.setFoodUnit(foodModel.getUnits().get(0).getUnit());
        optionalFood.setSelectedCount(1);
        optionalFood.setPrice(foodModel.getUnits().get(0).getPrice());
        optionalFood.setPayPrice(BigDecimal.ZERO);

        optionalFoods.add(optionalFood);

        selectFoodList.setOptionalFood(optionalFoods);
        return selectFoodList;
    }

    private static ExecuteV2Model.FoodDiscount buildExecuteV2ModelFoodDiscount(FoodModel foodModel) {
        ExecuteV2Model.FoodDiscount foodDiscount = new ExecuteV2Model.FoodDiscount();

        foodDiscount.setFoodName(foodModel.getFoodName());
        foodDiscount.setFoodUnit(foodModel.getUnits().get(0).getUnit());
        foodDiscount.setPrice(foodModel.getUnits().get(0).getPrice());
        // The pay price is the first unit's discount-rate price. Present count is fixed at one and
        // send-food at zero.
        foodDiscount.setPayPrice(foodModel.getUnits().get(0).getDiscountRatePrice());
        foodDiscount.setPresentCount(BigDecimal.ONE);
        foodDiscount.setSendFood(BigDecimal.ZERO);
        return foodDiscount;
    }

    private static ExecuteV2Model.Food buildExecuteV2ModelFood(FoodModel foodModel) {
        ExecuteV2Model.Food foodLstFood = new ExecuteV2Model.Food();
        foodLstFood.setFromSequenceID("");
        foodLstFood.setCount(BigDecimal.ONE);
        foodLstFood.setDiscount(true);
        foodLstFood.setFoodCategoryName(foodModel.getFoodCategoryName());
        foodLstFood.setIsSetFood("0");
        foodLstFood.setSequenceID(foodModel.getItemKey());
        foodLstFood.setFoodName(foodModel.getFoodName());

        // Like the rest of this class, this reads only the first unit.
        FoodUnitModel foodUnitModel = foodModel.getUnits().get(0);
        foodLstFood.setPayTotal(foodUnitModel.getOriginalPrice());
        foodLstFood.setVipPrice(foodUnitModel.getVipPrice());
        foodLstFood.setPayPrice(foodUnitModel.getPrice());
        foodLstFood.setFoodUnit(foodUnitModel.getUnit());
        foodLstFood.setPrice(foodUnitModel.getPrice());
        foodLstFood.setGift(false);
        foodLstFood.setMark("");
        // The food's promotion type must be non-null, because equals is called on it.
        String promotionType = foodModel.getPromotionType();
        // For type "1020" the reduce price and pay total are zero, replacing the original price
        // set above.
        if (promotionType.equals("1020")) {
            //买一赠一
            foodLstFood.setReducePrice(BigDecimal.ZERO);
            foodLstFood.setPayTotal(BigDecimal.ZERO);
        } else {
            // Reduce price and pay total both get the same product. For example, price 20.00 ×
            // discount 0.8 gives 16.000, since BigDecimal.multiply adds the operands' scales.
            foodLstFood.setReducePrice(foodUnitModel.getPrice()
                    .multiply(foodModel.getPromotionDiscount()));

            foodLstFood.setPayTotal(foodUnitModel.getPrice()
                    .multiply(foodModel.getPromotionDiscount()));
        }
        return foodLstFood;
    }
}
