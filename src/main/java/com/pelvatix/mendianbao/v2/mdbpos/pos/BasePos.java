/*
 * Lifecycle contract for a terminal: init with an Android Context, then destroy.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos;

import android.content.Context;

public interface BasePos {

    /**
     * 初始化方法
     */
    void init(Context context);

    /**
     * 注销
     */
    void destroy();
}
