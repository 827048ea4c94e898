/*
 * Holds one menu item as a serializable model: its catalogue data, plus the order-time state set
 * while it is being ordered, such as the chosen unit, the count, notes paired with counts,
 * ingredients and promotions. Lombok generates the accessors, and the hand-written getters here
 * replace a few of them with defaults or derived values. The helper methods build lookup keys from
 * foodKey or foodId plus a unit key, and image URLs from a base address. They also build display
 * strings for notes, split by whether a note adds a price, along with exclusion-rule lines and
 * per-language names that fall back to the base name. The methods share only the fields, but
 * getRecipesWithoutPrice also writes its result back into recipesWithoutPrice.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.food;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;

import com.pelvatix.mendianbao.mdbcore.domain.misc.MultiLinkedHashMap;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.PromotionListModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field; where a getter
 * below has the same name, it is used instead of the generated one.
 */
@Data
@NoArgsConstructor
public class FoodModel implements Serializable {

    /**
     * Tag for the error logs written when a key has to be built without any unit.
     */
    private static final String LOG_TAG = FoodModel.class.getSimpleName();

    public static final String ZXJ_SPECIALTY = "Z";
    public static final String ZXJ_NEW = "X";
    public static final String ZXJ_RECOMMENDED = "J";
    public static final String BASE_IMAGE_URL = "http://img1.pelvatix.com/";
    public static final String DEFAULT_IMAGE_ARG = "=800x600)";

