/*
 * Assembles the string map sent when an order is submitted. A Builder inherits mParams from
 * BaseParams.Builder and stamps a fresh submitBatchNo in its constructor. It records an actionType
 * code through actionType or one of the five for* shortcuts, and stores an OrderJson tree as one
 * serialized string through orderJson. build() then passes the map to the private constructor,
 * which hands it to BaseParams. OrderJson and its nested Food are mutable holders of mostly String
 * values that feed that serialized string. Serialization happens inside orderJson, so the
 * OrderJson must be fully filled before that call.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.submit;

import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SubmitOrderParams extends BaseParams
{

    /**
     * These print-way strings share their names with OrderJson's printWay field, but setPrintWay
     * accepts any String, so nothing ties that field to these two values.
     */
    public static final String PRINT_WAY_SERVER = "SERVER_PRINT";
    public static final String PRINT_WAY_LOCAL = "LOCAL_PRINT";

    /**
     * Marker annotation with no members and SOURCE retention: the compiler drops it, so it imposes
     * no check at run time and cannot be read through reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrintWay
    {
    }

    /**
     * String constant named to match OrderJson's FJZFlag field; setFJZFlag stores whatever String
     * it is given, and this value is not applied automatically.
     */
    public static final String FJZ_FLAG = "FJZ";
    /**
     * These codes are written under the actionType key. forSave, forSubmit, forCheckout,
     * forDispose and forAppend each pass one of these five, in declaration order; for example,
     * forCheckout stores "JZ".
     */
    public static final String ACTION_SAVE = "BC";
    public static final String ACTION_SUBMIT = "LD";
    public static final String ACTION_CHECKOUT = "JZ";
    public static final String ACTION_DISPOSE = "ZF";
    public static final String ACTION_APPEND = "BD";

    /**
     * Marks the actionType parameter only; with SOURCE retention and no members it does not limit
     * which String the method receives.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionType
    {
    }


    /**
     * The constructor is private, so instances come only from Builder.build(); the map is handed
     * unchanged to BaseParams' constructor.
     */
    private SubmitOrderParams(Map<String, String> clientParams)
    {
        super(clientParams);
    }

    /**
     * Fluent builder: each method puts a key into the inherited mParams map and returns this, so
     * calls chain, and a repeated key keeps only the last value put.
     */
    public static class Builder extends BaseParams.Builder<SubmitOrderParams>
    {

        public Builder()
        {
            // Runs once per Builder, so each Builder gets its own random submitBatchNo. Calling
            // build() twice on the same Builder gives params built from the same map and the same
            // batch number, because nothing else in this class writes that key.
            mParams.put("submitBatchNo", UUID.randomUUID().toString());
        }

        public Builder actionType(@ActionType String actionType)
        {
            // Overwrites any earlier actionType, so forSave().forCheckout() leaves the map with
            // actionType = "JZ"; calling none of these leaves the key unset by this class.
            mParams.put("actionType", actionType);
            return this;
        }

        public Builder forSave()
        {
            // Each for* shortcut only delegates to actionType with its constant, so the same
            // last-call-wins rule applies.
            return actionType(ACTION_SAVE);
        }

        public Builder forSubmit()
        {
            return actionType(ACTION_SUBMIT);
        }

        public Builder forCheckout()
        {
            return actionType(ACTION_CHECKOUT);
        }

        public Builder forDispose()
        {
            return actionType(ACTION_DISPOSE);
        }

        public Builder forAppend()
        {
            return actionType(ACTION_APPEND);
        }

        // The order is sent serialized as JSON
        public Builder orderJson(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.submit.OrderJson orderJson)
        {
            // Serializes at this moment and stores a String snapshot under orderJson. Setter calls
            // on the same OrderJson, or changes to its food list, made afterwards are not
            // reflected unless orderJson is called again, which replaces the earlier string.
            mParams.put("orderJson", sGson.toJson(orderJson));
            return this;
        }

        @Override
        public SubmitOrderParams build()
        {
            // Passes the Builder's own mParams map, holding submitBatchNo plus whatever keys were
            // put, to the private constructor; build() adds no keys of its own.
            return new SubmitOrderParams(mParams);
        }
    }


    /**
     * Mutable order payload that orderJson() serializes. Every field except foodLst is a String,
     * so numbers and flags arrive as text whose format the caller chooses, and any field never set
     * stays null.
     */
    public static class OrderJson
    {
        private String channelKey;
        private String channelName;
        private String FJZFlag;
        private String printerPageSize;
        private String printWay;
        private String saasOrderKey;
        private String tableName;
        private String areaName;
        private String person;
        private String userName;
        private String userSex;
        private String userMobile;
        private String userAddress;
        private String orderRemark;
        private String allFoodRemark;
        private String saasOrderRemark;
        /**
         * Stored as a String, not a boolean, so the caller supplies the exact text and no
         * conversion happens here.
         */
        private String isReturnPrintContent;
        private String orderSubType;
        /**
         * The only non-String field; it stays null until setFoodLst is called.
         */
        private List<Food> foodLst;


        public void setChannelKey(String channelKey)
        {
            this.channelKey = channelKey;
        }

        public void setChannelName(String channelName)
        {
            this.channelName = channelName;
        }

        /**
         * Stores any String, FJZ_FLAG included; nothing in this class sets the flag for the
         * caller.
         */
        public void setFJZFlag(String FJZFlag)
        {
            this.FJZFlag = FJZFlag;
        }

        public void setPrinterPageSize(String printerPageSize)
        {
            this.printerPageSize = printerPageSize;
        }

        public void setPrintWay(String printWay)
        {
            this.printWay = printWay;
        }

        public void setSaasOrderKey(String saasOrderKey)
        {
            this.saasOrderKey = saasOrderKey;
        }

        public void setTableName(String tableName)
        {
            this.tableName = tableName;
        }

        public void setAreaName(String areaName)
        {
            this.areaName = areaName;
        }

        public void setPerson(String person)
        {
            this.person = person;
        }

        public void setUserName(String userName)
        {
            this.userName = userName;
        }

        public void setUserSex(String userSex)
        {
            this.userSex = userSex;
        }

        public void setUserMobile(String userMobile)
        {
            this.userMobile = userMobile;
        }

        public void setUserAddress(String userAddress)
        {
            this.userAddress = userAddress;
        }

        public void setOrderRemark(String orderRemark)
        {
            this.orderRemark = orderRemark;
        }

        public void setAllFoodRemark(String allFoodRemark)
        {
            this.allFoodRemark = allFoodRemark;
        }

        public void setSaasOrderRemark(String saasOrderRemark)
        {
            this.saasOrderRemark = saasOrderRemark;
        }

        public void setIsReturnPrintContent(String isReturnPrintContent)
        {
            this.isReturnPrintContent = isReturnPrintContent;
        }

        public void setOrderSubType(String orderSubType)
        {
            this.orderSubType = orderSubType;
        }

        public void setFoodLst(List<Food> foodLst)
        {
            // Keeps the caller's list reference, not a copy, so foods added to that list before
            // orderJson() is called are part of the serialized string.
            this.foodLst = foodLst;
        }

        @Override
        public String toString()
        {
            // Builds a debug string through the getters, in an order that differs from the
            // declaration order. Null fields print as "null", and foodLst prints through the
            // list's own toString, which for the standard java.util lists calls Food.toString on
            // each element.
            return "SubmitOrderParams.OrderJson(isReturnPrintContent=" + this.getIsReturnPrintContent()
                    + ", printerPageSize=" + this.getPrinterPageSize()
                    + ", printWay=" + this.getPrintWay()
                    + ", saasOrderKey=" + this.getSaasOrderKey()
                    + ", tableName=" + this.getTableName()
                    + ", areaName=" + this.getAreaName()
                    + ", channelKey=" + this.getChannelKey()
                    + ", channelName=" + this.getChannelName()
                    + ", orderSubType=" + this.getOrderSubType()
                    + ", person=" + this.getPerson()
                    + ", userName=" + this.getUserName()
                    + ", userSex=" + this.getUserSex()
                    + ", userMobile=" + this.getUserMobile()
                    + ", userAddress=" + this.getUserAddress()
                    + ", orderRemark=" + this.getOrderRemark()
                    + ", allFoodRemark=" + this.getAllFoodRemark()
                    + ", FJZFlag=" + this.getFJZFlag()
                    + ", saasOrderRemark=" + this.getSaasOrderRemark()
                    + ", foodLst=" + this.getFoodLst() + ")";
        }

        /**
         * Getters return the stored reference unchanged; toString reads through them, so a getter
         * that transformed its field would change that output too.
         */
        public String getIsReturnPrintContent()
        {
            return isReturnPrintContent;
        }

        public String getPrinterPageSize()
        {
            return printerPageSize;
        }

        public String getPrintWay()
        {
            return printWay;
        }

        public String getSaasOrderKey()
        {
            return saasOrderKey;
        }

        public String getTableName()
        {
            return tableName;
        }

        public String getAreaName()
        {
            return areaName;
        }

        public String getChannelKey()
        {
            return channelKey;
        }

        public String getChannelName()
        {
            return channelName;
        }

        public String getOrderSubType()
        {
            return orderSubType;
        }

        public String getPerson()
        {
            return person;
        }

        public String getUserName()
        {
            return userName;
        }

        public String getUserSex()
        {
            return userSex;
        }

        public String getUserMobile()
        {
            return userMobile;
        }

        public String getUserAddress()
        {
            return userAddress;
        }

        public String getOrderRemark()
        {
            return orderRemark;
        }

        public String getAllFoodRemark()
        {
            return allFoodRemark;
        }

        public String getFJZFlag()
        {
            return FJZFlag;
        }

        public String getSaasOrderRemark()
        {
            return saasOrderRemark;
        }

        /**
         * Returns the same list object given to setFoodLst, so edits through it affect this
         * OrderJson and any later orderJson() serialization.
         */
        public List<Food> getFoodLst()
        {
            return foodLst;
        }

        /**
         * One element of OrderJson's foodLst. Like OrderJson, it is a plain holder: every field
         * but isCombinedFood is a String that starts null, and it is serialized as part of its
         * parent OrderJson.
         */
        public static class Food
        {
            private String itemKey;
            private String parentFoodFromItemKey;
            /**
             * The is* flags are Strings rather than booleans; this class neither converts nor
             * checks them, so the caller supplies the exact text.
             */
            private String isSetFood;
            private String isSFDetail;
            private String isDiscount;
            private String isBatching;
            private String isTempFood;
            private String isNeedConfirmFoodNumber;

            private String foodKey;
            private String foodName;
            /**
             * foodNumber and foodSendNumber are Strings too, so the caller formats them itself,
             * passing "2" rather than 2.
             */
            private String foodNumber;
            private String foodSendNumber;
            private String sendReason;
            private String unit;
            private String unitKey;

            /**
             * No arithmetic happens on these three prices: setFoodPayPrice("12.50") stores exactly
             * that text, and rounding or decimal places are whatever the caller chose.
             */
            private String foodProPrice;
            private String foodPayPrice;
            private String foodVipPrice;

            private String foodRemark;
            /**
             * A separate field from OrderJson's allFoodRemark; setting one never copies to the
             * other.
             */
            private String allFoodRemark;
            private String modifyReason;
            private String makeStatus;

            private String unitAdjuvant;
            private String unitAdjuvantNumber;

            /**
             * A single String, unlike OrderJson's foodLst, which is a List.
             */
            private String promotionIDLst;
            private String promotionCode;

            /**
             * Another String amount, handled like the prices: stored as given, with no parsing.
             */
            private String takeMoney;
            /**
             * The only primitive field in Food: it reads 0 until setIsCombinedFood is called,
             * whereas an unset String field reads null.
             */
            private int isCombinedFood;

            public void setItemKey(String itemKey)
            {
                this.itemKey = itemKey;
            }

            public void setParentFoodFromItemKey(String parentFoodFromItemKey)
            {
                this.parentFoodFromItemKey = parentFoodFromItemKey;
            }

            public void setIsSetFood(String isSetFood)
            {
                this.isSetFood = isSetFood;
            }

            public void setIsSFDetail(String isSFDetail)
            {
                this.isSFDetail = isSFDetail;
            }

            public void setIsDiscount(String isDiscount)
            {
                this.isDiscount = isDiscount;
            }

            public void setIsBatching(String isBatching)
            {
                this.isBatching = isBatching;
            }

            public void setIsTempFood(String isTempFood)
            {
                this.isTempFood = isTempFood;
            }

            public void setIsNeedConfirmFoodNumber(String isNeedConfirmFoodNumber)
            {
                this.isNeedConfirmFoodNumber = isNeedConfirmFoodNumber;
            }

            public void setFoodKey(String foodKey)
            {
                this.foodKey = foodKey;
            }

            public void setFoodName(String foodName)
            {
                this.foodName = foodName;
            }

            public void setFoodNumber(String foodNumber)
            {
                this.foodNumber = foodNumber;
            }

            public void setFoodSendNumber(String foodSendNumber)
            {
                this.foodSendNumber = foodSendNumber;
            }

            public void setSendReason(String sendReason)
            {
                this.sendReason = sendReason;
            }

            public void setUnit(String unit)
            {
                this.unit = unit;
            }

            public void setUnitKey(String unitKey)
            {
                this.unitKey = unitKey;
            }

            public void setFoodProPrice(String foodProPrice)
            {
                this.foodProPrice = foodProPrice;
            }

            public void setFoodPayPrice(String foodPayPrice)
            {
                this.foodPayPrice = foodPayPrice;
            }

            public void setFoodVipPrice(String foodVipPrice)
            {
                this.foodVipPrice = foodVipPrice;
            }

            public void setFoodRemark(String foodRemark)
            {
                this.foodRemark = foodRemark;
            }

            public void setAllFoodRemark(String allFoodRemark)
            {
                this.allFoodRemark = allFoodRemark;
            }

            public void setModifyReason(String modifyReason)
            {
                this.modifyReason = modifyReason;
            }

            public void setMakeStatus(String makeStatus)
            {
                this.makeStatus = makeStatus;
            }

            public void setUnitAdjuvant(String unitAdjuvant)
            {
                this.unitAdjuvant = unitAdjuvant;
            }

            public void setUnitAdjuvantNumber(String unitAdjuvantNumber)
            {
                this.unitAdjuvantNumber = unitAdjuvantNumber;
            }

            public void setPromotionIDLst(String promotionIDLst)
            {
                this.promotionIDLst = promotionIDLst;
            }

            public void setPromotionCode(String promotionCode)
            {
                this.promotionCode = promotionCode;
            }

            public void setTakeMoney(String takeMoney)
            {
                this.takeMoney = takeMoney;
            }

            public void setIsCombinedFood(int isCombinedFood)
            {
                this.isCombinedFood = isCombinedFood;
            }

            @Override
            public String toString()
            {
                // Same pattern as OrderJson.toString, but in declaration order. isCombinedFood
                // prints as a number, so it shows 0 when never set, while unset Strings print as
                // "null".
                return "SubmitOrderParams.OrderJson.Food(itemKey=" + this.getItemKey()
                        + ", parentFoodFromItemKey=" + this.getParentFoodFromItemKey()
                        + ", isSetFood=" + this.getIsSetFood()
                        + ", isSFDetail=" + this.getIsSFDetail()
                        + ", isDiscount=" + this.getIsDiscount()
                        + ", isBatching=" + this.getIsBatching()
                        + ", isTempFood=" + this.getIsTempFood()
                        + ", isNeedConfirmFoodNumber=" + this.getIsNeedConfirmFoodNumber()
                        + ", foodKey=" + this.getFoodKey()
                        + ", foodName=" + this.getFoodName()
                        + ", foodNumber=" + this.getFoodNumber()
                        + ", foodSendNumber=" + this.getFoodSendNumber()
                        + ", sendReason=" + this.getSendReason()
                        + ", unit=" + this.getUnit()
                        + ", unitKey=" + this.getUnitKey()
                        + ", foodProPrice=" + this.getFoodProPrice()
                        + ", foodPayPrice=" + this.getFoodPayPrice()
                        + ", foodVipPrice=" + this.getFoodVipPrice()
                        + ", foodRemark=" + this.getFoodRemark()
                        + ", allFoodRemark=" + this.getAllFoodRemark()
                        + ", modifyReason=" + this.getModifyReason()
                        + ", makeStatus=" + this.getMakeStatus()
                        + ", unitAdjuvant=" + this.getUnitAdjuvant()
                        + ", unitAdjuvantNumber=" + this.getUnitAdjuvantNumber()
                        + ", promotionIDLst=" + this.getPromotionIDLst()
                        + ", promotionCode=" + this.getPromotionCode()
                        + ", takeMoney=" + this.getTakeMoney()
                        + ", isCombinedFood=" + this.getIsCombinedFood() + ")";
            }

            public String getItemKey()
            {
                return itemKey;
            }

            public String getParentFoodFromItemKey()
            {
                return parentFoodFromItemKey;
            }

            public String getIsSetFood()
            {
                return isSetFood;
            }

            public String getIsSFDetail()
            {
                return isSFDetail;
            }

            public String getIsDiscount()
            {
                return isDiscount;
            }

            public String getIsBatching()
            {
                return isBatching;
            }

            public String getIsTempFood()
            {
                return isTempFood;
            }

            public String getIsNeedConfirmFoodNumber()
            {
                return isNeedConfirmFoodNumber;
            }

            public String getFoodKey()
            {
                return foodKey;
            }

            public String getFoodName()
            {
                return foodName;
            }

            public String getFoodNumber()
            {
                return foodNumber;
            }

            public String getFoodSendNumber()
            {
                return foodSendNumber;
            }

            public String getSendReason()
            {
                return sendReason;
            }

            public String getUnit()
            {
                return unit;
            }

            public String getUnitKey()
            {
                return unitKey;
            }

            public String getFoodProPrice()
            {
                return foodProPrice;
            }

            public String getFoodPayPrice()
            {
                return foodPayPrice;
            }

            public String getFoodVipPrice()
            {
                return foodVipPrice;
            }

            public String getFoodRemark()
            {
                return foodRemark;
            }

            public String getAllFoodRemark()
            {
                return allFoodRemark;
            }

            public String getModifyReason()
            {
                return modifyReason;
            }

            public String getMakeStatus()
            {
                return makeStatus;
            }

            public String getUnitAdjuvant()
            {
                return unitAdjuvant;
            }

            public String getUnitAdjuvantNumber()
            {
                return unitAdjuvantNumber;
            }

            public String getPromotionIDLst()
            {
                return promotionIDLst;
            }

            public String getPromotionCode()
            {
                return promotionCode;
            }

            public String getTakeMoney()
            {
                return takeMoney;
            }

            /**
             * Returns 0 when the setter was never called, since int fields default to 0.
             */
            public int getIsCombinedFood()
            {
                return isCombinedFood;
            }
        }
    }

}
