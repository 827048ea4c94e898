/*
 * Carries the data for running a promotion against an order: the order's food lines and keys, the
 * receivable and discount amounts, the promotion or voucher in play, member and gift-card details,
 * and the foods a cashier may pick as free or reduced-price items. Nearly every member is a field
 * with a setter and a getter that store and return the same reference, so callers fill the object
 * through setters and read it back later. The outer class derives answers from one source only,
 * its single promotion field, which it classifies by type string. The nested types add three
 * helpers: a localised promotion name, a join or slice of a voucher's item IDs, and a test for
 * whether a food list needs a choice.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2;

import android.text.TextUtils;
import android.util.SparseArray;

import java.math.BigDecimal;
import java.util.List;

/**
 * A new instance has every reference field null, every int zero and both booleans false, because
 * no field here has an initialiser. Callers must set promotion before relying on the classifying
 * methods.
 */
public class ExecuteV2Model {
    /**
     * programType and printCode are plain ints. Nothing in this class checks their range or gives
     * any value a meaning beyond passing it through the getters and toString.
     */
    private int programType;
    private int printCode;
    /**
     * Both selection fields use SelectFoodList, so needSelect works on each the same way.
     * Reduced-price choices also exist per stage in selectReduceFoodListByStageNum, which is kept
     * separately.
     */
    private SelectFoodList selectPresentFoodList;/*免费选赠品*/
    private SelectFoodList selectReduceFoodList;/*减价选赠品*/
    private List<String> cardIDList;


    /**
     * Both amounts are null until set. Nothing here keeps receivableAmount, promotionAmount and
     * the food line totals consistent with one another.
     */
    private BigDecimal receivableAmount;/*应收金额*/
    private BigDecimal promotionAmount;/*优惠金额*/
    private List<FoodDiscount> foodDiscountList; /*免费赠品参数*/


    private List<Food> foodLst;/*商品*/
    /**
     * Order key lists also exist on Voucher and Vip. The three are independent fields, so setting
     * one leaves the others unchanged.
     */
    private List<String> foodOrderKeys;

    /**
     * The single promotion that getPrimaryPromotion returns and that the four classifiers
     * (isVoucherChecked, isVoucherunChecked, isBillPromotion, isBillDiscount) inspect.
     */
    private Promotion promotion;
    /**
     * A flat list of OptionalFood entries, separate from the list inside selectPresentFoodList.
     * Nothing here derives one from the other.
     */
    private List<SelectFoodList.OptionalFood> presentAllFoodList;

    private Voucher voucher;/*当前执行的券*/
    /**
     * getPrimaryPromotion never reads this list. Filling it does not change which promotion the
     * classifiers inspect.
     */
    private List<Promotion> promotions;/*当前执行的活动*/
    private VipInfo vipInfo;/*会员信息*/
    /**
     * Held as one String, not a List, unlike cardIDList.
     */
    private String roleIDLst;
    /**
     * Kept as text. It must be parsed before any arithmetic.
     */
    private String promotionPoint;/*需要消耗的积分*/
    private List<SelectFoodList> selectReduceFoodListByStageNum; /*不同档需要选择的减价菜品集合*/
    private UpgradeFoodInfo upgradeFoodInfo;

    /**
     * reduceFoodList and foodDiscountList share the FoodDiscount type but are separate lists, and
     * neither is derived from the other here.
     */
    private List<FoodDiscount> reduceFoodList;/*减价商品集合*/
    private SelectFoodList foodDiscountInfo;/*减价商品的数据*/

    /**
     * Kept as text, as are the balances and IDs below. Nothing here parses or validates them, so
     * non-numeric values pass through unchanged.
     */
    private String canTansferTimes;
    private String giftCardID;
    private String giftItemID;
    private String moneyBalance; /*余额*/
    private String groupID; /*集团编号*/
    private String customerID;

    /**
     * giftCardNo, giftCardBalance and giveBalance are Strings like moneyBalance. No relation
     * between the balances is kept or checked here.
     */
    private String giftCardNo;
    private String giftCardBalance;
    private String giveBalance;
    /**
     * A second VouchGroup reference, separate from the one inside promotion. isVoucherChecked and
     * isVoucherunChecked read only promotion's own vouchGroup, never this field.
     */
    private Promotion.VouchGroup vouchGroup;/*团购优惠劵*/

    /**
     * The accessors are setFoodPromotion/isFoodPromotion and setChecked/isChecked, so bean-style
     * introspection sees these properties as foodPromotion and checked, not isFoodPromotion and
     * isChecked.
     */
    private boolean isFoodPromotion;
    private String voucherNO;
    private boolean isChecked;
    /**
     * Null until set, unlike Voucher.useNumber, which starts at zero.
     */
    private BigDecimal usedCount;
    private String crmChannelId;
    private String preConsumeNo;

    /**
     * Every setter in this file stores the argument reference as given, with no copy and no null
     * check. A list passed in stays shared with the caller, and later changes to it show up here
     * and in toString.
     */
    public void setCanTansferTimes(String canTansferTimes) {
        this.canTansferTimes = canTansferTimes;
    }

