/*
 * Polls an order's payment status until it reads as paid, then loads the full order by key and
 * returns it. buildUseCaseObservable calls queryOrderPayStatusResult and passes each reply through
 * checkSuccess, checkDataNotNull and checkPaySuccess. On an error it hands control to
 * RetryWithDelay with the Params retry count and interval. getOrderByOrderKey is subscribed, and
 * its reply mapped with OrderByKeyModelMapper, only after a status reply passes checkPaySuccess.
 * Params.Builder fills a separate request map for each of the two calls from the order, the print
 * settings and the FJZ flag.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.qrcode;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.exception.OrderNotPaidButScanPaid;
import com.pelvatix.mendianbao.mdbcore.domain.exception.OrderNotPaidException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.RetryWithDelay;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderByKeyModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.qrcode.QueryOrderPayStatusResultResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class QueryPelvatixPayResultUseCase extends MdbUseCase<OrderModel, QueryPelvatixPayResultUseCase.Params> {
    private static final String LOG_TAG = "QueryPelvatixPayResultUseCase";

    public QueryPelvatixPayResultUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
        // Adds isReturnKitchenPrint only in cloud mode, and only when the shop's quick
        // kitchen-print setting is on or the order had pending and saved food when the builder was
        // made. This writes into the map held by Params, so the key stays there if the same Params
        // runs again.
        if ((mMdbConfig.getShopParam().isKitchenPrintQuickModeAfterCheckouted() || params.mNeedQueryKitchenPrint) && mMdbConfig.isCloud()) {
            params.mGetOrderByKeyParams.put("isReturnKitchenPrint", "1");
        }
        // Built here but subscribed only inside flatMap below, so no order fetch is made until a
        // status reply passes every check.
        Observable<OrderModel> getOrder = cloudRepository.getOrderByOrderKey(params.mGetOrderByKeyParams)
                .map(Precondition::checkSuccess)
                .map(OrderByKeyModelMapper::transform);
        return cloudRepository
                .queryOrderPayStatusResult(params.mQueryPayStatusParams)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(QueryPelvatixPayResultUseCase::checkPaySuccess)
                .retryWhen(new RetryWithDelay(params.mRetryCount, params.mRetryIntervalMillis))
                .flatMap(response -> getOrder);
    }

    /**
     * An orderStatus of 40 counts as success. Otherwise a payStatus of 40 throws
     * OrderNotPaidButScanPaid, and anything else throws OrderNotPaidException with the shop order
     * key, order status and message. For example, orderStatus 30 with payStatus 40 throws
     * OrderNotPaidButScanPaid.
     */
    private static QueryOrderPayStatusResultResponse checkPaySuccess(QueryOrderPayStatusResultResponse response) {
        if (response.getData().getOrderStatus() == 40) {
            return response;
        } else if (response.getData().getPayStatus() == 40) {
            throw new OrderNotPaidButScanPaid();
        }
        throw new OrderNotPaidException(response.getData().getShopOrderKey(),
                response.getData().getOrderStatus(), response.getMsg());
    }

    public static class Params {
        private static final int DEFAULT_RETRY_COUNT = 4;
        private static final int DEFAULT_RETRY_INTERVAL_MILLIS = 2000;

        private final Map<String, String> mQueryPayStatusParams;
        private final Map<String, String> mGetOrderByKeyParams;
        private final int mRetryCount;
        private final int mRetryIntervalMillis;
        private boolean mNeedQueryKitchenPrint = false;

        private Params(Map<String, String> queryPayStatusParams, Map<String, String> getOrderByKeyParams,
               int retryCount, int retryIntervalMillis, boolean needQueryKitchenPrint) {
            mQueryPayStatusParams = queryPayStatusParams;
            mGetOrderByKeyParams = getOrderByKeyParams;
            mRetryCount = retryCount;
            mRetryIntervalMillis = retryIntervalMillis;
            mNeedQueryKitchenPrint = needQueryKitchenPrint;
        }

        public static class Builder {
            private final Map<String, String> mQueryPayStatusParams = new HashMap<>();
            private final Map<String, String> mGetOrderByKeyParams = new HashMap<>();
            /**
             * Stays zero until retry or defualtRetry is called; build passes whatever is set on to
             * RetryWithDelay.
             */
            private int mRetryCount = 0;
            private int mRetryIntervalMillis = 0;
            private boolean mNeedQueryKitchenPrint = false;
            private boolean mNeedPrint;
            public Builder(OrderModel order, boolean needPrint) {
                mQueryPayStatusParams.put("saasOrderKey", order.getSaasOrderKey());
                mGetOrderByKeyParams.put("saasOrderKey", order.getSaasOrderKey());
                // Read once from the order here, not re-read when the use case runs.
                mNeedQueryKitchenPrint = order.hasPendingAndSavedFood();
                mNeedPrint = needPrint;
            }

            /**
             * FJZFlag goes only into the pay-status request; the order-by-key request never
             * carries it.
             */
            public Builder fjzFlag(boolean fjz) {
                if (fjz) {
                    mQueryPayStatusParams.put("FJZFlag", "FJZ");
                }
                return this;
            }

            /**
             * Does nothing unless needPrint was true in the constructor. With a positive page size
             * it sends the full print setup. For example, canPrint true and size 80 give
             * isReturnPrintContent 1, printerPageSize 80, returnPrintContentType JZQD, printWay
             * LOCAL_PRINT and printInvoice from needInvoice. With a size of 0 or less, only
             * isReturnPrintContent is sent.
             */
            public Builder printerPageSize(boolean canPrint, boolean needInvoice, int printerPageSize) {
                if (mNeedPrint) {
                    if (printerPageSize > 0) {
                        mGetOrderByKeyParams.put("isReturnPrintContent", canPrint ? "1" : "0");
                        mGetOrderByKeyParams.put("printerPageSize", String.valueOf(printerPageSize));
                        mGetOrderByKeyParams.put("returnPrintContentType", "JZQD");
                        mGetOrderByKeyParams.put("printWay", canPrint ? "LOCAL_PRINT" : "SERVER_PRINT");
                        mGetOrderByKeyParams.put("printInvoice", needInvoice ? "1" : "0");
                    } else {
                        mGetOrderByKeyParams.put("isReturnPrintContent", canPrint ? "1" : "0");
                    }
                }
                return this;
            }

            public Builder retry(int retryCount, int retryIntervalMillis) {
                mRetryCount = retryCount;
                mRetryIntervalMillis = retryIntervalMillis;
                return this;
            }

            /**
             * Sets 4 retries with 2000 ms between them.
             */
            public Builder defualtRetry() {
                mRetryCount = DEFAULT_RETRY_COUNT;
                mRetryIntervalMillis = DEFAULT_RETRY_INTERVAL_MILLIS;
                return this;
            }

            /**
             * Params receives the builder's maps themselves, not copies.
             */
            public Params build() {
                return new Params(mQueryPayStatusParams, mGetOrderByKeyParams, mRetryCount, mRetryIntervalMillis, mNeedQueryKitchenPrint);
            }
        }
    }
}
