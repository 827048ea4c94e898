/*
 * Declares an empty AndroidViewModel that holds no state or behaviour of its own.
 */
package com.pelvatix.diancaibao.v2.more.soldout.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class SoldOutViewModel(application: Application): AndroidViewModel(application) {

}
