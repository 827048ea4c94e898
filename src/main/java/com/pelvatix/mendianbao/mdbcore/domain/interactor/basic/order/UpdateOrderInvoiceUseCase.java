/*
 * Sends invoice details for an order to the cloud repository and reports success as a Boolean. The
 * response only goes through Precondition.checkSuccess and is then replaced by true, so any
 * content it carries is dropped. Params are collected by the nested Builder, and each setter
 * writes one string entry.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class UpdateOrderInvoiceUseCase extends MdbUseCase<Boolean, UpdateOrderInvoiceUseCase.Params> {
    public UpdateOrderInvoiceUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        // Emits true once for each response that gets past the success check.
        return mRepositoryFactory.getCloudRepository().updateOrderInvoice(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(updateOrderInvoiceResponse -> true);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            /**
             * The map starts empty with no default keys, so build with no setter calls gives an
             * empty request map. Calling a setter twice keeps the last value.
             */
            private Map<String, String> mParamsMap = new HashMap<>();

            public Builder invoicedAmount(String invoicedAmount) {
                mParamsMap.put("invoicedAmount", invoicedAmount);
                return this;
            }

            public Builder invoiceTitle(String invoiceTitle) {
                mParamsMap.put("invoiceTitle", invoiceTitle);
                return this;
            }

            public Builder hisFlag(String hisFlag) {
                mParamsMap.put("hisFlag", hisFlag);
                return this;
            }

            public Builder sassOrderKey(String saasOrderKey) {
                // Stores the value under the key saasOrderKey.
                mParamsMap.put("saasOrderKey", saasOrderKey);
                return this;
            }

            public Builder invoiceTaxpayerIdentCode(String invoiceTaxpayerIdentCode) {
                mParamsMap.put("invoiceTaxpayerIdentCode", invoiceTaxpayerIdentCode);
                return this;
            }

            public Builder invoiceTaxRate(String invoiceTaxRate) {
                mParamsMap.put("invoiceTaxRate", invoiceTaxRate);
                return this;
            }

            public Params build() {
                // Passes this Builder's map itself, so later setter calls on the same Builder
                // change Params already built.
                return new Params(mParamsMap);
            }
        }
    }
}
