package com.pelvatix.mendianbao.mdbcore.domain.interactor.order.exception

/**
 * 非法操作异常
 */
data class IllegalOperationException(override var message: String?, private val position: Int) : RuntimeException(message)
