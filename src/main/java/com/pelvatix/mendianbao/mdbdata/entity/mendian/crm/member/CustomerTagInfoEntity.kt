/*
 * Mutable customer tag payload with birthday, customer ID and label IDs, all publicly settable.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

class CustomerTagInfoEntity {
    var birthday: String? = null
    var customerID: String? = null
    var customerLabelID: List<String>? = null

}
