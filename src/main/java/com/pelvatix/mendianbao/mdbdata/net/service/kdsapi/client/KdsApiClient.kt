/*
 * Builds one Retrofit service per instance for the calling screen, with its own OkHttp client and
 * a plain Gson, separate from RestClient.
 */
package com.pelvatix.mendianbao.mdbdata.net.service.kdsapi.client

import com.google.gson.Gson
import com.pelvatix.mendianbao.mdbdata.net.service.kdsapi.client.service.KdsApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Client of the in-store calling screen at config.baseUrl ("http://ip:port/").
 */
class KdsApiClient(config: Config) {

    class Config(val baseUrl: String)

    /**
     * Unlike RestClient, there is no header interceptor and no '/' is added: baseUrl goes to
     * Retrofit as given, and connect and read each time out after 5 s.
     */
    val kdsApiService: KdsApiService = Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS)
                    .build())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(KdsApiService::class.java)
}
