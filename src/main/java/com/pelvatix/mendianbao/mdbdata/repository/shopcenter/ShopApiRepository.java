/*
 * Repository contract for shop API calls. The version check and employee login access take
 * parameter objects, while a second checkVersion overload takes a prebuilt request body; each
 * returns a Single.
 */
package com.pelvatix.mendianbao.mdbdata.repository.shopcenter;

import com.pelvatix.mendianbao.mdbdata.entity.shopapi.dianpu.EmpGetAccessToLoginDianPuParams;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.dianpu.EmpGetAccessToLoginDianPuResponse;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.CheckVersionParams;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.CheckVersionResponse;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.UpdateResponse;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * DESCRIBE：供外部API访问的接口
 */
public interface ShopApiRepository {

    Single<CheckVersionResponse> checkVersion(CheckVersionParams params);

    Single<EmpGetAccessToLoginDianPuResponse> empGetAccessToLoginDianPu(EmpGetAccessToLoginDianPuParams params);

    /**
     * This overload is chosen by its argument type and, in the implementation, reaches a different
     * endpoint from the parameter-object version.
     */
    Single<UpdateResponse> checkVersion(@Body RequestBody params);
}
