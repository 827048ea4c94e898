/*
 * Holds the inputs of a promotion check as plain mutable fields. These are a program type, member
 * details in a nested VipInfoModel, card and food-order key lists, amount and point values, and
 * ordered items in a nested FoodLstModel. Every scalar value is kept as a String, including fields
 * named as amounts, prices, counts and is-flags, so callers format numbers and flags before
 * setting them. Objects are filled through setters and read through getters. Each toString walks
 * those getters and nests the inner models' strings, so the printed form mirrors the stored state.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.util.List;

public class CanExePromotionModel
{

    /**
     * No field is initialised, so an unset value stays null and toString prints it as "null".
     */
    private String programType;
    private VipInfoModel vipInfo;
    private String printCode;
    /**
     * The list setters keep the caller's list reference, so later changes to that list appear in
     * this model and in its toString.
     */
    private List<String> cardIDList;
    /**
     * roleIDLst is a single String, unlike cardIDList, so any multi-value encoding is left to
     * whoever sets it.
     */
    private String roleIDLst;
    /**
     * The amount and point fields are Strings, not BigDecimal, so nothing here parses, rounds or
     * validates them; the caller's exact text is kept.
     */
    private String receivableAmount;
    private String promotionPoint;
    private String promotionAmount;
    /**
     * A null foodLst and an empty one print differently in toString, as "null" and as the list's
     * own empty form.
     */
    private List<FoodLstModel> foodLst;
    private List<String> foodOrderKeys;

    public void setCardIDList(List<String> cardIDList)
    {
        this.cardIDList = cardIDList;
    }

    public void setFoodLst(List<FoodLstModel> foodLst)
    {
        this.foodLst = foodLst;
    }

    public void setFoodOrderKeys(List<String> foodOrderKeys)
    {
        this.foodOrderKeys = foodOrderKeys;
    }

    public void setPrintCode(String printCode)
    {
        this.printCode = printCode;
    }

    public void setProgramType(String programType)
    {
        this.programType = programType;
    }

    public void setPromotionAmount(String promotionAmount)
    {
        this.promotionAmount = promotionAmount;
    }

    public void setPromotionPoint(String promotionPoint)
    {
        this.promotionPoint = promotionPoint;
    }

    public void setReceivableAmount(String receivableAmount)
    {
        this.receivableAmount = receivableAmount;
    }

    public void setRoleIDLst(String roleIDLst)
    {
        this.roleIDLst = roleIDLst;
    }

    /**
     * Stores the VipInfoModel reference, so later setter calls on that object also change what
     * this model reports.
     */
    public void setVipInfo(VipInfoModel vipInfo)
    {
        this.vipInfo = vipInfo;
    }

    /**
     * Groups the member and promotion identifiers. Like the outer class, it stores Strings as
     * given and checks nothing.
     */
    public static class VipInfoModel
    {
        private String promotionName;
        private String vipType;
        private String pID;
        private String cardNO;
        private String promotionID;

        public void setCardNO(String cardNO)
        {
            this.cardNO = cardNO;
        }

        public void setPID(String pID)
        {
            this.pID = pID;
        }

        public void setPromotionID(String promotionID)
        {
            this.promotionID = promotionID;
        }

        public void setPromotionName(String promotionName)
        {
            this.promotionName = promotionName;
        }

        public void setVipType(String vipType)
        {
            this.vipType = vipType;
        }

        /**
         * The text is built from the getters rather than the fields, so a subclass overriding a
         * getter changes what is printed.
         */
        @Override
        public String toString()
        {
            return "CanExePromotionModel.VipInfoModel(" +
                    "promotionName=" + getPromotionName() +
                    ", vipType=" + getVipType() +
                    ", pID=" + getPID() +
                    ", cardNO=" + getCardNO() +
                    ", promotionID=" + getPromotionID() +
                    ')';
        }

        public String getPromotionName()
        {
            return promotionName;
        }

        public String getVipType()
        {
            return vipType;
        }

        public String getPID()
        {
            return pID;
        }

        public String getCardNO()
        {
            return cardNO;
        }

        public String getPromotionID()
        {
            return promotionID;
        }
    }

    /**
     * Holds one entry of foodLst. It keeps sequenceID and fromSequenceID as independent strings,
     * with no check that one refers to the other.
     */
    public static class FoodLstModel
    {

        private String fromSequenceID;
        private String count;
        private String isDiscount;
        private String foodCategoryName;
        private String isSetFood;
        private String sequenceID;
        private String foodName;
        private String payTotal;
        private String orderTime;
        /**
         * Typed as List<Object>, so elements of any type are accepted; toString prints the list
         * through the list's own toString.
         */
        private List<Object> executeHistories;
        private String payPrice;
        private String price;
        private String reducePrice;
        private String vipPrice;
        private String isGift;
        private String foodUnit;
        private String mark;

        public void setCount(String count)
        {
            this.count = count;
        }

        /**
         * Stores the given list reference directly, null included.
         */
        public void setExecuteHistories(List<Object> executeHistories)
        {
            this.executeHistories = executeHistories;
        }

        public void setFoodCategoryName(String foodCategoryName)
        {
            this.foodCategoryName = foodCategoryName;
        }

        public void setFoodName(String foodName)
        {
            this.foodName = foodName;
        }

        public void setFoodUnit(String foodUnit)
        {
            this.foodUnit = foodUnit;
        }

        public void setFromSequenceID(String fromSequenceID)
        {
            this.fromSequenceID = fromSequenceID;
        }

        public void setIsDiscount(String isDiscount)
        {
            this.isDiscount = isDiscount;
        }

        public void setIsGift(String isGift)
        {
            this.isGift = isGift;
        }

        public void setIsSetFood(String isSetFood)
        {
            this.isSetFood = isSetFood;
        }

        public void setMark(String mark)
        {
            this.mark = mark;
        }

        public void setOrderTime(String orderTime)
        {
            this.orderTime = orderTime;
        }

        public void setPayPrice(String payPrice)
        {
            this.payPrice = payPrice;
        }

        public void setPayTotal(String payTotal)
        {
            this.payTotal = payTotal;
        }

        public void setPrice(String price)
        {
            this.price = price;
        }

        public void setReducePrice(String reducePrice)
        {
            this.reducePrice = reducePrice;
        }

        public void setSequenceID(String sequenceID)
        {
            this.sequenceID = sequenceID;
        }

        public void setVipPrice(String vipPrice)
        {
            this.vipPrice = vipPrice;
        }

        /**
         * Prints all seventeen fields in declaration order, each through its getter, so a new
         * field appears here only if it is also added to this method.
         */
        @Override
        public String toString()
        {
            return "CanExePromotionModel.FoodLstModel(" +
                    "fromSequenceID=" + getFromSequenceID() +
                    ", count=" + getCount() +
                    ", isDiscount=" + getIsDiscount() +
                    ", foodCategoryName=" + getFoodCategoryName() +
                    ", isSetFood=" + getIsSetFood() +
                    ", sequenceID=" + getSequenceID() +
                    ", foodName=" + getFoodName() +
                    ", payTotal=" + getPayTotal() +
                    ", orderTime=" + getOrderTime() +
                    ", executeHistories=" + getExecuteHistories() +
                    ", payPrice=" + getPayPrice() +
                    ", price=" + getPrice() +
                    ", reducePrice=" + getReducePrice() +
                    ", vipPrice=" + getVipPrice() +
                    ", isGift=" + getIsGift() +
                    ", foodUnit=" + getFoodUnit() +
                    ", mark=" + getMark() +
                    ')';
        }

        public String getFromSequenceID()
        {
            return fromSequenceID;
        }

        public String getCount()
        {
            return count;
        }

        public String getIsDiscount()
        {
            return isDiscount;
        }

        public String getFoodCategoryName()
        {
            return foodCategoryName;
        }

        public String getIsSetFood()
        {
            return isSetFood;
        }

        public String getSequenceID()
        {
            return sequenceID;
        }

        public String getFoodName()
        {
            return foodName;
        }

        public String getPayTotal()
        {
            return payTotal;
        }

        public String getOrderTime()
        {
            return orderTime;
        }

        public List<Object> getExecuteHistories()
        {
            return executeHistories;
        }

        public String getPayPrice()
        {
            return payPrice;
        }

        public String getPrice()
        {
            return price;
        }

        public String getReducePrice()
        {
            return reducePrice;
        }

        public String getVipPrice()
        {
            return vipPrice;
        }

        public String getIsGift()
        {
            return isGift;
        }

        public String getFoodUnit()
        {
            return foodUnit;
        }

        public String getMark()
        {
            return mark;
        }
    }

    /**
     * Embeds vipInfo and foodLst, so the output also shows every nested field. For example, a
     * one-item list prints as foodLst=[CanExePromotionModel.FoodLstModel(fromSequenceID=..., ...)]
     * when the list uses the usual bracketed form.
     */
    @Override
    public String toString()
    {
        return "CanExePromotionModel(" +
                "programType=" + getProgramType() +
                ", vipInfo=" + getVipInfo() +
                ", printCode=" + getPrintCode() +
                ", cardIDList=" + getCardIDList() +
                ", roleIDLst=" + getRoleIDLst() +
                ", receivableAmount=" + getReceivableAmount() +
                ", promotionPoint=" + getPromotionPoint() +
                ", promotionAmount=" + getPromotionAmount() +
                ", foodLst=" + getFoodLst() +
                ", foodOrderKeys=" + getFoodOrderKeys() +
                ')';
    }

    public String getProgramType()
    {
        return programType;
    }

    public VipInfoModel getVipInfo()
    {
        return vipInfo;
    }

    public String getPrintCode()
    {
        return printCode;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this model.
     */
    public List<String> getCardIDList()
    {
        return cardIDList;
    }

    public String getRoleIDLst()
    {
        return roleIDLst;
    }

    public String getReceivableAmount()
    {
        return receivableAmount;
    }

    public String getPromotionPoint()
    {
        return promotionPoint;
    }

    public String getPromotionAmount()
    {
        return promotionAmount;
    }

    /**
     * Returns the live list of FoodLstModel items; adding or removing items through it changes
     * this model directly.
     */
    public List<FoodLstModel> getFoodLst()
    {
        return foodLst;
    }

    public List<String> getFoodOrderKeys()
    {
        return foodOrderKeys;
    }

}
