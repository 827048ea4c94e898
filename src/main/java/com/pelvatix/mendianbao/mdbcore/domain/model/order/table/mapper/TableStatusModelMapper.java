/*
 * Turns a table status list response, or a bare list of status records, into lists of
 * TableStatusModel, and pairs them with area lists as TableBundleModel. One static CloudMapper,
 * built on BaseCloudRecordModelMapper, does the list work and hands each record to
 * TableStatusModelMapperUtil.transform, so the per-record rules live in one place.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.table.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.Area;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.GetTableStatusLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.TableStatusRecord;

import java.util.List;

/**
 * 餐桌类型实体对象映射对象
 */
public class TableStatusModelMapper {

    private TableStatusModelMapper() {
    }


    /**
     * One instance is held statically and shared by every call to the static methods below.
     */
    private static final CloudMapper sCloudMapper = new CloudMapper();

    public static List<TableStatusModel> transform(GetTableStatusLstResponse response) {
        return sCloudMapper.transform(response);
    }

    public static List<TableStatusModel> transform(List<TableStatusRecord> records) {
        return sCloudMapper.transform(records);
    }

    /**
     * Reads response.getData() with no null check, so both the response and its data must be
     * non-null here.
     */
    public static TableBundleModel transformToTableBundle(GetTableStatusLstResponse response) {
        return new TableBundleModel(transform(response), response.getData().getAreaList());
    }

    /**
     * The area must be non-null, because its getAreaList() supplies the bundle's areas.
     */
    public static TableBundleModel transformToTableBundle(List<TableStatusRecord> records, Area area) {
        return new TableBundleModel(transform(records), area.getAreaList());
    }

    private static final class CloudMapper
            extends BaseCloudRecordModelMapper<GetTableStatusLstResponse, TableStatusRecord, TableStatusModel> {

        @Override
        public TableStatusModel transform(TableStatusRecord record) {
            return TableStatusModelMapperUtil.transform(record);
        }
    }
}
