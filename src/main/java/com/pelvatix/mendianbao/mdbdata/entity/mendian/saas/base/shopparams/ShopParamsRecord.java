/*
 * Holds a shop's parameter set as one Realm row: shopID, groupID and brandID with their names;
 * print, kitchen, checkout, report and ordering settings; and a link to a TransParamMapRecord with
 * more values. The class only stores and returns values, and no getter derives one value from
 * another. On a managed instance each getter reads live from the database, so it must run on the
 * owning Realm's thread while that Realm is open. No field carries a primary-key annotation, so
 * Realm itself does not stop two rows from sharing a shopID.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams;

import io.realm.RealmObject;

/**
 * Realm-stored shop parameters, one record per shop. Flags and counts the server sends as
 * numbers are ints; the rest are Strings. transParamMap holds the further parameters.
 */
public class ShopParamsRecord extends RealmObject {

    /**
     * Field names are the Realm column names, so every spelling and capital here must stay exactly
     * as written. Renaming a field changes the stored schema and needs a migration.
     */
    private String Activityautoexecution;
    private String AddedFoodAction;
    private String Changetips;
    private String CheckoutBillBottomAddStr;
    /**
     * Each int field starts at 0 and each String at null, so a row saved without a value reads 0
     * or null. For int settings like this one, an unset value and an explicit 0 look the same.
     */
    private int CheckoutBillDetailAmountType;
    private int CheckoutBillDetailPrintWay;
    private int CheckoutBillPrintCancelFoodNumberActive;
    private int CheckoutBillPrintCardBalancePayMergeActive;
    /**
     * No bound is applied: 0 or a negative number comes back from getCheckoutBillPrintCopies
     * unchanged, so the printing code decides what that count means.
     */
    private int CheckoutBillPrintCopies;
    private int CheckoutBillPrintFoodCategoryNameActive;
    private int CheckoutBillPrintFoodRemarkActive;
    /**
     * Kept as given, and negative values come back as well. printOffsetX further down is a
     * separate int and is not combined with this one here.
     */
    private int CheckoutBillPrintLogoOffsetX;
    private int CheckoutBillPrintMergedBalance;
    private int CheckoutBillPrintUsingBigFontActive;
    private int CheckoutBillPrintedOpenCashbox;
    /**
     * A path kept as text, with no check that it names an existing file. logoUrl below and
     * TransParamMapRecord's logoImage and brandLogoImg are separate columns.
     */
    private String CheckoutBillPrnLogoPath;
    private int CheckoutBillShowPowerByHLLActive;
    private String CheckoutBillTopAddStr;
    /**
     * Although the name ends in Lst, the value is one String. Splitting it into items, and the
     * separator used, are left to the reader.
     */
    private String CheckoutInvoiceRateLst;
    private int CheckoutPreBillPrintedOpenCashbox;
    private String CheckoutStatFoodCategoryKeyLst;
    private int CheckoutedAfterClearTableWay;
    /**
     * A time kept as text rather than a date type, so comparing it needs parsing by the caller.
     * Plain string comparison only follows time order if every value uses one fixed-width format.
     */
    private String CheckoutedOrderModifyRecentTime;
    private String CloudHostConnecttionStatus;
    /**
     * An int here, while TransParamMapRecord.DebugModel is a String. The two are separate columns,
     * so a reader must pick one and compare it with the matching type.
     */
    private int DebugModel;
    private String ElemeStatisticsDeliveryfee;
    private int FastModeCreateOrderBeforePopOH;
    private String FoodCallTakeTVTitle;
    /**
     * This and FoodMakeWarningTimeout below are independent ints. The class does not require
     * either to exceed the other, so code that ranks them must cope with either order and with 0.
     */
    private int FoodMakeDangerTimeout;
    private int FoodMakeManageQueueCount;
    private String FoodMakePushWeChatMsgTypeLst;
    private int FoodMakeWarningTimeout;
    private String IfOptionFoodsPrintedByOwnDepartment;
    private int IsPrintCustomerTransCer;
    private int IsPrintLocalOrder;
    private int IsPushWeChatMsgByFoodMakeStatusChange;
    private int IsRevNetOrderAfterPrn;
    private String KDSTemplate;
    private int KiechenPrintCCDGroupByDepartmentNameActive;
    private int KitcheenPrintCancelNotPrintTableBillActive;
    private int KitchenPrintBarCodeOnZZDActive;
    private String KitchenPrintBillTypeLst;
    private int KitchenPrintLTDBigFontActive;
    private int KitchenPrintLTDFoodSortType;
    private int KitchenPrintLTDLocalPrintActive;
    private int KitchenPrintQuickModeAfterCheckouted;
    private int KitchenPrinterErrorAlertActive;
    /**
     * A big-font setting kept as a String, while KitchenPrintLTDBigFontActive above is an int. The
     * two must be tested in different ways.
     */
    private String KitchenTableNameBigFont;
    private String MembershipCheckoutByBonusPointsFirst;
    private int OffLineCreateCardCheckMobile;
    /**
     * Pairs in meaning with pCScreen2AdImageIntervalTime further down. The list is one String and
     * the interval an int, and nothing checks one against the other, so an empty list with a
     * non-zero interval is stored as it is.
     */
    private String PCScreeen2ADImageLst;
    private String PassengerCountMode;
    private String PrinterKey;
    private int RevOrderAfterPlayVoiceType;
    /**
     * Nothing here checks that TTSVoiceName is one of the names held in TTSVoiceNameLst. Both are
     * plain Strings, and TTSVoiceSpeed is an int with no range applied.
     */
    private String TTSVoiceName;
    private String TTSVoiceNameLst;
    private int TTSVoiceSpeed;
    private String VIPStoredValueCashPayment;
    /**
     * No meaning is assigned to this int in the class. ShopLanguageTerminalDetail has its own
     * action field of the same type, stored in a different table.
     */
    private int action;
    /**
     * Like createTime, a time kept as text, so ordering rows by it needs parsing, or else one
     * consistent format.
     */
    private String actionTime;
    private String address;
    /**
     * Most on/off settings from here down are Strings, not ints. Test them with equals on the
     * expected text; calling equals on a literal also copes with the null left by an absent value.
     */
    private String allowUnpayBillingsInDailySettlement;
    private String autoAddTimeControll;
    /**
     * A minute count kept as a String. Arithmetic needs Integer.parseInt or similar, which throws
     * NumberFormatException on null or non-numeric text.
     */
    private String autoDispathMinutesAfterSubmit;
    private String autoprinting;
    private String autoreceipt;
    private String barcodeDetail;
    private String batchingFoodPrintByOwnDepartment;
    private String beforeOrderPrintExpenseDetails;
    private String billPrintCallUp;
    private String billPrintChangeTable;
    private String billPrintMergeTable;
    private String billPrintSuchAsCall;
    private String billPrintTurnFood;
    private String billPrintUrge;
    private String billTariffDefault;
    private String billValueParams;
    private int blindShift;
    private String brandID;
    private String brandName;
    private String businessModel;
    private String calculateRoomServiceWay;
    private String checkoutHotkeyByMembersCard;
    private String choudachao;
    private String clearMembersNo;
    private String createTime;
    /**
     * TransParamMapRecord has its own currencySymbol column. The two are not linked, so they can
     * hold different symbols, and callers choose which one to show.
     */
    private String currencySymbol;
    private String customTemplateNo;
    private String dCBPrintAfterCheckout;
    private String distributionFeeTax;
    private String enableAutoBillingMoling;
    private String enableCardConsistentFunction;
    /**
     * A String here but an int of the same name in TransParamMapRecord. Code reading either one
     * must use the matching comparison.
     */
    private String enableCashPledge;
    private String enableCustomTemplate;
    private String enableEmpOrderNo;
    private String enableFlashDiskInterface;
    private String enableInputMemberNo;
    private String enableMemberVerifyPasswordOnPaying;
    private String enableMultiLanguage;
    /**
     * One of the few enable settings stored as an int, while the enable fields around it are
     * Strings. Code handling them together needs both kinds of check.
     */
    private int enableOnlineFoodStockManagement;
    private String enableSpecialPriceAutoExecMember;
    private String enableTrainningMode;
    private String enableWechatVerifyCoupons;
    private String endDayIsAmendOrder;
    private String fastFoodChooseTable;
    private String firstDeliverPlatform;
    private String foodChangeAmount;
    /**
     * Kept as one String despite the plural name. Any split into separate IDs must follow the
     * format used by whatever wrote the row.
     */
    private String foodIDs;
    private String foodListSorting;
    private String groupBusinessModel;
    private String groupID;
    private String groupName;
    private String isActiveCompTrail;
    private int isActiveService;
    private String isBusinessDayManage;
    private String isCalculateTax;
    private int isFoodMakeStatusActive;
    private String isImportFoodCardNo;
    private int isInputTableNameCreateOrderBefor;
    private String isLanHaiOpened;
    private String isLoginByCard;
    private String isMergeTakeoutOrderSFDetail;
    private String isPrintFoodNutrition;
    private String isPrintedIfIntegrateWithCANDAO;
    private int isRevMsgFormAPIHost;
    private String isSearchMemberInLocal;
    private String isShowReserve;
    private String isShowVipPrice;
    private String isTablesDistinguish;
    private int isWechatPay;
    private String itemID;
    private String kitchenPrintAccordingSetFoodHead;
    private int kitchenPrintActive;
    private int kitchenPrintBarCodeOnCCDActive;
    private String kitchenPrintDinedModeDCD;
    private String lockDeskSwitch_preBilling;
    private String lockerMoney;
    private String logoUrl;
    private String minimumConsumptionTax;
    private int mobileOrderingCashPayIsActive;
    private int mobileOrderingCashSupported;
    private int mobileOrderingQuickMode;
    private int mobileOrderingQuickModeAutoSum;
    /**
     * The value is stored as given and not limited to a known set, so an unexpected number reaches
     * the caller unchanged.
     */
    private int moneyWipeZeroType;
    private String monopolizeDeskSwitch;
    private String notVerifyReturnDish;
    private String numKeyBoardIsHide;
    private int orderFoodConfirmNumberAfterPrintedIsActive;
    private int orderFoodMultiUnitFoodMergeShowIsActive;
    private int orderFoodShowAllFoodIsActive;
    private int orderFoodShowCookWayIsActive;
    /**
     * Returned as stored text. Parsing it, and handling a null or malformed value, is left to the
     * caller.
     */
    private String orderOpenTableAutoAddFoodJson;
    private int pCScreen2AdImageIntervalTime;
    private String packingFeeTax;
    private String paymentCodeQueryVip;
    /**
     * A count kept as a String, while RevOrderAfterPlayVoiceType above is an int. Using it in a
     * loop or comparison needs a parse that handles null.
     */
    private String playVoiceTimes;
    private String printBillWhenFromCanDao;
    private String printLTDServer;
    private int printOffsetX;
    private String printTaxQRcode;
    private String printerName;
    /**
     * printerPaperSize and printerPortType are ints, while printerPort is a String. The values are
     * stored without any check that the port text fits the port type.
     */
    private int printerPaperSize;
    private String printerPort;
    private int printerPortType;
    private String printingByOrderedOrder;
    private String printingByTimeOrderAsc;
    private String printingByTimeOrderDesc;
    private String recoverySurplusOfQuantity;
    private String refundWhenFoodSoldOut;
    private String refundtimelimit;
    private String regPCMac;
    private String regPCName;
    /**
     * This and saaSOrderNoStartValue below are independent ints that both default to 0. The class
     * does not check that the start lies below the loop value, so code cycling order numbers must
     * handle 0 and either order.
     */
    private int saaSOrderNoLoopValue;
    private int saaSOrderNoStartValue;
    private String searchFoodHistory;
    private String sellOutChannel;
    private String serverPlayCCJHForKDS;
    private String serviceFeatures;
    private String servicetax;
    private String setMealPrintMethod;
    private String setUpService;
    private String shopID;
    private String shopName;
    private String shopingMallName;
    private int shoppingMallInterfaceIsActive;
    private String shoppingMallInterfacePWD;
    private String showCardTrxReportInDailyReport;
    private String showClassifiedReportInShiftReport;
    private String showComprehensiveReportInDailyReport;
    private String showComprehensiveReportInShiftReport;
    private String showDetailedReportInShiftReport;
    private String showRealtimeMarketing;
    private String showSalesReportInDailyReport;
    private String submitOrderCheckCode;
    private String subtotal;
    private String tel;
    /**
     * A Realm link to one TransParamMapRecord row, null until set. Deleting this record leaves the
     * linked row in place, because Realm Java does not cascade deletes.
     */
    private TransParamMapRecord transParamMap;
    /**
     * A precision setting kept as a String. A caller using it as a digit count must parse it first
     * and handle null.
     */
    private String unitAdjuvantCountFloatprecision;
    private String useCustomerDefinedTemplate;
    private String voucherPrintingEnabled;
    private String voucherPrintingOrder;
    private String vouchersCanIssueType;
    private String westernPrint;

