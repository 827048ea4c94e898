/*
 * Turns a member transaction-history response into a MemberTransDetailModel holding an order count
 * and a list of per-transaction item models. The response overload unwraps the Data payload when
 * Precondition.isDataNotNull accepts the response. The Data overload parses the count and passes
 * the record list to the list form of transformDetail. That form runs each record through the
 * single-record transformDetail via MapperUtil.transformList, and each level returns null when
 * there is nothing to convert.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransDetailItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransDetailModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CloudMemberTransDetailRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CloudMemberTransDetailRespEntity;

import java.util.List;

/**
 * 会员交易记录Mappper
 *
 */
public class MemberTransDetailMapper {

    /**
     * 转换
     */
    public static MemberTransDetailModel transform(CloudMemberTransDetailRespEntity input) {
        // Remains null if the precondition rejects the response, so callers see null rather than
        // an empty history.
        MemberTransDetailModel memberTransDetailModel = null;
        if (Precondition.isDataNotNull(input)) {

            CloudMemberTransDetailRespEntity.Data data = input.getData();

            memberTransDetailModel = transform(data);
        }
        return memberTransDetailModel;
    }

    /**
     * 转换
     */
    public static MemberTransDetailModel transform(CloudMemberTransDetailRespEntity.Data input) {
        MemberTransDetailModel memberTransDetailModel = null;
        if (input != null) {
            // Created whenever the payload is non-null, whatever the record list holds.
            memberTransDetailModel = new MemberTransDetailModel();

            // The count is parsed with Integer.parseInt, so "25" becomes 25. A null, blank or
            // non-numeric value such as "25.0" throws NumberFormatException, which aborts the
            // whole conversion instead of returning null.
            memberTransDetailModel.setOrderCount(Integer.parseInt(input.getOrderCount()));

            List<CloudMemberTransDetailRecord> records = input.getRecords();

            // Java picks the private transformDetail(List) overload here because records is a
            // List, not a single record.
            memberTransDetailModel.setRecords(transformDetail(records));
        }
        return memberTransDetailModel;
    }

