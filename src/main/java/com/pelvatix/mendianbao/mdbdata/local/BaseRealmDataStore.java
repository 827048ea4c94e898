/*
 * Gives Realm-backed local stores shared helpers that wrap each read or write in an RxJava
 * Observable. Each helper opens its own Realm through buildDefaultRealm only when subscribed, does
 * its work, closes the Realm and emits, so subscribing twice repeats the work. Reads hand back
 * copies detached with copyFromRealm, so callers can keep using them after the Realm is closed.
 * The list2String and string2List pairs convert between string lists and separator-joined strings.
 */
package com.pelvatix.mendianbao.mdbdata.local;

import android.util.Log;

import com.pelvatix.mendianbao.mdbdata.local.exception.CacheNotFoundException;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.Arrays;
import java.util.List;

/**
 * - Realm LocalDataStore基类，实现了一些公用的方法，可供子类实现一些特定的方法
 */
public abstract class BaseRealmDataStore {

    private static final String LOG_TAG = "BaseRealmDataStore";

    /**
     * - 替换所有的数据
     *
     * @param records 新替换的数据
     * @param clazz   数据类型class
     * @return Observable of number of rows been inserted
     */
    protected <T extends RealmObject> Observable<Integer> replaceRecords(List<T> records, Class<T> clazz) {
        // The delete and the insert share one transaction, so the old rows are removed and the new
        // ones added in a single commit. If either step throws, finally cancels the still-open
        // transaction and closes the Realm, and Observable.create passes the exception to the
        // subscriber.
        return Observable.create(emitter -> {
            Realm realm = buildDefaultRealm();

            RealmResults<T> results = realm.where(clazz).findAll();
            // The size is read before deletion, so the log reports how many stored rows are about
            // to be dropped.
            Log.v(LOG_TAG, "replaceRecords(): removed " + results.size() + " outdated " + clazz.getSimpleName());

            realm.beginTransaction();
            try {
                results.deleteAllFromRealm();
                realm.copyToRealm(records);
                realm.commitTransaction();
            } finally {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
                realm.close();
            }
            // Emits the size of the input list, not a count read back from Realm; an empty list
            // clears the table and emits 0.
            emitter.onNext(records.size());
            emitter.onComplete();
        });
    }

    /**
     * - 替换单个记录
     *
     * @param record 新替换的数据
     * @param clazz  数据类型class
     * @return Observable of number of rows been inserted
     */
    protected <T extends RealmObject> Observable<Integer> replaceRecord(T record, Class<T> clazz) {
        // Works like replaceRecords for one object: every stored row of the class is deleted, so
        // afterwards the table holds only this record, and 1 is emitted.
        return Observable.create(emitter -> {
            Realm realm = buildDefaultRealm();

            RealmResults<T> results = realm.where(clazz).findAll();
            Log.v(LOG_TAG, "replaceRecords(): removed " + results.size() + " outdated " + clazz.getSimpleName());

            realm.beginTransaction();
            results.deleteAllFromRealm();
            realm.copyToRealm(record);
            realm.commitTransaction();

            realm.close();
            emitter.onNext(1);
            emitter.onComplete();
        });
    }

    /**
     * - 从Realm中查询列表
     *
     * @param clazz 数据类型class
     * @return Observable<List < T>>
     */
    protected <T extends RealmObject> Observable<List<T>> queryRecords(Class<T> clazz) {
        // copyFromRealm runs before close because managed RealmResults cannot be read once their
        // Realm is closed.
        return Observable.create(emitter -> {
            Realm realm = buildDefaultRealm();
            RealmResults<T> results = realm.where(clazz).findAll();
            emitter.onNext(realm.copyFromRealm(results));
            realm.close();
            emitter.onComplete();
        });
    }

