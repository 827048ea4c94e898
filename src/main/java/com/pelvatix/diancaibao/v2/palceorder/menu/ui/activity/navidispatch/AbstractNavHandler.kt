/*
 * Base of a chain of handlers: each one holds the next in progress and decides whether to pass a
 * food model on. Builder links handlers in the order they are added and appends a default handler
 * as the last link. For example, addNext(A).addNext(B).build(D) links A→B→D and returns A; with
 * nothing added, build returns D alone.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch

abstract class AbstractNavHandler : NavDispatchHandler {

    @JvmField
    protected var progress: NavDispatchHandler? = null

    override fun nextStep(next: NavDispatchHandler) {
        progress = next
    }

    class Builder {

        private var head: AbstractNavHandler? = null

        private var tail: AbstractNavHandler? = null

        fun addNext(handler: AbstractNavHandler): Builder {
            if (head == null) {
                head = handler
                tail = handler
                return this
            }
            tail?.nextStep(handler)
            tail = handler
            return this
        }

        fun build(defaultHandler: AbstractNavHandler): AbstractNavHandler {
            if (tail != null) {
                tail!!.nextStep(defaultHandler)
                tail = defaultHandler
            }
            if (head == null) {
                head = defaultHandler
            }
            return head!!
        }
    }
}
