/*
 * Implements a chain of handlers: each node keeps its successor in progress and decides whether to
 * stop a payment or pass it on. Builder links nodes in the order addNext is called, and build
 * appends the given default handler as the last node and returns the first node. With nothing
 * added, the default handler alone is returned.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.misc

abstract class AbstractUsedSubjectHandler : UsedSubjectHandler {

    @JvmField
    protected var progress: UsedSubjectHandler? = null

    override fun next(nextHandler: UsedSubjectHandler) {
        progress = nextHandler
    }

    class Builder {

        private var head: AbstractUsedSubjectHandler? = null
        private var tail: AbstractUsedSubjectHandler? = null

        fun addNext(handler: AbstractUsedSubjectHandler): Builder {
            if (head == null) {
                head = handler
                tail = head
                return this
            }
            tail?.next(handler)
            tail = handler
            return this
        }

        fun build(defaultHandler: AbstractUsedSubjectHandler): AbstractUsedSubjectHandler {
            if (tail != null) {
                tail!!.next(defaultHandler)
                tail = defaultHandler
            }
            if (head == null) head = defaultHandler
            return head as AbstractUsedSubjectHandler
        }
    }
}
