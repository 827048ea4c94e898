/*
 * Stores one device's parameter record as a Realm model in which every column is a nullable string
 * that defaults to null. The columns cover device identity and grouping, several parallel sets of
 * printer settings, runtime environment details, timestamps and version numbers. Each column lives
 * in a private field and is reached through a realmGet$/realmSet$ pair required by the Realm proxy
 * interface, and the public getX/setX pairs only forward to those pair methods. On a plain
 * instance the pair methods read and write the fields here, while Realm's proxy subclass overrides
 * them for managed objects so that values go to the stored row. The init block connects a managed
 * proxy to its Realm context before any accessor runs.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams

import io.realm.RealmObject
import io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxyInterface
import io.realm.internal.RealmObjectProxy

/**
 * Must stay open and extend RealmObject because Realm builds its managed proxy as a subclass of
 * this class. The implemented proxy interface fixes one realmGet$/realmSet$ signature per column,
 * so adding, removing or renaming a field means changing the matching pair here as well. Realm
 * takes column names from field names, so any such change alters the stored schema, and existing
 * databases then need a Realm migration.
 */
open class DeviceParamRecord : RealmObject(),
    com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxyInterface {

    /**
     * The DCD-prefixed fields hold offset, name, paper size, port and port type for one printer,
     * in the same shape as the unprefixed printer fields and the spot and takeaway sets further
     * down. Offsets and sizes are kept as text, so a value such as "12" has to be parsed by
     * whoever reads it, and the reader must also handle null and empty values.
     */
    private var DCDPrintOffsetX: String? = null
    private var DCDPrinterName: String? = null
    private var DCDPrinterPaperSize: String? = null
    private var DCDPrinterPort: String? = null
    private var DCDPrinterPortType: String? = null
    /**
     * No format is checked here for actionTime, firstRunTime or lastRequestTime, so callers do any
     * timestamp parsing. Sorting or comparing these strings gives time order only if the writer
     * uses a fixed-width format.
     */
    private var action: String? = null
    private var actionTime: String? = null
    private var billPrintType: String? = null
    /**
     * dAPINGDevice, dCBDevice and pADDevice begin with a lowercase letter while their public
     * accessors capitalise it, as in getDAPINGDevice. Realm uses the field spelling as the column
     * name, so keep that spelling when renaming an accessor.
     */
    private var dAPINGDevice: String? = null
    private var dCBDevice: String? = null
    private var deviceBizModel: String? = null
    /**
     * No field carries a primary key, so Realm does not reject two records with the same deviceKey
     * or deviceCode. Realm's update-or-insert copy requires a primary key, so it is not available
     * for this class, and the code that inserts records must prevent duplicates itself.
     */
    private var deviceCode: String? = null
    private var deviceGroupID: String? = null
    private var deviceGroupName: String? = null
    private var deviceKey: String? = null
    private var deviceName: String? = null
    private var deviceRemark: String? = null
    /**
     * Status and type are free-form strings, and no set of allowed values is enforced here, so an
     * unexpected value is stored exactly as given.
     */
    private var deviceStatus: String? = null
    private var deviceType: String? = null
    private var firstRunTime: String? = null
    private var groupID: String? = null
    private var itemID: String? = null
    private var lastRequestTime: String? = null
    /**
     * Addresses are stored as raw text with no validation. Null and an empty string are distinct
     * stored values, and callers must handle both.
     */
    private var localServerIP: String? = null
    private var orderPrinterType: String? = null
    private var orderType: String? = null
    private var pADDevice: String? = null
    /**
     * platformLockedRemark and platformShieldStatus are independent columns. Setting one neither
     * clears nor checks the other, so any consistency between them is up to the caller.
     */
    private var platformLockedRemark: String? = null
    private var platformShieldStatus: String? = null
    private var printOffsetX: String? = null
    private var printerKey: String? = null
    private var printerName: String? = null
    private var printerPaperSize: String? = null
    private var printerPort: String? = null
    private var printerPortType: String? = null
    /**
     * The runtimeEnv fields record host details such as CPU frequency and memory size as strings.
     * Units and formatting are whatever the writer supplied, so any numeric comparison has to
     * parse the text first.
     */
    private var runtimeEnvCPUFre: String? = null
    private var runtimeEnvIP: String? = null
    private var runtimeEnvMemorySize: String? = null
    private var runtimeEnvOS: String? = null
    private var runtimeEnvPCName: String? = null
    private var runtimeEnvScreenSize: String? = null
    /**
     * Stored as text with no URL parsing, so an invalid or relative value is accepted here and
     * only fails when a caller tries to load it.
     */
    private var runtimeEnvScreenshotImageUrl: String? = null
    /**
     * Version numbers are strings, so comparing them as text puts multi-digit parts in the wrong
     * order: "1.10" sorts before "1.9". Split and parse the parts before comparing
     * shellCurrVersionNo or webAppCurrVersionNo.
     */
    private var shellCurrVersionNo: String? = null
    private var shopID: String? = null
    private var siteBizModel: String? = null
    /**
     * Held as one string column, so any group of keys must be encoded into text and decoded again
     * by callers. This class neither splits nor validates the value.
     */
    private var siteFoodCategoryKeyLst: String? = null
    /**
     * In the spot set the key field is spotPrinterkey, with a lowercase k, whereas the unprefixed
     * set uses printerKey. Realm uses the exact spelling as the column name, so aligning the two
     * would rename a column.
     */
    private var spotPrintOffsetX: String? = null
    private var spotPrinterName: String? = null
    private var spotPrinterPaperSize: String? = null
    private var spotPrinterPort: String? = null
    private var spotPrinterPortType: String? = null
    private var spotPrinterkey: String? = null
    /**
     * There is no shared type for one printer's settings, so the takeaway set repeats the same
     * five-plus-key shape as its own columns. A change to one set's fields has to be repeated by
     * hand in the field, pair-method and public accessor sections for every set.
     */
    private var takeawayPrintOffsetX: String? = null
    private var takeawayPrinterName: String? = null
    private var takeawayPrinterPaperSize: String? = null
    private var takeawayPrinterPort: String? = null
    private var takeawayPrinterPortType: String? = null
    private var takeawayPrinterkey: String? = null
    /**
     * Kept as a string rather than a Boolean, so the flag arrives as text and callers decide which
     * strings count as active. Null means the value was never set.
     */
    private var telInterfaceActive: String? = null
    private var webAppCurrVersionNo: String? = null

    init {
        // Managed proxies need their Realm context injected on construction
        if (this is RealmObjectProxy) {
            // For a plain instance built with the constructor, this check is false and nothing is
            // injected. The object stays unmanaged, with its values only in the fields here, until
            // it is copied into a Realm.
            this.`realm$injectObjectContext`()
        }
    }

    /**
     * Returns the backing field, which holds the real value only on unmanaged instances. Realm's
     * proxy overrides this and each other realmGet$ method to read the column from the current
     * row, so other code should go through these methods or the public getters and not read the
     * fields directly.
     */
    override fun `realmGet$DCDPrintOffsetX`(): String? {
        return DCDPrintOffsetX
    }

    override fun `realmGet$DCDPrinterName`(): String? {
        return DCDPrinterName
    }

    override fun `realmGet$DCDPrinterPaperSize`(): String? {
        return DCDPrinterPaperSize
    }

    override fun `realmGet$DCDPrinterPort`(): String? {
        return DCDPrinterPort
    }

    override fun `realmGet$DCDPrinterPortType`(): String? {
        return DCDPrinterPortType
    }

    override fun `realmGet$action`(): String? {
        return action
    }

    override fun `realmGet$actionTime`(): String? {
        return actionTime
    }

    override fun `realmGet$billPrintType`(): String? {
        return billPrintType
    }

    override fun `realmGet$dAPINGDevice`(): String? {
        return dAPINGDevice
    }

    override fun `realmGet$dCBDevice`(): String? {
        return dCBDevice
    }

    override fun `realmGet$deviceBizModel`(): String? {
        return deviceBizModel
    }

    override fun `realmGet$deviceCode`(): String? {
        return deviceCode
    }

    override fun `realmGet$deviceGroupID`(): String? {
        return deviceGroupID
    }

    override fun `realmGet$deviceGroupName`(): String? {
        return deviceGroupName
    }

    override fun `realmGet$deviceKey`(): String? {
        return deviceKey
    }

    override fun `realmGet$deviceName`(): String? {
        return deviceName
    }

    override fun `realmGet$deviceRemark`(): String? {
        return deviceRemark
    }

    override fun `realmGet$deviceStatus`(): String? {
        return deviceStatus
    }

    override fun `realmGet$deviceType`(): String? {
        return deviceType
    }

    override fun `realmGet$firstRunTime`(): String? {
        return firstRunTime
    }

    override fun `realmGet$groupID`(): String? {
        return groupID
    }

    override fun `realmGet$itemID`(): String? {
        return itemID
    }

    override fun `realmGet$lastRequestTime`(): String? {
        return lastRequestTime
    }

    override fun `realmGet$localServerIP`(): String? {
        return localServerIP
    }

    override fun `realmGet$orderPrinterType`(): String? {
        return orderPrinterType
    }

    override fun `realmGet$orderType`(): String? {
        return orderType
    }

    override fun `realmGet$pADDevice`(): String? {
        return pADDevice
    }

    override fun `realmGet$platformLockedRemark`(): String? {
        return platformLockedRemark
    }

    override fun `realmGet$platformShieldStatus`(): String? {
        return platformShieldStatus
    }

    override fun `realmGet$printOffsetX`(): String? {
        return printOffsetX
    }

    override fun `realmGet$printerKey`(): String? {
        return printerKey
    }

    override fun `realmGet$printerName`(): String? {
        return printerName
    }

    override fun `realmGet$printerPaperSize`(): String? {
        return printerPaperSize
    }

    override fun `realmGet$printerPort`(): String? {
        return printerPort
    }

    override fun `realmGet$printerPortType`(): String? {
        return printerPortType
    }

    /**
     * Returns the text exactly as stored, with no unit conversion, so a caller that wants a number
     * gets null or an unparsable string back as-is.
     */
    override fun `realmGet$runtimeEnvCPUFre`(): String? {
        return runtimeEnvCPUFre
    }

    override fun `realmGet$runtimeEnvIP`(): String? {
        return runtimeEnvIP
    }

    override fun `realmGet$runtimeEnvMemorySize`(): String? {
        return runtimeEnvMemorySize
    }

    override fun `realmGet$runtimeEnvOS`(): String? {
        return runtimeEnvOS
    }

    override fun `realmGet$runtimeEnvPCName`(): String? {
        return runtimeEnvPCName
    }

    override fun `realmGet$runtimeEnvScreenSize`(): String? {
        return runtimeEnvScreenSize
    }

    override fun `realmGet$runtimeEnvScreenshotImageUrl`(): String? {
        return runtimeEnvScreenshotImageUrl
    }

    override fun `realmGet$shellCurrVersionNo`(): String? {
        return shellCurrVersionNo
    }

    override fun `realmGet$shopID`(): String? {
        return shopID
    }

    override fun `realmGet$siteBizModel`(): String? {
        return siteBizModel
    }

    override fun `realmGet$siteFoodCategoryKeyLst`(): String? {
        return siteFoodCategoryKeyLst
    }

    override fun `realmGet$spotPrintOffsetX`(): String? {
        return spotPrintOffsetX
    }

    override fun `realmGet$spotPrinterName`(): String? {
        return spotPrinterName
    }

    override fun `realmGet$spotPrinterPaperSize`(): String? {
        return spotPrinterPaperSize
    }

    override fun `realmGet$spotPrinterPort`(): String? {
        return spotPrinterPort
    }

    override fun `realmGet$spotPrinterPortType`(): String? {
        return spotPrinterPortType
    }

    /**
     * The lowercase k must match the spelling declared in the proxy interface; renaming this
     * method alone breaks the override and stops compilation.
     */
    override fun `realmGet$spotPrinterkey`(): String? {
        return spotPrinterkey
    }

    override fun `realmGet$takeawayPrintOffsetX`(): String? {
        return takeawayPrintOffsetX
    }

    override fun `realmGet$takeawayPrinterName`(): String? {
        return takeawayPrinterName
    }

    override fun `realmGet$takeawayPrinterPaperSize`(): String? {
        return takeawayPrinterPaperSize
    }

    override fun `realmGet$takeawayPrinterPort`(): String? {
        return takeawayPrinterPort
    }

    override fun `realmGet$takeawayPrinterPortType`(): String? {
        return takeawayPrinterPortType
    }

    override fun `realmGet$takeawayPrinterkey`(): String? {
        return takeawayPrinterkey
    }

    override fun `realmGet$telInterfaceActive`(): String? {
        return telInterfaceActive
    }

    override fun `realmGet$webAppCurrVersionNo`(): String? {
        return webAppCurrVersionNo
    }

    /**
     * On an unmanaged instance this assigns the field. On a managed instance Realm's override
     * writes the column instead, which Realm allows only inside a write transaction on the Realm's
     * own thread and otherwise rejects with an IllegalStateException.
     */
    override fun `realmSet$DCDPrintOffsetX`(DCDPrintOffsetX: String?) {
        this.DCDPrintOffsetX = DCDPrintOffsetX
    }

    override fun `realmSet$DCDPrinterName`(DCDPrinterName: String?) {
        this.DCDPrinterName = DCDPrinterName
    }

    override fun `realmSet$DCDPrinterPaperSize`(DCDPrinterPaperSize: String?) {
        this.DCDPrinterPaperSize = DCDPrinterPaperSize
    }

    override fun `realmSet$DCDPrinterPort`(DCDPrinterPort: String?) {
        this.DCDPrinterPort = DCDPrinterPort
    }

    override fun `realmSet$DCDPrinterPortType`(DCDPrinterPortType: String?) {
        this.DCDPrinterPortType = DCDPrinterPortType
    }

    override fun `realmSet$action`(action: String?) {
        this.action = action
    }

    override fun `realmSet$actionTime`(actionTime: String?) {
        this.actionTime = actionTime
    }

    override fun `realmSet$billPrintType`(billPrintType: String?) {
        this.billPrintType = billPrintType
    }

    override fun `realmSet$dAPINGDevice`(dAPINGDevice: String?) {
        this.dAPINGDevice = dAPINGDevice
    }

    override fun `realmSet$dCBDevice`(dCBDevice: String?) {
        this.dCBDevice = dCBDevice
    }

    override fun `realmSet$deviceBizModel`(deviceBizModel: String?) {
        this.deviceBizModel = deviceBizModel
    }

    override fun `realmSet$deviceCode`(deviceCode: String?) {
        this.deviceCode = deviceCode
    }

    override fun `realmSet$deviceGroupID`(deviceGroupID: String?) {
        this.deviceGroupID = deviceGroupID
    }

    override fun `realmSet$deviceGroupName`(deviceGroupName: String?) {
        this.deviceGroupName = deviceGroupName
    }

    override fun `realmSet$deviceKey`(deviceKey: String?) {
        this.deviceKey = deviceKey
    }

    override fun `realmSet$deviceName`(deviceName: String?) {
        this.deviceName = deviceName
    }

    override fun `realmSet$deviceRemark`(deviceRemark: String?) {
        this.deviceRemark = deviceRemark
    }

    override fun `realmSet$deviceStatus`(deviceStatus: String?) {
        this.deviceStatus = deviceStatus
    }

    override fun `realmSet$deviceType`(deviceType: String?) {
        this.deviceType = deviceType
    }

    override fun `realmSet$firstRunTime`(firstRunTime: String?) {
        this.firstRunTime = firstRunTime
    }

    override fun `realmSet$groupID`(groupID: String?) {
        this.groupID = groupID
    }

    override fun `realmSet$itemID`(itemID: String?) {
        this.itemID = itemID
    }

    override fun `realmSet$lastRequestTime`(lastRequestTime: String?) {
        this.lastRequestTime = lastRequestTime
    }

    override fun `realmSet$localServerIP`(localServerIP: String?) {
        this.localServerIP = localServerIP
    }

    override fun `realmSet$orderPrinterType`(orderPrinterType: String?) {
        this.orderPrinterType = orderPrinterType
    }

    override fun `realmSet$orderType`(orderType: String?) {
        this.orderType = orderType
    }

    override fun `realmSet$pADDevice`(pADDevice: String?) {
        this.pADDevice = pADDevice
    }

    override fun `realmSet$platformLockedRemark`(platformLockedRemark: String?) {
        this.platformLockedRemark = platformLockedRemark
    }

    override fun `realmSet$platformShieldStatus`(platformShieldStatus: String?) {
        this.platformShieldStatus = platformShieldStatus
    }

    override fun `realmSet$printOffsetX`(printOffsetX: String?) {
        this.printOffsetX = printOffsetX
    }

    override fun `realmSet$printerKey`(printerKey: String?) {
        this.printerKey = printerKey
    }

    override fun `realmSet$printerName`(printerName: String?) {
        this.printerName = printerName
    }

    override fun `realmSet$printerPaperSize`(printerPaperSize: String?) {
        this.printerPaperSize = printerPaperSize
    }

    override fun `realmSet$printerPort`(printerPort: String?) {
        this.printerPort = printerPort
    }

    override fun `realmSet$printerPortType`(printerPortType: String?) {
        this.printerPortType = printerPortType
    }

    override fun `realmSet$runtimeEnvCPUFre`(runtimeEnvCPUFre: String?) {
        this.runtimeEnvCPUFre = runtimeEnvCPUFre
    }

    override fun `realmSet$runtimeEnvIP`(runtimeEnvIP: String?) {
        this.runtimeEnvIP = runtimeEnvIP
    }

    override fun `realmSet$runtimeEnvMemorySize`(runtimeEnvMemorySize: String?) {
        this.runtimeEnvMemorySize = runtimeEnvMemorySize
    }

    override fun `realmSet$runtimeEnvOS`(runtimeEnvOS: String?) {
        this.runtimeEnvOS = runtimeEnvOS
    }

    override fun `realmSet$runtimeEnvPCName`(runtimeEnvPCName: String?) {
        this.runtimeEnvPCName = runtimeEnvPCName
    }

    override fun `realmSet$runtimeEnvScreenSize`(runtimeEnvScreenSize: String?) {
        this.runtimeEnvScreenSize = runtimeEnvScreenSize
    }

    override fun `realmSet$runtimeEnvScreenshotImageUrl`(runtimeEnvScreenshotImageUrl: String?) {
        this.runtimeEnvScreenshotImageUrl = runtimeEnvScreenshotImageUrl
    }

    override fun `realmSet$shellCurrVersionNo`(shellCurrVersionNo: String?) {
        this.shellCurrVersionNo = shellCurrVersionNo
    }

    /**
     * Passing null stores null. No setter in this class rejects null or empty strings, so a record
     * can be saved with shopID unset.
     */
    override fun `realmSet$shopID`(shopID: String?) {
        this.shopID = shopID
    }

    override fun `realmSet$siteBizModel`(siteBizModel: String?) {
        this.siteBizModel = siteBizModel
    }

    override fun `realmSet$siteFoodCategoryKeyLst`(siteFoodCategoryKeyLst: String?) {
        this.siteFoodCategoryKeyLst = siteFoodCategoryKeyLst
    }

    override fun `realmSet$spotPrintOffsetX`(spotPrintOffsetX: String?) {
        this.spotPrintOffsetX = spotPrintOffsetX
    }

    override fun `realmSet$spotPrinterName`(spotPrinterName: String?) {
        this.spotPrinterName = spotPrinterName
    }

    override fun `realmSet$spotPrinterPaperSize`(spotPrinterPaperSize: String?) {
        this.spotPrinterPaperSize = spotPrinterPaperSize
    }

    override fun `realmSet$spotPrinterPort`(spotPrinterPort: String?) {
        this.spotPrinterPort = spotPrinterPort
    }

    override fun `realmSet$spotPrinterPortType`(spotPrinterPortType: String?) {
        this.spotPrinterPortType = spotPrinterPortType
    }

    override fun `realmSet$spotPrinterkey`(spotPrinterkey: String?) {
        this.spotPrinterkey = spotPrinterkey
    }

    override fun `realmSet$takeawayPrintOffsetX`(takeawayPrintOffsetX: String?) {
        this.takeawayPrintOffsetX = takeawayPrintOffsetX
    }

    override fun `realmSet$takeawayPrinterName`(takeawayPrinterName: String?) {
        this.takeawayPrinterName = takeawayPrinterName
    }

    override fun `realmSet$takeawayPrinterPaperSize`(takeawayPrinterPaperSize: String?) {
        this.takeawayPrinterPaperSize = takeawayPrinterPaperSize
    }

    override fun `realmSet$takeawayPrinterPort`(takeawayPrinterPort: String?) {
        this.takeawayPrinterPort = takeawayPrinterPort
    }

    override fun `realmSet$takeawayPrinterPortType`(takeawayPrinterPortType: String?) {
        this.takeawayPrinterPortType = takeawayPrinterPortType
    }

    override fun `realmSet$takeawayPrinterkey`(takeawayPrinterkey: String?) {
        this.takeawayPrinterkey = takeawayPrinterkey
    }

    override fun `realmSet$telInterfaceActive`(telInterfaceActive: String?) {
        this.telInterfaceActive = telInterfaceActive
    }

    /**
     * The realmSet$ methods are the only places that assign the private fields after their null
     * initialisers. Public setters and Realm both write through them.
     */
    override fun `realmSet$webAppCurrVersionNo`(webAppCurrVersionNo: String?) {
        this.webAppCurrVersionNo = webAppCurrVersionNo
    }

    /**
     * The public getters call realmGet$ rather than reading the field. On a managed proxy the
     * field keeps its null default, and only the overridden pair method returns the stored value.
     */
    fun getSiteBizModel(): String? = this.`realmGet$siteBizModel`()
    /**
     * The public setters likewise route through realmSet$. On an unmanaged record,
     * setSiteBizModel("x") assigns siteBizModel and a later getSiteBizModel() returns "x"; on a
     * managed record the same call writes the row and needs an open write transaction.
     */
    fun setSiteBizModel(siteBizModel: String?) {
        this.`realmSet$siteBizModel`(siteBizModel)
    }

    fun getActionTime(): String? = this.`realmGet$actionTime`()
    fun setActionTime(actionTime: String?) {
        this.`realmSet$actionTime`(actionTime)
    }

    fun getFirstRunTime(): String? = this.`realmGet$firstRunTime`()
    fun setFirstRunTime(firstRunTime: String?) {
        this.`realmSet$firstRunTime`(firstRunTime)
    }

    /**
     * Each public accessor name is the field name with its first letter upper-cased, so the DCD
     * fields keep their prefix. The setter parameter spelled dCD is only a local name and does not
     * affect storage.
     */
    fun getDCDPrinterPortType(): String? = this.`realmGet$DCDPrinterPortType`()
    fun setDCDPrinterPortType(dCDPrinterPortType: String?) {
        this.`realmSet$DCDPrinterPortType`(dCDPrinterPortType)
    }

    fun getShellCurrVersionNo(): String? = this.`realmGet$shellCurrVersionNo`()
    fun setShellCurrVersionNo(shellCurrVersionNo: String?) {
        this.`realmSet$shellCurrVersionNo`(shellCurrVersionNo)
    }

    fun getTelInterfaceActive(): String? = this.`realmGet$telInterfaceActive`()
    fun setTelInterfaceActive(telInterfaceActive: String?) {
        this.`realmSet$telInterfaceActive`(telInterfaceActive)
    }

    fun getDCDPrintOffsetX(): String? = this.`realmGet$DCDPrintOffsetX`()
    fun setDCDPrintOffsetX(dCDPrintOffsetX: String?) {
        this.`realmSet$DCDPrintOffsetX`(dCDPrintOffsetX)
    }

    fun getWebAppCurrVersionNo(): String? = this.`realmGet$webAppCurrVersionNo`()
    fun setWebAppCurrVersionNo(webAppCurrVersionNo: String?) {
        this.`realmSet$webAppCurrVersionNo`(webAppCurrVersionNo)
    }

    fun getDeviceBizModel(): String? = this.`realmGet$deviceBizModel`()
    fun setDeviceBizModel(deviceBizModel: String?) {
        this.`realmSet$deviceBizModel`(deviceBizModel)
    }

    fun getLocalServerIP(): String? = this.`realmGet$localServerIP`()
    fun setLocalServerIP(localServerIP: String?) {
        this.`realmSet$localServerIP`(localServerIP)
    }

    fun getDeviceName(): String? = this.`realmGet$deviceName`()
    fun setDeviceName(deviceName: String?) {
        this.`realmSet$deviceName`(deviceName)
    }

    fun getDeviceStatus(): String? = this.`realmGet$deviceStatus`()
    fun setDeviceStatus(deviceStatus: String?) {
        this.`realmSet$deviceStatus`(deviceStatus)
    }

    fun getItemID(): String? = this.`realmGet$itemID`()
    fun setItemID(itemID: String?) {
        this.`realmSet$itemID`(itemID)
    }

    fun getDeviceRemark(): String? = this.`realmGet$deviceRemark`()
    fun setDeviceRemark(deviceRemark: String?) {
        this.`realmSet$deviceRemark`(deviceRemark)
    }

    fun getPrinterPort(): String? = this.`realmGet$printerPort`()
    fun setPrinterPort(printerPort: String?) {
        this.`realmSet$printerPort`(printerPort)
    }

    fun getOrderType(): String? = this.`realmGet$orderType`()
    fun setOrderType(orderType: String?) {
        this.`realmSet$orderType`(orderType)
    }

    fun getSpotPrinterName(): String? = this.`realmGet$spotPrinterName`()
    fun setSpotPrinterName(spotPrinterName: String?) {
        this.`realmSet$spotPrinterName`(spotPrinterName)
    }

    fun getAction(): String? = this.`realmGet$action`()
    fun setAction(action: String?) {
        this.`realmSet$action`(action)
    }

    fun getDeviceGroupName(): String? = this.`realmGet$deviceGroupName`()
    fun setDeviceGroupName(deviceGroupName: String?) {
        this.`realmSet$deviceGroupName`(deviceGroupName)
    }

    fun getRuntimeEnvScreenshotImageUrl(): String? = this.`realmGet$runtimeEnvScreenshotImageUrl`()
    fun setRuntimeEnvScreenshotImageUrl(runtimeEnvScreenshotImageUrl: String?) {
        this.`realmSet$runtimeEnvScreenshotImageUrl`(runtimeEnvScreenshotImageUrl)
    }

    fun getDCDPrinterName(): String? = this.`realmGet$DCDPrinterName`()
    fun setDCDPrinterName(dCDPrinterName: String?) {
        this.`realmSet$DCDPrinterName`(dCDPrinterName)
    }

    fun getRuntimeEnvPCName(): String? = this.`realmGet$runtimeEnvPCName`()
    fun setRuntimeEnvPCName(runtimeEnvPCName: String?) {
        this.`realmSet$runtimeEnvPCName`(runtimeEnvPCName)
    }

    fun getPrinterPaperSize(): String? = this.`realmGet$printerPaperSize`()
    fun setPrinterPaperSize(printerPaperSize: String?) {
        this.`realmSet$printerPaperSize`(printerPaperSize)
    }

    fun getDeviceType(): String? = this.`realmGet$deviceType`()
    fun setDeviceType(deviceType: String?) {
        this.`realmSet$deviceType`(deviceType)
    }

    fun getGroupID(): String? = this.`realmGet$groupID`()
    fun setGroupID(groupID: String?) {
        this.`realmSet$groupID`(groupID)
    }

    fun getPlatformLockedRemark(): String? = this.`realmGet$platformLockedRemark`()
    fun setPlatformLockedRemark(platformLockedRemark: String?) {
        this.`realmSet$platformLockedRemark`(platformLockedRemark)
    }

    fun getPrinterName(): String? = this.`realmGet$printerName`()
    fun setPrinterName(printerName: String?) {
        this.`realmSet$printerName`(printerName)
    }

    /**
     * Reading a managed record after its row has been deleted or its Realm closed makes Realm
     * throw rather than return null. A null result here therefore means only that the column
     * itself holds null.
     */
    fun getDeviceKey(): String? = this.`realmGet$deviceKey`()
    fun setDeviceKey(deviceKey: String?) {
        this.`realmSet$deviceKey`(deviceKey)
    }

    fun getDCDPrinterPort(): String? = this.`realmGet$DCDPrinterPort`()
    fun setDCDPrinterPort(dCDPrinterPort: String?) {
        this.`realmSet$DCDPrinterPort`(dCDPrinterPort)
    }

    /**
     * Returns the raw stored string with no splitting, so callers get back exactly the text that
     * was set, or null.
     */
    fun getSiteFoodCategoryKeyLst(): String? = this.`realmGet$siteFoodCategoryKeyLst`()
    fun setSiteFoodCategoryKeyLst(siteFoodCategoryKeyLst: String?) {
        this.`realmSet$siteFoodCategoryKeyLst`(siteFoodCategoryKeyLst)
    }

    fun getDeviceCode(): String? = this.`realmGet$deviceCode`()
    fun setDeviceCode(deviceCode: String?) {
        this.`realmSet$deviceCode`(deviceCode)
    }

    /**
     * Nothing in this class updates lastRequestTime or actionTime by itself. They change only when
     * a caller invokes these setters with a new string.
     */
    fun getLastRequestTime(): String? = this.`realmGet$lastRequestTime`()
    fun setLastRequestTime(lastRequestTime: String?) {
        this.`realmSet$lastRequestTime`(lastRequestTime)
    }

    fun getPlatformShieldStatus(): String? = this.`realmGet$platformShieldStatus`()
    fun setPlatformShieldStatus(platformShieldStatus: String?) {
        this.`realmSet$platformShieldStatus`(platformShieldStatus)
    }

    fun getRuntimeEnvCPUFre(): String? = this.`realmGet$runtimeEnvCPUFre`()
    fun setRuntimeEnvCPUFre(runtimeEnvCPUFre: String?) {
        this.`realmSet$runtimeEnvCPUFre`(runtimeEnvCPUFre)
    }

    fun getRuntimeEnvIP(): String? = this.`realmGet$runtimeEnvIP`()
    fun setRuntimeEnvIP(runtimeEnvIP: String?) {
        this.`realmSet$runtimeEnvIP`(runtimeEnvIP)
    }

    fun getPrintOffsetX(): String? = this.`realmGet$printOffsetX`()
    fun setPrintOffsetX(printOffsetX: String?) {
        this.`realmSet$printOffsetX`(printOffsetX)
    }

    fun getDeviceGroupID(): String? = this.`realmGet$deviceGroupID`()
    fun setDeviceGroupID(deviceGroupID: String?) {
        this.`realmSet$deviceGroupID`(deviceGroupID)
    }

    fun getRuntimeEnvOS(): String? = this.`realmGet$runtimeEnvOS`()
    fun setRuntimeEnvOS(runtimeEnvOS: String?) {
        this.`realmSet$runtimeEnvOS`(runtimeEnvOS)
    }

    fun getPrinterPortType(): String? = this.`realmGet$printerPortType`()
    fun setPrinterPortType(printerPortType: String?) {
        this.`realmSet$printerPortType`(printerPortType)
    }

    fun getDCDPrinterPaperSize(): String? = this.`realmGet$DCDPrinterPaperSize`()
    fun setDCDPrinterPaperSize(dCDPrinterPaperSize: String?) {
        this.`realmSet$DCDPrinterPaperSize`(dCDPrinterPaperSize)
    }

    fun getRuntimeEnvMemorySize(): String? = this.`realmGet$runtimeEnvMemorySize`()
    fun setRuntimeEnvMemorySize(runtimeEnvMemorySize: String?) {
        this.`realmSet$runtimeEnvMemorySize`(runtimeEnvMemorySize)
    }

    fun getRuntimeEnvScreenSize(): String? = this.`realmGet$runtimeEnvScreenSize`()
    fun setRuntimeEnvScreenSize(runtimeEnvScreenSize: String?) {
        this.`realmSet$runtimeEnvScreenSize`(runtimeEnvScreenSize)
    }

    fun getShopID(): String? = this.`realmGet$shopID`()
    fun setShopID(shopID: String?) {
        this.`realmSet$shopID`(shopID)
    }

    fun getPrinterKey(): String? = this.`realmGet$printerKey`()
    fun setPrinterKey(printerKey: String?) {
        this.`realmSet$printerKey`(printerKey)
    }

    fun getOrderPrinterType(): String? = this.`realmGet$orderPrinterType`()
    fun setOrderPrinterType(orderPrinterType: String?) {
        this.`realmSet$orderPrinterType`(orderPrinterType)
    }

    fun getBillPrintType(): String? = this.`realmGet$billPrintType`()
    fun setBillPrintType(billPrintType: String?) {
        this.`realmSet$billPrintType`(billPrintType)
    }

    /**
     * The public accessor keeps the lowercase k of the takeawayPrinterkey column, so
     * getTakeawayPrinterkey and getPrinterKey differ in case as well as prefix.
     */
    fun getTakeawayPrinterkey(): String? = this.`realmGet$takeawayPrinterkey`()
    fun setTakeawayPrinterkey(takeawayPrinterkey: String?) {
        this.`realmSet$takeawayPrinterkey`(takeawayPrinterkey)
    }

    fun getSpotPrinterPort(): String? = this.`realmGet$spotPrinterPort`()
    fun setSpotPrinterPort(spotPrinterPort: String?) {
        this.`realmSet$spotPrinterPort`(spotPrinterPort)
    }

    fun getDCBDevice(): String? = this.`realmGet$dCBDevice`()
    fun setDCBDevice(dCBDevice: String?) {
        this.`realmSet$dCBDevice`(dCBDevice)
    }

    fun getSpotPrinterkey(): String? = this.`realmGet$spotPrinterkey`()
    fun setSpotPrinterkey(spotPrinterkey: String?) {
        this.`realmSet$spotPrinterkey`(spotPrinterkey)
    }

    fun getDAPINGDevice(): String? = this.`realmGet$dAPINGDevice`()
    fun setDAPINGDevice(dAPINGDevice: String?) {
        this.`realmSet$dAPINGDevice`(dAPINGDevice)
    }

    fun getTakeawayPrintOffsetX(): String? = this.`realmGet$takeawayPrintOffsetX`()
    fun setTakeawayPrintOffsetX(takeawayPrintOffsetX: String?) {
        this.`realmSet$takeawayPrintOffsetX`(takeawayPrintOffsetX)
    }

    fun getTakeawayPrinterPortType(): String? = this.`realmGet$takeawayPrinterPortType`()
    fun setTakeawayPrinterPortType(takeawayPrinterPortType: String?) {
        this.`realmSet$takeawayPrinterPortType`(takeawayPrinterPortType)
    }

    fun getSpotPrintOffsetX(): String? = this.`realmGet$spotPrintOffsetX`()
    fun setSpotPrintOffsetX(spotPrintOffsetX: String?) {
        this.`realmSet$spotPrintOffsetX`(spotPrintOffsetX)
    }

    fun getTakeawayPrinterPaperSize(): String? = this.`realmGet$takeawayPrinterPaperSize`()
    fun setTakeawayPrinterPaperSize(takeawayPrinterPaperSize: String?) {
        this.`realmSet$takeawayPrinterPaperSize`(takeawayPrinterPaperSize)
    }

    fun getPADDevice(): String? = this.`realmGet$pADDevice`()
    fun setPADDevice(pADDevice: String?) {
        this.`realmSet$pADDevice`(pADDevice)
    }

    fun getTakeawayPrinterName(): String? = this.`realmGet$takeawayPrinterName`()
    fun setTakeawayPrinterName(takeawayPrinterName: String?) {
        this.`realmSet$takeawayPrinterName`(takeawayPrinterName)
    }

    fun getSpotPrinterPortType(): String? = this.`realmGet$spotPrinterPortType`()
    fun setSpotPrinterPortType(spotPrinterPortType: String?) {
        this.`realmSet$spotPrinterPortType`(spotPrinterPortType)
    }

    fun getTakeawayPrinterPort(): String? = this.`realmGet$takeawayPrinterPort`()
    fun setTakeawayPrinterPort(takeawayPrinterPort: String?) {
        this.`realmSet$takeawayPrinterPort`(takeawayPrinterPort)
    }

    /**
     * The public pairs follow no particular order relative to the fields, and each forwards to the
     * pair method of its own column. Adding a column therefore needs a field, both pair methods
     * and, if callers need one, a public pair like this.
     */
    fun getSpotPrinterPaperSize(): String? = this.`realmGet$spotPrinterPaperSize`()
    fun setSpotPrinterPaperSize(spotPrinterPaperSize: String?) {
        this.`realmSet$spotPrinterPaperSize`(spotPrinterPaperSize)
    }
}
