/*
 * Data class pairing a product code with its name; both may be null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base

data class ProductInfoModel(
        var productCode: String? = null,
        var productName: String? = null
)
