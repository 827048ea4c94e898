/*
 * Maps two kinds of voucher prepare-consume responses into their domain models through overloaded
 * tramsfrom methods. The overload is picked at compile time by the argument's declared type. Both
 * overloads return null when the response carries no data and otherwise copy fields one by one.
 * The first overload copies values unchanged. The no-food overload converts its prices with
 * MapperUtil.mapDecimal and its minimum consume with MapperUtil.mapInt.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.pay.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.VoucherPrepareConsumeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.VoucherPrepareConsumeNoFoodModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.coupon.VoucherPrepareConsumeNoFoodResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.coupon.VoucherPrepareConsumeResponse;

public class VoucherPrepareConsumeMapper {

    public static VoucherPrepareConsumeModel tramsfrom(VoucherPrepareConsumeResponse response){
        VoucherPrepareConsumeModel consumeModel = null;

        // getData is called on the argument directly, so a null response throws instead of
        // returning null.
        if (response.getData() != null){
            consumeModel = new VoucherPrepareConsumeModel();
            consumeModel.setCouponCode(response.getData().getCouponCode());
            // Amounts here are copied without MapperUtil conversion, unlike in the no-food
            // overload below.
            consumeModel.setCouponBuyPrice(response.getData().getCouponBuyPrice());
            consumeModel.setDebitAmount(response.getData().getDebitAmount());
            consumeModel.setGiftCount(response.getData().getGiftCount());
            consumeModel.setGiftName(response.getData().getGiftName());
            consumeModel.setGiftValue(response.getData().getGiftValue());
            consumeModel.setGiftType(response.getData().getGiftType());
        }

        return consumeModel;
    }


    public static VoucherPrepareConsumeNoFoodModel tramsfrom(VoucherPrepareConsumeNoFoodResponse voucherPrepareConsumeNoFoodResponse){
        VoucherPrepareConsumeNoFoodModel voucherPrepareConsumeNoFoodModel = null;

        // The data object is read once into a local. A null response argument throws
        // NullPointerException here.
        VoucherPrepareConsumeNoFoodResponse.Data responseData = voucherPrepareConsumeNoFoodResponse.getData();

        if (responseData != null){
            voucherPrepareConsumeNoFoodModel = new VoucherPrepareConsumeNoFoodModel();
            voucherPrepareConsumeNoFoodModel.setCount(responseData.getCount());
            voucherPrepareConsumeNoFoodModel.setCouponCode(responseData.getCouponCode());
            voucherPrepareConsumeNoFoodModel.setCouponEndTime(responseData.getCouponEndTime());
            voucherPrepareConsumeNoFoodModel.setDealid(responseData.getDealid());
            voucherPrepareConsumeNoFoodModel.setDealBeginTime(responseData.getDealBeginTime());
            voucherPrepareConsumeNoFoodModel.setDealTitle(responseData.getDealTitle());
            // Deal price, deal value and coupon buy price go through MapperUtil.mapDecimal.
            // minConsume goes through MapperUtil.mapInt. All other fields are copied as returned.
            voucherPrepareConsumeNoFoodModel.setDealPrice(MapperUtil.mapDecimal((responseData.getDealPrice())));
            voucherPrepareConsumeNoFoodModel.setDealValue(MapperUtil.mapDecimal((responseData.getDealValue())));
            voucherPrepareConsumeNoFoodModel.setCouponBuyPrice(MapperUtil.mapDecimal((responseData.getCouponBuyPrice())));
            voucherPrepareConsumeNoFoodModel.setMinConsume(MapperUtil.mapInt(responseData.getMinConsume()));
            voucherPrepareConsumeNoFoodModel.setMessage(responseData.getMessage());
            voucherPrepareConsumeNoFoodModel.setResult(responseData.getResult());
        }

        return voucherPrepareConsumeNoFoodModel;
    }
}
