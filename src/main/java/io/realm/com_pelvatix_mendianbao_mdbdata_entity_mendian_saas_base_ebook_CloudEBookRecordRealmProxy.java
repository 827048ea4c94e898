/*
 * Backs the CloudEBookRecord model with one row of a Realm table that holds four nullable string
 * columns (coverHWP, coverUrl, deviceModel, ebookID) and one list of links to EBookLayout rows. A
 * proxy instance reads and writes that row directly through its ProxyState.
 * realm$injectObjectContext fills the ProxyState from the thread-local BaseRealm.objectContext,
 * which must be set just before construction, as newProxyInstance does. Static methods move data
 * into the Realm from JSON objects, JSON streams and unmanaged objects (copy, insert,
 * insertOrUpdate), and move it back out as unmanaged copies. The copy, insert and detach methods
 * share a caller-supplied identity cache that they fill before following layoutLst links, so an
 * object met twice maps to one row or one copy. Each list element is handed to the matching static
 * method of the EBookLayout proxy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of CloudEBookRecord whose accessors bypass the plain fields and go to the
 * native row. It also implements the model's proxy interface, which is why static code can cast
 * either a proxy or a plain CloudEBookRecord to that interface and call the realmGet$/realmSet$
 * accessors on both.
 */
public class com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy extends CloudEBookRecord
    implements RealmObjectProxy, com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface {

  /**
   * Maps each persisted property name to its column index in the open Realm's CloudEBookRecord
   * table. Accessors read these indexes on every call, so the values must match the schema the
   * Realm was opened with.
   */
  static final class CloudEBookRecordColumnInfo extends ColumnInfo {
    /**
     * Each index is resolved by addColumnDetails from the object schema, not fixed at compile
     * time, so a schema with a different column order still works.
     */
    long coverHWPIndex;
    long coverUrlIndex;
    long deviceModelIndex;
    long ebookIDIndex;
    long layoutLstIndex;
    /**
     * Highest column index in the table. copy() passes it to OsObjectBuilder to size the builder's
     * column buffer.
     */
    long maxColumnIndexValue;

    CloudEBookRecordColumnInfo(OsSchemaInfo schemaInfo) {
      // The 5 is the number of columns this info tracks, one for each addColumnDetails call below.
      super(5);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CloudEBookRecord");
      this.coverHWPIndex = addColumnDetails("coverHWP", "coverHWP", objectSchemaInfo);
      this.coverUrlIndex = addColumnDetails("coverUrl", "coverUrl", objectSchemaInfo);
      this.deviceModelIndex = addColumnDetails("deviceModel", "deviceModel", objectSchemaInfo);
      this.ebookIDIndex = addColumnDetails("ebookID", "ebookID", objectSchemaInfo);
      this.layoutLstIndex = addColumnDetails("layoutLst", "layoutLst", objectSchemaInfo);
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Copy constructor used by copy(boolean). super(src, mutable) sets up the base state, and
     * copy(src, this) then transfers the five indexes and the max index.
     */
    CloudEBookRecordColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      // Returns a fresh instance rather than this one, so a caller that gets a mutable copy can
      // change its indexes without touching the original.
      return new CloudEBookRecordColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final CloudEBookRecordColumnInfo src = (CloudEBookRecordColumnInfo) rawSrc;
      final CloudEBookRecordColumnInfo dst = (CloudEBookRecordColumnInfo) rawDst;
      dst.coverHWPIndex = src.coverHWPIndex;
      dst.coverUrlIndex = src.coverUrlIndex;
      dst.deviceModelIndex = src.deviceModelIndex;
      dst.ebookIDIndex = src.ebookIDIndex;
      dst.layoutLstIndex = src.layoutLstIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
   * sees the same schema description.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set by realm$injectObjectContext and then only read by the accessors to find the column of
   * each property.
   */
  private CloudEBookRecordColumnInfo columnInfo;
  /**
   * Stays null until realm$injectObjectContext runs. Every accessor dereferences it, so a proxy
   * built without a prepared object context fails on first use.
   */
  private ProxyState<CloudEBookRecord> proxyState;
  /**
   * Lazily created wrapper for the layoutLst link list, cached so that repeated realmGet$layoutLst
   * calls return the same RealmList instance.
   */
  private RealmList<EBookLayout> layoutLstRealmList;

  com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy() {
    // proxyState must already be set when this runs, or this line throws NullPointerException.
    // Once marked finished, the setters stop using the under-construction path and write straight
    // to the row.
    proxyState.setConstructionFinished();
  }

  /**
   * Runs at most once per proxy, because the early return skips every call after proxyState is
   * set. It copies realm, row, column info, the default-value flag and the excluded fields out of
   * the thread-local context, so that context must be set on this thread beforehand.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (CloudEBookRecordColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<CloudEBookRecord>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Validates the Realm, then reads the string straight from the row each time; nothing is cached,
   * so changes made elsewhere to the same row are seen at once. A null column value comes back as
   * null.
   */
  @SuppressWarnings("cast")
  public String realmGet$coverHWP() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.coverHWPIndex);
  }

  /**
   * Has two modes. While the object is still being built, the value is written through the table
   * with the default flag set, or dropped when defaults are not accepted. After construction it is
   * a plain row write that first validates the Realm.
   */
  public void realmSet$coverHWP(String value) {
    if (proxyState.isUnderConstruction()) {
      // When the context did not accept default values (newProxyInstance passes false), field
      // initialisers of the model must not overwrite the row's data, so the assignment is dropped.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        // The final true argument marks the write as a default value rather than an explicit user
        // write.
        row.getTable().setNull(columnInfo.coverHWPIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.coverHWPIndex, row.getIndex(), value, true);
      }
      return;
    }
    // Fails fast if the Realm instance is closed or used from another thread before touching the
    // native row.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.coverHWPIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.coverHWPIndex, value);
    }
  }

  /**
   * Same read path as realmGet$coverHWP, against the coverUrl column.
   */
  @SuppressWarnings("cast")
  public String realmGet$coverUrl() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.coverUrlIndex);
  }

  /**
   * Same two-mode write as realmSet$coverHWP, against the coverUrl column.
   */
  public void realmSet$coverUrl(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.coverUrlIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.coverUrlIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.coverUrlIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.coverUrlIndex, value);
    }
  }

  /**
   * Same read path as realmGet$coverHWP, against the deviceModel column.
   */
  @SuppressWarnings("cast")
  public String realmGet$deviceModel() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceModelIndex);
  }

  /**
   * Same two-mode write as realmSet$coverHWP, against the deviceModel column.
   */
  public void realmSet$deviceModel(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.deviceModelIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.deviceModelIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.deviceModelIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.deviceModelIndex, value);
    }
  }

  /**
   * Same read path as realmGet$coverHWP, against the ebookID column.
   */
  @SuppressWarnings("cast")
  public String realmGet$ebookID() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ebookIDIndex);
  }

  /**
   * Same two-mode write as realmSet$coverHWP, against the ebookID column.
   */
  public void realmSet$ebookID(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.ebookIDIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.ebookIDIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.ebookIDIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.ebookIDIndex, value);
    }
  }

  /**
   * Never returns null for a managed object. The first call wraps the row's native list in a
   * RealmList bound to this Realm, and later calls return that same wrapper, which stays live
   * against the row.
   */
  public RealmList<EBookLayout> realmGet$layoutLst() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (layoutLstRealmList != null) {
      return layoutLstRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.layoutLstIndex);
      layoutLstRealmList = new RealmList<EBookLayout>(EBookLayout.class, osList, proxyState.getRealm$realm());
      return layoutLstRealmList;
    }
  }

  /**
   * Replaces the row's link list with the elements of value; null leaves the list empty. Every
   * element must end up as a managed object of this Realm, because only row indexes are stored.
   */
  public void realmSet$layoutLst(RealmList<EBookLayout> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // createOrUpdateUsingJsonObject excludes layoutLst when the JSON carries it, so a default
      // list from the model's initialiser does not first create linked rows that the JSON would
      // then replace.
      if (proxyState.getExcludeFields$realm().contains("layoutLst")) {
        return;
      }
      // An unmanaged list cannot be linked directly. A new list is built in which each unmanaged
      // element is replaced by its copyToRealm result, and managed or null elements are kept as
      // they are. The method then falls through to the normal write below.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        RealmList<EBookLayout> original = value;
        value = new RealmList<EBookLayout>();
        for (EBookLayout item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    // Reached both after construction and by the under-construction path once defaults are
    // accepted and the field is not excluded.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.layoutLstIndex);
    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
    int objects = (value == null) ? 0 : value.size();
    // Example: the target holds 3 links and value has 3 elements, so each slot i is overwritten
    // with setRow. If value is the very same list as the target, clearing first would empty both,
    // so the in-place path avoids that.
    if (value != null && objects == osList.size()) {
      for (int i = 0; i < objects; i++) {
        EBookLayout linkedObject = value.get(i);
        // Throws if the element is unmanaged or belongs to another Realm, so only rows of this
        // Realm get linked.
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // Lengths differ or value is null: the list is emptied first, then rebuilt by appending in
      // order. A null value leaves it empty.
      osList.removeAll();
      if (value == null) {
        return;
      }
      objects = value.size();
      for (int i = 0; i < objects; i++) {
        EBookLayout linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Five persisted properties and no computed ones. The three false flags on each string mean not
   * a primary key, not indexed and not required, so the string columns accept null.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CloudEBookRecord", 5, 0);
    builder.addPersistedProperty("coverHWP", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("coverUrl", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("deviceModel", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("ebookID", RealmFieldType.STRING, false, false, false);
    // The list column links to the EBookLayout table by its internal name, so that class must be
    // in the same schema.
    builder.addPersistedLinkProperty("layoutLst", RealmFieldType.LIST, "EBookLayout");
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Reads the real column indexes from the opened Realm's schema. The result is what the accessors
   * and static methods rely on.
   */
  public static CloudEBookRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new CloudEBookRecordColumnInfo(schemaInfo);
  }

  /**
   * Always creates a new object; the update flag is only forwarded to each EBookLayout element. A
   * key that is missing leaves that property untouched, while a key with JSON null sets it to
   * null.
   */
  @SuppressWarnings("cast")
  public static CloudEBookRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Capacity 1 because layoutLst is the only link property that can need excluding.
    final List<String> excludeFields = new ArrayList<String>(1);
    if (json.has("layoutLst")) {
      excludeFields.add("layoutLst");
    }
    // The true argument accepts default values, so model initialisers may write the row during
    // construction, except for the excluded list.
    CloudEBookRecord obj = realm.createObjectInternal(CloudEBookRecord.class, true, excludeFields);
    final com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface) obj;
    if (json.has("coverHWP")) {
      if (json.isNull("coverHWP")) {
        objProxy.realmSet$coverHWP(null);
      } else {
        objProxy.realmSet$coverHWP((String) json.getString("coverHWP"));
      }
    }
    if (json.has("coverUrl")) {
      if (json.isNull("coverUrl")) {
        objProxy.realmSet$coverUrl(null);
      } else {
        objProxy.realmSet$coverUrl((String) json.getString("coverUrl"));
      }
    }
    if (json.has("deviceModel")) {
      if (json.isNull("deviceModel")) {
        objProxy.realmSet$deviceModel(null);
      } else {
        objProxy.realmSet$deviceModel((String) json.getString("deviceModel"));
      }
    }
    if (json.has("ebookID")) {
      if (json.isNull("ebookID")) {
        objProxy.realmSet$ebookID(null);
      } else {
        objProxy.realmSet$ebookID((String) json.getString("ebookID"));
      }
    }
    // A JSON null clears the list through the setter. An array replaces the whole list: existing
    // links are cleared, then each element object is created by the EBookLayout proxy and appended
    // in array order.
    if (json.has("layoutLst")) {
      if (json.isNull("layoutLst")) {
        objProxy.realmSet$layoutLst(null);
      } else {
        objProxy.realmGet$layoutLst().clear();
        JSONArray array = json.getJSONArray("layoutLst");
        for (int i = 0; i < array.length(); i++) {
          JSONObject item = array.getJSONObject(i);
          EBookLayout layoutObj = com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
          objProxy.realmGet$layoutLst().add(layoutObj);
        }
      }
    }
    return obj;
  }

  /**
   * Parses into a plain unmanaged CloudEBookRecord and copies it into the Realm only after the
   * closing brace, so a stream that fails partway adds no CloudEBookRecord row.
   */
  @TargetApi(11)
  public static CloudEBookRecord createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    CloudEBookRecord obj = new CloudEBookRecord();
    // The cast needs CloudEBookRecord itself to implement the proxy interface. Here the setters
    // act on the plain object's own state, not on a row.
    final com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("coverHWP")) {
        // A JSON null must still be consumed with skipValue, or the reader would be left
        // positioned on the null token.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$coverHWP((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$coverHWP(null);
        }
      } else if (name.equals("coverUrl")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$coverUrl((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$coverUrl(null);
        }
      } else if (name.equals("deviceModel")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$deviceModel((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$deviceModel(null);
        }
      } else if (name.equals("ebookID")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$ebookID((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$ebookID(null);
        }
      } else if (name.equals("layoutLst")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$layoutLst(null);
        } else {
          // Starts from an empty unmanaged list. Each array element is parsed by the EBookLayout
          // proxy and appended, so element order matches the JSON array.
          objProxy.realmSet$layoutLst(new RealmList<EBookLayout>());
          reader.beginArray();
          while (reader.hasNext()) {
            EBookLayout item = com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$layoutLst().add(item);
          }
          reader.endArray();
        }
      } else {
        // Unknown property names are skipped along with their whole value, so extra JSON fields
        // are ignored.
        reader.skipValue();
      }
    }
    reader.endObject();
    // copyToRealm turns the unmanaged record and its layouts into managed rows and returns the
    // managed proxy.
    return realm.copyToRealm(obj);
  }

  private static com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // false means defaults are not accepted, so model initialisers cannot overwrite the existing
    // row. The empty list means no fields are excluded.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(CloudEBookRecord.class), false, Collections.<String> emptyList());
    com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy obj = new com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy();
    // Cleared right after construction so that the next proxy built on this thread cannot pick up
    // this realm and row.
    objectContext.clear();
    return obj;
  }

  /**
   * An object already managed by this same Realm file is returned unchanged. One managed on
   * another thread is refused with IllegalArgumentException. Otherwise the cache is consulted
   * first, so an object met earlier in the same copy pass reuses its copy.
   */
  public static CloudEBookRecord copyOrUpdate(Realm realm, CloudEBookRecordColumnInfo columnInfo,
      CloudEBookRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
        // Thread check comes before the path check, so even a same-file object from another thread
        // is refused.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (CloudEBookRecord) cachedRealmObject;
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Returns the cached copy if this source was already copied in the current pass. Otherwise it
   * writes the four strings in one builder step, creates the row, and only then copies the layout
   * list.
   */
  public static CloudEBookRecord copy(Realm realm, CloudEBookRecordColumnInfo columnInfo,
      CloudEBookRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (CloudEBookRecord) cachedRealmObject;
    }

    com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface realmObjectSource = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface) newObject;

    Table table = realm.getTable(CloudEBookRecord.class);
    // Passing maxColumnIndexValue lets the builder size its column buffer. The flags are handed to
    // the builder unchanged.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.coverHWPIndex, realmObjectSource.realmGet$coverHWP());
    builder.addString(columnInfo.coverUrlIndex, realmObjectSource.realmGet$coverUrl());
    builder.addString(columnInfo.deviceModelIndex, realmObjectSource.realmGet$deviceModel());
    builder.addString(columnInfo.ebookIDIndex, realmObjectSource.realmGet$ebookID());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This is necessary for cyclic references to point to the current object.
    Row row = builder.createNewObject();
    com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    // Registering before the layouts are copied means a layout that leads back to this record
    // resolves to realmObjectCopy instead of copying again.
    cache.put(newObject, realmObjectCopy);

    // A null source list leaves the new row's list empty. Otherwise the list is cleared and
    // rebuilt in source order.
    RealmList<EBookLayout> layoutLstList = realmObjectSource.realmGet$layoutLst();
    if (layoutLstList != null) {
      RealmList<EBookLayout> layoutLstRealmList = realmObjectCopy.realmGet$layoutLst();
      layoutLstRealmList.clear();
      for (int i = 0; i < layoutLstList.size(); i++) {
        EBookLayout layoutLstItem = layoutLstList.get(i);
        // A layout already copied in this pass is linked by its existing copy, so shared elements
        // are not duplicated.
        EBookLayout cachedLayout = (EBookLayout) cache.get(layoutLstItem);
        if (cachedLayout != null) {
          layoutLstRealmList.add(cachedLayout);
        } else {
          // Uncached elements go through the EBookLayout proxy's copyOrUpdate with that class's
          // column info, which may itself register new cache entries.
          layoutLstRealmList.add(com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.copyOrUpdate(realm, (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.EBookLayoutColumnInfo) realm.getSchema().getColumnInfo(EBookLayout.class), layoutLstItem, update, cache, flags));
        }
      }
    }
    return realmObjectCopy;
  }

  /**
   * Returns the row index for object. If it is already managed by this Realm file, its current row
   * index is returned and nothing is written; otherwise one new row is created and filled. Null
   * strings are skipped and left at the new row's initial value.
   */
  public static long insert(Realm realm, CloudEBookRecord object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(CloudEBookRecord.class);
    long tableNativePtr = table.getNativePtr();
    CloudEBookRecordColumnInfo columnInfo = (CloudEBookRecordColumnInfo) realm.getSchema().getColumnInfo(CloudEBookRecord.class);
    long rowIndex = OsObject.createRow(table);
    // Cached before the layouts are inserted, so a link cycle back to this object finds this row
    // index instead of recursing.
    cache.put(object, rowIndex);
    String realmGet$coverHWP = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface) object).realmGet$coverHWP();
    if (realmGet$coverHWP != null) {
      // false writes the value as a normal value, not as a default.
      Table.nativeSetString(tableNativePtr, columnInfo.coverHWPIndex, rowIndex, realmGet$coverHWP, false);
    }
    String realmGet$coverUrl = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface) object).realmGet$coverUrl();
    if (realmGet$coverUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.coverUrlIndex, rowIndex, realmGet$coverUrl, false);
    }
    String realmGet$deviceModel = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface) object).realmGet$deviceModel();
    if (realmGet$deviceModel != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.deviceModelIndex, rowIndex, realmGet$deviceModel, false);
    }
    String realmGet$ebookID = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface) object).realmGet$ebookID();
    if (realmGet$ebookID != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ebookIDIndex, rowIndex, realmGet$ebookID, false);
    }

    RealmList<EBookLayout> layoutLstList = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface) object).realmGet$layoutLst();
    if (layoutLstList != null) {
      // Opened directly on the new row, so there is no proxy object and no validity check here;
      // rows are only appended.
      OsList layoutLstOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.layoutLstIndex);
      for (EBookLayout layoutLstItem : layoutLstList) {
        // A layout already inserted in this call tree reuses its row index; otherwise the
        // EBookLayout proxy inserts it and records it in the cache.
        Long cacheItemIndexlayoutLst = cache.get(layoutLstItem);
        if (cacheItemIndexlayoutLst == null) {
          cacheItemIndexlayoutLst = com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.insert(realm, layoutLstItem, cache);
        }
        layoutLstOsList.addRow(cacheItemIndexlayoutLst);
      }
    }
    return rowIndex;
  }

  /**
   * Bulk form of insert with the same per-object steps. It looks up the table, pointer and column
   * info once for the whole iterator.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(CloudEBookRecord.class);
    long tableNativePtr = table.getNativePtr();
    CloudEBookRecordColumnInfo columnInfo = (CloudEBookRecordColumnInfo) realm.getSchema().getColumnInfo(CloudEBookRecord.class);
    CloudEBookRecord object = null;
    while (objects.hasNext()) {
      object = (CloudEBookRecord) objects.next();
      // Objects already in the cache were handled earlier, possibly as a linked element, so they
      // are skipped and duplicates in the iterator add no second row.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy) {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
        if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // An object already managed in this Realm is only recorded with its existing row index,
          // so later links to it resolve without a new row.
          cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$coverHWP = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface) object).realmGet$coverHWP();
      if (realmGet$coverHWP != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.coverHWPIndex, rowIndex, realmGet$coverHWP, false);
      }
      String realmGet$coverUrl = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface) object).realmGet$coverUrl();
      if (realmGet$coverUrl != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.coverUrlIndex, rowIndex, realmGet$coverUrl, false);
      }
      String realmGet$deviceModel = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface) object).realmGet$deviceModel();
      if (realmGet$deviceModel != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.deviceModelIndex, rowIndex, realmGet$deviceModel, false);
      }
      String realmGet$ebookID = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface) object).realmGet$ebookID();
      if (realmGet$ebookID != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.ebookIDIndex, rowIndex, realmGet$ebookID, false);
      }

      RealmList<EBookLayout> layoutLstList = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface) object).realmGet$layoutLst();
      if (layoutLstList != null) {
        OsList layoutLstOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.layoutLstIndex);
        for (EBookLayout layoutLstItem : layoutLstList) {
          Long cacheItemIndexlayoutLst = cache.get(layoutLstItem);
          if (cacheItemIndexlayoutLst == null) {
            cacheItemIndexlayoutLst = com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.insert(realm, layoutLstItem, cache);
          }
          layoutLstOsList.addRow(cacheItemIndexlayoutLst);
        }
      }
    }
  }

  /**
   * Like insert, but a null string is written as an explicit null, and the link list is reconciled
   * rather than only appended to. A new row is still created for each unmanaged object, since this
   * type has no primary key to look up.
   */
  public static long insertOrUpdate(Realm realm, CloudEBookRecord object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(CloudEBookRecord.class);
    long tableNativePtr = table.getNativePtr();
    CloudEBookRecordColumnInfo columnInfo = (CloudEBookRecordColumnInfo) realm.getSchema().getColumnInfo(CloudEBookRecord.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$coverHWP = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface) object).realmGet$coverHWP();
    if (realmGet$coverHWP != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.coverHWPIndex, rowIndex, realmGet$coverHWP, false);
    } else {
      // Explicit null so the column's state does not depend on the row's initial value.
      Table.nativeSetNull(tableNativePtr, columnInfo.coverHWPIndex, rowIndex, false);
    }
    String realmGet$coverUrl = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface) object).realmGet$coverUrl();
    if (realmGet$coverUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.coverUrlIndex, rowIndex, realmGet$coverUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.coverUrlIndex, rowIndex, false);
    }
    String realmGet$deviceModel = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface) object).realmGet$deviceModel();
    if (realmGet$deviceModel != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.deviceModelIndex, rowIndex, realmGet$deviceModel, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.deviceModelIndex, rowIndex, false);
    }
    String realmGet$ebookID = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface) object).realmGet$ebookID();
    if (realmGet$ebookID != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ebookIDIndex, rowIndex, realmGet$ebookID, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.ebookIDIndex, rowIndex, false);
    }

    // On a freshly created row this list starts empty. Example: 3 source layouts against size 0
    // takes the removeAll path, which is a no-op here, and then appends 3 links. The in-place
    // setRow path runs only for an empty source list.
    OsList layoutLstOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.layoutLstIndex);
    RealmList<EBookLayout> layoutLstList = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface) object).realmGet$layoutLst();
    if (layoutLstList != null && layoutLstList.size() == layoutLstOsList.size()) {
      int objectCount = layoutLstList.size();
      for (int i = 0; i < objectCount; i++) {
        EBookLayout layoutLstItem = layoutLstList.get(i);
        Long cacheItemIndexlayoutLst = cache.get(layoutLstItem);
        if (cacheItemIndexlayoutLst == null) {
          // Uses the EBookLayout insertOrUpdate, so nested elements get the same explicit-null
          // treatment.
          cacheItemIndexlayoutLst = com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.insertOrUpdate(realm, layoutLstItem, cache);
        }
        layoutLstOsList.setRow(i, cacheItemIndexlayoutLst);
      }
    } else {
      layoutLstOsList.removeAll();
      if (layoutLstList != null) {
        for (EBookLayout layoutLstItem : layoutLstList) {
          Long cacheItemIndexlayoutLst = cache.get(layoutLstItem);
          if (cacheItemIndexlayoutLst == null) {
            cacheItemIndexlayoutLst = com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.insertOrUpdate(realm, layoutLstItem, cache);
          }
          layoutLstOsList.addRow(cacheItemIndexlayoutLst);
        }
      }
    }

    return rowIndex;
  }

  /**
   * Iterator form of insertOrUpdate. It skips cached objects and records already-managed ones like
   * the bulk insert, and otherwise applies the single-object insertOrUpdate steps to each new row.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(CloudEBookRecord.class);
    long tableNativePtr = table.getNativePtr();
    CloudEBookRecordColumnInfo columnInfo = (CloudEBookRecordColumnInfo) realm.getSchema().getColumnInfo(CloudEBookRecord.class);
    CloudEBookRecord object = null;
    while (objects.hasNext()) {
      object = (CloudEBookRecord) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy) {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
        if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$coverHWP = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface) object).realmGet$coverHWP();
      if (realmGet$coverHWP != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.coverHWPIndex, rowIndex, realmGet$coverHWP, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.coverHWPIndex, rowIndex, false);
      }
      String realmGet$coverUrl = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface) object).realmGet$coverUrl();
      if (realmGet$coverUrl != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.coverUrlIndex, rowIndex, realmGet$coverUrl, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.coverUrlIndex, rowIndex, false);
      }
      String realmGet$deviceModel = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface) object).realmGet$deviceModel();
      if (realmGet$deviceModel != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.deviceModelIndex, rowIndex, realmGet$deviceModel, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.deviceModelIndex, rowIndex, false);
      }
      String realmGet$ebookID = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface) object).realmGet$ebookID();
      if (realmGet$ebookID != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.ebookIDIndex, rowIndex, realmGet$ebookID, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.ebookIDIndex, rowIndex, false);
      }

      OsList layoutLstOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.layoutLstIndex);
      RealmList<EBookLayout> layoutLstList = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface) object).realmGet$layoutLst();
      if (layoutLstList != null && layoutLstList.size() == layoutLstOsList.size()) {
        int objectCount = layoutLstList.size();
        for (int i = 0; i < objectCount; i++) {
          EBookLayout layoutLstItem = layoutLstList.get(i);
          Long cacheItemIndexlayoutLst = cache.get(layoutLstItem);
          if (cacheItemIndexlayoutLst == null) {
            cacheItemIndexlayoutLst = com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.insertOrUpdate(realm, layoutLstItem, cache);
          }
          layoutLstOsList.setRow(i, cacheItemIndexlayoutLst);
        }
      } else {
        layoutLstOsList.removeAll();
        if (layoutLstList != null) {
          for (EBookLayout layoutLstItem : layoutLstList) {
            Long cacheItemIndexlayoutLst = cache.get(layoutLstItem);
            if (cacheItemIndexlayoutLst == null) {
              cacheItemIndexlayoutLst = com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.insertOrUpdate(realm, layoutLstItem, cache);
            }
            layoutLstOsList.addRow(cacheItemIndexlayoutLst);
          }
        }
      }

    }
  }

  /**
   * Builds an unmanaged copy that follows layoutLst links up to maxDepth levels. Beyond maxDepth,
   * or for a null source, it returns null. The cache keeps one copy per source object and
   * remembers the shallowest depth at which it was filled.
   */
  public static CloudEBookRecord createDetachedCopy(CloudEBookRecord realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    CloudEBookRecord unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new CloudEBookRecord();
      // Registered before the fields are filled, so a cycle that reaches this record again gets
      // the same unmanaged instance.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (CloudEBookRecord)cachedObject.object;
      }
      unmanagedObject = (CloudEBookRecord)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface unmanagedCopy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface) unmanagedObject;
    com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface realmSource = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxyInterface) realmObject;
    unmanagedCopy.realmSet$coverHWP(realmSource.realmGet$coverHWP());
    unmanagedCopy.realmSet$coverUrl(realmSource.realmGet$coverUrl());
    unmanagedCopy.realmSet$deviceModel(realmSource.realmGet$deviceModel());
    unmanagedCopy.realmSet$ebookID(realmSource.realmGet$ebookID());

    // Deep copy of layoutLst
    if (currentDepth == maxDepth) {
      // At the depth limit the list is set to null rather than empty, so a caller can tell "not
      // loaded" from "no layouts".
      unmanagedCopy.realmSet$layoutLst(null);
    } else {
      // A managed source never returns a null list, so size() is safe here.
      RealmList<EBookLayout> managedlayoutLstList = realmSource.realmGet$layoutLst();
      RealmList<EBookLayout> unmanagedlayoutLstList = new RealmList<EBookLayout>();
      unmanagedCopy.realmSet$layoutLst(unmanagedlayoutLstList);
      int nextDepth = currentDepth + 1;
      int size = managedlayoutLstList.size();
      for (int i = 0; i < size; i++) {
        // An element returned as null because it passed maxDepth is still added, keeping list
        // positions aligned with the source.
        EBookLayout item = com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.createDetachedCopy(managedlayoutLstList.get(i), nextDepth, maxDepth, cache);
        unmanagedlayoutLstList.add(item);
      }
    }

    return unmanagedObject;
  }

  @Override
  public String toString() {
    // An invalid proxy cannot read its row, so the method returns a fixed text instead of touching
    // columns.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("CloudEBookRecord = proxy[");
    stringBuilder.append("{coverHWP:");
    stringBuilder.append(realmGet$coverHWP() != null ? realmGet$coverHWP() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{coverUrl:");
    stringBuilder.append(realmGet$coverUrl() != null ? realmGet$coverUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{deviceModel:");
    stringBuilder.append(realmGet$deviceModel() != null ? realmGet$deviceModel() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ebookID:");
    stringBuilder.append(realmGet$ebookID() != null ? realmGet$ebookID() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{layoutLst:");
    // Prints only the list size, not its elements, which keeps the text short and avoids following
    // links.
    stringBuilder.append("RealmList<EBookLayout>[").append(realmGet$layoutLst().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Identity of the row, not of the field values: Realm path, table name and row index are folded
   * with the usual 17/31 scheme. Example: row index 5 contributes (int)(5 ^ (5 >>> 32)) = 5.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another instance of this exact proxy class can be equal, so an unmanaged
    // CloudEBookRecord never equals a proxy, even with the same values.
    if (o == null || getClass() != o.getClass()) return false;

    com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy aCloudEBookRecord = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aCloudEBookRecord.proxyState.getRealm$realm().getPath();
    // Checks that both objects come from the same Realm file, with two null paths counting as
    // equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aCloudEBookRecord.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Equal only when path, table and row index all match, consistent with hashCode.
    if (proxyState.getRow$realm().getIndex() != aCloudEBookRecord.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

  public static final class ClassNameHelper {
    /**
     * Internal class name of the table, the same string used when building the schema and column
     * info.
     */
    public static final String INTERNAL_CLASS_NAME = "CloudEBookRecord";
  }

  /**
   * Returns the internal name, not the Java class name.
   */
  public static String getSimpleClassName() {
    return ClassNameHelper.INTERNAL_CLASS_NAME;
  }
}
