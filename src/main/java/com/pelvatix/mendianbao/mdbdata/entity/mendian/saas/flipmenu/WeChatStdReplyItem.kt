package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.flipmenu

/**
 * One order line as it arrives with the order. Codes such as action, isGift and isSetFood are text
 * and must be parsed before any numeric comparison.
 */
class WeChatStdReplyItem{

    val action:String? = null//	:	整型:1:点、2:赠，3：退，4：加，5：减，6：催
    val actionTime:String? = null//	:	操作的时间，前台不能用来排序
    val batchNo:String? = null//	:	批次号
    val childPromotionTags:String? = null//	:	套餐子品营销插件标签(null:不支持打标,表明清空标签,-1:子品不打标,其他数字:子品对应的套餐的批次号)
    /**
     * Split on ';' into methods, then split each method on ','. For example, "a,x,2;b,y,0" gives
     * two methods with surcharges 2 and 0.
     */
    val cookMethod:String? = null//	:	做法，格式如下：做法,做法名称,加价;做法,做法名称,加价
    val createTime:String? = null//	:	菜品点的时间
    val customFoodCategoryID:String? = null//	:	自定义菜品分类的ID
    val customFoodCategoryName:String? = null//	:	自定义菜品分类的名称
    val duePrice:String? = null//	:	应收单价(为现价或特价)
    val foodAlias:String? = null//	:	规格
    val foodCategoryID:String? = null//	:	菜品分类的ID
    val foodCategoryName:String? = null//	:	菜品分类名称，用于区分点餐人
    val foodCode:String? = null//	:	菜品代码
    val foodCount:String? = null//	:	点菜份数
    val foodID:String? = null//	:	菜品ID
    val foodName:String? = null//	:	菜品名称
    val foodOrigPrice:String? = null//	:	菜品原价
    val foodRemark:String? = null//	:	菜品备注
    val foodUnit:String? = null//	:	单位
    val foodUnitAlias:String? = null//	:	单位别名，目前来自菜品的单位别名属性
    val foodUnitID:String? = null//	:	单位ID
    val isBatching:String? = null//	:	加菜：订单明细是否打印0不打印1打印
    /**
     * This flag is inverted: "1" means no discount and "0" means the line can be discounted.
     */
    val isDiscount:String? = null// :returna是否打折(1不打折,0打折)
    val isGift:String? = null//:	是否赠送
    val isSFDetail:String? = null//:	是否是套餐子品
    val isSetFood:String? = null//	:	是否是套餐
    val itemID:String? = null//	:	订单明细ID
    val promoteTags:String? = null//	:	活动标签(根据营销活动和budgetID比对) 营销插件属性id+","+营销明细+“,”+本身数量
    val sfmunitCode:String? = null//	:	规格编码
    val taste:String? = null//	:	口味
    val vipPrice:String? = null//	:	会员价
}
