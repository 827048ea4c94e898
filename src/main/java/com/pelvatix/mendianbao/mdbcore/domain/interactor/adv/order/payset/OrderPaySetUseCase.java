/*
 * Sends a change of an order's payment entries to the cloud repository and turns the reply into an
 * OrderModel. Callers fill a Params.Builder with the order and a series of update or remove calls.
 * Each call appends one or more PayLstParamItem entries and sets the request's actionType. build()
 * then adds the order key, the entry list as a JSON string and the optional FJZFlag.
 * buildUseCaseObservable sends that map through orderPaySet, passes the reply through
 * Precondition.checkSuccess and maps the result with OrderPaySetModelMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.payset;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.payset.PayLstParamItem;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderPaySetModelMapper;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改付款科目
 */
public class OrderPaySetUseCase extends MdbUseCase<OrderModel, OrderPaySetUseCase.Params> {
    public OrderPaySetUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        // The reply goes through Precondition.checkSuccess first, and only its result reaches
        // OrderPaySetModelMapper.
        return mRepositoryFactory.getCloudRepository()
                .orderPaySet(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(OrderPaySetModelMapper::transform);
    }

    public static class Params {

        /**
         * Holds the builder's own map, not a copy, so builder calls made after build() also show
         * up in this map.
         */
        private final Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private static final String ACTION_TYPE_ADD_UPDATE = "ADD_UPDATE";
            private static final String ACTION_TYPE_REMOVE = "DEL";
            private static final Gson sGson = new Gson();

            /**
             * Request map that setActionType writes into during the fluent calls and that build()
             * completes with the remaining keys.
             */
            private final Map<String, String> mParamsMap = new HashMap<>();
            /**
             * Entries accumulate in call order across all update and remove calls; nothing in the
             * builder clears the list.
             */
            private final List<PayLstParamItem> mPayLst = new ArrayList<>();
            private final OrderModel mOrder;
            private boolean mFjz;

            public Builder(OrderModel order) {
                mOrder = order;
            }

            public Builder fjzFlag(boolean fjz) {
                mFjz = fjz;
                return this;
            }

            /**
             * Like every update method, this appends exactly one item built by the matching
             * PayLstParamItem factory and sets actionType to ADD_UPDATE.
             */
            public Builder updateCash(BigDecimal onCount, String memIdNumber) {
                setActionType(ACTION_TYPE_ADD_UPDATE);
                PayLstParamItem model = PayLstParamItem.forCash(onCount, memIdNumber);
                mPayLst.add(model);
                return this;
            }

            public Builder updateBankCard(BigDecimal onCount) {
                setActionType(ACTION_TYPE_ADD_UPDATE);
                PayLstParamItem model = PayLstParamItem.forBankCard(onCount);
                mPayLst.add(model);
                return this;
            }

            @Deprecated
            public Builder updateReduce(BigDecimal value, String memIdNumber) {
                setActionType(ACTION_TYPE_ADD_UPDATE);
                PayLstParamItem model = PayLstParamItem.forReduce(value, memIdNumber);
                mPayLst.add(model);
                return this;
            }

            public Builder updatePaySubject(PaySubjectModel subject, BigDecimal value) {
                setActionType(ACTION_TYPE_ADD_UPDATE);
                PayLstParamItem model = PayLstParamItem.forPaySubject(subject, value);
                mPayLst.add(model);
                return this;
            }

            public Builder updatePaySubject(PaySubjectModel subject, BigDecimal value, BigDecimal extInfo) {
                setActionType(ACTION_TYPE_ADD_UPDATE);
                PayLstParamItem model = PayLstParamItem.forCustomVoucherPaySubject(subject, value, extInfo);
                mPayLst.add(model);
                return this;
            }

            public Builder updateForeignPaySubject(PaySubjectModel subject, BigDecimal value) {
                setActionType(ACTION_TYPE_ADD_UPDATE);
                PayLstParamItem model = PayLstParamItem.forForeignPaySubject(subject, value);
                mPayLst.add(model);
                return this;
            }

            /**
             * Appends every item that PayLstParamItem.forRemove builds from the keys and switches
             * actionType to DEL.
             */
            public Builder remove(String... keys) {
                setActionType(ACTION_TYPE_REMOVE);
                List<PayLstParamItem> models = PayLstParamItem.forRemove(keys);
                mPayLst.addAll(models);
                return this;
            }

            /**
             * actionType is a single key, so the last update or remove call decides it for the
             * whole request. For example, updateCash(...) followed by remove("k") sends actionType
             * DEL with both the cash item and the removal items in payLst. If neither kind of call
             * is made, the key is never set.
             */
            private void setActionType(String actionType) {
                mParamsMap.put("actionType", actionType);
            }

            /**
             * payLst is serialized with Gson only here, so an empty list is sent as "[]". FJZFlag
             * is added only when fjzFlag(true) was set and is otherwise absent. Calling build
             * twice returns Params that share one map.
             */
            public Params build() {
                mParamsMap.put("saasOrderKey", mOrder.getSaasOrderKey());
                mParamsMap.put("payLst", sGson.toJson(mPayLst));
                if (mFjz) {
                    mParamsMap.put("FJZFlag", "FJZ");
                }
                return new Params(mParamsMap);
            }
        }
    }
}
