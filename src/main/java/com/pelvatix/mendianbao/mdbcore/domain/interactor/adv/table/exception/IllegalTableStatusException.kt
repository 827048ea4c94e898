package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.exception

import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel

/**
 *
 * @file       IllegalTableStatusException.kt
 * @brief      IllegalTableStatusException
 */
data class IllegalTableStatusException(var table: TableStatusModel? = null, var mExpectedStatus: Int? = 0) : RuntimeException("Illegal table status, current = $table, expected =  $mExpectedStatus")
