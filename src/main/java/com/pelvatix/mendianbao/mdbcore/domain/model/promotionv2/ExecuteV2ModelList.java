/*
 * Holds the list of ExecuteV2Model results that ExecuteV2ModelMapper.transform2ExecuteV2ModelList
 * fills in; the list stays null until setPromotionDetailList is called.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2;

import java.util.List;

/**
 * desc: 应用结果
 */

public class ExecuteV2ModelList {
    private List<ExecuteV2Model> promotionDetailList;

    public void setPromotionDetailList(List<ExecuteV2Model> promotionDetailList) {
        this.promotionDetailList = promotionDetailList;
    }

    @Override
    public String toString() {
        return "ExecuteV2ModelList(promotionDetailList=" + this.getPromotionDetailList() + ")";
    }

    public List<ExecuteV2Model> getPromotionDetailList() {
        return this.promotionDetailList;
    }
}
