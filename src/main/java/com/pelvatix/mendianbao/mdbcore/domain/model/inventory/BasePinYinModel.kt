/*
 * Derives a first-letter key from foodPinyin on every read; foodPinyin must be set and non-empty
 * or the getter throws.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.inventory

open class BasePinYinModel {
    var foodPinyin: String? = null
    var firstPinYin: String? = null
        get() {
            field = foodPinyin!!.substring(0, 1)
            return field
        }
}
