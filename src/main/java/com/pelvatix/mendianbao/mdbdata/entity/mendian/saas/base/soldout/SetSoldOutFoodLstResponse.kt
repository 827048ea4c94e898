/*
 * Wraps the reply of a set-sold-out-food call, reading its list from the JSON key soldOutFoodLst
 * into data.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.soldout

import com.google.gson.annotations.SerializedName
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

class SetSoldOutFoodLstResponse : BaseResponse<List<SoldOutFoodRecord>>(){
    @SerializedName("soldOutFoodLst")
    override var data : List<SoldOutFoodRecord> ?= null
}
