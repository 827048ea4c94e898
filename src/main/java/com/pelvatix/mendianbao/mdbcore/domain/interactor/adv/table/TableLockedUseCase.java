/*
 * Requests a lock on the named table from the cloud repository. After the response passes
 * Precondition.checkSuccess, it emits whether the code is exactly "000"; any other code gives
 * false.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;

public class TableLockedUseCase extends MdbUseCase<Boolean,TableLockedUseCase.Params>{

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .tableLocked(params.mTableName)
                .map(Precondition::checkSuccess)
                .map(response -> response.getCode().equals("000"))
                ;
    }

    public TableLockedUseCase(Context context) {
        super(context);
    }

    public static final class Params{

        private final String mTableName;

        public Params(String tableName) {
            mTableName = tableName;
        }

        /**
         * The factory returns a new Params holding the given name, the same as calling the
         * constructor.
         */
        public static Params forTableLocked(String name){
            return new Params(name);
        }
    }
}
