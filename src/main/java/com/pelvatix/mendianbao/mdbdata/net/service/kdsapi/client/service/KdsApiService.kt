/*
 * Declares a Retrofit endpoint that posts a KdsParams body as JSON to scs/kds and delivers the
 * parsed KdsResponse as a single RxJava emission.
 */
package com.pelvatix.mendianbao.mdbdata.net.service.kdsapi.client.service

import com.pelvatix.mendianbao.mdbdata.net.service.kdsapi.entity.KdsParams
import com.pelvatix.mendianbao.v3.data.kdsapi.entity.KdsResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface KdsApiService {

    /**
     * 叫号
     */
    @Headers("Content-Type: application/json")
    @POST("scs/kds")
    fun kds(@Body params: KdsParams) : Single<KdsResponse>
}
