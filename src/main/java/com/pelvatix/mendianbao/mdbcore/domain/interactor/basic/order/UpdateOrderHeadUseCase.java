/*
 * Sends an order-header update to the cloud repository and turns the reply into an OrderModel.
 * Callers build a Params with one of three static factories. Each factory flattens an OrderModel,
 * and optionally a member card, into a string-to-string map. buildUseCaseObservable passes that
 * map to updateOrderHead, runs the response through Precondition.checkSuccess and then through
 * UpdateOrderHeaderModelMapper.transform. The factories send largely the same keys and differ
 * mainly in the member-card fields: forOrder and forRemoveMemberUpdate send them blank, while
 * forMemberUpdate copies them from the card.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.ParamMapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.UpdateOrderHeaderModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * The result type is OrderModel, and the input is Params, whose map is the whole request payload.
 */
public class UpdateOrderHeadUseCase extends MdbUseCase<OrderModel, UpdateOrderHeadUseCase.Params> {

    public UpdateOrderHeadUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        // The map is sent as it is. Each map stage receives the previous stage's result, so
        // transform only ever sees what checkSuccess returned.
        return mRepositoryFactory.getCloudRepository().updateOrderHead(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(UpdateOrderHeaderModelMapper::transform);
    }

    /**
     * The constructor is private, so the static factories below are the only way to build one. The
     * map is kept by reference, not copied.
     */
    public static class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static Params forOrder(OrderModel order) {
            // Delegates with isFJZ set to false, so FJZFlag goes out as an empty string.
            return forOrder(order, false);
        }

        public static Params forOrder(OrderModel order, boolean isFJZ) {

            // Remarks are joined with "" and some values pass through String.valueOf. Joining a
            // null object with "" yields the text null rather than a null entry. Values put
            // straight from a getter, such as areaName or userName, can leave a null value in the
            // map.
            Map<String, String> paramsMap = new HashMap<>();

            paramsMap.put("saasOrderKey", order.getSaasOrderKey());
            paramsMap.put("areaName", order.getAreaName());
            paramsMap.put("tableName", order.getTableName());
            paramsMap.put("person", String.valueOf(order.getPerson()));
            paramsMap.put("saasOrderRemark", "" + order.getSaasOrderRemark());
            paramsMap.put("allFoodRemark", "" + order.getAllFoodRemark());
            paramsMap.put("userName", order.getUserName());
            paramsMap.put("userSex", String.valueOf(order.getUserSex()));
            paramsMap.put("userMobile", order.getUserMobile());
            paramsMap.put("userAddress", order.getUserAddress());

            paramsMap.put("orderSubType", String.valueOf(order.getOrderSubType()));
            paramsMap.put("channelName", order.getChannelName());
            paramsMap.put("channelKey", order.getChannelKey());

            // The member-card fields and several others are sent as empty strings, so these keys
            // are always present instead of being left out.
            paramsMap.put("cardLevelName", "");
            //              会员卡等级ID
            paramsMap.put("cardLevelID", "");
            paramsMap.put("cardTypeID", "");
            paramsMap.put("cardTypeName", "");
            paramsMap.put("customerBirthday", "");
            paramsMap.put("deliveryArea", "");
            paramsMap.put("invoiceTitle", order.getInvoiceTitle());
            paramsMap.put("invoiceTaxRate", ParamMapperUtil.mapBigDecimal(order.getInvoiceTaxRate()));
            paramsMap.put("invoicedAmount", ParamMapperUtil.mapBigDecimal(order.getInvoicedAmount()));
            paramsMap.put("invoiceBy", "");
            paramsMap.put("invoiceTaxpayerIdentCode", order.getInvoiceTaxpayerIdentCode());
            paramsMap.put("deliveryTime", "");

            // operateOrderUser is called again for each key. Index 0 feeds the code keys and index
            // 1 the name keys, so it must return at least two elements. The same operator is sent
            // under both the emp and the updateEmp keys.
            paramsMap.put("empCode", order.operateOrderUser()[0]);
            paramsMap.put("empName", order.operateOrderUser()[1]);

            paramsMap.put("tempAllowEmpCode", "");
            paramsMap.put("tempAllowEmpPWD", "");

            paramsMap.put("updateEmpCode", order.operateOrderUser()[0]);
            paramsMap.put("updateEmpName", order.operateOrderUser()[1]);

            paramsMap.put("customerID", "");

            paramsMap.put("staffMealFlag", "");
            // Always present: either the literal FJZ or an empty string.
            paramsMap.put("FJZFlag", isFJZ ? "FJZ" : "");

            return new UpdateOrderHeadUseCase.Params(paramsMap);
        }

