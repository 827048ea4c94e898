/*
 * Keeps a single in-memory list of ordered FoodModel lines for the order being built, and turns it
 * into counts, prices, saved JSON and entries in the order store. Foods enter through setFoods and
 * setFood, which append and number them by position. getFoods is the normalising pass: it
 * optionally merges identical plain lines, renumbers positions 1..n, rebuilds the per-unit count
 * map and fills missing temp item keys, then returns the live list. The price methods,
 * persistence, order sub type repricing and the hand-off to OrderStoreV2 all read or change that
 * same list, together with the quick-add key list.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.misc.MultiLinkedHashMap;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.SetFoodHelper;
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.FoodManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.essentials.collections.Multimap;

/**
 * Only getFoods and clearShopCartCache hold the instance lock; every other method reads or changes
 * foodModels without taking it.
 */
public class ShopCartManager {

    private static final String TAG = ShopCartManager.class.getSimpleName();

    /**
     * Holds the mode passed to the most recent setFood call.
     */
    private boolean isQuick = false;
    /**
     * Food unit keys that have already been added in quick mode; a key is present at most once,
     * because setFood adds it only when it is absent.
     */
    private final List<String> quickAddTemp = new ArrayList<>();
    /**
     * The cart lines themselves, with each line's position holding its 1-based place; getFoods
     * replaces the contents with the merged and renumbered list, and several public methods hand
     * out this same list object.
     */
    private final List<FoodModel> foodModels = new ArrayList<>();
    /**
     * Total confirm count per selected food unit key, rebuilt by each getFoods call; callers get
     * this map itself, so it changes after the next getFoods.
     */
    private final Map<String, BigDecimal> foodMaxCount = new HashMap<>();
    private final Gson gson = new Gson();
    private BigDecimal totalCount = BigDecimal.ZERO;//每次需要重置
    private final OrderStoreV2 orderStore = OrderStoreV2.getInstance();
    private final FoodManager mFoodManager = App.getMdbService().getFoodManager();
    /**
     * Starts at 0; setOrderSource changes it and resetOrderSource puts it back to 0.
     */
    private int mOrderSource = 0;
    /**
     * Default MMKV store; saveFoodList and restoreFoodLst keep the cart as a JSON string under a
     * key the caller chooses.
     */
    private final MMKV mmkv = MMKV.defaultMMKV();

    private ShopCartManager() {
    }

    /**
     * The JVM initialises this nested class once, on the first getInstance call, so exactly one
     * manager is built without explicit locking.
     */
    private static class Holder {
        private static final ShopCartManager INSTANCE = new ShopCartManager();
    }

    public static ShopCartManager getInstance() {
        return ShopCartManager.Holder.INSTANCE;
    }

    /**
     * Both accessors read whatever order OrderStoreV2 holds at the moment of the call.
     */
    public String getSaasOrderKey() {
        return orderStore.getOrder().getSaasOrderKey();
    }

    public OrderModel getOrder() {
        return orderStore.getOrder();
    }

    /**
     * 设置菜品
     *
     * @param foods 菜品列表
     */
    public void setFoods(List<FoodModel> foods) {
        // A null or empty list is ignored. Each food takes the list size after it is appended as
        // its position, so numbering continues from the existing lines: with 3 lines in the cart,
        // two new foods get positions 4 and 5. The sub type label is worked out once from the
        // current order and stamped on every food in the batch.
        if (foods != null && !foods.isEmpty()) {
            String foodSubType = getFoodSubType(getOrder().getOrderSubType());
            for (FoodModel foodModel : foods) {
                foodModels.add(foodModel);
                foodModel.setPosition(foodModels.size());
                foodModel.setFoodSubType(foodSubType);
            }
        }
    }

    /**
     * 快捷点菜 或者 正常点菜
     *
     * @param f 菜品
     * @param isQuick 是否是快捷点菜
     */
    public void setFood(final FoodModel f, boolean isQuick) {
        // The food is always appended as a new line, even when a line with the same unit key
        // exists; joining duplicates happens later, in getFoods. In normal mode the food's confirm
        // count is left as the caller set it.
        this.isQuick = isQuick;
        if (f != null) {
            String foodSubType = getFoodSubType(getOrder().getOrderSubType());
            if (isQuick) {
                String key = f.getFoodUnitKey();
                // Repeat quick add of a unit key: the line's count is forced to 1, except for
                // foods with a need-confirm count while the FoodAide setting is active, which keep
                // the count they came with.
                if (quickAddTemp.contains(key)) {
                    if (f.getNeedConfirmCount() > 0) {//称重要的数量单独处理
                        if (!FoodAide.isOrderFoodConfirmNumberAfterPrintedIsActive()) {
                            f.setConfirmCount(BigDecimal.ONE);
                        }
                    } else {
                        f.setConfirmCount(BigDecimal.ONE);
                    }
                } else {
                    // First quick add of a unit key: the count becomes 1 only when the minimum
                    // order count is zero, so a food with a minimum of, say, 2 keeps its own
                    // count, and the key is recorded so the next add takes the repeat branch.
                    if (f.getMinOrderCount().compareTo(BigDecimal.ZERO) == 0) {
                        f.setConfirmCount(BigDecimal.ONE);
                    }
                    quickAddTemp.add(key);//添加到临时缓存中
                }
            }
            foodModels.add(f);
            f.setFoodSubType(foodSubType);
            f.setPosition(foodModels.size());
        }
    }

    public int getOrderSource() {
        return mOrderSource;
    }

    public void setOrderSource(int mOrderSource) {
        Log.i(TAG, "setOrderSource: " + mOrderSource);
        this.mOrderSource = mOrderSource;
    }


    /**
     * List.remove(Object) drops only the first match, which is enough because setFood never stores
     * a key twice; once removed, the next quick add of that key counts as a first add again.
     */
    public void removeQuickAddTempKey(String foodUnitKey) {
        quickAddTemp.remove(foodUnitKey);
    }

    /**
     * Merging works on a copy so the loop can scan the old contents while updateFoodLst rebuilds
     * foodModels. Both branches return foodModels itself, not a copy, so a caller's changes to the
     * result change the cart.
     */
    private List<FoodModel> getHandlerResult() {
        List<FoodModel> sources = new ArrayList<>(this.foodModels);
        // Merging is done only when the shop parameter for merging the same food in the cart is
        // on; otherwise the lines are just sorted and renumbered.
        if (ShopInfoUtils.Params.activeMergeSameFoodInCart()) {
            /*
             * 存储可以进行对比合并的菜品
             */
            LinkedHashMap<String, LinkedList<FoodModel>> compareMergeMap = new LinkedHashMap<>();
            /*
             * 存储不可以进行比较合并的菜品
             */
            List<FoodModel> notCompareMergeLst = new ArrayList<>();
            for (FoodModel food : sources) {
                // A line joins a merge group only when it has none of these extras: set food,
                // ingredients, recipes, favours, temp food, unit adjuvant, a need-confirm quantity
                // source, required taste, a remark, multiple units or free food. Any line with one
                // of them is kept unchanged.
                if (!(food.isSetFood() || hasIngredients(food) || hasRecipes(food) || hasFavors(food) || food.isTempFood()
                        || hasUnitAdjuvant(food)
                        || FoodAide.needConfirmFoodQuantitySource(food) || FoodAide.isMustTasteOrRequired(food)
                        || !FoodAide.hasNoFoodRemark(food) || FoodAide.isMultiUnit(food) || FoodAide.hasFreeFood(food))) {
                    // Candidates are grouped by food unit key; the LinkedHashMap keeps groups in
                    // the order their first line was seen.
                    String sign = food.getFoodUnitKey();
                    if (compareMergeMap.containsKey(sign)) {
                        LinkedList<FoodModel> nodes = compareMergeMap.get(sign);
                        if (nodes != null) {
                            nodes.addLast(food);
                        }
                    } else {
                        LinkedList<FoodModel> nodes = new LinkedList<>();
                        nodes.addLast(food);
                        compareMergeMap.put(sign, nodes);
                    }
                } else {
                    notCompareMergeLst.add(food);
                }
            }
            // Merged lines are appended after the kept lines; the order is put right again by
            // updateFoodLst, which sorts on position, so a merged line keeps the position of the
            // earliest line it absorbed.
            notCompareMergeLst.addAll(compareMerge(compareMergeMap));
            updateFoodLst(notCompareMergeLst);
            return foodModels;
        } else {
            updateFoodLst(sources);
            return foodModels;
        }
    }


