/*
 * Stores one food item as a Realm object so it can be saved and queried locally. Almost every
 * column is a nullable String, including ones that look like flags, counts, prices or rates, so
 * values are kept exactly as given, with no parsing, conversion or checking. The exceptions are
 * units, a to-many list of FoodUnitRecord; setFoodDetailJson, a single linked SetFoodDetail; and
 * four RealmList<String> columns. Callers read and write each field only through its paired get/is
 * and set methods, and these do nothing beyond returning or assigning the field.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food

import io.realm.RealmList
import io.realm.RealmObject

/**
 * The class is declared open because Realm generates a proxy subclass that overrides the
 * accessors, and a final Kotlin class could not be subclassed. The implicit no-argument
 * constructor is what Realm uses to create instances. Once an instance is managed by a Realm,
 * every setter must run inside a write transaction. Reads should go through the accessors rather
 * than the private fields, because the proxy serves the values from the database.
 */
open class FoodRecord : RealmObject() {
    /**
     * Fields with an is prefix are still String? rather than Boolean. A null means the value is
     * unset or was cleared, and a caller that needs a yes/no answer has to compare the text
     * itself.
     */
    private var isRecommend: String? = null
    private var foodTagIDs: String? = null
    private var isAutoAdd: String? = null
    /**
     * Counts and amounts such as salesCount are stored as text, so any arithmetic needs a parse
     * that copes with null and non-numeric content. A Realm sort on this column is also
     * lexicographic, so "10" comes before "9".
     */
    private var salesCount: String? = null
    private var batchingFoodCategoryKey: String? = null
    private var py: String? = null
    private var isDiscount: String? = null
    private var recentClickAmount: String? = null
    private var isActive: String? = null
    /**
     * This column is independent of sortIndex further down. Setting one never changes the other.
     */
    private var foodSortIndex: String? = null
    private var initClickAmount: String? = null
    private var isBatching: String? = null
    private var foodName: String? = null
    /**
     * List-like values such as makingMethodList and tasteList are held as one string each. Nothing
     * here splits, counts or checks their contents.
     */
    private var makingMethodList: String? = null
    private var minOrderCount: String? = null
    private var foodCategoryEnName: String? = null
    private var makingMethodIsMultiple: String? = null
    private var clickAlertMess: String? = null
    private var imgePath: String? = null
    private var foodCategoryKey: String? = null
    private var isNeedConfirmFoodNumber: String? = null
    private var foodEnName: String? = null
    private var salesCommission: String? = null
    private var foodSubjectName: String? = null
    private var isShowInEBook: String? = null
    private var imageHWP: String? = null
    private var isSingleSale: String? = null
    /**
     * There is no primary-key annotation, so Realm does not enforce unique foodID values. Two
     * records with the same ID can coexist, and update-or-insert calls that need a primary key
     * cannot be used with this model.
     */
    private var foodID: String? = null
    private var takeawayTag: String? = null
    /**
     * parentFoodID and sourceFoodID are plain strings, not Realm links. Realm neither follows nor
     * checks them, and deleting the record they name leaves these values unchanged.
     */
    private var parentFoodID: String? = null
    private var batchingIsFoodNumberRate: String? = null
    private var batchingFoodCategoryID: String? = null
    /**
     * taxRate, salesCommission and similar rate or money fields accept any text. No numeric format
     * or range is enforced at this level.
     */
    private var taxRate: String? = null
    private var foodCategoryID: String? = null
    private var isOpen: String? = null
    private var tasteList: String? = null
    private var foodSubjectKey: String? = null
    private var isNews: String? = null
    private var shopID: String? = null
    private var starLevel: String? = null
    private var incrementUnit: String? = null
    private var unitAdjuvant: String? = null
    private var foodSubjectCode: String? = null
    private var sortIndex: String? = null
    private var tasteIsRequired: String? = null
    private var hotTag: String? = null
    private var isHasImage: String? = null
    private var description: String? = null
    /**
     * This is a to-many link, so each element must be a stored FoodUnitRecord object rather than
     * text. Deleting this record does not delete the linked units.
     */
    private var units: RealmList<FoodUnitRecord>? = null
    private var ZXJ: String? = null
    private var adsID: String? = null
    private var isSpecialty: String? = null
    private var foodKey: String? = null
    private var popularity: String? = null
    /**
     * foodKeyElementLst and departmentKeyLst are single text values despite their names, and are
     * stored unsplit.
     */
    private var foodKeyElementLst: String? = null
    private var sourceFoodID: String? = null
    private var tasteIsMultiple: String? = null
    private var makingMethodIsRequired: String? = null
    private var detailSplit: String? = null
    private var batchingFoodTagID: String? = null
    private var batchingFoodTagIDs: String? = null
    private var foodCategoryName: String? = null
    private var isSetFood: String? = null
    private var actualClickAmount: String? = null
    private var workingLunchTag: String? = null
    private var departmentKeyLst: String? = null
    private var isComments: String? = null
    private var foodCategoryGroupName: String? = null
    private var foodMnemonicCode: String? = null
    /**
     * Despite the Json suffix, this is a typed to-one link to a SetFoodDetail object, not text.
     * SetFoodDetail must therefore be a Realm model class itself, and null simply means no link.
     */
    private var setFoodDetailJson: SetFoodDetail? = null
    private var setPerson: String? = null
    private var takeoutPackagingFee: String? = null
    private var foodCode: String? = null
    private var isTempFood: String? = null
    private var isCanRefund: String? = null
    private var foodAmountMax: String? = null
    private var foodAliasName: String? = null
    private var minSupportFood: String? = null
    private var maxSupportFood: String? = null
    private var makingMethodGroupList: String? = null
    private var tasteGroupList: String? = null
    private var supplementaryFoodMnemonicCode: String? = null
    private var supplementaryFoodMnemonicCodeShort: String? = null
    /**
     * Unlike setFoodDetailJson, batchingFoodJson and excludeMakingJson really are raw strings. Any
     * structure inside them is neither parsed nor validated here.
     */
    private var batchingFoodJson: String? = null
    private var excludeMakingJson: String? = null
    private var excludeGroup: String? = null
    private var splitLine: String? = null
    private var costpice: String? = null
    private var seatNo: String? = null
    private var westernPrint: String? = null
    private var foodExtendType: String? = null
    private var foodCategoryCode: String? = null
    /**
     * The four MutiLangs columns are Realm lists of primitive strings. Nothing here keeps them the
     * same length, or ties a list index to a language or to the matching single-value name field.
     */
    private var foodNameMutiLangs: RealmList<String>? = null
    private var foodSubjectNameMutiLangs: RealmList<String>? = null
    private var foodCategoryNameMutiLangs: RealmList<String>? = null
    private var foodCategoryGroupNameMutiLangs: RealmList<String>? = null

