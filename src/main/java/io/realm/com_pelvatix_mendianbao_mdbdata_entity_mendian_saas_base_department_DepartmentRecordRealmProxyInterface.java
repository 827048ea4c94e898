/*
 * Declares realmGet$ and realmSet$ pairs for eleven department record fields, every one a String.
 * They cover key, name, type and remark, a printer and a backup printer each with a name and key,
 * and the print type, copies and total settings.
 */
package io.realm;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface {
    public void realmSet$departmentKey(String departmentKey);
    public String realmGet$departmentKey();
    public void realmSet$departmentRemark(String departmentRemark);
    public String realmGet$departmentRemark();
    public void realmSet$printerName(String printerName);
    public String realmGet$printerName();
    public void realmSet$backupPrinterName(String backupPrinterName);
    public String realmGet$backupPrinterName();
    public void realmSet$printerKey(String printerKey);
    public String realmGet$printerKey();
    public void realmSet$departmentName(String departmentName);
    public String realmGet$departmentName();
    public void realmSet$backupPrinterKey(String backupPrinterKey);
    public String realmGet$backupPrinterKey();
    public void realmSet$departmentType(String departmentType);
    public String realmGet$departmentType();
    public void realmSet$printType(String printType);
    public String realmGet$printType();
    /**
     * printCopies is text as well, so nothing at this level parses it or checks that the count is
     * positive.
     */
    public void realmSet$printCopies(String printCopies);
    public String realmGet$printCopies();
    public void realmSet$isPrintTotal(String isPrintTotal);
    public String realmGet$isPrintTotal();
}
