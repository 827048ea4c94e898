/*
 * Carries one sold-out food entry; every field, quantities included, is a nullable String that
 * callers must parse.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.soldout

class SoldOutFoodRecord {
     /**
      * Setters are private and never called here, so values stay null unless written directly to
      * the fields.
      */
     var actionType : String?= null
        private set
     var defaultQty : String?= null
        private set
     var foodCode : String?= null
        private set
     var foodKey : String?= null
        private set
     var foodName : String?= null
        private set
     var qty : String?= null
        private set
     var soldoutNegative : String?= null
        private set
     var unit : String?= null
        private set
     var unitAdjuvant : String?= null
        private set
     var unitAdjuvantQty : String?= null
        private set
     var unitKey : String?= null
        private set
}
