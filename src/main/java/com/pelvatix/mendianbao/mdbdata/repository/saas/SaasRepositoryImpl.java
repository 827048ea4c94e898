/*
 * Forwards each SaaS call to the service taken from the RestClient, passing the form map through
 * unchanged and returning the Retrofit Observable as it is.
 */
package com.pelvatix.mendianbao.mdbdata.repository.saas;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.GetDeviceParamResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.devicereg.DeviceRegResponse;
import com.pelvatix.mendianbao.mdbdata.net.RestClient;

import io.reactivex.Observable;

import java.util.Map;

public class SaasRepositoryImpl implements SaasRepository {

    private RestClient mRestClient;

    public SaasRepositoryImpl(RestClient restClient) {
        mRestClient = restClient;
    }

    @Override
    public Observable<DeviceRegResponse> deviceReg(Map<String, String> map) {
        // The service is fetched from the client on every call rather than being held in this
        // class.
        return mRestClient.getSaasService().deviceReg(map);
    }

    @Override
    public Observable<GetDeviceParamResponse> getDeviceParams(Map<String, String> map) {
        return mRestClient.getSaasService().getDeviceParams(map);
    }

}
