package com.pelvatix.mendianbao.common.ui.view.linkageview.contract;

import android.view.View;

import com.pelvatix.mendianbao.common.ui.view.linkageview.convertview.LeftViewHolder;
import com.pelvatix.mendianbao.common.ui.view.linkageview.model.BaseItemViewModel;

import java.util.List;

/**
 * @Description: 左边容器配置
 */

public interface ILeftAdapterConfig<T extends BaseItemViewModel> extends IBaseAdapterConfig {

    /**
     * 渲染数据
     *
     * @param dataInfo
     */
    void renderData(List<T> dataInfo);

    /**
     * check item
     *
     * @param position
     */
    void onItemSelected(int position);

    /**
     * @param holder
     * @param item
     * @param position
     * @param isSelected
     */
    void onBindViewHolder(LeftViewHolder holder, int position, T item, boolean isSelected);

    /**
     * 点击事件
     *
     * @param holder
     * @param rootView
     * @param position
     */
    void onItemClick(LeftViewHolder holder, View rootView, int position);
}
