/*
 * Contract for the chain links. requestProgress either handles the order or forwards it, next
 * takes the following link, and UsedSubjectHandlerCallbacks receives the handled orders.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.misc

import android.content.Context

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel

interface UsedSubjectHandler {

    fun requestProgress(context: Context, orderPay: OrderPayModel)

    fun next(nextHandler: UsedSubjectHandler)

    interface UsedSubjectHandlerCallbacks{

        fun callBack(context: Context, orderPay: OrderPayModel)
    }
}
