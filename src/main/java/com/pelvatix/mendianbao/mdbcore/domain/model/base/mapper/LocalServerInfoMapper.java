/*
 * Builds a LocalServerInfoModel from the Data block of a local server info response. It copies
 * host, shop, group, printer and service settings, and converts status and switch fields through
 * MapperUtil. The result is null whenever the response carries no Data, so callers must check it.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.LocalServerInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.serverinfo.LocalServerInfoResponse;

public class LocalServerInfoMapper {
    public static LocalServerInfoModel transform(LocalServerInfoResponse response) {
        LocalServerInfoModel model = null;
        // The response itself is dereferenced here without a check, so it must not be null. Only
        // its data block is null-checked.
        LocalServerInfoResponse.Data data = response.getData();
        // With no data, model stays null and is returned as is; there is no empty-model fallback.
        if (data != null) {
            model = new LocalServerInfoModel();
            model.setAppVersionNo(data.getAppVersionNo());
            model.setAddress(data.getAddress());
            model.setApiAPIHost(data.getApiAPIHost());
            model.setAppPath(data.getAppPath());

            // The connection, pusher, message-source, registration and mall-interface statuses go
            // through MapperUtil.mapBoolean, as do moneyWipeZeroType, shopBizMode and
            // meituanShopIsOpen. elemeShopIsOpen, commitSafeLevel and serviceFeatures are copied
            // unconverted.
            model.setCloudHostConnectionStatus(MapperUtil.mapBoolean(data.getCloudHostConnectionStatus()));
            model.setCloudPusherStatus(MapperUtil.mapBoolean(data.getCloudPusherStatus()));
            model.setCommitSafeLevel(data.getCommitSafeLevel());
            model.setElemeShopIsOpen(data.getElemeShopIsOpen());
            model.setGroupID(data.getGroupID());
            model.setGroupName(data.getGroupName());
            model.setHttpServerComputerName(data.getHttpServerComputerName());
            model.setHttpServerSysDateTimeFormatStr(data.getHttpServerSysDateTimeFormatStr());
            model.setIsRevMsgFormAPIHost(MapperUtil.mapBoolean(data.getIsRevMsgFormAPIHost()));
            model.setIsShopReged(MapperUtil.mapBoolean(data.getIsShopReged()));
            model.setLocalSitePrinterPageSize(data.getLocalSitePrinterPageSize());
            model.setLocalSitePrinterPortName(data.getLocalSitePrinterPortName());
            // The printer port type is the one field converted with MapperUtil.mapInt; page size
            // and port name are copied directly.
            model.setLocalSitePrinterPortType(MapperUtil.mapInt(data.getLocalSitePrinterPortType()));
            model.setMeituanShopIsOpen(MapperUtil.mapBoolean(data.getMeituanShopIsOpen()));
            model.setMoneyWipeZeroType(MapperUtil.mapBoolean(data.getMoneyWipeZeroType()));
            model.setServiceFeatures(data.getServiceFeatures());
            model.setShopBizMode(MapperUtil.mapBoolean(data.getShopBizMode()));
            model.setShopCityName(data.getShopCityName());
            model.setShopID(data.getShopID());
            model.setShopName(data.getShopName());
            model.setShoppingMallInterfaceIsActive(MapperUtil.mapBoolean(data.getShoppingMallInterfaceIsActive()));
            model.setShoppingMallName(data.getShoppingMallName());
            model.setSubmitOrderCheckCode(data.getSubmitOrderCheckCode());
            model.setTel(data.getTel());
        }
        return model;
    }

}
