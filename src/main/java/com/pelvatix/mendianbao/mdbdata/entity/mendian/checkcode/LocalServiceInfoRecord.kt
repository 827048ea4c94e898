/*
 * Mutable holder for shop name, app version and order check codes, kept as nullable strings.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.checkcode

class LocalServiceInfoRecord {
    var appVersionNo: String? = null
    var newCode: String? = null
    val productCode: String = ""
    var shopName: String? = null
    var submitOrderCheckCode: String? = null
}
