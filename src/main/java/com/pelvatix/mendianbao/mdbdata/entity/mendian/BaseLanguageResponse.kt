/*
 * Shared response fields; success() checks only code, so a null code gives false whatever success
 * holds.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian

abstract class BaseLanguageResponse {
  var code: String? = null
  var langVals: String? = null
  var msg: String? = null
  var success: Boolean? = null
  var traceID: String? = null

  fun success(): Boolean = "000" == code //不能逆向推导，接口不一定会丢success这个变量
}
