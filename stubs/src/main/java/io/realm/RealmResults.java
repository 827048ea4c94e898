// Stand-in for io.realm.RealmResults of Realm Java: the rows a query found, and the query itself
// for deleteAllFromRealm, which removes the rows matching it when called.
package io.realm;

import java.util.AbstractList;
import java.util.List;
import java.util.function.Predicate;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Predicate<Object> predicate;
    private final List<E> rows;

    RealmResults(Realm realm, Class<E> clazz, Predicate<Object> predicate, List<E> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.predicate = predicate;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public boolean deleteAllFromRealm() {
        boolean deleted = realm.delete(clazz, predicate);
        rows.clear();
        return deleted;
    }
}