    /**
     * 更新购物车菜品列表
     *
     * @param models 菜品列表
     */
    public void updateFoodLst(List<FoodModel> models) {
        // Sorts the given list in place by its current positions, renumbers it 1..n and then
        // copies it into foodModels, e.g. positions 2, 5 and 9 become 1, 2 and 3. The argument
        // must be a different list object from foodModels, because foodModels is cleared before
        // the argument is copied in.
        Collections.sort(models, (o1, o2) -> o1.getPosition().compareTo(o2.getPosition()));
        int tempIndex = 1;
        for (FoodModel model : models) {
            model.setPosition(tempIndex);
            tempIndex += 1;
        }
        this.foodModels.clear();
        this.foodModels.addAll(models);
    }

    /**
     * Returns the live map filled by the most recent getFoods call, not a snapshot.
     */
    public Map<String, BigDecimal> getFoodMaxCount() {
        return this.foodMaxCount;
    }


    /**
     * @param compareMap 可以合并的合集Map
     * @return 合并后的合计
     */
    private List<FoodModel> compareMerge(LinkedHashMap<String, LinkedList<FoodModel>> compareMap) {
        // Groups holding a single line pass through untouched. In larger groups a line merges only
        // with lines whose selected unit key, favour text, make status, sub type label, seat
        // number and plain-string unit price all match, so a different seat or price keeps lines
        // apart. The first line of each key survives and absorbs the others' counts, e.g. counts 1
        // and 2 become one line of 3. HashMap.values() gives no fixed order; the later position
        // sort restores it.
        List<FoodModel> result = new ArrayList<>();
        Set<String> keys = compareMap.keySet();
        for (String dataKey : keys) {
            List<FoodModel> dataLst = compareMap.get(dataKey);
            if (dataLst != null) {
                int size = dataLst.size();
                if (size > 1) {
                    Map<String, FoodModel> filterMap = new HashMap<>(size);
                    for (FoodModel food : dataLst) {
                        FoodUnitModel unitModel = food.getFoodUnitModel();
                        // StringBuilder writes a null field as the text "null", so two lines that
                        // both lack a value still produce equal keys.
                        StringBuilder stringBuilder = new StringBuilder()
                                .append(food.getSelectedFoodUnitKey())
                                .append(food.getShowFavour())
                                .append(food.getMakeStatus())
                                .append(food.getFoodSubType())
                                .append(food.getSeatNo())
                                .append(unitModel.getPrice().toPlainString());
                        String filterKey = stringBuilder.toString();
                        if (filterMap.containsKey(filterKey)) {
                            FoodModel filterFood = filterMap.get(filterKey);
                            if (filterFood != null) {
                                // When an absorbed line carries a free-food pair, that pair
                                // replaces the one on the surviving line.
                                if (hasFreeFood(food)) {
                                    filterFood.setFreeFood(food.getFreeFood());
                                }
                                filterFood.setConfirmCount(filterFood.getConfirmCount().add(food.getConfirmCount()));
                            }
                        } else {
                            filterMap.put(filterKey, food);
                        }
                    }
                    result.addAll(filterMap.values());
                } else {
                    result.addAll(dataLst);
                }
            }
        }
        return result;
    }

