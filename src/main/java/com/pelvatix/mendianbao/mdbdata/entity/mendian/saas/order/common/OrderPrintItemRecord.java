/*
 * Mutable holder for one print item: a copy count, the text to print and a printer key string,
 * each read and written through its own getter and setter.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common;

public class OrderPrintItemRecord {

    /**
     * An int, so it reads 0 until setCopies is called; no lower or upper bound is enforced here.
     */
    private int copies;
    private String printContent;
    private String printerKey;

    public int getCopies() {
        return copies;
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }

    public String getPrintContent() {
        return printContent;
    }

    public void setPrintContent(String printContent) {
        this.printContent = printContent;
    }

    public String getPrinterKey() {
        return printerKey;
    }

    public void setPrinterKey(String printerKey) {
        this.printerKey = printerKey;
    }
}