    /**
     * The getter keeps the is prefix and the setter drops it (isRecommend / setRecommend). Every
     * is-prefixed field below follows the same pattern, and both sides carry String?, so the pair
     * does not form a Kotlin Boolean property.
     */
    fun isRecommend(): String? = isRecommend
    fun setRecommend(isRecommend: String?) {
        this.isRecommend = isRecommend
    }

    /**
     * The backing vars are private, so Kotlin generates no accessors of its own. If they were made
     * public, the generated getFoodTagIDs/setFoodTagIDs would clash with these explicit functions
     * on the JVM. Kotlin callers must call the functions, because property syntax like
     * record.foodTagIDs is not available.
     */
    fun getFoodTagIDs(): String? = foodTagIDs
    fun setFoodTagIDs(foodTagIDs: String?) {
        this.foodTagIDs = foodTagIDs
    }

    fun isAutoAdd(): String? = isAutoAdd
    fun setAutoAdd(isAutoAdd: String?) {
        this.isAutoAdd = isAutoAdd
    }


    fun getSalesCount(): String? = salesCount
    fun setSalesCount(salesCount: String?) {
        this.salesCount = salesCount
    }

    fun getBatchingFoodCategoryKey(): String? = batchingFoodCategoryKey
    fun setBatchingFoodCategoryKey(batchingFoodCategoryKey: String?) {
        this.batchingFoodCategoryKey = batchingFoodCategoryKey
    }


    fun getPy(): String? = py
    fun setPy(py: String?) {
        this.py = py
    }

    fun isDiscount(): String? = isDiscount
    fun setDiscount(isDiscount: String?) {
        this.isDiscount = isDiscount
    }

    /**
     * recentClickAmount, initClickAmount and actualClickAmount are three separate text columns.
     * None is computed from the others here, so callers that combine them must parse each one.
     */
    fun getRecentClickAmount(): String? = recentClickAmount
    fun setRecentClickAmount(recentClickAmount: String?) {
        this.recentClickAmount = recentClickAmount
    }

    fun isActive(): String? = isActive
    fun setActive(isActive: String?) {
        this.isActive = isActive
    }

