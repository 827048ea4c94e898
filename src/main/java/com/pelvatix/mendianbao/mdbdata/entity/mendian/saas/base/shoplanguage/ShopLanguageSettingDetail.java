package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage;

/**
 * One language the shop offers: its key, names and whether it is the standard one.
 */
public class ShopLanguageSettingDetail {

    private int action;
    private String langCn;
    private String langEn;
    private String langKey;
    private String langStandard;
    private String langValue;

    public int getAction() {
        return action;
    }

    public String getLangCn() {
        return langCn;
    }

    public String getLangEn() {
        return langEn;
    }

    public String getLangKey() {
        return langKey;
    }

    public String getLangStandard() {
        return langStandard;
    }

    public String getLangValue() {
        return langValue;
    }
}
