/*
 * Converts a shop-language terminal response into a list of ShopLanguageTerminalModel. It passes
 * the response's terminal detail list, along with the per-detail method, to
 * MapperUtil.transformList. A null response gives an empty list, and each detail is copied field
 * by field into a new model.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageTerminalModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalResponse;

import java.util.Collections;
import java.util.List;

public class ShopLanguageTerminalModelMapper {

    private ShopLanguageTerminalModelMapper() {
    }

    public static List<ShopLanguageTerminalModel> transform(ShopLanguageTerminalResponse response) {
        // This is the immutable Collections.emptyList(), returned only when response is null, so
        // callers cannot add to it in that case.
        List<ShopLanguageTerminalModel> data = Collections.emptyList();
        // The method reference resolves to the detail overload below, because transformList
        // receives the detail list. The response overload takes a different parameter type and is
        // not picked.
        return response != null
                ? MapperUtil.transformList(response.getShopLanguageTerminalsDetailList(), ShopLanguageTerminalModelMapper::transform)
                : data;
    }

    /**
     * A null detail yields null. All twelve fields, including the checkout, detailed checkout,
     * pre-checkout and kitchen print terminal settings, are handed straight from getter to setter
     * with no MapperUtil conversion.
     */
    public static ShopLanguageTerminalModel transform(ShopLanguageTerminalDetail detail) {
        ShopLanguageTerminalModel model = null;
        if (detail != null) {
            model = new ShopLanguageTerminalModel();
            model.setShopID(detail.getShopID());
            model.setGroupID(detail.getGroupID());
            model.setCheckoutPrintBillTerminalSetting(detail.getCheckoutPrintBillTerminalSetting());
            model.setValueCn(detail.getValueCn());
            model.setCode(detail.getCode());
            model.setValueEn(detail.getValueEn());
            model.setKitchenPrintBillTerminalSetting(detail.getKitchenPrintBillTerminalSetting());
            model.setName(detail.getName());
            model.setAction(detail.getAction());
            model.setDetailCheckoutPrintBillTerminalSetting(detail.getDetailCheckoutPrintBillTerminalSetting());
            model.setPreCheckoutPrintBillTerminalSetting(detail.getPreCheckoutPrintBillTerminalSetting());
            model.setValue(detail.getValue());
        }
        return model;
    }
}