    fun getFoodSortIndex(): String? = foodSortIndex
    fun setFoodSortIndex(foodSortIndex: String?) {
        this.foodSortIndex = foodSortIndex
    }

    fun getInitClickAmount(): String? = initClickAmount
    fun setInitClickAmount(initClickAmount: String?) {
        this.initClickAmount = initClickAmount
    }

    fun isBatching(): String? = isBatching
    fun setBatching(isBatching: String?) {
        this.isBatching = isBatching
    }

    fun getFoodName(): String? = foodName
    fun setFoodName(foodName: String?) {
        this.foodName = foodName
    }

    fun getMakingMethodList(): String? = makingMethodList
    fun setMakingMethodList(makingMethodList: String?) {
        this.makingMethodList = makingMethodList
    }

    fun getMinOrderCount(): String? = minOrderCount
    fun setMinOrderCount(minOrderCount: String?) {
        this.minOrderCount = minOrderCount
    }

    fun getFoodCategoryEnName(): String? = foodCategoryEnName
    fun setFoodCategoryEnName(foodCategoryEnName: String?) {
        this.foodCategoryEnName = foodCategoryEnName
    }

    fun getMakingMethodIsMultiple(): String? = makingMethodIsMultiple
    fun setMakingMethodIsMultiple(makingMethodIsMultiple: String?) {
        this.makingMethodIsMultiple = makingMethodIsMultiple
    }

    fun getClickAlertMess(): String? = clickAlertMess
    fun setClickAlertMess(clickAlertMess: String?) {
        this.clickAlertMess = clickAlertMess
    }

    fun getImgePath(): String? = imgePath
    fun setImgePath(imgePath: String?) {
        this.imgePath = imgePath
    }

    fun getFoodCategoryKey(): String? = foodCategoryKey
    fun setFoodCategoryKey(foodCategoryKey: String?) {
        this.foodCategoryKey = foodCategoryKey
    }

    /**
     * The setter is named setNeedConfirmFoodNumber, without the is, matching the pattern of the
     * other flag pairs.
     */
    fun isNeedConfirmFoodNumber(): String? = isNeedConfirmFoodNumber
    fun setNeedConfirmFoodNumber(isNeedConfirmFoodNumber: String?) {
        this.isNeedConfirmFoodNumber = isNeedConfirmFoodNumber
    }

    fun getFoodEnName(): String? = foodEnName
    fun setFoodEnName(foodEnName: String?) {
        this.foodEnName = foodEnName
    }

    fun getSalesCommission(): String? = salesCommission
    fun setSalesCommission(salesCommission: String?) {
        this.salesCommission = salesCommission
    }

    fun getFoodSubjectName(): String? = foodSubjectName
    fun setFoodSubjectName(foodSubjectName: String?) {
        this.foodSubjectName = foodSubjectName
    }

    fun isShowInEBook(): String? = isShowInEBook
    fun setShowInEBook(isShowInEBook: String?) {
        this.isShowInEBook = isShowInEBook
    }

    fun getImageHWP(): String? = imageHWP
    fun setImageHWP(imageHWP: String?) {
        this.imageHWP = imageHWP
    }

    fun isSingleSale(): String? = isSingleSale
    fun setSingleSale(isSingleSale: String?) {
        this.isSingleSale = isSingleSale
    }

    /**
     * On a managed record this getter reads through Realm's proxy, so it reflects the stored value
     * even if another write has changed it since this object was loaded.
     */
    fun getFoodID(): String? = foodID
    fun setFoodID(foodID: String?) {
        this.foodID = foodID
    }

    fun getTakeawayTag(): String? = takeawayTag
    fun setTakeawayTag(takeawayTag: String?) {
        this.takeawayTag = takeawayTag
    }

    fun getParentFoodID(): String? = parentFoodID
    fun setParentFoodID(parentFoodID: String?) {
        this.parentFoodID = parentFoodID
    }

    fun getBatchingIsFoodNumberRate(): String? = batchingIsFoodNumberRate
    fun setBatchingIsFoodNumberRate(batchingIsFoodNumberRate: String?) {
        this.batchingIsFoodNumberRate = batchingIsFoodNumberRate
    }

    fun getBatchingFoodCategoryID(): String? = batchingFoodCategoryID
    fun setBatchingFoodCategoryID(batchingFoodCategoryID: String?) {
        this.batchingFoodCategoryID = batchingFoodCategoryID
    }

