/*
 * Persists two lists of food IDs, one of hidden foods and one of shown foods, as a Realm object.
 * Every accessor routes through the realmGet$/realmSet$ methods so that a Realm proxy subclass can
 * take over field access. The constructor gives such a proxy its object context. forDefault builds
 * an unmanaged record with both lists empty. equals and hashCode both go through flatten, so two
 * records that list the same IDs in any order or multiplicity match.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodSalRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class FoodSalRecord extends RealmObject
        implements com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodSalRecordRealmProxyInterface {
    RealmList<String> hideFoodIDs;
    RealmList<String> showFoodIDs;

    public FoodSalRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<String> getHideFoodIDs() {
        return realmGet$hideFoodIDs();
    }

    public void setHideFoodIDs(RealmList<String> hideFoodIDs) {
        realmSet$hideFoodIDs(hideFoodIDs);
    }

    public RealmList<String> getShowFoodIDs() {
        return realmGet$showFoodIDs();
    }

    public void setShowFoodIDs(RealmList<String> showFoodIDs) {
        realmSet$showFoodIDs(showFoodIDs);
    }

    /**
     * Both lists are set to empty RealmLists rather than left null, because flatten maps null to
     * "" and an empty list to "[]", so a null-list record would not equal this default.
     */
    public static FoodSalRecord forDefault() {
        FoodSalRecord record = new FoodSalRecord();
        record.setHideFoodIDs(new RealmList<String>());
        record.setShowFoodIDs(new RealmList<String>());
        return record;
    }

    @Override
    public boolean equals(Object o) {

        if (o instanceof FoodSalRecord) {
            FoodSalRecord another = (FoodSalRecord) o;
            // Both flattened lists must match; if either differs, the result falls back to
            // super.equals instead of returning false.
            if (flatten(realmGet$hideFoodIDs()).equals(flatten(another.realmGet$hideFoodIDs()))
                    && flatten(realmGet$showFoodIDs()).equals(flatten(another.realmGet$showFoodIDs()))) {
                return true;
            }
        }

        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Built from the same flattened strings that equals compares, so records that equal each
        // other through the list check also share a hash code.
        return 31 * flatten(realmGet$hideFoodIDs()).hashCode() + flatten(realmGet$showFoodIDs()).hashCode();
    }

    // Compares ID lists ignoring order and duplicates
    private String flatten(List<String> lst) {
        // A null list yields "", which differs from an empty list's "[]", so null and empty lists
        // are never treated as equal.
        if (lst == null) {
            return "";
        }
        // The HashSet drops duplicates and order. For example, ["b", "a", "b"] becomes {a, b},
        // which sorts to [a, b].
        List<String> ids = new ArrayList<>(new HashSet<>(lst));
        // The null is removed before sorting, because Collections.sort would throw on a null
        // element. Its presence is kept in the flag instead.
        boolean hasNull = ids.remove(null);
        Collections.sort(ids);
        // The list above with a null entry gives "null,[a, b]", and without one it gives "[a, b]".
        return (hasNull ? "null," : "") + ids.toString();
    }

    @Override
    public RealmList realmGet$hideFoodIDs() {
        return hideFoodIDs;
    }

    @Override
    public RealmList realmGet$showFoodIDs() {
        return showFoodIDs;
    }

    @Override
    public void realmSet$hideFoodIDs(RealmList hideFoodIDs) {
        this.hideFoodIDs = hideFoodIDs;
    }

    @Override
    public void realmSet$showFoodIDs(RealmList showFoodIDs) {
        this.showFoodIDs = showFoodIDs;
    }

}
