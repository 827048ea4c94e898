/*
 * Holds one shop's settings as plain fields, with Lombok generating a getter and a setter for each
 * and a toString over all of them. Most switches stay int or String codes. A few helper methods
 * turn specific codes into booleans: the String-coded ones are tested against the exact string
 * "1", one delegates to the nested transParamMap, and one searches the array form of the
 * return-dish list. The helpers only read fields, so their answers follow whatever the setters
 * last stored.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import android.text.TextUtils;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Shop parameters as ShopParamModelMapper fills them: flags the mapper turns into booleans are
 * boolean here, every other field keeps the record's own type.
 */
@Getter
@Setter
@ToString
public class ShopParamModel {

    private int foodMakeWarningTimeout;
    private int fastModeCreateOrderBeforePopOH;
    private int mobileOrderingQuickModeAutoSum;
    /**
     * An int, so Lombok's getter is getIsPrintCustomerTransCer rather than
     * isPrintCustomerTransCer; like every int field here it holds 0 until set.
     */
    private int isPrintCustomerTransCer;
    private int kitchenPrintBarCodeOnZZDActive;
    private String barcodeDetail;
    private int mobileOrderingCashPayIsActive;
    private String checkoutedOrderModifyRecentTime;
    private String printerPort;
    private String serviceFeatures;
    private String checkoutBillPrnLogoPath;
    private int foodMakeDangerTimeout;
    private int action;
    private String groupBusinessModel;
    private String tel;
    /**
     * Lombok getters for boolean fields start with is, so this one reads as isPrintLocalOrder();
     * booleans that were never set are false.
     */
    private boolean printLocalOrder;
    private int ttsVoiceSpeed;
    private int saaSOrderNoLoopValue;
    private int checkoutPreBillPrintedOpenCashbox;
    private int checkoutBillPrintCancelFoodNumberActive;
    private boolean revNetOrderAfterPrn;
    private int moneyWipeZeroType;
    private String regPCMac;
    private int foodMakeManageQueueCount;
    private String foodMakePushWeChatMsgTypeLst;
    private String groupName;
    private int kitchenPrintCancelNotPrintTableBillActive;
    private int mobileOrderingQuickMode;
    private int checkoutBillPrintCopies;
    private String billTariffDefault;
    private String pcScreen2ADImageLst;
    private String actionTime;
    private String kitchenTableNameBigFont;
    private int checkoutBillDetailPrintWay;
    private int kitchenPrintActive;
    private String orderOpenTableAutoAddFoodJson;
    private String billValueParams;
    private String setUpService;
    private boolean kitchenPrintQuickModeAfterCheckouted;
    private String address;
    private String foodCallTakeTVTitle;
    private int kitchenPrintLTDLocalPrintActive;
    private String printerName;
    private int kitchenPrintCCDGroupByDepartmentNameActive;
    private String printerKey;
    private boolean wechatPay;
    private int kitchenPrinterErrorAlertActive;
    /**
     * Lombok capitalises only the first letter, so the accessors are
     * getPCScreen2AdImageIntervalTime and setPCScreen2AdImageIntervalTime.
     */
    private int PCScreen2AdImageIntervalTime;
    private String createTime;
    private boolean foodMakeStatusActive;
    private String shoppingMallName;
    private int kitchenPrintLTDBigFontActive;
    private String ttsVoiceNameLst;
    private int orderFoodShowCookWayIsActive;
    private int blindShift;
    private String kitchenPrintBillTypeLst;
    private boolean revMsgFormAPIHost;
    private int checkoutBillPrintFoodCategoryNameActive;
    private String checkoutBillTopAddStr;
    private String checkoutBillBottomAddStr;
    private int debugModel;
    private String checkoutInvoiceRateLst;
    private String checkoutStatFoodCategoryKeyLst;
    private int mobileOrderingCashSupported;
    private String ttsVoiceName;
    private int saaSOrderNoStartValue;
    private String brandName;
    private String cloudHostConnectionStatus;
    private int checkoutBillShowPowerByHLLActive;
    private String groupId;
    private int offLineCreateCardCheckMobile;
    private int checkoutBillPrintMergedBalance;
    private String logoUrl;
    private String shoppingMallInterfacePWD;
    private int checkoutBillPrintCardBalancePayMergeActive;
    private int checkoutBillPrintedOpenCashbox;
    private int printOffsetX;
    private int checkoutBillDetailAmountType;
    private int printerPortType;
    private String shopId;
    private int checkoutBillPrintFoodRemarkActive;
    private int kitchenPrintBarCodeOnCCDActive;
    private String businessModel;
    private String shopName;
    private String itemId;
    private String brandId;
    private String submitOrderCheckCode;
    private boolean pushWeChatMsgByFoodMakeStatusChange;
    private int printerPaperSize;
    private boolean orderFoodMultiUnitFoodMergeShowIsActive;
    private int checkoutBillPrintLogoOffsetX;
    private int checkoutedAfterClearTableWay;
    private int orderFoodShowAllFoodIsActive;
    private int shoppingMallInterfaceIsActive;
    private String vipStoredValueCashPayment;
    private int revOrderAfterPlayVoiceType;
    /**
     * Read by hasCrm; its Lombok getter isActiveService returns the same value.
     */
    private boolean activeService;
    private boolean inputTableNameCreateOrderBefore;
    private int orderFoodConfirmNumberAfterPrintedIsActive;
    private String regPCName;
    private int kitchenPrintLTDFoodSortType;
    private int checkoutBillPrintUsingBigFontActive;
    private String kitchenPrintDinedModeDCD;
    private boolean enableOnlineFoodStockManagement;
    /**
     * printTaxQRcode and openPrintTaxQRcode are independent booleans, each with its own Lombok
     * getter and setter.
     */
    private boolean printTaxQRcode;
    private boolean openPrintTaxQRcode;
    private boolean enableAutoBillingMoling;
    private String billPrintSuchAsCall;
    private boolean showClassifiedReportInShiftReport;
    private boolean refundWhenFoodSoldOut;
    private boolean printBillWhenFromCanDao;
    private String batchingFoodPrintByOwnDepartment;
    private boolean calculateTax;
    private String isPrintedIfIntegrateWithCANDAO;
    private boolean autoDispathMinutesAfterSubmit;
    private boolean lanHaiOpened;
    private String beforeOrderPrintExpenseDetails;
    private String sellOutChannel;
    private boolean showComprehensiveReportInShiftReport;
    private boolean lockerMoney;
    private String billPrintCallUp;
    private boolean enableEmpOrderNo;
    private String showComprehensiveReportInDailyReport;
    /**
     * Nested parameters that may be null, which usingFoodAlias treats as alias naming being off.
     */
    private TransParamMapModel transParamMap;
    private String setMealPrintMethod;
    private String minimumConsumptionTax;
    private String distributionFeeTax;
    private boolean showCardTrxReportInDailyReport;
    private String voucherPrintingOrder;
    private boolean endDayIsAmendOrder;
    private boolean activityautoexecution;
    private String kitchenPrintAccordingSetFoodHead;
    private String serverPlayCCJHForKDS;
    private String KDSTemplate;
    private String billPrintChangeTable;
    private String membershipCheckoutByBonusPointsFirst;
    private boolean enableWechatVerifyCoupons;
    private boolean autoprinting;
    private boolean enableCustomTemplate;
    private String billPrintMergeTable;
    private String customTemplateNo;
    private String billPrintUrge;
    private boolean tablesDistinguish;
    private boolean activeCompTrail;
    private boolean calculateRoomServiceWay;
    private boolean enableTrainningMode;
    private String vouchersCanIssueType;
    private String printLTDServer;
    private String recoverySurplusOfQuantity;
    private boolean voucherPrintingEnabled;
    private String packingFeeTax;
    private boolean enableMultiLanguage;
    private String ifOptionFoodsPrintedByOwnDepartment;
    private String passengerCountMode;
    private boolean billPrintTurnFood;
    private boolean loginByCard;
    private String unitAdjuvantCountFloatprecision;
    private boolean allowUnpayBillingsInDailySettlement;
    private boolean DCBPrintAfterCheckout;
    private boolean showSalesReportInDailyReport;
    private String servicetax;
    private boolean printFoodNutrition;
    private String numKeyBoardIsHide;
    private String foodIDs;
    private boolean showDetailedReportInShiftReport;
    /**
     * Read only through isSaveMode; any value other than "1", null included, means place mode.
     */
    private String addedFoodAction;
    private boolean businessDayManage;
    private String firstDeliverPlatform;
    private boolean autoreceipt;
    private String useCustomerDefinedTemplate;
    private String printingByOrderedOrder;
    private String elemeStatisticsDeliveryfee;
    private boolean enableSpecialPriceAutoExecMember;
    private boolean mergeTakeoutOrderSFDetail;
    private boolean enableInputMemberNo;
    private String fastFoodChooseTable;
    private String monopolizeDeskSwitch;
    private String currencySymbol;
    private boolean preBillLock;
    private String checkoutHotkeyByMembersCard;
    /**
     * Read by isFoodListSortingByGroup; null or any other code makes that method return false.
     */
    private String foodListSorting;
    private String westernPrint;
    /**
     * This string and the array below are separate fields with separate setters. Nothing in this
     * class splits the string into the array, and isNotVerifyReturnDish searches only the array.
     */
    private String notVerifyReturnDish;
    /**
     * Null until set, in which case isNotVerifyReturnDish answers false for every code.
     */
    private String[] notVerifyReturnDishArray;
    /**
     * Raw code; isEnableMemberVerifyPasswordOnPaying turns it into a boolean, while the Lombok
     * getter getEnableMemberVerifyPasswordOnPaying still returns the string.
     */
    private String enableMemberVerifyPasswordOnPaying;
    private String paymentCodeQueryVip;

