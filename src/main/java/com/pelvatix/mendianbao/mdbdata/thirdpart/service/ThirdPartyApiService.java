/*
 * Declares the remote endpoint that returns card parameters as a parsed response.
 */
package com.pelvatix.mendianbao.mdbdata.thirdpart.service;

import com.pelvatix.mendianbao.mdbdata.thirdpart.entity.Nfc5iCardResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ThirdPartyApiService
{
    /**
     * Each map entry becomes a query parameter, and the Single emits one parsed body.
     */
    @GET("erp/getCardParam.action")
    Single<Nfc5iCardResponse> get5iAuthkey(@QueryMap Map<String, String> params);
}
