// Stand-in for io.realm.RealmQuery of Realm Java: String conditions (equalTo, contains,
// beginsWith, with or without Case.INSENSITIVE), joined by AND unless or() stands between them,
// with beginGroup()/endGroup() for brackets. A null field value matches no condition.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    // Each open group: alternatives (joined by or()), each a list of conditions (joined by AND).
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(newGroup());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return add(fieldName, value, casing, String::equals);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return add(fieldName, value, casing, String::contains);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return add(fieldName, value, casing, String::startsWith);
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        }
        return add(matcher(groups.pop()));
    }

    public RealmQuery<E> or() {
        List<List<Predicate<Object>>> group = groups.peek();
        if (group.get(group.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        group.add(new ArrayList<>());
        return this;
    }

    public RealmResults<E> findAll() {
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup()");
        }
        Predicate<Object> predicate = matcher(groups.peek());
        return new RealmResults<>(realm, clazz, predicate, realm.find(clazz, predicate));
    }

    private RealmQuery<E> add(String fieldName, String value, Case casing, BiPredicate<String, String> test) {
        Field field = null;
        for (Field f : Realm.fields(clazz)) {
            if (f.getName().equals(fieldName)) {
                field = f;
            }
        }
        if (field == null || field.getType() != String.class) {
            throw new IllegalArgumentException("Invalid query: no String field '" + fieldName + "' in " + clazz.getSimpleName());
        }
        Field stored = field;
        boolean insensitive = casing == Case.INSENSITIVE;
        // Lowercases every character with Locale.ROOT, unlike Realm, whose Case.INSENSITIVE folds
        // only Latin-1 letters.
        String wanted = value == null ? null : insensitive ? value.toLowerCase(Locale.ROOT) : value;
        return add(row -> {
            String actual = (String) Realm.read(stored, row);
            // A null value matches nothing here, unlike Realm, where equalTo with a null value
            // finds rows whose field is null.
            if (actual == null || wanted == null) {
                return false;
            }
            return test.test(insensitive ? actual.toLowerCase(Locale.ROOT) : actual, wanted);
        });
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private static Predicate<Object> matcher(List<List<Predicate<Object>>> group) {
        return row -> {
            for (List<Predicate<Object>> alternative : group) {
                boolean all = true;
                for (Predicate<Object> condition : alternative) {
                    all &= condition.test(row);
                }
                if (all) {
                    return true;
                }
            }
            return false;
        };
    }
}
