package com.pelvatix.mendianbao.common.ui.view.linkageview.contract;

import android.content.Context;

/**
 * Layout and context settings shared by the left and right adapter configs.
 */
interface IBaseAdapterConfig {
    /**
     * 布局文件
     *
     * @return layoutId
     */
    int fetchLayoutId();

    /**
     * 布局文件中的Item布局的根布局id
     *
     * @return RootViewId
     */
    int fetchRootViewId();

    /**
     * 配置上下文
     *
     * @param context
     */
    void setContext(Context context);
}