    /**
     * Each getter returns its field exactly, with no default put in: a null String stays null and
     * an unset int stays 0.
     */
    public String getActivityautoexecution() {
        return Activityautoexecution;
    }

    public String getAddedFoodAction() {
        return AddedFoodAction;
    }

    public String getCheckoutBillBottomAddStr() {
        return CheckoutBillBottomAddStr;
    }

    public int getCheckoutBillDetailAmountType() {
        return CheckoutBillDetailAmountType;
    }

    public int getCheckoutBillDetailPrintWay() {
        return CheckoutBillDetailPrintWay;
    }

    public int getCheckoutBillPrintCancelFoodNumberActive() {
        return CheckoutBillPrintCancelFoodNumberActive;
    }

    public int getCheckoutBillPrintCardBalancePayMergeActive() {
        return CheckoutBillPrintCardBalancePayMergeActive;
    }

    public int getCheckoutBillPrintCopies() {
        return CheckoutBillPrintCopies;
    }

    public int getCheckoutBillPrintFoodCategoryNameActive() {
        return CheckoutBillPrintFoodCategoryNameActive;
    }

    public int getCheckoutBillPrintFoodRemarkActive() {
        return CheckoutBillPrintFoodRemarkActive;
    }

    public int getCheckoutBillPrintLogoOffsetX() {
        return CheckoutBillPrintLogoOffsetX;
    }

