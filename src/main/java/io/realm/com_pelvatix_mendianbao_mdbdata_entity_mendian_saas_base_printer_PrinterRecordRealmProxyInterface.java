/*
 * Declares the Realm accessors of a printer record, with one realmGet$ and realmSet$ pair for each
 * field. Every field is a String, port and paper size included.
 */
package io.realm;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface {
    /**
     * The current status and its last update time are separate Strings, and the interface does not
     * keep them consistent when one is set without the other.
     */
    public String realmGet$currPrinterStatus();
    public void realmSet$currPrinterStatus(String value);
    public String realmGet$lastStatusUpdateTime();
    public void realmSet$lastStatusUpdateTime(String value);
    public String realmGet$printerBrand();
    public void realmSet$printerBrand(String value);
    public String realmGet$printerKey();
    public void realmSet$printerKey(String value);
    public String realmGet$printerName();
    public void realmSet$printerName(String value);
    public String realmGet$printerPaperSize();
    public void realmSet$printerPaperSize(String value);
    public String realmGet$printerPort();
    public void realmSet$printerPort(String value);
    public String realmGet$printerPortType();
    public void realmSet$printerPortType(String value);
    public String realmGet$printerRemark();
    public void realmSet$printerRemark(String value);
    public String realmGet$usbPortName();
    public void realmSet$usbPortName(String value);
}
