/*
 * Single-method callback that hands a non-null Toast to whichever code implements it.
 */
package com.renralia.hll_uikit.alert;

import android.widget.Toast;

import androidx.annotation.NonNull;

public interface BadTokenListener {
    void onBadTokenCaught(@NonNull Toast toast);
}
