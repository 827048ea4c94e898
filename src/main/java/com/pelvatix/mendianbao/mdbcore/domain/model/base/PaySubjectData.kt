/*
 * Pairs the openStandard integer with an optional list of PaySubjectModel entries.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base

data class PaySubjectData(
        var openStandard: Int = 0,
        var paySubjectModels: List<PaySubjectModel>? = null
)
