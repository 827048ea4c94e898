/*
 * Queries the outcome of a partial refund and returns the order as an OrderModel. The Builder
 * collects request fields into a map that queryPartRefundResult receives unchanged. The response
 * passes checkSuccess and checkDataNotNull, then its data payload is taken with getData and handed
 * to OrderModelMapper. Unlike PartRefundUseCase, the mapper gets the payload, not the whole
 * response.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class QueryPartRefundResultUseCase
        extends MdbUseCase<OrderModel, QueryPartRefundResultUseCase.Params> {

    public QueryPartRefundResultUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        // getData runs only after checkDataNotNull, so OrderModelMapper is reached only by
        // responses that passed both checks.
        return mRepositoryFactory.getCloudRepository()
                .queryPartRefundResult(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(BaseResponse::getData)
                .map(OrderModelMapper::transform);
    }

    public static final class Params {

        private final Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static final class Builder {

            private final Map<String, String> mParams;

            /**
             * "FJZFlag" is added only when isOrderRefund is true; with false the map has no such
             * key at all. It is set at construction, so a builder cannot change it later.
             */
            public Builder(boolean isOrderRefund) {
                mParams = new HashMap<>();
                if (isOrderRefund) {
                    mParams.put("FJZFlag", "FJZ");
                }
            }

            public Builder setOrderKey(String orderKey) {
                mParams.put("orderKey", orderKey);
                return this;
            }

            public Builder setPayItemId(String payItemId) {
                mParams.put("payItemID", payItemId);
                return this;
            }

            /**
             * The argument is stored under "realPayItemID", the same key PartRefundUseCase fills
             * from its realPayitemId parameter.
             */
            public Builder setRealPayItemId(String orderRefundId) {
                mParams.put("realPayItemID", orderRefundId);
                return this;
            }

            public Builder setRefundAmount(String amount) {
                mParams.put("refundAmount", amount);
                return this;
            }

            /**
             * No default is set, so without this call the map lacks "refundRemark".
             */
            public Builder setRefundRemark(String remark) {
                mParams.put("refundRemark", remark);
                return this;
            }

            /**
             * Code and password have separate setters; call both when the temporary permission is
             * needed, as PartRefundUseCase's permission factory always sends them together.
             */
            public Builder setTempAllowEmpCode(String code) {
                mParams.put("tempAllowEmpCode", code);
                return this;
            }


            public Builder setTempAllowEmpPWD(String password) {
                mParams.put("tempAllowEmpPWD", password);
                return this;
            }

            /**
             * Params holds this builder's map, so setter calls after build change the built Params
             * too.
             */
            public Params build() {
                return new Params(mParams);
            }
        }
    }
}
