/*
 * One card level of a card type: its name, sort order, discount and point rates, and the point and
 * time thresholds for moving up or down.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

class CardLevelListRecord {
    var cardLevelID: String? = null
    var cardLevelName: String? = null
    var cardTypeID: String? = null
    var description: String? = null
    var discountDescription: String? = null
    var discountRange: String? = null
    var discountRate: String? = null
    var groupID: String? = null
    /**
     * isDefaultLevel is the only Int field; levelSort and the thresholds are strings and need
     * parsing before numeric ordering or comparison.
     */
    var isDefaultLevel: Int? = null
    var isVipPrice: String? = null
    var levelSort: String? = null
    var operator: String? = null
    var pointRate: String? = null
    var switchLevelDownPoint: String? = null
    var switchLevelDownTime: String? = null
    var switchLevelUpPoint: String? = null
    var switchLevelUpTime: String? = null
}
