/*
 * Exposes a read-only login flag that starts false; updateLoginState sets it synchronously, so it
 * must be called on the main thread.
 */
package com.pelvatix.diancaibao.v2.app

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AppViewModel:ViewModel() {
  private val _loginState by lazy { MutableLiveData<Boolean>(false) }
  val loginState: LiveData<Boolean> = _loginState

  fun updateLoginState(login: Boolean) {
    _loginState.value = login
  }
}
