/*
 * Accessor pairs for a record with four String fields and a RealmList of EBookLayout. Each
 * EBookLayout holds its own list of CloudEBookLayoutItem, so the data nests from record to layout
 * to item as stored links.
 */
package io.realm;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface {
    public String realmGet$deviceModel();
    public String realmGet$ebookID();
    public String realmGet$coverUrl();
    public String realmGet$coverHWP();
    public RealmList<EBookLayout> realmGet$layoutLst();
    public void realmSet$deviceModel(String value);
    public void realmSet$ebookID(String value);
    public void realmSet$coverUrl(String value);
    public void realmSet$coverHWP(String value);
    public void realmSet$layoutLst(RealmList<EBookLayout> value);
}
