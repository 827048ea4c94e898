/*
 * Maps a DepartmentRecord onto a Realm table of eleven nullable string columns, so that each read
 * or write on a managed instance goes straight to a database row. DepartmentRecordColumnInfo
 * resolves each field name to a column index once per opened schema, and every getter and setter
 * looks up its column through the columnInfo field held by the instance. In this file, proxies are
 * built by newProxyInstance. It fills a thread-local context that realm$injectObjectContext reads
 * during construction, and proxyState then carries the Realm, the row and the default-value policy
 * that all accessors share. The static methods move data in and out of the table: parsing JSON
 * objects and streams, copying unmanaged objects into the Realm, bulk native inserts, and
 * detaching managed rows into plain objects.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class so a proxy can stand wherever a DepartmentRecord is expected. It
 * implements the accessor interface whose realmGet$ and realmSet$ methods the rest of this file
 * calls on both proxies and plain objects, rather than touching fields directly.
 */
@SuppressWarnings("all")
public class com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy extends DepartmentRecord
    implements RealmObjectProxy, com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface {

  /**
   * Holds the column index of each of the eleven fields as found in an opened schema. Indexes are
   * looked up by column name, so the accessors read the right column wherever it sits in the
   * table.
   */
  static final class DepartmentRecordColumnInfo extends ColumnInfo {
    /**
     * Highest column index in the table's schema. It is read after all columns are registered and
     * is handed to OsObjectBuilder in copy, together with the table.
     */
    long maxColumnIndexValue;
    long backupPrinterKeyIndex;
    long backupPrinterNameIndex;
    long departmentKeyIndex;
    long departmentNameIndex;
    long departmentRemarkIndex;
    long departmentTypeIndex;
    long isPrintTotalIndex;
    long printCopiesIndex;
    long printerKeyIndex;
    long printerNameIndex;
    long printTypeIndex;

    /**
     * super(11) reserves room for eleven column entries. Each addColumnDetails call pairs a Java
     * field name with the column of the same name in the table and returns that column's index.
     * The schema must already contain a class named DepartmentRecord for the lookup to succeed.
     */
    DepartmentRecordColumnInfo(OsSchemaInfo schemaInfo) {
      super(11);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DepartmentRecord");
      this.backupPrinterKeyIndex = addColumnDetails("backupPrinterKey", "backupPrinterKey", objectSchemaInfo);
      this.backupPrinterNameIndex = addColumnDetails("backupPrinterName", "backupPrinterName", objectSchemaInfo);
      this.departmentKeyIndex = addColumnDetails("departmentKey", "departmentKey", objectSchemaInfo);
      this.departmentNameIndex = addColumnDetails("departmentName", "departmentName", objectSchemaInfo);
      this.departmentRemarkIndex = addColumnDetails("departmentRemark", "departmentRemark", objectSchemaInfo);
      this.departmentTypeIndex = addColumnDetails("departmentType", "departmentType", objectSchemaInfo);
      this.isPrintTotalIndex = addColumnDetails("isPrintTotal", "isPrintTotal", objectSchemaInfo);
      this.printCopiesIndex = addColumnDetails("printCopies", "printCopies", objectSchemaInfo);
      this.printerKeyIndex = addColumnDetails("printerKey", "printerKey", objectSchemaInfo);
      this.printerNameIndex = addColumnDetails("printerName", "printerName", objectSchemaInfo);
      this.printTypeIndex = addColumnDetails("printType", "printType", objectSchemaInfo);
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * The superclass copies its own state and the mutable flag. copy(src, this) then fills the
     * twelve long fields that the base class does not know about.
     */
    DepartmentRecordColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Gives the base class a way to snapshot this column info as the same concrete type. Going
     * through the copy constructor means every index field below comes along.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new DepartmentRecordColumnInfo(this, mutable);
    }

    /**
     * Both arguments must be DepartmentRecordColumnInfo, or the casts throw ClassCastException. A
     * column index added to this class must also be copied here, or copies would keep a zero index
     * for it.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final DepartmentRecordColumnInfo src = (DepartmentRecordColumnInfo) rawSrc;
      final DepartmentRecordColumnInfo dst = (DepartmentRecordColumnInfo) rawDst;
      dst.backupPrinterKeyIndex = src.backupPrinterKeyIndex;
      dst.backupPrinterNameIndex = src.backupPrinterNameIndex;
      dst.departmentKeyIndex = src.departmentKeyIndex;
      dst.departmentNameIndex = src.departmentNameIndex;
      dst.departmentRemarkIndex = src.departmentRemarkIndex;
      dst.departmentTypeIndex = src.departmentTypeIndex;
      dst.isPrintTotalIndex = src.isPrintTotalIndex;
      dst.printCopiesIndex = src.printCopiesIndex;
      dst.printerKeyIndex = src.printerKeyIndex;
      dst.printerNameIndex = src.printerNameIndex;
      dst.printTypeIndex = src.printTypeIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class loads and returned by getExpectedObjectSchemaInfo. It uses the same
   * eleven names that the column lookups and accessors rely on.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set in realm$injectObjectContext from the context's column info. Every accessor indexes into
   * the row through it, so it has to belong to the same Realm as the row.
   */
  private DepartmentRecordColumnInfo columnInfo;
  /**
   * Null until realm$injectObjectContext runs. That method checks for null so the state is built
   * only once per instance.
   */
  private ProxyState<DepartmentRecord> proxyState;

  /**
   * Relies on proxyState having been set by realm$injectObjectContext before this body runs;
   * otherwise this call throws NullPointerException. After setConstructionFinished, the setters
   * take their normal write path instead of the construction path.
   */
  com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies the Realm, row, column info, default-value policy and excluded fields out of the
   * thread-local context that newProxyInstance fills just before construction. A second call
   * returns at once, so it cannot swap the row under an existing proxy.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }

    // objectContext is thread-local, so this reads the context set on the current thread.
    // newProxyInstance clears it right after the constructor returns.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (DepartmentRecordColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<DepartmentRecord>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Calls checkIfValid before touching the row, so a closed Realm or use from another thread
   * throws instead of returning data. The value comes from the row, not from a Java field, so it
   * reflects the row's current state. A null column returns null.
   */
  @SuppressWarnings("cast")
  @Override
  public java.lang.String realmGet$backupPrinterKey() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.backupPrinterKeyIndex);
  }

  /**
   * Has two paths. During construction, writes go through the table with the default flag set, or
   * are dropped when the context does not accept defaults. After construction, writes go to the
   * row after a validity check. A null value clears the column; it is not turned into an empty
   * string.
   */
  @Override
  public void realmSet$backupPrinterKey(java.lang.String value) {
    // Stays true until the constructor body calls setConstructionFinished, so any assignment made
    // while the proxy is being built lands on this branch.
    if (proxyState.isUnderConstruction()) {
      // newProxyInstance passes false for this policy. Values set while a proxy is being built
      // over an existing row are therefore ignored and cannot overwrite stored data.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        // The final true marks the write as a default value rather than an ordinary change.
        row.getTable().setNull(columnInfo.backupPrinterKeyIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.backupPrinterKeyIndex, row.getIndex(), value, true);
      }
      return;
    }

    // Outside construction a valid Realm is required. As with any Realm write, the caller must
    // also be inside a write transaction.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.backupPrinterKeyIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.backupPrinterKeyIndex, value);
    }
  }

  /**
   * Same read path as backupPrinterKey, using backupPrinterNameIndex.
   */
  @SuppressWarnings("cast")
  @Override
  public java.lang.String realmGet$backupPrinterName() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.backupPrinterNameIndex);
  }

  /**
   * Follows the same two-path rule as realmSet$backupPrinterKey; only the column index differs.
   */
  @Override
  public void realmSet$backupPrinterName(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.backupPrinterNameIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.backupPrinterNameIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.backupPrinterNameIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.backupPrinterNameIndex, value);
    }
  }

  /**
   * departmentKey is an ordinary nullable string column here. The schema does not mark it as a
   * primary key or as indexed, so nothing in this class makes it unique.
   */
  @SuppressWarnings("cast")
  @Override
  public java.lang.String realmGet$departmentKey() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.departmentKeyIndex);
  }

  /**
   * Because the column is not a key, two rows may hold the same departmentKey, and setting it on
   * one row never affects another.
   */
  @Override
  public void realmSet$departmentKey(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.departmentKeyIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.departmentKeyIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.departmentKeyIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.departmentKeyIndex, value);
    }
  }

  /**
   * Reads departmentNameIndex after the same validity check as the other getters.
   */
  @SuppressWarnings("cast")
  @Override
  public java.lang.String realmGet$departmentName() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.departmentNameIndex);
  }

  /**
   * Same construction and post-construction paths as the other setters, writing
   * departmentNameIndex.
   */
  @Override
  public void realmSet$departmentName(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.departmentNameIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.departmentNameIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.departmentNameIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.departmentNameIndex, value);
    }
  }

  /**
   * Returns the stored remark text, or null when the column holds null.
   */
  @SuppressWarnings("cast")
  @Override
  public java.lang.String realmGet$departmentRemark() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.departmentRemarkIndex);
  }

  /**
   * A null remark clears the column through setNull, both during construction and afterwards.
   */
  @Override
  public void realmSet$departmentRemark(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.departmentRemarkIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.departmentRemarkIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.departmentRemarkIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.departmentRemarkIndex, value);
    }
  }

  /**
   * departmentType is stored as free text; no set of allowed values is checked in this class.
   */
  @SuppressWarnings("cast")
  @Override
  public java.lang.String realmGet$departmentType() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.departmentTypeIndex);
  }

  /**
   * Any string, including an empty one, is stored as given; only null takes the setNull branch.
   */
  @Override
  public void realmSet$departmentType(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.departmentTypeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.departmentTypeIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.departmentTypeIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.departmentTypeIndex, value);
    }
  }

  /**
   * Stored and returned as a string, not a boolean, so callers must read its text themselves. Null
   * means the column holds no value.
   */
  @SuppressWarnings("cast")
  @Override
  public java.lang.String realmGet$isPrintTotal() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.isPrintTotalIndex);
  }

  /**
   * Accepts any text. Nothing here limits it to values such as "true" or "false".
   */
  @Override
  public void realmSet$isPrintTotal(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.isPrintTotalIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.isPrintTotalIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.isPrintTotalIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.isPrintTotalIndex, value);
    }
  }

  /**
   * Kept as a string column. A copy count such as 2 is stored as the text "2", and no numeric
   * range is checked.
   */
  @SuppressWarnings("cast")
  @Override
  public java.lang.String realmGet$printCopies() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.printCopiesIndex);
  }

  /**
   * Writes the text as given. A non-numeric value is stored just the same.
   */
  @Override
  public void realmSet$printCopies(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.printCopiesIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.printCopiesIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.printCopiesIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.printCopiesIndex, value);
    }
  }

  /**
   * Reads printerKey after the validity check. Like departmentKey, it is not a primary key in this
   * schema.
   */
  @SuppressWarnings("cast")
  @Override
  public java.lang.String realmGet$printerKey() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.printerKeyIndex);
  }

  /**
   * Same two-path write as the other setters, against printerKeyIndex.
   */
  @Override
  public void realmSet$printerKey(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.printerKeyIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.printerKeyIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.printerKeyIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.printerKeyIndex, value);
    }
  }

  /**
   * Reads printerName from its own column, separate from backupPrinterName.
   */
  @SuppressWarnings("cast")
  @Override
  public java.lang.String realmGet$printerName() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.printerNameIndex);
  }

  /**
   * Writes printerName only; the backup printer columns are left unchanged.
   */
  @Override
  public void realmSet$printerName(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.printerNameIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.printerNameIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.printerNameIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.printerNameIndex, value);
    }
  }

  /**
   * Returns printType as stored text, or null.
   */
  @SuppressWarnings("cast")
  @Override
  public java.lang.String realmGet$printType() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.printTypeIndex);
  }

  /**
   * Last of the eleven setters, all built the same way. A new field needs a matching getter,
   * setter and column index.
   */
  @Override
  public void realmSet$printType(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.printTypeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.printTypeIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.printTypeIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.printTypeIndex, value);
    }
  }

  /**
   * Describes the expected table: the class name, eleven persisted properties and zero computed
   * ones. The three false flags on each property mean not a primary key, not indexed and not
   * required. That is why every setter and parser here accepts null.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DepartmentRecord", 11, 0);
    builder.addPersistedProperty("backupPrinterKey", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("backupPrinterName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("departmentKey", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("departmentName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("departmentRemark", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("departmentType", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("isPrintTotal", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("printCopies", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("printerKey", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("printerName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("printType", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Returns the schema built once at class load; every call gets the same instance.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds fresh column info against the given schema. The DepartmentRecordColumnInfo constructor
   * does the name lookups.
   */
  public static DepartmentRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new DepartmentRecordColumnInfo(schemaInfo);
  }

  /**
   * Creates a new managed row first, then copies each JSON key that is present. An absent key
   * leaves the column as it was at creation, while an explicit JSON null clears it. Since the row
   * exists before any key is read, a JSONException thrown partway leaves a row with only the
   * earlier fields set.
   */
  public static DepartmentRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // No field is excluded, so every column may receive a default value while the object is
    // created.
    final List<String> excludeFields = Collections.<String> emptyList();
    // The true argument asks that default values be accepted during construction of the new
    // object.
    DepartmentRecord obj = realm.createObjectInternal(DepartmentRecord.class, true, excludeFields);
    final com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) obj;
    // has checks for presence and isNull detects JSON null. So {"backupPrinterKey":null} stores
    // null, while a missing key changes nothing.
    if (json.has("backupPrinterKey")) {
      if (json.isNull("backupPrinterKey")) {
        objProxy.realmSet$backupPrinterKey(null);
      } else {
        objProxy.realmSet$backupPrinterKey((String) json.getString("backupPrinterKey"));
      }
    }
    if (json.has("backupPrinterName")) {
      if (json.isNull("backupPrinterName")) {
        objProxy.realmSet$backupPrinterName(null);
      } else {
        objProxy.realmSet$backupPrinterName((String) json.getString("backupPrinterName"));
      }
    }
    if (json.has("departmentKey")) {
      if (json.isNull("departmentKey")) {
        objProxy.realmSet$departmentKey(null);
      } else {
        objProxy.realmSet$departmentKey((String) json.getString("departmentKey"));
      }
    }
    if (json.has("departmentName")) {
      if (json.isNull("departmentName")) {
        objProxy.realmSet$departmentName(null);
      } else {
        objProxy.realmSet$departmentName((String) json.getString("departmentName"));
      }
    }
    if (json.has("departmentRemark")) {
      if (json.isNull("departmentRemark")) {
        objProxy.realmSet$departmentRemark(null);
      } else {
        objProxy.realmSet$departmentRemark((String) json.getString("departmentRemark"));
      }
    }
    if (json.has("departmentType")) {
      if (json.isNull("departmentType")) {
        objProxy.realmSet$departmentType(null);
      } else {
        objProxy.realmSet$departmentType((String) json.getString("departmentType"));
      }
    }
    if (json.has("isPrintTotal")) {
      if (json.isNull("isPrintTotal")) {
        objProxy.realmSet$isPrintTotal(null);
      } else {
        objProxy.realmSet$isPrintTotal((String) json.getString("isPrintTotal"));
      }
    }
    if (json.has("printCopies")) {
      if (json.isNull("printCopies")) {
        objProxy.realmSet$printCopies(null);
      } else {
        // getString turns a non-string value into its text, so {"printCopies": 2} stores "2" in
        // the column.
        objProxy.realmSet$printCopies((String) json.getString("printCopies"));
      }
    }
    if (json.has("printerKey")) {
      if (json.isNull("printerKey")) {
        objProxy.realmSet$printerKey(null);
      } else {
        objProxy.realmSet$printerKey((String) json.getString("printerKey"));
      }
    }
    if (json.has("printerName")) {
      if (json.isNull("printerName")) {
        objProxy.realmSet$printerName(null);
      } else {
        objProxy.realmSet$printerName((String) json.getString("printerName"));
      }
    }
    if (json.has("printType")) {
      if (json.isNull("printType")) {
        objProxy.realmSet$printType(null);
      } else {
        objProxy.realmSet$printType((String) json.getString("printType"));
      }
    }
    // The returned object is already managed, so later setter calls on it write straight to its
    // row.
    return obj;
  }

  /**
   * Reads one JSON object into a plain, unmanaged DepartmentRecord, then copies it into the Realm
   * in a single step. Nothing touches the Realm until the whole object has been read, so a
   * malformed stream throws before any row exists.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static DepartmentRecord createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    final DepartmentRecord obj = new DepartmentRecord();
    final com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) obj;
    // The reader must be at the start of an object; beginObject throws otherwise.
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("backupPrinterKey")) {
        // peek is checked first because nextString throws on a JSON null. The null is consumed
        // with skipValue so the reader moves past it.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$backupPrinterKey((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$backupPrinterKey(null);
        }
      } else if (name.equals("backupPrinterName")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$backupPrinterName((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$backupPrinterName(null);
        }
      } else if (name.equals("departmentKey")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$departmentKey((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$departmentKey(null);
        }
      } else if (name.equals("departmentName")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$departmentName((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$departmentName(null);
        }
      } else if (name.equals("departmentRemark")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$departmentRemark((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$departmentRemark(null);
        }
      } else if (name.equals("departmentType")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$departmentType((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$departmentType(null);
        }
      } else if (name.equals("isPrintTotal")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$isPrintTotal((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$isPrintTotal(null);
        }
      } else if (name.equals("printCopies")) {
        // nextString also accepts a number token and returns its text, so a printCopies of 2
        // arrives as "2". A boolean token would throw.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$printCopies((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$printCopies(null);
        }
      } else if (name.equals("printerKey")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$printerKey((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$printerKey(null);
        }
      } else if (name.equals("printerName")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$printerName((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$printerName(null);
        }
      } else if (name.equals("printType")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$printType((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$printType(null);
        }
      } else {
        // Unknown names are skipped together with their whole value, nested objects and arrays
        // included, so extra fields do not stop parsing.
        reader.skipValue();
      }
    }
    // endObject consumes the closing brace and leaves the reader just after this object.
    reader.endObject();
    // If a name appeared twice in the stream, the later value has already overwritten the earlier
    // one by this point. copyToRealm then creates the managed row from the unmanaged object.
    return realm.copyToRealm(obj);
  }

  /**
   * Sets the thread-local context, calls the constructor, then clears the context.
   * realm$injectObjectContext therefore finds this row and column info, and no stale context is
   * left for the next object. The false argument turns off default values, so construction cannot
   * write to the existing row.
   */
  private static com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(DepartmentRecord.class), false, Collections.<String> emptyList());
    com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy obj = new com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy();
    // Cleared only after construction, because realm$injectObjectContext reads the context from
    // inside the constructor.
    objectContext.clear();
    return obj;
  }

  /**
   * Returns the same object when it is already managed by a Realm at the same path on this thread;
   * otherwise it checks the cache and then copies. For example, an object managed by a different
   * Realm file on this thread is copied, while one from another thread throws
   * IllegalArgumentException before any write.
   */
  public static DepartmentRecord copyOrUpdate(Realm realm, DepartmentRecordColumnInfo columnInfo, DepartmentRecord object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        // The thread check comes before the path check, so an object from another thread is
        // rejected even when the file path matches.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to copies already made in this operation. Passing the same
    // unmanaged instance twice therefore yields one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (DepartmentRecord) cachedRealmObject;
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Reads the eleven values from the source through its accessor interface, so the source may be a
   * plain object or a proxy from another Realm. It then creates one new row holding all the
   * values. The new proxy is cached under the source, so later lookups of that source return this
   * copy.
   */
  public static DepartmentRecord copy(Realm realm, DepartmentRecordColumnInfo columnInfo, DepartmentRecord newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (DepartmentRecord) cachedRealmObject;
    } else {
      com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface realmSource = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) newObject;

      Table table = realm.getTable(DepartmentRecord.class);
      // The builder gets the table, the highest column index from the column info, and the
      // caller's flags unchanged.
      OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

      // Add all non-"object reference" fields
      builder.addString(columnInfo.backupPrinterKeyIndex, realmSource.realmGet$backupPrinterKey());
      builder.addString(columnInfo.backupPrinterNameIndex, realmSource.realmGet$backupPrinterName());
      builder.addString(columnInfo.departmentKeyIndex, realmSource.realmGet$departmentKey());
      builder.addString(columnInfo.departmentNameIndex, realmSource.realmGet$departmentName());
      builder.addString(columnInfo.departmentRemarkIndex, realmSource.realmGet$departmentRemark());
      builder.addString(columnInfo.departmentTypeIndex, realmSource.realmGet$departmentType());
      builder.addString(columnInfo.isPrintTotalIndex, realmSource.realmGet$isPrintTotal());
      builder.addString(columnInfo.printCopiesIndex, realmSource.realmGet$printCopies());
      builder.addString(columnInfo.printerKeyIndex, realmSource.realmGet$printerKey());
      builder.addString(columnInfo.printerNameIndex, realmSource.realmGet$printerName());
      // Null values from the source are passed through as they are, matching the nullable columns
      // in the schema.
      builder.addString(columnInfo.printTypeIndex, realmSource.realmGet$printType());

      // createNewObject creates the row from the collected values, and newProxyInstance wraps that
      // row in a proxy.
      com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
      // Cached before returning so that another reference to the same source finds this copy
      // instead of making a second row.
      cache.put(newObject, realmObjectCopy);
      return realmObjectCopy;
    }
  }

  /**
   * Writes the object straight into the table without building a proxy and returns the row index.
   * An object already managed by a Realm at the same path is not inserted again; its current row
   * index is returned. Only non-null fields are written, so a null field leaves the new row's
   * initial value in place.
   */
  public static long insert(Realm realm, DepartmentRecord object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(DepartmentRecord.class);
    // The native table pointer is read once and reused for every nativeSetString below.
    long tableNativePtr = table.getNativePtr();
    DepartmentRecordColumnInfo columnInfo = (DepartmentRecordColumnInfo) realm.getSchema().getColumnInfo(DepartmentRecord.class);
    // createRow adds a row and returns its index. No column is a primary key, so no existing row
    // is searched for.
    long rowIndex = OsObject.createRow(table);
    // The row is recorded in the cache before its fields are written, letting the caller map the
    // source object to its row.
    cache.put(object, rowIndex);
    String realmGet$backupPrinterKey = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$backupPrinterKey();
    if (realmGet$backupPrinterKey != null) {
      // The final false marks an ordinary write, not a default value.
      Table.nativeSetString(tableNativePtr, columnInfo.backupPrinterKeyIndex, rowIndex, realmGet$backupPrinterKey, false);
    }
    String realmGet$backupPrinterName = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$backupPrinterName();
    if (realmGet$backupPrinterName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.backupPrinterNameIndex, rowIndex, realmGet$backupPrinterName, false);
    }
    String realmGet$departmentKey = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$departmentKey();
    if (realmGet$departmentKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.departmentKeyIndex, rowIndex, realmGet$departmentKey, false);
    }
    String realmGet$departmentName = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$departmentName();
    if (realmGet$departmentName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.departmentNameIndex, rowIndex, realmGet$departmentName, false);
    }
    String realmGet$departmentRemark = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$departmentRemark();
    if (realmGet$departmentRemark != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.departmentRemarkIndex, rowIndex, realmGet$departmentRemark, false);
    }
    String realmGet$departmentType = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$departmentType();
    if (realmGet$departmentType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.departmentTypeIndex, rowIndex, realmGet$departmentType, false);
    }
    String realmGet$isPrintTotal = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$isPrintTotal();
    if (realmGet$isPrintTotal != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.isPrintTotalIndex, rowIndex, realmGet$isPrintTotal, false);
    }
    String realmGet$printCopies = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$printCopies();
    if (realmGet$printCopies != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.printCopiesIndex, rowIndex, realmGet$printCopies, false);
    }
    String realmGet$printerKey = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$printerKey();
    if (realmGet$printerKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.printerKeyIndex, rowIndex, realmGet$printerKey, false);
    }
    String realmGet$printerName = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$printerName();
    if (realmGet$printerName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.printerNameIndex, rowIndex, realmGet$printerName, false);
    }
    String realmGet$printType = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$printType();
    if (realmGet$printType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.printTypeIndex, rowIndex, realmGet$printType, false);
    }
    return rowIndex;
  }

  /**
   * Does the same per-object writes as the single insert, but fetches the table, pointer and
   * column info once for the whole iterator. Objects already in the cache are skipped, so a
   * sequence [a, b, a] produces two rows, not three.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(DepartmentRecord.class);
    long tableNativePtr = table.getNativePtr();
    DepartmentRecordColumnInfo columnInfo = (DepartmentRecordColumnInfo) realm.getSchema().getColumnInfo(DepartmentRecord.class);
    DepartmentRecord object = null;
    while (objects.hasNext()) {
      object = (DepartmentRecord) objects.next();
      if(!cache.containsKey(object)) {
        // An object managed by this Realm file is recorded with its existing row index and is not
        // copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
        }
        // Every other object gets its own new row, even when its field values match a row already
        // in the table.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$backupPrinterKey = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$backupPrinterKey();
        if (realmGet$backupPrinterKey != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.backupPrinterKeyIndex, rowIndex, realmGet$backupPrinterKey, false);
        }
        String realmGet$backupPrinterName = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$backupPrinterName();
        if (realmGet$backupPrinterName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.backupPrinterNameIndex, rowIndex, realmGet$backupPrinterName, false);
        }
        String realmGet$departmentKey = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$departmentKey();
        if (realmGet$departmentKey != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.departmentKeyIndex, rowIndex, realmGet$departmentKey, false);
        }
        String realmGet$departmentName = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$departmentName();
        if (realmGet$departmentName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.departmentNameIndex, rowIndex, realmGet$departmentName, false);
        }
        String realmGet$departmentRemark = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$departmentRemark();
        if (realmGet$departmentRemark != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.departmentRemarkIndex, rowIndex, realmGet$departmentRemark, false);
        }
        String realmGet$departmentType = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$departmentType();
        if (realmGet$departmentType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.departmentTypeIndex, rowIndex, realmGet$departmentType, false);
        }
        String realmGet$isPrintTotal = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$isPrintTotal();
        if (realmGet$isPrintTotal != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.isPrintTotalIndex, rowIndex, realmGet$isPrintTotal, false);
        }
        String realmGet$printCopies = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$printCopies();
        if (realmGet$printCopies != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.printCopiesIndex, rowIndex, realmGet$printCopies, false);
        }
        String realmGet$printerKey = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$printerKey();
        if (realmGet$printerKey != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.printerKeyIndex, rowIndex, realmGet$printerKey, false);
        }
        String realmGet$printerName = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$printerName();
        if (realmGet$printerName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.printerNameIndex, rowIndex, realmGet$printerName, false);
        }
        String realmGet$printType = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$printType();
        if (realmGet$printType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.printTypeIndex, rowIndex, realmGet$printType, false);
        }
      }
    }
  }

  /**
   * Works like insert, but null fields are written as explicit nulls. With no primary key in this
   * schema, an unmanaged object always gets a new row; only an object already managed in the same
   * file reuses its row index.
   */
  public static long insertOrUpdate(Realm realm, DepartmentRecord object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(DepartmentRecord.class);
    long tableNativePtr = table.getNativePtr();
    DepartmentRecordColumnInfo columnInfo = (DepartmentRecordColumnInfo) realm.getSchema().getColumnInfo(DepartmentRecord.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$backupPrinterKey = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$backupPrinterKey();
    if (realmGet$backupPrinterKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.backupPrinterKeyIndex, rowIndex, realmGet$backupPrinterKey, false);
    } else {
      // The explicit null means every one of the eleven columns is set on each call, whatever the
      // source holds.
      Table.nativeSetNull(tableNativePtr, columnInfo.backupPrinterKeyIndex, rowIndex, false);
    }
    String realmGet$backupPrinterName = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$backupPrinterName();
    if (realmGet$backupPrinterName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.backupPrinterNameIndex, rowIndex, realmGet$backupPrinterName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.backupPrinterNameIndex, rowIndex, false);
    }
    String realmGet$departmentKey = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$departmentKey();
    if (realmGet$departmentKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.departmentKeyIndex, rowIndex, realmGet$departmentKey, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.departmentKeyIndex, rowIndex, false);
    }
    String realmGet$departmentName = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$departmentName();
    if (realmGet$departmentName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.departmentNameIndex, rowIndex, realmGet$departmentName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.departmentNameIndex, rowIndex, false);
    }
    String realmGet$departmentRemark = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$departmentRemark();
    if (realmGet$departmentRemark != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.departmentRemarkIndex, rowIndex, realmGet$departmentRemark, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.departmentRemarkIndex, rowIndex, false);
    }
    String realmGet$departmentType = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$departmentType();
    if (realmGet$departmentType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.departmentTypeIndex, rowIndex, realmGet$departmentType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.departmentTypeIndex, rowIndex, false);
    }
    String realmGet$isPrintTotal = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$isPrintTotal();
    if (realmGet$isPrintTotal != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.isPrintTotalIndex, rowIndex, realmGet$isPrintTotal, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.isPrintTotalIndex, rowIndex, false);
    }
    String realmGet$printCopies = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$printCopies();
    if (realmGet$printCopies != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.printCopiesIndex, rowIndex, realmGet$printCopies, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.printCopiesIndex, rowIndex, false);
    }
    String realmGet$printerKey = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$printerKey();
    if (realmGet$printerKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.printerKeyIndex, rowIndex, realmGet$printerKey, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.printerKeyIndex, rowIndex, false);
    }
    String realmGet$printerName = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$printerName();
    if (realmGet$printerName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.printerNameIndex, rowIndex, realmGet$printerName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.printerNameIndex, rowIndex, false);
    }
    String realmGet$printType = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$printType();
    if (realmGet$printType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.printTypeIndex, rowIndex, realmGet$printType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.printTypeIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate. The cache skips repeats, managed objects from this file keep
   * their rows, and every other object gets a fresh row with all eleven columns written, nulls
   * included.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(DepartmentRecord.class);
    long tableNativePtr = table.getNativePtr();
    DepartmentRecordColumnInfo columnInfo = (DepartmentRecordColumnInfo) realm.getSchema().getColumnInfo(DepartmentRecord.class);
    DepartmentRecord object = null;
    while (objects.hasNext()) {
      object = (DepartmentRecord) objects.next();
      // Checking the cache first means an instance met earlier in the same batch, or in an earlier
      // call sharing this map, is not written again.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
        }
        // A new row is created for each unseen unmanaged object; no existing row is updated in
        // place.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$backupPrinterKey = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$backupPrinterKey();
        if (realmGet$backupPrinterKey != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.backupPrinterKeyIndex, rowIndex, realmGet$backupPrinterKey, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.backupPrinterKeyIndex, rowIndex, false);
        }
        String realmGet$backupPrinterName = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$backupPrinterName();
        if (realmGet$backupPrinterName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.backupPrinterNameIndex, rowIndex, realmGet$backupPrinterName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.backupPrinterNameIndex, rowIndex, false);
        }
        String realmGet$departmentKey = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$departmentKey();
        if (realmGet$departmentKey != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.departmentKeyIndex, rowIndex, realmGet$departmentKey, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.departmentKeyIndex, rowIndex, false);
        }
        String realmGet$departmentName = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$departmentName();
        if (realmGet$departmentName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.departmentNameIndex, rowIndex, realmGet$departmentName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.departmentNameIndex, rowIndex, false);
        }
        String realmGet$departmentRemark = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$departmentRemark();
        if (realmGet$departmentRemark != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.departmentRemarkIndex, rowIndex, realmGet$departmentRemark, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.departmentRemarkIndex, rowIndex, false);
        }
        String realmGet$departmentType = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$departmentType();
        if (realmGet$departmentType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.departmentTypeIndex, rowIndex, realmGet$departmentType, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.departmentTypeIndex, rowIndex, false);
        }
        String realmGet$isPrintTotal = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$isPrintTotal();
        if (realmGet$isPrintTotal != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.isPrintTotalIndex, rowIndex, realmGet$isPrintTotal, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.isPrintTotalIndex, rowIndex, false);
        }
        String realmGet$printCopies = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$printCopies();
        if (realmGet$printCopies != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.printCopiesIndex, rowIndex, realmGet$printCopies, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.printCopiesIndex, rowIndex, false);
        }
        String realmGet$printerKey = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$printerKey();
        if (realmGet$printerKey != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.printerKeyIndex, rowIndex, realmGet$printerKey, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.printerKeyIndex, rowIndex, false);
        }
        String realmGet$printerName = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$printerName();
        if (realmGet$printerName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.printerNameIndex, rowIndex, realmGet$printerName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.printerNameIndex, rowIndex, false);
        }
        String realmGet$printType = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) object).realmGet$printType();
        if (realmGet$printType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.printTypeIndex, rowIndex, realmGet$printType, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.printTypeIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Builds a plain, unmanaged DepartmentRecord holding the current values of a managed one.
   * Returns null when the depth passes maxDepth or the input is null; for example, currentDepth 1
   * with maxDepth 0 gives null. The cache keeps one copy per source object, tagged with the
   * smallest depth at which it was reached.
   */
  public static DepartmentRecord createDetachedCopy(DepartmentRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    DepartmentRecord unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new DepartmentRecord();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Example: if the copy was cached at depth 2 and is met again at depth 3, it is returned
        // as is. If it is met at depth 1, it is refilled below and minDepth drops to 1.
        return (DepartmentRecord)cachedObject.object;
      }
      unmanagedObject = (DepartmentRecord)cachedObject.object;
      // The existing copy is reused rather than replaced, so references already handed out keep
      // pointing at the same object.
      cachedObject.minDepth = currentDepth;
    }
    com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface unmanagedCopy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) unmanagedObject;
    com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface realmSource = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface) realmObject;
    // Each getter reads from the managed row, so the copy holds the values as they are at this
    // moment.
    unmanagedCopy.realmSet$backupPrinterKey(realmSource.realmGet$backupPrinterKey());
    unmanagedCopy.realmSet$backupPrinterName(realmSource.realmGet$backupPrinterName());
    unmanagedCopy.realmSet$departmentKey(realmSource.realmGet$departmentKey());
    unmanagedCopy.realmSet$departmentName(realmSource.realmGet$departmentName());
    unmanagedCopy.realmSet$departmentRemark(realmSource.realmGet$departmentRemark());
    unmanagedCopy.realmSet$departmentType(realmSource.realmGet$departmentType());
    unmanagedCopy.realmSet$isPrintTotal(realmSource.realmGet$isPrintTotal());
    unmanagedCopy.realmSet$printCopies(realmSource.realmGet$printCopies());
    unmanagedCopy.realmSet$printerKey(realmSource.realmGet$printerKey());
    unmanagedCopy.realmSet$printerName(realmSource.realmGet$printerName());
    unmanagedCopy.realmSet$printType(realmSource.realmGet$printType());

    // The returned object is the one stored in the cache, so repeated requests for the same source
    // at the same or greater depth share it.
    return unmanagedObject;
  }

  /**
   * Produces text such as DepartmentRecord =
   * proxy[{backupPrinterKey:K1},{backupPrinterName:null},...], with the eleven fields in schema
   * order.
   */
  @Override
  public String toString() {
    // Checked first because the getters below would throw on a deleted row or a closed Realm.
    if (!RealmObject.isValid(this)) {
        return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("DepartmentRecord = proxy[");
    stringBuilder.append("{backupPrinterKey:");
    // Each getter runs twice, once for the null test and once for the value. A null field is shown
    // as the text null.
    stringBuilder.append(realmGet$backupPrinterKey() != null ? realmGet$backupPrinterKey() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{backupPrinterName:");
    stringBuilder.append(realmGet$backupPrinterName() != null ? realmGet$backupPrinterName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{departmentKey:");
    stringBuilder.append(realmGet$departmentKey() != null ? realmGet$departmentKey() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{departmentName:");
    stringBuilder.append(realmGet$departmentName() != null ? realmGet$departmentName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{departmentRemark:");
    stringBuilder.append(realmGet$departmentRemark() != null ? realmGet$departmentRemark() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{departmentType:");
    stringBuilder.append(realmGet$departmentType() != null ? realmGet$departmentType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isPrintTotal:");
    stringBuilder.append(realmGet$isPrintTotal() != null ? realmGet$isPrintTotal() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{printCopies:");
    stringBuilder.append(realmGet$printCopies() != null ? realmGet$printCopies() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{printerKey:");
    stringBuilder.append(realmGet$printerKey() != null ? realmGet$printerKey() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{printerName:");
    stringBuilder.append(realmGet$printerName() != null ? realmGet$printerName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{printType:");
    stringBuilder.append(realmGet$printType() != null ? realmGet$printType() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Lets copyOrUpdate and the insert methods reach another object's Realm and row through the
   * RealmObjectProxy interface.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Built from the Realm path, the table name and the row index, not from field values, so editing
   * a field keeps the hash unchanged. The row index is folded to an int by XOR of its high and low
   * 32-bit halves; for example, index 5 stays 5, giving 31*(31*(31*17+pathHash)+tableHash)+5.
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

  /**
   * Two proxies are equal when they point at the same row index of the same table in the same
   * Realm file, the same three inputs hashCode uses. A plain DepartmentRecord never equals a
   * proxy, since getClass differs.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy aDepartmentRecord = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aDepartmentRecord.proxyState.getRealm$realm().getPath();
    // A null-safe comparison: two null paths count as equal, while one null and one non-null path
    // do not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aDepartmentRecord.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Compared last, after path and table name, because the same index in another table or file is
    // a different row.
    if (proxyState.getRow$realm().getIndex() != aDepartmentRecord.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

  /**
   * Matches the class name used in the schema builder and in the column info lookup; these strings
   * must stay in step.
   */
  public static String getSimpleClassName() {
    return "DepartmentRecord";
  }

  /**
   * Exposes the same internal name as a compile-time constant, so other code can refer to it
   * without a method call.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "DepartmentRecord";
  }

}
