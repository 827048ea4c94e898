/*
 * Pairs a shop token with a device token through plain getters and setters, with no checks.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.login;

public class CloudBindModel {

    private String mShopToken;

    private String mDeviceToken;

    @Override
    public String toString() {
        // Prints both token values verbatim inside quotes; unset tokens show as null.
        return "CloudBindModel{" +
                "mShopToken='" + mShopToken + '\'' +
                ", mDeviceToken='" + mDeviceToken + '\'' +
                '}';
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
}
