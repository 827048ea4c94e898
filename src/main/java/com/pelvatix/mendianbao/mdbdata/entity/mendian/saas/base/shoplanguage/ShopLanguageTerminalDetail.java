/*
 * Holds, as a Realm row, one language's names and values together with four print-bill settings
 * for the checkout, detail-checkout, kitchen and pre-checkout bills, plus shop, group and terminal
 * codes. Only getters are exposed, so nothing in the class changes a value. On a managed instance
 * each getter reads the stored value live. isDCBPos is the one derived query, and it depends only
 * on code.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage;

import io.realm.RealmObject;

/**
 * Realm-stored language setting of the shop's terminals, one row per language.
 */
public class ShopLanguageTerminalDetail extends RealmObject {

    private int action;
    private int checkoutPrintBillTerminalSetting;
    private String code;
    private int detailCheckoutPrintBillTerminalSetting;
    private String groupID;
    private int kitchenPrintBillTerminalSetting;
    private String name;
    private int preCheckoutPrintBillTerminalSetting;
    private String shopID;
    private String value;
    private String valueCn;
    private String valueEn;

    public int getAction() {
        return action;
    }

    public int getCheckoutPrintBillTerminalSetting() {
        return checkoutPrintBillTerminalSetting;
    }

    public String getCode() {
        return code;
    }

    public int getDetailCheckoutPrintBillTerminalSetting() {
        return detailCheckoutPrintBillTerminalSetting;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getKitchenPrintBillTerminalSetting() {
        return kitchenPrintBillTerminalSetting;
    }

    public String getName() {
        return name;
    }

    public int getPreCheckoutPrintBillTerminalSetting() {
        return preCheckoutPrintBillTerminalSetting;
    }

    public String getShopID() {
        return shopID;
    }

    public String getValue() {
        return value;
    }

    public String getValueCn() {
        return valueCn;
    }

    public String getValueEn() {
        return valueEn;
    }

    /**
     * Whether this is the ordering terminal's setting: terminal code "010".
     */
    public boolean isDCBPos() {
        // Calling equals on the literal keeps this null-safe. A row with no code gives false, and
        // only the exact three-character text matches, so "10" or " 010" also give false.
        return "010".equals(code);
    }
}
