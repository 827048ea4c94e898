/*
 * View model fetched by DepositRefundActivity; it only forwards the Application to BaseViewModel.
 */
package com.pelvatix.diancaibao.v2.deposit.viewmodel

import android.app.Application
import com.pelvatix.diancaibao.v2.base.viewmodel.BaseViewModel

class DepositViewModel(context: Application) : BaseViewModel(context)
