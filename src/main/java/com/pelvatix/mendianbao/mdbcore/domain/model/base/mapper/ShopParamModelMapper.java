/*
 * Converts the shop-parameter data returned by the cloud API into domain models. A response is
 * unwrapped into its record, and the record's fields are copied one by one into a new
 * ShopParamModel. The nested transfer-parameter record is mapped the same way into a
 * TransParamMapModel, whose cash-rule JSON string is parsed into a list of CashRuleModel. Every
 * method is static and keeps no state in this class, so the calls can be made in any order. A null
 * record at either level yields null rather than a partly filled model.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.TransParamMapModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.CashRuleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.GetShopParamsResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.TransParamMapRecord;
import com.pelvatix.mendianbao.mdbdata.misc.GsonUtil;

import java.util.Collections;
import java.util.List;

/**
 * Holds only static methods and caches nothing, so each successful call builds and returns a new
 * model object.
 */
public class ShopParamModelMapper {

    /**
     * Private so the class cannot be instantiated; callers go through the static transform
     * overloads.
     */
    private ShopParamModelMapper() {
    }

    /**
     * Entry point for a whole API response. It returns null when Precondition.isDataNotNull
     * rejects the response. Otherwise it maps the response's data through the record overload
     * below, which also returns null for a null record.
     */
    public static ShopParamModel transform(GetShopParamsResponse response) {
        if (Precondition.isDataNotNull(response)) {
            return transform(response.getData());
        }
        return null;
    }

