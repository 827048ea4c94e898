/*
 * Converts a data-layer table-lock entity into the domain lock model.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.check.mapper

import com.pelvatix.mendianbao.mdbcore.domain.model.order.check.TableLockedInfoModel
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.check.TableLockedInfoEntity

/**
 * Returns null for a null argument. Otherwise it copies name, locker and type by position, so
 * reordering the model's constructor parameters would mix them up.
 */
fun TableLockedInfoEntity.transform(tableLockedInfoEntity: TableLockedInfoEntity?): TableLockedInfoModel? {
    return if (tableLockedInfoEntity != null) {
        TableLockedInfoModel(
                tableLockedInfoEntity.tableName,
                tableLockedInfoEntity.lockedBy,
                tableLockedInfoEntity.lockedType
        )
    } else {
        null
    }
}
