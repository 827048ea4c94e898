/*
 * Converts a customer-update response into an UpdateCustomerModel. The response overload unwraps
 * the Data payload only when Precondition.isDataNotNull accepts the response, and otherwise
 * returns null. The Data overload copies identity, contact, birthday and card-type fields
 * one-to-one onto a new model, returning null for a null payload.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.UpdateCustomerModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.UpdateCustomerRespEntity;

/**
 * 会员服务-修改会员（客户）
 *
 */
public class UpdateCustomerMapper {
    /**
     * 转换
     */
    public static UpdateCustomerModel transform(UpdateCustomerRespEntity updateCustomerRespEntity){
        UpdateCustomerModel updateCustomerModel = null;
        if (Precondition.isDataNotNull(updateCustomerRespEntity)) {
            UpdateCustomerRespEntity.Data data = updateCustomerRespEntity.getData();
            // Qualified with the class name, but it is the same static Data overload, chosen by
            // the Data argument type.
            updateCustomerModel = UpdateCustomerMapper.transform(data);
        }
        return updateCustomerModel;
    }

    /**
     * 转换
     */
    public static UpdateCustomerModel transform(UpdateCustomerRespEntity.Data data){
       UpdateCustomerModel updateCustomerModel = null;
        if (data != null) {

            updateCustomerModel = new UpdateCustomerModel();

            // Each line below assigns a getter result straight to the matching setter, with no
            // conversion or validation. A field added to both classes needs its own line here to
            // be carried over.
            updateCustomerModel.setIDCard(data.getIDCard());

            updateCustomerModel.setAddress(data.getAddress());

            updateCustomerModel.setCompanyName(data.getCompanyName());

            updateCustomerModel.setGroupID(data.getGroupID());

            updateCustomerModel.setCustomerSex(data.getCustomerSex());


            updateCustomerModel.setDescription(data.getDescription());

            updateCustomerModel.setTelephone(data.getTelephone());

            // Lunar birthday, birthday type and customerBirthday are copied independently; this
            // mapper does not reconcile them.
            updateCustomerModel.setCustomerLunarBirthDay(data.getCustomerLunarBirthDay());

            updateCustomerModel.setIDCardType(data.getIDCardType());

            updateCustomerModel.setCustomerName(data.getCustomerName());

            updateCustomerModel.setOperator(data.getOperator());

            updateCustomerModel.setBirthdayType(data.getBirthdayType());

            updateCustomerModel.setPostalcode(data.getPostalcode());

            updateCustomerModel.setCustomerEmail(data.getCustomerEmail());

            updateCustomerModel.setCustomerID(data.getCustomerID());

            updateCustomerModel.setCustomerBirthday(data.getCustomerBirthday());

            updateCustomerModel.setCardTypeID(data.getCardTypeID());

            updateCustomerModel.setPosition(data.getPosition());

            updateCustomerModel.setCustomerMobile(data.getCustomerMobile());

        }
        return updateCustomerModel;

    }
}
