/*
 * Fetches partial-refund information for one order payment item from the cloud repository and
 * turns the response into a PartRefundInfoModel. Callers build a Params, either with forOrder or
 * with the Builder, and its map of request fields is handed unchanged to getPartRefundInfo. The
 * response passes through checkSuccess and then checkDataNotNull before the mapper runs, so an
 * exception thrown by either check reaches subscribers as onError instead of a model.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund.PartRefundInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund.mapper.PartRefundInfoModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetPartRefundInfoUseCase extends MdbUseCase<PartRefundInfoModel,
        GetPartRefundInfoUseCase.Params> {

    public GetPartRefundInfoUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<PartRefundInfoModel> buildUseCaseObservable(Params params) {
        // The order of the three maps matters: the mapper only sees responses that have passed
        // both checks.
        return mRepositoryFactory.getCloudRepository()
                .getPartRefundInfo(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(PartRefundInfoModelMapper::transform);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * Always fills both keys, "orderKey" and "payItemID", even when an argument is null.
         */
        public static Params forOrder(String orderKey, String payitemId) {
            Map<String, String> paramsMap = new HashMap<>(2);
            paramsMap.put("orderKey", orderKey);
            paramsMap.put("payItemID", payitemId);
            return new Params(paramsMap);
        }

        /**
         * Unlike forOrder, leaves out any key whose setter is never called; a later call for the
         * same key replaces the earlier value.
         */
        public static class Builder {

            private Map<String, String> mParamsMap;

            public Builder() {
                super();
                mParamsMap = new HashMap<>();
            }

            public Builder orderKey(String orderKey) {
                mParamsMap.put("orderKey", orderKey);
                return this;
            }

            public Builder payItemID(String payItemID) {
                mParamsMap.put("payItemID", payItemID);
                return this;
            }

            /**
             * The built Params keeps this builder's map itself, so setters called after build also
             * change it.
             */
            public Params build() {
                return new Params(mParamsMap);
            }
        }
    }
}
