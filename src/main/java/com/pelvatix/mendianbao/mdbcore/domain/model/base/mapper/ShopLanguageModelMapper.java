/*
 * Converts a shop-language setting response into a list of ShopLanguageModel by handing its detail
 * list and the per-detail method below to MapperUtil.transformList. Each detail becomes a model
 * with action, key, standard, value and the two language strings copied unchanged.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageSettingDetail;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageSettingResponse;

import java.util.Collections;
import java.util.List;

public class ShopLanguageModelMapper {

    private ShopLanguageModelMapper() {
    }

    public static List<ShopLanguageModel> transform(ShopLanguageSettingResponse response) {
        // Collections.emptyList() is immutable, so a caller that receives it for a null response
        // cannot add elements to it.
        List<ShopLanguageModel> data = Collections.emptyList();
        return response != null ? MapperUtil.transformList(response.getShopLanguageSettingDetailList(), ShopLanguageModelMapper::transform) : data;
    }

    /**
     * Serves as the element function for transformList above and can also be called alone. A null
     * detail gives null, and all six fields go straight from getter to setter.
     */
    public static ShopLanguageModel transform(ShopLanguageSettingDetail record) {
        ShopLanguageModel model = null;
        if (record != null) {
            model = new ShopLanguageModel();
            model.setAction(record.getAction());
            model.setLangCn(record.getLangCn());
            model.setLangEn(record.getLangEn());
            model.setLangKey(record.getLangKey());
            model.setLangStandard(record.getLangStandard());
            model.setLangValue(record.getLangValue());
        }
        return model;
    }
}
