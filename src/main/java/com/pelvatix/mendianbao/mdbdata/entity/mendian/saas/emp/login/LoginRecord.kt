/*
 * Holds the session returned after an employee login: identity, token, device, rights and store
 * settings. Most fields are nullable Strings with private setters, read-only to outside code;
 * seven Int switches default to 0 instead.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.login

class LoginRecord {
     /**
      * The property name keeps its leading capitals, so any name-based mapping of this field
      * depends on that exact spelling.
      */
     var LXJVoucherCountChangeSet : String? = null
        private set
     var accountStatus : String? = null
        private set
     var checkoutBy : String? = null
        private set
     var checkoutStatFoodCategoryKeyLst : String? = null
        private set
     var currReportDate : String? = null
        private set
     var deviceKey : String? = null
        private set
     var deviceName : String? = null
        private set
     var empCardNo : String? = null
        private set
     var empCode : String? = null
        private set
     var empEmail : String? = null
        private set
     var empKey : String? = null
        private set
     var empMobile : String? = null
        private set
     var empName : String? = null
        private set
     var empRemark : String? = null
        private set
     /**
      * empToken and the other identity values stay null until written, so callers should check for
      * null before use.
      */
     var empToken : String? = null
        private set
     var foodCategoryIDs : String? = null
        private set
     var giftFoodTagID : String? = null
        private set
     var groupID : String? = null
        private set
     var highFoodGrossProfitMargin : String? = null
        private set
     var idcard : String? = null
        private set
     var isOpenTable : String? = null
        private set
     var isYinshitong : String? = null
        private set
     var kitchenGod : String? = null
        private set
     var kitchenPrintBillTypeLst : String? = null
        private set
     var localPosLoginPWD : String? = null
        private set
     var loginTime : String? = null
        private set
     var lowFoodGrossProfitMargin : String? = null
        private set
     /**
      * Limits like maxDiscountRate and maxFreeAmount are text, so they must be parsed before
      * comparing against a discount or amount.
      */
     var maxDiscountRate : String? = null
        private set
     var maxFreeAmount : String? = null
        private set
     /**
      * Int fields default to 0, so a missing value and an explicit 0 look the same to callers.
      */
     var mobileOrderingCashPayIsActive : Int = 0
        private set
     var mobileOrderingQuickMode : Int = 0
        private set
     var mobileOrderingQuickModeAutoSum : Int = 0
        private set
     var notDiscountRuleLst : String? = null
        private set
     /**
      * Fields ending in Lst or List, and foodCategoryIDs, are single Strings despite their names,
      * so splitting them is left to callers.
      */
     var notRightLst : String? = null
        private set
     var notSubjectList : String? = null
        private set
     var orderFoodConfirmNumberAfterPrintedIsActive : Int = 0
        private set
     var orderFoodMultiUnitFoodMergeShowIsActive : Int = 0
        private set
     var orderFoodShowAllFoodIsActive : Int = 0
        private set
     var orderFoodShowCookWayIsActive : Int = 0
        private set
     var padNo : String? = null
        private set
     var photoImage : String? = null
        private set
     var positionName : String? = null
        private set
     var practiceMode : String? = null
        private set
     var rightIDLst : String? = null
        private set
     var roleIDLst : String? = null
        private set
     var roleNameLst : String? = null
        private set
     var shopID : String? = null
        private set
     var siteAreaKeyLst : String? = null
        private set
     var siteBizModel : String? = null
        private set
     var siteCode : String? = null
        private set
     var siteFoodCategoryKeyLst : String? = null
        private set
     /**
      * webSocketPort is text too and needs conversion to a number before it can serve as a port.
      */
     var webSocketPort : String? = null
        private set
}
