/*
 * Retrofit declaration of the shop API endpoints, each returning a Single that emits one parsed
 * response or an error. checkVersion is overloaded: one form posts a form-encoded map, and the
 * other posts a prebuilt body to a different path.
 */
package com.pelvatix.mendianbao.mdbdata.net.shopapi;

import com.pelvatix.mendianbao.mdbdata.entity.shopapi.dianpu.EmpGetAccessToLoginDianPuResponse;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.CheckVersionResponse;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.UpdateResponse;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * DESCRIBE: 店铺 API 接口service
 */
public interface ShopApiService {

    /**
     *
     * 版本检测更新
     */
    @FormUrlEncoded
    @POST("service/checkVersion.ajax")
    Single<CheckVersionResponse> checkVersion(@FieldMap Map<String, String> map);

    @POST("sskf/client/checkVersionUpdate")
    Single<UpdateResponse> checkVersion(@Body RequestBody params);

    /**
     *  获取员工登录店铺的权限
     *
     * @param map 提交参数 Map
     * @return EmpGetAccessToLoginDianPuResponse
     */
    @FormUrlEncoded
    @POST("saas/empGetAccessToLoginDianPu.htm")
    Single<EmpGetAccessToLoginDianPuResponse> empGetAccessToLoginDianPu(@FieldMap Map<String, String> map);

}
