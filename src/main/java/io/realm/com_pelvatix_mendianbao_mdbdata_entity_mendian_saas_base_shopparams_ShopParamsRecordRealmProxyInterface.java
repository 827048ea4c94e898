/*
 * Declares the read and write accessor pairs for one shop-parameters record. It lives in io.realm
 * and uses Realm's realmGet$/realmSet$ naming, so a model class implements it and Realm routes
 * field access through these methods. Every property has exactly one getter and one setter of the
 * same type. Most values are String or int, and one, transParamMap, links to a
 * TransParamMapRecord. No method carries a default, range check or conversion, so callers must
 * supply any validation, parsing and null handling. On a managed Realm object, Realm only allows
 * the setters to run inside a write transaction.
 */
package io.realm;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.TransParamMapRecord;

/**
 * Members are grouped as getter-then-setter pairs, ordered by case-sensitive character value of
 * the property name. So every name starting with a capital letter, from Activityautoexecution
 * through VIPStoredValueCashPayment, comes before action, which starts the lower-case run. Keeping
 * both halves of a pair and their types in step matters, because an implementing class must supply
 * every method here with exactly this signature.
 */
public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxyInterface {
    /**
     * String getters can return null by the language's rules, and nothing here rules it out. Any
     * caller that compares or parses the result must handle null as well as empty text.
     */
    public String realmGet$Activityautoexecution();
    public void realmSet$Activityautoexecution(String value);
    public String realmGet$AddedFoodAction();
    public void realmSet$AddedFoodAction(String value);
    public String realmGet$Changetips();
    public void realmSet$Changetips(String value);
    public String realmGet$CheckoutBillBottomAddStr();
    public void realmSet$CheckoutBillBottomAddStr(String value);
    /**
     * int accessors use a primitive, so they can never report an absent value. Whatever the record
     * holds comes back as a number, and the setter cannot clear the property.
     */
    public int realmGet$CheckoutBillDetailAmountType();
    public void realmSet$CheckoutBillDetailAmountType(int value);
    public int realmGet$CheckoutBillDetailPrintWay();
    public void realmSet$CheckoutBillDetailPrintWay(int value);
    public int realmGet$CheckoutBillPrintCancelFoodNumberActive();
    public void realmSet$CheckoutBillPrintCancelFoodNumberActive(int value);
    public int realmGet$CheckoutBillPrintCardBalancePayMergeActive();
    public void realmSet$CheckoutBillPrintCardBalancePayMergeActive(int value);
    /**
     * The int type accepts zero and negative counts alike. Any lower or upper bound on this value
     * has to be enforced by whoever calls the setter.
     */
    public int realmGet$CheckoutBillPrintCopies();
    public void realmSet$CheckoutBillPrintCopies(int value);
    public int realmGet$CheckoutBillPrintFoodCategoryNameActive();
    public void realmSet$CheckoutBillPrintFoodCategoryNameActive(int value);
    public int realmGet$CheckoutBillPrintFoodRemarkActive();
    public void realmSet$CheckoutBillPrintFoodRemarkActive(int value);
    /**
     * Stored as a signed int, so a negative offset is representable. The interface gives no unit
     * or limit, and printOffsetX further down is a separate property with its own value.
     */
    public int realmGet$CheckoutBillPrintLogoOffsetX();
    public void realmSet$CheckoutBillPrintLogoOffsetX(int value);
    public int realmGet$CheckoutBillPrintMergedBalance();
    public void realmSet$CheckoutBillPrintMergedBalance(int value);
    public int realmGet$CheckoutBillPrintUsingBigFontActive();
    public void realmSet$CheckoutBillPrintUsingBigFontActive(int value);
    public int realmGet$CheckoutBillPrintedOpenCashbox();
    public void realmSet$CheckoutBillPrintedOpenCashbox(int value);
    /**
     * Kept as plain text with no path or URL type, so the interface does not check existence,
     * format or length. The same holds for logoUrl further down.
     */
    public String realmGet$CheckoutBillPrnLogoPath();
    public void realmSet$CheckoutBillPrnLogoPath(String value);
    public int realmGet$CheckoutBillShowPowerByHLLActive();
    public void realmSet$CheckoutBillShowPowerByHLLActive(int value);
    public String realmGet$CheckoutBillTopAddStr();
    public void realmSet$CheckoutBillTopAddStr(String value);
    /**
     * The Lst suffix notwithstanding, the value is a single String. Any splitting into items, and
     * the separator that implies, is up to the code that reads it. Writing it replaces the whole
     * string at once.
     */
    public String realmGet$CheckoutInvoiceRateLst();
    public void realmSet$CheckoutInvoiceRateLst(String value);
    public int realmGet$CheckoutPreBillPrintedOpenCashbox();
    public void realmSet$CheckoutPreBillPrintedOpenCashbox(int value);
    public String realmGet$CheckoutStatFoodCategoryKeyLst();
    public void realmSet$CheckoutStatFoodCategoryKeyLst(String value);
    public int realmGet$CheckoutedAfterClearTableWay();
    public void realmSet$CheckoutedAfterClearTableWay(int value);
    /**
     * Times in this record, like actionTime and createTime below, are Strings rather than a date
     * type. Any parsing, time-zone handling or chronological comparison must be done by callers,
     * and string order only matches time order if every writer uses the same fixed-width format.
     */
    public String realmGet$CheckoutedOrderModifyRecentTime();
    public void realmSet$CheckoutedOrderModifyRecentTime(String value);
    public String realmGet$CloudHostConnecttionStatus();
    public void realmSet$CloudHostConnecttionStatus(String value);
    /**
     * An int, while several similar on/off settings further down are Strings. Callers must use the
     * type declared for each property; nothing here converts between the two.
     */
    public int realmGet$DebugModel();
    public void realmSet$DebugModel(int value);
    public String realmGet$ElemeStatisticsDeliveryfee();
    public void realmSet$ElemeStatisticsDeliveryfee(String value);
    public int realmGet$FastModeCreateOrderBeforePopOH();
    public void realmSet$FastModeCreateOrderBeforePopOH(int value);
    public String realmGet$FoodCallTakeTVTitle();
    public void realmSet$FoodCallTakeTVTitle(String value);
    /**
     * This timeout and FoodMakeWarningTimeout are independent ints. The interface does not require
     * either to be larger than the other or to be positive.
     */
    public int realmGet$FoodMakeDangerTimeout();
    public void realmSet$FoodMakeDangerTimeout(int value);
    public int realmGet$FoodMakeManageQueueCount();
    public void realmSet$FoodMakeManageQueueCount(int value);
    public String realmGet$FoodMakePushWeChatMsgTypeLst();
    public void realmSet$FoodMakePushWeChatMsgTypeLst(String value);
    public int realmGet$FoodMakeWarningTimeout();
    public void realmSet$FoodMakeWarningTimeout(int value);
    public String realmGet$IfOptionFoodsPrintedByOwnDepartment();
    public void realmSet$IfOptionFoodsPrintedByOwnDepartment(String value);
    public int realmGet$IsPrintCustomerTransCer();
    public void realmSet$IsPrintCustomerTransCer(int value);
    public int realmGet$IsPrintLocalOrder();
    public void realmSet$IsPrintLocalOrder(int value);
    public int realmGet$IsPushWeChatMsgByFoodMakeStatusChange();
    public void realmSet$IsPushWeChatMsgByFoodMakeStatusChange(int value);
    public int realmGet$IsRevNetOrderAfterPrn();
    public void realmSet$IsRevNetOrderAfterPrn(int value);
    /**
     * Read and written as one opaque String. Its structure, if any, is interpreted only by
     * callers.
     */
    public String realmGet$KDSTemplate();
    public void realmSet$KDSTemplate(String value);
    /**
     * The names here and on the next setting are spelled exactly as declared. Implementers and
     * callers bind to these method names, so a corrected spelling would be a different method and
     * would no longer satisfy the interface.
     */
    public int realmGet$KiechenPrintCCDGroupByDepartmentNameActive();
    public void realmSet$KiechenPrintCCDGroupByDepartmentNameActive(int value);
    public int realmGet$KitcheenPrintCancelNotPrintTableBillActive();
    public void realmSet$KitcheenPrintCancelNotPrintTableBillActive(int value);
    public int realmGet$KitchenPrintBarCodeOnZZDActive();
    public void realmSet$KitchenPrintBarCodeOnZZDActive(int value);
    public String realmGet$KitchenPrintBillTypeLst();
    public void realmSet$KitchenPrintBillTypeLst(String value);
    public int realmGet$KitchenPrintLTDBigFontActive();
    public void realmSet$KitchenPrintLTDBigFontActive(int value);
    public int realmGet$KitchenPrintLTDFoodSortType();
    public void realmSet$KitchenPrintLTDFoodSortType(int value);
    public int realmGet$KitchenPrintLTDLocalPrintActive();
    public void realmSet$KitchenPrintLTDLocalPrintActive(int value);
    public int realmGet$KitchenPrintQuickModeAfterCheckouted();
    public void realmSet$KitchenPrintQuickModeAfterCheckouted(int value);
    public int realmGet$KitchenPrinterErrorAlertActive();
    public void realmSet$KitchenPrinterErrorAlertActive(int value);
    public String realmGet$KitchenTableNameBigFont();
    public void realmSet$KitchenTableNameBigFont(String value);
    public String realmGet$MembershipCheckoutByBonusPointsFirst();
    public void realmSet$MembershipCheckoutByBonusPointsFirst(String value);
    public int realmGet$OffLineCreateCardCheckMobile();
    public void realmSet$OffLineCreateCardCheckMobile(int value);
    public String realmGet$PCScreeen2ADImageLst();
    public void realmSet$PCScreeen2ADImageLst(String value);
    public String realmGet$PassengerCountMode();
    public void realmSet$PassengerCountMode(String value);
    public String realmGet$PrinterKey();
    public void realmSet$PrinterKey(String value);
    /**
     * An int selector, whereas the related TTSVoiceName and TTSVoiceNameLst below are Strings.
     * Together they span both value types for what the names group as one feature.
     */
    public int realmGet$RevOrderAfterPlayVoiceType();
    public void realmSet$RevOrderAfterPlayVoiceType(int value);
    public String realmGet$TTSVoiceName();
    public void realmSet$TTSVoiceName(String value);
    public String realmGet$TTSVoiceNameLst();
    public void realmSet$TTSVoiceNameLst(String value);
    public int realmGet$TTSVoiceSpeed();
    public void realmSet$TTSVoiceSpeed(int value);
    public String realmGet$VIPStoredValueCashPayment();
    public void realmSet$VIPStoredValueCashPayment(String value);
    /**
     * action is the first lower-case name. Under the character ordering used throughout, 'a' (97)
     * sorts after 'V' (86), which is why it follows VIPStoredValueCashPayment and is not placed
     * near Activityautoexecution.
     */
    public int realmGet$action();
    public void realmSet$action(int value);
    public String realmGet$actionTime();
    public void realmSet$actionTime(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$allowUnpayBillingsInDailySettlement();
    public void realmSet$allowUnpayBillingsInDailySettlement(String value);
    public String realmGet$autoAddTimeControll();
    public void realmSet$autoAddTimeControll(String value);
    public String realmGet$autoDispathMinutesAfterSubmit();
    public void realmSet$autoDispathMinutesAfterSubmit(String value);
    public String realmGet$autoprinting();
    public void realmSet$autoprinting(String value);
    public String realmGet$autoreceipt();
    public void realmSet$autoreceipt(String value);
    public String realmGet$barcodeDetail();
    public void realmSet$barcodeDetail(String value);
    public String realmGet$batchingFoodPrintByOwnDepartment();
    public void realmSet$batchingFoodPrintByOwnDepartment(String value);
    public String realmGet$beforeOrderPrintExpenseDetails();
    public void realmSet$beforeOrderPrintExpenseDetails(String value);
    public String realmGet$billPrintCallUp();
    public void realmSet$billPrintCallUp(String value);
    public String realmGet$billPrintChangeTable();
    public void realmSet$billPrintChangeTable(String value);
    public String realmGet$billPrintMergeTable();
    public void realmSet$billPrintMergeTable(String value);
    public String realmGet$billPrintSuchAsCall();
    public void realmSet$billPrintSuchAsCall(String value);
    public String realmGet$billPrintTurnFood();
    public void realmSet$billPrintTurnFood(String value);
    public String realmGet$billPrintUrge();
    public void realmSet$billPrintUrge(String value);
    public String realmGet$billTariffDefault();
    public void realmSet$billTariffDefault(String value);
    public String realmGet$billValueParams();
    public void realmSet$billValueParams(String value);
    /**
     * blindShift is an int, though most neighbouring properties are Strings. A maintainer adding a
     * similar setting cannot infer its type from its neighbours and must read each signature.
     */
    public int realmGet$blindShift();
    public void realmSet$blindShift(int value);
    public String realmGet$brandID();
    public void realmSet$brandID(String value);
    public String realmGet$brandName();
    public void realmSet$brandName(String value);
    public String realmGet$businessModel();
    public void realmSet$businessModel(String value);
    public String realmGet$calculateRoomServiceWay();
    public void realmSet$calculateRoomServiceWay(String value);
    public String realmGet$checkoutHotkeyByMembersCard();
    public void realmSet$checkoutHotkeyByMembersCard(String value);
    public String realmGet$choudachao();
    public void realmSet$choudachao(String value);
    public String realmGet$clearMembersNo();
    public void realmSet$clearMembersNo(String value);
    public String realmGet$createTime();
    public void realmSet$createTime(String value);
    public String realmGet$currencySymbol();
    public void realmSet$currencySymbol(String value);
    public String realmGet$customTemplateNo();
    public void realmSet$customTemplateNo(String value);
    public String realmGet$dCBPrintAfterCheckout();
    public void realmSet$dCBPrintAfterCheckout(String value);
    public String realmGet$distributionFeeTax();
    public void realmSet$distributionFeeTax(String value);
    public String realmGet$enableAutoBillingMoling();
    public void realmSet$enableAutoBillingMoling(String value);
    public String realmGet$enableCardConsistentFunction();
    public void realmSet$enableCardConsistentFunction(String value);
    public String realmGet$enableCashPledge();
    public void realmSet$enableCashPledge(String value);
    public String realmGet$enableCustomTemplate();
    public void realmSet$enableCustomTemplate(String value);
    public String realmGet$enableEmpOrderNo();
    public void realmSet$enableEmpOrderNo(String value);
    public String realmGet$enableFlashDiskInterface();
    public void realmSet$enableFlashDiskInterface(String value);
    public String realmGet$enableInputMemberNo();
    public void realmSet$enableInputMemberNo(String value);
    public String realmGet$enableMemberVerifyPasswordOnPaying();
    public void realmSet$enableMemberVerifyPasswordOnPaying(String value);
    public String realmGet$enableMultiLanguage();
    public void realmSet$enableMultiLanguage(String value);
    /**
     * This enable-prefixed property is an int, while every other enable* property in this
     * interface is a String. Code that treats all enable* values alike would not compile against
     * this pair.
     */
    public int realmGet$enableOnlineFoodStockManagement();
    public void realmSet$enableOnlineFoodStockManagement(int value);
    public String realmGet$enableSpecialPriceAutoExecMember();
    public void realmSet$enableSpecialPriceAutoExecMember(String value);
    public String realmGet$enableTrainningMode();
    public void realmSet$enableTrainningMode(String value);
    public String realmGet$enableWechatVerifyCoupons();
    public void realmSet$enableWechatVerifyCoupons(String value);
    public String realmGet$endDayIsAmendOrder();
    public void realmSet$endDayIsAmendOrder(String value);
    public String realmGet$fastFoodChooseTable();
    public void realmSet$fastFoodChooseTable(String value);
    public String realmGet$firstDeliverPlatform();
    public void realmSet$firstDeliverPlatform(String value);
    public String realmGet$foodChangeAmount();
    public void realmSet$foodChangeAmount(String value);
    public String realmGet$foodIDs();
    public void realmSet$foodIDs(String value);
    public String realmGet$foodListSorting();
    public void realmSet$foodListSorting(String value);
    public String realmGet$groupBusinessModel();
    public void realmSet$groupBusinessModel(String value);
    public String realmGet$groupID();
    public void realmSet$groupID(String value);
    public String realmGet$groupName();
    public void realmSet$groupName(String value);
    public String realmGet$isActiveCompTrail();
    public void realmSet$isActiveCompTrail(String value);
    /**
     * isActiveService is an int, while isActiveCompTrail just above is a String. The is-prefix
     * does not fix the type, and it differs even between adjacent pairs.
     */
    public int realmGet$isActiveService();
    public void realmSet$isActiveService(int value);
    public String realmGet$isBusinessDayManage();
    public void realmSet$isBusinessDayManage(String value);
    public String realmGet$isCalculateTax();
    public void realmSet$isCalculateTax(String value);
    public int realmGet$isFoodMakeStatusActive();
    public void realmSet$isFoodMakeStatusActive(int value);
    public String realmGet$isImportFoodCardNo();
    public void realmSet$isImportFoodCardNo(String value);
    public int realmGet$isInputTableNameCreateOrderBefor();
    public void realmSet$isInputTableNameCreateOrderBefor(int value);
    public String realmGet$isLanHaiOpened();
    public void realmSet$isLanHaiOpened(String value);
    public String realmGet$isLoginByCard();
    public void realmSet$isLoginByCard(String value);
    public String realmGet$isMergeTakeoutOrderSFDetail();
    public void realmSet$isMergeTakeoutOrderSFDetail(String value);
    public String realmGet$isPrintFoodNutrition();
    public void realmSet$isPrintFoodNutrition(String value);
    public String realmGet$isPrintedIfIntegrateWithCANDAO();
    public void realmSet$isPrintedIfIntegrateWithCANDAO(String value);
    public int realmGet$isRevMsgFormAPIHost();
    public void realmSet$isRevMsgFormAPIHost(int value);
    public String realmGet$isSearchMemberInLocal();
    public void realmSet$isSearchMemberInLocal(String value);
    public String realmGet$isShowReserve();
    public void realmSet$isShowReserve(String value);
    public String realmGet$isShowVipPrice();
    public void realmSet$isShowVipPrice(String value);
    public String realmGet$isTablesDistinguish();
    public void realmSet$isTablesDistinguish(String value);
    public int realmGet$isWechatPay();
    public void realmSet$isWechatPay(int value);
    /**
     * itemID, like shopID, groupID and brandID, is held as a String. The interface does not mark
     * any of them as a key or require them to be non-null or unique.
     */
    public String realmGet$itemID();
    public void realmSet$itemID(String value);
    public String realmGet$kitchenPrintAccordingSetFoodHead();
    public void realmSet$kitchenPrintAccordingSetFoodHead(String value);
    public int realmGet$kitchenPrintActive();
    public void realmSet$kitchenPrintActive(int value);
    public int realmGet$kitchenPrintBarCodeOnCCDActive();
    public void realmSet$kitchenPrintBarCodeOnCCDActive(int value);
    public String realmGet$kitchenPrintDinedModeDCD();
    public void realmSet$kitchenPrintDinedModeDCD(String value);
    public String realmGet$lockDeskSwitch_preBilling();
    public void realmSet$lockDeskSwitch_preBilling(String value);
    public String realmGet$lockerMoney();
    public void realmSet$lockerMoney(String value);
    public String realmGet$logoUrl();
    public void realmSet$logoUrl(String value);
    public String realmGet$minimumConsumptionTax();
    public void realmSet$minimumConsumptionTax(String value);
    public int realmGet$mobileOrderingCashPayIsActive();
    public void realmSet$mobileOrderingCashPayIsActive(int value);
    public int realmGet$mobileOrderingCashSupported();
    public void realmSet$mobileOrderingCashSupported(int value);
    public int realmGet$mobileOrderingQuickMode();
    public void realmSet$mobileOrderingQuickMode(int value);
    public int realmGet$mobileOrderingQuickModeAutoSum();
    public void realmSet$mobileOrderingQuickModeAutoSum(int value);
    /**
     * A plain int with no enumerated type. Any set of allowed values lives outside this interface,
     * and the setter accepts every int.
     */
    public int realmGet$moneyWipeZeroType();
    public void realmSet$moneyWipeZeroType(int value);
    public String realmGet$monopolizeDeskSwitch();
    public void realmSet$monopolizeDeskSwitch(String value);
    public String realmGet$notVerifyReturnDish();
    public void realmSet$notVerifyReturnDish(String value);
    public String realmGet$numKeyBoardIsHide();
    public void realmSet$numKeyBoardIsHide(String value);
    /**
     * This and the next three orderFood properties are ints ending in IsActive. Any on/off
     * meaning, and what values other than zero and one mean, is left to callers.
     */
    public int realmGet$orderFoodConfirmNumberAfterPrintedIsActive();
    public void realmSet$orderFoodConfirmNumberAfterPrintedIsActive(int value);
    public int realmGet$orderFoodMultiUnitFoodMergeShowIsActive();
    public void realmSet$orderFoodMultiUnitFoodMergeShowIsActive(int value);
    public int realmGet$orderFoodShowAllFoodIsActive();
    public void realmSet$orderFoodShowAllFoodIsActive(int value);
    public int realmGet$orderFoodShowCookWayIsActive();
    public void realmSet$orderFoodShowCookWayIsActive(int value);
    /**
     * The value is only a String. The interface neither parses nor validates it as JSON, so
     * malformed or empty text can be stored and read back unchanged.
     */
    public String realmGet$orderOpenTableAutoAddFoodJson();
    public void realmSet$orderOpenTableAutoAddFoodJson(String value);
    /**
     * Sorted here because 'C' (67) precedes 'a' (97). That places pCScreen2AdImageIntervalTime
     * before packingFeeTax despite the lower-case start they share.
     */
    public int realmGet$pCScreen2AdImageIntervalTime();
    public void realmSet$pCScreen2AdImageIntervalTime(int value);
    public String realmGet$packingFeeTax();
    public void realmSet$packingFeeTax(String value);
    public String realmGet$paymentCodeQueryVip();
    public void realmSet$paymentCodeQueryVip(String value);
    /**
     * playVoiceTimes is a String, unlike the int TTSVoiceSpeed above. A caller that treats it as a
     * number must parse it itself and handle null or non-numeric text.
     */
    public String realmGet$playVoiceTimes();
    public void realmSet$playVoiceTimes(String value);
    public String realmGet$printBillWhenFromCanDao();
    public void realmSet$printBillWhenFromCanDao(String value);
    public String realmGet$printLTDServer();
    public void realmSet$printLTDServer(String value);
    public int realmGet$printOffsetX();
    public void realmSet$printOffsetX(int value);
    public String realmGet$printTaxQRcode();
    public void realmSet$printTaxQRcode(String value);
    public String realmGet$printerName();
    public void realmSet$printerName(String value);
    /**
     * printerPaperSize, printOffsetX and printerPortType are ints, while printerName and
     * printerPort are Strings. Printer settings are spread across both types.
     */
    public int realmGet$printerPaperSize();
    public void realmSet$printerPaperSize(int value);
    public String realmGet$printerPort();
    public void realmSet$printerPort(String value);
    /**
     * printerPortType is an int kept separately from the String printerPort just above. The
     * interface does not tie the two together, so updating one leaves the other unchanged.
     */
    public int realmGet$printerPortType();
    public void realmSet$printerPortType(int value);
    public String realmGet$printingByOrderedOrder();
    public void realmSet$printingByOrderedOrder(String value);
    public String realmGet$printingByTimeOrderAsc();
    public void realmSet$printingByTimeOrderAsc(String value);
    public String realmGet$printingByTimeOrderDesc();
    public void realmSet$printingByTimeOrderDesc(String value);
    public String realmGet$recoverySurplusOfQuantity();
    public void realmSet$recoverySurplusOfQuantity(String value);
    public String realmGet$refundWhenFoodSoldOut();
    public void realmSet$refundWhenFoodSoldOut(String value);
    public String realmGet$refundtimelimit();
    public void realmSet$refundtimelimit(String value);
    public String realmGet$regPCMac();
    public void realmSet$regPCMac(String value);
    public String realmGet$regPCName();
    public void realmSet$regPCName(String value);
    /**
     * These two ints are independent setters. The interface does not require the start value to be
     * below the loop value, or either to be positive.
     */
    public int realmGet$saaSOrderNoLoopValue();
    public void realmSet$saaSOrderNoLoopValue(int value);
    public int realmGet$saaSOrderNoStartValue();
    public void realmSet$saaSOrderNoStartValue(int value);
    public String realmGet$searchFoodHistory();
    public void realmSet$searchFoodHistory(String value);
    public String realmGet$sellOutChannel();
    public void realmSet$sellOutChannel(String value);
    public String realmGet$serverPlayCCJHForKDS();
    public void realmSet$serverPlayCCJHForKDS(String value);
    public String realmGet$serviceFeatures();
    public void realmSet$serviceFeatures(String value);
    public String realmGet$servicetax();
    public void realmSet$servicetax(String value);
    public String realmGet$setMealPrintMethod();
    public void realmSet$setMealPrintMethod(String value);
    public String realmGet$setUpService();
    public void realmSet$setUpService(String value);
    /**
     * The order shopID, shopName, shopingMallName, shoppingMallInterfaceIsActive follows character
     * values. 'I' (73) and 'N' (78) precede 'i' (105) and 'p' (112) at the fifth character, so the
     * single-p spelling sorts before the double-p ones.
     */
    public String realmGet$shopID();
    public void realmSet$shopID(String value);
    public String realmGet$shopName();
    public void realmSet$shopName(String value);
    public String realmGet$shopingMallName();
    public void realmSet$shopingMallName(String value);
    public int realmGet$shoppingMallInterfaceIsActive();
    public void realmSet$shoppingMallInterfaceIsActive(int value);
    public String realmGet$shoppingMallInterfacePWD();
    public void realmSet$shoppingMallInterfacePWD(String value);
    public String realmGet$showCardTrxReportInDailyReport();
    public void realmSet$showCardTrxReportInDailyReport(String value);
    public String realmGet$showClassifiedReportInShiftReport();
    public void realmSet$showClassifiedReportInShiftReport(String value);
    public String realmGet$showComprehensiveReportInDailyReport();
    public void realmSet$showComprehensiveReportInDailyReport(String value);
    public String realmGet$showComprehensiveReportInShiftReport();
    public void realmSet$showComprehensiveReportInShiftReport(String value);
    public String realmGet$showDetailedReportInShiftReport();
    public void realmSet$showDetailedReportInShiftReport(String value);
    public String realmGet$showRealtimeMarketing();
    public void realmSet$showRealtimeMarketing(String value);
    public String realmGet$showSalesReportInDailyReport();
    public void realmSet$showSalesReportInDailyReport(String value);
    public String realmGet$submitOrderCheckCode();
    public void realmSet$submitOrderCheckCode(String value);
    public String realmGet$subtotal();
    public void realmSet$subtotal(String value);
    public String realmGet$tel();
    public void realmSet$tel(String value);
    /**
     * transParamMap is the only property that refers to another model type rather than holding a
     * String or int. Under Realm's link semantics the getter yields null when no record is linked,
     * and passing null to the setter removes the link.
     */
    public TransParamMapRecord realmGet$transParamMap();
    public void realmSet$transParamMap(TransParamMapRecord value);
    /**
     * Held as a String even though other numeric-style settings in this record are ints. Reading
     * it as a number needs parsing by the caller.
     */
    public String realmGet$unitAdjuvantCountFloatprecision();
    public void realmSet$unitAdjuvantCountFloatprecision(String value);
    public String realmGet$useCustomerDefinedTemplate();
    public void realmSet$useCustomerDefinedTemplate(String value);
    /**
     * voucherPrintingEnabled and voucherPrintingOrder are separate Strings. Setting one does not
     * change the other, so callers keep them consistent.
     */
    public String realmGet$voucherPrintingEnabled();
    public void realmSet$voucherPrintingEnabled(String value);
    public String realmGet$voucherPrintingOrder();
    public void realmSet$voucherPrintingOrder(String value);
    public String realmGet$vouchersCanIssueType();
    public void realmSet$vouchersCanIssueType(String value);
    /**
     * westernPrint is the last pair in character order. A new property must still be placed by
     * that order if the grouping is to stay consistent.
     */
    public String realmGet$westernPrint();
    public void realmSet$westernPrint(String value);
}
