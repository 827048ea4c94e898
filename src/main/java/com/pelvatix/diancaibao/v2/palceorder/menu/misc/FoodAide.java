/*
 * Static helpers that classify menu items (FoodModel) and ordered lines (OrderFoodModel) for the
 * ordering screens. They read flags, type codes, make status and quantities. Ordered lines form
 * trees: a child line's parentFoodFromItemKey holds its parent's itemKey, and the lookup methods
 * walk a flat list to gather headers, set-meal details and side items. The two
 * validateFoodAttachArea overloads check chosen side items against each side group's limit rule,
 * show a toast on failure and record whether the food is combined. updateMakeStatus pushes one
 * make status down to ingredients, order notes and ordered set-meal items. The class keeps no
 * state; the confirm-quantity checks read the shop parameters from App's config on every call.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.misc;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.misc.MultiLinkedHashMap;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.FoodAttachHelper;
import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.FoodManager;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.BatchingFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FoodAide {
    /**
     * Holds the same "20-" food-key prefix that isRecipe tests against as a literal.
     */
    private static final String FOOD_REQUIREMENT_PREFIX = "20-";

    // 是否为套菜
    public static boolean isSetFood(FoodModel foodModel) {
        return foodModel.isSetFood();
    }

    public static boolean isSetFood(OrderFoodModel orderFoodModel) {
        return orderFoodModel.isSetFood();
    }

    // 是否为临时菜
    public static boolean isTempFood(FoodModel foodModel) {
        return foodModel.isTempFood();
    }

    /**
     * Looks at the ingredients already chosen, not at the side-group rules. It returns true as
     * soon as one chosen ingredient's takeMoney string contains "mostPriceDetail". Ingredients
     * with a null model or a null takeMoney are skipped, and an empty list gives false.
     */
    public static boolean isCombinedFood(FoodModel foodModel) {
        // 只要有一个配菜按最贵配菜价格计价 就是组合菜
        List<Pair<FoodModel, BigDecimal>> ingredients = foodModel.getIngredients();
        if (!ingredients.isEmpty()) {
            for (Pair<FoodModel, BigDecimal> ingredient : ingredients) {
                FoodModel first = ingredient.first;
                if (first != null && first.getTakeMoney() != null
                        && first.getTakeMoney().contains("mostPriceDetail")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isTempFood(OrderFoodModel orderFoodModel) {
        return orderFoodModel.isTempFood();
    }

    public static boolean isTempSetFood(FoodModel foodModel) {
        // Both flags must be set. A temp food that is not a set food falls to isOnlyTempFood
        // instead.
        return isSetFood(foodModel) && isTempFood(foodModel);
    }

    public static boolean isTempSetFood(OrderFoodModel foodModel) {
        return isSetFood(foodModel) && isTempFood(foodModel);
    }

    // 是否为临时菜时价但价格
    public static boolean isOnlyTempFood(FoodModel foodModel) {
        return isTempFood(foodModel) && !isSetFood(foodModel);
    }

    // 做法是否必选
    public static boolean isMakingRequired(FoodModel foodModel) {
        return foodModel.isMakingMethodIsRequired();
    }

    // 做法是否多选
    public static boolean isMakingMethodIsMultiple(FoodModel foodModel) {
        return foodModel.isMakingMethodIsMultiple();
    }

    // 口味是否必选
    public static boolean isTasteIsRequired(FoodModel foodModel) {
        return foodModel.isTasteIsRequired();
    }

    // 口味是否多选
    public static boolean isTasteIsMultiple(FoodModel foodModel) {
        return foodModel.isTasteIsMultiple();
    }

    // 是否为赠送菜
    public static boolean isFreeFood(OrderFoodModel orderFoodModel) {
        // Any nonzero send number counts, including a negative one. compareTo is used rather than
        // equals, so 0 and 0.00 both count as zero.
        return orderFoodModel.getFoodSendNumber().compareTo(BigDecimal.ZERO) != 0;
    }

    public static boolean isMustTasteOrRequired(FoodModel foodModel) {
        return isTasteIsRequired(foodModel) || isMakingRequired(foodModel);
    }

    public static boolean hasTasteOrRequired(FoodModel foodModel) {
        return hasTaste(foodModel) || hasRequired(foodModel);
    }

    public static boolean hasTaste(FoodModel foodModel) {
        // Both the new and the old flavor lists must be non-empty. If either one is empty, the
        // food counts as having no taste options.
        return !foodModel.getFlavorsNew().isEmpty() && !foodModel.getFlavors().isEmpty();
    }

    public static boolean hasRequired(FoodModel foodModel) {
        // As with hasTaste, both the new and the old recipe lists must be non-empty for this to be
        // true.
        return !foodModel.getRecipesNew().isEmpty() && !foodModel.getRecipes().isEmpty();
    }

    public static boolean hasNoBatchingFoods(FoodModel foodModel) {
        // An empty tag id, "0" and "-1" all give true. TextUtils.isEmpty also treats a null id as
        // empty.
        return TextUtils.isEmpty(foodModel.getBatchingFoodTagId())
                || TextUtils.equals(foodModel.getBatchingFoodTagId(), "0")
                || TextUtils.equals(foodModel.getBatchingFoodTagId(), "-1");
    }

    // 是否有计价配菜
    public static boolean hasTakeMoney(FoodModel foodModel) {
        // Checks the side-group rules rather than the chosen ingredients. A group counts only when
        // its takeMoney equals "mostPriceDetail" exactly (see isTakeMoney), unlike the substring
        // test in isCombinedFood. A null rule list gives false.
        List<BatchingFoodModel> batchingFoodModel = foodModel.getBatchingFoodModel();

        if (batchingFoodModel != null) {
            for (BatchingFoodModel batchingFoodModel1 : batchingFoodModel) {
                if (isTakeMoney(batchingFoodModel1)) return true;
            }
        }
        return false;
    }

    public static boolean isTakeMoney(BatchingFoodModel foodModel) {
        return TextUtils.equals(foodModel.getTakeMoney(),"mostPriceDetail");
    }

    // 已经添加过配菜
    public static boolean hasNoIngredients(FoodModel foodModel) {
        return foodModel.getIngredients().isEmpty();
    }

    // 配菜
    public static boolean newHasBatchingFood(FoodModel foodModel) {
        return foodModel.getBatchingFoodModel() != null && !foodModel.getBatchingFoodModel().isEmpty();
    }

    // 配菜必选
    public static boolean hasBatchingRequired(FoodModel foodModel) {
        // Only "mandatoryLimit" makes the answer true. "notLimit", "rangeLimit" and any other
        // value move on to the next group. The switch needs each group's limit string to be
        // non-null.
        List<BatchingFoodModel> batchingFoodModel = foodModel.getBatchingFoodModel();
        if (batchingFoodModel != null && !batchingFoodModel.isEmpty()) {
            for (BatchingFoodModel batchingFoodModel1 : batchingFoodModel) {
                switch (batchingFoodModel1.getLimit()) {
                    case "notLimit" : break;
                    case "rangeLimit" : break;
                    case "mandatoryLimit" : return true;
                }
            }
        }
        return false;
    }

    /**
     * updateMakeStatus uses this to decide whether to walk the added order notes.
     */
    public static boolean hasNoOrderNotes(FoodModel foodModel) {
        // TODO : 做法 已存在
        return foodModel.getAddOrderNoteModel().isEmpty();
    }

    // 已经添加过单位附属单位信息
    public static boolean hasNoAttachUnit(FoodModel foodModel) {
        return TextUtils.isEmpty(foodModel.getUnitAdjuvant());
    }

    // 是否为待提交菜品
    public static boolean unSubmitFood(OrderFoodModel orderFoodModel) {
        // A line counts as not yet submitted when it is either pending or saved.
        return orderFoodModel.isPending() || orderFoodModel.isSavedFood();
    }

    // 已经添加过单位附属单位信息_OrderFood
    public static boolean hasNoAttachUnit(OrderFoodModel orderFoodModel) {
        return TextUtils.isEmpty(orderFoodModel.getUnitAdjuvant());
    }

    public static boolean hasNoParentFoodFromItemKey(OrderFoodModel orderFoodModel) {
        return TextUtils.isEmpty(orderFoodModel.getParentFoodFromItemKey());
    }

    public static boolean isPromotionMainFood(OrderFoodModel orderFoodModel) {
        return orderFoodModel.hasPromotion();
    }

    public static boolean isPromotionItemFood(OrderFoodModel orderFoodModel) {
        return orderFoodModel.isPromotionItem();
    }

    // Foods
    public static boolean isMultiUnit(FoodModel foodModel) {
        // A food with zero or one unit counts as single-unit.
        return foodModel.getUnits().size() > 1;
    }

    public static boolean isMaxAmountFood(FoodModel foodModel) {
        BigDecimal foodAmountMax = foodModel.getFoodAmountMax();
        // The cap counts only when it is strictly between 0 and 9999. For example, 5 gives true,
        // while 0 and 9999 give false.
        return foodAmountMax.compareTo(BigDecimal.ZERO) > 0 && foodAmountMax.compareTo(new BigDecimal("9999")) < 0;
    }

    public static boolean isSingleUnitMaxAmountFood(FoodModel foodModel) {
        return !isMultiUnit(foodModel) && isMaxAmountFood(foodModel);
    }

    public static boolean confirmFoodQuantity(FoodModel foodModel) {
        // Applies only when the shop switch is on. Any flag value of 1 or more qualifies, while
        // needConfirmFoodQuantitySource wants needConfirmCount to be exactly 1.
        return isOrderFoodConfirmNumberAfterPrintedIsActive() && foodModel.getIsNeedConfirmFoodNumber() >= 1;
    }

    public static boolean needConfirmFoodQuantitySource(FoodModel foodModel) {
        return isOrderFoodConfirmNumberAfterPrintedIsActive() && foodModel.getNeedConfirmCount() == 1;
    }

    public static boolean confirmOrderFoodQuantity(OrderFoodModel orderFoodModel) {
        return isOrderFoodConfirmNumberAfterPrintedIsActive() && orderFoodModel.getIsNeedConfirmFoodNumber() >= 1;
    }

    public static boolean isOrderFoodConfirmNumberAfterPrintedIsActive() {
        // The shop-wide switch is read from the app config on each call, and only the value 1
        // turns it on.
        return App.getMdbConfig().getShopParam().getOrderFoodConfirmNumberAfterPrintedIsActive() == 1;
    }

    public static boolean isFoodSaved(OrderFoodModel orderFoodModel) {
        return orderFoodModel.getOrderStatus() == Const.OrderFood.OrderStatus.SAVED;
    }

    public static boolean isFoodWait(OrderFoodModel orderFoodModel) {
        // Both WAIT and SUBMITTED_CALLED count as waiting.
        return orderFoodModel.getMakeStatus() == Const.Order.MakeStatus.WAIT || orderFoodModel.getMakeStatus() == Const.Order.MakeStatus.SUBMITTED_CALLED;
    }

    public static boolean isServiceFeeFood(OrderFoodModel orderFoodModel) {
        // Service-fee lines are recognised only by this fixed food key.
        return TextUtils.equals(orderFoodModel.getFoodKey(), "FK_DN_SERVICE_FEE");
    }

    public static boolean isFoodSingleSale(FoodModel foodModel) {
        return foodModel.isSingleSale();
    }

    public static boolean isFoodServed(OrderFoodModel orderFoodModel) {
        return orderFoodModel.getMakeStatus() == Const.Order.MakeStatus.SERVED;
    }

    public static boolean canSplit(OrderFoodModel orderFoodModel) {
        // A line can be split only when its quantity is above 1. For example, 1.5 qualifies and
        // exactly 1 does not.
        return orderFoodModel.getFoodNumber().compareTo(BigDecimal.ONE) > 0;
    }

    public static boolean isFoodCancelNumber(OrderFoodModel orderFoodModel) {
        return orderFoodModel.getFoodCancelNumber().compareTo(BigDecimal.ZERO) != 0;
    }

    public static boolean isSendFood(OrderFoodModel orderFood) {
        // Same test as isFreeFood: any nonzero send number.
        return orderFood.getFoodSendNumber().compareTo(BigDecimal.ZERO) != 0;
    }

    // 是否需要确认数量
    public static boolean isNeedConfirmFoodNumber(OrderFoodModel orderFood) {
       return orderFood.getIsNeedConfirmFoodNumber() == 1;
    }

    public static boolean modifyFoodCount(OrderFoodModel orderFoodModel) {
        // True for flag values of 2 or more. 0, 1 and negative values give false, so this never
        // overlaps isNeedConfirmFoodNumber.
        return orderFoodModel.getIsNeedConfirmFoodNumber() > 0
                && orderFoodModel.getIsNeedConfirmFoodNumber() != 1;
    }

    public static boolean isSetFoodHeader(OrderFoodModel orderFoodModel) {
        // A header carries the set-food flag but is not itself a set-meal detail line.
        return orderFoodModel.isSetFood() && !orderFoodModel.isSfDetail();
    }

    public static boolean isSetFoodChild(OrderFoodModel orderFoodModel) {
        // A child must be a detail line and also point to a parent line.
        return orderFoodModel.isSfDetail() && !TextUtils.isEmpty(orderFoodModel.getParentFoodFromItemKey());
    }

    public static List<OrderFoodModel> getSetFoodByItemKey(String itemKey, List<OrderFoodModel> orderFoodModels) {
        // Collects set-food lines that either are the line with this itemKey or hang directly
        // under it. Linked lines without the set-food flag are dropped, and input order is kept.
        List<OrderFoodModel> result = new ArrayList<>();
        for (OrderFoodModel orderFoodModel : orderFoodModels) {
            boolean b = TextUtils.equals(orderFoodModel.getItemKey(), itemKey)
                    || TextUtils.equals(orderFoodModel.getParentFoodFromItemKey(), itemKey);
            if (orderFoodModel.isSetFood() && b) {
                result.add(orderFoodModel);
            }
        }
        return result;
    }

    // 取出套菜中已点数量不为0的子菜品
    public static List<FoodModel> getSetSourceFoodChildLst(FoodModel foodModel) {
        List<FoodModel> result = new ArrayList<>();
        // A food that is not a set food gives an empty list without reading its set detail.
        if (isSetFood(foodModel)) {
            List<SetFoodDetailModel.SetItemModel> foodList = foodModel.getSetFoodDetail().getFoodList();
            if (!foodList.isEmpty()) {
                for (SetFoodDetailModel.SetItemModel setItemModel : foodList) {
                    List<SetFoodDetailModel.SetItemModel.FoodItemModel> items = setItemModel.getItems();
                    if (!items.isEmpty()) {
                        for (SetFoodDetailModel.SetItemModel.FoodItemModel item : items) {
                            if (item.getOrderedNumber() == 0) continue;
                            result.add(item.getFoodModel());
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * 参数值为总DF于中过滤出带有配菜的菜品信息 不带有配菜 则不添加
     *
     * @param foodLst 总菜品信息
     * @return 带有配菜信息的菜品列表数组
     */
    public static List<FoodModel> filterFoodLstWithPC(List<FoodModel> foodLst) {
        // Foods whose ingredient list is null or empty are left out, and the input order is kept.
        List<FoodModel> result = new ArrayList<>();
        for (FoodModel food : foodLst) {
            List<Pair<FoodModel, BigDecimal>> ingredients = food.getIngredients();
            if (ingredients != null && !ingredients.isEmpty()) {
                result.add(food);
            }
        }
        return result;
    }

    /**
     * 该菜品是否允许小数点操作
     */
    public static boolean isAllowDecimal(FoodModel foodItemModel) {
        // Only an increment of exactly 1 forbids decimals. compareTo treats 1.0 as equal to 1, and
        // any other value, for example 0.5 or 2, returns true.
        BigDecimal incrementUnit = foodItemModel.getIncrementUnit();
        if (incrementUnit.compareTo(BigDecimal.ONE) == 0) {
            return false;
        } else if (incrementUnit.compareTo(BigDecimal.ONE) < 0) {
            return true;
        }
        return true;
    }

    // 是否存在副属菜品
    public static boolean isMainFood(@NotNull String itemKey , List<OrderFoodModel> orderFoodMLst) {
        // True when any line in the list names itemKey as its parent, that is, when itemKey has at
        // least one child. Lines with an empty parent key never match.
        for (OrderFoodModel orderFoodModel : orderFoodMLst) {
            String parentFoodFromItemKey = orderFoodModel.getParentFoodFromItemKey();
            if (!TextUtils.isEmpty(parentFoodFromItemKey) && TextUtils.equals(itemKey , parentFoodFromItemKey)) {
                return true;
            }
        }
        return false;
    }

    // 是否为套菜主菜品
    public static boolean isSetMainFood(OrderFoodModel orderFoodModel , List<OrderFoodModel> orderFoodMLst) {
        // True only when the line has no parent, is not itself set food, and at least one line in
        // the list names it as parent without being a set-meal detail. For example, a plain dish
        // with one side line pointing to it gives true, and a set header gives false.
        boolean result = true;
        List<OrderFoodModel> varSetLst = new ArrayList<>();
        String itemKey = orderFoodModel.getItemKey();
        boolean b1 = TextUtils.isEmpty(orderFoodModel.getParentFoodFromItemKey());
        boolean b2 = !orderFoodModel.isSetFood();
        boolean b3 = b1 && b2;
        for (OrderFoodModel foodModel : orderFoodMLst) {
            String parentFoodFromItemKey = foodModel.getParentFoodFromItemKey();
            if (!TextUtils.isEmpty(parentFoodFromItemKey) && TextUtils.equals(parentFoodFromItemKey, itemKey)) {
                if (!foodModel.isSfDetail()) {
                    varSetLst.add(foodModel);
                }
            }
        }
        if (varSetLst.isEmpty() || !b3) {
            result = false;
        }
        return result;
    }

    // 是否为配菜
    public static boolean isBatchingFood(OrderFoodModel orderFoodModel) {
        // A side-item line has a parent, is not set food and carries the batching flag.
        return !TextUtils.isEmpty(orderFoodModel.getParentFoodFromItemKey())
                && !orderFoodModel.isSetFood() && orderFoodModel.isBatching();
    }

    // 根据主菜信息取出与之相关的配团菜
    public static List<OrderFoodModel> getWithChildFoodLst(@NotNull String itemKey, List<OrderFoodModel> orderFoodMLst) {
        // Returns the line itself plus its direct children, in list order. Grandchildren are not
        // included, and duplicates in the input stay duplicated.
        List<OrderFoodModel> result = new ArrayList<>();
        for (OrderFoodModel orderFoodModel : orderFoodMLst) {
            if (TextUtils.equals(itemKey, orderFoodModel.getItemKey())
                    || TextUtils.equals(itemKey, orderFoodModel.getParentFoodFromItemKey())) {
                result.add(orderFoodModel);
            }
        }
        return result;
    }

    // 取得item表中关于套菜的信息
    public static List<OrderFoodModel> fetchAllSetFoodInfo(@NotNull String parentFoodItemKey , List<OrderFoodModel> mBaseFoodModels) {
        // Starts from the parent and its direct children. Each entry that has a child within that
        // subset is added as is. Every other entry is replaced by itself plus its own direct
        // children, looked up in the full list.
        List<OrderFoodModel> result = new ArrayList<>();
        // 根据条件 取得与之父件相关的菜品信息
        List<OrderFoodModel> setFoodLst = getWithChildFoodLst(parentFoodItemKey, mBaseFoodModels);
        if (!setFoodLst.isEmpty()) {
            for (OrderFoodModel model : setFoodLst) {
                String s = model.getItemKey();
                // Trace: header H with children A and B gives the subset {H, A, B}. H has children
                // there and is added once. A and B have none in the subset, so each is added with
                // its own children from the full list.
                if (isMainFood(s, setFoodLst)) {
                    result.add(model);
                } else {
                    result.addAll(getWithChildFoodLst(s, mBaseFoodModels));
                }
            }
        }
        return result;
    }

    // 取得以parentFoodItemKey为父键的所有套菜ItemKey集合
    public static List<OrderFoodModel> getAllSetFoodLst(@NotNull String parentFoodItemKey,List<OrderFoodModel> model) {
        // Set headers among the parent and its direct children are added directly. Any other entry
        // is expanded to itself plus its direct children from the full list, going one level
        // deeper only.
        List<OrderFoodModel> setFoodLst = getWithChildFoodLst(parentFoodItemKey, model);
        List<OrderFoodModel> result = new ArrayList<>();
        for (OrderFoodModel foodModel : setFoodLst) {
            if (isSetFoodHeader(foodModel)) {
                result.add(foodModel);
            } else {
                String itemKey = foodModel.getItemKey();
                result.addAll(getWithChildFoodLst(itemKey, model));
            }

        }
        return result;
    }

    // 是否该小料的套菜子集
    public static boolean isRecipe(OrderFoodModel orderFoodModel) {
        // Needs a parent key and a food key that starts with "20-". The contains test adds nothing
        // beyond startsWith.
        return !TextUtils.isEmpty(orderFoodModel.getParentFoodFromItemKey())
                && orderFoodModel.getFoodKey().contains("20-") && orderFoodModel.getFoodKey().startsWith("20-");
    }

    public static boolean isCurrentPriceFood(FoodModel foodModel) {
        // Extend types are compared as strings, so a food matches only one of these codes at a
        // time.
        return TextUtils.equals(foodModel.getFoodExtendType(), "6");
    }

    public static boolean isAutoPacket(FoodModel foodModel){
        return TextUtils.equals(foodModel.getFoodExtendType(), "5");
    }

    public static boolean isPacketBox(FoodModel foodModel) { return TextUtils.equals(foodModel.getFoodExtendType(), "4"); }

    // 是否是主打菜
    public static boolean isFaciaFood(FoodModel foodModel) {
        // One zxj string can hold several letters, so a food can be signature, new and recommended
        // at once.
        return foodModel.getZxj().contains("Z");
    }

    // 是否是新品菜
    public static boolean isNewFood(FoodModel foodModel) {
        return foodModel.getZxj().contains("X");
    }

    // 是否是推荐菜
    public static boolean isRecommendedFood(FoodModel foodModel) {
        return foodModel.getZxj().contains("J");
    }

    public static boolean hasNoSeatNo(FoodModel foodModel) {
        return TextUtils.isEmpty(foodModel.getSeatNo());
    }

    // 获取所有基础配料
    public static List<FoodModel> getAllPC(FoodModel target) {
        // Before it is returned, each ingredient has its selected unit set to its first unit.
        // Every ingredient must therefore have at least one unit.
        List<Pair<FoodModel, BigDecimal>> ingredients = target.getIngredients();
        List<FoodModel> result = new ArrayList<>();
        for (Pair<FoodModel, BigDecimal> ingredient : ingredients) {
            FoodModel first = ingredient.first;
            // 默认选中每个配菜的第一种单位
            first.setFoodUnitModel(first.getUnits().get(0));
            result.add(first);
        }
        return result;
    }

    public static List<OrderFoodModel> getAllFoodWithChildAttach(String foodCount, List<OrderFoodModel> orders) {
        List<OrderFoodModel> result = new ArrayList<>();
        return result;
    }

    public static List<OrderFoodModel> setFoodChildSplitLine(List<OrderFoodModel> foodModels) {
        List<String> foodUnitKeyLst = new ArrayList<>();
        for (OrderFoodModel orderFoodModel : foodModels) {
            if (isSetFood(orderFoodModel)) {
                foodUnitKeyLst.add(orderFoodModel.getFoodUnitKey());
            }
        }
        return foodModels;
    }

    // 该菜品在该单类型下是否可见
    public static boolean isFoodVisibleInSubType(int subType, FoodModel foodModel){
        // The food's takeaway tag must appear in the list for the order sub type. Any other sub
        // type shows every food. For example, tag "5" shows for sub type 0 and PICK_UP but not for
        // TAKE_OUT, and a null tag matches no list.
        String[] all = {"0","1","5","6"};
        String[] subType20 = {"1","2","4","6"};
        String[] subType21 = {"1","2","3","5"};
        String tag = foodModel.getTakeawayTag();
        switch (subType){
            case 0 :
                return Arrays.asList(all).contains(tag);
            case Const.Order.OrderSubType.TAKE_OUT :
                return Arrays.asList(subType20).contains(tag);
            case Const.Order.OrderSubType.PICK_UP :
                return Arrays.asList(subType21).contains(tag);
            default:
                return true;
        }
    }

    public static boolean hasNoFoodRemark(FoodModel foodModel) {
        return TextUtils.isEmpty(foodModel.getFoodRemark());
    }

    public static boolean hasFreeFood(FoodModel foodModel) {
        return foodModel.getFreeFood() != null;
    }

    public static boolean popupRequired(FoodModel foodModel) {
       // Set food never triggers this popup. Otherwise the popup is required when the food has
       // taste or recipe options or more than one unit.
       return (hasTasteOrRequired(foodModel) || isMultiUnit(foodModel)) && !isSetFood(foodModel);
    }

    public static void setDefaultFoodAttachCount(FoodModel foodModel) {
        // Only foods that carry an auxiliary unit get an attach quantity of 1; the others are left
        // untouched.
        if(!hasNoAttachUnit(foodModel)){
            foodModel.setAttachUnit(BigDecimal.ONE);
        }
    }

    /**
     * Opens the detail view when the food has a side group, an auxiliary unit, is a plain temp
     * food or is a current-price food, but never for set food. For example, a current-price dish
     * with no side group gives true, and a set meal with side groups gives false.
     */
    public static boolean enterDetail(FoodModel foodModel) {
        boolean b1 = hasNoBatchingFoods(foodModel);
        boolean b2 = hasNoAttachUnit(foodModel);
        boolean b3 = isOnlyTempFood(foodModel);
        boolean b4 = isCurrentPriceFood(foodModel);
        boolean b5 = isSetFood(foodModel);
        return (!b1 || !b2 || b3 || b4) && !b5;
    }

    // 单品点单详情必选项校验 true 为校验通过 false 为校验失败
    public static boolean validateFoodAttachArea(Context context , FoodModel foodModel){
        String foodName = foodModel.getFoodName();
        MultiLinkedHashMap<String, BigDecimal> batchFoods = MultiLinkedHashMap.create();
        // 当前配菜 记录
        List<Pair<FoodModel, BigDecimal>> pairLst = foodModel.getIngredients();
        // 当前菜品的配菜 数据来源于 批次 与 菜品挂钩 配菜规则（当前菜品所有的配菜规则）
        List<BatchingFoodModel> batchingFoodModel = foodModel.getBatchingFoodModel();
        if (batchingFoodModel != null && !batchingFoodModel.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            int isCombinedFood = 0;
            for (BatchingFoodModel batchingFood : batchingFoodModel) {
                String batchingFoodTagID = batchingFood.getBatchingFoodTagID(); // 配菜分组ID
                String batchingFoodTagName = batchingFood.getBatchingFoodTagName(); // 配菜分组名称
                String limit = batchingFood.getLimit(); // 限定规则
                String maxNum = batchingFood.getMaxNum(); // 最大数
                String minNum = batchingFood.getMinNum(); // 最小数
                String foodIds = batchingFood.getFoodIds(); // 菜品Ids
                // 配菜配菜最大值为-1 最小值也为-1 无需进行配菜相关处理
                if (TextUtils.equals("-1", maxNum) && TextUtils.equals("-1", minNum)) continue;
                // 当前当前菜品的配菜没有配置 可通过校验
                if (TextUtils.isEmpty(foodIds)) continue;
                // 当前配菜的所有配菜分组信息
                List<String> allIngredients = FoodAttachHelper.getAllIngredients(foodIds);

                // With no chosen ingredients, a zero is recorded. The total below is then 0, so a
                // mandatory count or a ranged minimum above 0 fails.
                if (pairLst.isEmpty()) {
                    batchFoods.putElement(batchingFoodTagID, BigDecimal.ZERO);
                } else {
                    // An ingredient whose id appears in several groups' lists counts toward each
                    // of them.
                    for (Pair<FoodModel, BigDecimal> pair : pairLst) {
                        String curFoodId = pair.first.getFoodId();
                        BigDecimal foodAmount = pair.second;
                        boolean contains = allIngredients.contains(curFoodId);
                        if (contains) {
                            batchFoods.putElement(batchingFoodTagID, foodAmount);
                        }
                    }
                }

                // 计算出当前选择的配菜菜品的总数
                BigDecimal varTotal = BigDecimal.ZERO;
                // A group whose ids match no chosen ingredient has no entry, so its total stays 0.
                LinkedList<BigDecimal> curValues = batchFoods.get(batchingFoodTagID);
                if (curValues != null) {
                    for (BigDecimal curValue : curValues) {
                        varTotal = varTotal.add(curValue);
                    }
                }
                // 必选 刻选  范围内 三种情况
                switch (limit) {
                    case "mandatoryLimit":
                        mandatoryLimit(foodName, builder, batchingFoodTagName, maxNum, varTotal);
                        break;
                    case "rangeLimit":
                        rangeLimit(foodName, builder, batchingFoodTagName, maxNum, minNum, varTotal);
                        break;
                }
                // 校验失败
                if (!TextUtils.isEmpty(builder)) {
                    ToastUtil.showNegativeIconToast(context, builder);
                    return false;
                } else {
                    // Once a passing group is priced by "mostPriceDetail", the flag stays 1 for
                    // all later groups. It is written to the food after every passing group.
                    if (batchingFood.getTakeMoney() != null
                            && batchingFood.getTakeMoney().contains("mostPriceDetail")) {
                        isCombinedFood = 1;
                    }
                    foodModel.setIsCombinedFood(isCombinedFood);
                }
            }
        }
        return true;
    }

    // 套菜分组点单详情必选项校验 true 为校验通过 false 为校验失败
    public static boolean validateFoodAttachArea(Context context , FoodModel foodModel , List<Pair<FoodModel, BigDecimal>> pairLst){
        String foodName = foodModel.getFoodName();
        MultiLinkedHashMap<String, BigDecimal> batchFoods = MultiLinkedHashMap.create();
        // 当前菜品的配菜 数据来源于 批次 与 菜品挂钩 配菜规则（当前菜品所有的配菜规则）
        List<BatchingFoodModel> batchingFoodModel = foodModel.getBatchingFoodModel();
        if (batchingFoodModel != null && !batchingFoodModel.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            int isCombinedFood = 0;
            for (BatchingFoodModel batchingFood : batchingFoodModel) {
                String batchingFoodTagID = batchingFood.getBatchingFoodTagID(); // 配菜分组ID
                String batchingFoodTagName = batchingFood.getBatchingFoodTagName(); // 配菜分组名称
                String limit = batchingFood.getLimit(); // 限定规则
                String maxNum = batchingFood.getMaxNum(); // 最大数
                String minNum = batchingFood.getMinNum(); // 最小数
                String foodIds = batchingFood.getFoodIds(); // 菜品Ids
                // 配菜配菜最大值为-1 最小值也为-1 无需进行配菜相关处理
                if (TextUtils.equals("-1", maxNum) && TextUtils.equals("-1", minNum)) continue;
                // 当前当前菜品的配菜没有配置 可通过校验
                if (TextUtils.isEmpty(foodIds)) continue;
                // 当前配菜的所有配菜分组信息
                List<String> allIngredients = FoodAttachHelper.getAllIngredients(foodIds);

                // As in the other overload, an empty selection records a zero so that minimums
                // above 0 fail.
                if (pairLst.isEmpty()) {
                    batchFoods.putElement(batchingFoodTagID, BigDecimal.ZERO);
                } else {
                    for (Pair<FoodModel, BigDecimal> pair : pairLst) {
                        String curFoodId = pair.first.getFoodId();
                        BigDecimal foodAmount = pair.second;
                        boolean contains = allIngredients.contains(curFoodId);
                        if (contains) {
                            batchFoods.putElement(batchingFoodTagID, foodAmount);
                        }
                    }
                }

                // 计算出当前选择的配菜菜品的总数
                BigDecimal varTotal = BigDecimal.ZERO;
                LinkedList<BigDecimal> curValues = batchFoods.get(batchingFoodTagID);
                if (curValues != null) {
                    for (BigDecimal curValue : curValues) {
                        varTotal = varTotal.add(curValue);
                    }
                }
                // 必选 刻选  范围内 三种情况
                switch (limit) {
                    case "mandatoryLimit":
                        mandatoryLimit(foodName, builder, batchingFoodTagName, maxNum, varTotal);
                        break;
                    case "rangeLimit":
                        rangeLimit(foodName, builder, batchingFoodTagName, maxNum, minNum, varTotal);
                        break;
                }
                // 校验失败
                if (!TextUtils.isEmpty(builder)) {
                    ToastUtil.showNegativeIconToast(context, builder);
                    return false;
                } else {
                    if (batchingFood.getTakeMoney() != null
                            && batchingFood.getTakeMoney().contains("mostPriceDetail")) {
                        isCombinedFood = 1;
                    }
                    foodModel.setIsCombinedFood(isCombinedFood);
                }
            }
        }
        return true;
    }

    /**
     * Appends a message to builder when the total falls outside the range. An empty minNum becomes
     * 0 and an empty maxNum becomes 9999. Both strings must parse as numbers.
     */
    private static void rangeLimit(String foodName, StringBuilder builder, String batchingFoodTagName, String maxNum, String minNum, BigDecimal varTotal) {
        // 防止服务器数据有误 空值时使用默认值
        if (TextUtils.isEmpty(minNum)) minNum = "0";
        if (TextUtils.isEmpty(maxNum)) maxNum = "9999";

        BigDecimal minValue = new BigDecimal(minNum);
        BigDecimal maxValue = new BigDecimal(maxNum);


        // When the minimum is the exact string "0", only the upper bound is tested. For example,
        // max 2 with total 0 passes and total 3 fails.
        if (TextUtils.equals(minNum, "0")) {
            if (varTotal.compareTo(maxValue) > 0) {
                builder.append("菜品 『").append(foodName).append("』配菜 ")
                        .append("『").append(batchingFoodTagName).append("』")
                        .append("分组范围为 ( ").append(minNum).append("-")
                        .append(maxNum).append(" ) 每份");
            }
        } else {
            // Otherwise both bounds apply. For example, min 1, max 3 fails for totals 0 and 4. A
            // 9999 maximum is printed as 无限.
            if (varTotal.compareTo(minValue) < 0 || varTotal.compareTo(maxValue) > 0) {
                builder.append("菜品 『").append(foodName).append("』配菜 ")
                        .append("『").append(batchingFoodTagName).append("』")
                        .append("分组范围为 ( ").append(minNum).append("-")
                        .append(TextUtils.equals("9999", maxNum) ? "无限" : maxNum).append(" ) 每份");
            }
        }
    }

    /**
     * The total must equal maxNum exactly, and minNum is not consulted. For example, maxNum 2 with
     * a total of 1 or 3 fails; compareTo makes 2.0 equal to 2. maxNum must parse as a number.
     */
    private static void mandatoryLimit(String foodName, StringBuilder builder, String batchingFoodTagName, String maxNum, BigDecimal varTotal) {
        BigDecimal maxValue = new BigDecimal(maxNum);
        if (maxValue.compareTo(varTotal) != 0) {
            builder.append("菜品『").append(foodName).append("』配菜『")
                    .append(batchingFoodTagName).append("』")
                    .append("数量必选为 ( ").append(maxNum).append(" ) 每份");
        }
    }

    // 获取座位号打印信息
    public static String getWesternPrintInfo(OrderFoodModel orderFoodModel) {
        // Returns the seat number followed by 号, or an empty string when the line has no seat.
        String seatNo = orderFoodModel.getSeatNo();
        orderFoodModel.getWesternPrint();
        if (!TextUtils.isEmpty(seatNo)) {
            return orderFoodModel.getSeatNo() + "号";
        } else {
            return "";
        }
    }

    /**
     * Same seat-label rule as the OrderFoodModel overload, read from the menu item.
     */
    public static String getWesternPrintInfo(FoodModel foodModel) {
        String seatNo = foodModel.getSeatNo();
        foodModel.getWesternPrint();
        if (!TextUtils.isEmpty(seatNo)) {
            return foodModel.getSeatNo() + "号";
        } else {
            return "";
        }
    }

    /**
     * Stores the status as a string on the food, then on each chosen ingredient and each added
     * order note. For set food it also updates each ordered set item with its own food,
     * ingredients and recipes.
     */
    public static void updateMakeStatus(FoodModel foodModel, int makeStatus) {
        foodModel.setMakeStatus(String.valueOf(makeStatus));
        if (!hasNoIngredients(foodModel)) {
            updateIngredients(foodModel, makeStatus);
        }
        if (!hasNoOrderNotes(foodModel)) {
            updateOrderNoteMakeStatus(foodModel, makeStatus);
        }
        // 套菜类型处理
        if (isSetFood(foodModel)) {
            updateSetFoodMakeStatus(foodModel, makeStatus);
        }
    }

    private static void updateIngredients(FoodModel foodModel, int makeStatus) {
        // 遍历更新
        List<Pair<FoodModel, BigDecimal>> ingredients = foodModel.getIngredients();
        for (Pair<FoodModel, BigDecimal> ingredient : ingredients) {
            FoodModel first = ingredient.first;
            first.setMakeStatus(String.valueOf(makeStatus));
        }
    }

    private static void updateOrderNoteMakeStatus(FoodModel foodModel, int makeStatus) {
        // 遍历更新
        List<Pair<OrderNoteModel, BigDecimal>> addOrderNoteModels = foodModel.getAddOrderNoteModel();
        for (Pair<OrderNoteModel, BigDecimal> addOrderNoteModel : addOrderNoteModels) {
            OrderNoteModel first = addOrderNoteModel.first;
            first.setMakeStatus(String.valueOf(makeStatus));
        }
    }

    private static void updateSetFoodMakeStatus(FoodModel foodModel, int makeStatus) {
        // Set items with orderedNumber 0 are skipped and keep their old status, matching
        // getSetSourceFoodChildLst.
        List<SetFoodDetailModel.SetItemModel.FoodItemModel> allItemMLst = new ArrayList<>();
        List<SetFoodDetailModel.SetItemModel> foodList = foodModel.getSetFoodDetail().getFoodList();
        for (SetFoodDetailModel.SetItemModel setItemModel : foodList) {
            List<SetFoodDetailModel.SetItemModel.FoodItemModel> items = setItemModel.getItems();
            for (SetFoodDetailModel.SetItemModel.FoodItemModel item : items) {
                if (item.getOrderedNumber() == 0) continue;
                allItemMLst.add(item);
            }
        }

        for (SetFoodDetailModel.SetItemModel.FoodItemModel item : allItemMLst) {
            item.setMakeStatus(String.valueOf(makeStatus));
            FoodModel curSetChildFoodModel = item.getFoodModel();
            curSetChildFoodModel.setMakeStatus(String.valueOf(makeStatus));
            // The ingredient check reads the item's food model, while the recipe check reads the
            // recipes stored on the item itself.
            if (!curSetChildFoodModel.getIngredients().isEmpty()) {
                updateChildMakeStatus(item, makeStatus);
            }

            if (!item.getRecipes().isEmpty()) {
                updateChildRecipesMakeStatus(item, makeStatus);
            }
        }
    }

    private static void updateChildMakeStatus(SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel1
            , int makeStatus) {
        List<Pair<FoodModel, BigDecimal>> ingredients = foodItemModel1.getFoodModel().getIngredients();
        for (Pair<FoodModel, BigDecimal> ingredient : ingredients) {
            FoodModel first = ingredient.first;
            first.setMakeStatus(String.valueOf(makeStatus));
        }
    }

    private static void updateChildRecipesMakeStatus(SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel1
            , int makeStatus) {
        List<Pair<OrderNoteModel, BigDecimal>> recipes = foodItemModel1.getRecipes();
        for (Pair<OrderNoteModel, BigDecimal> recipe : recipes) {
            OrderNoteModel noteModel = recipe.first;
            noteModel.setMakeStatus(String.valueOf(makeStatus));
        }
    }

    // 是否暂停使用
    public static boolean unableSale(List<String> unableSale, FoodModel foodModel) {
        // A null or empty list means nothing is paused. Otherwise the food matches by food id.
        if (unableSale != null && !unableSale.isEmpty()) {
            return unableSale.contains(foodModel.getFoodId());
        }
        return false;
    }

    // 是否售罄可负库存
    public static boolean soldOutNegative(FoodModel foodModel, SoldOutManager soldOutManager) {
        return soldOutManager.soldoutNegative(foodModel);
    }

    // 是否售罄
    public static boolean isSoldOut(FoodModel foodModel, SoldOutManager soldOutManager) {
        // For a multi-unit food, this builds one key per unit as foodKey followed by unitKey. It
        // counts the units that are sold out and not allowed to go negative, and the food is sold
        // out only when that count equals the number of units. For example, two units with one
        // sold out give false.
        List<FoodUnitModel> units = foodModel.getUnits();
        if (isMultiUnit(foodModel)) {
            List<String> unitKeys = new ArrayList<>();
            List<Boolean> isSoldOutBLst = new ArrayList<>();

            for (FoodUnitModel foodUnitModel : units) {
                unitKeys.add(foodModel.getFoodKey() + foodUnitModel.getUnitKey());
            }

            if (!unitKeys.isEmpty()) {
                for (String key : unitKeys) {
                    SoldOutModel soldOutModel = soldOutManager.getSoldOut(key);
                    if (soldOutModel != null) {
                        if (soldOutModel.isSoldOut() && !soldOutModel.isSoldOutNegative()) {
                            isSoldOutBLst.add(soldOutModel.isSoldOut());
                        }
                    }
                }
            }
            return units.size() == isSoldOutBLst.size();
        } else {
            // A single-unit food uses only the isSoldOut value of its record. No record means not
            // sold out.
            SoldOutModel soldOut = soldOutManager.getSoldOut(foodModel);
            return soldOut == null ? false : soldOut.isSoldOut();
        }
    }

    /**
     * Filters the foods first, then maps each change of category name to its display name for the
     * current language. Categories keep their first-seen order.
     */
    public static List<String> filterCategoriesByOrderSubType(List<FoodModel> foodModels, int orderSubType, FoodManager foodManager) {
        List<String> categories = new ArrayList<>();
        String predecessor = "";
        List<FoodModel> foodModels1 = filterFoodsByOrderSubType(foodModels, orderSubType);

        for (int i = 0, size2 = foodModels1.size(); i < size2; i++) {
            // The predecessor check skips runs of foods in the same category. The contains check
            // below drops categories that reappear later in the list.
            if (!foodModels1.get(i).getFoodCategoryName().equals(predecessor)) {
                predecessor = foodModels1.get(i).getFoodCategoryName();
                String category = foodManager.getFoodCache().getCategory(predecessor, foodManager.getLangIndex());
                if (!categories.contains(category)) {
                    categories.add(category);
                }
            }
        }
        return categories;
    }

    /**
     * Keeps only single-sale foods that are visible in the sub type, in input order.
     */
    public static List<FoodModel> filterFoodsByOrderSubType(List<FoodModel> foodModels, int orderSubType) {
        List<FoodModel> foodModels1 = new ArrayList<>();
        for (FoodModel foodModel : foodModels) {
            if(isFoodSingleSale(foodModel) && isFoodVisibleInSubType(orderSubType, foodModel)) {
                foodModels1.add(foodModel);
            }
        }
        return foodModels1;
    }

    public static boolean isDepositFood(FoodModel foodModel) {
        // Deposits are recognised by this food code, the one createDepositFood assigns.
        return TextUtils.equals("hll000008",foodModel.getFoodCode());
    }

    public static boolean isDepositFood(OrderFoodModel orderFoodModel) {
        return TextUtils.equals("hll000008",orderFoodModel.getFoodCode());
    }

    public static boolean hasDepositFood(List<FoodModel> foodModels) {
        // True when at least one food in the list is a deposit; an empty list gives false.
        List<Boolean> isDepositLst = new ArrayList<>(foodModels.size());
        for (FoodModel foodModel : foodModels) {
            if (isDepositFood(foodModel)) {
                isDepositLst.add(true);
            }
        }
        return !isDepositLst.isEmpty();
    }

    /**
     * Every price field of the single unit is the deposit amount. The 0.1 increment lets
     * isAllowDecimal return true. Takeaway tag "1" is in all three lists of isFoodVisibleInSubType, so the
     * deposit is visible for every order sub type.
     */
    public static FoodModel createDepositFood(BigDecimal depositMoney) {
        FoodUnitModel foodUnitModel = FoodUnitModel.createUnit(
                "1080" , "笔" , depositMoney , depositMoney , depositMoney
        );

        FoodModel foodModel = new FoodModel();
        foodModel.setFoodUnitModel(foodUnitModel);
        foodModel.setFoodName("押金");
        foodModel.setFoodCategoryName("押金");
        // isDepositFood matches only on the food code set on the next line, not on this key.
        foodModel.setFoodKey("FK_DN_CASH_PLEDGE");
        foodModel.setFoodCode("hll000008");
        foodModel.setNeedConfirmCount(0);
        foodModel.setTempFood(false);
        foodModel.setSetFood(false);
        foodModel.setIsBatching("0");
        foodModel.setMakeStatus("1");
        foodModel.setConfirmCount(BigDecimal.ONE);
        foodModel.setIncrementUnit(new BigDecimal("0.1"));
        foodModel.setFoodSubType("");
        foodModel.setTakeawayTag("1");
        return foodModel;
    }

    public static boolean isQuickFood(FoodModel foodModel) {
        return false;
    }
}
