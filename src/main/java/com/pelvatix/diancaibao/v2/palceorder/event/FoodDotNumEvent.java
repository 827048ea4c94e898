/*
 * Event that hands two String-to-Integer maps to listeners, filled by forMenuDot as dotNum and
 * foodNum. Both maps are kept by reference, so later edits by the sender show through getDotNum
 * and getFoodNum.
 */
package com.pelvatix.diancaibao.v2.palceorder.event;

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;

import java.util.Map;

/**
 * ================================================
 * 描    述：点单事件
 * ================================================
 */

public class FoodDotNumEvent extends BasePlaceOrderEvent
{

    /**
     * Argument order matters: the first map becomes getDotNum and the second becomes getFoodNum.
     */
    public static FoodDotNumEvent forMenuDot(Map<String, Integer> dotNumMap, Map<String, Integer> foodNumMap)
    {
        return new FoodDotNumEvent(dotNumMap, foodNumMap);
    }

    private Map<String, Integer> mDotNum;
    private Map<String, Integer> mFoodNum;

    public Map<String, Integer> getDotNum()
    {
        return mDotNum;
    }

    public Map<String, Integer> getFoodNum()
    {
        return mFoodNum;
    }

    private FoodDotNumEvent(Map<String, Integer> dotNumMap, Map<String, Integer> foodNumMap)
    {
        this.mDotNum = dotNumMap;
        this.mFoodNum = foodNumMap;
    }
}
