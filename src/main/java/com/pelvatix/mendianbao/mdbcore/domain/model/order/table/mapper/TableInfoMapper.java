/*
 * Maps table info records from the data layer into TableInfoModel objects, either one record or a
 * list; a null record yields null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.table.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableInfoModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.TableInfoRecord;

import java.util.List;

public class TableInfoMapper {

    public static TableInfoModel transform(TableInfoRecord record) {
        TableInfoModel model = null;
        if (record != null) {
            model = new TableInfoModel();
            model.setAreaKey(record.getAreaKey());
            model.setAreaName(record.getAreaName());
            model.setIsRoom(record.isRoom());
            model.setItemID(record.getItemID());
            model.setPerson(record.getPerson());
            model.setTableCode(record.getTableCode());
            model.setTableName(record.getTableName());
        }
        return model;
    }

    /**
     * Overloads transform by parameter type, so TableInfoMapper::transform resolves to the
     * single-record version that matches the list's element type.
     */
    public static List<TableInfoModel> transform(List<TableInfoRecord> recordLst) {
        return MapperUtil.transformList(recordLst, TableInfoMapper::transform);
    }


}
