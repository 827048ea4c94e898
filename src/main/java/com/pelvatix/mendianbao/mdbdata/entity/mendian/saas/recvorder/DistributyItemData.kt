/*
 * One platform entry, a nullable integer id paired with its name.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder

class DistributyItemData {
    val platformID: Int? = null
    val platformName: String? = null
}
