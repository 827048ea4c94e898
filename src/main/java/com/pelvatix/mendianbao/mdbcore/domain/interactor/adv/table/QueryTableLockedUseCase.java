/*
 * Asks the cloud repository whether the named table is locked. After Precondition.checkSuccess has
 * seen the response, it emits true only when the code equals "000"; any other code is emitted as
 * false.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;

public class QueryTableLockedUseCase extends MdbUseCase<Boolean,QueryTableLockedUseCase.Params>{

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .queryTableLocked(params.mTableName)
                .map(Precondition::checkSuccess)
                .map(response -> response.getCode().equals("000"))
                ;
    }

    public QueryTableLockedUseCase(Context context) {
        super(context);
    }

    public static class Params {

        private final String mTableName;

        public Params(String tableName) {
            mTableName = tableName;
        }

        /**
         * The factory returns a new Params holding the name unchanged, the same as calling the
         * constructor.
         */
        public static Params forQueryTableLocked(String name){
            return new Params(name);
        }
    }
}
