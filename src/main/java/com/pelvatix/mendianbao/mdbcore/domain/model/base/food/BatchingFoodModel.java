/*
 * Holds one batching-food tag with its selection limits and the foods it adds automatically, and
 * turns those foods into quantities. getAutoJoinInfo parses each JoinFoodModel's string count into
 * a map keyed by food ID, and getTotalAutoJoinCount sums that map, so both rely on num holding a
 * decimal string.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.food;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok supplies toString and a setter for every field; the getters are written out below.
 */
@ToString
@Setter
public class BatchingFoodModel {

    private List<JoinFoodModel> joinFood;
    private String batchingFoodTagName;

    private String limit;
    private String batchingFoodTagID;
    private String maxNum;
    private String minNum;
    private boolean noRepeatableSelect;
    private BigDecimal chooseCount;

    private String foodIds;
    private String takeMoney;

    /**
     * 是否为组合套餐
     */
    private int isCombinedFood;

    @ToString
    @Setter
    @Getter
    public static class JoinFoodModel {

        private String foodName;
        private String foodID;
        private String num;
    }


    public List<JoinFoodModel> getJoinFood() {
        return joinFood;
    }

    public String getBatchingFoodTagName() {
        return batchingFoodTagName;
    }

    public String getLimit() {
        return limit;
    }

    public String getBatchingFoodTagID() {
        return batchingFoodTagID;
    }

    public String getMaxNum() {
        return maxNum;
    }

    public String getMinNum() {
        return minNum;
    }

    public boolean isNoRepeatableSelect() {
        return noRepeatableSelect;
    }

    public BigDecimal getChooseCount() {
        return chooseCount;
    }

    public String getFoodIds() {
        return foodIds;
    }

    public String getTakeMoney() {
        return takeMoney;
    }

    public int getIsCombinedFood() {
        return isCombinedFood;
    }

    /**
     * 自动加菜信息Map
     *
     * @return Map<主商品id, 数量>
     */
    public Map<String, BigDecimal> getAutoJoinInfo() {
        // Returns a new, modifiable map on each call; a null or empty joinFood gives an empty map.
        // A null or non-numeric num makes the BigDecimal constructor throw. Two entries with the
        // same food ID keep only the later count.
        Map<String, BigDecimal> joinInfo = new HashMap<>();
        if (joinFood == null || joinFood.isEmpty()) {
            return joinInfo;
        }

        for (JoinFoodModel joinFoodModel : joinFood) {
            String primaryFoodID =  joinFoodModel.getFoodID();
            String numString = joinFoodModel.getNum();
            joinInfo.put(primaryFoodID, new BigDecimal(numString));
        }
        return joinInfo;
    }

    /**
     * 获取所有的自动加菜总数
     */
    public BigDecimal getTotalAutoJoinCount() {
        // Sums the map values, so a repeated food ID counts once: entries A=1 and A=2 give 2, not
        // 3. With no auto-added foods the result is zero.
        BigDecimal totalJoinCount = BigDecimal.ZERO;
        Map<String, BigDecimal> autoJoinInfo = getAutoJoinInfo();
        if (!autoJoinInfo.isEmpty())  {
            for (BigDecimal value : autoJoinInfo.values()) {
                totalJoinCount = totalJoinCount.add(value);
            }
        }
        return totalJoinCount;
    }

}
