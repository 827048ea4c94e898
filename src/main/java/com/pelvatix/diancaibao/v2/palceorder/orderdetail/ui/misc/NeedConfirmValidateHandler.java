/*
 * Chain step that acts only in fast mode. It stops submission if any cart food is marked as
 * needing its quantity confirmed, and outside fast mode it forwards at once.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc;

import android.content.Context;
import android.util.Log;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;

import java.util.List;

/**
 * 拦截待确认菜品完结链
 */
public class NeedConfirmValidateHandler extends AbstractHandler {

    private final static String LOG_TAG = NeedConfirmValidateHandler.class.getSimpleName();

    @Override
    public void requestProgress(Context context,ShopCartManager shopCart) {
        Log.i(LOG_TAG, "requestProgress: 快餐模式拦截是否有待确认菜品");
        if (!ShopInfoUtils.Params.isFastMode()) {
            mHandler.requestProgress(context,shopCart);
            return;
        }
        List<FoodModel> foodModels = shopCart.getFoods();
        for (FoodModel foodModel : foodModels) {
            // The first flagged food ends the chain with a toast; only the value 1 counts, and
            // other values pass.
            if (foodModel.getIsNeedConfirmFoodNumber() == 1) {
                ToastUtil.showWithoutIconToast(context,  R.string.msg_intend_waiting_confirm_food);
                return;
            }
        }
        mHandler.requestProgress(context,shopCart);
    }
}
