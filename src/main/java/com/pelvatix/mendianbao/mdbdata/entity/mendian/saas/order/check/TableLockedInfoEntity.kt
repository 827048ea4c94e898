/*
 * Names a locked table, its locker and its lock type; every field defaults to empty.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.check

data class TableLockedInfoEntity(
    val tableName: String = "",
    val lockedBy: String = "",
    val lockedType: String = ""
)
