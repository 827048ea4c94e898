/*
 * Same three fields as CustomerTagInfoEntity, but the setters are private, so outside code can
 * only read them.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

class CustomerTagInfoRecord {
    var birthday: String? = null
        private set
    var customerID: String? = null
        private set
    var customerLabelID: List<String>? = null
        private set
}
