/*
 * Sends each line produced by OkHttp's HttpLoggingInterceptor to the Logger library at info level.
 */
package com.pelvatix.mendianbao.mdbdata.misc;

import com.orhanobut.logger.Logger;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        Logger.i(message);
    }
}
