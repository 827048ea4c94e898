/*
 * Holds one deposit rule: an amount charged across an inclusive span of portion counts, or a
 * no-deposit rule whose label sits in deposit.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.saas

import android.text.TextUtils
import com.google.common.collect.Range

class CashRuleModel(

        var deposit: String = "",// 押金值

        private var beginNum: String = "", // 开始份数

        private var endNum: String = "", // 结束份数
        var noNeedDeposit: Boolean = false, // 是否免押金
        var checked: Boolean = false
) {

    /**
     * Empty text parses as 0; non-numeric text throws NumberFormatException.
     */
    fun getBeginNum(): Int = if (TextUtils.isEmpty(beginNum)) 0 else beginNum.toInt()

    fun getEndNum(): Int = if (TextUtils.isEmpty(endNum)) 0 else endNum.toInt()

    fun getContent(): String {
        if (noNeedDeposit) {
            return deposit
        }
        // For example, begin "1", end "5" and deposit "20" give "1 - 5份: 20元".
        return "${getBeginNum()} - ${getEndNum()}份: ${deposit}元"
    }

    val range: Range<Int>
        get() = Range.closed(getBeginNum(), getEndNum())

    companion object {

        fun createDefault(): CashRuleModel {
            return CashRuleModel(
                    "不收押金",
                    "",
                    "",
                    true,
                    false
            )
        }
    }

}
