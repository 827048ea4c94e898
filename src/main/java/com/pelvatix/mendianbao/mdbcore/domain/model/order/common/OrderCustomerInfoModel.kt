/*
 * Serializable customer contact details for an order; the strings default to null and userSex
 * defaults to 0.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.common

import java.io.Serializable

data class OrderCustomerInfoModel(
        val userAddress: String? = null,//用户地址
        val userSex: Int = 0,//用户性别
        val userMobile: String? = null,//用户电话
        val userName: String? = null//用户姓名
) : Serializable
