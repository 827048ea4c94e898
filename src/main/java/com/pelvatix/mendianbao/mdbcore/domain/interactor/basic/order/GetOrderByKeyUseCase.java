/*
 * Fetches one order by its saasOrderKey from the cloud repository and maps it to an OrderModel.
 * Params come either from forOrder, which sets only the key, or from a Builder that adds flags for
 * history lookup, print content, kitchen printing, invoice printing, print routing and page size,
 * each encoded as a string. Before sending, buildUseCaseObservable adds the configured language
 * list to the same map.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderByKeyModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetOrderByKeyUseCase extends MdbUseCase<OrderModel, GetOrderByKeyUseCase.Params> {

    public GetOrderByKeyUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        // The language list is written into the Params map itself, so a Params reused later still
        // carries langVals from the first call unless a non-empty value replaces it.
        if (!TextUtils.isEmpty(mMdbConfig.getSupportLang())) {
            params.mParamsMap.put("langVals", mMdbConfig.getSupportLang());
        }
        return mRepositoryFactory.getCloudRepository().getOrderByOrderKey(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(OrderByKeyModelMapper::transform);
    }

    public static final class Params {

        /**
         * Values for returnPrintContentType.
         */
        public static final String PRINT_CONTENT_TYPE_YJZD = "YJZD";
        public static final String PRINT_CONTENT_TYPE_XFQD = "XFQD";
        public static final String PRINT_CONTENT_TYPE_LTD = "LTD";
        public static final String PRINT_CONTENT_TYPE_JZQD = "JZQD";

        private final Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static Params forOrder(String orderKey) {
            Map<String, String> map = new HashMap<>();
            map.put("saasOrderKey", orderKey);
            return new Params(map);
        }

        public static class Builder {

            private final Map<String, String> mParamsMap = new HashMap<>();

            public Builder saasOrderKey(String saasOrderKey) {
                mParamsMap.put("saasOrderKey", saasOrderKey);
                return this;
            }

            /**
             * Booleans go out as "1" or "0", e.g. hisFlag(true) sends hisFlag=1.
             */
            public Builder hisFlag(boolean isHis) {
                mParamsMap.put("hisFlag", isHis ? "1" : "0");
                return this;
            }

            public Builder fjzFlag(boolean isFJZ) {
                // FJZFlag is only ever set, never cleared: fjzFlag(false) adds nothing, and after
                // fjzFlag(true) a later fjzFlag(false) leaves FJZ in the map.
                if (isFJZ) {
                    mParamsMap.put("FJZFlag", "FJZ");
                }
                return this;
            }

            public Builder isReturnPrintContent(boolean isReturn) {
                mParamsMap.put("isReturnPrintContent", isReturn ? "1" : "0");
                return this;
            }

            public Builder isReturnKitchenPrint(boolean isReturn) {
                mParamsMap.put("isReturnKitchenPrint", isReturn ? "1" : "0");
                return this;
            }

            public Builder returnPrintContentType(String returnPrintType) {
                mParamsMap.put("returnPrintContentType", returnPrintType);
                return this;
            }

            public Builder printInvoice(boolean isPrint) {
                mParamsMap.put("printInvoice", isPrint ? "1" : "0");
                return this;
            }

            public Builder localPrint(boolean isLocalPrint) {
                // Selects printWay LOCAL_PRINT when true and SERVER_PRINT when false; unlike
                // fjzFlag, the key is always sent once this is called.
                mParamsMap.put("printWay", isLocalPrint ? "LOCAL_PRINT" : "SERVER_PRINT");
                return this;
            }

            public Builder printerPageSize(int pageSize) {
                // Zero and negative sizes are skipped, so printerPageSize(0) leaves the key
                // absent, or at an earlier positive value.
                if (pageSize > 0) {
                    mParamsMap.put("printerPageSize", String.valueOf(pageSize));
                }
                return this;
            }

            public Params build() {
                return new Params(mParamsMap);
            }
        }
    }
}
