/*
 * Holds the one food being configured on a menu ordering screen and works on it in place: choosing
 * the default unit and count, syncing notes and ingredients to the count, building display
 * strings, pricing set meals and checking their selections. The class has a single shared
 * instance, so mFood, the header flag and the ingredient flag are the same for every caller.
 * setFoodModel must run before most methods, because many of them dereference mFood without a null
 * check. The "Bathing" methods work on a separate ingredient list keyed by unit key, where
 * ingredients tagged "mostPriceDetail" compete for a single highest-price slot.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;

import cn.hutool.core.util.StrUtil;

import com.google.common.base.Splitter;
import com.google.gson.Gson;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.mendianbao.mdbcore.domain.misc.ObjectCopy;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.misc.MultiLinkedHashMap;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The constructor is private and the only instance comes from the nested Holder, so every screen
 * that calls newInstance edits the same state.
 */
public class FoodAttachHelper {

    private static final String TAG = "FoodAttachHelper";

    /**
     * Used only by splitPromotionFood, which copies a FoodModel by serializing it to JSON and
     * parsing it back.
     */
    private final Gson gson;
    /**
     * Fetched once, when the instance is created, so App.getMdbService() must already be available
     * the first time newInstance is called.
     */
    private final SoldOutManager soldOutManager;

    /**
     * The model being edited. It is stored by reference, so every setter here changes the caller's
     * FoodModel directly; it stays null until setFoodModel is called.
     */
    private FoodModel mFood;
    /**
     * Replaced with a new list on every first load and filled by initDefaultValue, which adds only
     * while the list is empty, so it holds at most one unit index.
     */
    private List<Integer> defaultCheckUnitPosition;
    public boolean isSetFoodHeader;

    /**
     * Runs once, during Holder class initialization.
     */
    private FoodAttachHelper() {
        gson = new Gson();
        soldOutManager = App.getMdbService().getSoldOutManager();
    }

    /**
     * Starts true and is set back to true by each first load in initDefaultValue.
     */
    private boolean mFirstIngredients = true;

    /**
     * Holder idiom: the JVM initializes Holder lazily and under its class-init lock, so INSTANCE
     * is built once, on the first call to newInstance.
     */
    private static class Holder {
        private static final FoodAttachHelper INSTANCE = new FoodAttachHelper();
    }


