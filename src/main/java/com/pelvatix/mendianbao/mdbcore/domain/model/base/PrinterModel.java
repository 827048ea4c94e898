/*
 * Describes one configured printer and classifies its connection type from its name and port
 * strings. Because of @Accessors(prefix = "m"), the Lombok accessors drop the m, as in
 * getPrinterName.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * 打印机Model
 */
@Setter
@ToString
@Getter
@Accessors(prefix = "m")
public class PrinterModel {

    //默认的序列号
    public static final String DEFAULT_SERIALNUMBER = "0000000000_Marshmallow";

    private String mCurrPrinterStatus;

    private String mLastStatusUpdateTime;

    private String mPrinterBrand;
    private String mPrinterKey;
    private String mPrinterName; //打印机名字
    private int mPrinterPaperSize;
    private String mPrinterPort;
    private String mPrinterPortType;
    private String mPrinterRemark;

    private String mUsbSerialNumber;

    /**
     * 是不是蓝牙打印机
     */
    public boolean isBluetoothPrinter() {
        // A null name or port counts as Bluetooth; otherwise either string must contain "蓝牙".
        return (mPrinterName == null || mPrinterPort == null || mPrinterName.contains("蓝牙") || mPrinterPort.contains("蓝牙"));
    }

    /**
     * 是否是USB打印机
     */
    public boolean isUsbPrinter( ) {
        // Upper-casing makes the match case-insensitive, so "usb0" qualifies, and a null port
        // gives false.
        return (mPrinterPort != null && mPrinterPort.toUpperCase().contains("USB"));
    }

}
