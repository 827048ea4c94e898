/*
 * Standard response envelope whose data payload is the Data class. data stays null until the
 * answer sets it, and every customer field inside is a nullable String except groupID.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

/**
 * The customer as stored after the update.
 */
class UpdateCustomerRespEntity : BaseResponse<UpdateCustomerRespEntity.Data>() {

    class Data {
        var customerID: String? = null
        var operator: String? = null
        /**
         * The one non-null field: an Int that reads 0 when not set.
         */
        var groupID: Int = 0
        var telephone: String? = null
        var customerBirthday: String? = null
        var customerLunarBirthDay: String? = null
        var companyName: String? = null
        var customerMobile: String? = null
        var customerEmail: String? = null
        var position: String? = null
        var cardTypeID: String? = null
        var IDCard: String? = null
        var IDCardType: String? = null
        var address: String? = null
        var description: String? = null
        var customerSex: String? = null
        var customerName: String? = null
        var birthdayType: String? = null
        var postalcode: String? = null
    }
}
