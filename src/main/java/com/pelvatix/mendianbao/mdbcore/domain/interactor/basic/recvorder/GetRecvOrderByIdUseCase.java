/*
 * Loads one received order by key through the cloud order-detail endpoint. The detail response is
 * checked, mapped to a RecvOrderDetailModel, and then converted to a RecvOrderModel with
 * fromDetail. The request is not sent at subscription but one second later.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper.RecvOrderModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.mapper.RecvOrderDetailModelMapper;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class GetRecvOrderByIdUseCase extends MdbUseCase<RecvOrderModel,
        GetRecvOrderByIdUseCase.Params> {

    public GetRecvOrderByIdUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<RecvOrderModel> buildUseCaseObservable(Params params) {
        // just emits a single item, so flatMap starts exactly one repository call; delay pushes
        // that emission 1000 ms past subscription, on RxJava's computation scheduler by default,
        // and disposing before then sends no request.
        return Observable.just(1)
                .delay(1000, TimeUnit.MILLISECONDS)
                .flatMap(aLong -> mRepositoryFactory.getCloudRepository()
                        .getCloudOrderDetail(params.mOrderKey)
                        .map(Precondition::checkSuccess)
                        .map(RecvOrderDetailModelMapper::transform)
                        .map(RecvOrderModelMapper::fromDetail));
    }

    public static final class Params {

        /**
         * Passed to getCloudOrderDetail as given; forOrder does no null or empty check.
         */
        private final String mOrderKey;

        private Params(String orderKey) {
            mOrderKey = orderKey;
        }

        public static Params forOrder(String orderKey) {
            return new Params(orderKey);
        }
    }
}
