/*
 * Holds one device's connection settings and the session state gathered after login. The
 * constructor derives the base URL from server and port and builds a RestClientConfig from it.
 * setAccessToken, setLanguage and setUser then copy their values into that RestClientConfig, so it
 * must exist when they run, and migrate rebuilds it if it has been cleared. Builder gathers the
 * fixed settings with defaults and hands them to the constructor. Shop, user, token and display
 * values are filled in later through setters.
 */
package com.pelvatix.mendianbao.mdbcore.core;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.saas.device.DeviceParamModel;
import com.pelvatix.mendianbao.mdbdata.net.DeviceHeader;
import com.pelvatix.mendianbao.mdbdata.net.RestClientConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class MdbConfig {
    
    public static final String BASE_URL_DOHKO_REPORT = "http://dohko.api.pos.example/static/index.html#/report";
    public static final String BASE_URL_DOHKO = "http://dohko.api.pos.example/";
    public static final String BASE_URL_PRE = "http://pre.api.pos.example/";

    public static final String BASE_URL_ONLINE_REPORT = "http://api.pos.example/static/index.html#/report";
    public static final String BASE_URL_ONLINE = "http://api.pos.example/";
    public static final String BASE_URL_SM = "http://api.sm.pos.example/";


    public static final String WEB_SOCKET_ADDRESS_ONLINE_V3="ws://pushv3.bj.pos.example:9007/handshake";
    public static final String WEB_SOCKET_ADDRESS_DOHKO = "ws://172.16.0.29:9009/handshake";

    /**
     * Service type values passed to Builder.serviceType; isCloud tests for the first. The
     * ServiceType annotation has source retention only, so it is dropped after compilation and the
     * constructor stores whatever int it is given.
     */
    public static final int SERVICE_TYPE_CLOUD = 0;
    public static final int SERVICE_TYPE_SAAS = 1;
    public static final int SERVICE_TYPE_HPOS = 2;
    private String mSymbol = "￥";      //货币符号

    public boolean isIntenationalSaaS() {
        return mIsIntenationalSaaS;
    }

    public void setIntenationalSaaS(boolean intenationalSaaS) {
        mIsIntenationalSaaS = intenationalSaaS;
    }

    private boolean mIsIntenationalSaaS;   //是否为海外版Saas(在Saas那边是否有对应的货币和语言)


    public int getOpenStandard() {
        return mOpenStandard;
    }

    public void setOpenStandard(int openStandard) {
        mOpenStandard = openStandard;
    }

    private int mOpenStandard;


    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceType {}

    private static final String LOG_TAG = "MdbConfig";
    /**
     * Not final: setRestClientConfig can replace it and migrate recreates it when null. The
     * forwarding setters below write into whichever instance is current at the time.
     */
    private RestClientConfig mRestClientConfig;
    private final String mAppKey;
    private final String mServer;
    private final String mServerIp;
    private final int mPort;
    private final int mServiceType;
    private final String mDeviceKey;
    private final String mDeviceName;
    private final int mDeviceType;
    private final DeviceHeader mDeviceHeader;
    private final String mWebSocketAddress;
    private final String mBaseUrl;

    /**
     * Session values start null and are set after login; of these only the access token is also
     * mirrored into the RestClientConfig.
     */
    private String mShopToken;
    private String mDeviceToken;
    private String mAccessToken;
    private UserModel mUser;

    /**
     * Shop and device data are only stored here; the feature checks below read mShopInfo and
     * mShopParam and return false while they are null.
     */
    private ShopInfoModel mShopInfo;
    private ShopParamModel mShopParam;
    private List<DeviceParamModel> mDeviceParams;
    private ShopLanguageBundleModel mLanguage;
    private int mLangeIndex=-1;//初始化为-1, 在程序中动态调用

    // 是否自动登出
    private boolean mAutoLogout = false;

    /**
     * Page width used until setPrinterPageSize changes it.
     */
    private int mPrinterPageSize = 80;

    /**
     * server must be non-null, since the base URL step calls contains on it. serverIp, app key,
     * device key and the other values are stored as given and play no part in the URL.
     */
    public MdbConfig(
            String appKey,
            String server,
            String serverIp,
            int port,
            int serviceType,
            String deviceKey,
            String deviceName,
            int deviceType,
            String webSocketAddress,
            DeviceHeader deviceHeader) {
        mAppKey = appKey;
        mServer = server;
        mServerIp = serverIp;
        mPort = port;
        mServiceType = serviceType;
        mDeviceKey = deviceKey;
        mDeviceName = deviceName;
        mDeviceType = deviceType;
        mWebSocketAddress = webSocketAddress;
        mDeviceHeader = deviceHeader;

        String baseUrl = (mServer.contains("http://") || mServer.contains("https://")) ? mServer : ("http://" + mServer);
        baseUrl += (mPort >= 0 && mPort <= 65535) ? ":" + mPort : "";
        mBaseUrl = baseUrl;

        // The REST config starts with only the base URL and device header; token, user and
        // language values reach it later through the setters.
        mRestClientConfig = new RestClientConfig(mBaseUrl);
        mRestClientConfig.setDeviceHeader(mDeviceHeader);
    }

    public String getSymbol() {
        return mSymbol;
    }

    public void setSymbol(String symbol) {
        mSymbol = symbol;
    }

    public RestClientConfig getRestClientConfig() {
        return mRestClientConfig;
    }

    public String getAppKey() {
        return mAppKey;
    }

    public String getServer() {
        return mServer;
    }

    public String getServerIp() {
        return mServerIp;
    }

    public int getPort() {
        return mPort;
    }

    public String getDeviceKey() {
        return mDeviceKey;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public DeviceHeader getDeviceHeader() {
        return mDeviceHeader;
    }

    public String getWebSocketAddress() {
        return mWebSocketAddress;
    }

    public String getShopToken() {
        return mShopToken;
    }

    public void setShopToken(String shopToken) {
        mShopToken = shopToken;
    }

    public String getDeviceToken() {
        return mDeviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        mDeviceToken = deviceToken;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    //用户：userModel
    public UserModel getUser() {
        return mUser;
    }

    //店铺信息：shopInfoModel
    public ShopInfoModel getShopInfo() {
        return mShopInfo;
    }

    //店铺参数：shopParamModel
    public ShopParamModel getShopParam() {
        return mShopParam;
    }

    //设备参数：deviceParamModels
    public List<DeviceParamModel> getDeviceParams() {
        return mDeviceParams;
    }

    public ShopLanguageBundleModel getLanguage() {
        return mLanguage;
    }

    public boolean isAutoLogout() {
        return mAutoLogout;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public int getPrinterPageSize() {
        return mPrinterPageSize;
    }

    public int getServiceType() {
        return mServiceType;
    }

    public int getDeviceType() {
        return mDeviceType;
    }

    public void setAutoLogout(boolean autoLogout) {
        mAutoLogout = autoLogout;
    }

    /**
     * Rebuilds the RestClientConfig only when it is null, carrying over the base URL and access
     * token. The device header, user fields and languages that the constructor and setters pushed
     * are not reapplied here.
     */
    public void migrate() {
        if (mRestClientConfig == null) {
            mRestClientConfig = new RestClientConfig(mBaseUrl);
            mRestClientConfig.setAccessToken(mAccessToken);
        }
    }

    public void setPrinterPageSize(int printerPageSize) {
        mPrinterPageSize = printerPageSize;
    }

    public void setRestClientConfig(RestClientConfig restClientConfig) {
        mRestClientConfig = restClientConfig;
    }

    /**
     * Keeps the field and the RestClientConfig in step; needs a non-null RestClientConfig, so
     * migrate must run first if it may have been cleared.
     */
    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
        mRestClientConfig.setAccessToken(accessToken);
    }

    //设置支持语言
    public void setLanguage(ShopLanguageBundleModel language) {
        mLanguage = language;
        mRestClientConfig.setLangVals(getSupportLang());
    }

    /**
     * user must be non-null: its group id, shop id, employee code and employee name are copied
     * into the RestClientConfig.
     */
    public void setUser(UserModel user) {
        mUser = user;
        mRestClientConfig.setGroupId(mUser.getGroupId());
        mRestClientConfig.setShopId(mUser.getShopId());
        mRestClientConfig.setEmpCode(mUser.getEmpCode());
        mRestClientConfig.setEmpName(mUser.getEmpName());
    }

    /**
     * Only stores the value; unlike setUser nothing reaches the RestClientConfig.
     */
    public void setShopInfo(ShopInfoModel shopInfo) {
        mShopInfo = shopInfo;
    }

    public void setShopParam(ShopParamModel shopParam) {
        mShopParam = shopParam;
    }

    public void setDeviceParams(List<DeviceParamModel> deviceParams) {
        mDeviceParams = deviceParams;
    }

    public boolean isCloud() {
        return mServiceType == SERVICE_TYPE_CLOUD;
    }

    /**
     * Fast-food mode means operation mode "1"; once shop info is set, getOperationMode must not
     * return null because equals is called on its result.
     */
    public boolean isFastFoodMode() {
        return mShopInfo != null
                && mShopInfo.getOperationMode().equals("1");
    }

    /**
     * False until shop parameters are set.
     */
    public boolean isKitchenPrintWhenCheckout() {
        return mShopParam != null && mShopParam.isKitchenPrintQuickModeAfterCheckouted();
    }

    public boolean isMembershipCheckoutByBonusPointsFirst(){
        // TextUtils.equals accepts null, so an unset flag counts as false, like any value other
        // than "1".
        return mShopParam != null && TextUtils.equals("1",mShopParam.getMembershipCheckoutByBonusPointsFirst());
    }

    public boolean isCheckPhone(){
        // The trans-param map must be present once shop parameters are set, since its getter
        // result is used without a null check.
        return mShopParam !=null && TextUtils.equals("1",mShopParam.getTransParamMap().getCheckPhone());
    }

    /**
     * Null while no language bundle is set.
     */
    public String getSupportLang(){
        return mLanguage!=null?mLanguage.getSupportLangs():null;
    }


    /**
     * Unset fields default to port -1 (no port in the URL), empty device name and device type 3;
     * server has no default and must be given before build.
     */
    public static class Builder {
        private String mAppKey;
        private String mServer;
        private String mServerIp;
        private int mPort = -1;
        private int mServiceType;
        private String mDeviceKey;
        private String mDeviceName = "";
        private int mDeviceType = 3;
        private String mWebSocketAddress;
        private DeviceHeader mDeviceHeader;

        public Builder() {
        }

        public Builder appKey(String appKey) {
            mAppKey = appKey;
            return this;
        }

        public Builder server(String server) {
            mServer = server;
            return this;
        }

        public Builder port(int port) {
            mPort = port;
            return this;
        }

        public Builder serviceType(@ServiceType int serviceType) {
            mServiceType = serviceType;
            return this;
        }

        public Builder deviceKey(String deviceKey) {
            mDeviceKey = deviceKey;
            return this;
        }

        public Builder deviceName(String deviceName) {
            mDeviceName = deviceName;
            return this;
        }

        public Builder deviceType(int deviceType) {
            mDeviceType = deviceType;
            return this;
        }

        public Builder webSocketAddress(String webSocketAddress) {
            mWebSocketAddress = webSocketAddress;
            return this;
        }

        public Builder deviceHeader(DeviceHeader deviceHeader) {
            mDeviceHeader = deviceHeader;
            return this;
        }

        public Builder serverIp(String serverIp){
            mServerIp = serverIp;
            return this;
        }

        /**
         * Each call creates a new MdbConfig from the current builder values, so one builder can
         * produce several configs.
         */
        public MdbConfig build() {
            return new MdbConfig(
                    mAppKey,
                    mServer,
                    mServerIp,
                    mPort,
                    mServiceType,
                    mDeviceKey,
                    mDeviceName,
                    mDeviceType,
                    mWebSocketAddress,
                    mDeviceHeader);
        }
    }

    @Override
    public String toString() {
        // Lists every instance field through its getter.
        return "MdbConfig(mIsIntenationalSaaS=" + this.isIntenationalSaaS() + ", mOpenStandard=" + this.getOpenStandard() + ", mSymbol=" + this.getSymbol() + ", mRestClientConfig=" + this.getRestClientConfig() + ", mAppKey=" + this.getAppKey() + ", mServer=" + this.getServer() + ", mServerIp=" + this.getServerIp() + ", mPort=" + this.getPort() + ", mServiceType=" + this.getServiceType() + ", mDeviceKey=" + this.getDeviceKey() + ", mDeviceName=" + this.getDeviceName() + ", mDeviceType=" + this.getDeviceType() + ", mDeviceHeader=" + this.getDeviceHeader() + ", mWebSocketAddress=" + this.getWebSocketAddress() + ", mShopToken=" + this.getShopToken() + ", mDeviceToken=" + this.getDeviceToken() + ", mAccessToken=" + this.getAccessToken() + ", mUser=" + this.getUser() + ", mShopInfo=" + this.getShopInfo() + ", mShopParam=" + this.getShopParam() + ", mDeviceParams=" + this.getDeviceParams() + ", mLanguage=" + this.getLanguage() + ", mLangeIndex=" + this.getLangeIndex() + ", mAutoLogout=" + this.isAutoLogout() + ", mBaseUrl=" + this.getBaseUrl() + ", mPrinterPageSize=" + this.getPrinterPageSize() + ")";
    }

    /**
     * Starts at -1 until setLangeIndex stores a value.
     */
    public int getLangeIndex() {
        return mLangeIndex;
    }

    public void setLangeIndex(int langeIndex) {
        mLangeIndex = langeIndex;
    }


}
