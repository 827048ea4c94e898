/*
 * Holds one gift entry as read-only text fields that stay null unless written directly, and can be
 * passed through Java serialization.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

import java.io.Serializable

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a property changes it and stops older serialized copies from loading.
 */
class GiftListRecord : Serializable {


    var giftID: String? = null
        private set
    var cardTypeID: String? = null
        private set
    var effectTime: String? = null
        private set
    var giftCount: String? = null
        private set
    var validUntilDate: String? = null
        private set
    var giftName: String? = null
        private set
    var effectType: String? = null
        private set
    var giftEffectTimeHours: String? = null
        private set
    var giftValidUntilDayCount: String? = null
        private set
    var eventName: String? = null
        private set
    var eventID: String? = null
        private set
    var eventType: String? = null
        private set
    var itemID: String? = null
        private set
}
