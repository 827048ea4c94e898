/*
 * Converts table status records and extra-parameter records into domain models, and groups table
 * models by area. The status transform copies each field and passes boxed numbers, booleans and
 * decimals through MapperUtil. As a side effect it also registers each area's food category codes
 * and excluded food names with AreaUtils, keyed by area name. categorize builds an
 * insertion-ordered map from area name to tables, headed by an extra "all" entry that lists every
 * table.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.table.mapper;

import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.MoreParamsModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.misc.AreaUtils;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.MoreParamsRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.TableStatusRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class TableStatusModelMapperUtil {
    /**
     * Key under which categorize stores the list holding every table. It is put into the map
     * first, so it leads the map's iteration order.
     */
    public static final String KEY_AREA_ALL = "all";

    private static final String LOG_TAG = TableStatusModelMapperUtil.class.getSimpleName();

    private TableStatusModelMapperUtil() {

    }

    /**
     * Transform the {@link TableStatusRecord} to {@link TableStatusModel}.
     */
    public static TableStatusModel transform(TableStatusRecord record) {
        TableStatusModel tableStatus = null;
        if (record != null) {
            tableStatus = new TableStatusModel();
            tableStatus.setClearFlag(record.getClearFlag());
            tableStatus.setUserInfo(record.getUserInfo());
            tableStatus.setSaasOrderKey(record.getSaasOrderKey());
            // mapInt, mapBoolean and mapDecimal turn the record's values into the model's types.
            // How a missing value comes out is decided in MapperUtil.
            tableStatus.setCurrPerson(MapperUtil.mapInt(record.getCurrPerson()));
            tableStatus.setSortIndex(MapperUtil.mapInt(record.getSortIndexX()));
            tableStatus.setChildTableIndex(MapperUtil.mapInt(record.getChildTableIndex()));
            tableStatus.setOrderCreateTime(record.getOrderCreateTime());
            tableStatus.setUnionTableGroupName(record.getUnionTableGroupName());
            tableStatus.setGroupId(record.getGroupID());
            tableStatus.setTemporary(MapperUtil.mapBoolean(record.isTemporary()));
            tableStatus.setTableCode(record.getTableCode());
            tableStatus.setRoom(MapperUtil.mapBoolean(record.isRoom()));
            tableStatus.setDefaultPerson(MapperUtil.mapInt(record.getDefaultPerson()));
            tableStatus.setTableStatus(record.getTableStatus());
            tableStatus.setTableName(record.getTableName());
            tableStatus.setItemId(record.getItemID());
            tableStatus.setCreateBy(record.getCreateBy());
            tableStatus.setAreaKey(record.getAreaKey());
            tableStatus.setLockedBy(record.getLockedBy());
            tableStatus.setAreaName(record.getAreaName());
            tableStatus.setBookOrderNo(record.getBookOrderNo());
            tableStatus.setOrderTotalAmount(MapperUtil.mapDecimal(record.getOrderTotalAmount()));
            tableStatus.setSelfOrder(MapperUtil.mapBoolean(record.isSelfOrder()));
            tableStatus.setShopId(record.getShopID());
            tableStatus.setTableID(record.getTableID());
            tableStatus.setAreaID(record.getAreaID());
            tableStatus.setOtherFlag(record.getOtherFlag());
            tableStatus.setWxUrl(record.getWxUrl());
            tableStatus.setFoodCategoryCodeLst(record.getFoodCategoryCodeLst());
            tableStatus.setNotFoodNameLst(record.getNotFoodNameLst());
            tableStatus.setDefaultBillType(MapperUtil.mapInt(record.getDefaultBillType()));
            tableStatus.setWaitCall(record.getWaitCall());
            tableStatus.setFoodSalePrice(MapperUtil.mapInt(record.getFoodSalePrice()));
            tableStatus.setFoodSaleVipPrice(MapperUtil.mapInt(record.getFoodSaleVipPrice()));
            tableStatus.setUrl(record.getUrl());
            tableStatus.setHasReserveOrder(MapperUtil.mapBoolean(record.getHasReserveOrder()));
            tableStatus.setMakingFinish(MapperUtil.mapBoolean(record.getMakingFinish()));
            tableStatus.setRealPayFlag(MapperUtil.mapInt(record.getRealPayFlag()));
            tableStatus.setCardID(record.getCardID());
            tableStatus.setCardNo(record.getCardNo());
            tableStatus.setUnReceivedAmount(record.getUnReceivedAmount());

            // Registers the codes under this record's area name only when the list has entries.
            // Transforming a record therefore changes AreaUtils state as well as returning a
            // model.
            if (record.getFoodCategoryCodeLst() != null && record.getFoodCategoryCodeLst().size() > 0) {
                AreaUtils.addAreaFoodCategoryCode(record.getAreaName(), record.getFoodCategoryCodeLst());
            }

            // Handles the list of excluded food names the same way: it is skipped when null or
            // empty and otherwise registered under the area name.
            if (record.getNotFoodNameLst() != null && record.getNotFoodNameLst().size() > 0) {
                AreaUtils.addAreaFoodNameList(record.getAreaName(), record.getNotFoodNameLst());
            }
        }
        return tableStatus;
    }

    /**
     * Maps an extra-parameter record to MoreParamsModel and returns null for a null record. Only
     * realPayFlag is converted through MapperUtil; the other fields are copied as they are.
     */
    public static MoreParamsModel transform(MoreParamsRecord record) {
        MoreParamsModel moreParams = null;
        if (record != null) {
            moreParams = new MoreParamsModel();
            moreParams.setCardID(record.getCardID());
            moreParams.setCheckCode(record.getCheckCode());
            moreParams.setCustomerBirthday(record.getCustomerBirthday());
            moreParams.setEmpKey(record.getEmpKey());
            moreParams.setHasSlaveFood(record.getHasSlaveFood());
            moreParams.setQrCodeID(record.getQrCodeID());
            moreParams.setRealPayFlag(MapperUtil.mapInt(record.getRealPayFlag()));
            moreParams.setServiceFeeID(record.getServiceFeeID());
            moreParams.setSlaveCreatetime(record.getSlaveCreatetime());
            moreParams.setWaitCall(record.getWaitCall());
        }
        return moreParams;
    }

    @Deprecated
    public static HashMap<String, List<TableStatusModel>> categorize(List<TableStatusModel> tables) {
        String areaName;
        HashMap<String, List<TableStatusModel>> categorizedTables = null;

        if (tables != null) {
            // The LinkedHashMap keeps areas in the order in which their first table appears. The
            // declared HashMap type still holds it, so callers get that order.
            categorizedTables = new LinkedHashMap<>(); // <AreaName -> [table1, table] belonging to the area>
            // Created before the loop so that it comes first in iteration order. It stays empty
            // until the step below fills it.
            categorizedTables.put(KEY_AREA_ALL, new ArrayList<TableStatusModel>());

            for (TableStatusModel table : tables) {
                // classify the table belonging to the area in which it locate at
                areaName = table.getAreaName();
                List<TableStatusModel> areaTables = categorizedTables.get(areaName);
                if (areaTables == null) {
                    areaTables = new ArrayList<>();
                    categorizedTables.put(areaName, areaTables);
                }
                areaTables.add(table);
            }

            {
                // append all tables into category KEY_AREA_ALL
                int tablesSize = tables.size();
                // Gathers every area list into a separate list first, because the "all" list is
                // itself one of the values being read. The result is ordered by area, not by
                // input. For example, tables A1, B1, A2 in areas A and B give all=[A1, A2, B1],
                // A=[A1, A2] and B=[B1].
                List<TableStatusModel> allTables = new ArrayList<>(tablesSize);
                Log.v(LOG_TAG, "categorize(): categorizedTables.keySet() = " + categorizedTables.keySet());
                for (String name : categorizedTables.keySet()) {
                    allTables.addAll(categorizedTables.get(name));
                }
                categorizedTables.get(KEY_AREA_ALL).addAll(allTables);
            }
        }

        return categorizedTables;
    }
}
