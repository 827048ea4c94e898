/*
 * Declares the Realm accessor pairs for a food record with ninety-six fields, listing the getters
 * first and then the setters in the same order. Nearly every field is a String, including ones
 * named like flags, counts, prices and lists, so callers convert the text themselves. The
 * exceptions are four RealmList<String> multi-language name lists, a RealmList of FoodUnitRecord
 * and one linked SetFoodDetail object. On a managed object the accessors read and write the stored
 * row, and every setter must run inside a write transaction.
 */
package io.realm;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxyInterface {
    /**
     * The getter block runs to realmGet$py, and the setter block repeats the same fields in the
     * same order, so a new field needs entries at matching positions in both blocks.
     */
    public String realmGet$detailSplit();
    /**
     * IDs, keys and codes are plain Strings, so comparing them needs equals() rather than ==.
     */
    public String realmGet$shopID();
    public String realmGet$foodID();
    public String realmGet$foodKey();
    public String realmGet$foodCode();
    public String realmGet$foodMnemonicCode();
    public String realmGet$foodName();
    /**
     * Unlike foodName, the multi-language variant is a RealmList<String>. On a managed object this
     * list is live, so edits to it go straight to the database and need a write transaction.
     */
    public RealmList<String> realmGet$foodNameMutiLangs();
    public String realmGet$foodAliasName();
    public String realmGet$foodEnName();
    public String realmGet$supplementaryFoodMnemonicCode();
    public String realmGet$supplementaryFoodMnemonicCodeShort();
    public String realmGet$foodExtendType();
    /**
     * Flags such as isBatching and isSetFood are Strings, not booleans as isVipPrice is in the
     * discount rule, so every test has to compare text and decide how to treat null.
     */
    public String realmGet$isBatching();
    public String realmGet$isNeedConfirmFoodNumber();
    public String realmGet$isSetFood();
    /**
     * Despite the Json suffix this returns a linked SetFoodDetail object, not text, and it is null
     * when no link is stored.
     */
    public SetFoodDetail realmGet$setFoodDetailJson();
    public String realmGet$seatNo();
    /**
     * This is a single String, not a list, so any splitting into elements happens in the calling
     * code.
     */
    public String realmGet$foodKeyElementLst();
    public String realmGet$parentFoodID();
    public String realmGet$sourceFoodID();
    public String realmGet$foodCategoryID();
    public String realmGet$foodCategoryKey();
    /**
     * Category and category-group names exist both as single Strings and as RealmList<String>
     * multi-language lists. These are separate fields, and nothing here keeps them in step.
     */
    public RealmList<String> realmGet$foodCategoryNameMutiLangs();
    public RealmList<String> realmGet$foodCategoryGroupNameMutiLangs();
    public String realmGet$foodCategoryCode();
    public String realmGet$foodCategoryName();
    public String realmGet$foodCategoryEnName();
    public String realmGet$foodSubjectKey();
    public String realmGet$foodSubjectCode();
    public String realmGet$foodSubjectName();
    public RealmList<String> realmGet$foodSubjectNameMutiLangs();
    public String realmGet$foodCategoryGroupName();
    public String realmGet$isAutoAdd();
    public String realmGet$excludeGroup();
    public String realmGet$imgePath();
    public String realmGet$imageHWP();
    /**
     * Making-method and taste data, including their group lists and their multiple and required
     * switches, are all Strings, so their format depends on whatever code parses them.
     */
    public String realmGet$makingMethodList();
    public String realmGet$excludeMakingJson();
    public String realmGet$makingMethodGroupList();
    public String realmGet$makingMethodIsMultiple();
    public String realmGet$makingMethodIsRequired();
    public String realmGet$tasteList();
    public String realmGet$tasteGroupList();
    public String realmGet$tasteIsMultiple();
    public String realmGet$tasteIsRequired();
    public String realmGet$description();
    public String realmGet$isRecommend();
    /**
     * This is the only list of model objects in the record; each element is a linked
     * FoodUnitRecord.
     */
    public RealmList<FoodUnitRecord> realmGet$units();
    public String realmGet$isShowInEBook();
    public String realmGet$isTempFood();
    /**
     * Minimum and maximum limits are Strings, so comparing them as text gives the wrong order:
     * "10" sorts before "9" unless both are parsed to numbers first.
     */
    public String realmGet$minSupportFood();
    public String realmGet$maxSupportFood();
    /**
     * There are two sort fields, foodSortIndex and sortIndex, and both are Strings, so "12" sorts
     * before "2" unless they are converted.
     */
    public String realmGet$foodSortIndex();
    public String realmGet$sortIndex();
    public String realmGet$incrementUnit();
    public String realmGet$isDiscount();
    public String realmGet$isHasImage();
    public String realmGet$isNews();
    public String realmGet$isSpecialty();
    public String realmGet$isComments();
    public String realmGet$initClickAmount();
    public String realmGet$isActive();
    public String realmGet$actualClickAmount();
    public String realmGet$clickAlertMess();
    public String realmGet$isOpen();
    public String realmGet$isCanRefund();
    public String realmGet$adsID();
    /**
     * Cost, tax, fee and commission values are Strings, so arithmetic on them needs parsing first
     * and a rule for null or empty text.
     */
    public String realmGet$costpice();
    public String realmGet$ZXJ();
    public String realmGet$taxRate();
    public String realmGet$takeoutPackagingFee();
    public String realmGet$minOrderCount();
    public String realmGet$hotTag();
    public String realmGet$westernPrint();
    public String realmGet$takeawayTag();
    public String realmGet$splitLine();
    public String realmGet$foodAmountMax();
    public String realmGet$batchingIsFoodNumberRate();
    public String realmGet$batchingFoodCategoryKey();
    public String realmGet$batchingFoodCategoryID();
    public String realmGet$batchingFoodTagIDs();
    /**
     * This is a String, unlike setFoodDetailJson, which is a linked object.
     */
    public String realmGet$batchingFoodJson();
    public String realmGet$recentClickAmount();
    public String realmGet$batchingFoodTagID();
    public String realmGet$salesCommission();
    public String realmGet$foodTagIDs();
    public String realmGet$setPerson();
    public String realmGet$workingLunchTag();
    public String realmGet$salesCount();
    public String realmGet$starLevel();
    public String realmGet$popularity();
    public String realmGet$isSingleSale();
    public String realmGet$departmentKeyLst();
    public String realmGet$unitAdjuvant();
    public String realmGet$py();
    /**
     * The setters mirror the getters one for one. On a managed object each setter must be called
     * inside a write transaction, on the thread that owns the Realm.
     */
    public void realmSet$detailSplit(String value);
    public void realmSet$shopID(String value);
    public void realmSet$foodID(String value);
    public void realmSet$foodKey(String value);
    public void realmSet$foodCode(String value);
    public void realmSet$foodMnemonicCode(String value);
    public void realmSet$foodName(String value);
    public void realmSet$foodNameMutiLangs(RealmList<String> value);
    public void realmSet$foodAliasName(String value);
    public void realmSet$foodEnName(String value);
    public void realmSet$supplementaryFoodMnemonicCode(String value);
    public void realmSet$supplementaryFoodMnemonicCodeShort(String value);
    public void realmSet$foodExtendType(String value);
    public void realmSet$isBatching(String value);
    public void realmSet$isNeedConfirmFoodNumber(String value);
    public void realmSet$isSetFood(String value);
    /**
     * Assigning a SetFoodDetail replaces the stored link, and passing null clears it.
     */
    public void realmSet$setFoodDetailJson(SetFoodDetail value);
    public void realmSet$seatNo(String value);
    public void realmSet$foodKeyElementLst(String value);
    public void realmSet$parentFoodID(String value);
    public void realmSet$sourceFoodID(String value);
    public void realmSet$foodCategoryID(String value);
    public void realmSet$foodCategoryKey(String value);
    public void realmSet$foodCategoryNameMutiLangs(RealmList<String> value);
    public void realmSet$foodCategoryGroupNameMutiLangs(RealmList<String> value);
    public void realmSet$foodCategoryCode(String value);
    public void realmSet$foodCategoryName(String value);
    public void realmSet$foodCategoryEnName(String value);
    public void realmSet$foodSubjectKey(String value);
    public void realmSet$foodSubjectCode(String value);
    public void realmSet$foodSubjectName(String value);
    public void realmSet$foodSubjectNameMutiLangs(RealmList<String> value);
    public void realmSet$foodCategoryGroupName(String value);
    public void realmSet$isAutoAdd(String value);
    public void realmSet$excludeGroup(String value);
    public void realmSet$imgePath(String value);
    public void realmSet$imageHWP(String value);
    public void realmSet$makingMethodList(String value);
    public void realmSet$excludeMakingJson(String value);
    public void realmSet$makingMethodGroupList(String value);
    public void realmSet$makingMethodIsMultiple(String value);
    public void realmSet$makingMethodIsRequired(String value);
    public void realmSet$tasteList(String value);
    public void realmSet$tasteGroupList(String value);
    public void realmSet$tasteIsMultiple(String value);
    public void realmSet$tasteIsRequired(String value);
    public void realmSet$description(String value);
    public void realmSet$isRecommend(String value);
    /**
     * This sets the whole units list at once; to add or remove a single unit, work on the live
     * list that realmGet$units returns.
     */
    public void realmSet$units(RealmList<FoodUnitRecord> value);
    public void realmSet$isShowInEBook(String value);
    public void realmSet$isTempFood(String value);
    public void realmSet$minSupportFood(String value);
    public void realmSet$maxSupportFood(String value);
    public void realmSet$foodSortIndex(String value);
    public void realmSet$sortIndex(String value);
    public void realmSet$incrementUnit(String value);
    public void realmSet$isDiscount(String value);
    public void realmSet$isHasImage(String value);
    public void realmSet$isNews(String value);
    public void realmSet$isSpecialty(String value);
    public void realmSet$isComments(String value);
    public void realmSet$initClickAmount(String value);
    public void realmSet$isActive(String value);
    public void realmSet$actualClickAmount(String value);
    public void realmSet$clickAlertMess(String value);
    public void realmSet$isOpen(String value);
    public void realmSet$isCanRefund(String value);
    public void realmSet$adsID(String value);
    public void realmSet$costpice(String value);
    public void realmSet$ZXJ(String value);
    public void realmSet$taxRate(String value);
    public void realmSet$takeoutPackagingFee(String value);
    public void realmSet$minOrderCount(String value);
    public void realmSet$hotTag(String value);
    public void realmSet$westernPrint(String value);
    public void realmSet$takeawayTag(String value);
    public void realmSet$splitLine(String value);
    public void realmSet$foodAmountMax(String value);
    public void realmSet$batchingIsFoodNumberRate(String value);
    public void realmSet$batchingFoodCategoryKey(String value);
    public void realmSet$batchingFoodCategoryID(String value);
    public void realmSet$batchingFoodTagIDs(String value);
    public void realmSet$batchingFoodJson(String value);
    public void realmSet$recentClickAmount(String value);
    public void realmSet$batchingFoodTagID(String value);
    public void realmSet$salesCommission(String value);
    public void realmSet$foodTagIDs(String value);
    public void realmSet$setPerson(String value);
    public void realmSet$workingLunchTag(String value);
    public void realmSet$salesCount(String value);
    public void realmSet$starLevel(String value);
    public void realmSet$popularity(String value);
    public void realmSet$isSingleSale(String value);
    public void realmSet$departmentKeyLst(String value);
    public void realmSet$unitAdjuvant(String value);
    public void realmSet$py(String value);
}