    /**
     * Maps one record into an item model and returns null for a null record. Most fields are
     * assigned straight across. The cash, gift and point change fields and three after-transaction
     * balances instead go through MapperUtil.mapDecimal, so their entity and model types need not
     * match.
     */
    private static MemberTransDetailItemModel transformDetail(
            CloudMemberTransDetailRecord input
    ) {
        MemberTransDetailItemModel memberTransDetailItemModel = null;
        if (input != null) {
            memberTransDetailItemModel = new MemberTransDetailItemModel();

            memberTransDetailItemModel.setPosOrderNo(input.getPosOrderNo());

            // Converted with mapDecimal rather than copied, unlike moneyChange and absMoneyChange
            // further down, which are assigned as-is.
            memberTransDetailItemModel.setCashMoneyChange(
                    MapperUtil.mapDecimal(input.getCashMoneyChange())
            );

            memberTransDetailItemModel.setSave_pay_thirdPartyAmount(input.getSave_pay_thirdPartyAmount());

            memberTransDetailItemModel.setReturnPointAmount(input.getReturnPointAmount());

            memberTransDetailItemModel.setCancelStatus(input.getCancelStatus());

            memberTransDetailItemModel.setDiscountAmount(input.getDiscountAmount());

            memberTransDetailItemModel.setTransIDFormat(input.getTransIDFormat());

            memberTransDetailItemModel.setOperator(input.getOperator());

            memberTransDetailItemModel.setConsumptionCanPointAmount(input.getConsumptionCanPointAmount());

            // Copied directly, so the entity getter and model setter types must agree, whereas the
            // neighbouring cash and gift change fields pass through mapDecimal.
            memberTransDetailItemModel.setMoneyChange(input.getMoneyChange());

            // Gift money change goes through mapDecimal like cashMoneyChange, keeping the two
            // balance-change fields on the same conversion.
            memberTransDetailItemModel.setGiveMoneyChange(
                    MapperUtil.mapDecimal(input.getGiveMoneyChange())
            );

            memberTransDetailItemModel.setClientIP(input.getClientIP());

            memberTransDetailItemModel.setAction(input.getAction());

            memberTransDetailItemModel.setGiveBalancePay(input.getGiveBalancePay());

            memberTransDetailItemModel.setSaveMoneyAmount(input.getSaveMoneyAmount());

            memberTransDetailItemModel.setSave_pay_thirdPartyType(input.getSave_pay_thirdPartyType());

            memberTransDetailItemModel.setTransTime(input.getTransTime());

            memberTransDetailItemModel.setTransID(input.getTransID());

            memberTransDetailItemModel.setGroupID(input.getGroupID());

            // Point change goes through mapDecimal, while absPointChange below is copied directly;
            // changing either field's type affects only its own line.
            memberTransDetailItemModel.setPointChange(
                    MapperUtil.mapDecimal(input.getPointChange())
            );

            memberTransDetailItemModel.setConsumptionAmount(input.getConsumptionAmount());

            memberTransDetailItemModel.setCityID(input.getCityID());

            memberTransDetailItemModel.setSaveMoneyAmountSum(input.getSaveMoneyAmountSum());

            memberTransDetailItemModel.setCardNO(input.getCardNO());

            memberTransDetailItemModel.setCustomerName(input.getCustomerName());

            memberTransDetailItemModel.setLinkOrderNo(input.getLinkOrderNo());

            // The two pay4credit fields and creditPay further down are copied independently; the
            // mapper does not check that they add up.
            memberTransDetailItemModel.setPay4creditByGiven(input.getPay4creditByGiven());

            memberTransDetailItemModel.setPay4creditByCash(input.getPay4creditByCash());

            memberTransDetailItemModel.setTransType(input.getTransType());

            memberTransDetailItemModel.setSaveReturnMoneyAmount(input.getSaveReturnMoneyAmount());

            memberTransDetailItemModel.setSave_pay_HLLCashBalance(input.getSave_pay_HLLCashBalance());

            memberTransDetailItemModel.setCustomerMobile(input.getCustomerMobile());

            memberTransDetailItemModel.setAbsPointChange(input.getAbsPointChange());

            memberTransDetailItemModel.setDeductionMoneyAmount(input.getDeductionMoneyAmount());

            memberTransDetailItemModel.setEventID(input.getEventID());

            memberTransDetailItemModel.setSave_settledTime(input.getSave_settledTime());

            memberTransDetailItemModel.setActionTime(input.getActionTime());

            memberTransDetailItemModel.setCardLevelName(input.getCardLevelName());

            // The gift, money and point balances after the transaction are all converted via
            // mapDecimal. Their summed counterpart, transAfterMoneyBalanceSum, is copied directly.
            memberTransDetailItemModel.setTransAfterGiveBalance(
                    MapperUtil.mapDecimal(input.getTransAfterGiveBalance())
            );

            memberTransDetailItemModel.setCustomerSex(input.getCustomerSex());

            memberTransDetailItemModel.setTransAfterMoneyBalance(
                    MapperUtil.mapDecimal(input.getTransAfterMoneyBalance())
            );

            memberTransDetailItemModel.setAbsMoneyChange(input.getAbsMoneyChange());

            memberTransDetailItemModel.setSave_pay_thirdPartyName(input.getSave_pay_thirdPartyName());

            memberTransDetailItemModel.setTransAfterMoneyBalanceSum(input.getTransAfterMoneyBalanceSum());

            memberTransDetailItemModel.setCityName(input.getCityName());

            memberTransDetailItemModel.setCustomerSexName(input.getCustomerSexName());

            memberTransDetailItemModel.setCardID(input.getCardID());

            memberTransDetailItemModel.setTransShopID(input.getTransShopID());

            memberTransDetailItemModel.setTransShopName(input.getTransShopName());

            memberTransDetailItemModel.setSave_isSettled(input.getSave_isSettled());

            memberTransDetailItemModel.setTransTypeName(input.getTransTypeName());

            memberTransDetailItemModel.setCreditPay(input.getCreditPay());

            memberTransDetailItemModel.setSave_pay_HLLReturnCashBalance(input.getSave_pay_HLLReturnCashBalance());

            memberTransDetailItemModel.setTransTimeFormat(input.getTransTimeFormat());

            memberTransDetailItemModel.setTransAfterPointBalance(
                    MapperUtil.mapDecimal(input.getTransAfterPointBalance())
            );

            memberTransDetailItemModel.setTransRemark(input.getTransRemark());

            memberTransDetailItemModel.setClientTypeName(input.getClientTypeName());

            memberTransDetailItemModel.setDeductionPointMoneyAmount(input.getDeductionPointMoneyAmount());

            memberTransDetailItemModel.setSave_pay_HLLCredit(input.getSave_pay_HLLCredit());

            memberTransDetailItemModel.setTransReceiptsTxt(input.getTransReceiptsTxt());

            memberTransDetailItemModel.setSave_saveMoneySetID(input.getSave_saveMoneySetID());

            memberTransDetailItemModel.setDeductionGiftAmount(input.getDeductionGiftAmount());

            memberTransDetailItemModel.setGiveBalancePaySum(input.getGiveBalancePaySum());

            memberTransDetailItemModel.setCreateTime(input.getCreateTime());

            memberTransDetailItemModel.setDeductionPointAmount(input.getDeductionPointAmount());

            memberTransDetailItemModel.setCardLevelID(input.getCardLevelID());

            memberTransDetailItemModel.setSave_pay_TransNo(input.getSave_pay_TransNo());

            memberTransDetailItemModel.setTransWay(input.getTransWay());
        }
        return memberTransDetailItemModel;
    }

    /**
     * The method reference resolves to the single-record overload because transformList applies it
     * to CloudMemberTransDetailRecord elements. How a null list or null elements are handled is
     * decided inside MapperUtil.
     */
    private static List<MemberTransDetailItemModel> transformDetail(List<CloudMemberTransDetailRecord> input) {
        return MapperUtil.transformList(input, MemberTransDetailMapper::transformDetail);

    }

}
