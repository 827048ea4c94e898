package com.pelvatix.mendianbao.mdbcore.domain.model.member

/**
 * des  会员卡类型
 *  */

data class CardTypeParamsModel(

        var orderCount: Int = 0,
        var version: String? = null,
        var cardTypeParamsItemModels: List<CardTypeParamsItemModel>? = null
)
