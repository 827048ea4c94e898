/*
 * Mutable holder for a department's settings and print setup, with a main and a backup printer,
 * each given by key and name; every field has a default.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base

class DepartmentModel {

    var departmentKey: String? = null
    var departmentName: String? = null
    var departmentLevel: String? = null
    var departmentRemark: String? = null
    var itemId: String? = null
    var departmentType: String? = null
    var printType: String? = null
    var isPrintTotal: Boolean = false
    var printCopies: Int = 0
    var printerKey: String? = null
    var printerName: String? = null
    var backupPrinterKey: String? = null
    var backupPrinterName: String? = null
}
