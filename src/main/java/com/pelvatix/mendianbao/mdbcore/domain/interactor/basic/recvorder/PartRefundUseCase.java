/*
 * Submits a partial refund of one payment item to the cloud and returns the resulting order as an
 * OrderModel. Params carries the order key, both payment item IDs, the refund amount and the fixed
 * pair "FJZFlag" = "FJZ". The response must pass checkSuccess and checkDataNotNull before
 * PartRefundModelMapper runs. A second factory also sends a temporary employee code and password.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund.mapper.PartRefundModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PartRefundUseCase extends MdbUseCase<OrderModel, PartRefundUseCase.Params> {

    public PartRefundUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        // If either check throws inside map, RxJava routes the exception to onError and the mapper
        // is skipped.
        return mRepositoryFactory.getCloudRepository()
                .partRefund(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(PartRefundModelMapper::transform);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * The amount is a string and is not parsed or range-checked here; "12.50" is sent exactly
         * as given.
         */
        public static Params forOrder(String orderKey, String payitemId, String realPayitemId,
                                      String refundAmount) {
            Map<String, String> paramsMap = new HashMap<>(4);
            paramsMap.put("orderKey", orderKey);
            paramsMap.put("payItemID", payitemId);
            paramsMap.put("realPayItemID", realPayitemId);
            paramsMap.put("refundAmount", refundAmount);
            // Both factories set this flag, so every request built here carries it;
            // QueryPartRefundResultUseCase sets it only when its builder is given true.
            paramsMap.put("FJZFlag", "FJZ");
            return new Params(paramsMap);
        }

        /**
         * Same five entries as forOrder plus "tempAllowEmpCode" and "tempAllowEmpPWD", seven in
         * total; keep the shared keys in step with forOrder when changing either.
         */
        public static Params forOrderWithTempPermission(String orderKey, String payItemId,
                                                        String realPayItemId, String refundAmount,
                                                        String tempAllowEmpCode,
                                                        String tempAllowEmpPWD) {
            Map<String, String> paramsMap = new HashMap<>(6);
            paramsMap.put("orderKey", orderKey);
            paramsMap.put("payItemID", payItemId);
            paramsMap.put("realPayItemID", realPayItemId);
            paramsMap.put("refundAmount", refundAmount);
            paramsMap.put("FJZFlag", "FJZ");
            paramsMap.put("tempAllowEmpCode", tempAllowEmpCode);
            paramsMap.put("tempAllowEmpPWD", tempAllowEmpPWD);
            return new Params(paramsMap);
        }
    }
}
