/*
 * Charges back a whole order, identified by the key from getSaasOrderKey, and maps the checked
 * response to a RefundInBillModel. Params comes from forOrder, which sends the key and a cancel
 * reason, or from the Builder, which also lets callers set the printer page size and print way.
 * Each setter writes into one string map that allOrderChargeBack receives unchanged.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund.RefundInBillModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund.mapper.RefundInBillModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class RefundInBillFromSaasUseCase extends MdbUseCase<RefundInBillModel,
        RefundInBillFromSaasUseCase.Params> {

    public RefundInBillFromSaasUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<RefundInBillModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .allOrderChargeBack(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(RefundInBillModelMapper::transform);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * Sends exactly two keys and no print fields, so it matches a Builder with only
         * cancelReason set.
         */
        public static Params forOrder(OrderModel model, String cancelReason) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("saasOrderKey", model.getSaasOrderKey());
            paramsMap.put("cancelReason", cancelReason);
            return new Params(paramsMap);
        }

        public static class Builder {

            private Map<String, String> mParamsMap;

            /**
             * The order key is read from the model here, so every Builder-made Params has
             * "saasOrderKey"; a null model throws NullPointerException.
             */
            public Builder(OrderModel model) {
                super();
                mParamsMap = new HashMap<>();
                mParamsMap.put("saasOrderKey", model.getSaasOrderKey());
            }

            public Builder cancelReason(String cancelReason) {
                mParamsMap.put("cancelReason", cancelReason);
                return this;
            }

            /**
             * Stored as a decimal string, so 80 becomes "80"; no range check is applied.
             */
            public Builder printerPageSize(int printerPageSize) {
                mParamsMap.put("printerPageSize", String.valueOf(printerPageSize));
                return this;
            }

            /**
             * needPrintTxt follows printWay: exactly "SERVER_PRINT" gives "0", and any other
             * value, null included, gives "1", because TextUtils.equals treats null as unequal to
             * a non-null string. Calling printWay again rewrites both keys, so the two stay in
             * step.
             */
            public Builder printWay(String printWay) {
                mParamsMap.put("printWay", printWay);
                if (TextUtils.equals(printWay, "SERVER_PRINT")) {
                    mParamsMap.put("needPrintTxt", "0");
                } else {
                    mParamsMap.put("needPrintTxt", "1");
                }
                return this;
            }

            public Params build() {
                return new Params(mParamsMap);
            }
        }
    }
}
