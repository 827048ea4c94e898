/*
 * Retrofit declaration of two form-encoded SaaS endpoints. Each map entry becomes one form field
 * in the POST body, and each call returns an RxJava Observable that sends the request when it is
 * subscribed.
 */
package com.pelvatix.mendianbao.mdbdata.net.service.service;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.GetDeviceParamResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.devicereg.DeviceRegResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The paths are relative, so they resolve against the base URL of whichever Retrofit instance
 * creates this service.
 */
public interface SaasService {

    /**
     *
     * 获取设备参数
     *
     * @param map token，guid等信息
     * @return 设备参数信息 GetDeviceParamResponse
     */
    @FormUrlEncoded
    @POST("saas/base/getDeviceParams.ajax")
    Observable<GetDeviceParamResponse> getDeviceParams(@FieldMap Map<String, String> map);

    /**
     *
     * 设备注册
     *
     * @param map 提交参数 Map
     * @return DeviceRegResponse
     */
    @FormUrlEncoded
    @POST("saas/base/deviceReg.ajax")
    Observable<DeviceRegResponse> deviceReg(@FieldMap Map<String, String> map);

}