    public int getCheckoutBillPrintMergedBalance() {
        return CheckoutBillPrintMergedBalance;
    }

    public int getCheckoutBillPrintUsingBigFontActive() {
        return CheckoutBillPrintUsingBigFontActive;
    }

    public int getCheckoutBillPrintedOpenCashbox() {
        return CheckoutBillPrintedOpenCashbox;
    }

    public String getCheckoutBillPrnLogoPath() {
        return CheckoutBillPrnLogoPath;
    }

    public int getCheckoutBillShowPowerByHLLActive() {
        return CheckoutBillShowPowerByHLLActive;
    }

    public String getCheckoutBillTopAddStr() {
        return CheckoutBillTopAddStr;
    }

    public String getCheckoutInvoiceRateLst() {
        return CheckoutInvoiceRateLst;
    }

    public int getCheckoutPreBillPrintedOpenCashbox() {
        return CheckoutPreBillPrintedOpenCashbox;
    }

    public String getCheckoutStatFoodCategoryKeyLst() {
        return CheckoutStatFoodCategoryKeyLst;
    }

    public int getCheckoutedAfterClearTableWay() {
        return CheckoutedAfterClearTableWay;
    }

    public String getCheckoutedOrderModifyRecentTime() {
        return CheckoutedOrderModifyRecentTime;
    }

