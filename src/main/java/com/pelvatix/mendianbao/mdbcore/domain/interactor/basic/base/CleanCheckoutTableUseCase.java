/*
 * Asks the cloud repository to clear a checked-out table and maps the response into a
 * CleanCheckoutTableModel once it passes the success check. Params holds a string map that is
 * passed straight to cleanCheckoutTable. The map can be supplied by the caller, built by forParams
 * with a fixed reason, or changed afterwards through the setters.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.CleanCheckoutTableModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.CleanCheckoutTableMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CleanCheckoutTableUseCase extends MdbUseCase<CleanCheckoutTableModel, CleanCheckoutTableUseCase.Params> {

    public CleanCheckoutTableUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CleanCheckoutTableModel> buildUseCaseObservable(Params params) {
        // Only the success check runs, so CleanCheckoutTableMapper.transform receives the response
        // even when its data is null.
        return mRepositoryFactory.getCloudRepository().cleanCheckoutTable(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(CleanCheckoutTableMapper::transform);
    }


    public static class Params {
        private Map<String, String> mParamsMap = new HashMap<>();

        /**
         * Uses the caller's map itself in place of the default empty one, so later setter calls
         * write into that caller-owned map. A null argument makes the setters throw
         * NullPointerException.
         */
        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static Params forParams(String tableName) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("tableName", tableName);
            // Fixed reason text stored under cleanTableReason. Calling setCleanTableReason
            // afterwards replaces it.
            paramsMap.put("cleanTableReason", "账单已结账，点菜宝自动清台");
            return new Params(paramsMap);
        }

        public Params setTableName(String tableName) {
            mParamsMap.put("tableName", tableName);
            return this;
        }

        public Params setCleanTableReason(String reason) {
            mParamsMap.put("cleanTableReason", reason);
            return this;
        }
    }

}
