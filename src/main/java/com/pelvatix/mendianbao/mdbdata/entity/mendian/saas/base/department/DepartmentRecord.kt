/*
 * Realm-persisted production department record holding its key, name, main and backup printer
 * references, copy count, remark, print mode, total-slip flag and type, each stored as a nullable
 * string.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department

import io.realm.RealmObject

/**
 * 出品部门
 */
open class DepartmentRecord : RealmObject() {

    /** 部门ID *  */
    var departmentKey: String? = null

    /** 部门名称 *  */
    var departmentName: String? = null

    /** 主分打印机标识 *  */
    var printerKey: String? = null

    /** 主分打印机名称 *  */
    var printerName: String? = null

    /**
     * Backup printer key, kept beside the main printer key and paired with backupPrinterName
     * below.
     */
    var backupPrinterKey: String? = null

    var backupPrinterName: String? = null

    /** 打印份数 *  */
    var printCopies: String? = null

    /** 部门备注  */
    var departmentRemark: String? = null

    /** 打印方式  */
    var printType: String? = null

    /** 打印总单  */
    var isPrintTotal: String? = null

    /** 部门类型 *  */
    var departmentType: String? = null
}
