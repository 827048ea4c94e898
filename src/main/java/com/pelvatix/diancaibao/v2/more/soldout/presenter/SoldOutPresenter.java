/*
 * Drives the sold-out and taste settings screen. It runs food-domain use cases taken from the app
 * service and pushes their results to a SoldOutView. A sold-out change takes one path: a single or
 * multi method turns FoodModels into SetSoldOutFoodParamModel entries with action "SET" or "DEL",
 * and processSetSoldOut runs the set use case. On success its observer calls fetchSoldOut, and
 * that observer rebuilds the cached sold-out FoodModel list before the view renders. Each result
 * arrives through an inner DefaultObserver that toggles the view's loading state and sends errors
 * to ErrorUtil, and destroy() disposes all seven use cases.
 */
package com.pelvatix.diancaibao.v2.more.soldout.presenter;

import androidx.annotation.NonNull;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.more.soldout.ui.SoldOutView;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food.GetCategorizedFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food.SearchFoodUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.soldout.ClearTasteMakeSettingUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.soldout.GetCategorizedSoldOutFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.soldout.GetTasteMakeSettingLstUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.soldout.SetTasteMakeUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.SetSoldOutFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.FoodManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SetSoldOutFoodParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.TasteMakeBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.TasteMakeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SoldOutPresenter extends BasePresenter<SoldOutView> {

    public static final String LOG_TAG = "SoldOutPresenter";

    private final FoodManager mFoodManager;
    private final SearchFoodUseCase mSearchFoodUseCase;
    private final GetCategorizedFoodListUseCase mGetFoodListUseCase;
    private final SetSoldOutFoodListUseCase mSetSoldOutFoodListUseCase;
    private final GetCategorizedSoldOutFoodListUseCase mGetSoldOutUseCase;
    private final SetTasteMakeUseCase mSetTasteMakeUseCase;
    private final ClearTasteMakeSettingUseCase mClearTasteMakeSettingUseCase;
    private final GetTasteMakeSettingLstUseCase mGetTasteMakeSettingLstUseCase;
    /**
     * Holds the foods currently sold out, rebuilt by buildSoldFoodLst. fetchSoldOutFoodLst returns
     * this same instance, so callers see later rebuilds rather than a snapshot.
     */
    private final List<FoodModel> soldFoodLst = new ArrayList<>();

    /**
     * Every dependency comes from App.getMdbService(), so that service must be ready before the
     * presenter is constructed.
     */
    public SoldOutPresenter() {
        mFoodManager = App.getMdbService().getFoodManager();
        mSearchFoodUseCase = App.getMdbService().create(SearchFoodUseCase.class);
        mGetFoodListUseCase = App.getMdbService().create(GetCategorizedFoodListUseCase.class);
        mSetSoldOutFoodListUseCase = App.getMdbService().create(SetSoldOutFoodListUseCase.class);
        mGetSoldOutUseCase = App.getMdbService().create(GetCategorizedSoldOutFoodListUseCase.class);
        mSetTasteMakeUseCase = App.getMdbService().create(SetTasteMakeUseCase.class);
        mClearTasteMakeSettingUseCase = App.getMdbService().create(ClearTasteMakeSettingUseCase.class);
        mGetTasteMakeSettingLstUseCase = App.getMdbService().create(GetTasteMakeSettingLstUseCase.class);
    }

    @Override
    public void destroy() {
        // super.destroy() runs first, then each use case is disposed and the cached sold-out list
        // is emptied.
        super.destroy();
        mSearchFoodUseCase.dispose();
        mGetSoldOutUseCase.dispose();
        mGetFoodListUseCase.dispose();
        mSetSoldOutFoodListUseCase.dispose();
        soldFoodLst.clear();
        mSetTasteMakeUseCase.dispose();
        mClearTasteMakeSettingUseCase.dispose();
        mGetTasteMakeSettingLstUseCase.dispose();

    }

    public void fetchTasteMakeLst() {
        // Passes null because the request takes no parameters. GetTasteMakeLstObserver uses the
        // result only to hide the loading indicator.
        mGetTasteMakeSettingLstUseCase.execute(new GetTasteMakeLstObserver(), null);
    }

    /**
     * Wraps disableInfos in the use case's params builder. Success and failure only toggle loading
     * or report the error, and nothing is refetched afterwards.
     */
    public void setTasteMakeLst(List<? extends TasteMakeModel> disableInfos) {
        SetTasteMakeUseCase.Params params = new SetTasteMakeUseCase.Params.Builder()
                .setDisableInfo(disableInfos)
                .build();
        mSetTasteMakeUseCase.execute(new SetTasteMakeObserver(), params);
    }

    /**
     * Reads straight from the food manager rather than through a use case, so it returns whatever
     * flat bundle the manager holds at that moment.
     */
    public FoodBundleModel getFlatFoodLst() {
        return mFoodManager.getCategoriesFlatFoodBundle();
    }

    public void fetchFoodLst() {
        // FoodObserver renders the returned bundle along with its category list, after "key_all"
        // is filtered out.
        mGetFoodListUseCase.execute(new FoodObserver(),
                GetCategorizedFoodListUseCase.Params.FLAT_USE_CACHE);
    }

    public void fetchSoldOut() {
        mGetSoldOutUseCase.execute(new SoldOutObserver(), null);
    }

    public List<FoodModel> fetchSoldOutFoodLst() {
        return soldFoodLst;
    }

    private void clearTasteMake() {
        ClearTasteMakeSettingUseCase.Params params = ClearTasteMakeSettingUseCase.Params.clearForTaste();
        mClearTasteMakeSettingUseCase.execute(new SetTasteMakeObserver(), params);
    }

    public void multiSetSoldOut(List<FoodModel> lst) {
        // The bulk set sends the QTY_UNDEFINE constants for both quantities. In contrast,
        // singleSetSoldOut carries quantities and a soldoutNegative value from the caller.
        List<SetSoldOutFoodParamModel> soLst = transforms(lst, "SET",
                SetSoldOutFoodListUseCase.Params.QTY_UNDEFINE,
                SetSoldOutFoodListUseCase.Params.DEFAULT_QTY_UNDEFINE);
        processSetSoldOut(soLst);
    }

    public void singleCancelSoldOut(FoodModel foodModel) {
        // The single-food overload wraps one entry in a list, so single and multi cancels reach
        // the use case in the same shape.
        List<SetSoldOutFoodParamModel> soLst = transforms(foodModel, "DEL",
                SetSoldOutFoodListUseCase.Params.QTY_UNDEFINE,
                SetSoldOutFoodListUseCase.Params.DEFAULT_QTY_UNDEFINE);
        processSetSoldOut(soLst);

    }

    public void multiCancelSoldOut(List<FoodModel> lst) {
        List<SetSoldOutFoodParamModel> soLst = transforms(lst, "DEL",
                SetSoldOutFoodListUseCase.Params.QTY_UNDEFINE,
                SetSoldOutFoodListUseCase.Params.DEFAULT_QTY_UNDEFINE);
        processSetSoldOut(soLst);
    }

    private void processSetSoldOut(List<SetSoldOutFoodParamModel> soLst) {
        // The request starts before showLoading. SetSoldOutObserver.onStart also shows loading,
        // and its onNext or onError hides it.
        mSetSoldOutFoodListUseCase.execute(new SetSoldOutObserver(),
                SetSoldOutFoodListUseCase.Params.forFoods(soLst));
        mView.showLoading();
    }

    /**
     * Maps each food, in order, to one parameter entry; an empty input gives an empty request
     * list.
     */
    private static List<SetSoldOutFoodParamModel> transforms(List<FoodModel> foodLst,
                                                             String actionType,
                                                             BigDecimal qty,
                                                             BigDecimal defaultQty) {
        List<SetSoldOutFoodParamModel> soLst = new ArrayList<>();
        for (FoodModel model : foodLst) {
            soLst.add(transform(model, actionType, qty, defaultQty));
        }
        return soLst;
    }

    private static List<SetSoldOutFoodParamModel> transforms(FoodModel foodModel,
                                                             String actionType,
                                                             BigDecimal qty,
                                                             BigDecimal defaultQty) {
        List<SetSoldOutFoodParamModel> soLst = new ArrayList<>();
        soLst.add(transform(foodModel, actionType, qty, defaultQty));
        return soLst;
    }

    private static List<SetSoldOutFoodParamModel> transforms(FoodModel foodModel,
                                                             String actionType,
                                                             BigDecimal qty,
                                                             BigDecimal defaultQty,
                                                             String soldoutNegative) {
        List<SetSoldOutFoodParamModel> soLst = new ArrayList<>();
        soLst.add(transform(foodModel, actionType, qty, defaultQty, soldoutNegative));
        return soLst;
    }


    private static SetSoldOutFoodParamModel transform(FoodModel model, String actionType,
                                                      BigDecimal qty,
                                                      BigDecimal defaultQty) {
        // Takes unit and unitKey from the food's first unit, so every food passed in needs at
        // least one unit, or get(0) fails.
        return new SetSoldOutFoodParamModel.Builder()
                .qty(qty)
                .defaultQty(defaultQty)
                .foodKey(model.getFoodKey())
                .foodName(model.getFoodName())
                .unit(model.getUnits().get(0).getUnit())
                .unitKey(model.getUnits().get(0).getUnitKey())
                .actionType(actionType)
                .build();
    }

    private static SetSoldOutFoodParamModel transform(FoodModel model, String actionType,
                                                      BigDecimal qty,
                                                      BigDecimal defaultQty,
                                                      String soldoutNegative) {
        // Performs the same mapping as the four-argument transform, plus soldoutNegative, which
        // only singleSetSoldOut supplies.
        return new SetSoldOutFoodParamModel.Builder()
                .qty(qty)
                .defaultQty(defaultQty)
                .foodKey(model.getFoodKey())
                .foodName(model.getFoodName())
                .unit(model.getUnits().get(0).getUnit())
                .unitKey(model.getUnits().get(0).getUnitKey())
                .actionType(actionType)
                .soldoutNegative(soldoutNegative)
                .build();
    }

    /**
     * Sends qty and dQty unchanged. For example, a food set with qty 10 becomes one "SET" entry
     * that carries 10 and dQty for that food's first unit.
     */
    public void singleSetSoldOut(FoodModel foodModel, BigDecimal qty,
                                 BigDecimal dQty,
                                 String soldoutNegative) {
        List<SetSoldOutFoodParamModel> soLst = transforms(foodModel, "SET",
                qty, dQty, soldoutNegative);
        processSetSoldOut(soLst);
    }

    public void getOriginalFood(String keyword) {
        mSearchFoodUseCase.execute(new FoodSearchObserver(), SearchFoodUseCase.Params.forKeyword(keyword));
    }

    public void buildSoldFoodLst(SoldOutBundleModel bundleModel) {
        // This local holds SoldOutModel entries and shadows the FoodModel field, which is why the
        // field is reached through this.
        List<SoldOutModel> soldFoodLst = bundleModel.getSoldOutLst();
        // When the bundle has no list, the previous cached contents stay; otherwise the cache is
        // cleared and rebuilt.
        if (soldFoodLst != null) {
            this.soldFoodLst.clear();
            for (SoldOutModel model : soldFoodLst) {
                String unitKey = model.getFoodUnitKey();
                // Matches sold-out entries to foods by unit key and skips any entry the manager
                // cannot resolve. For example, three entries with one unknown key give a list of
                // two foods.
                FoodModel foodModel = mFoodManager.getFoodWithUnitKey(unitKey);
                if (foodModel != null)
                    this.soldFoodLst.add(foodModel);
            }
        }
    }

    /**
     * Builds a new list without "key_all", so ["key_all","Drinks","Mains"] becomes
     * ["Drinks","Mains"]. A null entry would throw on equals.
     */
    private List<String> filterKeyAll(List<String> categories) {
        List<String> filteredCategories = new ArrayList<>();
        for (String category : categories) {
            if (!category.equals("key_all")) {
                filteredCategories.add(category);
            }
        }
        return filteredCategories;
    }

    /**
     * Used for both the set and the clear taste requests; a successful result only hides loading.
     */
    private final class SetTasteMakeObserver extends DefaultObserver<Boolean> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NonNull Boolean aBoolean) {
            super.onNext(aBoolean);
            mView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    private final class GetTasteMakeLstObserver extends DefaultObserver<TasteMakeBundleModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NonNull TasteMakeBundleModel tasteMakeBundleModel) {
            super.onNext(tasteMakeBundleModel);
            mView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * On success it hides loading and then calls fetchSoldOut, so the view is redrawn from a fresh
     * sold-out fetch rather than from modelList.
     */
    private final class SetSoldOutObserver extends DefaultObserver<List<SoldOutModel>> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(List<SoldOutModel> modelList) {
            super.onNext(modelList);
            mView.hideLoading();
            fetchSoldOut();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    private class SoldOutObserver extends DefaultObserver<SoldOutBundleModel> {
        @Override
        public void onNext(@NotNull SoldOutBundleModel model) {
            super.onNext(model);
            // buildSoldFoodLst runs before renderSoldOutData, so a view that reads
            // fetchSoldOutFoodLst while rendering sees the new list.
            buildSoldFoodLst(model);
            mView.renderSoldOutData(model);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Hides loading here as well, because this fetch usually follows a set request whose
            // loading indicator may still be shown.
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Has no onStart override, so a search shows no loading indicator, and its errors are reported
     * without touching the loading state.
     */
    private class FoodSearchObserver extends DefaultObserver<List<FoodModel>> {
        @Override
        public void onNext(@NonNull List<FoodModel> foods) {
            super.onNext(foods);
            mView.renderSearch(foods);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    private class FoodObserver extends DefaultObserver<FoodBundleModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(FoodBundleModel foodBundleModel) {
            super.onNext(foodBundleModel);
            mView.hideLoading();
            // Only the category list is filtered; renderFoodData still receives the bundle
            // unchanged, including its original categories.
            List<String> filteredCategories = filterKeyAll(foodBundleModel.getCategories());
            mView.renderFoodData(foodBundleModel);
            mView.renderCategories(filteredCategories);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }
}
