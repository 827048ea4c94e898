/*
 * Holds a push's event and type names as strings; it does not extend BasePushData.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2

class StringPushData {
    var msgEvent: String? = null
    var msgType: String? = null
}
