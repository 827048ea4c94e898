/*
 * Turns a promotion-list response into a list of PromotionListModel objects, each holding a master
 * block plus scope and price lists. The static transform passes the whole response to one shared
 * ResponseMapper. That mapper gets its list-level behaviour from BaseCloudRecordModelMapper, and
 * its overridden transform(record) assembles each model. Nested parts are mapped by static
 * transform overloads chosen by parameter type, both for direct calls and for the
 * ResponseMapper::transform references given to MapperUtil.transformList. Each overload returns
 * null for null input, and only price values go through MapperUtil.mapDecimal.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.promotion.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.PromotionListModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.list.PromotionListRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.list.PromotionListResponse;

import java.util.List;

public class PromotionListMapper {
    /**
     * Shared across all calls; ResponseMapper holds no fields of its own.
     */
    private static final ResponseMapper sMapper = new ResponseMapper();

    public static List<PromotionListModel> transform(PromotionListResponse response) {
        return sMapper.transform(response);
    }

    public static class ResponseMapper extends BaseCloudRecordModelMapper<PromotionListResponse,
            PromotionListRecord, PromotionListModel> {

        /**
         * Per-record hook of the base mapper; a null record becomes null, and a record without a
         * master yields a model whose master is null.
         */
        @Override
        public PromotionListModel transform(PromotionListRecord record) {
            if (record == null) {
                return null;
            }
            PromotionListModel target = new PromotionListModel();
            // transformList receives ResponseMapper::transform, which resolves to the Scope
            // overload here and to the Price overload on the next call because of the list element
            // types.
            target.setScopeLst(MapperUtil.transformList(record.getScopeLst(), PromotionListMapper
                    .ResponseMapper::transform));
            target.setPriceLst(MapperUtil.transformList(record.getPriceLst(), PromotionListMapper
                    .ResponseMapper::transform));
            // This direct call resolves at compile time to the static Master overload by the
            // argument's type, not to this instance method.
            target.setMaster(transform(record.getMaster()));
            return target;
        }

        /**
         * Copies the master attributes field by field; none passes through MapperUtil, so each
         * value keeps the type and format the record's getter returns.
         */
        public static PromotionListModel.Master transform(PromotionListRecord.Master master) {
            if (master == null) {
                return null;
            }
            PromotionListModel.Master target = new PromotionListModel.Master();
            target.setEndDate(master.getEndDate());
            target.setMaintenanceOrgID(master.getMaintenanceOrgID());
            target.setRoleIDLst(master.getRoleIDLst());
            target.setValidCycle(master.getValidCycle());
            target.setDescription(master.getDescription());
            target.setMaintenanceLevel(master.getMaintenanceLevel());
            // The record exposes this flag through isActive, while the model's setter is named
            // setIsActive, so the two sides use different accessor naming.
            target.setIsActive(master.isActive());
            target.setCategoryName(master.getCategoryName());
            target.setSubjectType(master.getSubjectType());
            target.setExcludedShopIDLst(master.getExcludedShopIDLst());
            target.setPromotionName(master.getPromotionName());
            target.setBrandIDLst(master.getBrandIDLst());
            target.setSubmitTimeLst(master.getSubmitTimeLst());
            target.setModifiedBy(master.getModifiedBy());
            target.setOrgIDLst(master.getOrgIDLst());
            target.setBrief(master.getBrief());
            target.setPromotionType(master.getPromotionType());
            target.setChannelLst(master.getChannelLst());
            target.setGroupID(master.getGroupID());
            target.setCrmConditionsJson(master.getCrmConditionsJson());
            target.setPromotionCode(master.getPromotionCode());
            target.setTagLst(master.getTagLst());
            target.setExcludedSubjectLst(master.getExcludedSubjectLst());
            target.setPromotionID(master.getPromotionID());
            target.setScript(master.getScript());
            target.setCityLst(master.getCityLst());
            target.setCreateBy(master.getCreateBy());
            target.setPromotionShowName(master.getPromotionShowName());
            target.setCrmLevelLst(master.getCrmLevelLst());
            target.setFoodScopeType(master.getFoodScopeType());
            target.setShopIDLst(master.getShopIDLst());
            target.setOrderTypeLst(master.getOrderTypeLst());
            target.setDefaultRun(master.getDefaultRun());
            target.setRuleJson(master.getRuleJson());
            target.setExcludedDate(master.getExcludedDate());
            target.setUserType(master.getUserType());
            target.setConsumeTimeLst(master.getConsumeTimeLst());
            target.setSharedPromotionIDLst(master.getSharedPromotionIDLst());
            target.setStartDate(master.getStartDate());
            target.setStatus(master.getStatus());
            return target;
        }

        /**
         * Maps one price row; only the price itself is converted through mapDecimal, and the unit,
         * item, stage and promotion identifiers are copied as is.
         */
        public static PromotionListModel.Price transform(PromotionListRecord.Price price) {
            if (price == null) {
                return null;
            }
            PromotionListModel.Price target = new PromotionListModel.Price();
            target.setFoodUnitID(price.getFoodUnitID());
            target.setItemID(price.getItemID());
            target.setFoodName(price.getFoodName());
            target.setPrice(MapperUtil.mapDecimal(price.getPrice()));
            target.setFoodUnitName(price.getFoodUnitName());
            target.setStageNo(price.getStageNo());
            target.setFoodUnitCode(price.getFoodUnitCode());
            target.setPromotionID(price.getPromotionID());
            return target;
        }

        /**
         * Maps one scope row by straight copying of its item, target, scope type and promotion
         * fields, with no conversion.
         */
        public static PromotionListModel.Scope transform(PromotionListRecord.Scope scope) {
            if (scope == null) {
                return null;
            }
            PromotionListModel.Scope target = new PromotionListModel.Scope();
            target.setItemID(scope.getItemID());
            target.setTargetName(scope.getTargetName());
            target.setTargetID(scope.getTargetID());
            target.setScopeType(scope.getScopeType());
            target.setTargetUnitName(scope.getTargetUnitName());
            target.setTargetCode(scope.getTargetCode());
            target.setPromotionID(scope.getPromotionID());
            return target;
        }
    }
}
