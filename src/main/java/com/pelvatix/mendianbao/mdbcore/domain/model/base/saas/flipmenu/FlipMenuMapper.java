/*
 * Turns a flip-menu response into a list of WeChatStdReplyModel rows. The response overload pulls
 * the item list out of the response data and hands it to the list overload, which maps each item
 * through the single-item transform via MapperUtil.transformList.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.flipmenu;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.flipmenu.FlipMenuResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.flipmenu.WeChatStdReplyItem;

import java.util.List;

public class FlipMenuMapper {

    /**
     * Private constructor: the class has only static methods and is not meant to be instantiated.
     */
    private FlipMenuMapper() {

    }

    /**
     * Null in, null out. Prices and counts go through MapperUtil.mapDecimal, and the set-food,
     * detail, discount and gift flags go through MapperUtil.mapBoolean. The batching value is
     * copied as the raw code string that WeChatStdReplyModel's classifiers compare. Category name,
     * promote tags, taste and VIP price are not set here, so they stay null on the result.
     */
    public static WeChatStdReplyModel transform(WeChatStdReplyItem entity) {
        WeChatStdReplyModel model = null;
        if (entity != null) {
            model = new WeChatStdReplyModel();
            model.setAction(entity.getAction());
            model.setActionTime(entity.getActionTime());
            model.setBatchNo(entity.getBatchNo());
            model.setCookMethod(entity.getCookMethod());
            model.setCreateTime(entity.getCreateTime());
            model.setCustomFoodCategoryID(entity.getCustomFoodCategoryID());
            model.setCustomFoodCategoryName(entity.getCustomFoodCategoryName());
            model.setDuePrice(MapperUtil.mapDecimal(entity.getDuePrice()));
            model.setFoodAlias(entity.getFoodAlias());
            model.setFoodCategoryID(entity.getFoodCategoryID());
            model.setFoodCode(entity.getFoodCode());
            model.setFoodCount(MapperUtil.mapDecimal(entity.getFoodCount()));
            model.setFoodID(entity.getFoodID());
            model.setFoodOrigPrice(MapperUtil.mapDecimal(entity.getFoodOrigPrice()));
            model.setFoodName(entity.getFoodName());
            model.setFoodRemark(entity.getFoodRemark());
            model.setFoodUnitID(entity.getFoodUnitID());
            model.setFoodUnit(entity.getFoodUnit());
            model.setFoodUnitAlias(entity.getFoodUnitAlias());
            model.setItemID(entity.getItemID());
            model.setSfmunitCode(entity.getSfmunitCode());
            model.setChildPromotionTags(entity.getChildPromotionTags());
            model.setSetFood(MapperUtil.mapBoolean(entity.isSetFood()));
            model.setIsBatching(entity.isBatching());
            model.setSFDetail(MapperUtil.mapBoolean(entity.isSFDetail()));
            model.setDiscount(MapperUtil.mapBoolean(entity.isDiscount()));
            model.setGift(MapperUtil.mapBoolean(entity.isGift()));
        }
        return model;
    }

    public static List<WeChatStdReplyModel> transform(List<WeChatStdReplyItem> entityList) {
        return MapperUtil.transformList(entityList, FlipMenuMapper::transform);
    }

    /**
     * A null response returns null rather than an empty list, so callers see both outcomes.
     */
    public static List<WeChatStdReplyModel> transform(FlipMenuResponse response) {
        if (response != null) {
            return transform(response.getData().getWeChatStdReplyItem());
        }
        return null;
    }


}
