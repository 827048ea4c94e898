/*
 * Wraps one optional result string that defaults to null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order

data class ExitCheckModel (
       var result: String? = null
)
