/*
 * Declares the Realm accessor pair for a set-food detail's item records, which are read and
 * replaced together as one RealmList.
 */
package io.realm;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxyInterface {
    public RealmList<SetFoodDetailItemRecord> realmGet$foodLst();
    public void realmSet$foodLst(RealmList<SetFoodDetailItemRecord> value);
}
