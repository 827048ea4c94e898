/*
 * Chain step that asks the user whether to keep the whole-order remark. It asks only when the
 * order has such a remark, the stored allFoodRemark preference is on, the order has foods and the
 * shop is not in fast mode. Either dialog button continues the chain, and declining first blanks
 * the remark on the order. In every other case it forwards directly.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.dialog.DialogCommonConfirm;
import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 整单备注提示
 */
public class AllFoodRemarkVerifyHandler extends AbstractHandler {

    private final static String LOG_TAG = AllFoodRemarkVerifyHandler.class.getSimpleName();

    @Override
    public void requestProgress(Context context, ShopCartManager shopCart) {
        Log.i(LOG_TAG, "requestProgress: 整单备注提示.");
        OrderModel order = shopCart.getOrder();
        List<OrderFoodModel> foodModels = order.getFoodList();
        String allFoodRemark = order.getAllFoodRemark();
        // The preference defaults to false, so the prompt stays off until the key is set.
        boolean notifyAllRemark = MMKV.defaultMMKV().getBoolean("allFoodRemark", false);
        if (TextUtils.isEmpty(allFoodRemark) || !notifyAllRemark || foodModels.isEmpty() || ShopInfoUtils.Params.isFastMode()) {
            mHandler.requestProgress(context, shopCart);
            return;
        }
        // The chain pauses here and resumes only from a dialog callback.
        showNotifyOperateDialog(context, shopCart, order);
    }

    private void showNotifyOperateDialog(Context context, ShopCartManager shopCart, OrderModel order) {
        DialogCommonConfirm customerDialog = new DialogCommonConfirm(context);
        customerDialog.show();
        customerDialog.setTitle("是否使用整单备注?");
        customerDialog.showSecondTitle(false);
        customerDialog.setContent("\n" + progressAllFoodRemark(order.getAllFoodRemark()) + "\n\n");
        customerDialog.setContentTextColor(R.color.common_text_color_light);
        customerDialog.setLeft("不使用");
        customerDialog.setRight("使用备注");
        customerDialog.setOnConfirm(() -> {
            mHandler.requestProgress(context, shopCart);
            return null;
        });
        customerDialog.setOnCancel(() -> {
            // Clearing before forwarding means later links and the submission see no remark.
            order.setAllFoodRemark("");
            mHandler.requestProgress(context, shopCart);
            return null;
        });
    }

    private String progressAllFoodRemark(String allFoodRemark) {
        // Truncates for display only: a 60-character remark shows its first 50 characters plus an
        // ellipsis, while the order keeps the full text.
        if (allFoodRemark.length() > 50 ) {
            return allFoodRemark.substring(0, 50).concat("…");
        }
        return allFoodRemark;
    }
}
