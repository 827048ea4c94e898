/*
 * Record bundling card IDs, food lines, order keys and VIP info with promotion amounts and points
 * held as strings.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

class CanExePromotionRecord {
    var cardIDList: List<String>? = null
    /**
     * Both the list and its elements may be null, so iterate with null checks.
     */
    var foodLst: List<FoodLstRecord?>? = null
    var foodOrderKeys: List<String?>? = null
    var printCode: String? = null
    var programType: String? = null
    var promotionAmount: String? = null
    var promotionPoint: String? = null
    var receivableAmount: String? = null
    var roleIDLst: String? = null
    var vipInfo: VipInfoRecord? = null
}
