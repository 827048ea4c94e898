/*
 * Sends a voucher request to the cloud repository's voucherPay call, checks the reply with
 * Precondition.checkSuccess, and maps it to a PayVoucherModel with VoucherMapper.tramsfrom. Params
 * has two factories that build the same three-key map and differ only in actionTag. The factories
 * match those in VoucherQueryUseCase and VoucherUseCase, so the use case class alone decides which
 * repository method receives them.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.pay;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.PayVoucherModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.mapper.VoucherMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class VoucherPayUseCase extends MdbUseCase<PayVoucherModel,VoucherPayUseCase.Params> {
    public VoucherPayUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<PayVoucherModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().voucherPay(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(VoucherMapper::tramsfrom);
    }

    public static class Params {
        public Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static Params forQueryVoucher(String voucherNo){
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("voucherPasswords",voucherNo);
            // actionTag "0" is the only difference from forValidateVoucher, which sends "1";
            // voucherPasswords and crmChannelID are identical in both.
            paramsMap.put("actionTag", "0");
            paramsMap.put("crmChannelID", "1");
            return new Params(paramsMap);
        }

        public static Params forValidateVoucher(String voucherNo){
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("voucherPasswords",voucherNo);
            paramsMap.put("actionTag", "1");
            paramsMap.put("crmChannelID", "1");
            return new Params(paramsMap);
        }
    }
}
