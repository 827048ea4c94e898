/*
 * Models the response of a query for QR codes bound to tables: the shared records response wraps a
 * Data payload whose records are tables, each with its own nested QR code list.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse

class QueryQrCodesBindedByTableResponse: BaseRecordsResponse<QueryQrCodesBindedByTableResponse.Data>(){
    class Data : BaseRecordsData<@JvmSuppressWildcards List<Data.Records>>(){
        class Records{
            var tableId: String? = null

            var tableName: String? = null

            var groupID: String? = null

            var shopID: String? = null

            var tableType: String? = null

            var tableCode: String? = null

            var areaKey: String? = null

            var areaID: String? = null

            var areaName: String? = null

            /**
             * May be null; each entry carries a code's name, URL, creator, updater and times, all
             * as strings.
             */
            var qrCodeList: List<QrCodeList>? = null

            class QrCodeList{
                var qrCodeName: String? = null

                var qrCodeUrl: String? = null

                var createBy: String? = null

                var updateBy: String? = null

                var createTime: String? = null

                var updateTime: String? = null
            }
        }
    }
}
