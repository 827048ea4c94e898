/*
 * Holds a flat snapshot of local server and shop settings as private fields, with one plain setter
 * and one plain getter per field. The settings cover host addresses, app path and version, shop
 * and group identity, printer settings and several on/off flags. No method reads or changes any
 * field but its own, so there is no call order to keep and no derived value. Each field keeps its
 * Java default until its setter runs.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

public class LocalServerInfoModel {

    /**
     * Every setter stores its argument as given, with no null, empty or range check, so whatever
     * is passed in, null included, is exactly what the matching getter later returns.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setApiAPIHost(String apiAPIHost) {
        this.apiAPIHost = apiAPIHost;
    }

    public void setAppPath(String appPath) {
        this.appPath = appPath;
    }

    public void setAppVersionNo(String appVersionNo) {
        this.appVersionNo = appVersionNo;
    }

    /**
     * Parameter names match the field names exactly, capitals included, so the this. prefix is
     * what makes each assignment reach the field rather than reassign the parameter.
     */
    public void setCloudHostConnectionStatus(boolean CloudHostConnectionStatus) {
        this.CloudHostConnectionStatus = CloudHostConnectionStatus;
    }

    public void setCloudPusherStatus(boolean cloudPusherStatus) {
        this.cloudPusherStatus = cloudPusherStatus;
    }

    public void setCommitSafeLevel(String commitSafeLevel) {
        this.commitSafeLevel = commitSafeLevel;
    }

    /**
     * This flag is a String, unlike the boolean Meituan and mall flags, so callers must compare
     * its text rather than test it as a condition, and it starts as null rather than false.
     */
    public void setElemeShopIsOpen(String elemeShopIsOpen) {
        this.elemeShopIsOpen = elemeShopIsOpen;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHttpServerComputerName(String HttpServerComputerName) {
        this.HttpServerComputerName = HttpServerComputerName;
    }

    public void setHttpServerSysDateTimeFormatStr(String HttpServerSysDateTimeFormatStr) {
        this.HttpServerSysDateTimeFormatStr = HttpServerSysDateTimeFormatStr;
    }

    /**
     * Because the field name already begins with Is, the paired boolean getter comes out as
     * isIsRevMsgFormAPIHost; the same pattern gives isIsShopReged for IsShopReged.
     */
    public void setIsRevMsgFormAPIHost(boolean IsRevMsgFormAPIHost) {
        this.IsRevMsgFormAPIHost = IsRevMsgFormAPIHost;
    }

    public void setIsShopReged(boolean IsShopReged) {
        this.IsShopReged = IsShopReged;
    }

    public void setLocalSitePrinterPageSize(String LocalSitePrinterPageSize) {
        this.LocalSitePrinterPageSize = LocalSitePrinterPageSize;
    }

    public void setLocalSitePrinterPortName(String LocalSitePrinterPortName) {
        this.LocalSitePrinterPortName = LocalSitePrinterPortName;
    }

    /**
     * Any int is accepted for the port type; nothing in this class limits it to a known set of
     * values.
     */
    public void setLocalSitePrinterPortType(int LocalSitePrinterPortType) {
        this.LocalSitePrinterPortType = LocalSitePrinterPortType;
    }

    public void setMeituanShopIsOpen(boolean meituanShopIsOpen) {
        this.meituanShopIsOpen = meituanShopIsOpen;
    }

    public void setMoneyWipeZeroType(boolean moneyWipeZeroType) {
        this.moneyWipeZeroType = moneyWipeZeroType;
    }

    public void setServiceFeatures(String serviceFeatures) {
        this.serviceFeatures = serviceFeatures;
    }

    public void setShopBizMode(boolean shopBizMode) {
        this.shopBizMode = shopBizMode;
    }

    public void setShopCityName(String shopCityName) {
        this.shopCityName = shopCityName;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShoppingMallInterfaceIsActive(boolean shoppingMallInterfaceIsActive) {
        this.shoppingMallInterfaceIsActive = shoppingMallInterfaceIsActive;
    }

    public void setShoppingMallName(String shoppingMallName) {
        this.shoppingMallName = shoppingMallName;
    }

    public void setSubmitOrderCheckCode(String submitOrderCheckCode) {
        this.submitOrderCheckCode = submitOrderCheckCode;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Getters return the stored field directly; String is immutable, so handing out the reference
     * cannot let a caller alter the stored text.
     */
    public int getLocalSitePrinterPortType() {
        return LocalSitePrinterPortType;
    }

    public String getShopName() {
        return shopName;
    }

    public boolean isIsRevMsgFormAPIHost() {
        return IsRevMsgFormAPIHost;
    }

    public String getAppVersionNo() {
        return appVersionNo;
    }

    public String getLocalSitePrinterPageSize() {
        return LocalSitePrinterPageSize;
    }

    public String getAppPath() {
        return appPath;
    }

    public boolean isMeituanShopIsOpen() {
        return meituanShopIsOpen;
    }

    public String getLocalSitePrinterPortName() {
        return LocalSitePrinterPortName;
    }

    public String getServiceFeatures() {
        return serviceFeatures;
    }

    public String getApiAPIHost() {
        return apiAPIHost;
    }

    public String getSubmitOrderCheckCode() {
        return submitOrderCheckCode;
    }

    public String getShoppingMallName() {
        return shoppingMallName;
    }

    public String getTel() {
        return tel;
    }

    public String getHttpServerComputerName() {
        return HttpServerComputerName;
    }

    public String getHttpServerSysDateTimeFormatStr() {
        return HttpServerSysDateTimeFormatStr;
    }

    public String getAddress() {
        return address;
    }

    public boolean isCloudPusherStatus() {
        return cloudPusherStatus;
    }

    public boolean isShopBizMode() {
        return shopBizMode;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isMoneyWipeZeroType() {
        return moneyWipeZeroType;
    }

    public boolean isShoppingMallInterfaceIsActive() {
        return shoppingMallInterfaceIsActive;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isCloudHostConnectionStatus() {
        return CloudHostConnectionStatus;
    }

    public String getElemeShopIsOpen() {
        return elemeShopIsOpen;
    }

    public boolean isIsShopReged() {
        return IsShopReged;
    }

    public String getShopCityName() {
        return shopCityName;
    }

    public String getShopID() {
        return shopID;
    }

    public String getCommitSafeLevel() {
        return commitSafeLevel;
    }

    /**
     * None of these fields has an initializer, so String fields start as null, boolean fields as
     * false and the int port type as 0, and those are the values returned until the matching
     * setter is called.
     */
    private String address;
    private String apiAPIHost;
    private String appPath;
    private String appVersionNo;
    private boolean cloudPusherStatus;
    private String commitSafeLevel;
    private String elemeShopIsOpen;
    private String groupID;
    private String groupName;
    private String HttpServerComputerName;
    private String HttpServerSysDateTimeFormatStr;
    private boolean IsRevMsgFormAPIHost;
    private boolean IsShopReged;
    private String LocalSitePrinterPageSize;
    private String LocalSitePrinterPortName;
    private int LocalSitePrinterPortType;
    private boolean meituanShopIsOpen;
    private boolean moneyWipeZeroType;
    private String serviceFeatures;
    private boolean shopBizMode;
    private String shopCityName;
    private String shopID;
    private String shopName;
    private boolean shoppingMallInterfaceIsActive;
    private String shoppingMallName;
    private String submitOrderCheckCode;
    private String tel;
    /**
     * Declared apart from the other fields but handled the same way, through
     * setCloudHostConnectionStatus and isCloudHostConnectionStatus, and false until set.
     */
    private boolean CloudHostConnectionStatus;
}
