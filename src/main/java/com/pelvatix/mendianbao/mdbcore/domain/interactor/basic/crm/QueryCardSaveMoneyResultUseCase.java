/*
 * Polls the cloud repository for the pay status of a card top-up until it reads as paid, then maps
 * the reply into a CardSaveMoneyResultModel. checkPaySuccess turns any reply that is not paid into
 * a RequestFailedException. Because it sits before retryWhen, that error, like any error from the
 * repository call, reaches RetryWithDelay, which uses the count and interval in Params to decide
 * whether to resubscribe. Params carries both the request map and those retry settings, set
 * through the builder.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.RetryWithDelay;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardSaveMoneyResultModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.CardSaveMoneyResultMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardSaveMoneyResultRespEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class QueryCardSaveMoneyResultUseCase extends MdbUseCase<CardSaveMoneyResultModel, QueryCardSaveMoneyResultUseCase.Params> {
    public QueryCardSaveMoneyResultUseCase(Context _Context) {
        super(_Context);
    }

    @Override
    public Observable<CardSaveMoneyResultModel> buildUseCaseObservable(Params params) {
        // Order matters here. Moving checkPaySuccess after retryWhen would stop an unpaid reply
        // from being retried, and as placed the mapper only sees a reply that passed the check.
        return mRepositoryFactory.getCloudRepository()
                .queryCardSaveMoneyPayStatusResult(params.mParamsMap)
                .map(QueryCardSaveMoneyResultUseCase::checkPaySuccess)
                .retryWhen(new RetryWithDelay(params.mRetryCount, params.mRetryIntervalMillis))
                .map(CardSaveMoneyResultMapper::transform);
    }

    /**
     * A reply passes only when isSuccess is true, data is present and payStatus equals 1. For
     * example, success true with payStatus 0 throws. A null code in the reply becomes "" in the
     * exception, so the exception's code is never null.
     */
    private static CardSaveMoneyResultRespEntity checkPaySuccess(CardSaveMoneyResultRespEntity cardSaveMoneyResultRespEntity) {
        if (cardSaveMoneyResultRespEntity.isSuccess() && (cardSaveMoneyResultRespEntity.getData() != null)
                && cardSaveMoneyResultRespEntity.getData().getPayStatus() == 1) {
            return cardSaveMoneyResultRespEntity;
        } else {
            String errorCode = cardSaveMoneyResultRespEntity.getCode() != null ? cardSaveMoneyResultRespEntity.getCode() : "";
            throw new RequestFailedException("未支付", errorCode);
        }
    }

    public static final class Params {
        private static final int DEFAULT_RETRY_COUNT = 4;
        private static final int DEFAULT_RETRY_INTERVAL_MILLIS = 2000;

        private Map<String, String> mParamsMap;

        private final int mRetryCount;
        private final int mRetryIntervalMillis;

        private Params(Map<String, String> params, int resultReqRetryCount, int resultReqRetryIntervalMillis) {
            mParamsMap = params;
            mRetryCount = resultReqRetryCount;
            mRetryIntervalMillis = resultReqRetryIntervalMillis;

        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();
            /**
             * Both stay 0 unless retry or defaultRetry is called; whichever of those two runs last
             * wins.
             */
            private int mRetryCount = 0;
            private int mRetryIntervalMillis = 0;

            public Builder retry(int retryCount, int retryIntervalMillis) {
                mRetryCount = retryCount;
                mRetryIntervalMillis = retryIntervalMillis;
                return this;
            }

            public Builder posOrderNo(String posOrderNo) {
                params.put("posOrderNo", posOrderNo);
                return this;
            }

            public Builder cardID(String cardID) {
                params.put("cardID", cardID);
                return this;
            }

            public Builder cardNO(String cardNO) {
                params.put("cardNO", cardNO);
                return this;
            }

            public Builder linkOrderNo(String linkOrderNo) {
                params.put("linkOrderNo", linkOrderNo);
                return this;
            }

            public Builder printWay(String printWay) {
                params.put("printWay", printWay);
                return this;
            }

            /**
             * Sets 4 retries and 2000 milliseconds, the values later handed to RetryWithDelay.
             */
            public Builder defaultRetry() {
                mRetryCount = DEFAULT_RETRY_COUNT;
                mRetryIntervalMillis = DEFAULT_RETRY_INTERVAL_MILLIS;
                return this;
            }

            public Params build() {
                return new Params(params, mRetryCount, mRetryIntervalMillis);
            }

        }

    }
}
