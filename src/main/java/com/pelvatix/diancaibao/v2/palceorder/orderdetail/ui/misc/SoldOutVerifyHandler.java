/*
 * Checks the shopping cart against sold-out records before the order goes on. requestProgress gets
 * a list of flagged items from validateSoldOutNavigate. An item is flagged when it is marked sold
 * out or its confirmed count is above its remaining quantity, and set-meal children and the items
 * FoodAide.getAllPC returns are checked too. With nothing flagged, control passes straight to
 * mHandler. Otherwise one of two dialogs is shown, and only the non-blocking one can continue to
 * mHandler, when the user confirms.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc;

import android.content.Context;
import android.util.Log;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.SetFoodHelper;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.activity.SimpleFoodAdapter;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.view.ListNotifyDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.SplitTableDialog;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 校验购物车菜品的沽清状态，存在沽清菜品时提示
 */
public class SoldOutVerifyHandler extends AbstractHandler {

    private static final String LOG_TAG = "SoldOutVerifyHandler";

    /**
     * Taken from App once, when the handler is built. Both validateSoldOutNavigate and
     * requestProgress look records up by a food's chosen unit key, and a null result is treated as
     * not sold out.
     */
    private final SoldOutManager mSoldOutManager =
            App.getMdbService().getSoldOutManager();

    @Override
    public void requestProgress(Context context, ShopCartManager shopCartManager) {

        Log.i(LOG_TAG, "requestProgress: 校验沽清 沽清可点链");
        // validateSoldOutNavigate walks the cart once. Its result is then checked again here to
        // decide whether ordering may go on.
        List<FoodModel> foods = shopCartManager.getFoods();
        List<FoodModel> foodModels = validateSoldOutNavigate(foods);
        if (!foodModels.isEmpty()) {
            // Only whether this list stays empty matters. Each entry stands for a flagged food
            // that must stop the order.
            List<Boolean> blockers = new ArrayList<>(foodModels.size());
            for (FoodModel f : foodModels) {
                SoldOutModel soldOutModel = mSoldOutManager.getSoldOut(f.getChooseFoodUnitKey());
                // A flagged food with no record, or whose record reports isSoldOutNegative, never
                // blocks. It is only listed in the non-blocking dialog.
                if (soldOutModel == null) {
                    continue;
                }
                if (soldOutModel.isSoldOutNegative()) {
                    continue;
                }
                // Blocks when the record is sold out or the confirmed count is strictly above
                // getQty. With qty 2, a count of 3 blocks and a count of 2 does not.
                if (soldOutModel.isSoldOut() ||
                        f.getConfirmCount().compareTo(soldOutModel.getQty()) > 0) {
                    blockers.add(false);
                }
            }
            // With no blockers, the list is shown and the user may choose to continue. With any
            // blocker, a message is shown that offers no way on, so mHandler is never called.
            if (blockers.isEmpty()) {
                showSoldNavigateNotify(context, foodModels, shopCartManager);
            } else {
                showSoldOutNotify(context, foodModels);
            }
        } else {
            // Nothing was flagged, so control passes straight to mHandler without a dialog.
            mHandler.requestProgress(context, shopCartManager);
        }
    }

    /**
     * 提示沽清不阻断
     */
    private void showSoldNavigateNotify(final Context context, final List<FoodModel> foodModels,
                                         final ShopCartManager shopCartManager) {

        final ListNotifyDialog notifyDialog = new ListNotifyDialog(context);
        // show() must come before the setters. ListNotifyDialog finds its views in onCreate, which
        // the first show() triggers, so calling setNotifyTitle or setAdapter earlier would use
        // null views.
        notifyDialog.show();
        notifyDialog.setNotifyTitle(R.string.caption_food_already_sold_out);

        SimpleFoodAdapter adapter = new SimpleFoodAdapter();
        adapter.setData(foodModels);

        notifyDialog.setAdapter(adapter);

        // Confirm dismisses the dialog and resumes with the same cart. The dialog's no and close
        // buttons only dismiss, which leaves the order unsent.
        notifyDialog.setListener(() -> {
            notifyDialog.dismiss();
            mHandler.requestProgress(context, shopCartManager);
        });
    }

