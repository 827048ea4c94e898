/*
 * Cancels a delivery through the cloud repository and returns a DeliverModel. Params is created
 * empty with its public constructor and filled through chained setters, each of which writes one
 * key into the map that buildUseCaseObservable sends. The reply passes Precondition.checkSuccess
 * and then DeliverModelMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.DeliverModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper.DeliverModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CancelDeliverUseCase extends MdbUseCase<DeliverModel, CancelDeliverUseCase.Params> {

    public CancelDeliverUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<DeliverModel> buildUseCaseObservable(Params params) {
        return this.mRepositoryFactory.getCloudRepository()
                .cancelDeliver(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(DeliverModelMapper::transform);
    }

    public static final class Params {

        /**
         * No key is required. A key that is never set is simply absent from the request, and
         * setting one twice keeps the last value.
         */
        private final Map<String, String> mParamsMap;


        public Params() {
            this.mParamsMap = new HashMap<>();
        }


        /**
         * The key is spelled shipplatformCode with a lower-case p, which differs from the
         * shipPlatformCode key written by AddDeliveryUseCase. Map keys are case-sensitive.
         */
        public Params setShipplatformCode(String shipplatformCode) {
            this.mParamsMap.put("shipplatformCode", shipplatformCode);
            return this;
        }

        public Params setOrderKey(String orderKey) {
            this.mParamsMap.put("orderKey", orderKey);
            return this;
        }

        public Params setLocal(String local) {
            this.mParamsMap.put("local", local);
            return this;
        }

        public Params setChannelName(String channelName) {
            this.mParamsMap.put("channelName", channelName);
            return this;
        }

        public Params setChannelOrderKey(String channelOrderKey) {
            this.mParamsMap.put("channelOrderKey", channelOrderKey);
            return this;
        }

        public Params setCancelReasonId(String cancelReasonId) {
            this.mParamsMap.put("cancelReasonId", cancelReasonId);
            return this;
        }

        public Params setCancelReason(String cancelReason) {
            this.mParamsMap.put("cancelReason", cancelReason);
            return this;
        }

        /**
         * Like the other setters, this stores null or empty strings as given instead of skipping
         * them.
         */
        public Params setCompulsoryType(String compulsoryType) {
            this.mParamsMap.put("compulsoryType", compulsoryType);
            return this;
        }

    }
}
