/*
 * Keeps one shared in-memory copy of the shop's menu for the ordering screens, loaded through use
 * cases. init creates the use cases and requests the flat menu. When the FoodObserver gets a
 * result, it stores the bundle in CACHE under its type key, indexes every food by unit key, by
 * id-plus-unit key and by id alone, and marks the load done. Callers then read bundles, look foods
 * up by key and push special-price updates, all against the same maps. destroy cancels the use
 * cases and empties most of that state; initCompleted combines the menu-load flag with the
 * food-list flag.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu;

import android.util.Log;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.misc.CollectionUtil;
import com.pelvatix.diancaibao.v2.palceorder.event.FoodDataInitEvent;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food.GetCategorizedFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodSalModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodSpecialPriceHelper;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FoodManager {
    private static final String TAG = FoodManager.class.getSimpleName();

    private GetCategorizedFoodListUseCase mGetFoodLstUseCase;
    private GetFoodListUseCase mGetFoodListUseCase;
    /**
     * Last FoodListModel delivered to FoodListObserver; null until that observer receives a
     * result.
     */
    private FoodListModel catchFoodListModel;
    //是否初始化完毕
    private boolean initialized = false;

    /**
     * Set false when the food-list request fails and true when it delivers. It starts true, so
     * initCompleted depends only on the menu load until a food-list error occurs; destroy does not
     * reset it.
     */
    private boolean initializeFoodTagLst = true;
    /**
     * Keys into CACHE, and the type each FoodObserver stores its result under: 0 holds the flat
     * menu, 1 the merged one.
     */
    private static final int CACHE_FLAT = 0;
    private static final int CACHE_MERGE = 1;


    /**
     * Holds at most two bundles, one per key above; a later result for the same key replaces the
     * earlier one.
     */
    private HashMap<Integer, FoodBundleModel> CACHE = new HashMap<>();
    /**
     * Keyed by getFoodUnitKey; a food arriving with a key already present replaces the old entry,
     * so the map holds the latest food per key across stored bundles.
     */
    private HashMap<String, FoodModel> allFoodCache = new HashMap<>();
    private HashMap<String, FoodModel> allFoodIdCache = new HashMap<>();
    //只有id作为key的fomap
    private HashMap<String,FoodModel> allFoodIdOnlyCache = new HashMap<>();



    /**
     * destroy resets this to the empty list.
     */
    private List<String> mCategories = Collections.emptyList();
    private FoodBundleModel mFoodBundleModel;


    private FoodSalModel mFoodSalModel;

    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE once, on the first getInstance
     * call, and class loading guarantees a single instance across threads.
     */
    private static class Holder {
        private static final FoodManager INSTANCE = new FoodManager();
    }

    private FoodManager() {
    }

    public static FoodManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The fetch is asynchronous, so the caches fill only when FoodObserver.onNext runs;
     * initCompleted reports when that has happened.
     */
    public void init() {
        initUseCase();
        fetchFlatFoodList();
    }

    public boolean initCompleted(){
        return initialized && initializeFoodTagLst;
    }


    public FoodListModel getCatchFoodListModel() {
        return catchFoodListModel;
    }

    private void initUseCase() {
        mGetFoodLstUseCase = App.getMdbService().create(GetCategorizedFoodListUseCase.class);
        mGetFoodListUseCase = App.getMdbService().create(GetFoodListUseCase.class);
    }

    private void fetchFlatFoodList() {
        // FLAT_USE_CACHE asks for the flat list, and the result lands in CACHE under CACHE_FLAT.
        mGetFoodLstUseCase.execute(new FoodObserver(CACHE_FLAT), GetCategorizedFoodListUseCase.Params.FLAT_USE_CACHE);
    }

    private void fetchMergeFoodLst() {
        mGetFoodLstUseCase.execute(new FoodObserver(CACHE_MERGE), GetCategorizedFoodListUseCase.Params.NO_FLAT_USE_CACHE);
    }

    private void fetchFoodListModel() {
        mGetFoodListUseCase.execute(new FoodListObserver(), CacheParam.USE_CACHE);
    }

    public void putMergeFood(FoodBundleModel mergeFoodModel) {
        CACHE.put(CACHE_MERGE, mergeFoodModel);

    }

    /**
     * Stores a flat bundle passed in directly, without a fetch, and indexes its foods in the
     * unit-key and id-unit-key maps. Unlike FoodObserver, it leaves initialized, mFoodBundleModel
     * and the id-only map unchanged.
     */
    public void putFlatFood(FoodBundleModel flatFoodModel) {
        CACHE.put(CACHE_FLAT, flatFoodModel);
        mFoodSalModel = flatFoodModel.getFoodSalModel();
        List<FoodModel> lst = flatFoodModel.getAll();
        for (FoodModel foodModel : lst) {
            allFoodCache.put(foodModel.getFoodUnitKey(), foodModel);
            allFoodIdCache.put(foodModel.getFoodIdUnitKey(), foodModel);
        }
    }

    public HashMap<String, FoodModel> getAllFoodCache() {
        return allFoodCache;
    }

    public HashMap<String, FoodModel> getAllFoodIdCache() {
        return allFoodIdCache;
    }

    public FoodModel getFoodModel(String key) {
        return allFoodCache.get(key);
    }

    public FoodModel getFoodModelById(String key) {
        return allFoodIdCache.get(key);
    }

    private int foodSalPrice;

    public int getFoodSalPrice() {
        return foodSalPrice;
    }

    public void setFoodSalPrice(int foodSalPrice) {
        this.foodSalPrice = foodSalPrice;
        //更新两个缓存的
        FoodBundleModel currentBundleModel;
        // When the shop's merge-show parameter is active, the merged bundle is updated, otherwise
        // the flat one; a missing bundle is skipped.
        if (isFlat()) {
            currentBundleModel = CACHE.get(CACHE_MERGE);
        } else {
            currentBundleModel = CACHE.get(CACHE_FLAT);
        }
        if (currentBundleModel != null) {
            List<FoodModel> all = currentBundleModel.getAll();
            if (!CollectionUtil.isEmpty(all)) {
                for (FoodModel foodModel : all) {
                    updateSpecialPrice(foodModel, foodSalPrice);
                }
            }
        }
        // Every indexed food is also updated, whichever bundle it came from.
        for (FoodModel foodModel : allFoodCache.values()) {
            updateSpecialPrice(foodModel, foodSalPrice);
        }
    }


    private void updateSpecialPrice(FoodModel foodModel, int price) {
        FoodSpecialPriceHelper.updateSpecialPrice(foodModel, price);
    }

    /**
     * Returns null, after logging, when nothing is cached yet. Otherwise it picks the bundle by
     * the same shop parameter as setFoodSalPrice, and that pick may still be null if only the
     * other key has been stored.
     */
    public FoodBundleModel getCacheFoodBundleModel() {
        if (CACHE.isEmpty()) {
            Log.i(TAG, "you must call init first ");
            return null;
        }

        if (isFlat()) {
            return getMergeFoodBundleModel();
        }
        return getFlatFoodBundleModel();
    }

    public FoodBundleModel getMergeFoodBundleModel() {
        return CACHE.get(CACHE_MERGE);
    }

    public FoodBundleModel getFlatFoodBundleModel() {
        return CACHE.get(CACHE_FLAT);
    }


    private boolean isFlat() {
        return App.getMdbConfig().getShopParam().isOrderFoodMultiUnitFoodMergeShowIsActive();
    }


    /**
     * Cancels both use cases, then drops loaded data so a later init starts from empty caches.
     * initializeFoodTagLst, needUpdate, foodSalPrice, mFoodSalModel, catchFoodListModel and
     * allFoodIdOnlyCache keep their values.
     */
    public void destroy() {
        mGetFoodLstUseCase.dispose();
        mGetFoodListUseCase.dispose();
        //清空数据
        initialized = false;
        mFoodBundleModel = null;
        if (mCategories != null) {
            mCategories.clear();
            mCategories = Collections.emptyList();
        }
        //清空缓存
        CACHE.clear();
        //清空全部菜的缓存
        allFoodCache.clear();
        allFoodIdCache.clear();
    }

    /**
     * Plain flag stored for callers; nothing in this class reads it.
     */
    private boolean needUpdate = false;

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public FoodBundleModel getFoodBundleModel() {
        return mFoodBundleModel;
    }


    public List<String> getCategories() {
        Logger.i(mCategories.toString());
        return mCategories;
    }


    /**
     * A null argument is ignored, so the last sal model stays in use.
     */
    public void updateFoodSalModel(FoodSalModel foodSalModel) {
        if (foodSalModel != null) {
            mFoodSalModel = foodSalModel;
        }
    }

    /**
     * Needs mFoodSalModel to have been set first, by a bundle load, putFlatFood or
     * updateFoodSalModel.
     */
    public List<String> getHideFoodIDs() {
        return mFoodSalModel.getHideFoodIDs();
    }


    /**
     * Receives the food-list use case result; its flag joins initialized in initCompleted.
     */
    private final class FoodListObserver extends DefaultObserver<FoodListModel> {

        @Override
        public void onNext(FoodListModel foodListModel) {
            super.onNext(foodListModel);
            initializeFoodTagLst = true;
            catchFoodListModel = foodListModel;
            Log.i(TAG, "FoodListObserver:  配菜及菜品原始数据加载完成");
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // The ready event is posted only when the shop opens the order page right after login
            // and both loads have succeeded; if the menu load is still pending at this point, no
            // event is sent from here.
            if(App.getMdbConfig().getShopParam().getTransParamMap().isEnterOrderPageAfterLogin() && initCompleted()){
                EventBus.getDefault().post(FoodDataInitEvent.forFoodDataInitCompleted());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            initializeFoodTagLst = false;
            throwable.printStackTrace();
        }
    }


    /**
     * One observer per request; mType decides which CACHE slot the bundle fills.
     */
    private class FoodObserver extends DefaultObserver<FoodBundleModel> {

        private int mType;

        private FoodObserver(int type) {
            this.mType = type;
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onNext(FoodBundleModel foodBundleModel) {
            super.onNext(foodBundleModel);
            // The latest bundle of either type becomes mFoodBundleModel and supplies the sal
            // model.
            mFoodBundleModel = foodBundleModel;
            mFoodSalModel = foodBundleModel.getFoodSalModel();
            CACHE.put(mType, foodBundleModel);

            List<FoodModel> lst = foodBundleModel.getAll();

            for (FoodModel foodModel : lst) {
                allFoodCache.put(foodModel.getFoodUnitKey(), foodModel);
                allFoodIdCache.put(foodModel.getFoodIdUnitKey(), foodModel);
                allFoodIdOnlyCache.put(foodModel.getFoodId(),foodModel);
            }
            //数据加载完毕标志
            initialized = true;
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            // A failed menu load clears the ready flag even if an earlier load had set it.
            initialized = false;
            throwable.printStackTrace();
        }


    }

    /**
     * Returns a new list with every "key_all" entry removed and the order kept; input elements
     * must be non-null. For example, [key_all, hot, cold] gives [hot, cold].
     */
    public List<String> filterKeyAll(List<String> lst){
        // Capacity assumes one key_all entry; the list grows if there is none, and max keeps the
        // capacity non-negative for an empty input.
        List<String> newLst = new ArrayList<>(Math.max(lst.size() - 1, 0));
        for (String s : lst) {
            if (!s.equals("key_all")) {
                newLst.add(s);
            }
        }
        return newLst;
    }
}