    fun getTaxRate(): String? = taxRate
    fun setTaxRate(taxRate: String?) {
        this.taxRate = taxRate
    }

    fun getFoodCategoryID(): String? = foodCategoryID
    fun setFoodCategoryID(foodCategoryID: String?) {
        this.foodCategoryID = foodCategoryID
    }

    fun isOpen(): String? = isOpen
    fun setOpen(isOpen: String?) {
        this.isOpen = isOpen
    }

    fun getTasteList(): String? = tasteList
    fun setTasteList(tasteList: String?) {
        this.tasteList = tasteList
    }

    fun getFoodSubjectKey(): String? = foodSubjectKey
    fun setFoodSubjectKey(foodSubjectKey: String?) {
        this.foodSubjectKey = foodSubjectKey
    }

    fun isNews(): String? = isNews
    fun setNews(isNews: String?) {
        this.isNews = isNews
    }

    fun getShopID(): String? = shopID
    fun setShopID(shopID: String?) {
        this.shopID = shopID
    }

    fun getStarLevel(): String? = starLevel
    fun setStarLevel(starLevel: String?) {
        this.starLevel = starLevel
    }

    fun getIncrementUnit(): String? = incrementUnit
    fun setIncrementUnit(incrementUnit: String?) {
        this.incrementUnit = incrementUnit
    }

    fun getUnitAdjuvant(): String? = unitAdjuvant
    fun setUnitAdjuvant(unitAdjuvant: String?) {
        this.unitAdjuvant = unitAdjuvant
    }

    fun getFoodSubjectCode(): String? = foodSubjectCode
    fun setFoodSubjectCode(foodSubjectCode: String?) {
        this.foodSubjectCode = foodSubjectCode
    }

    fun getSortIndex(): String? = sortIndex
    fun setSortIndex(sortIndex: String?) {
        this.sortIndex = sortIndex
    }

    fun getTasteIsRequired(): String? = tasteIsRequired
    fun setTasteIsRequired(tasteIsRequired: String?) {
        this.tasteIsRequired = tasteIsRequired
    }

    fun getHotTag(): String? = hotTag
    fun setHotTag(hotTag: String?) {
        this.hotTag = hotTag
    }

    fun isHasImage(): String? = isHasImage
    fun setHasImage(isHasImage: String?) {
        this.isHasImage = isHasImage
    }

    fun getDescription(): String? = description
    fun setDescription(description: String?) {
        this.description = description
    }

    /**
     * On an unmanaged instance this returns whatever list was last set, possibly null. On a
     * managed instance Realm returns its live list, so adding or removing units through it also
     * needs a write transaction.
     */
    fun getUnits(): RealmList<FoodUnitRecord>? = units
    /**
     * On a managed record, assigning a new list replaces the linked contents instead of keeping a
     * reference to the caller's list object.
     */
    fun setUnits(units: RealmList<FoodUnitRecord>?) {
        this.units = units
    }

    /**
     * Both the property and the accessor names are all upper-case. Realm derives the column name
     * from the field, so renaming the field changes the schema.
     */
    fun getZXJ(): String? = ZXJ
    fun setZXJ(ZXJ: String?) {
        this.ZXJ = ZXJ
    }

    fun getAdsID(): String? = adsID
    fun setAdsID(adsID: String?) {
        this.adsID = adsID
    }

    fun isSpecialty(): String? = isSpecialty
    fun setSpecialty(isSpecialty: String?) {
        this.isSpecialty = isSpecialty
    }

    fun getFoodKey(): String? = foodKey
    fun setFoodKey(foodKey: String?) {
        this.foodKey = foodKey
    }

    fun getPopularity(): String? = popularity
    fun setPopularity(popularity: String?) {
        this.popularity = popularity
    }

    fun getFoodKeyElementLst(): String? = foodKeyElementLst
    fun setFoodKeyElementLst(foodKeyElementLst: String?) {
        this.foodKeyElementLst = foodKeyElementLst
    }

    fun getSourceFoodID(): String? = sourceFoodID
    fun setSourceFoodID(sourceFoodID: String?) {
        this.sourceFoodID = sourceFoodID
    }

    fun getTasteIsMultiple(): String? = tasteIsMultiple
    fun setTasteIsMultiple(tasteIsMultiple: String?) {
        this.tasteIsMultiple = tasteIsMultiple
    }

    fun getMakingMethodIsRequired(): String? = makingMethodIsRequired
    fun setMakingMethodIsRequired(makingMethodIsRequired: String?) {
        this.makingMethodIsRequired = makingMethodIsRequired
    }

