/*
 * Builds the ingredient choices on a food's detail screen and decides which start preselected.
 * fetchAllIngredients reads the cached food list, combinationIngredientsInfo walks the food's
 * batching tags, and findBatchingFood copies every food in a tag and files it under the tag name.
 * On the way, one of two builders sets an auto-add count and records each food id in
 * multiUnitTempCache, so a food id is counted once. fetchAllIngredients then turns each positive
 * count into a preselected ingredient pair and tells the view.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.mendianbao.mdbcore.domain.misc.ObjectCopy;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.DetailView;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.FoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food.GetFoodTagListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.CheckRightUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.FoodManager;
import com.pelvatix.mendianbao.mdbcore.domain.misc.MultiLinkedHashMap;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.BatchingFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodTagModel;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodDetailPresenter extends BasePresenter<DetailView> {

    private static final String TAG = "FoodDetailPresenter";

    /**
     * Maps a food id to the first model that was given an auto-add count. Nothing in this class
     * clears it, so it lasts as long as the presenter, and later calls skip ids already present.
     */
    private final Map<String, FoodModel> multiUnitTempCache = new HashMap<>();

    private final FoodAttachHelper mFoodAttach = FoodAttachHelper.newInstance();

    private final FoodManager foodManager = App.getMdbService().getFoodManager();

    public FoodModel getFoodModel() {
        return mFoodAttach.getFoodModel();
    }

    private final CheckRightUseCase checkRightUseCase = App.getMdbService()
            .create(CheckRightUseCase.class);

    private final GetFoodListUseCase mGetFoodListUseCase = App.getMdbService()
            .create(GetFoodListUseCase.class);

    private final GetFoodTagListUseCase mGetFoodTagListUseCase = App.getMdbService()
            .create(GetFoodTagListUseCase.class);

    private MultiLinkedHashMap<String, FoodModel> categoriesFoodLst;

    @Override
    public void destroy() {
        super.destroy();
        checkRightUseCase.dispose();
        mGetFoodListUseCase.dispose();
        mGetFoodTagListUseCase.dispose();
    }

    /**
     * If getFoodListModel returns null, the method does nothing and the view is not updated.
     * Otherwise the grouped choices are stored on the food and each choice with a count above zero
     * is appended to its ingredients. The shown list is then recomputed before updateAutoAddFood.
     * Example: choices with counts 0, 2 and -1 add exactly one pair, (model, 2).
     */
    public void fetchAllIngredients(FoodModel mFoodModel) {
        FoodListModel foodListModel = foodManager.getFoodListModel();
        if (foodListModel == null) return;
        categoriesFoodLst = combinationIngredientsInfo(mFoodModel, foodListModel);
        mFoodModel.setCategoriesFoodLst(categoriesFoodLst);
        for (FoodModel model : categoriesFoodLst.valuesElements()) {
            BigDecimal autoAddCount = model.getAutoAddCount();
            if (autoAddCount.compareTo(BigDecimal.ZERO) <= 0) continue;

            Pair<FoodModel, BigDecimal> pair = Pair.create(model, autoAddCount);
            mFoodModel.getIngredients().add(pair);
        }

        mFoodModel.setShowIngredients(
                FoodAttachHelper.newInstance().getShowIngredients(mFoodModel));
        mView.updateAutoAddFood();
    }

    /**
     * 构建自动添加食材
     */
    private void newBuildAutoAddFoodData(FoodModel model, Map<String, BigDecimal> info) {

        // On the auto-join path the count comes from the food id's entry in the batching model's
        // map; a missing, zero or negative entry leaves the model unchanged. Only the first model
        // seen for an id gets the count: with info {a: 2}, the first copy of a is set to 2 and
        // cached, and later copies of a are left as they are.
        String key = model.getFoodId();
        BigDecimal autoAdd = info.get(key);
        if (autoAdd == null || autoAdd.compareTo(BigDecimal.ZERO) <= 0) {
            return;
        }

        Log.i(TAG, "newBuildAutoAddFoodData: " + model.getFoodName());

        FoodModel foodModel = multiUnitTempCache.get(key);
        if (foodModel == null) {
            model.setAutoAddCount(autoAdd);
            multiUnitTempCache.put(key, model);
        }
    }

    public boolean validateBatchingFoodArea() {
        FoodModel foodModel = getFoodModel();
        if (FoodAide.hasNoBatchingFoods(foodModel)) {
            return true;
        }
        return FoodAide.validateFoodAttachArea(mView.getContext(), foodModel);
    }

    @SuppressLint("CheckResult")
    private MultiLinkedHashMap<String, FoodModel> combinationIngredientsInfo(FoodModel mFoodModel,
                                                                             FoodListModel foodListModel) {
        // A food with a batching model list contributes one tag per entry, with that entry's
        // auto-join map and charge value. A food without one falls back to its single batching tag
        // id with no map and no charge, which sends auto-add to the tag relates instead.
        MultiLinkedHashMap<String, FoodModel> ingredientsInfo = MultiLinkedHashMap.create();
        Map<String, FoodTagModel> programs = foodListModel.getPrograms();
        int orderSubType = OrderStoreV2.getInstance().getOrderSubType();
        Map<String, FoodModel> foodModelList = foodListModel.getFoodModelWithKey(
                foodManager.getFoodSalPrice(), orderSubType);
        String batchingFoodTagId = mFoodModel.getBatchingFoodTagId();
        mFoodModel.getBatchingFoodTagIds();
        List<BatchingFoodModel> batchingFoodModels = mFoodModel.getBatchingFoodModel();
        if (batchingFoodModels != null) {
            for (BatchingFoodModel batchingFoodModel : batchingFoodModels) {
                String foodTagID = batchingFoodModel.getBatchingFoodTagID();
                Map<String, BigDecimal> autoAddFoodList = batchingFoodModel.getAutoJoinInfo();
                FoodTagModel foodTagModel = programs.get(foodTagID);
                if (foodTagModel != null) {
                    batchingFoodModel.setFoodIds(foodTagModel.getFoodIDs());
                }
                String takeMoney = batchingFoodModel.getTakeMoney();
                findBatchingFood(programs, foodModelList, ingredientsInfo, foodTagID,
                        autoAddFoodList, takeMoney);
            }
        } else {
            findBatchingFood(programs, foodModelList, ingredientsInfo, batchingFoodTagId, null,
                    null);
        }
        return ingredientsInfo;
    }

    private void findBatchingFood(Map<String, FoodTagModel> programs,
                                  Map<String, FoodModel> foodModelList,
                                  MultiLinkedHashMap<String, FoodModel> ingredientsInfo,
                                  String foodTagId,
                                  Map<String, BigDecimal> autoAddFoodList,
                                  String takeMoney) {
        // An unknown tag id, or a tag with an empty id string, adds nothing. Each id is looked up
        // and passed through deepObjCopyWithGson, and an id whose result is null is skipped.
        FoodTagModel foodTagModel = programs.get(foodTagId);
        if (foodTagModel != null) {
            String foodIDs = foodTagModel.getFoodIDs();
            String tagName = foodTagModel.getTagName();
            String paramsJson = foodTagModel.getParamsJson();
            List<FoodTagModel.FoodTagRelatesModel> foodTagRelates = foodTagModel.getFoodTagRelates();
            if (!TextUtils.isEmpty(foodIDs)) {
                List<String> fIds = FoodAttachHelper.getAllIngredients(foodIDs);
                for (String fid : fIds) {
                    FoodModel model = ObjectCopy.deepObjCopyWithGson(foodModelList.get(fid),
                            FoodModel.class);
                    if (model == null) continue;
                    // The tag's params and the entry's charge value are set on the object returned
                    // by deepObjCopyWithGson, and that object is what gets grouped.
                    model.setParamsJson(paramsJson);
                    model.setTakeMoney(takeMoney);
                    // A multi-unit food is split by flatFoodMultiUnit, and each resulting model is
                    // auto-added and grouped on its own. Any non-null map, even an empty one,
                    // selects the auto-join builder.
                    if (FoodAide.isMultiUnit(model)) {
                        List<FoodModel> models = FoodAttachHelper.flatFoodMultiUnit(model);
                        for (FoodModel foodModel : models) {
                            if (autoAddFoodList != null) {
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

    private void buildAutoAddFoodData(FoodModel model,
                                      List<FoodTagModel.FoodTagRelatesModel> relateses) {
        // On the relates path, the first relate whose food id equals the model's id and is marked
        // join decides. Its relate count is stored if the id is not yet cached, and the loop stops
        // there either way. A relate that matches the id but is not a join is passed over.
        for (FoodTagModel.FoodTagRelatesModel relates : relateses) {
            String foodID = relates.getFoodID();
            String id = model.getFoodId();
            if (TextUtils.equals(id, foodID) && relates.isJoin()) {
                FoodModel foodModel = multiUnitTempCache.get(model.getFoodId());
                if (foodModel == null) {
                    Log.i(TAG, "buildAutoAddFoodData: " + model.getFoodName());
                    model.setAutoAddCount(relates.getRelateCount());
                    multiUnitTempCache.put(model.getFoodId(), model);
                }
                break;
            }
        }
    }


}
