/*
 * Queries a table's lock state and, only when the query reports code "000", requests a lock on the
 * same table. It then emits whether the lock response code is "000". If the query yields false,
 * filter drops it, the lock request is never sent and the stream completes without emitting.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;

public class OpenTableOperateStatusUseCase extends MdbUseCase<Boolean,OpenTableOperateStatusUseCase.Params> {
    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        return query(params.mTableName)
                .filter(b -> b)
                .flatMap(b -> lock(params.mTableName));
    }

    /**
     * Both helpers pass the response through Precondition.checkSuccess and then compare the code
     * with "000", so any other code yields false.
     */
    private Observable<Boolean> query(String tableName){
        return mRepositoryFactory.getCloudRepository()
                .queryTableLocked(tableName)
                .map(Precondition::checkSuccess)
                .map(response -> response.getCode().equals("000"))
                ;
    }

    private Observable<Boolean> lock(String tableName){
        return mRepositoryFactory.getCloudRepository()
                .tableLocked(tableName)
                .map(Precondition::checkSuccess)
                .map(response -> response.getCode().equals("000"))
                ;
    }

    public OpenTableOperateStatusUseCase(Context context) {
        super(context);
    }

    public static class Params {

        private final String mTableName;

        public Params(String tableName) {
            mTableName = tableName;
        }

        public static OpenTableOperateStatusUseCase.Params forOpenTable(String name){
            return new OpenTableOperateStatusUseCase.Params(name);
        }
    }
}