    fun getDetailSplit(): String? = detailSplit
    fun setDetailSplit(detailSplit: String?) {
        this.detailSplit = detailSplit
    }

    fun getBatchingFoodTagID(): String? = batchingFoodTagID
    fun setBatchingFoodTagID(batchingFoodTagID: String?) {
        this.batchingFoodTagID = batchingFoodTagID
    }

    fun getBatchingFoodTagIDs(): String? = batchingFoodTagIDs
    fun setBatchingFoodTagIDs(batchingFoodTagIDs: String?) {
        this.batchingFoodTagIDs = batchingFoodTagIDs
    }

    fun getFoodCategoryName(): String? = foodCategoryName
    fun setFoodCategoryName(foodCategoryName: String?) {
        this.foodCategoryName = foodCategoryName
    }

    /**
     * The getter returns the isSetFood text flag as a String?, not a Boolean.
     */
    fun isSetFood(): String? = isSetFood
    /**
     * This writes only the isSetFood text flag. setSetFoodDetailJson and setSetPerson write
     * different columns despite the shared prefix.
     */
    fun setSetFood(isSetFood: String?) {
        this.isSetFood = isSetFood
    }

    fun getActualClickAmount(): String? = actualClickAmount
    fun setActualClickAmount(actualClickAmount: String?) {
        this.actualClickAmount = actualClickAmount
    }

    fun getWorkingLunchTag(): String? = workingLunchTag
    fun setWorkingLunchTag(workingLunchTag: String?) {
        this.workingLunchTag = workingLunchTag
    }

    fun getDepartmentKeyLst(): String? = departmentKeyLst
    fun setDepartmentKeyLst(departmentKeyLst: String?) {
        this.departmentKeyLst = departmentKeyLst
    }

    fun isComments(): String? = isComments
    fun setComments(isComments: String?) {
        this.isComments = isComments
    }

    fun getFoodCategoryGroupName(): String? = foodCategoryGroupName
    fun setFoodCategoryGroupName(foodCategoryGroupName: String?) {
        this.foodCategoryGroupName = foodCategoryGroupName
    }

    fun getFoodMnemonicCode(): String? = foodMnemonicCode
    fun setFoodMnemonicCode(foodMnemonicCode: String?) {
        this.foodMnemonicCode = foodMnemonicCode
    }

    /**
     * This returns the linked object itself, not a JSON string. On a managed record that object is
     * live, so changing its fields also requires a write transaction.
     */
    fun getSetFoodDetailJson(): SetFoodDetail? = setFoodDetailJson
    fun setSetFoodDetailJson(setFoodDetailJson: SetFoodDetail?) {
        this.setFoodDetailJson = setFoodDetailJson
    }

    fun getSetPerson(): String? = setPerson
    fun setSetPerson(setPerson: String?) {
        this.setPerson = setPerson
    }

    fun getTakeoutPackagingFee(): String? = takeoutPackagingFee
    fun setTakeoutPackagingFee(takeoutPackagingFee: String?) {
        this.takeoutPackagingFee = takeoutPackagingFee
    }

    fun getFoodCode(): String? = foodCode
    fun setFoodCode(foodCode: String?) {
        this.foodCode = foodCode
    }

    fun isTempFood(): String? = isTempFood
    fun setTempFood(isTempFood: String?) {
        this.isTempFood = isTempFood
    }

    /**
     * The getter returns the isCanRefund text unchanged, null included.
     */
    fun isCanRefund(): String? = isCanRefund
    /**
     * The parameter is named canRefund, so the bare assignment below reaches the field. Renaming
     * the parameter to isCanRefund would make that line try to reassign a parameter, which Kotlin
     * rejects, so the body would then need this. as in the other setters.
     */
    fun setCanRefund(canRefund: String?) {
        isCanRefund = canRefund
    }

    fun getFoodAmountMax(): String? = foodAmountMax
    fun setFoodAmountMax(foodAmountMax: String?) {
        this.foodAmountMax = foodAmountMax
    }

    fun getFoodAliasName(): String? = foodAliasName
    fun setFoodAliasName(foodAliasName: String?) {
        this.foodAliasName = foodAliasName
    }

    /**
     * minSupportFood and maxSupportFood are stored independently as text. Nothing here checks that
     * the minimum is not above the maximum, or that either is numeric.
     */
    fun getMinSupportFood(): String? = minSupportFood
    fun setMinSupportFood(minSupportFood: String?) {
        this.minSupportFood = minSupportFood
    }

