/*
 * Models a push message whose payload type, MsgData, is fixed here through the BasePushData type
 * parameter and holds a list of per-table records. Every property is a mutable var with a null or
 * zero default, so any field may be left unset.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData

class TableStatusChangePush : BasePushData<TableStatusChangePush.MsgData>() {

    class MsgData {

        /**
         * Stays null until assigned, which is different from an empty list, so check for null
         * before iterating.
         */
        var change: MutableList<TablePushModel>? = null

        class TablePushModel {

            var createBy: String? = null
            var shopID: String? = null
            var tableName: String? = null
            /**
             * Int fields default to 0, so an unset value cannot be told apart from an explicit
             * zero.
             */
            var tableStatus: Int = 0
            var currRecordID: String? = null
            var bookOrderNo: String? = null
            var hasReserveOrder: String? = null
            var orderCreateTime: String? = null
            var sortIndexX: Int = 0
            var printerKey: String? = null
            var currPerson: Int = 0
            var defaultPerson: Int = 0
            var areaKey: String? = null
            var tableID: String? = null
            var tableCode: String? = null
            var isRoom: Int = 0
            var lockedBy: String? = null
            var isSelfOrder: Int = 0
            var isReceiveReserve: String? = null
            var isTemporary: Int = 0
            var areaID: String? = null
            var groupID: String? = null
            var unionTableGroupName: String? = null
            var itemID: String? = null
            var areaName: String? = null
            var alertTime: String? = null
            var clearFlag: String? = null
            var otherFlag: String? = null
            var userInfo: String? = null
            var saasOrderKey: String? = null
        }
    }
}
