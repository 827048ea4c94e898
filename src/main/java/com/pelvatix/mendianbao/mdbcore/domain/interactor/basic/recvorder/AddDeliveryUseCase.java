/*
 * Requests delivery for an order through the cloud repository's getOrderDelivery call and returns
 * an AddDeliveryModel. Callers fill a Params.Builder with the platform code, the order and team
 * keys, the cargo price and the receiver details, then build it, and the resulting map is sent as
 * is. The reply passes Precondition.checkSuccess and then AddDeliveMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.AddDeliveryModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper.AddDeliveMapper;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class AddDeliveryUseCase extends MdbUseCase<AddDeliveryModel, AddDeliveryUseCase.Params> {

    public AddDeliveryUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<AddDeliveryModel> buildUseCaseObservable(Params params) {
        return this.mRepositoryFactory.getCloudRepository()
                .getOrderDelivery(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(AddDeliveMapper::transform);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> params) {
            this.mParamsMap = params;
        }

        public static class Builder {

            private final Map<String, String> mParamsMap;

            public Builder() {
                mParamsMap = new HashMap<>();
            }

            /**
             * The int is stored as its decimal text, so 3 becomes "3".
             */
            public Builder shipPlatformCode(int shipPlatformCode) {
                mParamsMap.put("shipPlatformCode", String.valueOf(shipPlatformCode));
                return this;
            }

            public Builder orderKey(String orderKey) {
                mParamsMap.put("orderKey", orderKey);
                return this;
            }

            public Builder teamKey(String teamKey) {
                mParamsMap.put("teamKey", teamKey);
                return this;
            }

            /**
             * String.valueOf uses BigDecimal.toString, which keeps the scale, so 12.50 is stored
             * as "12.50". A null price is stored as the text "null" rather than being left out.
             */
            public Builder cargoPrice(BigDecimal cargoPrice) {
                mParamsMap.put("cargoPrice", String.valueOf(cargoPrice));
                return this;
            }

            public Builder receiverName(String receiverName) {
                mParamsMap.put("receiverName", receiverName);
                return this;
            }

            public Builder receiverAddress(String receiverAddress) {
                mParamsMap.put("receiverAddress", receiverAddress);
                return this;
            }

            public Builder receiverPhone(String receiverPhone) {
                mParamsMap.put("receiverPhone", receiverPhone);
                return this;
            }

            /**
             * Every builder method overwrites its key on a repeat call, so the last value wins.
             */
            public Builder tips(String tips) {
                mParamsMap.put("tips", tips);
                return this;
            }

            /**
             * The built Params holds the builder's map itself, so later builder calls still change
             * it.
             */
            public Params build() {
                return new Params(mParamsMap);
            }
        }
    }
}
