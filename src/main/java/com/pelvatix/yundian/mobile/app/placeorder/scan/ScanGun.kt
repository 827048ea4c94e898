/*
 * Turns a stream of Android key events into text strings. The caller forwards each KeyEvent to
 * dispatchKeyEvent. Digit and letter key-downs are appended to a shared buffer, and an Enter
 * key-down hands the buffer to the listener and starts a new one. Shift key-down and key-up set a
 * caps flag that decides the letter case and whether a digit becomes a symbol. Nothing is
 * collected until setOnScanSuccessListener receives a non-null listener, which also clears the
 * buffer.
 */
package com.pelvatix.yundian.mobile.app.placeorder.scan

import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent

class ScanGun {

    companion object {
        private val LOG_TAG = ScanGun::class.java.simpleName
    }

    private var mEnabled: Boolean = false

    private var mListener: OnScanSuccessListener? = null

    private var mBuilder = StringBuilder()

    private var mCapMode: Boolean = false

    fun dispatchKeyEvent(event: KeyEvent): Boolean {

        // While disabled, every event is left unhandled and nothing is buffered.
        if (!mEnabled) {
            return false
        }

        val keyCode = event.keyCode
        val action = event.action

        Log.i(LOG_TAG, "keyCode-->$keyCode,action-->$action,mCapMode-->$mCapMode")

        // This runs before the action filter below, so a shift key-up still clears caps mode even
        // though that event then returns false.
        checkShiftKey(event)

        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Enter is consumed on both down and up, but only the down sends text; for example, a
            // buffer of "ab12" is reported and then replaced by an empty one.
            if (action == KeyEvent.ACTION_DOWN) {
                val code = mBuilder.toString()
                notifyResult(code)
                mBuilder = StringBuilder()
            }
            return true
        }

        // Characters are added only on key-down, so each press adds one character.
        if (action != KeyEvent.ACTION_DOWN) {
            return false
        }

        // Other keys, such as shift or punctuation, add nothing, and every non-Enter event returns
        // false so it still reaches other handlers.
        when (keyCode) {
            in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> mBuilder.append(getDisplayLable(event))
            in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9 -> mBuilder.append(getDisplayLable(event))
            in KeyEvent.KEYCODE_A..KeyEvent.KEYCODE_Z -> {
                // The letter key codes run in sequence, so KEYCODE_C minus KEYCODE_A is 2, which
                // gives 'c', or 'C' in caps mode.
                val aKey = ('a' + (keyCode - KeyEvent.KEYCODE_A))
                mBuilder.append(if (mCapMode) Character.toUpperCase(aKey) else aKey)
            }
        }
        return false
    }

    private fun notifyResult(result: String) {
        Log.v(LOG_TAG, "notifyResult(): result = " + result)
        // An Enter with an empty buffer reports nothing.
        if (mListener != null && !TextUtils.isEmpty(result)) {
            mListener!!.onSuccess(result)
        }
    }

    fun setOnScanSuccessListener(listener: OnScanSuccessListener?) {
        // We can disable the scan gun dynamically when no listener can handle the result.
        mEnabled = (listener != null)
        mListener = listener
        // Clears partial input so that earlier keys never reach the new listener.
        mBuilder = StringBuilder()
    }

    interface OnScanSuccessListener {
        fun onSuccess(result: String)
    }

    private fun checkShiftKey(event: KeyEvent) {
        val keyCode = event.keyCode
        if (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
            // The flag is true while shift is down and false once it is released.
            mCapMode = event.action == KeyEvent.ACTION_DOWN
        }
    }

    private fun getDisplayLable(event: KeyEvent): Char {
        val keyCode = event.keyCode
        // In caps mode a digit maps to its shifted symbol, for example 2 to '@'. The flag is then
        // cleared, so only the first digit after a shift-down is shifted.
        if (mCapMode) {
            mCapMode = false
            when (keyCode) {
                KeyEvent.KEYCODE_0 -> return ')'
                KeyEvent.KEYCODE_1 -> return '!'
                KeyEvent.KEYCODE_2 -> return '@'
                KeyEvent.KEYCODE_3 -> return '#'
                KeyEvent.KEYCODE_4 -> return '$'
                KeyEvent.KEYCODE_5 -> return '%'
                KeyEvent.KEYCODE_6 -> return '^'
                KeyEvent.KEYCODE_7 -> return '&'
                KeyEvent.KEYCODE_8 -> return '*'
                KeyEvent.KEYCODE_9 -> return '('
                KeyEvent.KEYCODE_NUMPAD_0 -> return ')'
                KeyEvent.KEYCODE_NUMPAD_1 -> return '!'
                KeyEvent.KEYCODE_NUMPAD_2 -> return '@'
                KeyEvent.KEYCODE_NUMPAD_3 -> return '#'
                KeyEvent.KEYCODE_NUMPAD_4 -> return '$'
                KeyEvent.KEYCODE_NUMPAD_5 -> return '%'
                KeyEvent.KEYCODE_NUMPAD_6 -> return '^'
                KeyEvent.KEYCODE_NUMPAD_7 -> return '&'
                KeyEvent.KEYCODE_NUMPAD_8 -> return '*'
                KeyEvent.KEYCODE_NUMPAD_9 -> return '('
                else -> return 0.toChar()
            }
        }
        // Without shift, the key's own display label is used, for example '7' for KEYCODE_7.
        return event.displayLabel
    }
}