    /**
     * Returns whatever status was last written to the row. Reading it does not check any live
     * connection.
     */
    public String getCloudHostConnecttionStatus() {
        return CloudHostConnecttionStatus;
    }

    public int getDebugModel() {
        return DebugModel;
    }

    public String getElemeStatisticsDeliveryfee() {
        return ElemeStatisticsDeliveryfee;
    }

    public int getFastModeCreateOrderBeforePopOH() {
        return FastModeCreateOrderBeforePopOH;
    }

    public String getFoodCallTakeTVTitle() {
        return FoodCallTakeTVTitle;
    }

    public int getFoodMakeDangerTimeout() {
        return FoodMakeDangerTimeout;
    }

    public int getFoodMakeManageQueueCount() {
        return FoodMakeManageQueueCount;
    }

    public String getFoodMakePushWeChatMsgTypeLst() {
        return FoodMakePushWeChatMsgTypeLst;
    }

    public int getFoodMakeWarningTimeout() {
        return FoodMakeWarningTimeout;
    }

    public String getIfOptionFoodsPrintedByOwnDepartment() {
        return IfOptionFoodsPrintedByOwnDepartment;
    }

    public int getIsPrintCustomerTransCer() {
        return IsPrintCustomerTransCer;
    }

    public int getIsPrintLocalOrder() {
        return IsPrintLocalOrder;
    }

