/*
 * Menu change push whose base type argument is Any, so its message data is untyped. UpdateMenu
 * describes one changed dish, but it is private and no member here exposes it.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData

/**
 * @desc MenuUpdate
 */
class MenuUpdateChangePush : BasePushData<Any>() {
    private class UpdateMenu {
        var operatorType // operatorType == 1 新品， operatorType == 2 删除，allView 不需要处理此case
                : String? = null
        var foodKey: String? = null
        var foodName: String? = null
        var unitKey: String? = null
        var unit: String? = null
        /**
         * Price fields are Int and default to 0, so a missing price reads as 0, not as null.
         */
        var price = 0
        var departmentList: String? = null
        var departmentKeyLst: String? = null
        var vipPrice = 0
    }
}