    private boolean isRecommend;
    private String foodTagIds;
    private boolean isAutoAdd;
    private BigDecimal salesCount;
    private String batchingFoodCategoryKey;
    private String py;
    private boolean isDiscount;
    private BigDecimal recentClickAmount;
    private boolean isActive;
    private int foodSortIndex;
    private BigDecimal initClickAmount;
    private String isBatching;
    private String foodName;
    private String makingMethodList;
    private BigDecimal minOrderCount;
    private String foodCategoryEnName;
    private boolean makingMethodIsMultiple;
    private String clickAlertMess;
    private String imagePath;
    private String foodCategoryKey;
    private int isNeedConfirmFoodNumber;
    private String foodEnName;
    private BigDecimal salesCommission;
    private String foodSubjectName;
    private boolean isShowInEBook;
    private float imageHWP;
    private boolean isSingleSale;
    private String material_2DUrl;
    private String foodId;
    private String takeawayTag;
    private String parentFoodId;
    private boolean batchingIsFoodNumberRate;
    private String batchingFoodCategoryId;
    private BigDecimal taxRate;
    private String foodCategoryId;
    private boolean isOpen;
    private String tasteList;
    private String material_3DUrl;
    private String foodSubjectKey;
    private boolean isNews;
    private String shopId;
    private BigDecimal starLevel;
    private BigDecimal incrementUnit;
    private String unitAdjuvant;
    private String foodSubjectCode;
    private int sortIndex;
    private boolean tasteIsRequired; //口味是否必选
    private String hotTag;
    private boolean isHasImage;
    private String description;
    /**
     * These list fields start as immutable empty lists, so the loops in this class run without
     * null checks; adding to these defaults throws UnsupportedOperationException, so callers must
     * set a new list instead.
     */
    private List<FoodUnitModel> units = Collections.emptyList();
    private String zxj; //(Z:特产 X:新品 J:推荐)
    private String adsID;
    private boolean isSpecialty;
    private String foodKey;
    private BigDecimal popularity;
    private String foodKeyElementLst;
    private String sourceFoodId;
    private boolean tasteIsMultiple; //口味是否多选
    private boolean makingMethodIsRequired;
    private String detailSplit;
    private String batchingFoodTagId;
    private String batchingFoodTagIds;
    private String foodCategoryName;
    private boolean isSetFood;
    private BigDecimal actualClickAmount;
    private String workingLunchTag;
    private String departmentKeyLst;
    private boolean isComments;
    private String foodCategoryGroupName;
    private String foodMnemonicCode;
    private SetFoodDetailModel setFoodDetail;
    private int setPerson;
    private BigDecimal takeoutPackagingFee;
    private String foodCode;
    private boolean isTempFood;
    private boolean isCanRefund; //是否可退
    private String foodAliasName;
    private String foodAmountMax; //菜品的最大剩余估清菜品数；默认9999
    private String seatNo;
    private String westernPrint;
    private String foodExtendType;
    private String foodCategoryCode;
    private List<MakeMethodModel> makeMethodLst;
    private List<MakeMethodModel> tasteMethodLst;
    private BigDecimal costpice;
    private String describe;
    private List<BatchingFoodModel> batchingFoodModel;
    private MultiLinkedHashMap<String,FoodModel> categoriesFoodLst;
    private BigDecimal minSupportFood;
    private BigDecimal maxSupportFood;
    private List<OrderNoteModel> flavorsNew = Collections.emptyList();
    private List<OrderNoteModel> recipesNew = Collections.emptyList();
    private List<OrderNoteModel> flavors = Collections.emptyList();
    private List<OrderNoteModel> recipes = Collections.emptyList();
    private FoodUnitModel minPriceUnit;
    private List<List<ExcludeGroupModel>> excludeGroup = Collections.emptyList(); //排它分组
    private List<List<ExcludeMakingModel>> excludeMaking = Collections.emptyList(); //规则
    private List<OrderNoteModel> addOrderNoteModelForFlavours = Collections.emptyList();
    private String showIngredients = "";
    private List<FoodModel> ingredientsDishes = Collections.emptyList();
    private BigDecimal dishesNumber = BigDecimal.ZERO;
    private String foodRemark;
    private String itemKey; //订单中使用的key标识唯一菜品
    private List<OrderFoodModel> orderNotes;
    private String makeStatus;
    private String modifyReason;//菜品修改原因
    private List<PromotionListModel> promotionListModels = Collections.emptyList(); //促销活动列表
    private List<FoodModel> promotionFood = Collections.emptyList(); //促销赠送的菜品
    private boolean promotion;
    private String promotionType;
    private BigDecimal promotionDiscount = BigDecimal.ONE; //促销折扣
    private String showFavour;
    /**
     * Notes chosen for this item, each paired with how many times it was chosen; the recipe
     * display methods read and filter this list.
     */
    private List<Pair<OrderNoteModel,BigDecimal>> addOrderNoteModel = Collections.emptyList();
    private String showRecipes;
    private String recipesWithoutPrice;
    private List<Pair<FoodModel, BigDecimal>> ingredients = Collections.emptyList(); //加料
    private Pair<BigDecimal,String> freeFood;
    /**
     * Defaults to one, so a newly added item counts as a single portion.
     */
    private BigDecimal confirmCount = BigDecimal.ONE; //点菜数量
    private FoodUnitModel foodUnitModel; //选中的规格
    private BigDecimal autoAddCount = BigDecimal.ZERO;
    private String paramsJson;
    private boolean isPack;
    private BigDecimal attachUnit = BigDecimal.ZERO;
    private int needConfirmCount;
    private int splitLine = 0;
    private String tempItemKey; //临时操作id
    private Integer position;
    private BigDecimal addPrice = BigDecimal.ZERO;
    private boolean isQuickAdd = false;
    private String foodSubType;
    private String takeMoney;
    private int isCombinedFood;
    private BigDecimal batchingTotalPrice = BigDecimal.ZERO;
    private BigDecimal batchingMostPrice = BigDecimal.ZERO;
    private BigDecimal batchingMostVipPrice = BigDecimal.ZERO;
    private boolean isChange = false; //批量修改
    /**
     * These arrays are keyed by an integer language code; the getFoodName(int)-style methods read
     * them and fall back to the plain name fields.
     */
    private SparseArray<String> foodNameMutiLangs;//多语言名字
    private SparseArray<String> foodSubjectNameMutiLangs;//多语言名字，集合信息
    private SparseArray<String> foodCategoryNameMutiLangs;//多语言名字，品类信息
    private SparseArray<String> foodCategoryGroupNameMutiLangs;//多语言名字，品类分组信息

