/*
 * Language-settings response that extends the base language response with a list of
 * ShopLanguageSettingDetail entries, exposed through a plain getter and setter.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseLanguageResponse;

import java.util.List;

public class ShopLanguageSettingResponse extends BaseLanguageResponse {
    public List<ShopLanguageSettingDetail> getShopLanguageSettingDetailList() {
        return shopLanguageSettingDetailList;
    }

    public void setShopLanguageSettingDetailList(List<ShopLanguageSettingDetail> shopLanguageSettingDetailList) {
        this.shopLanguageSettingDetailList = shopLanguageSettingDetailList;
    }

    /**
     * Null until it is set. The getter returns the stored list itself rather than a copy, so
     * callers share the same list.
     */
    private List<ShopLanguageSettingDetail> shopLanguageSettingDetailList;
}
