/*
 * Indexes a food list by category and category group for menu screens. The constructor makes one
 * pass over the foods and fills every lookup map in first-seen order; the getters then read those
 * maps. Most getters filter through AreaUtils, using idNameMap to turn a category name into its
 * code. idNameMap is static and replaced by each new bundle, so every instance filters with the
 * map of the most recently built bundle.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.food;

import android.text.TextUtils;
import android.util.SparseArray;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.misc.AreaUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class FoodBundleModel {

    private final List<FoodModel> mFoods;
    private final FoodSalModel mFoodSalModel;
    private final Map<String, List<FoodModel>> mCategorized;
    /**
     * Group key to category name to foods; the group key is the group name, or 其他 when the food
     * has none.
     */
    private final Map<String, Map<String, List<FoodModel>>> mCategorizedByGroup;
    /**
     * Group name to its distinct category names. A food with no group name is keyed here by its
     * own category name, not by 其他.
     */
    private final Map<String, List<String>> mGroupCategoryName;
    private final Map<String, SparseArray<String>> mCategoryLangsMap;
    /**
     * Category name to category code; a later food with the same category name overwrites the
     * code.
     */
    public static Map<String, String> idNameMap;

    private FoodBundleModel(List<FoodModel> foods, FoodSalModel foodSalModel) {
        mFoods = foods;
        mFoodSalModel = foodSalModel;
        mGroupCategoryName = new LinkedHashMap<>();
        mCategoryLangsMap = new LinkedHashMap<>();
        mCategorized = new LinkedHashMap<>();
        //添加二级分类
        mCategorizedByGroup = new LinkedHashMap<>();
        idNameMap = new HashMap<>();

        for (FoodModel model : mFoods) {
            idNameMap.put(model.getFoodCategoryName(), model.getFoodCategoryCode());
            //二级分类
            String categoryName = model.getFoodCategoryName();
            //一级分类
            String firstCategory = TextUtils.isEmpty(model.getFoodCategoryGroupName()) ? categoryName : model.getFoodCategoryGroupName();
            //获取map
            String firstTitle = TextUtils.isEmpty(model.getFoodCategoryGroupName()) ? "其他" : model.getFoodCategoryGroupName();
            // New inner maps and lists are linked in only by the puts below, which run for every
            // food. Putting an existing key again keeps its position.
            Map<String, List<FoodModel>> secondCategoryMap = mCategorizedByGroup.get(firstTitle);
            if (secondCategoryMap==null) {
                secondCategoryMap =new LinkedHashMap<>();
            }
            List<FoodModel> secondFoodModelList = secondCategoryMap.get(categoryName);
            if (secondFoodModelList==null) {
                secondFoodModelList =new ArrayList<>();
            }
            secondFoodModelList.add(model);
            secondCategoryMap.put(categoryName, secondFoodModelList);
            mCategorizedByGroup.put(firstTitle, secondCategoryMap);

            List<String> categories = mGroupCategoryName.get(firstCategory);
            if (categories == null) {
                categories = new ArrayList<>();
                mGroupCategoryName.put(firstCategory, categories);
            }

            List<FoodModel> foodModels = mCategorized.get(categoryName);
            if (foodModels == null) {
                foodModels = new ArrayList<>();
                mCategorized.put(categoryName, foodModels);
            }

            // Added once per category, not once per food, each with its language names.
            if (!categories.contains(categoryName)) {
                categories.add(model.getFoodCategoryName());
                mCategoryLangsMap.put(categoryName, model.getFoodCategoryNameMutiLangs());
            }
            foodModels.add(model);
        }
        //把其他分类的数据放到最后
        if (mCategorizedByGroup.containsKey("其他")) {
            // A LinkedHashMap keeps a key's position when it is put again, so the entry is removed
            // first and then put back to move it last. For example, groups 其他, Hot, Cold end up as
            // Hot, Cold, 其他.
            Map<String, List<FoodModel>> otherGroupMap = mCategorizedByGroup.get("其他");
            mCategorizedByGroup.remove("其他");
            if (otherGroupMap!=null) {
                mCategorizedByGroup.put("其他", otherGroupMap);
            }
        }
    }

    public static FoodBundleModel fromFoods(List<FoodModel> foods) {
        return new FoodBundleModel(foods, null);
    }

    public static FoodBundleModel fromFoods(List<FoodModel> foods, FoodSalModel foodSalModel) {
        return new FoodBundleModel(foods, foodSalModel);
    }

    public FoodSalModel getFoodSalModel() {
        // With no sale model, a fresh empty one is returned on each call, so changes made to it
        // are not kept.
        return mFoodSalModel == null ? new FoodSalModel() : mFoodSalModel;
    }

    public List<FoodModel> getFoods(String category) {
        // Returns the stored list itself, or an immutable empty list for an unknown category.
        return mCategorized.containsKey(category) ? mCategorized.get(category) : Collections.emptyList();
    }

    public List<FoodModel> getAll() {
        return mFoods;
    }

    public List<FoodModel> getAll(String area) {
        List<FoodModel> list = new ArrayList<>();
        for (FoodModel item : mFoods) {
            // Keeps a food only when both AreaUtils checks pass, one for its category code and one
            // for its name.
            if (AreaUtils.isCategoryCanShow(area, idNameMap.get(item.getFoodCategoryName())) && AreaUtils.isFoodCanShow(area, item.getFoodName())) {
                list.add(item);
            }
        }
        return list;
    }


    /**
     * Returns a flat list for sectioned display: a category name String, followed by that
     * category's FoodModel items. A header is added each time the category name differs from the
     * previous food's, so foods must be grouped by category; categories A, A, B, A give headers A,
     * B, A. Each food is checked on its own, so it can appear even when its header was filtered
     * out.
     */
    public List<Object> getAllWithCategory(String area) {
        String code = "";
        List listWithCategory = new ArrayList();
        for (int i = 0; i < mFoods.size(); i++) {
            if (!mFoods.get(i).getFoodCategoryName().equals(code)) {
                code = mFoods.get(i).getFoodCategoryName();
                if (AreaUtils.isCategoryCanShow(area, idNameMap.get(code)))
                    listWithCategory.add(code);
            }
            if (AreaUtils.isFoodCanShow(area, mFoods.get(i).getFoodName()))
                listWithCategory.add(mFoods.get(i));

        }
        return listWithCategory;
    }

    /**
     * Uses the same flattening as the one-argument form, applied to the given list instead of the
     * bundle's foods.
     */
    public List<Object> getAllWithCategory(ArrayList<FoodModel> foodModels, String area) {
        String code = "";
        List listWithCategory = new ArrayList();
        for (int i = 0; i < foodModels.size(); i++) {
            if (!foodModels.get(i).getFoodCategoryName().equals(code)) {
                code = foodModels.get(i).getFoodCategoryName();
                if (AreaUtils.isCategoryCanShow(area, idNameMap.get(code)))
                    listWithCategory.add(code);
            }
            if (AreaUtils.isFoodCanShow(area, foodModels.get(i).getFoodName()))
                listWithCategory.add(foodModels.get(i));

        }
        return listWithCategory;
    }

    /**
     * 获取所有二级分类
     */
    public List<String> getCategories() {
        return new ArrayList<>(mCategorized.keySet());
    }

    /**
     * 获取所有二级分类
     */

    public List<String> getCategories(String area) {
        Set<String> s = mCategorized.keySet();
        List<String> result = new ArrayList<>();
        // Unlike the two-argument overload, an empty area returns every category without calling
        // AreaUtils.
        if (TextUtils.isEmpty(area)) return new ArrayList<>(s);
        for (String string : s) {
            if (AreaUtils.isCategoryCanShow(area, idNameMap.get(string))) {
                result.add(string);
            }
        }
        return result;
    }

    /**
     *获取特定的二级分类
     */
    public List<String> getCategories(String group, String area) {
        List<String> result = new ArrayList<>();
        // An empty group falls back to the first group key, which throws when the bundle has no
        // foods. A group with no entry throws from requireNonNull.
        if (TextUtils.isEmpty(group)) group = new ArrayList<>(mCategorizedByGroup.keySet()).get(0);
        Map<String, List<FoodModel>> stringListMap = Objects.requireNonNull(mCategorizedByGroup.get(group));
        Set<String> strings = stringListMap.keySet();
        for (String string : strings) {
            if (AreaUtils.isCategoryCanShow(area, idNameMap.get(string))) {
                result.add(string);
            }
        }
        return result;
    }

    /**
     * 获取的一级二级分类
     */
    public Map<String, List<String>> getGroupCategories() {
        // Returns the internal map, so a caller's changes alter this bundle.
        return mGroupCategoryName;
    }

    /**
     * Returns true for a food with no group name, because its category sits under its own name:
     * category Drinks gives {Drinks: [Drinks]}.
     */
    public boolean isSingleCategoryAndSameName(String group) {
        // Throws for a group with no entry. The size check counts the group's distinct categories.
        List<String> categories = Objects.requireNonNull(mGroupCategoryName.get(group));
        if (categories.size() == 1) {
            return categories.get(0).equals(group);
        }
        return false;
    }

    public String getCategory(String categoryName, int langId) {
        // Falls back to the plain name when the category has no translations or the translation
        // for langId is empty. SparseArray.get gives null for a missing langId.
        if (mCategoryLangsMap == null || mCategoryLangsMap.get(categoryName) == null) return categoryName;
        SparseArray<String> sparseArray = mCategoryLangsMap.get(categoryName);
        return sparseArray == null || TextUtils.isEmpty(sparseArray.get(langId)) ? categoryName : sparseArray.get(langId);
    }


    /*获取一级标题*/
    public List<String> getFirstCategories(String area) {
        Set<String> firstCategory = mCategorizedByGroup.keySet();
        Set<String> result = new LinkedHashSet<>();
        for (String first : firstCategory) {
            // size() counts visible categories, not foods. A category that passes the check but
            // whose foods are all hidden still counts, so its group is kept.
            int foods = getSecondCategoryByName(first, area).size();
            if (foods > 0) {
                result.add(first);
            }
        }
        return new ArrayList<>(result);
    }

    /*获取二级标题*/
    public Map<String, List<FoodModel>> getSecondCategoryByName(String first, String area) {
        // Returns a new map of this group's categories that pass the category check, each holding
        // only its visible foods. An unknown group gives an empty map.
        Map<String, List<FoodModel>> stringListMap = mCategorizedByGroup.get(first);
        Map<String, List<FoodModel>> mapResult = new LinkedHashMap<>();
        if (stringListMap != null) {
            for (String s : stringListMap.keySet()) {
                List<FoodModel> result = new ArrayList<>();
                if (AreaUtils.isCategoryCanShow(area, idNameMap.get(s)) && stringListMap.get(s) != null) {
                    for (FoodModel item : Objects.requireNonNull(stringListMap.get(s))) {
                        if (AreaUtils.isFoodCanShow(area, item.getFoodName())) {
                            result.add(item);
                        }
                    }
                    mapResult.put(s, result);
                }
            }
        }
        return mapResult;
    }
}
