/*
 * Builds a MemberStoringModel from a member stored-value response. The response overload hands the
 * Data payload to the Data overload only when Precondition.isDataNotNull accepts the response, and
 * returns null otherwise. The Data overload creates the model and assigns each getter result to
 * the same-named setter. It does no conversion, defaulting or validation of its own.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberStoringModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CloudMemberStoringRespEntity;

/**
 * 会员储值Mapper
 *
 */
public class MemberStoringMapper {

    /**
     * 转换
     */
    public static MemberStoringModel transform(CloudMemberStoringRespEntity input) {
        // Starts as null so that a rejected response yields null rather than an empty model.
        MemberStoringModel memberStoringModel = null;
        if (Precondition.isDataNotNull(input)) {

            CloudMemberStoringRespEntity.Data data = input.getData();

            // The Data overload itself returns null for a null payload, so a rejected response and
            // an absent payload both come back as null.
            memberStoringModel = transform(data);
        }
        return memberStoringModel;
    }

    /**
     * 转换
     */
    public static MemberStoringModel transform(CloudMemberStoringRespEntity.Data input) {
        MemberStoringModel memberStoringModel = null;
        if (input != null) {
            // A new model is created per call; nothing is cached or reused between conversions.
            memberStoringModel = new MemberStoringModel();

            // Every assignment below is a direct one-to-one copy. A field added to both the entity
            // and the model must also get a matching line here, or its value never reaches the
            // model. A direct copy compiles only while the getter's type fits the setter's
            // parameter.
            memberStoringModel.setPayStatus(input.getPayStatus());

            memberStoringModel.setPayableAmount(input.getPayableAmount());

            memberStoringModel.setAction(input.getAction());

            memberStoringModel.setActionTime(input.getActionTime());

            memberStoringModel.setCardID(input.getCardID());

            memberStoringModel.setCardNO(input.getCardNO());

            memberStoringModel.setClientIP(input.getClientIP());

            memberStoringModel.setClientTypeName(input.getClientTypeName());

            memberStoringModel.setConsumptionAmount(input.getConsumptionAmount());

            memberStoringModel.setConsumptionCanPointAmount(input.getConsumptionCanPointAmount());

            memberStoringModel.setCreateTime(input.getCreateTime());

            memberStoringModel.setDeductionMoneyAmount(input.getDeductionMoneyAmount());

            memberStoringModel.setDiscountAmount(input.getDiscountAmount());

            memberStoringModel.setEventID(input.getEventID());

            memberStoringModel.setGroupID(input.getGroupID());

            memberStoringModel.setOperator(input.getOperator());

            memberStoringModel.setReturnPointAmount(input.getReturnPointAmount());

            memberStoringModel.setSaveMoneyAmount(input.getSaveMoneyAmount());

            memberStoringModel.setSaveReturnMoneyAmount(input.getSaveReturnMoneyAmount());

            // Fields with the save_ prefix keep the entity's naming unchanged on the model side,
            // so renaming one means changing both classes and this line together.
            memberStoringModel.setSave_isSettled(input.getSave_isSettled());

            memberStoringModel.setSave_pay_HLLCashBalance(input.getSave_pay_HLLCashBalance());

            memberStoringModel.setSave_pay_HLLCredit(input.getSave_pay_HLLCredit());

            memberStoringModel.setSave_pay_HLLReturnCashBalance(input.getSave_pay_HLLReturnCashBalance());

            memberStoringModel.setSave_pay_TransNo(input.getSave_pay_TransNo());

            memberStoringModel.setSave_pay_thirdPartyAmount(input.getSave_pay_thirdPartyAmount());

            memberStoringModel.setSave_pay_thirdPartyName(input.getSave_pay_thirdPartyName());

            memberStoringModel.setSave_pay_thirdPartyType(input.getSave_pay_thirdPartyType());

            memberStoringModel.setSave_saveMoneySetID(input.getSave_saveMoneySetID());

            // Balances after the transaction are passed through as given; nothing here recomputes
            // them from the payment or amount fields above.
            memberStoringModel.setTransAfterMoneyBalance(input.getTransAfterMoneyBalance());

            memberStoringModel.setTransAfterPointBalance(input.getTransAfterPointBalance());

            memberStoringModel.setTransID(input.getTransID());

            memberStoringModel.setTransReceiptsTxt(input.getTransReceiptsTxt());

            memberStoringModel.setTransRemark(input.getTransRemark());

            memberStoringModel.setTransShopID(input.getTransShopID());

            memberStoringModel.setTransShopName(input.getTransShopName());

            memberStoringModel.setTransTime(input.getTransTime());

            memberStoringModel.setTransType(input.getTransType());

            memberStoringModel.setTransWay(input.getTransWay());

            // The three QR fields are copied like the rest, each independently of the others.
            memberStoringModel.setQrcodeTxt(input.getQrcodeTxt());

            memberStoringModel.setQrexpireTime(input.getQrexpireTime());

            memberStoringModel.setQrcodeType(input.getQrcodeType());
        }
        return memberStoringModel;
    }
}
