/*
 * Accessor pairs for a layout-item model with four plain String fields; its instances sit in the
 * RealmList returned by EBookLayout's layout accessor.
 */
package io.realm;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxyInterface {
    public String realmGet$B();
    public String realmGet$layoutType();
    public String realmGet$S1();
    public String realmGet$S2();
    public void realmSet$B(String value);
    public void realmSet$layoutType(String value);
    public void realmSet$S1(String value);
    public void realmSet$S2(String value);
}
