/*
 * Wraps a list of per-dish SetSoldOutFoodParamModel entries with a request-level actionType for
 * Gson serialization.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 沽清接口实际请求参数
 */

public class SetSoldOutRealParamModel {

    @SerializedName("soldOutFoodLst")
    private final List<SetSoldOutFoodParamModel> mSoldOutFoodLst;
    // HLL
    @SerializedName("actionType")
    private String mActionType = "HLL";

    /**
     * Overwrites the "HLL" field default with the given value, even when that value is null.
     */
    public SetSoldOutRealParamModel(String actionType, List<SetSoldOutFoodParamModel> soldOutFoodLst) {
        mActionType = actionType;
        mSoldOutFoodLst = soldOutFoodLst;
    }

    /**
     * Keeps the "HLL" default. The list is stored by reference, so later changes to it appear in
     * this request.
     */
    public SetSoldOutRealParamModel(List<SetSoldOutFoodParamModel> soldOutFoodLst) {
        mSoldOutFoodLst = soldOutFoodLst;
    }

    public void setActionType(String actionType) {
        mActionType = actionType;
    }

    @Override
    public String toString() {
        return "SetSoldOutRealParamModel(" +
                "mActionType=" + getActionType() +
                ", mSoldOutFoodLst=" + getSoldOutFoodLst() +
                ")";
    }

    public String getActionType() {
        return mActionType;
    }

    public List<SetSoldOutFoodParamModel> getSoldOutFoodLst() {
        return mSoldOutFoodLst;
    }
}
