/*
 * Generic server response wrapper holding a status code and an optional payload.
 */
package com.pelvatix.mendianbao.mdbdata.net.service.kdsapi.entity

/**
 * 统一服务器响应结构
 */
open class BaseKdsApiResponse<out T>(val code: String? = null,
                                  val data: T? = null,
                                  private val isSuccess: Boolean = false) {
  /**
   * Counts as success when code is exactly "200" or when the isSuccess flag was set to true.
   */
  fun isRequestSuccess() = code == "200" || isSuccess
}
