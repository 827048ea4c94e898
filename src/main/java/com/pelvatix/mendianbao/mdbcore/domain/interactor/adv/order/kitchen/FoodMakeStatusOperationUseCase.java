/*
 * Sends a food-making status operation for an order to the cloud repository and emits the
 * deliverNo from the response, or an empty string when there is none. Params is a BaseParams
 * request map filled by a Builder whose setters each write one request key.
 * Precondition.checkSuccess gates the response before the value is read.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.kitchen;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.kitchen.FoodMakeStatusOperationResponse;

import io.reactivex.Observable;

import java.util.Map;

public class FoodMakeStatusOperationUseCase extends MdbUseCase<String, FoodMakeStatusOperationUseCase.Params> {

    public FoodMakeStatusOperationUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<String> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .foodMakeStatusOperation(params.getParams())
                .map(Precondition::checkSuccess)
                .map(response -> getOrderKey(response));
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either comes out as "". getData() is
     * called twice and is dereferenced both times.
     */
    private String getOrderKey(FoodMakeStatusOperationResponse response){
        return TextUtils.isEmpty(response.getData().getDeliverNo()) ?  "": response.getData().getDeliverNo();
    }

    public static class Params extends BaseParams {

        /**
         * A value the caller can pass to setActionType.
         */
        public static final String ACTION_TYPE = "CCJH";

        protected Params(Map<String, String> params) {
            super(params);
        }

        public static class Builder extends BaseParams.Builder<Params> {

            /**
             * Each setter writes into mParams inherited from BaseParams.Builder. Calling a setter
             * again overwrites its earlier value.
             */
            public Builder setSaasOrderKey(String saasOrderKey) {
                mParams.put("saasOrderKey", saasOrderKey);
                return this;
            }

            public Builder setActionType(String actionType) {
                mParams.put("actionType", actionType);
                return this;
            }

            public Builder setScanCode(String scanCode) {
                mParams.put("scanCode", scanCode);
                return this;
            }

            public Builder setCallTime(String callTime) {
                mParams.put("", callTime);
                return this;
            }

            @Override
            public Params build() {
                return new Params(mParams);
            }
        }
    }

}
