/*
 * Persists one row of an e-book page: a layoutType string plus three string slots named B, S1 and
 * S2. isEmpty judges a row only by those three slots, so a row with a layoutType set but no slot
 * filled still counts as empty.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook;

import io.realm.RealmObject;

public class CloudEBookLayoutItem extends RealmObject {

    /**
     * Candidate values for layoutType; Realm does not store static fields, so these constants
     * never reach the database.
     */
    public static final String LAYOUT_TYPE_BSS = "BSS";
    public static final String LAYOUT_TYPE_SSB = "SSB";

    private String layoutType;
    private String B;
    private String S1;
    private String S2;

    public String getB() {
        return B;
    }

    public void setB(String b) {
        this.B = b;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public String getS1() {
        return S1;
    }

    public void setS1(String s1) {
        this.S1 = s1;
    }

    public String getS2() {
        return S2;
    }

    public void setS2(String s2) {
        this.S2 = s2;
    }

    public boolean isEmpty() {
        return isEmpty(B) && isEmpty(S1) && isEmpty(S2);
    }

    /**
     * Counts null and zero-length strings alike, so a slot never set and a slot set to "" both
     * make it empty.
     */
    private boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
