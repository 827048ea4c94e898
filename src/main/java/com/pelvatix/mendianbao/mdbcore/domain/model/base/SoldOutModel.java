/*
 * Holds one food unit's sold-out record, meaning its identity, remaining quantity and flags, plus
 * checks derived from those fields.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import android.text.TextUtils;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class SoldOutModel {

    private String unitKey;
    private String actionType;
    private String foodKey;
    private String foodName;
    private String foodCode;
    private String unit;
    private BigDecimal defaultQty;
    private BigDecimal qty;
    private String soldoutNegative;
    private BigDecimal unitAdjuvantQty;
    private String unitAdjuvant;

    /**
     * Joins the two keys with no separator, so foodKey "12" with unitKey "3" gives "123". A null
     * part becomes the text "null".
     */
    public String getFoodUnitKey() {
        return foodKey + unitKey;
    }

    /**
     * A null qty means not sold out, while zero or a negative qty means sold out.
     */
    public boolean isSoldOut() {
        return qty != null && qty.compareTo(BigDecimal.ZERO) <= 0;
    }

    public boolean isQtyIsNull() {
        return qty == null;
    }

    /**
     * Only the exact text "1" is true, and a null soldoutNegative throws NullPointerException.
     */
    public boolean isSoldOutNegative() {
        return soldoutNegative.equals("1");
    }

    public boolean isEmptyFoodCode() {
        return TextUtils.isEmpty(foodCode);
    }

}
