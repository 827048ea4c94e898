/*
 * Keeps two static, process-wide maps from area code to lists of visible food category codes and
 * food names. The add methods fill these maps, and only clearCache empties them. Category
 * visibility is answered from the first map. Registration is first-wins, so a new list for an area
 * takes effect only after clearCache.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.table.misc;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 区域工具类
 */
public class AreaUtils {
    private static final HashMap<String, List<String>> areaFoodCategoryCodeMap = new HashMap<>();
    private static final HashMap<String, List<String>> areaFoodNameMap = new HashMap<>();

    /**
     * 记录区域可见菜品分类
     */
    public static void addAreaFoodCategoryCode(String areaCode, List<String> categoryCodes){
        // Later calls for an area that is already present are ignored, even when they pass a
        // different list.
        if (!areaFoodCategoryCodeMap.containsKey(areaCode)){
            areaFoodCategoryCodeMap.put(areaCode, categoryCodes);
        }
    }

    /**
     * 指定区域对应类型的菜品是否可见
     */
    public static boolean isCategoryCanShow(String areaCode, String categoryCode){
        // Unregistered areas and empty lists mean no restriction and fall through to true. For
        // example, area A registered with [C1] gives true for C1 and false for C2. An area
        // registered with a null list makes requireNonNull throw NullPointerException.
        if (areaFoodCategoryCodeMap.containsKey(areaCode)
            && Objects.requireNonNull(areaFoodCategoryCodeMap.get(areaCode)).size() > 0){
            if (areaFoodCategoryCodeMap.get(areaCode) != null) {
                return Objects.requireNonNull(areaFoodCategoryCodeMap.get(areaCode)).contains(categoryCode);
            }else {
                return false;
            }
        }

        return true;
    }

    /**
     * 记录区域可见菜品名称
     */
    public static void addAreaFoodNameList(String areaCode, List<String> foodNames){
        if (!areaFoodNameMap.containsKey(areaCode)){
            areaFoodNameMap.put(areaCode, foodNames);
        }
    }

    public static void clearCache(){
        areaFoodCategoryCodeMap.clear();
        areaFoodNameMap.clear();
    }

    public static boolean isFoodCanShow(String areaCode, String foodName){
        return true;
    }
}
