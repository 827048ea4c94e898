/*
 * Persists one full-minus rule entry as two strings, ladder and value, which DiscountRuleRecord
 * holds in its fullMinusRuleLst list.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule;

import io.realm.RealmObject;

public class DiscountFullMinusRule extends RealmObject {

    private String ladder;
    private String value;

    public String getLadder() {
        return ladder;
    }

    public void setLadder(String ladder) {
        this.ladder = ladder;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
