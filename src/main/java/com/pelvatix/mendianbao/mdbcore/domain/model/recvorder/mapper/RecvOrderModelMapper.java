/*
 * Builds RecvOrderModel instances for received orders from two sources. A cloud order-list
 * response goes through one shared CloudMapper, a BaseCloudRecordModelMapper subclass whose
 * override converts a single RecvOrderRecord field by field. fromDetail instead builds a summary
 * model from an already-mapped RecvOrderDetailModel, copying a smaller set of fields and attaching
 * the detail itself. The two paths fill different fields and take totals from different sources,
 * so what a model holds depends on which path produced it.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.order.GetCloudOrderLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.order.RecvOrderRecord;

import java.util.List;

/**
 * 内部通过transform方法将orderList中的数据Entity转化成List
 */
public class RecvOrderModelMapper {

    /**
     * One instance is shared by every transform call; CloudMapper declares no fields of its own.
     */
    private static final CloudMapper mCloudMapper = new CloudMapper();

    private RecvOrderModelMapper() {
    }

    /**
     * The response-level transform is inherited from BaseCloudRecordModelMapper; CloudMapper adds
     * only the per-record override, so record conversion changes belong there.
     */
    public static List<RecvOrderModel> transform(GetCloudOrderLstResponse response) {
        return mCloudMapper.transform(response);
    }

    /**
     * orderDetailModel must be non-null, since its getters are called directly. Fields with no
     * counterpart here, such as lat, lon, channel name or table id, stay as a new RecvOrderModel
     * has them.
     */
    public static RecvOrderModel fromDetail(RecvOrderDetailModel orderDetailModel){
        RecvOrderModel orderModel = new RecvOrderModel();
        orderModel.setChannelKey(orderDetailModel.getChannelKey());
        orderModel.setOrderTransformStatus(orderDetailModel.getOrderTransformStatus());
        orderModel.setUserName(orderDetailModel.getUserName());
        orderModel.setUserSex(orderDetailModel.getUserSex());
        orderModel.setUserMobile(orderDetailModel.getUserMobile());
        orderModel.setOrderTime(orderDetailModel.getOrderTime());
        orderModel.setTakeoutAddress(orderDetailModel.getTakeoutAddress());

        orderModel.setOrderId(orderDetailModel.getOrderId());
        orderModel.setOrderKey(orderDetailModel.getOrderKey());
        orderModel.setShopOrderKey(orderDetailModel.getShopOrderKey());
        orderModel.setOrderRemark(orderDetailModel.getOrderRemark());
        orderModel.setInvoiceTitle(orderDetailModel.getInvoiceTitle());
        orderModel.setOrderStatus(orderDetailModel.getOrderStatus());
        orderModel.setOrderSubtype(orderDetailModel.getOrderSubtype());
        orderModel.setPayStatus(orderDetailModel.getPayStatus());
        orderModel.setTakeoutConfirmTime(orderDetailModel.getTakeoutConfirmTime());
        orderModel.setTakeoutDeliveryTime(orderDetailModel.getTakeoutDeliveryTime());
        orderModel.setCreateTime(orderDetailModel.getCreateTime());

        // Table name and both takeout remarks are set to empty strings rather than taken from the
        // detail.
        orderModel.setTableName("");
        orderModel.setTakeoutConfirmRemark("");
        orderModel.setTakeoutDeliveryRemark("");

        // One detail value fills both totals: if getOrderTotalAmount returns 58.5, orderTotal and
        // sumOrderTotalAmount both become 58.5, whereas the record path reads them from two
        // separate source fields.
        orderModel.setDetail(orderDetailModel);
        orderModel.setOrderTotal(orderDetailModel.getOrderTotalAmount());
        orderModel.setSumOrderTotalAmount(orderDetailModel.getOrderTotalAmount());
        return orderModel;
    }

    private static final class CloudMapper extends BaseCloudRecordModelMapper<GetCloudOrderLstResponse, RecvOrderRecord, RecvOrderModel> {

