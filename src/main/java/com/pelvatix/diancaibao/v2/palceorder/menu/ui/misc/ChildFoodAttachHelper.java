/*
 * Holds the one set-meal child dish being edited and reads or writes its unit, count, recipes,
 * flavors, remark, free and promotion dishes and make status on the wrapped item and its food
 * model. setFoodModel must run first: it picks unit 0, builds the ingredient text and rebuilds the
 * batching-food map. That map is built by combinationIngredientsInfo, which calls findBatchingFood
 * once per batching tag; findBatchingFood deep-copies each listed food, and the two buildAuto
 * helpers set an auto-add count on it. One shared instance serves all callers, so a second
 * setFoodModel replaces the first caller's state.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Pair;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.mendianbao.mdbcore.domain.misc.ObjectCopy;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.FoodManager;
import com.pelvatix.mendianbao.mdbcore.domain.misc.MultiLinkedHashMap;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.BatchingFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodTagModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChildFoodAttachHelper {

    private final static String TAG = "ChildFoodAttachHelper";
    /**
     * Starts true and is only changed by setCanSwitch; setFoodModel does not reset it.
     */
    private boolean canSwitch = true;
    /**
     * Keyed by food id and holding the copy that got an auto-add count, so only the first copy of
     * a food (e.g. the first flattened unit) gets a count. Cleared on each setFoodModel.
     */
    private final Map<String, FoodModel> multiUnitTempCache = new HashMap<>();
    /**
     * Null until setFoodModel runs and again after destroy; getters without a null check throw in
     * those states.
     */
    private SetFoodDetailModel.SetItemModel.FoodItemModel mFood;

    private ChildFoodAttachHelper() {
    }

    /**
     * Always returns the same instance, so state is shared between callers.
     */
    public static ChildFoodAttachHelper newInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 多个配料表 组装
     *
     * @return 返回带有多个配料表分类的映射
     */
    private MultiLinkedHashMap<String, FoodModel> combinationIngredientsInfo() {
        // Food list prices are looked up with the current sale-price setting and order subtype, so
        // the copies reflect the current order.
        FoodManager foodManager = App.getMdbService().getFoodManager();
        FoodListModel foodListModel = foodManager.getFoodListModel();

        MultiLinkedHashMap<String, FoodModel> newFoodListMap = MultiLinkedHashMap.create();
        if (foodListModel == null) {
            // Returns an empty map when no food list is loaded.
            return newFoodListMap;
        }

        Map<String, FoodTagModel> programs = foodListModel.getPrograms();

        Map<String, FoodModel> foodModelWithKey = foodListModel.getFoodModelWithKey(foodManager.getFoodSalPrice(), OrderStoreV2.getInstance().getOrderSubType());

        // 菜品附带的逗号分割的自动加菜规格Id
        String batchingFoodTagId = mFood.getFoodModel().getBatchingFoodTagId();
        mFood.getFoodModel().getBatchingFoodTagIds();
        // 自动加菜数据
        List<BatchingFoodModel> batchingFoodModel = mFood.getFoodModel().getBatchingFoodModel();

        // With per-tag batching models, each tag uses its own auto-join amounts and takeMoney;
        // otherwise the single tag id on the food model is used with the tag's relate list and no
        // takeMoney.
        if (batchingFoodModel != null) {
            // 赋上 foodID 根据固定 tagId 排序的配料食材id 食材id
            for (BatchingFoodModel model : batchingFoodModel) {
                String tagId = model.getBatchingFoodTagID();
                Map<String, BigDecimal> autoJoinInfo = model.getAutoJoinInfo();
                FoodTagModel foodTagModel = programs.get(tagId);
                if (foodTagModel != null) {
                    String foodIDs = foodTagModel.getFoodIDs();
                    // Stores the tag's food id string on the batching model before the lookup.
                    model.setFoodIds(foodIDs);
                }
                findBatchingFood(programs, foodModelWithKey, newFoodListMap, tagId, autoJoinInfo, model.getTakeMoney());
            }
        } else {
            findBatchingFood(programs, foodModelWithKey, newFoodListMap, batchingFoodTagId, null, null);
        }
        return newFoodListMap;
    }

    /**
     * Precondition: the food model has at least one unit, or get(0) throws.
     */
    public void setFoodModel(SetFoodDetailModel.SetItemModel.FoodItemModel foodModel) {
        this.mFood = foodModel;
        // 默认选择第 0 个单位
        this.mFood.getFoodModel().setFoodUnitModel(this.mFood.getFoodModel().getUnits().get(0));
        this.mFood.getFoodModel().setShowIngredients(getShowIngredients(mFood.getFoodModel()));
        // Must be cleared before the map is rebuilt, or food ids from an earlier dish would block
        // auto-add counts on this one.
        multiUnitTempCache.clear();
        this.mFood.getFoodModel().setCategoriesFoodLst(combinationIngredientsInfo());
    }

    /**
     * 设置设备制作状态 比如 加减菜变动 菜品状态也要对应的同步变动
     *
     * @param makeStatus 0 待制作 1 已制作
     */
    public void setMakeStatus(int makeStatus) {
        // The same string goes onto the item, its food model, every ingredient and every recipe,
        // so a dish and its children never show different states.
        String makeStatusVal = String.valueOf(makeStatus);
        mFood.setMakeStatus(makeStatusVal);
        mFood.getFoodModel().setMakeStatus(makeStatusVal);
        // Both lists are assumed non-null; an empty list just skips its loop.
        if (!mFood.getFoodModel().getIngredients().isEmpty()) {
            updateChildMakeStatus(mFood, makeStatus);
        }
        if (!mFood.getRecipes().isEmpty()) {
            updateChildRecipesMakeStatus(mFood, makeStatus);
        }
    }

    private void updateChildMakeStatus(SetFoodDetailModel.SetItemModel.FoodItemModel foodModel, int makeStatus) {
        for (Pair<FoodModel, BigDecimal> ingredient : foodModel.getFoodModel().getIngredients()) {
            ingredient.first.setMakeStatus(String.valueOf(makeStatus));
        }
    }

    private void updateChildRecipesMakeStatus(SetFoodDetailModel.SetItemModel.FoodItemModel foodModel, int makeStatus) {
        for (Pair<OrderNoteModel, BigDecimal> ingredient : foodModel.getRecipes()) {
            ingredient.first.setMakeStatus(String.valueOf(makeStatus));
        }
    }

    public void setCanSwitch(boolean canSwitch) {
        this.canSwitch = canSwitch;
    }

    public boolean canSwitch() {
        return canSwitch;
    }

    public FoodModel getFoodModel() {
        return mFood.getFoodModel();
    }

    public void setSourceFoodModel(FoodModel foodModel) {
        mFood.setFoodModel(foodModel);
    }

    public SetFoodDetailModel.SetItemModel.FoodItemModel getChildFoodModel() {
        return mFood;
    }

    public void setFoodCount(BigDecimal count) {
        // The count is kept as a float on the item.
        mFood.setOrderedNumber(count.floatValue());
        // 单位价格的食材也要进行同步
        // 只需要对单位价格进行操作
        List<Pair<OrderNoteModel, BigDecimal>> recipes = mFood.getRecipes();
        // Returns early after updating the item count when there are no recipes.
        if (recipes.isEmpty()) {
            return;
        }
        // Each recipe keeps its place, including recipes that share a name.
        for (int i = 0; i < recipes.size(); i++) {
            OrderNoteModel que = recipes.get(i).first;
            // 附带自动更新主菜数量
            if (que.getAddPriceType() == OrderNoteModel.ADD_PRICE_TYPE_BY_FOOD_QUANTITY) {
                que.setCount(count);
                // The pair is replaced because its second value is read as the multiplier in
                // getRecipesPrice; e.g. count 3 turns a per-portion pair (note, 1) into (note, 3).
                recipes.set(i, Pair.create(que, count));
            }
        }
    }


    public FoodUnitModel getFoodUnitModel() {
        if (mFood == null) return null;
        return mFood.getFoodModel().getFoodUnitModel();
    }

    public void setFoodUnit(FoodUnitModel unitModel) {
        // Stores a deep copy so later edits to the chosen unit do not change the caller's unit
        // object.
        FoodUnitModel copyUnit = ObjectCopy.deepObjCopyWithGson(unitModel, FoodUnitModel.class);
        mFood.getFoodModel().setFoodUnitModel(copyUnit);
        // Clears the modify reason whenever the unit changes.
        mFood.getFoodModel().setModifyReason("");
    }

    /**
     * 获取当前选择的附带 单位 key
     *
     * @return 单位key
     */
    public String getSelectedFoodUnitKey() {
        if (mFood == null) {
            return "";
        }
        if (getFoodUnitModel() == null) {
            return "";
        }
        // Food key and unit key joined with no separator; "" when no dish or unit is set.
        return mFood.getFoodKey() + getFoodUnitModel().getUnitKey();
    }

    public BigDecimal getFoodCount() {
        return BigDecimal.valueOf(mFood.getOrderedNumber());
    }

    public String getShowRecipe() {
        return mFood.getShowRecipes();
    }

    public void setPromotions(List<FoodModel> promotionPair) {
        if (mFood == null) return;
        mFood.getFoodModel().setPromotionFood(promotionPair);
    }

    /**
     * 设置赠送餐品
     *
     * @param freeFood Pair<BigDecimal, String>
     *                 first: 赠送份数 展示的字符串只取附带的计量单位 second: 附带的计量单位
     */
    public void setFreeFood(Pair<BigDecimal, String> freeFood) {
        mFood.getFoodModel().setFreeFood(freeFood);
    }

    public void removeFreeFood() {
        mFood.getFoodModel().setFreeFood(null);
    }

    public void setFoodRemark(String remark) {
        if (TextUtils.isEmpty(remark)) {
            return;
        } else {
            mFood.setFoodRemark(remark);
        }
    }

    public String getFoodRemark() {
        return mFood.getFoodRemark();
    }

    public void setShowFlavors(String favours) {
        mFood.setFavours(favours);
        mFood.getFoodModel().setShowFavour(favours);
    }

    public String getShowFlavor() {
        return mFood.getFavours();
    }

    public void setRecipes(List<Pair<OrderNoteModel, BigDecimal>> recipes) {
        mFood.setRecipes(recipes);
    }

    public List<Pair<OrderNoteModel, BigDecimal>> getRecipes() {
        return mFood.getRecipes();
    }

    /**
     * 获取做法单位价格之和
     *
     * @return 价格之和
     */
    public BigDecimal getRecipesPrice() {
        // Sums addPriceValue times the pair's quantity; e.g. (2.00 x 3) + (1.50 x 1) = 7.50.
        BigDecimal price = BigDecimal.ZERO;
        List<Pair<OrderNoteModel, BigDecimal>> recipes = mFood.getRecipes();
        int size = mFood.getRecipes().size();
        for (int j = 0; j < size; j++) {
            Pair<OrderNoteModel, BigDecimal> recipe = recipes.get(j);
            price = price.add(recipe.first.getAddPriceValue().multiply(recipe.second));
        }
        return price;
    }

    public SpannableStringBuilder getShowRecipesWithPriceSpan() {
        SpannableStringBuilder recipesBuilder = new SpannableStringBuilder();
        List<Pair<OrderNoteModel, BigDecimal>> recipes = mFood.getRecipes();
        int size = mFood.getRecipes().size();

        for (int j = 0; j < size; j++) {
            Pair<OrderNoteModel, BigDecimal> recipe = recipes.get(j);
            String unit = "";
            // Per-portion and per-person notes get "/份" or "/人" after the price; other types get
            // no suffix.
            switch (recipe.first.getAddPriceType()) {
                case OrderNoteModel.ADD_PRICE_TYPE_BY_FOOD_QUANTITY:
                    unit = "/份";
                    break;
                case OrderNoteModel.ADD_PRICE_TYPE_BY_PERSON:
                    unit = "/人";
                    break;
                default:
                    break;
            }
            // Only notes with a positive surcharge are shown in color with "(+ price/unit)"; zero
            // or negative ones show just the name.
            if (recipe.first.getAddPriceValue().compareTo(BigDecimal.ZERO) > 0) {
                // 做法的价格
                SpannableString ss = new SpannableString(
                        recipe.first.getNotesName()
                                + "(+ " + ValueUtil.formatPrice(recipe.first.getAddPriceValue()) + unit + ")"
                );
                ss.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#FF6600")),
                        0, ss.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                recipesBuilder.append(ss);
            } else {
                recipesBuilder.append(recipe.first.getNotesName());
            }
            // True on the last item, so "、" goes between entries but not after the last.
            boolean hasmore = j == size - 1;
            if (!hasmore) recipesBuilder.append("、");
        }
        return recipesBuilder;
    }


    public void setRecipe(String recipe) {
        mFood.setShowRecipes(recipe);
        mFood.getFoodModel().setShowRecipes(recipe);
    }


    /**
     * After this, getters without a null check throw until setFoodModel is called again.
     */
    public void destroy() {
        mFood = null;
    }


    /**
     * 获取展示的食材
     *
     * @return string
     */
    public String getShowIngredients() {
        StringBuilder buffer = new StringBuilder();

        // Names are joined with ", ".
        List<Pair<FoodModel, BigDecimal>> ingredients = getIngredients();
        if (!ingredients.isEmpty()) {
            for (Pair<FoodModel, BigDecimal> foodModelPair : ingredients) {
                buffer.append(foodModelPair.first.getFoodName());
                buffer.append(", ");
            }
        }
        if (buffer.length() > 0) {
            // Trimming drops the final space and the substring drops the final comma, e.g. "A, B,
            // " gives "A, B".
            return buffer.toString().trim().substring(0, buffer.toString().trim().length() - 1);
        }
        return buffer.toString();
    }

    /**
     * Returns null when no dish is set or no free food is recorded.
     */
    public Pair<BigDecimal, String> getFreeFood() {
        if (mFood == null) return null;
        return mFood.getFoodModel().getFreeFood();
    }

    /**
     * 获取展示的赠送菜品
     *
     * @return string
     */
    public String getShowFreeFood() {
        Pair<BigDecimal, String> freeFood = getFreeFood();
        StringBuilder buffer = new StringBuilder();
        // With a name of Rice and a free food of (2.50, bowl), the result is "Rice x 2.5bowl";
        // stripTrailingZeros removes the zero, and the unit follows the number with no space.
        // Without free food the result is "".
        if (freeFood != null) {
            buffer.append(mFood.getFoodName());
            buffer.append(" x ");
            buffer.append(freeFood.first.stripTrailingZeros().toPlainString());
            buffer.append(freeFood.second);
        }
        return buffer.toString();
    }

    /**
     * Only the first promotion food's name is returned; a null or empty list gives "".
     */
    public String getShowPromotion() {
        if (mFood.getFoodModel().getPromotionFood() == null) {
            return "";
        } else {
            for (FoodModel foodModelPair : mFood.getFoodModel().getPromotionFood()) {
                return foodModelPair.getFoodName();
            }
            return "";
        }
    }

    public void setAttachCount(BigDecimal count) {
        if (mFood == null) return;
        mFood.getFoodModel().setAttachUnit(count);
    }

    public BigDecimal getAttachCount() {
        // Defaults to ONE when no dish is set.
        if (mFood == null) return BigDecimal.ONE;
        return mFood.getFoodModel().getAttachUnit();
    }

    public List<Pair<FoodModel, BigDecimal>> getIngredients() {
        // Returns a shared empty list when the model's list is null; callers must not add to it.
        @SuppressWarnings("unchecked")
        List<Pair<FoodModel, BigDecimal>> empty = Collections.EMPTY_LIST;

        return mFood.getFoodModel().getIngredients() != null ? mFood.getFoodModel().getIngredients() : empty;
    }

    /**
     * 获得附带的单位、于 食材
     *
     * @param foodModel foodModel
     * @return string
     */
    public String getShowIngredients(FoodModel foodModel) {
        StringBuilder builder = new StringBuilder();
        List<Pair<FoodModel, BigDecimal>> ingredients = foodModel.getIngredients();
        if (!ingredients.isEmpty()) {
            for (Pair<FoodModel, BigDecimal> foodModelPair : ingredients) {
                builder.append(foodModelPair.first.getFoodName());
                builder.append("（").append(foodModelPair.first.getUnits().get(0).getUnit()).append("）").append("x").append(foodModelPair.second).append("、 ");
            }
        }
        if (builder.length() > 0) {
            return builder.toString().trim().substring(0, builder.toString().trim().length() - 1);
        }
        return builder.toString();
    }

    /**
     * 根据配料Id 获取Set型菜品中附带的配料表
     *
     * @param programs         将 FoodModel中添加的配料表规格ID 去FoodList中匹配 只需要调用一次 方便赋值
     * @param foodModelWithKey 获取所有的food
     * @param newFoodListMap   直接修改
     * @param batchingFoodTagId 附带的自动菜配料ID
     * @param autoJoinInfo      加入的配料表
     * @param takeMoney         自动加菜菜品的 takeMoney 字段
     */
    private void findBatchingFood(Map<String, FoodTagModel> programs, Map<String, FoodModel> foodModelWithKey, MultiLinkedHashMap<String, FoodModel> newFoodListMap, String batchingFoodTagId, Map<String, BigDecimal> autoJoinInfo, String takeMoney) {
        // 获取规格信息
        FoodTagModel foodTagModel = programs.get(batchingFoodTagId);
        // Returns without adding anything when the tag is unknown or lists no food ids.
        if (foodTagModel == null) {
            return;
        }
        String foodIDs = foodTagModel.getFoodIDs();
        String tagName = foodTagModel.getTagName();
        String paramsJson = foodTagModel.getParamsJson();

        List<FoodTagModel.FoodTagRelatesModel> tagRelateLst = foodTagModel.getFoodTagRelates();
        if (TextUtils.isEmpty(foodIDs)) {
            return;
        }

        // 得到所有Id
        for (String ingredientsId : FoodAttachHelper.getAllIngredients(foodIDs)) {
            FoodModel originFoodModel = foodModelWithKey.get(ingredientsId);
            // Each id is deep-copied so setting paramsJson, takeMoney and the auto-add count never
            // touches the shared food list; ids whose copy is null are skipped.
            FoodModel cp = ObjectCopy.deepObjCopyWithGson(originFoodModel, FoodModel.class);
            if (cp == null) {
                continue;
            }
            cp.setParamsJson(paramsJson);
            // 自动加菜菜品的 takeMoney 字段
            cp.setTakeMoney(takeMoney);
            // 判断是不是多规格菜品
            if (FoodAide.isMultiUnit(cp)) {
                for (FoodModel model : FoodAttachHelper.flatFoodMultiUnit(cp)) {
                    // 对数量进行变动
                    if (autoJoinInfo != null) {
                        newBuildAutoAddFoodData(model, autoJoinInfo);
                    } else {
                        buildAutoAddFoodData(model, tagRelateLst);
                    }
                    newFoodListMap.putElement(tagName, model);
                }
            } else {
                if (autoJoinInfo != null) {
                    newBuildAutoAddFoodData(cp, autoJoinInfo);
                } else {
                    buildAutoAddFoodData(cp, tagRelateLst);
                }
                newFoodListMap.putElement(tagName, cp);
            }
        }
    }

    /**
     * 参数化加菜参数 新增
     * @param cp             copy data 否则不一致
     * @param autoJoinInfo  加入的菜品
     */
    private void newBuildAutoAddFoodData(FoodModel cp, Map<String, BigDecimal> autoJoinInfo) {
        String foodId = cp.getFoodId();
        BigDecimal orderCount = autoJoinInfo.get(foodId);
        if (orderCount == null) {
            return;
        }
        if (orderCount.compareTo(BigDecimal.ZERO) <= 0) {
            return;
        }
        Log.i(TAG, "newBuildAutoAddFoodData: " + cp.getFoodName());
        // 避免重新添加
        FoodModel realFood = multiUnitTempCache.get(foodId);
        if (realFood != null) {
            return;
        }
        cp.setAutoAddCount(orderCount);
        // 避免下次重复
        multiUnitTempCache.put(foodId, cp);
    }

    /**
     * Uses the first relate entry that matches the food id and is marked to join; stops without
     * change if the id is already cached. Entries for other foods or not marked to join are passed
     * over.
     */
    private void buildAutoAddFoodData(FoodModel cp, List<FoodTagModel.FoodTagRelatesModel> tagRelateLst) {
        Iterator<FoodTagModel.FoodTagRelatesModel> iterator = tagRelateLst.iterator();
        while (iterator.hasNext()) {
            FoodTagModel.FoodTagRelatesModel relateModel = iterator.next();
            if (!TextUtils.equals(cp.getFoodId(), relateModel.getFoodID())) {
                continue;
            }
            if (!relateModel.isJoin()) {
                continue;
            }
            FoodModel realFood = multiUnitTempCache.get(cp.getFoodId());
            if (realFood != null) {
                break;
            }
            Log.i(TAG, "buildAutoAddFoodData: " + cp.getFoodName());
            cp.setAutoAddCount(relateModel.getRelateCount());
            // 避免下次重复
            multiUnitTempCache.put(cp.getFoodId(), cp);
            break;
        }
    }


    /**
     * Holder idiom: the instance is created when the holder class is first used, which the JVM
     * keeps thread-safe.
     */
    private static class Holder {
        private final static ChildFoodAttachHelper INSTANCE = new ChildFoodAttachHelper();
    }
}
