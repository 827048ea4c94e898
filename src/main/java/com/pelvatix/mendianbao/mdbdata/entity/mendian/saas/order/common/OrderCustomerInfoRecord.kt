/*
 * Holds an order customer's name, mobile and address as nullable strings; userSex starts at 0.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common

class OrderCustomerInfoRecord {
    var userAddress: String? = null
        private set
    var userSex: Int = 0
        private set
    var userMobile: String? = null
        private set
    var userName: String? = null
        private set
}
