package com.pelvatix.mendianbao.mdbdata.net.shopapi;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the shop center API (version check). It is built before login, so it takes no
 * config: the host is the online API host unless the system property "mdb.shopApiUrl" names
 * another.
 */
public class RestShopApiClient {

    public static final String SHOP_API_URL_PROPERTY = "mdb.shopApiUrl";

    private static final String BASE_URL_ONLINE = "http://api.pos.example/";

    private final ShopApiService mShopApiService;

    public RestShopApiClient() {
        mShopApiService = new Retrofit.Builder()
                .baseUrl(System.getProperty(SHOP_API_URL_PROPERTY, BASE_URL_ONLINE))
                .client(new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ShopApiService.class);
    }

    public ShopApiService getShopApiService() {
        return mShopApiService;
    }
}
