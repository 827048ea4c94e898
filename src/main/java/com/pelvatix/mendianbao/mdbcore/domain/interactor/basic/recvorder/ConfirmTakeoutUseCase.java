/*
 * Confirms a takeout order through the cloud repository and returns a ConfirmTakeoutModel.
 * Params.forOrder reads the order key and the delivery remark from a RecvOrderModel into a
 * two-entry map that is sent unchanged. The reply passes Precondition.checkSuccess and then
 * ConfirmTakeoutModelMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.ConfirmTakeoutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper.ConfirmTakeoutModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ConfirmTakeoutUseCase extends MdbUseCase<ConfirmTakeoutModel, ConfirmTakeoutUseCase.Params> {

    public ConfirmTakeoutUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<ConfirmTakeoutModel> buildUseCaseObservable(Params params) {
        return this.mRepositoryFactory.getCloudRepository()
                .confirmTakeout(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(ConfirmTakeoutModelMapper::transform);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> params) {
            this.mParamsMap = params;
        }

        public static Params forOrder(RecvOrderModel order) {
            Map<String, String> params = new HashMap<>();
            params.put("orderKey", order.getOrderKey());
            // A null remark is replaced with an empty string, so the takeoutRemark key is always
            // present and never null. getTakeoutDeliveryRemark is called a second time only when
            // the first result was non-null.
            params.put("takeoutRemark", order.getTakeoutDeliveryRemark() == null ?
                    "" : order.getTakeoutDeliveryRemark());
            return new Params(params);
        }
    }
}
