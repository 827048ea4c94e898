/*
 * Holds one order's header data, its food rows and its payment records, and derives totals,
 * payment state and edits from them. Amounts are summed from foodList and payList, with a missing
 * saasOrderKey treating the whole order as not yet placed. Food rows are positional: child rows
 * (set details and recipe rows) sit directly after their parent row, so quantity changes, gifting
 * and removal walk forward from a parent index or match on parent item keys. Payment lookups scan
 * payList from the end to find the latest matching record. Print helpers rewrite QR tags in print
 * text and can append a QR block to printContent in place.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.common;

import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so the
 * derived getters below such as getTotalAmount sit beside generated ones like getPayList.
 */
@Data
public class OrderModel implements Serializable
{
    /**
     * Tag for the verbose log lines written by the amount and recipe methods.
     */
    private static final String LOG_TAG = "OrderModel";

    private String saasDeviceOrderNo;                // 客户端 orderKey
    private BigDecimal discountRate;                 // 折扣
    /**
     * Read and, when a QR code is requested, extended in place by getPrintContentWithQrCode.
     */
    private String printContent;                     // 账单打印数据
    private String channelUserKey;                   // 渠道用户键
    private OrderChannelModel channel;               // 渠道
    private String modifyOrderLog;                   // 改单日志
    private OrderCustomerInfoModel customerInfo;     // 顾客信息
    private BigDecimal invoiceTaxAmount;             // 发票税额
    private BigDecimal invoiceAmount;                // 发票金额
    private BigDecimal invoicedAmount;               // 已开发票额
    private String netOrderTypeCode;                 // 网上订单类型
    private String cardNo;                           // 卡号
    private String deviceName;                       // 设备名称
    private int fjzCount;
    private String tableName;                        // 桌台名称
    private BigDecimal sendFoodAmount;               // 赠菜金额
    private BigDecimal foodCount;                    // 账单商品份数
    private String his;
    private String reportDate;                       // 营业日期
    private String areaName;                         // 区域名称
    private String payAlert;                         // 付款警告
    private String sendCouponRemark;                 // 赠券说明
    private String userMobile;                       // 联系电话
    private String orderOtherRemark;                 // 账单备注
    /**
     * Defaults to an immutable empty list, so adding records needs a new list set through the
     * setter first.
     */
    private List<OrderPrintItemModel> printList = Collections.emptyList();     // 账单打印记录
    private String checkoutTime;                     // 结账时间
    private String invoiceTitle;                     // 发票抬头
    private String reviewBy;                         // 审核人
    private int userSex;                             // 联系人性别
    private String channelOrderKey;                  // 渠道订单Key
    /**
     * An empty or null value makes isPending true, which switches getTotalAmount to count only
     * pending rows.
     */
    private String saasOrderKey;                     // 账单Key
    private String timeNameStart;                    // 服务时段
    private OrderModifyInfoModel modifyInfo;         // 改单信息
    private int discountRange;                       // 折扣范围
    /**
     * Same immutable empty default as printList; the amount and payment methods iterate it
     * directly, and getRealNeedPayAmount, getTotalDebitAmount and getDebitAmountExcludeCash skip
     * the null check that the lookup methods make.
     */
    private List<OrderPayModel> payList = Collections.emptyList();             // 账单付款信息
    private String deviceKey;                        // 设备键
    private String cardKey;                          // 用户卡 key
    private int moneyWipeZeroType;                   // 抹零方式
    private BigDecimal sendCouponAmount;             // 赠券额度
    private BigDecimal invoiceTaxRate;               // 发票税率
    private String userAddress = "";                 // 联系地址
    private OrderDiscountInfoModel discountInfo;     // 折扣信息
    private String channelKey;                       // 渠道键
    private int person;                              // 就餐人数
    private String fjzFlag;
    private String foodAlert;
    private String printDCContent;
    private BigDecimal paidAmount;                   // 已付金额
    private BigDecimal promotionAmount = BigDecimal.ZERO;               // 促销金额
    private String reviewTime;                       // 审核时间
    private String checkoutBy;                       // 结账人
    private String cardTransId;                      // 会员卡交易ID
    private int orderSubType;                        // 订单子类型
    private String actionTime;                       // 操作时间
    private String discountWayKey;                   // 折扣方式
    private String alertFlagLst;                     // 警报标记列表
    /**
     * Compared against fixed codes by isCheckedOut and isCanceled.
     */
    private int orderStatus;                         // 订单状态
    private String channelOrderNo;                   // 渠道订单号
    private String promotionDesc;                    // 促销描述信息
    private int isTestOrder;                         // 测试订单
    private String saasOrderRemark;                  // 账单备注
    private String invoiceTaxpayerIdentCode;         // 发票纳税人识别码
    private boolean isVipPrice;                      // 会员价 true-打开 false-关闭
    private String startTime;                        // 开单时间
    private String discountWayName;                  // 折扣名称
    private OrderInvoiceInfoModel invoiceInfo;       // 发票信息
    private String selfWay;                          // 自取方式
    private String timeNameCheckout;                 // 服务时段 - 结账
    private String saasOrderNo;                      // 账单号
    private int yjzCount;
    private String allFoodRemark;                    // 整单备注
    private String cardTransAfterRemark;             // 会员卡交易后备注
    private String deviceCode;                       // 设备代码
    private String userName;                         // 联系人姓名
    private String channelUserImage;                 // 渠道用户图片
    private String bOpenCashBox;                     // 是否打开钱箱
    private String channelOrderTime;                 // 渠道订单时间
    private BigDecimal specialStatAmount;
    /**
     * Parsed by operateOrderUser into user and operator.
     */
    private String createBy;                         // 用户|操作人
    private String channelUserId;                    // 渠道用户号
    private String createTime;                       // 创建时间
    /**
     * Starts at zero so getTotalAmount and getRealNeedPayAmount can add to it before any value is
     * set.
     */
    private BigDecimal foodAmount = BigDecimal.ZERO;                  // 菜品金额
    private String channelName;                      // 渠道名称
    /**
     * Title and text are both placed into the QR block built by getPrintContentWithQrCode.
     */
    private String payQRCodeTitle;                   // 支付二维码标题
    private String payQRCodeTxt;                     // 支付二维码文本
    private String tableId;                          // 桌台Id
    private String otherFlag;
    private int chargeBackFlag;                      // 反结账标志
    private List<UnionTablesModel> unionTables;      // 联台
    private boolean personCountChange = false;       // 人数是否被修改
    /**
     * Mutable by default because dropPendingFood, removeFood and removeFoodAt remove rows through
     * it.
     */
    private List<OrderFoodModel> foodList = new ArrayList<>();   // 账单菜品
    private String takeMoney;
    private int isCombinedFood;                      // 是否合单

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either counts as an order not yet
     * placed.
     */
    public boolean isPending()
    {
        return TextUtils.isEmpty(saasOrderKey);
    }

