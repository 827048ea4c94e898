/*
 * Fetches shift report data from the cloud repository for one checkout person and device name. It
 * checks the response with Precondition.checkSuccess and checkDataNotNull and maps it to a
 * ShiftReportDataModel with ShiftReportDataMapper. Params only come from forGetData, which packs
 * the request into a string map.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.ParamMapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.ShiftReportDataModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.ShiftReportDataMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetShiftReportDataUseCase extends MdbUseCase<ShiftReportDataModel, GetShiftReportDataUseCase.Params> {
    public GetShiftReportDataUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<ShiftReportDataModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getShiftReportData(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(ShiftReportDataMapper::transform);
    }


    public static final class Params {
        /**
         * Read directly by buildUseCaseObservable as the request map.
         */
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * The two booleans are turned into strings by ParamMapperUtil.mapBoolean. The string
         * arguments go in as given, and a null argument stays a null value, since HashMap allows
         * null values.
         */
        public static Params forGetData(String checkOutBy, String deviceName, boolean includeSelf, boolean collectSelf) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("checkOutBy", checkOutBy);
            paramsMap.put("deviceName", deviceName);
            paramsMap.put("includeSelf", ParamMapperUtil.mapBoolean(includeSelf));
            paramsMap.put("collectSelf", ParamMapperUtil.mapBoolean(collectSelf));
            return new Params(paramsMap);
        }

    }
}
