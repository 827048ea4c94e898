/*
 * Verifies a third-party coupon or discount against the cloud repository's thirdPartyVerify call,
 * checks the reply with Precondition.checkSuccess, and maps it to a ThirdPartyVerifyModel. The
 * request body is the string map inside Params. Params has two factories that fill overlapping key
 * sets, and the order model supplies the amount and key in the discount case.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.pay;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.mapper.ThirdPartyVerifyMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.mapper.ThirdPartyVerifyModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ThirdPartyVerifyUseCase extends MdbUseCase<ThirdPartyVerifyModel, ThirdPartyVerifyUseCase.Params> {
    public ThirdPartyVerifyUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<ThirdPartyVerifyModel> buildUseCaseObservable(Params params) {
        // The mapper receives only the value that checkSuccess returns. An exception from either
        // step reaches subscribers as onError.
        return mRepositoryFactory.getCloudRepository().thirdPartyVerify(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(ThirdPartyVerifyMapper::tramsfrom);
    }

    public static class Params {

        public Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * count is forwarded as the caller's string without parsing. actionType is fixed to
         * "TUANGOU" here, while forCheckFlshDiscount sends "MAIDAN"; that is the main split
         * between the two request shapes.
         */
        public static Params forCheckCoupon(String couponNumber, String count, String orderKey) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("serialNumbers", couponNumber);
            paramsMap.put("actionType", "TUANGOU");
            paramsMap.put("count", count);
            paramsMap.put("thirdPartyCode", "MEITUANTUANGOUSHANHUI");
            paramsMap.put("orderKey", orderKey);
            return new Params(paramsMap);
        }

        /**
         * debitAmount comes from getUnpaidAmount().toString(), so a null unpaid amount throws
         * NullPointerException here, before any request is built. The order key is read from
         * getSaasOrderKey, and platformCode and verifyCount are always the fixed string "1".
         */
        public static Params forCheckFlshDiscount(String discountNumber, OrderModel mOrderModel) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("serialNumbers", discountNumber);
            paramsMap.put("actionType", "MAIDAN");
            paramsMap.put("debitAmount", mOrderModel.getUnpaidAmount().toString());
            paramsMap.put("thirdPartyCode", "MEITUANTUANGOUSHANHUI");
            paramsMap.put("orderKey", mOrderModel.getSaasOrderKey());
            paramsMap.put("platformCode", "1");
            paramsMap.put("verifyCount", "1");
            return new Params(paramsMap);
        }
    }
}