    /**
     * Returns true as soon as one payment carries a non-empty promotion id; an empty or null
     * payList gives false.
     */
    public boolean hasOrderPromotion()
    {
        if (payList != null && !payList.isEmpty())
        {
            for (OrderPayModel pay : payList)
            {
                if (!TextUtils.isEmpty(pay.getPromotionId()))
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Uses the same payment test as hasOrderPromotion; dropPendingAndSavedFood relies on it to
     * decide whether saved rows may be dropped.
     */
    public boolean hasAnyPromotion()
    {
        if (payList != null && !payList.isEmpty())
        {
            for (OrderPayModel pay : payList)
            {
                if (!TextUtils.isEmpty(pay.getPromotionId()))
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Only the flag value 1 counts; any other value is treated as not needing confirmation.
     */
    public boolean hasNeedConfirmNumberFood()
    {
        if (foodList != null && !foodList.isEmpty())
        {
            for (OrderFoodModel foodModel : foodList)
            {
                if (foodModel.getIsNeedConfirmFoodNumber() == 1) return true;
            }
        }

        return false;
    }

    /**
     * 获取订单的总金额 包含已下单和未下单的商品
     */
    public BigDecimal getTotalAmount()
    {
        // For a pending order only unsubmitted rows count; otherwise the stored foodAmount is
        // added to them, e.g. foodAmount 100 and pending rows of 20 give 120.
        if (isPending())
        {
            return getPendingFoodAmount();
        }
        else
        {
            return foodAmount.add(getPendingFoodAmount());
        }
    }

    /**
     * 获取账单真实的支付费用
     */
    public BigDecimal getTotalPayPriceReal()
    {
        BigDecimal total = BigDecimal.ZERO;
        // Expects foodList to be non-null, since it is iterated without a check.
        for (OrderFoodModel foodModel : foodList)
        {
            total = total.add(foodModel.getFoodPayPriceReal());
        }

        return total;
    }

    /**
     * 获取订单按会员价计算的总金额
     */
    public BigDecimal getTotalVipAmount()
    {
        // Sums every row's member-price amount, pending or not; a null or empty foodList yields
        // zero.
        BigDecimal total = BigDecimal.ZERO;
        if (foodList != null && !foodList.isEmpty())
        {
            for (OrderFoodModel item : foodList)
            {
                total = total.add(item.getVipPayPriceAmount());
            }
        }

        return total;
    }
    /**
     * 获取未下单的商品的金额
     */
    public BigDecimal getPendingFoodAmount()
    {
        // Counts only rows still pending, using each row's real pay price.
        BigDecimal total = BigDecimal.ZERO;
        for (OrderFoodModel foodModel : foodList)
        {
            if (foodModel.isPending())
            {
                total = total.add(foodModel.getFoodPayPriceReal());
            }
        }

        return total;
    }

    /**
     * 获取所有付款记录的扣款总额
     */
    public BigDecimal getTotalDebitAmount()
    {
        // Adds every payment's debit amount regardless of payment type; an empty payList gives
        // zero.
        BigDecimal total = BigDecimal.ZERO;
        for (OrderPayModel payModel : payList)
        {
            total = total.add(payModel.getDebitAmount());
        }
        Log.v(LOG_TAG, "getTotalDebitAmount(): amount = " + total);
        return total;
    }

    /**
     * 获取除现金支付以外的扣款总额
     */
    public BigDecimal getDebitAmountExcludeCash()
    {
        BigDecimal total = BigDecimal.ZERO;
        // Same sum as getTotalDebitAmount but skips records that report themselves as cash.
        for (OrderPayModel payModel : getPayList())
        {
            if (!payModel.isCash())
            {
                total = total.add(payModel.getDebitAmount());
            }
        }
        Log.v(LOG_TAG, "getDebitAmountExcludeCash(): amount = " + total);
        return total;
    }

    /**
     * 获取未付款金额，包含已下单和未下单的商品
     */
    public BigDecimal getUnpaidAmount()
    {
        // Can go negative when more has been debited than is owed, e.g. total 120 and debits 130
        // give -10.
        BigDecimal total = getTotalAmount().subtract(getTotalDebitAmount());
        Log.v(LOG_TAG, "getUnpaidAmount(): amount = " + total);
        return total;
    }

    /**
     * 账单是否需要付款
     */
    public boolean needPay()
    {
        // True only for a strictly positive unpaid amount, so an exact or over payment needs no
        // further pay.
        return getUnpaidAmount().compareTo(BigDecimal.ZERO) > 0;
    }

    /**
     * 菜品金额减去已扣款金额
     */
    public BigDecimal getRealNeedPayAmount()
    {
        // Unlike getUnpaidAmount this starts from foodAmount alone, so pending rows are left out:
        // foodAmount 100 with debits of 30 and 20 gives 50.
        BigDecimal pay = foodAmount;
        for (OrderPayModel orderPay : payList)
        {
            pay = pay.subtract(orderPay.getDebitAmount());
        }

        return pay;
    }

    /**
     * Returns the index of the first row whose item key equals the argument, or -1; a null
     * argument never matches, but each row must have a non-null item key.
     */
    public int getFoodPositionByItemKey(String foodItemkey)
    {
        for (int i = 0; i < foodList.size(); i++)
        {
            if (foodList.get(i).getItemKey().equals(foodItemkey))
            {
                return i;
            }
        }

        return -1;
    }

    /**
     * 根据规格key 获取菜在账单的所有位置
     *
     * @param foodunitKey
     */
    public List<Integer> getFoodPositionByFoodUnitKey(String foodunitKey)
    {
        // Collects every matching index in ascending order and returns an empty list when none
        // match.
        List<Integer> posList = new ArrayList<>();
        for (int i = 0; i < foodList.size(); i++)
        {
            if (foodList.get(i).getFoodUnitKey().equals(foodunitKey))
            {
                posList.add(i);
            }
        }

        return posList;
    }

    public boolean hasPendingFood()
    {
        for (OrderFoodModel foodModel : foodList)
        {
            if (foodModel.isPending())
            {
                return true;
            }
        }

        return false;
    }

    public boolean hasSavedFood()
    {
        for (OrderFoodModel foodModel : foodList)
        {
            if (foodModel.isSavedFood())
            {
                return true;
            }
        }

        return false;
    }

    public boolean hasSavedAndPromotionFood()
    {
        for (OrderFoodModel foodModel : foodList)
        {
            if (foodModel.isSavedFood() && foodModel.isPromotionItem())
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds one line per saved promotion row as prefix, name, "/", unit, "x", quantity and a
     * newline, e.g. a row with unit "bowl" and quantity 2 adds "…/bowlx2"; no match gives "".
     */
    public String getSavedAndPromotionFoodListMsg()
    {
        StringBuilder builder = new StringBuilder();
        for (OrderFoodModel foodModel : foodList)
        {
            if (foodModel.isSavedFood() && foodModel.isPromotionItem())
            {
                builder.append("[营]");
                builder.append(foodModel.getFoodName());
                builder.append("/");
                builder.append(foodModel.getUnit());
                builder.append("x");
                builder.append(foodModel.getFoodNumber());
                builder.append("\n");
            }
        }

        return builder.toString();
    }

    /**
     * True if any row is either pending or saved.
     */
    public boolean hasPendingAndSavedFood()
    {
        for (OrderFoodModel foodModel : foodList)
        {
            if (foodModel.isPending() || foodModel.isSavedFood())
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns a new list, so callers can change it without touching foodList; a null foodList
     * gives an empty list.
     */
    public List<OrderFoodModel> getPendingFoods()
    {
        List<OrderFoodModel> list = new ArrayList<>();
        if (foodList == null)
        {
            return list;
        }

        for (OrderFoodModel foodModel : foodList)
        {
            if (foodModel.isPending())
            {
                list.add(foodModel);
            }
        }

        return list;
    }

    public void dropPendingFood()
    {
        if (foodList == null)
        {
            return;
        }

        // Removal goes through the iterator so rows can be deleted while looping without a
        // ConcurrentModificationException.
        Iterator<OrderFoodModel> iterator = foodList.iterator();
        while (iterator.hasNext())
        {
            OrderFoodModel foodModel = iterator.next();
            if (foodModel.isPending())
            {
                iterator.remove();
            }
        }
    }

    /**
     * Returns whether a payment promotion exists, and returns true when foodList is null.
     */
    public boolean dropPendingAndSavedFood()
    {
        if (foodList == null)
        {
            return true;
        }

        boolean hasAnyPromotion = hasAnyPromotion();
        Iterator<OrderFoodModel> iterator = foodList.iterator();
        while (iterator.hasNext())
        {
            OrderFoodModel foodModel = iterator.next();
            // Pending rows are always dropped; saved rows are dropped only when no payment carries
            // a promotion, so with a promotion present saved rows survive.
            if (foodModel.isPending() || (!hasAnyPromotion && foodModel.isSavedFood()))
            {
                iterator.remove();
            }
        }

        return hasAnyPromotion;
    }

    /**
     * Positions at or past the end are ignored instead of throwing.
     */
    public void removeFoodAt(int position)
    {
        if (foodList == null || position >= foodList.size())
        {
            return;
        }

        foodList.remove(position);
    }

    public void removeFood(OrderFoodModel foodModel)
    {
        removeFood(foodModel, false);
    }

    /**
     * When isSetDetailFood is true the argument is handled as part of a set even if it is not a
     * set row itself.
     */
    public void removeFood(OrderFoodModel foodModel, boolean isSetDetailFood)
    {
        if (foodList == null || foodList.isEmpty())
        {
            return;
        }

        Iterator<OrderFoodModel> iterator = foodList.iterator();
        if (foodModel.isSetFood() || isSetDetailFood)
        {
            // A set detail resolves to its parent's item key, while a set header uses its own key,
            // so every row sharing that set is matched.
            String parentItemKey = !TextUtils.isEmpty(foodModel.getParentFoodFromItemKey()) ? foodModel.getParentFoodFromItemKey() : foodModel.getItemKey();
            while (iterator.hasNext())
            {
                OrderFoodModel model = iterator.next();
                // Removes the passed row plus every row whose parent key equals the resolved set
                // key; a header row is removed only when it is the row passed in.
                if (model.getItemKey().equals(foodModel.getItemKey()) ||
                        (!TextUtils.isEmpty(model.getParentFoodFromItemKey()) && model.getParentFoodFromItemKey().equals(parentItemKey)))
                {
                    iterator.remove();
                }
            }
        }
        else
        {
            // Outside a set only the first row with the same item key is removed, then the method
            // returns.
            while (iterator.hasNext())
            {
                OrderFoodModel food = iterator.next();
                if (food.getItemKey().equals(foodModel.getItemKey()))
                {
                    iterator.remove();
                    return;
                }
            }
        }
    }

    public boolean isCheckedOut()
    {
        return orderStatus == 40;
    }

    public boolean isCanceled()
    {
        return orderStatus == 30;
    }

    /**
     * Looks only at the row immediately after position, relying on recipe rows being placed right
     * after their parent.
     */
    public boolean foodHasRecipeRequirement(int position)
    {
        // A position on the last row or beyond has no following row, so it reports no recipe, e.g.
        // position 2 in a three-row list returns false.
        if (foodList.isEmpty() || foodList.size() <= (position + 1))
        {
            return false;
        }

        boolean hasRecipeReq = false;

        OrderFoodModel foodModel = foodList.get(position);
        OrderFoodModel nextFoodModel = foodList.get(position + 1);
        Log.v(LOG_TAG, "foodHasRecipeRequirement(): food = " + foodModel.getFoodName() + ", " + foodModel.getItemKey());
        Log.v(LOG_TAG, "foodHasRecipeRequirement(): recipe = " + nextFoodModel.getFoodName() + ", " + nextFoodModel.getParentFoodFromItemKey());
        if (!nextFoodModel.isRecipe())
        {
            return hasRecipeReq;
        }

        // The next row must both be a recipe and name this row's item key as its parent.
        return nextFoodModel.getParentFoodFromItemKey().equals(foodModel.getItemKey());
    }

    /**
     * 修改商品数量
     *
     * @param position   商品位置
     * @param newNumber  新数量
     * @param needRemove 是否清除待确认数量标记
     * @return 受影响商品数量
     */
    public int modifyFoodQuantity(int position, BigDecimal newNumber, boolean needRemove)
    {
        return modifyFoodQuantity(position, newNumber, needRemove, false);
    }

    public int modifyFoodQuantity(int position, BigDecimal newNumber, boolean needRemove, boolean isIncRecipe)
    {
        // Throws IndexOutOfBoundsException for a position outside foodList; the old quantity is
        // kept for scaling the child rows.
        OrderFoodModel foodModel = foodList.get(position);
        BigDecimal oldNumber = foodModel.getFoodNumber();
        foodModel.setFoodNumber(newNumber);
        // Caps the gifted quantity at the new quantity, e.g. 3 gifted and a new quantity of 2
        // leaves 2 gifted.
        if (foodModel.getFoodSendNumber() != null && foodModel.getFoodSendNumber().compareTo(newNumber) > 0)
        {
            foodModel.setFoodSendNumber(newNumber);
        }
        // The real price is recomputed from the row's pricing quantity, not directly from
        // newNumber.
        foodModel.setFoodPayPriceReal(foodModel.getPricingQuantity().multiply(foodModel.getFoodPayPrice()));
        if (needRemove)
        {
            foodModel.setNeedConfirmFoodNumber(false);
        }

        int changedCount = 1;
        boolean hasRecipe = true;
        // Walks forward over child rows and stops at the first row that is neither a child of this
        // row nor a recipe row.
        for (int i = position + 1; i < foodList.size(); i++)
        {
            OrderFoodModel afterModel = foodList.get(i);
            // && binds before ||, so a row continues the walk if it names this row as parent or is
            // any recipe row.
            hasRecipe = afterModel.getParentFoodFromItemKey() != null && afterModel.getParentFoodFromItemKey().equals(foodModel.getItemKey()) || (afterModel.isRecipe());
            if (!hasRecipe)
            {
                break;
            }
            else if (!afterModel.isRecipe())
            {
                // A set detail row gets its per-parent step for the old quantity times the new
                // quantity, e.g. step 2 and new quantity 3 give 6, priced at 6 times its pay
                // price.
                BigDecimal targetNumber = afterModel.getFoodSetDetailIncStep(oldNumber).multiply(newNumber);
                afterModel.setFoodNumber(targetNumber);
                afterModel.setFoodPayPriceReal(targetNumber.multiply(afterModel.getFoodPayPrice()));
            }
            else if (isIncRecipe && afterModel.getOrderNoteAddPriceType() == OrderNoteModel.ADD_PRICE_TYPE_BY_FOOD_QUANTITY)
            {
                // 更新有价的做法
                BigDecimal targetNumber = BigDecimal.ONE.multiply(newNumber);
                afterModel.setFoodNumber(targetNumber);
                afterModel.setFoodPayPriceReal(targetNumber.multiply(afterModel.getFoodPayPrice()));
            }

            // changedCount counts every row walked, including recipe rows whose quantity was left
            // unchanged, so the result is 1 plus the child rows visited.
            if (needRemove) afterModel.setNeedConfirmFoodNumber(false);
            changedCount++;
        }

        return changedCount;
    }

    public void freeFood(int position, BigDecimal freeFoodNumber, String remark)
    {
        // The gift is recorded on the parent row first, then cascaded to the child rows that
        // follow it with the same stop rule as modifyFoodQuantity.
        OrderFoodModel foodModel = foodList.get(position);
        foodModel.addSend(freeFoodNumber, remark);
        boolean hasRecipe = true;
        for (int i = position + 1; i < foodList.size(); i++)
        {
            OrderFoodModel afterModel = foodList.get(i);
            hasRecipe = (afterModel.getParentFoodFromItemKey() != null && afterModel.getParentFoodFromItemKey().equals(foodModel.getItemKey())) || afterModel.isRecipe();
            if (!hasRecipe)
            {
                break;
            }

            // A recipe row is gifted its whole current quantity.
            if (afterModel.isRecipe())
            {
                afterModel.addSend(afterModel.getFoodNumber(), remark);
            }
            else
            {
                // A set detail is gifted its per-parent step for the parent's quantity times the
                // gifted count, e.g. step 2 and 1 gifted give 2.
                afterModel.addSend(afterModel.getFoodSetDetailIncStep(foodModel.getFoodNumber()).multiply(freeFoodNumber), remark);
            }
        }
    }

    public String getLastCashPaymentItemId()
    {
        if (payList != null && !payList.isEmpty())
        {
            // Scans from the end so the most recently added cash record wins; null means none.
            for (int i = payList.size() - 1; i >= 0; i--)
            {
                OrderPayModel payModel = payList.get(i);
                if (payModel.isCash())
                {
                    return payModel.getItemId();
                }
            }
        }

        return null;
    }

    public String getLastBankCardPaymentItemId()
    {
        if (payList != null && !payList.isEmpty())
        {
            for (int i = payList.size() - 1; i >= 0; i--)
            {
                OrderPayModel payModel = payList.get(i);
                if (payModel.isBankCard())
                {
                    return payModel.getItemId();
                }
            }
        }

        return null;
    }

    public String getLastCashOrBankCardPaymentItemId()
    {
        if (payList != null && !payList.isEmpty())
        {
            for (int i = payList.size() - 1; i >= 0; i--)
            {
                OrderPayModel payModel = payList.get(i);
                if (payModel.isCash() || payModel.isBankCard())
                {
                    return payModel.getItemId();
                }
            }
        }

        return null;
    }

    /**
     * True if any payment record reports itself as cash; null or empty payList gives false.
     */
    public boolean hasCashPaySubject()
    {
        if (payList != null && !payList.isEmpty())
        {
            for (OrderPayModel payment : payList)
            {
                if (payment.isCash())
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 获取打印内容，需要时在末尾追加支付二维码
     * @param isPrintQRCode true-追加二维码
     */
    public String getPrintContentWithQrCode(boolean isPrintQRCode)
    {
        if (isPrintQRCode)
        {
            // The block starts with a newline and the QR tag, then a font tag and padded title on
            // a later line.
            String tempContent = "\n<QR-CODE>" + payQRCodeTxt + "\n\n<HLLFONT-1-1-0>                 " + payQRCodeTitle + "\n";
            // The contains check keeps repeated calls from appending the block twice; printContent
            // must be non-null here.
            if (!printContent.contains(tempContent))
            {
                printContent = printContent + tempContent;
            }
        }
        return printContent;
    }

    /**
     * 将二维码标签替代成打印机指令 <QRCode-*-...> -> \n<QR-CODE>
     *
     * @param input
     */
    public String formatPrintContentWithQrCode(String input)
    {
        return formatPrintContentWithQrCode2(input);
    }

    private String formatPrintContentWithQrCode2(String input)
    {
        // pattern matches the whole "<QRCode-" tag with optional digits and dashes and a closing
        // ">"; pattern1 matches the URL tag prefix without the closing bracket.
        Pattern pattern = Pattern.compile("<QRCode-[\\d]*[-]*>");
        Pattern pattern1 = Pattern.compile("<QRCodeURL-[\\d]*[-]*");
        if (input.contains("<QRCodeURL-") || input.contains("<QRCode-"))
        {
            // Lines are split on CRLF only; text with other line endings is handled as a single
            // line.
            String[] lines = input.split("\r\n");
            for (String line : lines)
            {
                // The trimmed line is both matched and used as the search text, so every identical
                // occurrence in input is rewritten.
                line = line.trim();
                if (line.contains("<QRCodeURL-") && line.endsWith(">"))
                {
                    // The trailing ">" is dropped before matching, e.g. "<QRCodeURL-5-abc>"
                    // becomes "<QRCodeURL-5-abc", whose prefix "<QRCodeURL-5-" is replaced to give
                    // "\n<QR-CODE>abc".
                    String temp = line.substring(0, line.length() - 1);
                    Matcher matcher = pattern1.matcher(temp);
                    String target = "<QRCodeURL-";
                    if (matcher.find())
                    {
                        target = matcher.group(0);
                    }
                    String newTemp = temp.replace(target, "\n<QR-CODE>");
                    // A URL-tag line that does not end with ">" falls through both branches and is
                    // left as is.
                    input = input.replace(line, newTemp);
                }
                else if (line.contains("<QRCode-"))
                {
                    // If the regex finds no full tag, only the bare "<QRCode-" prefix is replaced,
                    // e.g. "<QRCode-3->abc" becomes "\n<QR-CODE>abc" when matched.
                    Matcher matcher = pattern.matcher(line);
                    String target = "<QRCode-";
                    if (matcher.find())
                    {
                        target = matcher.group(0);
                    }
                    String newLine = line.replace(target, "\n<QR-CODE>");
                    input = input.replace(line, newLine);
                }
            }
        }
        return input;
    }

    /**
     * 解析操作人和用户
     *
     * @return [0]: 用户  [1]:操作人
     */
    public String[] operateOrderUser()
    {
        // A null or empty createBy yields two empty strings.
        if (TextUtils.isEmpty(createBy))
        {
            return new String[]{"", ""};
        }
        // createBy holds "user|operator", and the pipe is escaped because split takes a regex.
        // Trailing empty parts are kept, and without a pipe an empty operator entry is added, so
        // both indexes always exist.
        String[] parts = createBy.split("\\|", -1);
        // "u1|op1" gives ["u1", "op1"], "u1" gives ["u1", ""], and more than one pipe returns all
        // parts unchanged.
        return parts.length >= 2 ? parts : new String[]{parts[0], ""};
    }

}
