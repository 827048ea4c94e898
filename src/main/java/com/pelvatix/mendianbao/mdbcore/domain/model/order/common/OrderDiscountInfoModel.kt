/*
 * Immutable, serializable record of an order's discount details; every field has a default of
 * null, false or 0, so an instance can be built with no arguments and only the known values set by
 * name.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.common

import java.io.Serializable
import java.math.BigDecimal

data class OrderDiscountInfoModel(
  val discountRate: BigDecimal? = null, //折扣率
  val discountWayName: String? = null, //折扣方案名称
  val specialStatAmount: BigDecimal? = null, //特殊统计金额
  val discountWayKey: String? = null, //折扣方案key
  val discountRange: BigDecimal? = null, //折扣范围
  val isVipPrice: Boolean = false, //是否VIP会员价
  val moneyWipeZeroType: Int = 0, //金额抹零方式
  val promotionDesc: String? = null, //优惠提示信息
  val promotionAmount: BigDecimal? = null, //优惠金额
) : Serializable
