/*
 * Keeps one printer's settings and its latest reported status as a Realm record keyed by
 * printerKey; every field is a nullable string, so paper width, port type and status time are
 * stored as text and any parsing is left to the code that reads them.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PrinterRecord : RealmObject() {

    /**
     * 打印机key
     */
    @PrimaryKey
    var printerKey: String? = null

    /**
     * 打印机名称
     */
    var printerName: String? = null

    /**
     * 打印机品牌ID
     */
    var printerBrand: String? = null

    /**
     * 打印机-纸宽
     */
    var printerPaperSize: String? = null

    /**
     * 打印机接口类型
     */
    var printerPortType: String? = null

    /**
     * 打印机接口
     */
    var printerPort: String? = null

    /**
     * 打印机备注
     */
    var printerRemark: String? = null

    /**
     * 当前打印机最近一次状态更新得到的状态描述
     */
    var currPrinterStatus: String? = null

    /**
     * 当前打印机最近一次状态更新的时间
     */
    var lastStatusUpdateTime: String? = null

    /**
     * USB端口信息，用于唯一确定一个USB接口
     */
    var usbPortName: String? = null
}
