/*
 * Wraps a RealmList of DiscountRangeFoodCategoryKey entries so that a DiscountRuleRecord can reach
 * them through one object link.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule;

import io.realm.RealmList;
import io.realm.RealmObject;

public class DiscountRangeFoodCategoryKeyLst extends RealmObject {

    private RealmList<DiscountRangeFoodCategoryKey> records;

    public RealmList<DiscountRangeFoodCategoryKey> getRecords() {
        return records;
    }

    public void setRecords(RealmList<DiscountRangeFoodCategoryKey> records) {
        this.records = records;
    }
}
