/*
 * Refunds an order's cash pledge through the cloud repository and emits a Boolean. Params.Builder
 * collects the order key, the refund amount and the refund channel, and build wraps that same map.
 * The reply goes through Precondition.checkSuccess and then Precondition.checkSuccessResult to
 * become the emitted value.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CashPledgeRefundUseCase extends MdbUseCase<Boolean, CashPledgeRefundUseCase.Params> {

    public CashPledgeRefundUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        return this.mRepositoryFactory.getCloudRepository()
                .cashPledgeRefund(params.params)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkSuccessResult);
    }

    public static final class Params {

        /**
         * These codes are private to Params, so code outside this class cannot name them and
         * passes the channel to setRefundChannel as a plain string.
         */
        private static final String REFUND_CHANNEL_ONLINE = "0";
        private static final String REFUND_CHANNEL_CASH = "1";
        private static final String REFUND_CHANNEL_CRM = "2";

        public final Map<String, String> params;

        public Params(Map<String, String> params) {
            this.params = params;
        }

        public static class Builder {

            private final Map<String, String> mParams;

            public Builder() {
                // An initial capacity of 3 rounds up to a table of 4 with a resize threshold of 3,
                // so the three keys fit without a rehash.
                mParams = new HashMap<>(3);
            }

            public Builder setOrderKey(String orderKey) {
                mParams.put("orderKey", orderKey);
                return this;
            }

            public Builder setRefundAmount(String refundAmount) {
                mParams.put("refundAmount", refundAmount);
                return this;
            }

            public Builder setRefundChannel(String refundChannel) {
                mParams.put("refundChannel", refundChannel);
                return this;
            }

            public Params build() {
                return new Params(mParams);
            }

        }
    }
}
