/*
 * Prepares a voucher consumption on one of two cloud repository endpoints, picked by
 * Params.voucherType. Each reply is checked with Precondition.checkSuccess and mapped to a
 * VoucherPrepareConsumeModel. forPrepareConsume stores couponCode and orderKey in the map and
 * keeps the type outside it, and the same model is produced whichever branch runs.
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

public class VoucherPrepareConsumeUseCase extends MdbUseCase<VoucherPrepareConsumeModel,VoucherPrepareConsumeUseCase.Params> {
    public VoucherPrepareConsumeUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<VoucherPrepareConsumeModel> buildUseCaseObservable(Params params) {
        // Only the value 1 selects the first repository method; any other int, such as 0 or 2,
        // goes to the second. Both branches forward the identical map.
        if(params.voucherType==1) {
            return mRepositoryFactory.getCloudRepository().prepareKouBeiConsume(params.mParamsMap)
                    .map(Precondition::checkSuccess)
                    .map(VoucherPrepareConsumeMapper::tramsfrom);
        }else{
            return mRepositoryFactory.getCloudRepository().prepareMeiTuanConsume(params.mParamsMap)
                    .map(Precondition::checkSuccess)
                    .map(VoucherPrepareConsumeMapper::tramsfrom);
        }
    }

    public static class Params {
        public Map<String, String> mParamsMap;
        public int voucherType;

        public Params(Map<String, String> paramsMap,int voucherType) {
            mParamsMap = paramsMap;
            this.voucherType=voucherType;
        }

        /**
         * voucherType goes only into the field that selects the endpoint, so the request map
         * always holds exactly couponCode and orderKey.
         */
        public static Params forPrepareConsume(String couponCode,String orderKey,int voucherType){
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("couponCode",couponCode);
            paramsMap.put("orderKey",orderKey);
            return new Params(paramsMap,voucherType);
        }
    }
}
