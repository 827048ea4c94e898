/*
 * Guards against accidental large quantities. If any cart food's confirm count exceeds a stored
 * boundary, it shows a swipe dialog and continues the chain only from that dialog's listener.
 * Otherwise it forwards directly. The dialog's mode follows save mode, and the dialog is also told
 * whether fast mode is on.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc;

import android.content.Context;
import android.util.Log;

import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.view.SwipeDialog;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 防误触提示链校验
 */
public class PreventItemOverflowVerifyHandler extends AbstractHandler {

    private final static String LOG_TAG = PreventItemOverflowVerifyHandler.class.getSimpleName();

    @Override
    public void requestProgress(Context context,ShopCartManager shopCart) {
        Log.i(LOG_TAG, "requestProgress: 防误触链");

        List<FoodModel> foodModels = shopCart.getFoods();
        MMKV mmkv = MMKV.defaultMMKV();
        // The boundary comes from the boundaryKey preference; with the default of 15, a count of
        // 16 triggers the dialog and 15 does not.
        int boundary = mmkv.getInt("boundaryKey", 15);
        boolean needShowDialog = validateOrderItemCount(foodModels, boundary);
        if (needShowDialog) {
            showSwipeDialog(context,shopCart,boundary);
        } else {
            mHandler.requestProgress(context,shopCart);
        }
    }

    private boolean validateOrderItemCount(List<FoodModel> foodList, int boundary) {
        // Records one entry per food over the boundary, so the result is true when at least one
        // food exceeds it.
        List<Boolean> conditions = new ArrayList<>();
        BigDecimal count = BigDecimal.valueOf(boundary);
        for (FoodModel foodModel : foodList) {
            if (foodModel.getConfirmCount().compareTo(count) > 0) {
                conditions.add(true);
            }
        }
        return !conditions.isEmpty();
    }

    private void showSwipeDialog(Context context, ShopCartManager shopCart, int boundary) {
        boolean fromSaveCart = ShopInfoUtils.Params.isSaveMode();
        boolean isFastMode = ShopInfoUtils.Params.isFastMode();
        // The mode is submit when not in save mode.
        SwipeDialog swipeDialog = new SwipeDialog(boundary, fromSaveCart ? SwipeDialog.MODE_SAVE : SwipeDialog.MODE_SUBMIT, isFastMode, context);
        swipeDialog.show();
        // Only this listener continues the chain, and it dismisses the dialog before forwarding.
        swipeDialog.setListener(() -> {
            swipeDialog.dismiss();
            mHandler.requestProgress(context,shopCart);
            return null;
        });
    }
}