    fun getMaxSupportFood(): String? = maxSupportFood
    fun setMaxSupportFood(maxSupportFood: String?) {
        this.maxSupportFood = maxSupportFood
    }

    fun getMakingMethodGroupList(): String? = makingMethodGroupList
    fun setMakingMethodGroupList(makingMethodGroupList: String?) {
        this.makingMethodGroupList = makingMethodGroupList
    }

    fun getTasteGroupList(): String? = tasteGroupList
    fun setTasteGroupList(tasteGroupList: String?) {
        this.tasteGroupList = tasteGroupList
    }

    fun getSupplementaryFoodMnemonicCode(): String? = supplementaryFoodMnemonicCode
    fun setSupplementaryFoodMnemonicCode(supplementaryFoodMnemonicCode: String?) {
        this.supplementaryFoodMnemonicCode = supplementaryFoodMnemonicCode
    }

    fun getSupplementaryFoodMnemonicCodeShort(): String? = supplementaryFoodMnemonicCodeShort
    fun setSupplementaryFoodMnemonicCodeShort(supplementaryFoodMnemonicCodeShort: String?) {
        this.supplementaryFoodMnemonicCodeShort = supplementaryFoodMnemonicCodeShort
    }

    fun getBatchingFoodJson(): String? = batchingFoodJson
    fun setBatchingFoodJson(batchingFoodJson: String?) {
        this.batchingFoodJson = batchingFoodJson
    }

    fun getExcludeMakingJson(): String? = excludeMakingJson
    fun setExcludeMakingJson(excludeMakingJson: String?) {
        this.excludeMakingJson = excludeMakingJson
    }

    fun getExcludeGroup(): String? = excludeGroup
    fun setExcludeGroup(excludeGroup: String?) {
        this.excludeGroup = excludeGroup
    }

    fun getSplitLine(): String? = splitLine
    fun setSplitLine(splitLine: String?) {
        this.splitLine = splitLine
    }

    /**
     * costpice holds text like the other money fields. No numeric check is made, so an empty or
     * malformed value is stored unchanged.
     */
    fun getCostpice(): String? = costpice
    fun setCostpice(costpice: String?) {
        this.costpice = costpice
    }

    fun getSeatNo(): String? = seatNo
    fun setSeatNo(seatNo: String?) {
        this.seatNo = seatNo
    }

    fun getWesternPrint(): String? = westernPrint
    fun setWesternPrint(westernPrint: String?) {
        this.westernPrint = westernPrint
    }

    fun getFoodExtendType(): String? = foodExtendType
    fun setFoodExtendType(foodExtendType: String?) {
        this.foodExtendType = foodExtendType
    }

    fun getFoodCategoryCode(): String? = foodCategoryCode
    fun setFoodCategoryCode(foodCategoryCode: String?) {
        this.foodCategoryCode = foodCategoryCode
    }

    /**
     * On a managed record this returns the live Realm list, so edits to it must happen in a write
     * transaction. On an unmanaged record it may be null until a list is set.
     */
    fun getFoodNameMutiLangs(): RealmList<String>? = foodNameMutiLangs
    fun setFoodNameMutiLangs(foodNameMutiLangs: RealmList<String>?) {
        this.foodNameMutiLangs = foodNameMutiLangs
    }

    fun getFoodSubjectNameMutiLangs(): RealmList<String>? = foodSubjectNameMutiLangs
    fun setFoodSubjectNameMutiLangs(foodSubjectNameMutiLangs: RealmList<String>?) {
        this.foodSubjectNameMutiLangs = foodSubjectNameMutiLangs
    }

    fun getFoodCategoryNameMutiLangs(): RealmList<String>? = foodCategoryNameMutiLangs
    fun setFoodCategoryNameMutiLangs(foodCategoryNameMutiLangs: RealmList<String>?) {
        this.foodCategoryNameMutiLangs = foodCategoryNameMutiLangs
    }

    fun getFoodCategoryGroupNameMutiLangs(): RealmList<String>? = foodCategoryGroupNameMutiLangs
    /**
     * Like the other list setters, this stores the given list reference on an unmanaged instance.
     * On a managed one, Realm copies the elements into its own list.
     */
    fun setFoodCategoryGroupNameMutiLangs(foodCategoryGroupNameMutiLangs: RealmList<String>?) {
        this.foodCategoryGroupNameMutiLangs = foodCategoryGroupNameMutiLangs
    }
}
