/*
 * Fetches the reservation orders tied to a table from the cloud repository and turns the response
 * records into a list of ReserveByTableModel. The nested Params builder collects the table and
 * area names into a string map, which the BaseParams base exposes through getParams() for the
 * repository call. buildUseCaseObservable runs the response through the success, data and records
 * checks before it pulls out the records and maps them.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.dingdd;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.dingdd.ReserveByTableModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.dingdd.mapper.ReserveByTableMapper;
import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.dingdd.ReserveOrderByTableRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.dingdd.ReserveOrderByTableResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetReserveByTableUseCase extends MdbUseCase<List<ReserveByTableModel>, GetReserveByTableUseCase.Params> {

    public GetReserveByTableUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<ReserveByTableModel>> buildUseCaseObservable(Params params) {
        // getLstReserveOrderByTable reads getData() and then getRecords() with no null checks of
        // its own, so it has to stay after the checkDataNotNull and checkDataRecordsNotNull steps
        // in this chain.
        return mRepositoryFactory
                .getCloudRepository()
                .getReserveOrderByTable(params.getParams())
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(Precondition::checkDataRecordsNotNull)
                .map(this::getLstReserveOrderByTable)
                .map(ReserveByTableMapper::transformLst);
    }

    /**
     * Takes a response that has already passed every check in the chain and returns its raw
     * records for ReserveByTableMapper.transformLst.
     */
    private List<ReserveOrderByTableRecord> getLstReserveOrderByTable(ReserveOrderByTableResponse response) {
        return response.getData().getRecords();
    }

    public static final class Params extends BaseParams {

        protected Params(Map<String, String> params) {
            super(params);
        }

        /**
         * The arguments come in the order table then area, while
         * ReserveOrderArriveUseCase.Params.forReserveOrderArrive takes area first. Values are
         * stored as given, and a null is kept because HashMap accepts null values.
         */
        public static Params getReserveByTableName(String tableName, String areaName) {

            return new Builder().tableName(tableName).areaName(areaName).build();
        }


        public static class Builder {
            /**
             * build() hands this same map to the Params constructor, so setter calls made on the
             * builder after build() still write into the map that was passed.
             */
            private final Map<String, String> mParamsMap = new HashMap<>();

            public Builder areaName(String areaName) {
                mParamsMap.put("areaName", areaName);
                return this;
            }


            public Builder tableName(String tableName) {
                mParamsMap.put("tableName", tableName);
                return this;
            }


            public Params build() {
                return new Params(mParamsMap);
            }
        }

    }

}
