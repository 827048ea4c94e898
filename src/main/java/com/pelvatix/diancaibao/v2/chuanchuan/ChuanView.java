/*
 * The contract ChuanPresenter drives. The view supplies a Context for error handling and receives
 * the fetched and cached food lists and the notice that a submitted food operation succeeded.
 */
package com.pelvatix.diancaibao.v2.chuanchuan;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.inventory.FoodModel;

import java.util.List;

/**
 * 串串
 */

public interface ChuanView extends BaseView {

    Context getContext();

    /**
     * 渲染已缓存的菜品列表
     *
     * @param foodLst
     */
    void renderCacheFoodLst(List<FoodModel> foodLst);

    /**
     * 菜品操作成功后处理
     */
    void handleFoodOperationSuccess();

    /**
     * 渲染菜品列表
     *
     * @param foodLst
     */
    void renderFoodLst(List<FoodModel> foodLst);
}
