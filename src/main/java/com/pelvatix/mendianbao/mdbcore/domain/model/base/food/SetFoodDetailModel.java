/*
 * Models a set meal's choice groups and works out whether the choices are finished. Each
 * SetItemModel is one group with a quota in chooseCount. Its FoodItemModel entries hold
 * orderedNumber counts: getTotalOrderedNumber sums them, canSelectMore compares the sum with the
 * quota, and isComplete checks every group. Item models also look up localized names and units by
 * language key, falling back to a default, and format attached notes split by whether they add a
 * price. Lombok @Data generates the accessors, and the hand-written getters sit beside or replace
 * them.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.food;

import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Data;

/**
 * 套餐的明细数据
 */

@Data
public class SetFoodDetailModel implements Serializable {

    private List<SetItemModel> foodList;

    /**
     * Returns true when foodList is null or empty, and false as soon as any group still has room
     * under its quota.
     */
    public boolean isComplete(){
        if (foodList != null && !foodList.isEmpty()) {
            for (SetItemModel itemModel : foodList) {
                if (itemModel.canSelectMore()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Data
    public static class SetItemModel implements Serializable {

        private boolean isPinpai;
        /**
         * Kept as a raw int. isCanSwitch treats any nonzero value as true, and getRealCanSwitch
         * returns the number unchanged.
         */
        private int canSwitch;
        private int chooseCount;
        private int minChooseCount;
        private String foodCategoryName;
        private List<FoodItemModel> items;
        private SparseArray<String> foodCategoryNameMutiLangs;

        private int defaultChooseCount;

        public boolean isCanSwitch(){
            return canSwitch != 0;
        }

        public int getRealCanSwitch(){
            return canSwitch;
        }

        /**
         * Uses the translation only when lang is in the range 0 to size()-1 and the stored text is
         * non-empty. Otherwise it returns the default foodCategoryName. The key lookup is checked
         * against the entry count, so with two entries a lang of 5 falls back even if key 5
         * exists.
         */
        public String getFoodCategoryName(int lang) {
            if (foodCategoryNameMutiLangs != null &&
                    lang >= 0 && lang < foodCategoryNameMutiLangs.size() &&
                    !TextUtils.isEmpty(foodCategoryNameMutiLangs.get(lang))) {
                return foodCategoryNameMutiLangs.get(lang);
            }

            return foodCategoryName;
        }

        public int getDefaultChooseCount() {
            return defaultChooseCount;
        }

        public int getTotalOrderedNumber(){
            float result = 0;
            if (items != null && !items.isEmpty()) {
                for (FoodItemModel itemModel : items) {
                    // Sums as float and truncates toward zero only once at the end,
                    // so two items at 0.5 each total 1.
                    result += itemModel.getOrderedNumber();
                }
            }
            return (int) result;
        }

        /**
         * Compares the truncated total, so with chooseCount 2 and items ordered 1.5 in total, 1 <
         * 2 and the group still accepts more.
         */
        public boolean canSelectMore(){
            return getTotalOrderedNumber() < chooseCount;
        }

        @Data
        public static class FoodItemModel implements Serializable {

            //套餐 unit
            private String unitKey;
            private String foodKey;
            private BigDecimal number;
            private String foodName;
            private String unit;
            private BigDecimal price;
            private BigDecimal addPrice;
            private BigDecimal foodEstimateCost;
            private boolean selected;
            private SparseArray<String> foodNameMutiLangs;
            private SparseArray<String> unitMutiLangs;

            /**
             * Fractional counts are allowed here. They reach group totals only through the float
             * sum in getTotalOrderedNumber.
             */
            private float orderedNumber = 0;
            private FoodModel foodModel;
            /**
             * Defaults to an empty list because both recipe methods iterate it without a null
             * check, so it must never be set to null.
             */
            private List<Pair<OrderNoteModel, BigDecimal>> recipes = Collections.emptyList();
            private String showRecipes;
            private String favours;
            private String foodRemark;
            private BigDecimal confirmOrderNumber = BigDecimal.ZERO;
            private String makeStatus;
            private String unitAdjuvant;
            private BigDecimal unitAdjuvantNumber;

            public String getImageUrl() {
                // Returns an empty string rather than null when no FoodModel is attached.
                return foodModel == null ? "" : foodModel.buildFrontImageUrl();
            }

            public boolean hasImage() {
                return foodModel != null && foodModel.hasImage();
            }

            public boolean isNeedConfirmOrder(){
                // Only the exact flag value 1 counts, so any other value means no confirmation is
                // needed.
                return foodModel != null && foodModel.getIsNeedConfirmFoodNumber() == 1;
            }

            public String getFoodUnitKey(){
                // Joins the two keys with no separator, e.g. "A" and "B" give "AB". A null part is
                // appended as the text "null".
                return foodKey + unitKey;
            }

            public String getFoodName(int lang) {
                if (foodNameMutiLangs != null &&
                        lang >= 0 && lang < foodNameMutiLangs.size() &&
                        !TextUtils.isEmpty(foodNameMutiLangs.get(lang))) {
                    return foodNameMutiLangs.get(lang);
                }

                return foodName;
            }

            public String getUnit(int lang) {
                if (unitMutiLangs != null &&
                        lang >= 0 && lang < unitMutiLangs.size() &&
                        !TextUtils.isEmpty(unitMutiLangs.get(lang))) {
                    return unitMutiLangs.get(lang);
                }
                return unit;
            }

            public List<Pair<OrderNoteModel, BigDecimal>> getRecipesWithPrice(){
                List<Pair<OrderNoteModel, BigDecimal>> result = new ArrayList<>();
                // Keeps every pair whose note adds a price, in list order, and returns a new list.
                for (Pair<OrderNoteModel, BigDecimal> pair : recipes) {
                    if (pair.first.getAddPriceType() != OrderNoteModel.ADD_PRICE_TYPE_NONE) {
                        result.add(pair);
                    }
                }
                return result;
            }

            /**
             * Joins the names of notes that add no price with commas and adds "x" and the quantity
             * only above one. Notes "Less ice" at 1 and "Extra" at 2.50 give "Less ice,Extrax2.5".
             */
            public String getRecipesWithoutPrice(){
                StringBuilder sb = new StringBuilder();
                int size = recipes.size();
                for (int index = 0; index < size; index++) {
                    Pair<OrderNoteModel, BigDecimal> pair = recipes.get(index);
                    if (pair.first.getAddPriceType() == OrderNoteModel.ADD_PRICE_TYPE_NONE) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(pair.first.getNotesName());
                        if (pair.second.compareTo(BigDecimal.ONE) > 0) {
                            sb.append("x").append(stripTrailingZeros(pair.second));
                        }
                    }

                }
                return sb.toString();
            }

            private String stripTrailingZeros(BigDecimal value) {
                // toPlainString avoids exponent form: 100 stripped becomes 1E+2, which prints as
                // "100". A zero of any scale returns "0" directly.
                return value.compareTo(BigDecimal.ZERO) == 0 ?
                        "0" : value.stripTrailingZeros().toPlainString();
            }

        }
    }

}
