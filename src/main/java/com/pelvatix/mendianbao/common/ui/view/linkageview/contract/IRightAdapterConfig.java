package com.pelvatix.mendianbao.common.ui.view.linkageview.contract;

import com.pelvatix.mendianbao.common.ui.view.linkageview.convertview.RightGridViewHolder;
import com.pelvatix.mendianbao.common.ui.view.linkageview.convertview.RightLinearViewHolder;
import com.pelvatix.mendianbao.common.ui.view.linkageview.model.BaseItemViewModel;

/**
 * @Description: 右边容器控制
 */

public interface IRightAdapterConfig<T extends BaseItemViewModel> extends IBaseAdapterConfig {

    /**
     * 右边容器分组item的布局Id
     *
     * @return groupLayoutId
     */
    int fetchGroupLayoutId();

    /**
     * 网格布局中每一行有多少个
     *
     * @return spanCount
     */
    int getSpanCount();

    /**
     * 网格布局逻辑绑定
     *
     * @param itemData
     * @param holder
     * @param position
     */
    void onBindGridViewHolder(T itemData, RightGridViewHolder holder, int position);

    /**
     * 线性布局逻辑绑定
     *
     * @param itemData
     * @param holder
     * @param position
     */
    void onBindLinearViewHolder(T itemData, RightLinearViewHolder holder, int position);
}