    /**
     * - 从Realm中查询列表
     *
     * @param clazz     数据类型class
     * @param fieldName 字段名称
     * @param value     值
     * @return Observable<List < T>>
     */
    protected <T extends RealmObject> Observable<List<T>> queryRecords(Class<T> clazz, String fieldName, String value) {
        // Keeps rows whose field equals value exactly; no match emits an empty list rather than an
        // error.
        return Observable.create(emitter -> {
            Realm realm = buildDefaultRealm();
            RealmResults<T> results = realm.where(clazz)
                                           .equalTo(fieldName, value)
                                           .findAll();
            emitter.onNext(realm.copyFromRealm(results));
            realm.close();
            emitter.onComplete();
        });
    }

    /**
     * - 从Realm中查询单个的RealmObject
     *
     * @param clazz 数据类型class
     * @return Observable<T>
     */
    protected <T extends RealmObject> Observable<T> queryRecord(Class<T> clazz) {
        // Emits the first stored object, or signals CacheNotFoundException when the class has no
        // rows; with several rows, the one chosen follows Realm's result order.
        return Observable.create(emitter -> {
            Realm realm = buildDefaultRealm();
            RealmResults<T> results = realm.where(clazz).findAll();
            if (!realm.copyFromRealm(results).isEmpty()) {
                emitter.onNext(realm.copyFromRealm(results).get(0));
            } else {
                emitter.onError(new CacheNotFoundException(clazz));
            }
            realm.close();
            emitter.onComplete();
        });
    }

    /**
     * - 更新单条RealmObject
     *
     * @param clazz  数据类型class
     * @param record 某条记录
     */
    protected <T extends RealmObject> Observable<Integer> updateRecord(Class<T> clazz, T record) {
        // copyToRealmOrUpdate inserts the record or overwrites the stored row with the same
        // primary key, which Realm requires the class to define for this call. 1 is emitted either
        // way.
        return Observable.create(emitter -> {
            Realm realm = buildDefaultRealm();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(record);
            realm.commitTransaction();
            realm.close();
            emitter.onNext(1);
            emitter.onComplete();
        });
    }

    /**
     * - Create a Realm instance of default configuration
     */
    protected Realm buildDefaultRealm() {
        // Each call builds a new default configuration. deleteRealmIfMigrationNeeded makes Realm
        // delete the file when the schema no longer matches instead of demanding a migration, so
        // cached data is lost after a model change.
        return Realm.getInstance(
                new RealmConfiguration.Builder()
                        .deleteRealmIfMigrationNeeded()
                        .build()
        );
    }

    /**
     * 将一个List<String>传换为一个String，每个元素之间以特定字符串隔开
     *
     * @param list      待传换的List
     * @param separator 元素之间隔开的方式
     */
    protected String list2String(List<String> list, String separator) {
        // A null list yields null rather than an empty string, while an empty list yields an empty
        // string.
        if (list == null) return null;
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i));
            // The separator goes after every element except the last: ["a","b","c"] with "," gives
            // "a,b,c".
            if (i != list.size() - 1) {
                builder.append(separator);
            }
        }
        Log.v(LOG_TAG, "list2String(): list = " + list + ", result = " + builder.toString());
        return builder.toString();
    }

    /**
     * 将一个List<String>传换为一个String，每个元素之间以','隔开
     *
     * @param list 待传换的List
     */
    protected String list2String(List<String> list) {
        return list2String(list, ",");
    }

    protected List<String> string2List(String str, String separator) {
        if (str == null) return null;
        // String.split treats separator as a regular expression, so characters such as . or | must
        // be escaped, and trailing empty pieces are dropped, so "a,b,," gives [a, b].
        // Arrays.asList returns a fixed-size list, and add or remove on it throws
        // UnsupportedOperationException.
        List<String> result = Arrays.asList(str.split(separator));
        Log.v(LOG_TAG, "string2List(): str = " + str + ", result = " + result);
        return result;
    }

    /**
     * Inverse of the one-argument list2String for plain elements: "a,b,c" becomes [a, b, c].
     */
    protected List<String> string2List(String str) {
        return string2List(str, ",");
    }
}
