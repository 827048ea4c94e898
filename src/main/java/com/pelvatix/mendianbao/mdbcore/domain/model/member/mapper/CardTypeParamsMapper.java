/*
 * Converts a card-type parameters response into a CardTypeParamsModel tree: the top model holds
 * order count, version and a list of card-type items, and each item holds a list of card-level
 * items. The public overloads peel the response down to its Data. Private helpers then hand each
 * list to MapperUtil.transformList with a per-record converter that returns null for a null
 * record. Level rates, flags and thresholds go through MapperUtil's mapDecimal, mapBoolean and
 * mapInt, while most card-type fields are copied unchanged.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardLevelListItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardTypeParamsItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardTypeParamsModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardLevelListRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardTypeParamsRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardTypeParamsRespEntity;

import java.util.List;

public class CardTypeParamsMapper {

    private CardTypeParamsMapper() {

    }

    /**
     * Entry point for a raw response. A response rejected by Precondition.isDataNotNull gives
     * null; otherwise the work goes to the Data overload, which can still return null.
     */
    public static CardTypeParamsModel transform(CardTypeParamsRespEntity entity) {

        if (!Precondition.isDataNotNull(entity)) {
            return null;
        }

        return transform(entity.getData());
    }

    /**
     * Can be called directly by code already holding a Data. A null Data gives null rather than an
     * empty model.
     */
    public static CardTypeParamsModel transform(CardTypeParamsRespEntity.Data data) {
        if (data != null) {
            CardTypeParamsModel model = new CardTypeParamsModel();
            model.setOrderCount(data.getOrderCount());
            model.setVersion(data.getVersion());
            // The records list goes to the List overload of transformCardTypeParamsItem, which
            // Java selects by the argument type, not to the single-record one.
            model.setCardTypeParamsItemModels(transformCardTypeParamsItem(data.getRecords()));

            return model;
        }

        return null;
    }

    /**
     * Builds one card-type item and returns null for a null record.
     */
    private static CardTypeParamsItemModel transformCardTypeParamsItem(CardTypeParamsRecord record) {
        if (record != null) {
            CardTypeParamsItemModel model = new CardTypeParamsItemModel();

            model.setAction(record.getAction());
            model.setCardTypeID(record.getCardTypeID());
            model.setGroupName(record.getGroupName());
            model.setActionTime(record.getActionTime());
            model.setPointClearDate(record.getPointClearDate());
            // Flag fields are read through the record's is-prefixed getters and stored without
            // conversion, unlike the level flags further down.
            model.setIsPointCanPay(record.isPointCanPay());
            model.setActionTime(record.getActionTime());
            model.setCrmChannelID(record.getCrmChannelID());
            model.setConsumptionCount(record.getConsumptionCount());
            model.setCardTypeName(record.getCardTypeName());
            model.setIsMoneyChangeSendSMS(record.isMoneyChangeSendSMS());
            model.setConsumptionTotal(record.getConsumptionTotal());
            model.setVipServiceRemark(record.getVipServiceRemark());
            model.setDeductMoneyType(record.getDeductMoneyType());
            model.setIsActiveOnlineSaveMoney(record.isActiveOnlineSaveMoney());
            model.setSaveMoneyTotal(record.getSaveMoneyTotal());
            model.setIsActive(record.isActive());
            model.setTransSafeLevel(record.getTransSafeLevel());
            model.setSMSTemplateOpenCard(record.getSMSTemplateOpenCard());
            model.setSMSTemplateMoneyChange(record.getSMSTemplateMoneyChange());
            model.setCardForegroundColor(record.getCardForegroundColor());
            model.setSMSTemplateCheckMobile(record.getSMSTemplateCheckMobile());
            model.setAction(record.getAction());
            model.setPeriodOfValidity(record.getPeriodOfValidity());
            model.setIsOpenCardSendSMS(record.isOpenCardSendSMS());
            model.setLastTransTime(record.getLastTransTime());
            model.setIsRechargeShopSettle(record.isRechargeShopSettle());
            model.setIsDefaultCardType(record.isDefaultCardType());
            model.setGroupID(record.getGroupID());
            model.setSwitchLevelType(record.getSwitchLevelType());
            model.setRegFromLimit(record.getRegFromLimit());
            // The open-fee list here and the save-money-set list below are set straight from the
            // record's getters, with no per-element converter.
            model.setOpenFeeLst(record.getOpenFeeLst());
            model.setPointExchangeRate(record.getPointExchangeRate());
            model.setSetUseShop(record.getSetUseShop());
            model.setVipServiceTel(record.getVipServiceTel());
            model.setCardBackgroundColor(record.getCardBackgroundColor());
            model.setCardUseShopRemark(record.getCardUseShopRemark());
            model.setGroupName(record.getGroupName());
            model.setOnlineSaveMoneySettleUnitID(record.getOnlineSaveMoneySettleUnitID());
            model.setLogoImage(record.getLogoImage());
            model.setCardBackgroundImage(record.getCardBackgroundImage());
            model.setCreateTime(record.getCreateTime());
            model.setPointGetTotal(record.getPointGetTotal());
            model.setCardTypeID(record.getCardTypeID());
            model.setVipPriceSwitch(record.getVipPriceSwitch());
            model.setRegCustomerFromPay(record.getRegCustomerFromPay());
            // Card levels are the only nested list converted element by element, through the List
            // overload of transformCardLevelItem.
            model.setCardLevelList(transformCardLevelItem(record.getCardLevelList()));
            model.setSaveMoneySetList(record.getSaveMoneySetList());
            // Deposit is the only card-type field routed through MapperUtil.mapDecimal.
            model.setDeposit(MapperUtil.mapDecimal(record.getDeposit()));

            return model;
        }

        return null;
    }

    /**
     * Inside the lambda the argument is a CardLevelListRecord, so the call resolves to the
     * single-record transformCardLevelItem.
     */
    private static List<CardLevelListItemModel> transformCardLevelItem(List<CardLevelListRecord> records) {
        return MapperUtil.transformList(records, record -> transformCardLevelItem(record));
    }

    /**
     * Builds one card-level item and returns null for a null record. Text and IDs are copied,
     * while rates, flags and point thresholds are converted through MapperUtil.
     */
    private static CardLevelListItemModel transformCardLevelItem(CardLevelListRecord record) {
        if (record != null) {
            CardLevelListItemModel model = new CardLevelListItemModel();
            model.setCardLevelID(record.getCardLevelID());
            model.setCardLevelName(record.getCardLevelName());
            model.setDescription(record.getDescription());
            model.setDiscountDescription(record.getDiscountDescription());

            // Discount and point rates go through mapDecimal, and discount range and VIP price go
            // through mapBoolean.
            model.setDiscountRate(MapperUtil.mapDecimal(record.getDiscountRate()));
            model.setDiscountRange(MapperUtil.mapBoolean(record.getDiscountRange()));
            // The default-level flag, and the credit-customer value taken from it, are set only
            // when the record carries a value for it.
            if (record.isDefaultLevel() != null) {
                // intValue() is taken from the isDefaultLevel() result before mapBoolean, and the
                // surrounding null check keeps that call from throwing.
                model.setDefaultLevel(MapperUtil.mapBoolean(record.isDefaultLevel().intValue()));
                model.setCreditCustomer(record.isDefaultLevel());
            }
            model.setPointRate(MapperUtil.mapDecimal(record.getPointRate()));
            // The four level-switch thresholds, up and down by points and by time, pass through
            // mapInt, as does levelSort below.
            model.setSwitchLevelUpPoint(MapperUtil.mapInt(record.getSwitchLevelUpPoint()));
            model.setSwitchLevelDownPoint(MapperUtil.mapInt(record.getSwitchLevelDownPoint()));
            model.setSwitchLevelDownTime(MapperUtil.mapInt(record.getSwitchLevelDownTime()));
            model.setSwitchLevelUpTime(MapperUtil.mapInt(record.getSwitchLevelUpTime()));

            model.setOperator(record.getOperator());
            model.setLevelSort(MapperUtil.mapInt(record.getLevelSort()));
            model.setGroupID(record.getGroupID());
            model.setCardTypeID(record.getCardTypeID());
            model.setVipPrice(MapperUtil.mapBoolean(record.isVipPrice()));

            return model;
        }

        return null;
    }

    /**
     * Used by the Data overload for its records list; the lambda pairs it with the single-record
     * converter.
     */
    private static List<CardTypeParamsItemModel> transformCardTypeParamsItem(List<CardTypeParamsRecord> records) {
        return MapperUtil.transformList(records, record -> transformCardTypeParamsItem(record));
    }
}
