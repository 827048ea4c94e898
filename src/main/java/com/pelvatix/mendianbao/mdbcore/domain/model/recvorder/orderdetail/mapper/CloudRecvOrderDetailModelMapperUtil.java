/*
 * Converts a cloud received-order detail record into the domain RecvOrderDetailModel, including
 * its nested payment and food lists. The public transform copies each scalar field. It routes
 * amounts and rates through MapperUtil.mapDecimal and flags through MapperUtil.mapBoolean. It
 * builds the two lists through private list overloads, which hand each element to a single-record
 * converter via MapperUtil.transformList. Null handling differs by level: a null top-level record
 * yields an empty model, while a null payment or food record yields null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailPaymentModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.detail.RecvOrderDetailFoodRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.detail.RecvOrderDetailPaymentRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.detail.RecvOrderDetailRecord;

import java.util.List;

public class CloudRecvOrderDetailModelMapperUtil {

    /**
     * Static-only holder; the private constructor keeps it from being instantiated.
     */
    private CloudRecvOrderDetailModelMapperUtil() {
    }

    /**
     * Record getter names do not always match the model setters: getUserID feeds setUserId,
     * getPayLst feeds setPayList, getFoodLst feeds setFoodList, and getCheckPWDTime feeds
     * setCheckPwdTime. A field renamed on either side has to be matched here by hand.
     */
    public static RecvOrderDetailModel transform(RecvOrderDetailRecord record) {
        // The model is created before the null check, so the method returns a non-null object in
        // both branches. For a null record every field stays at the model's defaults.
        RecvOrderDetailModel model = new RecvOrderDetailModel();

        if (record != null) {
            model = new RecvOrderDetailModel();
            model.setDiscountRate(MapperUtil.mapDecimal(record.getDiscountRate()));
            model.setPrepaymentAmount(MapperUtil.mapDecimal(record.getPrepaymentAmount()));
            model.setDiscountAmount(MapperUtil.mapDecimal(record.getDiscountAmount()));
            model.setShopOrderFlowNo(record.getShopOrderFlowNo());
            model.setNetOrderTypeCode(record.getNetOrderTypeCode());
            model.setDeliverStatus(record.getDeliverStatus());
            model.setUserId(record.getUserID());
            model.setTableName(record.getTableName());
            model.setUserCardNo(record.getUserCardNo());
            model.setOrderTime(record.getOrderTime());
            model.setUserMobile(record.getUserMobile());
            model.setTakeoutAddress(record.getTakeoutAddress());
            model.setDeliverSource(record.getDeliverSource());
            model.setInvoiceTitle(record.getInvoiceTitle());
            model.setLat(record.getLat());
            model.setOrderKey(record.getOrderKey());
            model.setUserSex(record.getUserSex());
            model.setShopRefundAmount(MapperUtil.mapDecimal(record.getShopRefundAmount()));
            model.setGroupId(record.getGroupID());
            model.setAcceptTime(record.getAcceptTime());
            model.setDiscountRange(MapperUtil.mapDecimal(record.getDiscountRange()));
            // The whole payment list goes to the list overload of transformPayment, whose lambda
            // then converts each element through the single-record overload.
            model.setPayList(transformPayment(record.getPayLst()));
            model.setReceivableAmount(MapperUtil.mapDecimal(record.getReceivableAmount()));
            model.setShopOrderKey(record.getShopOrderKey());
            model.setUserKey(record.getUserKey());
            model.setGroupName(record.getGroupName());
            model.setChannelKey(record.getChannelKey());
            model.setCheckEndTime(record.getCheckEndTime());
            // isAutoRefundAmount is read as a flag, despite "Amount" in its name, so it goes
            // through mapBoolean rather than mapDecimal.
            model.setAutoRefundAmount(MapperUtil.mapBoolean(record.isAutoRefundAmount()));
            model.setPerson(record.getPerson());
            model.setOrderTransformStatus(record.getOrderTransformStatus());
            model.setTakeoutConfirmTime(record.getTakeoutConfirmTime());
            model.setShopId(record.getShopID());
            model.setPaidAmount(MapperUtil.mapDecimal(record.getPaidAmount()));
            model.setCancelOrderCause(record.getCancelOrderCause());
            // This vipPrice is a flag mapped with mapBoolean, whereas the food model's vipPrice is
            // a decimal price, so the two same-named fields are not interchangeable.
            model.setVipPrice(MapperUtil.mapBoolean(record.isVIPPrice()));
            model.setTakeoutDeliveryTime(record.getTakeoutDeliveryTime());
            model.setOrderRemark(record.getOrderRemark());
            model.setOrderStatus(record.getOrderStatus());
            model.setShopName(record.getShopName());
            model.setDeliverCancelTime(record.getDeliverCancelTime());
            model.setLon(record.getLon());
            model.setPromotionDesc(record.getPromotionDesc());
            model.setTakeoutConfirmType(record.getTakeoutConfirmType());
            model.setServiceAmount(MapperUtil.mapDecimal(record.getServiceAmount()));
            model.setCancelOrderTime(record.getCancelOrderTime());
            model.setOrderTotalAmount(MapperUtil.mapDecimal(record.getOrderTotalAmount()));
            model.setUserInvoiceAmount(MapperUtil.mapDecimal(record.getUserInvoiceAmount()));
            model.setTransShopId(record.getTransShopID());
            model.setTransShopName(record.getTransShopName());
            model.setGiftAmount(MapperUtil.mapDecimal(record.getGiftAmount()));
            model.setTakeoutPackagingAmount(MapperUtil.mapDecimal(record.getTakeoutPackagingAmount()));
            model.setUserCardKey(record.getUserCardKey());
            model.setFreeAmount(MapperUtil.mapDecimal(record.getFreeAmount()));
            model.setOrderId(record.getOrderID());
            model.setCheckStartTime(record.getCheckStartTime());
            model.setPayEndTime(record.getPayEndTime());
            model.setTakeoutConfirmRemark(record.getTakeoutConfirmRemark());
            model.setUserName(record.getUserName());
            model.setOrderSubtype(record.getOrderSubtype());
            model.setCreateTime(record.getCreateTime());
            model.setFoodAmount(MapperUtil.mapDecimal(record.getFoodAmount()));
            model.setInviteCode(record.getInviteCode());
            model.setTransporter(record.getTransporter());
            model.setOrderSubmitTime(record.getOrderSubmitTime());
            model.setChannelName(record.getChannelName());
            model.setCheckPwdTime(record.getCheckPWDTime());
            model.setOrderRefundAmount(MapperUtil.mapDecimal(record.getOrderRefundAmount()));
            model.setTakeoutDeliveryRemark(record.getTakeoutDeliveryRemark());
            model.setPayStatus(record.getPayStatus());
            model.setFoodList(transformFood(record.getFoodLst()));
        }

        return model;
    }

    /**
     * Returns null for a null record instead of an empty model, unlike the top-level transform.
     * Only the payment amount goes through mapDecimal; the three text fields are copied unchanged.
     */
    private static RecvOrderDetailPaymentModel transformPayment(RecvOrderDetailPaymentRecord record) {
        RecvOrderDetailPaymentModel model = null;

        if (record != null) {
            model = new RecvOrderDetailPaymentModel();
            model.setPayDetailName(record.getPayDetailName());
            model.setPayAmount(MapperUtil.mapDecimal(record.getPayAmount()));
            model.setPayRemark(record.getPayRemark());
            model.setPayName(record.getPayName());
        }

        return model;
    }

    /**
     * Element conversion is delegated to MapperUtil.transformList with the single-record overload,
     * so what happens to a null list or null elements is decided by that helper.
     */
    private static List<RecvOrderDetailPaymentModel> transformPayment(List<RecvOrderDetailPaymentRecord> list) {
        return MapperUtil.transformList(list, record -> transformPayment(record));
    }

    /**
     * Follows the same null-in, null-out rule as transformPayment. The prices, the quantity
     * (number) and the packaging fee go through mapDecimal, and the discount and set-food flags go
     * through mapBoolean. The set-food detail list and the SF detail are passed across without
     * conversion.
     */
    private static RecvOrderDetailFoodModel transformFood(RecvOrderDetailFoodRecord record) {
        RecvOrderDetailFoodModel model = null;

        if (record != null) {
            model = new RecvOrderDetailFoodModel();
            model.setOriginalPrice(MapperUtil.mapDecimal(record.getOriginalPrice()));
            model.setDiscount(MapperUtil.mapBoolean(record.getDiscount()));
            model.setSetFood(MapperUtil.mapBoolean(record.getSetFood()));
            model.setSetFoodDetailList(record.getSetFoodDetailList());
            model.setFoodRemark(record.getFoodRemark());
            model.setItemKey(record.getItemKey());
            model.setSfDetail(record.getSFDetail());
            model.setUnitKey(record.getUnitKey());
            model.setNumber(MapperUtil.mapDecimal(record.getNumber()));
            model.setFoodName(record.getFoodName());
            model.setUnit(record.getUnit());
            model.setPrice(MapperUtil.mapDecimal(record.getPrice()));
            model.setPayPrice(MapperUtil.mapDecimal(record.getPayPrice()));
            model.setUnitCode(record.getUnitCode());
            model.setVipPrice(MapperUtil.mapDecimal(record.getVipPrice()));
            model.setTakeoutPackagingFee(MapperUtil.mapDecimal(record.getTakeoutPackagingFee()));
        }

        return model;
    }

    /**
     * Mirrors the payment list overload, for food lines.
     */
    private static List<RecvOrderDetailFoodModel> transformFood(List<RecvOrderDetailFoodRecord> list) {
        return MapperUtil.transformList(list, record -> transformFood(record));
    }
}
