/*
 * Mutable holder for a customer's editable profile, keyed by customer ID; every field except the
 * integer group ID is a nullable string.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member

class UpdateCustomerModel {
    var customerID: String? = null
    var operator: String? = null
    /**
     * Defaults to 0 when never set, while the string fields default to null.
     */
    var groupID = 0
    var telephone: String? = null
    var customerBirthday: String? = null
    var customerLunarBirthDay: String? = null
    var companyName: String? = null
    var customerMobile: String? = null
    var customerEmail: String? = null
    var position: String? = null
    var cardTypeID: String? = null
    var iDCard: String? = null
    var iDCardType: String? = null
    var address: String? = null
    var description: String? = null
    var customerSex: String? = null
    var customerName: String? = null
    var birthdayType: String? = null
    var postalcode: String? = null
}
