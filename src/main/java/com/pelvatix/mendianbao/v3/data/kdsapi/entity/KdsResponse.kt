/*
 * Fixes the type parameter of BaseKdsApiResponse to Any as a concrete response class.
 */
package com.pelvatix.mendianbao.v3.data.kdsapi.entity

import com.pelvatix.mendianbao.mdbdata.net.service.kdsapi.entity.BaseKdsApiResponse

class KdsResponse : BaseKdsApiResponse<Any>()
