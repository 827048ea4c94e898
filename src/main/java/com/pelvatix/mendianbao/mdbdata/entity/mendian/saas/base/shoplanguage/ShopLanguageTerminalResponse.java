/*
 * Terminal language response that adds a list of ShopLanguageTerminalDetail entries to the base
 * language response, exposed through a plain getter and setter.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseLanguageResponse;

import java.util.List;

public class ShopLanguageTerminalResponse extends BaseLanguageResponse {
    public List<ShopLanguageTerminalDetail> getShopLanguageTerminalsDetailList() {
        return shopLanguageTerminalsDetailList;
    }

    public void setShopLanguageTerminalsDetailList(List<ShopLanguageTerminalDetail> shopLanguageTerminalsDetailList) {
        this.shopLanguageTerminalsDetailList = shopLanguageTerminalsDetailList;
    }

    /**
     * Assigned and returned by reference, with no copy. It stays null if it is never set.
     */
    private List<ShopLanguageTerminalDetail> shopLanguageTerminalsDetailList;
}
