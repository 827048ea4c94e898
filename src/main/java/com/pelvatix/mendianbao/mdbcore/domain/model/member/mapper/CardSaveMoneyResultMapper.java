/*
 * Builds a CardSaveMoneyResultModel from the nested Data of a card stored-value response. A
 * response that Precondition.isDataNotNull rejects yields null instead of a model.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardSaveMoneyResultModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardSaveMoneyResultRespEntity;

/**
 * @des 获取实体卡储值结果
 */

public class CardSaveMoneyResultMapper {

    private CardSaveMoneyResultMapper() {}

    public static CardSaveMoneyResultModel transform(CardSaveMoneyResultRespEntity data) {
        if (!Precondition.isDataNotNull(data)) {
            return null;
        }
        // Every copy below reads from this nested Data, so it must be non-null once the outer
        // check passes.
        CardSaveMoneyResultRespEntity.Data entity = data.getData();
        
        CardSaveMoneyResultModel cardSaveMoneyResult = new CardSaveMoneyResultModel();
        // Values are copied as they are with no conversion, including both receipt-text fields and
        // the third-party payment name.
        cardSaveMoneyResult.setPayStatus(entity.getPayStatus());
        cardSaveMoneyResult.setTransReceiptsTxt(entity.getTransReceiptsTxt());
        cardSaveMoneyResult.setCardID(entity.getCardID());
        cardSaveMoneyResult.setCardNO(entity.getCardNO());
        cardSaveMoneyResult.setCustomerMobile(entity.getCustomerMobile());
        cardSaveMoneyResult.setCustomerName(entity.getCustomerName());
        cardSaveMoneyResult.setLinkOrderNo(entity.getLinkOrderNo());
        cardSaveMoneyResult.setOperator(entity.getOperator());
        cardSaveMoneyResult.setSave_pay_thirdPartyName(entity.getSave_pay_thirdPartyName());
        cardSaveMoneyResult.setTransID(entity.getTransID());
        cardSaveMoneyResult.setTransReceiptsTxt2(entity.getTransReceiptsTxt2());
        cardSaveMoneyResult.setTransShopName(entity.getTransShopName());
        return cardSaveMoneyResult;
    }

}
