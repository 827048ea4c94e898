/*
 * Holds a shop's profile as filled in by its setters: names, contact and server fields, display
 * options, and per-language variants of address, shop name, group name and city name. Each of
 * those four text fields is paired with a SparseArray keyed by an int language code. The getX(int
 * lang) lookups prefer the localized entry and fall back to the plain field when the array is
 * unset or has no non-empty value for that code. getFullLogoUrl builds an absolute logo address by
 * prefixing imagePath with a fixed base. Nothing is validated, and every field starts null, or 0
 * for moneyWipeZeroType, until set.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import android.text.TextUtils;
import android.util.SparseArray;

import java.util.List;

public class ShopInfoModel {

    /**
     * Fixed prefix that getFullLogoUrl puts in front of imagePath; it already ends with a slash,
     * so imagePath is appended as is.
     */
    private static final String BASE_LOGO_URL = "http://res.shop-assets.example/";

    // 地址
    private String address;
    /**
     * 快速出单的「补打」是否触发厨打，0：不触发，1：触发
     */
    private String kitchenPrintQuickModeAfterCheckouted;
    // Logo
    private String imagePath;
    private List<String> screen2AdImageLst;
    // 门店组ID
    private String groupId;
    // 门店名称
    private String shopName;
    // 设备号
    private String deviceCode;
    /**
     * 抹零 0：不抹零，1：分位抹零，2：角位抹零，3：元位抹零，4：四舍五入
     */
    private int moneyWipeZeroType;
    // 公司logo
    private String logoUrl;
    // 公司名称
    private String groupName;
    // 店铺模式
    private String operationMode;
    // SaaS服务器地址
    private String saasServer;
    // 所在城市
    private String cityName;
    // 品牌ID
    private String brandId;
    private String screen2AdImageIntervalTime;
    // 电话
    private String tel;
    // websoket端口
    private String webSocketServerPort;
    // 门店ID
    private String shopId;
    // 品牌Logo
    private String brandLogoImg;
    // 多语言地址
    private SparseArray<String> addressMutiLangs;
    // 多语言门店名
    private SparseArray<String> shopNameMutiLangs;
    // 多语言公司名
    private SparseArray<String> groupNameMutiLangs;
    // 多语言城市名
    private SparseArray<String> cityNameMutiLangs;

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores the caller's SparseArray by reference, so later puts into it change what
     * getAddress(int) returns; the other three multi-language setters behave the same way.
     */
    public void setAddressMutiLangs(SparseArray<String> addressMutiLangs) {
        this.addressMutiLangs = addressMutiLangs;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandLogoImg(String brandLogoImg) {
        this.brandLogoImg = brandLogoImg;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityNameMutiLangs(SparseArray<String> cityNameMutiLangs) {
        this.cityNameMutiLangs = cityNameMutiLangs;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupNameMutiLangs(SparseArray<String> groupNameMutiLangs) {
        this.groupNameMutiLangs = groupNameMutiLangs;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Stored as text and never parsed; the 0/1 meaning noted on the field is not enforced here.
     */
    public void setKitchenPrintQuickModeAfterCheckouted(String kitchenPrintQuickModeAfterCheckouted) {
        this.kitchenPrintQuickModeAfterCheckouted = kitchenPrintQuickModeAfterCheckouted;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    /**
     * Stores the code as given; values outside the 0 to 4 listed on the field are not rejected.
     */
    public void setMoneyWipeZeroType(int moneyWipeZeroType) {
        this.moneyWipeZeroType = moneyWipeZeroType;
    }

    public void setOperationMode(String operationMode) {
        this.operationMode = operationMode;
    }

    public void setSaasServer(String saasServer) {
        this.saasServer = saasServer;
    }

    public void setScreen2AdImageIntervalTime(String screen2AdImageIntervalTime) {
        this.screen2AdImageIntervalTime = screen2AdImageIntervalTime;
    }

    public void setScreen2AdImageLst(List<String> screen2AdImageLst) {
        this.screen2AdImageLst = screen2AdImageLst;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopNameMutiLangs(SparseArray<String> shopNameMutiLangs) {
        this.shopNameMutiLangs = shopNameMutiLangs;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setWebSocketServerPort(String webSocketServerPort) {
        this.webSocketServerPort = webSocketServerPort;
    }

    @Override
    public String toString() {
        // Builds the text through getters. The SparseArray fields print with SparseArray's own
        // toString, and the ad image list prints with the List's toString.
        return "ShopInfoModel(" +
                "address=" + getAddress() +
                ", kitchenPrintQuickModeAfterCheckouted=" + getKitchenPrintQuickModeAfterCheckouted() +
                ", imagePath=" + getImagePath() +
                ", screen2AdImageLst=" + getScreen2AdImageLst() +
                ", groupId=" + getGroupId() +
                ", shopName=" + getShopName() +
                ", deviceCode=" + getDeviceCode() +
                ", moneyWipeZeroType=" + getMoneyWipeZeroType() +
                ", logoUrl=" + getLogoUrl() +
                ", groupName=" + getGroupName() +
                ", operationMode=" + getOperationMode() +
                ", saasServer=" + getSaasServer() +
                ", cityName=" + getCityName() +
                ", brandId=" + getBrandId() +
                ", screen2AdImageIntervalTime=" + getScreen2AdImageIntervalTime() +
                ", tel=" + getTel() +
                ", webSocketServerPort=" + getWebSocketServerPort() +
                ", shopId=" + getShopId() +
                ", brandLogoImg=" + getBrandLogoImg() +
                ", addressMutiLangs=" + getAddressMutiLangs() +
                ", shopNameMutiLangs=" + getShopNameMutiLangs() +
                ", groupNameMutiLangs=" + getGroupNameMutiLangs() +
                ", cityNameMutiLangs=" + getCityNameMutiLangs() +
                ")";
    }

    public String getAddress() {
        return address;
    }

    public String getKitchenPrintQuickModeAfterCheckouted() {
        return kitchenPrintQuickModeAfterCheckouted;
    }

    public String getImagePath() {
        return imagePath;
    }

    public List<String> getScreen2AdImageLst() {
        return screen2AdImageLst;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public int getMoneyWipeZeroType() {
        return moneyWipeZeroType;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOperationMode() {
        return operationMode;
    }

    public String getSaasServer() {
        return saasServer;
    }

    public String getCityName() {
        return cityName;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getScreen2AdImageIntervalTime() {
        return screen2AdImageIntervalTime;
    }

    public String getTel() {
        return tel;
    }

    public String getWebSocketServerPort() {
        return webSocketServerPort;
    }

    public String getShopId() {
        return shopId;
    }

    public String getBrandLogoImg() {
        return brandLogoImg;
    }

    public SparseArray<String> getAddressMutiLangs() {
        return addressMutiLangs;
    }

    public SparseArray<String> getShopNameMutiLangs() {
        return shopNameMutiLangs;
    }

    public SparseArray<String> getGroupNameMutiLangs() {
        return groupNameMutiLangs;
    }

    public SparseArray<String> getCityNameMutiLangs() {
        return cityNameMutiLangs;
    }

    /**
     * Returns "" when imagePath is null, and otherwise the base prefix followed by imagePath. For
     * example, imagePath "logo/a.png" gives the prefix then "logo/a.png". An empty imagePath
     * yields the bare prefix, not "".
     */
    public String getFullLogoUrl() {
        return imagePath != null ? BASE_LOGO_URL + imagePath : "";
    }

    /**
     * SparseArray.get gives null for a missing key, and TextUtils.isEmpty treats null and ""
     * alike, so either case falls back to address. For example, with {1: "A"} and address "B",
     * lang 1 gives "A" and lang 2 gives "B". The array is read twice, once to test and once to
     * return.
     */
    public String getAddress(int lang) {
        if (addressMutiLangs != null && !TextUtils.isEmpty(addressMutiLangs.get(lang))) {
            return addressMutiLangs.get(lang);
        }
        return address;
    }

    /**
     * Same fallback rule as getAddress(int), over shopNameMutiLangs and shopName; the fallback
     * itself is null if shopName was never set.
     */
    public String getShopName(int lang) {
        if (shopNameMutiLangs != null && !TextUtils.isEmpty(shopNameMutiLangs.get(lang))) {
            return shopNameMutiLangs.get(lang);
        }
        return shopName;
    }

    /**
     * Same fallback rule, over groupNameMutiLangs and groupName.
     */
    public String getGroupName(int lang) {
        if (groupNameMutiLangs != null && !TextUtils.isEmpty(groupNameMutiLangs.get(lang))) {
            return groupNameMutiLangs.get(lang);
        }
        return groupName;
    }

    /**
     * Same fallback rule, over cityNameMutiLangs and cityName.
     */
    public String getCityName(int lang) {
        if (cityNameMutiLangs != null && !TextUtils.isEmpty(cityNameMutiLangs.get(lang))) {
            return cityNameMutiLangs.get(lang);
        }
        return cityName;
    }
}
