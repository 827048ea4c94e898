/*
 * Holds an order's header data (guests, table, remarks, customer, channel, card and staff details)
 * and turns it into string maps for server requests. Instances are usually assembled through the
 * nested Builder, which supplies defaults for anything not set. getParam builds the shared field
 * map, and each of the two public methods adds the table name under a different key: one for table
 * operations, one for order updates.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order.model

import android.text.TextUtils
import java.math.BigDecimal

/**
 * 订单消息，包括搓台信息，搓台备注，菜品总备注，客人姓名／手机／地址，渠道名称／key ...
 */
class OrderHeaderInfoModel(var person: Int, var tableName: String?, var saasOrderRemark: String?,
                           var allFoodRemark: String?, var userName: String?, var userSex: Int = 1,
                           var userMobile: String?, var userAddress: String?, var orderSubType: Int,
                           var channelName: String?, var channelKey: String?, var cardNo: String?,
                           var cardKey: String?, var cardID: String?,
                           var pointBalance: BigDecimal?, var cardBalance: BigDecimal?,
                           var crmChannelID: String?, var empCode: String?, var empName: String?) {

    /**
     * 整理服务器需要的参数
     */
    private fun getParam(): MutableMap<String, String?> {
        // A fresh map on every call lets each caller add or overwrite keys without affecting other
        // requests.
        val hashMap = HashMap<String, String?>()
        // The numeric fields person, userSex and orderSubType are always sent, even at their
        // defaults. Text fields are added only when TextUtils.isEmpty is false, so both null and
        // "" are left out.
        hashMap["person"] = person.toString()
        if (!TextUtils.isEmpty(saasOrderRemark)) hashMap["saasOrderRemark"] = saasOrderRemark
        if (!TextUtils.isEmpty(allFoodRemark)) hashMap["allFoodRemark"] = allFoodRemark
        if (!TextUtils.isEmpty(userName)) hashMap["userName"] = userName
        hashMap["userSex"] = userSex.toString()
        if (!TextUtils.isEmpty(userMobile)) hashMap["userMobile"] = userMobile
        if (!TextUtils.isEmpty(userAddress)) hashMap["userAddress"] = userAddress
        hashMap["orderSubType"] = orderSubType.toString()
        if (!TextUtils.isEmpty(channelName)) hashMap["channelName"] = channelName
        if (!TextUtils.isEmpty(channelKey)) hashMap["channelKey"] = channelKey
        // The server key here is "cardNO", which is spelled differently from the property.
        if (!TextUtils.isEmpty(cardNo)) hashMap["cardNO"] = cardNo
        if (!TextUtils.isEmpty(cardKey)) hashMap["cardKey"] = cardKey
        if (!TextUtils.isEmpty(cardID)) hashMap["cardID"] = cardID
        if (!TextUtils.isEmpty(crmChannelID)) hashMap["crmChannelID"] = crmChannelID
        if (!TextUtils.isEmpty(empCode)) hashMap["empCode"] = empCode
        if (!TextUtils.isEmpty(empName)) hashMap["empName"] = empName
        // pointBalance and cardBalance are kept on the model but never written into this map.
        return hashMap
    }

    /**
     * 整理参数
     */
    fun getParamForTableOperation(): MutableMap<String, String?> {
        val hashMap = getParam()
        // tableName is put even when it is null, so the key is always present. For example,
        // tableName "A1" yields fromTableName=A1 here and tableName=A1 from
        // getParamForUpdateOrder.
        hashMap["fromTableName"] = tableName
        return hashMap
    }

    /**
     * 整理参数
     */
    fun getParamForUpdateOrder(): MutableMap<String, String?> {
        val hashMap = getParam()
        hashMap["tableName"] = tableName
        return hashMap
    }


    /**
     * builder模式 包括所有参数
     */
    class Builder {
        /**
         * Unset fields fall back to person 0, userSex 1 and orderSubType 0; every other field
         * stays null.
         */
        private var mPerson: Int = 0
        private var mTableName: String? = null
        private var mSaasOrderRemark: String? = null
        private var mAllFoodRemark: String? = null
        private var mUserName: String? = null
        private var mUserSex: Int = 1
        private var mUserMobile: String? = null
        private var mUserAddress: String? = null
        private var mOrderSubType: Int = 0
        private var mChannelName: String? = null
        private var mChannelKey: String? = null
        private var mCardNo: String? = null
        private var mCardKey: String? = null
        private var mCardID: String? = null
        private var mPointBalance: BigDecimal? = null
        private var mCardBalance: BigDecimal? = null
        private var mCrmChannelID: String? = null
        private var mEmpCode: String? = null
        private var mEmpName: String? = null

        /**
         * Each setter stores its value and returns the same builder, so calls can be chained. A
         * later call for the same field replaces the earlier value.
         */
        fun empCode(empCode: String?): Builder {
            mEmpCode = empCode
            return this
        }

        fun empName(empName: String?): Builder {
            mEmpName = empName
            return this
        }

        fun person(person: Int): Builder {
            mPerson = person
            return this
        }

        fun tableName(tableName: String?): Builder {
            mTableName = tableName
            return this
        }

        fun saasOrderRemark(saasOrderRemark: String?): Builder {
            mSaasOrderRemark = saasOrderRemark
            return this
        }

        fun allFoodRemark(allFoodRemark: String?): Builder {
            mAllFoodRemark = allFoodRemark
            return this
        }

        fun userName(userName: String?): Builder {
            mUserName = userName
            return this
        }

        fun userSex(userSex: Int): Builder {
            mUserSex = userSex
            return this
        }

        fun userMobile(userMobile: String?): Builder {
            mUserMobile = userMobile
            return this
        }

        fun userAddress(userAddress: String?): Builder {
            mUserAddress = userAddress
            return this
        }

        fun orderSubType(orderSubType: Int): Builder {
            mOrderSubType = orderSubType
            return this
        }

        fun channelName(channelName: String?): Builder {
            mChannelName = channelName
            return this
        }

        fun channelKey(channelKey: String?): Builder {
            mChannelKey = channelKey
            return this
        }

        fun cardNo(cardNo: String?): Builder {
            mCardNo = cardNo
            return this
        }

        fun cardKey(cardKey: String?): Builder {
            mCardKey = cardKey
            return this
        }

        /**
         * The setter is named cardId, but it fills the model's cardID, which is sent under the key
         * "cardID".
         */
        fun cardId(cardId: String?): Builder {
            mCardID = cardId
            return this
        }

        fun pointBalance(pointBalance: BigDecimal?): Builder {
            mPointBalance = pointBalance
            return this
        }

        fun cardBalance(cardBalance: BigDecimal?): Builder {
            mCardBalance = cardBalance
            return this
        }

        fun crmChannelId(crmChannelId: String?): Builder {
            mCrmChannelID = crmChannelId
            return this
        }

        /**
         * The arguments are positional and must stay in the constructor's order. Swapping two
         * String? fields would still compile but would send values under the wrong keys. Each call
         * creates a new model from the builder's current state, so one builder can produce several
         * models.
         */
        fun build(): OrderHeaderInfoModel {
            return OrderHeaderInfoModel(mPerson, mTableName, mSaasOrderRemark, mAllFoodRemark,
                    mUserName, mUserSex, mUserMobile, mUserAddress, mOrderSubType,
                    mChannelName, mChannelKey, mCardNo, mCardKey, mCardID,
                    mPointBalance, mCardBalance, mCrmChannelID, mEmpCode, mEmpName)
        }
    }
}
