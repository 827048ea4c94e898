/*
 * Describes a locked table: its name, who locked it, and a type code that tells an employee lock
 * from a customer lock.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.check

import android.text.TextUtils

data class TableLockedInfoModel(
        val tableName: String = "", //锁定位置名
        val lockedBy: String = "", //锁定人
        val lockedType: String = ""
) {
    companion object {
        //锁定类型 0:员工 1:客户
        const val lockedType_emp = "0"
        const val lockedType_customer = "1"
    }
    /**
     * An empty or unknown type code returns false.
     */
    fun isEmpLocked() = TextUtils.equals(lockedType, lockedType_emp)
}
