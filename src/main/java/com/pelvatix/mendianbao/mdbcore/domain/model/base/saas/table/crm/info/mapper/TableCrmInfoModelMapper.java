/*
 * Converts CRM table-info response data into TableCrmInfoModel objects. The response overload
 * unwraps its data list, and the list overload hands each element to the single-item overload
 * through MapperUtil.transformList. The single-item overload copies every field by name, and
 * passes the four balance fields through MapperUtil.mapDecimal instead of assigning them directly.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.table.crm.info.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.table.crm.info.TableCrmInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.info.TableCrmInfoResponse;

import java.util.List;

public class TableCrmInfoModelMapper {
    /**
     * Private so the class is used only through its static methods.
     */
    private TableCrmInfoModelMapper() {}
    public static List<TableCrmInfoModel> transfrom(List<TableCrmInfoResponse.Data> dataList) {
        // The method reference resolves to the single-Data overload below, so that overload
        // converts each element.
        return MapperUtil.transformList(dataList, TableCrmInfoModelMapper::transfrom);
    }
    public static TableCrmInfoModel transfrom(TableCrmInfoResponse.Data data) {
        // A null element maps to null rather than to an empty model.
        if(data==null)return null;

        TableCrmInfoModel model = new TableCrmInfoModel();

        model.setActionTime(data.getActionTime());
        model.setAreaName(data.getAreaName());
        model.setAreaID(data.getAreaID());
        model.setCardBalance(MapperUtil.mapDecimal(data.getCardBalance()));
        model.setCardLevelID(data.getCardLevelID());
        model.setCardNO(data.getCardNO());
        model.setCardLevelName(data.getCardLevelName());
        model.setCardTypeID(data.getCardTypeID());
        model.setCardTypeName(data.getCardTypeName());
        model.setCreateTime(data.getCreateTime());
        model.setCustomerName(data.getCustomerName());
        model.setGiveBalance(MapperUtil.mapDecimal(data.getGiveBalance()));
        model.setGroupID(data.getGroupID());
        model.setItemID(data.getItemID());
        model.setMoneyBalance(MapperUtil.mapDecimal(data.getMoneyBalance()));
        model.setPointBalance(MapperUtil.mapDecimal(data.getPointBalance()));
        model.setShopID(data.getShopID());
        model.setTableID(data.getTableID());
        model.setTableName(data.getTableName());

        return model;
    }

    /**
     * A null response throws NullPointerException, since getData is called on it directly.
     */
    public static List<TableCrmInfoModel> transfrom(TableCrmInfoResponse tableCrmInfoResponse) {
        return transfrom(tableCrmInfoResponse.getData());
    }
}
