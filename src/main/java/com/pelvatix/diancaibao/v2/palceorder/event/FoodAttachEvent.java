/*
 * Event about a food's attached properties. withFoodUnitKey builds a fresh event that carries the
 * key with isSave false, while FOR_FOOD_ATTACH_SAVE is one shared instance with isSave true and no
 * key.
 */
package com.pelvatix.diancaibao.v2.palceorder.event;

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * 描述：添加食物的附属属性事件
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class FoodAttachEvent extends BasePlaceOrderEvent {

    public static FoodAttachEvent withFoodUnitKey(String foodUnitKey){
        return new FoodAttachEvent(foodUnitKey);
    }

    private boolean mSave = false;
    private String mFoodUnitKey;

    private FoodAttachEvent(String foodUnitKey) {
        mFoodUnitKey = foodUnitKey;
    }

    private FoodAttachEvent(boolean save) {
        mSave = save;
    }

    public boolean isSave() {
        return mSave;
    }

    /**
     * This field is public, non-final, and mutable through the Lombok setters, so changing it
     * alters the event that every later sender posts.
     */
    public static FoodAttachEvent FOR_FOOD_ATTACH_SAVE = new FoodAttachEvent(true);
}
