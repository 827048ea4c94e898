/*
 * Declares a realmGet$ and realmSet$ pair for each of the thirty-one stored fields of a food unit
 * record. These cover price fields (price, originalPrice, the special, VIP and online variants),
 * commissions, pack count and fee, estimated cost and margin, and unit identity such as unit,
 * unitCode and unitKey. Every field except unitMutiLangs is a String, so amounts and counts are
 * held as text, and nothing here checks or parses their format. Getters are listed alphabetically,
 * and the setters repeat that order, one per getter with the same type.
 */
package io.realm;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface {
    /**
     * foodEstimateCost and grossProfitMargin are independent Strings. No accessor here derives the
     * margin from price and cost, so keeping them consistent falls to whatever code sets them.
     */
    public String realmGet$foodEstimateCost();
    public String realmGet$grossProfitMargin();
    public String realmGet$onlineTsPrice();
    public String realmGet$onlineWmPrice();
    public String realmGet$onlineZtPrice();
    public String realmGet$originalPrice();
    public String realmGet$price();
    /**
     * specialPrice and specialPrice2 through specialPrice6 are six separate fields, not a list.
     * Code that handles all of them must call each accessor by name.
     */
    public String realmGet$specialPrice();
    public String realmGet$specialPrice2();
    public String realmGet$specialPrice3();
    public String realmGet$specialPrice4();
    public String realmGet$specialPrice5();
    public String realmGet$specialPrice6();
    public String realmGet$tsVipPrice();
    public String realmGet$unit();
    public String realmGet$unitAssignCommission();
    public String realmGet$unitCode();
    public String realmGet$unitKey();
    public String realmGet$unitMakeCommission();
    /**
     * The only list member of this record: a RealmList of plain Strings, so its elements are text
     * values, not links to other records.
     */
    public RealmList<String> realmGet$unitMutiLangs();
    public String realmGet$unitNote();
    public String realmGet$unitPackCount();
    public String realmGet$unitPackFee();
    public String realmGet$unitPieceCommission();
    public String realmGet$unitSalesCommission();
    public String realmGet$unitTransferCommission();
    public String realmGet$useChangePrice();
    public String realmGet$vipPrice();
    public String realmGet$wdPrice();
    public String realmGet$wmVipPrice();
    public String realmGet$ztVipPrice();
    /**
     * Setters start here and mirror the getters above, name for name. Adding a field means
     * declaring both a getter and a setter of the same type.
     */
    public void realmSet$foodEstimateCost(String value);
    public void realmSet$grossProfitMargin(String value);
    public void realmSet$onlineTsPrice(String value);
    public void realmSet$onlineWmPrice(String value);
    public void realmSet$onlineZtPrice(String value);
    public void realmSet$originalPrice(String value);
    public void realmSet$price(String value);
    public void realmSet$specialPrice(String value);
    public void realmSet$specialPrice2(String value);
    public void realmSet$specialPrice3(String value);
    public void realmSet$specialPrice4(String value);
    public void realmSet$specialPrice5(String value);
    public void realmSet$specialPrice6(String value);
    public void realmSet$tsVipPrice(String value);
    public void realmSet$unit(String value);
    public void realmSet$unitAssignCommission(String value);
    public void realmSet$unitCode(String value);
    public void realmSet$unitKey(String value);
    public void realmSet$unitMakeCommission(String value);
    public void realmSet$unitMutiLangs(RealmList<String> value);
    public void realmSet$unitNote(String value);
    public void realmSet$unitPackCount(String value);
    public void realmSet$unitPackFee(String value);
    public void realmSet$unitPieceCommission(String value);
    public void realmSet$unitSalesCommission(String value);
    public void realmSet$unitTransferCommission(String value);
    public void realmSet$useChangePrice(String value);
    public void realmSet$vipPrice(String value);
    public void realmSet$wdPrice(String value);
    public void realmSet$wmVipPrice(String value);
    public void realmSet$ztVipPrice(String value);
}
