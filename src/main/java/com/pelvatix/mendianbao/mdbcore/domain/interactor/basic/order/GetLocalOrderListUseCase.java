/*
 * Pages through local orders from the cloud repository, saves the returned records through
 * saveBillRecords, and maps the same response into LocalOrderModel objects. The Builder collects
 * filters into a string map that already holds a pageSize of 10. The save step runs between the
 * success check and the mapping, so mapping waits for it.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.LocalOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.LocalOrderModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.localorderlst.GetLocalOrderLstResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetLocalOrderListUseCase extends MdbUseCase<List<LocalOrderModel>, GetLocalOrderListUseCase.Params> {

    public GetLocalOrderListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<LocalOrderModel>> buildUseCaseObservable(Params params) {
        // In the flatMap, the result selector throws away the save count and passes on the
        // original response; if saveBillRecords emits nothing, no list is emitted, and if it emits
        // several counts, the response is mapped once per count.
        return mRepositoryFactory.getCloudRepository()
                .getLocalOrderLst(params.mParamsMap)
                .map(Precondition::checkSuccess)
                //cache local order list
                .flatMap(this::cacheLocalOrderRecords, (response, i) -> response)
                .map(LocalOrderModelMapper::transform);
    }

    private ObservableSource<? extends Integer> cacheLocalOrderRecords(GetLocalOrderLstResponse response) {
        // A raw List cast lets the records go to saveBillRecords whatever its declared element
        // type.
        return mRepositoryFactory.getCloudRepository().saveBillRecords((List) response.getData().getRecords());
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {

            private Map<String, String> mParamsMap = new HashMap<>();

            /**
             * Seeds pageSize as 10 so callers who never call pageSize still send it; a later
             * pageSize call overwrites it.
             */
            public Builder() {
                pageSize(10);
            }

            public Builder orderStatus(int status) {
                mParamsMap.put("orderStatus", String.valueOf(status));
                return this;
            }

            public Builder keyword(String keyword) {
                mParamsMap.put("keyword", keyword);
                return this;
            }

            public Builder pageNo(int pageNo) {
                mParamsMap.put("pageNo", String.valueOf(pageNo));
                return this;
            }

            public Builder pageSize(int pageSize) {
                mParamsMap.put("pageSize", String.valueOf(pageSize));
                return this;
            }

            public Builder reportDate(String reportDate) {
                mParamsMap.put("reportDate", reportDate);
                return this;
            }

            public Builder orderSubType(int orderSubType) {
                // -1 means no sub-type filter, so orderSubType(-1) sends no orderSubType while
                // orderSubType(2) sends "2"; an earlier value set before a -1 call stays in the
                // map.
                if (orderSubType != -1)
                    mParamsMap.put("orderSubType", String.valueOf(orderSubType));
                return this;
            }

            public Params build() {
                return new Params(mParamsMap);
            }
        }
    }
}