    /**
     * 拆分拼拼菜
     */
    public List<FoodModel> splitPinPan(FoodModel food) {
        // Splits one set food line ordered N times into N separate lines of count 1. The picks
        // from its first option group are shared out among them chooseCount at a time. Copies are
        // made by a Gson round trip so the split lines share no mutable child objects with the
        // source. The source must have set food detail with at least one option group.
        ArrayList<FoodModel> foodSplit = new ArrayList<>();
        String foodJson = gson.toJson(food);
        // intValue truncates the count, so a count of 2.5 gives 2 split lines.
        int foodCount = food.getConfirmCount().intValue();
        SetFoodDetailModel.SetItemModel setItemModel = food.getSetFoodDetail().getFoodList().get(0);
        int chooseCount = setItemModel.getChooseCount();
        List<SetFoodDetailModel.SetItemModel.FoodItemModel> items = setItemModel.getItems();
        List<SetFoodDetailModel.SetItemModel.FoodItemModel> childFoodList = new ArrayList<>();
        Map<String, List<Pair<OrderNoteModel, BigDecimal>>> recipesMap = new HashMap<>();
        // Turns each chosen item into one pool entry per ordered unit, each with ordered number 1
        // and a confirm number of 1 times the item's portion number. The float loop runs while i
        // is below the ordered number, so 2 gives two entries. Every entry's nested food gets a
        // fresh temp key so split lines never share one.
        for (SetFoodDetailModel.SetItemModel.FoodItemModel item : items) {
            String itemJson = gson.toJson(item);
            for (int i = 0; i < item.getOrderedNumber(); i++) {
                // Keeps each item's original recipe list by unit key for the final pass; an item
                // met again under the same key overwrites the earlier list.
                recipesMap.put(item.getFoodUnitKey(), item.getRecipes());
                SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel = gson.fromJson(itemJson, SetFoodDetailModel.SetItemModel.FoodItemModel.class);
                foodItemModel.setOrderedNumber(1.0f);
                foodItemModel.setConfirmOrderNumber(BigDecimal.ONE.multiply(foodItemModel.getNumber()));
                final FoodModel food1 = foodItemModel.getFoodModel();
                if (food1 != null) {
                    food1.setTempItemKey(UUID.randomUUID().toString());
                }
                childFoodList.add(foodItemModel);
            }
        }
        // Each split line is a fresh copy with count 1 and a new temp key. It takes up to
        // chooseCount entries from the front of the pool, and they are removed so no later line
        // reuses them. With items A ordered 3 and B ordered 1, chooseCount 2 and count 2, the
        // first line gets A,A and the second A,B. Once the pool runs dry, later lines get fewer
        // picks.
        for (int i = 0; i < foodCount; i++) {
            FoodModel foodChecked = gson.fromJson(foodJson, FoodModel.class);
            foodChecked.setConfirmCount(BigDecimal.ONE);
            foodChecked.setTempItemKey(UUID.randomUUID().toString());
            List<SetFoodDetailModel.SetItemModel.FoodItemModel> checkedList = foodChecked.getSetFoodDetail().getFoodList().get(0).getItems();
            checkedList.clear();
            Iterator<SetFoodDetailModel.SetItemModel.FoodItemModel> iterator = childFoodList.iterator();
            while (iterator.hasNext() && checkedList.size() != chooseCount) {
                checkedList.add(iterator.next());
                iterator.remove();
            }
            // Joins entries of the same unit key within one line by adding their ordered and
            // confirm numbers, so A,A becomes one A with ordered number 2. Each put stores the
            // running total carried by the current entry.
            Map<String, SetFoodDetailModel.SetItemModel.FoodItemModel> mergeMap = new HashMap<>();
            for (SetFoodDetailModel.SetItemModel.FoodItemModel checkedFoodItemModel : checkedList) {
                if (mergeMap.containsKey(checkedFoodItemModel.getFoodUnitKey())) {
                    checkedFoodItemModel.setOrderedNumber(checkedFoodItemModel.getOrderedNumber() + mergeMap.get(checkedFoodItemModel.getFoodUnitKey()).getOrderedNumber());
                    checkedFoodItemModel.setConfirmOrderNumber(checkedFoodItemModel.getConfirmOrderNumber().add(mergeMap.get(checkedFoodItemModel.getFoodUnitKey()).getConfirmOrderNumber()));
                }
                mergeMap.put(checkedFoodItemModel.getFoodUnitKey(), checkedFoodItemModel);
            }
            checkedList.clear();
            checkedList.addAll(mergeMap.values());
            // A second copy of the source supplies every item of the group with zeroed numbers.
            // The picked entries then overwrite their keys, so each split line lists all items of
            // the group, with unpicked ones at zero, in HashMap order.
            FoodModel f = gson.fromJson(foodJson, FoodModel.class);
            List<SetFoodDetailModel.SetItemModel.FoodItemModel> allItems = f.getSetFoodDetail().getFoodList().get(0).getItems();
            Map<String, SetFoodDetailModel.SetItemModel.FoodItemModel> tempMap = new HashMap<>();
            for (SetFoodDetailModel.SetItemModel.FoodItemModel allItem : allItems) {
                allItem.setOrderedNumber(0f);
                allItem.setConfirmOrderNumber(BigDecimal.ZERO);
                tempMap.put(allItem.getFoodUnitKey(), allItem);
            }
            for (SetFoodDetailModel.SetItemModel.FoodItemModel item : checkedList) {
                tempMap.put(item.getFoodUnitKey(), item);
            }
            checkedList.clear();
            checkedList.addAll(tempMap.values());
            foodSplit.add(foodChecked);
        }
        //重新赋值口味做法
        for (FoodModel foodModel : foodSplit) {
            // Rewrites recipes on every item, in any group, whose unit key was recorded from the
            // source's first group. Recipes priced by food quantity are rebuilt with the item's
            // new confirm number as their count; other recipe pairs are the same objects as on the
            // source food.
            SetFoodDetailModel foodDetailModel = foodModel.getSetFoodDetail();
            List<SetFoodDetailModel.SetItemModel> itemModel = foodDetailModel.getFoodList();
            Iterator<SetFoodDetailModel.SetItemModel> setItemModelIterator = itemModel.iterator();
            while (setItemModelIterator.hasNext()) {
                List<SetFoodDetailModel.SetItemModel.FoodItemModel> foodItemModels = setItemModelIterator.next().getItems();
                Iterator<SetFoodDetailModel.SetItemModel.FoodItemModel> childIterator = foodItemModels.iterator();
                while (childIterator.hasNext()) {
                    SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel = childIterator.next();
                    final List<Pair<OrderNoteModel, BigDecimal>> recipes = recipesMap.get(foodItemModel.getFoodUnitKey());
                    if (recipes != null && !recipes.isEmpty()) {
                        final List<Pair<OrderNoteModel, BigDecimal>> result = new ArrayList<>();

                        for (Pair<OrderNoteModel, BigDecimal> recipe : recipes) {
                            OrderNoteModel note = recipe.first;
                            if (note.getAddPriceType() == OrderNoteModel.ADD_PRICE_TYPE_BY_FOOD_QUANTITY) {
                                OrderNoteModel recipeForNumber = OrderNoteModel.forRecipe(note.getNotesName(),
                                        note.getAddPriceType(), note.getAddPriceValue());
                                recipeForNumber.setCount(foodItemModel.getConfirmOrderNumber());
                                result.add(Pair.create(recipeForNumber, foodItemModel.getConfirmOrderNumber()));
                            } else {
                                result.add(recipe);
                            }
                        }
                        foodItemModel.getRecipes().clear();
                        foodItemModel.getRecipes().addAll(result);
                    }
                }
            }
        }
        return foodSplit;
    }

    /**
     * 获取购物车菜品列表
     */
    public synchronized List<FoodModel> getFoods() {
        // Each call re-runs the merge, renumbering, count map and temp key passes over the whole
        // cart, then returns the live foodModels list; methods that call it several times repeat
        // that work each time.
        List<FoodModel> foodLst = getHandlerResult();
        rembMaxCount(foodLst);
        foodLst = foodItemKeyWrapper(foodLst);
        return foodLst;
    }


    /**
     * 合并最大数量
     */
    private void rembMaxCount(List<FoodModel> foodLst) {
        // Sums counts across every line with the same selected unit key, including lines that were
        // kept apart by the merge rules, e.g. lines of 2 and 1.5 for one key give 3.5.
        foodMaxCount.clear();
        for (FoodModel foodModel : foodLst) {
            String mergeKey = foodModel.getSelectedFoodUnitKey();
            BigDecimal confirmCount = foodModel.getConfirmCount();
            if (!foodMaxCount.containsKey(mergeKey)) {
                foodMaxCount.put(mergeKey, confirmCount);
            } else {
                foodMaxCount.put(mergeKey, foodMaxCount.get(mergeKey).add(confirmCount));
            }
        }
    }

