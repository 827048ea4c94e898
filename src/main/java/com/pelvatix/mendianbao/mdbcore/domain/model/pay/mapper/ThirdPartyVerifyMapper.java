/*
 * Builds a ThirdPartyVerifyModel from a third-party verify response, taking the original price
 * from the first data record only.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.pay.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.coupon.ThirdPartyVerifyResponse;

public class ThirdPartyVerifyMapper {

    public static ThirdPartyVerifyModel tramsfrom(ThirdPartyVerifyResponse response){
        // The model is created before any checks, so callers always get a non-null object. Its
        // price stays null when the checks fail.
        ThirdPartyVerifyModel model = new ThirdPartyVerifyModel();
        if (response!=null && Precondition.isDataRecordsNotNull(response)){
            model.setOriginalPrice(MapperUtil.mapDecimal(response.getData().getRecords().get(0).getOriginalPrice()));
        }
        return model;
    }
}
