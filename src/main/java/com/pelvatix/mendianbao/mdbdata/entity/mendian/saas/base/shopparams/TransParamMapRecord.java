/*
 * Holds, as a Realm row reached through ShopParamsRecord.transParamMap, a second set of shop
 * parameters, almost all kept as Strings. Several names repeat ShopParamsRecord fields
 * (currencySymbol, westernPrint, subtotal, DebugModel, fastFoodChooseTable) but are separate
 * columns, so the two copies can differ and nothing here reconciles them. Only getters are
 * exposed.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams;

import io.realm.RealmObject;

/**
 * Realm-stored further shop parameters, nested in ShopParamsRecord.transParamMap.
 */
public class TransParamMapRecord extends RealmObject {

    private String logoImage;
    private String brandLogoImg;
    private String currencySymbol;
    private String numOfDishesDisplayed;
    private String cashRule;
    private String checkPhone;
    private String usingFoodAlias;
    /**
     * A String here, while ShopParamsRecord.DebugModel is an int. Compare this one with equals,
     * and do not assume the two values match, since each is its own column.
     */
    private String DebugModel;
    private String operationMode;
    private String spotOrderJson;
    private String westernPrint;
    private String estimatesAccordingNumber;
    private String couponMatchFoodname;
    private String reportStatTestOrderActive;
    private String enterOrderPageAfterLogin;
    private String localOrderDataSaveDayCount;
    private String allowEnterBillingPage;
    /**
     * Returned as stored text. Parsing it, and handling a null or malformed value, is left to the
     * caller.
     */
    private String saasNoticeMsgJson;
    private String subtotal;
    private String orderExitTable;
    private String seatNo;
    /**
     * The only int field in this class, against a String of the same name in ShopParamsRecord. It
     * reads 0 when the row was saved without it.
     */
    private int fastFoodChooseTable;
    private String shoppingCartDisplayCategory;
    private String isOpenRefundOrderMsg;
    private String orderProChooseSponsor;
    private String selfHelpWaitClearTablePeronZero;

    public String getLogoImage() {
        return logoImage;
    }

    public String getBrandLogoImg() {
        return brandLogoImg;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getNumOfDishesDisplayed() {
        return numOfDishesDisplayed;
    }

    public String getCashRule() {
        return cashRule;
    }

    public String getCheckPhone() {
        return checkPhone;
    }

    public String getUsingFoodAlias() {
        return usingFoodAlias;
    }

    public String getDebugModel() {
        return DebugModel;
    }

    public String getOperationMode() {
        return operationMode;
    }

    public String getSpotOrderJson() {
        return spotOrderJson;
    }

    public String getWesternPrint() {
        return westernPrint;
    }

    public String getEstimatesAccordingNumber() {
        return estimatesAccordingNumber;
    }

    public String getCouponMatchFoodname() {
        return couponMatchFoodname;
    }

    public String getReportStatTestOrderActive() {
        return reportStatTestOrderActive;
    }

    public String getEnterOrderPageAfterLogin() {
        return enterOrderPageAfterLogin;
    }

    public String getLocalOrderDataSaveDayCount() {
        return localOrderDataSaveDayCount;
    }

    public String getAllowEnterBillingPage() {
        return allowEnterBillingPage;
    }

    public String getSaasNoticeMsgJson() {
        return saasNoticeMsgJson;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getOrderExitTable() {
        return orderExitTable;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public int getFastFoodChooseTable() {
        return fastFoodChooseTable;
    }

    public String getShoppingCartDisplayCategory() {
        return shoppingCartDisplayCategory;
    }

    /**
     * Named like a boolean query but returns the String field. Callers compare its text rather
     * than testing it directly, and it returns null when the value was absent.
     */
    public String isOpenRefundOrderMsg() {
        return isOpenRefundOrderMsg;
    }

    public String getOrderProChooseSponsor() {
        return orderProChooseSponsor;
    }

    public String getSelfHelpWaitClearTablePeronZero() {
        return selfHelpWaitClearTablePeronZero;
    }
}
