/*
 * Converts a gift-card query response into a QueryGiftCardModel. The response overload unwraps
 * Data when Precondition.isDataNotNull accepts the response. The Data overload copies the gift
 * status and routes the three amounts through MapperUtil.mapDecimal.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.QueryGiftCardModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.QueryGiftCardRespEntity;

/**
 * 会员服务-虚拟卡查询
 *
 */
public class QueryGiftCardMapper {
    /**
     * 转换
     */
    public static QueryGiftCardModel transform(QueryGiftCardRespEntity input) {
        QueryGiftCardModel queryGiftCardModel = null;
        if (Precondition.isDataNotNull(input)) {
            QueryGiftCardRespEntity.Data data = input.getData();
            queryGiftCardModel = transform(data);
        }
        return queryGiftCardModel;
    }

    /**
     * 转换
     */
    public static QueryGiftCardModel transform(QueryGiftCardRespEntity.Data input) {
        // Stays null for a null payload, so the response-level caller also gets null.
        QueryGiftCardModel queryGiftCardModel = null;
        if (input != null) {

            queryGiftCardModel = new QueryGiftCardModel();

            queryGiftCardModel.setGiftStatus(input.getGiftStatus());

            // Gift balance, money balance and gift value all pass through mapDecimal, whereas
            // giftStatus above is copied as-is.
            queryGiftCardModel.setGiveBalance(MapperUtil.mapDecimal(input.getGiveBalance()));

            queryGiftCardModel.setMoneyBalance(MapperUtil.mapDecimal(input.getMoneyBalance()));

            queryGiftCardModel.setGiftValue(MapperUtil.mapDecimal(input.getGiftValue()));

        }
        return queryGiftCardModel;

    }
}
