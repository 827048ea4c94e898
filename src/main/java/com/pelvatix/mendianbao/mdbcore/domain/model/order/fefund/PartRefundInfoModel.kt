/*
 * Groups nullable BigDecimal amounts, a pay-subject name and an untyped promotion list, all
 * defaulting to null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund

import java.math.BigDecimal

data class PartRefundInfoModel(
        var cancelPrice: BigDecimal? = null,
        var realCancelPrice: BigDecimal? = null,
        var paySubjectName: String? = null,
        var promotionAmount: BigDecimal? = null,
        var partRefundPromotionDataList: List<*>? = null)
