/*
 * Builds a TableOperationModel from a table operation response: its records become table statuses
 * through TableStatusModelMapperUtil, and its print list is converted with
 * OrderModelMapper.transformPrint.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.table.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableOperationModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.TableOperationResponse;

public class TableOperationMapper {
    public static TableOperationModel transform(TableOperationResponse response) {
        TableOperationModel model = null;
        // Returns null unless the response, its data and its records are all present. The print
        // list is not part of this check, so a missing print list is left to
        // MapperUtil.transformList.
        if (response != null && response.getData() != null && response.getData().getRecords() != null) {
            model = new TableOperationModel();
            model.setTableStatusList(
                    MapperUtil.transformList(response.getData().getRecords(),
                            TableStatusModelMapperUtil::transform));
            model.setPrintList(
                    MapperUtil.transformList(response.getData().getPrintLst(),
                            OrderModelMapper::transformPrint));
        }

        return model;
    }
}