    /**
     * Gives a random UUID temp key only where one is missing, so keys stay stable across repeated
     * getFoods calls. Set foods also pass their child foods through this method again, which
     * covers the children's ingredients and notes too; the list is returned as given.
     */
    private List<FoodModel> foodItemKeyWrapper(List<FoodModel> foodLst) {
        for (FoodModel foodModel : foodLst) {
            if (FoodAide.isSetFood(foodModel)) {
                if (TextUtils.isEmpty(foodModel.getTempItemKey())) {
                    foodModel.setTempItemKey(UUID.randomUUID().toString());
                    Log.i(TAG, "套餐 : foodItemKeyWrapper: " + foodModel.getFoodName() + "   " + foodModel.getTempItemKey());
                }
                List<FoodModel> childFoodLst = SetFoodHelper.getAllChildFood(foodModel);
                if (!childFoodLst.isEmpty()) {
                    foodItemKeyWrapper(childFoodLst);
                }
            } else {
                if (TextUtils.isEmpty(foodModel.getTempItemKey())) {
                    foodModel.setTempItemKey(UUID.randomUUID().toString());
                    Log.i(TAG, "单菜品 : foodItemKeyWrapper: " + foodModel.getFoodName() + "   " + foodModel.getTempItemKey());
                }
            }
            // Ingredient foods are keyed only when neither FoodAide check reports the line as
            // lacking batching foods or ingredients.
            if (!(FoodAide.hasNoBatchingFoods(foodModel) || FoodAide.hasNoIngredients(foodModel))) {
                List<Pair<FoodModel, BigDecimal>> batchingFoods = foodModel.getIngredients();
                for (Pair<FoodModel, BigDecimal> triple : batchingFoods) {
                    FoodModel batchingFood = triple.first;
                    if (TextUtils.isEmpty(batchingFood.getTempItemKey())) {
                        batchingFood.setTempItemKey(UUID.randomUUID().toString());
                        Log.i(TAG, "配菜 : foodItemKeyWrapper: " + batchingFood.getFoodName() + "   " + batchingFood.getTempItemKey());
                    }
                }
            }
            // Each order note on the line also gets its own temp key when it lacks one.
            if (!FoodAide.hasNoOrderNotes(foodModel)) {
                List<Pair<OrderNoteModel, BigDecimal>> orderNoteModels = foodModel.getAddOrderNoteModel();
                for (Pair<OrderNoteModel, BigDecimal> orderNote : orderNoteModels) {
                    OrderNoteModel orderNoteModel = orderNote.first;
                    if (TextUtils.isEmpty(orderNoteModel.getTempItemKey())) {
                        orderNoteModel.setTempItemKey(UUID.randomUUID().toString());
                        Log.i(TAG, "口味做法 : foodItemKeyWrapper: " + orderNoteModel.getNotesName() + "   " + orderNoteModel.getTempItemKey());
                    }
                }
            }
        }
        return foodLst;
    }

    /**
     * 为菜品重新设置排序位置
     */
    public void updateFoodSortCache() {
        // Renumbers positions 1..n in current list order without sorting, which is what
        // orderSubTypeChange needs after removing lines.
        int index = 1;
        for (FoodModel foodModel : foodModels) {
            foodModel.setPosition(index);
            index += 1;
        }
    }

    public BigDecimal getTotalCount() {
        // Sums confirm counts over the raw list without a merge pass; merging keeps the total the
        // same, and an empty cart gives zero.
        BigDecimal count = BigDecimal.ZERO;
        for (FoodModel foodModel : foodModels) {
            count = count.add(foodModel.getConfirmCount());
        }
        return count;
    }

    public MultiLinkedHashMap<String, FoodModel> getCategoriesFood() {
        // Groups the result of getFoods by category name, so calling this also normalises the
        // cart.
        MultiLinkedHashMap<String, FoodModel> categoryFoods = MultiLinkedHashMap.create();
        for (FoodModel foodModel : getFoods()) {
            categoryFoods.putElement(foodModel.getFoodCategoryName(), foodModel);
        }
        return categoryFoods;
    }


    public FoodModel getFood(int index) {
        // Only the upper bound is checked: an index at or past the size returns null, while a
        // negative index reaches List.get, which throws IndexOutOfBoundsException. Each getFoods
        // call here re-runs the full pass.
        if (index >= getFoods().size()) {
            return null;
        } else {
            return getFoods().get(index);
        }
    }

    public void remove(int index) {
        if (index >= getFoods().size()) {
            return;
        } else {
            // Removing from the list getFoods returns removes the line from the cart, because that
            // list is foodModels. The unit key is dropped from the quick-add list first, and
            // positions stay as they are until the next getFoods.
            removeQuickAddTempKey(getFoods().get(index).getFoodUnitKey());
            getFoods().remove(index);
        }
    }

    public boolean shopCartEmpty() {
        // Reads the raw list; since merging never empties a non-empty list, this gives the same
        // answer as isEmptyCart without running the getFoods pass.
        return foodModels.isEmpty();
    }

    /**
     * 获取合计
     */
    public BigDecimal getTotalPayPriceReal() {
        // Adds getFoodPrice for every raw line; an empty cart totals zero.
        BigDecimal totalPrice = BigDecimal.ZERO;
        for (FoodModel foodModel : foodModels) {
            totalPrice = totalPrice.add(getFoodPrice(foodModel));
        }
        return totalPrice;
    }

    public BigDecimal getTotalVipPriceReal() {
        // Same loop as the normal total, but with the VIP price of each line.
        BigDecimal totalPrice = BigDecimal.ZERO;
        for (FoodModel foodModel : foodModels) {
            totalPrice = totalPrice.add(getVipFoodPrice(foodModel));
        }
        return totalPrice;
    }

