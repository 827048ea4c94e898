/*
 * Holds one language entry of the shop language settings, filled through setters and read back
 * unchanged by getters.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

public class ShopLanguageModel {

    /**
     * langEn : Chinese - India
     * langStandard : hi-IN
     * langKey : hi-in
     * langValue : hindi
     * action : 0
     * langCn : 印地语
     */

    private String langEn;
    private String langStandard;
    private String langKey;
    /**
     * The string that ShopLanguageBundleModel uses as its map key and joins into its
     * supported-language list; it is compared there exactly and case-sensitively.
     */
    private String langValue;
    /**
     * Plain int that reads 0 until setAction runs.
     */
    private int action;
    private String langCn;

    public void setAction(int action) {
        this.action = action;
    }

    public void setLangCn(String langCn) {
        this.langCn = langCn;
    }

    public void setLangEn(String langEn) {
        this.langEn = langEn;
    }

    public void setLangKey(String langKey) {
        this.langKey = langKey;
    }

    public void setLangStandard(String langStandard) {
        this.langStandard = langStandard;
    }

    public void setLangValue(String langValue) {
        this.langValue = langValue;
    }

    @Override
    public String toString() {
        return "ShopLanguageModel(" +
                "langEn=" + getLangEn() +
                ", langStandard=" + getLangStandard() +
                ", langKey=" + getLangKey() +
                ", langValue=" + getLangValue() +
                ", action=" + getAction() +
                ", langCn=" + getLangCn() +
                ")";
    }

    public String getLangEn() {
        return langEn;
    }

    public String getLangStandard() {
        return langStandard;
    }

    public String getLangKey() {
        return langKey;
    }

    public String getLangValue() {
        return langValue;
    }

    public int getAction() {
        return action;
    }

    public String getLangCn() {
        return langCn;
    }
}
