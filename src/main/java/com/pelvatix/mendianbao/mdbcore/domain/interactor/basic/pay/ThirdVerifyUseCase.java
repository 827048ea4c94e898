/*
 * Verifies a voucher consumption on one of two cloud repository endpoints, chosen by
 * Params.voucherType. Each reply is checked with Precondition.checkSuccess and mapped to a
 * VoucherPrepareConsumeModel by VoucherPrepareConsumeMapper.tramsfrom. Params.forVerify builds the
 * shared couponCode/orderKey/couponCount map and records the type beside it.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.pay;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.VoucherPrepareConsumeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.mapper.VoucherPrepareConsumeMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ThirdVerifyUseCase extends MdbUseCase<VoucherPrepareConsumeModel,ThirdVerifyUseCase.Params>  {

    public ThirdVerifyUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<VoucherPrepareConsumeModel> buildUseCaseObservable(Params params) {
        // Only voucherType 1 takes the first repository method; every other value, including 0 and
        // negatives, falls through to the second. Both branches send the same map through the same
        // check-then-map chain, so only the endpoint differs.
        if(params.voucherType==1){
            return mRepositoryFactory.getCloudRepository().verifyKoubeiConsume(params.mParamsMap)
                    .map(Precondition::checkSuccess)
                    .map(VoucherPrepareConsumeMapper::tramsfrom);
        }else{
            return mRepositoryFactory.getCloudRepository().verifyMeiTuanConsume(params.mParamsMap)
                    .map(Precondition::checkSuccess)
                    .map(VoucherPrepareConsumeMapper::tramsfrom);
        }

    }

    public static class Params {
        public Map<String, String> mParamsMap;
        /**
         * Read only by buildUseCaseObservable to choose the endpoint; it is never put into
         * mParamsMap, so the server does not receive it.
         */
        public int voucherType;

        public Params(Map<String, String> paramsMap,int voucherType) {
            mParamsMap = paramsMap;
            this.voucherType = voucherType;
        }

        public static Params forVerify(String couponNo,String orderKey,String couponCount,int voucherType){
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("couponCode", couponNo);
            paramsMap.put("orderKey", orderKey);
            paramsMap.put("couponCount",couponCount);
            return new Params(paramsMap,voucherType);
        }
    }
}
