/*
 * A mutable bean holding one printer's settings: type, name, address, port, page size, remark and
 * USB serial. It is stored under a string key through SpUtil, and load reads it back; PrintManager
 * treats a null result as no stored config.
 */
package com.pelvatix.diancaibao.v2.more.printer.manager;

import com.pelvatix.diancaibao.v2.base.ui.misc.SpUtil;

public class PrinterConfigModel {

    public static final int PRINTER_PAGE_SIZE_80 = 80;

    public static final int PRINTER_PAGE_SIZE_58 = 58;

    private static final int VERSION = 1;

    private int mPrinterType;

    private String mName;

    private String mAddress;

    private int mPort;

    /**
     * New instances start at 80 until setPageSize changes it.
     */
    private int mPageSize = PRINTER_PAGE_SIZE_80;

    private String mRemark;

    /**
     * Every instance made with new reports VERSION here; there is no setter.
     */
    private final int mVersion = VERSION;

    /**
     * Starts as an empty string, while name, address and remark start as null.
     */
    private String mUsbSerialNumber = "";

    public void setAddress(String address) {
        mAddress = address;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public void setPort(int port) {
        mPort = port;
    }

    public void setPrinterType(int printerType) {
        mPrinterType = printerType;
    }

    public void setRemark(String remark) {
        mRemark = remark;
    }

    public void setUsbSerialNumber(String usbSerialNumber) {
        mUsbSerialNumber = usbSerialNumber;
    }

    @Override
    public String toString() {
        return "PrinterConfigModel(mPrinterType=" + this.getPrinterType() + ", mName=" + this.getName() + ", mAddress=" + this.getAddress() + ", mPort=" + this.getPort() + ", mPageSize=" + this.getPageSize() + ", mRemark=" + this.getRemark() + ", mVersion=" + this.getVersion() + ", mUsbSerialNumber=" + this.getUsbSerialNumber() + ")";
    }

    public int getPrinterType() {
        return this.mPrinterType;
    }

    public String getName() {
        return this.mName;
    }

    public String getAddress() {
        return this.mAddress;
    }

    public int getPort() {
        return this.mPort;
    }

    public int getPageSize() {
        return this.mPageSize;
    }

    public String getRemark() {
        return this.mRemark;
    }

    public int getVersion() {
        return this.mVersion;
    }

    public String getUsbSerialNumber() {
        return this.mUsbSerialNumber;
    }

    /**
     * Returns whatever SpUtil.getObject gives for the key; callers check for null.
     */
    public static PrinterConfigModel load(String key) {

        return SpUtil.getObject(key, PrinterConfigModel.class);

    }
}
