/*
 * Converts order entities from the data layer into core domain models. The entry point is
 * transform(OrderRecord). It copies the order's flat fields, sends numeric and boolean values
 * through MapperUtil helpers, and builds nested channel, customer, print, modify, pay, discount,
 * invoice, food and joined-table models with the other static methods here. The list overloads
 * pass the matching single-record converter to MapperUtil.transformList as the per-element mapper.
 * Every single-record converter returns null for a null record, so a missing nested sub-object
 * leaves the matching model field null. The class keeps no state, so its methods can be called in
 * any order and from any thread.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderChannelModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderCustomerInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderDiscountInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderInvoiceInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModifyInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPrintItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.UnionTablesModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderChannelRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderCustomerInfoRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderDiscountInfoRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderFoodRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderInvoiceInfoRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderModifyInfoRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderPayRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderPrintItemRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.UnionTablesRecord;

import java.util.List;

/**
 * Only static methods and no fields. The public converters are also reused by other mappers in
 * this package, for example the print-item list converter that PrintContentMapper calls.
 */
public class OrderModelMapper {
    /**
     * Returns null for a null record; otherwise it fills a new OrderModel one setter at a time.
     * Many values end up twice in the result: once as flat fields read from the record's own
     * getters, and again inside nested models built from the record's sub-objects (channel,
     * customer, discount, invoice, modify info). Each copy is read from its own getter and nothing
     * reconciles them, so they agree only when the record's copies agree.
     */
    public static OrderModel transform(OrderRecord record) {
        // Stays null when there is no record, and that null return is what callers receive in
        // place of an order.
        OrderModel orderModel = null;
        if (record != null) {
            orderModel = new OrderModel();
            orderModel.setSaasDeviceOrderNo(record.getSaasDeviceOrderNo());
            // Decimal amounts and rates go through MapperUtil.mapDecimal. Strings, keys, codes and
            // times are handed to the setters unchanged.
            orderModel.setDiscountRate(MapperUtil.mapDecimal(record.getDiscountRate()));
            orderModel.setPrintContent(record.getPrintContent());
            orderModel.setChannelUserKey(record.getChannelUserKey());
            // The channel sub-object becomes an OrderChannelModel through transformChannel. A
            // missing channel gives a null channel model, while the flat channel fields set
            // elsewhere in this method are still filled from the record.
            orderModel.setChannel(OrderModelMapper.transformChannel(record.getChannel()));
            orderModel.setModifyOrderLog(record.getModifyOrderLog());
            orderModel.setCustomerInfo(OrderModelMapper.transformCustomInfo(record.getCustomerInfo()));
            // These flat invoice amounts are read from the order record itself. The nested invoice
            // model set further down reads the same names from the invoice sub-object instead.
            orderModel.setInvoiceTaxAmount(MapperUtil.mapDecimal(record.getInvoiceTaxAmount()));
            orderModel.setInvoiceAmount(MapperUtil.mapDecimal(record.getInvoiceAmount()));
            orderModel.setInvoicedAmount(MapperUtil.mapDecimal(record.getInvoicedAmount()));
            orderModel.setNetOrderTypeCode(record.getNetOrderTypeCode());
            orderModel.setCardNo(record.getCardNo());
            orderModel.setDeviceName(record.getDeviceName());
            // Getter and setter spellings differ in case for several fields (FJZCount/FjzCount,
            // YJZCount/YjzCount, CardTransID/CardTransId, ChannelUserID/ChannelUserId). When
            // adding a field, pair the getter and setter by meaning, not by exact spelling.
            orderModel.setFjzCount(record.getFJZCount());
            orderModel.setTableName(record.getTableName());
            orderModel.setSendFoodAmount(MapperUtil.mapDecimal(record.getSendFoodAmount()));
            orderModel.setFoodCount(MapperUtil.mapDecimal(record.getFoodCount()));
            orderModel.setHis(record.getHis());
            orderModel.setReportDate(record.getReportDate());
            orderModel.setAreaName(record.getAreaName());
            orderModel.setPayAlert(record.getPayAlert());
            orderModel.setSendCouponRemark(record.getSendCouponRemark());
            orderModel.setUserMobile(record.getUserMobile());
            orderModel.setOrderOtherRemark(record.getOrderOtherRemark());
            // Java picks between the single-record and list forms of transformPrint by the type
            // that getPrintLst returns. The pay and food lists below are resolved the same way.
            orderModel.setPrintList(OrderModelMapper.transformPrint(record.getPrintLst()));
            orderModel.setCheckoutTime(record.getCheckoutTime());
            orderModel.setInvoiceTitle(record.getInvoiceTitle());
            orderModel.setReviewBy(record.getReviewBy());
            orderModel.setUserSex(record.getUserSex());
            orderModel.setChannelOrderKey(record.getChannelOrderKey());
            orderModel.setSaasOrderKey(record.getSaasOrderKey());
            orderModel.setTimeNameStart(record.getTimeNameStart());
            orderModel.setModifyInfo(OrderModelMapper.transformModifyInfo(record.getModifyInfo()));
            // The order's own discountRange goes through MapperUtil.mapInt. transformDiscountInfo
            // maps its discountRange with mapDecimal, so the flat and nested range values can be
            // of different types.
            orderModel.setDiscountRange(MapperUtil.mapInt(record.getDiscountRange()));
            orderModel.setPayList(OrderModelMapper.transformPay(record.getPayLst()));
            orderModel.setDeviceKey(record.getDeviceKey());
            orderModel.setCardKey(record.getCardKey());
            orderModel.setMoneyWipeZeroType(record.getMoneyWipeZeroType());
            orderModel.setSendCouponAmount(MapperUtil.mapDecimal(record.getSendCouponAmount()));
            orderModel.setInvoiceTaxRate(MapperUtil.mapDecimal(record.getInvoiceTaxRate()));
            orderModel.setUserAddress(record.getUserAddress());
            // The nested discount model is built from the record's discount sub-object. It
            // overlaps with flat fields such as discountRate, discountWayKey and promotionAmount
            // that are set from the order record.
            orderModel.setDiscountInfo(OrderModelMapper.transformDiscountInfo(record.getDiscountInfo()));
            orderModel.setChannelKey(record.getChannelKey());
            orderModel.setPerson(record.getPerson());
            orderModel.setFjzFlag(record.getFjzFlag());
            orderModel.setFoodAlert(record.getFoodAlert());
            orderModel.setPrintDCContent(record.getPrintDCContent());
            orderModel.setPaidAmount(MapperUtil.mapDecimal(record.getPaidAmount()));
            orderModel.setPromotionAmount(MapperUtil.mapDecimal(record.getPromotionAmount()));
            orderModel.setReviewTime(record.getReviewTime());
            orderModel.setCheckoutBy(record.getCheckoutBy());
            orderModel.setCardTransId(record.getCardTransID());
            orderModel.setOrderSubType(record.getOrderSubType());
            orderModel.setActionTime(record.getActionTime());
            orderModel.setDiscountWayKey(record.getDiscountWayKey());
            orderModel.setAlertFlagLst(record.getAlertFlagLst());
            orderModel.setOrderStatus(record.getOrderStatus());
            orderModel.setChannelOrderNo(record.getChannelOrderNo());
            orderModel.setPromotionDesc(record.getPromotionDesc());
            // isTestOrder is passed through as returned. vipPrice a few lines below is normalised
            // with MapperUtil.mapBoolean first.
            orderModel.setIsTestOrder(record.isTestOrder());
            orderModel.setSaasOrderRemark(record.getSaasOrderRemark());
            orderModel.setInvoiceTaxpayerIdentCode(record.getInvoiceTaxpayerIdentCode());
            orderModel.setVipPrice(MapperUtil.mapBoolean(record.isVipPrice()));
            orderModel.setStartTime(record.getStartTime());
            orderModel.setDiscountWayName(record.getDiscountWayName());
            // The invoice sub-object is converted separately from the flat invoice title, tax rate
            // and amounts already copied above.
            orderModel.setInvoiceInfo(OrderModelMapper.transformInvoiceInfo(record.getInvoiceInfo()));
            orderModel.setSelfWay(record.getSelfWay());
            orderModel.setTimeNameCheckout(record.getTimeNameCheckout());
            orderModel.setSaasOrderNo(record.getSaasOrderNo());
            orderModel.setYjzCount(record.getYJZCount());
            orderModel.setAllFoodRemark(record.getAllFoodRemark());
            orderModel.setCardTransAfterRemark(record.getCardTransAfterRemark());
            orderModel.setDeviceCode(record.getDeviceCode());
            orderModel.setUserName(record.getUserName());
            orderModel.setChannelUserImage(record.getChannelUserImage());
            // The cash-box flag is copied unchanged, with no MapperUtil conversion.
            orderModel.setBOpenCashBox(record.getBOpenCashBox());
            orderModel.setChannelOrderTime(record.getChannelOrderTime());
            orderModel.setSpecialStatAmount(MapperUtil.mapDecimal(record.getSpecialStatAmount()));
            orderModel.setCreateBy(record.getCreateBy());
            orderModel.setChannelUserId(record.getChannelUserID());
            orderModel.setCreateTime(record.getCreateTime());
            orderModel.setFoodAmount(MapperUtil.mapDecimal(record.getFoodAmount()));
            orderModel.setChannelName(record.getChannelName());
            orderModel.setPayQRCodeTitle(record.getPayQRCodeTitle());
            orderModel.setPayQRCodeTxt(record.getPayQRCodeTxt());
            orderModel.setFoodList(OrderModelMapper.transformFood(record.getFoodLst()));
            // The charge-back flag is normalised with MapperUtil.mapInt rather than copied raw.
            orderModel.setChargeBackFlag(MapperUtil.mapInt(record.getChargeBackFlag()));
            // Table id and other flag come from the nested table info, and this guard keeps a
            // missing table info from throwing. Without table info, these two fields keep whatever
            // values a new OrderModel starts with.
            if (record.getTableInfo() != null){
                orderModel.setTableId(record.getTableInfo().getTableID());
                orderModel.setOtherFlag(record.getTableInfo().getOtherFlag());
            }
            // The argument is the record's joined-table list, so this resolves to the private list
            // overload of transform further down, not back to this method. Each entry there goes
            // through transformUnionTable.
            orderModel.setUnionTables(transform(record.getUnionTables()));
        }
        return orderModel;
    }

