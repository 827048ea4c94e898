/*
 * Builds the electronic menu layout, a list of rows of foods grouped by category name, from cloud
 * e-book layout records and the full food list. from() first indexes the foods by id and by
 * category, then turns each cloud layout item into a fixed three-slot page. Next it packs every
 * food not yet placed into 9-unit rows per category. Finally it walks all rows in order to collect
 * the foods that have detail images and to map each food key to its row index. The resulting model
 * only holds these four collections.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.emenu;

import android.util.Log;
import android.util.Pair;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMenuLayoutModel {

    private static final String LOG_TAG = "EMenuLayoutModel";

    /**
     * Maps each category name to its pages and rows in display order. Categories named by layouts
     * come first, in record order, followed by categories that appear only in the food list.
     */
    private final Map<String, List<EMenuRowModel>> mCategorizedRows;

    /**
     * Maps each category name to its foods, with foods that have images placed first, as produced
     * by preprocessFoodList.
     */
    private final Map<String, List<FoodModel>> mCategorizedFoods;

    /**
     * Foods whose detail image URL is non-empty, in row order; empty slots with no food are left
     * out.
     */
    private final List<EMenuFoodModel> mFoodsWithDetailImage;

    /**
     * Maps the food key from getKey to the zero-based index of its row across all categories. A
     * key that occurs twice keeps the later row.
     */
    private final Map<String, Integer> mRowPosition;

    @Override
    public String toString() {
        return "EMenuLayoutModel(" +
                "mCategorizedRows=" + getCategorizedRows() +
                ", mCategorizedFoods=" + getCategorizedFoods() +
                ", mFoodsWithDetailImage=" + getFoodsWithDetailImage() +
                ", mRowPosition=" + getRowPosition() +
                ")";
    }

    public Map<String, List<EMenuRowModel>> getCategorizedRows() {
        return mCategorizedRows;
    }

    public Map<String, List<FoodModel>> getCategorizedFoods() {
        return mCategorizedFoods;
    }

    public List<EMenuFoodModel> getFoodsWithDetailImage() {
        return mFoodsWithDetailImage;
    }

    public Map<String, Integer> getRowPosition() {
        return mRowPosition;
    }

    public EMenuLayoutModel(
            Map<String, List<EMenuRowModel>> categorizedRows,
            Map<String, List<FoodModel>> categorizedFoods,
            List<EMenuFoodModel> foodsWithDetailImage,
            Map<String, Integer> rowPosition) {
        mCategorizedRows = categorizedRows;
        mCategorizedFoods = categorizedFoods;
        mFoodsWithDetailImage = foodsWithDetailImage;
        mRowPosition = rowPosition;
    }

    /**
     * A layout item may name a food id that is missing from foodModelList, and that slot is then
     * filled with a null food. The ids of foods that are found are recorded so the fill-in pass
     * skips them.
     */
    public static EMenuLayoutModel from(List<CloudEBookRecord> cloudEBookRecordList, List<FoodModel> foodModelList) {
        Map<String, List<EMenuRowModel>> categorizedPage = new LinkedHashMap<>();
        Pair<Map<String, FoodModel>, Map<String, List<FoodModel>>> preprocessedMaps = preprocessFoodList(foodModelList);
        Map<String, FoodModel> foodModelIdMap = preprocessedMaps.first;
        Map<String, List<FoodModel>> foodModelClassMap = preprocessedMaps.second;

        Set<String> placedFoodIdSet = new HashSet<>();
        for (CloudEBookRecord cloudEBookRecord : cloudEBookRecordList) {
            List<EBookLayout> layoutList = cloudEBookRecord.getLayoutLst();
            if (layoutList == null || layoutList.isEmpty()) {
                continue;
            }

            for (EBookLayout layoutElement : layoutList) {
                if (layoutElement.getLayout() == null || layoutElement.getLayout().isEmpty()) {
                    Log.v(LOG_TAG, "from(): Skipped empty layoutList = " + layoutElement);
                    continue;
                }
                // If two layout elements name the same category, the later one's pages are
                // appended after the earlier ones. The category keeps its first insertion
                // position in the LinkedHashMap.
                String className = layoutElement.getFoodCategoryName();
                List<EMenuRowModel> pages = categorizedPage.get(className);
                if (pages == null) {
                    pages = new ArrayList<>();
                    categorizedPage.put(className, pages);
                }

                // Each non-empty layout item becomes one 18-unit page holding one large food (b)
                // and two medium foods (s1, s2).
                for (CloudEBookLayoutItem layoutItem : layoutElement.getLayout()) {
                    if (layoutItem.isEmpty()) {
                        Log.v(LOG_TAG, "from(): Skipped empty layout in layoutList = " + layoutElement);
                        continue;
                    }
                    Log.v(LOG_TAG, "from(): Adding layout layoutItem = " + layoutItem);
                    FoodModel b = foodModelIdMap.get(layoutItem.getB());
                    Log.v(LOG_TAG, "from(): Adding pageFromLayout b = " + b);
                    if (b != null) {
                        placedFoodIdSet.add(b.getFoodId());
                    }
                    FoodModel s1 = foodModelIdMap.get(layoutItem.getS1());
                    Log.v(LOG_TAG, "from(): Adding pageFromLayout s1 = " + s1);
                    if (s1 != null) {
                        placedFoodIdSet.add(s1.getFoodId());
                    }
                    FoodModel s2 = foodModelIdMap.get(layoutItem.getS2());
                    Log.v(LOG_TAG, "from(): Adding pageFromLayout s2 = " + s2);
                    if (s2 != null) {
                        placedFoodIdSet.add(s2.getFoodId());
                    }
                    // Missing foods still produce slots, each with a null food model, and the
                    // indexing pass later skips them.
                    EMenuRowModel page = EMenuRowModel.pageFromLayout(layoutItem, b, s1, s2);
                    pages.add(page);
                }
            }
        }

        Set<String> clazzNames = foodModelClassMap.keySet();
        for (String clazz : clazzNames) {
            Log.v(LOG_TAG, "from(): Adding remaining food in category: " + clazz);
            List<EMenuRowModel> pages;
            if (categorizedPage.containsKey(clazz)) {
                pages = categorizedPage.get(clazz);
            } else {
                pages = new ArrayList<>();
                categorizedPage.put(clazz, pages);
            }
            Log.v(LOG_TAG, "from(): Creating new page for category " + clazz);
            EMenuRowModel page = EMenuRowModel.forEmptyRow();
            List<FoodModel> foodModels = foodModelClassMap.get(clazz);
            for (FoodModel foodModel : foodModels) {
                // Foods that are already on a layout page, or not flagged to show in the e-book,
                // are left out of the rows.
                if (placedFoodIdSet.contains(foodModel.getFoodId()) || !foodModel.isShowInEBook()) {
                    Log.v(LOG_TAG, "from(): Skipped pre-layout food: " + foodModel.getFoodName());
                    continue;
                }
                EMenuFoodModel eMenuFood;
                // Foods with images take 3 units and others take 1. Because image foods come
                // first, four image foods followed by two plain ones give rows of [3,3,3] and
                // [3,1,1].
                if (foodModel.hasImage()) {
                    eMenuFood = EMenuFoodModel.forMedium(foodModel);
                } else {
                    eMenuFood = EMenuFoodModel.forSmall(foodModel);
                }
                // When the food does not fit, the full row is stored and a new row is started with
                // this food.
                if (page.hasRoomFor(eMenuFood)) {
                    page.addFood(eMenuFood);
                } else {
                    Log.v(LOG_TAG, "from(): Page is full: " + page);
                    Log.v(LOG_TAG, "from(): Creating new page for category " + clazz);
                    pages.add(page);
                    page = EMenuRowModel.forEmptyRow();
                    page.addFood(eMenuFood);
                }
                Log.v(LOG_TAG, "from(): Added remaining food: " + eMenuFood);
            }
            // Appends the last, partly filled row. This runs even when no food was added, so a
            // category can end with an empty row.
            pages.add(page);
        }
        Log.v(LOG_TAG, "from(): categorizedPage = " + categorizedPage);

        List<EMenuFoodModel> detailedEMenuFoodList = new ArrayList<>();
        Map<String, Integer> rowPosition = new HashMap<>();
        // The index counts rows across every category in map order, so it is the row's position in
        // the flattened list of all rows.
        int index = 0;
        for (String clazz : categorizedPage.keySet()) {
            List<EMenuRowModel> rowElementList = categorizedPage.get(clazz);
            for (EMenuRowModel row : rowElementList) {
                for (EMenuFoodModel eMenuFoodModel : row.getFoods()) {
                    // For padding purpose
                    if (eMenuFoodModel.getFoodModel() == null) {
                        continue;
                    }
                    if (eMenuFoodModel.hasDetailImage()) {
                        detailedEMenuFoodList.add(eMenuFoodModel);
                    }
                    // The key is the food key plus the first unit's key, so two foods that share
                    // both overwrite each other and the later row wins.
                    rowPosition.put(getKey(eMenuFoodModel), index);
                }
                ++index;
            }
        }
        return new EMenuLayoutModel(categorizedPage, foodModelClassMap, detailedEMenuFoodList, rowPosition);
    }

    /**
     * Returns a map from id to food, where a repeated id keeps the last food, and a map from
     * category name to foods in first-seen category order. Foods with images are inserted at the
     * front, so they end up in reverse input order ahead of the plain foods, which keep their
     * input order.
     */
    private static Pair<Map<String, FoodModel>, Map<String, List<FoodModel>>> preprocessFoodList(List<FoodModel> foodModelList) {
        Map<String, FoodModel> foodModelIdMap = new HashMap<>();
        Map<String, List<FoodModel>> foodModelClassMap = new LinkedHashMap<>();

        for (FoodModel foodModel : foodModelList) {
            foodModelIdMap.put(foodModel.getFoodId(), foodModel);
            String className = foodModel.getFoodCategoryName();
            List<FoodModel> foodModels = foodModelClassMap.get(className);
            if (foodModels == null) {
                foodModels = new ArrayList<>();
                foodModelClassMap.put(className, foodModels);
            }
            if (foodModel.hasImage()) {
                foodModels.add(0, foodModel);
            } else {
                foodModels.add(foodModel);
            }
        }
        return new Pair<>(foodModelIdMap, foodModelClassMap);
    }

    public static String getKey(EMenuFoodModel eMenuFoodModel) {
        return getKey(eMenuFoodModel.getFoodModel());
    }

    /**
     * Without units the key is the food key alone; otherwise the first unit's key is appended, so
     * food key "A" with unit key "u" gives "Au".
     */
    public static String getKey(FoodModel foodModel) {
        List<FoodUnitModel> units = foodModel.getUnits();
        if (units == null || units.isEmpty()) {
            return foodModel.getFoodKey();
        }
        return foodModel.getFoodKey() + units.get(0).getUnitKey();

    }


}
