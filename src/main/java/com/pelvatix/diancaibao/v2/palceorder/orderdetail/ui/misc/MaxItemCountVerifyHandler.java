/*
 * Chain step that blocks submission when any cart food's pending count, looked up by its selected
 * unit key, exceeds that food's maximum per order.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc;

import android.content.Context;
import android.util.Log;

import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 最大点菜数量链
 */
public class MaxItemCountVerifyHandler extends AbstractHandler {

    private final static String LOG_TAG = MaxItemCountVerifyHandler.class.getSimpleName();

    @Override
    public void requestProgress(Context context, ShopCartManager shopCart) {
        Log.i(LOG_TAG, "requestProgress: 最大点餐数量链");
        List<FoodModel> foodModels = shopCart.getFoods();
        Map<String, BigDecimal> foodMaxCountMap = shopCart.getFoodMaxCount();
        for (FoodModel foodModel : foodModels) {
            BigDecimal foodAmountMax = foodModel.getFoodAmountMax();
            BigDecimal currentConfirmCount = foodMaxCountMap.get(foodModel.getSelectedFoodUnitKey());
            // A food missing from the map counts as zero, so it passes unless its maximum is
            // negative.
            if (currentConfirmCount == null) {
                currentConfirmCount = BigDecimal.ZERO;
            }
            // Equal to the maximum passes; with a maximum of 5, a count of 6 stops at the first
            // such food with a toast.
            if (currentConfirmCount.compareTo(foodAmountMax) > 0) {
                ToastUtil.showNegativeIconToast(context, foodModel.getFoodName() + "超出单次最大点菜数量");
                return;
            }
        }
        mHandler.requestProgress(context, shopCart);
    }
}
