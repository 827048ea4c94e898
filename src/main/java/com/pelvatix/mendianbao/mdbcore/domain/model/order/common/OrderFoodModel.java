/*
 * Models one order line: a dish, a set-meal detail, an ingredient, a promotion row or a priced
 * note row, with its quantities, prices, status codes, remark text and multi-language names. The
 * static factories turn a menu FoodModel and its chosen FoodUnitModel into a flat list whose first
 * entry is the parent row. Later rows point back to the parent by storing its itemKey as their
 * parent key. The quantity methods derive the chargeable count as foodNumber minus the sent and
 * cancelled amounts, and addSend keeps foodPayPriceReal in step with that count. The remark is a
 * chain of label-and-items sections, and the flavor methods find and rewrite the first
 * FOOD_REMARK_LABEL section with a regular expression.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.common;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serializable order row; the fields at the end of the class hold server data and local editing
 * state, and most getters near the top return them as stored, while a few derive labels, fallbacks
 * or totals.
 */
public class OrderFoodModel implements Serializable {

    /**
     * Closes one remark section; FOOD_FLAVOR_LABEL_PATTERN stops at the first one after the label,
     * so every section written by this class must end with it or the flavor methods will read past
     * it.
     */
    public static final char FOOD_LABEL_CATEGORY_SEPARATOR = ';';
    /**
     * Separates items inside one remark section, for example two flavors or a flavor and the pack
     * marker; it is also the leading character of REMARK_PACK_WITH_SEPARATOR and the trailing one
     * of FOOD_REMARK_LABEL_WITH_SEPARATOR.
     */
    public static final char FOOD_LABEL_ITEM_SEPARATOR = ',';
    /**
     * Opening label of the flavor section; buildFlavorLabel, rebuildFoodRemark and
     * toggleFoodFlavor put it in front of the items, and getFoodFlavor skips exactly its length
     * when extracting them.
     */
    public static final String FOOD_REMARK_LABEL = "口味:";
    /**
     * The label followed directly by an item separator; toggleFoodFlavor replaces this form with
     * the bare label after inserting, so a section that had no items before the insert does not
     * start with an empty item.
     */
    public static final String FOOD_REMARK_LABEL_WITH_SEPARATOR = FOOD_REMARK_LABEL + FOOD_LABEL_ITEM_SEPARATOR;
    /**
     * Pack marker stored as an item of the flavor section; togglePack toggles it like any flavor
     * and rebuildFoodRemark adds it when the source food is packed.
     */
    public static final String REMARK_PACK = "打包";
    /**
     * Pack marker with its leading separator; toggleFoodFlavor removes this form and re-adds it
     * after a newly inserted flavor, so the pack marker stays the last item of the section.
     */
    public static final String REMARK_PACK_WITH_SEPARATOR = FOOD_LABEL_ITEM_SEPARATOR + REMARK_PACK;

    /**
     * Tag for the Log.i calls in the factories, which print each built row's item key and food
     * name.
     */
    private static final String LOG_TAG = OrderFoodModel.class.getSimpleName();
    /**
     * Lazily matches from the flavor label up to the first category separator, so only the first
     * flavor section is found and later sections are left alone; on FOOD_REMARK_LABEL + "a,b;"
     * followed by other sections it matches just FOOD_REMARK_LABEL + "a,b;".
     */
    private static final Pattern FOOD_FLAVOR_LABEL_PATTERN = Pattern.compile(FOOD_REMARK_LABEL + ".*?" + FOOD_LABEL_CATEGORY_SEPARATOR);
    /**
     * Key prefix for note rows: both fromOrderNoteModel overloads build foodKey as this prefix,
     * the add-price type, a dash and the parent item key, and isRecipe tests for the prefix.
     */
    private static final String FOOD_REQUIREMENT_PREFIX = "20" + "-";
    /**
     * Line total of the row; the factories set it to price times quantity and addSend recomputes
     * it from the chargeable quantity. It starts at zero so a fresh row never reports null.
     */
    private BigDecimal foodPayPriceReal = BigDecimal.ZERO;

    public BigDecimal getFoodPayPriceReal() {
        return foodPayPriceReal;
    }

    public BigDecimal getReadyNumber() {
        return readyNumber;
    }

    public BigDecimal getCategoryDiscountRate() {
        return categoryDiscountRate;
    }

    public boolean isDiscount() {
        return isDiscount;
    }

    public boolean isSfDetail() {
        return isSfDetail;
    }

    /**
     * Raw flag text; isBatching() turns it into a boolean that is true only for "1".
     */
    public String getIsBatching() {
        return isBatching;
    }

