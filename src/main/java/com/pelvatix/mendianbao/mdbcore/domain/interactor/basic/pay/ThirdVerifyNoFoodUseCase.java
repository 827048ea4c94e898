/*
 * Confirms a coupon consumption through the cloud repository's no-food verify method and reduces
 * the outcome to a Boolean. Params.forVerify packs couponCode, orderKey and couponCount into the
 * request map, and the reply is checked by Precondition.checkSuccess.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.pay;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ThirdVerifyNoFoodUseCase extends MdbUseCase<Boolean, ThirdVerifyNoFoodUseCase.Params> {

    public ThirdVerifyNoFoodUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .verifyMeiTuanConsumeNoFood(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(response -> true);
    }

    public static class Params {
        public Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static Params forVerify(String couponNo, String orderKey, String couponCount) {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("couponCode", couponNo);
            paramsMap.put("orderKey", orderKey);
            paramsMap.put("couponCount", couponCount);
            return new Params(paramsMap);
        }
    }

}
