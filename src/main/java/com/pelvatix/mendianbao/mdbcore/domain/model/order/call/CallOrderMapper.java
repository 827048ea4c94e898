/*
 * Converts kitchen food entities into per-item models, then folds those items into one call order
 * per saas order key. transform copies each entity field by field, with MapperUtil converting the
 * numeric fields. transformToOrder then buckets the items in MultiLinkedHashMap instances keyed by
 * saasOrderKey. Besides the items, each bucket collects two lists of quoted itemID:quantity
 * strings, the second with quantities negated, which CallOrderModel later joins into brace-wrapped
 * text. Order-level fields on each CallOrderModel are taken from the first item in its bucket.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.call;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.misc.MultiLinkedHashMap;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.kitchen.KitchenMaFoodEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CallOrderMapper {


    /**
     * Copies one entity into a model, and a null entity yields null instead of a model. Food and
     * cancel counts go through MapperUtil.mapDecimal, while the remaining fields are copied as
     * they are.
     */
    private static KitchenMaFoodLstModel transform(KitchenMaFoodEntity entity) {
        KitchenMaFoodLstModel model = null;
        if (entity != null) {
            model = new KitchenMaFoodLstModel();
            model.setSaasOrderKey(entity.getSaasOrderKey());
            model.setSaasOrderNo(entity.getSaasOrderNo());
            model.setItemID(entity.getItemID());
            model.setFoodNumber(MapperUtil.mapDecimal(entity.getFoodNumber()));
            model.setCreateTime(entity.getCreateTime());
            model.setOrderSubType(entity.getOrderSubType());
            model.setFoodSubType(entity.getFoodSubType());
            model.setFoodCancelNumber(MapperUtil.mapDecimal(entity.getFoodCancelNumber()));
            model.setDeliverNo(entity.getDeliverNo());
            model.setTableName(entity.getTableName());
            model.setChannelKey(entity.getChannelKey());
            model.setChannelName(entity.getChannelName());
            model.setDcbKdsFoodPriority(entity.getDcbKdsFoodPriority());
            model.setMakeCallCount(entity.getMakeCallCount());
        }
        return model;
    }

    /**
     * Applies the single-entity transform to the list through MapperUtil.transformList.
     */
    public static List<KitchenMaFoodLstModel> transform(List<KitchenMaFoodEntity> entities) {
        return MapperUtil.transformList(entities, CallOrderMapper::transform);
    }

    /**
     * Groups kitchen food items into call orders by their saas order key.
     */
    public static List<CallOrderModel> transformToOrder(List<KitchenMaFoodLstModel> models) {
        // A null or empty input skips grouping and returns this empty list, never null.
        List<CallOrderModel> callOrderModels = new ArrayList<>();
        if (models != null && !models.isEmpty()) {
            // All three maps share saasOrderKey as key and are filled in the same loop. For one
            // key, the item list and both string lists therefore hold one entry per item, in the
            // same order.
            MultiLinkedHashMap<String, KitchenMaFoodLstModel> map = MultiLinkedHashMap.create();
            MultiLinkedHashMap<String, String> allKeyMap = MultiLinkedHashMap.create();
            MultiLinkedHashMap<String, String> allRejectKeyMap = MultiLinkedHashMap.create();
            for (KitchenMaFoodLstModel kitchenModel : models) {
                String saasOrderKey = kitchenModel.getSaasOrderKey();
                map.putElement(saasOrderKey, kitchenModel);
                // Builds a quoted pair: itemID 1001 with food number 2 becomes "1001":"2".
                // getAllHCInfo later joins these pairs with commas inside braces.
                allKeyMap.putElement(saasOrderKey, "\"" + kitchenModel.getItemID() + "\"" + ":\"" +
                        kitchenModel.getFoodNumber() + "\"");
                // Builds the same pair with the quantity negated through BigDecimal, so 2 becomes
                // "-2" and 1.5 becomes "-1.5". getFoodNumber must be non-null here because
                // multiply is called on it.
                allRejectKeyMap.putElement(saasOrderKey, "\"" + kitchenModel.getItemID() + "\"" + ":\"" +
                        kitchenModel.getFoodNumber().multiply(BigDecimal.valueOf(-1)) + "\"");
            }
            // Each key produces one CallOrderModel, added in the order keyList returns the keys.
            List<String> keyList = map.keyList();
            for (String key : keyList) {
                CallOrderModel model = new CallOrderModel();
                LinkedList<KitchenMaFoodLstModel> orderModels = map.get(key);
                LinkedList<String> allKeyModels = allKeyMap.get(key);
                LinkedList<String> allRejectKeyModels = allRejectKeyMap.get(key);
                // Keys enter the map only through putElement, so every bucket holds at least one
                // item and getFirst has an element to return. The order-level fields below come
                // from this first item only.
                KitchenMaFoodLstModel itemModel = orderModels.getFirst();
                // orderChannel and orderSubType are both filled from the item's order sub type.
                model.setOrderChannel(itemModel.getOrderSubType());
                model.setSaasOrderNo(itemModel.getSaasOrderNo());
                model.setOrderSubType(itemModel.getOrderSubType());
                model.setSaasOrderKey(itemModel.getSaasOrderKey());
                model.setKitchenMaFoodLstModels(orderModels);
                model.setAllKitchenMaFoodKey(allKeyModels);
                model.setAllRejectKitchenMaFoodKey(allRejectKeyModels);
                // A null or empty createTime string becomes 0. Any other value must parse as a
                // long, or Long.parseLong throws NumberFormatException. Because a value is always
                // set here, CallOrderModel.getIndexWithVoucher never unboxes a null for orders
                // built by this method.
                model.setCreateTime(itemModel.getCreateTime() == null || TextUtils.isEmpty(itemModel.getCreateTime())
                        ? 0L : Long.parseLong(itemModel.getCreateTime()));
                model.setDeliverNo(itemModel.getDeliverNo());
                model.setTableName(itemModel.getTableName());
                model.setChannelKey(itemModel.getChannelKey());
                model.setChannelName(itemModel.getChannelName());
                model.setDcbKdsFoodPriority(itemModel.getDcbKdsFoodPriority());
                // makeCallCount is a primitive int on the order model, so the item value passes
                // through MapperUtil.mapInt first.
                model.setMakeCallCount(MapperUtil.mapInt(itemModel.getMakeCallCount()));
                callOrderModels.add(model);
            }
        }
        return callOrderModels;
    }
}
