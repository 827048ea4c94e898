/*
 * One payment entry of an order detail, with its amount as a nullable string.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.detail

class RecvOrderDetailPaymentRecord {
    val payName: String? = null
    val payDetailName: String? = null
    val payRemark: String? = null
    val payAmount: String? = null
}
