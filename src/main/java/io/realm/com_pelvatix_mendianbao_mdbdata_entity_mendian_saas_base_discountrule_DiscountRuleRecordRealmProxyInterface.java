/*
 * Declares the accessor pairs Realm uses to read and write a discount-rule record. The record
 * holds String fields, one boolean, a list of DiscountFullMinusRule objects and one linked
 * DiscountRangeFoodCategoryKeyLst object. On a managed object these accessors reach the stored
 * row, and the setters only work inside a write transaction.
 */
package io.realm;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface {
    public String realmGet$discountWayKey();
    public String realmGet$discountWayName();
    public String realmGet$discountWayRemark();
    public boolean realmGet$isVipPrice();
    /**
     * The rate is held as a String, not a number, so any arithmetic on it needs a parse step
     * first.
     */
    public String realmGet$discountRate();
    public String realmGet$discountRange();
    public RealmList<DiscountFullMinusRule> realmGet$fullMinusRuleLst();
    /**
     * Despite the Lst suffix this returns a single linked object, not a RealmList, and it is null
     * when no link is stored.
     */
    public DiscountRangeFoodCategoryKeyLst realmGet$discountRangeFoodCategoryKeyLst();
    public void realmSet$discountWayKey(String value);
    public void realmSet$discountWayName(String value);
    public void realmSet$discountWayRemark(String value);
    public void realmSet$isVipPrice(boolean value);
    public void realmSet$discountRate(String value);
    public void realmSet$discountRange(String value);
    public void realmSet$fullMinusRuleLst(RealmList<DiscountFullMinusRule> value);
    public void realmSet$discountRangeFoodCategoryKeyLst(DiscountRangeFoodCategoryKeyLst value);
}