    public int getIsPushWeChatMsgByFoodMakeStatusChange() {
        return IsPushWeChatMsgByFoodMakeStatusChange;
    }

    public int getIsRevNetOrderAfterPrn() {
        return IsRevNetOrderAfterPrn;
    }

    public String getKDSTemplate() {
        return KDSTemplate;
    }

    public int getKiechenPrintCCDGroupByDepartmentNameActive() {
        return KiechenPrintCCDGroupByDepartmentNameActive;
    }

    public int getKitcheenPrintCancelNotPrintTableBillActive() {
        return KitcheenPrintCancelNotPrintTableBillActive;
    }

    public int getKitchenPrintBarCodeOnZZDActive() {
        return KitchenPrintBarCodeOnZZDActive;
    }

    public String getKitchenPrintBillTypeLst() {
        return KitchenPrintBillTypeLst;
    }

    public int getKitchenPrintLTDBigFontActive() {
        return KitchenPrintLTDBigFontActive;
    }

    public int getKitchenPrintLTDFoodSortType() {
        return KitchenPrintLTDFoodSortType;
    }

    public int getKitchenPrintLTDLocalPrintActive() {
        return KitchenPrintLTDLocalPrintActive;
    }

    public int getKitchenPrintQuickModeAfterCheckouted() {
        return KitchenPrintQuickModeAfterCheckouted;
    }

    public int getKitchenPrinterErrorAlertActive() {
        return KitchenPrinterErrorAlertActive;
    }

    public String getKitchenTableNameBigFont() {
        return KitchenTableNameBigFont;
    }

    public String getMembershipCheckoutByBonusPointsFirst() {
        return MembershipCheckoutByBonusPointsFirst;
    }

    public int getOffLineCreateCardCheckMobile() {
        return OffLineCreateCardCheckMobile;
    }

    public String getPCScreeen2ADImageLst() {
        return PCScreeen2ADImageLst;
    }

    public String getPassengerCountMode() {
        return PassengerCountMode;
    }

    public String getPrinterKey() {
        return PrinterKey;
    }

    public int getRevOrderAfterPlayVoiceType() {
        return RevOrderAfterPlayVoiceType;
    }

    public String getTTSVoiceName() {
        return TTSVoiceName;
    }

    public String getTTSVoiceNameLst() {
        return TTSVoiceNameLst;
    }

