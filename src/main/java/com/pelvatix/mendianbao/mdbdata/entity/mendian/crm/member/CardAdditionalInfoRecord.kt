/*
 * Card usage totals (consumption count and sum, points earned and deducted, saved money, last
 * transaction time), all nullable strings.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

class CardAdditionalInfoRecord {
    var consumptionCount: String? = null
    var consumptionTotal: String? = null
    var lastTransTime: String? = null
    var pointDeductTotal: String? = null
    var pointGetTotal: String? = null
    var saveMoneyTotal: String? = null
}