    /**
     * Builds the channel model with one constructor call. The argument order must stay in step
     * with OrderChannelModel's constructor, because swapping two arguments of the same type would
     * still compile and would silently mix up fields.
     */
    public static OrderChannelModel transformChannel(OrderChannelRecord record) {
        return record != null ?
                new OrderChannelModel(record.getChannelOrderTime(),
                        record.getChannelOrderKey(),
                        record.getChannelKey(),
                        record.getChannelUserID(),
                        record.getChannelUserKey(),
                        record.getChannelName(),
                        record.getChannelOrderNo(),
                        record.getChannelUserImage()) : null;
    }

    /**
     * Passes address, sex, mobile and name to the customer model's constructor in that order, or
     * returns null for a null record.
     */
    public static OrderCustomerInfoModel transformCustomInfo(OrderCustomerInfoRecord record) {
        return record != null ?
                new OrderCustomerInfoModel(record.getUserAddress(),
                        record.getUserSex(),
                        record.getUserMobile(),
                        record.getUserName()) : null;
    }

    /**
     * Converts one print item, copying copies, content and printer key. The list overload below
     * applies it to each element, and PrintContentMapper reaches it through that overload for
     * separate prints.
     */
    public static OrderPrintItemModel transformPrint(OrderPrintItemRecord record) {
        OrderPrintItemModel printItemModel = null;
        if (record != null) {
            printItemModel = new OrderPrintItemModel();
            printItemModel.setCopies(record.getCopies());
            printItemModel.setPrintContent(record.getPrintContent());
            printItemModel.setPrinterKey(record.getPrinterKey());
        }
        return printItemModel;
    }

