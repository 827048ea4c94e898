/*
 * Deletes an order identified by its saasOrderKey through the cloud repository and maps the reply
 * into a DeleteOrderModel.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.DeleteOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.DeleteOrderMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class DeleteOrderUseCase extends MdbUseCase<DeleteOrderModel, DeleteOrderUseCase.Params> {

    public DeleteOrderUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<DeleteOrderModel> buildUseCaseObservable(Params params) {
        // The mapper runs after checkSuccess and then checkDataNotNull, so it receives whatever
        // those two checks pass on.
        return mRepositoryFactory.getCloudRepository().deleteOrder(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(DeleteOrderMapper::transform);
    }


    public static class Params {

        private final Map<String, String> mParamsMap;

        /**
         * Private, so forDeleteOrderParams is the only way to build a Params; the map always holds
         * just saasOrderKey and nothing outside this class can add further keys.
         */
        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static Params forDeleteOrderParams(String saasOrderKey) {
            Map<String, String> map = new HashMap<>();
            map.put("saasOrderKey", saasOrderKey);
            return new Params(map);
        }
    }
}