    /**
     * Builds a new ShopParamModel by copying each field from the record. Values passed through
     * MapperUtil.mapBoolean are converted. A few string fields get defaults when empty, and
     * notVerifyReturnDish is also split into an array. Returns null for a null record, so callers
     * must null-check the result.
     */
    public static ShopParamModel transform(ShopParamsRecord record) {
        if (record == null) {
            return null;
        }

        // Fields that are not set below keep whatever defaults ShopParamModel gives them. Nothing
        // here checks ranges or formats, so values arrive in the model exactly as the record holds
        // them.
        ShopParamModel shopParamModel = new ShopParamModel();
        shopParamModel.setFoodMakeWarningTimeout(record.getFoodMakeWarningTimeout());
        shopParamModel.setFastModeCreateOrderBeforePopOH(record.getFastModeCreateOrderBeforePopOH());
        shopParamModel.setMobileOrderingQuickModeAutoSum(record.getMobileOrderingQuickModeAutoSum());
        shopParamModel.setIsPrintCustomerTransCer(record.getIsPrintCustomerTransCer());
        shopParamModel.setKitchenPrintBarCodeOnZZDActive(record.getKitchenPrintBarCodeOnZZDActive());
        shopParamModel.setBarcodeDetail(record.getBarcodeDetail());
        shopParamModel.setMobileOrderingCashPayIsActive(record.getMobileOrderingCashPayIsActive());
        shopParamModel.setCheckoutedOrderModifyRecentTime(record.getCheckoutedOrderModifyRecentTime());
        shopParamModel.setPrinterPort(record.getPrinterPort());
        shopParamModel.setServiceFeatures(record.getServiceFeatures());

        shopParamModel.setCheckoutBillPrnLogoPath(record.getCheckoutBillPrnLogoPath());
        shopParamModel.setFoodMakeDangerTimeout(record.getFoodMakeDangerTimeout());
        shopParamModel.setAction(record.getAction());
        shopParamModel.setGroupBusinessModel(record.getGroupBusinessModel());
        shopParamModel.setTel(record.getTel());
        // Only fields wrapped in MapperUtil.mapBoolean are converted. Every other field, even one
        // named like a flag such as isPrintCustomerTransCer above, is copied in the record's own
        // form. A change to a record getter's type must therefore be matched in the model setter.
        shopParamModel.setPrintLocalOrder(MapperUtil.mapBoolean(record.getIsPrintLocalOrder()));
        shopParamModel.setTtsVoiceSpeed(record.getTTSVoiceSpeed());


        shopParamModel.setSaaSOrderNoLoopValue(record.getSaaSOrderNoLoopValue());
        shopParamModel.setCheckoutPreBillPrintedOpenCashbox(record.getCheckoutPreBillPrintedOpenCashbox());
        shopParamModel.setCheckoutBillPrintCancelFoodNumberActive(record.getCheckoutBillPrintCancelFoodNumberActive());
        shopParamModel.setRevNetOrderAfterPrn(MapperUtil.mapBoolean(record.getIsRevNetOrderAfterPrn()));
        shopParamModel.setMoneyWipeZeroType(record.getMoneyWipeZeroType());
        shopParamModel.setRegPCMac(record.getRegPCMac());
        shopParamModel.setFoodMakeManageQueueCount(record.getFoodMakeManageQueueCount());
        shopParamModel.setFoodMakePushWeChatMsgTypeLst(record.getFoodMakePushWeChatMsgTypeLst());
        shopParamModel.setGroupName(record.getGroupName());
        shopParamModel.setKitchenPrintCancelNotPrintTableBillActive(record.getKitcheenPrintCancelNotPrintTableBillActive());
        shopParamModel.setMobileOrderingQuickMode(record.getMobileOrderingQuickMode());
        shopParamModel.setCheckoutBillPrintCopies(record.getCheckoutBillPrintCopies());
        shopParamModel.setBillTariffDefault(record.getBillTariffDefault());

        shopParamModel.setPcScreen2ADImageLst(record.getPCScreeen2ADImageLst());

        shopParamModel.setActionTime(record.getActionTime());
        shopParamModel.setKitchenTableNameBigFont(record.getKitchenTableNameBigFont());
        shopParamModel.setCheckoutBillDetailPrintWay(record.getCheckoutBillDetailPrintWay());
        shopParamModel.setKitchenPrintActive(record.getKitchenPrintActive());
        shopParamModel.setOrderOpenTableAutoAddFoodJson(record.getOrderOpenTableAutoAddFoodJson());
        shopParamModel.setBillValueParams(record.getBillValueParams());
        shopParamModel.setSetUpService(record.getSetUpService());
        shopParamModel.setKitchenPrintQuickModeAfterCheckouted(MapperUtil.mapBoolean(record.getKitchenPrintQuickModeAfterCheckouted()));

        shopParamModel.setAddress(record.getAddress());

        shopParamModel.setFoodCallTakeTVTitle(record.getFoodCallTakeTVTitle());
        shopParamModel.setKitchenPrintLTDLocalPrintActive(record.getKitchenPrintLTDLocalPrintActive());
        shopParamModel.setPrinterName(record.getPrinterName());
        shopParamModel.setKitchenPrintCCDGroupByDepartmentNameActive(record.getKiechenPrintCCDGroupByDepartmentNameActive());
        shopParamModel.setPrinterKey(record.getPrinterKey());
        shopParamModel.setWechatPay(MapperUtil.mapBoolean(record.isWechatPay()));
        shopParamModel.setKitchenPrinterErrorAlertActive(record.getKitchenPrinterErrorAlertActive());

        shopParamModel.setPCScreen2AdImageIntervalTime(record.getPCScreen2AdImageIntervalTime());
        shopParamModel.setCreateTime(record.getCreateTime());
        shopParamModel.setFoodMakeStatusActive(MapperUtil.mapBoolean(record.isFoodMakeStatusActive()));
        shopParamModel.setShoppingMallName(record.getShopingMallName());
        shopParamModel.setKitchenPrintLTDBigFontActive(record.getKitchenPrintLTDBigFontActive());

        shopParamModel.setTtsVoiceNameLst(record.getTTSVoiceNameLst());
        shopParamModel.setOrderFoodShowCookWayIsActive(record.getOrderFoodShowCookWayIsActive());
        shopParamModel.setBlindShift(record.getBlindShift());
        shopParamModel.setKitchenPrintBillTypeLst(record.getKitchenPrintBillTypeLst());
        shopParamModel.setRevMsgFormAPIHost(MapperUtil.mapBoolean(record.isRevMsgFormAPIHost()));
        shopParamModel.setCheckoutBillPrintFoodCategoryNameActive(record.getCheckoutBillPrintFoodCategoryNameActive());
        shopParamModel.setCheckoutBillTopAddStr(record.getCheckoutBillTopAddStr());
        shopParamModel.setCheckoutBillBottomAddStr(record.getCheckoutBillBottomAddStr());
        shopParamModel.setDebugModel(record.getDebugModel());
        shopParamModel.setCheckoutInvoiceRateLst(record.getCheckoutInvoiceRateLst());
        shopParamModel.setCheckoutStatFoodCategoryKeyLst(record.getCheckoutStatFoodCategoryKeyLst());
        shopParamModel.setMobileOrderingCashSupported(record.getMobileOrderingCashSupported());
        shopParamModel.setTtsVoiceName(record.getTTSVoiceName());

        shopParamModel.setSaaSOrderNoStartValue(record.getSaaSOrderNoStartValue());
        shopParamModel.setBrandName(record.getBrandName());
        shopParamModel.setCloudHostConnectionStatus(record.getCloudHostConnecttionStatus());
        shopParamModel.setCheckoutBillShowPowerByHLLActive(record.getCheckoutBillShowPowerByHLLActive());
        shopParamModel.setGroupId(record.getGroupID());
        shopParamModel.setOffLineCreateCardCheckMobile(record.getOffLineCreateCardCheckMobile());
        shopParamModel.setCheckoutBillPrintMergedBalance(record.getCheckoutBillPrintMergedBalance());
        shopParamModel.setLogoUrl(record.getLogoUrl());
        shopParamModel.setShoppingMallInterfacePWD(record.getShoppingMallInterfacePWD());
        shopParamModel.setCheckoutBillPrintCardBalancePayMergeActive(record.getCheckoutBillPrintCardBalancePayMergeActive());
        shopParamModel.setCheckoutBillPrintedOpenCashbox(record.getCheckoutBillPrintedOpenCashbox());
        shopParamModel.setPrintOffsetX(record.getPrintOffsetX());
        shopParamModel.setCheckoutBillDetailAmountType(record.getCheckoutBillDetailAmountType());
        shopParamModel.setPrinterPortType(record.getPrinterPortType());

        shopParamModel.setShopId(record.getShopID());
        shopParamModel.setCheckoutBillPrintFoodRemarkActive(record.getCheckoutBillPrintFoodRemarkActive());
        shopParamModel.setKitchenPrintBarCodeOnCCDActive(record.getKitchenPrintBarCodeOnCCDActive());
        shopParamModel.setBusinessModel(record.getBusinessModel());
        shopParamModel.setShopName(record.getShopName());
        shopParamModel.setItemId(record.getItemID());

        shopParamModel.setBrandId(record.getBrandID());
        shopParamModel.setSubmitOrderCheckCode(record.getSubmitOrderCheckCode());
        shopParamModel.setPushWeChatMsgByFoodMakeStatusChange(MapperUtil.mapBoolean(record.getIsPushWeChatMsgByFoodMakeStatusChange()));
        shopParamModel.setPrinterPaperSize(record.getPrinterPaperSize());

        shopParamModel.setOrderFoodMultiUnitFoodMergeShowIsActive(MapperUtil.mapBoolean(record.getOrderFoodMultiUnitFoodMergeShowIsActive()));
        shopParamModel.setCheckoutBillPrintLogoOffsetX(record.getCheckoutBillPrintLogoOffsetX());
        shopParamModel.setCheckoutedAfterClearTableWay(record.getCheckoutedAfterClearTableWay());
        shopParamModel.setOrderFoodShowAllFoodIsActive(record.getOrderFoodShowAllFoodIsActive());
        shopParamModel.setShoppingMallInterfaceIsActive(record.getShoppingMallInterfaceIsActive());
        shopParamModel.setVipStoredValueCashPayment(record.getVIPStoredValueCashPayment());
        shopParamModel.setRevOrderAfterPlayVoiceType(record.getRevOrderAfterPlayVoiceType());
        shopParamModel.setActiveService(MapperUtil.mapBoolean(record.isActiveService()));
        shopParamModel.setInputTableNameCreateOrderBefore(MapperUtil.mapBoolean(record.isInputTableNameCreateOrderBefor()));

        shopParamModel.setOrderFoodConfirmNumberAfterPrintedIsActive(record.getOrderFoodConfirmNumberAfterPrintedIsActive());
        shopParamModel.setRegPCName(record.getRegPCName());
        shopParamModel.setKitchenPrintLTDFoodSortType(record.getKitchenPrintLTDFoodSortType());
        shopParamModel.setCheckoutBillPrintUsingBigFontActive(record.getCheckoutBillPrintUsingBigFontActive());
        shopParamModel.setKitchenPrintDinedModeDCD(record.getKitchenPrintDinedModeDCD());
        shopParamModel.setEnableOnlineFoodStockManagement(MapperUtil.mapBoolean(record.getEnableOnlineFoodStockManagement()));

        // Two model fields come from the same raw value. printTaxQRcode takes
        // MapperUtil.mapBoolean's reading of it. openPrintTaxQRcode is true exactly when the raw
        // string is null or empty, so an absent value gives true and any non-empty value gives
        // false, whatever that value says.
        shopParamModel.setPrintTaxQRcode(MapperUtil.mapBoolean(record.getPrintTaxQRcode()));
        shopParamModel.setOpenPrintTaxQRcode(TextUtils.isEmpty(record.getPrintTaxQRcode()));
        shopParamModel.setEnableAutoBillingMoling(MapperUtil.mapBoolean(record.getEnableAutoBillingMoling()));


        shopParamModel.setBillPrintSuchAsCall(record.getBillPrintSuchAsCall());
        shopParamModel.setShowClassifiedReportInShiftReport(MapperUtil.mapBoolean(record.getShowClassifiedReportInShiftReport()));
        shopParamModel.setRefundWhenFoodSoldOut(MapperUtil.mapBoolean(record.getRefundWhenFoodSoldOut()));
        shopParamModel.setPrintBillWhenFromCanDao(MapperUtil.mapBoolean(record.getPrintBillWhenFromCanDao()));
        shopParamModel.setBatchingFoodPrintByOwnDepartment(record.getBatchingFoodPrintByOwnDepartment());


        shopParamModel.setCalculateTax(MapperUtil.mapBoolean(record.isCalculateTax()));
        shopParamModel.setIsPrintedIfIntegrateWithCANDAO(record.isPrintedIfIntegrateWithCANDAO());

        shopParamModel.setAutoDispathMinutesAfterSubmit(MapperUtil.mapBoolean(record.getAutoDispathMinutesAfterSubmit()));
        shopParamModel.setLanHaiOpened(MapperUtil.mapBoolean(record.isLanHaiOpened()));
        shopParamModel.setBeforeOrderPrintExpenseDetails(record.getBeforeOrderPrintExpenseDetails());
        shopParamModel.setSellOutChannel(record.getSellOutChannel());

        // Shift-report and daily-report flags are not handled alike. The comprehensive
        // shift-report value is converted by mapBoolean, while the comprehensive daily-report
        // value a few lines below is copied as is.
        shopParamModel.setShowComprehensiveReportInShiftReport(MapperUtil.mapBoolean(record.getShowComprehensiveReportInShiftReport()));
        shopParamModel.setLockerMoney(MapperUtil.mapBoolean(record.getLockerMoney()));
        shopParamModel.setBillPrintCallUp(record.getBillPrintCallUp());
        shopParamModel.setEnableEmpOrderNo(MapperUtil.mapBoolean(record.getEnableEmpOrderNo()));
        shopParamModel.setShowComprehensiveReportInDailyReport(record.getShowComprehensiveReportInDailyReport());

        // The nested transfer-parameter record is mapped by this class's own overloaded transform,
        // so it arrives as a newly built model and is not shared with the record.
        shopParamModel.setTransParamMap(transform(record.getTransParamMap()));
        shopParamModel.setSetMealPrintMethod(record.getSetMealPrintMethod());
        shopParamModel.setMinimumConsumptionTax(record.getMinimumConsumptionTax());
        shopParamModel.setDistributionFeeTax(record.getDistributionFeeTax());
        shopParamModel.setShowCardTrxReportInDailyReport(MapperUtil.mapBoolean(record.getShowCardTrxReportInDailyReport()));
        shopParamModel.setVoucherPrintingOrder(record.getVoucherPrintingOrder());
        shopParamModel.setEndDayIsAmendOrder(MapperUtil.mapBoolean(record.getEndDayIsAmendOrder()));

        shopParamModel.setActivityautoexecution(MapperUtil.mapBoolean(record.getActivityautoexecution()));
        shopParamModel.setKitchenPrintAccordingSetFoodHead(record.getKitchenPrintAccordingSetFoodHead());
        shopParamModel.setServerPlayCCJHForKDS(record.getServerPlayCCJHForKDS());
        shopParamModel.setKDSTemplate(record.getKDSTemplate());
        shopParamModel.setBillPrintChangeTable(record.getBillPrintChangeTable());
        shopParamModel.setMembershipCheckoutByBonusPointsFirst(record.getMembershipCheckoutByBonusPointsFirst());

        shopParamModel.setEnableWechatVerifyCoupons(MapperUtil.mapBoolean(record.getEnableWechatVerifyCoupons()));
        shopParamModel.setAutoprinting(MapperUtil.mapBoolean(record.getAutoprinting()));
        shopParamModel.setEnableCustomTemplate(MapperUtil.mapBoolean(record.getEnableCustomTemplate()));
        shopParamModel.setBillPrintMergeTable(record.getBillPrintMergeTable());
        shopParamModel.setCustomTemplateNo(record.getCustomTemplateNo());

        shopParamModel.setBillPrintUrge(record.getBillPrintUrge());
        shopParamModel.setTablesDistinguish(MapperUtil.mapBoolean(record.isTablesDistinguish()));
        shopParamModel.setActiveCompTrail(MapperUtil.mapBoolean(record.isActiveCompTrail()));
        shopParamModel.setCalculateRoomServiceWay(MapperUtil.mapBoolean(record.getCalculateRoomServiceWay()));

        shopParamModel.setEnableTrainningMode(MapperUtil.mapBoolean(record.getEnableTrainningMode()));
        shopParamModel.setVouchersCanIssueType(record.getVouchersCanIssueType());
        shopParamModel.setPrintLTDServer(record.getPrintLTDServer());
        shopParamModel.setRecoverySurplusOfQuantity(record.getRecoverySurplusOfQuantity());
        shopParamModel.setVoucherPrintingEnabled(MapperUtil.mapBoolean(record.getVoucherPrintingEnabled()));
        shopParamModel.setPackingFeeTax(record.getPackingFeeTax());

        shopParamModel.setEnableMultiLanguage(MapperUtil.mapBoolean(record.getEnableMultiLanguage()));
        shopParamModel.setIfOptionFoodsPrintedByOwnDepartment(record.getIfOptionFoodsPrintedByOwnDepartment());
        shopParamModel.setPassengerCountMode(record.getPassengerCountMode());
        shopParamModel.setBillPrintTurnFood(MapperUtil.mapBoolean(record.getBillPrintTurnFood()));
        shopParamModel.setLoginByCard(MapperUtil.mapBoolean(record.isLoginByCard()));
        shopParamModel.setUnitAdjuvantCountFloatprecision(record.getUnitAdjuvantCountFloatprecision());
        shopParamModel.setAllowUnpayBillingsInDailySettlement(MapperUtil.mapBoolean(record.getAllowUnpayBillingsInDailySettlement()));
        shopParamModel.setDCBPrintAfterCheckout(MapperUtil.mapBoolean(record.getDCBPrintAfterCheckout()));
        shopParamModel.setShowSalesReportInDailyReport(MapperUtil.mapBoolean(record.getShowSalesReportInDailyReport()));
        shopParamModel.setServicetax(record.getServicetax());
        shopParamModel.setPrintFoodNutrition(MapperUtil.mapBoolean(record.isPrintFoodNutrition()));
        shopParamModel.setNumKeyBoardIsHide(record.getNumKeyBoardIsHide());
        shopParamModel.setFoodIDs(record.getFoodIDs());

        shopParamModel.setShowDetailedReportInShiftReport(MapperUtil.mapBoolean(record.getShowDetailedReportInShiftReport()));
        shopParamModel.setAddedFoodAction(record.getAddedFoodAction());
        shopParamModel.setBusinessDayManage(MapperUtil.mapBoolean(record.isBusinessDayManage()));
        shopParamModel.setFirstDeliverPlatform(record.getFirstDeliverPlatform());
        shopParamModel.setAutoreceipt(MapperUtil.mapBoolean(record.getAutoreceipt()));
        shopParamModel.setUseCustomerDefinedTemplate(record.getUseCustomerDefinedTemplate());
        shopParamModel.setPrintingByOrderedOrder(record.getPrintingByOrderedOrder());
        shopParamModel.setElemeStatisticsDeliveryfee(record.getElemeStatisticsDeliveryfee());
        shopParamModel.setEnableSpecialPriceAutoExecMember(MapperUtil.mapBoolean(record.getEnableSpecialPriceAutoExecMember()));
        shopParamModel.setMergeTakeoutOrderSFDetail(MapperUtil.mapBoolean(record.isMergeTakeoutOrderSFDetail()));
        //默认开启输入会员卡号
        shopParamModel.setEnableInputMemberNo(TextUtils.isEmpty(record.getEnableInputMemberNo()) || MapperUtil.mapBoolean(record.getEnableInputMemberNo()));
        shopParamModel.setFastFoodChooseTable(record.getFastFoodChooseTable());
        // An absent value is stored as the string "0", so the model never holds null or empty
        // here. Any non-empty value, including one made only of spaces, is kept verbatim.
        shopParamModel.setMonopolizeDeskSwitch(TextUtils.isEmpty(record.getMonopolizeDeskSwitch())? "0" : record.getMonopolizeDeskSwitch());

        shopParamModel.setCurrencySymbol(record.getCurrencySymbol());
        // The model's preBillLock flag is filled from the record's lockDeskSwitch_preBilling
        // value, so searching by the model name will not find the record getter.
        shopParamModel.setPreBillLock(MapperUtil.mapBoolean(record.getLockDeskSwitch_preBilling()));
        shopParamModel.setCheckoutHotkeyByMembersCard(record.getCheckoutHotkeyByMembersCard());
        shopParamModel.setFoodListSorting(record.getFoodListSorting());
        shopParamModel.setWesternPrint(record.getWesternPrint());
        // The raw comma-separated string is kept alongside the parsed array below, so both forms
        // come from the same source value.
        shopParamModel.setNotVerifyReturnDish(record.getNotVerifyReturnDish());

        // The array is set only for a non-empty string; for null or empty input it keeps the
        // model's default. For example, "a,b" gives ["a","b"], and "a" skips the split and gives
        // ["a"]. String.split drops trailing empty pieces, so "a,b," also gives ["a","b"], while
        // ",a" gives ["","a"]. Items are not trimmed, so "a, b" yields " b".
        if (!TextUtils.isEmpty(record.getNotVerifyReturnDish())) {
            if (record.getNotVerifyReturnDish().contains(",")) {
                shopParamModel.setNotVerifyReturnDishArray(record.getNotVerifyReturnDish().split(","));
            } else {
                shopParamModel.setNotVerifyReturnDishArray(new String[]{record.getNotVerifyReturnDish()});
            }
        }
        shopParamModel. setEnableMemberVerifyPasswordOnPaying(record.getEnableMemberVerifyPasswordOnPaying());
        shopParamModel.setPaymentCodeQueryVip(record.getPaymentCodeQueryVip());

        return shopParamModel;
    }

