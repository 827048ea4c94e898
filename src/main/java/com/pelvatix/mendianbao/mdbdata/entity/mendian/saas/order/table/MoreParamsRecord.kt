/*
 * Realm-persisted holder for ten optional order parameters, all kept as nullable strings, so flags
 * and times keep their raw text form.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table

import io.realm.RealmObject

/**
 * Declared open because Realm subclasses its model classes at runtime.
 */
open class MoreParamsRecord : RealmObject() {
    var serviceFeeID: String? = null

    var checkCode: String? = null

    var customerBirthday: String? = null

    var waitCall: String? = null

    var realPayFlag: String? = null

    var slaveCreatetime: String? = null

    var hasSlaveFood: String? = null

    var qrCodeID: String? = null

    var cardID: String? = null

    var empKey: String? = null
}
