/*
 * Holds one dish entry of a sold-out request and writes it as JSON through Gson, with each field
 * stored under its @SerializedName key. Callers either pass all eleven strings to the positional
 * constructor or fill a Builder. The Builder's three quantity setters take BigDecimal and store
 * its toPlainString() text, so quantities set that way are plain decimal strings. build() hands
 * the Builder's current values to the constructor, and any field never set stays null. The public
 * setters can still adjust a built instance before it goes into a SetSoldOutRealParamModel list.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * 沽清菜品实际请求参数
 */
public class SetSoldOutFoodParamModel {
    /**
     * 剩余的数量
     */
    @SerializedName("defaultQty")
    private String mDefaultQty;
    /**
     * 菜品唯一值
     */
    @SerializedName("foodKey")
    private String mFoodKey;
    /**
     * 菜品名称
     */
    @SerializedName("foodName")
    private String mFoodName;
    /**
     * 沽清数量
     */
    @SerializedName("qty")
    private String mQty;
    @SerializedName("unit")
    private String mUnit;
    /**
     * 单位唯一ID
     */
    @SerializedName("unitKey")
    private String mUnitKey;
    /**
     * Sent per dish under "actionType"; it is separate from the request-level actionType held by
     * SetSoldOutRealParamModel, and the two are set independently.
     */
    @SerializedName("actionType")
    private String mActionType;
    /**
     * items的id
     */
    @SerializedName("itemId")
    private String mItemId;
    /**
     * 辅助单位名称
     */
    @SerializedName("unitAdjuvant")
    private String mUnitAdjuvant;
    /**
     * 辅助单位的数量
     */
    @SerializedName("unitAdjuvantQty")
    private String mUnitAdjuvantQty;

    /**
     * Passed through exactly as given; no value is checked or defaulted anywhere in this class.
     */
    @SerializedName("soldoutNegative")
    private String mSoldoutNegative;

    public void setSoldoutNegative(String soldoutNegative) {
        mSoldoutNegative = soldoutNegative;
    }

    public void setDefaultQty(String defaultQty) {
        mDefaultQty = defaultQty;
    }

    public void setFoodKey(String foodKey) {
        mFoodKey = foodKey;
    }

    public void setFoodName(String foodName) {
        mFoodName = foodName;
    }

    public void setQty(String qty) {
        mQty = qty;
    }

    public void setUnit(String unit) {
        mUnit = unit;
    }

    public void setUnitKey(String unitKey) {
        mUnitKey = unitKey;
    }

    public void setActionType(String actionType) {
        mActionType = actionType;
    }

    public void setItemId(String itemId) {
        mItemId = itemId;
    }

    public void setUnitAdjuvant(String unitAdjuvant) {
        mUnitAdjuvant = unitAdjuvant;
    }

    public void setUnitAdjuvantQty(String unitAdjuvantQty) {
        mUnitAdjuvantQty = unitAdjuvantQty;
    }

    @Override
    public String toString() {
        // Reads through the getters rather than the fields, and lists soldoutNegative right after
        // actionType, unlike the declaration order.
        return "SetSoldOutFoodParamModel(" +
                "mDefaultQty=" + getDefaultQty() +
                ", mFoodKey=" + getFoodKey() +
                ", mFoodName=" + getFoodName() +
                ", mQty=" + getQty() +
                ", mUnit=" + getUnit() +
                ", mUnitKey=" + getUnitKey() +
                ", mActionType=" + getActionType() +
                ", mSoldoutNegative=" + getSoldoutNegative() +
                ", mItemId=" + getItemId() +
                ", mUnitAdjuvant=" + getUnitAdjuvant() +
                ", mUnitAdjuvantQty=" + getUnitAdjuvantQty() +
                ")";
    }

    public String getDefaultQty() {
        return mDefaultQty;
    }

    public String getFoodKey() {
        return mFoodKey;
    }

    public String getFoodName() {
        return mFoodName;
    }

