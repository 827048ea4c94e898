/*
 * Chain step that blocks submission when any food submitted this time has a confirm count below
 * its minimum order count. All such foods are listed in one toast.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc;

import android.content.Context;
import android.util.Log;

import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 最小点菜数量责任链
 */
public class MinItemCountVerifyHandler extends AbstractHandler {

    private final static String LOG_TAG = MinItemCountVerifyHandler.class.getSimpleName();

    @Override
    public void requestProgress(Context context, ShopCartManager shopCart) {
        Log.i(LOG_TAG, "requestProgress: 最小点餐数量");
        boolean validateResult = validateMinOrderCount(context, shopCart);
        if (validateResult) {
            mHandler.requestProgress(context, shopCart);
        }
    }

    /**
     * 最小点餐数量校验
     * 符合条件 true 否则 false
     */
    private boolean validateMinOrderCount(Context context, ShopCartManager shopCart) {
        // Maps the unit keys of foods already on the order, so those foods are left out of the
        // minimum check.
        Map<String, BigDecimal> commitFoods = new HashMap<>();
        List<FoodModel> minOrderFood = new ArrayList<>();
        List<FoodModel> foods = shopCart.getFoods();
        List<OrderFoodModel> orderFoods = shopCart.getOrder().getFoodList();
        if (orderFoods != null && !orderFoods.isEmpty()) {
            for (OrderFoodModel orderFoodModel : orderFoods) {
                // Duplicate unit keys keep the last number, and only the key set is used.
                commitFoods.put(orderFoodModel.getFoodUnitKey(), orderFoodModel.getFoodNumber());
            }
        }
        for (FoodModel foodModel : foods) {
            //  已经落单的商品不属于本次提交单
            if (commitFoods.containsKey(foodModel.getFoodUnitKey())) {
                continue;
            }
            // Only a count strictly below the minimum fails: with a minimum of 2, a count of 1
            // fails and a count of 2 passes.
            if (foodModel.getConfirmCount().compareTo(foodModel.getMinOrderCountAssist()) < 0) {
                minOrderFood.add(foodModel);
            }
        }
        if (minOrderFood.isEmpty()) {
            return true;
        }
        StringBuilder errorMsg = new StringBuilder();
        for (FoodModel foodModel : minOrderFood) {
            // Each name gets a trailing comma, so foods A and B give "A,B," before the
            // below-minimum text.
            errorMsg.append(foodModel.getFoodName()).append(",");
        }
        errorMsg.append("小于起售数量");
        ToastUtil.showWithoutIconToast(context, errorMsg);
        return false;
    }
}
