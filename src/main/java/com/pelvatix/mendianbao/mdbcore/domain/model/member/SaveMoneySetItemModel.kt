/*
 * Serializable description of one stored-value package: the amount to pay in, the money and points
 * returned, and an optional list of gifts.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member

import java.io.Serializable
import java.math.BigDecimal

class SaveMoneySetItemModel : Serializable {
    var groupID = 0
    var saveMoneySetID: String? = null
    var setName: String? = null
    var setSaveMoney: BigDecimal? = null
    var returnMoney: BigDecimal? = null
    var returnPoint: BigDecimal? = null
    var isSellGift = false
    var checked = false
    var giftList: List<GiftListItemModel>? = null
}