    public String getQty() {
        return mQty;
    }

    public String getUnit() {
        return mUnit;
    }

    public String getUnitKey() {
        return mUnitKey;
    }

    public String getActionType() {
        return mActionType;
    }

    public String getSoldoutNegative() {
        return mSoldoutNegative;
    }

    public String getItemId() {
        return mItemId;
    }

    public String getUnitAdjuvant() {
        return mUnitAdjuvant;
    }

    public String getUnitAdjuvantQty() {
        return mUnitAdjuvantQty;
    }

    /**
     * Takes eleven String arguments in field-declaration order. Because every parameter is a
     * String, swapped arguments still compile. Builder.build() passes them in this same order, so
     * a change to either list must be mirrored in the other.
     */
    public SetSoldOutFoodParamModel(String defaultQty, String foodKey, String foodName, String qty, String unit, String unitKey, String actionType, String itemId, String unitAdjuvant, String unitAdjuvantQty, String soldoutNegative) {
        mDefaultQty = defaultQty;
        mFoodKey = foodKey;
        mFoodName = foodName;
        mQty = qty;
        mUnit = unit;
        mUnitKey = unitKey;
        mActionType = actionType;
        mItemId = itemId;
        mUnitAdjuvant = unitAdjuvant;
        mUnitAdjuvantQty = unitAdjuvantQty;
        mSoldoutNegative = soldoutNegative;
    }

    /**
     * Collects values in its own fields and copies them into a new model on each build(). One
     * Builder can therefore produce several instances, and later setter calls do not touch models
     * already built.
     */
    public static final class Builder {
        private String mDefaultQty;
        private String mFoodKey;
        private String mFoodName;
        private String mQty;
        private String mUnit;
        private String mUnitKey;
        private String mActionType;
        private String mItemId;
        private String mUnitAdjuvant;
        private String mUnitAdjuvantQty;
        private String mSoldoutNegative;

        public Builder() {
        }

        public Builder soldoutNegative(String val) {
            mSoldoutNegative = val;
            return this;
        }

        /**
         * Stores defaultQty.toPlainString(), which never uses exponent notation: new
         * BigDecimal("1E+2") becomes "100", and 2.50 keeps its scale as "2.50". A null argument
         * throws NullPointerException.
         */
        public Builder defaultQty(BigDecimal defaultQty) {
            mDefaultQty = defaultQty.toPlainString();
            return this;
        }

        public Builder foodKey(String val) {
            mFoodKey = val;
            return this;
        }

        public Builder foodName(String val) {
            mFoodName = val;
            return this;
        }

        /**
         * Same conversion as defaultQty: the sold-out count is kept as plain text, and a null
         * argument throws NullPointerException.
         */
        public Builder qty(BigDecimal qty) {
            mQty = qty.toPlainString();
            return this;
        }

        public Builder unit(String val) {
            mUnit = val;
            return this;
        }

        public Builder unitKey(String val) {
            mUnitKey = val;
            return this;
        }

        public Builder actionType(String val) {
            mActionType = val;
            return this;
        }

        public Builder itemId(String val) {
            mItemId = val;
            return this;
        }

        public Builder unitAdjuvant(String val) {
            mUnitAdjuvant = val;
            return this;
        }

        /**
         * Same toPlainString conversion for the auxiliary-unit quantity; null throws
         * NullPointerException.
         */
        public Builder unitAdjuvantQty(BigDecimal unitAdjuvantQty) {
            mUnitAdjuvantQty = unitAdjuvantQty.toPlainString();
            return this;
        }

        /**
         * Fields never set arrive as null in the result, since the constructor copies values
         * without defaults or checks.
         */
        public SetSoldOutFoodParamModel build() {
            return new SetSoldOutFoodParamModel(mDefaultQty, mFoodKey, mFoodName, mQty, mUnit, mUnitKey, mActionType, mItemId, mUnitAdjuvant, mUnitAdjuvantQty, mSoldoutNegative);
        }
    }
}
