/*
 * Declares eleven realmGet$/realmSet$ pairs for one food item inside a set-food detail, the
 * element type of SetFoodDetailItemRecord's items list. Scalars such as price, addPrice, number
 * and selected are Strings, so even the quantity and selection are held as text.
 */
package io.realm;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxyInterface {
    public String realmGet$addPrice();
    public String realmGet$foodEstimateCost();
    public String realmGet$foodKey();
    public String realmGet$foodName();
    /**
     * foodNameMutiLangs and unitMutiLangs are RealmLists of plain Strings. They are kept alongside
     * the single foodName and unit values.
     */
    public RealmList<String> realmGet$foodNameMutiLangs();
    public String realmGet$number();
    public String realmGet$price();
    public String realmGet$selected();
    public String realmGet$unit();
    public String realmGet$unitKey();
    public RealmList<String> realmGet$unitMutiLangs();
    public void realmSet$addPrice(String value);
    public void realmSet$foodEstimateCost(String value);
    public void realmSet$foodKey(String value);
    public void realmSet$foodName(String value);
    public void realmSet$foodNameMutiLangs(RealmList<String> value);
    public void realmSet$number(String value);
    public void realmSet$price(String value);
    public void realmSet$selected(String value);
    public void realmSet$unit(String value);
    public void realmSet$unitKey(String value);
    public void realmSet$unitMutiLangs(RealmList<String> value);
}
