package io.realm;

/**
 * Accessor contract for the persisted fields of the food sale record. Realm's proxy class
 * implements it, and reads and writes on a managed instance pass through these methods instead of
 * the plain fields.
 */
public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodSalRecordRealmProxyInterface {

    public RealmList<String> realmGet$hideFoodIDs();
    public void realmSet$hideFoodIDs(RealmList<String> value);
    public RealmList<String> realmGet$showFoodIDs();
    public void realmSet$showFoodIDs(RealmList<String> value);
}
