/*
 * Builds the grouped ingredient list for a food on the ingredient screen and marks which items
 * start with an auto-add count. init stores the food and the autoAdd switch and builds at once.
 * combinationIngredientsInfo walks the food's batching tags, and findBatchingFood copies each food
 * in a tag, flags it as batching and groups it under the tag name. One of two builders sets
 * counts, using tempAutoAdd so each key is counted once. The finished map goes straight to
 * renderCategoriesFoods, and destroy disposes the use case and clears tempAutoAdd.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.misc.MultiLinkedHashMap;
import com.pelvatix.mendianbao.mdbcore.domain.misc.ObjectCopy;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.IngredientsView;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.FoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.FoodManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.BatchingFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodTagModel;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IngredientsPresenter extends BasePresenter<IngredientsView> {

    private static final String TAG = "IngredientsPresenter";

    private FoodModel mFoodModel;

    private final Map<String, FoodModel> tempAutoAdd = new HashMap<>();
    /**
     * When false, both builders return at once, so no item gets an auto-add count.
     */
    private boolean autoAdd = true;

    private final FoodManager foodManager = App.getMdbService().getFoodManager();

    private final GetFoodListUseCase mGetFoodListUseCase = App.getMdbService().create(
            GetFoodListUseCase.class);

    /**
     * The build runs synchronously inside init, so the food and autoAdd have to be assigned before
     * fetchIngredientsNote, as they are here.
     */
    public void init(FoodModel foodModel, boolean autoAdd) {
        this.mFoodModel = foodModel;
        this.autoAdd = autoAdd;
        this.fetchIngredientsNote();
    }

    @Override
    public void destroy() {
        super.destroy();

        this.mGetFoodListUseCase.dispose();
        tempAutoAdd.clear();
    }

    @SuppressLint("CheckResult")
    private void fetchIngredientsNote() {
        // The cached food list is used without a null check, so it has to be loaded before init.
        MultiLinkedHashMap<String, FoodModel> ingredientsInfo = combinationIngredientsInfo(
                foodManager.getFoodListModel());
        mView.renderCategoriesFoods(ingredientsInfo);
    }

    @SuppressLint("CheckResult")
    private MultiLinkedHashMap<String, FoodModel> combinationIngredientsInfo(
            FoodListModel foodListModel) {
        MultiLinkedHashMap<String, FoodModel> ingredientsInfo = MultiLinkedHashMap.create();
        Map<String, FoodTagModel> programs = foodListModel.getPrograms();
        Map<String, FoodModel> foodModelList = foodListModel.getFoodModelWithKey(
                foodManager.getFoodSalPrice(), OrderStoreV2.getInstance().getOrderSubType());
        String batchingFoodTagId = mFoodModel.getBatchingFoodTagId();
        mFoodModel.getBatchingFoodTagIds();
        List<BatchingFoodModel> batchingFoodModels = mFoodModel.getBatchingFoodModel();
        if (batchingFoodModels != null) {
            for (BatchingFoodModel batchingFoodModel : batchingFoodModels) {
                String foodTagID = batchingFoodModel.getBatchingFoodTagID();
                Map<String, BigDecimal> autoAddFoodList = batchingFoodModel.getAutoJoinInfo();
                FoodTagModel foodTagModel = programs.get(foodTagID);
                if (foodTagModel != null) {
                    foodTagModel.getFoodIDs();
                    List<FoodTagModel.FoodTagRelatesModel> foodTagRelates = foodTagModel.getFoodTagRelates();

                    // Relates are put in ascending sort index and their ids joined with a trailing
                    // comma. For example, relates (sortIndex 2, id a) and (sortIndex 1, id b) give
                    // b,a, on the batching model. The foods listed still come from the tag's own
                    // id string in findBatchingFood.
                    Collections.sort(foodTagRelates, (x, y) -> Integer.compare(x.getSortIndex(), y.getSortIndex()));
                    StringBuilder foodIds = new StringBuilder();
                    for (FoodTagModel.FoodTagRelatesModel relates : foodTagRelates) {
                        foodIds.append(relates.getFoodID()).append(",");
                    }

                    batchingFoodModel.setFoodIds(foodIds.toString());
                }
                String takeMoney = batchingFoodModel.getTakeMoney();
                findBatchingFood(programs, foodModelList, ingredientsInfo, foodTagID,
                        autoAddFoodList, takeMoney);
            }
        } else {
            // Without a batching model list, the single tag id is used with no auto-join map and
            // no charge, so counts come from the tag relates.
            findBatchingFood(programs, foodModelList, ingredientsInfo, batchingFoodTagId, null,
                    null);
        }
        return ingredientsInfo;
    }

    private void findBatchingFood(Map<String, FoodTagModel> programs,
                                  Map<String, FoodModel> foodModelList,
                                  MultiLinkedHashMap<String, FoodModel> ingredientsInfo,
                                  String foodTagId, Map<String, BigDecimal> autoAddFoodList,
                                  String takeMoney) {
        FoodTagModel foodTagModel = programs.get(foodTagId);
        if (foodTagModel != null) {
            String foodIDs = foodTagModel.getFoodIDs();
            String tagName = foodTagModel.getTagName();
            String paramsJson = foodTagModel.getParamsJson();
            List<FoodTagModel.FoodTagRelatesModel> foodTagRelates = foodTagModel.getFoodTagRelates();
            // An unknown tag, or an empty id string, adds no group. Ids whose copy is null are
            // skipped.
            if (!TextUtils.isEmpty(foodIDs)) {
                List<String> fIds = FoodAttachHelper.getAllIngredients(foodIDs);
                for (String fid : fIds) {
                    FoodModel model = ObjectCopy.deepObjCopyWithGson(foodModelList.get(fid),
                            FoodModel.class);
                    if (model == null) continue;
                    model.setTakeMoney(takeMoney);
                    model.setParamsJson(paramsJson);
                    // Every item taken from a tag is flagged with the batching value 1 before it
                    // is grouped.
                    model.setIsBatching("1");
                    if (FoodAide.isMultiUnit(model)) {
                        List<FoodModel> models = FoodAttachHelper.flatFoodMultiUnit(model);
                        for (FoodModel foodModel : models) {
                            // The builder is chosen differently in each branch. A multi-unit split
                            // uses the auto-join map only when it is non-empty, while a
                            // single-unit food uses it whenever it is non-null. So in the
                            // single-unit branch an empty map gives no count and does not fall
                            // back to relates.
                            if (autoAddFoodList != null && !autoAddFoodList.isEmpty()) {
                                newBuildAutoAddFoodData(foodModel, autoAddFoodList);
                            } else {
                                buildAutoAddFoodData(foodModel, foodTagRelates);
                            }
                            ingredientsInfo.putElement(tagName, foodModel);
                        }
                    } else {
                        if (autoAddFoodList != null) {
                            newBuildAutoAddFoodData(model, autoAddFoodList);
                        } else {
                            buildAutoAddFoodData(model, foodTagRelates);
                        }
                        ingredientsInfo.putElement(tagName, model);
                    }
                }
            }
        }
    }

    /**
     * 构建自动添加食材
     */
    private void newBuildAutoAddFoodData(FoodModel model, Map<String, BigDecimal> info) {
        // Any count that is present is taken, zero or negative too; only an absent id is skipped.
        // The first model per food id wins: with {a: 3}, the first a is cached and set to 3.
        if (!autoAdd) return;

        String key = model.getFoodId();
        BigDecimal autoAdd = info.get(key);
        if (autoAdd == null) {
            return;
        }

        FoodModel foodModel = tempAutoAdd.get(key);
        if (foodModel == null) {
            tempAutoAdd.put(key, model);
            model.setAutoAddCount(autoAdd);
        }
    }

    /**
     * The first relate that matches the model's food id and is marked join decides and ends the
     * loop. Its count is stored only if the model's food key is not yet in tempAutoAdd.
     */
    private void buildAutoAddFoodData(FoodModel model,
                                      List<FoodTagModel.FoodTagRelatesModel> relateses) {
        if (!autoAdd) return;

        for (FoodTagModel.FoodTagRelatesModel relates : relateses) {
            String foodID = relates.getFoodID();
            String id = model.getFoodId();
            if (TextUtils.equals(id, foodID) && relates.isJoin()) {
                FoodModel foodModel = tempAutoAdd.get(model.getFoodKey());
                if (foodModel == null) {
                    tempAutoAdd.put(model.getFoodKey(), model);
                    model.setAutoAddCount(relates.getRelateCount());
                }
                break;
            }
        }
    }

}
