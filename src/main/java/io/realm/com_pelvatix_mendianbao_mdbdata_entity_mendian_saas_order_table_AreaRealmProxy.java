/*
 * Stores an Area in a database row with one column, a list of strings, and moves Area data between
 * that row, unmanaged objects and JSON. AreaColumnInfo looks up the column index by name in the
 * live schema. Each proxy gets its realm, row and column info from a thread-local object context:
 * newProxyInstance fills the context before calling the constructor and clears it afterwards. The
 * areaList getter wraps the row's list once and caches the wrapper, while the setter replaces the
 * list's contents. The copy, insert and insertOrUpdate paths create a fresh row, record the source
 * object in a cache the caller passes in, and then write the list element by element, keeping null
 * elements as nulls.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.Area;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxy extends Area
    implements RealmObjectProxy, com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxyInterface {

    /**
     * Holds the areaList column index and the highest column index, both read from the schema
     * entry named "Area". super(1) matches the single field this class tracks.
     */
    static final class AreaColumnInfo extends ColumnInfo {
        long areaListIndex;
        /**
         * copy passes this value to OsObjectBuilder when it builds a new row.
         */
        long maxColumnIndexValue;

        AreaColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Area");
            this.areaListIndex = addColumnDetails("areaList", "areaList", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * The base constructor carries over mutability, and copy(src, this) then duplicates both
         * index fields, so the new instance resolves the same column.
         */
        AreaColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AreaColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AreaColumnInfo src = (AreaColumnInfo) rawSrc;
            final AreaColumnInfo dst = (AreaColumnInfo) rawDst;
            dst.areaListIndex = src.areaListIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs. Every accessor dereferences it, so it must be set
     * before any of them is called.
     */
    private AreaColumnInfo columnInfo;
    private ProxyState<Area> proxyState;
    /**
     * Caches the wrapper around the row's list, so repeated getter calls return the same RealmList
     * object.
     */
    private RealmList<String> areaListRealmList;

    com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxy() {
        // This reads proxyState, so realm$injectObjectContext must already have run for this
        // instance using the context that newProxyInstance prepared.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns early and keeps the first realm and row rather than overwriting
        // them with whatever the thread-local context now holds.
        if (this.proxyState != null) {
            return;
        }
        // Reads the realm, row, column info and default-value settings that newProxyInstance
        // stored with objectContext.set just before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AreaColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Area>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public RealmList<String> realmGet$areaList() {
        // The check runs before the cache is read, so even a cached list is not returned from a
        // realm that can no longer be used.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (areaListRealmList != null) {
            return areaListRealmList;
        } else {
            // Created only on the first call. Later calls reuse the same wrapper, which reads and
            // writes through osList instead of holding a copy.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.areaListIndex, RealmFieldType.STRING_LIST);
            areaListRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return areaListRealmList;
        }
    }

    public void realmSet$areaList(RealmList<String> value) {
        // While the proxy is still being built, the setter ignores the call if defaults are not
        // accepted or if areaList is excluded. newProxyInstance passes false for defaults, so such
        // calls do nothing on that path.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("areaList")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.areaListIndex, RealmFieldType.STRING_LIST);
        // The list is cleared first so that it ends up equal to value. For example, a stored
        // ["A","B"] set to ["C", null] becomes ["C", null], and a null value leaves it empty.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is sized for one persisted property and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Area", 1, 0);
        // The false flag leaves list elements nullable, which is what lets the setter and insert
        // paths store null entries with addNull.
        builder.addPersistedValueListProperty("areaList", RealmFieldType.STRING_LIST, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static AreaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AreaColumnInfo(schemaInfo);
    }

    public static final class ClassNameHelper {
        /**
         * Matches the schema class name "Area" used in the schema and column lookups.
         */
        public static final String INTERNAL_CLASS_NAME = "Area";
    }

    @SuppressWarnings("cast")
    public static Area createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Lists areaList only when the JSON has that key, so the new object skips any default for
        // it and then receives the JSON value. Without the key the list is neither excluded nor
        // filled here.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("areaList")) {
            excludeFields.add("areaList");
        }
        // The true flag accepts default values for every field that is not excluded.
        Area obj = realm.createObjectInternal(Area.class, true, excludeFields);

        final com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxyInterface) obj;
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$areaList(), json, "areaList");
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static Area createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Builds an unmanaged Area while the stream is read and persists it only afterwards,
        // through copyToRealm. Keys other than "areaList" are skipped, so {"areaList":["A"],"x":1}
        // yields a list of ["A"].
        Area obj = new Area();
        final com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("areaList")) {
                objProxy.realmSet$areaList(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    private static com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes false for accepting defaults and an empty exclude list. This makes any assignment
        // during construction a no-op in realmSet$areaList.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Area.class), false, Collections.<String>emptyList());
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxy obj = new com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxy();
        // Clearing the context after construction keeps these values from reaching an unrelated
        // proxy built later on the same thread.
        objectContext.clear();
        return obj;
    }

    /**
     * An object managed on another thread causes an exception, and one already managed by a realm
     * with the same path is returned unchanged. Anything else is looked up in the cache and copied
     * only if it is not there.
     */
    public static Area copyOrUpdate(Realm realm, AreaColumnInfo columnInfo, Area object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            ProxyState<?> proxyState = proxy.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null) {
                BaseRealm otherRealm = proxyState.getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object reached twice maps to the single proxy already made for it, instead of
        // producing a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Area) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static Area copy(Realm realm, AreaColumnInfo columnInfo, Area newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Area) cachedRealmObject;
        } else {
            com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxyInterface realmObjectSource = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxyInterface) newObject;
            Table table = realm.getTable(Area.class);
            // The builder sees only the list column. The update flag does not affect what is
            // written here.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Add all non-"object reference" fields
            builder.addStringList(columnInfo.areaListIndex, realmObjectSource.realmGet$areaList());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            // The cache is filled right after the row is created, so later lookups of newObject in
            // this copy pass return this proxy.
            cache.put(newObject, realmObjectCopy);

            return realmObjectCopy;
        }
    }

    /**
     * If the object is already managed by a realm with this path, its existing row index is
     * returned and nothing is written. Otherwise a new row is created, its list is filled, and the
     * row index is returned.
     */
    public static long insert(Realm realm, Area object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Area.class);
        table.getNativePtr();
        AreaColumnInfo columnInfo = (AreaColumnInfo) realm.getSchema().getColumnInfo(Area.class);
        long rowIdx = OsObject.createRow(table);
        // The object is cached before its list is written, so a later lookup for it already finds
        // the row index.
        cache.put(object, rowIdx);
        RealmList<String> areaListList = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxyInterface) object).realmGet$areaList();
        // A null list leaves the new row's list empty. Null elements are stored as nulls.
        if (areaListList != null) {
            OsList areaListOsList = new OsList(table.getUncheckedRow(rowIdx), columnInfo.areaListIndex);
            for (String areaListItem : areaListList) {
                if (areaListItem == null) {
                    areaListOsList.addNull();
                } else {
                    areaListOsList.addString(areaListItem);
                }
            }
        }
        return rowIdx;
    }

    /**
     * Objects already in the cache are skipped. Objects managed by a realm with the same path only
     * have their existing row index recorded, and every other object gets a new row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Area.class);
        table.getNativePtr();
        AreaColumnInfo columnInfo = (AreaColumnInfo) realm.getSchema().getColumnInfo(Area.class);
        Area object = null;
        while (objects.hasNext()) {
            object = (Area) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIdx = OsObject.createRow(table);
                cache.put(object, rowIdx);
                RealmList<String> areaListList = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxyInterface) object).realmGet$areaList();
                if (areaListList != null) {
                    OsList areaListOsList = new OsList(table.getUncheckedRow(rowIdx), columnInfo.areaListIndex);
                    for (String areaListItem : areaListList) {
                        if (areaListItem == null) {
                            areaListOsList.addNull();
                        } else {
                            areaListOsList.addString(areaListItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Like insert, this creates a new row for any object not managed by this path. The list is
     * then cleared and refilled, and a null areaList leaves it empty.
     */
    public static long insertOrUpdate(Realm realm, Area object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Area.class);
        table.getNativePtr();
        AreaColumnInfo columnInfo = (AreaColumnInfo) realm.getSchema().getColumnInfo(Area.class);
        long rowIdx = OsObject.createRow(table);
        cache.put(object, rowIdx);
        OsList areaListOsList = new OsList(table.getUncheckedRow(rowIdx), columnInfo.areaListIndex);
        areaListOsList.removeAll();
        RealmList<String> areaListList = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxyInterface) object).realmGet$areaList();
        if (areaListList != null) {
            for (String areaListItem : areaListList) {
                if (areaListItem == null) {
                    areaListOsList.addNull();
                } else {
                    areaListOsList.addString(areaListItem);
                }
            }
        }
        return rowIdx;
    }

    /**
     * The batch form of insertOrUpdate. Objects already in the cache are skipped and same-path
     * managed objects only have their index recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Area.class);
        table.getNativePtr();
        AreaColumnInfo columnInfo = (AreaColumnInfo) realm.getSchema().getColumnInfo(Area.class);
        Area object = null;
        while (objects.hasNext()) {
            object = (Area) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIdx = OsObject.createRow(table);
                cache.put(object, rowIdx);
                OsList areaListOsList = new OsList(table.getUncheckedRow(rowIdx), columnInfo.areaListIndex);
                areaListOsList.removeAll();
                RealmList<String> areaListList = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxyInterface) object).realmGet$areaList();
                if (areaListList != null) {
                    for (String areaListItem : areaListList) {
                        if (areaListItem == null) {
                            areaListOsList.addNull();
                        } else {
                            areaListOsList.addString(areaListItem);
                        }
                    }
                }
            }
        }
    }

    public static Area createDetachedCopy(Area realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null beyond maxDepth, so a call with currentDepth 3 and maxDepth 2 yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Copies are cached with the smallest depth at which they were reached. If an object was
        // first copied at depth 2, a later call at depth 3 returns that copy, while a call at
        // depth 1 lowers minDepth to 1 and rewrites the copy's fields.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Area unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Area();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Area) cachedObject.object;
            }
            unmanagedObject = (Area) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxyInterface unmanagedCopy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxyInterface) unmanagedObject;
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxyInterface realmSource = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxyInterface) realmObject;

        // Deep copy of areaList
        unmanagedCopy.realmSet$areaList(new RealmList<String>());
        unmanagedCopy.realmGet$areaList().addAll(realmSource.realmGet$areaList());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Prints only the list size. For example, a valid Area with three entries gives "Area =
        // proxy[{areaList:RealmList<String>[3]}]".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Area = proxy[");
        stringBuilder.append("{areaList:");
        stringBuilder.append("RealmList<String>[").append(realmGet$areaList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the realm path, table name and row index, the same three values equals compares,
        // so proxies for one row share a hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its high and low halves. For example, index
        // 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of this exact class can be equal. It must also match realm path,
        // table name and row index, so two proxy objects for one row are equal.
        if (o == null || getClass() != o.getClass()) return false;

        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxy aArea = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aArea.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aArea.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aArea.proxyState.getRow$realm().getIndex()) {
            return false;
        }

        return true;
    }

    /**
     * Returns the same name as INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "Area";
    }
}
