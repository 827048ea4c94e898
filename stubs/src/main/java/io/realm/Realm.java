// Stand-in for io.realm.Realm of Realm Java, whose native library does not load on a JVM. Each
// Realm file is an in-memory store holding deep copies of the saved objects per class, in the
// order they were saved. Writes need a transaction; transactions on one store run one at a time,
// and closing a Realm with its transaction still open drops that transaction's writes.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;

public class Realm {

    private static final Map<String, Store> STORES = new HashMap<>();
    private static Context sContext;

    private static final class Store {
        final ReentrantLock writeLock = new ReentrantLock();
        final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    }

    private final Store store;
    private Map<Class<?>, List<Object>> rollback;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The files directory of the running application (found without init, as the app never calls
     * it), else of the context given to init, else the temporary directory.
     */
    static synchronized File filesDir() {
        Context context = null;
        try {
            context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | LinkageError ignored) {
        }
        if (context == null) {
            context = sContext;
        }
        return context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (STORES) {
            // Each call gives a new instance on the shared store, whereas Realm hands out one
            // cached, counted instance per thread. Because the lock is reentrant, two instances on
            // one thread can each open a transaction.
            return new Realm(STORES.computeIfAbsent(configuration.getPath(), path -> new Store()));
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkOpen();
        if (rollback != null) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.writeLock.lock();
        synchronized (store) {
            rollback = new HashMap<>();
            for (Map.Entry<Class<?>, List<Object>> table : store.tables.entrySet()) {
                // The snapshot copies each table's list but not the objects in it. Field changes
                // made on stored objects during the transaction survive a cancel, unlike in Realm.
                rollback.put(table.getKey(), new ArrayList<>(table.getValue()));
            }
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        rollback = null;
        store.writeLock.unlock();
    }

    public boolean isInTransaction() {
        return rollback != null;
    }

    public void cancelTransaction() {
        checkInTransaction();
        synchronized (store) {
            store.tables.clear();
            store.tables.putAll(rollback);
        }
        rollback = null;
        store.writeLock.unlock();
    }

    public void close() {
        if (rollback != null) {
            cancelTransaction();
        }
        closed = true;
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        Field key = primaryKey(object.getClass());
        E copy = copy(object);
        synchronized (store) {
            List<Object> table = table(object.getClass());
            if (key != null && indexOfKey(table, key, read(key, copy)) >= 0) {
                throw new IllegalArgumentException("Primary key value already exists: " + read(key, copy));
            }
            table.add(copy);
        }
        // The returned copy is the stored object itself, so writes to its fields change the store
        // even outside a transaction, where Realm rejects such writes on managed objects.
        return copy;
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyToRealm(object));
        }
        return copies;
    }

    /**
     * Replaces the stored object whose @PrimaryKey field equals this one's, in its place, or adds
     * the object when none does.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        Field key = primaryKey(object.getClass());
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        E copy = copy(object);
        synchronized (store) {
            List<Object> table = table(object.getClass());
            int index = indexOfKey(table, key, read(key, copy));
            if (index >= 0) {
                // Earlier references to the replaced object keep its old values, whereas in Realm
                // every managed reference to the row sees the update.
                table.set(index, copy);
            } else {
                table.add(copy);
            }
        }
        return copy;
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            // Any object is copied, managed or not, whereas Realm refuses unmanaged objects here.
            copies.add(copy(object));
        }
        return copies;
    }

    <E> List<E> find(Class<E> clazz, Predicate<Object> predicate) {
        checkOpen();
        // The list is fixed when it is made, and later adds or deletes don't change it, whereas
        // Realm's results follow the table.
        List<E> rows = new ArrayList<>();
        synchronized (store) {
            for (Object row : table(clazz)) {
                if (predicate.test(row)) {
                    rows.add(clazz.cast(row));
                }
            }
        }
        return rows;
    }

    boolean delete(Class<?> clazz, Predicate<Object> predicate) {
        checkInTransaction();
        synchronized (store) {
            return table(clazz).removeIf(predicate);
        }
    }

    private List<Object> table(Class<?> clazz) {
        return store.tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (rollback == null) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction");
        }
    }

    private static int indexOfKey(List<Object> table, Field key, Object value) {
        for (int i = 0; i < table.size(); i++) {
            if (Objects.equals(read(key, table.get(i)), value)) {
                return i;
            }
        }
        return -1;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /**
     * The stored fields of a class and its superclasses below RealmObject: not static, not
     * transient, not @Ignore.
     */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A deep copy through the no-argument constructor: stored fields are copied, linked objects
     * and lists copied in turn, a null list becomes an empty one; @Ignore fields keep what the
     * constructor gives them.
     */
    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Field field : fields(object.getClass())) {
                field.set(copy, copyValue(field.get(object), field.getType()));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass(), e);
        }
    }

    private static Object copyValue(Object value, Class<?> type) {
        if (value == null) {
            return type.isAssignableFrom(RealmList.class) ? new RealmList<>() : null;
        }
        if (value instanceof RealmObject) {
            return copy(value);
        }
        if (value instanceof List) {
            RealmList<Object> list = new RealmList<>();
            for (Iterator<?> it = ((List<?>) value).iterator(); it.hasNext(); ) {
                Object element = it.next();
                list.add(element == null ? null : copyValue(element, element.getClass()));
            }
            return list;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }
}
