/*
 * Holds a payment QR code's text, type, expiry and amounts, plus group, shop and order keys and an
 * optional attached order.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel
import java.math.BigDecimal

class QrCodeModel {
    /**
     * Type codes for qrCodeType, which is a free String and is not limited to them.
     */
    companion object {
        const val TYPE_ALIPAY = "ALIPAY"
        const val TYPE_WECHAT = "WECHAT"
        const val TYPE_UNION_PAY = "ANUNION"
        const val TYPE_MEITUAN = "MEITUAN"
    }

    var title: String? = null
    var payAmount: BigDecimal? = null
    var promotionAmount: BigDecimal? = null
    var paidAmount: BigDecimal? = null
    var payableAmount: BigDecimal? = null
    var qrCodeTxt: String? = null
    var qrCodeType: String? = null
    var qrExpireTime: String? = null

    var groupId: String? = null
    var shopId: String? = null
    var saasOrderKey: String? = null
    var order: OrderModel? = null
    var remark: String? = null
}