    /**
     * Added food is saved to the order without being sent (保存模式) when addedFoodAction is "1";
     * otherwise it is placed at once (落单模式).
     */
    public boolean isSaveMode() {
        // TextUtils.equals handles null, so an unset addedFoodAction gives false without a
        // separate check.
        return TextUtils.equals("1", addedFoodAction);
    }

    public boolean usingFoodAlias() {
        // Null-guarded, so a shop without transParamMap reads as not using food aliases.
        return transParamMap != null && transParamMap.isUsingFoodAlias();
    }

    /**
     * "1" lists the menu by food group instead of by category.
     */
    public boolean isFoodListSortingByGroup() {
        return TextUtils.equals("1", foodListSorting);
    }

    /**
     * True when the food code is one of those notVerifyReturnDish lists, whose return needs no
     * authorisation.
     */
    public boolean isNotVerifyReturnDish(String foodCode) {
        // A missing array, or a null or empty code, answers false before the loop. This also stops
        // a null code from matching a null entry, which TextUtils.equals would count as equal.
        if (notVerifyReturnDishArray == null || TextUtils.isEmpty(foodCode)) {
            return false;
        }
        for (String code : notVerifyReturnDishArray) {
            // Exact, case-sensitive match with no trimming: "A01" matches neither "a01" nor "A01
            // ". A duplicate code in the array simply matches at its first occurrence.
            if (TextUtils.equals(code, foodCode)) {
                return true;
            }
        }
        return false;
    }

    public boolean isEnableMemberVerifyPasswordOnPaying() {
        // Only the string "1" counts; "true" or "01" give false.
        return TextUtils.equals("1", enableMemberVerifyPasswordOnPaying);
    }

    /**
     * The member (CRM) service is switched on for the shop.
     */
    public boolean hasCrm() {
        // Returns the same value as activeService; Lombok's setActiveService is what turns it on.
        return activeService;
    }
}
