/*
 * Converts local order records, from a list response or a plain list, into LocalOrderModel
 * objects. It copies each order's identity, channel, customer, invoice, discount, amount and
 * timing fields. Both public transform overloads go through one shared CloudMapper, a
 * BaseCloudRecordModelMapper subclass, whose per-record method does the field mapping. The private
 * constructor keeps the class static-only.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.LocalOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.localorderlst.GetLocalOrderLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.localorderlst.LocalOrderRecord;

import java.util.List;

public class LocalOrderModelMapper {
    /**
     * Built once at class load and shared by both static methods.
     */
    private static final CloudMapper sCloudMapper = new CloudMapper();

    private LocalOrderModelMapper() {
    }

    public static List<LocalOrderModel> transform(GetLocalOrderLstResponse response) {
        return sCloudMapper.transform(response);
    }

    /**
     * This overload shares its name with the response overload, and Java picks it by the
     * List<LocalOrderRecord> argument type. A bare null literal passed to transform would be
     * ambiguous between the two overloads.
     */
    public static List<LocalOrderModel> transform(List<LocalOrderRecord> recordList) {
        return sCloudMapper.transform(recordList);
    }

    private static class CloudMapper extends BaseCloudRecordModelMapper<GetLocalOrderLstResponse,
            LocalOrderRecord, LocalOrderModel> {
        /**
         * Maps one record. Only amounts, rates, some counts and two flags are converted through
         * MapperUtil; everything else, including times, codes and text, is copied as the record
         * returns it.
         */
        @Override
        public LocalOrderModel transform(LocalOrderRecord bean) {
            if (bean != null) {
                LocalOrderModel model = new LocalOrderModel();
                model.setSaasDeviceOrderNo(bean.getSaasDeviceOrderNo());
                // The discount rate goes through MapperUtil.mapDecimal. So do the invoice, coupon,
                // promotion, paid, special-stat, send-food and food amounts below, so every money
                // and rate field gets the same conversion.
                model.setDiscountRate(MapperUtil.mapDecimal(bean.getDiscountRate()));
                model.setChannelUserKey(bean.getChannelUserKey());
                model.setModifyOrderLog(bean.getModifyOrderLog());
                model.setInvoiceTaxAmount(MapperUtil.mapDecimal(bean.getInvoiceTaxAmount()));
                model.setInvoiceAmount(MapperUtil.mapDecimal(bean.getInvoiceAmount()));
                model.setNetOrderTypeCode(bean.getNetOrderTypeCode());
                model.setCardNo(bean.getCardNo());
                model.setDeviceName(bean.getDeviceName());
                // FJZCount and YJZCount are copied without conversion, unlike foodCount and
                // person, which go through MapperUtil.mapInt.
                model.setFJZCount(bean.getFJZCount());
                model.setTableName(bean.getTableName());
                model.setSendFoodAmount(MapperUtil.mapDecimal(bean.getSendFoodAmount()));
                // Food count, person count and the charge-back flag at the end are the fields
                // converted with MapperUtil.mapInt.
                model.setFoodCount(MapperUtil.mapInt(bean.getFoodCount()));
                model.setHis(bean.getHis());
                model.setReportDate(bean.getReportDate());
                model.setAreaName(bean.getAreaName());
                model.setSendCouponRemark(bean.getSendCouponRemark());
                model.setPayAlert(bean.getPayAlert());
                model.setUserMobile(bean.getUserMobile());
                model.setAction(bean.getAction());
                model.setOrderOtherRemark(bean.getOrderOtherRemark());
                model.setCheckoutTime(bean.getCheckoutTime());
                model.setInvoiceTitle(bean.getInvoiceTitle());
                model.setUserSex(bean.getUserSex());
                model.setReviewBy(bean.getReviewBy());
                model.setSaasOrderKey(bean.getSaasOrderKey());
                model.setTimeNameStart(bean.getTimeNameStart());
                model.setChannelOrderKey(bean.getChannelOrderKey());
                // Record getters spelled with an upper-case ID, such as getGroupID and getShopID,
                // feed setters with the same spelling here. ChannelModelMapper and
                // OrderNoteModelMapper switch such names to Id.
                model.setGroupID(bean.getGroupID());
                model.setDiscountRange(bean.getDiscountRange());
                model.setDeviceKey(bean.getDeviceKey());
                model.setCardKey(bean.getCardKey());
                model.setMoneyWipeZeroType(bean.getMoneyWipeZeroType());
                model.setSendCouponAmount(MapperUtil.mapDecimal(bean.getSendCouponAmount()));
                model.setInvoiceTaxRate(MapperUtil.mapDecimal(bean.getInvoiceTaxRate()));
                model.setUserAddress(bean.getUserAddress());
                model.setChannelKey(bean.getChannelKey());
                model.setPerson(MapperUtil.mapInt(bean.getPerson()));
                model.setServerMAC(bean.getServerMAC());
                model.setShopID(bean.getShopID());
                model.setFoodAlert(bean.getFoodAlert());
                model.setPromotionAmount(MapperUtil.mapDecimal(bean.getPromotionAmount()));
                model.setPaidAmount(MapperUtil.mapDecimal(bean.getPaidAmount()));
                model.setReviewTime(bean.getReviewTime());
                model.setCheckoutBy(bean.getCheckoutBy());
                model.setOrderSubType(bean.getOrderSubType());
                model.setCardTransID(bean.getCardTransID());
                model.setActionTime(bean.getActionTime());
                model.setDiscountWayKey(bean.getDiscountWayKey());
                model.setOrderStatus(bean.getOrderStatus());
                // The alert flag list goes from the getter straight to the setter, with no
                // MapperUtil conversion.
                model.setAlertFlagLst(bean.getAlertFlagLst());
                model.setChannelOrderNo(bean.getChannelOrderNo());
                model.setPromotionDesc(bean.getPromotionDesc());
                model.setShiftTime(bean.getShiftTime());
                model.setSaasOrderRemark(bean.getSaasOrderRemark());
                model.setInvoiceTaxpayerIdentCode(bean.getInvoiceTaxpayerIdentCode());
                model.setStartTime(bean.getStartTime());
                // The VIP-price flag is read through isVipPrice and converted with
                // MapperUtil.mapBoolean, the only boolean conversion in this mapping.
                model.setVipPrice(MapperUtil.mapBoolean(bean.isVipPrice()));
                model.setDiscountWayName(bean.getDiscountWayName());
                model.setTimeNameCheckout(bean.getTimeNameCheckout());
                model.setSaasOrderNo(bean.getSaasOrderNo());
                model.setLockedFlag(bean.getLockedFlag());
                model.setYJZCount(bean.getYJZCount());
                model.setCardTransAfterRemark(bean.getCardTransAfterRemark());
                model.setDeviceCode(bean.getDeviceCode());
                model.setUserName(bean.getUserName());
                model.setUploadTime(bean.getUploadTime());
                model.setChannelUserImage(bean.getChannelUserImage());
                model.setChannelOrderTime(bean.getChannelOrderTime());
                model.setSpecialStatAmount(MapperUtil.mapDecimal(bean.getSpecialStatAmount()));
                model.setCreateBy(bean.getCreateBy());
                model.setChannelUserID(bean.getChannelUserID());
                model.setCreateTime(bean.getCreateTime());
                model.setFoodAmount(MapperUtil.mapDecimal(bean.getFoodAmount()));
                model.setChannelName(bean.getChannelName());
                // The charge-back flag is converted with mapInt, not mapBoolean, so it stays
                // numeric on the way into the model.
                model.setChargeBackFlag(MapperUtil.mapInt(bean.getChargeBackFlag()));
                return model;
            } else {
                // A null record gives a null model instead of an empty one.
                return null;
            }
        }
    }

}
