/*
 * Serializable snapshot of where an order came from; every field is optional and defaults to null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.common

import java.io.Serializable

/**
 * channelOrderTime is private, so it can be passed in and counts in equality, but outside code
 * cannot read it.
 */
data class OrderChannelModel(
        private val channelOrderTime: String? = null, //渠道的订单时间
        val channelOrderKey: String? = null, //渠道的原始订单号
        val channelKey: String? = null, //渠道编号
        val channelUserId: String? = null, //用户渠道ID
        val channelUserKey: String? = null,
        val channelName: String? = null, //渠道名称
        val channelOrderNo: String? = null, //渠道原始编码
        val channelUserImage: String? = null //[原始]渠道用户头像
) : Serializable
