/*
 * Builds the order payloads for the cloud order-submit endpoint and the observable that sends
 * them. The two buildOrderJson variants copy the order header fields, derive the print settings
 * from the page size, and convert the eligible dishes through buildOrderJsonFood; they differ only
 * in whether promotion dishes are kept. buildSubmitOrderObservable takes an already built
 * SubmitOrderParams, submits its parameter map through the cloud repository, runs the response
 * through Precondition.checkSuccess and maps it to an OrderModel, so callers can chain further
 * requests off the saved order.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.util;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.ParamMapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.SubmitOrderModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.submit.Food;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.submit.OrderJson;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.submit.SubmitOrderParams;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderParamsUtil {

    private SubmitOrderParamsUtil() {

    }

    public static Observable<OrderModel> buildSubmitOrderObservable(Context context, SubmitOrderParams params) {
        return context.getRepositoryFactory().getCloudRepository().submitOrder(params.getParams())
                .map(Precondition::checkSuccess)
                .map(SubmitOrderModelMapper::transform);
    }

    /**
     * Returns null for a null order. printerPageSize decides the print settings: a positive size
     * such as 80 asks for print content back, sends that size and selects LOCAL_PRINT; zero or a
     * negative value, such as the -1 the promotion use cases pass, asks for none, leaves the page
     * size null and selects SERVER_PRINT. fjz only controls the FJZ flag, and false leaves it
     * null.
     */
    public static OrderJson buildOrderJson(OrderModel orderModel, int printerPageSize, boolean fjz) {
        if (orderModel == null) return null;
        OrderJson orderJson = new OrderJson();
        orderJson.setReturnPrintContent(ParamMapperUtil.mapBoolean(printerPageSize > 0));
        orderJson.setPrinterPageSize(printerPageSize > 0 ? ParamMapperUtil.mapInt(printerPageSize) : null);
        orderJson.setPrintWay(printerPageSize > 0 ? "LOCAL_PRINT" : "SERVER_PRINT");

        orderJson.setSaasOrderKey(orderModel.getSaasOrderKey());
        orderJson.setTableName(orderModel.getTableName());
        orderJson.setAreaName(orderModel.getAreaName());
        orderJson.setChannelKey(orderModel.getChannelKey());
        orderJson.setChannelName(orderModel.getChannelName());
        // orderSubType and userSex are sent as their String.valueOf text, unlike the other header
        // fields, which pass through as they are or through ParamMapperUtil.
        orderJson.setOrderSubType(String.valueOf(orderModel.getOrderSubType()));
        orderJson.setPerson(ParamMapperUtil.mapInt(orderModel.getPerson()));
        orderJson.setUserName(orderModel.getUserName());
        orderJson.setUserSex(String.valueOf(orderModel.getUserSex()));
        orderJson.setUserMobile(orderModel.getUserMobile());
        orderJson.setUserAddress(orderModel.getUserAddress());
        orderJson.setAllFoodRemark(orderModel.getAllFoodRemark());
        orderJson.setFJZFlag(fjz ? "FJZ" : null);
        orderJson.setSaasOrderRemark(orderModel.getSaasOrderRemark());

        // Only dishes that are pending or already saved are sent. If the order has no dish list,
        // the food list is never set; if it has dishes but none qualify, the food list is set to
        // null rather than to an empty list.
        if (orderModel.getFoodList() != null && !orderModel.getFoodList().isEmpty()) {
            List<Food> fLst = new ArrayList<>();
            for (OrderFoodModel foodModel : orderModel.getFoodList()) {
                if (foodModel.isPending() || foodModel.isSavedFood()) {
                    fLst.add(buildOrderJsonFood(foodModel));
                }
            }
            orderJson.setFoodLst(fLst.isEmpty() ? null : fLst);
        }
        return orderJson;
    }

    /**
     * Mirrors buildOrderJson field for field, including the printerPageSize rules; the only
     * difference is the dish filter below, so header changes belong in both methods.
     */
    public static OrderJson buildOrderJsonWithoutPromotion(OrderModel orderModel, int printerPageSize, boolean fjz) {
        if (orderModel == null) return null;
        OrderJson orderJson = new OrderJson();
        orderJson.setReturnPrintContent(ParamMapperUtil.mapBoolean(printerPageSize > 0));
        orderJson.setPrinterPageSize(printerPageSize > 0 ? ParamMapperUtil.mapInt(printerPageSize) : null);
        orderJson.setPrintWay(printerPageSize > 0 ? "LOCAL_PRINT" : "SERVER_PRINT");

        orderJson.setSaasOrderKey(orderModel.getSaasOrderKey());
        orderJson.setTableName(orderModel.getTableName());
        orderJson.setAreaName(orderModel.getAreaName());
        orderJson.setChannelKey(orderModel.getChannelKey());
        orderJson.setChannelName(orderModel.getChannelName());
        orderJson.setOrderSubType(String.valueOf(orderModel.getOrderSubType()));
        orderJson.setPerson(ParamMapperUtil.mapInt(orderModel.getPerson()));
        orderJson.setUserName(orderModel.getUserName());
        orderJson.setUserSex(String.valueOf(orderModel.getUserSex()));
        orderJson.setUserMobile(orderModel.getUserMobile());
        orderJson.setUserAddress(orderModel.getUserAddress());
        orderJson.setAllFoodRemark(orderModel.getAllFoodRemark());
        orderJson.setFJZFlag(fjz ? "FJZ" : null);
        orderJson.setSaasOrderRemark(orderModel.getSaasOrderRemark());

        if (orderModel.getFoodList() != null && !orderModel.getFoodList().isEmpty()) {
            List<Food> fLst = new ArrayList<>();
            for (OrderFoodModel foodModel : orderModel.getFoodList()) {
                // Promotion dishes are dropped even when pending or saved; for example, a pending
                // regular dish, a pending promotion dish and a dish that is neither pending nor
                // saved give a one-entry list.
                if (!foodModel.isPromotion() && (foodModel.isPending() || foodModel.isSavedFood())) {
                    fLst.add(buildOrderJsonFood(foodModel));
                }
            }
            orderJson.setFoodLst(fLst.isEmpty() ? null : fLst);
        }
        return orderJson;
    }

    /**
     * Copies one dish into the Food entity field by field. Boolean flags and integer fields go
     * through mapBoolean and mapInt, and decimal quantities and prices go through
     * mapBigDecimalStripZero. The batching and combined-food values, promotion IDs, promotion code
     * and take money are passed through unconverted. Returns null only for a null dish.
     */
    private static Food buildOrderJsonFood(OrderFoodModel orderFoodModel) {
        if (orderFoodModel == null) return null;
        Food food = new Food();
        food.setItemKey(orderFoodModel.getItemKey());
        food.setParentFoodFromItemKey(orderFoodModel.getParentFoodFromItemKey());
        food.setSetFood(ParamMapperUtil.mapBoolean(orderFoodModel.isSetFood()));
        food.setSFDetail(ParamMapperUtil.mapBoolean(orderFoodModel.isSfDetail()));
        food.setDiscount(ParamMapperUtil.mapBoolean(orderFoodModel.isDiscount()));
        food.setBatching(orderFoodModel.getIsBatching());
        food.setTempFood(ParamMapperUtil.mapBoolean(orderFoodModel.isTempFood()));
        food.setNeedConfirmFoodNumber(ParamMapperUtil.mapInt(orderFoodModel.getIsNeedConfirmFoodNumber()));
        food.setFoodKey(orderFoodModel.getFoodKey());
        food.setFoodName(orderFoodModel.getFoodName());
        food.setFoodNumber(ParamMapperUtil.mapBigDecimalStripZero(orderFoodModel.getFoodNumber()));
        food.setFoodSendNumber(ParamMapperUtil.mapBigDecimalStripZero(orderFoodModel.getFoodSendNumber()));
        food.setSendReason(orderFoodModel.getSendReason());
        food.setUnit(orderFoodModel.getUnit());
        food.setUnitKey(orderFoodModel.getUnitKey());
        food.setFoodProPrice(ParamMapperUtil.mapBigDecimalStripZero(orderFoodModel.getFoodProPrice()));
        food.setFoodPayPrice(ParamMapperUtil.mapBigDecimalStripZero(orderFoodModel.getFoodPayPrice()));
        food.setFoodVipPrice(ParamMapperUtil.mapBigDecimalStripZero(orderFoodModel.getFoodVipPrice()));
        food.setFoodRemark(orderFoodModel.getFoodRemark());
        food.setAllFoodRemark(orderFoodModel.getAllFoodRemark());
        food.setModifyReason(orderFoodModel.getModifyReason());
        food.setMakeStatus(ParamMapperUtil.mapInt(orderFoodModel.getMakeStatus()));
        food.setUnitAdjuvant(orderFoodModel.getUnitAdjuvant());
        food.setUnitAdjuvantNumber(ParamMapperUtil.mapBigDecimalStripZero(orderFoodModel.getUnitAdjuvantNumber()));
        food.setPromotionIDLst(orderFoodModel.getPromotionIdLst());
        food.setPromotionCode(orderFoodModel.getPromotionCode());
        food.setTakeMoney(orderFoodModel.getTakeMoney());
        food.setCombinedFood(orderFoodModel.getIsCombinedFood());
        return food;
    }

}
