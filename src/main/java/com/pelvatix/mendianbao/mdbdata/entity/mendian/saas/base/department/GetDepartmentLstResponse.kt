/*
 * Payload type for BaseRecordsResponse; @JvmSuppressWildcards keeps the records type a plain
 * List<DepartmentRecord> for Java callers.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse

/**
 * Department list: data.records holds the DepartmentRecords.
 */
class GetDepartmentLstResponse : BaseRecordsResponse<GetDepartmentLstResponse.Data>() {

    class Data : BaseRecordsData<@JvmSuppressWildcards List<DepartmentRecord>>()
}