    /**
     * Hands the single-item overload to MapperUtil.transformList as the per-element converter.
     * What comes back for a null or empty list is decided by that helper.
     */
    public static List<OrderPrintItemModel> transformPrint(List<OrderPrintItemRecord> recordList) {
        return MapperUtil.transformList(recordList, OrderModelMapper::transformPrint);
    }

    /**
     * Copies the modify-info fields one to one, with no numeric or boolean conversion. Here
     * getOrderRemark fills orderRemark, whereas the order model takes its remarks from
     * saasOrderRemark and orderOtherRemark.
     */
    public static OrderModifyInfoModel transformModifyInfo(OrderModifyInfoRecord record) {
        OrderModifyInfoModel modifyInfoModel = null;
        if (record != null) {
            modifyInfoModel = new OrderModifyInfoModel();
            modifyInfoModel.setReviewBy(record.getReviewBy());
            modifyInfoModel.setPrintContent(record.getPrintContent());
            modifyInfoModel.setFjzCount(record.getFJZCount());
            modifyInfoModel.setSelfWay(record.getSelfWay());
            modifyInfoModel.setModifyOrderLog(record.getModifyOrderLog());
            modifyInfoModel.setOrderRemark(record.getOrderRemark());
            modifyInfoModel.setAlertFlagLst(record.getAlertFlagLst());
            modifyInfoModel.setAllFoodRemark(record.getAllFoodRemark());
            modifyInfoModel.setHis(record.getHis());
            modifyInfoModel.setPayAlert(record.getPayAlert());
            modifyInfoModel.setYjzCount(record.getYJZCount());
            modifyInfoModel.setFjzFlag(record.getFjzFlag());
            modifyInfoModel.setFoodAlert(record.getFoodAlert());
            modifyInfoModel.setReviewTime(record.getReviewTime());
        }
        return modifyInfoModel;
    }

