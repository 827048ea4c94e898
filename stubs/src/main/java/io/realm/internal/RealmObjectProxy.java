// Stand-in for io.realm.internal.RealmObjectProxy of Realm Java, the interface of the generated
// proxy classes. The stand-in Realm makes no proxies, so no object implements it.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
