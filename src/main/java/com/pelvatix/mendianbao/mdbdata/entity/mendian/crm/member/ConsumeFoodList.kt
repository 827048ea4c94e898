/*
 * Describes one consumed food line for a customer: item name, unit, quantity and group, all
 * read-only from outside the class.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class ConsumeFoodList {
    @SerializedName("customerID")
    var customerID: String? = null
        private set

    /**
     * Declared val with a BigDecimal.ZERO start, so a missing count reads as zero instead of null.
     */
    @SerializedName("foodCount")
    val foodCount: BigDecimal = BigDecimal.ZERO

    @SerializedName("foodName")
    var foodName: String? = null
        private set

    @SerializedName("foodUnit")
    var foodUnit: String? = null
        private set

    @SerializedName("groupID")
    var groupID: String? = null
        private set



}