    /**
     * Converts one payment line, or returns null for a null record. Amounts go through mapDecimal,
     * the promotion and join-received flags through mapBoolean, and identifiers, names and
     * transaction numbers are copied unchanged.
     */
    public static OrderPayModel transformPay(OrderPayRecord record) {
        OrderPayModel payModel = null;
        if (record != null) {
            payModel = new OrderPayModel();
            payModel.setCheckoutBy(record.getCheckoutBy());
            payModel.setPaySubjectKey(record.getPaySubjectKey());
            payModel.setProgramType(record.getProgramType());
            payModel.setPromotion(MapperUtil.mapBoolean(record.isPromotion()));
            payModel.setPaySubjectCode(record.getPaySubjectCode());
            payModel.setDebitAmountGiftTotal(MapperUtil.mapDecimal(record.getDebitAmountGiftTotal()));
            payModel.setOrderStatus(record.getOrderStatus());
            payModel.setPaySubjectGroupName(record.getPaySubjectGroupName());
            payModel.setDebitAmount(MapperUtil.mapDecimal(record.getDebitAmount()));
            payModel.setPayRemark(record.getPayRemark());
            payModel.setPaySubjectReceivedAmount(MapperUtil.mapDecimal(record.getPaySubjectReceivedAmount()));
            payModel.setPromotionId(record.getPromotionID());
            payModel.setJoinReceived(MapperUtil.mapBoolean(record.isJoinReceived()));
            payModel.setItemId(record.getItemID());
            payModel.setGiftItemNoLst(record.getGiftItemNoLst());
            payModel.setPaySubjectDiscountAmount(MapperUtil.mapDecimal(record.getPaySubjectDiscountAmount()));
            payModel.setPayType(record.getPayType());
            payModel.setPaySubjectAllDiscountAmount(MapperUtil.mapDecimal(record.getPaySubjectAllDiscountAmount()));
            payModel.setMemberCardID(record.getMemberCardID());
            payModel.setPaySubjectName(record.getPaySubjectName());
            payModel.setPaySubjectRealAmount(MapperUtil.mapDecimal(record.getPaySubjectRealAmount()));
            payModel.setCreditAmount(MapperUtil.mapDecimal(record.getCreditAmount()));
            payModel.setPaySubjectFeeAmount(MapperUtil.mapDecimal(record.getPaySubjectFeeAmount()));
            payModel.setPayTransNo(record.getPayTransNo());
            payModel.setMemberCardID(record.getMemberCardID());
            payModel.setMemberCardNO(record.getMemberCardNO());
            payModel.setPaymentId(record.getPaymentID());
            payModel.setRefundBy(record.getRefundBy());
            payModel.setCrmChannelID(record.getCrmChannelID());
            payModel.setUpstreamRefundNo(record.getUpstreamRefundNo());
            // 多语言字段
            payModel.setPaySubjectNameMutiLangs(MapperUtil.transform(record.getPaySubjectNameMutiLangs()));
            // The group-name translations go through the same MapperUtil.transform helper as the
            // subject-name translations on the line above.
            payModel.setPaySubjectGroupNameMutiLangs(MapperUtil.transform(record.getPaySubjectGroupNameMutiLangs()));
        }
        return payModel;
    }

