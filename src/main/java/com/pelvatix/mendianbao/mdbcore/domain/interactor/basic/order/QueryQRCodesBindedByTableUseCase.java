/*
 * Fetches the QR codes bound to one table and maps them to a list of
 * QueryQRCodesBindedByTableModel. The table id from Params goes to queryQRCodesBindedByTable. The
 * response then passes through checkSuccess and checkDataRecordsNotNull before getRecords reads
 * data.records. QueryQRCodesBindedByTableMapper.transformLst converts that list, so the mapper
 * only sees records that came through both checks.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.QueryQRCodesBindedByTableModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.mapper.QueryQRCodesBindedByTableMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.QueryQrCodesBindedByTableResponse;

import io.reactivex.Observable;

import java.util.List;

public class QueryQRCodesBindedByTableUseCase extends MdbUseCase<List<QueryQRCodesBindedByTableModel>, QueryQRCodesBindedByTableUseCase.Params> {

    public QueryQRCodesBindedByTableUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<QueryQRCodesBindedByTableModel>> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().queryQRCodesBindedByTable(params.tableID)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataRecordsNotNull)
                .map(this::getRecords)
                .map(QueryQRCodesBindedByTableMapper::transformLst);
    }

    /**
     * Unwraps data.records with no null check of its own. It depends on checkDataRecordsNotNull
     * running first in the chain.
     */
    private List<QueryQrCodesBindedByTableResponse.Data.Records> getRecords(QueryQrCodesBindedByTableResponse response) {
        return response.getData().getRecords();
    }

    public static final class Params {
        private final String tableID;

        /**
         * The constructor is public, and forQuery does the same thing. Both paths store the id
         * unchanged, and it is sent as the only argument of the repository query.
         */
        public Params(String tableID) {
            this.tableID = tableID;
        }

        public static Params forQuery(String tableId) {
            return new Params(tableId);
        }
    }
}
