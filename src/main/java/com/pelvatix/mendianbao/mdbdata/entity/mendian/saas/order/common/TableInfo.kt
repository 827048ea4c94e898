/*
 * Carries the table details nested in an order as read-only properties, each with a public getter
 * and a private setter. Every scalar value, including flags such as isRoom, isTemporary and
 * isSelfOrder, is a nullable String, so checks compare text rather than booleans or numbers. A new
 * instance holds null in every field.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common

class TableInfo {
	var alertTime: String? = null     //无用
		private set
	var areaKey: String? = null
		private set
	var areaName: String? = null
		private set
	var bookOrderNo: String? = null
		private set
	var childTableIndex: String? = null     //无用
		private set
	var clearFlag: String? = null     //无用
		private set
	var createBy: String? = null
		private set
	/**
	 * Headcounts here are Strings, unlike the Int person on OrderRecord, so parse them before
	 * comparing.
	 */
	var currPerson: String? = null
		private set
	var currRecordID: String? = null     //无用，收银用
		private set
	var defaultBillType: String? = null     //无用
		private set
	var defaultPerson: String? = null
		private set
	/**
	 * A star-projected list, so its elements read as Any? and must be cast before use.
	 */
	var foodCategoryCodeLst: List<*>? = null     //无用
		private set
	var foodSalePrice: String? = null     //无用
		private set
	var groupID: String? = null
		private set
	var hasReserveOrder: String? = null     //无用
		private set
	var hasSlaveFood: String? = null     //无用
		private set
	var isReceiveReserve: String? = null     //无用
		private set
	var isRoom: String? = null
		private set
	var isSelfOrder: String? = null
		private set
	var isTemporary: String? = null
		private set
	var itemID: String? = null     //无用，基础数据
		private set
	var lockedBy: String? = null     //无用，收银用
		private set
	var orderCreateTime: String? = null     //无用
		private set
	var orderTotalAmount: String? = null     //无用
		private set
	var otherFlag: String? = null     //无用
		private set
	var printerKey: String? = null     //无用
		private set
	/**
	 * Shares its name with OrderRecord.saasOrderKey, but the two are separate nullable fields.
	 */
	var saasOrderKey: String? = null
		private set
	var shopID: String? = null
		private set
	var slaveCreatetime: String? = null     //无用
		private set
	var sortIndexX: String? = null     //无用
		private set
	var tableCode: String? = null
		private set
	var tableID: String? = null
		private set
	var tableName: String? = null
		private set
	var tableStatus: String? = null
		private set
	var unionTableGroupName: String? = null
		private set
	var url: String? = null
		private set
	var userInfo: String? = null     //无用
		private set
	var waitCall: String? = null     //无用
		private set
	var wxUrl: String? = null
		private set
}
