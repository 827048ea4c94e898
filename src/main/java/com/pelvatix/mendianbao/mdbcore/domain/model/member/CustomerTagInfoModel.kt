/*
 * Serializable holder of a customer's ID, birthday and label ID list, each of them nullable.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member

import java.io.Serializable

/**
 * <会员标签信息>
 */
class CustomerTagInfoModel : Serializable {
    var birthday: String? = null
    var customerID: String? = null
    var customerLabelID: List<String>? = null
}
