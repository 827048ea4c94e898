/*
 * Converts a stored-value (储值) response entity into a CardSaveMoneyModel in two steps. The
 * response-level transform hands on the Data payload only when Precondition.isDataNotNull accepts
 * the response. The Data-level transform then copies its fields onto a new model. Both return null
 * instead of throwing when there is nothing to convert, so callers must null-check the result.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardSaveMoneyModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardSaveMoneyRespEntity;

/**
 * 会员服务－储值
 *
 */
public class MemberSaveMoneyMapper {
    /**
     * 转换
     */
    public static CardSaveMoneyModel transform(CardSaveMoneyRespEntity input) {
        // Stays null when the precondition rejects the response, and that null is what the caller
        // receives.
        CardSaveMoneyModel memberSaveMoneyModel = null;
        if (Precondition.isDataNotNull(input)) {
            CardSaveMoneyRespEntity.Data data = input.getData();
            memberSaveMoneyModel = transform(data);
        }
        return memberSaveMoneyModel;
    }

    /**
     * 转换
     */
    public static CardSaveMoneyModel transform(CardSaveMoneyRespEntity.Data input) {
        // Null for a null payload; otherwise a fresh model is built on each call, and nothing is
        // shared between calls.
        CardSaveMoneyModel memberSaveMoneyModel = null;
        if (input != null) {

            memberSaveMoneyModel = new CardSaveMoneyModel();

            memberSaveMoneyModel.setTransReceiptsTxt2(input.getTransReceiptsTxt2());

            memberSaveMoneyModel.setTransReceiptsTxt(input.getTransReceiptsTxt());

            memberSaveMoneyModel.setSave_pay_thirdPartyName(input.getSave_pay_thirdPartyName());

            memberSaveMoneyModel.setTransID(input.getTransID());

            memberSaveMoneyModel.setCardID(input.getCardID());

            memberSaveMoneyModel.setTransShopName(input.getTransShopName());

            memberSaveMoneyModel.setCardNO(input.getCardNO());

            memberSaveMoneyModel.setCustomerMobile(input.getCustomerMobile());

            memberSaveMoneyModel.setCustomerName(input.getCustomerName());

            memberSaveMoneyModel.setOperator(input.getOperator());

            memberSaveMoneyModel.setLinkOrderNo(input.getLinkOrderNo());

            // Pay status is the only field here routed through MapperUtil.mapInt rather than
            // copied directly, so its conversion is whatever that helper applies.
            memberSaveMoneyModel.setPayStatus(MapperUtil.mapInt(input.getPayStatus()));
        }
        return memberSaveMoneyModel;
    }

}
