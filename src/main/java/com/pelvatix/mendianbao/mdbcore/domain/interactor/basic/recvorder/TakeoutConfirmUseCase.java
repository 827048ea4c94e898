/*
 * Confirms a takeout order through the cloud repository and maps the checked reply to a
 * TakeoutConfirmModel. Params has no builder, so forOrder is the only way to create it, and the
 * request always carries just the order's key. That map goes to takeoutConfirm, the reply passes
 * Precondition.checkSuccess, and TakeoutConfirmModelMapper converts the result.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.TakeoutConfirmModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper.TakeoutConfirmModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class TakeoutConfirmUseCase extends MdbUseCase<TakeoutConfirmModel, TakeoutConfirmUseCase.Params> {

    public TakeoutConfirmUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<TakeoutConfirmModel> buildUseCaseObservable(Params params) {

        return mRepositoryFactory.getCloudRepository().takeoutConfirm(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(TakeoutConfirmModelMapper::transform);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        /**
         * Builds a fresh single-entry map on each call, so two Params never share state. The model
         * must be non-null, since getOrderKey is called on it.
         */
        public static Params forOrder(RecvOrderModel model) {
            HashMap<String, String> map = new HashMap<>();
            map.put("orderKey", model.getOrderKey());
            return new Params(map);
        }

    }
}
