/*
 * Adapts parameter objects to the Retrofit shop API. Each method either turns its params into a
 * form map through getParams or passes a raw body along, then delegates to the service from
 * RestShopApiClient. One constructor takes an injected client and the other builds its own.
 */
package com.pelvatix.mendianbao.mdbdata.repository.shopcenter;

import com.pelvatix.mendianbao.mdbdata.entity.shopapi.dianpu.EmpGetAccessToLoginDianPuParams;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.dianpu.EmpGetAccessToLoginDianPuResponse;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.CheckVersionParams;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.CheckVersionResponse;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.UpdateResponse;
import com.pelvatix.mendianbao.mdbdata.net.shopapi.RestShopApiClient;

import io.reactivex.Single;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * DESCRIBE：供外部API访问的接口
 */
public class ShopApiRepositoryImpl implements ShopApiRepository {

    private RestShopApiClient mRestClient;

    /**
     * Used by the injection framework, which supplies the client, so instances built this way can
     * share it.
     */
    @Inject
    public ShopApiRepositoryImpl(RestShopApiClient client) {
        mRestClient = client;
    }

    /**
     * Creates a private client, so an instance built this way shares nothing with the injected
     * one.
     */
    public ShopApiRepositoryImpl() {
        mRestClient = new RestShopApiClient();
    }

    @Override
    public Single<CheckVersionResponse> checkVersion(CheckVersionParams params) {
        // params must not be null, since getParams is called on it directly.
        return mRestClient.getShopApiService().checkVersion(params.getParams());
    }

    @Override
    public Single<EmpGetAccessToLoginDianPuResponse> empGetAccessToLoginDianPu(EmpGetAccessToLoginDianPuParams params) {
        return mRestClient.getShopApiService().empGetAccessToLoginDianPu(params.getParams());
    }

    @Override
    public Single<UpdateResponse> checkVersion(RequestBody params) {
        // The raw-body overload goes to the update endpoint, not the form-encoded checkVersion
        // path.
        return mRestClient.getShopApiService().checkVersion(params);
    }
}