    public int getTTSVoiceSpeed() {
        return TTSVoiceSpeed;
    }

    public String getVIPStoredValueCashPayment() {
        return VIPStoredValueCashPayment;
    }

    public int getAction() {
        return action;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getAddress() {
        return address;
    }

    public String getAllowUnpayBillingsInDailySettlement() {
        return allowUnpayBillingsInDailySettlement;
    }

    public String getAutoDispathMinutesAfterSubmit() {
        return autoDispathMinutesAfterSubmit;
    }

    public String getAutoprinting() {
        return autoprinting;
    }

    public String getAutoreceipt() {
        return autoreceipt;
    }

    public String getBarcodeDetail() {
        return barcodeDetail;
    }

    public String getBatchingFoodPrintByOwnDepartment() {
        return batchingFoodPrintByOwnDepartment;
    }

    public String getBeforeOrderPrintExpenseDetails() {
        return beforeOrderPrintExpenseDetails;
    }

    public String getBillPrintCallUp() {
        return billPrintCallUp;
    }

    public String getBillPrintChangeTable() {
        return billPrintChangeTable;
    }

    public String getBillPrintMergeTable() {
        return billPrintMergeTable;
    }

    public String getBillPrintSuchAsCall() {
        return billPrintSuchAsCall;
    }

    public String getBillPrintTurnFood() {
        return billPrintTurnFood;
    }

    public String getBillPrintUrge() {
        return billPrintUrge;
    }

    public String getBillTariffDefault() {
        return billTariffDefault;
    }

    public String getBillValueParams() {
        return billValueParams;
    }

    public int getBlindShift() {
        return blindShift;
    }

    public String getBrandID() {
        return brandID;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBusinessModel() {
        return businessModel;
    }

    public String getCalculateRoomServiceWay() {
        return calculateRoomServiceWay;
    }

    public String getCheckoutHotkeyByMembersCard() {
        return checkoutHotkeyByMembersCard;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCustomTemplateNo() {
        return customTemplateNo;
    }

    /**
     * The getter capitalises the leading d of dCBPrintAfterCheckout, but the column keeps the
     * field's name. Realm queries must use the field name, not the getter's.
     */
    public String getDCBPrintAfterCheckout() {
        return dCBPrintAfterCheckout;
    }

    public String getDistributionFeeTax() {
        return distributionFeeTax;
    }

    public String getEnableAutoBillingMoling() {
        return enableAutoBillingMoling;
    }

    public String getEnableCustomTemplate() {
        return enableCustomTemplate;
    }

    public String getEnableEmpOrderNo() {
        return enableEmpOrderNo;
    }

    public String getEnableInputMemberNo() {
        return enableInputMemberNo;
    }

    public String getEnableMemberVerifyPasswordOnPaying() {
        return enableMemberVerifyPasswordOnPaying;
    }

    public String getEnableMultiLanguage() {
        return enableMultiLanguage;
    }

    public int getEnableOnlineFoodStockManagement() {
        return enableOnlineFoodStockManagement;
    }

    public String getEnableSpecialPriceAutoExecMember() {
        return enableSpecialPriceAutoExecMember;
    }

    public String getEnableTrainningMode() {
        return enableTrainningMode;
    }

    public String getEnableWechatVerifyCoupons() {
        return enableWechatVerifyCoupons;
    }

    public String getEndDayIsAmendOrder() {
        return endDayIsAmendOrder;
    }

    public String getFastFoodChooseTable() {
        return fastFoodChooseTable;
    }

    public String getFirstDeliverPlatform() {
        return firstDeliverPlatform;
    }

    public String getFoodIDs() {
        return foodIDs;
    }

    public String getFoodListSorting() {
        return foodListSorting;
    }

    public String getGroupBusinessModel() {
        return groupBusinessModel;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Getters for fields whose names start with "is" reuse the field name and return a String or
     * an int, not a boolean. So if (record.isActiveCompTrail()) does not compile; compare the
     * value instead.
     */
    public String isActiveCompTrail() {
        return isActiveCompTrail;
    }

    /**
     * Returns an int, unlike isActiveCompTrail just above, which returns a String. Each is-getter
     * needs the comparison that matches its own type.
     */
    public int isActiveService() {
        return isActiveService;
    }

    public String isBusinessDayManage() {
        return isBusinessDayManage;
    }

    public String isCalculateTax() {
        return isCalculateTax;
    }

    public int isFoodMakeStatusActive() {
        return isFoodMakeStatusActive;
    }

    public int isInputTableNameCreateOrderBefor() {
        return isInputTableNameCreateOrderBefor;
    }

    public String isLanHaiOpened() {
        return isLanHaiOpened;
    }

    public String isLoginByCard() {
        return isLoginByCard;
    }

    public String isMergeTakeoutOrderSFDetail() {
        return isMergeTakeoutOrderSFDetail;
    }

    public String isPrintFoodNutrition() {
        return isPrintFoodNutrition;
    }

    public String isPrintedIfIntegrateWithCANDAO() {
        return isPrintedIfIntegrateWithCANDAO;
    }

    public int isRevMsgFormAPIHost() {
        return isRevMsgFormAPIHost;
    }

    public String isTablesDistinguish() {
        return isTablesDistinguish;
    }

    /**
     * Returns an int like isActiveService, so test it numerically. Its default of 0 also stands
     * for a row saved without the value.
     */
    public int isWechatPay() {
        return isWechatPay;
    }

    public String getItemID() {
        return itemID;
    }

    public String getKitchenPrintAccordingSetFoodHead() {
        return kitchenPrintAccordingSetFoodHead;
    }

    public int getKitchenPrintActive() {
        return kitchenPrintActive;
    }

    public int getKitchenPrintBarCodeOnCCDActive() {
        return kitchenPrintBarCodeOnCCDActive;
    }

    public String getKitchenPrintDinedModeDCD() {
        return kitchenPrintDinedModeDCD;
    }

    public String getLockDeskSwitch_preBilling() {
        return lockDeskSwitch_preBilling;
    }

    public String getLockerMoney() {
        return lockerMoney;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMinimumConsumptionTax() {
        return minimumConsumptionTax;
    }

    public int getMobileOrderingCashPayIsActive() {
        return mobileOrderingCashPayIsActive;
    }

    public int getMobileOrderingCashSupported() {
        return mobileOrderingCashSupported;
    }

    public int getMobileOrderingQuickMode() {
        return mobileOrderingQuickMode;
    }

    public int getMobileOrderingQuickModeAutoSum() {
        return mobileOrderingQuickModeAutoSum;
    }

    public int getMoneyWipeZeroType() {
        return moneyWipeZeroType;
    }

    public String getMonopolizeDeskSwitch() {
        return monopolizeDeskSwitch;
    }

    public String getNotVerifyReturnDish() {
        return notVerifyReturnDish;
    }

    public String getNumKeyBoardIsHide() {
        return numKeyBoardIsHide;
    }

    public int getOrderFoodConfirmNumberAfterPrintedIsActive() {
        return orderFoodConfirmNumberAfterPrintedIsActive;
    }

    public int getOrderFoodMultiUnitFoodMergeShowIsActive() {
        return orderFoodMultiUnitFoodMergeShowIsActive;
    }

    public int getOrderFoodShowAllFoodIsActive() {
        return orderFoodShowAllFoodIsActive;
    }

    public int getOrderFoodShowCookWayIsActive() {
        return orderFoodShowCookWayIsActive;
    }

    public String getOrderOpenTableAutoAddFoodJson() {
        return orderOpenTableAutoAddFoodJson;
    }

    /**
     * The method name capitalises the leading p, but the Realm column is still named
     * pCScreen2AdImageIntervalTime. Queries must use that spelling.
     */
    public int getPCScreen2AdImageIntervalTime() {
        return pCScreen2AdImageIntervalTime;
    }

    public String getPackingFeeTax() {
        return packingFeeTax;
    }

    public String getPaymentCodeQueryVip() {
        return paymentCodeQueryVip;
    }

    public String getPrintBillWhenFromCanDao() {
        return printBillWhenFromCanDao;
    }

    public String getPrintLTDServer() {
        return printLTDServer;
    }

    public int getPrintOffsetX() {
        return printOffsetX;
    }

    public String getPrintTaxQRcode() {
        return printTaxQRcode;
    }

    public String getPrinterName() {
        return printerName;
    }

    public int getPrinterPaperSize() {
        return printerPaperSize;
    }

    public String getPrinterPort() {
        return printerPort;
    }

    public int getPrinterPortType() {
        return printerPortType;
    }

    public String getPrintingByOrderedOrder() {
        return printingByOrderedOrder;
    }

    public String getRecoverySurplusOfQuantity() {
        return recoverySurplusOfQuantity;
    }

    public String getRefundWhenFoodSoldOut() {
        return refundWhenFoodSoldOut;
    }

    public String getRegPCMac() {
        return regPCMac;
    }

    public String getRegPCName() {
        return regPCName;
    }

    public int getSaaSOrderNoLoopValue() {
        return saaSOrderNoLoopValue;
    }

    public int getSaaSOrderNoStartValue() {
        return saaSOrderNoStartValue;
    }

    public String getSellOutChannel() {
        return sellOutChannel;
    }

    public String getServerPlayCCJHForKDS() {
        return serverPlayCCJHForKDS;
    }

    public String getServiceFeatures() {
        return serviceFeatures;
    }

    public String getServicetax() {
        return servicetax;
    }

    public String getSetMealPrintMethod() {
        return setMealPrintMethod;
    }

    public String getSetUpService() {
        return setUpService;
    }

    public String getShopID() {
        return shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopingMallName() {
        return shopingMallName;
    }

    public int getShoppingMallInterfaceIsActive() {
        return shoppingMallInterfaceIsActive;
    }

    public String getShoppingMallInterfacePWD() {
        return shoppingMallInterfacePWD;
    }

    public String getShowCardTrxReportInDailyReport() {
        return showCardTrxReportInDailyReport;
    }

    public String getShowClassifiedReportInShiftReport() {
        return showClassifiedReportInShiftReport;
    }

    public String getShowComprehensiveReportInDailyReport() {
        return showComprehensiveReportInDailyReport;
    }

    public String getShowComprehensiveReportInShiftReport() {
        return showComprehensiveReportInShiftReport;
    }

    public String getShowDetailedReportInShiftReport() {
        return showDetailedReportInShiftReport;
    }

    public String getShowSalesReportInDailyReport() {
        return showSalesReportInDailyReport;
    }

    public String getSubmitOrderCheckCode() {
        return submitOrderCheckCode;
    }

    public String getTel() {
        return tel;
    }

    /**
     * Returns null when no TransParamMapRecord is linked. Check first:
     * getTransParamMap().getCurrencySymbol() throws NullPointerException on a row without the
     * link.
     */
    public TransParamMapRecord getTransParamMap() {
        return transParamMap;
    }

    public String getUnitAdjuvantCountFloatprecision() {
        return unitAdjuvantCountFloatprecision;
    }

    public String getUseCustomerDefinedTemplate() {
        return useCustomerDefinedTemplate;
    }

    public String getVoucherPrintingEnabled() {
        return voucherPrintingEnabled;
    }

    public String getVoucherPrintingOrder() {
        return voucherPrintingOrder;
    }

    public String getVouchersCanIssueType() {
        return vouchersCanIssueType;
    }

    /**
     * TransParamMapRecord.getWesternPrint reads a separate column of the same name. This getter
     * returns only this record's value.
     */
    public String getWesternPrint() {
        return westernPrint;
    }
}
