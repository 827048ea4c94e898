/*
 * Requests a page of orders from the cloud repository using a direction and a set of filters, and
 * maps the checked response into a list of OrderModel. The Builder starts with defaults for every
 * key it knows, so build() called at once still sends all five; each setter just overwrites one
 * entry.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import android.annotation.SuppressLint;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.GetOrderWithDirectionMapper;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetOrderWithDirectionUseCase extends MdbUseCase<List<OrderModel>, GetOrderWithDirectionUseCase.Params> {

    public GetOrderWithDirectionUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<OrderModel>> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getOrderWithDirection(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(GetOrderWithDirectionMapper::transform);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            /**
             * Formats dates as eight digits, year then month then day, in the device's default
             * time zone; each Builder has its own formatter instance.
             */
            @SuppressLint("SimpleDateFormat")
            private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyyMMdd");
            private Map<String, String> mParamsMap = new HashMap<>();

            /**
             * Defaults: direction "0", orderStatus "40", orderSubType "0", pageCount 10, and
             * reportDate set to today's date at the moment the Builder is created, not when build
             * runs.
             */
            public Builder() {
                direction("0");
                orderStatus("40");
                orderSubType("0");
                pageCount(10);
                reportDate(mFormat.format(new Date()));
            }

            public Builder orderStatus(String orderStatus) {
                mParamsMap.put("orderStatus", orderStatus);
                return this;
            }

            public Builder orderSubType(String orderSubType) {
                mParamsMap.put("orderSubType", orderSubType);
                return this;
            }

            public Builder reportDate(String reportDate) {
                mParamsMap.put("reportDate", reportDate);
                return this;
            }

            public Builder direction(String direction) {
                mParamsMap.put("direction", direction);
                return this;
            }

            /**
             * The count is stored as text, e.g. pageCount(20) puts "20" in the map.
             */
            public Builder pageCount(int pageCount) {
                mParamsMap.put("pageCount", String.valueOf(pageCount));
                return this;
            }

            /**
             * The builder's map is handed over as is, so later setter calls change the built
             * Params too.
             */
            public Params build() {
                return new Params(mParamsMap);
            }
        }
    }
}
