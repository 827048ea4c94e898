/*
 * Wraps a mutable, nullable list of platform entries, each an id with a name.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder

class DistributyData {
    var platforms: List<DistributyItemData>? = null
}
