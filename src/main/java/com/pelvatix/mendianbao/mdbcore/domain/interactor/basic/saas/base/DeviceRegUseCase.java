/*
 * Registers the device with the SaaS repository, then fetches its device parameters and stores
 * them in mMdbConfig. Both requests send the same DeviceRegParams map. The stream emits one true
 * after the parameters have been saved.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.saas.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.saas.device.DeviceParamModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.devicereg.DeviceRegParams;

import io.reactivex.Observable;

public class DeviceRegUseCase extends MdbUseCase<Boolean, DeviceRegParams> {

    public DeviceRegUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(DeviceRegParams params) {
        // flatMap starts the parameter fetch only after the registration reply arrives, so an
        // error in registration means no fetch happens.
        return mRepositoryFactory.getSaasRepository().deviceReg(params.getParams())
                .map(Precondition::checkSuccess)
                .map(response -> true)
                .flatMap(b -> getDeviceParams(params));
    }

    /**
     * Can be called on its own. doOnNext writes the mapped list into mMdbConfig before the list is
     * replaced by true.
     */
    public Observable<Boolean> getDeviceParams(DeviceRegParams params) {
        return mRepositoryFactory.getSaasRepository().getDeviceParams(params.getParams())
                .map(Precondition::checkSuccess)
                .map(DeviceParamModelMapper::transform)
                .doOnNext(mMdbConfig::setDeviceParams)
                .map(list -> true);
    }
}
