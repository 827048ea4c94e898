/*
 * Converts stored reservation-arrival records into ReserveArriveModel objects, one at a time or as
 * a list. transform copies each field across under the same name, and transformLst reuses it for
 * each element through MapperUtil.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.table.dingdd.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.dingdd.ReserveArriveModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.dingdd.ReserveOrderArriveRecord;

import java.util.List;

public class ReserveArriveMapper {
    /**
     * Returns null for a null record and otherwise a new model. Text fields are copied unchanged,
     * while the three booleans and the order total go through MapperUtil converters, so the
     * conversion rules for those fields live in MapperUtil rather than here.
     */
    public static ReserveArriveModel transform(ReserveOrderArriveRecord record) {
        if (record == null) return null;
        ReserveArriveModel model = new ReserveArriveModel();

        model.setAlertTime(record.getAlertTime());
        model.setAreaID(record.getAreaID());
        model.setAreaKey(record.getAreaKey());
        model.setAreaName(record.getAreaName());
        model.setBookOrderNo(record.getBookOrderNo());
        model.setChildTableIndex(record.getChildTableIndex());
        model.setClearFlag(record.getClearFlag());
        model.setCreateBy(record.getCreateBy());
        model.setCurrPerson(record.getCurrPerson());
        model.setDefaultPerson(record.getDefaultPerson());
        model.setGroupID(record.getGroupID());
        model.setCurrRecordID(record.getCurrRecordID());
        model.setHasReserveOrder(MapperUtil.mapBoolean(record.getHasReserveOrder()));
        model.setItemID(record.getItemID());
        model.setLockedBy(record.getLockedBy());
        model.setOrderCreateTime(record.getOrderCreateTime());
        model.setOrderTotalAmount(MapperUtil.mapDecimal(record.getOrderTotalAmount()));
        model.setOtherFlag(record.getOtherFlag());
        model.setPrinterKey(record.getPrinterKey());
        // setReceiveReserve, setRoom and setTemporary are Lombok's names for mIsReceiveReserve,
        // mIsRoom and mIsTemporary once the m and is prefixes are dropped, whereas
        // mHasReserveOrder keeps setHasReserveOrder.
        model.setReceiveReserve(MapperUtil.mapBoolean(record.isReceiveReserve()));
        model.setRoom(MapperUtil.mapBoolean(record.isRoom()));
        model.setSaasOrderKey(record.getSaasOrderKey());
        model.setShopID(record.getShopID());
        model.setSortIndexX(record.getSortIndexX());
        model.setTableCode(record.getTableCode());
        model.setTableID(record.getTableID());
        model.setTableName(record.getTableName());
        model.setTableStatus(record.getTableStatus());
        model.setTemporary(MapperUtil.mapBoolean(record.isTemporary()));
        model.setUnionTableGroupName(record.getUnionTableGroupName());
        model.setUserInfo(record.getUserInfo());

        return model;
    }

    /**
     * Hands the whole list and transform to MapperUtil.transformList, so a change to the
     * per-record copy only needs to be made in transform.
     */
    public static List<ReserveArriveModel> transformLst(List<ReserveOrderArriveRecord> arriveRecordLst) {
        return MapperUtil.transformList(arriveRecordLst, ReserveArriveMapper::transform);
    }
}
