/*
 * Converts a cloud member response into a MemberModel that describes the member, the card and its
 * balances, member-day rules and vouchers. The response overload checks the response with
 * Precondition.isDataNotNull and passes its Data on. The Data overload returns null for null, and
 * otherwise copies each field and converts some balances, rates and flags through MapperUtil. The
 * cash-voucher, exchange-voucher and card-interest lists are each built from a CashVoucherRecord
 * list into a VoucherModel list by the same private pair of transform overloads.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.VoucherModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CashVoucherRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CloudMemberRespEntity;

import java.util.List;

public class MemberModelMapper {

    /**
     * Null comes back both when the response fails isDataNotNull and when its Data is null.
     */
    public static MemberModel transform(CloudMemberRespEntity response) {

        if (!Precondition.isDataNotNull(response)) {
            return null;
        }

        return transform(response.getData());
    }

    /**
     * Public, so a Data obtained elsewhere can be mapped without its wrapper response.
     */
    public static MemberModel transform(CloudMemberRespEntity.Data entity) {

        MemberModel memberModel;

        if (entity != null) {
            memberModel = new MemberModel();
            memberModel.setBranchGiftCount(entity.getBranchCardCount());
            memberModel.setBranchGiftValueTotal(entity.getBranchGiftValueTotal());
            memberModel.setBranchGiveMoneyTotal(entity.getBranchGiveMoneyTotal());
            memberModel.setBranchPointTotal(entity.getBranchPointTotal());
            // Card, cash and point balances, the discount rate and the point-as-money rate go
            // through MapperUtil.mapDecimal. The other money and rate values, such as credit
            // amount, give balance and the member-day rates, are copied as given.
            memberModel.setCardBalance(MapperUtil.mapDecimal(entity.getCardBalance()));
            memberModel.setCardCashBalance(MapperUtil.mapDecimal(entity.getCardCashBalance()));
            memberModel.setCardCreditAmount(entity.getCardCreditAmount());
            memberModel.setCardGiveBalance(entity.getCardGiveBalance());
            memberModel.setCardID(entity.getCardID());
            // The interest-list size is copied as its own field, separate from the interest list
            // built further down.
            memberModel.setCardInterestListSize(entity.getCardInterestListSize());
            memberModel.setCardIsCanUsing(entity.getCardIsCanUsing());
            memberModel.setCardKey(entity.getCardKey());
            memberModel.setCardNo(entity.getCardNo());
            memberModel.setCardNotCanUsingNotes(entity.getCardNotCanUsingNotes());
            memberModel.setCardPWD(entity.getCardPWD());
            memberModel.setCardPointAsMoney(entity.getCardPointAsMoney());
            memberModel.setCardPointBalance(MapperUtil.mapDecimal(entity.getCardPointBalance()));
            memberModel.setCardTypeName(entity.getCardTypeName());
            memberModel.setConsumptionCount(entity.getConsumptionCount());
            memberModel.setConsumptionTotal(entity.getConsumptionTotal());
            memberModel.setCreateShopName(entity.getCreateShopName());
            memberModel.setCreateTime(entity.getCreateTime());
            memberModel.setCustomerBirthday(entity.getCustomerBirthday());
            memberModel.setCustomerPrnTxt(entity.getCustomerPrnTxt());
            memberModel.setCustomerPrnTxt2(entity.getCustomerPrnTxt2());
            memberModel.setDiscountRange(entity.getDiscountRange());
            memberModel.setDiscountRate(MapperUtil.mapDecimal(entity.getDiscountRate()));
            memberModel.setDynamicPWD(entity.getDynamicPWD());
            // Mobile-card and VIP-price flags are converted with mapBoolean, while values such as
            // cardIsCanUsing, mobileIsCardID and memberDayIsActive are copied unchanged.
            memberModel.setMobileCard(MapperUtil.mapBoolean(entity.isMobileCard()));
            memberModel.setVIPPrice(MapperUtil.mapBoolean(entity.isVIPPrice()));
            memberModel.setLastConsumeTime(entity.getLastConsumeTime());
            memberModel.setMemberDay(entity.getMemberDay());
            memberModel.setMemberDayCycle(entity.getMemberDayCycle());
            memberModel.setMemberDayDiscountRate(entity.getMemberDayDiscountRate());
            memberModel.setMemberDayDiscountType(entity.getMemberDayDiscountType());
            memberModel.setMemberDayFuture(entity.getMemberDayFuture());
            memberModel.setMemberDayIsActive(entity.getMemberDayIsActive());
            memberModel.setMemberDayPointRate(entity.getMemberDayPointRate());
            memberModel.setMemberDayPointType(entity.getMemberDayPointType());
            memberModel.setMobileIsCardID(entity.getMobileIsCardID());
            memberModel.setMpID(entity.getMpID());
            memberModel.setParentCardGiftDetailsJson(entity.getParentCardGiftDetailsJson());
            memberModel.setPhotoImage(entity.getPhotoImage());
            memberModel.setPointAsMoneyRate(MapperUtil.mapDecimal(entity.getPointAsMoneyRate()));
            memberModel.setPointRate(entity.getPointRate());
            memberModel.setPointRulesRemark(entity.getPointRulesRemark());
            memberModel.setSaveMoneySetIDs(entity.getSaveMoneySetIDs());
            memberModel.setShopDiscountRate(entity.getShopDiscountRate());
            memberModel.setShopPointRate(entity.getShopPointRate());
            memberModel.setSwitchDynamicPWD(entity.getSwitchDynamicPWD());
            memberModel.setTransSafeLevel(entity.getTransSafeLevel());
            memberModel.setUserID(entity.getUserID());
            memberModel.setUserMobile(entity.getUserMobile());
            memberModel.setUserName(entity.getUserName());
            // User sex is the only field passed through MapperUtil.mapInt.
            memberModel.setUserSex(MapperUtil.mapInt(entity.getUserSex()));
            // All three lists use the List overload of transform, so the exchange-voucher and
            // card-interest getters must also return CashVoucherRecord lists, and all three become
            // VoucherModel lists.
            memberModel.setCashVoucherLst(transform(entity.getCashVoucherLst()));
            memberModel.setExchangeVoucherLst(transform(entity.getExchangeVoucherLst()));
            memberModel.setCardInterestList(transform(entity.getCardInterestList()));

        } else {
            memberModel = null;
        }

        return memberModel;
    }

    /**
     * Builds one VoucherModel, or returns null for a null record. Value and price go through
     * mapDecimal, and ID, name, notes, valid date and shared-gift ID are copied unchanged.
     */
    private static VoucherModel transform(CashVoucherRecord record) {
        VoucherModel model;

        if (record != null) {
            model = new VoucherModel();
            model.setVoucherID(record.getVoucherID());
            model.setVoucherName(record.getVoucherName());
            model.setVoucherUsingNotes(record.getVoucherUsingNotes());
            model.setVoucherValidDate(record.getVoucherValidDate());
            model.setVoucherValue(MapperUtil.mapDecimal(record.getVoucherValue()));
            model.setSharedGiftID(record.getSharedGiftID());
            model.setVoucherPrice(MapperUtil.mapDecimal(record.getVoucherPrice()));
        } else {
            model = null;
        }

        return model;
    }

    private static List<VoucherModel> transform(List<CashVoucherRecord> records) {
        // Inside the lambda the record is a CashVoucherRecord, so the call resolves to the
        // single-record transform rather than to this List method.
        return MapperUtil.transformList(records, record -> transform(record));
    }

}