        /**
         * Returns null for a null record; otherwise each value is copied straight from the
         * matching record getter, with no detail attached, unlike fromDetail.
         */
        @Override
        public RecvOrderModel transform(RecvOrderRecord recordModel) {
            RecvOrderModel gradeModel = null;
            if (recordModel != null) {
                gradeModel = new RecvOrderModel();
                gradeModel.setPosMsgAdvanceSendMinutes(recordModel.getPosMsgAdvanceSendMinutes());
                gradeModel.setOrderRemark(recordModel.getOrderRemark());
                // orderStatus and payStatus are copied as they are here, while
                // BaseRecvOrderOperationModelMapper passes its status values through
                // MapperUtil.mapInt.
                gradeModel.setOrderStatus(recordModel.getOrderStatus());
                gradeModel.setLon(recordModel.getLon());
                gradeModel.setNetOrderTypeCode(recordModel.getNetOrderTypeCode());
                gradeModel.setDeliverStatus(recordModel.getDeliverStatus());
                gradeModel.setTableName(recordModel.getTableName());
                // sumOrderTotalAmount, shopRefundAmount and orderTotal are the only fields here
                // that go through MapperUtil.mapDecimal.
                gradeModel.setSumOrderTotalAmount(MapperUtil.mapDecimal(recordModel.getSumOrderTotalAmount()));
                gradeModel.setClientType(recordModel.getClientType());
                gradeModel.setOrderTime(recordModel.getOrderTime());
                gradeModel.setCancelOrderTime(recordModel.getCancelOrderTime());
                gradeModel.setUserMobile(recordModel.getUserMobile());
                // Source getters spell ID and PWD in capitals while most setters use Id and Pwd,
                // so getTableID feeds setTableId and getCheckPWDTime feeds setCheckPwdTime;
                // setPlatformOrderID keeps the capitals.
                gradeModel.setTableId(recordModel.getTableID());
                gradeModel.setTakeoutAddress(recordModel.getTakeoutAddress());
                gradeModel.setDeliverSource(recordModel.getDeliverSource());
                gradeModel.setInvoiceTitle(recordModel.getInvoiceTitle());
                gradeModel.setLat(recordModel.getLat());
                gradeModel.setOrderKey(recordModel.getOrderKey());
                gradeModel.setUserSex(recordModel.getUserSex());
                gradeModel.setOrderNo(recordModel.getOrderNo());
                gradeModel.setShopRefundAmount(MapperUtil.mapDecimal(recordModel.getShopRefundAmount()));
                gradeModel.setOrderId(recordModel.getOrderID());
                gradeModel.setCheckStartTime(recordModel.getCheckStartTime());
                gradeModel.setAcceptTime(recordModel.getAcceptTime());
                gradeModel.setPayEndTime(recordModel.getPayEndTime());
                gradeModel.setTakeoutConfirmRemark(recordModel.getTakeoutConfirmRemark());
                gradeModel.setBatchingFoodTagId(recordModel.getBatchingFoodTagID());
                gradeModel.setUserName(recordModel.getUserName());
                gradeModel.setCardNO(recordModel.getCardNO());
                gradeModel.setCheckRemark(recordModel.getCheckRemark());
                gradeModel.setShopOrderKey(recordModel.getShopOrderKey());
                gradeModel.setOrderTotal(MapperUtil.mapDecimal(recordModel.getOrderTotal()));
                gradeModel.setBatchingFoodCategoryId(recordModel.getBatchingFoodCategoryID());
                gradeModel.setOrderSubtype(recordModel.getOrderSubtype());
                gradeModel.setAdvanceorderflag(recordModel.getAdvanceorderflag());
                gradeModel.setChannelKey(recordModel.getChannelKey());
                gradeModel.setCheckEndTime(recordModel.getCheckEndTime());
                gradeModel.setCreateTime(recordModel.getCreateTime());
                gradeModel.setPerson(recordModel.getPerson());
                gradeModel.setOrderTransformStatus(recordModel.getOrderTransformStatus());
                gradeModel.setChannelName(recordModel.getChannelName());
                gradeModel.setCheckPwdTime(recordModel.getCheckPWDTime());
                gradeModel.setTakeoutConfirmTime(recordModel.getTakeoutConfirmTime());
                gradeModel.setTakeoutDeliveryRemark(recordModel.getTakeoutDeliveryRemark());
                gradeModel.setPlatformOrderID(recordModel.getPlatformOrderID());
                gradeModel.setPayStatus(recordModel.getPayStatus());
                gradeModel.setCancelOrderCause(recordModel.getCancelOrderCause());
                gradeModel.setTakeoutDeliveryTime(recordModel.getTakeoutDeliveryTime());
            }
            // A null record gives a null model here; how that null is treated in the resulting
            // list is decided by BaseCloudRecordModelMapper.
            return gradeModel;
        }
    }

}
