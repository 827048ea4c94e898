/*
 * Specializes BaseResponse so that its payload is typed as TableLockedInfoEntity.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.check

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

class TableLockedInfoResponse : BaseResponse<TableLockedInfoEntity>()
