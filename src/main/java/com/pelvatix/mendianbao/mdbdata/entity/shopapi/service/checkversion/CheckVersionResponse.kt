/*
 * Describes a version-check reply in the shop API envelope: a summary of the latest update plus a
 * list of version records. Update flags stay strings, so callers must interpret their text
 * themselves.
 */
package com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion

import com.pelvatix.mendianbao.mdbdata.entity.shopapi.BaseShopApiResponse

//检查版本
class CheckVersionResponse : BaseShopApiResponse<CheckVersionResponse.Data>() {
    class Data {
        /**
         * Summary fields; each also appears in Record under the same name.
         */
        val properties: Properties? = null
        /**
         * Null when absent, as distinct from an empty list; check both cases.
         */
        val records: List<Record>? = null

        class Properties {
            val updateRemark: String? = null
            /**
             * String flag, not a Boolean; its accepted values are not defined here.
             */
            val isMustUpdate: String? = null
            val versionNo: String? = null
            val downloadUrl: String? = null
            val isExistsNewUpdate: String? = null
        }

        class Record {
            /**
             * The capitalised name is kept as written, so a serializer matching by field name
             * expects exactly this key.
             */
            val QCodeImagePath: String? = null
            val action: String? = null
            val actionTime: String? = null
            val adaptOSRemark: String? = null
            val adaptScreenSizeLst: String? = null
            val clientName: String? = null
            val clientType: String? = null
            val createTime: String? = null
            val downloadUrl: String? = null
            val groupID: String? = null
            val imagePathLst: String? = null
            val isExistsNewUpdate: String? = null
            val isMustUpdate: String? = null
            val itemID: String? = null
            val rangeLimit: String? = null
            val releaseDate: String? = null
            val remark: String? = null
            val updateRemark: String? = null
            val versionNo: String? = null
        }
    }
}
