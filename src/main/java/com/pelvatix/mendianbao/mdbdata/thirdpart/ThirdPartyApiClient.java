/*
 * Creates one Retrofit-backed ThirdPartyApiService when constructed and hands it out through a
 * getter. The base URL comes from a system property, or the built-in default when it is unset.
 * Responses are parsed with Gson, and calls are wrapped as RxJava2 types. The OkHttp client behind
 * it uses the timeout fields below.
 */
package com.pelvatix.mendianbao.mdbdata.thirdpart;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbdata.thirdpart.service.ThirdPartyApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ThirdPartyApiClient
{
    /**
     * Default base URL. It ends in a slash so that relative endpoint paths in the service resolve
     * beneath it.
     */
    private static final String THIRD_PARTY_5i_MEMBER = "https://interface.member-api.example/";
    // Points the client at another host, e.g. a local one in tests
    public static final String THIRD_PARTY_API_URL_PROPERTY = "mdb.thirdPartyApiUrl";

    private String baseUrl;
    /**
     * These field initializers run before the constructor body, so getOkHttpClient already sees
     * these values.
     */
    private Long connectTimeOut = 5L;
    private Long readTimeOut = 5L;
    private Long writeTimeOut = 5L;

    private ThirdPartyApiService thirdPartyApiService;

    public ThirdPartyApiClient()
    {
        this.thirdPartyApiService = new Retrofit
                .Builder()
                .baseUrl(System.getProperty(THIRD_PARTY_API_URL_PROPERTY, THIRD_PARTY_5i_MEMBER))
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ThirdPartyApiService.class);
    }

    private OkHttpClient getOkHttpClient()
    {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);
        // These calls replace the 10 s connect and 20 s read set just above, so connect, read and
        // write each end up at 5 seconds.
        builder.connectTimeout(connectTimeOut, TimeUnit.SECONDS)
                .readTimeout(readTimeOut, TimeUnit.SECONDS)
                .writeTimeout(writeTimeOut, TimeUnit.SECONDS);

        return builder.build();
    }

    public ThirdPartyApiService getThirdPartyApiService()
    {
        return thirdPartyApiService;
    }

}
