/*
 * Plain data holder for a version-check result: an optional Properties summary with the update
 * flags and a three-part numeric version, plus an optional list of Record entries, one per
 * release. Every field is mutable and starts as null, false or zero, so a value absent from the
 * source stays at that default.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.shopapi.checkversion

class CheckVersionModel {

    class Properties{
        var updateRemark:String?=null
        var isMustUpdate=false
        var versionNo:String?=null
        var downloadUrl:String?=null
        var isExistsNewUpdate=false
        /**
         * With the next two fields, these hold the version as separate integers rather than one
         * dotted string.
         */
        var primaryVersionNumber=0
        var secondaryVersionNumber=0
        var thirdVersionNumber=0
    }

    class Record{
        var itemId:String?=null
        var createTime:String?=null
        var updateRemark:String?=null
        var isMustUpdate=false
        var remark:String?=null
        var imagePathLst:String?=null
        var downloadUrl:String?=null
        var qCodeImagePath:String?=null
        var rangeLimit:String?=null
        var isExistsNewUpdate=false
        var actionTime:String?=null
        var adaptOsRemark:String?=null
        var groupId:String?=null
        var releaseDate:String?=null
        var clientName:String?=null
        var action:String?=null
        var versionNo:String?=null
        var clientType:String?=null
        var adaptScreenSizeLst:String?=null
    }

    /**
     * Both top-level members may stay null, so readers must check before use.
     */
    var properties:Properties?=null
    var records:List<Record>?=null

    companion object {
        var LOG_TAG = CheckVersionModel::class.java.simpleName
    }

}
