/*
 * Converts a shop-info response, or a bare ShopInfoRecord, into a ShopInfoModel. The response
 * method unwraps getData() and hands it to the record method, so a null response or a null data
 * part both end in null. Most fields are copied one-to-one, and only the four multi-language lists
 * go through MapperUtil.transform.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.GetShopInfoResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord;

public class ShopInfoModelMapper {
    private ShopInfoModelMapper() {
    }

    public static ShopInfoModel transform(GetShopInfoResponse response) {
        // A null response short-circuits to null. Otherwise getData() is passed to the record
        // overload below, chosen by the static type of getData(), and that overload returns null
        // if the data part is missing.
        return response != null ? transform(response.getData()) : null;
    }

    /**
     * This method is public, so code that already holds a ShopInfoRecord can convert it without a
     * response wrapper. Scalar settings such as the second-screen ad image list, ad interval and
     * websocket port are set exactly as read.
     */
    public static ShopInfoModel transform(ShopInfoRecord record) {
        ShopInfoModel model = null;
        if (record != null) {
            model = new ShopInfoModel();
            model.setAddress(record.getAddress());
            model.setKitchenPrintQuickModeAfterCheckouted(record.getKitchenPrintQuickModeAfterCheckouted());
            model.setImagePath(record.getImagePath());
            model.setScreen2AdImageLst(record.getScreen2AdImageLst());
            model.setGroupId(record.getGroupID());
            model.setShopName(record.getShopName());
            model.setDeviceCode(record.getDeviceCode());
            model.setMoneyWipeZeroType(record.getMoneyWipeZeroType());
            model.setLogoUrl(record.getLogoUrl());
            model.setGroupName(record.getGroupName());
            model.setOperationMode(record.getOperationMode());
            model.setSaasServer(record.getSaasServer());
            model.setCityName(record.getCityName());
            model.setBrandId(record.getBrandID());
            model.setScreen2AdImageIntervalTime(record.getScreen2AdImageIntervalTime());
            model.setTel(record.getTel());
            model.setWebSocketServerPort(record.getWebSocketServerPort());
            model.setShopId(record.getShopID());
            model.setBrandLogoImg(record.getBrandLogoImg());

            // The address, shop name, group name and city name multi-language lists are the only
            // fields here converted through MapperUtil.transform.
            model.setAddressMutiLangs(MapperUtil.transform(record.getAddressMutiLangs()));
            model.setShopNameMutiLangs(MapperUtil.transform(record.getShopNameMutiLangs()));
            model.setGroupNameMutiLangs(MapperUtil.transform(record.getGroupNameMutiLangs()));
            model.setCityNameMutiLangs(MapperUtil.transform(record.getCityNameMutiLangs()));
        }
        return model;
    }
}