    public boolean isHasVipPrice() {
        // True as soon as one line's unit has a valid VIP price, or one of that line's direct
        // ingredients has one on its first unit. Ingredients of set children are not examined.
        for (FoodModel foodModel : foodModels) {
            if (foodModel.getFoodUnitModel().hasValidVipPrice()) {
                return true;
            } else {
                List<Pair<FoodModel, BigDecimal>> ingredients = foodModel.getIngredients();
                for (Pair<FoodModel, BigDecimal> ingredient : ingredients) {
                    if (ingredient.first.getUnits().get(0).hasValidVipPrice()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public BigDecimal getGrossMargin() {
        // Weighted mean of the unit gross margins, weighted by line count, with lines of zero
        // margin left out of both sums: margins 30 on 2 lines' worth and 60 on 1 give (60 + 60) /
        // 3 = 40. This divide overload keeps the scale of the summed margin and rounds half up; a
        // cart with nothing counted returns zero.
        BigDecimal counts = BigDecimal.ZERO;
        BigDecimal totalGrossMargin = BigDecimal.ZERO;
        for (FoodModel foodModel : foodModels) {
            FoodUnitModel foodUnitModel = foodModel.getFoodUnitModel();
            if (foodUnitModel.getGrossProfitMargin().compareTo(BigDecimal.ZERO) != 0) {
                totalGrossMargin = totalGrossMargin.add(foodUnitModel.getGrossProfitMargin().multiply(foodModel.getConfirmCount()));
                counts = counts.add(foodModel.getConfirmCount());
            }
        }
        if (foodModels.isEmpty() || counts.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }
        return totalGrossMargin.divide(counts, RoundingMode.HALF_UP);
    }

    public BigDecimal getFoodPrice(FoodModel foodModel) {
        // Set foods add up: the set's own recipes at their own counts, switchable and fixed child
        // items, child ingredients times the set count, and the unit price times the set count.
        // Other foods add up base price, recipes and ingredients, take off the free portion and
        // add the promotion amount. For example, price 10 times 3 is 30, plus a recipe of 2 times
        // 1 is 32, less 1 free portion of 10 gives 22.
        BigDecimal price = BigDecimal.ZERO;
        if (foodModel.isSetFood()) {
            BigDecimal foodCount = foodModel.getConfirmCount();
            List<SetFoodDetailModel.SetItemModel.FoodItemModel> switchLst = new ArrayList<>();
            List<SetFoodDetailModel.SetItemModel.FoodItemModel> fixLst = new ArrayList<>();
            List<Pair<FoodModel, BigDecimal>> setIngredients = new ArrayList<>();
            SetFoodDetailModel setFoodDetail = foodModel.getSetFoodDetail();
            List<Pair<OrderNoteModel, BigDecimal>> directIngredients = foodModel.getAddOrderNoteModel();
            if (!directIngredients.isEmpty()) {
                price = price.add(getRecipesPrice(directIngredients));
            }
            if (setFoodDetail != null) {
                List<SetFoodDetailModel.SetItemModel> foodList = setFoodDetail.getFoodList();
                for (SetFoodDetailModel.SetItemModel item : foodList) {
                    List<SetFoodDetailModel.SetItemModel.FoodItemModel> childItems = item.getItems();
                    for (SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel : childItems) {
                        if (item.isCanSwitch()) {
                            // Only child items with an ordered number above zero count toward the
                            // price, and their foods' ingredients are collected for the ingredient
                            // total.
                            if (foodItemModel.getOrderedNumber() > 0.0f) {
                                switchLst.add(foodItemModel);
                                FoodModel childFood = foodItemModel.getFoodModel();
                                if (childFood != null) {
                                    List<Pair<FoodModel, BigDecimal>> ingredients = childFood.getIngredients();
                                    if (ingredients != null && !ingredients.isEmpty()) {
                                        setIngredients.addAll(ingredients);
                                    }
                                }
                            }
                        } else {
                            if (foodItemModel.getOrderedNumber() > 0.0f) {
                                fixLst.add(foodItemModel);
                                FoodModel childFood = foodItemModel.getFoodModel();
                                if (childFood != null) {
                                    List<Pair<FoodModel, BigDecimal>> ingredients = childFood.getIngredients();
                                    if (ingredients != null && !ingredients.isEmpty()) {
                                        setIngredients.addAll(ingredients);
                                    }
                                }
                            }
                        }
                    }
                }
                if (!switchLst.isEmpty()) {
                    BigDecimal total = BigDecimal.ZERO;
                    for (SetFoodDetailModel.SetItemModel.FoodItemModel child : switchLst) {
                        BigDecimal baseRecipesPrice = getRecipesPrice(child.getRecipes()).multiply(foodCount);
                        // A switchable child costs its add price times its ordered number times
                        // its portion number. This is multiplied again by the set count unless the
                        // set is a pin pan, in which case the ordered number alone carries the
                        // quantity. Its recipes always scale with the set count.
                        BigDecimal baseChildAddPrice = child.getAddPrice().multiply(BigDecimal.valueOf(child.getOrderedNumber())).multiply(child.getNumber());
                        if (!SetFoodHelper.isPinPai(foodModel)) {
                            baseChildAddPrice = baseChildAddPrice.multiply(foodCount);
                        }
                        total = total.add(baseRecipesPrice).add(baseChildAddPrice);

                    }
                    price = price.add(total);
                }
                if (!fixLst.isEmpty()) {
                    BigDecimal total = BigDecimal.ZERO;
                    for (SetFoodDetailModel.SetItemModel.FoodItemModel child : fixLst) {
                        BigDecimal baseRecipesPrice = getRecipesPrice(child.getRecipes()).multiply(foodCount);
                        // Fixed children ignore the ordered number: add price 2 with portion
                        // number 1 on a set ordered twice gives 4.
                        BigDecimal baseChildAddPrice = child.getAddPrice().multiply(foodCount.multiply(child.getNumber()));
                        total = total.add(baseRecipesPrice).add(baseChildAddPrice);
                    }
                    price = price.add(total);
                }
                if (!setIngredients.isEmpty()) {
                    BigDecimal totalPrice = BigDecimal.ZERO;
                    // Each collected ingredient costs its first unit's price times its own count;
                    // the sum is then multiplied by the set count.
                    for (Pair<FoodModel, BigDecimal> setIngredient : setIngredients) {
                        int index = 0;
                        FoodModel setIngredientFood = setIngredient.first;
                        BigDecimal num = setIngredient.second;
                        FoodUnitModel setIngredientFoodUnitModel = setIngredientFood.getUnits().get(index);
                        BigDecimal perPrice = setIngredientFoodUnitModel.getPrice().multiply(num);
                        totalPrice = totalPrice.add(perPrice);
                    }
                    price = price.add(totalPrice.multiply(foodCount));
                }
            }
            price = price.add(foodModel.getFoodUnitModel().getPrice().multiply(foodModel.getConfirmCount()));
            return price;
        } else {
            // A free portion is priced at the normal unit price and taken off, while the promotion
            // amount is added.
            BigDecimal base = foodModel.getFoodUnitModel().getPrice().multiply(foodModel.getConfirmCount());
            BigDecimal recipesPrice = getRecipesPrice(foodModel.getAddOrderNoteModel());
            BigDecimal ingredientsPrice = getIngredientsPrice(foodModel.getIngredients());
            BigDecimal freeFoodPrice = getFreeFoodPrice(foodModel);
            BigDecimal promotionPrice = getPromotionPrice(foodModel.getPromotionFood());
            return price.add(base).add(recipesPrice).add(ingredientsPrice)
                    .subtract(freeFoodPrice).add(promotionPrice);
        }
    }

    public BigDecimal getVipFoodPrice(FoodModel foodModel) {
        // Differs from getFoodPrice for set foods. Children are chosen by confirm number above
        // zero rather than ordered number. Ingredient counts are scaled by each child's confirm
        // number, and the VIP ingredient total is added once without multiplying by the set count.
        // The set's own unit uses its VIP price when that is valid.
        BigDecimal price = BigDecimal.ZERO;
        if (foodModel.isSetFood()) {
            BigDecimal foodCount = foodModel.getConfirmCount();//主菜的下单数
            List<SetFoodDetailModel.SetItemModel.FoodItemModel> switchLst = new ArrayList<>();
            List<SetFoodDetailModel.SetItemModel.FoodItemModel> fixLst = new ArrayList<>();
            List<Pair<FoodModel, BigDecimal>> setIngredients = new ArrayList<>();

            SetFoodDetailModel setFoodDetail = foodModel.getSetFoodDetail();
            List<Pair<OrderNoteModel, BigDecimal>> directIngredients = foodModel.getAddOrderNoteModel();
            if (!directIngredients.isEmpty()) {//套餐主菜的做法
                price = price.add(getRecipesPrice(directIngredients));
            }

            if (setFoodDetail != null) {
                List<SetFoodDetailModel.SetItemModel> foodList = setFoodDetail.getFoodList();
                for (SetFoodDetailModel.SetItemModel item : foodList) {
                    List<SetFoodDetailModel.SetItemModel.FoodItemModel> childItems = item.getItems();
                    for (SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel : childItems) {
                        if (foodItemModel.getConfirmOrderNumber().compareTo(BigDecimal.ZERO) > 0) {

                            if (item.isCanSwitch()) {
                                switchLst.add(foodItemModel);
                            } else {
                                fixLst.add(foodItemModel);
                            }

                            FoodModel childFood = foodItemModel.getFoodModel();
                            if (childFood != null) {
                                List<Pair<FoodModel, BigDecimal>> ingredients = childFood.getIngredients();
                                if (ingredients != null && !ingredients.isEmpty()) {
                                    for (Pair<FoodModel, BigDecimal> pair : ingredients) {
                                        setIngredients.add(Pair.create(pair.first, pair.second.multiply(foodItemModel.getConfirmOrderNumber())));
                                    }
                                }
                            }
                        }
                    }
                }
                //将可换菜的加价和做法价格算上
                if (!switchLst.isEmpty()) {
                    BigDecimal total = BigDecimal.ZERO;
                    for (SetFoodDetailModel.SetItemModel.FoodItemModel child : switchLst) {
                        BigDecimal baseRecipesPrice = getRecipesPrice(child.getRecipes()).multiply(foodCount);//做法
                        BigDecimal baseChildAddPrice = child.getAddPrice().multiply(BigDecimal.valueOf(child.getOrderedNumber())).multiply(child.getNumber());//套菜中子菜的加价
                        if (!SetFoodHelper.isPinPai(foodModel)) {
                            baseChildAddPrice = baseChildAddPrice.multiply(foodCount);
                        }
                        total = total.add(baseRecipesPrice).add(baseChildAddPrice);

                    }
                    price = price.add(total);
                }

                if (!fixLst.isEmpty()) {
                    BigDecimal total = BigDecimal.ZERO;
                    for (SetFoodDetailModel.SetItemModel.FoodItemModel child : fixLst) {
                        BigDecimal baseRecipesPrice = getRecipesPrice(child.getRecipes()).multiply(foodCount);//做法
                        BigDecimal baseChildAddPrice = child.getAddPrice().multiply(foodCount.multiply(child.getNumber()));//套菜中子菜的加价
                        total = total.add(baseRecipesPrice).add(baseChildAddPrice);
                    }
                    price = price.add(total);
                }

                if (!setIngredients.isEmpty()) {
                    BigDecimal totalPrice = BigDecimal.ZERO;
                    BigDecimal totalVipPrice = BigDecimal.ZERO;
                    for (Pair<FoodModel, BigDecimal> setIngredient : setIngredients) {
                        int index = 0;
                        FoodModel setIngredientFood = setIngredient.first; //配菜
                        BigDecimal num = setIngredient.second;
                        FoodUnitModel setIngredientFoodUnitModel = setIngredientFood.getUnits().get(index);
                        BigDecimal price1 = setIngredientFoodUnitModel.getPrice();
                        BigDecimal vipPrice2 = setIngredientFoodUnitModel.getVipPrice();
                        BigDecimal perPrice = price1.multiply(num);
                        // Ingredient VIP prices are taken as they are here, without the
                        // hasValidVipPrice check used elsewhere.
                        BigDecimal vipPerPrice = vipPrice2.multiply(num);
                        totalPrice = totalPrice.add(perPrice);
                        totalVipPrice = totalVipPrice.add(vipPerPrice);
                    }
                    price = price.add(totalVipPrice);

                }
            }

            price = foodModel.getFoodUnitModel().hasValidVipPrice() ?
                    price.add(foodModel.getFoodUnitModel().getVipPrice().multiply(foodModel.getConfirmCount())) :
                    price.add(foodModel.getFoodUnitModel().getPrice().multiply(foodModel.getConfirmCount()));

            return price;
        } else {
            // A line with no unit model gets a base of zero; recipes, VIP ingredients, VIP free
            // portion and promotion are still applied.
            BigDecimal base = BigDecimal.ZERO;
            if (foodModel.getFoodUnitModel() != null) {
                base = foodModel.getFoodUnitModel().hasValidVipPrice() ?
                        foodModel.getFoodUnitModel().getVipPrice().multiply(foodModel.getConfirmCount()) :
                        foodModel.getFoodUnitModel().getPrice().multiply(foodModel.getConfirmCount());
            }

            BigDecimal recipesPrice = getRecipesPrice(foodModel.getAddOrderNoteModel());
            BigDecimal ingredientsPrice = getVIPIngredientsPrice(foodModel.getIngredients());
            BigDecimal freeFoodPrice = getVipFreeFoodPrice(foodModel);
            BigDecimal promotionPrice = getPromotionPrice(foodModel.getPromotionFood());
            return price.add(base).add(recipesPrice).add(ingredientsPrice)
                    .subtract(freeFoodPrice).add(promotionPrice);
        }
    }

    private BigDecimal getPromotionPrice(List<FoodModel> promotionFoods) {

        // Only entries whose promotion type equals the string 1050 add anything; others, and a
        // null or empty list, contribute zero. Price 20 with discount 0.5 on a count of 2 gives
        // 20.
        BigDecimal promotionPrice = BigDecimal.ZERO;

        if (promotionFoods == null || promotionFoods.isEmpty()) {
            return promotionPrice;
        }
        for (FoodModel food : promotionFoods) {
            if (TextUtils.equals(food.getPromotionType(), "1050")) {
                final BigDecimal discount = food.getPromotionDiscount();
                final BigDecimal price = food.getUnits().get(0).getPrice();
                //优惠金额=优惠折扣率*菜品单价*数量
                BigDecimal unitPrice = price.multiply(discount);
                promotionPrice = promotionPrice.add((food.getConfirmCount()).multiply(unitPrice));
            }
        }

        return promotionPrice;
    }

    /**
     * 赠菜的价格
     */
    private BigDecimal getFreeFoodPrice(FoodModel foodModel) {
        // Free portions cost the normal unit price times the free count, e.g. 2 free at 15 gives
        // 30; no free pair gives zero.
        BigDecimal price = BigDecimal.ZERO;
        Pair<BigDecimal, String> freeFood = foodModel.getFreeFood();
        return freeFood == null ? price : price.add(foodModel.getFoodUnitModel().getPrice().multiply(freeFood.first));
    }

    /**
     * 赠菜vip价格
     */
    private BigDecimal getVipFreeFoodPrice(FoodModel foodModel) {
        // Like getFreeFoodPrice, but it uses the unit's VIP price when that is valid and the
        // normal price otherwise.
        BigDecimal price = BigDecimal.ZERO;
        Pair<BigDecimal, String> freeFood = foodModel.getFreeFood();
        if (freeFood == null) {
            return price;
        }
        FoodUnitModel unitModel = foodModel.getFoodUnitModel();
        BigDecimal priceValue;
        if (unitModel.hasValidVipPrice()) {
            priceValue = unitModel.getVipPrice();
        } else {
            priceValue = unitModel.getPrice();
        }
        return price.add(priceValue.multiply(freeFood.first));
    }

    /**
     * 菜品配料的价格
     */
    private BigDecimal getIngredientsPrice(List<Pair<FoodModel, BigDecimal>> ingredients) {
        // Each ingredient is priced from its first unit times its pair count; a null or empty list
        // gives zero.
        BigDecimal price = BigDecimal.ZERO;
        if (ingredients == null || ingredients.isEmpty()) {
            return price;
        }
        for (Pair<FoodModel, BigDecimal> pair : ingredients) {
            FoodModel ingredient = pair.first;
            BigDecimal count = pair.second;
            BigDecimal p = ingredient.getUnits().get(0).getPrice().multiply(count);
            price = price.add(p);
        }
        return price;
    }

    private BigDecimal getVIPIngredientsPrice(List<Pair<FoodModel, BigDecimal>> ingredients) {
        // Each ingredient's first unit chooses between VIP and normal price by hasValidVipPrice.
        BigDecimal price = BigDecimal.ZERO;
        if (ingredients == null || ingredients.isEmpty()) {
            return price;
        }
        for (Pair<FoodModel, BigDecimal> pair : ingredients) {
            FoodModel ingredient = pair.first;
            BigDecimal count = pair.second;
            FoodUnitModel unitModel = ingredient.getUnits().get(0);
            BigDecimal priceValue;
            if (unitModel.hasValidVipPrice()) {
                priceValue = unitModel.getVipPrice();
            } else {
                priceValue = unitModel.getPrice();
            }
            BigDecimal p = priceValue.multiply(count);
            price = price.add(p);
        }
        return price;
    }


    /**
     * 菜品做法的价格
     */
    private BigDecimal getRecipesPrice(List<Pair<OrderNoteModel, BigDecimal>> recipes) {
        // Each recipe adds its add-price value times its pair count, e.g. 3 times 2 gives 6; pairs
        // with no note or no add value are skipped.
        BigDecimal price = BigDecimal.ZERO;
        if (recipes == null || recipes.isEmpty()) {
            return price;
        }
        for (Pair<OrderNoteModel, BigDecimal> pair : recipes) {
            BigDecimal count = pair.second;
            if (pair.first == null) {
                continue;
            }
            if (pair.first.getAddPriceValue() == null) {
                continue;
            }
            BigDecimal recipePrice = pair.first.getAddPriceValue().multiply(count);
            price = price.add(recipePrice);
        }
        return price;
    }

    /**
     * The has checks below treat null and empty collections or strings alike as absent.
     */
    private boolean hasRecipes(FoodModel foodModel) {
        List<Pair<OrderNoteModel, BigDecimal>> recipes = foodModel.getAddOrderNoteModel();
        return recipes != null && !recipes.isEmpty();
    }

    private boolean hasFavors(FoodModel foodModel) {
        return !TextUtils.isEmpty(foodModel.getShowFavour());
    }

    private boolean hasUnitAdjuvant(FoodModel foodModel) {
        return !TextUtils.isEmpty(foodModel.getUnitAdjuvant());
    }

    private boolean hasIngredients(FoodModel foodModel) {
        List<Pair<FoodModel, BigDecimal>> ingredients = foodModel.getIngredients();
        return ingredients != null && !ingredients.isEmpty();
    }

    private boolean hasFreeFood(FoodModel foodModel) {
        return foodModel.getFreeFood() == null ? false : true;
    }

    private boolean hasPromotion(FoodModel foodModel) {
        List<FoodModel> promotionFoods = foodModel.getPromotionFood();
        return promotionFoods != null && !promotionFoods.isEmpty();
    }

    /**
     * 按分类统计购物车菜品
     */
    public Multimap<String, FoodModel> calculationMenuDotNum() {
        // Groups the raw list, without a getFoods pass, so lines that would merge still appear
        // separately here, unlike getCategoriesFood.
        List<FoodModel> shopCartFoods = foodModels;
        Multimap<String, FoodModel> positions = Multimap.create();
        for (FoodModel foodModel : shopCartFoods) {
            positions.putElement(foodModel.getFoodCategoryName(), foodModel);
        }
        return positions;
    }

    /**
     * 整合点菜数据
     */
    public boolean integrationOrderData() {
        // Pushes every normalised line into the order store and counts the ones it accepts.
        // Because getFoods returns foodModels itself, the sizes compare the same list, so the
        // result is true only when every addFood returned true, and true for an empty cart. The
        // cart itself is not cleared.
        List<FoodModel> foods = getFoods();
        List<Boolean> result = new ArrayList<>(foods.size());
        for (FoodModel f : foods) {
            if (orderStore.addFood(f)) {
                result.add(true);
            }
        }
        return result.size() != foodModels.size() ? false : true;
    }

    /**
     * 重置订单来源
     */
    public void resetOrderSource() {
        // Logs the old source before putting it back to 0.
        Log.i(TAG, "resetOrderSource: " + mOrderSource);
        mOrderSource = 0;
    }

    /**
     * 清除下单缓存
     */
    public void cleanAddCache() {
        orderStore.cleanAddCache();
    }

    /**
     * 仅清除addFoodLst缓存
     */
    public void removeAddCache() {
        orderStore.removeAddFoodLst();
    }

    /**
     * 清空购物车及下单缓存
     */
    public synchronized void clearShopCartCache() {
        // Empties the lines, quick-add keys, sort state and the order store's add cache;
        // foodMaxCount keeps its old totals until the next getFoods call.
        Log.i(TAG, "clearShopCartCache: ");
        foodModels.clear();
        quickAddTemp.clear();
        clearSortCache();
        cleanAddCache();
    }

    /**
     * 此内存不是购物车缓存
     */
    public void clearSortCache() {
        // Puts totalCount back to zero and drops the sort map after emptying it.
        totalCount = BigDecimal.ZERO;
        if (sort != null) {
            sort.clear();
            sort = null;
        }
    }


    private LinkedHashMap<Integer, String> sort;


    /**
     * 直接保存json
     */
    public void saveFoodList(String saveKey) {
        // An empty cart writes nothing, so an earlier value saved under the same key stays.
        // Otherwise the normalised list from getFoods is stored as JSON.
        if (shopCartEmpty()) {
            return;
        }
        String json = gson.toJson(getFoods());
        mmkv.encode(saveKey, json);
    }

    /**
     * 恢复列表
     */
    public void restoreFoodLst(String saveKey) {
        // Restored lines are appended to whatever is already in the cart, with the positions they
        // were saved with, until the next getFoods renumbers them. For a missing key Gson returns
        // null and nothing is added. A parse failure deletes the stored value, and the empty list
        // added after it changes nothing.
        String json = mmkv.decodeString(saveKey);
        try {
            List<FoodModel> shopCartLst = gson.fromJson(json, new TypeToken<List<FoodModel>>() {
            }.getType());
            if (shopCartLst != null && !shopCartLst.isEmpty()) {
                foodModels.addAll(shopCartLst);
            }
        } catch (Exception e) {
            mmkv.removeValueForKey(saveKey);
            List<FoodModel> shopCartLst = Collections.emptyList();
            foodModels.addAll(shopCartLst);
        }
    }

    /**
     * 是否有缓存
     */
    public boolean hasSaveFoodInfo(String saveKey) {
        // True when a non-empty string is stored under the key.
        return TextUtils.isEmpty(mmkv.decodeString(saveKey)) ? false : true;
    }


    public void removeOrderFoodLst(String saveKey) {
        // Deletes only the saved JSON; the in-memory cart is left alone.
        mmkv.removeValueForKey(saveKey);
    }
    /**
     * 切换订单类型
     */
    public void orderSubTypeChange(int orderSubType) {
        // Lines not visible in the new sub type are removed. The rest are repriced from the food
        // manager's originals for that sub type, and positions are renumbered at the end.
        if (!foodModels.isEmpty()) {
            Iterator<FoodModel> iterator = foodModels.iterator();
            while (iterator.hasNext()) {
                FoodModel food = iterator.next();
                //根据场景匹配菜品
                boolean isMatch = FoodAide.isFoodVisibleInSubType(orderSubType, food);
                if (!isMatch) {
                    iterator.remove();
                    continue;
                }
                // For these lines the food is repriced and so are the ingredient foods: those of
                // every set child that has them, or else the food's own.
                if (!FoodAide.hasTakeMoney(food)) {//假称菜品
                    updateFoodPriceByOrderSubType(food, orderSubType);
                    if (FoodAide.isSetFood(food)) {
                        List<FoodModel> foodChildLst = FoodAide.getSetSourceFoodChildLst(food);
                        List<FoodModel> allFoodChildLst = FoodAide.filterFoodLstWithPC(foodChildLst);
                        for (FoodModel f : allFoodChildLst) {
                            List<FoodModel> pc = FoodAide.getAllPC(f);
                            for (FoodModel p : pc) {
                                updateFoodPriceByOrderSubType(p, orderSubType);
                            }
                        }
                    } else {
                        List<Pair<FoodModel, BigDecimal>> folks = food.getIngredients();
                        if (!folks.isEmpty()) {
                            List<FoodModel> pc = FoodAide.getAllPC(food);
                            for (FoodModel p : pc) {
                                updateFoodPriceByOrderSubType(p, orderSubType);
                            }
                        }
                    }
                } else {
                    // Otherwise the changed and unified prices are reset and the main unit is
                    // repriced. Each food returned by getAllPC then takes the first unit of its
                    // original for the new sub type. The changed price becomes the main price plus
                    // the highest such price, e.g. 0 plus 18 gives 18, and the VIP price is set
                    // the same way. getAllPC must return at least one food here, since get(0) runs
                    // on the sorted copy.
                    FoodUnitModel foodUnitModel = food.getFoodUnitModel();
                    foodUnitModel.resetChangePrice();//重置修改的价格
                    foodUnitModel.rollBackDefaultNormalPrice();//重置统一价数据
                    updateFoodPriceByOrderSubType(food, orderSubType);

                    List<FoodModel> allPC = FoodAide.getAllPC(food);//单菜-配菜-多规格
                    List<FoodModel> filterLst = new ArrayList<>(allPC);
                    // The copy holds the same FoodModel objects, so setting their unit models
                    // changes the line's own foods.
                    for (FoodModel foodModel : filterLst) {
                        String unitFoodKey = foodModel.getChooseFoodUnitKey();
                        FoodModel newFood = mFoodManager.getOriginalFoodWithOrderSubtype(unitFoodKey, orderSubType);//根据foodKey unitKey orderSubType
                        if (newFood != null) {
                            foodModel.setFoodUnitModel(newFood.getUnits().get(0));
                        }
                    }
                    // 按价格从高到低排序
                    Collections.sort(filterLst, (o1, o2) -> o2.getFoodUnitModel().getPrice().compareTo(o1.getFoodUnitModel().getPrice()));
                    FoodModel maxPriceVariantSub = filterLst.get(0);
                    FoodUnitModel unitModel = maxPriceVariantSub.getFoodUnitModel();
                    BigDecimal finalPrice = foodUnitModel.getPrice().add(unitModel.getPrice());
                    BigDecimal finalVipPrice = foodUnitModel.getVipPrice().add(unitModel.getVipPrice());
                    //设置修改后的 price vipPrice
                    foodUnitModel.setChangedPrice(finalPrice);
                    foodUnitModel.setChangeVipPrice(finalVipPrice);
                }
            }
            updateFoodSortCache();
        }
    }

    private void updateFoodPriceByOrderSubType(FoodModel foodModel, int orderSubType) {
        // The sub type label is always updated, but prices change only when the food manager has
        // an original for the unit key and sub type.
        foodModel.setFoodSubType(getFoodSubType(orderSubType));
        FoodUnitModel foodUnitModel = foodModel.getFoodUnitModel();
        String unitFoodKey = foodModel.getChooseFoodUnitKey();
        FoodModel originalFood = mFoodManager.getOriginalFoodWithOrderSubtype(unitFoodKey, orderSubType);//根据foodKey unitKey orderSubType
        if (originalFood != null) {
            FoodUnitModel originalFoodUnitModel = originalFood.getUnits().get(0);
            //手动改价菜品
            if (foodUnitModel.isModifyPrice() && !FoodAide.hasTakeMoney(foodModel)) {
                foodUnitModel.setNormalPrice(originalFoodUnitModel.getNormalPrice());
                return;
            }
            foodUnitModel.setPrice(originalFoodUnitModel.getPrice());
            foodUnitModel.setNormalPrice(originalFoodUnitModel.getNormalPrice());
            foodUnitModel.setVipPrice(originalFoodUnitModel.getVipPrice());
        }
    }

    public boolean isEmptyCart() {
        // Runs the full getFoods pass before checking emptiness.
        return getFoods().isEmpty();
    }


    /**
     * 当用户点餐时,人数发生变化,需要更新做法中是数据
     * @param orderPeopleCount 就餐人数
     */
    public void updateFoodRecipesWhenPeopleChange(int orderPeopleCount) {
        // Recipes with add price type 3 get the party size as their count, so an add value of 2
        // for 4 people prices at 8 through getRecipesPrice. Other recipes are copied as they are,
        // and fresh lists replace the old ones. For set foods only the child items' recipes are
        // rewritten; the set's own order notes stay unchanged.
        List<FoodModel> foods = getFoods();
        if(foods.isEmpty()){
            return ;
        }
        for (FoodModel foodModel : foods) {
            if(FoodAide.isSetFood(foodModel)){
                List<SetFoodDetailModel.SetItemModel.FoodItemModel> childFoodItems = SetFoodHelper.getAllChildFoodItem(foodModel);
                for (SetFoodDetailModel.SetItemModel.FoodItemModel childFoodItem : childFoodItems) {
                    List<Pair<OrderNoteModel, BigDecimal>> childFoodItemRecipes = childFoodItem.getRecipes();
                    if(childFoodItemRecipes.isEmpty()){
                        continue;
                    }
                    List<Pair<OrderNoteModel, BigDecimal>> newRecipes = new ArrayList<>();
                    for (Pair<OrderNoteModel, BigDecimal> childFoodItemRecipeItem : childFoodItemRecipes) {
                        OrderNoteModel orderNoteModel = childFoodItemRecipeItem.first;
                        int addPriceType = orderNoteModel.getAddPriceType();
                        //人数
                        if(addPriceType == 3){
                            newRecipes.add(Pair.create(orderNoteModel, BigDecimal.valueOf(orderPeopleCount)));
                        }else {
                            newRecipes.add(childFoodItemRecipeItem);
                        }
                    }
                    childFoodItem.setRecipes(newRecipes);
                }
            }else {
                List<Pair<OrderNoteModel, BigDecimal>> addOrderNoteModel = foodModel.getAddOrderNoteModel();
                if(addOrderNoteModel.isEmpty()){
                    continue;
                }
                List<Pair<OrderNoteModel, BigDecimal>> newRecipes = new ArrayList<>();
                for (Pair<OrderNoteModel, BigDecimal> childFoodItemRecipeItem : addOrderNoteModel) {
                    OrderNoteModel orderNoteModel = childFoodItemRecipeItem.first;
                    int addPriceType = orderNoteModel.getAddPriceType();
                    //人数
                    if(addPriceType == 3){
                        newRecipes.add(Pair.create(orderNoteModel, BigDecimal.valueOf(orderPeopleCount)));
                    }else {
                        newRecipes.add(childFoodItemRecipeItem);
                    }
                }
                foodModel.setAddOrderNoteModel(newRecipes);
            }
        }
    }

    /**
     * Maps the take-out and pick-up sub types to their labels and every other value to the default
     * label. The label ends up in compareMerge's key, so lines with different labels never merge.
     */
    private String getFoodSubType(int orderSubType) {
        String foodSubType;
        switch (orderSubType) {
            case Const.Order.OrderSubType.TAKE_OUT: {
                foodSubType = "外卖";
                break;
            }
            case Const.Order.OrderSubType.PICK_UP: {
                foodSubType = "自提";
                break;
            }
            default: {
                foodSubType = "堂食";
            }
        }
        return foodSubType;
    }

}