    /**
     * Returns the stored text as a number, falling back to 9999 when it is empty or cannot be
     * parsed; for example "12.5" gives 12.5 and "abc" gives 9999. The setter still takes a String.
     */
    public BigDecimal getFoodAmountMax() {
        try {
            if (TextUtils.isEmpty(foodAmountMax)) {
                return new BigDecimal(9999);
            }
            return new BigDecimal(foodAmountMax);
        } catch (Exception e) {
            return new BigDecimal(9999);
        }
    }

    /**
     * The key is foodKey joined directly with the first unit's key; with no units, it logs an
     * error and returns the bare foodKey.
     */
    public String getFoodUnitKey() {
        if (units == null || units.isEmpty()) {
            Log.e(LOG_TAG, "getFoodUnitKey(): No unit found in food " + foodName + ", " + foodKey);
            return foodKey;
        } else {
            return foodKey + units.get(0).getUnitKey();
        }
    }

    /**
     * Uses the selected unit when there is one; otherwise it falls back to the bare foodKey with
     * no unit part, unlike getSelectedFoodUnitKey.
     */
    public String getChooseFoodUnitKey(){
        if (foodUnitModel != null) {
            return foodKey + foodUnitModel.getUnitKey();
        } else {
            return foodKey;
        }
    }

    /**
     * Same scheme as getFoodUnitKey, but built on foodId instead of foodKey.
     */
    public String getFoodIdUnitKey() {
        if (units == null || units.isEmpty()) {
            Log.e(LOG_TAG, "getFoodUnitKey(): No unit found in food " + foodName + ", " + foodId);
            return foodId;
        } else {
            return foodId + units.get(0).getUnitKey();
        }
    }

    /**
     * When no unit is selected, it logs and falls back to the key of the first unit in units, or
     * to the bare foodKey if units is empty.
     */
    public String getSelectedFoodUnitKey() {
        if (foodUnitModel == null) {
            Log.e(LOG_TAG, "getFoodUnitKey(): No unit found in food " + foodName + ", " + foodKey);
            return getFoodUnitKey();
        } else {
            return foodKey + foodUnitModel.getUnitKey();
        }
    }

    /**
     * The unit does not have to belong to units; its key is simply appended to foodKey.
     */
    public String getFoodUnitKey(FoodUnitModel model) {
        return foodKey + model.getUnitKey();
    }

    /**
     * True when the step is below one, for example 0.5; this reads incrementUnit directly.
     */
    public boolean canOrderFractionNumber() {
        return incrementUnit.compareTo(BigDecimal.ONE) < 0;
    }

    /**
     * Treats a missing step as allowing fractions; otherwise it gives the same result as
     * canOrderFractionNumber.
     */
    public boolean allowFractionNumber() {
        return incrementUnit == null || incrementUnit.compareTo(BigDecimal.ONE) < 0;
    }

    /**
     * Either image field is enough, matching the two fallbacks used by the URL builders below.
     */
    public boolean hasImage() {
        return !TextUtils.isEmpty(imagePath) || !TextUtils.isEmpty(material_2DUrl);
    }

    /**
     * Prefers imagePath over material_2DUrl, the opposite of buildDetailImageUrl; returns an empty
     * string when both are empty.
     */
    public String buildFrontImageUrl() {
        String imagePath;

        if (!TextUtils.isEmpty(this.imagePath)) {
            imagePath = this.imagePath;
        } else {
            imagePath = material_2DUrl;
        }

        if (TextUtils.isEmpty(imagePath)) {
            return "";
        }

        return BASE_IMAGE_URL + getResizedImageUrl(imagePath);
    }

    /**
     * Prefers material_2DUrl, then imagePath, and prefixes the resized path with BASE_IMAGE_URL.
     */
    public String buildDetailImageUrl() {
        String imagePath;

        if (!TextUtils.isEmpty(material_2DUrl)) {
            imagePath = material_2DUrl;
        } else {
            imagePath = this.imagePath;
        }

        if (TextUtils.isEmpty(imagePath)) {
            return "";
        }

        return BASE_IMAGE_URL + getResizedImageUrl(imagePath);
    }