    /**
     * Maps each payment record through the single-record transformPay via
     * MapperUtil.transformList.
     */
    public static List<OrderPayModel> transformPay(List<OrderPayRecord> recordList) {
        return MapperUtil.transformList(recordList, OrderModelMapper::transformPay);
    }

    /**
     * Builds the discount model in constructor order: rate, way name, special stat amount, way
     * key, range, VIP price, wipe-zero type, promotion description, promotion amount. Decimal and
     * boolean arguments are normalised first, and the rest are passed as read.
     */
    public static OrderDiscountInfoModel transformDiscountInfo(OrderDiscountInfoRecord record) {
        return record != null ?
                new OrderDiscountInfoModel(MapperUtil.mapDecimal(record.getDiscountRate()),
                        record.getDiscountWayName(),
                        MapperUtil.mapDecimal(record.getSpecialStatAmount()),
                        record.getDiscountWayKey(),
                        MapperUtil.mapDecimal(record.getDiscountRange()),
                        MapperUtil.mapBoolean(record.isVipPrice()),
                        record.getMoneyWipeZeroType(),
                        record.getPromotionDesc(),
                        MapperUtil.mapDecimal(record.getPromotionAmount())) : null;
    }

    /**
     * Copies the taxpayer code and title unchanged and sends the tax amount, invoice amount and
     * tax rate through mapDecimal. A null record gives null.
     */
    public static OrderInvoiceInfoModel transformInvoiceInfo(OrderInvoiceInfoRecord record) {
        OrderInvoiceInfoModel orderInvoiceInfoModel = null;
        if (record != null) {
            orderInvoiceInfoModel = new OrderInvoiceInfoModel();
            orderInvoiceInfoModel.setInvoiceTaxpayerIdentCode(record.getInvoiceTaxpayerIdentCode());
            orderInvoiceInfoModel.setInvoiceTaxAmount(MapperUtil.mapDecimal(record.getInvoiceTaxAmount()));
            orderInvoiceInfoModel.setInvoiceAmount(MapperUtil.mapDecimal(record.getInvoiceAmount()));
            orderInvoiceInfoModel.setInvoiceTitle(record.getInvoiceTitle());
            orderInvoiceInfoModel.setInvoiceTaxRate(MapperUtil.mapDecimal(record.getInvoiceTaxRate()));
        }
        return orderInvoiceInfoModel;
    }

