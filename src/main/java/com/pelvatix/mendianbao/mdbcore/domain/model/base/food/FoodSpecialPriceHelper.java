/*
 * Sets each unit's price and normalPrice from one of six time-slot special prices. When the slot
 * number is outside 1 to 6, it falls back to the normal price for the order type. Unlike
 * FoodOrderSubTypePriceHelper, it never changes VIP prices and makes no rollback call first.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.food;

import java.math.BigDecimal;
import java.util.List;

/**
 * 更新套餐. 与时段相关的价格修改
 */
public class FoodSpecialPriceHelper {

    /**
     * 以点餐方式子类 0 更新与时段相关的价格
     */
    public static void updateSpecialPrice(FoodModel foodModel, int timeKey) {
        updateSpecialPrice(foodModel, timeKey, 0);
    }

    /**
     * 更新更新套餐. 与时段相关的价格修改
     *
     *
     * @param foodModel 商品
     * @param timeKey   时段
     * @param orderSubType 当前点餐方式的子类
     */
    public static void updateSpecialPrice(FoodModel foodModel, int timeKey, int orderSubType) {
        // A chosen price below zero leaves the unit unchanged. For example, timeKey 3 with
        // specialPrice3 12.5 sets both prices to 12.5, while a specialPrice3 of -1 keeps what the
        // unit already had.
        List<FoodUnitModel> units = foodModel.getUnits();
        if (units != null && units.size() > 0) {
            for (FoodUnitModel unitModel : units) {
                BigDecimal newPrice;
                switch (timeKey) {
                    case 1:
                        newPrice = unitModel.getSpecialPrice();
                        break;
                    case 2:
                        newPrice = unitModel.getSpecialPrice2();
                        break;
                    case 3:
                        newPrice = unitModel.getSpecialPrice3();
                        break;
                    case 4:
                        newPrice = unitModel.getSpecialPrice4();
                        break;
                    case 5:
                        newPrice = unitModel.getSpecialPrice5();
                        break;
                    case 6:
                        newPrice = unitModel.getSpecialPrice6();
                        break;
                    default:
                        // With no time slot, such as timeKey 0, the price matches the normal price
                        // FoodOrderSubTypePriceHelper picks for the same type.
                        newPrice=getNormalPriceWithOrderSubType(unitModel, orderSubType);
                        break;
                }
                if (newPrice.compareTo(BigDecimal.ZERO) >= 0) {
                    unitModel.setPrice(newPrice);
                    unitModel.setNormalPrice(newPrice);
                }
            }
        }
    }

    /**
     * 依据订单子类型拿到特定的价格
     */
    private static BigDecimal getNormalPriceWithOrderSubType(FoodUnitModel unitModel, int orderSubType) {
        // Returns only the normal price for the type; the matching VIP price is not read.
        BigDecimal newPrice;
        switch (orderSubType) {
            case 0:
                newPrice = unitModel.getOnlineTsPrice();
                break;
            case 20:
                newPrice = unitModel.getOnlineWmPrice();
                break;
            case 21:
                newPrice = unitModel.getOnlineZtPrice();
                break;
            default:
                newPrice = unitModel.getNormalPrice();
                break;
        }
        return newPrice;
    }
}
