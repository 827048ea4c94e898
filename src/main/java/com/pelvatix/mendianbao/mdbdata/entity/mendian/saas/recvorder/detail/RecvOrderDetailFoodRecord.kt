/*
 * Describes one food line of an order detail; every value, including quantity, discount and each
 * price, is a nullable string.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.detail

class RecvOrderDetailFoodRecord {
    val itemKey: String? = null
    val unitKey: String? = null
    val foodName: String? = null
    val unit: String? = null
    val unitCode: String? = null
    val number: String? = null
    val discount: String? = null
    val price: String? = null
    val originalPrice: String? = null
    val vipPrice: String? = null
    val payPrice: String? = null
    val foodRemark: String? = null
    val takeoutPackagingFee: String? = null
    /**
     * setFood, setFoodDetailList and sFDetail are all typed as String, not as lists or nested
     * records.
     */
    val setFood: String? = null
    val setFoodDetailList: String? = null
    val sFDetail: String? = null
}
