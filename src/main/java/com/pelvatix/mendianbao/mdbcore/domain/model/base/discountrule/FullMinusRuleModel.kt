/*
 * Pairs a ladder amount with a value, both nullable and mutable.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule

import java.math.BigDecimal

class FullMinusRuleModel (var ladder: BigDecimal? = null, var value: BigDecimal? = null)
