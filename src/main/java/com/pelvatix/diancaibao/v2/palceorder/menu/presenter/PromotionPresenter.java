/*
 * Collects, for each promotion, the foods it applies to in a multimap keyed by promotion name, and
 * hands them to a PromotionView on request. Foods are matched by category id or by unit key
 * against an in-memory FoodBundleModel (buildPromotionData), or found in the local Realm by food
 * and unit names (init). Each collected food is marked with the promotion's type, a confirm count
 * of one and a list holding only that promotion. Separately, fetchFoodAllFoodList loads the food
 * list through a use case and passes it to the view, driving its loading indicator.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.palceorder.menu.PromotionView;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food.GetCategorizedFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.mapper.CloudFoodMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.PromotionListModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import org.greenrobot.essentials.collections.Multimap;

public class PromotionPresenter extends BasePresenter<PromotionView> {

    private static final String TAG = "PromotionPresenter";
    private GetCategorizedFoodListUseCase mGetCategorizedFoodListUseCase;

    /**
     * Shared by every build path and read by getPromotionFood and hasPromotionFoods; nothing in
     * this class removes entries, so repeated builds add more elements under the same names.
     */
    private Multimap<String, FoodModel> mPromotionFood;

    public PromotionPresenter() {
        mGetCategorizedFoodListUseCase = App.getMdbService().create(GetCategorizedFoodListUseCase.class);
        mPromotionFood = Multimap.create();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Disposes the use case after the base teardown, since it is created per presenter in the
        // constructor.
        mGetCategorizedFoodListUseCase.dispose();
    }

    public void fetchFoodAllFoodList() {
        // Results arrive in FoodObserver, which shows loading on start and then either renders the
        // bundle or reports the error.
        mGetCategorizedFoodListUseCase.execute(new FoodObserver(), GetCategorizedFoodListUseCase.Params.FLAT_USE_CACHE);
    }

    /**
     * Builds the configuration without a name, so Realm's default file is opened; if the schema
     * changed, that file is deleted rather than migrated. Each call opens an instance the caller
     * has to close.
     */
    private Realm buildDefaultRealm() {
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
        return Realm.getInstance(realmConfiguration);
    }

    /**
     * Finds foods whose name equals the given name exactly and returns the first, in result order,
     * that has a unit string equal to the given unit, mapped to a FoodModel; returns null when no
     * record matches both.
     */
    private FoodModel query(String name, String unit) {
        Realm realm = buildDefaultRealm();
        RealmResults<FoodRecord> foodInfoRealmResults = realm.where(FoodRecord.class).equalTo("foodName", name).findAll();
        // Managed results are invalid once the Realm is closed, so they are copied out first and
        // the loop below works on detached objects.
        List<FoodRecord> foods = realm.copyFromRealm(foodInfoRealmResults);
        realm.close();

        for (FoodRecord foodRecord : foods) {
            for (FoodUnitRecord foodUnitRecord : foodRecord.getUnits()) {
                if (foodUnitRecord.getUnit().equals(unit)) {
                    return new CloudFoodMapper().transformFood(foodRecord);
                }
            }
        }
        return null;
    }

    public Multimap<String, FoodModel> getAllPromotionFood() {
        return mPromotionFood;
    }

    public void buildPromotionData(FoodModel foodModel, FoodBundleModel foodBundleModel) {
        // Built from the food's current unit model; a scope of type "2" matches when its target
        // code plus target id equals this string.
        String keys = foodModel.getFoodUnitKey(foodModel.getFoodUnitModel());
        String categoryId = foodModel.getFoodCategoryId();
        List<PromotionListModel> promotionListModels = foodModel.getPromotionListModels();
        // Without promotions the method returns before buildPromotionSuccess, so the view is not
        // notified.
        if (promotionListModels == null) {
            return;
        }
        for (PromotionListModel promotionListModel : promotionListModels) {
            // Each food marked below carries only the promotion that matched it, not the whole
            // list.
            List<PromotionListModel> promotionListModels1 = Collections.singletonList(promotionListModel);
            PromotionListModel.Master promotionMaster = promotionListModel.getMaster();
            List<PromotionListModel.Price> priceLst = promotionListModel.getPriceLst();
            List<PromotionListModel.Scope> scopeLst = promotionListModel.getScopeLst();
            String promotionType = promotionMaster.getPromotionType();
            if (TextUtils.equals(promotionType, "1020")) {
            } else if (TextUtils.equals(promotionType, "1050")) {
            }
            // Scopes are checked one by one, so if several scopes match, the same food is added
            // again under the same promotion name.
            for (PromotionListModel.Scope scope : scopeLst) {
                switch (scope.getScopeType()) {
                    case "1":
                        // A scope of type "1" applies when its target id equals this food's
                        // category id.
                        if (TextUtils.equals(categoryId, scope.getTargetID())) {
                            if (priceLst == null || priceLst.isEmpty()) {
                                //复制菜
                                Gson gson = new Gson();
                                // The JSON round trip yields a separate FoodModel, so setting the
                                // promotion fields leaves the caller's food unchanged.
                                FoodModel copyFoodModel = gson.fromJson(gson.toJson(foodModel), FoodModel.class);
                                copyFoodModel.setPromotion(true);
                                copyFoodModel.setPromotionType(promotionType);
                                copyFoodModel.setConfirmCount(BigDecimal.ONE);
                                copyFoodModel.setPromotionListModels(promotionListModels1);
                                mPromotionFood.putElement(promotionMaster.getPromotionName(),
                                        copyFoodModel);
                            } else {
                                for (PromotionListModel.Price price : priceLst) {
                                    // The key is unit code followed by unit id, e.g. "U1" and "42"
                                    // give "U142", and must equal getFoodUnitKey() of a food in
                                    // the bundle.
                                    String targetPriceKey = price.getFoodUnitCode() + price.getFoodUnitID();
                                    FoodModel foodModelFromAllFoodByKey = getFoodFromAllFoodByKey(targetPriceKey, foodBundleModel);
                                    if (foodModelFromAllFoodByKey != null) {
                                        // The bundle's own FoodModel is marked in place, so these
                                        // fields also appear on that instance wherever the bundle
                                        // is used.
                                        foodModelFromAllFoodByKey.setPromotion(true);
                                        foodModelFromAllFoodByKey.setPromotionType(promotionType);
                                        foodModelFromAllFoodByKey.setConfirmCount(BigDecimal.ONE);
                                        foodModelFromAllFoodByKey.setPromotionListModels(promotionListModels1);
                                        mPromotionFood.putElement(promotionMaster.getPromotionName(),
                                                foodModelFromAllFoodByKey);
                                    }
                                }
                            }
                        }
                        break;
                    case "2":
                        // Same concatenation as the price key: target code "U1" with id "42" gives
                        // "U142", compared with this food's key.
                        String targetKeys = scope.getTargetCode() + scope.getTargetID();
                        if (keys.equals(targetKeys)) {
                            if (priceLst == null || priceLst.isEmpty()) {
                                // With no prices, every scope of the promotion is looked up in the
                                // bundle, not only the one that matched.
                                for (PromotionListModel.Scope scope1 : scopeLst) {
                                    String targetUnitKey = scope1.getTargetCode() + scope1.getTargetID();
                                    FoodModel foodModelFromAllFoodByKey = getFoodFromAllFoodByKey(targetUnitKey, foodBundleModel);
                                    if (foodModelFromAllFoodByKey != null) {
                                        foodModelFromAllFoodByKey.setPromotion(true);
                                        foodModelFromAllFoodByKey.setPromotionType(promotionType);
                                        foodModelFromAllFoodByKey.setConfirmCount(BigDecimal.ONE);
                                        foodModelFromAllFoodByKey.setPromotionListModels(promotionListModels1);
                                        mPromotionFood.putElement(promotionMaster.getPromotionName(),
                                                foodModelFromAllFoodByKey);
                                    }
                                }
                            } else {
                                for (PromotionListModel.Price price : priceLst) {
                                    String targetPriceKey = price.getFoodUnitCode() + price.getFoodUnitID();
                                    FoodModel foodModelFromAllFoodByKey = getFoodFromAllFoodByKey(targetPriceKey, foodBundleModel);
                                    if (foodModelFromAllFoodByKey != null) {
                                        foodModelFromAllFoodByKey.setPromotion(true);
                                        foodModelFromAllFoodByKey.setPromotionType(promotionType);
                                        foodModelFromAllFoodByKey.setConfirmCount(BigDecimal.ONE);
                                        foodModelFromAllFoodByKey.setPromotionListModels(promotionListModels1);
                                        mPromotionFood.putElement(promotionMaster.getPromotionName(),
                                                foodModelFromAllFoodByKey);
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        }
        // Called once after all promotions are processed, even if nothing was added.
        mView.buildPromotionSuccess();
    }

    /**
     * Linear scan of the whole bundle; the first food whose no-argument unit key equals the given
     * key wins, and null comes back if none does.
     */
    private FoodModel getFoodFromAllFoodByKey(String key, FoodBundleModel foodBundleModel) {
        for (FoodModel foodModel : foodBundleModel.getAll()) {
            if (TextUtils.equals(foodModel.getFoodUnitKey(), key)) {
                return foodModel;
            }
        }
        return null;
    }

    /**
     * Like buildPromotionData, but foods are found in Realm by name and unit name instead of in a
     * bundle, scope type "1" applies without a category check, and the view is not notified when
     * done.
     */
    public void init(List<PromotionListModel> promotions, FoodModel foodModel) {
        if (promotions == null) {
            return;
        }
        for (PromotionListModel promotionListModel : promotions) {
            List<PromotionListModel> promotionListModels1 = Collections.singletonList(promotionListModel);

            PromotionListModel.Master promotionMaster = promotionListModel.getMaster();
            List<PromotionListModel.Price> priceLst = promotionListModel.getPriceLst();
            List<PromotionListModel.Scope> scopeLst = promotionListModel.getScopeLst();
            String promotionType = promotionMaster.getPromotionType();
            for (PromotionListModel.Scope scope : scopeLst) {
                switch (scope.getScopeType()) {
                    case "1":
                        if (priceLst == null || priceLst.isEmpty()) {
                            Gson gson = new Gson();
                            // The JSON round trip yields a separate FoodModel, so the passed-in
                            // food keeps its own fields.
                            FoodModel copyFoodModel = gson.fromJson(gson.toJson(foodModel), FoodModel.class);
                            copyFoodModel.setPromotion(true);
                            copyFoodModel.setPromotionType(promotionType);
                            copyFoodModel.setConfirmCount(BigDecimal.ONE);
                            copyFoodModel.setPromotionListModels(promotionListModels1);
                            mPromotionFood.putElement(promotionMaster.getPromotionName(),
                                    copyFoodModel);
                        } else {
                            for (PromotionListModel.Price price : priceLst) {
                                // Each price entry opens and closes its own Realm through query;
                                // entries with no matching name and unit are skipped.
                                FoodModel foodModel1 = query(price.getFoodName(), price.getFoodUnitName());
                                if (foodModel1 != null) {
                                    foodModel1.setPromotion(true);
                                    foodModel1.setPromotionType(promotionType);
                                    foodModel1.setConfirmCount(BigDecimal.ONE);
                                    foodModel1.setPromotionListModels(promotionListModels1);
                                    mPromotionFood.putElement(promotionMaster.getPromotionName(),
                                            foodModel1);
                                }
                            }
                        }
                        break;
                    case "2":
                        if (priceLst == null || priceLst.isEmpty()) {
                            // With no prices, every scope's target name and unit name are looked
                            // up, each food found being added under this promotion.
                            for (PromotionListModel.Scope scope1 : scopeLst) {
                                FoodModel foodModel1 = query(scope1.getTargetName(), scope1.getTargetUnitName());
                                if (foodModel1 != null) {
                                    foodModel1.setPromotion(true);
                                    foodModel1.setPromotionType(promotionType);
                                    foodModel1.setConfirmCount(BigDecimal.ONE);
                                    foodModel1.setPromotionListModels(promotionListModels1);
                                    mPromotionFood.putElement(promotionMaster.getPromotionName(),
                                            foodModel1);
                                }
                            }
                        } else {
                            for (PromotionListModel.Price price : priceLst) {
                                FoodModel foodModel1 = query(price.getFoodName(), price.getFoodUnitName());
                                if (foodModel1 != null) {
                                    foodModel1.setPromotion(true);
                                    foodModel1.setPromotionType(promotionType);
                                    foodModel1.setConfirmCount(BigDecimal.ONE);
                                    foodModel1.setPromotionListModels(promotionListModels1);
                                    mPromotionFood.putElement(promotionMaster.getPromotionName(),
                                            foodModel1);
                                }
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Gives the view the foods collected under this promotion's name. This may be null when
     * nothing was collected, which hasPromotionFoods also allows for.
     */
    public void getPromotionFood(PromotionListModel promotionListModel) {
        // The multimap returns the list stored under the promotion name, or null if nothing was
        // put under it.
        List<FoodModel> promotionFoodModels = mPromotionFood.get(promotionListModel.getMaster().getPromotionName());
        mView.renderPromotionFoods(promotionListModel, promotionFoodModels);
    }

    /**
     * Inner class, so its callbacks reach the presenter's mView.
     */
    private class FoodObserver extends DefaultObserver<FoodBundleModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(FoodBundleModel foodBundleModel) {
            super.onNext(foodBundleModel);
            // Loading is hidden before rendering so the indicator does not stay over the list.
            mView.hideLoading();
            mView.renderAllFoodList(foodBundleModel);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Hides loading here as well, so a failed load does not leave the indicator showing.
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Checks for null before isEmpty because a name with no collected foods has no list in the
     * multimap.
     */
    public boolean hasPromotionFoods(PromotionListModel promotionList) {
        return mPromotionFood.get(promotionList.getMaster().getPromotionName()) != null && !mPromotionFood.
                get(promotionList.getMaster().getPromotionName()).isEmpty();
    }
}
