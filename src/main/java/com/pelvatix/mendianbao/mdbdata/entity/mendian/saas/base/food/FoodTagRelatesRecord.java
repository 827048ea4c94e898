/*
 * Holds one food's relation entry as a Realm-persisted object with three string fields: a join
 * flag, a relation count and a food ID. The Javadoc shows sample values. Each public getter and
 * setter delegates to its realmGet$/realmSet$ counterpart, and the constructor injects the context
 * when the instance is a Realm proxy.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food;

import io.realm.RealmObject;
import io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRelatesRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class FoodTagRelatesRecord extends RealmObject
        implements com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRelatesRecordRealmProxyInterface {
    /**
     * isJoin : 1
     * relateCount : 13
     * foodID : 308914940431034
     */
    private String isJoin;
    /**
     * The count is kept as a string even though the sample is numeric, so callers must parse it
     * before doing arithmetic.
     */
    private String relateCount;
    private String foodID;

    public FoodTagRelatesRecord() {
        // Only proxy instances receive a context. A plain new instance skips this step and keeps
        // its values in its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getIsJoin() {
        return realmGet$isJoin();
    }

    public void setIsJoin(String isJoin) {
        realmSet$isJoin(isJoin);
    }

    public String getRelateCount() {
        return realmGet$relateCount();
    }

    public void setRelateCount(String relateCount) {
        realmSet$relateCount(relateCount);
    }

    public String getFoodID() {
        return realmGet$foodID();
    }

    public void setFoodID(String foodID) {
        realmSet$foodID(foodID);
    }

    /**
     * These realm-prefixed methods hold the only direct field access. The public accessors call
     * them so that a proxy's overrides are honoured.
     */
    @Override
    public String realmGet$foodID() {
        return foodID;
    }

    @Override
    public String realmGet$isJoin() {
        return isJoin;
    }

    @Override
    public String realmGet$relateCount() {
        return relateCount;
    }

    @Override
    public void realmSet$foodID(String foodID) {
        this.foodID = foodID;
    }

    @Override
    public void realmSet$isJoin(String isJoin) {
        this.isJoin = isJoin;
    }

    @Override
    public void realmSet$relateCount(String relateCount) {
        this.relateCount = relateCount;
    }
}
