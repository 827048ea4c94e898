/*
 * Lists one update entry's fields: download, version, release date and review details. Every field
 * is a nullable string, including the status and flag fields, so callers must interpret and
 * convert their text themselves.
 */
package com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion

class UpdateEntity {
    val QCodeImagePath: String? = null
    val adaptOSRemark: String? = null
    val applyUser: String? = null
    val downloadUrl: String? = null
    val excuteStatus: String? = null
    val isExistsNewUpdate: String? = null
    val isMustUpdate: String? = null
    /**
     * Flag kept as raw text, like the other update flags.
     */
    val isSilentlyUpdate: String? = null
    val modifyBy: String? = null
    val releaseDate: String? = null
    val reviewEmpID: String? = null
    val reviewEmpName: String? = null
    val reviewStatus: String? = null
    val updateRemark: String? = null
    val versionNo: String? = null
}
