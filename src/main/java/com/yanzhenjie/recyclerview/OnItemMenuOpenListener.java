/*
 * Callback with one method receiving two boolean flags, isLeft and isRight.
 */
package com.yanzhenjie.recyclerview;

public interface OnItemMenuOpenListener {
    void onItemMenuOpen(boolean isLeft,boolean isRight);
}
