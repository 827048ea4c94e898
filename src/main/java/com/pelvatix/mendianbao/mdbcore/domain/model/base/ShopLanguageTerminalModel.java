/*
 * Holds one terminal type entry from the shop language settings: group and shop ids, names in two
 * languages, a code, and int print settings for checkout, pre-checkout, detailed checkout and
 * kitchen bills. Fields are filled through setters and read back unchanged by the getters.
 * isDCBPos is the only check made on the data, comparing the code field with a fixed string.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

public class ShopLanguageTerminalModel {

    /**
     * checkoutPrintBillTerminalSetting : 1
     * valueCn : 菜牌机
     * code : 002
     * valueEn : Kanban machine
     * kitchenPrintBillTerminalSetting : 1
     * name : IMenu
     * action : 0
     * detailCheckoutPrintBillTerminalSetting : 1
     * preCheckoutPrintBillTerminalSetting : 1
     * value : IMENU
     */

    private String groupID;
    private String shopID;
    /**
     * The print settings are plain ints that read 0 until set; nothing here limits them to the 1
     * seen in the sample above.
     */
    private int checkoutPrintBillTerminalSetting;
    private String valueCn;
    /**
     * Kept as a string, so leading zeros as in "002" are preserved and matter to isDCBPos.
     */
    private String code;
    private String valueEn;
    private int kitchenPrintBillTerminalSetting;
    private String name;
    private int action;
    private int detailCheckoutPrintBillTerminalSetting;
    private int preCheckoutPrintBillTerminalSetting;
    private String value;

    public void setAction(int action) {
        this.action = action;
    }

    public void setCheckoutPrintBillTerminalSetting(int checkoutPrintBillTerminalSetting) {
        this.checkoutPrintBillTerminalSetting = checkoutPrintBillTerminalSetting;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDetailCheckoutPrintBillTerminalSetting(int detailCheckoutPrintBillTerminalSetting) {
        this.detailCheckoutPrintBillTerminalSetting = detailCheckoutPrintBillTerminalSetting;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setKitchenPrintBillTerminalSetting(int kitchenPrintBillTerminalSetting) {
        this.kitchenPrintBillTerminalSetting = kitchenPrintBillTerminalSetting;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreCheckoutPrintBillTerminalSetting(int preCheckoutPrintBillTerminalSetting) {
        this.preCheckoutPrintBillTerminalSetting = preCheckoutPrintBillTerminalSetting;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueCn(String valueCn) {
        this.valueCn = valueCn;
    }

    public void setValueEn(String valueEn) {
        this.valueEn = valueEn;
    }

    @Override
    public String toString() {
        // Builds the text through the getters, in declaration order.
        return "ShopLanguageTerminalModel(" +
                "groupID=" + getGroupID() +
                ", shopID=" + getShopID() +
                ", checkoutPrintBillTerminalSetting=" + getCheckoutPrintBillTerminalSetting() +
                ", valueCn=" + getValueCn() +
                ", code=" + getCode() +
                ", valueEn=" + getValueEn() +
                ", kitchenPrintBillTerminalSetting=" + getKitchenPrintBillTerminalSetting() +
                ", name=" + getName() +
                ", action=" + getAction() +
                ", detailCheckoutPrintBillTerminalSetting=" + getDetailCheckoutPrintBillTerminalSetting() +
                ", preCheckoutPrintBillTerminalSetting=" + getPreCheckoutPrintBillTerminalSetting() +
                ", value=" + getValue() +
                ")";
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShopID() {
        return shopID;
    }

    public int getCheckoutPrintBillTerminalSetting() {
        return checkoutPrintBillTerminalSetting;
    }

    public String getValueCn() {
        return valueCn;
    }

    public String getCode() {
        return code;
    }

    public String getValueEn() {
        return valueEn;
    }

    public int getKitchenPrintBillTerminalSetting() {
        return kitchenPrintBillTerminalSetting;
    }

    public String getName() {
        return name;
    }

    public int getAction() {
        return action;
    }

    public int getDetailCheckoutPrintBillTerminalSetting() {
        return detailCheckoutPrintBillTerminalSetting;
    }

    public int getPreCheckoutPrintBillTerminalSetting() {
        return preCheckoutPrintBillTerminalSetting;
    }

    public String getValue() {
        return value;
    }

    /**
     * 终端编码是否为 "010"
     */
    public boolean isDCBPos() {
        // Calling equals on the literal makes a null code return false instead of throwing. The
        // match is exact, so "10" or " 010" gives false, and so does the sample code "002".
        return "010".equals(code);
    }

}
