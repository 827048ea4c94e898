/*
 * Records which channel an order came from: the channel and channel order keys, the order number
 * and time, and the channel user's ID, image and key, all as nullable read-only strings.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common

class OrderChannelRecord {
    var channelKey: String? = null
        private set
    var channelName: String? = null
        private set
    var channelOrderKey: String? = null
        private set
    var channelOrderNo: String? = null
        private set
    var channelOrderTime: String? = null
        private set
    var channelUserID: String? = null
        private set
    var channelUserImage: String? = null
        private set
    var channelUserKey: String? = null
        private set
}
