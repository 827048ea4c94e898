/*
 * Stateless static checks and helpers for OrderModel and its pay list, food list and linked
 * tables. Most methods read only their arguments. fetchMaxPayAmountItem sorts the caller's list in
 * place, and mergeSameFood deep-copies the foods it combines. Null handling differs from method to
 * method, so check each one before passing null lists.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.pay.PaySubjectAide;
import com.pelvatix.mendianbao.mdbcore.domain.misc.MultiLinkedHashMap;
import com.pelvatix.mendianbao.mdbcore.domain.misc.ObjectCopy;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.UnionTablesModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class OrderAide {

    /**
     * The private constructor blocks instantiation, since every member is static.
     */
    private OrderAide() {

    }

    /**
     * 是否需要重新折扣 订单（支付项中含 programType 为 10 或 20 的项）
     */
    public static boolean isNeedResetPromotion(OrderModel orderModel) {

        List<OrderPayModel> payList = orderModel.getPayList();

        // A null or empty pay list means no reset. Otherwise the loop returns at the first
        // matching item.
        if (payList == null || payList.isEmpty()) return false;

        for (OrderPayModel payModel : payList) {
            if (payModel.getProgramType() == 10 || payModel.getProgramType() == 20) {
                return true;
            }
        }

        return false;
    }

    /**
     * 是否是 微信 订单
     */
    public static boolean isWeCharOrder(OrderModel orderModel) {
        // This is a substring match, so any channel key containing "weixin" counts. A null channel
        // key throws NullPointerException.
        return orderModel.getChannelKey().contains("weixin");
    }

    /**
     * 是否是 dhd 订单
     */
    public static boolean DHDOrder(OrderModel orderModel) {
        return TextUtils.equals(orderModel.getOtherFlag(), "DHD");
    }

    /**
     * 检查是否订单已经完成
     */
    public static boolean isOrderComplete(OrderModel orderModel) {
        // abnormalOrder tests the same status 40, so the two methods always agree.
        return orderModel.getOrderStatus() == 40;
    }

    /**
     * 检查是否余额是0
     */
    public static boolean isBalance(OrderModel orderModel) {
        // compareTo ignores scale, so an unpaid amount of 0.00 also counts as zero.
        return orderModel.getUnpaidAmount().compareTo(BigDecimal.ZERO) == 0;
    }

    /**
     * 是否是 无桌名订单
     */
    public static boolean hasOrderTableName(OrderModel orderModel) {
        // Returns true when the table name is null or empty.
        return TextUtils.isEmpty(orderModel.getTableName());
    }

    /**
     * 是否为空订单(没有菜品数据)
     */
    public static boolean isEmptyOrder(OrderModel orderModel) {
        // Throws NullPointerException if the food list is null.
        return orderModel.getFoodList().isEmpty();
    }

    /**
     * 是否有账单抹零
     */
    public static boolean hasBillReduce(OrderModel orderModel) {

        List<OrderPayModel> payList = orderModel.getPayList();

        // Unlike isNeedResetPromotion, there is no null check here, so a null pay list throws.
        for (int i = 0; i < payList.size(); i++) {
            if (TextUtils.equals(payList.get(i).getPaySubjectKey(), "ps_51010505"))
                return true;
        }

        return false;
    }

    public static boolean abnormalOrder(OrderModel orderModel) {
        return orderModel.getOrderStatus() == 40;
    }

    /**
     * 是否可以挂账（没有退菜）
     */
    public static boolean canDeposit(List<OrderFoodModel> foodList) {
        // A null or empty list allows deposit. Any food with a non-zero cancel number blocks it.
        if (foodList == null || foodList.isEmpty()) return true;

        for (OrderFoodModel food : foodList) {
            if (food.getFoodCancelNumber().compareTo(BigDecimal.ZERO) != 0) {
                return false;
            }
        }
        return true;
    }

    public static List<OrderFoodModel> hasDepositFood(OrderModel order) {
        return getDepositFoods(order.getFoodList());
    }

    public static List<OrderFoodModel> getDepositFoods(List<OrderFoodModel> foodList) {
        List<OrderFoodModel> depositFoodList = new ArrayList<>();
        // Returns a new mutable list, even for empty input, and keeps the input order of foods
        // coded hll000008.
        if (foodList == null || foodList.isEmpty()) return depositFoodList;

        for (OrderFoodModel food : foodList) {
            if (TextUtils.equals(food.getFoodCode(), "hll000008")) {
                depositFoodList.add(food);
            }
        }
        return depositFoodList;
    }

    /**
     * 计算挂账金额
     */
    public static BigDecimal getDepositFoodAmount(List<OrderFoodModel> foodModels) {

        BigDecimal sum = BigDecimal.ZERO;

        // Foods with any cancel number are skipped completely. Each other food adds pay price ×
        // number, for example 12.50 × 2 adds 25.00.
        for (OrderFoodModel orderFoodModel : foodModels) {
            if (orderFoodModel.getFoodCancelNumber().compareTo(BigDecimal.ZERO) == 0) {
                sum = sum.add(orderFoodModel.getFoodPayPrice().multiply(orderFoodModel.getFoodNumber()));
            }
        }

        return sum;
    }

    /**
     * 根据科目类型分组
     */
    public static MultiLinkedHashMap<String, OrderPayModel> progressSubjectGroup(List<OrderPayModel> paySubjectModels) {
        MultiLinkedHashMap<String, OrderPayModel> grouped = MultiLinkedHashMap.create();
        for (OrderPayModel subjectModel : paySubjectModels) {

            // 先检查会员科目
            if (PaySubjectAide.isCrmSubject(subjectModel)) {
                grouped.putElement("vipCardSubjects", subjectModel);
                continue;
            }

            // 再检查支付类型
            if (PaySubjectAide.isOnLineSubject(subjectModel)) {
                grouped.putElement("onLineSubjects", subjectModel);
            } else {
                grouped.putElement("cashSubjects", subjectModel);
            }
        }
        return grouped;
    }

    /**
     * 按支付金额降序排序后取金额最大的支付项
     */
    public static OrderPayModel fetchMaxPayAmountItem(List<OrderPayModel> paySubjectModels) {
        // Sorts the caller's list in place in descending order of debit amount. Collections.sort
        // is stable, so equal amounts keep their order. get(0) throws on an empty list.
        Collections.sort(paySubjectModels, (o1, o2) -> o2.getDebitAmount().compareTo(o1.getDebitAmount()));
        return paySubjectModels.get(0);
    }

    /**
     * 将未退的相同菜品合并
     */
    public static List<OrderFoodModel> mergeSameFood(List<OrderFoodModel> settleFoods) {

        // Empty input returns an immutable list. Any other input returns a new ArrayList.
        if (settleFoods.isEmpty()) return Collections.emptyList();

        List<OrderFoodModel> newList = new ArrayList<>();

        MultiLinkedHashMap<String, OrderFoodModel> foodMap = MultiLinkedHashMap.create();

        for (OrderFoodModel settleFood : settleFoods) {
            // Foods with a non-zero cancel number are dropped from the result entirely.
            if (settleFood.getFoodCancelNumber().compareTo(BigDecimal.ZERO) == 0) {
                foodMap.putElement(settleFood.getFoodUnitKey(), settleFood);
            }
        }

        for (String foodUnitKey : foodMap.keyList()) {

            LinkedList<OrderFoodModel> ofInOld = foodMap.get(foodUnitKey);

            // Groups with more than one food collapse into one copy. For example, numbers 1 and 2
            // give a single food with number 3.
            if (ofInOld.size() > 1) {
                BigDecimal totalNumber = BigDecimal.ZERO;

                for (OrderFoodModel orderFoodModel : ofInOld) {
                    totalNumber = totalNumber.add(orderFoodModel.getFoodNumber());
                }

                // A Gson deep copy keeps the input foods unchanged. The copy keeps every field of
                // the group's first food except the number.
                OrderFoodModel food = ObjectCopy.deepObjCopyWithGson(ofInOld.get(0), OrderFoodModel.class);

                food.setFoodNumber(totalNumber);

                newList.add(food);

            } else {
                // A food with no duplicate is returned as the original instance, not a copy.
                newList.addAll(ofInOld);
            }
        }

        return newList;

    }

    public static List<UnionTablesModel> getLinkedTableInfo(OrderModel order) {
        return order.getUnionTables();
    }

    /**
     * 获取绑定桌位 排除本桌
     */
    public static List<UnionTablesModel> getLinkedTableInfo(String tableName, OrderModel order) {

        // A null or empty table name returns an immutable empty list.
        if (TextUtils.isEmpty(tableName))
            return Collections.emptyList();

        List<UnionTablesModel> unionTablesModels = new ArrayList<>();

        // Unlike hasLinkedTableInfo, this does not guard against null union tables and throws on
        // them.
        for (UnionTablesModel unionTable : getLinkedTableInfo(order)) {
            if (!TextUtils.equals(tableName, unionTable.getTableName())) {
                unionTablesModels.add(unionTable);
            }
        }

        return unionTablesModels;
    }

    public static boolean hasLinkedTableInfo(OrderModel order) {
        List<UnionTablesModel> linkedTableInfo = getLinkedTableInfo(order);
        return linkedTableInfo != null && !linkedTableInfo.isEmpty();
    }

    /**
     * 获取『主』桌位名，没有则返回本单桌名
     */
    public static String getLinkedHostTableName(OrderModel orderModel) {

        // If no linked table is marked as host, the order's own table name is returned. The first
        // host found wins.
        String tableName = orderModel.getTableName();

        for (UnionTablesModel unionTablesModel : getLinkedTableInfo(orderModel)) {
            if (unionTablesModel.isHostTable()) {
                tableName = unionTablesModel.getTableName();
                break;
            }
        }

        return tableName;
    }

    public static boolean hasLinkedTableInfoWithoutHost(String tableName, OrderModel order) {
        return !getLinkedTableInfo(tableName, order).isEmpty();
    }

    /**
     * 是否是并单桌位 -> 有多个桌位且都属于当前订单的 saasOrderKey
     */
    public static boolean linkedTableInfoMerged(OrderModel order) {
        String saasOrderKey = order.getSaasOrderKey();
        List<UnionTablesModel> tablesModels = getLinkedTableInfo(order);

        // Needs at least two tables, and each one's order key must equal saasOrderKey. For
        // example, three tables with two matches gives false.
        if (tablesModels.isEmpty() || tablesModels.size() == 1) return false;

        List<Boolean> temp = new ArrayList<>();

        for (UnionTablesModel unionTablesModel : tablesModels) {
            if (TextUtils.equals(unionTablesModel.getOrderKey(), saasOrderKey)) {
                temp.add(true);
            }
        }

        return tablesModels.size() == temp.size();
    }

    /**
     * 是否有单独的（不是并单桌位） -> 只有一个桌位，且桌名与订单号与本单相同
     */
    public static boolean hasLinkedTableInfoSingle(OrderModel order) {

        String saasOrderKey = order.getSaasOrderKey();
        String tableName = order.getTableName();

        List<UnionTablesModel> linkedTableInfo = order.getUnionTables();

        // True only for exactly one table whose table name and order key both match this order.
        if (linkedTableInfo == null
                || linkedTableInfo.isEmpty()
                || linkedTableInfo.size() != 1) return false;

        UnionTablesModel linkedTables = linkedTableInfo.get(0);

        String orderKey = linkedTables.getOrderKey();
        String tableName1 = linkedTables.getTableName();

        return TextUtils.equals(tableName1, tableName) && TextUtils.equals(saasOrderKey, orderKey);
    }

    /**
     * 是否是正餐里面的“脏单”
     */
    public static boolean isAbnormalBillInDinner(OrderModel order) {
        // A missing order key alone marks the order as dirty. Otherwise the table name and area
        // name must both be empty, so a table name on its own is enough to pass.
        return TextUtils.isEmpty(order.getSaasOrderKey()) ||               // SaasOrderKey 为空
                (TextUtils.isEmpty(order.getTableName()) &&                // 桌位名 && 区域名为空
                        TextUtils.isEmpty(order.getAreaName()));
    }

    /**
     * 获取已保存且不是促销项的菜品
     */
    public static List<OrderFoodModel> filterPaddingFood(List<OrderFoodModel> foods) {

        List<OrderFoodModel> settleOrder = new ArrayList<>();

        for (OrderFoodModel food : foods) {
            // Only foods that are both saved and not promotion items are kept, in input order.
            if (food.isSavedFood() && !food.isPromotionItem()) {
                settleOrder.add(food);
            }
        }

        return settleOrder;
    }

    /**
     * 判断订单是否是会员订单
     */
    public static boolean hasCrmInfo(OrderModel orderModel) {
        // Any non-empty card number counts as member information.
        return !TextUtils.isEmpty(orderModel.getCardNo());
    }

    /**
     * 判断订单是否是已上菜订单
     */
    public static boolean isServedOrder(int orderStatus) {
        // Takes the raw status value rather than an order, so callers can test a status from any
        // source.
        return orderStatus == 3;
    }
}
