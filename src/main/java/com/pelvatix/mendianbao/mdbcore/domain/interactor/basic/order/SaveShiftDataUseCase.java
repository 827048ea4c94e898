/*
 * Submits a shift hand-over to the cloud repository. The response goes through
 * Precondition.checkSuccess and checkDataNotNull and is mapped to a ShiftReportDataModel by the
 * same mapper that reads shift reports. Params are normally assembled by the nested Builder, which
 * seeds the action type and collects the shift key, remark and spare cash amount.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.ShiftReportDataModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.ShiftReportDataMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc:下班提报
 */
public class SaveShiftDataUseCase extends MdbUseCase<ShiftReportDataModel, SaveShiftDataUseCase.Params> {
    public SaveShiftDataUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<ShiftReportDataModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().saveShiftData(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(ShiftReportDataMapper::transform);
    }

    public static final class Params {
        private static final String ACTION_TYPE_COMPLETED = "COMPLETED";
        public Map<String, String> mParamsMap;

        /**
         * The constructor is public, so a map can be passed in directly. Such a map has no
         * actionType entry unless the caller adds one.
         */
        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> mParams;

            public Builder() {
                mParams = new HashMap<>();
                // Every Builder starts with actionType set to COMPLETED, and no setter changes it.
                mParams.put("actionType", ACTION_TYPE_COMPLETED);
            }

            public Builder setShiftKey(String shiftKey) {
                // Calling a setter again replaces the earlier value for that key.
                mParams.put("shiftKey", shiftKey);
                return this;
            }

            public Builder setShiftRemark(String shiftRemark) {
                mParams.put("shiftRemark", shiftRemark);
                return this;
            }

            public Builder setInSpareCashAmount(String inSpareCashAmount) {
                mParams.put("inSpareCashAmount", inSpareCashAmount);
                return this;
            }

            public Params build() {
                // The Builder hands over its own map, not a copy, so setter calls after build also
                // change the Params already built.
                return new Params(mParams);
            }
        }
    }

}
