/*
 * Read-only customer profile covering contact, ID document, birthday type, photo, job and source
 * fields. All are nullable strings whose private setters leave filling to the class itself or to
 * reflection.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

class CustomerDetailInfoRecord {
    var address: String? = null
        private set
    var birthdayType: String? = null
        private set
    var companyName: String? = null
        private set
    var customerEmail: String? = null
        private set
    var customerLunarBirthDay: String? = null
        private set
    var customerQQ: String? = null
        private set
    var description: String? = null
        private set
    /**
     * iDCard and iDCardType are independent strings; nothing here checks that one is set when the
     * other is.
     */
    var iDCard: String? = null
        private set
    var iDCardType: String? = null
        private set
    var operator: String? = null
        private set
    var photoImage: String? = null
        private set
    var position: String? = null
        private set
    var postalcode: String? = null
        private set
    var sourceType: String? = null
        private set
    var sourceTypeName: String? = null
        private set
    var telephone: String? = null
        private set

}
