/*
 * Converts stored reservation-by-table records into ReserveByTableModel objects, one at a time or
 * as a list, by copying each field under the same name.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.table.dingdd.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.dingdd.ReserveByTableModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.dingdd.ReserveOrderByTableRecord;

import java.util.List;

public class ReserveByTableMapper {
    /**
     * Returns null for a null record. Unlike ReserveArriveMapper, every value, including deposit
     * and people, is passed straight to the setter with no MapperUtil conversion, so the type of
     * each record getter must match the type of the model setter.
     */
    public static ReserveByTableModel transform(ReserveOrderByTableRecord record) {
        if (record == null) return null;
        ReserveByTableModel model = new ReserveByTableModel();

        model.setArrivedTableNames(record.getArrivedTableNames());
        model.setCompany(record.getCompany());
        model.setCustomerName(record.getCustomerName());
        model.setDeposit(record.getDeposit());
        model.setFavor(record.getFavor());
        model.setGender(record.getGender());
        model.setItemID(record.getItemID());
        model.setMealTime(record.getMealTime());
        model.setOperator(record.getOperator());
        model.setOrderID(record.getOrderID());
        model.setOrderStatus(record.getOrderStatus());
        model.setPeople(record.getPeople());
        model.setSaasOrderKey(record.getSaasOrderKey());
        model.setSalesPerson(record.getSalesPerson());
        model.setTableIDs(record.getTableIDs());
        model.setTableNames(record.getTableNames());
        model.setTelephone(record.getTelephone());

        return model;

    }

    /**
     * Reuses transform for the list by passing it to MapperUtil.transformList as the function
     * applied to each record.
     */
    public static List<ReserveByTableModel> transformLst(List<ReserveOrderByTableRecord> recordLst) {
        return MapperUtil.transformList(recordLst, ReserveByTableMapper::transform);
    }
}
