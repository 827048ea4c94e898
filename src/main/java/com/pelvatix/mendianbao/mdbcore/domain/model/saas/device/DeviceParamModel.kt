/*
 * Holds a device's control settings as mutable properties that are all nullable strings, except
 * two integers. Printer settings repeat in default, takeaway, spot and Dcd groups, each with a
 * name, port, port type, paper size and X offset. Nothing here validates or parses values;
 * isFastFoodMode is the only derived property.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.saas.device

import android.text.TextUtils

/**
 * 云设备控制信息
 */
class DeviceParamModel {
    var takeawayPrintOffsetX: String? = null

    var telInterfaceActive: String? = null

    /**
     * Offsets are stored as strings, and nothing here parses them, so a non-numeric value is kept
     * as given.
     */
    var printOffsetX: String? = null

    var printerPort: String? = null

    var runtimeEnvOs: String? = null

    var takeawayPrinterPaperSize: String? = null

    var printerName: String? = null

    var dAPINGDevice: String? = null

    var takeawayPrinterPort: String? = null

    /**
     * 模式，"0" 以外的值视为快餐模式
     */
    var deviceBizModel: String? = null

    var webAppCurrVersionNo: String? = null

    var spotPrintOffsetX: String? = null

    var spotPrinterName: String? = null

    var takeawayPrinterkey: String? = null

    var billPrintType: String? = null

    var deviceRemark: String? = null

    var printerKey: String? = null

    var firstRunTime: String? = null

    var deviceCode: String? = null

    var deviceGroupId: String? = null

    /**
     * siteBizModel and orderType are the only non-null fields; both default to 0 instead of null.
     */
    var siteBizModel: Int = 0

    var dCBDevice: String? = null

    /**
     * 当前Shell版本号
     */
    var shellCurrVersionNo: String? = null

    var spotPrinterkey: String? = null

    var deviceStatus: String? = null

    var deviceName: String? = null

    /**
     * 本地网关地址
     */
    var localServerIp: String? = null

    var groupId: String? = null

    var takeawayPrinterPortType: String? = null

    var spotPrinterPaperSize: String? = null

    var spotPrinterPortType: String? = null

    /**
     * 打印参数
     */
    var DcdPrintOffsetX: String? = null

    /**
     * Unlike the other three printer groups, the Dcd group has no key field.
     */
    var DcdPrinterPortType: String? = null

    var siteFoodCategoryKeyLst: String? = null

    var actionTime: String? = null

    var DcdPrinterName: String? = null

    var action: String? = null

    var runtimeEnvIP: String? = null

    var deviceType: String? = null

    var spotPrinterPort: String? = null

    var shopId: String? = null

    var DcdPrinterPaperSize: String? = null

    var DcdPrinterPort: String? = null

    var runtimeEnvCpuFre: String? = null

    var runtimeEnvScreenshotImageUrl: String? = null

    var runtimeEnvScreenSize: String? = null

    var platformShieldStatus: String? = null

    var platformLockedRemark: String? = null

    var takeawayPrinterName: String? = null

    var lastRequestTime: String? = null

    var deviceGroupName: String? = null

    var printerPortType: String? = null

    var orderPrinterType: String? = null

    var printerPaperSize: String? = null

    var runtimeEnvMemorySize: String? = null

    var deviceKey: String? = null

    var orderType: Int = 0

    var pADDevice: String? = null

    var itemId: String? = null

    var runtimeEnvPCName: String? = null

    /**
     * Recomputed on each read, so it follows later changes to deviceBizModel. TextUtils.equals
     * counts null against "0" as unequal, so both null and "1" give true; only the exact string
     * "0" gives false.
     */
    val isFastFoodMode: Boolean
        get() = !TextUtils.equals(deviceBizModel, "0")
}
