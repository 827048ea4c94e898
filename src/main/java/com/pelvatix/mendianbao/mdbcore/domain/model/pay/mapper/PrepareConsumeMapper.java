/*
 * Converts a coupon prepare-consume response into a PrepareConsumeModel by copying its data object
 * field by field. The price and value amounts are converted through MapperUtil.mapDecimal. Callers
 * get null back when the response carries no data, so they must check the result before use.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.pay.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.PrepareConsumeModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.coupon.PrepareConsumeResponse;

public class PrepareConsumeMapper {

    public static PrepareConsumeModel tramsfrom(PrepareConsumeResponse prepareConsumeResponse){
        PrepareConsumeModel prepareConsumeModel = null;

        // getData is called on the response directly, so a null argument throws
        // NullPointerException. Only missing data yields null.
        if (prepareConsumeResponse.getData() != null){
            prepareConsumeModel = new PrepareConsumeModel();
            prepareConsumeModel.setCount(prepareConsumeResponse.getData().getCount());
            // Coupon buy price is filled from the response's deal price, the same source used for
            // dealPrice below.
            prepareConsumeModel.setCouponBuyPrice(MapperUtil.mapDecimal(prepareConsumeResponse.getData().getDealPrice()));
            prepareConsumeModel.setCouponCode(prepareConsumeResponse.getData().getCouponCode());
            prepareConsumeModel.setCouponEndTime(prepareConsumeResponse.getData().getCouponEndTime());
            prepareConsumeModel.setDealBeginTime(prepareConsumeResponse.getData().getDealBeginTime());
            prepareConsumeModel.setDealid(prepareConsumeResponse.getData().getDealid());
            prepareConsumeModel.setDealTitle(prepareConsumeResponse.getData().getDealTitle());
            prepareConsumeModel.setDealValue(MapperUtil.mapDecimal(prepareConsumeResponse.getData().getDealValue()));
            prepareConsumeModel.setMessage(prepareConsumeResponse.getData().getMessage());
            prepareConsumeModel.setMinConsume(prepareConsumeResponse.getData().getMinConsume());
            prepareConsumeModel.setDealPrice(MapperUtil.mapDecimal(prepareConsumeResponse.getData().getDealPrice()));
            prepareConsumeModel.setResult(prepareConsumeResponse.getData().getResult());

        }
        return prepareConsumeModel;
    }
}
