/*
 * Loads device parameters as a list of DeviceParamModel and saves them into mMdbConfig as they
 * pass through. A CacheParam with useCache set selects the cloud repository's loadDeviceParam. A
 * null param, or one without useCache, queries the SaaS repository with keys taken from mMdbConfig
 * and checks the reply. Both branches end with the same mapper and the same setDeviceParams side
 * effect.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.saas.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.saas.device.DeviceParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.saas.device.DeviceParamModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.GetDeviceParamParams;

import io.reactivex.Observable;

import java.util.List;

public class GetDeviceParamsUseCase extends MdbUseCase<List<DeviceParamModel>, CacheParam> {

    public GetDeviceParamsUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<DeviceParamModel>> buildUseCaseObservable(CacheParam param) {
        // The cached branch skips Precondition.checkSuccess, so its data is mapped and stored
        // exactly as loaded.
        if (param != null && param.isUseCache()) {
            return mRepositoryFactory.getCloudRepository().loadDeviceParam()
                    .map(DeviceParamModelMapper::transform)
                    .doOnNext(mMdbConfig::setDeviceParams);
        } else {
            // Both builder fields are filled from the configured device key.
            GetDeviceParamParams params = new GetDeviceParamParams.Builder()
                    .deviceKey(mMdbConfig.getDeviceKey())
                    .deviceName(mMdbConfig.getDeviceKey())
                    .build();
            return mRepositoryFactory.getSaasRepository().getDeviceParams(params.getParams())
                    .map(Precondition::checkSuccess)
                    .map(DeviceParamModelMapper::transform)
                    .doOnNext(mMdbConfig::setDeviceParams);
        }

    }
}
