package com.pelvatix.mendianbao.mdbcore.domain.model.base.food

import java.util.Collections

// 排除做法
data class ExcludeMakingModel(
    val title: String? = "", //排除做法名
    val children: List<String> = Collections.emptyList()//做法
)
