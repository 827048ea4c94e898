/*
 * Wraps the list of category entries for a set food as a Realm object. The list's field is
 * declared at the bottom of the class, and both public accessors delegate to the
 * realmGet$/realmSet$ pair. The constructor injects the context only for proxies.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SetFoodDetail extends RealmObject
        implements com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxyInterface {
    public SetFoodDetail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<SetFoodDetailItemRecord> getFoodLst() {
        return realmGet$foodLst();
    }

    public void setFoodLst(RealmList<SetFoodDetailItemRecord> foodLst) {
        realmSet$foodLst(foodLst);
    }

    /**
     * Returns a raw RealmList, and the typed getter above passes it on unchecked.
     */
    @Override
    public RealmList realmGet$foodLst() {
        return foodLst;
    }

    @Override
    public void realmSet$foodLst(RealmList foodLst) {
        this.foodLst = foodLst;
    }

    /**
     * Left null until set; nothing here creates an empty list.
     */
    private RealmList<SetFoodDetailItemRecord> foodLst;
}
