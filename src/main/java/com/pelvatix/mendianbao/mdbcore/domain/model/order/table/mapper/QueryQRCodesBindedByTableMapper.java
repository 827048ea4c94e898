/*
 * Converts table records from the query for QR codes bound to a table into domain models, either
 * one record or a whole list. Each record's scalar fields are copied across as they are. Its
 * nested QR code list is converted entry by entry through MapperUtil.transformList, so the model
 * keeps the response's two-level shape. A null record or a null QR code entry yields null rather
 * than an empty model.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.table.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.QueryQRCodesBindedByTableModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.QueryQrCodesBindedByTableResponse;

import java.util.List;

public class QueryQRCodesBindedByTableMapper {

    /**
     * Returns null for a null record. Otherwise it copies the area, shop, group and table
     * identifiers one for one and then converts the nested QR code list.
     */
    public static QueryQRCodesBindedByTableModel transform(QueryQrCodesBindedByTableResponse.Data.Records records) {
        QueryQRCodesBindedByTableModel model = null;
        if (records != null) {
            model = new QueryQRCodesBindedByTableModel();
            model.setAreaID(records.getAreaID());
            model.setAreaKey(records.getAreaKey());
            model.setAreaName(records.getAreaName());
            model.setGroupID(records.getGroupID());
            model.setShopID(records.getShopID());
            model.setTableCode(records.getTableCode());
            model.setTableId(records.getTableId());
            model.setTableName(records.getTableName());
            model.setTableType(records.getTableType());
            // The nested list goes through transformQrCodeList, so each QR code entry is turned
            // into the model's own QrCodeList type rather than shared with the response.
            model.setQrCodeList(transformQrCodeList(records.getQrCodeList()));
        }
        return model;
    }

    private static List<QueryQRCodesBindedByTableModel.QrCodeList> transformQrCodeList(
            List<QueryQrCodesBindedByTableResponse.Data.Records.QrCodeList> qrCodeLst) {
        return MapperUtil.transformList(qrCodeLst,
                qrCode -> transformQrCode(qrCode));
    }

    /**
     * Copies only the name, URL and the create and update audit fields of one QR code. A null
     * entry maps to null.
     */
    private static QueryQRCodesBindedByTableModel.QrCodeList transformQrCode(
            QueryQrCodesBindedByTableResponse.Data.Records.QrCodeList qrCode) {
        QueryQRCodesBindedByTableModel.QrCodeList model = null;
        if (qrCode != null) {
            model = new QueryQRCodesBindedByTableModel.QrCodeList();
            model.setCreateBy(qrCode.getCreateBy());
            model.setCreateTime(qrCode.getCreateTime());
            model.setQrCodeName(qrCode.getQrCodeName());
            model.setQrCodeUrl(qrCode.getQrCodeUrl());
            model.setUpdateBy(qrCode.getUpdateBy());
            model.setUpdateTime(qrCode.getUpdateTime());
        }
        return model;
    }

    /**
     * Converts each record with transform through MapperUtil.transformList, so each element
     * follows the same null rules as transform.
     */
    public static List<QueryQRCodesBindedByTableModel> transformLst(List<QueryQrCodesBindedByTableResponse.Data.Records> lst) {
        return MapperUtil.transformList(lst, QueryQRCodesBindedByTableMapper::transform);
    }
}
