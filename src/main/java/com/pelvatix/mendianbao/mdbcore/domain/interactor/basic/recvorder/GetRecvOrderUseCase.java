/*
 * Lists received orders page by page from the cloud. Callers fill a Params.Builder, whose map of
 * string request fields is passed unchanged to getCloudOrderLst, and RecvOrderModelMapper turns
 * the response into a list once it passes checkSuccess. The builder starts with a default date
 * window and a page size of 20, and each setter writes one key, so a later setter call replaces
 * both the defaults and earlier values.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import android.annotation.SuppressLint;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper.RecvOrderModelMapper;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetRecvOrderUseCase extends MdbUseCase<List<RecvOrderModel>,
        GetRecvOrderUseCase.Params> {

    public GetRecvOrderUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<RecvOrderModel>> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getCloudOrderLst(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(RecvOrderModelMapper::transform);
    }

    public static final class Params {

        /**
         * Holds the builder's own map; the two date keys and "pageSize" are always present because
         * the Builder constructor sets them.
         */
        private final Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {

            private final Map<String, String> mParamsMap;
            /**
             * One formatter per builder; SimpleDateFormat is not thread-safe, so one builder
             * should not be used from several threads at once.
             */
            @SuppressLint("SimpleDateFormat")
            private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyyMMdd");

            public Builder() {
                mParamsMap = new HashMap<>();
                // Default window: from is yesterday; adding one day returns to today, and adding
                // one month gives the same day next month as the end. Run on the 10th, from is the
                // 9th of this month and to is the 10th of next month, both as eight-digit yyyyMMdd
                // strings. Calendar clamps a day past the end of a shorter next month to its last
                // day.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                Date from = calendar.getTime();
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.MONTH, 1);
                Date to = calendar.getTime();
                dateRange(mDateFormat.format(from), mDateFormat.format(to));
                pageSize(20);
            }

            public Builder channelKey(String channelKey) {
                mParamsMap.put("channelKey", channelKey);
                return this;
            }

            /**
             * Int filters are stored as decimal strings, so orderStatus(3) sends "3".
             */
            public Builder orderStatus(int orderStatus) {
                mParamsMap.put("orderStatus", String.valueOf(orderStatus));
                return this;
            }

            public Builder payStatus(int payStatus) {
                mParamsMap.put("payStatus", String.valueOf(payStatus));
                return this;
            }

            public Builder orderSubType(int orderSubType) {
                mParamsMap.put("orderSubType", String.valueOf(orderSubType));
                return this;
            }

            /**
             * Strings are stored as given; nothing here checks their format or that the start
             * precedes the end.
             */
            public Builder dateRange(String fromRange, String toRange) {
                mParamsMap.put("startOrderDate", fromRange);
                mParamsMap.put("endOrderDate", toRange);
                return this;
            }

            /**
             * No default page number is set, so without this call the map has no "pageNo" key.
             */
            public Builder pageNo(int pageNo) {
                mParamsMap.put("pageNo", String.valueOf(pageNo));
                return this;
            }

            public Builder pageSize(int pageSize) {
                mParamsMap.put("pageSize", String.valueOf(pageSize));
                return this;
            }

            /**
             * A null keyword is stored as a null value under "keyword".
             */
            public Builder keyword(String keyWord) {
                mParamsMap.put("keyword", keyWord);
                return this;
            }

            public Params build() {
                return new Params(mParamsMap);
            }
        }
    }
}
