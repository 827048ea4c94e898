/*
 * Accessor pairs for one layout group: a category ID and a category name as Strings, plus a
 * RealmList of CloudEBookLayoutItem. CloudEBookRecord keeps these groups in its layoutLst list.
 */
package io.realm;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxyInterface {
    public String realmGet$foodCategoryID();
    public String realmGet$foodCategoryName();
    public RealmList<CloudEBookLayoutItem> realmGet$layout();
    public void realmSet$foodCategoryID(String value);
    public void realmSet$foodCategoryName(String value);
    public void realmSet$layout(RealmList<CloudEBookLayoutItem> value);
}
