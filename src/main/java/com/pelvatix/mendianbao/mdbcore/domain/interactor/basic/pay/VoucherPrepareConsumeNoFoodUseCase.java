/*
 * Prepares a consumption without food items by sending the Params map to the cloud repository's
 * no-food prepare method. The reply passes Precondition.checkSuccess and is then turned into a
 * VoucherPrepareConsumeNoFoodModel by VoucherPrepareConsumeMapper.tramsfrom. The single factory
 * fixes thirdPartyCode and actionType, so callers supply only the serial numbers and the order
 * key.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.pay;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.VoucherPrepareConsumeNoFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.mapper.VoucherPrepareConsumeMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class VoucherPrepareConsumeNoFoodUseCase extends MdbUseCase<VoucherPrepareConsumeNoFoodModel,VoucherPrepareConsumeNoFoodUseCase.Params> {
    public VoucherPrepareConsumeNoFoodUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<VoucherPrepareConsumeNoFoodModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .prepareMeiTuanConsumeNoFood(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(VoucherPrepareConsumeMapper::tramsfrom);
    }

    public static class Params {
        public Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * Uses serialNumbers plus fixed thirdPartyCode and actionType values, whereas
         * VoucherPrepareConsumeUseCase sends couponCode and orderKey only.
         */
        public static Params forPrepareConsumeNoFood(String serialNumbers, String orderKey) {
            // With the default load factor of 0.75, a capacity of 4 gives a resize threshold of 3,
            // so the fourth put below grows the table once.
            HashMap<String, String> paramsMap=new HashMap<>(4);
            paramsMap.put("serialNumbers",serialNumbers);
            paramsMap.put("orderKey",orderKey);
            paramsMap.put("thirdPartyCode","MEITUANTUANGOUSHANHUI");
            paramsMap.put("actionType","TUANGOU");
            return new Params(paramsMap);
        }

    }
}
