/*
 * Maps order note records, from a list response or a plain list, into OrderNoteModel objects.
 * These hold note names, help codes, grouping, sort order, add-price settings and multi-language
 * names. A shared CloudMapper, a BaseCloudRecordModelMapper subclass, does the per-record mapping
 * for both static methods.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.GetOrderNotesLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord;

import java.util.List;

public class OrderNoteModelMapper {
    /**
     * One instance, created at class load, serves both static methods.
     */
    private static final CloudMapper sCloudMapper = new CloudMapper();

    public static List<OrderNoteModel> transform(GetOrderNotesLstResponse response) {
        return sCloudMapper.transform(response);
    }

    public static List<OrderNoteModel> transformCloudList(List<OrderNoteRecord> orderNoteRecordList) {
        return sCloudMapper.transform(orderNoteRecordList);
    }

    private static class CloudMapper extends BaseCloudRecordModelMapper<GetOrderNotesLstResponse, OrderNoteRecord, OrderNoteModel> {
        /**
         * Sort index and add-price type go through MapperUtil.mapInt. The record's upper-case ID
         * getters (getGroupID, getItemID, getShopID) feed setters spelled with Id.
         */
        @Override
        public OrderNoteModel transform(OrderNoteRecord bean) {
            if (bean != null) {
                OrderNoteModel model = new OrderNoteModel();
                model.setActionTime(bean.getActionTime());
                model.setNotesName(bean.getNotesName());
                model.setNotesHelpCode(bean.getNotesHelpCode());
                model.setSortIndex(MapperUtil.mapInt(bean.getSortIndex()));
                model.setGroupId(bean.getGroupID());
                model.setNotesType(bean.getNotesType());
                model.setAddPriceType(MapperUtil.mapInt(bean.getAddPriceType()));
                model.setItemId(bean.getItemID());
                model.setGroupName(bean.getGroupName());
                model.setCreateTime(bean.getCreateTime());
                model.setAction(bean.getAction());
                model.setShopId(bean.getShopID());
                // Converted through MapperUtil.mapDecimal, as amounts are in the other mappers.
                model.setAddPriceValue(MapperUtil.mapDecimal(bean.getAddPriceValue()));
                // Both multi-language name sets, for the group and for the note, go through
                // MapperUtil.transform, as channel names do in ChannelModelMapper.
                model.setGroupNameMutiLangs(MapperUtil.transform(bean.getGroupNameMutiLangs()));
                model.setNotesNameMutiLangs(MapperUtil.transform(bean.getNotesNameMutiLangs()));
                return model;
            } else {
                // A null record gives a null model.
                return null;
            }
        }
    }

}
