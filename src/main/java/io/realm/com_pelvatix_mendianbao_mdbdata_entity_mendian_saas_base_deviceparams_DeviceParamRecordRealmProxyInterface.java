/*
 * Declares realmGet$ and realmSet$ pairs for sixty fields of a device parameter record, each typed
 * String, whether it names a device, a printer setting, a time, an address or a hardware figure.
 * The pairs are not grouped, so related fields are scattered: the runtimeEnv values, the default,
 * spot, takeaway and DCD printer settings, and the device and group identifiers. Because every
 * value is text, no member here converts, bounds or validates anything, and each name after the
 * dollar sign is case-sensitive.
 */
package io.realm;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxyInterface {
    /**
     * This is the first of seven runtimeEnv accessor pairs: CPUFre, IP, ScreenSize,
     * ScreenshotImageUrl, PCName, OS and MemorySize. Each is a String, including the size and
     * memory ones.
     */
    public void realmSet$runtimeEnvCPUFre(String runtimeEnvCPUFre);
    public String realmGet$runtimeEnvCPUFre();
    /**
     * Spelled with a lower-case k, as is takeawayPrinterkey, while the default printer uses
     * printerKey; callers must match each spelling exactly.
     */
    public void realmSet$spotPrinterkey(String spotPrinterkey);
    public String realmGet$spotPrinterkey();
    /**
     * shellCurrVersionNo and webAppCurrVersionNo hold version text, and comparing them as strings
     * does not order multi-digit parts numerically; for instance "10" sorts before "9".
     */
    public void realmSet$shellCurrVersionNo(String shellCurrVersionNo);
    public String realmGet$shellCurrVersionNo();
    /**
     * pADDevice, dAPINGDevice and dCBDevice start with a lower-case letter followed by capitals,
     * and the accessor names keep that exact form.
     */
    public void realmSet$pADDevice(String pADDevice);
    public String realmGet$pADDevice();
    /**
     * The DCD printer settings start with upper-case letters and number five: port, port type,
     * paper size, offset and name. They have no key, unlike the default, spot and takeaway
     * printers, which each have six including a key.
     */
    public void realmSet$DCDPrinterPort(String DCDPrinterPort);
    public String realmGet$DCDPrinterPort();
    public void realmSet$runtimeEnvIP(String runtimeEnvIP);
    public String realmGet$runtimeEnvIP();
    public void realmSet$printerPortType(String printerPortType);
    public String realmGet$printerPortType();
    public void realmSet$runtimeEnvScreenSize(String runtimeEnvScreenSize);
    public String realmGet$runtimeEnvScreenSize();
    public void realmSet$webAppCurrVersionNo(String webAppCurrVersionNo);
    public String realmGet$webAppCurrVersionNo();
    /**
     * lastRequestTime, firstRunTime and actionTime are text, so ordering or comparing them depends
     * on whatever format the stored strings use.
     */
    public void realmSet$lastRequestTime(String lastRequestTime);
    public String realmGet$lastRequestTime();
    public void realmSet$spotPrinterPort(String spotPrinterPort);
    public String realmGet$spotPrinterPort();
    public void realmSet$shopID(String shopID);
    public String realmGet$shopID();
    public void realmSet$spotPrinterPortType(String spotPrinterPortType);
    public String realmGet$spotPrinterPortType();
    public void realmSet$takeawayPrinterkey(String takeawayPrinterkey);
    public String realmGet$takeawayPrinterkey();
    public void realmSet$DCDPrinterPaperSize(String DCDPrinterPaperSize);
    public String realmGet$DCDPrinterPaperSize();
    public void realmSet$deviceGroupName(String deviceGroupName);
    public String realmGet$deviceGroupName();
    public void realmSet$runtimeEnvScreenshotImageUrl(String runtimeEnvScreenshotImageUrl);
    public String realmGet$runtimeEnvScreenshotImageUrl();
    public void realmSet$takeawayPrinterPort(String takeawayPrinterPort);
    public String realmGet$takeawayPrinterPort();
    /**
     * printOffsetX and the spot, takeaway and DCD offsets are Strings, so no numeric parse or
     * range check happens at this level; each printer has only an X offset.
     */
    public void realmSet$printOffsetX(String printOffsetX);
    public String realmGet$printOffsetX();
    public void realmSet$deviceBizModel(String deviceBizModel);
    public String realmGet$deviceBizModel();
    public void realmSet$printerPort(String printerPort);
    public String realmGet$printerPort();
    public void realmSet$deviceGroupID(String deviceGroupID);
    public String realmGet$deviceGroupID();
    public void realmSet$telInterfaceActive(String telInterfaceActive);
    public String realmGet$telInterfaceActive();
    public void realmSet$printerName(String printerName);
    public String realmGet$printerName();
    public void realmSet$firstRunTime(String firstRunTime);
    public String realmGet$firstRunTime();
    public void realmSet$takeawayPrinterPortType(String takeawayPrinterPortType);
    public String realmGet$takeawayPrinterPortType();
    public void realmSet$runtimeEnvPCName(String runtimeEnvPCName);
    public String realmGet$runtimeEnvPCName();
    public void realmSet$deviceStatus(String deviceStatus);
    public String realmGet$deviceStatus();
    public void realmSet$spotPrintOffsetX(String spotPrintOffsetX);
    public String realmGet$spotPrintOffsetX();
    public void realmSet$spotPrinterName(String spotPrinterName);
    public String realmGet$spotPrinterName();
    /**
     * siteFoodCategoryKeyLst holds one String, not a RealmList like channelNameMutiLangs in the
     * channel record, so it stores a single text value.
     */
    public void realmSet$siteFoodCategoryKeyLst(String siteFoodCategoryKeyLst);
    public String realmGet$siteFoodCategoryKeyLst();
    public void realmSet$deviceRemark(String deviceRemark);
    public String realmGet$deviceRemark();
    public void realmSet$spotPrinterPaperSize(String spotPrinterPaperSize);
    public String realmGet$spotPrinterPaperSize();
    /**
     * localServerIP and runtimeEnvIP are both free text, and neither setter here checks the
     * address format.
     */
    public void realmSet$localServerIP(String localServerIP);
    public String realmGet$localServerIP();
    public void realmSet$platformLockedRemark(String platformLockedRemark);
    public String realmGet$platformLockedRemark();
    public void realmSet$orderType(String orderType);
    public String realmGet$orderType();
    public void realmSet$takeawayPrinterName(String takeawayPrinterName);
    public String realmGet$takeawayPrinterName();
    public void realmSet$printerKey(String printerKey);
    public String realmGet$printerKey();
    public void realmSet$billPrintType(String billPrintType);
    public String realmGet$billPrintType();
    public void realmSet$groupID(String groupID);
    public String realmGet$groupID();
    public void realmSet$orderPrinterType(String orderPrinterType);
    public String realmGet$orderPrinterType();
    public void realmSet$DCDPrintOffsetX(String DCDPrintOffsetX);
    public String realmGet$DCDPrintOffsetX();
    public void realmSet$action(String action);
    public String realmGet$action();
    public void realmSet$dAPINGDevice(String dAPINGDevice);
    public String realmGet$dAPINGDevice();
    public void realmSet$actionTime(String actionTime);
    public String realmGet$actionTime();
    public void realmSet$siteBizModel(String siteBizModel);
    public String realmGet$siteBizModel();
    public void realmSet$runtimeEnvOS(String runtimeEnvOS);
    public String realmGet$runtimeEnvOS();
    public void realmSet$takeawayPrintOffsetX(String takeawayPrintOffsetX);
    public String realmGet$takeawayPrintOffsetX();
    public void realmSet$itemID(String itemID);
    public String realmGet$itemID();
    public void realmSet$takeawayPrinterPaperSize(String takeawayPrinterPaperSize);
    public String realmGet$takeawayPrinterPaperSize();
    public void realmSet$deviceCode(String deviceCode);
    public String realmGet$deviceCode();
    public void realmSet$deviceType(String deviceType);
    public String realmGet$deviceType();
    public void realmSet$runtimeEnvMemorySize(String runtimeEnvMemorySize);
    public String realmGet$runtimeEnvMemorySize();
    public void realmSet$printerPaperSize(String printerPaperSize);
    public String realmGet$printerPaperSize();
    public void realmSet$dCBDevice(String dCBDevice);
    public String realmGet$dCBDevice();
    /**
     * platformShieldStatus, deviceStatus and platformLockedRemark are Strings too, so any status
     * code is held as text, not as an enum or a number.
     */
    public void realmSet$platformShieldStatus(String platformShieldStatus);
    public String realmGet$platformShieldStatus();
    public void realmSet$deviceKey(String deviceKey);
    public String realmGet$deviceKey();
    public void realmSet$DCDPrinterPortType(String DCDPrinterPortType);
    public String realmGet$DCDPrinterPortType();
    public void realmSet$DCDPrinterName(String DCDPrinterName);
    public String realmGet$DCDPrinterName();
    public void realmSet$deviceName(String deviceName);
    public String realmGet$deviceName();
}