    // Inserts the size argument before the first '.' of the path
    private String getResizedImageUrl(String imagePath) {
        if (imagePath == null || imagePath.isEmpty()) {
            return imagePath;
        } else {
            // For "a/b.jpg" the result is "a/b", then DEFAULT_IMAGE_ARG, then ".jpg"; a path
            // without a dot is returned unchanged.
            int dotIndex = imagePath.indexOf('.');
            if (dotIndex != -1) {
                imagePath = imagePath.substring(0, dotIndex)
                        + DEFAULT_IMAGE_ARG + imagePath.substring(dotIndex);
            }
            return imagePath;
        }
    }

    public boolean hasMultipleUnit() {
        return units != null && units.size() > 1;
    }

    /**
     * A missing minimum, or one equal to zero at any scale (0.00 as well), is treated as one.
     */
    public BigDecimal getMinOrderCount() {
        if (minOrderCount == null || minOrderCount.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ONE;
        }

        return minOrderCount;
    }

    /**
     * Unlike getMinOrderCount, this returns the raw value and maps only null to zero.
     */
    public BigDecimal getMinOrderCountAssist() {
        return minOrderCount == null ? BigDecimal.ZERO : minOrderCount;
    }

    /**
     * Keeps the chosen notes whose add-price type is anything other than none, in their original
     * order, as a new list.
     */
    public List<Pair<OrderNoteModel, BigDecimal>> getRecipesWithPrice() {
        List<Pair<OrderNoteModel, BigDecimal>> recipesWithPrice = new ArrayList<>();

        for (Pair<OrderNoteModel, BigDecimal> item : addOrderNoteModel) {
            if (item.first.getAddPriceType() != OrderNoteModel.ADD_PRICE_TYPE_NONE) {
                recipesWithPrice.add(item);
            }
        }

        return recipesWithPrice;
    }

    /**
     * Joins the priced notes with commas and adds "x" and the count only when the count is above
     * one; for example, counts 2.50 and 1 give "Ax2.5,B".
     */
    public String getShowRecipesWithPrice() {
        StringBuilder priceBuilder = new StringBuilder();
        int recipesWithPriceCount = addOrderNoteModel.size();
        for (int i = 0; i < recipesWithPriceCount; i++) {
            Pair<OrderNoteModel, BigDecimal> pair = addOrderNoteModel.get(i);
            if (pair.first.getAddPriceType() != OrderNoteModel.ADD_PRICE_TYPE_NONE) {
                if (priceBuilder.length() > 0) {
                    priceBuilder.append(",");
                }
                priceBuilder.append(pair.first.getNotesName());
                if (pair.second.compareTo(BigDecimal.ONE) > 0) {
                    priceBuilder.append("x").append(stripTrailingZeros(pair.second));
                }
            }
        }
        return priceBuilder.toString();
    }

    /**
     * Mirror of getShowRecipesWithPrice for notes with no added price; it also stores the joined
     * text in recipesWithoutPrice, so calling it refreshes that field.
     */
    public String getRecipesWithoutPrice() {
        StringBuilder noPriceBuilder = new StringBuilder();
        int recipesNoPriceCount = addOrderNoteModel.size();
        for (int j = 0; j < recipesNoPriceCount; j++) {
            Pair<OrderNoteModel, BigDecimal> pair = addOrderNoteModel.get(j);
            if (pair.first.getAddPriceType() == OrderNoteModel.ADD_PRICE_TYPE_NONE) {
                if (noPriceBuilder.length() > 0) {
                    noPriceBuilder.append(",");
                }
                noPriceBuilder.append(pair.first.getNotesName());
                if (pair.second.compareTo(BigDecimal.ONE) > 0) {
                    noPriceBuilder.append("x").append(stripTrailingZeros(pair.second));
                }
            }
        }

        String recipesNoPrice = noPriceBuilder.toString();
        setRecipesWithoutPrice(recipesNoPrice);
        return recipesNoPrice;
    }

