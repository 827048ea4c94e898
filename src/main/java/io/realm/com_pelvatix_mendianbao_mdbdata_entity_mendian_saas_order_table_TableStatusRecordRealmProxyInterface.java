/*
 * Declares forty-five fields of a TableStatusRecord, each with a realmGet$ reader and a realmSet$
 * writer of the same type. Forty-two fields are strings, tableStatus is an int, and
 * foodCategoryCodeLst and notFoodNameLst are lists of strings. Callers cast a record to this type
 * to read or replace any field without knowing the concrete class.
 */
package io.realm;

/**
 * Getters come first and setters after, each group sorted by field name with case counted, which
 * is why unReceivedAmount sorts before unionTableGroupName. A field's setter appears forty-five
 * declarations after its getter.
 */
public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_TableStatusRecordRealmProxyInterface {
    public String realmGet$alertTime();
    public String realmGet$areaID();
    public String realmGet$areaKey();
    public String realmGet$areaName();
    public String realmGet$bookOrderNo();
    public String realmGet$cardID();
    public String realmGet$cardNo();
    public String realmGet$childTableIndex();
    public String realmGet$clearFlag();
    public String realmGet$createBy();
    public String realmGet$currPerson();
    public String realmGet$currRecordID();
    public String realmGet$defaultBillType();
    public String realmGet$defaultPerson();
    /**
     * One of the two list fields. Its getter returns a RealmList instead of a single string, so
     * callers get a list they index and iterate.
     */
    public RealmList<String> realmGet$foodCategoryCodeLst();
    public String realmGet$foodSalePrice();
    public String realmGet$foodSaleVipPrice();
    public String realmGet$groupID();
    public String realmGet$hasReserveOrder();
    public String realmGet$isReceiveReserve();
    public String realmGet$isRoom();
    public String realmGet$isSelfOrder();
    public String realmGet$isTemporary();
    public String realmGet$itemID();
    public String realmGet$lockedBy();
    public String realmGet$makingFinish();
    /**
     * The other list field. Like foodCategoryCodeLst, it holds strings and is replaced through a
     * setter that takes a RealmList<String>.
     */
    public RealmList<String> realmGet$notFoodNameLst();
    public String realmGet$orderCreateTime();
    public String realmGet$orderTotalAmount();
    public String realmGet$otherFlag();
    public String realmGet$printerKey();
    public String realmGet$realPayFlag();
    public String realmGet$saasOrderKey();
    public String realmGet$shopID();
    public String realmGet$sortIndexX();
    public String realmGet$tableCode();
    public String realmGet$tableID();
    public String realmGet$tableName();
    /**
     * The only primitive field. Being an int, tableStatus has no null state, so an unset value
     * reads as the int default rather than null, unlike the string fields.
     */
    public int realmGet$tableStatus();
    public String realmGet$unReceivedAmount();
    public String realmGet$unionTableGroupName();
    public String realmGet$url();
    public String realmGet$userInfo();
    public String realmGet$waitCall();
    public String realmGet$wxUrl();
    public void realmSet$alertTime(String value);
    public void realmSet$areaID(String value);
    public void realmSet$areaKey(String value);
    public void realmSet$areaName(String value);
    public void realmSet$bookOrderNo(String value);
    public void realmSet$cardID(String value);
    public void realmSet$cardNo(String value);
    public void realmSet$childTableIndex(String value);
    public void realmSet$clearFlag(String value);
    public void realmSet$createBy(String value);
    public void realmSet$currPerson(String value);
    public void realmSet$currRecordID(String value);
    public void realmSet$defaultBillType(String value);
    public void realmSet$defaultPerson(String value);
    /**
     * The list setters take a whole RealmList, so a caller supplies the full list in one call
     * rather than adding single entries through this interface.
     */
    public void realmSet$foodCategoryCodeLst(RealmList<String> value);
    public void realmSet$foodSalePrice(String value);
    public void realmSet$foodSaleVipPrice(String value);
    public void realmSet$groupID(String value);
    public void realmSet$hasReserveOrder(String value);
    public void realmSet$isReceiveReserve(String value);
    public void realmSet$isRoom(String value);
    public void realmSet$isSelfOrder(String value);
    public void realmSet$isTemporary(String value);
    public void realmSet$itemID(String value);
    public void realmSet$lockedBy(String value);
    public void realmSet$makingFinish(String value);
    public void realmSet$notFoodNameLst(RealmList<String> value);
    public void realmSet$orderCreateTime(String value);
    public void realmSet$orderTotalAmount(String value);
    public void realmSet$otherFlag(String value);
    public void realmSet$printerKey(String value);
    public void realmSet$realPayFlag(String value);
    public void realmSet$saasOrderKey(String value);
    public void realmSet$shopID(String value);
    public void realmSet$sortIndexX(String value);
    public void realmSet$tableCode(String value);
    public void realmSet$tableID(String value);
    public void realmSet$tableName(String value);
    /**
     * Takes a plain int, so tableStatus cannot be set to null the way the string fields can.
     */
    public void realmSet$tableStatus(int value);
    public void realmSet$unReceivedAmount(String value);
    public void realmSet$unionTableGroupName(String value);
    public void realmSet$url(String value);
    public void realmSet$userInfo(String value);
    public void realmSet$waitCall(String value);
    public void realmSet$wxUrl(String value);
}
