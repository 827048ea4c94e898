/*
 * Persists one discount way as a Realm object: its key, name, remark, a VIP-price flag, a rate and
 * a range, all as strings except the flag. Range entries are reached in two hops, through a
 * DiscountRangeFoodCategoryKeyLst wrapper and then its records list. Full-minus rules sit one hop
 * away, in a list held directly on this record. Readers walk both paths from here, and no value is
 * parsed or checked in this class.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule;

import io.realm.RealmList;
import io.realm.RealmObject;

public class DiscountRuleRecord extends RealmObject {

    private String discountWayKey;
    private String discountWayName;
    private String discountWayRemark;
    /**
     * Persisted under the field name isVipPrice; the getter keeps that name but the setter drops
     * the is prefix, and renaming the field changes the stored schema.
     */
    private boolean isVipPrice;
    /**
     * Kept as raw text; nothing here checks that it parses as a number.
     */
    private String discountRate;
    private String discountRange;
    /**
     * A single link to the wrapper object, not a list; the range entries live in the wrapper's
     * records list.
     */
    private DiscountRangeFoodCategoryKeyLst discountRangeFoodCategoryKeyLst;
    /**
     * Unlike the range entries, these rules are held in a list directly on this record, in the
     * order they were added.
     */
    private RealmList<DiscountFullMinusRule> fullMinusRuleLst;

    public String getDiscountWayKey() {
        return discountWayKey;
    }

    public void setDiscountWayKey(String discountWayKey) {
        this.discountWayKey = discountWayKey;
    }

    public String getDiscountWayName() {
        return discountWayName;
    }

    public void setDiscountWayName(String discountWayName) {
        this.discountWayName = discountWayName;
    }

    public String getDiscountWayRemark() {
        return discountWayRemark;
    }

    public void setDiscountWayRemark(String discountWayRemark) {
        this.discountWayRemark = discountWayRemark;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public String getDiscountRange() {
        return discountRange;
    }

    public void setDiscountRange(String discountRange) {
        this.discountRange = discountRange;
    }

    public RealmList<DiscountFullMinusRule> getFullMinusRuleLst() {
        return fullMinusRuleLst;
    }

    public void setFullMinusRuleLst(RealmList<DiscountFullMinusRule> fullMinusRuleLst) {
        this.fullMinusRuleLst = fullMinusRuleLst;
    }

    public boolean isVipPrice() {
        return isVipPrice;
    }

    public void setVipPrice(boolean vipPrice) {
        isVipPrice = vipPrice;
    }

    public DiscountRangeFoodCategoryKeyLst getDiscountRangeFoodCategoryKeyLst() {
        return discountRangeFoodCategoryKeyLst;
    }

    public void setDiscountRangeFoodCategoryKeyLst(DiscountRangeFoodCategoryKeyLst discountRangeFoodCategoryKeyLst) {
        this.discountRangeFoodCategoryKeyLst = discountRangeFoodCategoryKeyLst;
    }
}