    public void setCardIDList(List<String> cardIDList) {
        this.cardIDList = cardIDList;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCrmChannelId(String crmChannelId) {
        this.crmChannelId = crmChannelId;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setFoodDiscountInfo(SelectFoodList foodDiscountInfo) {
        this.foodDiscountInfo = foodDiscountInfo;
    }

    public void setFoodDiscountList(List<FoodDiscount> foodDiscountList) {
        this.foodDiscountList = foodDiscountList;
    }

    public void setFoodLst(List<Food> foodLst) {
        this.foodLst = foodLst;
    }

    public void setFoodOrderKeys(List<String> foodOrderKeys) {
        this.foodOrderKeys = foodOrderKeys;
    }

    public void setFoodPromotion(boolean foodPromotion) {
        isFoodPromotion = foodPromotion;
    }

    public void setGiftCardBalance(String giftCardBalance) {
        this.giftCardBalance = giftCardBalance;
    }

    public void setGiftCardID(String giftCardID) {
        this.giftCardID = giftCardID;
    }

    public void setGiftCardNo(String giftCardNo) {
        this.giftCardNo = giftCardNo;
    }

    public void setGiftItemID(String giftItemID) {
        this.giftItemID = giftItemID;
    }

    public void setGiveBalance(String giveBalance) {
        this.giveBalance = giveBalance;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setMoneyBalance(String moneyBalance) {
        this.moneyBalance = moneyBalance;
    }

    public void setPreConsumeNo(String preConsumeNo) {
        this.preConsumeNo = preConsumeNo;
    }

    public void setPresentAllFoodList(List<SelectFoodList.OptionalFood> presentAllFoodList) {
        this.presentAllFoodList = presentAllFoodList;
    }

    public void setPrintCode(int printCode) {
        this.printCode = printCode;
    }

    public void setProgramType(int programType) {
        this.programType = programType;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    public void setPromotionAmount(BigDecimal promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public void setPromotionPoint(String promotionPoint) {
        this.promotionPoint = promotionPoint;
    }

    public void setPromotions(List<Promotion> promotions) {
        this.promotions = promotions;
    }

    public void setReceivableAmount(BigDecimal receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public void setReduceFoodList(List<FoodDiscount> reduceFoodList) {
        this.reduceFoodList = reduceFoodList;
    }

    public void setRoleIDLst(String roleIDLst) {
        this.roleIDLst = roleIDLst;
    }

    public void setSelectPresentFoodList(SelectFoodList selectPresentFoodList) {
        this.selectPresentFoodList = selectPresentFoodList;
    }

    public void setSelectReduceFoodList(SelectFoodList selectReduceFoodList) {
        this.selectReduceFoodList = selectReduceFoodList;
    }

    public void setSelectReduceFoodListByStageNum(List<SelectFoodList> selectReduceFoodListByStageNum) {
        this.selectReduceFoodListByStageNum = selectReduceFoodListByStageNum;
    }

    public void setUpgradeFoodInfo(UpgradeFoodInfo upgradeFoodInfo) {
        this.upgradeFoodInfo = upgradeFoodInfo;
    }

    public void setUsedCount(BigDecimal usedCount) {
        this.usedCount = usedCount;
    }

    public void setVipInfo(VipInfo vipInfo) {
        this.vipInfo = vipInfo;
    }

    public void setVouchGroup(Promotion.VouchGroup vouchGroup) {
        this.vouchGroup = vouchGroup;
    }

    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
    }

    public void setVoucherNO(String voucherNO) {
        this.voucherNO = voucherNO;
    }

    /**
     * Builds the text through the getters in declaration order. Nested objects and lists appear
     * through their own toString, and unset references print as null.
     */
    @Override
    public String toString() {
        return "ExecuteV2Model(programType=" + this.getProgramType() + ", printCode=" + this.getPrintCode() + ", selectPresentFoodList=" + this.getSelectPresentFoodList() + ", selectReduceFoodList=" + this.getSelectReduceFoodList() + ", cardIDList=" + this.getCardIDList() + ", receivableAmount=" + this.getReceivableAmount() + ", promotionAmount=" + this.getPromotionAmount() + ", foodDiscountList=" + this.getFoodDiscountList() + ", foodLst=" + this.getFoodLst() + ", foodOrderKeys=" + this.getFoodOrderKeys() + ", promotion=" + this.getPromotion() + ", presentAllFoodList=" + this.getPresentAllFoodList() + ", voucher=" + this.getVoucher() + ", promotions=" + this.getPromotions() + ", vipInfo=" + this.getVipInfo() + ", roleIDLst=" + this.getRoleIDLst() + ", promotionPoint=" + this.getPromotionPoint() + ", selectReduceFoodListByStageNum=" + this.getSelectReduceFoodListByStageNum() + ", upgradeFoodInfo=" + this.getUpgradeFoodInfo() + ", reduceFoodList=" + this.getReduceFoodList() + ", foodDiscountInfo=" + this.getFoodDiscountInfo() + ", canTansferTimes=" + this.getCanTansferTimes() + ", giftCardID=" + this.getGiftCardID() + ", giftItemID=" + this.getGiftItemID() + ", moneyBalance=" + this.getMoneyBalance() + ", groupID=" + this.getGroupID() + ", customerID=" + this.getCustomerID() + ", giftCardNo=" + this.getGiftCardNo() + ", giftCardBalance=" + this.getGiftCardBalance() + ", giveBalance=" + this.getGiveBalance() + ", vouchGroup=" + this.getVouchGroup() + ", isFoodPromotion=" + this.isFoodPromotion() + ", voucherNO=" + this.getVoucherNO() + ", isChecked=" + this.isChecked() + ", usedCount=" + this.getUsedCount() + ", crmChannelId=" + this.getCrmChannelId() + ", preConsumeNo=" + this.getPreConsumeNo() + ")";
    }

    /**
     * Every getter returns the stored reference itself. A caller that modifies a returned list
     * therefore changes this model's state.
     */
    public int getProgramType() {
        return programType;
    }

    public int getPrintCode() {
        return printCode;
    }

    public SelectFoodList getSelectPresentFoodList() {
        return selectPresentFoodList;
    }

    public SelectFoodList getSelectReduceFoodList() {
        return selectReduceFoodList;
    }

    public List<String> getCardIDList() {
        return cardIDList;
    }

    public BigDecimal getReceivableAmount() {
        return receivableAmount;
    }

    public BigDecimal getPromotionAmount() {
        return promotionAmount;
    }

    public List<FoodDiscount> getFoodDiscountList() {
        return foodDiscountList;
    }

    public List<Food> getFoodLst() {
        return foodLst;
    }

    public List<String> getFoodOrderKeys() {
        return foodOrderKeys;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public List<SelectFoodList.OptionalFood> getPresentAllFoodList() {
        return presentAllFoodList;
    }

    public Voucher getVoucher() {
        return voucher;
    }

    public List<Promotion> getPromotions() {
        return promotions;
    }

    public VipInfo getVipInfo() {
        return vipInfo;
    }

    public String getRoleIDLst() {
        return roleIDLst;
    }

    public String getPromotionPoint() {
        return promotionPoint;
    }

    public List<SelectFoodList> getSelectReduceFoodListByStageNum() {
        return selectReduceFoodListByStageNum;
    }

    public UpgradeFoodInfo getUpgradeFoodInfo() {
        return upgradeFoodInfo;
    }

    public List<FoodDiscount> getReduceFoodList() {
        return reduceFoodList;
    }


    public SelectFoodList getFoodDiscountInfo() {
        return foodDiscountInfo;
    }

    public String getCanTansferTimes() {
        return canTansferTimes;
    }

    public String getGiftCardID() {
        return giftCardID;
    }

    public String getGiftItemID() {
        return giftItemID;
    }

    public String getMoneyBalance() {
        return moneyBalance;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getGiftCardNo() {
        return giftCardNo;
    }

    public String getGiftCardBalance() {
        return giftCardBalance;
    }

    public String getGiveBalance() {
        return giveBalance;
    }

    public Promotion.VouchGroup getVouchGroup() {
        return vouchGroup;
    }

    public boolean isFoodPromotion() {
        return isFoodPromotion;
    }

    public String getVoucherNO() {
        return voucherNO;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public BigDecimal getUsedCount() {
        return usedCount;
    }

    public String getCrmChannelId() {
        return crmChannelId;
    }

    public String getPreConsumeNo() {
        return preConsumeNo;
    }

    /**
     * True only when the primary promotion's type is exactly VOUCHER_GROUP and its own vouchGroup
     * has voucherVerify 1. For example, VOUCHER_GROUP with voucherVerify 1 gives true, and with 0
     * or 2 gives false.
     */
    public boolean isVoucherChecked() {
        Promotion promotion = getPrimaryPromotion();
        // Precondition: a set promotion must have a non-null promotionType, because equals is
        // called on it. A VOUCHER_GROUP promotion must also have a non-null vouchGroup, which is
        // read through the private field directly.
        if (promotion != null && promotion.getPromotionType().equals("VOUCHER_GROUP")) {
            // Compares the field itself, not getVoucherVerify. Any value other than 1, including
            // the default 0 of a VouchGroup never given a value, falls through to false.
            if (promotion.vouchGroup.voucherVerify == 1) {
                return true;
            }
        }

        return false;
    }

    /**
     * Mirrors isVoucherChecked for voucherVerify 0. The two are not complements: a null promotion,
     * a non-voucher type, or a voucherVerify such as 2 makes both return false.
     */
    public boolean isVoucherunChecked() {
        Promotion promotion = getPrimaryPromotion();
        if (promotion != null && promotion.getPromotionType().equals("VOUCHER_GROUP")) {
            // int fields default to 0, so a VouchGroup whose voucherVerify was never set counts as
            // unchecked here.
            if (promotion.vouchGroup.voucherVerify == 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Matches any type beginning with BILL_, case-sensitively. Every type that isBillDiscount
     * accepts also passes here, so code that treats the two differently has to ask isBillDiscount
     * first.
     */
    public boolean isBillPromotion() {
        Promotion promotion = getPrimaryPromotion();
        if (promotion != null && promotion.getPromotionType().startsWith("BILL_")) {
            return true;
        }

        return false;
    }

    /**
     * A type of BILL_DISCOUNT, or anything longer that starts with it, gives true here and in
     * isBillPromotion. A BILL_ type that does not start with BILL_DISCOUNT gives true only in
     * isBillPromotion.
     */
    public boolean isBillDiscount() {
        Promotion promotion = getPrimaryPromotion();
        if (promotion != null && promotion.getPromotionType().startsWith("BILL_DISCOUNT")) {
            return true;
        }

        return false;
    }

    /**
     * Returns the promotion field, or null when it was never set. The promotions list is ignored,
     * so a model with only promotions filled makes all four classifiers return false.
     */
    public Promotion getPrimaryPromotion() {
        if (promotion != null) {
            return promotion;
        }

        return null;
    }

    /**
     * One order line. Prices, totals and count are BigDecimal and null until set, while isSetFood
     * is a String rather than a boolean, so it must be compared as text.
     */
    public static class Food {
        /**
         * fromSequenceID, sequenceID and parentSequenceID are stored only. Nothing here checks
         * that they refer to lines that exist in foodLst.
         */
        private String fromSequenceID;
        private BigDecimal count; /*商品数量*/
        private boolean isDiscount; /*是否折扣商品*/
        private BigDecimal originPrice; /*商品单价 */
        private String foodCategoryName; /*商品分类名称*/
        private String isSetFood; /*是否是套菜*/
        private String sequenceID; /*商品序列号*/
        private String foodName; /*商品名称*/
        private BigDecimal payTotal; /*支付金额*/
        private BigDecimal payPrice; /*付款单价*/
        /**
         * reducePrice, price and vipPrice sit beside originPrice and payPrice. No method here
         * derives any of them from the others, so keeping them consistent is up to whoever sets
         * them.
         */
        private BigDecimal reducePrice;
        private BigDecimal price;
        private BigDecimal vipPrice;
        /**
         * The accessors are setGift/isGift, so the bean property is gift.
         */
        private boolean isGift;
        private String foodUnit; /*商品单位*/
        private List<String> promotionList;
        private String mark; /*商品备注*/
        private List<ExecuteHistory> executeHistories; /*执行历史*/
        /**
         * Kept as text with no parsing, in whatever format the caller supplies.
         */
        private String orderTime;
        private String parentSequenceID;

        public void setCount(BigDecimal count) {
            this.count = count;
        }

        public void setDiscount(boolean discount) {
            isDiscount = discount;
        }

        public void setExecuteHistories(List<ExecuteHistory> executeHistories) {
            this.executeHistories = executeHistories;
        }

        public void setFoodCategoryName(String foodCategoryName) {
            this.foodCategoryName = foodCategoryName;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public void setFoodUnit(String foodUnit) {
            this.foodUnit = foodUnit;
        }

        public void setFromSequenceID(String fromSequenceID) {
            this.fromSequenceID = fromSequenceID;
        }

        public void setGift(boolean gift) {
            isGift = gift;
        }

        public void setIsSetFood(String isSetFood) {
            this.isSetFood = isSetFood;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setOriginPrice(BigDecimal originPrice) {
            this.originPrice = originPrice;
        }

        public void setParentSequenceID(String parentSequenceID) {
            this.parentSequenceID = parentSequenceID;
        }

        public void setPayPrice(BigDecimal payPrice) {
            this.payPrice = payPrice;
        }

        public void setPayTotal(BigDecimal payTotal) {
            this.payTotal = payTotal;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public void setPromotionList(List<String> promotionList) {
            this.promotionList = promotionList;
        }

        public void setReducePrice(BigDecimal reducePrice) {
            this.reducePrice = reducePrice;
        }

        public void setSequenceID(String sequenceID) {
            this.sequenceID = sequenceID;
        }

        public void setVipPrice(BigDecimal vipPrice) {
            this.vipPrice = vipPrice;
        }

        @Override
        public String toString() {
            return "ExecuteV2Model.Food(fromSequenceID=" + this.getFromSequenceID() + ", count=" + this.getCount() + ", isDiscount=" + this.isDiscount() + ", originPrice=" + this.getOriginPrice() + ", foodCategoryName=" + this.getFoodCategoryName() + ", isSetFood=" + this.getIsSetFood() + ", sequenceID=" + this.getSequenceID() + ", foodName=" + this.getFoodName() + ", payTotal=" + this.getPayTotal() + ", payPrice=" + this.getPayPrice() + ", reducePrice=" + this.getReducePrice() + ", price=" + this.getPrice() + ", vipPrice=" + this.getVipPrice() + ", isGift=" + this.isGift() + ", foodUnit=" + this.getFoodUnit() + ", promotionList=" + this.getPromotionList() + ", mark=" + this.getMark() + ", executeHistories=" + this.getExecuteHistories() + ", orderTime=" + this.getOrderTime() + ", parentSequenceID=" + this.getParentSequenceID() + ")";
        }

        public String getFromSequenceID() {
            return fromSequenceID;
        }

        public BigDecimal getCount() {
            return count;
        }

        public boolean isDiscount() {
            return isDiscount;
        }

        public BigDecimal getOriginPrice() {
            return originPrice;
        }

        public String getFoodCategoryName() {
            return foodCategoryName;
        }

        public String getIsSetFood() {
            return isSetFood;
        }

        public String getSequenceID() {
            return sequenceID;
        }

        public String getFoodName() {
            return foodName;
        }

        public BigDecimal getPayTotal() {
            return payTotal;
        }

        public BigDecimal getPayPrice() {
            return payPrice;
        }

        public BigDecimal getReducePrice() {
            return reducePrice;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public BigDecimal getVipPrice() {
            return vipPrice;
        }

        public boolean isGift() {
            return isGift;
        }

        public String getFoodUnit() {
            return foodUnit;
        }

        public List<String> getPromotionList() {
            return promotionList;
        }

        public String getMark() {
            return mark;
        }

        public List<ExecuteHistory> getExecuteHistories() {
            return executeHistories;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getParentSequenceID() {
            return parentSequenceID;
        }

        /**
         * One entry in a food line's execute history. reduceAmount and reduceCount are Strings, so
         * any arithmetic over several entries has to parse them first.
         */
        public static class ExecuteHistory {
            private String exeActiveID; /*关联的促销ID*/
            /**
             * exeActiveType and executeType are two independent strings. This class neither
             * relates them nor restricts their values.
             */
            private String exeActiveType;
            private String executeType;
            private String reduceAmount; /*金额*/
            private String reduceCount; /*份数*/

            public void setExeActiveID(String exeActiveID) {
                this.exeActiveID = exeActiveID;
            }

            public void setExeActiveType(String exeActiveType) {
                this.exeActiveType = exeActiveType;
            }

            public void setExecuteType(String executeType) {
                this.executeType = executeType;
            }

            public void setReduceAmount(String reduceAmount) {
                this.reduceAmount = reduceAmount;
            }

            public void setReduceCount(String reduceCount) {
                this.reduceCount = reduceCount;
            }

            @Override
            public String toString() {
                return "ExecuteV2Model.Food.ExecuteHistory(exeActiveID=" + this.getExeActiveID() + ", exeActiveType=" + this.getExeActiveType() + ", executeType=" + this.getExecuteType() + ", reduceAmount=" + this.getReduceAmount() + ", reduceCount=" + this.getReduceCount() + ")";
            }

            public String getExeActiveID() {
                return exeActiveID;
            }

            public String getExeActiveType() {
                return exeActiveType;
            }

            public String getExecuteType() {
                return executeType;
            }

            public String getReduceAmount() {
                return reduceAmount;
            }

            public String getReduceCount() {
                return reduceCount;
            }
        }
    }

    /**
     * The amounts here are BigDecimal, while the matching OptionalFood fields presentCount and
     * sendFood are int. Moving data between the two needs a conversion such as intValue, which
     * drops any fractional part.
     */
    public static class FoodDiscount {
        private String foodName; /*商品名*/
        private BigDecimal payPrice; /*折后价*/
        private BigDecimal presentCount; /*赠送数量*/
        private BigDecimal price; /*原价*/
        private String foodUnit; /*商品单位*/
        /**
         * Kept as a BigDecimal. This class gives none of its values a special meaning.
         */
        private BigDecimal sendFood; /*是否赠菜*/

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public void setFoodUnit(String foodUnit) {
            this.foodUnit = foodUnit;
        }

        public void setPayPrice(BigDecimal payPrice) {
            this.payPrice = payPrice;
        }

        public void setPresentCount(BigDecimal presentCount) {
            this.presentCount = presentCount;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public void setSendFood(BigDecimal sendFood) {
            this.sendFood = sendFood;
        }

        @Override
        public String toString() {
            return "ExecuteV2Model.FoodDiscount(foodName=" + this.getFoodName() + ", payPrice=" + this.getPayPrice() + ", presentCount=" + this.getPresentCount() + ", price=" + this.getPrice() + ", foodUnit=" + this.getFoodUnit() + ", sendFood=" + this.getSendFood() + ")";
        }

        public String getFoodName() {
            return foodName;
        }

        public BigDecimal getPayPrice() {
            return payPrice;
        }

        public BigDecimal getPresentCount() {
            return presentCount;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public String getFoodUnit() {
            return foodUnit;
        }

        public BigDecimal getSendFood() {
            return sendFood;
        }
    }

    /**
     * Describes one activity. promotionType drives the outer class's classifiers, and
     * promotionNameMutiLangs supplies the per-language names read by getPromotionName(int).
     */
    public static class Promotion {
        /**
         * Though private, this field is read directly as promotion.vouchGroup by the enclosing
         * class, which Java allows between nested and enclosing classes. Changing getVouchGroup
         * therefore does not affect isVoucherChecked or isVoucherunChecked.
         */
        private Promotion.VouchGroup vouchGroup;
        private String promotionName; /*活动名称*/
        private String promotionType; /*活动类型*/
        private String promotionCode; /*活动code*/
        private String categoryName;
        private String promotionId; /*活动ID*/

        /**
         * Maps int language keys to names. It may be null, which getPromotionName(int) treats the
         * same as having no translations.
         */
        private SparseArray<String> promotionNameMutiLangs;

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setPromotionCode(String promotionCode) {
            this.promotionCode = promotionCode;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }

        public void setPromotionName(String promotionName) {
            this.promotionName = promotionName;
        }

        public void setPromotionNameMutiLangs(SparseArray<String> promotionNameMutiLangs) {
            this.promotionNameMutiLangs = promotionNameMutiLangs;
        }

        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }

        public void setVouchGroup(Promotion.VouchGroup vouchGroup) {
            this.vouchGroup = vouchGroup;
        }

        @Override
        public String toString() {
            return "ExecuteV2Model.Promotion(vouchGroup=" + this.getVouchGroup() + ", promotionName=" + this.getPromotionName() + ", promotionType=" + this.getPromotionType() + ", promotionCode=" + this.getPromotionCode() + ", categoryName=" + this.getCategoryName() + ", promotionId=" + this.getPromotionId() + ", promotionNameMutiLangs=" + this.getPromotionNameMutiLangs() + ")";
        }

        public VouchGroup getVouchGroup() {
            return vouchGroup;
        }

        public String getPromotionName() {
            return promotionName;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public String getPromotionCode() {
            return promotionCode;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public SparseArray<String> getPromotionNameMutiLangs() {
            return promotionNameMutiLangs;
        }

        // Falls back to the default name when no translation exists for the language
        public String getPromotionName(int lang) {
            // TextUtils.isEmpty treats both a missing key, where get returns null, and an empty
            // string as absent. For example, with only key 2 mapped, lang 2 returns that name and
            // lang 3 returns promotionName. The key is looked up twice, once to test and once to
            // return.
            if (promotionNameMutiLangs != null && !TextUtils.isEmpty(promotionNameMutiLangs.get(lang))) {
                return promotionNameMutiLangs.get(lang);
            }

            return promotionName;
        }

        /**
         * The terms of a group voucher. The ints default to 0 and the BigDecimals to null, and
         * only voucherVerify is read by the enclosing class.
         */
        public static class VouchGroup {
            /**
             * A value of 1 makes isVoucherChecked true and 0 makes isVoucherunChecked true; any
             * other value satisfies neither.
             */
            private int voucherVerify;
            private BigDecimal voucherPrice;
            private int evidence;
            /**
             * A BigDecimal here, but Voucher.transFee is a String, so copying between the two
             * needs conversion.
             */
            private BigDecimal transFee;
            private BigDecimal voucherValue;
            private int voucherVerifyChannel;
            /**
             * Not compared against Voucher.useNumber or usedCount anywhere in this class, so no
             * limit is enforced with it here.
             */
            private int maxUseCount;
            private int costIncome;
            private int groupIncome;
            private int points;
            private BigDecimal deductibleAmount;
            private int invoice;

            public void setCostIncome(int costIncome) {
                this.costIncome = costIncome;
            }

            public void setDeductibleAmount(BigDecimal deductibleAmount) {
                this.deductibleAmount = deductibleAmount;
            }

            public void setEvidence(int evidence) {
                this.evidence = evidence;
            }

            public void setGroupIncome(int groupIncome) {
                this.groupIncome = groupIncome;
            }

            public void setInvoice(int invoice) {
                this.invoice = invoice;
            }

            public void setMaxUseCount(int maxUseCount) {
                this.maxUseCount = maxUseCount;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public void setTransFee(BigDecimal transFee) {
                this.transFee = transFee;
            }

            public void setVoucherPrice(BigDecimal voucherPrice) {
                this.voucherPrice = voucherPrice;
            }

            public void setVoucherValue(BigDecimal voucherValue) {
                this.voucherValue = voucherValue;
            }

            public void setVoucherVerify(int voucherVerify) {
                this.voucherVerify = voucherVerify;
            }

            public void setVoucherVerifyChannel(int voucherVerifyChannel) {
                this.voucherVerifyChannel = voucherVerifyChannel;
            }

            @Override
            public String toString() {
                return "ExecuteV2Model.Promotion.VouchGroup(voucherVerify=" + this.getVoucherVerify() + ", voucherPrice=" + this.getVoucherPrice() + ", evidence=" + this.getEvidence() + ", transFee=" + this.getTransFee() + ", voucherValue=" + this.getVoucherValue() + ", voucherVerifyChannel=" + this.getVoucherVerifyChannel() + ", maxUseCount=" + this.getMaxUseCount() + ", costIncome=" + this.getCostIncome() + ", groupIncome=" + this.getGroupIncome() + ", points=" + this.getPoints() + ", deductibleAmount=" + this.getDeductibleAmount() + ", invoice=" + this.getInvoice() + ")";
            }

            public int getVoucherVerify() {
                return voucherVerify;
            }

            public BigDecimal getVoucherPrice() {
                return voucherPrice;
            }

            public int getEvidence() {
                return evidence;
            }

            public BigDecimal getTransFee() {
                return transFee;
            }

            public BigDecimal getVoucherValue() {
                return voucherValue;
            }

            public int getVoucherVerifyChannel() {
                return voucherVerifyChannel;
            }

            public int getMaxUseCount() {
                return maxUseCount;
            }

            public int getCostIncome() {
                return costIncome;
            }

            public int getGroupIncome() {
                return groupIncome;
            }

            public int getPoints() {
                return points;
            }

            public BigDecimal getDeductibleAmount() {
                return deductibleAmount;
            }

            public int getInvoice() {
                return invoice;
            }
        }
    }

    /**
     * A voucher with its item IDs, prices, sharing data and accounting subjects.
     * getEGiftItemIDList and getHandlerItemList both work on the first count entries of itemID.
     */
    public static class Voucher {
        private String giftID;
        /**
         * Order matters, because both helpers take a prefix of this list: the first count IDs are
         * the ones returned.
         */
        private List<String> itemID; /*单品id集合*/
        private BigDecimal voucherPrice;
        private String giftName;
        private String transFee;
        private BigDecimal giftCount;
        private int giftType;
        private BigDecimal giftValue;
        private String voucherValidDate;
        private List<String> foodOrderKeys;

        /**
         * giftShareType and sharedGiftID are only stored. Nothing here checks sharing between
         * vouchers.
         */
        private String giftShareType;
        private List<String> sharedGiftID;

        private List<String> pwds;

        private List<SubjectModel> subjectList;
        /**
         * One of only two fields in this file with an initialiser, the other being selectedCount.
         * getUseNumber therefore returns zero rather than null until set, although
         * setUseNumber(null) still stores null.
         */
        private BigDecimal useNumber = BigDecimal.ZERO; /*使用份数*/


        public void setFoodOrderKeys(List<String> foodOrderKeys) {
            this.foodOrderKeys = foodOrderKeys;
        }

        public void setGiftCount(BigDecimal giftCount) {
            this.giftCount = giftCount;
        }

        public void setGiftID(String giftID) {
            this.giftID = giftID;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setGiftShareType(String giftShareType) {
            this.giftShareType = giftShareType;
        }

        public void setGiftType(int giftType) {
            this.giftType = giftType;
        }

        public void setGiftValue(BigDecimal giftValue) {
            this.giftValue = giftValue;
        }

        public void setItemID(List<String> itemID) {
            this.itemID = itemID;
        }

        public void setPwds(List<String> pwds) {
            this.pwds = pwds;
        }

        public void setSharedGiftID(List<String> sharedGiftID) {
            this.sharedGiftID = sharedGiftID;
        }

        public void setSubjectList(List<SubjectModel> subjectList) {
            this.subjectList = subjectList;
        }

        public void setTransFee(String transFee) {
            this.transFee = transFee;
        }

        public void setUseNumber(BigDecimal useNumber) {
            this.useNumber = useNumber;
        }

        public void setVoucherPrice(BigDecimal voucherPrice) {
            this.voucherPrice = voucherPrice;
        }

        public void setVoucherValidDate(String voucherValidDate) {
            this.voucherValidDate = voucherValidDate;
        }

        @Override
        public String toString() {
            return "ExecuteV2Model.Voucher(giftID=" + this.getGiftID() + ", itemID=" + this.getItemID() + ", voucherPrice=" + this.getVoucherPrice() + ", giftName=" + this.getGiftName() + ", transFee=" + this.getTransFee() + ", giftCount=" + this.getGiftCount() + ", giftType=" + this.getGiftType() + ", giftValue=" + this.getGiftValue() + ", voucherValidDate=" + this.getVoucherValidDate() + ", foodOrderKeys=" + this.getFoodOrderKeys() + ", giftShareType=" + this.getGiftShareType() + ", sharedGiftID=" + this.getSharedGiftID() + ", pwds=" + this.getPwds() + ", subjectList=" + this.getSubjectList() + ", useNumber=" + this.getUseNumber() + ")";
        }

        public String getGiftID() {
            return giftID;
        }

        public List<String> getItemID() {
            return itemID;
        }

        public BigDecimal getVoucherPrice() {
            return voucherPrice;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getTransFee() {
            return transFee;
        }

        public BigDecimal getGiftCount() {
            return giftCount;
        }

        public int getGiftType() {
            return giftType;
        }

        public BigDecimal getGiftValue() {
            return giftValue;
        }

        public String getVoucherValidDate() {
            return voucherValidDate;
        }

        public List<String> getFoodOrderKeys() {
            return foodOrderKeys;
        }

        public String getGiftShareType() {
            return giftShareType;
        }

        public List<String> getSharedGiftID() {
            return sharedGiftID;
        }

        public List<String> getPwds() {
            return pwds;
        }

        public List<SubjectModel> getSubjectList() {
            return subjectList;
        }

        public BigDecimal getUseNumber() {
            return useNumber;
        }

        // Joins the first count item IDs with commas
        public String getEGiftItemIDList(int count) {
            StringBuilder builder = new StringBuilder();

            // Precondition: 0 ≤ count ≤ itemID.size(). A larger count throws
            // IndexOutOfBoundsException from get, while a count of 0 or less skips the loop
            // without touching itemID. Example: itemID [A, B, C] with count 2 appends A, then a
            // comma because 1 ≠ 0, then B with no comma because count - 1 == 1, giving A,B.
            for (int i = 0; i < count; i++) {
                builder.append(itemID.get(i));

                // Comparing against count - 1 rather than itemID.size() - 1 keeps the trailing
                // comma off when count is less than the list length.
                if (count - 1 != i) {
                    builder.append(",");
                }
            }

            return builder.toString();
        }

        /**
         * By the List contract this returns a view over itemID, not a copy. Edits through the view
         * change itemID, and structurally changing itemID afterwards invalidates the view. A count
         * outside 0..size throws IndexOutOfBoundsException. Example: [A, B, C] with count 2 gives
         * [A, B].
         */
        public List<String> getHandlerItemList(int count) {
            return itemID.subList(0, count);
        }

        /**
         * An accounting subject attached to a voucher. All four fields are Strings, and toString
         * lists subjectValue first rather than in declaration order.
         */
        public static class SubjectModel {
            private String subjectCode; /*科目编码*/
            private String subjectName; /*科目名称*/
            private String subjectType;
            private String subjectValue;

            public void setSubjectCode(String subjectCode) {
                this.subjectCode = subjectCode;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public void setSubjectType(String subjectType) {
                this.subjectType = subjectType;
            }

            public void setSubjectValue(String subjectValue) {
                this.subjectValue = subjectValue;
            }

            @Override
            public String toString() {
                return "ExecuteV2Model.Voucher.SubjectModel(subjectValue=" + this.getSubjectValue() + ", subjectCode=" + this.getSubjectCode() + ", subjectType=" + this.getSubjectType() + ", subjectName=" + this.getSubjectName() + ")";
            }

            public String getSubjectValue() {
                return subjectValue;
            }

            public String getSubjectCode() {
                return subjectCode;
            }

            public String getSubjectType() {
                return subjectType;
            }

            public String getSubjectName() {
                return subjectName;
            }
        }
    }

    /**
     * Member data with every field held as a String, including vipType and promotionAmount. Vip
     * differs: its vipType is an int, and it also carries giftID and foodOrderKeys.
     */
    public static class VipInfo {
        private String discountRange;
        private String vipType;
        /**
         * The accessors are setPID/getPID, so bean introspection names this property PID rather
         * than pID.
         */
        private String pID;
        private String promotionAmount;
        private String promotionName;
        private String cardNO;
        private String promotionID;

        public void setCardNO(String cardNO) {
            this.cardNO = cardNO;
        }

        public void setDiscountRange(String discountRange) {
            this.discountRange = discountRange;
        }

        public void setPID(String pID) {
            this.pID = pID;
        }

        public void setPromotionAmount(String promotionAmount) {
            this.promotionAmount = promotionAmount;
        }

        public void setPromotionID(String promotionID) {
            this.promotionID = promotionID;
        }

        public void setPromotionName(String promotionName) {
            this.promotionName = promotionName;
        }

        public void setVipType(String vipType) {
            this.vipType = vipType;
        }

        @Override
        public String toString() {
            return "ExecuteV2Model.VipInfo(discountRange=" + this.getDiscountRange() + ", vipType=" + this.getVipType() + ", pID=" + this.getPID() + ", promotionAmount=" + this.getPromotionAmount() + ", promotionName=" + this.getPromotionName() + ", cardNO=" + this.getCardNO() + ", promotionID=" + this.getPromotionID() + ")";
        }

        public String getDiscountRange() {
            return discountRange;
        }

        public String getVipType() {
            return vipType;
        }

        public String getPID() {
            return pID;
        }

        public String getPromotionAmount() {
            return promotionAmount;
        }

        public String getPromotionName() {
            return promotionName;
        }

        public String getCardNO() {
            return cardNO;
        }

        public String getPromotionID() {
            return promotionID;
        }
    }

    /**
     * No field of ExecuteV2Model holds a Vip; it holds a VipInfo instead. vipType here is an int,
     * so a value taken from VipInfo.vipType needs parsing to move across.
     */
    public static class Vip{
        private String discountRange;
        private int vipType; /*会员优惠类型*/
        private String pID;
        private String promotionAmount;
        private String giftID;
        private List<String> foodOrderKeys;

        public void setDiscountRange(String discountRange) {
            this.discountRange = discountRange;
        }

        public void setFoodOrderKeys(List<String> foodOrderKeys) {
            this.foodOrderKeys = foodOrderKeys;
        }

        public void setGiftID(String giftID) {
            this.giftID = giftID;
        }

        public void setPID(String pID) {
            this.pID = pID;
        }

        public void setPromotionAmount(String promotionAmount) {
            this.promotionAmount = promotionAmount;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        @Override
        public String toString() {
            return "ExecuteV2Model.Vip(discountRange=" + this.getDiscountRange() + ", vipType=" + this.getVipType() + ", pID=" + this.getPID() + ", promotionAmount=" + this.getPromotionAmount() + ", giftID=" + this.getGiftID() + ", foodOrderKeys=" + this.getFoodOrderKeys() + ")";
        }

        public String getDiscountRange() {
            return discountRange;
        }

        public int getVipType() {
            return vipType;
        }

        public String getPID() {
            return pID;
        }

        public String getPromotionAmount() {
            return promotionAmount;
        }

        public String getGiftID() {
            return giftID;
        }

        public List<String> getFoodOrderKeys() {
            return foodOrderKeys;
        }
    }

    /**
     * A choice of up to maxCount picks from optionalFood, with an optional discountRate. The
     * enclosing model holds one for free items, one for reduced-price items and a list of them by
     * stage.
     */
    public static class SelectFoodList {
        private int stageNum;/*档位*/
        /**
         * Null until set. No range is checked here.
         */
        private BigDecimal discountRate;/*折扣*/
        private List<OptionalFood> optionalFood;
        /**
         * Read directly by needSelect. Any value other than 1 on its own forces a selection.
         */
        private int maxCount;/*最大选择数量*/

        public void setDiscountRate(BigDecimal discountRate) {
            this.discountRate = discountRate;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public void setOptionalFood(List<OptionalFood> optionalFood) {
            this.optionalFood = optionalFood;
        }

        public void setStageNum(int stageNum) {
            this.stageNum = stageNum;
        }

        @Override
        public String toString() {
            return "ExecuteV2Model.SelectFoodList(stageNum=" + this.getStageNum() + ", discountRate=" + this.getDiscountRate() + ", optionalFood=" + this.getOptionalFood() + ", maxCount=" + this.getMaxCount() + ")";
        }

        public int getStageNum() {
            return stageNum;
        }

        public BigDecimal getDiscountRate() {
            return discountRate;
        }

        public List<OptionalFood> getOptionalFood() {
            return optionalFood;
        }

        public int getMaxCount() {
            return maxCount;
        }

        // No selection is needed only when exactly one food with a single portion is offered
        public boolean needSelect(){
            // Returns false only when maxCount is 1, optionalFood has exactly one entry and that
            // entry's presentCount is 1. The short-circuit order matters: with any other maxCount
            // the list is never read and may be null, but with maxCount 1 it must be non-null, and
            // an empty list returns true before get(0) is reached. Example: maxCount 1 with one
            // food of presentCount 2 gives true.
            if(maxCount != 1
                    || optionalFood.size() != 1
                    || optionalFood.get(0).presentCount != 1){
                return true;
            }else {
                return false;
            }
        }

        /**
         * One food offered for selection. presentCount and sendFood are ints here but BigDecimal
         * in FoodDiscount, and needSelect reads presentCount directly.
         */
        public static class OptionalFood {
            private String foodName; /*商品名*/
            private BigDecimal payPrice; /*折后价*/
            private int presentCount; /*赠品数*/
            private BigDecimal price; /*原价*/
            private String foodUnit; /*商品单位*/
            private int sendFood; /*是否赠菜*/
            private String foodCategoryName; /*商品分类名称*/
            /**
             * Changes only through setSelectedCount. needSelect ignores it, and nothing here
             * checks it against presentCount or maxCount.
             */
            private int selectedCount = 0;/*已选择的数量*/

            public void setFoodCategoryName(String foodCategoryName) {
                this.foodCategoryName = foodCategoryName;
            }

            public void setFoodName(String foodName) {
                this.foodName = foodName;
            }

            public void setFoodUnit(String foodUnit) {
                this.foodUnit = foodUnit;
            }

            public void setPayPrice(BigDecimal payPrice) {
                this.payPrice = payPrice;
            }

            public void setPresentCount(int presentCount) {
                this.presentCount = presentCount;
            }

            public void setPrice(BigDecimal price) {
                this.price = price;
            }

            public void setSelectedCount(int selectedCount) {
                this.selectedCount = selectedCount;
            }

            public void setSendFood(int sendFood) {
                this.sendFood = sendFood;
            }

            @Override
            public String toString() {
                return "ExecuteV2Model.SelectFoodList.OptionalFood(foodName=" + this.getFoodName() + ", payPrice=" + this.getPayPrice() + ", presentCount=" + this.getPresentCount() + ", price=" + this.getPrice() + ", foodUnit=" + this.getFoodUnit() + ", sendFood=" + this.getSendFood() + ", foodCategoryName=" + this.getFoodCategoryName() + ", selectedCount=" + this.getSelectedCount() + ")";
            }

            public String getFoodName() {
                return foodName;
            }

            public BigDecimal getPayPrice() {
                return payPrice;
            }

            public int getPresentCount() {
                return presentCount;
            }

            public BigDecimal getPrice() {
                return price;
            }

            public String getFoodUnit() {
                return foodUnit;
            }

            public int getSendFood() {
                return sendFood;
            }

            public String getFoodCategoryName() {
                return foodCategoryName;
            }

            public int getSelectedCount() {
                return selectedCount;
            }
        }
    }

    /**
     * Holds per-food and total maximum counts, an added price, the upgrade targets and a list of
     * food keys. The maxima are BigDecimal, null until set, and nothing in this class enforces
     * them.
     */
    public static class UpgradeFoodInfo {
        private BigDecimal foodMaxNum;
        private BigDecimal totalMaxNum;
        private BigDecimal addPrice; /*添加金额*/
        private List<UpgradeFoodModel> upgradeFoodList; /*商品的升级名 数量 和 单位*/
        private List<String> preFoodKeyList;

        public void setAddPrice(BigDecimal addPrice) {
            this.addPrice = addPrice;
        }

        public void setFoodMaxNum(BigDecimal foodMaxNum) {
            this.foodMaxNum = foodMaxNum;
        }

        public void setPreFoodKeyList(List<String> preFoodKeyList) {
            this.preFoodKeyList = preFoodKeyList;
        }

        public void setTotalMaxNum(BigDecimal totalMaxNum) {
            this.totalMaxNum = totalMaxNum;
        }

        public void setUpgradeFoodList(List<UpgradeFoodModel> upgradeFoodList) {
            this.upgradeFoodList = upgradeFoodList;
        }

        @Override
        public String toString() {
            return "ExecuteV2Model.UpgradeFoodInfo(foodMaxNum=" + this.getFoodMaxNum() + ", totalMaxNum=" + this.getTotalMaxNum() + ", addPrice=" + this.getAddPrice() + ", upgradeFoodList=" + this.getUpgradeFoodList() + ", preFoodKeyList=" + this.getPreFoodKeyList() + ")";
        }

        public BigDecimal getFoodMaxNum() {
            return foodMaxNum;
        }

        public BigDecimal getTotalMaxNum() {
            return totalMaxNum;
        }

        public BigDecimal getAddPrice() {
            return addPrice;
        }

        public List<UpgradeFoodModel> getUpgradeFoodList() {
            return upgradeFoodList;
        }

        public List<String> getPreFoodKeyList() {
            return preFoodKeyList;
        }

        /**
         * presentCount is a String here, unlike the numeric counts elsewhere in this file, so any
         * arithmetic on it needs parsing first.
         */
        public static class UpgradeFoodModel {
            private String foodName;
            private String presentCount;
            private String foodUnit;

            public void setFoodName(String foodName) {
                this.foodName = foodName;
            }

            public void setFoodUnit(String foodUnit) {
                this.foodUnit = foodUnit;
            }

            public void setPresentCount(String presentCount) {
                this.presentCount = presentCount;
            }

            @Override
            public String toString() {
                return "ExecuteV2Model.UpgradeFoodInfo.UpgradeFoodModel(foodName=" + this.getFoodName() + ", presentCount=" + this.getPresentCount() + ", foodUnit=" + this.getFoodUnit() + ")";
            }

            public String getFoodName() {
                return foodName;
            }

            public String getPresentCount() {
                return presentCount;
            }

            public String getFoodUnit() {
                return foodUnit;
            }
        }
    }
}
