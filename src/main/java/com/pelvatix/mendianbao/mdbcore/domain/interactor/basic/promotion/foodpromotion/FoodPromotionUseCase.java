/*
 * Runs a promotion program on an order through the cloud repository and returns the updated order
 * as an OrderModel. A caller starts from Params.forOrder, which seeds the order key, the program
 * data and a source of PC. Setters are then chained, and each writes into that same map.
 * buildUseCaseObservable sends the map, checks the reply with Precondition.checkSuccess and maps
 * the reply's getData payload through OrderModelMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.foodpromotion;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class FoodPromotionUseCase extends MdbUseCase<OrderModel, FoodPromotionUseCase.Params> {

    public FoodPromotionUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        return this.mRepositoryFactory.getCloudRepository()
                .executePromotion(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(data -> OrderModelMapper.transform(data.getData()));


    }

    public static final class Params {


        private String source;
        private String customerVoucherLst;
        private String tempAllowEmpCode;
        private String tempAllowEmpPWD;
        private String currItemKey;
        private String groupVoucherCount;
        private String groupVoucherID;
        private boolean isFJZ;
        private String crmChannelID;
        private String giftPWDs;

        /**
         * mParamsMap and params are the same map object, both set in the constructor. Setters
         * write through params and the request reads mParamsMap, so every change a setter makes
         * reaches the request.
         */
        private final Map<String, String> mParamsMap;


        private Params(Map<String, String> mParamsMap) {

            this.mParamsMap = mParamsMap;
            this.params = mParamsMap;
        }

        /**
         * Empty or null values are skipped, so the PC default from forOrder stays in place. For
         * example, setSource("") leaves "PC", while setSource("APP") overwrites it.
         */
        public Params setSource(String source) {
            this.source = source;
            if (!TextUtils.isEmpty(source))
                params.put("source", source);
            return this;
        }

        /**
         * Like setSource, this skips empty input, so the key is left out rather than sent blank.
         */
        public Params setCustomerVoucherLst(String customerVoucherLst) {
            this.customerVoucherLst = customerVoucherLst;
            if (!TextUtils.isEmpty(customerVoucherLst))
                params.put("customerVoucherLst", customerVoucherLst);
            return this;
        }

        public Params setTempAllowEmpCode(String tempAllowEmpCode) {
            this.tempAllowEmpCode = tempAllowEmpCode;
            if (!TextUtils.isEmpty(tempAllowEmpCode))
                params.put("tempAllowEmpCode", tempAllowEmpCode);
            return this;
        }

        public Params setTempAllowEmpPWD(String tempAllowEmpPWD) {
            this.tempAllowEmpPWD = tempAllowEmpPWD;
            if (!TextUtils.isEmpty(tempAllowEmpPWD))
                params.put("tempAllowEmpPWD", tempAllowEmpPWD);
            return this;
        }

        /**
         * Unlike the first four setters, this one and the ones after it put the value even when it
         * is empty or null, and HashMap stores the null under the key.
         */
        public Params setCurrItemKey(String currItemKey) {
            this.currItemKey = currItemKey;
            params.put("currItemKey", currItemKey);
            return this;
        }

        public Params setGroupVoucherCount(String groupVoucherCount) {
            this.groupVoucherCount = groupVoucherCount;
            params.put("groupVoucherCount", groupVoucherCount);
            return this;
        }

        public Params setGroupVoucherID(String groupVoucherID) {
            this.groupVoucherID = groupVoucherID;
            params.put("groupVoucherID", groupVoucherID);
            return this;
        }

        /**
         * Only ever adds FJZFlag=FJZ. Passing false neither removes an earlier flag nor records
         * anything in a field.
         */
        public Params isFJZ(boolean isFJZ) {
            if (isFJZ)
                params.put("FJZFlag", "FJZ");
            return this;
        }

        public Params setCrmChannelID(String crmChannelID) {
            this.crmChannelID = crmChannelID;
            params.put("crmChannelID", crmChannelID);
            return this;
        }

        public Params setGiftPWDs(String giftPWDs) {
            this.giftPWDs = giftPWDs;
            params.put("giftPWDs", giftPWDs);
            return this;
        }

        private final Map<String, String> params;

        /**
         * Seeds the three keys every request carries. Source can later be replaced only by a
         * non-empty setSource.
         */
        public static Params forOrder(String orderKey, String promotionProgramData) {
            Map<String, String> params = new HashMap<>();
            params.put("orderKey", orderKey);
            params.put("promotionProgramData", promotionProgramData);
            params.put("source","PC");
            return new Params(params);
        }
    }
}
