/*
 * Holds local server details and builds a display label from them. productCode picks a server type
 * name, and serverTypeAndVersion joins that name with appVersionNo, whose getter turns null into
 * an empty string.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.checkcode

import android.text.TextUtils

class LocalServerInfoModel {
	var newCode: String? = null

	var submitOrderCheckCode: String? = null

	var shopName: String? = null

	var appVersionNo: String? = null
		get() = if (TextUtils.isEmpty(field)) "" else field

	var productCode: String = ""

	private val serverType: String
		get() {

			// Any code not listed falls through to an empty name.
			when (productCode) {
				PRODUCT_CODE_SAAS -> return "SAAS"
				PRODUCT_CODE_INS_SAAS -> return "国际版"
				PRODUCT_CODE_YST -> return "饮食通"
				PRODUCT_CODE_SAAS_2_5 -> return "SAAS_2.5"
			}

			return ""
		}

	val serverTypeAndVersion: String
		get() {
			val sb = StringBuilder(serverType)
			// For example, code "010101" with version "3.2" gives "SAAS|3.2", and with no version
			// only "SAAS".
			if (!TextUtils.isEmpty(this.appVersionNo)) {
				sb.append("|").append(this.appVersionNo)
			}

			return sb.toString()
		}

	companion object {

		private const val PRODUCT_CODE_SAAS = "010101"
		private const val PRODUCT_CODE_INS_SAAS = "020201"
		private const val PRODUCT_CODE_YST = "163001"
		private const val PRODUCT_CODE_SAAS_2_5 = "175001"
	}
}