    /**
     * Despite its name, it returns the same shared instance on every call.
     */
    public static FoodAttachHelper newInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Walks countMap keys in insertion order and, for each key with a positive count, takes the
     * first ingredient with the same unit key; if that ingredient is tagged "mostPriceDetail", its
     * first unit's price competes for the maximum. The comparison is strict, so on a tie the
     * earlier key wins. Example: A(count 2, price 10, tagged) and B(count 1, price 15, tagged)
     * return (15, B's VIP price). If nothing qualifies, the result is (0, 0). Map values must be
     * non-null, because get(key) is compared directly.
     */
    public Pair<BigDecimal, BigDecimal> getBathingMostPriceDecimal(LinkedHashMap<String, BigDecimal> countMap, List<FoodModel> ingredients) {
        BigDecimal maxPrcie = BigDecimal.ZERO;
        BigDecimal maxVipPrice = BigDecimal.ZERO;
        for (String key : countMap.keySet()) {
            for (FoodModel ingre : ingredients) {
                String unitKey = ingre.getFoodUnitKey();
                if (countMap.containsKey(key) && TextUtils.equals(key, unitKey)) {
                    if (countMap.get(key).compareTo(BigDecimal.ZERO) > 0) {
                        if (ingre.getTakeMoney() != null && ingre.getTakeMoney().contains("mostPriceDetail")) {
                            FoodUnitModel unitModel = ingre.getUnits().get(0);
                            if (unitModel.getPrice().compareTo(maxPrcie) > 0) {
                                maxPrcie = unitModel.getPrice();
                                maxVipPrice = unitModel.getVipPrice();
                            }
                        }
                        // Stops at the first ingredient matching a key that has a positive count,
                        // so duplicate ingredients with the same unit key are counted once.
                        break;
                    }

                }
            }
        }

        return Pair.create(maxPrcie, maxVipPrice);
    }

    /**
     * Always swaps in the new model; only a first load resets the default unit, the count and the
     * ingredient flag, so a reload keeps the user's current choices.
     */
    public void setFoodModel(FoodModel model, boolean isFirstLoad) {
        mFood = model;
        if (isFirstLoad) {
            defaultCheckUnitPosition = new ArrayList<>();
            initDefaultValue();
        }

    }

    /**
     * Selects the first unit that has no sold-out record, is not sold out, or is sold out but
     * marked isSoldOutNegative. Example: units [U0 sold out, U1 available] record index 1 and
     * select U1. If every unit is sold out without the negative flag, no unit is set and the list
     * stays empty. After that, the count is set to the minimum order count, which also rescales
     * notes and ingredients.
     */
    private void initDefaultValue() {
        isSetFoodHeader = false;
        List<FoodUnitModel> foodUnits = mFood.getUnits();
        for (int i = 0; i < foodUnits.size(); i++) {
            FoodUnitModel foodUnitModel = foodUnits.get(i);
            // Sold-out state is looked up per food and unit pair, so different units of the same
            // food can differ.
            SoldOutModel soldOut = soldOutManager.getSoldOutBundle().getSoldOut(mFood, foodUnitModel);
            if (soldOut != null) {
                if (!soldOut.isSoldOut()) {
                    if (defaultCheckUnitPosition.isEmpty()) {
                        defaultCheckUnitPosition.add(i);
                        setFoodUnit(foodUnitModel);
                    }
                } else if (soldOut.isSoldOutNegative()) {
                    if (defaultCheckUnitPosition.isEmpty()) {
                        defaultCheckUnitPosition.add(i);
                        setFoodUnit(foodUnitModel);
                    }
                }
            } else {
                if (defaultCheckUnitPosition.isEmpty()) {
                    defaultCheckUnitPosition.add(i);
                    setFoodUnit(foodUnitModel);
                }
            }
        }
        setFoodCount(mFood.getMinOrderCount());
        setFirstIngredients(true);
    }

    public boolean isSetFood() {
        if (mFood == null) {
            return false;
        }

        return mFood.isSetFood();
    }

    public boolean isTempFood() {
        if (mFood == null) {
            return false;
        }
        return mFood.isTempFood();
    }

    /**
     * Joins the food key and the unit key with no separator; returns an empty string when there is
     * no food or no selected unit.
     */
    public String getSelectedFoodUnitKey() {
        if (mFood == null) {
            return "";
        }
        FoodUnitModel unitKey = getFoodUnitModel();
        if (unitKey == null) {
            return "";
        }
        return mFood.getFoodKey() + getFoodUnitModel().getUnitKey();
    }

    public FoodModel getFoodModel() {
        return mFood;
    }

    /**
     * section picks a set-meal group and pos an item inside it; there are no bounds checks, so bad
     * indexes throw IndexOutOfBoundsException.
     */
    public FoodModel getChildFoodModel(int section, int pos) {
        return mFood
                .getSetFoodDetail()
                .getFoodList().get(section)
                .getItems().get(pos).getFoodModel();
    }

    public void setIsFoodHeader(boolean isHeader) {
        isSetFoodHeader = isHeader;
    }

    public boolean isSetFoodHeader() {
        return isSetFoodHeader;
    }

    /**
     * Stores whatever ObjectCopy.deepObjCopyWithGson returns for the unit, not the argument
     * itself.
     */
    public void setFoodUnit(FoodUnitModel unitModel) {
        unitModel = ObjectCopy.deepObjCopyWithGson(unitModel, FoodUnitModel.class);
        mFood.setFoodUnitModel(unitModel);
        //改变单位，原因清空
        mFood.setModifyReason("");
    }

    public FoodUnitModel getFoodUnitModel() {
        if (mFood == null) {
            return null;
        }

        return mFood.getFoodUnitModel();
    }

    /**
     * Does nothing when no food is loaded.
     */
    public void setDrawLine(int drawLine) {
        if (mFood != null) {
            mFood.setSplitLine(drawLine);
        }
    }

    /**
     * Sets the confirmed count, then brings dependent quantities to match it. Example: count 3
     * turns a per-portion note from count 1 into 3 (both the note's own count and the pair's
     * value), while per-person notes stay as they were. If isBatchingIsFoodNumberRate is set,
     * ingredients [(egg,1),(ham,2)] become [(egg,3),(ham,3)]. mFood and its note list must be
     * non-null.
     */
    public void setFoodCount(BigDecimal foodCount) {
        mFood.getConfirmCount();
        mFood.setConfirmCount(foodCount);

        List<Pair<OrderNoteModel, BigDecimal>> noteLst = mFood.getAddOrderNoteModel();
        if (!noteLst.isEmpty()) {
            // The note list is rebuilt in its original order, keeping every note.
            List<Pair<OrderNoteModel, BigDecimal>> tempList = new ArrayList<>();
            for (Pair<OrderNoteModel, BigDecimal> pair : mFood.getAddOrderNoteModel()) {
                OrderNoteModel orderNote = pair.first;
                // notes priced per portion follow the food count
                if (orderNote.getAddPriceType() == OrderNoteModel.ADD_PRICE_TYPE_BY_FOOD_QUANTITY) {
                    orderNote.setCount(foodCount);
                    pair = Pair.create(orderNote, foodCount);
                }
                tempList.add(pair);
            }
            // Clearing and refilling keeps the same list object that mFood holds, so anything else
            // holding that list sees the update.
            noteLst.clear();
            noteLst.addAll(tempList);
        }

        List<Pair<FoodModel, BigDecimal>> ingredients = mFood.getIngredients();
        if (ingredients != null && !ingredients.isEmpty() && mFood.isBatchingIsFoodNumberRate()) {
            mFood.getBatchingFoodModel();
            // The new pairs are built before the list is cleared, because clearing first would
            // empty the list being read.
            List<Pair<FoodModel, BigDecimal>> newIngredients = new ArrayList<>();
            for (Pair<FoodModel, BigDecimal> pair : ingredients) {
                FoodModel model = pair.first;
                newIngredients.add(Pair.create(model, foodCount));
            }
            List<Pair<FoodModel, BigDecimal>> orderModels = mFood.getIngredients();
            orderModels.clear();
            orderModels.addAll(newIngredients);
        }

    }

    /**
     * No null check, so this needs a loaded food.
     */
    public BigDecimal getFoodCount() {
        BigDecimal foodCount = mFood.getConfirmCount();
        return foodCount;
    }

    /**
     * The index is stored as its decimal string.
     */
    public void setMakeStatus(int index) {
        mFood.setMakeStatus(String.valueOf(index));
    }

    public String getMakeStatus() {
        if (mFood == null) {
            return "";
        }
        return mFood.getMakeStatus();
    }

    public void setShowFlavors(String flavors) {
        mFood.setShowFavour(flavors);
    }

    /**
     * Returns the stored flavour text, or an empty string only when no food is loaded.
     */
    public String getShowFlavor() {
        if (mFood == null) {
            return "";
        }

        if (TextUtils.isEmpty(mFood.getShowFavour())) {
            return mFood.getShowFavour();
        }

        return mFood.getShowFavour();
    }

    public void setRecipe(String recipe) {
        mFood.setShowRecipes(recipe);
    }

    public String getShowRecipe() {
        if (mFood == null) {
            return "";
        }
        return mFood.getShowRecipes();
    }

    /**
     * Replaces the whole note list on the food; does nothing when no food is loaded.
     */
    public void setRecipes(List<Pair<OrderNoteModel, BigDecimal>> recipes) {
        if (mFood == null) {
            return;
        }
        mFood.setAddOrderNoteModel(recipes);
    }

    public void setIngredients(List<Pair<FoodModel, BigDecimal>> list) {
        if (mFood == null) {
            return;
        }
        mFood.setIngredients(list);
    }

    public void setAttachCount(BigDecimal count) {
        if (mFood == null) {
            return;
        }

        mFood.setAttachUnit(count);
    }

    /**
     * Defaults to one when no food is loaded.
     */
    public BigDecimal getAttachCount() {
        if (mFood == null) {
            return BigDecimal.ONE;
        }
        return mFood.getAttachUnit();
    }

    /**
     * Needs a loaded food: appends the unit adjuvant text to the attach quantity as formatted by
     * ValueUtil.stripTrailingZeros.
     */
    public String getAttachUnit() {
        return ValueUtil.stripTrailingZeros(mFood.getAttachUnit()) + mFood.getUnitAdjuvant();
    }

    /**
     * Returns the model's own list, so changes to it edit the food; when the food has no list, it
     * returns an immutable empty list that rejects add.
     */
    public List<Pair<FoodModel, BigDecimal>> getIngredients() {
        List<Pair<FoodModel, BigDecimal>> list = Collections.emptyList();
        if (mFood.getIngredients() != null) {
            list = mFood.getIngredients();
        }
        return list;
    }

    /**
     * Each ingredient becomes "name（first unit）xcount、 ". The trailing space is trimmed and the
     * final 、 dropped. Example: egg, 个, 2 becomes "egg（个）x2". The count is printed with
     * BigDecimal.toString, so a scale of 2 shows as 2.00.
     */
    public String getShowIngredients() {
        StringBuilder builder = new StringBuilder();
        List<Pair<FoodModel, BigDecimal>> ingredients = getIngredients();
        if (!ingredients.isEmpty()) {
            for (Pair<FoodModel, BigDecimal> pair : ingredients) {
                builder.append(pair.first.getFoodName());
                builder.append("（");
                builder.append(pair.first.getUnits().get(0).getUnit());
                builder.append("）");

                builder.append("x");
                builder.append(pair.second);
                builder.append("、 ");
            }
        }
        if (builder.length() > 0) {
            return builder.toString().trim().substring(0, builder.toString().trim().length() - 1);
        }

        return builder.toString();
    }

    public void setPromotions(List<FoodModel> promotions) {
        if (mFood == null) {
            return;
        }
        mFood.setPromotionFood(promotions);
    }

    public List<FoodModel> getPromotionFood() {
        if (mFood == null) {
            return Collections.emptyList();
        }
        return mFood.getPromotionFood();
    }

    public void setFoodRemark(String remark) {
        if (mFood == null) {
            return;
        }
        mFood.setFoodRemark(remark);
    }

    /**
     * Returns an empty string instead of an empty or null remark; needs a loaded food.
     */
    public String getFoodRemark() {
        if (!TextUtils.isEmpty(mFood.getFoodRemark())) {
            return mFood.getFoodRemark();
        }
        return "";
    }

    /**
     * Only the first promotion food's name is shown; returns an empty string when the list is null
     * or empty.
     */
    public String getShowPromotion() {
        String highlightName = "";
        if (mFood.getPromotionFood() != null) {
            List<FoodModel> list = mFood.getPromotionFood();
            Iterator iterator = list.iterator();
            if (iterator.hasNext()) {
                FoodModel model = (FoodModel) iterator.next();
                return model.getFoodName();
            }
        }

        return highlightName;
    }

    public void modifySeatNo(String seatNo) {
        if (mFood == null) {
            return;
        }
        mFood.setSeatNo(seatNo);
    }

    /**
     * first is the free quantity and second is text that getShowFreeFood prints right after it.
     */
    public void setFreeFood(Pair<BigDecimal, String> free) {
        mFood.setFreeFood(free);
    }

    public void removeFreeFood() {
        mFood.setFreeFood(null);
    }

    public Pair<BigDecimal, String> getFreeFood() {
        if (mFood == null) {
            return null;
        }
        return mFood.getFreeFood();
    }

    /**
     * Example: food "Tea" with (2.00, "杯") gives "Tea x 2杯", because
     * stripTrailingZeros().toPlainString() removes the scale. Returns an empty string when nothing
     * is free.
     */
    public String getShowFreeFood() {
        Pair<BigDecimal, String> pair = getFreeFood();
        StringBuilder builder = new StringBuilder();
        if (pair != null) {
            builder.append(mFood.getFoodName());
            builder.append(" x ");
            builder.append(pair.first.stripTrailingZeros().toPlainString());
            builder.append(pair.second);
        }

        return builder.toString();
    }

    /**
     * Returns zero for anything that is not a set meal. For a set meal it adds set-level note
     * prices, optional and fixed item surcharges, member ingredients and unit price times count.
     * The "PinPai" check turns off scaling by count for notes, optional surcharges and
     * ingredients.
     */
    public BigDecimal getFoodPrice() {
        BigDecimal foodPrice = BigDecimal.ZERO;
        if (isSetFood()) {

            BigDecimal foodCount = mFood.getConfirmCount();
            List<SetFoodDetailModel.SetItemModel.FoodItemModel> orderedList = new ArrayList<>();
            List<SetFoodDetailModel.SetItemModel.FoodItemModel> optionalList = new ArrayList<>();
            List<Pair<FoodModel, BigDecimal>> ingredientList = new ArrayList<>();
            SetFoodDetailModel setFood = mFood.getSetFoodDetail();
            List<Pair<OrderNoteModel, BigDecimal>> list = mFood.getAddOrderNoteModel();
            if (!list.isEmpty()) {
                // Set-level notes are added once here; their pair counts already follow the food
                // count because setFoodCount updates them.
                BigDecimal recipesPrice = getRecipesPrice(list);
                foodPrice = foodPrice.add(recipesPrice);
            }
            if (setFood != null) {
                for (SetFoodDetailModel.SetItemModel item : setFood.getFoodList()) {
                    for (SetFoodDetailModel.SetItemModel.FoodItemModel foodItem : item.getItems()) {
                        // Groups that cannot switch count as fixed and groups that can switch
                        // count as optional. Items with no ordered number are skipped, and the
                        // ingredients of every picked item are pooled.
                        if (!item.isCanSwitch()) {
                            if (foodItem.getOrderedNumber() > 0) {
                                orderedList.add(foodItem);
                                FoodModel foodModel = foodItem.getFoodModel();
                                if (foodModel != null) {
                                    List<Pair<FoodModel, BigDecimal>> ingredients = foodModel.getIngredients();
                                    if (ingredients != null && !ingredients.isEmpty()) {
                                        ingredientList.addAll(ingredients);
                                    }
                                }
                            }

                        } else {
                            if (foodItem.getOrderedNumber() > 0) {
                                optionalList.add(foodItem);
                                FoodModel foodModel = foodItem.getFoodModel();
                                if (foodModel != null) {
                                    List<Pair<FoodModel, BigDecimal>> ingredients = foodModel.getIngredients();
                                    if (ingredients != null && !ingredients.isEmpty()) {
                                        ingredientList.addAll(ingredients);
                                    }
                                }
                            }

                        }

                    }
                }

                if (!optionalList.isEmpty()) {
                    BigDecimal optPrice = BigDecimal.ZERO;
                    for (SetFoodDetailModel.SetItemModel.FoodItemModel foodItem : optionalList) {
                        BigDecimal recipesPrice = getRecipesPrice(foodItem.getRecipes());
                        if (!SetFoodHelper.isPinPai(mFood)) {
                            recipesPrice = recipesPrice.multiply(foodCount);
                        }

                        // Optional surcharge = addPrice × orderedNumber × number, then × count
                        // unless PinPai. Example: 5 × 2 × 1 × 3 = 30.
                        BigDecimal addPrice = foodItem.getAddPrice().multiply(BigDecimal.valueOf(foodItem.getOrderedNumber())).multiply(foodItem.getNumber());
                        if (!SetFoodHelper.isPinPai(mFood)) {
                            addPrice = addPrice.multiply(foodCount);
                        }
                        optPrice = optPrice.add(recipesPrice).add(addPrice);
                    }
                    foodPrice = foodPrice.add(optPrice);

                }
                if (!orderedList.isEmpty()) {
                    BigDecimal orderedMoney = BigDecimal.ZERO;
                    for (SetFoodDetailModel.SetItemModel.FoodItemModel foodItem : orderedList) {
                        BigDecimal recipesPrice = getRecipesPrice(foodItem.getRecipes());
                        if (!SetFoodHelper.isPinPai(mFood)) {
                            recipesPrice = recipesPrice.multiply(foodCount);
                        }
                        // Fixed items use addPrice × count × number: orderedNumber is not a
                        // factor, and this applies whether or not the meal is PinPai. Example: 2 ×
                        // 3 × 1 = 6.
                        BigDecimal addPrice = foodItem.getAddPrice().multiply(mFood.getConfirmCount().multiply(foodItem.getNumber()));
                        orderedMoney = orderedMoney.add(recipesPrice).add(addPrice);
                    }
                    foodPrice = foodPrice.add(orderedMoney);

                }

                if (!ingredientList.isEmpty()) {
                    BigDecimal ingredientMoney = BigDecimal.ZERO;
                    for (Pair<FoodModel, BigDecimal> pair : ingredientList) {
                        FoodModel model = pair.first;
                        BigDecimal count = pair.second;
                        // Each ingredient is priced by its first unit times its own pair count.
                        FoodUnitModel unitModel = model.getUnits().get(0);
                        BigDecimal price = unitModel.getPrice();
                        ingredientMoney = ingredientMoney.add(price.multiply(count));
                    }
                    if (!SetFoodHelper.isPinPai(mFood)) {
                        ingredientMoney = ingredientMoney.multiply(foodCount);
                    }

                    foodPrice = foodPrice.add(ingredientMoney);
                }
            }
            // The set's own unit price times count is always added, so a set meal needs a selected
            // unit.
            FoodUnitModel unitModel = mFood.getFoodUnitModel();
            BigDecimal price = unitModel.getPrice();
            foodPrice = foodPrice.add(price.multiply(foodCount));
        }

        return foodPrice;
    }

    /**
     * Only promotions of type "1050" count. Each adds confirmCount × first-unit price × discount.
     * Example: price 20, discount 0.8, count 2 gives 32.
     */
    private BigDecimal getPromotionPrice(List<FoodModel> promotions) {
        BigDecimal promotionMoney = BigDecimal.ZERO;
        if (promotions != null && !promotions.isEmpty()) {
            for (FoodModel promotion : promotions) {
                if (TextUtils.equals(promotion.getPromotionType(), "1050")) {
                    BigDecimal discount = promotion.getPromotionDiscount();
                    BigDecimal orginPrice = promotion.getUnits().get(0).getPrice();
                    BigDecimal discountPrice = orginPrice.multiply(discount);
                    promotionMoney = promotionMoney.add(promotion.getConfirmCount().multiply(discountPrice));
                }
            }
        }
        return promotionMoney;
    }

    /**
     * Selected unit price times the free quantity. Example: 12 × 2 = 24; zero when nothing is
     * free.
     */
    private BigDecimal getFreeFoodPrice(FoodModel model) {
        BigDecimal freeMoney = BigDecimal.ZERO;
        Pair<BigDecimal, String> pair = model.getFreeFood();
        if (pair != null) {
            FoodUnitModel unitModel = model.getFoodUnitModel();
            BigDecimal foodPrice = unitModel.getPrice();
            BigDecimal freeCount = pair.first;
            freeMoney = freeMoney.add(foodPrice.multiply(freeCount));
        }
        return freeMoney;
    }

    /**
     * Sums first-unit price × pair count; returns zero for a null or empty list.
     */
    private BigDecimal getIngredientsPrice(List<Pair<FoodModel, BigDecimal>> ingredients) {
        BigDecimal ingredientPrice = BigDecimal.ZERO;
        if (ingredients != null && !ingredients.isEmpty()) {
            for (Pair<FoodModel, BigDecimal> pair : ingredients) {
                FoodModel model = pair.first;
                FoodUnitModel unitModel = model.getUnits().get(0);
                BigDecimal price = unitModel.getPrice();
                BigDecimal count = pair.second;
                BigDecimal totalPrice = price.multiply(count);
                ingredientPrice = ingredientPrice.add(totalPrice);
            }
        }

        return ingredientPrice;
    }

    /**
     * Sums each note's addPriceValue times its pair count; returns zero for a null or empty list.
     */
    private BigDecimal getRecipesPrice(List<Pair<OrderNoteModel, BigDecimal>> recipes) {
        BigDecimal ingredientPrice = BigDecimal.ZERO;
        if (recipes != null && !recipes.isEmpty()) {
            for (Pair<OrderNoteModel, BigDecimal> pair : recipes) {
                OrderNoteModel noteModel = pair.first;
                BigDecimal count = pair.second;
                BigDecimal addPrice = noteModel.getAddPriceValue().multiply(count);
                ingredientPrice = ingredientPrice.add(addPrice);
            }
        }

        return ingredientPrice;
    }


    /**
     * Checks that the set meal's picks meet each group's rules and writes confirmOrderNumber on
     * the picked items. Returns false for non-set foods, a missing detail or no groups.
     */
    public boolean isSetFoodConfirm() {
        if (isSetFood()) {
            SetFoodDetailModel setFood = mFood.getSetFoodDetail();
            if (setFood != null) {
                List<SetFoodDetailModel.SetItemModel> setItemModels = setFood.getFoodList();
                if (setItemModels.isEmpty()) {
                    return false;
                }
                // PinPai: the picked items get their ordered number as confirm number, unscaled,
                // and are written before the check. It passes when the group's total is a multiple
                // of chooseCount: chooseCount 2 with total 4 passes, total 3 fails. chooseCount
                // must be non-zero, or the int modulo throws ArithmeticException.
                if (SetFoodHelper.isPinPai(mFood)) {
                    // only the first group is checked
                    SetFoodDetailModel.SetItemModel itemModel = setItemModels.get(0);
                    int total = itemModel.getTotalOrderedNumber();
                    int chooseCount = itemModel.getChooseCount();
                    for (SetFoodDetailModel.SetItemModel.FoodItemModel foodItem : itemModel.getItems()) {
                        if (foodItem.getOrderedNumber() > 0) {
                            foodItem.setConfirmOrderNumber(BigDecimal.valueOf(foodItem.getOrderedNumber()));

                        }
                    }
                    return (total % chooseCount == 0) ? true : false;
                } else {
                    boolean isTemp = SetFoodHelper.isTempFood(mFood);
                    // Temporary sets are always accepted; each picked item's confirm number is
                    // count × ordered × number. Example: 2 × 1 × 3 = 6.
                    if (isTemp) {
                        BigDecimal foodCount = mFood.getConfirmCount();
                        for (SetFoodDetailModel.SetItemModel itemModel : setItemModels) {
                            for (SetFoodDetailModel.SetItemModel.FoodItemModel foodItem : itemModel.getItems()) {
                                float orderedNum = foodItem.getOrderedNumber();
                                BigDecimal itemCount = foodItem.getNumber();
                                //多份套餐情况,  不管是否临时套餐 订单中都显示(临时套餐已点数量，点餐时已乘单品份数)*(套餐点菜数量)*（套餐内成员单品点击数量）
                                if (orderedNum > 0) {
                                    foodItem.setConfirmOrderNumber(foodCount.multiply(BigDecimal.valueOf(orderedNum)).multiply(itemCount));
                                }
                            }

                        }


                        return true;
                    } else {
                        if (SetFoodHelper.distinguishDetail(mFood)) {
                            // Each group adds one true only when its total equals chooseCount
                            // exactly, so a list size equal to the group count means every group
                            // passed.
                            List<Boolean> isCountRequirement = new ArrayList<>();
                            BigDecimal foodCount = mFood.getConfirmCount();
                            for (SetFoodDetailModel.SetItemModel setItemModel : setItemModels) {
                                if (setItemModel.getChooseCount() == setItemModel.getTotalOrderedNumber()) {
                                    isCountRequirement.add(true);
                                }
                            }

                            for (SetFoodDetailModel.SetItemModel setItemModel : setItemModels) {
                                // This condition is the all-groups result, so either every group's
                                // items get confirm numbers or none do, and a failed check leaves
                                // earlier values untouched.
                                if (isCountRequirement.size() == setFood.getFoodList().size()) {
                                    for (SetFoodDetailModel.SetItemModel.FoodItemModel foodItem : setItemModel.getItems()) {
                                        if (foodItem.getOrderedNumber() > 0) {
                                            foodItem.setConfirmOrderNumber(foodCount.multiply(BigDecimal.valueOf(foodItem.getOrderedNumber())).multiply(foodItem.getNumber()));
                                        }
                                    }
                                }
                            }
                            return (isCountRequirement.size() == setFood.getFoodList().size()) ? true : false;

                        } else {
                            BigDecimal foodCount = mFood.getConfirmCount();

                            List<Boolean> isCountRequirement = new ArrayList<>();
                            for (SetFoodDetailModel.SetItemModel setItemModel : setItemModels) {
                                int total = setItemModel.getTotalOrderedNumber();
                                int chooseCount = setItemModel.getChooseCount();
                                // A group passes when minChooseCount ≤ total ≤ chooseCount, or
                                // whatever its total when getRealCanSwitch() is 2. Example: min 1,
                                // choose 3, total 2 passes; total 0 fails.
                                if ((total >= setItemModel.getMinChooseCount() && total <= chooseCount)
                                        || setItemModel.getRealCanSwitch() == 2) {
                                    isCountRequirement.add(true);
                                }
                            }

                            for (SetFoodDetailModel.SetItemModel setItemModel : setItemModels) {
                                if (isCountRequirement.size() == setFood.getFoodList().size()) {
                                    for (SetFoodDetailModel.SetItemModel.FoodItemModel foodItem : setItemModel.getItems()) {
                                        if (foodItem.getOrderedNumber() > 0) {
                                            float orderedNum = foodItem.getOrderedNumber();
                                            BigDecimal itemCount = foodItem.getNumber();
                                            //多份套餐情况,  不管是否临时套餐 订单中都显示(临时套餐已点数量，点餐时已乘单品份数)*(套餐点菜数量)*（套餐内成员单品点击数量）
                                            BigDecimal multiply = itemCount.multiply(BigDecimal.valueOf(orderedNum)).multiply(foodCount);
                                            foodItem.setConfirmOrderNumber(multiply);
                                        }
                                    }
                                }

                            }

                            return (isCountRequirement.size() == setFood.getFoodList().size()) ? true : false;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * A count above one splits the food into two entries. The original entry keeps its notes and
     * promotions at count one. A JSON copy takes the rest, with order notes and promotions
     * cleared. Example: count 3 gives [model×1, copy×2]. Otherwise the list holds the unchanged
     * model alone. The argument's count is changed.
     */
    public List<FoodModel> splitPromotionFood(FoodModel model) {
        List<FoodModel> list = new LinkedList<>();
        BigDecimal foodCount = model.getConfirmCount();
        if (foodCount.compareTo(BigDecimal.ONE) > 0) {
            // The copy is taken before the original's count is set to one; its count is then
            // overwritten with the remainder.
            String json = gson.toJson(model);
            FoodModel newModel = gson.fromJson(json, FoodModel.class);
            newModel.getOrderNotes().clear();
            model.setConfirmCount(BigDecimal.ONE);
            list.add(model);
            foodCount = foodCount.subtract(BigDecimal.ONE);
            newModel.setConfirmCount(foodCount);
            newModel.getPromotionFood().clear();
            list.add(newModel);
        } else {
            list.add(model);
        }

        return list;

    }

    /**
     * Returns null, not an empty list, when no set meal is loaded. Returns an empty list when the
     * detail or group list is missing; otherwise every group's items in order.
     */
    public List<SetFoodDetailModel.SetItemModel.FoodItemModel> getChildFoodList() {
        List<SetFoodDetailModel.SetItemModel.FoodItemModel> retList = null;
        if (mFood != null && mFood.isSetFood()) {
            retList = new ArrayList<>();
            SetFoodDetailModel setFoodDetailModel = mFood.getSetFoodDetail();
            if (setFoodDetailModel != null) {
                List<SetFoodDetailModel.SetItemModel> setItemLst = setFoodDetailModel.getFoodList();
                if (setItemLst != null) {
                    for (SetFoodDetailModel.SetItemModel setItemModel : setItemLst) {
                        List<SetFoodDetailModel.SetItemModel.FoodItemModel> foodItemModel = setItemModel.getItems();
                        if (foodItemModel != null) {
                            retList.addAll(foodItemModel);
                        }
                    }
                }
            }
        }
        return retList;
    }

    /**
     * Gives one copy of the food per unit, each holding only that unit, in unit order; a food with
     * no units gives an empty list. The single-unit list is immutable.
     */
    public static List<FoodModel> flatFoodMultiUnit(FoodModel arg) {
        List<FoodModel> retList = new ArrayList<>();
        for (FoodUnitModel unitModel : arg.getUnits()) {
            FoodModel flatModel = ObjectCopy.deepObjCopyWithGson(arg, FoodModel.class);
            flatModel.getUnits().clear();
            flatModel.setUnits(Collections.singletonList(unitModel));
            retList.add(flatModel);
        }
        return retList;
    }

    /**
     * Splits on commas without trimming: "a, b" gives ["a", " b"]. String.split drops trailing
     * empty parts, and Arrays.asList returns a fixed-size list.
     */
    public static List<String> getAllIngredients(String allIngredients) {
        List<String> ingredients;
        if (TextUtils.isEmpty(allIngredients)) {
            return Collections.emptyList();
        }
        ingredients = Arrays.asList(allIngredients.split(","));
        return ingredients;
    }

    public boolean isFirstIngredients() {
        return mFirstIngredients;
    }

    public void setFirstIngredients(boolean flag) {
        mFirstIngredients = flag;
    }

    /**
     * Priced notes read "name(+ price/份)" for per-portion notes, with "/人" for per-person notes
     * and no suffix for other types; the whole segment is coloured #FF6600. Free notes show only
     * their name, and entries are joined with 、 with no trailing separator.
     */
    public SpannableStringBuilder getShowRecipesWithPriceSpan() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        List<Pair<OrderNoteModel, BigDecimal>> list = mFood.getAddOrderNoteModel();
        int size = mFood.getAddOrderNoteModel().size();

        for (int i = 0; i < size; i++) {
            Pair<OrderNoteModel, BigDecimal> noteModelPair = list.get(i);
            String unitRecipe = "";
            switch (noteModelPair.first.getAddPriceType()) {
                case OrderNoteModel.ADD_PRICE_TYPE_BY_FOOD_QUANTITY:
                    unitRecipe = "/份";
                    break;
                case OrderNoteModel.ADD_PRICE_TYPE_BY_PERSON:
                    unitRecipe = "/人";
                    break;
                default:
                    break;
            }
            if (noteModelPair.first.getAddPriceValue().compareTo(BigDecimal.ZERO) > 0) {
                SpannableString spannableString = new SpannableString(noteModelPair.first.getNotesName() + "(+ " + ValueUtil.formatPrice(noteModelPair.first.getAddPriceValue()) + unitRecipe + ")");
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6600")), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(spannableString);
            } else {
                builder.append(noteModelPair.first.getNotesName());
            }
            if (i != size - 1) {
                builder.append("、");
            }
        }
        return builder;
    }

    /**
     * Same sum as the private overload but over mFood's notes, with no null check on the list.
     */
    public BigDecimal getRecipesPrice() {
        BigDecimal recipesMoney = BigDecimal.ZERO;
        List<Pair<OrderNoteModel, BigDecimal>> list = mFood.getAddOrderNoteModel();
        int size = mFood.getAddOrderNoteModel().size();

        for (int i = 0; i < size; i++) {
            Pair<OrderNoteModel, BigDecimal> noteModelPair = list.get(i);
            BigDecimal recipeCount = noteModelPair.second;
            BigDecimal recipePrice = noteModelPair.first.getAddPriceValue();
            recipesMoney = recipesMoney.add(recipePrice.multiply(recipeCount));
        }
        return recipesMoney;
    }

    /**
     * For each countMap key, takes the first ingredient with that unit key and adds count ×
     * first-unit price. When bs is false, tagged "mostPriceDetail" ingredients are skipped.
     * Example: A(2, price 3), B(1, price 10, tagged) gives 6 with bs false and 16 with bs true. A
     * null ingredient list returns zero.
     */
    public BigDecimal getBathingTotalPriceDecimal(LinkedHashMap<String, BigDecimal> countMap, List<FoodModel> ingredients, boolean bs) {
        BigDecimal allTotal = BigDecimal.ZERO;
        if (ingredients == null) {
            return allTotal;
        }

        for (String key : countMap.keySet()) {
            for (FoodModel ingre : ingredients) {
                String unitKey = ingre.getFoodUnitKey();
                if (TextUtils.equals(key, unitKey)) {
                    BigDecimal unitTotal;
                    BigDecimal count = countMap.get(key);
                    if (bs) {
                        unitTotal = count.multiply(ingre.getUnits().get(0).getPrice());
                        allTotal = allTotal.add(unitTotal);
                        break;
                    } else {
                        if (ingre.getTakeMoney() != null && ingre.getTakeMoney().contains("mostPriceDetail")) {
                            break;
                        }
                        unitTotal = count.multiply(ingre.getUnits().get(0).getPrice());
                        allTotal = allTotal.add(unitTotal);
                        break;

                    }


                }
            }
        }

        return allTotal;
    }

    /**
     * Adds count × first-unit price for each of the food's ingredients once for every category
     * entry sharing its unit key, so an entry repeated in the map is counted again. A null
     * category map gives zero; the ingredient list must be non-null.
     */
    public BigDecimal getBathingTotalPriceDecimal(FoodModel foodModel, boolean bs) {
        BigDecimal allTotal = BigDecimal.ZERO;
        List<Pair<FoodModel, BigDecimal>> ingredients = foodModel.getIngredients();
        MultiLinkedHashMap<String, FoodModel> countMap = foodModel.getCategoriesFoodLst();
        for (Pair<FoodModel, BigDecimal> ingrePair : ingredients) {
            FoodModel ingre = ingrePair.first;
            BigDecimal count = ingrePair.second;
            BigDecimal unitTotal;
            String unitKey = ingre.getFoodUnitKey();
            if (countMap != null && countMap.valuesElements() != null) {
                Collection<FoodModel> foodModels = countMap.valuesElements();
                for (FoodModel f : foodModels) {
                    String key = f.getFoodUnitKey();
                    if (TextUtils.equals(key, unitKey)) {
                        if (bs) {
                            unitTotal = count.multiply(ingre.getUnits().get(0).getPrice());
                            allTotal = allTotal.add(unitTotal);
                        } else {
                            if (ingre.getTakeMoney() != null && ingre.getTakeMoney().contains("mostPriceDetail")) {
                                continue;
                            }

                            unitTotal = count.multiply(ingre.getUnits().get(0).getPrice());
                            allTotal = allTotal.add(unitTotal);
                        }
                    }
                }
            }
        }

        return allTotal;
    }

    /**
     * The first pass picks the most expensive tagged ingredient among countMap's keys without
     * checking counts, unlike the pair-returning overload. If that winner's key is in countMap,
     * every tagged ingredient in the list has its first-unit price and VIP price set to zero and
     * is flagged combined, and the winner alone is retagged "mostPriceDetail;used".
     */
    public void setBathingMostPriceToZero(LinkedHashMap<String, BigDecimal> countMap, List<FoodModel> ingredients) {
        BigDecimal maxPrcie = BigDecimal.ZERO;
        String maxPrcieIngreKey = "";
        for (String key : countMap.keySet()) {
            for (FoodModel ingre : ingredients) {
                String unitKey = ingre.getFoodUnitKey();
                if (TextUtils.equals(key, unitKey)) {
                    if (ingre.getTakeMoney() != null && ingre.getTakeMoney().contains("mostPriceDetail")) {
                        FoodUnitModel unitModel = ingre.getUnits().get(0);
                        if (unitModel.getPrice().compareTo(maxPrcie) > 0) {
                            maxPrcie = unitModel.getPrice();
                            maxPrcieIngreKey = ingre.getFoodUnitKey();
                        }

                    }
                    // Only the first ingredient per key is considered, as in the other key-driven
                    // methods.
                    break;

                }
            }
        }

        for (String key : countMap.keySet()) {
            if (TextUtils.equals(maxPrcieIngreKey, key)) {
                for (FoodModel ingre : ingredients) {
                    if (ingre.getTakeMoney() != null && ingre.getTakeMoney().contains("mostPriceDetail")) {
                        if (TextUtils.equals(maxPrcieIngreKey, ingre.getFoodUnitKey())) {
                            ingre.setTakeMoney("mostPriceDetail;used");
                        }
                        ingre.getUnits().get(0).setPrice(BigDecimal.ZERO);
                        ingre.getUnits().get(0).setVipPrice(BigDecimal.ZERO);
                        ingre.setIsCombinedFood(1);
                    }
                }
            }
        }

    }

    /**
     * Finds the highest first-unit price among the food's tagged ingredients whose unit key
     * appears in its category map and returns it. It then flags every tagged ingredient combined
     * and retags the winner as used. Unlike setBathingMostPriceToZero, it leaves prices unchanged.
     */
    public BigDecimal getBathingMostPriceDecimal(FoodModel foodModel) {
        BigDecimal maxPrcie = BigDecimal.ZERO;
        String maxPrcieIngreKey = "";
        List<Pair<FoodModel, BigDecimal>> ingredients = foodModel.getIngredients();
        MultiLinkedHashMap<String, FoodModel> countMap = foodModel.getCategoriesFoodLst();
        for (Pair<FoodModel, BigDecimal> ingrePair : ingredients) {
            FoodModel ingre = ingrePair.first;
            String unitKey = ingre.getFoodUnitKey();
            if (countMap != null && countMap.valuesElements() != null) {
                Collection<FoodModel> foodModels = countMap.valuesElements();
                for (FoodModel f : foodModels) {
                    String key = f.getFoodUnitKey();
                    if (TextUtils.equals(key, unitKey)) {
                        if (ingre.getTakeMoney() != null && ingre.getTakeMoney().contains("mostPriceDetail")) {
                            FoodUnitModel unitModel = ingre.getUnits().get(0);
                            if (unitModel.getPrice().compareTo(maxPrcie) > 0) {
                                maxPrcie = unitModel.getPrice();
                                maxPrcieIngreKey = ingre.getFoodUnitKey();
                            }

                        }
                    }
                }
            }


        }

        // Marking happens only when some category entry has the winner's key; the inner loop may
        // repeat the same assignments, which leaves the same result.
        for (Pair<FoodModel, BigDecimal> ingrePair : ingredients) {
            FoodModel ingre = ingrePair.first;
            if (countMap != null && countMap.valuesElements() != null) {
                Collection<FoodModel> foodModels = countMap.valuesElements();
                for (FoodModel f : foodModels) {
                    if (TextUtils.equals(maxPrcieIngreKey, f.getFoodUnitKey())) {
                        if (ingre.getTakeMoney() != null && ingre.getTakeMoney().contains("mostPriceDetail")) {
                            if (TextUtils.equals(maxPrcieIngreKey, ingre.getFoodUnitKey())) {
                                ingre.setTakeMoney("mostPriceDetail;used");
                            }
                            ingre.setIsCombinedFood(1);
                        }
                    }
                }
            }

        }

        return maxPrcie;
    }

    /**
     * Lists only keys with a positive count, printing the count from the map. Unlike the other
     * overloads, it keeps the trailing "、 " at the end.
     */
    public String getShowIngredients(LinkedHashMap<String, BigDecimal> countMap, List<FoodModel> ingredients) {
        StringBuilder builder = new StringBuilder();
        for (String key : countMap.keySet()) {
            for (FoodModel ingre : ingredients) {
                String unitKey = ingre.getFoodUnitKey();
                if (TextUtils.equals(key, unitKey)) {
                    if (countMap.get(key).compareTo(BigDecimal.ZERO) > 0) {
                        builder.append(ingre.getFoodName())
                                .append("（")
                                .append(ingre.getUnits().get(0).getUnit())
                                .append("）")
                                .append("x")
                                .append(countMap.get(key))
                                .append("、 ");
                    }
                    break;
                }
            }
        }

        return builder.toString();
    }

    /**
     * Same format and trimming as the no-argument getShowIngredients, but for the given food; its
     * ingredient list must be non-null.
     */
    public String getShowIngredients(FoodModel foodModel) {
        StringBuilder builder = new StringBuilder();
        List<Pair<FoodModel, BigDecimal>> ingredients = foodModel.getIngredients();
        if (!ingredients.isEmpty()) {
            for (Pair<FoodModel, BigDecimal> pair : ingredients) {
                builder.append(pair.first.getFoodName());
                builder.append("（");
                builder.append(pair.first.getUnits().get(0).getUnit());
                builder.append("）");

                builder.append("x");
                builder.append(pair.second);
                builder.append("、 ");
            }
        }

        if (builder.length() > 0) {
            return builder.toString().trim().substring(0, builder.toString().trim().length() - 1);
        }
        return builder.toString();
    }

    /**
     * Removes an outer [ ] pair with StrUtil.unWrap, deletes all double quotes, then splits on
     * commas with Guava, trimming parts and dropping empty ones. Example: ["a", "b"] with quotes
     * gives [a, b]. Empty input returns an immutable empty list.
     */
    public List<String> progressWesternCategories(String saleCategory) {
        if (TextUtils.isEmpty(saleCategory)) {
            return Collections.emptyList();
        }
        String removeHead = StrUtil.unWrap(saleCategory, "[", "]").replace("\"", "");
        List<String> saleCategories = Splitter.on(',')
                .trimResults()
                .omitEmptyStrings()
                .splitToList(removeHead);
        return saleCategories;
    }
}
