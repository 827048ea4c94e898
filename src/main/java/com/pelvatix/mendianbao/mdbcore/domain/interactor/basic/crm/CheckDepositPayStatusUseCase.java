/*
 * Asks the cloud repository for the pay status of a deposit and emits it as a
 * CheckDepositPayStatusModel, repeating the request while the payment is not confirmed.
 * Params.Builder collects the query keys into a map. buildUseCaseObservable passes that map to
 * checkDepositPayStatus and turns any response that is not a confirmed payment into an error.
 * RetryWithDelay then decides on resubscribing, using the count and interval carried in Params,
 * and only an accepted entity is mapped to the model.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.RetryWithDelay;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CheckDepositPayStatusModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.CheckDepositPayStatusMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CheckDepositPayStatusEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CheckDepositPayStatusUseCase extends MdbUseCase<CheckDepositPayStatusModel, CheckDepositPayStatusUseCase.Params> {

    public CheckDepositPayStatusUseCase(Context mContext) {
        super(mContext);
    }

    @Override
    public Observable<CheckDepositPayStatusModel> buildUseCaseObservable(Params prams) {
        return mRepositoryFactory.getCloudRepository()
                .checkDepositPayStatus(prams.mParamsMap)
                .map(CheckDepositPayStatusUseCase::checkPaySuccess)
                .retryWhen(new RetryWithDelay(prams.mRetryCount, prams.mRetryIntervalMillis))
                .map(CheckDepositPayStatusMapper::transform);
    }

    /**
     * Accepts a response only when isSuccess is true, data is present and payFlag equals 1. For
     * example, a successful call whose payFlag is 0 still throws. The exception carries the
     * response message and code, and a null code is replaced by an empty string.
     */
    private static CheckDepositPayStatusEntity checkPaySuccess(CheckDepositPayStatusEntity checkDepositPayStatusEntity) {
        boolean isSuccess = checkDepositPayStatusEntity.isSuccess()
                && checkDepositPayStatusEntity.getData() != null
                && checkDepositPayStatusEntity.getData().getPayFlag() == 1;
        if (isSuccess) {
            return checkDepositPayStatusEntity;
        } else {
            String code = checkDepositPayStatusEntity.getCode() == null ?
                    "" : checkDepositPayStatusEntity.getCode();
            throw new RequestFailedException(checkDepositPayStatusEntity.getMsg(), code);
        }
    }

    public static final class Params {

        /**
         * These defaults are applied only by defualtRetry. A builder that never calls it leaves
         * both retry values at 0, and those zeros are passed to RetryWithDelay unchanged.
         */
        private static final int DEFAULT_RETRY_COUNT = 5;

        private static final int DEFAULT_RETRY_INTERVAL_MILLIS = 2000;

        private Map<String, String> mParamsMap;

        private final int mRetryCount;

        private final int mRetryIntervalMillis;

        private Params(Map<String, String> params, int retryCount, int retryIntervalMillis) {
            this.mParamsMap = params;
            this.mRetryCount = retryCount;
            this.mRetryIntervalMillis = retryIntervalMillis;
        }

        public static class Builder {

            private Map<String, String> params;

            private int mRetryCount;

            private int mRetryIntervalMillis;

            public Builder() {
                params = new HashMap<>();
                mRetryCount = 0;
                mRetryIntervalMillis = 0;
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

            public Builder posOrderNo(String posOrderNo) {
                params.put("posOrderNo", posOrderNo);
                return this;
            }

            public Builder subjectCode(String subjectCode) {
                params.put("subjectCode", subjectCode);
                return this;
            }

            public Builder defualtRetry() {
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
