/*
 * Process-wide holder that loads the categorized food list and passes it to callers. The lazily
 * built singleton runs create in its constructor, taking a use case and the food manager from the
 * app's service. buildFoodLstData runs the use case with an observer that forwards the result to
 * the caller's callback and then stores it in the food manager. destroy releases the use case, so
 * create must run again before the next load.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ICenter;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food.GetCategorizedFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.FoodManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;

/**
 * 描述：menu触发的数据通信，封装对应的请求
 */
public class MenuCenter implements ICenter {
    private static final String LOG_TAG = "MenuCenter";
    private static final String S_OPERATE_TEMP = "S_OPERATE_TEMP";

    /**
     * Tracks whether create has run since the last destroy, so destroy releases the use case at
     * most once per create.
     */
    private boolean alreadyInit = false;
    private GetCategorizedFoodListUseCase mGetFoodLstUseCase;
    private FoodManager mFoodManager;

    private MenuCenter() {
        create();
    }

    @Override
    public void create() {
        alreadyInit = true;
        mGetFoodLstUseCase = App.getMdbService().create(GetCategorizedFoodListUseCase.class);
        mFoodManager = App.getMdbService().getFoodManager();
    }

    public interface OnMenuResult<T> {
        void success(T t);

        void error(Throwable throwable);
    }

    private class FoodObserver extends DefaultObserver<FoodBundleModel> {
        private final OnMenuResult<FoodBundleModel> modelOnMenuResult;

        private FoodObserver(OnMenuResult<FoodBundleModel> modelOnMenuResult) {
            this.modelOnMenuResult = modelOnMenuResult;
        }

        /**
         * The callback runs before the food manager gets the new bundle, so code inside success
         * that reads the food manager still sees the previous list.
         */
        @Override
        public void onNext(FoodBundleModel value) {
            super.onNext(value);
            modelOnMenuResult.success(value);
            mFoodManager.setCategoriesFlatFoodList(value);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            modelOnMenuResult.error(e);
        }
    }

    @Override
    public void init() {
    }

    @Override
    public void destroy() {
        if (alreadyInit) {
            alreadyInit = false;
            mGetFoodLstUseCase.dispose();
        }
    }

    /**
     * When noFlat is true this uses NO_FLAT_USE_CACHE, otherwise FLAT_USE_CACHE. Each call wraps
     * result in its own new observer.
     */
    public void buildFoodLstData(boolean noFlat, OnMenuResult<FoodBundleModel> result) {
        mGetFoodLstUseCase.execute(
                new FoodObserver(result),
                noFlat ? GetCategorizedFoodListUseCase.Params.NO_FLAT_USE_CACHE
                        : GetCategorizedFoodListUseCase.Params.FLAT_USE_CACHE);
    }

    public static MenuCenter getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        public static final MenuCenter INSTANCE = new MenuCenter();
    }
}
