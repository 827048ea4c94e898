/*
 * Turns saved order rows (OrderFoodModel) and WeChat reply rows (WeChatStdReplyModel) into
 * cart-ready FoodModel objects, using foodModelMap as the catalogue that supplies each dish's full
 * model. For order rows, the rows are first sorted into recipe rows and food rows. Priced recipe
 * rows and child food rows are then grouped under their parent item key, and one FoodModel is
 * built per row without a parent. Each of those is then enriched by looking up its own item key in
 * the grouped maps: set-food items are filled in for set foods, and ingredients and priced notes
 * are attached for other foods. The WeChat path follows the same plan but keys everything by
 * sfmunitCode and childPromotionTags, and split parses remark strings of both sources into taste,
 * remark and recipe parts.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.misc;

import android.text.TextUtils;
import android.util.Pair;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.misc.MultiLinkedHashMap;
import com.pelvatix.mendianbao.mdbcore.domain.misc.ObjectCopy;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.FoodAttachHelper;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.FoodManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.BatchingFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodTagModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.flipmenu.WeChatStdReplyModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.essentials.collections.Multimap;

public class ModelsTransform {
    private static final String TAG = "ModelsTransform";

    /**
     * Integer bucket keys for the Multimaps built by splitToFoodsAndRecipes, splitFoodAndRecipe
     * and groupFoodWithType; only the fact that they differ matters.
     */
    private static final int FOOD = 0;
    private static final int RECIPES = 1;
    private static final int CHILD = 2;
    private static final int INGREDIENTS = 3;

    /**
     * Values compared with getIsBatching(); rebuildAttachRecipes keeps a recipe row with no parent
     * key only when its flag equals BATCH_ZF.
     */
    private static final String BATCH_NORMAL = "0";
    private static final String BATCH_PC = "1";
    private static final String BATCH_MAIN = "2";
    private static final String BATCH_ZF = "3";

    private static final String TYPE_MAIN = "1";
    private static final String TYPE_CHILD = "0";
    private static final String TYPE_PC = "2";
    private static final String TYPE_RECIPE = "3";

    /**
     * Keys of the map returned by split; they hold the same text as the labels split searches for,
     * so a lookup with TASTE, RECIPE or REMARK finds what split stored.
     */
    private static final String TASTE = "口味";
    private static final String RECIPE = "做法";
    private static final String REMARK = "备注";
    private static final String PACK = "打包";

    /**
     * Convenience overload that passes an empty tag map to the three-argument version.
     */
    public static List<FoodModel> transformFromOrderFoodList(Map<String, FoodModel> foodModelMap, List<OrderFoodModel> data) {
        return ModelsTransform.transformFromOrderFoodList(foodModelMap, data, new HashMap<String, FoodTagModel>());
    }

    /**
     * @param foodModelMap 接口查询到的菜品信息集合
     * @param data         新增菜品集合
     * @return 最终用来展示在购物车中点的菜品信息
     */
    public static List<FoodModel> transformFromOrderFoodList(Map<String, FoodModel> foodModelMap, List<OrderFoodModel> data, Map<String, FoodTagModel> tagModelMap) {
        // Recipe rows go to the RECIPES bucket and all other rows to FOOD, so the child grouping
        // on the next lines sees only non-recipe rows. filterFoodWithoutParentKey still scans the
        // whole list. Both helpers below accept a null list, which covers an input with no rows of
        // one kind.
        Multimap<Integer, OrderFoodModel> mModifySplit = splitToFoodsAndRecipes(data);
        // Priced recipe notes, each paired with its row quantity, keyed by the item key of the
        // food they belong to; looked up later with a parent's or child's own item key.
        Multimap<String, Pair<OrderNoteModel, BigDecimal>> mOrderFoodMap = rebuildAttachRecipes(mModifySplit.get(RECIPES));
        // One map serves two levels. Under a set food's item key it lists the set's child rows,
        // and under a child's item key it lists that child's ingredient rows, which is why it is
        // queried again with cItemKey further down.
        Multimap<String, OrderFoodModel> mIngredientMap = groupOrderFoodModelByParentKey(mModifySplit.get(FOOD));
        // Top-level models in the order of data; every later step mutates these same objects, and
        // they are what the method returns.
        List<FoodModel> foodModels = filterFoodWithoutParentKey(foodModelMap, data);

        for (FoodModel newFoodModel : foodModels) {

            // Default attach counts are applied only to non-set foods, and before any ingredients
            // are added to them.
            if (!FoodAide.isSetFood(newFoodModel)) {
                FoodAide.setDefaultFoodAttachCount(newFoodModel);
            }
            String newFoodModelKey = newFoodModel.getItemKey();
            if (FoodAide.isSetFood(newFoodModel)) {
                // A set food with no child rows under its item key is returned as
                // filterFoodWithoutParentKey built it, with its set items untouched.
                if (mIngredientMap.isEmpty())
                    continue;
                if (!mIngredientMap.containsKey(newFoodModelKey))
                    continue;

                List<OrderFoodModel> orderFoodModels = mIngredientMap.get(newFoodModelKey);
                // Flat list of the set's item objects from every group; writing to them here
                // writes into newFoodModel's own set detail.
                List<SetFoodDetailModel.SetItemModel.FoodItemModel> allChildFoods = getAllChildFood(newFoodModel);

                for (SetFoodDetailModel.SetItemModel.FoodItemModel childFoodModel : allChildFoods) {
                    String childFoodKey = childFoodModel.getFoodUnitKey();

                    // Reset before matching so an item with no matching row shows 0 ordered. If
                    // several rows share the unit key, scalar fields end with the last row's
                    // values while recipes accumulate across all of them.
                    childFoodModel.setOrderedNumber(0);
                    for (OrderFoodModel cFoodSourceModel : orderFoodModels) {
                        String cFoodKey = cFoodSourceModel.getFoodUnitKey();
                        String isBatching = cFoodSourceModel.getIsBatching();
                        // Rows are matched to set items by food unit key, not by item key, since a
                        // row's item key is its own line identity.
                        if (!TextUtils.equals(childFoodKey, cFoodKey))
                            continue;
                        String cItemKey = cFoodSourceModel.getItemKey();

                        // The child's model starts from the catalogue entry for the matched unit
                        // key and is then given the row's item key, confirm flag, batching flag
                        // and an empty ingredient list.
                        FoodModel cNewModel = ObjectCopy.deepObjCopyWithGson(foodModelMap.get(childFoodKey), FoodModel.class);

                        // Taking the row's item key here is what lets the later mOrderFoodMap and
                        // mIngredientMap lookups with cItemKey find this child's own priced
                        // recipes and ingredients.
                        cNewModel.setItemKey(cFoodSourceModel.getItemKey());
                        cNewModel.setIsNeedConfirmFoodNumber(cFoodSourceModel.getIsNeedConfirmFoodNumber());
                        cNewModel.setIngredients(new ArrayList<Pair<FoodModel, BigDecimal>>());
                        cNewModel.setIsBatching(isBatching);
                        FoodAide.setDefaultFoodAttachCount(cNewModel);
                        // The confirmed number is the row's food number as is;
                        // transformHCDFromOrderFoodList multiplies it by the item and set counts
                        // instead.
                        childFoodModel.setConfirmOrderNumber(cFoodSourceModel.getFoodNumber());
                        childFoodModel.setUnitAdjuvant(cNewModel.getUnitAdjuvant());
                        childFoodModel.setUnitAdjuvantNumber(cNewModel.getAttachUnit());
                        childFoodModel.setFoodModel(cNewModel);
                        childFoodModel.setOrderedNumber(cFoodSourceModel.getFoodNumber().floatValue());

                        String remarkInfo = cFoodSourceModel.getFoodRemark();
                        // Remark text such as a taste part, a recipe part and a free note is split
                        // into a map; an empty or null remark gives an empty map and skips this
                        // block.
                        Map<String, String> remarkMap = split(remarkInfo);

                        if (!remarkMap.isEmpty()) {
                            String recipes = remarkMap.get(RECIPE);
                            if (!TextUtils.isEmpty(recipes)) {
                                // A comma-separated recipe value becomes one zero-price
                                // ADD_PRICE_TYPE_NONE note per part, each with quantity one; for
                                // example "A,B" adds two notes and "A" adds one.
                                if (recipes.contains(",")) {
                                    String[] recipesArr = recipes.split(",");
                                    for (String recipe : recipesArr) {
                                        Pair<OrderNoteModel, BigDecimal> recipePair = Pair.create(OrderNoteModel.forRecipe(recipe, OrderNoteModel.ADD_PRICE_TYPE_NONE, BigDecimal.ZERO), BigDecimal.ONE);
                                        childFoodModel.getRecipes().add(recipePair);
                                    }

                                } else {
                                    Pair<OrderNoteModel, BigDecimal> recipePair = Pair.create(OrderNoteModel.forRecipe(recipes, OrderNoteModel.ADD_PRICE_TYPE_NONE, BigDecimal.ZERO), BigDecimal.ONE);
                                    childFoodModel.getRecipes().add(recipePair);
                                }
                            }

                            // Both fields are set whenever the map is non-empty, so a remark with
                            // only a recipe part stores null for taste and remark.
                            childFoodModel.setFavours(remarkMap.get(TASTE));
                            childFoodModel.setFoodRemark(remarkMap.get(REMARK));
                        }


                        // Priced recipe rows whose parent item key equals this child's item key
                        // are appended after the remark-derived notes.
                        if (!mOrderFoodMap.isEmpty() && mOrderFoodMap.containsKey(cItemKey)) {
                            List<Pair<OrderNoteModel, BigDecimal>> mPriceRecipes = mOrderFoodMap.get(cItemKey);
                            childFoodModel.getRecipes().addAll(mPriceRecipes);
                        }

                        // Uses the parent set food's priced recipe text, not the child's, joined
                        // with the remark recipes; for example "P" and "A" give "P,A", and with no
                        // remark recipe the result is "P,".
                        childFoodModel.setShowRecipes(newFoodModel.getShowRecipesWithPrice() + "," + (TextUtils.isEmpty(remarkMap.get(RECIPE)) ? "" : remarkMap.get(RECIPE)));

                        // Ingredient rows are those whose parent item key is this child's item
                        // key; each becomes a pair of model and confirmed count added to the
                        // child's fresh ingredient list.
                        if (!mIngredientMap.isEmpty() && mIngredientMap.containsKey(cItemKey)) {
                            for (OrderFoodModel ingredientsModel : mIngredientMap.get(cItemKey)) {
                                FoodModel ingredientsNewModel = ObjectCopy.deepObjCopyWithGson(foodModelMap.get(ingredientsModel.getFoodUnitKey()), FoodModel.class);
                                // transform overwrites count, remark, item key, lists, unit and
                                // batching flag from the ingredient row, so the pair's quantity
                                // below is the row's food number.
                                ingredientsNewModel = transform(ingredientsNewModel, ingredientsModel);
                                ingredientsNewModel.setIsNeedConfirmFoodNumber(ingredientsModel.getIsNeedConfirmFoodNumber());
                                FoodAide.setDefaultFoodAttachCount(ingredientsNewModel);
                                Pair<FoodModel, BigDecimal> childIngredientsFoodModelPair = Pair.create(ingredientsNewModel, ingredientsNewModel.getConfirmCount());
                                cNewModel.getIngredients().add(childIngredientsFoodModelPair);
                            }
                        }
                    }

                }

            } else {
                // Foods for which hasNoBatchingFoods is false can carry ingredients; the else
                // branch further down only attaches priced recipes.
                if (!FoodAide.hasNoBatchingFoods(newFoodModel)) {
                    // Priced recipe rows are appended to whatever note list the model already
                    // holds, after any notes added from its remark.
                    if (!mOrderFoodMap.isEmpty() && mOrderFoodMap.containsKey(newFoodModelKey)) {
                        List<Pair<OrderNoteModel, BigDecimal>> mPriceRecipes = mOrderFoodMap.get(newFoodModelKey);
                        newFoodModel.getAddOrderNoteModel().addAll(mPriceRecipes);
                    }

                    if (!mIngredientMap.isEmpty() && mIngredientMap.containsKey(newFoodModelKey)) {
                        List<OrderFoodModel> childInfo = mIngredientMap.get(newFoodModelKey);
                        // In the take-money case the selectable options are rebuilt from
                        // FoodManager's programs and catalogue rather than from foodModelMap, and
                        // only chosen options are attached.
                        if (FoodAide.hasTakeMoney(newFoodModel)) {
                            FoodManager foodManager = App.getMdbService().getFoodManager();

                            MultiLinkedHashMap<String, FoodModel> mFlatForm = MultiLinkedHashMap.create();
                            List<BatchingFoodModel> batchingFoodModels = newFoodModel.getBatchingFoodModel();
                            // Both maps are keyed by unit key in row order; if two child rows
                            // share a unit key the later row's number and flag win.
                            LinkedHashMap<String, BigDecimal> fChooseMenus = new LinkedHashMap<>();
                            LinkedHashMap<String, String> fBatchingMap = new LinkedHashMap<>();
                            for (OrderFoodModel childOrderModel : childInfo) {
                                String combineKey = childOrderModel.getFoodUnitKey();
                                fChooseMenus.put(combineKey, childOrderModel.getFoodNumber());
                                fBatchingMap.put(combineKey, childOrderModel.getIsBatching());
                            }

                            // Without batching definitions mFlatForm stays empty, so the loop
                            // after this block attaches nothing and the prices are left as they
                            // were.
                            if (batchingFoodModels != null) {
                                for (BatchingFoodModel batchingFoodModel : batchingFoodModels) {
                                    String mTakeMoney = batchingFoodModel.getTakeMoney();
                                    String cBatchingFoodTagID = batchingFoodModel.getBatchingFoodTagID();

                                    // A tag id with no program entry is skipped, leaving its
                                    // options out of the flattened list and of the price
                                    // calculation.
                                    FoodTagModel foodTagModel = foodManager.getPrograms().get(cBatchingFoodTagID);

                                    if (foodTagModel != null) {

                                        String mParamsJson = foodTagModel.getParamsJson();
                                        String batchingName = foodTagModel.getTagName();
                                        List<FoodTagModel.FoodTagRelatesModel> foodTagRelates = foodTagModel.getFoodTagRelates();

                                        // Each related food gets the definition's take-money value
                                        // and the tag's params; multi-unit foods are expanded into
                                        // one entry per unit, and all entries are grouped under
                                        // the tag's name.
                                        for (FoodTagModel.FoodTagRelatesModel foodTagRelate : foodTagRelates) {
                                            FoodModel alreadyFormCalculateFoodModel = foodManager.getFoodModelWithKey().get(foodTagRelate.getFoodID());

                                            FoodModel copyFormCalculateFoodModel = ObjectCopy.deepObjCopyWithGson(alreadyFormCalculateFoodModel, FoodModel.class);
                                            if (copyFormCalculateFoodModel == null)
                                                continue;
                                            copyFormCalculateFoodModel.setTakeMoney(mTakeMoney);
                                            copyFormCalculateFoodModel.setParamsJson(mParamsJson);

                                            if (FoodAide.isMultiUnit(copyFormCalculateFoodModel)) {
                                                mFlatForm.putElements(batchingName, FoodAttachHelper.flatFoodMultiUnit(copyFormCalculateFoodModel));
                                            } else {
                                                mFlatForm.putElement(batchingName, copyFormCalculateFoodModel);
                                            }

                                        }

                                        FoodAttachHelper instance = FoodAttachHelper.newInstance();
                                        // The pair holds the normal-price and VIP-price values and
                                        // is computed over every option flattened so far, because
                                        // mFlatForm accumulates across tags. Each tag pass
                                        // recomputes the pair, and the pass for the last tag found
                                        // overwrites the others.
                                        Pair<BigDecimal, BigDecimal> pair = instance.getBathingMostPriceDecimal(fChooseMenus, mFlatForm.valuesElements());
                                        // Called only after the pair has been read, so the pair
                                        // reflects the options as they were before this call.
                                        instance.setBathingMostPriceToZero(fChooseMenus, mFlatForm.valuesElements());

                                        FoodUnitModel foodUnitModel = newFoodModel.getFoodUnitModel();
                                        // Adding to the base price rather than to the changed
                                        // price keeps repeated tag passes from stacking; for
                                        // example a price of 20 with a VIP price of 18 and a pair
                                        // of 5 and 4 gives 25 and 22.
                                        BigDecimal mostPrice = foodUnitModel.getPrice().add(pair.first);
                                        BigDecimal vipMostPrice = foodUnitModel.getVipPrice().add(pair.second);
                                        foodUnitModel.setChangedPrice(mostPrice);
                                        foodUnitModel.setChangeVipPrice(vipMostPrice);

                                        newFoodModel.setBatchingMostPrice(pair.first);
                                        newFoodModel.setBatchingMostVipPrice(pair.second);


                                    }


                                }
                            }

                            // Only flattened options whose unit key was chosen are attached, with
                            // the chosen number as the quantity and the row's batching flag. The
                            // same unit key listed under two tags yields two ingredient entries.
                            for (FoodModel formFoodModel : mFlatForm.valuesElements()) {
                                String key = formFoodModel.getFoodUnitKey();
                                if (fChooseMenus.containsKey(key)) {
                                    FoodAide.setDefaultFoodAttachCount(formFoodModel);

                                    formFoodModel.setIsBatching(fBatchingMap.get(key));
                                    Pair<FoodModel, BigDecimal> childIngredientsFoodModelPair = Pair.create(formFoodModel, fChooseMenus.get(key));
                                    newFoodModel.getIngredients().add(childIngredientsFoodModelPair);
                                }
                            }


                        } else {
                            // Without take money, each child row is mapped straight from the
                            // catalogue entry for its unit key, and its quantity becomes the
                            // confirmed count set by transform.
                            for (OrderFoodModel cFoodModel : childInfo) {
                                FoodModel child = ObjectCopy.deepObjCopyWithGson(foodModelMap.get(cFoodModel.getFoodUnitKey()), FoodModel.class);
                                child = transform(child, cFoodModel);
                                child.setIsNeedConfirmFoodNumber(cFoodModel.getIsNeedConfirmFoodNumber());
                                child.setItemKey(cFoodModel.getItemKey());
                                FoodAide.setDefaultFoodAttachCount(child);
                                Pair<FoodModel, BigDecimal> childFoodModelPair = Pair.create(child, child.getConfirmCount());
                                newFoodModel.getIngredients().add(childFoodModelPair);
                            }

                        }
                    }

                } else {
                    // Foods with no batching options receive only their priced recipe notes.
                    if (!mOrderFoodMap.isEmpty() && mOrderFoodMap.containsKey(newFoodModelKey)) {
                        List<Pair<OrderNoteModel, BigDecimal>> mPriceRecipes = mOrderFoodMap.get(newFoodModelKey);
                        newFoodModel.getAddOrderNoteModel().addAll(mPriceRecipes);
                    }
                }
            }


        }

        // The same list returned by filterFoodWithoutParentKey, now enriched in place.
        return foodModels;
    }

    /**
     * 拆分为菜品和做法
     */
    private static Multimap<Integer, OrderFoodModel> splitToFoodsAndRecipes(List<OrderFoodModel> data) {
        // Buckets keyed FOOD and RECIPES; a kind with no rows has no entry, which the null checks
        // in the grouping helpers cover.
        Multimap<Integer, OrderFoodModel> orderFoodModels = Multimap.create();

        for (OrderFoodModel source : data) {
            if (FoodAide.isRecipe(source)) {
                orderFoodModels.putElement(RECIPES, source);
            } else {
                orderFoodModels.putElement(FOOD, source);
            }
        }

        return orderFoodModels;
    }

    /**
     * 重新合并
     *
     * @return multimap的key为做法对应的是哪个父食材 value为价格做法列表
     */
    private static Multimap<String, Pair<OrderNoteModel, BigDecimal>> rebuildAttachRecipes(List<OrderFoodModel> data) {
        // A row is kept when it has a parent item key or its batching flag equals BATCH_ZF. In the
        // second case it is filed under whatever getParentFoodFromItemKey returned, so it is found
        // only by a lookup with that same value. Each pair's quantity is the row's food number.
        Multimap<String, Pair<OrderNoteModel, BigDecimal>> orderFoodModels = Multimap.create();

        if (data != null) {
            for (OrderFoodModel source : data) {
                String parentFoodFromItemKey = source.getParentFoodFromItemKey();
                String isBatching = source.getIsBatching();

                if (!TextUtils.isEmpty(parentFoodFromItemKey) || TextUtils.equals(isBatching, BATCH_ZF)) {
                    OrderNoteModel orderNoteModel = OrderNoteModel.fromOrderFoodModel(source);
                    Pair<OrderNoteModel, BigDecimal> orderNoteModelPair = Pair.create(orderNoteModel, source.getFoodNumber());
                    orderFoodModels.putElement(parentFoodFromItemKey, orderNoteModelPair);
                }
            }
        }


        return orderFoodModels;
    }

    /**
     * Rows that have a parent item key are filed under it, covering both set children and
     * ingredients; a null list yields an empty map.
     */
    private static Multimap<String, OrderFoodModel> groupOrderFoodModelByParentKey(List<OrderFoodModel> data) {
        Multimap<String, OrderFoodModel> childsGrop = Multimap.create();
        if (data != null) {
            for (OrderFoodModel source : data) {
                if (!FoodAide.hasNoParentFoodFromItemKey(source)) {
                    childsGrop.putElement(source.getParentFoodFromItemKey(), source);
                }
            }
        }

        return childsGrop;
    }

    /**
     * Groups rows by food key, keeping only those for which hasNoParentFoodFromItemKey is true.
     */
    private static Multimap<String, OrderFoodModel> groupOrderFoodModelByFoodKey(List<OrderFoodModel> data) {
        // Keyed by getFoodKey rather than the unit key, and unlike the parent-key grouping it
        // needs a non-null list.
        Multimap<String, OrderFoodModel> childsGrop = Multimap.create();
        for (OrderFoodModel source : data) {
            if (FoodAide.hasNoParentFoodFromItemKey(source)) {
                childsGrop.putElement(source.getFoodKey(), source);
            }
        }

        return childsGrop;
    }

    /**
     * Rows with a parent item key are skipped, and so are rows whose unit key is not in the
     * catalogue. Each remaining row gives its own model in input order, so two rows of the same
     * dish give two cart entries.
     */
    private static List<FoodModel> filterFoodWithoutParentKey(Map<String, FoodModel> foodModelMap, List<OrderFoodModel> data) {
        Map<String, FoodModel> filterCache = new HashMap<>(5);
        List<FoodModel> foods = new ArrayList<>();
        for (OrderFoodModel source : data) {

            String parentFoodFromItemKey = source.getParentFoodFromItemKey();
            String isBatching = source.getIsBatching();
            if (!TextUtils.isEmpty(parentFoodFromItemKey)) continue;

            String foodUnitKey = source.getFoodUnitKey();
            FoodModel temp = foodModelMap.get(foodUnitKey);
            if (temp == null) continue;

            FoodModel newFoodModel = ObjectCopy.deepObjCopyWithGson(temp, FoodModel.class);
            // The row's food number becomes the cart quantity, and the batching flag is taken from
            // the row.
            newFoodModel.setConfirmCount(source.getFoodNumber());
            newFoodModel.setIsBatching(isBatching);
            // Set foods skip the confirm flag and remark parsing; their children get theirs later
            // in transformFromOrderFoodList.
            if (!FoodAide.isSetFood(newFoodModel)) {
                newFoodModel.setIsNeedConfirmFoodNumber(source.getIsNeedConfirmFoodNumber());
                String remarkInfo = source.getFoodRemark();

                Map<String, String> remarkMap = split(remarkInfo);

                if (!remarkMap.isEmpty()) {
                    newFoodModel.setShowFavour(remarkMap.get(TASTE));
                    newFoodModel.setFoodRemark(remarkMap.get(REMARK));

                    String recipes = remarkMap.get(RECIPE);
                    if (!TextUtils.isEmpty(recipes)) {
                        // A fresh note list is made only when the remark has a recipe part;
                        // otherwise the list the model already carries is kept.
                        newFoodModel.setAddOrderNoteModel(new ArrayList<Pair<OrderNoteModel, BigDecimal>>());
                        if (recipes.contains(",")) {
                            String[] recipesArr = recipes.split(",");
                            for (String recipe : recipesArr) {
                                Pair<OrderNoteModel, BigDecimal> recipePair = Pair.create(OrderNoteModel.forRecipe(recipe, OrderNoteModel.ADD_PRICE_TYPE_NONE, BigDecimal.ZERO), BigDecimal.ONE);
                                newFoodModel.getAddOrderNoteModel().add(recipePair);
                            }

                        } else {
                            Pair<OrderNoteModel, BigDecimal> recipePair = Pair.create(OrderNoteModel.forRecipe(recipes, OrderNoteModel.ADD_PRICE_TYPE_NONE, BigDecimal.ZERO), BigDecimal.ONE);
                            newFoodModel.getAddOrderNoteModel().add(recipePair);
                        }
                    }

                    // Joins the priced recipe text and the remark recipes, adding the comma only
                    // when priced text exists: "P" and "A" give "P,A", an empty priced text with
                    // "A" gives "A", and both empty give "".
                    newFoodModel.setShowRecipes((TextUtils.isEmpty(newFoodModel.getShowRecipesWithPrice()) ? "" : newFoodModel.getShowRecipesWithPrice() + ",") + (TextUtils.isEmpty(remarkMap.get(RECIPE)) ? "" : remarkMap.get(RECIPE)));
                }
            }
            newFoodModel.setItemKey(source.getItemKey());
            // Starts every top-level model with an empty ingredient list, so the attachments made
            // by the caller are the only entries.
            newFoodModel.setIngredients(new ArrayList<Pair<FoodModel, BigDecimal>>());

            // 赠送菜品
            BigDecimal foodSendNumber = source.getFoodSendNumber();
            // A non-zero send number marks the dish as free, paired with the send reason;
            // getFoodSendNumber must not return null here.
            if (foodSendNumber.compareTo(BigDecimal.ZERO) != 0) {
                newFoodModel.setFreeFood(Pair.create(foodSendNumber, source.getSendReason()));
            }

            // The first unit is chosen as the selected unit, so the model's unit list must be
            // non-empty.
            newFoodModel.setFoodUnitModel(newFoodModel.getUnits().get(0));
            foods.add(newFoodModel);

            filterCache.put(foodUnitKey, newFoodModel);
        }

        return foods;
    }

    /**
     * For each row with a parent item key, every model with that item key is scanned. In
     * non-temporary set foods, items with the same food key get the row's number. Other foods get
     * recipe rows as note pairs, and batching foods also get non-recipe rows as ingredients. That
     * ingredient model is looked up in foodModelMap by the row's item key, not its unit key. The
     * list itself is returned.
     */
    private static List<FoodModel> replenishSetFood(Map<String, FoodModel> foodModelMap, List<FoodModel> foodModels, List<OrderFoodModel> data) {

        for (OrderFoodModel source : data) {
            String parentFoodFromItemKey = source.getParentFoodFromItemKey();
            if (TextUtils.isEmpty(parentFoodFromItemKey)) continue;

            for (FoodModel foodModel : foodModels) {

                if (!TextUtils.equals(foodModel.getItemKey(), parentFoodFromItemKey)) continue;
                if (foodModel.isSetFood()) {
                    if (!foodModel.isTempFood()) { // 临时套菜不需要填子菜
                        for (SetFoodDetailModel.SetItemModel setItemModel : foodModel.getSetFoodDetail().getFoodList()) {
                            for (SetFoodDetailModel.SetItemModel.FoodItemModel detailFoodModel : setItemModel.getItems()) {
                                if (TextUtils.equals(detailFoodModel.getFoodKey(), source.getFoodKey())) {
                                    detailFoodModel.setConfirmOrderNumber(source.getFoodNumber());
                                }
                            }
                        }
                    }

                } else {
                    if (FoodAide.hasNoBatchingFoods(foodModel)) {
                        if (FoodAide.isRecipe(source)) {
                            Pair<OrderNoteModel, BigDecimal> pair = Pair.create(OrderNoteModel.fromOrderFoodModel(source), source.getFoodNumber());
                            foodModel.getAddOrderNoteModel().add(pair);
                        }
                    } else {
                        if (FoodAide.isRecipe(source)) {
                            Pair<OrderNoteModel, BigDecimal> pair = Pair.create(OrderNoteModel.fromOrderFoodModel(source), source.getFoodNumber());
                            foodModel.getAddOrderNoteModel().add(pair);
                        } else {
                            Pair<FoodModel, BigDecimal> pair = Pair.create(foodModelMap.get(source.getItemKey()), source.getFoodNumber());
                            foodModel.getIngredients().add(pair);
                        }
                    }

                }
            }
        }

        return foodModels;
    }

    // 用订单中的菜品数据重新初始化菜品
    private static FoodModel transform(FoodModel foodModel, OrderFoodModel childOrderFoodModel) {
        // Mutates and returns the same instance. The unit is rebuilt from the row's unit key, unit
        // name and pay prices, with the pay price given for two price arguments, so the row's
        // prices replace the catalogue's.
        foodModel.setConfirmCount(childOrderFoodModel.getFoodNumber());
        foodModel.setFoodRemark(childOrderFoodModel.getFoodRemark());
        foodModel.setItemKey(childOrderFoodModel.getItemKey());
        foodModel.setIngredients(new ArrayList<Pair<FoodModel, BigDecimal>>());
        foodModel.setAddOrderNoteModel(new ArrayList<Pair<OrderNoteModel, BigDecimal>>());
        foodModel.setFoodUnitModel(FoodUnitModel.createUnit(childOrderFoodModel.getUnitKey(), childOrderFoodModel.getUnit(), childOrderFoodModel.getFoodPayPrice(), childOrderFoodModel.getFoodPayPrice(), childOrderFoodModel.getVipPayPrice()));
        foodModel.setIsBatching(childOrderFoodModel.getIsBatching());
        return foodModel;
    }

    /**
     * Segments are split on ";" and each must contain a colon followed by text, because index 1 of
     * its colon split is read. A taste segment that mentions the pack label records a pack entry,
     * and keeps its taste text only if a comma is present, with ",pack" removed. Other segments go
     * to the recipe or remark key with the text after the first colon.
     */
    private static Multimap<String, String> splitFoodRemark(String remarkInfo) {
        Multimap<String, String> remarks = Multimap.create();

        String[] moreRemarkInfo = remarkInfo.split(";");
        for (String remark : moreRemarkInfo) {

            if (remark.contains("口味")) {
                String[] flavourInfo = remark.split(":");
                if (flavourInfo[1].contains("打包")) {
                    remarks.putElement("打包", "打包");
                    if (flavourInfo[1].contains(",")) {
                        remarks.putElement("口味", flavourInfo[1].replace(",打包", ""));
                    }
                } else {
                    remarks.putElement("口味", flavourInfo[1]);
                }


            } else if (remark.contains("做法")) {
                remarks.putElement("做法", remark.split(":")[1]);
            } else {
                remarks.putElement("备注", remark.split(":")[1]);
            }
        }

        return remarks;

    }

    /**
     * A null detail, null or empty group list, or empty groups all give an empty result. The
     * returned list holds the set's own item objects, not new ones.
     */
    private static List<SetFoodDetailModel.SetItemModel.FoodItemModel> getAllChildFood(FoodModel setFoodModel) {
        List<SetFoodDetailModel.SetItemModel.FoodItemModel> foodList = new ArrayList<>();
        SetFoodDetailModel setFoodDetailModel = setFoodModel.getSetFoodDetail();
        if (setFoodDetailModel == null)
            return foodList;

        List<SetFoodDetailModel.SetItemModel> allFoodList = setFoodDetailModel.getFoodList();

        if (allFoodList == null || allFoodList.isEmpty())
            return foodList;

        for (SetFoodDetailModel.SetItemModel setItemModel : allFoodList) {
            List<SetFoodDetailModel.SetItemModel.FoodItemModel> items = setItemModel.getItems();
            if (items == null || items.isEmpty())
                continue;
            foodList.addAll(items);
        }

        return foodList;
    }

    /**
     * WeChat counterpart of transformFromOrderFoodList. confirmCount is used as the quantity of
     * per-person priced recipes, and each reply row's food count is used for every other recipe.
     */
    public static List<FoodModel> transform(Map<String, FoodModel> foodModelMap, List<WeChatStdReplyModel> data, BigDecimal confirmCount) {
        // 做法列表
        Multimap<Integer, WeChatStdReplyModel> foodsSplit = splitFoodAndRecipe(data);
        // Recipe notes are keyed by the recipe row's sfmunitCode. They are found later through a
        // food's item key, which transform sets to that food's own sfmunitCode, so a recipe row
        // must carry its food's code.
        Multimap<String, Pair<OrderNoteModel, BigDecimal>> recipeMap = groupRecipes(foodsSplit.get(RECIPES), confirmCount);

        // 菜品
        Multimap<Integer, WeChatStdReplyModel> foodTypes = groupFoodWithType(foodsSplit.get(FOOD));
        // 套菜子菜
        Multimap<String, WeChatStdReplyModel> groupSetFoods = groupFoodModel(foodTypes.get(CHILD));
        // 配菜
        Multimap<String, WeChatStdReplyModel> groupNormal = groupFoodModel(foodTypes.get(INGREDIENTS));

        // 去掉子菜、配菜和做法
        List<FoodModel> foodModels = filterFoodWithoutChildFood(foodModelMap, data);

        // Models come from filterFoodWithoutChildFood and are catalogue instances, so the edits
        // below also change the entries in foodModelMap.
        for (FoodModel foodModel : foodModels) {
            String foodItemKey = foodModel.getItemKey();

            // Set-food children are grouped by childPromotionTags, and a set is filled only when
            // that tag equals the set's own item key.
            if (FoodAide.isSetFood(foodModel)) {
                if (groupSetFoods.containsKey(foodItemKey)) {
                    List<WeChatStdReplyModel> foodItemsData = groupSetFoods.get(foodItemKey);
                    List<SetFoodDetailModel.SetItemModel.FoodItemModel> allChildFoods = getAllChildFood(foodModel);

                    for (SetFoodDetailModel.SetItemModel.FoodItemModel childFoodModel : allChildFoods) {
                        // The key comes from the item's attached FoodModel, so each set item must
                        // already carry one, unlike the order path, which reads the item's own
                        // unit key.
                        String childFoodKey = childFoodModel.getFoodModel().getFoodIdUnitKey();
                        for (WeChatStdReplyModel wechatModel : foodItemsData) {
                            String wechatID = wechatModel.getFoodIDUnitID();
                            String sfmunitCode = wechatModel.getSfmunitCode();
                            String childPromotionTags = wechatModel.getChildPromotionTags(); // 菜品标记：微信点餐中普通菜、父菜、子菜的分组标识标记

                            // Reply rows and set items are matched on the food id-unit key; a
                            // match whose key is missing from the catalogue is skipped.
                            if (!TextUtils.equals(childFoodKey, wechatID)) continue;

                            // Uses the catalogue instance itself with no deepObjCopyWithGson step,
                            // so the same dish in two sets ends up as one shared model.
                            FoodModel cNewModel = foodModelMap.get(childFoodKey);
                            if (cNewModel == null) continue;

                            // The child's item key becomes its sfmunitCode, which is the key under
                            // which its ingredients sit in groupNormal.
                            cNewModel.setIsNeedConfirmFoodNumber(0);
                            cNewModel.setItemKey(sfmunitCode);
                            cNewModel.setIngredients(new ArrayList<Pair<FoodModel, BigDecimal>>());

                            childFoodModel.setConfirmOrderNumber(wechatModel.getFoodCount());
                            // intValue drops the fraction: a count of 1.5 shows 1 ordered while
                            // the confirmed number keeps 1.5.
                            childFoodModel.setOrderedNumber(wechatModel.getFoodCount().intValue());
                            // Starts each match with an empty recipe list, replaced below by the
                            // grouped priced recipes when the remark is non-empty.
                            childFoodModel.setRecipes(new ArrayList<Pair<OrderNoteModel, BigDecimal>>());
                            childFoodModel.setFoodModel(cNewModel);

                            String remarkInfo = wechatModel.getFoodRemark();
                            Map<String, String> remarkMap = split(remarkInfo);
                            if (!remarkMap.isEmpty()) {
                                // The grouped priced recipes are consulted only when the row has a
                                // remark; remark-derived recipe notes are then appended after
                                // them.
                                if (recipeMap.containsKey(sfmunitCode))
                                    childFoodModel.setRecipes(recipeMap.get(sfmunitCode));

                                String recipes = remarkMap.get(RECIPE);
                                if (!TextUtils.isEmpty(recipes)) {
                                    if (recipes.contains(",")) {
                                        String[] recipesArr = recipes.split(",");
                                        for (String recipe : recipesArr) {
                                            Pair<OrderNoteModel, BigDecimal> recipePair = Pair.create(OrderNoteModel.forRecipe(recipe, OrderNoteModel.ADD_PRICE_TYPE_NONE, BigDecimal.ZERO), BigDecimal.ONE);
                                            childFoodModel.getRecipes().add(recipePair);
                                        }

                                    } else {
                                        Pair<OrderNoteModel, BigDecimal> recipePair = Pair.create(OrderNoteModel.forRecipe(recipes, OrderNoteModel.ADD_PRICE_TYPE_NONE, BigDecimal.ZERO), BigDecimal.ONE);
                                        childFoodModel.getRecipes().add(recipePair);
                                    }
                                }

                                childFoodModel.setFavours(remarkMap.get(TASTE));
                                childFoodModel.setFoodRemark(remarkMap.get(REMARK));
                                // Uses the parent set's priced recipe text, joined to the remark
                                // recipes with a comma.
                                childFoodModel.setShowRecipes(foodModel.getShowRecipesWithPrice() + "," + (TextUtils.isEmpty(remarkMap.get(RECIPE)) ? "" : remarkMap.get(RECIPE)));
                            }


                            // An empty ingredient list skips to the next reply row; each found
                            // ingredient is a catalogue instance re-initialised from its reply
                            // row.
                            if (groupNormal.containsKey(sfmunitCode)) {
                                List<WeChatStdReplyModel> ingredient = groupNormal.get(sfmunitCode);
                                if (ingredient == null || ingredient.isEmpty()) continue;

                                for (WeChatStdReplyModel cWechatStdReplyModel : ingredient) {
                                    FoodModel ingredientModel = foodModelMap.get(cWechatStdReplyModel.getFoodIDUnitID());
                                    if (ingredientModel == null) continue;

                                    ingredientModel = transform(ingredientModel, cWechatStdReplyModel);
                                    Pair<FoodModel, BigDecimal> childIngredientsFoodModelPair = Pair.create(ingredientModel, ingredientModel.getConfirmCount());
                                    cNewModel.getIngredients().add(childIngredientsFoodModelPair);
                                }
                            }

                        }

                    }

                }
            } else if (!FoodAide.hasNoBatchingFoods(foodModel)) {
                // Ingredients of a plain batching food are reply rows whose childPromotionTags
                // equals this food's item key.
                if (groupNormal.containsKey(foodItemKey)) {
                    List<WeChatStdReplyModel> ingredient = groupNormal.get(foodItemKey);

                    for (WeChatStdReplyModel cWechatStdReplyModel : ingredient) {
                        FoodModel cNewModel = foodModelMap.get(cWechatStdReplyModel.getFoodIDUnitID());
                        if (cNewModel == null) continue;

                        cNewModel = transform(cNewModel, cWechatStdReplyModel);
                        Pair<FoodModel, BigDecimal> childIngredientsFoodModelPair = Pair.create(cNewModel, cNewModel.getConfirmCount());
                        foodModel.getIngredients().add(childIngredientsFoodModelPair);
                    }
                }

                // 做法列表
                if (recipeMap.containsKey(foodItemKey)) {
                    // Replaces the empty note list set by transform with the grouped priced
                    // recipes for this item key.
                    foodModel.setAddOrderNoteModel(recipeMap.get(foodItemKey));
                }

                // The remark read here is the reply's raw remark stored by transform; it is then
                // overwritten with only its remark part. This branch shows remark recipes as text
                // but adds no note objects for them.
                String remarkInfo = foodModel.getFoodRemark();
                Map<String, String> remarkMap = split(remarkInfo);
                if (!remarkMap.isEmpty()) {
                    foodModel.setShowFavour(remarkMap.get(TASTE));
                    foodModel.setFoodRemark(remarkMap.get(REMARK));
                    foodModel.setShowRecipes((TextUtils.isEmpty(foodModel.getShowRecipesWithPrice()) ? "" : foodModel.getShowRecipesWithPrice() + ",") + (TextUtils.isEmpty(remarkMap.get(RECIPE)) ? "" : remarkMap.get(RECIPE)));
                }
            } else {
                // 做法列表
                if (recipeMap.containsKey(foodItemKey)) {
                    // For foods with no batching options, priced recipes come first and remark
                    // recipes are appended to the same list below.
                    foodModel.setAddOrderNoteModel(recipeMap.get(foodItemKey));
                }

                String remarkInfo = foodModel.getFoodRemark();
                Map<String, String> remarkMap = split(remarkInfo);
                if (!remarkMap.isEmpty()) {
                    foodModel.setShowFavour(remarkMap.get(TASTE));
                    foodModel.setFoodRemark(remarkMap.get(REMARK));

                    // Remark recipes become zero-price notes with quantity one, one per
                    // comma-separated part.
                    String recipes = remarkMap.get(RECIPE);
                    if (!TextUtils.isEmpty(recipes)) {
                        if (recipes.contains(",")) {
                            String[] recipesArr = recipes.split(",");
                            for (String recipe : recipesArr) {
                                Pair<OrderNoteModel, BigDecimal> recipePair = Pair.create(OrderNoteModel.forRecipe(recipe, OrderNoteModel.ADD_PRICE_TYPE_NONE, BigDecimal.ZERO), BigDecimal.ONE);
                                foodModel.getAddOrderNoteModel().add(recipePair);
                            }

                        } else {
                            Pair<OrderNoteModel, BigDecimal> recipePair = Pair.create(OrderNoteModel.forRecipe(recipes, OrderNoteModel.ADD_PRICE_TYPE_NONE, BigDecimal.ZERO), BigDecimal.ONE);
                            foodModel.getAddOrderNoteModel().add(recipePair);
                        }
                    }

                    // Always inserts the comma, unlike the batching branch, which drops it when
                    // there is no priced text.
                    foodModel.setShowRecipes(foodModel.getShowRecipesWithPrice() + "," + (TextUtils.isEmpty(remarkMap.get(RECIPE)) ? "" : remarkMap.get(RECIPE)));
                }
            }

        }

        // Returns catalogue instances re-initialised for this order, in reply-row order.
        return foodModels;
    }

    private static Multimap<Integer, WeChatStdReplyModel> splitFoodAndRecipe(List<WeChatStdReplyModel> data) {
        // Splits on isRecipe into RECIPES and FOOD buckets; a null or empty list gives an empty
        // result.
        Multimap<Integer, WeChatStdReplyModel> result = Multimap.create();

        if (data != null && !data.isEmpty()) {
            for (WeChatStdReplyModel cWechatStdReplyModel : data) {
                if (cWechatStdReplyModel.isRecipe()) {
                    result.putElement(RECIPES, cWechatStdReplyModel);
                } else {
                    result.putElement(FOOD, cWechatStdReplyModel);
                }

            }
        }

        return result;
    }

    private static Multimap<String, Pair<OrderNoteModel, BigDecimal>> groupRecipes(List<WeChatStdReplyModel> data, BigDecimal confirmCount) {
        // Only the first parsed note of each recipe row is used. For example, "Spicy@R2" gives a
        // per-person note of 2 paired with confirmCount, while "Extra@G3" gives a fixed note of 3
        // paired with the row's food count. Rows whose cook method parses to nothing are skipped.
        Multimap<String, Pair<OrderNoteModel, BigDecimal>> result = Multimap.create();
        if (data == null || data.isEmpty()) return result;

        for (WeChatStdReplyModel cWechatStdReplyModel : data) {
            List<OrderNoteModel> cOrderNoteModels = transformRecipes(cWechatStdReplyModel.getCookMethod());

            if (cOrderNoteModels.isEmpty()) continue;

            Pair<OrderNoteModel, BigDecimal> noteModelPair;
            if (cOrderNoteModels.get(0).getAddPriceType() == OrderNoteModel.ADD_PRICE_TYPE_BY_PERSON) {
                noteModelPair = Pair.create(cOrderNoteModels.get(0), confirmCount);
            } else {
                noteModelPair = Pair.create(cOrderNoteModels.get(0), cWechatStdReplyModel.getFoodCount());
            }
            result.putElement(cWechatStdReplyModel.getSfmunitCode(), noteModelPair);

        }

        return result;
    }

    private static Multimap<Integer, WeChatStdReplyModel> groupFoodWithType(List<WeChatStdReplyModel> data) {
        // Main and normal rows are skipped. Child rows go to CHILD and PC rows to INGREDIENTS, and
        // the checks are independent, so a row flagged as both lands in both buckets.
        Multimap<Integer, WeChatStdReplyModel> result = Multimap.create();
        if (data == null || data.isEmpty()) return result;

        for (WeChatStdReplyModel cWechatStdReplyModel : data) {
            if (cWechatStdReplyModel.isMain() || cWechatStdReplyModel.isNormal()) continue;
            if (cWechatStdReplyModel.isChildFood()) {
                result.putElement(CHILD, cWechatStdReplyModel);
            }
            if (cWechatStdReplyModel.isPC()) {
                result.putElement(INGREDIENTS, cWechatStdReplyModel);
            }

        }


        return result;
    }

    private static Multimap<String, WeChatStdReplyModel> groupFoodModel(List<WeChatStdReplyModel> data) {

        // Keys rows by childPromotionTags; lookups use a parent's sfmunitCode, so a child row's
        // tag must equal its parent's code to be attached.
        Multimap<String, WeChatStdReplyModel> result = Multimap.create();
        if (data == null || data.isEmpty()) return result;

        for (WeChatStdReplyModel cWechatStdReplyModel : data) {
            if (cWechatStdReplyModel.isMain() || cWechatStdReplyModel.isNormal()) continue;

            result.putElement(cWechatStdReplyModel.getChildPromotionTags(), cWechatStdReplyModel);
        }
        return result;
    }

    private static List<FoodModel> filterFoodWithoutChildFood(Map<String, FoodModel> foodModelMap, List<WeChatStdReplyModel> data) {
        // Child, PC and recipe rows are excluded; every other row whose food id-unit key is in the
        // catalogue yields that catalogue instance, re-initialised by transform. The list must not
        // be null.
        List<FoodModel> foods = new ArrayList<>();
        for (WeChatStdReplyModel cWechatStdReplyModel : data) {
            if (cWechatStdReplyModel.isPC() || cWechatStdReplyModel.isChildFood() || cWechatStdReplyModel.isRecipe())
                continue;

            FoodModel cNewModel = foodModelMap.get(cWechatStdReplyModel.getFoodIDUnitID());
            if (cNewModel == null) continue;
            cNewModel = transform(cNewModel, cWechatStdReplyModel);
            foods.add(cNewModel);
        }
        return foods;
    }

    private static FoodModel transform(FoodModel foodModel, WeChatStdReplyModel wechatTmpModel) {
        // Mutates and returns the given instance. The first unit is selected, so the model needs
        // at least one unit, and unlike the order-row version the row's prices are not used.
        foodModel.setConfirmCount(wechatTmpModel.getFoodCount());
        foodModel.setFoodRemark(wechatTmpModel.getFoodRemark());
        foodModel.setItemKey(wechatTmpModel.getSfmunitCode());
        foodModel.setIngredients(new ArrayList<Pair<FoodModel, BigDecimal>>());
        foodModel.setAddOrderNoteModel(new ArrayList<Pair<OrderNoteModel, BigDecimal>>());
        foodModel.setFoodUnitModel(foodModel.getUnits().get(0));

        return foodModel;
    }

    private static List<OrderNoteModel> transformRecipes(String cookMethodInfo) {
        List<OrderNoteModel> orderNoteModels = new ArrayList<>();
        // Each comma-separated entry is either "name@" followed by a type letter and an amount,
        // which becomes a recipe note, or a plain text with no "@", which becomes a flavour note.
        // An empty input returns an empty list without parsing.
        if (TextUtils.isEmpty(cookMethodInfo)) return Collections.emptyList();
        String[] cookMethods = cookMethodInfo.split(",");
        for (String cookMethod : cookMethods) {
            OrderNoteModel cOrderNoteModel;
            int index = cookMethod.indexOf("@");
            if (index != -1) {
                // The type letter sits right after "@" and the amount starts one character later,
                // so "@" must not be the last character.
                char type = cookMethod.charAt(index + 1);
                String methodName = cookMethod.substring(0, index);

                BigDecimal remark;
                try {
                    // An entry whose amount does not parse is dropped entirely; for example
                    // "Big@Gx" adds nothing.
                    remark = new BigDecimal(cookMethod.substring(index + 2));
                } catch (NumberFormatException e) {
                    continue;
                }

                switch (type) {
                    case 'G':
                        cOrderNoteModel = OrderNoteModel.forRecipe(methodName, OrderNoteModel.ADD_PRICE_TYPE_FIX, remark);
                        break;
                    case 'S':
                        cOrderNoteModel = OrderNoteModel.forRecipe(methodName, OrderNoteModel.ADD_PRICE_TYPE_BY_FOOD_QUANTITY, remark);
                        break;
                    case 'R':
                        cOrderNoteModel = OrderNoteModel.forRecipe(methodName, OrderNoteModel.ADD_PRICE_TYPE_BY_PERSON, remark);
                        break;
                    // An unknown type letter with a valid amount still gives a zero-price
                    // ADD_PRICE_TYPE_NONE note, ignoring the amount.
                    default:
                        cOrderNoteModel = OrderNoteModel.forRecipe(methodName, OrderNoteModel.ADD_PRICE_TYPE_NONE, BigDecimal.ZERO);
                        break;
                }
            } else {
                cOrderNoteModel = OrderNoteModel.forFlavor(cookMethod);
            }

            orderNoteModels.add(cOrderNoteModel);
        }

        return orderNoteModels;
    }

    private static Multimap<String, String> splitFoodRemarkInfo(String remarkInfo) {
        // Parses the same way as splitFoodRemark: a colon with text after it is required in each
        // segment, and the pack label is split off from the taste part.
        Multimap<String, String> remarks = Multimap.create();

        String[] moreRemarkInfo = remarkInfo.split(";");
        for (String remark : moreRemarkInfo) {

            if (remark.contains("口味")) {
                String[] flavourInfo = remark.split(":");
                if (flavourInfo[1].contains("打包")) {
                    remarks.putElement("打包", "打包");
                    if (flavourInfo[1].contains(",")) {
                        remarks.putElement("口味", flavourInfo[1].replace(",打包", ""));
                    }
                } else {
                    remarks.putElement("口味", flavourInfo[1]);
                }


            } else if (remark.contains("做法")) {
                remarks.putElement("做法", remark.split(":")[1]);
            } else {
                remarks.putElement("备注", remark.split(":")[1]);
            }
        }

        return remarks;

    }

    /**
     * Segments are split on ";" and tested in order for the taste, remark and recipe labels, so
     * the first label found decides the key. A later segment with the same key overwrites an
     * earlier one. A segment with no label is stored whole as the remark. For example
     * "TASTE:x;RECIPE:a,b" gives taste "x" and recipe "a,b".
     */
    private static Map<String, String> split(String remarkInfo) {
        Map<String, String> remarks = new HashMap<>();

        // Null or empty remarks give an empty map, which callers treat as "nothing to show".
        if (TextUtils.isEmpty(remarkInfo)) return remarks;
        String[] moreRemarkInfo = remarkInfo.split(";");
        for (String remark : moreRemarkInfo) {

            if (remark.contains("口味")) {
                // Only "label:" is removed, so a segment that contains the label without a colon
                // keeps the label text in its value.
                remarks.put("口味", remark.replace("口味:", ""));
            } else if (remark.contains("备注")) {
                remarks.put("备注", remark.replace("备注:", ""));
            } else if (remark.contains("做法") || remark.contains("作法")) {
                // Both recipe label spellings are stored under RECIPE; the segment's "作" character
                // decides which "label:" text is stripped.
                String rv = remark.contains("作") ? remark.replace("作法:", "") : remark.replace("做法:", "");
                remarks.put("做法", rv);
            } else {
                remarks.put("备注", remark);
            }
        }

        return remarks;

    }

    /**
     * Convenience overload that passes an empty tag map to transformHCDFromOrderFoodList.
     */
    public static List<FoodModel> transformFromOrderHCDFoodList(Map<String, FoodModel> foodModelMap, List<OrderFoodModel> data) {
        return ModelsTransform.transformHCDFromOrderFoodList(foodModelMap, data, new HashMap<String, FoodTagModel>());
    }

    /**
     * @param foodModelMap 接口查询到的菜品信息集合
     * @param data         新增菜品集合
     * @return 最终用来展示在购物车中点的菜品信息
     */
    public static List<FoodModel> transformHCDFromOrderFoodList(Map<String, FoodModel> foodModelMap, List<OrderFoodModel> data, Map<String, FoodTagModel> tagModelMap) {
        // Same pipeline as transformFromOrderFoodList; the only difference in what it computes is
        // the set child's confirmed number a few lines below.
        Multimap<Integer, OrderFoodModel> mModifySplit = splitToFoodsAndRecipes(data);
        Multimap<String, Pair<OrderNoteModel, BigDecimal>> mOrderFoodMap = rebuildAttachRecipes(mModifySplit.get(RECIPES));
        Multimap<String, OrderFoodModel> mIngredientMap = groupOrderFoodModelByParentKey(mModifySplit.get(FOOD));
        List<FoodModel> foodModels = filterFoodWithoutParentKey(foodModelMap, data);

        for (FoodModel newFoodModel : foodModels) {

            // As in the non-HCD version, only non-set foods get default attach counts here.
            if (!FoodAide.isSetFood(newFoodModel)) {
                FoodAide.setDefaultFoodAttachCount(newFoodModel);
            }
            String newFoodModelKey = newFoodModel.getItemKey();
            if (FoodAide.isSetFood(newFoodModel)) {
                // Set foods with no child rows under their item key are left as built.
                if (mIngredientMap.isEmpty())
                    continue;
                if (!mIngredientMap.containsKey(newFoodModelKey))
                    continue;

                List<OrderFoodModel> orderFoodModels = mIngredientMap.get(newFoodModelKey);
                List<SetFoodDetailModel.SetItemModel.FoodItemModel> allChildFoods = getAllChildFood(newFoodModel);

                for (SetFoodDetailModel.SetItemModel.FoodItemModel childFoodModel : allChildFoods) {
                    String childFoodKey = childFoodModel.getFoodUnitKey();

                    // Reset so that set items without a matching row show 0 ordered.
                    childFoodModel.setOrderedNumber(0);
                    for (OrderFoodModel cFoodSourceModel : orderFoodModels) {
                        String cFoodKey = cFoodSourceModel.getFoodUnitKey();
                        String isBatching = cFoodSourceModel.getIsBatching();
                        // Matching is by food unit key; a later matching row overwrites the scalar
                        // fields set by an earlier one.
                        if (!TextUtils.equals(childFoodKey, cFoodKey))
                            continue;
                        String cItemKey = cFoodSourceModel.getItemKey();

                        FoodModel cNewModel = ObjectCopy.deepObjCopyWithGson(foodModelMap.get(childFoodKey), FoodModel.class);

                        cNewModel.setItemKey(cFoodSourceModel.getItemKey());
                        cNewModel.setIsNeedConfirmFoodNumber(cFoodSourceModel.getIsNeedConfirmFoodNumber());
                        cNewModel.setIngredients(new ArrayList<Pair<FoodModel, BigDecimal>>());
                        cNewModel.setIsBatching(isBatching);
                        FoodAide.setDefaultFoodAttachCount(cNewModel);
                        // 数量乘子菜数量再乘套菜数量
                        childFoodModel.setConfirmOrderNumber(cFoodSourceModel.getFoodNumber().multiply(childFoodModel.getNumber()).multiply(newFoodModel.getConfirmCount()));
                        childFoodModel.setUnitAdjuvant(cNewModel.getUnitAdjuvant());
                        childFoodModel.setUnitAdjuvantNumber(cNewModel.getAttachUnit());
                        childFoodModel.setFoodModel(cNewModel);
                        // The ordered number stays the unmultiplied row number, so it can differ
                        // from the confirmed number above.
                        childFoodModel.setOrderedNumber(cFoodSourceModel.getFoodNumber().floatValue());
                        childFoodModel.setNumber(childFoodModel.getNumber());
                        String remarkInfo = cFoodSourceModel.getFoodRemark();
                        // Remark recipes become zero-price notes with quantity one, as in the
                        // non-HCD version.
                        Map<String, String> remarkMap = split(remarkInfo);

                        if (!remarkMap.isEmpty()) {
                            String recipes = remarkMap.get(RECIPE);
                            if (!TextUtils.isEmpty(recipes)) {
                                if (recipes.contains(",")) {
                                    String[] recipesArr = recipes.split(",");
                                    for (String recipe : recipesArr) {
                                        Pair<OrderNoteModel, BigDecimal> recipePair = Pair.create(OrderNoteModel.forRecipe(recipe, OrderNoteModel.ADD_PRICE_TYPE_NONE, BigDecimal.ZERO), BigDecimal.ONE);
                                        childFoodModel.getRecipes().add(recipePair);
                                    }

                                } else {
                                    Pair<OrderNoteModel, BigDecimal> recipePair = Pair.create(OrderNoteModel.forRecipe(recipes, OrderNoteModel.ADD_PRICE_TYPE_NONE, BigDecimal.ZERO), BigDecimal.ONE);
                                    childFoodModel.getRecipes().add(recipePair);
                                }
                            }

                            childFoodModel.setFavours(remarkMap.get(TASTE));
                            childFoodModel.setFoodRemark(remarkMap.get(REMARK));
                        }


                        // Priced recipe rows whose parent item key is this child's item key are
                        // appended after the remark notes.
                        if (!mOrderFoodMap.isEmpty() && mOrderFoodMap.containsKey(cItemKey)) {
                            List<Pair<OrderNoteModel, BigDecimal>> mPriceRecipes = mOrderFoodMap.get(cItemKey);
                            childFoodModel.getRecipes().addAll(mPriceRecipes);
                        }

                        // Uses the parent set's priced recipe text joined to the remark recipes
                        // with a comma.
                        childFoodModel.setShowRecipes(newFoodModel.getShowRecipesWithPrice() + "," + (TextUtils.isEmpty(remarkMap.get(RECIPE)) ? "" : remarkMap.get(RECIPE)));

                        // Ingredients of this child are rows whose parent item key is the child's
                        // item key.
                        if (!mIngredientMap.isEmpty() && mIngredientMap.containsKey(cItemKey)) {
                            for (OrderFoodModel ingredientsModel : mIngredientMap.get(cItemKey)) {
                                FoodModel ingredientsNewModel = ObjectCopy.deepObjCopyWithGson(foodModelMap.get(ingredientsModel.getFoodUnitKey()), FoodModel.class);
                                ingredientsNewModel = transform(ingredientsNewModel, ingredientsModel);
                                ingredientsNewModel.setIsNeedConfirmFoodNumber(ingredientsModel.getIsNeedConfirmFoodNumber());
                                FoodAide.setDefaultFoodAttachCount(ingredientsNewModel);
                                Pair<FoodModel, BigDecimal> childIngredientsFoodModelPair = Pair.create(ingredientsNewModel, ingredientsNewModel.getConfirmCount());
                                cNewModel.getIngredients().add(childIngredientsFoodModelPair);
                            }
                        }
                    }

                }

            } else {
                // Foods that can carry ingredients: priced notes are appended first, then
                // ingredients.
                if (!FoodAide.hasNoBatchingFoods(newFoodModel)) {
                    if (!mOrderFoodMap.isEmpty() && mOrderFoodMap.containsKey(newFoodModelKey)) {
                        List<Pair<OrderNoteModel, BigDecimal>> mPriceRecipes = mOrderFoodMap.get(newFoodModelKey);
                        newFoodModel.getAddOrderNoteModel().addAll(mPriceRecipes);
                    }

                    if (!mIngredientMap.isEmpty() && mIngredientMap.containsKey(newFoodModelKey)) {
                        List<OrderFoodModel> childInfo = mIngredientMap.get(newFoodModelKey);
                        // Take-money foods rebuild their options from FoodManager; the others map
                        // child rows from the catalogue.
                        if (FoodAide.hasTakeMoney(newFoodModel)) {
                            FoodManager foodManager = App.getMdbService().getFoodManager();

                            MultiLinkedHashMap<String, FoodModel> mFlatForm = MultiLinkedHashMap.create();
                            List<BatchingFoodModel> batchingFoodModels = newFoodModel.getBatchingFoodModel();
                            // Unit key to chosen number and to batching flag, in row order;
                            // duplicates keep the later row.
                            LinkedHashMap<String, BigDecimal> fChooseMenus = new LinkedHashMap<>();
                            LinkedHashMap<String, String> fBatchingMap = new LinkedHashMap<>();
                            for (OrderFoodModel childOrderModel : childInfo) {
                                String combineKey = childOrderModel.getFoodUnitKey();
                                fChooseMenus.put(combineKey, childOrderModel.getFoodNumber());
                                fBatchingMap.put(combineKey, childOrderModel.getIsBatching());
                            }

                            // Without batching definitions nothing is flattened, so no ingredients
                            // are attached and prices stay unchanged.
                            if (batchingFoodModels != null) {
                                for (BatchingFoodModel batchingFoodModel : batchingFoodModels) {
                                    String mTakeMoney = batchingFoodModel.getTakeMoney();
                                    String cBatchingFoodTagID = batchingFoodModel.getBatchingFoodTagID();

                                    FoodTagModel foodTagModel = foodManager.getPrograms().get(cBatchingFoodTagID);

                                    if (foodTagModel != null) {

                                        String mParamsJson = foodTagModel.getParamsJson();
                                        String batchingName = foodTagModel.getTagName();
                                        List<FoodTagModel.FoodTagRelatesModel> foodTagRelates = foodTagModel.getFoodTagRelates();

                                        for (FoodTagModel.FoodTagRelatesModel foodTagRelate : foodTagRelates) {
                                            FoodModel alreadyFormCalculateFoodModel = foodManager.getFoodModelWithKey().get(foodTagRelate.getFoodID());

                                            FoodModel copyFormCalculateFoodModel = ObjectCopy.deepObjCopyWithGson(alreadyFormCalculateFoodModel, FoodModel.class);
                                            if (copyFormCalculateFoodModel == null)
                                                continue;
                                            copyFormCalculateFoodModel.setTakeMoney(mTakeMoney);
                                            copyFormCalculateFoodModel.setParamsJson(mParamsJson);

                                            if (FoodAide.isMultiUnit(copyFormCalculateFoodModel)) {
                                                mFlatForm.putElements(batchingName, FoodAttachHelper.flatFoodMultiUnit(copyFormCalculateFoodModel));
                                            } else {
                                                mFlatForm.putElement(batchingName, copyFormCalculateFoodModel);
                                            }

                                        }

                                        FoodAttachHelper instance = FoodAttachHelper.newInstance();
                                        // The normal and VIP values are recomputed over all
                                        // options flattened so far; the pass for the last tag
                                        // found sets the final prices.
                                        Pair<BigDecimal, BigDecimal> pair = instance.getBathingMostPriceDecimal(fChooseMenus, mFlatForm.valuesElements());
                                        instance.setBathingMostPriceToZero(fChooseMenus, mFlatForm.valuesElements());

                                        FoodUnitModel foodUnitModel = newFoodModel.getFoodUnitModel();
                                        // Base price plus the computed value; for example 20 plus
                                        // 5 gives 25, and VIP 18 plus 4 gives 22.
                                        BigDecimal mostPrice = foodUnitModel.getPrice().add(pair.first);
                                        BigDecimal vipMostPrice = foodUnitModel.getVipPrice().add(pair.second);
                                        foodUnitModel.setChangedPrice(mostPrice);
                                        foodUnitModel.setChangeVipPrice(vipMostPrice);

                                        newFoodModel.setBatchingMostPrice(pair.first);
                                        newFoodModel.setBatchingMostVipPrice(pair.second);


                                    }


                                }
                            }

                            // Only chosen options are attached, with the chosen number as the
                            // quantity and the row's batching flag.
                            for (FoodModel formFoodModel : mFlatForm.valuesElements()) {
                                String key = formFoodModel.getFoodUnitKey();
                                if (fChooseMenus.containsKey(key)) {
                                    FoodAide.setDefaultFoodAttachCount(formFoodModel);

                                    formFoodModel.setIsBatching(fBatchingMap.get(key));
                                    Pair<FoodModel, BigDecimal> childIngredientsFoodModelPair = Pair.create(formFoodModel, fChooseMenus.get(key));
                                    newFoodModel.getIngredients().add(childIngredientsFoodModelPair);
                                }
                            }


                        } else {
                            // Each child row's catalogue entry is re-initialised from the row and
                            // attached with its confirmed count.
                            for (OrderFoodModel cFoodModel : childInfo) {
                                FoodModel child = ObjectCopy.deepObjCopyWithGson(foodModelMap.get(cFoodModel.getFoodUnitKey()), FoodModel.class);
                                child = transform(child, cFoodModel);
                                child.setIsNeedConfirmFoodNumber(cFoodModel.getIsNeedConfirmFoodNumber());
                                child.setItemKey(cFoodModel.getItemKey());
                                FoodAide.setDefaultFoodAttachCount(child);
                                Pair<FoodModel, BigDecimal> childFoodModelPair = Pair.create(child, child.getConfirmCount());
                                newFoodModel.getIngredients().add(childFoodModelPair);
                            }

                        }
                    }

                } else {
                    // Foods with no batching options get only their priced recipe notes.
                    if (!mOrderFoodMap.isEmpty() && mOrderFoodMap.containsKey(newFoodModelKey)) {
                        List<Pair<OrderNoteModel, BigDecimal>> mPriceRecipes = mOrderFoodMap.get(newFoodModelKey);
                        newFoodModel.getAddOrderNoteModel().addAll(mPriceRecipes);
                    }
                }
            }


        }

        // Returns the top-level models built from rows without a parent, enriched in place.
        return foodModels;
    }

}
