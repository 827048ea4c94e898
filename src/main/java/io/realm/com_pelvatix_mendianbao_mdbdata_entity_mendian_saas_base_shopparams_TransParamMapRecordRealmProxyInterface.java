/*
 * Declares a read and write pair for each stored shop parameter value, named realmGet$ or
 * realmSet$ followed by the field name, and an implementing class supplies the storage behind
 * them. All but one value are Strings, so numbers, switches and settings reach callers as text.
 * The callers must convert that text and handle null.
 */
package io.realm;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface {

    public String realmGet$logoImage();
    public void realmSet$logoImage(String value);
    public String realmGet$brandLogoImg();
    public void realmSet$brandLogoImg(String value);
    public String realmGet$currencySymbol();
    public void realmSet$currencySymbol(String value);
    /**
     * Counts like this one are kept as text, so a caller must parse the value and handle null or
     * non-numeric content itself.
     */
    public String realmGet$numOfDishesDisplayed();
    public void realmSet$numOfDishesDisplayed(String value);
    public String realmGet$cashRule();
    public void realmSet$cashRule(String value);
    public String realmGet$checkPhone();
    public void realmSet$checkPhone(String value);
    public String realmGet$usingFoodAlias();
    public void realmSet$usingFoodAlias(String value);
    /**
     * The field name starts with a capital letter, and both members keep that exact spelling after
     * the $ like every other pair here, so a rename must change both together.
     */
    public String realmGet$DebugModel();
    public void realmSet$DebugModel(String value);
    public String realmGet$operationMode();
    public void realmSet$operationMode(String value);
    /**
     * The value is held as a plain String, and nothing here checks any structure inside it, so
     * parsing and failure handling fall to the caller.
     */
    public String realmGet$spotOrderJson();
    public void realmSet$spotOrderJson(String value);
    public String realmGet$westernPrint();
    public void realmSet$westernPrint(String value);
    public String realmGet$estimatesAccordingNumber();
    public void realmSet$estimatesAccordingNumber(String value);
    public String realmGet$couponMatchFoodname();
    public void realmSet$couponMatchFoodname(String value);
    public String realmGet$reportStatTestOrderActive();
    public void realmSet$reportStatTestOrderActive(String value);
    public String realmGet$enterOrderPageAfterLogin();
    public void realmSet$enterOrderPageAfterLogin(String value);
    /**
     * A day count stored as text; any range or default for it is not enforced by the interface.
     */
    public String realmGet$localOrderDataSaveDayCount();
    public void realmSet$localOrderDataSaveDayCount(String value);
    public String realmGet$allowEnterBillingPage();
    public void realmSet$allowEnterBillingPage(String value);
    public String realmGet$saasNoticeMsgJson();
    public void realmSet$saasNoticeMsgJson(String value);
    public String realmGet$subtotal();
    public void realmSet$subtotal(String value);
    public String realmGet$orderExitTable();
    public void realmSet$orderExitTable(String value);
    public String realmGet$seatNo();
    public void realmSet$seatNo(String value);
    /**
     * This is the one int-typed pair in this interface, so unlike the String pairs it cannot carry
     * null, and callers cannot use null to mean unset here.
     */
    public int realmGet$fastFoodChooseTable();
    public void realmSet$fastFoodChooseTable(int value);
    public String realmGet$shoppingCartDisplayCategory();
    public void realmSet$shoppingCartDisplayCategory(String value);
    public String realmGet$isOpenRefundOrderMsg();
    public void realmSet$isOpenRefundOrderMsg(String value);
    public String realmGet$orderProChooseSponsor();
    public void realmSet$orderProChooseSponsor(String value);
    public String realmGet$selfHelpWaitClearTablePeronZero();
    public void realmSet$selfHelpWaitClearTablePeronZero(String value);
}
