package com.pelvatix.mendianbao.mdbdata.net;

/**
 * The server's base URL and who is calling. RestClient reads it on every request, so the token and
 * the user set after login go out from then on. Kept plain so MdbConfig can be saved with Gson.
 */
public class RestClientConfig {

    private final String mBaseUrl;
    private DeviceHeader mDeviceHeader;
    private String mAccessToken;
    private String mLangVals;
    private String mGroupId;
    private String mShopId;
    private String mEmpCode;
    private String mEmpName;

    /**
     * @param baseUrl "http://host:port", no path
     */
    public RestClientConfig(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public DeviceHeader getDeviceHeader() {
        return mDeviceHeader;
    }

    public void setDeviceHeader(DeviceHeader deviceHeader) {
        mDeviceHeader = deviceHeader;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public String getLangVals() {
        return mLangVals;
    }

    public void setLangVals(String langVals) {
        mLangVals = langVals;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    public String getShopId() {
        return mShopId;
    }

    public void setShopId(String shopId) {
        mShopId = shopId;
    }

    public String getEmpCode() {
        return mEmpCode;
    }

    public void setEmpCode(String empCode) {
        mEmpCode = empCode;
    }

    public String getEmpName() {
        return mEmpName;
    }

    public void setEmpName(String empName) {
        mEmpName = empName;
    }
}
