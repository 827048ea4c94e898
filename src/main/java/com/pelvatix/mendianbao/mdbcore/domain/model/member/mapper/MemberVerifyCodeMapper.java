/*
 * Converts a member-card verification-code response into a MemberVerifyCodeModel. The response
 * overload passes the Data payload on only when Precondition.isDataNotNull accepts the response.
 * The Data overload copies the group, shop, mobile, card type and SMS code fields one-to-one.
 * Either level returns null when there is nothing to convert.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberVerifyCodeModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CloudMemberVerifyCodeRespEntity;

/**
 * 会员卡验证码Mapper
 *
 */
public class MemberVerifyCodeMapper {
    /**
     * 转换
     */
    public static MemberVerifyCodeModel transform(CloudMemberVerifyCodeRespEntity input) {
        MemberVerifyCodeModel memberVerifyCodeModel = null;

        // A rejected response leaves the result null, so callers get null rather than an empty
        // model.
        if (Precondition.isDataNotNull(input)) {
            CloudMemberVerifyCodeRespEntity.Data data = input.getData();
            memberVerifyCodeModel = transform(data);
        }

        return memberVerifyCodeModel;
    }

    /**
     * 转换
     */
    public static MemberVerifyCodeModel transform(CloudMemberVerifyCodeRespEntity.Data input) {
        MemberVerifyCodeModel memberVerifyCodeModel = null;
        if (input != null) {
            memberVerifyCodeModel = new MemberVerifyCodeModel();

            memberVerifyCodeModel.setGroupID(input.getGroupID());

            memberVerifyCodeModel.setGroupName(input.getGroupName());

            memberVerifyCodeModel.setShopID(input.getShopID());

            memberVerifyCodeModel.setShopName(input.getShopName());

            memberVerifyCodeModel.setCustomerMobile(input.getCustomerMobile());

            memberVerifyCodeModel.setCardTypeName(input.getCardTypeName());

            // The SMS code is copied as given; nothing here checks or reshapes it.
            memberVerifyCodeModel.setSMSVerCode(input.getSMSVerCode());

            memberVerifyCodeModel.setCardTypeID(input.getCardTypeID());


        }
        return memberVerifyCodeModel;
    }
}
