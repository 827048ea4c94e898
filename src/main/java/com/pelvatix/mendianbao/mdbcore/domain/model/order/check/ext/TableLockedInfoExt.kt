/*
 * Extension form of the employee-lock test: true only when lockedType equals the employee code.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.check.ext

import android.text.TextUtils

import com.pelvatix.mendianbao.mdbcore.domain.model.order.check.TableLockedInfoModel

fun TableLockedInfoModel.isEmpLocked() =
        TextUtils.equals(lockedType, TableLockedInfoModel.lockedType_emp)
