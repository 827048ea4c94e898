/*
 * Asks the cloud repository to release the lock on the table named in Params. After
 * Precondition.checkSuccess has seen the response, it emits whether the response code equals
 * "000".
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;

public class CancelTableLockedUseCase extends MdbUseCase<Boolean,CancelTableLockedUseCase.Params> {
    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .cancelTableLocked(params.mTableName)
                .map(Precondition::checkSuccess)
                .map(response -> response.getCode().equals("000"))
                ;
    }

    public CancelTableLockedUseCase(Context context) {
        super(context);
    }

    public static final class Params {

        private final String mTableName;

        public Params(String tableName) {
            mTableName = tableName;
        }

        /**
         * The factory returns a new Params on each call, the same as calling the public
         * constructor.
         */
        public static Params forCancelTableLocked(String tableName){
            return new Params(tableName);
        }
    }
}
