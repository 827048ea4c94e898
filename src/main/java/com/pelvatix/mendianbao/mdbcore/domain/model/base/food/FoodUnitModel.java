/*
 * Holds one sellable unit of a food item with its base, member, channel and override prices, and
 * works out which price applies. Override fields (changedPrice, changeVipPrice) mask the stored
 * price and vipPrice in their getters until resetChangePrice clears them. The channel getters fall
 * back to normalPrice or normalVipPrice when a channel price is negative. Lombok supplies every
 * accessor not written here.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.food;

import android.text.TextUtils;
import android.util.SparseArray;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class FoodUnitModel implements Serializable {

    private BigDecimal specialPrice6;
    private BigDecimal specialPrice5;
    private BigDecimal specialPrice4;
    private BigDecimal specialPrice3;
    private BigDecimal specialPrice2;
    private BigDecimal specialPrice;
    /**
     * A negative channel price means "not set" and makes the matching getter fall back to a normal
     * price, while null is treated as zero.
     */
    private BigDecimal onlineTsPrice;
    private BigDecimal tsVipPrice;
    private BigDecimal onlineWmPrice;
    private BigDecimal wmVipPrice;
    private BigDecimal onlineZtPrice;
    private BigDecimal ztVipPrice;

    private String unit;

    private String unitKey;

    private String unitCode;

    private BigDecimal price;

    private BigDecimal vipPrice;

    private BigDecimal originalPrice;//原原价

    private BigDecimal useChangePrice;

    private BigDecimal wdPrice;

    private int unitPackFee;//打包费

    private int unitPackCount;//打包费份数

    private int foodEstimateCost;//成本价

    private int unitMakeCommission;//制作提成

    private int unitPieceCommission;//计件制作提成

    private int unitSalesCommission;//销售提成

    private int unitAssignCommission;//点菜提成

    private int unitTransferCommission;//转菜提成

    private String unitNote;

    private BigDecimal tempPrice;//临时菜的价钱

    private BigDecimal changedPrice;//改价的价钱

    private BigDecimal changeVipPrice;//会员改价的价钱

    private BigDecimal normalPrice;

    private BigDecimal normalVipPrice;

    private BigDecimal defaultNormalPrice;

    private BigDecimal defaultNormalVipPrice;

    private BigDecimal grossProfitMargin;

    private boolean isSelected;

    /**
     * Localized unit names keyed by language id, read by getUnit(int).
     */
    private SparseArray<String> unitMutiLangs;

    /**
     * Zero means no discount rate was applied; getDiscountRatePrice then returns price instead.
     */
    private BigDecimal discountRatePrice = BigDecimal.ZERO;

    /**
     * Both normal prices start equal to the given price and vipPrice, so later edits to price can
     * be compared against them.
     */
    public static FoodUnitModel createUnit(String unitKey, String unit, BigDecimal originalPrice,
                                           BigDecimal price, BigDecimal vipPrice) {
        FoodUnitModel foodUnitResult = new FoodUnitModel();
        foodUnitResult.setUnit(unit);
        foodUnitResult.setUnitKey(unitKey);
        foodUnitResult.setPrice(price);
        foodUnitResult.setVipPrice(vipPrice);
        foodUnitResult.setNormalPrice(price);
        foodUnitResult.setNormalVipPrice(vipPrice);
        foodUnitResult.setOriginalPrice(originalPrice);
        foodUnitResult.setGrossProfitMargin(BigDecimal.ZERO);
        return foodUnitResult;
    }

    /**
     * A null price is stored as zero, so the field is non-null after the first call. For example,
     * -1 returns normalPrice, while 0 returns 0.
     */
    public BigDecimal getOnlineTsPrice() {
        if (onlineTsPrice == null) {
            onlineTsPrice = BigDecimal.ZERO;
        }
        return onlineTsPrice.compareTo(BigDecimal.ZERO) < 0 ? normalPrice : onlineTsPrice;
    }

    /**
     * Unlike the other member getters, zero also counts as unset here. It falls back to
     * normalVipPrice when that is zero or more, otherwise to the dine-in channel price.
     */
    public BigDecimal getTsVipPrice() {
        if (tsVipPrice == null) {
            tsVipPrice = BigDecimal.ZERO;
        }
        return tsVipPrice.compareTo(BigDecimal.ZERO) <= 0 ? (normalVipPrice.compareTo(BigDecimal.ZERO) >= 0 ? normalVipPrice : getOnlineTsPrice()) : tsVipPrice;
    }

    public BigDecimal getOnlineWmPrice() {
        if (onlineWmPrice == null) {
            onlineWmPrice = BigDecimal.ZERO;
        }
        return onlineWmPrice.compareTo(BigDecimal.ZERO) < 0 ? normalPrice : onlineWmPrice;
    }

    /**
     * A negative member price falls back to onlineWmPrice, or to normalVipPrice when that is
     * negative as well. It reads the onlineWmPrice field directly, not its getter.
     */
    public BigDecimal getWmVipPrice() {
        if (wmVipPrice == null) {
            wmVipPrice = BigDecimal.ZERO;
        }
        return wmVipPrice.compareTo(BigDecimal.ZERO) < 0 ? (onlineWmPrice.compareTo(BigDecimal.ZERO) < 0 ? normalVipPrice : onlineWmPrice) : wmVipPrice;
    }

    public BigDecimal getOnlineZtPrice() {
        if (onlineZtPrice == null) {
            onlineZtPrice = BigDecimal.ZERO;
        }
        return onlineZtPrice.compareTo(BigDecimal.ZERO) < 0 ? normalPrice : onlineZtPrice;
    }

    public BigDecimal getZtVipPrice() {
        if (ztVipPrice == null) {
            ztVipPrice = BigDecimal.ZERO;
        }
        return ztVipPrice.compareTo(BigDecimal.ZERO) < 0 ? (onlineZtPrice.compareTo(BigDecimal.ZERO) < 0 ? normalVipPrice : onlineZtPrice) : ztVipPrice;
    }

    /**
     * An empty translation counts as missing, so the plain unit name is returned.
     */
    public String getUnit(int langId) {
        if (unitMutiLangs != null && !TextUtils.isEmpty(unitMutiLangs.get(langId)))
            return unitMutiLangs.get(langId);
        return unit;
    }

    /**
     * Compares the default pair, not the current normal prices, which rollBackDefaultNormalPrice
     * may have changed.
     */
    public boolean hasNormalVipPrice() {
        return defaultNormalPrice.compareTo(defaultNormalVipPrice) != 0;
    }

    /**
     * A manual price change wins over the stored price until resetChangePrice runs.
     */
    public BigDecimal getPrice() {
        return changedPrice != null ? changedPrice : price;
    }

    public BigDecimal getVipPrice() {
        return changeVipPrice != null ? changeVipPrice : vipPrice;
    }

    /**
     * Returns the raw price field, so a changedPrice is ignored here.
     */
    public BigDecimal getDiscountRatePrice() {
        if (discountRatePrice.compareTo(BigDecimal.ZERO) == 0) {
            return price;
        } else return discountRatePrice;
    }

    /**
     * Compares the effective member price with the raw price, not with getPrice.
     */
    public boolean hasValidVipPrice() {
        return getVipPrice() != null && getVipPrice().compareTo(price) != 0;
    }

    /**
     * True when the normal price differs from the raw price and the raw price equals the raw
     * member price.
     */
    public boolean isModifyPrice() {
        return getNormalPrice().compareTo(price) != 0 && price.compareTo(vipPrice) == 0;
    }

    /**
     * Restores both normal prices from the defaults; the price and vipPrice fields stay as they
     * are.
     */
    public void rollBackDefaultNormalPrice() {
        normalPrice = defaultNormalPrice;
        normalVipPrice = defaultNormalVipPrice;
    }

    public void resetChangePrice() {
        changedPrice = null;
        changeVipPrice = null;
    }
}
