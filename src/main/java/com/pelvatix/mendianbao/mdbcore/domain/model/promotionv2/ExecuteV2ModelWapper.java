/*
 * Couples one food item key string with a single ExecuteV2Model through plain setters and getters,
 * and toString prints both fields through the getters.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2;

/**
 * desc: FoodItemKey对应的应用结果
 */
public class ExecuteV2ModelWapper {

    /**
     * Null until setFoodItemKey is called, and nothing here ties it to the model's contents.
     */
    private String foodItemKey;
    private ExecuteV2Model executeV2Model;

    public void setExecuteV2Model(ExecuteV2Model executeV2Model) {
        this.executeV2Model = executeV2Model;
    }

    public void setFoodItemKey(String foodItemKey) {
        this.foodItemKey = foodItemKey;
    }

    @Override
    public String toString() {
        return "ExecuteV2ModelWapper(foodItemKey=" + this.getFoodItemKey() + ", executeV2Model=" + this.getExecuteV2Model() + ")";
    }

    public String getFoodItemKey() {
        return this.foodItemKey;
    }

    public ExecuteV2Model getExecuteV2Model() {
        return this.executeV2Model;
    }
}