    /**
     * Parses the cash-rule JSON with GsonUtil.toList into CashRuleModel objects. A null or empty
     * string returns Collections.emptyList(), which is immutable, so a caller must copy it before
     * adding rules. Non-empty text is handed to GsonUtil unchanged.
     */
    private static List<CashRuleModel> transform(String cashRuleStr) {
        if (TextUtils.isEmpty(cashRuleStr)) {
            return Collections.emptyList();
        }
        return GsonUtil.toList(cashRuleStr, CashRuleModel.class);
    }

    /**
     * Also callable on its own. Returns null for a null record, otherwise a new
     * TransParamMapModel. Flags are converted by MapperUtil.mapBoolean, the estimate count by
     * MapperUtil.mapDecimal, and the cash rule is parsed from JSON. All other fields are copied as
     * is.
     */
    public static TransParamMapModel transform(TransParamMapRecord record) {
        if (record == null) {
            return null;
        }

        TransParamMapModel model = new TransParamMapModel();
        model.setUsingFoodAlias(MapperUtil.mapBoolean(record.getUsingFoodAlias()));
        model.setOperationMode(record.getOperationMode());
        model.setSaasNoticeMsgJson(record.getSaasNoticeMsgJson());

        model.setDebugModel(record.getDebugModel());
        model.setLogoImage(record.getLogoImage());
        model.setSelfHelpWaitClearTablePeronZero(record.getSelfHelpWaitClearTablePeronZero());
        model.setReportStatTestOrderActive(record.getReportStatTestOrderActive());

        model.setOpenRefundOrderMsg(MapperUtil.mapBoolean(record.isOpenRefundOrderMsg()));
        model.setBrandLogoImg(record.getBrandLogoImg());
        model.setLocalOrderDataSaveDayCount(record.getLocalOrderDataSaveDayCount());
        model.setSpotOrderJson(record.getSpotOrderJson());

        // fastFoodChooseTable and currencySymbol are also set on ShopParamModel from the outer
        // record. Each model takes its value from its own record, so the two can hold different
        // values under the same name.
        model.setFastFoodChooseTable(record.getFastFoodChooseTable());
        model.setAllowEnterBillingPage(record.getAllowEnterBillingPage());
        model.setOrderExitTable(record.getOrderExitTable());
        model.setCurrencySymbol(record.getCurrencySymbol());

        // The estimate count is the only field in this class converted with MapperUtil.mapDecimal
        // rather than copied or read as a flag.
        model.setEstimatesAccordingNumber(MapperUtil.mapDecimal(record.getEstimatesAccordingNumber()));
        model.setOrderProChooseSponsor(MapperUtil.mapBoolean(record.getOrderProChooseSponsor()));
        model.setEnterOrderPageAfterLogin(MapperUtil.mapBoolean(record.getEnterOrderPageAfterLogin()));
        model.setShoppingCartDisplayCategory(MapperUtil.mapBoolean(record.getShoppingCartDisplayCategory()));
        model.setSubtotal(record.getSubtotal());

        model.setCheckPhone(record.getCheckPhone());
        model.setSeatNo(MapperUtil.mapBoolean(record.getSeatNo()));
        model.setWesternPrint(record.getWesternPrint());
        model.setCouponMatchFoodname(MapperUtil.mapBoolean(record.getCouponMatchFoodname()));
        // Parsed by the private String overload, so an absent or empty cash rule gives an empty
        // list rather than null.
        model.setCashRuleLst(transform(record.getCashRule()));
        model.setNumOfDishesDisplayed(record.getNumOfDishesDisplayed());
        return model;
    }
}
