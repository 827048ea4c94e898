/*
 * Holds four nullable text properties with private setters, so outside Kotlin code can read but
 * never assign them.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

class MemberCouponFoodScopesRecord {
    var brandID: String? = null
        private set
    var scopeType: String? = null
        private set
    var targetName: String? = null
        private set
    var targetUnitName: String? = null
        private set
}
