/*
 * Adds a records field beside the inherited data, both holding type T.
 */
package com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion

import com.pelvatix.mendianbao.mdbdata.entity.shopapi.BaseShopApiResponse

abstract class UpdateRecordsResponse<T> : BaseShopApiResponse<T>() {
    var records: T? = null
}
