/*
 * Carries a nullable integer distance and fee for one delivery.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder

class AddDeliveryData {
    val distance: Int? = null
    val fee: Int? = null

}
