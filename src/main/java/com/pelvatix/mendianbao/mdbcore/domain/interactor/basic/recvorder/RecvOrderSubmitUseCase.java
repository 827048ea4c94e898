/*
 * Submits a received order to the cloud, sending only its order key and table name, and maps the
 * checked response to a RecvOrderSubmitModel. Params.forOrder is the only way to build the
 * request.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderSubmitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper.RecvOrderSubmitModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class RecvOrderSubmitUseCase extends MdbUseCase<RecvOrderSubmitModel,
        RecvOrderSubmitUseCase.Params> {

    public RecvOrderSubmitUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<RecvOrderSubmitModel> buildUseCaseObservable(Params params) {
        // The mapper runs only after checkSuccess; if either throws, the Observable ends with
        // onError.
        return mRepositoryFactory.getCloudRepository()
                .submit(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(RecvOrderSubmitModelMapper::transform);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * Reads both fields from the model when Params is built, so later changes to the model are
         * not sent; a null model throws NullPointerException here.
         */
        public static Params forOrder(RecvOrderModel model) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("orderKey", model.getOrderKey());
            paramsMap.put("tableName", model.getTableName());
            return new Params(paramsMap);
        }
    }
}
