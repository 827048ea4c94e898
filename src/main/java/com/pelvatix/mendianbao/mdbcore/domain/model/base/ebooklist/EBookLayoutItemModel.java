/*
 * Mutable holder for one e-book layout entry: a layout type plus three strings named B, S1 and S2,
 * each with a getter and setter.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.ebooklist;

import lombok.ToString;

/**
 * Lombok generates toString from all four fields.
 */
@ToString
public class EBookLayoutItemModel {

    private String mB;
    private String mLayoutType;
    private String mS1;
    private String mS2;

    public EBookLayoutItemModel() {
    }

    public String getB() {
        return mB;
    }

    public void setB(String b) {
        mB = b;
    }

    public String getLayoutType() {
        return mLayoutType;
    }

    public void setLayoutType(String LayoutType) {
        mLayoutType = LayoutType;
    }

    public String getS1() {
        return mS1;
    }

    public void setS1(String s1) {
        mS1 = s1;
    }

    public String getS2() {
        return mS2;
    }

    public void setS2(String s2) {
        mS2 = s2;
    }
}
