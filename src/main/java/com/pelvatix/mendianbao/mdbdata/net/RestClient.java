package com.pelvatix.mendianbao.mdbdata.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord;
import com.pelvatix.mendianbao.mdbdata.misc.HttpLogger;
import com.pelvatix.mendianbao.mdbdata.net.jsonadapter.EmptyObjAdapterFactory;
import com.pelvatix.mendianbao.mdbdata.net.service.cloud.CloudService;
import com.pelvatix.mendianbao.mdbdata.net.service.service.SaasService;

import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One OkHttp client and one Retrofit over the shop server. Every request carries the device
 * header and the session (token, group, shop, employee, languages) as they stand in the config at
 * that moment.
 */
public class RestClient {

    private static final long CONNECT_TIME_OUT = 10L;
    private static final long READ_TIME_OUT = 30L;
    private static final long WRITE_TIME_OUT = 30L;

    private final RestClientConfig mConfig;

    private final CloudService mCloudService;

    private final SaasService mSaasService;

    public RestClient(RestClientConfig config) {
        mConfig = config;
        // The service paths are relative, so Retrofit needs the base URL to end with '/'.
        String baseUrl = config.getBaseUrl().endsWith("/") ? config.getBaseUrl() : config.getBaseUrl() + "/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mCloudService = retrofit.create(CloudService.class);
        mSaasService = retrofit.create(SaasService.class);
    }

    public CloudService getCloudService() {
        return mCloudService;
    }

    public SaasService getSaasService() {
        return mSaasService;
    }

    /**
     * A food that is no set food comes with setFoodDetailJson "", which is dropped before binding.
     */
    private Gson getGson() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(new EmptyObjAdapterFactory<>(FoodRecord.class, "setFoodDetailJson"))
                .create();
    }

    private OkHttpClient getOkHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(withSession(chain.request())))
                .addInterceptor(loggingInterceptor)
                .build();
    }

    private Request withSession(Request request) {
        Headers.Builder headers = request.headers().newBuilder();
        DeviceHeader device = mConfig.getDeviceHeader();
        if (device != null) {
            add(headers, "uid", device.getUid());
            add(headers, "version", device.getVersion());
            add(headers, "platform", device.getPlatform());
            add(headers, "sdk", device.getSdk());
            add(headers, "screen", device.getScreen());
            add(headers, "device", device.getDevice());
        }
        add(headers, "accessToken", mConfig.getAccessToken());
        add(headers, "groupID", mConfig.getGroupId());
        add(headers, "shopID", mConfig.getShopId());
        add(headers, "empCode", mConfig.getEmpCode());
        add(headers, "empName", mConfig.getEmpName());
        add(headers, "langVals", mConfig.getLangVals());
        return request.newBuilder().headers(headers.build()).build();
    }

    /**
     * Unset values are left out. Names and models may hold Chinese, so values go out as UTF-8.
     */
    private static void add(Headers.Builder headers, String name, String value) {
        if (value != null) {
            headers.addUnsafeNonAscii(name, value);
        }
    }
}
