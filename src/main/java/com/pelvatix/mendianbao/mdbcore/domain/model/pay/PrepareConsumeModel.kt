/*
 * Mutable holder for one prepare-consume result; numeric fields default to zero, while text and
 * amounts default to null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.pay

import java.math.BigDecimal

class PrepareConsumeModel{
    var dealid: Int=0
    var count: Int=0
    var dealTitle: String?=null
    var dealPrice: BigDecimal?=null
    var result: Int=0
    var message: String?=null
    var dealValue: BigDecimal?=null
    /**
     * minConsume is a whole-number Int, while the price fields are BigDecimal.
     */
    var minConsume: Int=0
    var couponBuyPrice: BigDecimal?=null
    var couponCode: String?=null
    var dealBeginTime: String?=null
    var couponEndTime: String?=null
}