    /**
     * Zero is handled on its own so that any scale of zero prints "0"; other values drop trailing
     * zeros in plain form, for example 2.50 gives "2.5" and 100 gives "100" rather than "1E+2".
     */
    private String stripTrailingZeros(BigDecimal bigDecimal) {
        return bigDecimal.compareTo(BigDecimal.ZERO) == 0 ? "0" : bigDecimal.stripTrailingZeros().toPlainString();
    }

    /**
     * Rebuilds a map keyed by batching tag id on every call; if two entries share an id, the later
     * one wins, and an unknown id returns null.
     */
    public BatchingFoodModel getBatchingFoodModelById(String batchingFoodId) {
        Map<String, BatchingFoodModel> batchingFoodMap = new HashMap<>();
        for (BatchingFoodModel item : batchingFoodModel) {
            batchingFoodMap.put(item.getBatchingFoodTagID(), item);
        }

        return batchingFoodMap.get(batchingFoodId);
    }

    /**
     * Defaults to the make-method filtering mode.
     */
    public List<String> fetchExcludeGroupRule() {
        return fetchExcludeGroupRule(true);
    }

    /**
     * With isMakeMethod set, it skips entries whose taste-making flag equals "0"; TextUtils.equals
     * is null-safe, so a null flag is kept. Without it, every tag name is collected, flattened
     * across all groups.
     */
    public List<String> fetchExcludeGroupRule(boolean isMakeMethod) {
        List<String> rules = new ArrayList<>();
        for (List<ExcludeGroupModel> group : excludeGroup) {
            for (ExcludeGroupModel excludeGroupModel : group) {
                if (isMakeMethod) {
                    if (!TextUtils.equals(excludeGroupModel.isTasteMakingGroup(), "0")) {
                        rules.add(excludeGroupModel.getBatchingFoodTagName());
                    }
                } else {
                    rules.add(excludeGroupModel.getBatchingFoodTagName());
                }
            }
        }
        return rules;
    }

    /**
     * Emits one "title-child" line per child, for example title "A" with children "b" and "c"
     * gives "A-b" and "A-c".
     */
    public List<String> fetchExcludeMakingRule() {
        List<String> rules = new ArrayList<>();
        if (!excludeMaking.isEmpty()) {
            for (List<ExcludeMakingModel> group : excludeMaking) {
                for (ExcludeMakingModel excludeMakingModel : group) {
                    String title = excludeMakingModel.getTitle();
                    for (String child : excludeMakingModel.getChildren()) {
                        String line = title + "-" + child;
                        rules.add(line);
                    }
                }
            }
        }
        return rules;
    }

    /**
     * Returns the translated name when one exists and is non-empty for the language; otherwise it
     * returns foodName. The three getters below follow the same rule for their own fields.
     */
    public String getFoodName(int language) {
        if (foodNameMutiLangs == null || TextUtils.isEmpty(foodNameMutiLangs.get(language))) {
            return foodName;
        }
        return foodNameMutiLangs.get(language);
    }

    public String getFoodSubjectName(int language) {
        if (foodSubjectNameMutiLangs == null || TextUtils.isEmpty(foodSubjectNameMutiLangs.get(language))) {
            return foodSubjectName;
        }
        return foodSubjectNameMutiLangs.get(language);
    }

    public String getFoodCategoryName(int language) {
        if (foodCategoryNameMutiLangs == null || TextUtils.isEmpty(foodCategoryNameMutiLangs.get(language))) {
            return foodCategoryName;
        }
        return foodCategoryNameMutiLangs.get(language);
    }

    public String getFoodCategoryGroupName(int language) {
        if (foodCategoryGroupNameMutiLangs == null || TextUtils.isEmpty(foodCategoryGroupNameMutiLangs.get(language))) {
            return foodCategoryGroupName;
        }
        return foodCategoryGroupNameMutiLangs.get(language);
    }
}