    public String getTableName() {
        return tableName;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getClientType() {
        return clientType;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getSetFoodRemark() {
        return setFoodRemark;
    }

    public BigDecimal getFoodDiscountRate() {
        return foodDiscountRate;
    }

    /**
     * Total cancelled quantity, zero by default; getPricingQuantity subtracts it and
     * getMinModifiableQuantity adds it, each treating null as nothing.
     */
    public BigDecimal getFoodCancelNumber() {
        return foodCancelNumber;
    }

    public BigDecimal getMakeEndfoodNumber() {
        return makeEndfoodNumber;
    }

    public String getFoodCategoryKey() {
        return foodCategoryKey;
    }

    /**
     * Raw confirmation flag; isNeedConfirmFoodNumber() reads it as true only when it equals 1.
     */
    public int getIsNeedConfirmFoodNumber() {
        return isNeedConfirmFoodNumber;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public BigDecimal getSalesCommission() {
        return salesCommission;
    }

    public String getSaasOrderKey() {
        return saasOrderKey;
    }

    public String getFoodSubjectName() {
        return foodSubjectName;
    }

    public String getSetFoodName() {
        return setFoodName;
    }

    /**
     * Quantity already sent, zero by default; addSend caps it at foodNumber, while
     * setFoodSendNumber stores any value as given.
     */
    public BigDecimal getFoodSendNumber() {
        return foodSendNumber;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public String getFoodSubType() {
        return foodSubType;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getMakeStartTime() {
        return makeStartTime;
    }

    public String getUnit() {
        return unit;
    }

    public String getSendReason() {
        return sendReason;
    }

    public BigDecimal getFoodRealAmount() {
        return foodRealAmount;
    }

    public BigDecimal getMakeCallCount() {
        return makeCallCount;
    }

    /**
     * Raw secondary parent key, returned as stored; getParentFoodFromItemKey falls back to it only
     * when the primary key is empty.
     */
    public String getParentFoodFromItemKeyX() {
        return parentFoodFromItemKeyX;
    }

    public String getFoodSubjectKey() {
        return foodSubjectKey;
    }

    public BigDecimal getUnitAdjuvantNumber() {
        return unitAdjuvantNumber;
    }

    public BigDecimal getMakeEndNumber() {
        return makeEndNumber;
    }

    public String getUnitAdjuvant() {
        return unitAdjuvant;
    }

    public int getOrderSubType() {
        return orderSubType;
    }

    public String getFoodSubjectCode() {
        return foodSubjectCode;
    }

    public String getPromotionIdLst() {
        return promotionIdLst;
    }

    public int getFoodCategorySortIndex() {
        return foodCategorySortIndex;
    }

    /**
     * Unit price actually charged; the factories take it from the unit's price or a set item's add
     * price, and addSend and getVipPayPriceAmount multiply it by the chargeable quantity.
     */
    public BigDecimal getFoodPayPrice() {
        return foodPayPrice;
    }

    public String getOrderBy() {
        return orderBy;
    }

    /**
     * Row status code; isSavedFood and isSubmittedFood test it for 10 and 20, and fromFoodSetModel
     * resets copied note rows to 0.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public String getChannelOrderNo() {
        return channelOrderNo;
    }

    /**
     * Raw remark made of label-and-items sections, each ended by FOOD_LABEL_CATEGORY_SEPARATOR;
     * getFoodFlavor, toggleFoodFlavor and setFoodFlavor parse and rewrite it in place.
     */
    public String getFoodRemark() {
        return foodRemark;
    }

    public boolean isDiscountDefault() {
        return isDiscountDefault;
    }

    public String getUnitKey() {
        return unitKey;
    }

    public String getFoodKey() {
        return foodKey;
    }

    public String getItemID() {
        return itemID;
    }

    public BigDecimal getFoodPriceAmount() {
        return foodPriceAmount;
    }

    public String getCancelBy() {
        return cancelBy;
    }

    /**
     * Make status; the factories use 1 whenever the source status text is empty and otherwise
     * parse the text as an integer.
     */
    public int getMakeStatus() {
        return makeStatus;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public BigDecimal getFoodEstimateCost() {
        return foodEstimateCost;
    }

    public BigDecimal getFoodLastCancelNumber() {
        return foodLastCancelNumber;
    }

    public String getModifyReason() {
        return modifyReason;
    }

    public BigDecimal getFoodSetDetailProPrice() {
        return foodSetDetailProPrice;
    }

    public BigDecimal getTransmitNumber() {
        return transmitNumber;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public int getPrintStatus() {
        return printStatus;
    }

    public String getSaasOrderNo() {
        return saasOrderNo;
    }

    public String getTableInfo() {
        return tableInfo;
    }

    public String getTempFoodCategory() {
        return tempFoodCategory;
    }

    public String getAllFoodRemark() {
        return allFoodRemark;
    }

    public String getMakeEndTime() {
        return makeEndTime;
    }

    public String getMakeBy() {
        return makeBy;
    }

    public String getSfmUnitCode() {
        return sfmUnitCode;
    }

    public String getFoodCategoryName() {
        return foodCategoryName;
    }

    public boolean isSetFood() {
        return isSetFood;
    }

    /**
     * Identity of this row; child rows copy it into their parent key when they are built, and note
     * rows also embed it at the end of their foodKey.
     */
    public String getItemKey() {
        return itemKey;
    }

    public String getDepartmentKeyLst() {
        return departmentKeyLst;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * List price; hasVipPrice and getVipPayPrice fall back to it when the VIP price is zero or
     * null.
     */
    public BigDecimal getFoodProPrice() {
        return foodProPrice;
    }

    public BigDecimal getFoodRealPrice() {
        return foodRealPrice;
    }

    public boolean isWaitConfirmNumber() {
        return isWaitConfirmNumber;
    }

    /**
     * Ordered quantity, zero by default; the sent and cancelled amounts are subtracted from it to
     * get the chargeable quantity.
     */
    public BigDecimal getFoodNumber() {
        return foodNumber;
    }

    /**
     * VIP unit price, zero by default; hasVipPrice treats zero, whatever its scale, as no VIP
     * price.
     */
    public BigDecimal getFoodVipPrice() {
        return foodVipPrice;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getActionBatchNo() {
        return actionBatchNo;
    }

    public String getFoodCode() {
        return foodCode;
    }

    public boolean isTempFood() {
        return isTempFood;
    }

    public String getSendBy() {
        return sendBy;
    }

    public int getSplitLine() {
        return splitLine;
    }

    public String getFoodDescribe() {
        return foodDescribe;
    }

    public String getFoodBreakageReason() {
        return foodBreakageReason;
    }

    public BigDecimal getFoodBreakageNumber() {
        return foodBreakageNumber;
    }

    public String getTakeMoney() {
        return takeMoney;
    }

    public int getIsCombinedFood() {
        return isCombinedFood;
    }

    public String getWesternPrint() {
        return westernPrint;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public String getCallUpTime() {
        return callUpTime;
    }

    /**
     * Per-language food names keyed by a language integer; getFoodName(int) reads it and falls
     * back to foodName when the map is null or has no usable entry.
     */
    public SparseArray<String> getFoodNameMutiLangs() {
        return foodNameMutiLangs;
    }

    public SparseArray<String> getUnitMutiLangs() {
        return unitMutiLangs;
    }

    public SparseArray<String> getFoodCategoryNameMutiLangs() {
        return foodCategoryNameMutiLangs;
    }

    public SparseArray<String> getFoodRemarkMutiLangs() {
        return foodRemarkMutiLangs;
    }

    /**
     * Turns the KDS status code into a display label; 0 and any code outside 1 to 4 give a blank
     * of seven spaces, and the other labels start with two spaces. equals and hashCode use this
     * label, not the raw code.
     */
    public String getKdsMakeStatus() {
        switch (kdsMakeStatus) {
            case 0:
            default:
                return "       ";
            case 1:
                return "  已配菜";
            case 2:
                return "  已制作";
            case 3:
                return "  已传菜";
            case 4:
                return "  已上菜";
        }
    }

    /**
     * Empty text when no minutes have passed; otherwise the minute count is placed inside a fixed
     * label with two leading spaces, so 5 yields a label containing "5".
     */
    public String getKdsMakeStatusPassMin() {
        if (kdsMakeStatusPassMin == 0) {
            return "";
        } else {
            return "  已过" + kdsMakeStatusPassMin + "分钟";
        }
    }

    /**
     * Uses the map entry for the language only when the map exists and the entry is neither null
     * nor empty; in every other case the plain foodName is returned, even if it is null.
     */
    public String getFoodName(int language) {
        if (foodNameMutiLangs == null || TextUtils.isEmpty(foodNameMutiLangs.get(language))) {
            return foodName;
        } else {
            return foodNameMutiLangs.get(language);
        }
    }

    /**
     * Same fallback rule as getFoodName(int), applied to the category name map.
     */
    public String getFoodCategoryName(int language) {
        if (foodCategoryNameMutiLangs == null || TextUtils.isEmpty(foodCategoryNameMutiLangs.get(language))) {
            return foodCategoryName;
        } else {
            return foodCategoryNameMutiLangs.get(language);
        }
    }

    /**
     * Same fallback rule as getFoodName(int), applied to the unit map.
     */
    public String getUnit(int language) {
        if (unitMutiLangs == null || TextUtils.isEmpty(unitMutiLangs.get(language))) {
            return unit;
        } else {
            return unitMutiLangs.get(language);
        }
    }

    public BigDecimal getRealPayPrice() {

        return realPayPrice.compareTo(BigDecimal.ZERO) == 0 ? foodPayPrice : foodPayPrice;

    }

    public BigDecimal getRejectCount() {
        return rejectCount;
    }

    public boolean isPending() {
        return pending;
    }

    /**
     * Quantity step; it may be null, and allowFractionNumber treats null as allowing fractional
     * quantities.
     */
    public BigDecimal getIncrementUnit() {

        return incrementUnit;
    }

    /**
     * Menu food the row was built from; the factories set it, and set detail rows point to the set
     * item's own food.
     */
    public FoodModel getOriginalFood() {
        return originalFood;
    }

    /**
     * Starts as an empty list rather than null, though setRecipes can replace it with anything.
     */
    public LinkedList<OrderFoodModel> getRecipes() {
        return recipes;
    }

    /**
     * Add-price type copied from the note by either fromOrderNoteModel overload; rows that are not
     * notes keep 0.
     */
    public int getOrderNoteAddPriceType() {
        return orderNoteAddPriceType;
    }

    /**
     * True only on promotion rows built inside fromSingleFoodModelWithAllAttach.
     */
    public boolean isPromotion() {
        return promotion;
    }

    /**
     * Joins foodKey and unitKey with no separator, so keys "F1" and "U2" give "F1U2"; a null part
     * is written as the text "null" by String.format.
     */
    public String getFoodUnitKey() {
        return String.format("%s%s", foodKey, unitKey);
    }

    /**
     * Fractions are allowed when no step is set or the step is below one, so a step of 0.5 allows
     * them and a step of 1 does not; compareTo ignores scale, so 1.00 counts as one.
     */
    public boolean allowFractionNumber() {
        return incrementUnit == null || incrementUnit.compareTo(BigDecimal.ONE) < 0;
    }


    /**
     * True when both a promotion code and a promotion id list are present; hasPromotion is the
     * case with ids but no code, and hasAnyPromotion covers both.
     */
    public boolean isPromotionItem() {
        return !TextUtils.isEmpty(promotionCode) && !TextUtils.isEmpty(promotionIdLst);
    }


    /**
     * Ids present but no code; canCancelPromotion is false for such a row because it needs a code.
     */
    public boolean hasPromotion() {
        return !TextUtils.isEmpty(promotionIdLst) && TextUtils.isEmpty(promotionCode);
    }


    /**
     * Builds the parent row for a single food, then appends its ingredient rows, its priced note
     * rows and its promotion rows in that order, each linked to the parent through its itemKey. It
     * throws NullPointerException when the food or the unit is null, and the returned list always
     * holds the parent at index 0.
     */
    public static List<OrderFoodModel> fromSingleFoodModelWithAllAttach(FoodModel foodModel, FoodUnitModel currentFoodUnit, BigDecimal foodNumber) {

        if (foodModel == null) {
            throw new NullPointerException("FoodModel cannot be null");
        }
        if (currentFoodUnit == null) {
            throw new NullPointerException("FoodUnitModel cannot be null");
        }

        List<OrderFoodModel> foodModelList = new ArrayList<>();

        OrderFoodModel parentOrderFoodModel = new OrderFoodModel();


        // The parent goes into the list before its fields are filled; only the reference is
        // stored, so the later setters still show up through the list.
        foodModelList.add(parentOrderFoodModel);

        parentOrderFoodModel.setFoodNumber(foodNumber);
        parentOrderFoodModel.setFoodKey(foodModel.getFoodKey());
        parentOrderFoodModel.setFoodName(foodModel.getFoodName());
        // Regular foods take separate list and VIP prices from the unit; temp foods and foods
        // whose extend type is "6" use the unit's plain price for both, so they get no distinct
        // VIP price.
        if (!foodModel.isTempFood() && !TextUtils.equals(foodModel.getFoodExtendType(), "6")) {
            parentOrderFoodModel.setFoodProPrice(currentFoodUnit.getNormalPrice());
            parentOrderFoodModel.setFoodVipPrice(currentFoodUnit.getVipPrice());
        } else {
            parentOrderFoodModel.setFoodProPrice(currentFoodUnit.getPrice());
            parentOrderFoodModel.setFoodVipPrice(currentFoodUnit.getPrice());
        }

        // The charged price is always the unit's plain price, whatever branch set the list and VIP
        // prices above.
        parentOrderFoodModel.setFoodPayPrice(currentFoodUnit.getPrice());


        parentOrderFoodModel.setTakeMoney(foodModel.getTakeMoney());
        parentOrderFoodModel.setIsCombinedFood(foodModel.getIsCombinedFood());
        parentOrderFoodModel.setSeatNo(foodModel.getSeatNo());
        parentOrderFoodModel.setWesternPrint(foodModel.getWesternPrint());
        // Line total is price times quantity, for example 12.5 × 2 = 25.0; a null foodNumber makes
        // this multiply throw.
        parentOrderFoodModel.setFoodPayPriceReal(currentFoodUnit.getPrice().multiply(foodNumber));

        parentOrderFoodModel.setDiscount(foodModel.isDiscount());
        parentOrderFoodModel.setIsNeedConfirmFoodNumber(foodModel.getIsNeedConfirmFoodNumber());
        parentOrderFoodModel.setSetFood(foodModel.isSetFood());
        parentOrderFoodModel.setTempFood(foodModel.isTempFood());
        // The parent's itemKey comes from the food's temp item key; the ingredient, note and
        // promotion loops below copy it, so it must be set before they run.
        parentOrderFoodModel.setItemKey(foodModel.getTempItemKey());
        parentOrderFoodModel.setIsBatching(foodModel.getIsBatching());
        Log.i(LOG_TAG, "fromSingleFoodModelWithAllAttach: " + foodModel.getTempItemKey() + "<><><><> foodName" + foodModel.getFoodName());

        // An empty make status defaults to 1; otherwise Integer.valueOf parses it and throws
        // NumberFormatException on text that is not a number.
        if (TextUtils.isEmpty(foodModel.getMakeStatus())) {
            parentOrderFoodModel.setMakeStatus(1);
        } else {
            parentOrderFoodModel.setMakeStatus(Integer.valueOf(foodModel.getMakeStatus()));
        }
        parentOrderFoodModel.setFoodCategoryName(foodModel.getFoodCategoryName());
        parentOrderFoodModel.setUnit(currentFoodUnit.getUnit());
        parentOrderFoodModel.setUnitKey(currentFoodUnit.getUnitKey());
        parentOrderFoodModel.setModifyReason(foodModel.getModifyReason());

        // A negative split line is not copied, leaving the field at its default of 0.
        if (foodModel.getSplitLine() >= 0) {
            parentOrderFoodModel.setSplitLine(foodModel.getSplitLine());
        }
        // A null or empty adjuvant unit is stored as "" so getFoodAttachUnit never appends the
        // text "null" for it.
        parentOrderFoodModel.setUnitAdjuvant(TextUtils.isEmpty(foodModel.getUnitAdjuvant()) ? "" : foodModel.getUnitAdjuvant());
        parentOrderFoodModel.setUnitAdjuvantNumber(foodModel.getAttachUnit());
        parentOrderFoodModel.setFoodSubType(foodModel.getFoodSubType());

        // The remark is rebuilt from the shown flavors, the pack flag, the priceless recipes and
        // the free remark, in the section order rebuildFoodRemark writes.
        parentOrderFoodModel.setFoodRemark(
                OrderFoodModel.rebuildFoodRemark(
                        foodModel.getShowFavour(),
                        foodModel.isPack(),
                        foodModel.getRecipesWithoutPrice(),
                        foodModel.getFoodRemark()
                ));

        // The free-food pair carries the sent quantity first and the reason second; when it is
        // null the send number stays at its default of zero.
        Pair<BigDecimal, String> sendPackageDetail = foodModel.getFreeFood();
        if (sendPackageDetail != null) {
            parentOrderFoodModel.setSendReason(sendPackageDetail.second);
            parentOrderFoodModel.setFoodSendNumber(sendPackageDetail.first);
        }


        // Ingredient rows come right after the parent, in the order the food lists them.
        if (foodModel.getIngredients() != null && !foodModel.getIngredients().isEmpty()) {

            for (Pair<FoodModel, BigDecimal> ingredientFoodModelInfo : foodModel.getIngredients()) {

                FoodModel ingredientFood = ingredientFoodModelInfo.first;
                BigDecimal ingredientCount = ingredientFoodModelInfo.second;

                // Zero-count ingredients produce no row; compareTo ignores scale, so 0.00 is
                // skipped as well.
                if (ingredientCount.compareTo(BigDecimal.ZERO) == 0) {
                    continue;
                }

                // Each ingredient uses its first unit, so its unit list must not be empty;
                // stripTrailingZeros turns a count such as 2.00 into 2 before it becomes the row's
                // quantity.
                OrderFoodModel ingredientOrderFoodModel = OrderFoodModel.fromSingleFoodModel(ingredientFood,

                        ingredientFood.getUnits().get(0),

                        ingredientCount.stripTrailingZeros()

                );
                // Ingredients take the parent's make status and the parent food's sub type,
                // overriding what fromSingleFoodModel or the ingredient itself would give.
                ingredientOrderFoodModel.setMakeStatus(parentOrderFoodModel.getMakeStatus());
                ingredientOrderFoodModel.setSfDetail(false);
                ingredientOrderFoodModel.setIsBatching(ingredientFood.getIsBatching());

                ingredientOrderFoodModel.setFoodSubType(foodModel.getFoodSubType());

                // Links the ingredient to the parent through the parent's itemKey, which
                // getParentFoodFromItemKey later returns.
                ingredientOrderFoodModel.setParentFoodFromItemKey(parentOrderFoodModel.getItemKey());
                ingredientOrderFoodModel.setIsNeedConfirmFoodNumber(ingredientFood.getIsNeedConfirmFoodNumber());
                ingredientOrderFoodModel.setIsCombinedFood(ingredientFood.getIsCombinedFood());
                ingredientOrderFoodModel.setTakeMoney(ingredientFood.getTakeMoney());

                foodModelList.add(ingredientOrderFoodModel);

            }
        }

        // Priced recipe notes become rows of their own after the ingredients.
        if (foodModel.getRecipesWithPrice() != null && !foodModel.getRecipesWithPrice().isEmpty()) {
            for (Pair<OrderNoteModel, BigDecimal> noteInfo : foodModel.getRecipesWithPrice()) {

                OrderNoteModel orderNoteModel = noteInfo.first;
                BigDecimal noteCount = noteInfo.second;

                // Zero-count notes produce no row, the same rule as for ingredients.
                if (noteCount.compareTo(BigDecimal.ZERO) == 0) {
                    continue;
                }

                // Uses the parent-key overload of fromOrderNoteModel, passing the parent's unit
                // label for use by the by-food-quantity note type.
                OrderFoodModel orderNoteFoodModel = OrderFoodModel.fromOrderNoteModel(orderNoteModel,
                        parentOrderFoodModel.getItemKey(),
                        noteCount,
                        currentFoodUnit.getUnit());
                // Note rows take the parent's make status, replacing the one the overload set from
                // the note.
                orderNoteFoodModel.setMakeStatus(parentOrderFoodModel.getMakeStatus());
                foodModelList.add(orderNoteFoodModel);

            }
        }

        // Each promotion food adds one row after the notes.
        if (foodModel.getPromotionFood() != null && !foodModel.getPromotionFood().isEmpty()) {

            for (FoodModel promotionFood : foodModel.getPromotionFood()) {
                // Only the first unit and the first promotion entry are read, so both lists must
                // be non-empty.
                FoodUnitModel currencyPromotionFoodUnitModel = promotionFood.getUnits().get(0);
                String sfmPromotionMethod = promotionFood.getPromotionListModels().get(0).getMaster().getPromotionType();
                // Promotion type "1020" sets the unit's discount-rate price to zero, and "1050"
                // sets it to price times the promotion discount, for example 30 × 0.8 = 24.0; any
                // other type leaves it unchanged. A null type makes equals throw here.
                if (sfmPromotionMethod.equals("1020")) {
                    currencyPromotionFoodUnitModel.setDiscountRatePrice(BigDecimal.ZERO);
                }
                if (sfmPromotionMethod.equals("1050")) {
                    currencyPromotionFoodUnitModel.setDiscountRatePrice(currencyPromotionFoodUnitModel.getPrice().multiply(promotionFood.getPromotionDiscount()));
                }
                // A promotion row always has quantity one, whatever quantity the parent was
                // ordered in.
                OrderFoodModel promotionOrderFoodModel = OrderFoodModel.fromSingleFoodModel(promotionFood, currencyPromotionFoodUnitModel, BigDecimal.ONE);
                promotionOrderFoodModel.setSfDetail(true);
                promotionOrderFoodModel.setPromotion(true);
                // Promotion rows never ask for quantity confirmation, whatever the promotion food
                // says.
                promotionOrderFoodModel.setNeedConfirmFoodNumber(false);
                // The promotion row takes the parent's itemKey both as its own key and as its
                // parent key, so it shares the parent's identity.
                promotionOrderFoodModel.setItemKey(parentOrderFoodModel.getItemKey());
                promotionOrderFoodModel.setParentFoodFromItemKey(parentOrderFoodModel.getItemKey());
                // The promotion code comes from the same first promotion entry read above; it is
                // what canCancelPromotion and isPromotionItem test.
                promotionOrderFoodModel.setPromotionCode(promotionFood.getPromotionListModels().get(0).getMaster().getPromotionCode());
                foodModelList.add(promotionOrderFoodModel);

            }
        }

        if (foodModel.isTempFood()) {
            if (!foodModel.isSetFood()) {
                parentOrderFoodModel.setSetFood(false);
            }
        }
        // Pending makes allowLocalModify true for the new parent regardless of its status code.
        parentOrderFoodModel.setPending(true);
        parentOrderFoodModel.setIncrementUnit(foodModel.getIncrementUnit());
        // Keeps the source food on the parent row; ingredient and promotion rows get their own
        // source food from fromSingleFoodModel.
        parentOrderFoodModel.setOriginalFood(foodModel);

        return foodModelList;
    }

    /**
     * True whenever a promotion id list is present, with or without a promotion code.
     */
    public boolean hasAnyPromotion() {
        return !TextUtils.isEmpty(promotionIdLst);
    }

    /**
     * Only a row that carries a promotion code can be cancelled by this test; ids alone are not
     * enough.
     */
    public boolean canCancelPromotion() {
        return !TextUtils.isEmpty(promotionCode);
    }


    /**
     * Divides the quantity by the step and rounds half-even to four places, so 3 / 2 gives 1.5000
     * and 1 / 3 gives 0.3333; a zero step makes divide throw ArithmeticException.
     */
    public BigDecimal getFoodSetDetailIncStep(BigDecimal incStep) {
        return this.foodNumber.divide(incStep, 4, BigDecimal.ROUND_HALF_EVEN);
    }

    /**
     * Adds to the sent quantity, capped at the ordered quantity, appends the reason, then
     * recomputes the line total from the remaining chargeable quantity.
     */
    public void addSend(BigDecimal sendNumber, String sendReason) {

        // A null current send count is treated as none; sendNumber itself must not be null, or the
        // add or the compare below throws.
        this.foodSendNumber = foodSendNumber != null ? foodSendNumber.add(sendNumber) : sendNumber;
        // Caps the sent amount at the ordered amount: with 3 ordered and 2 already sent, adding 2
        // gives 4, which is cut back to 3.
        this.foodSendNumber = foodSendNumber.compareTo(foodNumber) > 0 ? foodNumber : foodSendNumber;
        // Reasons are joined with the full-width comma "，". This is not FOOD_LABEL_ITEM_SEPARATOR.
        // A null reason keeps the earlier one.
        if (sendReason != null) {
            this.sendReason = TextUtils.isEmpty(this.sendReason) ? sendReason : this.sendReason + "，" + sendReason;
        }
        // The line total follows the chargeable quantity, so price 10 with 3 ordered, 1 sent and 0
        // cancelled gives 10 × 2 = 20.
        this.foodPayPriceReal = this.foodPayPrice.multiply(getPricingQuantity());
    }

    /**
     * Chargeable quantity is foodNumber minus the sent and cancelled amounts, skipping either one
     * when null, so 5 − 1 − 2 = 2; nothing stops the result going below zero when those amounts
     * exceed foodNumber.
     */
    public BigDecimal getPricingQuantity() {
        BigDecimal count = foodNumber;
        if (foodSendNumber != null) {
            count = count.subtract(foodSendNumber);
        }
        if (foodCancelNumber != null) {
            count = count.subtract(foodCancelNumber);
        }
        return count;

    }

    /**
     * VIP line total when a non-zero VIP price exists, otherwise the charged price times the
     * chargeable quantity, for example VIP 8 × 2 = 16.
     */
    public BigDecimal getVipPayPriceAmount() {
        if (hasVipPrice()) {
            return foodVipPrice.multiply(getPricingQuantity());
        } else {
            return foodPayPrice.multiply(getPricingQuantity());
        }

    }

    /**
     * Sum of the sent and cancelled amounts with nulls counted as zero, for example 1 + 2 = 3; it
     * is the same amount that getPricingQuantity subtracts.
     */
    public BigDecimal getMinModifiableQuantity() {
        BigDecimal count = BigDecimal.ZERO;
        if (foodSendNumber != null) {
            count = count.add(foodSendNumber);
        }
        if (foodCancelNumber != null) {
            count = count.add(foodCancelNumber);
        }
        return count;

    }

    /**
     * Null and zero VIP prices both count as none; compareTo ignores scale, so 0.00 is also none.
     */
    public boolean hasVipPrice() {
        return foodVipPrice != null && foodVipPrice.compareTo(BigDecimal.ZERO) != 0;
    }

    /**
     * Unlike getVipPayPriceAmount, the fallback here is the list price foodProPrice rather than
     * the charged price foodPayPrice.
     */
    public BigDecimal getVipPayPrice() {
        if (hasVipPrice()) {
            return foodVipPrice.multiply(getPricingQuantity());
        } else {
            return foodProPrice.multiply(getPricingQuantity());
        }
    }

    /**
     * Only 1 means true; 0 and any other value read as false.
     */
    public boolean isNeedConfirmFoodNumber() {
        return isNeedConfirmFoodNumber == 1;
    }

    /**
     * Stores the boolean as 1 or 0 so the raw int getter and equals see the same value that
     * isNeedConfirmFoodNumber() reports.
     */
    public void setNeedConfirmFoodNumber(boolean needConfirmFoodNumber) {
        isNeedConfirmFoodNumber = needConfirmFoodNumber ? 1 : 0;
    }

    /**
     * Status 10 counts as saved; allowLocalModify relies on this test.
     */
    public boolean isSavedFood() {
        return orderStatus == 10;
    }

    /**
     * Status 20 counts as submitted; no other method in this class calls this test.
     */
    public boolean isSubmittedFood() {
        return orderStatus == 20;
    }

    /**
     * A row can be edited locally when it is pending or saved; a submitted row that is not pending
     * cannot.
     */
    public boolean allowLocalModify() {
        return pending || isSavedFood();
    }

    /**
     * True only for a positive sent amount; null and zero both give false.
     */
    public boolean hasSend() {
        return foodSendNumber != null && foodSendNumber.compareTo(BigDecimal.ZERO) > 0;
    }

    /**
     * The pack marker is toggled as an item of the flavor section, so packing and flavors share
     * the same section.
     */
    public void togglePack() {
        toggleFoodFlavor(REMARK_PACK);
    }

    /**
     * Builds the set's own rows through fromSingleFoodModelWithAllAttach, then, for each chosen
     * item, appends a detail row followed by that item's priced notes and its ingredients. Items
     * whose ordered number is zero are skipped, and a missing set detail or food list throws
     * NullPointerException.
     */
    public static List<OrderFoodModel> fromFoodSetModelWithAllAttach(FoodModel foodSetModel, FoodUnitModel currentFoodUnit, BigDecimal foodNumber) {
        if (foodSetModel == null) {
            throw new NullPointerException("FoodModel cannot be null");
        }
        if (currentFoodUnit == null) {
            throw new NullPointerException("FoodUnitModel cannot be null");
        }

        if (foodSetModel == null || foodSetModel.getSetFoodDetail() == null || foodSetModel.getSetFoodDetail().getFoodList() == null) {
            throw new NullPointerException("Food set detail cannot be null");
        }
        List<OrderFoodModel> setDetailOrderFoods = fromSingleFoodModelWithAllAttach(foodSetModel, currentFoodUnit, foodNumber);
        // Copies the parent's list so the detail rows follow the parent's own ingredients, notes
        // and promotion rows.
        List<OrderFoodModel> orderFoods = new ArrayList<>(setDetailOrderFoods);

        // The parent is always at index 0 of the list returned by
        // fromSingleFoodModelWithAllAttach.
        OrderFoodModel parentOrder = setDetailOrderFoods.get(0);

        for (SetFoodDetailModel.SetItemModel setItemModel : foodSetModel.getSetFoodDetail().getFoodList()) {
            List<SetFoodDetailModel.SetItemModel.FoodItemModel> foodItemModels = setItemModel.getItems();
            if (foodItemModels != null) {
                for (SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel : foodItemModels) {
                    // The float compare against 0f skips items whose ordered number is exactly
                    // zero.
                    if (foodItemModel.getOrderedNumber() != 0f) {
                        OrderFoodModel foodModel = new OrderFoodModel();
                        // The detail row is added before it is filled, so its notes and
                        // ingredients land right after it in the list.
                        orderFoods.add(foodModel);
                        foodModel.setFoodKey(foodItemModel.getFoodKey());
                        foodModel.setFoodName(foodItemModel.getFoodName());
                        // The detail quantity is the item's confirmed number as given, while the
                        // note and ingredient quantities below are multiplied by the set's confirm
                        // count.
                        foodModel.setFoodNumber(foodItemModel.getConfirmOrderNumber());
                        // The list price comes from the item's own food unit, while pay and VIP
                        // prices both use the item's add price.
                        foodModel.setFoodProPrice(foodItemModel.getFoodModel().getFoodUnitModel().getNormalPrice());
                        foodModel.setFoodPayPrice(foodItemModel.getAddPrice());
                        foodModel.setFoodVipPrice(foodItemModel.getAddPrice());
                        foodModel.setIsNeedConfirmFoodNumber(foodItemModel.getFoodModel().getIsNeedConfirmFoodNumber());
                        foodModel.setSfDetail(true);
                        foodModel.setSetFood(true);
                        foodModel.setIsBatching(foodItemModel.getFoodModel().getIsBatching());
                        // Detail rows inherit the parent's sub type, which the parent copied from
                        // the set food.
                        foodModel.setFoodSubType(parentOrder.getFoodSubType());

                        // The detail row's key comes from the item's food temp key; its notes and
                        // ingredients store it as their parent key.
                        foodModel.setItemKey(foodItemModel.getFoodModel().getTempItemKey());
                        Log.i(LOG_TAG, "fromFoodSetModelWithAllAttach child: " + foodItemModel.getFoodModel().getTempItemKey() + "<><><><> foodName" + foodSetModel.getFoodName());
                        // An empty make status defaults to 1; otherwise parseInt throws
                        // NumberFormatException on non-numeric text.
                        foodModel.setMakeStatus(TextUtils.isEmpty(foodItemModel.getFoodModel().getMakeStatus()) ? 1 : Integer.parseInt(foodItemModel.getFoodModel().getMakeStatus()));

                        foodModel.setParentFoodFromItemKey(parentOrder.getItemKey());
                        foodModel.setUnit(foodItemModel.getUnit());
                        foodModel.setUnitKey(foodItemModel.getUnitKey());
                        foodModel.setUnitAdjuvant(TextUtils.isEmpty(foodItemModel.getUnitAdjuvant()) ? "" : foodItemModel.getUnitAdjuvant());
                        foodModel.setUnitAdjuvantNumber(foodItemModel.getUnitAdjuvantNumber());
                        // Remark built with the same section layout as the parent's, from the
                        // item's own flavors, pack flag, priceless recipes and free remark.
                        foodModel.setFoodRemark(
                                OrderFoodModel.rebuildFoodRemark
                                        (
                                                foodItemModel.getFavours(),
                                                foodItemModel.getFoodModel().isPack(),
                                                foodItemModel.getRecipesWithoutPrice(),
                                                foodItemModel.getFoodRemark())
                        );

                        List<Pair<OrderNoteModel, BigDecimal>> notes = foodItemModel.getRecipesWithPrice();

                        if (notes != null && !notes.isEmpty()) {
                            for (Pair<OrderNoteModel, BigDecimal> noteInfo : notes) {

                                OrderNoteModel orderNoteModel = noteInfo.first;
                                BigDecimal noteCount = noteInfo.second;

                                // Zero-count notes produce no row.
                                if (noteCount.compareTo(BigDecimal.ZERO) == 0) {
                                    continue;
                                }

                                // Note rows are keyed to the detail row, not to the set parent,
                                // and use the detail item's unit label.
                                OrderFoodModel orderNoteFoodModel = OrderFoodModel.fromOrderNoteModel(
                                        orderNoteModel,
                                        foodModel.getItemKey(),
                                        noteCount,
                                        foodItemModel.getUnit());
                                // Scales the note by the set's confirm count, so a count of 1 in a
                                // set ordered 3 times becomes 3.
                                orderNoteFoodModel.setFoodNumber(orderNoteFoodModel.getFoodNumber().multiply(foodSetModel.getConfirmCount()));
                                // Replaces whatever key the overload chose, including a temp key
                                // carried by the note, with a new random one.
                                orderNoteFoodModel.setItemKey(UUID.randomUUID().toString());
                                // Make status comes from the detail item's food, defaulting to 1
                                // when empty.
                                orderNoteFoodModel.setMakeStatus(TextUtils.isEmpty(foodItemModel.getFoodModel().getMakeStatus()) ? 1 : Integer.parseInt(foodItemModel.getFoodModel().getMakeStatus()));
                                orderFoods.add(orderNoteFoodModel);
                            }
                        }

                        List<Pair<FoodModel, BigDecimal>> ingredients = foodItemModel.getFoodModel().getIngredients();
                        // Ingredients hang under the detail row, so they take its key as their
                        // parent key.
                        String ingredientParentItemKey = foodModel.getItemKey();

                        if (ingredients != null && !ingredients.isEmpty()) {
                            for (Pair<FoodModel, BigDecimal> ingredientInfo : ingredients) {
                                FoodModel ingredientFoodModel = ingredientInfo.first;
                                BigDecimal ingredientCount = ingredientInfo.second;

                                // Each ingredient uses its first unit and a count with trailing
                                // zeros removed, so 2.00 becomes 2.
                                OrderFoodModel orderFoodModel = OrderFoodModel.fromSingleFoodModel(ingredientFoodModel,
                                        ingredientFoodModel.getUnits().get(0),
                                        ingredientCount.stripTrailingZeros());

                                // Scales the ingredient by the set's confirm count, for example
                                // 0.5 × 2 = 1.0.
                                orderFoodModel.setFoodNumber(orderFoodModel.getFoodNumber().multiply(foodSetModel.getConfirmCount()));
                                orderFoodModel.setSfDetail(false);
                                orderFoodModel.setIsBatching(ingredientFoodModel.getIsBatching());

                                orderFoodModel.setFoodSubType(foodSetModel.getFoodSubType());
                                orderFoodModel.setMakeStatus(TextUtils.isEmpty(foodItemModel.getFoodModel().getMakeStatus()) ? 1 : Integer.parseInt(foodItemModel.getFoodModel().getMakeStatus()));

                                orderFoodModel.setParentFoodFromItemKey(ingredientParentItemKey);
                                // Any non-zero confirmation flag on the ingredient's food becomes
                                // true.
                                orderFoodModel.setNeedConfirmFoodNumber(ingredientFoodModel.getIsNeedConfirmFoodNumber() == 0 ? false : true);
                                orderFoods.add(orderFoodModel);
                            }
                        }

                        // The detail row is marked pending only after its notes and ingredients
                        // are built; those rows are already pending through their own factories.
                        foodModel.setPending(true);
                        // Line total is the add price times the detail quantity, for example 3 × 2
                        // = 6.
                        foodModel.setFoodPayPriceReal(foodItemModel.getAddPrice().multiply(foodModel.getFoodNumber()));

                        // Points the detail row at the set item's own food rather than at the set.
                        foodModel.setOriginalFood(foodItemModel.getFoodModel());
                    }
                }
            }

        }
        return orderFoods;
    }

    /**
     * Builds one row with no attached rows; it copies fewer fields than
     * fromSingleFoodModelWithAllAttach, leaving remark, send amount, split line, sub type,
     * batching and modify reason at their defaults. It throws NullPointerException for a null food
     * or unit.
     */
    public static OrderFoodModel fromSingleFoodModel(FoodModel foodModel, FoodUnitModel currentFoodUnit, BigDecimal foodNumber) {
        if (foodModel == null) {
            throw new NullPointerException("FoodModel cannot be null");
        }
        if (currentFoodUnit == null) {
            throw new NullPointerException("FoodUnitModel cannot be null");
        }
        OrderFoodModel solidFoodModel = new OrderFoodModel();

        solidFoodModel.setFoodNumber(foodNumber);
        solidFoodModel.setFoodKey(foodModel.getFoodKey());
        solidFoodModel.setFoodName(foodModel.getFoodName());

        // The same price rule as the with-all-attach parent written with the condition inverted:
        // temp foods and extend type "6" use the plain unit price for both list and VIP price.
        if (foodModel.isTempFood() || TextUtils.equals(foodModel.getFoodExtendType(), "6")) {
            solidFoodModel.setFoodProPrice(currentFoodUnit.getPrice());
            solidFoodModel.setFoodVipPrice(currentFoodUnit.getPrice());
        } else {
            solidFoodModel.setFoodProPrice(currentFoodUnit.getNormalPrice());
            solidFoodModel.setFoodVipPrice(currentFoodUnit.getVipPrice());
        }

        solidFoodModel.setFoodPayPrice(currentFoodUnit.getPrice());
        // Line total is price times quantity; a null quantity makes this throw.
        solidFoodModel.setFoodPayPriceReal(currentFoodUnit.getPrice().multiply(foodNumber));
        solidFoodModel.setDiscount(foodModel.isDiscount());
        solidFoodModel.setIsNeedConfirmFoodNumber(foodModel.getIsNeedConfirmFoodNumber());
        solidFoodModel.setSetFood(foodModel.isSetFood());
        solidFoodModel.setTempFood(foodModel.isTempFood());
        solidFoodModel.setItemKey(foodModel.getTempItemKey());
        Log.i(LOG_TAG, "fromSingleFoodModel: " + foodModel.getTempItemKey() + "<><><><> foodName" + foodModel.getFoodName());
        if (TextUtils.isEmpty(foodModel.getMakeStatus())) {
            solidFoodModel.setMakeStatus(1);
        } else {
            // Parses the make status with parseInt, which throws on non-numeric text; empty text
            // defaults to 1 above.
            solidFoodModel.setMakeStatus(Integer.parseInt(foodModel.getMakeStatus()));
        }
        solidFoodModel.setFoodCategoryName(foodModel.getFoodCategoryName());
        solidFoodModel.setUnit(currentFoodUnit.getUnit());
        solidFoodModel.setUnitKey(currentFoodUnit.getUnitKey());

        // Temp foods are never marked as set food, whatever the source says.
        if (foodModel.isTempFood()) {
            solidFoodModel.setSetFood(false);
        }
        // New rows are pending, so allowLocalModify is true for them.
        solidFoodModel.setPending(true);
        solidFoodModel.setIncrementUnit(foodModel.getIncrementUnit());
        solidFoodModel.setOriginalFood(foodModel);
        solidFoodModel.setUnitAdjuvant(TextUtils.isEmpty(foodModel.getUnitAdjuvant()) ? "" : foodModel.getUnitAdjuvant());
        solidFoodModel.setUnitAdjuvantNumber(foodModel.getAttachUnit());
        return solidFoodModel;
    }

    /**
     * Builds a parent row with fromSingleFoodModel and one detail row per chosen set item, whose
     * quantity is parent quantity times item number, then copies the set's stored note rows in
     * right after the row each belongs to. It throws NullPointerException for a null set, unit,
     * set detail or food list.
     */
    public static List<OrderFoodModel> fromFoodSetModel(FoodModel foodSetModel, FoodUnitModel currentFoodUnit, BigDecimal foodNumber) {
        if (foodSetModel == null) {
            throw new NullPointerException("FoodModel cannot be null");
        }
        if (currentFoodUnit == null) {
            throw new NullPointerException("FoodUnitModel cannot be null");
        }

        if (foodSetModel == null || foodSetModel.getSetFoodDetail() == null || foodSetModel.getSetFoodDetail().getFoodList() == null) {
            throw new NullPointerException("Food set detail cannot be null");
        }

        List<OrderFoodModel> orderFoods = new ArrayList<>();

        // The parent comes from fromSingleFoodModel, so it has no remark, ingredient rows or
        // promotion rows.
        OrderFoodModel parentOrder = OrderFoodModel.fromSingleFoodModel(foodSetModel, currentFoodUnit, foodNumber);
        orderFoods.add(parentOrder);
        for (SetFoodDetailModel.SetItemModel setItemModel : foodSetModel.getSetFoodDetail().getFoodList()) {
            List<SetFoodDetailModel.SetItemModel.FoodItemModel> foodItemModels = setItemModel.getItems();
            if (foodItemModels != null) {
                for (SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel : foodItemModels) {
                    if (foodItemModel.getOrderedNumber() != 0f) {
                        OrderFoodModel foodModel = new OrderFoodModel();
                        foodModel.setFoodKey(foodItemModel.getFoodKey());
                        foodModel.setFoodName(foodItemModel.getFoodName());
                        // Detail quantity scales with the parent, for example 2 sets × 3 items
                        // each gives 6.
                        foodModel.setFoodNumber(parentOrder.getFoodNumber().multiply(foodItemModel.getNumber()));
                        foodModel.setFoodProPrice(foodItemModel.getFoodModel().getFoodUnitModel().getNormalPrice());
                        foodModel.setFoodPayPrice(foodItemModel.getAddPrice());
                        foodModel.setFoodVipPrice(foodItemModel.getAddPrice());
                        // Detail rows here get an empty remark and never ask for quantity
                        // confirmation.
                        foodModel.setFoodRemark("");
                        foodModel.setIsNeedConfirmFoodNumber(0);
                        foodModel.setSfDetail(true);
                        foodModel.setSetFood(true);
                        // Each detail row gets a fresh random key.
                        foodModel.setItemKey(UUID.randomUUID().toString());

                        // Make status comes from the set food, not from the item, defaulting to 1
                        // when empty.
                        if (TextUtils.isEmpty(foodSetModel.getMakeStatus())) {
                            foodModel.setMakeStatus(1);
                        } else {
                            foodModel.setMakeStatus(Integer.parseInt(foodSetModel.getMakeStatus()));
                        }

                        foodModel.setParentFoodFromItemKey(parentOrder.getItemKey());
                        foodModel.setUnit(foodItemModel.getUnit());
                        foodModel.setUnitKey(foodItemModel.getUnitKey());
                        foodModel.setPending(true);
                        // Line total is the add price times the scaled detail quantity, for
                        // example 2 × 6 = 12.
                        foodModel.setFoodPayPriceReal(foodItemModel.getAddPrice().multiply(foodModel.getFoodNumber()));
                        foodModel.setOriginalFood(foodItemModel.getFoodModel());
                        orderFoods.add(foodModel);
                    }
                }
            }

        }
        // Stored notes are matched to rows by key suffix; each match is copied through a Gson
        // round trip, inserted right after its row and then removed from the list getOrderNotes
        // returned, so every note attaches at most once.
        if (foodSetModel.getOrderNotes() != null) {
            List<OrderFoodModel> set = foodSetModel.getOrderNotes();
            for (int i = 0; i < orderFoods.size(); i++) {
                for (int j = 0; j < set.size(); j++) {
                    // A note's foodKey ends with its parent's itemKey because fromOrderNoteModel
                    // builds it as prefix, type, dash and parent key; a row with a null itemKey
                    // makes endsWith throw.
                    if (set.get(j).getFoodKey().endsWith(orderFoods.get(i).getItemKey())) {
                        OrderFoodModel orderNote = set.get(j);
                        // The stored note is reset to status 0 and marked pending before copying,
                        // so the copy is editable through allowLocalModify.
                        orderNote.setOrderStatus(0);
                        orderNote.setPending(true);
                        OrderFoodModel orderFoodNote = new Gson().fromJson(new Gson().toJson(orderNote), OrderFoodModel.class);//深复制
                        // Inserting at i + 1 puts the note after its row; when several notes match
                        // one row, each later match goes in at the same index and so lands before
                        // the earlier ones. The growing list also makes the outer loop visit the
                        // inserted copies.
                        orderFoods.add(i + 1, orderFoodNote);
                        set.remove(j);
                        --j;//从被删元素前一个开始判断
                    }
                }
            }

        }
        return orderFoods;
    }


    /**
     * Returns the items of the first flavor section without its label or closing separator, so
     * FOOD_REMARK_LABEL + "a,b;" followed by other sections gives "a,b"; with no remark or no such
     * section it returns empty text.
     */
    public String getFoodFlavor() {
        if (TextUtils.isEmpty(foodRemark)) {
            return "";
        }
        Matcher matcher = FOOD_FLAVOR_LABEL_PATTERN.matcher(foodRemark);
        if (matcher.find()) {
            // Adding the label length skips the label, and end − 1 drops the category separator
            // that closes the section.
            return foodRemark.substring(matcher.start() + FOOD_REMARK_LABEL.length(), matcher.end() - 1);
        } else {
            return "";
        }
    }

    /**
     * Produces label, flavor and closing separator, the same section shape that
     * FOOD_FLAVOR_LABEL_PATTERN matches.
     */
    private String buildFlavorLabel(String flavor) {
        return FOOD_REMARK_LABEL + flavor + FOOD_LABEL_CATEGORY_SEPARATOR;
    }

    /**
     * Note rows are recognised only by the foodKey prefix that fromOrderNoteModel writes; a null
     * key gives false.
     */
    public boolean isRecipe() {
        return foodKey != null && foodKey.startsWith(FOOD_REQUIREMENT_PREFIX);
    }

    /**
     * Joins the attach quantity and its unit, so 1.50 with unit "kg" gives "1.5kg"; a null
     * quantity makes the call below throw.
     */
    public String getFoodAttachUnit() {
        return stripTrailingZeros(getUnitAdjuvantNumber()) + getUnitAdjuvant();
    }

    /**
     * Zero always prints "0"; toPlainString keeps other values out of exponent form, so 100.00
     * strips to 1E+2 yet prints "100".
     */
    public String stripTrailingZeros(BigDecimal bigDecimal) {
        return bigDecimal.compareTo(BigDecimal.ZERO) == 0 ? "0" : bigDecimal.stripTrailingZeros().toPlainString();
    }


    /**
     * Removes the flavor from the first flavor section when it is found there, otherwise adds it;
     * with no remark it creates the section, and with a remark that has no section it appends one
     * at the end.
     */
    public void toggleFoodFlavor(String flavor) {
        if (TextUtils.isEmpty(foodRemark)) {
            foodRemark = FOOD_REMARK_LABEL + flavor + FOOD_LABEL_CATEGORY_SEPARATOR;
        } else {
            Matcher matcher = FOOD_FLAVOR_LABEL_PATTERN.matcher(foodRemark);
            if (matcher.find()) {
                // Works on the section text alone, including its label and closing separator, and
                // splices the result back in afterwards.
                String flavorGroupStr = foodRemark.substring(matcher.start(), matcher.end());
                // Matches the flavor plus at most one following character other than the category
                // separator, which takes the item separator after a leading or middle item; the
                // flavor text is read as regular-expression syntax.
                Pattern flavorPattern = Pattern.compile(flavor + "[^" + FOOD_LABEL_CATEGORY_SEPARATOR + "]?");
                Matcher flavorMatcher = flavorPattern.matcher(flavorGroupStr);
                if (flavorMatcher.find()) {
                    int flavorBegin = flavorMatcher.start();
                    int flavorEnd = flavorMatcher.end();

                    // When the flavor is the last item, the separator in front of it is removed
                    // with it, so removing "b" from FOOD_REMARK_LABEL + "a,b;" gives
                    // FOOD_REMARK_LABEL + "a;".
                    if (flavorBegin > 0 && flavorGroupStr.charAt(flavorBegin - 1) == FOOD_LABEL_ITEM_SEPARATOR
                            && (flavorGroupStr.charAt(flavorEnd) == FOOD_LABEL_CATEGORY_SEPARATOR)
                    ) {
                        flavorBegin = flavorBegin - 1;
                    }

                    // Cuts the match out of the section; removing "a" from FOOD_REMARK_LABEL +
                    // "a,b;" matches "a," and leaves FOOD_REMARK_LABEL + "b;".
                    String targetRemark = flavorGroupStr.substring(0, flavorBegin) +
                            flavorGroupStr.substring(flavorEnd);

                    // A section left with no items is dropped from the remark entirely.
                    if (targetRemark.equals(FOOD_REMARK_LABEL + FOOD_LABEL_CATEGORY_SEPARATOR)) {
                        targetRemark = "";
                    }

                    // Rebuilds the remark from the text before the section, the new section and
                    // the text after it, using offsets from the original match.
                    foodRemark = foodRemark.substring(0, matcher.start()) +
                            targetRemark +
                            foodRemark.substring(matcher.end());

                } else {
                    // When the pack marker follows another item it is taken out and put back after
                    // the new flavor, so FOOD_REMARK_LABEL + "a," + REMARK_PACK + ";" becomes
                    // FOOD_REMARK_LABEL + "a,x," + REMARK_PACK + ";" for flavor "x".
                    if (foodRemark.contains(REMARK_PACK_WITH_SEPARATOR)) {
                        foodRemark = foodRemark.replace(REMARK_PACK_WITH_SEPARATOR, "");
                        // The match offsets come from the remark before the removal, so the pack
                        // marker's length is subtracted to find the closing separator in the
                        // shortened text.
                        int targetIndex = matcher.end() - 1 - REMARK_PACK_WITH_SEPARATOR.length();
                        foodRemark = foodRemark.substring(0, targetIndex) + FOOD_LABEL_ITEM_SEPARATOR + flavor + REMARK_PACK_WITH_SEPARATOR + foodRemark.substring(targetIndex);
                    } else if (foodRemark.contains(REMARK_PACK)) {
                        foodRemark = foodRemark.replace(REMARK_PACK, "");
                        int targetIndex = matcher.end() - 1 - REMARK_PACK.length();
                        foodRemark = foodRemark.substring(0, targetIndex) + FOOD_LABEL_ITEM_SEPARATOR + flavor + REMARK_PACK_WITH_SEPARATOR + foodRemark.substring(targetIndex);
                    } else {

                        // Plain add: the flavor goes just before the closing separator, so
                        // FOOD_REMARK_LABEL + "a;" becomes FOOD_REMARK_LABEL + "a,x;".
                        foodRemark = foodRemark.substring(0, matcher.end() - 1) +
                                FOOD_LABEL_ITEM_SEPARATOR +
                                flavor +
                                foodRemark.substring(matcher.end() - 1);
                    }

                    // Drops the item separator that follows the label when the section had no
                    // items before the insert, as in the pack-first case above; the replace works
                    // on the whole remark.
                    foodRemark = foodRemark.replace(FOOD_REMARK_LABEL_WITH_SEPARATOR, FOOD_REMARK_LABEL);
                }
            } else {

                // With no flavor section the new one is appended after the existing remark text.
                foodRemark = foodRemark + FOOD_REMARK_LABEL + flavor + FOOD_LABEL_CATEGORY_SEPARATOR;

            }
        }
    }

    /**
     * Only the exact text "1" counts as batching; null and any other value give false.
     */
    public boolean isBatching() {
        return TextUtils.equals("1", isBatching);
    }

    /**
     * Replaces the items of the first flavor section, or appends a new section when there is none;
     * an empty flavor clears the whole remark, not just the flavor section.
     */
    public void setFoodFlavor(String flavor) {
        if (TextUtils.isEmpty(flavor)) {
            foodRemark = "";
        } else if (TextUtils.isEmpty(foodRemark)) {
            foodRemark = buildFlavorLabel(flavor);
        } else {
            Matcher matcher = FOOD_FLAVOR_LABEL_PATTERN.matcher(foodRemark);
            if (matcher.find()) {
                foodRemark = foodRemark.substring(0, matcher.start()) +
                        buildFlavorLabel(flavor) +
                        foodRemark.substring(matcher.end());
            } else {
                foodRemark = foodRemark + buildFlavorLabel(flavor);
            }
        }
    }

    /**
     * Returns the primary parent key when it is non-empty, otherwise the secondary key, which may
     * be null.
     */
    public String getParentFoodFromItemKey() {
        if (!TextUtils.isEmpty(parentFoodFromItemKey)) {
            return parentFoodFromItemKey;
        } else {
            return parentFoodFromItemKeyX;
        }
    }

    /**
     * Builds a note row under parentOrderFood and returns null for a null note; parentOrderFood
     * must be non-null. Quantity is one except for the by-food-quantity type, which takes the
     * parent's quantity, and the by-person type, which takes noteCount. The price is the note's
     * add-price value, or zero when it is null.
     */
    public static OrderFoodModel fromOrderNoteModel(
            OrderNoteModel orderNoteModel,
            OrderFoodModel parentOrderFood,
            int noteCount) {
        OrderFoodModel orderNoteFood = null;
        if (orderNoteModel != null) {
            orderNoteFood = new OrderFoodModel();

            // quantity depends on the note's add-price type
            BigDecimal foodNumber;
            // Any add-price type the switch does not list falls back to quantity one.
            switch (orderNoteModel.getAddPriceType()) {
                default:
                    foodNumber = BigDecimal.ONE;
                    break;
                case OrderNoteModel.ADD_PRICE_TYPE_NONE:
                    foodNumber = BigDecimal.ONE;
                    break;
                case OrderNoteModel.ADD_PRICE_TYPE_FIX:
                    foodNumber = BigDecimal.ONE;
                    break;
                case OrderNoteModel.ADD_PRICE_TYPE_BY_FOOD_QUANTITY:
                    foodNumber = parentOrderFood.getFoodNumber();
                    break;
                case OrderNoteModel.ADD_PRICE_TYPE_BY_PERSON:
                    foodNumber = BigDecimal.valueOf(noteCount);
                    break;
            }

            orderNoteFood.setFoodNumber(foodNumber);

            BigDecimal noteFoodPayPrice;

            // A missing add price becomes zero, so the row is priced at nothing rather than null.
            if (orderNoteModel.getAddPriceValue() == null) {
                noteFoodPayPrice = BigDecimal.ZERO;
            } else {
                noteFoodPayPrice = orderNoteModel.getAddPriceValue();
            }

            // List, VIP and charged price are all the same note price, so VIP pricing never
            // changes a note's total.
            orderNoteFood.setFoodProPrice(noteFoodPayPrice);
            orderNoteFood.setFoodVipPrice(noteFoodPayPrice);
            orderNoteFood.setFoodPayPrice(noteFoodPayPrice);

            orderNoteFood.setParentFoodFromItemKey(parentOrderFood.getItemKey());
            // The key ends with the parent's itemKey, so add-price type 2 under parent key "K"
            // gives the prefix followed by "2-K"; fromFoodSetModel finds notes by that suffix.
            orderNoteFood.setFoodKey(String.format("%s%s-%s",
                    FOOD_REQUIREMENT_PREFIX,
                    orderNoteModel.getAddPriceType(),
                    parentOrderFood.getItemKey()
            ));
            // Each call gives the note row a fresh random key.
            orderNoteFood.setItemKey(UUID.randomUUID().toString());
            orderNoteFood.setFoodName(orderNoteModel.getNotesName());
            orderNoteFood.setFoodRemark("");
            orderNoteFood.setFoodSendNumber(BigDecimal.ZERO);
            orderNoteFood.setIsNeedConfirmFoodNumber(0);
            orderNoteFood.setSfDetail(true);
            orderNoteFood.setSetFood(false);
            orderNoteFood.setMakeStatus(1);
            orderNoteFood.setModifyReason("");
            orderNoteFood.setSendReason("");
            orderNoteFood.setUnit("做法");
            orderNoteFood.setUnitAdjuvant("");
            orderNoteFood.setUnitAdjuvantNumber(BigDecimal.ZERO);
            orderNoteFood.setUnitKey(null);
            // The final make status is the note's own when present, else 1; Integer.valueOf throws
            // NumberFormatException on non-numeric text.
            orderNoteFood.setMakeStatus(TextUtils.isEmpty(orderNoteModel.getMakeStatus()) ? 1 : Integer.valueOf(orderNoteModel.getMakeStatus()));
            orderNoteFood.setPending(true);
            // Line total is quantity times note price, for example 2 × 3.5 = 7.0.
            orderNoteFood.setFoodPayPriceReal(foodNumber.multiply(noteFoodPayPrice));
            // Note rows always step by whole units, so allowFractionNumber is false for them.
            orderNoteFood.setIncrementUnit(BigDecimal.ONE);
            orderNoteFood.setOrderNoteAddPriceType(orderNoteModel.getAddPriceType());
        }

        return orderNoteFood;

    }

    /**
     * Builds a note row from a note and the pair value attached to it. For add-price types 0 to 3,
     * the noteCount argument becomes the row's quantity; the unit price comes from the note's own
     * add-price value. Returns null when the note is null. Unlike the other overload, it marks the
     * row as not a set detail and sets unitKey to "" rather than null.
     */
    public static OrderFoodModel fromOrderNoteModel(
            OrderNoteModel orderNoteModel,
            String parentItemKey,
            BigDecimal noteCount,
            String parentUnit) {
        OrderFoodModel orderNoteFood = null;
        if (orderNoteModel != null) {
            orderNoteFood = new OrderFoodModel();

            // unit label depends on the note's add-price type; unknown types count once
            BigDecimal foodNumber;
            String orderNoteUnit;
            switch (orderNoteModel.getAddPriceType()) {
                default:
                    orderNoteUnit = "";
                    foodNumber = BigDecimal.ONE;
                    break;
                case OrderNoteModel.ADD_PRICE_TYPE_NONE:
                    orderNoteUnit = "";
                    foodNumber = noteCount;

                    break;
                case OrderNoteModel.ADD_PRICE_TYPE_FIX:
                    orderNoteUnit = "项";
                    foodNumber = noteCount;
                    break;
                case OrderNoteModel.ADD_PRICE_TYPE_BY_FOOD_QUANTITY:
                    orderNoteUnit = parentUnit;
                    foodNumber = noteCount;
                    break;
                case OrderNoteModel.ADD_PRICE_TYPE_BY_PERSON:
                    orderNoteUnit = "位";
                    foodNumber = noteCount;
                    break;
            }

            // The quantity chosen above is stored unchanged; callers such as
            // fromFoodSetModelWithAllAttach scale it afterwards.
            orderNoteFood.setFoodNumber(foodNumber);

            BigDecimal noteFoodPayPrice;

            // A missing add price becomes zero, so the row is priced at nothing rather than null.
            if (orderNoteModel.getAddPriceValue() == null) {
                noteFoodPayPrice = BigDecimal.ZERO;
            } else {
                noteFoodPayPrice = orderNoteModel.getAddPriceValue();
            }

            // List, VIP and charged price are all the note price, so getVipPayPrice and
            // getVipPayPriceAmount give the same total for a note.
            orderNoteFood.setFoodProPrice(noteFoodPayPrice);
            orderNoteFood.setFoodVipPrice(noteFoodPayPrice);
            orderNoteFood.setFoodPayPrice(noteFoodPayPrice);

            orderNoteFood.setParentFoodFromItemKey(parentItemKey);
            // The key ends with the parent item key, which fromFoodSetModel relies on when
            // matching stored notes to their rows.
            orderNoteFood.setFoodKey(String.format("%s%s-%s",
                    FOOD_REQUIREMENT_PREFIX,
                    orderNoteModel.getAddPriceType(),
                    parentItemKey
            ));
            // Keeps the note's temp item key when it has one; otherwise the row gets a random
            // UUID.
            orderNoteFood.setItemKey(TextUtils.isEmpty(orderNoteModel.getTempItemKey()) ? UUID.randomUUID().toString() : orderNoteModel.getTempItemKey());
            orderNoteFood.setFoodName(orderNoteModel.getNotesName());
            orderNoteFood.setFoodRemark("");
            orderNoteFood.setFoodSendNumber(BigDecimal.ZERO);
            orderNoteFood.setIsNeedConfirmFoodNumber(0);
            orderNoteFood.setSfDetail(false);
            orderNoteFood.setSetFood(false);
            orderNoteFood.setMakeStatus(1);
            orderNoteFood.setModifyReason("");
            orderNoteFood.setSendReason("");
            orderNoteFood.setUnit(orderNoteUnit);
            orderNoteFood.setUnitAdjuvant("");
            orderNoteFood.setUnitAdjuvantNumber(BigDecimal.ZERO);
            orderNoteFood.setUnitKey("");
            // The final make status is the note's own when present, else 1; parseInt throws on
            // non-numeric text.
            orderNoteFood.setMakeStatus(TextUtils.isEmpty(orderNoteModel.getMakeStatus()) ? 1 : Integer.parseInt(orderNoteModel.getMakeStatus()));
            orderNoteFood.setPending(true);
            // Line total is quantity times note price, for example 3 × 2 = 6.
            orderNoteFood.setFoodPayPriceReal(foodNumber.multiply(noteFoodPayPrice));
            orderNoteFood.setIncrementUnit(BigDecimal.ONE);
            orderNoteFood.setOrderNoteAddPriceType(orderNoteModel.getAddPriceType());


        }

        return orderNoteFood;

    }

    /**
     * Unit label for a food: empty text with no units, the single unit's label when there is one,
     * otherwise the minimum-price unit's label, or null when no such unit is found.
     */
    @Nullable
    private static String getFoodUnit(FoodModel foodModel) {
        if (foodModel.getUnits() == null || foodModel.getUnits().isEmpty()) {
            return "";
        }
        if (foodModel.getUnits().size() == 1) {
            return foodModel.getUnits().get(0).getUnit();
        }
        return foodModel.getMinPriceUnit() != null ? foodModel.getMinPriceUnit().getUnit() : null;
    }

    /**
     * Builds the remark from up to three sections, each closed by the category separator: the
     * flavor section with its flavors and pack marker, then the recipe section, then the free
     * remark. Flavors "a" with packing give FOOD_REMARK_LABEL + "a," + REMARK_PACK + ";", and with
     * nothing set the result is empty.
     */
    private static String rebuildFoodRemark(String showFavour, boolean isPack, String sfmRecipesNo, String foodRemark) {
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(showFavour)) {
            sb.append(FOOD_REMARK_LABEL)
                    .append(showFavour);
            // The pack marker goes after the flavors within the same section, the layout that
            // toggleFoodFlavor keeps when it adds flavors.
            if (isPack) {
                sb.append(FOOD_LABEL_ITEM_SEPARATOR)
                        .append(REMARK_PACK);
            }
            sb.append(FOOD_LABEL_CATEGORY_SEPARATOR);
        } else if (isPack) {
            sb.append(FOOD_REMARK_LABEL)
                    .append(REMARK_PACK).append(FOOD_LABEL_CATEGORY_SEPARATOR);
        }

        // The recipe and remark sections use their own labels and the same closing separator, so
        // FOOD_FLAVOR_LABEL_PATTERN never spans into them.
        if (!TextUtils.isEmpty(sfmRecipesNo)) {
            sb.append("做法").append(":").append(sfmRecipesNo).append(FOOD_LABEL_CATEGORY_SEPARATOR);
        }

        if (!TextUtils.isEmpty(foodRemark)) {
            sb.append("备注").append(":").append(foodRemark).append(FOOD_LABEL_CATEGORY_SEPARATOR);
        }

        return sb.toString();
    }

    public void setFoodPayPrice(BigDecimal foodPayPrice) {
        this.foodPayPrice = foodPayPrice;
    }

    public void setFoodProPrice(BigDecimal foodProPrice) {
        this.foodProPrice = foodProPrice;
    }

    public void setFoodVipPrice(BigDecimal foodVipPrice) {
        this.foodVipPrice = foodVipPrice;
    }

    public void setReadyNumber(BigDecimal readyNumber) {
        this.readyNumber = readyNumber;
    }

    public void setCategoryDiscountRate(BigDecimal categoryDiscountRate) {
        this.categoryDiscountRate = categoryDiscountRate;
    }

    public void setDiscount(boolean discount) {
        isDiscount = discount;
    }

    public void setSfDetail(boolean sfDetail) {
        this.isSfDetail = sfDetail;
    }

    public void setIsBatching(String isBatching) {
        this.isBatching = isBatching;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setSetFoodRemark(String setFoodRemark) {
        this.setFoodRemark = setFoodRemark;
    }

    public void setFoodDiscountRate(BigDecimal foodDiscountRate) {
        this.foodDiscountRate = foodDiscountRate;
    }

    /**
     * Leaves foodPayPriceReal unchanged; within this class only the factories and addSend compute
     * the line total.
     */
    public void setFoodNumber(BigDecimal foodNumber) {
        this.foodNumber = foodNumber;
    }

    public void setFoodCancelNumber(BigDecimal foodCancelNumber) {
        this.foodCancelNumber = foodCancelNumber;
    }

    public void setMakeEndfoodNumber(BigDecimal makeEndfoodNumber) {
        this.makeEndfoodNumber = makeEndfoodNumber;
    }

    public void setFoodCategoryKey(String foodCategoryKey) {
        this.foodCategoryKey = foodCategoryKey;
    }

    /**
     * Stores the raw int; only 1 makes isNeedConfirmFoodNumber() return true.
     */
    public void setIsNeedConfirmFoodNumber(int isNeedConfirmFoodNumber) {
        this.isNeedConfirmFoodNumber = isNeedConfirmFoodNumber;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setSalesCommission(BigDecimal salesCommission) {
        this.salesCommission = salesCommission;
    }

    public void setSaasOrderKey(String saasOrderKey) {
        this.saasOrderKey = saasOrderKey;
    }

    public void setFoodSubjectName(String foodSubjectName) {
        this.foodSubjectName = foodSubjectName;
    }

    public void setSetFoodName(String setFoodName) {
        this.setFoodName = setFoodName;
    }

    /**
     * Stores the value as given; unlike addSend it does not cap it at foodNumber or update the
     * line total.
     */
    public void setFoodSendNumber(BigDecimal foodSendNumber) {
        this.foodSendNumber = foodSendNumber;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public void setFoodSubType(String foodSubType) {
        this.foodSubType = foodSubType;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setMakeStartTime(String makeStartTime) {
        this.makeStartTime = makeStartTime;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setSendReason(String sendReason) {
        this.sendReason = sendReason;
    }

    public void setFoodRealAmount(BigDecimal foodRealAmount) {
        this.foodRealAmount = foodRealAmount;
    }

    public void setMakeCallCount(BigDecimal makeCallCount) {
        this.makeCallCount = makeCallCount;
    }

    /**
     * Primary parent key, which getParentFoodFromItemKey prefers over the secondary key whenever
     * it is non-empty.
     */
    public void setParentFoodFromItemKey(String parentFoodFromItemKey) {
        this.parentFoodFromItemKey = parentFoodFromItemKey;
    }

    public void setParentFoodFromItemKeyX(String parentFoodFromItemKeyX) {
        this.parentFoodFromItemKeyX = parentFoodFromItemKeyX;
    }

    public void setFoodSubjectKey(String foodSubjectKey) {
        this.foodSubjectKey = foodSubjectKey;
    }

    public void setUnitAdjuvantNumber(BigDecimal unitAdjuvantNumber) {
        this.unitAdjuvantNumber = unitAdjuvantNumber;
    }

    public void setMakeEndNumber(BigDecimal makeEndNumber) {
        this.makeEndNumber = makeEndNumber;
    }

    public void setUnitAdjuvant(String unitAdjuvant) {
        this.unitAdjuvant = unitAdjuvant;
    }

    public void setOrderSubType(int orderSubType) {
        this.orderSubType = orderSubType;
    }

    public void setFoodSubjectCode(String foodSubjectCode) {
        this.foodSubjectCode = foodSubjectCode;
    }

    public void setPromotionIdLst(String promotionIdLst) {
        this.promotionIdLst = promotionIdLst;
    }

    public void setFoodCategorySortIndex(int foodCategorySortIndex) {
        this.foodCategorySortIndex = foodCategorySortIndex;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setChannelOrderNo(String channelOrderNo) {
        this.channelOrderNo = channelOrderNo;
    }

    /**
     * The flavor methods only find sections written in the label, items and category-separator
     * layout, so other text here is kept but not parsed.
     */
    public void setFoodRemark(String foodRemark) {
        this.foodRemark = foodRemark;
    }

    public void setDiscountDefault(boolean discountDefault) {
        isDiscountDefault = discountDefault;
    }

    public void setUnitKey(String unitKey) {
        this.unitKey = unitKey;
    }

    public void setFoodKey(String foodKey) {
        this.foodKey = foodKey;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public void setFoodPriceAmount(BigDecimal foodPriceAmount) {
        this.foodPriceAmount = foodPriceAmount;
    }

    public void setCancelBy(String cancelBy) {
        this.cancelBy = cancelBy;
    }

    public void setMakeStatus(int makeStatus) {
        this.makeStatus = makeStatus;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setFoodEstimateCost(BigDecimal foodEstimateCost) {
        this.foodEstimateCost = foodEstimateCost;
    }

    public void setFoodLastCancelNumber(BigDecimal foodLastCancelNumber) {
        this.foodLastCancelNumber = foodLastCancelNumber;
    }

    public void setModifyReason(String modifyReason) {
        this.modifyReason = modifyReason;
    }

    public void setFoodSetDetailProPrice(BigDecimal foodSetDetailProPrice) {
        this.foodSetDetailProPrice = foodSetDetailProPrice;
    }

    public void setTransmitNumber(BigDecimal transmitNumber) {
        this.transmitNumber = transmitNumber;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public void setPrintStatus(int printStatus) {
        this.printStatus = printStatus;
    }

    public void setSaasOrderNo(String saasOrderNo) {
        this.saasOrderNo = saasOrderNo;
    }

    public void setTableInfo(String tableInfo) {
        this.tableInfo = tableInfo;
    }

    public void setTempFoodCategory(String tempFoodCategory) {
        this.tempFoodCategory = tempFoodCategory;
    }

    public void setAllFoodRemark(String allFoodRemark) {
        this.allFoodRemark = allFoodRemark;
    }

    public void setMakeEndTime(String makeEndTime) {
        this.makeEndTime = makeEndTime;
    }

    public void setMakeBy(String makeBy) {
        this.makeBy = makeBy;
    }

    public void setSfmUnitCode(String sfmUnitCode) {
        this.sfmUnitCode = sfmUnitCode;
    }

    public void setFoodCategoryName(String foodCategoryName) {
        this.foodCategoryName = foodCategoryName;
    }

    public void setSetFood(boolean setFood) {
        isSetFood = setFood;
    }

    /**
     * Child rows copy this key when they are built, so changing it later does not update rows that
     * already point to it.
     */
    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public void setDepartmentKeyLst(String departmentKeyLst) {
        this.departmentKeyLst = departmentKeyLst;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFoodRealPrice(BigDecimal foodRealPrice) {
        this.foodRealPrice = foodRealPrice;
    }

    public void setWaitConfirmNumber(boolean waitConfirmNumber) {
        isWaitConfirmNumber = waitConfirmNumber;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setActionBatchNo(String actionBatchNo) {
        this.actionBatchNo = actionBatchNo;
    }

    public void setFoodCode(String foodCode) {
        this.foodCode = foodCode;
    }

    public void setTempFood(boolean tempFood) {
        isTempFood = tempFood;
    }

    public void setSendBy(String sendBy) {
        this.sendBy = sendBy;
    }

    public void setSplitLine(int splitLine) {
        this.splitLine = splitLine;
    }

    public void setFoodDescribe(String foodDescribe) {
        this.foodDescribe = foodDescribe;
    }

    public void setFoodBreakageReason(String foodBreakageReason) {
        this.foodBreakageReason = foodBreakageReason;
    }

    public void setFoodBreakageNumber(BigDecimal foodBreakageNumber) {
        this.foodBreakageNumber = foodBreakageNumber;
    }

    public void setTakeMoney(String takeMoney) {
        this.takeMoney = takeMoney;
    }

    public void setIsCombinedFood(int isCombinedFood) {
        this.isCombinedFood = isCombinedFood;
    }

    public void setWesternPrint(String westernPrint) {
        this.westernPrint = westernPrint;
    }

    public void setSeatNo(String seatNo) {
        this.seatNo = seatNo;
    }

    public void setCallUpTime(String callUpTime) {
        this.callUpTime = callUpTime;
    }

    public void setFoodNameMutiLangs(SparseArray<String> foodNameMutiLangs) {
        this.foodNameMutiLangs = foodNameMutiLangs;
    }

    public void setUnitMutiLangs(SparseArray<String> unitMutiLangs) {
        this.unitMutiLangs = unitMutiLangs;
    }

    public void setFoodCategoryNameMutiLangs(SparseArray<String> foodCategoryNameMutiLangs) {
        this.foodCategoryNameMutiLangs = foodCategoryNameMutiLangs;
    }

    public void setFoodRemarkMutiLangs(SparseArray<String> foodRemarkMutiLangs) {
        this.foodRemarkMutiLangs = foodRemarkMutiLangs;
    }

    public void setKdsMakeStatus(int kdsMakeStatus) {
        this.kdsMakeStatus = kdsMakeStatus;
    }

    public void setKdsMakeStatusPassMin(int kdsMakeStatusPassMin) {
        this.kdsMakeStatusPassMin = kdsMakeStatusPassMin;
    }

    public void setRealPayPrice(BigDecimal realPayPrice) {
        this.realPayPrice = realPayPrice;
    }

    public void setRejectCount(BigDecimal rejectCount) {
        this.rejectCount = rejectCount;
    }

    /**
     * Sets the line total directly, without checking it against price or quantity.
     */
    public void setFoodPayPriceReal(BigDecimal foodPayPriceReal) {
        this.foodPayPriceReal = foodPayPriceReal;
    }

    /**
     * Pending rows pass allowLocalModify whatever their status code.
     */
    public void setPending(boolean pending) {
        this.pending = pending;
    }

    /**
     * Null is allowed and makes allowFractionNumber return true.
     */
    public void setIncrementUnit(BigDecimal incrementUnit) {
        this.incrementUnit = incrementUnit;
    }

    public void setOriginalFood(FoodModel originalFood) {
        this.originalFood = originalFood;
    }

    public void setRecipes(LinkedList<OrderFoodModel> recipes) {
        this.recipes = recipes;
    }

    public void setOrderNoteAddPriceType(int orderNoteAddPriceType) {
        this.orderNoteAddPriceType = orderNoteAddPriceType;
    }

    public void setPromotion(boolean promotion) {
        this.promotion = promotion;
    }

    /**
     * Marks promotion rows; set only in fromSingleFoodModelWithAllAttach.
     */
    private boolean promotion = false;

    /**
     * 原始菜品对象
     */
    private FoodModel originalFood;

    /**
     * 菜品菜谱相关
     */
    private LinkedList<OrderFoodModel> recipes = new LinkedList<>();

    /**
     * Add-price type copied from a note; 0 on rows that are not notes.
     */
    private int orderNoteAddPriceType;
    /**
     * 临时菜品分类
     */
    private String tempFoodCategory;

    /**
     * promotionCode   促销code
     */
    private String promotionCode;

    /**
     * Set on every row the factories build; together with status 10 it decides allowLocalModify.
     */
    private boolean pending;

    //是否为批量加菜
    private String isBatching;

    private BigDecimal readyNumber;
    private BigDecimal categoryDiscountRate;
    private boolean isDiscount;
    private boolean isSfDetail;
    private String tableName;
    private String foodName;
    private String clientType;
    private String modifyTime;
    private String areaName;
    private String setFoodRemark;
    private BigDecimal foodDiscountRate;

    //总退菜数量
    private BigDecimal foodCancelNumber = BigDecimal.ZERO;
    private BigDecimal makeEndfoodNumber;
    private String foodCategoryKey;
    /**
     * Raw confirmation flag where only 1 means confirmation is needed.
     */
    private int isNeedConfirmFoodNumber;
    private String departmentName;
    private BigDecimal salesCommission;
    private String saasOrderKey;
    private String foodSubjectName;
    private String setFoodName;
    /**
     * Starts at zero, so hasSend is false and getPricingQuantity subtracts nothing until a send is
     * recorded.
     */
    private BigDecimal foodSendNumber = BigDecimal.ZERO;
    private String foodSubType;
    private String sendTime;
    private String makeStartTime;
    private String unit;
    private String sendReason;
    private BigDecimal foodRealAmount = BigDecimal.ZERO;
    private BigDecimal makeCallCount;
    /**
     * Secondary parent key, read only when the primary key is empty.
     */
    private String parentFoodFromItemKeyX;
    /**
     * Primary parent key, written by the factories with the parent row's itemKey.
     */
    private String parentFoodFromItemKey;
    private String foodSubjectKey;
    private BigDecimal unitAdjuvantNumber;
    private BigDecimal makeEndNumber;
    private String unitAdjuvant;
    private int orderSubType;
    private String foodSubjectCode;
    private String promotionIdLst;
    private int foodCategorySortIndex;
    /**
     * Charged unit price, zero until a factory or setter fills it.
     */
    private BigDecimal foodPayPrice = BigDecimal.ZERO;
    private String orderBy;
    private int orderStatus;//状态:10待提交,20已提交
    private String channelOrderNo;
    /**
     * Remark in label, items and category-separator sections; null or empty means no sections.
     */
    private String foodRemark;
    private boolean isDiscountDefault;
    private String unitKey;
    private String foodKey;
    private String itemID;
    private BigDecimal foodPriceAmount = BigDecimal.ZERO;
    private String cancelBy;
    /**
     * Make status; the factories store 1 when the source text is empty.
     */
    private int makeStatus;
    private String cancelReason;
    private BigDecimal foodEstimateCost;
    //退菜后的总量
    private BigDecimal foodLastCancelNumber;
    private String modifyReason;
    private BigDecimal foodSetDetailProPrice;
    private BigDecimal transmitNumber;
    private String modifyBy;

    private int printStatus;
    /**
     * 点菜的saas订单号
     */
    private String saasOrderNo;
    private String tableInfo;
    private String allFoodRemark;
    private String makeEndTime;
    private String makeBy;
    private String sfmUnitCode;

    private String foodCategoryName;
    private boolean isSetFood;

    /**
     * Row identity, copied into children's parent keys and into note foodKeys.
     */
    private String itemKey;
    private String departmentKeyLst;
    private String cancelTime;
    private String createTime;
    private BigDecimal foodProPrice = BigDecimal.ZERO;
    private BigDecimal foodRealPrice = BigDecimal.ZERO;

    private boolean isWaitConfirmNumber;

    /**
     * 菜品数量
     */
    private BigDecimal foodNumber = BigDecimal.ZERO;
    /**
     * VIP price, zero by default, which hasVipPrice reads as having no VIP price.
     */
    private BigDecimal foodVipPrice = BigDecimal.ZERO;
    private String channelName;
    private String actionBatchNo;
    private String foodCode;
    private boolean isTempFood;
    private String sendBy;
    private int splitLine;
    private String foodDescribe;
    private String foodBreakageReason;
    private BigDecimal foodBreakageNumber;
    private String takeMoney;
    private int isCombinedFood;
    private String westernPrint;
    private String seatNo;
    private String callUpTime;

    /**
     * 多语言
     */
    private SparseArray<String> foodNameMutiLangs;
    private SparseArray<String> unitMutiLangs;
    private SparseArray<String> foodCategoryNameMutiLangs;
    private SparseArray<String> foodRemarkMutiLangs;

    /**
     * KDS菜品状态
     * 0 未知
     * 1 已配菜
     * 2 已制作
     * 3 已传菜
     * 4 已上菜
     */
    private int kdsMakeStatus;

    /**
     * KDS 菜品已经待了多长时间
     */
    private int kdsMakeStatusPassMin;

    /**
     * Defaults to zero.
     */
    private BigDecimal realPayPrice = BigDecimal.ZERO;
    /**
     * Rejected quantity, zero by default.
     */
    private BigDecimal rejectCount = BigDecimal.ZERO;
    /**
     * Quantity step, null by default, which allows fractional quantities.
     */
    private BigDecimal incrementUnit;

    /**
     * Compares the rows through their getters, so the KDS fields are compared as display labels
     * and the primary parent key as its resolved value. BigDecimal.equals also checks scale, so
     * quantities 2 and 2.0 make two rows unequal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof OrderFoodModel)) return false;
        final OrderFoodModel other = (OrderFoodModel) o;
        // Lets a subclass that overrides canEqual refuse equality with a plain instance, so the
        // result is the same whichever side calls equals.
        if (!other.canEqual(this)) return false;
        if (this.isDiscount() != other.isDiscount()) return false;
        if (this.isSfDetail() != other.isSfDetail()) return false;
        if (this.getIsNeedConfirmFoodNumber() != other.getIsNeedConfirmFoodNumber()) return false;
        if (this.getOrderSubType() != other.getOrderSubType()) return false;
        if (this.getFoodCategorySortIndex() != other.getFoodCategorySortIndex()) return false;
        if (this.getOrderStatus() != other.getOrderStatus()) return false;
        if (this.isDiscountDefault() != other.isDiscountDefault()) return false;
        if (this.getMakeStatus() != other.getMakeStatus()) return false;
        if (this.getPrintStatus() != other.getPrintStatus()) return false;
        if (this.isSetFood() != other.isSetFood()) return false;
        if (this.isWaitConfirmNumber() != other.isWaitConfirmNumber()) return false;
        if (this.isTempFood() != other.isTempFood()) return false;
        if (this.getSplitLine() != other.getSplitLine()) return false;
        if (this.getIsCombinedFood() != other.getIsCombinedFood()) return false;
        // Compares labels, so codes 0 and 9 both give the blank label and count as equal.
        final Object this$kdsMakeStatus = this.getKdsMakeStatus();
        final Object other$kdsMakeStatus = other.getKdsMakeStatus();
        if (this$kdsMakeStatus == null ? other$kdsMakeStatus != null : !this$kdsMakeStatus.equals(other$kdsMakeStatus))
            return false;
        final Object this$kdsMakeStatusPassMin = this.getKdsMakeStatusPassMin();
        final Object other$kdsMakeStatusPassMin = other.getKdsMakeStatusPassMin();
        if (this$kdsMakeStatusPassMin == null ? other$kdsMakeStatusPassMin != null : !this$kdsMakeStatusPassMin.equals(other$kdsMakeStatusPassMin))
            return false;
        if (this.isPending() != other.isPending()) return false;
        if (this.getOrderNoteAddPriceType() != other.getOrderNoteAddPriceType()) return false;
        if (this.isPromotion() != other.isPromotion()) return false;
        final Object this$foodPayPriceReal = this.getFoodPayPriceReal();
        final Object other$foodPayPriceReal = other.getFoodPayPriceReal();
        if (this$foodPayPriceReal == null ? other$foodPayPriceReal != null : !this$foodPayPriceReal.equals(other$foodPayPriceReal))
            return false;
        final Object this$readyNumber = this.getReadyNumber();
        final Object other$readyNumber = other.getReadyNumber();
        if (this$readyNumber == null ? other$readyNumber != null : !this$readyNumber.equals(other$readyNumber))
            return false;
        final Object this$categoryDiscountRate = this.getCategoryDiscountRate();
        final Object other$categoryDiscountRate = other.getCategoryDiscountRate();
        if (this$categoryDiscountRate == null ? other$categoryDiscountRate != null : !this$categoryDiscountRate.equals(other$categoryDiscountRate))
            return false;
        final Object this$isBatching = this.getIsBatching();
        final Object other$isBatching = other.getIsBatching();
        if (this$isBatching == null ? other$isBatching != null : !this$isBatching.equals(other$isBatching))
            return false;
        final Object this$tableName = this.getTableName();
        final Object other$tableName = other.getTableName();
        if (this$tableName == null ? other$tableName != null : !this$tableName.equals(other$tableName))
            return false;
        final Object this$foodName = this.getFoodName();
        final Object other$foodName = other.getFoodName();
        if (this$foodName == null ? other$foodName != null : !this$foodName.equals(other$foodName))
            return false;
        final Object this$clientType = this.getClientType();
        final Object other$clientType = other.getClientType();
        if (this$clientType == null ? other$clientType != null : !this$clientType.equals(other$clientType))
            return false;
        final Object this$modifyTime = this.getModifyTime();
        final Object other$modifyTime = other.getModifyTime();
        if (this$modifyTime == null ? other$modifyTime != null : !this$modifyTime.equals(other$modifyTime))
            return false;
        final Object this$areaName = this.getAreaName();
        final Object other$areaName = other.getAreaName();
        if (this$areaName == null ? other$areaName != null : !this$areaName.equals(other$areaName))
            return false;
        final Object this$setFoodRemark = this.getSetFoodRemark();
        final Object other$setFoodRemark = other.getSetFoodRemark();
        if (this$setFoodRemark == null ? other$setFoodRemark != null : !this$setFoodRemark.equals(other$setFoodRemark))
            return false;
        final Object this$foodDiscountRate = this.getFoodDiscountRate();
        final Object other$foodDiscountRate = other.getFoodDiscountRate();
        if (this$foodDiscountRate == null ? other$foodDiscountRate != null : !this$foodDiscountRate.equals(other$foodDiscountRate))
            return false;
        final Object this$foodCancelNumber = this.getFoodCancelNumber();
        final Object other$foodCancelNumber = other.getFoodCancelNumber();
        if (this$foodCancelNumber == null ? other$foodCancelNumber != null : !this$foodCancelNumber.equals(other$foodCancelNumber))
            return false;
        final Object this$makeEndfoodNumber = this.getMakeEndfoodNumber();
        final Object other$makeEndfoodNumber = other.getMakeEndfoodNumber();
        if (this$makeEndfoodNumber == null ? other$makeEndfoodNumber != null : !this$makeEndfoodNumber.equals(other$makeEndfoodNumber))
            return false;
        final Object this$foodCategoryKey = this.getFoodCategoryKey();
        final Object other$foodCategoryKey = other.getFoodCategoryKey();
        if (this$foodCategoryKey == null ? other$foodCategoryKey != null : !this$foodCategoryKey.equals(other$foodCategoryKey))
            return false;
        final Object this$departmentName = this.getDepartmentName();
        final Object other$departmentName = other.getDepartmentName();
        if (this$departmentName == null ? other$departmentName != null : !this$departmentName.equals(other$departmentName))
            return false;
        final Object this$salesCommission = this.getSalesCommission();
        final Object other$salesCommission = other.getSalesCommission();
        if (this$salesCommission == null ? other$salesCommission != null : !this$salesCommission.equals(other$salesCommission))
            return false;
        final Object this$saasOrderKey = this.getSaasOrderKey();
        final Object other$saasOrderKey = other.getSaasOrderKey();
        if (this$saasOrderKey == null ? other$saasOrderKey != null : !this$saasOrderKey.equals(other$saasOrderKey))
            return false;
        final Object this$foodSubjectName = this.getFoodSubjectName();
        final Object other$foodSubjectName = other.getFoodSubjectName();
        if (this$foodSubjectName == null ? other$foodSubjectName != null : !this$foodSubjectName.equals(other$foodSubjectName))
            return false;
        final Object this$setFoodName = this.getSetFoodName();
        final Object other$setFoodName = other.getSetFoodName();
        if (this$setFoodName == null ? other$setFoodName != null : !this$setFoodName.equals(other$setFoodName))
            return false;
        final Object this$foodSendNumber = this.getFoodSendNumber();
        final Object other$foodSendNumber = other.getFoodSendNumber();
        if (this$foodSendNumber == null ? other$foodSendNumber != null : !this$foodSendNumber.equals(other$foodSendNumber))
            return false;
        final Object this$promotionCode = this.getPromotionCode();
        final Object other$promotionCode = other.getPromotionCode();
        if (this$promotionCode == null ? other$promotionCode != null : !this$promotionCode.equals(other$promotionCode))
            return false;
        final Object this$foodSubType = this.getFoodSubType();
        final Object other$foodSubType = other.getFoodSubType();
        if (this$foodSubType == null ? other$foodSubType != null : !this$foodSubType.equals(other$foodSubType))
            return false;
        final Object this$sendTime = this.getSendTime();
        final Object other$sendTime = other.getSendTime();
        if (this$sendTime == null ? other$sendTime != null : !this$sendTime.equals(other$sendTime))
            return false;
        final Object this$makeStartTime = this.getMakeStartTime();
        final Object other$makeStartTime = other.getMakeStartTime();
        if (this$makeStartTime == null ? other$makeStartTime != null : !this$makeStartTime.equals(other$makeStartTime))
            return false;
        final Object this$unit = this.getUnit();
        final Object other$unit = other.getUnit();
        if (this$unit == null ? other$unit != null : !this$unit.equals(other$unit)) return false;
        final Object this$sendReason = this.getSendReason();
        final Object other$sendReason = other.getSendReason();
        if (this$sendReason == null ? other$sendReason != null : !this$sendReason.equals(other$sendReason))
            return false;
        final Object this$foodRealAmount = this.getFoodRealAmount();
        final Object other$foodRealAmount = other.getFoodRealAmount();
        if (this$foodRealAmount == null ? other$foodRealAmount != null : !this$foodRealAmount.equals(other$foodRealAmount))
            return false;
        final Object this$makeCallCount = this.getMakeCallCount();
        final Object other$makeCallCount = other.getMakeCallCount();
        if (this$makeCallCount == null ? other$makeCallCount != null : !this$makeCallCount.equals(other$makeCallCount))
            return false;
        // Compares the resolved parent key, so a row that has only the secondary key can match one
        // whose primary key holds the same value; the raw secondary key is then compared on its
        // own.
        final Object this$parentFoodFromItemKey = this.getParentFoodFromItemKey();
        final Object other$parentFoodFromItemKey = other.getParentFoodFromItemKey();
        if (this$parentFoodFromItemKey == null ? other$parentFoodFromItemKey != null : !this$parentFoodFromItemKey.equals(other$parentFoodFromItemKey))
            return false;
        final Object this$parentFoodFromItemKeyX = this.getParentFoodFromItemKeyX();
        final Object other$parentFoodFromItemKeyX = other.getParentFoodFromItemKeyX();
        if (this$parentFoodFromItemKeyX == null ? other$parentFoodFromItemKeyX != null : !this$parentFoodFromItemKeyX.equals(other$parentFoodFromItemKeyX))
            return false;
        final Object this$foodSubjectKey = this.getFoodSubjectKey();
        final Object other$foodSubjectKey = other.getFoodSubjectKey();
        if (this$foodSubjectKey == null ? other$foodSubjectKey != null : !this$foodSubjectKey.equals(other$foodSubjectKey))
            return false;
        final Object this$unitAdjuvantNumber = this.getUnitAdjuvantNumber();
        final Object other$unitAdjuvantNumber = other.getUnitAdjuvantNumber();
        if (this$unitAdjuvantNumber == null ? other$unitAdjuvantNumber != null : !this$unitAdjuvantNumber.equals(other$unitAdjuvantNumber))
            return false;
        final Object this$makeEndNumber = this.getMakeEndNumber();
        final Object other$makeEndNumber = other.getMakeEndNumber();
        if (this$makeEndNumber == null ? other$makeEndNumber != null : !this$makeEndNumber.equals(other$makeEndNumber))
            return false;
        final Object this$unitAdjuvant = this.getUnitAdjuvant();
        final Object other$unitAdjuvant = other.getUnitAdjuvant();
        if (this$unitAdjuvant == null ? other$unitAdjuvant != null : !this$unitAdjuvant.equals(other$unitAdjuvant))
            return false;
        final Object this$foodSubjectCode = this.getFoodSubjectCode();
        final Object other$foodSubjectCode = other.getFoodSubjectCode();
        if (this$foodSubjectCode == null ? other$foodSubjectCode != null : !this$foodSubjectCode.equals(other$foodSubjectCode))
            return false;
        final Object this$promotionIdLst = this.getPromotionIdLst();
        final Object other$promotionIdLst = other.getPromotionIdLst();
        if (this$promotionIdLst == null ? other$promotionIdLst != null : !this$promotionIdLst.equals(other$promotionIdLst))
            return false;
        final Object this$foodPayPrice = this.getFoodPayPrice();
        final Object other$foodPayPrice = other.getFoodPayPrice();
        if (this$foodPayPrice == null ? other$foodPayPrice != null : !this$foodPayPrice.equals(other$foodPayPrice))
            return false;
        final Object this$orderBy = this.getOrderBy();
        final Object other$orderBy = other.getOrderBy();
        if (this$orderBy == null ? other$orderBy != null : !this$orderBy.equals(other$orderBy))
            return false;
        final Object this$channelOrderNo = this.getChannelOrderNo();
        final Object other$channelOrderNo = other.getChannelOrderNo();
        if (this$channelOrderNo == null ? other$channelOrderNo != null : !this$channelOrderNo.equals(other$channelOrderNo))
            return false;
        final Object this$foodRemark = this.getFoodRemark();
        final Object other$foodRemark = other.getFoodRemark();
        if (this$foodRemark == null ? other$foodRemark != null : !this$foodRemark.equals(other$foodRemark))
            return false;
        final Object this$unitKey = this.getUnitKey();
        final Object other$unitKey = other.getUnitKey();
        if (this$unitKey == null ? other$unitKey != null : !this$unitKey.equals(other$unitKey))
            return false;
        final Object this$foodKey = this.getFoodKey();
        final Object other$foodKey = other.getFoodKey();
        if (this$foodKey == null ? other$foodKey != null : !this$foodKey.equals(other$foodKey))
            return false;
        final Object this$itemID = this.getItemID();
        final Object other$itemID = other.getItemID();
        if (this$itemID == null ? other$itemID != null : !this$itemID.equals(other$itemID))
            return false;
        final Object this$foodPriceAmount = this.getFoodPriceAmount();
        final Object other$foodPriceAmount = other.getFoodPriceAmount();
        if (this$foodPriceAmount == null ? other$foodPriceAmount != null : !this$foodPriceAmount.equals(other$foodPriceAmount))
            return false;
        final Object this$cancelBy = this.getCancelBy();
        final Object other$cancelBy = other.getCancelBy();
        if (this$cancelBy == null ? other$cancelBy != null : !this$cancelBy.equals(other$cancelBy))
            return false;
        final Object this$cancelReason = this.getCancelReason();
        final Object other$cancelReason = other.getCancelReason();
        if (this$cancelReason == null ? other$cancelReason != null : !this$cancelReason.equals(other$cancelReason))
            return false;
        final Object this$foodEstimateCost = this.getFoodEstimateCost();
        final Object other$foodEstimateCost = other.getFoodEstimateCost();
        if (this$foodEstimateCost == null ? other$foodEstimateCost != null : !this$foodEstimateCost.equals(other$foodEstimateCost))
            return false;
        final Object this$foodLastCancelNumber = this.getFoodLastCancelNumber();
        final Object other$foodLastCancelNumber = other.getFoodLastCancelNumber();
        if (this$foodLastCancelNumber == null ? other$foodLastCancelNumber != null : !this$foodLastCancelNumber.equals(other$foodLastCancelNumber))
            return false;
        final Object this$modifyReason = this.getModifyReason();
        final Object other$modifyReason = other.getModifyReason();
        if (this$modifyReason == null ? other$modifyReason != null : !this$modifyReason.equals(other$modifyReason))
            return false;
        final Object this$foodSetDetailProPrice = this.getFoodSetDetailProPrice();
        final Object other$foodSetDetailProPrice = other.getFoodSetDetailProPrice();
        if (this$foodSetDetailProPrice == null ? other$foodSetDetailProPrice != null : !this$foodSetDetailProPrice.equals(other$foodSetDetailProPrice))
            return false;
        final Object this$transmitNumber = this.getTransmitNumber();
        final Object other$transmitNumber = other.getTransmitNumber();
        if (this$transmitNumber == null ? other$transmitNumber != null : !this$transmitNumber.equals(other$transmitNumber))
            return false;
        final Object this$modifyBy = this.getModifyBy();
        final Object other$modifyBy = other.getModifyBy();
        if (this$modifyBy == null ? other$modifyBy != null : !this$modifyBy.equals(other$modifyBy))
            return false;
        final Object this$saasOrderNo = this.getSaasOrderNo();
        final Object other$saasOrderNo = other.getSaasOrderNo();
        if (this$saasOrderNo == null ? other$saasOrderNo != null : !this$saasOrderNo.equals(other$saasOrderNo))
            return false;
        final Object this$tableInfo = this.getTableInfo();
        final Object other$tableInfo = other.getTableInfo();
        if (this$tableInfo == null ? other$tableInfo != null : !this$tableInfo.equals(other$tableInfo))
            return false;
        final Object this$tempFoodCategory = this.getTempFoodCategory();
        final Object other$tempFoodCategory = other.getTempFoodCategory();
        if (this$tempFoodCategory == null ? other$tempFoodCategory != null : !this$tempFoodCategory.equals(other$tempFoodCategory))
            return false;
        final Object this$allFoodRemark = this.getAllFoodRemark();
        final Object other$allFoodRemark = other.getAllFoodRemark();
        if (this$allFoodRemark == null ? other$allFoodRemark != null : !this$allFoodRemark.equals(other$allFoodRemark))
            return false;
        final Object this$makeEndTime = this.getMakeEndTime();
        final Object other$makeEndTime = other.getMakeEndTime();
        if (this$makeEndTime == null ? other$makeEndTime != null : !this$makeEndTime.equals(other$makeEndTime))
            return false;
        final Object this$makeBy = this.getMakeBy();
        final Object other$makeBy = other.getMakeBy();
        if (this$makeBy == null ? other$makeBy != null : !this$makeBy.equals(other$makeBy))
            return false;
        final Object this$sfmUnitCode = this.getSfmUnitCode();
        final Object other$sfmUnitCode = other.getSfmUnitCode();
        if (this$sfmUnitCode == null ? other$sfmUnitCode != null : !this$sfmUnitCode.equals(other$sfmUnitCode))
            return false;
        final Object this$foodCategoryName = this.getFoodCategoryName();
        final Object other$foodCategoryName = other.getFoodCategoryName();
        if (this$foodCategoryName == null ? other$foodCategoryName != null : !this$foodCategoryName.equals(other$foodCategoryName))
            return false;
        final Object this$itemKey = this.getItemKey();
        final Object other$itemKey = other.getItemKey();
        if (this$itemKey == null ? other$itemKey != null : !this$itemKey.equals(other$itemKey))
            return false;
        final Object this$departmentKeyLst = this.getDepartmentKeyLst();
        final Object other$departmentKeyLst = other.getDepartmentKeyLst();
        if (this$departmentKeyLst == null ? other$departmentKeyLst != null : !this$departmentKeyLst.equals(other$departmentKeyLst))
            return false;
        final Object this$cancelTime = this.getCancelTime();
        final Object other$cancelTime = other.getCancelTime();
        if (this$cancelTime == null ? other$cancelTime != null : !this$cancelTime.equals(other$cancelTime))
            return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final Object this$foodProPrice = this.getFoodProPrice();
        final Object other$foodProPrice = other.getFoodProPrice();
        if (this$foodProPrice == null ? other$foodProPrice != null : !this$foodProPrice.equals(other$foodProPrice))
            return false;
        final Object this$foodRealPrice = this.getFoodRealPrice();
        final Object other$foodRealPrice = other.getFoodRealPrice();
        if (this$foodRealPrice == null ? other$foodRealPrice != null : !this$foodRealPrice.equals(other$foodRealPrice))
            return false;
        // Scale matters here: a quantity stripped to 2 by stripTrailingZeros does not equal 2.00.
        final Object this$foodNumber = this.getFoodNumber();
        final Object other$foodNumber = other.getFoodNumber();
        if (this$foodNumber == null ? other$foodNumber != null : !this$foodNumber.equals(other$foodNumber))
            return false;
        final Object this$foodVipPrice = this.getFoodVipPrice();
        final Object other$foodVipPrice = other.getFoodVipPrice();
        if (this$foodVipPrice == null ? other$foodVipPrice != null : !this$foodVipPrice.equals(other$foodVipPrice))
            return false;
        final Object this$channelName = this.getChannelName();
        final Object other$channelName = other.getChannelName();
        if (this$channelName == null ? other$channelName != null : !this$channelName.equals(other$channelName))
            return false;
        final Object this$actionBatchNo = this.getActionBatchNo();
        final Object other$actionBatchNo = other.getActionBatchNo();
        if (this$actionBatchNo == null ? other$actionBatchNo != null : !this$actionBatchNo.equals(other$actionBatchNo))
            return false;
        final Object this$foodCode = this.getFoodCode();
        final Object other$foodCode = other.getFoodCode();
        if (this$foodCode == null ? other$foodCode != null : !this$foodCode.equals(other$foodCode))
            return false;
        final Object this$sendBy = this.getSendBy();
        final Object other$sendBy = other.getSendBy();
        if (this$sendBy == null ? other$sendBy != null : !this$sendBy.equals(other$sendBy))
            return false;
        final Object this$foodDescribe = this.getFoodDescribe();
        final Object other$foodDescribe = other.getFoodDescribe();
        if (this$foodDescribe == null ? other$foodDescribe != null : !this$foodDescribe.equals(other$foodDescribe))
            return false;
        final Object this$foodBreakageReason = this.getFoodBreakageReason();
        final Object other$foodBreakageReason = other.getFoodBreakageReason();
        if (this$foodBreakageReason == null ? other$foodBreakageReason != null : !this$foodBreakageReason.equals(other$foodBreakageReason))
            return false;
        final Object this$foodBreakageNumber = this.getFoodBreakageNumber();
        final Object other$foodBreakageNumber = other.getFoodBreakageNumber();
        if (this$foodBreakageNumber == null ? other$foodBreakageNumber != null : !this$foodBreakageNumber.equals(other$foodBreakageNumber))
            return false;
        final Object this$takeMoney = this.getTakeMoney();
        final Object other$takeMoney = other.getTakeMoney();
        if (this$takeMoney == null ? other$takeMoney != null : !this$takeMoney.equals(other$takeMoney))
            return false;
        final Object this$westernPrint = this.getWesternPrint();
        final Object other$westernPrint = other.getWesternPrint();
        if (this$westernPrint == null ? other$westernPrint != null : !this$westernPrint.equals(other$westernPrint))
            return false;
        final Object this$seatNo = this.getSeatNo();
        final Object other$seatNo = other.getSeatNo();
        if (this$seatNo == null ? other$seatNo != null : !this$seatNo.equals(other$seatNo))
            return false;
        final Object this$callUpTime = this.getCallUpTime();
        final Object other$callUpTime = other.getCallUpTime();
        if (this$callUpTime == null ? other$callUpTime != null : !this$callUpTime.equals(other$callUpTime))
            return false;
        final Object this$foodNameMutiLangs = this.getFoodNameMutiLangs();
        final Object other$foodNameMutiLangs = other.getFoodNameMutiLangs();
        if (this$foodNameMutiLangs == null ? other$foodNameMutiLangs != null : !this$foodNameMutiLangs.equals(other$foodNameMutiLangs))
            return false;
        final Object this$unitMutiLangs = this.getUnitMutiLangs();
        final Object other$unitMutiLangs = other.getUnitMutiLangs();
        if (this$unitMutiLangs == null ? other$unitMutiLangs != null : !this$unitMutiLangs.equals(other$unitMutiLangs))
            return false;
        final Object this$foodCategoryNameMutiLangs = this.getFoodCategoryNameMutiLangs();
        final Object other$foodCategoryNameMutiLangs = other.getFoodCategoryNameMutiLangs();
        if (this$foodCategoryNameMutiLangs == null ? other$foodCategoryNameMutiLangs != null : !this$foodCategoryNameMutiLangs.equals(other$foodCategoryNameMutiLangs))
            return false;
        final Object this$foodRemarkMutiLangs = this.getFoodRemarkMutiLangs();
        final Object other$foodRemarkMutiLangs = other.getFoodRemarkMutiLangs();
        if (this$foodRemarkMutiLangs == null ? other$foodRemarkMutiLangs != null : !this$foodRemarkMutiLangs.equals(other$foodRemarkMutiLangs))
            return false;
        final Object this$realPayPrice = this.getRealPayPrice();
        final Object other$realPayPrice = other.getRealPayPrice();
        if (this$realPayPrice == null ? other$realPayPrice != null : !this$realPayPrice.equals(other$realPayPrice))
            return false;
        final Object this$rejectCount = this.getRejectCount();
        final Object other$rejectCount = other.getRejectCount();
        if (this$rejectCount == null ? other$rejectCount != null : !this$rejectCount.equals(other$rejectCount))
            return false;
        final Object this$incrementUnit = this.getIncrementUnit();
        final Object other$incrementUnit = other.getIncrementUnit();
        if (this$incrementUnit == null ? other$incrementUnit != null : !this$incrementUnit.equals(other$incrementUnit))
            return false;
        final Object this$originalFood = this.getOriginalFood();
        final Object other$originalFood = other.getOriginalFood();
        if (this$originalFood == null ? other$originalFood != null : !this$originalFood.equals(other$originalFood))
            return false;
        final Object this$recipes = this.getRecipes();
        final Object other$recipes = other.getRecipes();
        if (this$recipes == null ? other$recipes != null : !this$recipes.equals(other$recipes))
            return false;
        return true;
    }

    /**
     * Any OrderFoodModel instance can be equal to this one; a subclass narrows this by overriding
     * it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof OrderFoodModel;
    }

    /**
     * Follows equals with the same getters in the same order: each step multiplies by 59 and adds
     * the field's hash, booleans add 79 or 97 and nulls add 43, so rows that equals accepts get
     * the same hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isDiscount() ? 79 : 97);
        result = result * PRIME + (this.isSfDetail() ? 79 : 97);
        result = result * PRIME + this.getIsNeedConfirmFoodNumber();
        result = result * PRIME + this.getOrderSubType();
        result = result * PRIME + this.getFoodCategorySortIndex();
        result = result * PRIME + this.getOrderStatus();
        result = result * PRIME + (this.isDiscountDefault() ? 79 : 97);
        result = result * PRIME + this.getMakeStatus();
        result = result * PRIME + this.getPrintStatus();
        result = result * PRIME + (this.isSetFood() ? 79 : 97);
        result = result * PRIME + (this.isWaitConfirmNumber() ? 79 : 97);
        result = result * PRIME + (this.isTempFood() ? 79 : 97);
        result = result * PRIME + this.getSplitLine();
        result = result * PRIME + this.getIsCombinedFood();
        // Hashes the KDS label rather than the code, matching what equals compares.
        final Object $kdsMakeStatus = this.getKdsMakeStatus();
        result = result * PRIME + ($kdsMakeStatus == null ? 43 : $kdsMakeStatus.hashCode());
        final Object $kdsMakeStatusPassMin = this.getKdsMakeStatusPassMin();
        result = result * PRIME + ($kdsMakeStatusPassMin == null ? 43 : $kdsMakeStatusPassMin.hashCode());
        result = result * PRIME + (this.isPending() ? 79 : 97);
        result = result * PRIME + this.getOrderNoteAddPriceType();
        result = result * PRIME + (this.isPromotion() ? 79 : 97);
        final Object $foodPayPriceReal = this.getFoodPayPriceReal();
        result = result * PRIME + ($foodPayPriceReal == null ? 43 : $foodPayPriceReal.hashCode());
        final Object $readyNumber = this.getReadyNumber();
        result = result * PRIME + ($readyNumber == null ? 43 : $readyNumber.hashCode());
        final Object $categoryDiscountRate = this.getCategoryDiscountRate();
        result = result * PRIME + ($categoryDiscountRate == null ? 43 : $categoryDiscountRate.hashCode());
        final Object $isBatching = this.getIsBatching();
        result = result * PRIME + ($isBatching == null ? 43 : $isBatching.hashCode());
        final Object $tableName = this.getTableName();
        result = result * PRIME + ($tableName == null ? 43 : $tableName.hashCode());
        final Object $foodName = this.getFoodName();
        result = result * PRIME + ($foodName == null ? 43 : $foodName.hashCode());
        final Object $clientType = this.getClientType();
        result = result * PRIME + ($clientType == null ? 43 : $clientType.hashCode());
        final Object $modifyTime = this.getModifyTime();
        result = result * PRIME + ($modifyTime == null ? 43 : $modifyTime.hashCode());
        final Object $areaName = this.getAreaName();
        result = result * PRIME + ($areaName == null ? 43 : $areaName.hashCode());
        final Object $setFoodRemark = this.getSetFoodRemark();
        result = result * PRIME + ($setFoodRemark == null ? 43 : $setFoodRemark.hashCode());
        final Object $foodDiscountRate = this.getFoodDiscountRate();
        result = result * PRIME + ($foodDiscountRate == null ? 43 : $foodDiscountRate.hashCode());
        final Object $foodCancelNumber = this.getFoodCancelNumber();
        result = result * PRIME + ($foodCancelNumber == null ? 43 : $foodCancelNumber.hashCode());
        final Object $makeEndfoodNumber = this.getMakeEndfoodNumber();
        result = result * PRIME + ($makeEndfoodNumber == null ? 43 : $makeEndfoodNumber.hashCode());
        final Object $foodCategoryKey = this.getFoodCategoryKey();
        result = result * PRIME + ($foodCategoryKey == null ? 43 : $foodCategoryKey.hashCode());
        final Object $departmentName = this.getDepartmentName();
        result = result * PRIME + ($departmentName == null ? 43 : $departmentName.hashCode());
        final Object $salesCommission = this.getSalesCommission();
        result = result * PRIME + ($salesCommission == null ? 43 : $salesCommission.hashCode());
        final Object $saasOrderKey = this.getSaasOrderKey();
        result = result * PRIME + ($saasOrderKey == null ? 43 : $saasOrderKey.hashCode());
        final Object $foodSubjectName = this.getFoodSubjectName();
        result = result * PRIME + ($foodSubjectName == null ? 43 : $foodSubjectName.hashCode());
        final Object $setFoodName = this.getSetFoodName();
        result = result * PRIME + ($setFoodName == null ? 43 : $setFoodName.hashCode());
        final Object $foodSendNumber = this.getFoodSendNumber();
        result = result * PRIME + ($foodSendNumber == null ? 43 : $foodSendNumber.hashCode());
        final Object $promotionCode = this.getPromotionCode();
        result = result * PRIME + ($promotionCode == null ? 43 : $promotionCode.hashCode());
        final Object $foodSubType = this.getFoodSubType();
        result = result * PRIME + ($foodSubType == null ? 43 : $foodSubType.hashCode());
        final Object $sendTime = this.getSendTime();
        result = result * PRIME + ($sendTime == null ? 43 : $sendTime.hashCode());
        final Object $makeStartTime = this.getMakeStartTime();
        result = result * PRIME + ($makeStartTime == null ? 43 : $makeStartTime.hashCode());
        final Object $unit = this.getUnit();
        result = result * PRIME + ($unit == null ? 43 : $unit.hashCode());
        final Object $sendReason = this.getSendReason();
        result = result * PRIME + ($sendReason == null ? 43 : $sendReason.hashCode());
        final Object $foodRealAmount = this.getFoodRealAmount();
        result = result * PRIME + ($foodRealAmount == null ? 43 : $foodRealAmount.hashCode());
        final Object $makeCallCount = this.getMakeCallCount();
        result = result * PRIME + ($makeCallCount == null ? 43 : $makeCallCount.hashCode());
        final Object $parentFoodFromItemKey = this.getParentFoodFromItemKey();
        result = result * PRIME + ($parentFoodFromItemKey == null ? 43 : $parentFoodFromItemKey.hashCode());
        final Object $parentFoodFromItemKeyX = this.getParentFoodFromItemKeyX();
        result = result * PRIME + ($parentFoodFromItemKeyX == null ? 43 : $parentFoodFromItemKeyX.hashCode());
        final Object $foodSubjectKey = this.getFoodSubjectKey();
        result = result * PRIME + ($foodSubjectKey == null ? 43 : $foodSubjectKey.hashCode());
        final Object $unitAdjuvantNumber = this.getUnitAdjuvantNumber();
        result = result * PRIME + ($unitAdjuvantNumber == null ? 43 : $unitAdjuvantNumber.hashCode());
        final Object $makeEndNumber = this.getMakeEndNumber();
        result = result * PRIME + ($makeEndNumber == null ? 43 : $makeEndNumber.hashCode());
        final Object $unitAdjuvant = this.getUnitAdjuvant();
        result = result * PRIME + ($unitAdjuvant == null ? 43 : $unitAdjuvant.hashCode());
        final Object $foodSubjectCode = this.getFoodSubjectCode();
        result = result * PRIME + ($foodSubjectCode == null ? 43 : $foodSubjectCode.hashCode());
        final Object $promotionIdLst = this.getPromotionIdLst();
        result = result * PRIME + ($promotionIdLst == null ? 43 : $promotionIdLst.hashCode());
        final Object $foodPayPrice = this.getFoodPayPrice();
        result = result * PRIME + ($foodPayPrice == null ? 43 : $foodPayPrice.hashCode());
        final Object $orderBy = this.getOrderBy();
        result = result * PRIME + ($orderBy == null ? 43 : $orderBy.hashCode());
        final Object $channelOrderNo = this.getChannelOrderNo();
        result = result * PRIME + ($channelOrderNo == null ? 43 : $channelOrderNo.hashCode());
        final Object $foodRemark = this.getFoodRemark();
        result = result * PRIME + ($foodRemark == null ? 43 : $foodRemark.hashCode());
        final Object $unitKey = this.getUnitKey();
        result = result * PRIME + ($unitKey == null ? 43 : $unitKey.hashCode());
        final Object $foodKey = this.getFoodKey();
        result = result * PRIME + ($foodKey == null ? 43 : $foodKey.hashCode());
        final Object $itemID = this.getItemID();
        result = result * PRIME + ($itemID == null ? 43 : $itemID.hashCode());
        final Object $foodPriceAmount = this.getFoodPriceAmount();
        result = result * PRIME + ($foodPriceAmount == null ? 43 : $foodPriceAmount.hashCode());
        final Object $cancelBy = this.getCancelBy();
        result = result * PRIME + ($cancelBy == null ? 43 : $cancelBy.hashCode());
        final Object $cancelReason = this.getCancelReason();
        result = result * PRIME + ($cancelReason == null ? 43 : $cancelReason.hashCode());
        final Object $foodEstimateCost = this.getFoodEstimateCost();
        result = result * PRIME + ($foodEstimateCost == null ? 43 : $foodEstimateCost.hashCode());
        final Object $foodLastCancelNumber = this.getFoodLastCancelNumber();
        result = result * PRIME + ($foodLastCancelNumber == null ? 43 : $foodLastCancelNumber.hashCode());
        final Object $modifyReason = this.getModifyReason();
        result = result * PRIME + ($modifyReason == null ? 43 : $modifyReason.hashCode());
        final Object $foodSetDetailProPrice = this.getFoodSetDetailProPrice();
        result = result * PRIME + ($foodSetDetailProPrice == null ? 43 : $foodSetDetailProPrice.hashCode());
        final Object $transmitNumber = this.getTransmitNumber();
        result = result * PRIME + ($transmitNumber == null ? 43 : $transmitNumber.hashCode());
        final Object $modifyBy = this.getModifyBy();
        result = result * PRIME + ($modifyBy == null ? 43 : $modifyBy.hashCode());
        final Object $saasOrderNo = this.getSaasOrderNo();
        result = result * PRIME + ($saasOrderNo == null ? 43 : $saasOrderNo.hashCode());
        final Object $tableInfo = this.getTableInfo();
        result = result * PRIME + ($tableInfo == null ? 43 : $tableInfo.hashCode());
        final Object $tempFoodCategory = this.getTempFoodCategory();
        result = result * PRIME + ($tempFoodCategory == null ? 43 : $tempFoodCategory.hashCode());
        final Object $allFoodRemark = this.getAllFoodRemark();
        result = result * PRIME + ($allFoodRemark == null ? 43 : $allFoodRemark.hashCode());
        final Object $makeEndTime = this.getMakeEndTime();
        result = result * PRIME + ($makeEndTime == null ? 43 : $makeEndTime.hashCode());
        final Object $makeBy = this.getMakeBy();
        result = result * PRIME + ($makeBy == null ? 43 : $makeBy.hashCode());
        final Object $sfmUnitCode = this.getSfmUnitCode();
        result = result * PRIME + ($sfmUnitCode == null ? 43 : $sfmUnitCode.hashCode());
        final Object $foodCategoryName = this.getFoodCategoryName();
        result = result * PRIME + ($foodCategoryName == null ? 43 : $foodCategoryName.hashCode());
        final Object $itemKey = this.getItemKey();
        result = result * PRIME + ($itemKey == null ? 43 : $itemKey.hashCode());
        final Object $departmentKeyLst = this.getDepartmentKeyLst();
        result = result * PRIME + ($departmentKeyLst == null ? 43 : $departmentKeyLst.hashCode());
        final Object $cancelTime = this.getCancelTime();
        result = result * PRIME + ($cancelTime == null ? 43 : $cancelTime.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $foodProPrice = this.getFoodProPrice();
        result = result * PRIME + ($foodProPrice == null ? 43 : $foodProPrice.hashCode());
        final Object $foodRealPrice = this.getFoodRealPrice();
        result = result * PRIME + ($foodRealPrice == null ? 43 : $foodRealPrice.hashCode());
        final Object $foodNumber = this.getFoodNumber();
        result = result * PRIME + ($foodNumber == null ? 43 : $foodNumber.hashCode());
        final Object $foodVipPrice = this.getFoodVipPrice();
        result = result * PRIME + ($foodVipPrice == null ? 43 : $foodVipPrice.hashCode());
        final Object $channelName = this.getChannelName();
        result = result * PRIME + ($channelName == null ? 43 : $channelName.hashCode());
        final Object $actionBatchNo = this.getActionBatchNo();
        result = result * PRIME + ($actionBatchNo == null ? 43 : $actionBatchNo.hashCode());
        final Object $foodCode = this.getFoodCode();
        result = result * PRIME + ($foodCode == null ? 43 : $foodCode.hashCode());
        final Object $sendBy = this.getSendBy();
        result = result * PRIME + ($sendBy == null ? 43 : $sendBy.hashCode());
        final Object $foodDescribe = this.getFoodDescribe();
        result = result * PRIME + ($foodDescribe == null ? 43 : $foodDescribe.hashCode());
        final Object $foodBreakageReason = this.getFoodBreakageReason();
        result = result * PRIME + ($foodBreakageReason == null ? 43 : $foodBreakageReason.hashCode());
        final Object $foodBreakageNumber = this.getFoodBreakageNumber();
        result = result * PRIME + ($foodBreakageNumber == null ? 43 : $foodBreakageNumber.hashCode());
        final Object $takeMoney = this.getTakeMoney();
        result = result * PRIME + ($takeMoney == null ? 43 : $takeMoney.hashCode());
        final Object $westernPrint = this.getWesternPrint();
        result = result * PRIME + ($westernPrint == null ? 43 : $westernPrint.hashCode());
        final Object $seatNo = this.getSeatNo();
        result = result * PRIME + ($seatNo == null ? 43 : $seatNo.hashCode());
        final Object $callUpTime = this.getCallUpTime();
        result = result * PRIME + ($callUpTime == null ? 43 : $callUpTime.hashCode());
        final Object $foodNameMutiLangs = this.getFoodNameMutiLangs();
        result = result * PRIME + ($foodNameMutiLangs == null ? 43 : $foodNameMutiLangs.hashCode());
        final Object $unitMutiLangs = this.getUnitMutiLangs();
        result = result * PRIME + ($unitMutiLangs == null ? 43 : $unitMutiLangs.hashCode());
        final Object $foodCategoryNameMutiLangs = this.getFoodCategoryNameMutiLangs();
        result = result * PRIME + ($foodCategoryNameMutiLangs == null ? 43 : $foodCategoryNameMutiLangs.hashCode());
        final Object $foodRemarkMutiLangs = this.getFoodRemarkMutiLangs();
        result = result * PRIME + ($foodRemarkMutiLangs == null ? 43 : $foodRemarkMutiLangs.hashCode());
        final Object $realPayPrice = this.getRealPayPrice();
        result = result * PRIME + ($realPayPrice == null ? 43 : $realPayPrice.hashCode());
        final Object $rejectCount = this.getRejectCount();
        result = result * PRIME + ($rejectCount == null ? 43 : $rejectCount.hashCode());
        final Object $incrementUnit = this.getIncrementUnit();
        result = result * PRIME + ($incrementUnit == null ? 43 : $incrementUnit.hashCode());
        final Object $originalFood = this.getOriginalFood();
        result = result * PRIME + ($originalFood == null ? 43 : $originalFood.hashCode());
        final Object $recipes = this.getRecipes();
        result = result * PRIME + ($recipes == null ? 43 : $recipes.hashCode());
        return result;
    }

    /**
     * Prints the fields through their getters, so the KDS entries show labels, the parent key
     * shows its resolved value, and the source food and each recipe row are printed through their
     * own toString.
     */
    @Override
    public String toString() {
        return "OrderFoodModel(foodPayPriceReal=" + this.getFoodPayPriceReal() + ", readyNumber=" + this.getReadyNumber() + ", categoryDiscountRate=" + this.getCategoryDiscountRate() + ", isDiscount=" + this.isDiscount() + ", isSfDetail=" + this.isSfDetail() + ", isBatching=" + this.getIsBatching() + ", tableName=" + this.getTableName() + ", foodName=" + this.getFoodName() + ", clientType=" + this.getClientType() + ", modifyTime=" + this.getModifyTime() + ", areaName=" + this.getAreaName() + ", setFoodRemark=" + this.getSetFoodRemark() + ", foodDiscountRate=" + this.getFoodDiscountRate() + ", foodCancelNumber=" + this.getFoodCancelNumber() + ", makeEndfoodNumber=" + this.getMakeEndfoodNumber() + ", foodCategoryKey=" + this.getFoodCategoryKey() + ", isNeedConfirmFoodNumber=" + this.getIsNeedConfirmFoodNumber() + ", departmentName=" + this.getDepartmentName() + ", salesCommission=" + this.getSalesCommission() + ", saasOrderKey=" + this.getSaasOrderKey() + ", foodSubjectName=" + this.getFoodSubjectName() + ", setFoodName=" + this.getSetFoodName() + ", foodSendNumber=" + this.getFoodSendNumber() + ", promotionCode=" + this.getPromotionCode() + ", foodSubType=" + this.getFoodSubType() + ", sendTime=" + this.getSendTime() + ", makeStartTime=" + this.getMakeStartTime() + ", unit=" + this.getUnit() + ", sendReason=" + this.getSendReason() + ", foodRealAmount=" + this.getFoodRealAmount() + ", makeCallCount=" + this.getMakeCallCount() + ", parentFoodFromItemKey=" + this.getParentFoodFromItemKey() + ", parentFoodFromItemKeyX=" + this.getParentFoodFromItemKeyX() + ", foodSubjectKey=" + this.getFoodSubjectKey() + ", unitAdjuvantNumber=" + this.getUnitAdjuvantNumber() + ", makeEndNumber=" + this.getMakeEndNumber() + ", unitAdjuvant=" + this.getUnitAdjuvant() + ", orderSubType=" + this.getOrderSubType() + ", foodSubjectCode=" + this.getFoodSubjectCode() + ", promotionIdLst=" + this.getPromotionIdLst() + ", foodCategorySortIndex=" + this.getFoodCategorySortIndex() + ", foodPayPrice=" + this.getFoodPayPrice() + ", orderBy=" + this.getOrderBy() + ", orderStatus=" + this.getOrderStatus() + ", channelOrderNo=" + this.getChannelOrderNo() + ", foodRemark=" + this.getFoodRemark() + ", isDiscountDefault=" + this.isDiscountDefault() + ", unitKey=" + this.getUnitKey() + ", foodKey=" + this.getFoodKey() + ", itemID=" + this.getItemID() + ", foodPriceAmount=" + this.getFoodPriceAmount() + ", cancelBy=" + this.getCancelBy() + ", makeStatus=" + this.getMakeStatus() + ", cancelReason=" + this.getCancelReason() + ", foodEstimateCost=" + this.getFoodEstimateCost() + ", foodLastCancelNumber=" + this.getFoodLastCancelNumber() + ", modifyReason=" + this.getModifyReason() + ", foodSetDetailProPrice=" + this.getFoodSetDetailProPrice() + ", transmitNumber=" + this.getTransmitNumber() + ", modifyBy=" + this.getModifyBy() + ", printStatus=" + this.getPrintStatus() + ", saasOrderNo=" + this.getSaasOrderNo() + ", tableInfo=" + this.getTableInfo() + ", tempFoodCategory=" + this.getTempFoodCategory() + ", allFoodRemark=" + this.getAllFoodRemark() + ", makeEndTime=" + this.getMakeEndTime() + ", makeBy=" + this.getMakeBy() + ", sfmUnitCode=" + this.getSfmUnitCode() + ", foodCategoryName=" + this.getFoodCategoryName() + ", isSetFood=" + this.isSetFood() + ", itemKey=" + this.getItemKey() + ", departmentKeyLst=" + this.getDepartmentKeyLst() + ", cancelTime=" + this.getCancelTime() + ", createTime=" + this.getCreateTime() + ", foodProPrice=" + this.getFoodProPrice() + ", foodRealPrice=" + this.getFoodRealPrice() + ", isWaitConfirmNumber=" + this.isWaitConfirmNumber() + ", foodNumber=" + this.getFoodNumber() + ", foodVipPrice=" + this.getFoodVipPrice() + ", channelName=" + this.getChannelName() + ", actionBatchNo=" + this.getActionBatchNo() + ", foodCode=" + this.getFoodCode() + ", isTempFood=" + this.isTempFood() + ", sendBy=" + this.getSendBy() + ", splitLine=" + this.getSplitLine() + ", foodDescribe=" + this.getFoodDescribe() + ", foodBreakageReason=" + this.getFoodBreakageReason() + ", foodBreakageNumber=" + this.getFoodBreakageNumber() + ", takeMoney=" + this.getTakeMoney() + ", isCombinedFood=" + this.getIsCombinedFood() + ", westernPrint=" + this.getWesternPrint() + ", seatNo=" + this.getSeatNo() + ", callUpTime=" + this.getCallUpTime() + ", kdsMakeStatus=" + this.getKdsMakeStatus() + ", kdsMakeStatusPassMin=" + this.getKdsMakeStatusPassMin() + ", foodNameMutiLangs=" + this.getFoodNameMutiLangs() + ", unitMutiLangs=" + this.getUnitMutiLangs() + ", foodCategoryNameMutiLangs=" + this.getFoodCategoryNameMutiLangs() + ", foodRemarkMutiLangs=" + this.getFoodRemarkMutiLangs() + ", realPayPrice=" + this.getRealPayPrice() + ", rejectCount=" + this.getRejectCount() + ", pending=" + this.isPending() + ", incrementUnit=" + this.getIncrementUnit() + ", originalFood=" + this.getOriginalFood() + ", recipes=" + this.getRecipes() + ", orderNoteAddPriceType=" + this.getOrderNoteAddPriceType() + ", promotion=" + this.isPromotion() + ")";
    }
}
