/*
 * Fetches the full detail of one received order by key: getCloudOrderDetail is called with the
 * Params order key, the response goes through checkSuccess, and RecvOrderDetailModelMapper turns
 * it into the result. Unlike GetRecvOrderByIdUseCase, the request starts at subscription and the
 * detail model is returned without conversion.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.mapper.RecvOrderDetailModelMapper;

import io.reactivex.Observable;

public class GetRecvOrderDetailUseCase extends MdbUseCase<RecvOrderDetailModel,
        GetRecvOrderDetailUseCase.Params> {
    public GetRecvOrderDetailUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<RecvOrderDetailModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getCloudOrderDetail(params.mOrderKey)
                .map(Precondition::checkSuccess)
                .map(RecvOrderDetailModelMapper::transform);
    }

    public static final class Params {

        private String mOrderKey;

        private Params(String orderKey) {
            this.mOrderKey = orderKey;
        }

        /**
         * Only way to create Params, since the constructor is private; the key is stored as given.
         */
        public static Params forOrder(String orderKey) {
            return new Params(orderKey);
        }
    }
}
