/*
 * Holds the device's identity strings in fields filled once by the nested Builder. RestClient
 * sends each non-null getter result as a request header. A value never set on the builder stays
 * null, and that header is left out of requests.
 */
package com.pelvatix.mendianbao.mdbdata.net;

/**
 * What the device tells the server about itself on every request. Kept plain so MdbConfig can be
 * saved with Gson.
 */
public class DeviceHeader {

    private final String mUid;
    private final String mVersion;
    private final String mPlatform;
    private final String mSdk;
    private final String mScreen;
    private final String mDevice;

    /**
     * Private, so Builder.build() is the only way in; the values are copied once and never change
     * afterwards.
     */
    private DeviceHeader(Builder builder) {
        mUid = builder.mUid;
        mVersion = builder.mVersion;
        mPlatform = builder.mPlatform;
        mSdk = builder.mSdk;
        mScreen = builder.mScreen;
        mDevice = builder.mDevice;
    }

    public String getUid() {
        return mUid;
    }

    public String getVersion() {
        return mVersion;
    }

    public String getPlatform() {
        return mPlatform;
    }

    public String getSdk() {
        return mSdk;
    }

    /**
     * "density,width,height".
     */
    public String getScreen() {
        return mScreen;
    }

    public String getDevice() {
        return mDevice;
    }

    /**
     * Setters return this for chaining and can be called in any order; calling one twice keeps the
     * last value.
     */
    public static class Builder {

        private String mUid;
        private String mVersion;
        private String mPlatform;
        private String mSdk;
        private String mScreen;
        private String mDevice;

        public Builder uid(String uid) {
            mUid = uid;
            return this;
        }

        public Builder version(String version) {
            mVersion = version;
            return this;
        }

        public Builder platform(String platform) {
            mPlatform = platform;
            return this;
        }

        public Builder sdk(String sdk) {
            mSdk = sdk;
            return this;
        }

        public Builder screen(String screen) {
            mScreen = screen;
            return this;
        }

        public Builder device(String device) {
            mDevice = device;
            return this;
        }

        /**
         * Each call makes a new header from the builder's current state; later setter calls leave
         * headers already built unchanged.
         */
        public DeviceHeader build() {
            return new DeviceHeader(this);
        }
    }
}
