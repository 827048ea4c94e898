/*
 * One display row; type "title" makes the adapter draw a header.
 */
package com.pelvatix.md_log.view.device

data class InfoModel(
    val name: String = "",
    val value: String = "",
    val type: String = "label"
)
