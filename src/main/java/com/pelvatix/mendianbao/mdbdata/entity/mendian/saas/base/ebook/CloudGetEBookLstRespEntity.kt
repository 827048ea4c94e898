/*
 * Gson response type whose Data payload maps the JSON array "EBookLst" onto the records list that
 * BaseRecordsData reads and writes through the getRecords and setRecords overrides.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook

import com.google.gson.annotations.SerializedName
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse

class CloudGetEBookLstRespEntity : BaseRecordsResponse<CloudGetEBookLstRespEntity.Data>() {

    /**
     * JvmSuppressWildcards keeps the type argument as a plain List in Java signatures, so these
     * overrides line up with the base accessors.
     */
    class Data : BaseRecordsData<@JvmSuppressWildcards List<CloudEBookRecord>>() {
        @SerializedName("EBookLst")
        private var records: List<CloudEBookRecord>? = null

        override fun getRecords(): List<CloudEBookRecord>? {
            return records
        }

        override fun setRecords(records: List<CloudEBookRecord>?) {
            this.records = records
        }
    }
}