    /**
     * Converts one ordered dish, or returns null for a null record. Quantities, prices, rates and
     * costs go through mapDecimal, and most flags go through mapBoolean. isBatching and
     * isNeedConfirmFoodNumber are the exceptions and are passed as returned.
     */
    public static OrderFoodModel transformFood(OrderFoodRecord record) {
        OrderFoodModel foodModel = null;
        if (record != null) {
            foodModel = new OrderFoodModel();
            foodModel.setFoodPayPriceReal(MapperUtil.mapDecimal(record.getFoodPayPriceReal()));
            foodModel.setReadyNumber(MapperUtil.mapDecimal(record.getReadyNumber()));
            foodModel.setCategoryDiscountRate(MapperUtil.mapDecimal(record.getCategoryDiscountRate()));
            foodModel.setDiscount(MapperUtil.mapBoolean(record.isDiscount()));
            foodModel.setSfDetail(MapperUtil.mapBoolean(record.isSFDetail()));
            foodModel.setIsBatching(record.isBatching());
            foodModel.setTableName(record.getTableName());
            foodModel.setFoodName(record.getFoodName());
            foodModel.setClientType(record.getClientType());
            foodModel.setModifyTime(record.getModifyTime());
            foodModel.setAreaName(record.getAreaName());
            foodModel.setSetFoodRemark(record.getSetFoodRemark());
            foodModel.setFoodDiscountRate(MapperUtil.mapDecimal(record.getFoodDiscountRate()));
            foodModel.setFoodCancelNumber(MapperUtil.mapDecimal(record.getFoodCancelNumber()));
            foodModel.setMakeEndfoodNumber(MapperUtil.mapDecimal(record.getMakeEndfoodNumber()));
            foodModel.setFoodCategoryKey(record.getFoodCategoryKey());
            foodModel.setIsNeedConfirmFoodNumber(record.isNeedConfirmFoodNumber());
            foodModel.setDepartmentName(record.getDepartmentName());
            foodModel.setSalesCommission(MapperUtil.mapDecimal(record.getSalesCommission()));
            foodModel.setSaasOrderKey(record.getSaasOrderKey());
            foodModel.setFoodSubjectName(record.getFoodSubjectName());
            foodModel.setSetFoodName(record.getSetFoodName());
            foodModel.setFoodSendNumber(MapperUtil.mapDecimal(record.getFoodSendNumber()));
            foodModel.setPromotionCode(record.getPromotionCode());
            foodModel.setFoodSubType(record.getFoodSubType());
            foodModel.setSendTime(record.getSendTime());
            foodModel.setMakeStartTime(record.getMakeStartTime());
            foodModel.setUnit(record.getUnit());
            foodModel.setSendReason(record.getSendReason());
            foodModel.setFoodRealAmount(MapperUtil.mapDecimal(record.getFoodRealAmount()));
            foodModel.setMakeCallCount(MapperUtil.mapDecimal(record.getMakeCallCount()));
            foodModel.setParentFoodFromItemKey(record.getParentFoodFromItemKey());
            foodModel.setParentFoodFromItemKeyX(record.getParentFoodFromItemKeyX());
            foodModel.setFoodSubjectKey(record.getFoodSubjectKey());
            foodModel.setUnitAdjuvantNumber(MapperUtil.mapDecimal(record.getUnitAdjuvantNumber()));
            foodModel.setMakeEndNumber(MapperUtil.mapDecimal(record.getMakeEndNumber()));
            foodModel.setUnitAdjuvant(record.getUnitAdjuvant());
            foodModel.setOrderSubType(record.getOrderSubType());
            foodModel.setFoodSubjectCode(record.getFoodSubjectCode());
            foodModel.setPromotionIdLst(record.getPromotionIDLst());
            foodModel.setFoodCategorySortIndex(record.getFoodCategorySortIndex());
            foodModel.setFoodPayPrice(MapperUtil.mapDecimal(record.getFoodPayPrice()));
            foodModel.setOrderBy(record.getOrderBy());
            foodModel.setOrderStatus(record.getOrderStatus());
            foodModel.setChannelOrderNo(record.getChannelOrderNo());
            foodModel.setFoodRemark(record.getFoodRemark());
            foodModel.setDiscountDefault(MapperUtil.mapBoolean(record.isDiscountDefault()));
            foodModel.setUnitKey(record.getUnitKey());
            foodModel.setFoodKey(record.getFoodKey());
            foodModel.setItemID(record.getItemID());
            foodModel.setFoodPriceAmount(MapperUtil.mapDecimal(record.getFoodPriceAmount()));
            foodModel.setCancelBy(record.getCancelBy());
            foodModel.setMakeStatus(record.getMakeStatus());
            foodModel.setCancelReason(record.getCancelReason());
            foodModel.setFoodEstimateCost(MapperUtil.mapDecimal(record.getFoodEstimateCost()));
            foodModel.setFoodLastCancelNumber(MapperUtil.mapDecimal(record.getFoodLastCancelNumber()));
            foodModel.setModifyReason(record.getModifyReason());
            foodModel.setFoodSetDetailProPrice(MapperUtil.mapDecimal(record.getFoodSetDetailProPrice()));
            foodModel.setTransmitNumber(MapperUtil.mapDecimal(record.getTransmitNumber()));
            foodModel.setModifyBy(record.getModifyBy());
            foodModel.setPrintStatus(record.getPrintStatus());
            foodModel.setSaasOrderNo(record.getSaasOrderNo());
            // The food's table info goes to the setter unconverted, unlike the order-level table
            // info, which is split into table id and other flag.
            foodModel.setTableInfo(record.getTableInfo());
            foodModel.setTempFoodCategory(record.getTempFoodCategory());
            foodModel.setAllFoodRemark(record.getAllFoodRemark());
            foodModel.setMakeEndTime(record.getMakeEndTime());
            foodModel.setMakeBy(record.getMakeBy());
            foodModel.setSfmUnitCode(record.getSFMUnitCode());
            foodModel.setFoodCategoryName(record.getFoodCategoryName());
            foodModel.setSetFood(MapperUtil.mapBoolean(record.isSetFood()));
            foodModel.setItemKey(record.getItemKey());
            foodModel.setDepartmentKeyLst(record.getDepartmentKeyLst());
            foodModel.setCancelTime(record.getCancelTime());
            foodModel.setCreateTime(record.getCreateTime());
            foodModel.setFoodProPrice(MapperUtil.mapDecimal(record.getFoodProPrice()));
            foodModel.setFoodRealPrice(MapperUtil.mapDecimal(record.getFoodRealPrice()));
            foodModel.setWaitConfirmNumber(MapperUtil.mapBoolean(record.isWaitConfirmNumber()));
            foodModel.setFoodNumber(MapperUtil.mapDecimal(record.getFoodNumber()));
            foodModel.setFoodVipPrice(MapperUtil.mapDecimal(record.getFoodVipPrice()));
            foodModel.setChannelName(record.getChannelName());
            foodModel.setActionBatchNo(record.getActionBatchNo());
            foodModel.setFoodCode(record.getFoodCode());
            foodModel.setTempFood(MapperUtil.mapBoolean(record.isTempFood()));
            foodModel.setSendBy(record.getSendBy());
            // A null split line is stored as -1, and only non-null values go through
            // MapperUtil.mapInt. So a record with no split line yields -1, while a record holding
            // 3 yields mapInt(3).
            foodModel.setSplitLine(record.getSplitLine() == null ? -1 : MapperUtil.mapInt(record.getSplitLine()));
            foodModel.setFoodDescribe(record.getFoodDescribe());
            foodModel.setSeatNo(record.getSeatNo());
            foodModel.setWesternPrint(record.getWesternPrint());
            foodModel.setCallUpTime(record.getCallUpTime());
            // 多语言字段
            foodModel.setFoodCategoryNameMutiLangs(MapperUtil.transform(record.getFoodCategoryNameMutiLangs()));
            foodModel.setFoodRemarkMutiLangs(MapperUtil.transform(record.getFoodRemarkMutiLangs()));
            foodModel.setUnitMutiLangs(MapperUtil.transform(record.getUnitMutiLangs()));
            foodModel.setFoodNameMutiLangs(MapperUtil.transform(record.getFoodNameMutiLangs()));

            // The two KDS make-status fields are copied unchanged after the multi-language fields.
            foodModel.setKdsMakeStatus(record.getKdsMakeStatus());
            foodModel.setKdsMakeStatusPassMin(record.getKdsMakeStatusPassMin());
        }
        return foodModel;
    }

    /**
     * Private list converter, used only by transform(OrderRecord) for the joined tables. Each
     * element goes through transformUnionTable.
     */
    private static List<UnionTablesModel> transform(List<UnionTablesRecord> tables) {
        return MapperUtil.transformList(tables, OrderModelMapper::transformUnionTable);
    }

    /**
     * Builds a joined-table model from order key, host-table flag (through mapBoolean), status and
     * name. The last constructor argument is always false, whatever the record holds.
     */
    private static UnionTablesModel transformUnionTable(UnionTablesRecord tables) {
        UnionTablesModel tablesModel = null;
        if (tables != null) {
            tablesModel = new UnionTablesModel(tables.getOrderKey(), MapperUtil.mapBoolean(tables.isHostTable()), tables.getTableStatus(), tables.getTableName(), false);
        }
        return tablesModel;
    }

    /**
     * Maps each food record through the single-record transformFood via MapperUtil.transformList.
     */
    public static List<OrderFoodModel> transformFood(List<OrderFoodRecord> recordList) {
        return MapperUtil.transformList(recordList, OrderModelMapper::transformFood);
    }
}
