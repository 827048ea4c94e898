/*
 * Persists several on/off settings as booleans in the default MMKV store, one key each, and
 * exposes four of them as LiveData for a screen to observe. Each save method writes its key at
 * once and leaves the LiveData untouched, so observers see new values only after getDefault runs
 * again. The newCrm key is written here but never read or published.
 */
package com.pelvatix.diancaibao.v2.more.setting.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV

class AccessibilityViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        const val LOG_TAG = "AccessibilityViewModel"
        const val voiceKey = "voiceKey"
        const val allFoodRemark = "allFoodRemark"
        const val quickSearch = "quickSearch"
        const val eMenuValidatePwd = "eMenuValidatePwd"
        const val newCrm = "newCrm"
    }

    val voiceValue by lazy {
        MutableLiveData<Boolean>()
    }

    val foodRemarkNotify by lazy {
        MutableLiveData<Boolean>()
    }

    val quickSearchValue by lazy {
        MutableLiveData<Boolean>()
    }

    val eMenuValidatePwdData by lazy {
        MutableLiveData<Boolean>()
    }


    private val mMMKV by lazy {
        MMKV.defaultMMKV()
    }

    /**
     * Writes the voice setting under voiceKey.
     */
    fun save(isOpen: Boolean) {
        mMMKV.putBoolean(voiceKey, isOpen)
    }

    fun saveNewCrm(isOpen: Boolean) {
        mMMKV.putBoolean(newCrm, isOpen)
    }

    fun saveNotifyAllFoodRemark(isOpen: Boolean) {
        mMMKV.putBoolean(allFoodRemark, isOpen)
    }

    fun saveQuickSearchMode(isOpen: Boolean) {
        mMMKV.putBoolean(quickSearch, isOpen)
    }

    fun saveEmenuValidatePwd(isOpen: Boolean) {
        mMMKV.putBoolean(eMenuValidatePwd, isOpen)
    }

    /**
     * Reads all four observed keys and pushes them to their LiveData.
     */
    fun getDefault() {
        voiceValue.value = mMMKV.getBoolean(voiceKey, false)
        foodRemarkNotify.value = mMMKV.getBoolean(allFoodRemark, false)
        quickSearchValue.value = mMMKV.getBoolean(quickSearch, false)
        // Unlike the other three, the password check counts as on until it is saved as off.
        eMenuValidatePwdData.value = mMMKV.getBoolean(eMenuValidatePwd, true)
    }
}
