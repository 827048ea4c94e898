/*
 * Plain data holder that Gson fills by reflection from the Weipos device-info JSON. Field names
 * serve as the JSON keys, except where @SerializedName supplies a hyphenated key. Both isJalraRix
 * methods only check that parsing yields an object and read none of its fields, so the getters and
 * setters play no part in those checks.
 */
package com.pelvatix.mendianbao.v2.mdbpos.util;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for the JSON returned by the Weipos SDK's getDeviceInfo. Keys absent from the JSON
 * leave ints at 0 and Strings at null. A value Gson cannot convert to the declared type fails the
 * whole parse, which isJalraRix reports as false.
 */
public class JalraRixDevice {

    /**
     * Gson reads this as a whole number, so a fractional value such as 1.5 fails the parse, as it
     * does for every int field here.
     */
    private int deviceTypeCode;

    private String deviceType;
    private String name;
    /**
     * The JSON key contains a hyphen, which a Java field name cannot hold, so the mapping is
     * explicit; renaming the field keeps the key.
     */
    @SerializedName("wui-version")
    private String wuiversion;
    private String model;
    @SerializedName("ota-name")
    private String otaname;
    /**
     * Unlike the other ota key this is an int, so a version sent as a string like "1.2" fails the
     * whole parse, while "12" converts.
     */
    @SerializedName("ota-version")
    private int otaversion;
    private String mname;
    private int loginType;
    private String snCode;
    private String en;
    /**
     * Coordinates must arrive as whole numbers, and a 0 here cannot be told apart from an absent
     * key.
     */
    private int longitude;
    private int latitude;
    private String mcode;

    public int getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public void setDeviceTypeCode(int deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getWuiversion() {
        return wuiversion;
    }

    public void setWuiversion(String wuiversion) {
        this.wuiversion = wuiversion;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOtaname() {
        return otaname;
    }

    public void setOtaname(String otaname) {
        this.otaname = otaname;
    }

    public int getOtaversion() {
        return otaversion;
    }

    public void setOtaversion(int otaversion) {
        this.otaversion = otaversion;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public int getLongitude() {
        return longitude;
    }

    public void setLongitude(int longitude) {
        this.longitude = longitude;
    }

    public int getLatitude() {
        return latitude;
    }

    public void setLatitude(int latitude) {
        this.latitude = latitude;
    }

    public String getMcode() {
        return mcode;
    }

    public void setMcode(String mcode) {
        this.mcode = mcode;
    }
}
