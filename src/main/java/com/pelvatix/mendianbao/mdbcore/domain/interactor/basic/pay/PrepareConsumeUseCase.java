/*
 * Prepares a coupon consumption by sending a string map to the cloud repository's prepareConsume
 * call, passing the response through Precondition.checkSuccess, and then turning it into a
 * PrepareConsumeModel with PrepareConsumeMapper.tramsfrom. Callers build a Params from one of its
 * two factories and hand it to the use case, which reaches the repository through
 * mRepositoryFactory.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.pay;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.PrepareConsumeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.mapper.PrepareConsumeMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PrepareConsumeUseCase extends MdbUseCase<PrepareConsumeModel, PrepareConsumeUseCase.Params> {
    public PrepareConsumeUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<PrepareConsumeModel> buildUseCaseObservable(Params params) {
        // checkSuccess runs before the mapper, so tramsfrom only ever sees what checkSuccess
        // returned. If checkSuccess throws inside map, RxJava ends the stream with onError before
        // any mapping.
        return mRepositoryFactory.getCloudRepository().prepareConsume(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(PrepareConsumeMapper::tramsfrom);
    }

    public static class Params {
        public Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * Fills the serialNumbers/actionType/thirdPartyCode key set, not the couponCode/orderKey
         * pair used by forPrepareConsume. A null argument is stored as a null value, which HashMap
         * permits.
         */
        public static Params forQueryCoupon(String couponCode, String groupVoucherValue) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("serialNumbers", couponCode);
            paramsMap.put("actionType", "TUANGOU");
            paramsMap.put("thirdPartyCode", "MEITUANTUANGOUSHANHUI");
            paramsMap.put("groupVoucherValue", groupVoucherValue);
            return new Params(paramsMap);
        }

        public static Params forPrepareConsume(String couponCode, String orderKey) {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("couponCode", couponCode);
            paramsMap.put("orderKey", orderKey);
            return new Params(paramsMap);
        }
    }
}
