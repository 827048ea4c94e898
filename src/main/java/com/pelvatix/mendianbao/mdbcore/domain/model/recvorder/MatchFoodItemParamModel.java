/*
 * Pairs a source item key with a target unit key. Both are fixed in the constructor, and no
 * accessors are shown here.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder;

public class MatchFoodItemParamModel {
    private String sourceItemKey;
    private String targetUnitKey;

    public MatchFoodItemParamModel(String sourceItemKey, String targetUnitKey) {
        this.sourceItemKey = sourceItemKey;
        this.targetUnitKey = targetUnitKey;
    }
}
