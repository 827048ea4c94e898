/*
 * Refunds a received order through the cloud and maps the checked response to a RefundModel.
 * forOrder sends only the order key and refund cause. The Builder starts with the order key and
 * can add channel type, order total, refund cause and print paper size.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RefundModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper.RefundModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class RefundUseCase extends MdbUseCase<RefundModel, RefundUseCase.Params> {

    public RefundUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<RefundModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .refund(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(RefundModelMapper::transform);
    }

    public static final class Params {

        /**
         * 默认80MM的打印小票
         */
        private static final int DEFAULT_PAGE_SIZE = 80;
        /**
         * Filled by forOrder or the Builder and passed unchanged to refund.
         */
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * Two keys only; no "printPaperSize" is sent on this path, so DEFAULT_PAGE_SIZE is never
         * applied here.
         */
        public static Params forOrder(RecvOrderModel model, String refundCause) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("orderKey", model.getOrderKey());
            paramsMap.put("refundCause", refundCause);
            return new Params(paramsMap);
        }

        public static class Builder {

            private Map<String, String> mParamsMap;

            /**
             * Every Builder-made Params carries "orderKey" from the model; a null model throws
             * NullPointerException.
             */
            public Builder(RecvOrderModel model) {
                super();
                mParamsMap = new HashMap<>();
                mParamsMap.put("orderKey", model.getOrderKey());
            }

            public Builder channelType(String channelType) {
                mParamsMap.put("channelType", channelType);
                return this;
            }

            /**
             * The total is a string passed as given; nothing here parses it.
             */
            public Builder orderTotal(String orderTotal) {
                mParamsMap.put("orderTotal", orderTotal);
                return this;
            }

            public Builder refundCause(String refundCause) {
                mParamsMap.put("refundCause", refundCause);
                return this;
            }

            /**
             * Only negative sizes are replaced: -1 becomes "80", while 0 and 58 are sent as "0"
             * and "58". Without this call the map has no "printPaperSize" key, so the default is
             * not applied either.
             */
            public Builder printPaperSize(int pageSize) {
                if (pageSize < 0) {
                    pageSize = DEFAULT_PAGE_SIZE;
                }
                mParamsMap.put("printPaperSize", String.valueOf(pageSize));
                return this;
            }

            public Params build() {
                return new Params(mParamsMap);
            }
        }
    }
}
