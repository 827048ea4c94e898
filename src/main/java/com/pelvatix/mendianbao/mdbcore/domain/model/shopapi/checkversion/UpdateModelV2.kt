/*
 * Mutable holder for one release's details, whose needUpdate compares its three integer version
 * fields against a dotted version string. No other field affects that comparison.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.shopapi.checkversion

import android.util.Log

class UpdateModelV2 {

    var modifyBy: String? = null
    var versionNo: String? = null
    var releaseDate: String? = null
    var adaptOSRemark: String? = null
    var QCodeImagePath: String? = null
    var updateRemark: String? = null
    var downloadUrl: String? = null
    var applyUser: String? = null
    var reviewStatus: String? = null
    var reviewEmpID: String? = null
    var reviewEmpName: String? = null
    var excuteStatus: String? = null
    var isExistsNewUpdate = false
    /**
     * These three numbers, compared in order, are the release's version for needUpdate.
     */
    var primaryVersionNumber = 0
    var secondaryVersionNumber = 0
    var thirdVersionNumber = 0
    var isMustUpdate = false
    var isSilentlyUpdate = false

    /**
     * 判断APP版本是否需要更新
     * @param version 当前APP版本名称:String
     * @return true:安装包中APP版本名称比当前版本名称高
     *         false:安装包中APP版本名称小于或等于当前版本名称
     */
    fun needUpdate(version: String): Boolean {
        val parts = version.split(".")
        Log.v(LOG_TAG, "needUpdate(): version = $version, parts = $parts")
        // Missing parts count as 0, so "2.1" becomes [2, 1, 0]; a part that is not an integer,
        // including an empty one, makes toInt throw NumberFormatException.
        val intParts = arrayOf((if (parts.isEmpty()) 0 else parts[0].toInt()), (if (parts.size > 1) parts[1].toInt() else 0), (if (parts.size > 2) parts[2].toInt() else 0))
        // True only when the stored version is strictly higher, compared part by part: stored
        // 2.1.3 against "2.1.0" gives true, against "2.2" gives false, and an equal version gives
        // false.
        return !(primaryVersionNumber <= intParts[0] && (primaryVersionNumber != intParts[0] || (secondaryVersionNumber <= intParts[1])) && (primaryVersionNumber != intParts[0] || (secondaryVersionNumber != intParts[1]) || (thirdVersionNumber <= intParts[2])))
    }

    companion object {
        var LOG_TAG: String = UpdateModelV2::class.java.simpleName
    }

}
