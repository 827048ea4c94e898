/*
 * Converts a transaction-revoke response into a MemberTransRevokeModel that carries only two
 * receipt texts. The response overload unwraps the Data payload when Precondition.isDataNotNull
 * accepts the response, and returns null otherwise.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransRevokeModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberTransRevokeEntity;

/**
 * 会员撤销交易Mapper
 *
 */
public class MemberTransRevokeMapper {
    /**
     * 转换
     */
    public static MemberTransRevokeModel transform(MemberTransRevokeEntity input) {
        MemberTransRevokeModel memberTransRevokeModel = null;
        if (Precondition.isDataNotNull(input)) {
            MemberTransRevokeEntity.Data data = input.getData();
            memberTransRevokeModel = transform(data);
        }

        return memberTransRevokeModel;
    }

    /**
     * 转换
     */
    public static MemberTransRevokeModel transform(MemberTransRevokeEntity.Data input) {
        // A null payload yields null; otherwise only the two receipt texts are set on the new
        // model.
        MemberTransRevokeModel memberTransRevokeModel = null;
        if (input != null) {

            memberTransRevokeModel = new MemberTransRevokeModel();

            memberTransRevokeModel.setTransReceiptsTxt(input.getTransReceiptsTxt());

            memberTransRevokeModel.setTransReceiptsTxt2(input.getTransReceiptsTxt2());

        }
        return memberTransRevokeModel;
    }

}
