/*
 * Declares a place-order event type with one shared companion instance that callers can reuse.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.center.event

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent

/**
 * @功能简述: 多桌点菜
 */
class MultipleTableEvent : BasePlaceOrderEvent() {
    companion object {
        val forMultipleTable: MultipleTableEvent = MultipleTableEvent()
    }
}
