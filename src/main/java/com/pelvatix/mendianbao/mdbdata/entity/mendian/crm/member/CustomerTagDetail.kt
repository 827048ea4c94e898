/*
 * Holds a customer's tag rules as typed entries plus an untyped second list. It also supplies
 * factories that build either a placeholder entry or a real tag entry.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

import com.google.gson.annotations.SerializedName

class CustomerTagDetail {

    @SerializedName("tagRuleEntryList")
    var tagRuleEntryList: List<TagRuleEntryList>? = null


    /**
     * Elements are untyped (List<*>), so callers must cast each item themselves.
     */
    @SerializedName("toCTagRuleEntryList")
    var toCTagRuleEntryList: List<*>? = null

    class TagRuleEntryList {

        @SerializedName("tagTypeID")
        var tagTypeID: String? = null

        @SerializedName("tagRuleID")
        var tagRuleID: String? = null

        @SerializedName("tagCategoryID")
        var tagCategoryID: String? = null

        @SerializedName("tagName")
        var tagName: String? = null

        @SerializedName("tagCategoryName")
        var tagCategoryName: String? = null

        companion object {
            /**
             * 默认添加
             */
            const val DEFAULT_ADD=" + "
            /**
             * Placeholder entry: IDs and category name are empty strings, tagName is DEFAULT_ADD
             * and tagTypeID stays null.
             */
            fun create(): TagRuleEntryList {
                return TagRuleEntryList().apply {
                    this.tagRuleID = ""
                    this.tagCategoryID = ""
                    this.tagName = DEFAULT_ADD
                    this.tagCategoryName = ""
                }
            }

            /**
             * Builds a real entry from the given values, passing nulls straight through, and
             * always sets tagTypeID to "3". For example, create("r1", "c1", "VIP", "Level") yields
             * tagTypeID "3" and tagName "VIP".
             */
            fun create(
                tagRuleID: String?,
                tagCategoryID: String?,
                tagName: String?,
                tagCategoryName: String?
            ): TagRuleEntryList {
                return TagRuleEntryList().apply {
                    this.tagRuleID = tagRuleID
                    this.tagCategoryID = tagCategoryID
                    this.tagName = tagName
                    this.tagTypeID = "3"
                    this.tagCategoryName = tagCategoryName
                }
            }
        }
    }

}
