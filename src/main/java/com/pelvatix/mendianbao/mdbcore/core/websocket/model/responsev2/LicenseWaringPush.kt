/*
 * Payload for a license warning push, with module, product code, message text, validity and
 * warning day.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData

/**
 * @desc LicenseWaringPush
 */
class LicenseWaringPush : BasePushData<LicenseWaringPush.MsgData>() {
    class MsgData {
        var moduleName: String? = null   // GROUP :  组网，ACCOUNT：账户，HX:互信收单, SAAS，CLOUDWMS :  云WMS
        var productCode: String? = null  // 产品code
        var warningInfo: String? = null // 警告信息
        /**
         * Both day values are kept as plain strings, so callers must do any date or number parsing
         * themselves.
         */
        var validityDay: String? = null  // 有效期
        var warningDay: String? = null // 告警日
    }
}
