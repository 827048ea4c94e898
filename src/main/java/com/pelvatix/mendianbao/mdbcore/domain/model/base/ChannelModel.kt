/*
 * Channel record whose name can be looked up per language, falling back to the plain name.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base

import android.text.TextUtils
import android.util.SparseArray

data class ChannelModel(
        var channelCode: String? = null,
        var channelId: String? = null,
        var channelKey: String? = null,
        var channelName: String? = null,
        var isGlobal: Int = 0
) {

    /**
     * It is declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var channelNameMutiLangs: SparseArray<String>? = null

    /**
     * SparseArray.get returns null for an unmapped index; null and "" both fall back to
     * channelName.
     */
    fun getChannelName(langIndex: Int): String? {
        val mutiLangs = this.channelNameMutiLangs
        if (mutiLangs != null) {
            val name = mutiLangs.get(langIndex)
            if (!TextUtils.isEmpty(name)) {
                return name
            }
        }
        return channelName
    }
}