    /**
     * 改提示后，沽清的菜品不能下单
     */
    public void showSoldOutNotify(Context context, List<FoodModel> soldOutFoods) {
        // Builds the food names joined by commas, followed by the sold-out caption. For example,
        // foods A and B give "A,B," plus the caption text.
        StringBuilder preStr = new StringBuilder();
        for (FoodModel f : soldOutFoods) {
            preStr.append(f.getFoodName()).append(",");
        }
        preStr.append(context.getString(R.string.caption_food_already_sold_out));
        // No callback is attached, so closing this dialog ends the flow without calling mHandler.
        SplitTableDialog dialog = new SplitTableDialog(context);
        dialog.show();
        dialog.setMessage(preStr.toString());
        dialog.setRightText(com.pelvatix.diancaibao.v2.R.string.caption_know);
        dialog.hiddenLeft();
    }

    /**
     * 校验沽清跳菜
     */
    private List<FoodModel> validateSoldOutNavigate(List<FoodModel> foodModels) {
        // Collects flagged items in the order they are visited. One cart entry can add several
        // items: itself, its set children and their getAllPC items. An item is flagged when its
        // record says sold out, or when the quantity is known and the confirmed count exceeds it.
        List<FoodModel> soldOutFoods = new ArrayList<>();
        FoodModel item;
        SoldOutModel soldOutModel;
        FoodModel setFood;
        for (FoodModel food : foodModels) {
            if (food.isSetFood()) {
                // For set meals, each child from getAllChildFood is checked, then the getAllPC
                // items of children that have ingredients. The set food itself is still checked
                // after this branch.
                List<FoodModel> setFoods = SetFoodHelper.getAllChildFood(food);
                Iterator<FoodModel> setFoodIterator = setFoods.iterator();
                while (setFoodIterator.hasNext()) {
                    setFood = setFoodIterator.next();
                    soldOutModel = mSoldOutManager.getSoldOut(setFood.getChooseFoodUnitKey());

                    if (soldOutModel != null) {
                        if (soldOutModel.isSoldOut() || (!soldOutModel.isQtyIsNull() &&
                                setFood.getConfirmCount().compareTo(soldOutModel.getQty()) > 0)) {
                            soldOutFoods.add(setFood);
                        }
                    }

                    if (!setFood.getIngredients().isEmpty()) {
                        List<FoodModel> pcModels = FoodAide.getAllPC(setFood);
                        Iterator<FoodModel> pcFoodIterator = pcModels.iterator();
                        while (pcFoodIterator.hasNext()) {
                            item = pcFoodIterator.next();
                            soldOutModel =
                                    mSoldOutManager.getSoldOut(item.getChooseFoodUnitKey());
                            if (soldOutModel != null) {
                                if (soldOutModel.isSoldOut() || (!soldOutModel.isQtyIsNull() &&
                                        item.getConfirmCount()
                                                .compareTo(soldOutModel.getQty()) > 0)) {
                                    soldOutFoods.add(item);
                                }
                            }
                        }
                    }
                }
            } else {
                // Plain foods only expand through getAllPC when they have ingredients.
                if (!food.getIngredients().isEmpty()) {
                    List<FoodModel> pcModels = FoodAide.getAllPC(food);
                    Iterator<FoodModel> foodModelIterator = pcModels.iterator();
                    while (foodModelIterator.hasNext()) {
                        item = foodModelIterator.next();
                        soldOutModel = mSoldOutManager.getSoldOut(item.getChooseFoodUnitKey());
                        if (soldOutModel != null) {
                            if (soldOutModel.isSoldOut() ||
                                    (!soldOutModel.isQtyIsNull() &&
                                            item.getConfirmCount().compareTo(soldOutModel.getQty())
                                                    > 0)) {
                                soldOutFoods.add(item);
                            }
                        }
                    }
                }
            }
            // Runs for every cart entry, set or not, after its parts have been checked. Here the
            // quantity counts as known when getQty() is non-null.
            soldOutModel = mSoldOutManager.getSoldOut(food.getChooseFoodUnitKey());
            if (soldOutModel != null) {
                if (soldOutModel.isSoldOut() || (soldOutModel.getQty() != null &&
                        food.getConfirmCount().compareTo(soldOutModel.getQty()) > 0)) {
                    soldOutFoods.add(food);
                }
            }
        }
        return soldOutFoods;
    }

}
