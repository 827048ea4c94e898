/*
 * Answers status questions about a single table from its TableStatusModel. Each method is one
 * stateless read: some return a boolean field directly, others search otherFlag for a code
 * substring, compare a string field with "1", or test a field for emptiness. Nothing is stored, so
 * the calls can be made in any order.
 */
package com.pelvatix.diancaibao.v2.palceorder.misc

import android.text.TextUtils

import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel

import java.math.BigDecimal

class TableUtils {

    companion object Table {

        fun isTableFree(tableModel: TableStatusModel): Boolean {
            return tableModel.isFree
        }

        fun getLinkedTableInfo(tableModel: TableStatusModel): Boolean {
            return TextUtils.isEmpty(tableModel.unionTableGroupName)
        }

        fun isTableTimeout(tableModel: TableStatusModel): Boolean {
            // otherFlag is a single combined string, and contains matches the code anywhere in it,
            // so several flag codes can be present at once.
            return tableModel.otherFlag.contains("XT")
        }

        fun hasWalletTarget(tableModel: TableStatusModel): Boolean {
            return tableModel.isWalletShow
        }

        fun hasPreFlag(tableModel: TableStatusModel): Boolean {
            return TextUtils.equals(tableModel.clearFlag, "1")
        }

        fun hasDepositFlag(tableModel: TableStatusModel): Boolean {
            return tableModel.otherFlag.contains("YJ")
        }

        fun hasClearedFlag(tableModel: TableStatusModel): Boolean {
            return tableModel.isCleared
        }

        fun hasConfirmCountFlag(tableModel: TableStatusModel): Boolean {
            return tableModel.otherFlag.contains("QRSL")
        }

        fun hasAllFoodCompletedFlag(tableModel: TableStatusModel): Boolean {
            return tableModel.isMakingFinish
        }

        fun hasPaddingOrderFlag(tableModel: TableStatusModel): Boolean {
            return tableModel.otherFlag.contains("DHD")
        }

        fun hasReserveFlag(tableModel: TableStatusModel): Boolean {
            return tableModel.isHasReserveOrder
        }

        fun hasMemberFlag(tableModel: TableStatusModel): Boolean {
            // A table counts as having a member when cardID is neither null nor empty.
            return !TextUtils.isEmpty(tableModel.cardID)
        }

        fun hasWaitCallFlag(tableModel: TableStatusModel): Boolean {
            return TextUtils.equals(tableModel.waitCall, "1")
        }

        /**
         * 订单总金额是否为0
         */
        fun emptyOrder(tableModel: TableStatusModel): Boolean {
            // compareTo ignores scale, so an amount of 0.00 counts as zero, which equals would not
            // do.
            return tableModel.orderTotalAmount.compareTo(BigDecimal.ZERO) == 0
        }

    }
}