        /**
         * Like forOrder, but copies card ID, number, level, type and birthday from
         * memberCardDetail, adds crmChannelID from its CRM parameters, and sends no areaName key.
         * memberCardDetail and its getCardTypeCrmParam() must be non-null, because both are
         * dereferenced. Card values are joined with "", so a null card value becomes the text
         * null.
         */
        public static Params forMemberUpdate(OrderModel order, MemberCardDetailModel memberCardDetail, boolean isFJZ) {
            // The 9 is only an initial capacity; the map grows to hold the many keys put below.
            Map<String, String> dataMap = new HashMap<>(9);
            dataMap.put("cardID", memberCardDetail.getCardID());
            dataMap.put("crmChannelID", "" + memberCardDetail.getCardTypeCrmParam().getCrmChannelID());
            dataMap.put("cardNO", "" + memberCardDetail.getCardNO());
            dataMap.put("channelKey", order.getChannelKey());
            dataMap.put("channelName", order.getChannelName());
            dataMap.put("orderSubType", "" + order.getOrderSubType());
            dataMap.put("person", "" + String.valueOf(order.getPerson()));
            dataMap.put("saasOrderKey", order.getSaasOrderKey());
            dataMap.put("tableName", order.getTableName());
            dataMap.put("userSex", "" + order.getUserSex());
            dataMap.put("saasOrderRemark", "" + order.getSaasOrderRemark());
            dataMap.put("allFoodRemark", "" + order.getAllFoodRemark());
            dataMap.put("userMobile", "" + order.getUserMobile());
            dataMap.put("userAddress", "" + order.getUserAddress());
            dataMap.put("userName", ""+order.getUserName());
            dataMap.put("cardLevelName", ""+memberCardDetail.getCardLevelName());
            dataMap.put("cardLevelID", ""+memberCardDetail.getCardLevelID());
            dataMap.put("cardTypeID", ""+memberCardDetail.getCardTypeID());
            dataMap.put("cardTypeName", ""+memberCardDetail.getCardTypeName());
            dataMap.put("customerBirthday", ""+memberCardDetail.getCustomerBirthday());
            dataMap.put("deliveryArea", "");
            dataMap.put("invoiceTitle", order.getInvoiceTitle());
            dataMap.put("invoiceTaxRate",ParamMapperUtil.mapBigDecimal(order.getInvoiceTaxRate()));
            dataMap.put("invoicedAmount", ParamMapperUtil.mapBigDecimal(order.getInvoicedAmount()));
            dataMap.put("invoiceBy", "");
            dataMap.put("invoiceTaxpayerIdentCode", order.getInvoiceTaxpayerIdentCode());
            dataMap.put("deliveryTime", "");

            dataMap.put("empCode", order.operateOrderUser()[0]);
            dataMap.put("empName", order.operateOrderUser()[1]);

            dataMap.put("tempAllowEmpCode", "");
            dataMap.put("tempAllowEmpPWD", "");

            dataMap.put("updateEmpCode", order.operateOrderUser()[0]);
            dataMap.put("updateEmpName", order.operateOrderUser()[1]);

            dataMap.put("customerID", "");

            dataMap.put("staffMealFlag", "");
            dataMap.put("FJZFlag", isFJZ ? "FJZ" : "");

            return new UpdateOrderHeadUseCase.Params(dataMap);
        }

        /**
         * Sends cardID and cardNO as empty strings, along with blank level, type and birthday
         * fields, and sends no crmChannelID or areaName key. Unlike forMemberUpdate, it puts
         * saasOrderRemark, userMobile, userAddress and userName directly, so a null there stays
         * null instead of becoming the text null.
         */
        public static Params forRemoveMemberUpdate(OrderModel order, boolean isFJZ) {
            Map<String, String> dataMap = new HashMap<>(9);
            dataMap.put("cardID", "");
            dataMap.put("cardNO", "");
            dataMap.put("channelKey",order.getChannelKey());
            dataMap.put("channelName", order.getChannelName());
            dataMap.put("orderSubType", order.getOrderSubType() + "");
            dataMap.put("person", String.valueOf(order.getPerson()));
            dataMap.put("saasOrderKey", order.getSaasOrderKey());
            dataMap.put("tableName", order.getTableName());
            dataMap.put("userSex", "" + order.getUserSex());
            dataMap.put("saasOrderRemark", order.getSaasOrderRemark());
            dataMap.put("allFoodRemark", "" + order.getAllFoodRemark());
            dataMap.put("userMobile", order.getUserMobile());
            dataMap.put("userAddress", order.getUserAddress());
            dataMap.put("userName", order.getUserName());
            dataMap.put("cardLevelName", "");
            //              会员卡等级ID
            dataMap.put("cardLevelID", "");
            dataMap.put("cardTypeID", "");
            dataMap.put("cardTypeName", "");
            String customerBirthday = "";
            dataMap.put("customerBirthday", customerBirthday);
            dataMap.put("deliveryArea",  "");
            dataMap.put("invoiceTitle", order.getInvoiceTitle());
            dataMap.put("invoiceTaxRate", ParamMapperUtil.mapBigDecimal(order.getInvoiceTaxRate()));
            dataMap.put("invoicedAmount", ParamMapperUtil.mapBigDecimal(order.getInvoicedAmount()));
            dataMap.put("invoiceBy", "");
            dataMap.put("invoiceTaxpayerIdentCode", order.getInvoiceTaxpayerIdentCode());
            String deliveryTime = "";
            dataMap.put("deliveryTime", deliveryTime);

            dataMap.put("empCode", order.operateOrderUser()[0]);
            dataMap.put("empName", order.operateOrderUser()[1]);

            dataMap.put("tempAllowEmpCode", "");
            dataMap.put("tempAllowEmpPWD", "");

            dataMap.put("updateEmpCode", order.operateOrderUser()[0]);
            dataMap.put("updateEmpName", order.operateOrderUser()[1]);

            dataMap.put("customerID", "");

            dataMap.put("staffMealFlag", "");
            dataMap.put("FJZFlag", isFJZ ? "FJZ" : "");

            return new UpdateOrderHeadUseCase.Params(dataMap);
        }
    }
}
