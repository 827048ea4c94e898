/*
 * Holds a gift card's balances and integer status; two computed properties turn that status into a
 * display label and a message saying why the card cannot be topped up.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member

import java.math.BigDecimal

class QueryGiftCardModel {
    var giveBalance: BigDecimal? = null
    var moneyBalance: BigDecimal? = null
    var giftValue: BigDecimal? = null
    var giftStatus = 0

    /**
     * A new instance has status 0, so it reads as the unknown label until a status is set.
     */
    val giftStatusInfo: String
        get() = when (giftStatus) {
            1 -> "可使用"
            2 -> "已使用"
            3 -> "已过期"
            4 -> "已退订"
            11 -> "已制卡"
            12 -> "已售出"
            13 -> "已作废"
            99 -> "已充值"
            else -> "未知"
        }

    /**
     * This is recomputed on every read; any status other than 11, 13 and 99, including 1, gets the
     * generic cannot-store-value message.
     */
    val toastInfo: String
        get() = when (giftStatus) {
            11 -> "当前卡片未售卖，无法充值"
            13 -> "当前卡片已作废，无法充值"
            99 -> "卡片已充值，无法使用"
            else -> "该卡不能储值"
        }
}
