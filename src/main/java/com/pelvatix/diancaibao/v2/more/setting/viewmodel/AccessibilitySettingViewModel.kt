/*
 * Holds an integer boundary setting that starts at 15 and persists it in the default MMKV store
 * under "boundaryKey". getDefault loads the stored value and publishes it to mBoundaryValue. add
 * and subtract step the working value and republish it. save writes it only when called. setValue
 * changes the working value without publishing it and without any range check.
 */
package com.pelvatix.diancaibao.v2.more.setting.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.mendianbao.common.ui.util.ToastUtil
import com.tencent.mmkv.MMKV

class AccessibilitySettingViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        const val LOG_TAG = "AccessibilitySettingViewModel"
        const val boundaryKey = "boundaryKey"
        const val boundaryValue = 15
    }

    /**
     * Working copy edited by the step methods. It reaches storage only through save.
     */
    private var inputValue = boundaryValue

    val mBoundaryValue by lazy {
        MutableLiveData<Int>()
    }

    private val mMMKV by lazy {
        MMKV.defaultMMKV()
    }

    fun setValue(value: Int) {
        inputValue = value
    }

    /**
     * Stops with a toast only when the value is exactly 9999, leaving it and the LiveData
     * unchanged.
     */
    fun add() {
        // 9999 is the highest allowed boundary value
        if (inputValue == 9999){
            ToastUtil.showNegativeIconToast(getApplication(), R.string.msg_modify_count_max_value)
            return
        }
        inputValue++
        mBoundaryValue.value = inputValue
    }

    fun subtract() {
        // Lower limit: at exactly 1 the call returns silently, so observers see no change.
        if (inputValue == 1) {
            return
        }
        inputValue--
        mBoundaryValue.value = inputValue
    }

    fun save() {
        mMMKV.putInt(boundaryKey, inputValue)
    }

    fun getDefault() {
        // Falls back to 15 when the key has never been saved.
        inputValue = mMMKV.getInt(boundaryKey, boundaryValue)
        mBoundaryValue.value = inputValue
    }

    override fun onCleared() {
        super.onCleared()

    }
}
