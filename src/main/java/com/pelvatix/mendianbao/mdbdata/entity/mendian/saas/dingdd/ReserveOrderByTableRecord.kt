/*
 * Holds one reservation for a table: guest, meal time, deposit and covered tables. Fields are
 * nullable Strings with private setters never called here, so unset ones read null.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.dingdd

class ReserveOrderByTableRecord {
     var arrivedTableNames : String?= null
        private set
     var company : String?= null
        private set
     var customerName : String?= null
        private set
     var deposit : String?= null
        private set
     var favor : String?= null
        private set
     var gender : String?= null
        private set
     var itemID : String?= null
        private set
     var mealTime : String?= null
        private set
     var operator : String?= null
        private set
     var orderID : String?= null
        private set
     var orderStatus : String?= null
        private set
     var people : String?= null
        private set
     var saasOrderKey : String?= null
        private set
     var salesPerson : String?= null
        private set
     /**
      * tableIDs and tableNames are each a single String that may name several tables; this class
      * fixes no separator.
      */
     var tableIDs : String?= null
        private set
     var tableNames : String?= null
        private set
     var telephone : String?= null
        private set
}
