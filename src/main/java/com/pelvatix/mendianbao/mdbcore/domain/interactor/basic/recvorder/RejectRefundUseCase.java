/*
 * Rejects a refund request for a received order and reports the outcome as a Boolean.
 * Params.Builder seeds the map with the order key and can add a cause. The map goes to the cloud
 * repository's rejectRefund, the reply passes Precondition.checkSuccess, and the reply's content
 * is then replaced by a constant true.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class RejectRefundUseCase extends MdbUseCase<Boolean, RejectRefundUseCase.Params> {

    public RejectRefundUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        // The stream never emits false, so callers learn of a failure only through the error path.
        return mRepositoryFactory.getCloudRepository().rejectRefund(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(response -> true);
    }

    public static class Params {

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {

            private Map<String, String> mParamsMap = new HashMap<>();

            public Builder(RecvOrderModel model) {
                mParamsMap.put("orderKey", model.getOrderKey());
            }

            public Builder refundCause(String cause) {
                // The cause is sent under the "rejectCause" key. A second call overwrites the
                // first, because HashMap keeps one value per key.
                mParamsMap.put("rejectCause", cause);
                return this;
            }

            public Params build() {
                return new Params(mParamsMap);
            }

        }
    }
}
