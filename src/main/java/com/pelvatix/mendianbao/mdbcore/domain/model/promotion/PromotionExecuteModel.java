/*
 * Holds the result of running promotions on an order: the applied promotions, the foods involved,
 * member discount entries, vouchers, and the receivable and discount totals. The first entry of
 * promotions is treated as the primary one. The is-methods classify the model by that entry's
 * promotion type string. The nested classes are plain Lombok data holders, and several of them
 * carry foodOrderKeys lists.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.promotion;

import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
public class PromotionExecuteModel {


    @Setter
    @Getter
    @ToString
    public static class Vip{

        private String discountRange;
        private int vipType;
        private String pID;
        private String promotionAmount;
        private String giftID;
        private List<String> foodOrderKeys;
    }

    /**
     * Order matters here: getPrimaryPromotion and the is-methods look only at index 0.
     */
    private List<Promotion> promotions;

    private List<Food> foodLst;

    private List<Vip> vips;

    private int programType;

    private List<String> cardIDList;

    private BigDecimal receivableAmount; // 应收金额

    private BigDecimal promotionAmount; // 优惠金额

    private List<Voucher> vouchers;

    /**
     * Returns true only when the primary promotion's type is exactly VOUCHER_GROUP and that same
     * first entry has a voucher group. A null promotion type throws NullPointerException.
     */
    public boolean isVoucher(){
        Promotion promotion = getPrimaryPromotion();
        return (promotion != null && promotion.getPromotionType().equals("VOUCHER_GROUP")
                    && promotions.get(0).getVouchGroup() != null);
    }

    /**
     * Classifies by type prefix: a type of BILL_X makes this true, and FOOD_X makes
     * isFoodPromotion true. A null type throws NullPointerException.
     */
    public boolean isBillPromotion(){
        Promotion promotion = getPrimaryPromotion();
        return (promotion != null && promotion.getPromotionType().startsWith("BILL_"));
    }

    public boolean isFoodPromotion(){
        Promotion promotion = getPrimaryPromotion();
        return (promotion != null && promotion.getPromotionType().startsWith("FOOD_"));
    }

    /**
     * Returns null when promotions is null or empty, and every is-method checks for that before
     * reading the type.
     */
    public Promotion getPrimaryPromotion(){
        if (promotions != null && !promotions.isEmpty()){
            return promotions.get(0);
        }
        return null;
    }

    @Setter
    @Getter
    @ToString
    public static class Promotion{

        @Setter
        @Getter
        @ToString
        public static class VouchGroup{
            private int voucherVerify; // 验券方式

            private BigDecimal voucherPrice; // 券原价

            private int evidence;

            private BigDecimal transFee; // 转让费

            private BigDecimal voucherValue; // 券面值

            private int voucherVerifyChannel;

            private int maxUseCount; // 最大使用数量

            private int costIncome;

            private int groupIncome;

            private int points;
        }

        private VouchGroup vouchGroup;

        private String promotionName;

        private String promotionType;

        private String promotionCode;

        private String categoryName;

        private BigDecimal promotionAmount;

        private String promotionID;

        private List<String> foodOrderKeys;
    }

    @Setter
    @Getter
    @ToString
    public static class Food{
        private String fromSequenceID;
        private BigDecimal count;
        /**
         * For this boolean, Lombok generates isDiscount() and setDiscount(). isGift below likewise
         * gets isGift() and setGift().
         */
        private boolean isDiscount;
        private String foodCategoryName;
        private String sequenceID;
        private String foodName;
        private BigDecimal payTotal;
        private BigDecimal payPrice;
        private BigDecimal price;
        private BigDecimal vipPrice;
        private boolean isGift;
        private String foodUnit;
        private String mark;
    }

    @Setter
    @Getter
    @ToString
    public static class Voucher{
        private String giftID;
        private List<String> itemID;
        private BigDecimal voucherPrice;
        private String giftName;
        private String transFee;
        private BigDecimal giftCount;
        private String giftType;
        private BigDecimal giftValue;
        private BigDecimal promotionAmount;
        private List<String> foodOrderKeys;

        /**
         * Starts at zero rather than null, so callers can add to it without a null check.
         */
        private BigDecimal useNumber = BigDecimal.ZERO; // 使用数量

    }
}
