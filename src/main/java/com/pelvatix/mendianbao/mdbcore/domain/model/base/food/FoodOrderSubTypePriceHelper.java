/*
 * Sets the prices on each unit of a food from that unit's price fields for one order type. Types
 * 0, 20 and 21 pick their own normal and VIP fields; any other value uses the normal ones.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.food;

import java.math.BigDecimal;
import java.util.List;

/**
 * 点餐方式 更新套餐. 与点餐方式相关的价格 修改
 */
public class FoodOrderSubTypePriceHelper {

    private static final String LOG_TAG = FoodOrderSubTypePriceHelper.class.getSimpleName();

    /**
     * A chosen price below zero leaves that price unchanged, while zero is applied. For example,
     * type 20 with onlineWmPrice 18 and wmVipPrice -1 sets price and normalPrice to 18 and keeps
     * the VIP price.
     */
    public static void updateSpecialPrice(FoodModel foodModel, int orderSubType) {
        List<FoodUnitModel> units = foodModel.getUnits();
        if (units != null && units.size() > 0) {
            for (FoodUnitModel unitModel : units) {
                // 优先回滚单位默认价格
                unitModel.rollBackDefaultNormalPrice();

                //点餐方式更新
                BigDecimal newNormalPrice;
                BigDecimal newVipPrice;
                switch (orderSubType) {
                    case 0:       //堂食
                        newNormalPrice = unitModel.getOnlineTsPrice();
                        newVipPrice = unitModel.getTsVipPrice();
                        break;
                    case 20:       //外卖
                        newNormalPrice = unitModel.getOnlineWmPrice();
                        newVipPrice = unitModel.getWmVipPrice();
                        break;
                    case 21:       //自提
                        newNormalPrice = unitModel.getOnlineZtPrice();
                        newVipPrice = unitModel.getZtVipPrice();
                        break;
                    default:
                        // This reads normalPrice after the rollback call above, so it applies
                        // whatever that call left there.
                        newNormalPrice = unitModel.getNormalPrice();
                        newVipPrice = unitModel.getNormalVipPrice();
                        break;
                }
                if (newNormalPrice.compareTo(BigDecimal.ZERO) >= 0) {
                    unitModel.setPrice(newNormalPrice);
                    unitModel.setNormalPrice(newNormalPrice);
                }
                if (newVipPrice.compareTo(BigDecimal.ZERO) >= 0) {
                    unitModel.setVipPrice(newVipPrice);
                }
            }
        }
    }

}
