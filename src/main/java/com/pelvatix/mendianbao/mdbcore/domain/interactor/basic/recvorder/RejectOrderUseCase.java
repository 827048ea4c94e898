/*
 * Rejects a received order through the cloud repository and turns the reply into a RejectModel.
 * Callers build Params with the nested Builder, which starts from the order's key and adds
 * optional fields. The resulting string map is handed to reject as the request parameters. The
 * reply then goes through Precondition.checkSuccess before RejectModelMapper converts it.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RejectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper.RejectModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class RejectOrderUseCase extends MdbUseCase<RejectModel, RejectOrderUseCase.Params> {

    public RejectOrderUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<RejectModel> buildUseCaseObservable(Params params) {
        // The mapper runs only after Precondition.checkSuccess has returned for the reply, so the
        // order of the two map steps matters.
        return mRepositoryFactory.getCloudRepository().reject(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(RejectModelMapper::transform);
    }

    public static final class Params {

        private static final int DEFAULT_PAGE_SIZE = 80;

        /**
         * Request fields keyed by server name. This is the builder's own map, not a copy, so
         * builder calls made after build still change it.
         */
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, String> mParamsMap = new HashMap<>();

            public Builder(RecvOrderModel model) {
                mParamsMap.put("orderKey", model.getOrderKey());
            }

            public Builder rejectOrderCause(String cause) {
                mParamsMap.put("rejectOrderCause", cause);
                return this;
            }

            public Builder channelType(String channelType) {
                mParamsMap.put("channelType", channelType);
                return this;
            }

            public Builder printPaperSize(int paperSize) {
                // Negative sizes fall back to DEFAULT_PAGE_SIZE, while zero and positive sizes are
                // kept. For example, -1 sends "80" and 58 sends "58".
                paperSize = paperSize < 0 ? DEFAULT_PAGE_SIZE : paperSize;
                mParamsMap.put("printPaperSize", String.valueOf(paperSize));
                return this;
            }

            public Params build() {
                return new Params(mParamsMap);
            }

        }
    }
}
