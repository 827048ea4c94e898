/*
 * Verifies a coupon against one of two cloud endpoints and maps the reply to a
 * VoucherPrepareConsumeModel. Params.forVerify packs the coupon code, order key and coupon count
 * into a map and keeps a separate voucher type. buildUseCaseObservable uses that type to choose
 * the endpoint, and both branches run the same success check and mapper.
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

public class MeiTuanVerifyUseCase extends MdbUseCase<VoucherPrepareConsumeModel, MeiTuanVerifyUseCase.Params> {

    public MeiTuanVerifyUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<VoucherPrepareConsumeModel> buildUseCaseObservable(Params params) {
        // Only voucherType 1 goes to verifyKoubeiConsume. Every other value, including 0 or a
        // negative number, goes to verifyMeiTuanConsume.
        if (params.voucherType == 1) {
            return mRepositoryFactory.getCloudRepository()
                    .verifyKoubeiConsume(params.mParamsMap)
                    .map(Precondition::checkSuccess)
                    .map(VoucherPrepareConsumeMapper::tramsfrom);

        } else {
            return mRepositoryFactory.getCloudRepository()
                    .verifyMeiTuanConsume(params.mParamsMap)
                    .map(Precondition::checkSuccess)
                    .map(VoucherPrepareConsumeMapper::tramsfrom);
        }
    }


    public static class Params {
        public Map<String, String> mParamsMap;
        /**
         * Not placed in the map; it only selects which endpoint is called.
         */
        public int voucherType;

        public Params(Map<String, String> paramsMap, int voucherType) {
            mParamsMap = paramsMap;
            this.voucherType = voucherType;
        }

        /**
         * Values are stored as given, with couponCount already a string; a null argument is put
         * into the HashMap unchanged.
         */
        public static Params forVerify(String couponCode, String orderKey, String couponCount, int voucherType) {
            Map<String, String> map = new HashMap<>();
            map.put("couponCode", couponCode);
            map.put("orderKey", orderKey);
            map.put("couponCount", couponCount);
            return new Params(map, voucherType);
        }
    }

}
