/*
 * Sends an update of a food's production stage to the cloud repository and emits true once a
 * response passes the success check. Params is a BaseParams request map filled by its Builder
 * through setters for the update type, the order key and the update map. DATA_TYPE_C is a value
 * for the update type.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.kitchen;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.kitchen.UpdateFoodProStageNumberResponse;

import io.reactivex.Observable;

import java.util.Map;

public class UpdateFoodProStageNumberUseCase extends MdbUseCase<Boolean, UpdateFoodProStageNumberUseCase.Params> {

    public UpdateFoodProStageNumberUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        // Precondition.checkSuccess gates the response, and checkSuccess below then reduces the
        // entity to a Boolean.
        return mRepositoryFactory.getCloudRepository()
                .updateFoodProStageNumber(params.getParams())
                .map(Precondition::checkSuccess)
                .map(entity -> checkSuccess(entity));
    }

    /**
     * True for any non-null response, whatever it contains. It is public, so it can also be called
     * outside this chain.
     */
    public boolean checkSuccess(UpdateFoodProStageNumberResponse response){
        return response !=null;
    }

    public static class Params extends BaseParams {


        /**
         * 数据类型
         */
        public static final String DATA_TYPE_C = "CHUANCAI";

        protected Params(Map<String, String> params) {
            super(params);
        }

        public static class Builder extends BaseParams.Builder<Params> {

            /**
             * 设置数据类型
             */
            public Builder setUpdateType(String type) {
                // The type goes into the request under updateDataType, for example DATA_TYPE_C.
                mParams.put("updateDataType", type);
                return this;
            }
            /**
             * 设置订单key
             */
            public Builder setSaasOrderKey(String saasOrderKey) {
                mParams.put("saasOrderKey", saasOrderKey);
                return this;
            }

            /**
             * 设置要修改的Map值
             */
            public Builder setUpdateMap(String map) {
                // Takes the update map as a single String and stores it under updateMap as given,
                // so the caller is responsible for its encoding.
                mParams.put("updateMap", map);
                return this;
            }
            /**
             * 设置修改时间
             */
            public Builder setUpdateTime(String updateTime) {
                mParams.put("", updateTime);
                return this;
            }

            @Override
            public Params build() {
                return new Params(mParams);
            }
        }


    }

}
