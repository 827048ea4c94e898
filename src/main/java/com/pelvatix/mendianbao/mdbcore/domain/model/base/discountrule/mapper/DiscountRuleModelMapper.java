/*
 * Converts discount-rule records from the cloud data layer into domain DiscountRuleModel objects.
 * The two public static entry points hand a whole response or a record list to one shared
 * CloudMapper, whose response and list handling come from BaseCloudRecordModelMapper. CloudMapper
 * supplies the per-record conversion and two helper pairs, one for the nested food-category keys
 * and one for the full-minus rules. In each pair, the single-item form turns null into null and
 * the list form maps item by item.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.DiscountRangeFoodCategoryKeyModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.DiscountRuleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.FullMinusRuleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.GetDiscountRuleLstResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DiscountRuleModelMapper {

    /**
     * Only static methods are exposed, so the constructor is private and no instance is made.
     */
    private DiscountRuleModelMapper() {
    }

    /**
     * One instance serves every call; CloudMapper declares no fields of its own.
     */
    private static final DiscountRuleModelMapper.CloudMapper sCloudMapper = new DiscountRuleModelMapper.CloudMapper();

    public static List<DiscountRuleModel> transform(GetDiscountRuleLstResponse cloudEntiry) {
        return sCloudMapper.transform(cloudEntiry);
    }

    public static List<DiscountRuleModel> transformCloudList(List<DiscountRuleRecord> list) {
        return sCloudMapper.transform(list);
    }

    private static class CloudMapper extends BaseCloudRecordModelMapper<GetDiscountRuleLstResponse, DiscountRuleRecord, DiscountRuleModel>
    {
        /**
         * A null record gives null. A rate value that the BigDecimal constructor rejects throws
         * here instead of leaving the field empty.
         */
        @Override
        public DiscountRuleModel transform(DiscountRuleRecord cloudEntity) {
            DiscountRuleModel result = null;
            if (cloudEntity != null) {
                result = new DiscountRuleModel();

                result.setDiscountRange(cloudEntity.getDiscountRange());
                // The nested keys are read through getRecords() on the record's key container,
                // then converted entry by entry.
                result.setDiscountRangeFoodCategoryKeyLst(transformKey(cloudEntity.getDiscountRangeFoodCategoryKeyLst().getRecords()));
                result.setDiscountRate(new BigDecimal(cloudEntity.getDiscountRate()));
                result.setDiscountWayKey(cloudEntity.getDiscountWayKey());
                result.setDiscountWayName(cloudEntity.getDiscountWayName());
                result.setDiscountWayRemark(cloudEntity.getDiscountWayRemark());
                result.setFullMinusRuleLst(transformRule(cloudEntity.getFullMinusRuleLst()));
                result.setVipPrice(cloudEntity.isVipPrice());
            }
            return result;
        }

        /**
         * Builds the key model through its constructor from the rate as a BigDecimal, with the
         * excluded-food and category key lists passed on as they come.
         */
        private DiscountRangeFoodCategoryKeyModel transformKey(DiscountRangeFoodCategoryKey cloudEntity) {
            return cloudEntity == null ? null : new DiscountRangeFoodCategoryKeyModel(new BigDecimal(cloudEntity.getDiscountRate()), cloudEntity.getExceptionFoodKeyLst(), cloudEntity.getFoodCategoryKeyLst());
        }

        /**
         * A null list stays null, and an empty list becomes a new empty list. A null entry becomes
         * a null slot at the same position, so the result keeps the input's size and order.
         */
        private List<DiscountRangeFoodCategoryKeyModel> transformKey(List<DiscountRangeFoodCategoryKey> cloudList) {
            List<DiscountRangeFoodCategoryKeyModel> result = null;
            if (cloudList != null) {
                result = new ArrayList<>(cloudList.size());
                for (DiscountRangeFoodCategoryKey cloud : cloudList) {
                    result.add(transformKey(cloud));
                }
            }
            return result;
        }

        private FullMinusRuleModel transformRule(DiscountFullMinusRule cloudEntity) {
            FullMinusRuleModel result = null;
            if (cloudEntity != null) {
                result = new FullMinusRuleModel();

                result.setLadder(MapperUtil.mapDecimal(cloudEntity.getLadder()));
                result.setValue(MapperUtil.mapDecimal(cloudEntity.getValue()));
            }
            return result;
        }

        /**
         * Works like the key-list overload: null stays null, order and size are kept, and null
         * entries stay null.
         */
        private List<FullMinusRuleModel> transformRule(List<DiscountFullMinusRule> cloudList) {
            List<FullMinusRuleModel> result = null;
            if (cloudList != null) {
                result = new ArrayList<>(cloudList.size());
                for (DiscountFullMinusRule cloud : cloudList) {
                    result.add(transformRule(cloud));
                }
            }
            return result;
        }
    }
}
