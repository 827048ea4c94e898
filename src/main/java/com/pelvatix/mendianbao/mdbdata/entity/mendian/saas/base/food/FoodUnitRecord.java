/*
 * Stores one sale unit of a food as a Realm row, keeping every price tier and commission as the
 * server's text. Callers read prices through the getters and must parse them themselves. Because
 * the class extends RealmObject, a managed instance is read through Realm and only on the thread
 * that obtained it.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm-stored unit of a food, with its prices. Prices, costs and commissions are Strings as the
 * server sends them.
 */
public class FoodUnitRecord extends RealmObject {

    private String foodEstimateCost;
    private String grossProfitMargin;
    private String onlineTsPrice;
    private String onlineWmPrice;
    private String onlineZtPrice;
    private String originalPrice;
    /**
     * Text, not a number: arithmetic needs parsing first, for example new BigDecimal(price), which
     * throws on null or on text that is not a number.
     */
    private String price;
    private String specialPrice;
    /**
     * specialPrice through specialPrice6 are parallel tiers, each with its own column and getter;
     * no method here chooses among them.
     */
    private String specialPrice2;
    private String specialPrice3;
    private String specialPrice4;
    private String specialPrice5;
    private String specialPrice6;
    private String tsVipPrice;
    private String unit;
    private String unitAssignCommission;
    private String unitCode;
    private String unitKey;
    private String unitMakeCommission;
    /**
     * A Realm list of strings; on a managed record it is a live view of the stored list rather
     * than a detached copy.
     */
    private RealmList<String> unitMutiLangs;
    private String unitNote;
    private String unitPackCount;
    private String unitPackFee;
    private String unitPieceCommission;
    private String unitSalesCommission;
    private String unitTransferCommission;
    private String useChangePrice;
    private String vipPrice;
    private String wdPrice;
    private String wmVipPrice;
    private String ztVipPrice;

    public String getGrossProfitMargin() {
        return grossProfitMargin;
    }

    public String getOnlineTsPrice() {
        return onlineTsPrice;
    }

    public String getOnlineWmPrice() {
        return onlineWmPrice;
    }

    public String getOnlineZtPrice() {
        return onlineZtPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public String getSpecialPrice2() {
        return specialPrice2;
    }

    public String getSpecialPrice3() {
        return specialPrice3;
    }

    public String getSpecialPrice4() {
        return specialPrice4;
    }

    public String getSpecialPrice5() {
        return specialPrice5;
    }

    public String getSpecialPrice6() {
        return specialPrice6;
    }

    public String getTsVipPrice() {
        return tsVipPrice;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public String getUnitKey() {
        return unitKey;
    }

    public RealmList<String> getUnitMutiLangs() {
        return unitMutiLangs;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getWmVipPrice() {
        return wmVipPrice;
    }

    public String getZtVipPrice() {
        return ztVipPrice;
    }
}
