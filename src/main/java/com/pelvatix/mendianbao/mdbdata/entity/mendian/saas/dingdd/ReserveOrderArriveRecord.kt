/*
 * Describes a table's state on a reserved-order arrival, with area, order and lock data side by
 * side. Every field is a nullable String with a private setter that nothing in the class calls.
 * Outside code can only read values, and any field left unset stays null.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.dingdd

class ReserveOrderArriveRecord {
     var alertTime : String?= null
        private set
     var areaID : String?= null
        private set
     var areaKey : String?= null
        private set
     var areaName : String?= null
        private set
     var bookOrderNo : String?= null
        private set
     var childTableIndex : String?= null
        private set
     var clearFlag : String?= null
        private set
     var createBy : String?= null
        private set
     var currPerson : String?= null
        private set
     var currRecordID : String?= null
        private set
     var defaultPerson : String?= null
        private set
     var groupID : String?= null
        private set
     /**
      * Flags such as hasReserveOrder, isRoom and isTemporary are text, not Boolean, so checks must
      * compare strings and treat null as its own case.
      */
     var hasReserveOrder : String?= null
        private set
     var isReceiveReserve : String?= null
        private set
     var isRoom : String?= null
        private set
     var isTemporary : String?= null
        private set
     var itemID : String?= null
        private set
     var lockedBy : String?= null
        private set
     var orderCreateTime : String?= null
        private set
     /**
      * The order total is also text; parse it before doing arithmetic, and expect null when it is
      * absent.
      */
     var orderTotalAmount : String?= null
        private set
     var otherFlag : String?= null
        private set
     var printerKey : String?= null
        private set
     var saasOrderKey : String?= null
        private set
     var shopID : String?= null
        private set
     var sortIndexX : String?= null
        private set
     var tableCode : String?= null
        private set
     var tableID : String?= null
        private set
     var tableName : String?= null
        private set
     var tableStatus : String?= null
        private set
     var unionTableGroupName : String?= null
        private set
     var userInfo : String?= null
        private set
}
