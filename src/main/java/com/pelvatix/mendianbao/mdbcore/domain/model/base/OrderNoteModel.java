/*
 * Describes one order note and the rule for charging extra for it. Lombok's @Data supplies the
 * accessors that the static factories forFlavor and forRecipe call to build notes with blank text
 * fields. fromOrderFoodModel passes forRecipe a name, a price and an add-price type parsed from
 * the food key. calculateAddPriceAmount turns addPriceType and addPriceValue into the surcharge
 * for a given quantity or head count. The name helpers pick a per-language name or build display
 * and grouping keys.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import androidx.annotation.IntDef;
import android.text.TextUtils;
import android.util.SparseArray;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class OrderNoteModel implements Serializable {
    /**
     * Source retention means the IntDef only guides lint checks; at run time addPriceType can
     * still hold any int, which is why calculateAddPriceAmount ends with a zero default.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ADD_PRICE_TYPE_NONE,
            ADD_PRICE_TYPE_FIX,
            ADD_PRICE_TYPE_BY_FOOD_QUANTITY,
            ADD_PRICE_TYPE_BY_PERSON})
    public @interface AddPriceType {

    }

    /**
     * 当NotesType == 10 时，为普通备注
     */
    public static final String NOTE_TYPE_ORDER_REMARK = "10";
    /**
     * 当NotesType == 20 时，为做法备注
     */
    public static final String NOTE_TYPE_RECIPE = "20";
    /**
     * 当NotesType == 30 时，为口味备注
     */
    public static final String NOTE_TYPE_FLAVOR = "30";

    /**
     * 当NotesType == 40 时，为退菜原因备注
     */
    public static final String NOTE_TYPE_REJECT_FOOD_REASON = "40";

    /**
     * 当NotesType == 50 时，为赠菜原因备注
     */
    public static final String NOTE_TYPE_FREE_FOOD_REASON = "50";

    /**
     * transformAddPriceType maps a food key exactly equal to this text to add-price type 1.
     */
    private static final String FOOD_REQUIREMENT_PREFIX = "20-";

    /**
     * These are the values calculateAddPriceAmount switches on; transformAddPriceType can produce
     * them from a single digit in a food key.
     */
    public static final int ADD_PRICE_TYPE_NONE = 0;
    public static final int ADD_PRICE_TYPE_FIX = 1;
    public static final int ADD_PRICE_TYPE_BY_FOOD_QUANTITY = 2;
    public static final int ADD_PRICE_TYPE_BY_PERSON = 3;

    /**
     * 该记录的最后更改时间
     */
    private String actionTime;

    /**
     * 做法/口味/备注
     */
    private String notesName;

    /**
     * 备注简码
     */
    private String notesHelpCode;

    /**
     * 展示排序索引
     */
    private int sortIndex;

    /**
     * 备注分组id
     */
    private String groupId;

    /**
     * notesType解释：
     * <p>
     * //值为10表示该备注信息为普通备注信息
     * //值为20表示该备注信息为做法信息
     * //值为30表示该备注信息为口味信息
     * //值为40表示该备注信息为退菜原因信息
     * //值为50表示该备注信息为赠菜原因信息
     */
    private String notesType;

    /**
     * addPriceType解释：
     * 0:表示不加价
     * 1:表示固定加价
     * 2:表示按照数量加价
     * 3:表示按照人数加价
     */
    @AddPriceType
    private int addPriceType;

    /**
     * 菜肴id
     */
    private String itemId;

    /**
     * 备注分组名称
     */
    private String groupName;

    /**
     * 该条备注记录的创建时间
     */
    private String createTime;

    private String action;

    /**
     * 门店id
     */
    private String shopId;

    /**
     * 单份加价金额
     */
    private BigDecimal addPriceValue;

    /**
     * additionSingle解释：
     * <p>
     * 0不可以多选 1可以多选
     */
    private String additionSingle;

    /**
     * additionMust解释：
     * 0非必须1必须
     */
    private String additionMust;

    /**
     * Looked up by the int passed to getNotesName(int) and getGroupName(int); either may be null,
     * in which case those methods fall back to the plain name.
     */
    private SparseArray<String> groupNameMutiLangs;
    private SparseArray<String> notesNameMutiLangs;
    private BigDecimal defaultCount = BigDecimal.ONE;
    private String makeStatus;

    /**
     * count and defaultCount both start at one; isChangeCount calls compareTo between them, so
     * neither may be null.
     */
    private BigDecimal count = BigDecimal.ONE;

    /**
     * 这一条的key
     */
    private String tempItemKey;
    /**
     * 是否是默认的
     */
    private boolean isDefault;

    /**
     * 获取对应语言的做法要求，没有时返回默认名称
     */
    public String getNotesName(int pos) {
        // Falls back to notesName when the map is null, pos is negative or not below size(), or
        // the entry for pos is null or empty; pos is passed to SparseArray.get as the key.
        if (notesNameMutiLangs == null || pos < 0 || pos >= notesNameMutiLangs.size() || TextUtils.isEmpty(notesNameMutiLangs.get(pos)))
            return notesName;
        return notesNameMutiLangs.get(pos);
    }

    public String getGroupName(int pos) {
        // Same fallback rules as getNotesName(int), returning groupName instead.
        if (groupNameMutiLangs == null || pos < 0 || pos >= groupNameMutiLangs.size() || TextUtils.isEmpty(groupNameMutiLangs.get(pos)))
            return groupName;
        return groupNameMutiLangs.get(pos);
    }

    /**
     * 将组名和组类型拼接
     */
    public String getGroupNameAndType() {
        // Plain concatenation, so group "A" with type "30" gives "A30", and a null part appears as
        // the text null.
        return groupName + notesType;
    }

    /**
     * 根据加价规则和数量来计算备注金额
     *
     * @param foodQuantity 点单份数
     * @param peopleCount  人数
     * @return BigDecimal 需要加上的备注金额
     */
    public BigDecimal calculateAddPriceAmount(BigDecimal foodQuantity, int peopleCount) {
        // With addPriceValue 2, type 0 gives 0 and type 1 gives 2 whatever the quantity. Type 2
        // with quantity 3 gives 6, and type 3 with 4 people gives 8. Types 1 to 3 need a non-null
        // addPriceValue.
        switch (addPriceType) {
            case ADD_PRICE_TYPE_NONE:
                return BigDecimal.ZERO;
            case ADD_PRICE_TYPE_FIX:
                return addPriceValue;
            case ADD_PRICE_TYPE_BY_FOOD_QUANTITY:
                return addPriceValue.multiply(foodQuantity);
            case ADD_PRICE_TYPE_BY_PERSON:
                return addPriceValue.multiply(new BigDecimal(peopleCount));
            default:
                break;
        }
        return BigDecimal.ZERO;
    }

    public static OrderNoteModel forFlavor(String tasteName) {
        // Text fields are set to empty strings rather than left null, sortIndex to -1, and the
        // surcharge to none with a zero value, so calculateAddPriceAmount returns zero for a
        // flavor note.
        OrderNoteModel orderNoteModel = new OrderNoteModel();
        orderNoteModel.setActionTime("");
        orderNoteModel.setNotesName(tasteName);
        orderNoteModel.setNotesHelpCode("");
        orderNoteModel.setSortIndex(-1);
        orderNoteModel.setGroupId("");
        orderNoteModel.setNotesType(NOTE_TYPE_FLAVOR);
        orderNoteModel.setAddPriceType(ADD_PRICE_TYPE_NONE);
        orderNoteModel.setItemId("");
        orderNoteModel.setGroupName("");
        orderNoteModel.setCreateTime("");
        orderNoteModel.setAction("");
        orderNoteModel.setShopId("");
        orderNoteModel.setAddPriceValue(BigDecimal.ZERO);
        return orderNoteModel;
    }

    public static OrderNoteModel forRecipe(String name, int type, BigDecimal amount) {
        // Unlike forFlavor, the add-price type and amount are stored as passed with no check, so a
        // null amount fails later in calculateAddPriceAmount for types 1 to 3.
        OrderNoteModel orderNoteModel = new OrderNoteModel();
        orderNoteModel.setActionTime("");
        orderNoteModel.setNotesName(name);
        orderNoteModel.setNotesHelpCode("");
        orderNoteModel.setSortIndex(-1);
        orderNoteModel.setGroupId("");
        orderNoteModel.setNotesType(NOTE_TYPE_RECIPE);
        orderNoteModel.setAddPriceType(type);
        orderNoteModel.setItemId("");
        orderNoteModel.setGroupName("");
        orderNoteModel.setCreateTime("");
        orderNoteModel.setAction("");
        orderNoteModel.setShopId("");
        orderNoteModel.setAddPriceValue(amount);
        return orderNoteModel;
    }

    public static OrderNoteModel fromOrderFoodModel(OrderFoodModel orderFoodModel) {
        String foodKey = orderFoodModel.getFoodKey();
        BigDecimal priceValue = orderFoodModel.getFoodPayPrice();
        // The food's pay price becomes the per-unit surcharge, and the type is read from the food
        // key.
        int addPriceType = transformAddPriceType(foodKey);
        OrderNoteModel orderNoteModel = OrderNoteModel.forRecipe(orderFoodModel.getFoodName(),
                addPriceType,
                priceValue);
        orderNoteModel.setGroupName("");
        return orderNoteModel;
    }

    private static int transformAddPriceType(String foodKey) {
        try {
            String addPriceType;
            // Trace: "20-" gives "1", while "20-2x" takes the character after the first dash, "2".
            // A key with no dash makes indexOf return -1, so the first character is taken: "5ab"
            // gives "5". A null key, a key ending at its first dash or a non-digit character
            // throws, and the catch turns that into type 0. Any digit 0 to 9 can come out, and 4
            // to 9 then count as no surcharge.
            if (TextUtils.equals(foodKey, FOOD_REQUIREMENT_PREFIX)) {
                addPriceType = "1";
            } else {
                addPriceType = foodKey.substring(foodKey.indexOf("-") + 1,
                        foodKey.indexOf("-") + 2);
            }
            if (TextUtils.isEmpty(addPriceType)) {
                return ADD_PRICE_TYPE_NONE;
            } else {
                return Integer.parseInt(addPriceType);
            }
        } catch (Exception e) {
            return ADD_PRICE_TYPE_NONE;
        }
    }

    public boolean isChangeCount() {
        // True when count equals defaultCount by compareTo, so 1 and 1.00 match here even though
        // equals would not.
        return defaultCount.compareTo(count) == 0;
    }

    public String getGroupAndNoteName() {
        // Without a group the key is name plus type, so "N" with type 1 gives "N1"; with a group
        // it is group, type and name, giving "G1N".
        if (TextUtils.isEmpty(groupName)) {
            return notesName + addPriceType;
        } else {
            return groupName + addPriceType + notesName;
        }
    }

    public String getGroupNoteName() {
        String name = "";
        // With group "G" and name "N", a recipe note gives "做法-G-N" and a flavor note gives
        // "口味-G-N". Any other type gives only "-N", dropping the group, and a null or empty group
        // returns notesName alone.
        if (TextUtils.isEmpty(groupName)) {
            return notesName;
        } else {
            if (TextUtils.equals(notesType, NOTE_TYPE_RECIPE)) {
                name += "做法-" + groupName;
            } else {
                name += "";
            }
            if (TextUtils.equals(notesType, NOTE_TYPE_FLAVOR)) {
                name += "口味-" + groupName;
            } else {
                name += "";
            }
            name += "-" + notesName;
            return name;
        }
    }
}
