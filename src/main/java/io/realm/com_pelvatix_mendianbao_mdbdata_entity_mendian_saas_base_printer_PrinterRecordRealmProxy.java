/*
 * Maps a PrinterRecord model onto a Realm table of ten nullable string columns, with printerKey as
 * the primary key. PrinterRecordColumnInfo looks up each column's index in the schema once. The
 * proxy's realmGet$/realmSet$ accessors read and write one bound Row through those indices. Static
 * helpers move data in from JSON objects, JSON streams and unmanaged instances (copyOrUpdate hands
 * off to copy or update), bulk-write rows straight through the native table pointer, and copy
 * managed rows back out as unmanaged objects. Each path that builds a proxy must first fill the
 * thread-local BaseRealm.objectContext with the realm, row and column info, and then clear it,
 * because realm$injectObjectContext reads that context.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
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
 * A managed PrinterRecord bound to a single table row. Every field access goes through proxyState
 * and columnInfo rather than through the inherited Java fields. Identity in equals and hashCode is
 * the realm path, the table name and the row index, not the field values.
 */
@SuppressWarnings("all")
public class com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy extends com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord
    implements RealmObjectProxy, com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface {

    /**
     * Caches, for one schema, the native column index of each PrinterRecord property so that
     * accessors do not look columns up by name on every call. Instances can be copied so that a
     * snapshot keeps its indices if the schema object changes.
     */
    static final class PrinterRecordColumnInfo extends ColumnInfo {
        long printerRemarkIndex;
        long printerPortIndex;
        long printerNameIndex;
        long printerPortTypeIndex;
        long printerBrandIndex;
        long currPrinterStatusIndex;
        long printerPaperSizeIndex;
        long printerKeyIndex;
        long lastStatusUpdateTimeIndex;
        long usbPortNameIndex;
        /**
         * The schema's highest column index. copy and update pass it to OsObjectBuilder as the
         * size of the value buffer, so it must cover every index stored above.
         */
        long maxColumnIndexValue;

        PrinterRecordColumnInfo(OsSchemaInfo schemaInfo) {
            // The 10 passed to the superclass is the number of columns registered below, and it
            // must match the property count given to the schema builder in
            // createExpectedObjectSchemaInfo. Adding a field means changing both places and adding
            // one more addColumnDetails call.
            super(10);
            // Looks up the table by its internal name "PrinterRecord", the same string returned by
            // getSimpleClassName and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PrinterRecord");
            // Each call takes both the Java field name and the internal column name. They are
            // identical for every property here, so renaming either side needs the other side and
            // every JSON key string in this class changed too.
            this.printerRemarkIndex = addColumnDetails("printerRemark", "printerRemark", objectSchemaInfo);
            this.printerPortIndex = addColumnDetails("printerPort", "printerPort", objectSchemaInfo);
            this.printerNameIndex = addColumnDetails("printerName", "printerName", objectSchemaInfo);
            this.printerPortTypeIndex = addColumnDetails("printerPortType", "printerPortType", objectSchemaInfo);
            this.printerBrandIndex = addColumnDetails("printerBrand", "printerBrand", objectSchemaInfo);
            this.currPrinterStatusIndex = addColumnDetails("currPrinterStatus", "currPrinterStatus", objectSchemaInfo);
            this.printerPaperSizeIndex = addColumnDetails("printerPaperSize", "printerPaperSize", objectSchemaInfo);
            this.printerKeyIndex = addColumnDetails("printerKey", "printerKey", objectSchemaInfo);
            this.lastStatusUpdateTimeIndex = addColumnDetails("lastStatusUpdateTime", "lastStatusUpdateTime", objectSchemaInfo);
            this.usbPortNameIndex = addColumnDetails("usbPortName", "usbPortName", objectSchemaInfo);
            // Read after all columns are registered, so it reflects the full table and not only
            // the ten properties named here.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The superclass takes the mutability flag and
         * copy(src, this) then transfers every index field.
         */
        PrinterRecordColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a fresh instance that copies this one's indices. The mutable flag decides
            // whether the copy may be changed later through copy(ColumnInfo, ColumnInfo).
            return new PrinterRecordColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be PrinterRecordColumnInfo; a ColumnInfo for another model fails
            // here with a ClassCastException.
            final PrinterRecordColumnInfo src = (PrinterRecordColumnInfo) rawSrc;
            final PrinterRecordColumnInfo dst = (PrinterRecordColumnInfo) rawDst;
            dst.printerRemarkIndex = src.printerRemarkIndex;
            dst.printerPortIndex = src.printerPortIndex;
            dst.printerNameIndex = src.printerNameIndex;
            dst.printerPortTypeIndex = src.printerPortTypeIndex;
            dst.printerBrandIndex = src.printerBrandIndex;
            dst.currPrinterStatusIndex = src.currPrinterStatusIndex;
            dst.printerPaperSizeIndex = src.printerPaperSizeIndex;
            dst.printerKeyIndex = src.printerKeyIndex;
            dst.lastStatusUpdateTimeIndex = src.lastStatusUpdateTimeIndex;
            dst.usbPortNameIndex = src.usbPortNameIndex;
            // maxColumnIndexValue is copied as well. Without it, a copied ColumnInfo would give
            // OsObjectBuilder a stale or zero buffer size.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller sees the same schema description object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs. It is then fixed for the life of the proxy and
     * supplies every column index used by the accessors.
     */
    private PrinterRecordColumnInfo columnInfo;
    /**
     * Holds this proxy's realm, row, acceptDefaultValue flag and excluded fields. Every accessor,
     * hashCode and equals dereference it, so it must be set before any of them are used.
     */
    private ProxyState<com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord> proxyState;

    /**
     * By the time this body runs, proxyState must already be non-null, set by
     * realm$injectObjectContext from the thread-local context. Every construction path in this
     * class sets that context right before calling new, and marking construction finished here is
     * what makes the setters leave their default-value branch.
     */
    com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent. A second call keeps the state from the first context and
        // does not rebind the proxy to a different row.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local. It must have been filled by objectContext.set on this
        // thread, as in newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject, or the
        // values read below belong to some other construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PrinterRecordColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies whether field initializers may write default values during construction. The JSON
        // and copy paths pass false when they wrap existing rows, so those rows keep their stored
        // values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$printerRemark() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.printerRemarkIndex);
    }

    /**
     * Has two write paths. While the proxy is still under construction, the value goes through the
     * Table with a trailing true flag, and only when acceptDefaultValue allows it; otherwise it is
     * dropped silently. After construction, the realm is validated and the value goes through the
     * Row. The column is nullable, so null becomes setNull rather than an empty string.
     */
    public void realmSet$printerRemark(String value) {
        if (proxyState.isUnderConstruction()) {
            // When acceptDefaultValue is false, the write is skipped so that field initializers
            // running during construction cannot overwrite a row that already holds real data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The final true marks this as a default-value write during construction, in
                // contrast to the plain setNull on the Row used after construction.
                row.getTable().setNull(columnInfo.printerRemarkIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.printerRemarkIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Post-construction writes check the realm first. This setter does not itself open a write
        // transaction; the caller must already be in one.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.printerRemarkIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.printerRemarkIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$printerPort() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.printerPortIndex);
    }

    /**
     * Same construction and post-construction write rules as realmSet$printerRemark, applied to
     * the printerPort column, including null clearing the column.
     */
    public void realmSet$printerPort(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.printerPortIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.printerPortIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.printerPortIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.printerPortIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$printerName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.printerNameIndex);
    }

    /**
     * Follows the realmSet$printerRemark pattern for printerName: default writes only while under
     * construction with acceptDefaultValue set, then validated Row writes.
     */
    public void realmSet$printerName(String value) {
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

    @SuppressWarnings("cast")
    public String realmGet$printerPortType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.printerPortTypeIndex);
    }

    /**
     * Writes printerPortType using the same two-phase rule. A null value clears the column in both
     * phases.
     */
    public void realmSet$printerPortType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.printerPortTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.printerPortTypeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.printerPortTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.printerPortTypeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$printerBrand() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.printerBrandIndex);
    }

    /**
     * Writes printerBrand. The construction branch ignores the value entirely when
     * acceptDefaultValue is false.
     */
    public void realmSet$printerBrand(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.printerBrandIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.printerBrandIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.printerBrandIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.printerBrandIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$currPrinterStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.currPrinterStatusIndex);
    }

    /**
     * Writes currPrinterStatus by the same rules as the other string setters. No status value is
     * validated or restricted; any string or null is stored as given.
     */
    public void realmSet$currPrinterStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.currPrinterStatusIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.currPrinterStatusIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currPrinterStatusIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.currPrinterStatusIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$printerPaperSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.printerPaperSizeIndex);
    }

    /**
     * Writes printerPaperSize. The value is stored as free text; no format is checked.
     */
    public void realmSet$printerPaperSize(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.printerPaperSizeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.printerPaperSizeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.printerPaperSizeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.printerPaperSizeIndex, value);
        }
    }

    /**
     * Returns the primary key of the bound row. It may be null, because the key column is nullable
     * and the lookups in this class search for null keys.
     */
    @SuppressWarnings("cast")
    public String realmGet$printerKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.printerKeyIndex);
    }

    /**
     * The primary key is fixed when the row is created, either by createObjectInternal, by
     * OsObjectBuilder, or by OsObject.createRowWithPrimaryKey. This setter therefore never writes:
     * it is a no-op during construction and always throws RealmException afterwards, even when the
     * new value equals the current key.
     */
    public void realmSet$printerKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is set when the row is created.
            return;
        }
        // The validity check runs before the throw, so a call on a closed or invalid realm fails
        // with that error instead of the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'printerKey' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$lastStatusUpdateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastStatusUpdateTimeIndex);
    }

    /**
     * Writes lastStatusUpdateTime as a plain string. Nothing here parses or checks it as a time.
     */
    public void realmSet$lastStatusUpdateTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastStatusUpdateTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lastStatusUpdateTimeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastStatusUpdateTimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lastStatusUpdateTimeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$usbPortName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.usbPortNameIndex);
    }

    /**
     * Writes usbPortName by the same rules as the other nullable string setters.
     */
    public void realmSet$usbPortName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.usbPortNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.usbPortNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.usbPortNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.usbPortNameIndex, value);
        }
    }

    /**
     * Declares the expected table: internal name "PrinterRecord", 10 persisted properties and 0
     * computed ones, all of type STRING. printerKey alone has its first two flags set (primary key
     * and indexed). The last flag is false for every property, which leaves all columns nullable;
     * the null handling in the setters and the JSON readers depends on that.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PrinterRecord", 10, 0);
        builder.addPersistedProperty("printerRemark", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("printerPort", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("printerName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("printerPortType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("printerBrand", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("currPrinterStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("printerPaperSize", RealmFieldType.STRING, false, false, false);
        // The primary key is indexed, which supports the findFirstString and findFirstNull lookups
        // that copyOrUpdate, insert and insertOrUpdate run on every object.
        builder.addPersistedProperty("printerKey", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("lastStatusUpdateTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("usbPortName", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new PrinterRecordColumnInfo against the given schema. Every call re-reads the
     * column indices, so callers usually keep the result rather than calling this per object.
     */
    public static PrinterRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PrinterRecordColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "PrinterRecord";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PrinterRecord";
    }

    /**
     * Returns a managed PrinterRecord built from a JSON object. With update on, it first looks for
     * an existing row whose key matches json's printerKey and wraps that row without accepting
     * defaults. Otherwise it creates a new row with that key. It then writes only the fields
     * present in json: an explicit JSON null clears the column, and an absent key leaves the
     * column untouched. For example, {"printerKey":"A","printerName":null} with a row "A" already
     * present clears printerName on that row and keeps every other column.
     */
    @SuppressWarnings("cast")
    public static com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded, so createObjectInternal applies the model's default values to
        // every column of a new row.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord obj = null;
        if (update) {
            Table table = realm.getTable(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class);
            PrinterRecordColumnInfo columnInfo = (PrinterRecordColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class);
            long pkColumnIndex = columnInfo.printerKeyIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent. So with update on and no
            // printerKey in json, this branch searches for a row whose key is null, and a match
            // there is updated.
            if (json.isNull("printerKey")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("printerKey"));
            }
            // NO_MATCH means no row has this key, so obj stays null and a new row is created
            // below. The update flag therefore behaves like an insert for unknown keys.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must be set immediately before new and cleared in finally.
                    // Otherwise a later proxy built on this thread could inject this row. The
                    // false flag keeps field initializers from overwriting the stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A new row cannot be made without the key, so an absent printerKey is rejected here.
            // An explicit JSON null is accepted and creates a row with a null key.
            if (json.has("printerKey")) {
                if (json.isNull("printerKey")) {
                    // The true argument accepts default values, so the new row starts with the
                    // model's initializers before the JSON fields below overwrite some of them.
                    obj = (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy) realm.createObjectInternal(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy) realm.createObjectInternal(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class, json.getString("printerKey"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'printerKey'.");
            }
        }
        // All further writes go through the managed proxy's setters, so each is a
        // post-construction Row write. The caller must already hold a write transaction.
        final com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) obj;
        // printerKey is not in this sequence; it was set when the row was found or created, and
        // realmSet$printerKey would throw on a managed object.
        if (json.has("printerRemark")) {
            if (json.isNull("printerRemark")) {
                objProxy.realmSet$printerRemark(null);
            } else {
                objProxy.realmSet$printerRemark((java.lang.String) json.getString("printerRemark"));
            }
        }
        if (json.has("printerPort")) {
            if (json.isNull("printerPort")) {
                objProxy.realmSet$printerPort(null);
            } else {
                objProxy.realmSet$printerPort((java.lang.String) json.getString("printerPort"));
            }
        }
        if (json.has("printerName")) {
            if (json.isNull("printerName")) {
                objProxy.realmSet$printerName(null);
            } else {
                objProxy.realmSet$printerName((java.lang.String) json.getString("printerName"));
            }
        }
        if (json.has("printerPortType")) {
            if (json.isNull("printerPortType")) {
                objProxy.realmSet$printerPortType(null);
            } else {
                objProxy.realmSet$printerPortType((java.lang.String) json.getString("printerPortType"));
            }
        }
        if (json.has("printerBrand")) {
            if (json.isNull("printerBrand")) {
                objProxy.realmSet$printerBrand(null);
            } else {
                objProxy.realmSet$printerBrand((java.lang.String) json.getString("printerBrand"));
            }
        }
        if (json.has("currPrinterStatus")) {
            if (json.isNull("currPrinterStatus")) {
                objProxy.realmSet$currPrinterStatus(null);
            } else {
                objProxy.realmSet$currPrinterStatus((java.lang.String) json.getString("currPrinterStatus"));
            }
        }
        if (json.has("printerPaperSize")) {
            if (json.isNull("printerPaperSize")) {
                objProxy.realmSet$printerPaperSize(null);
            } else {
                objProxy.realmSet$printerPaperSize((java.lang.String) json.getString("printerPaperSize"));
            }
        }
        if (json.has("lastStatusUpdateTime")) {
            if (json.isNull("lastStatusUpdateTime")) {
                objProxy.realmSet$lastStatusUpdateTime(null);
            } else {
                objProxy.realmSet$lastStatusUpdateTime((java.lang.String) json.getString("lastStatusUpdateTime"));
            }
        }
        if (json.has("usbPortName")) {
            if (json.isNull("usbPortName")) {
                objProxy.realmSet$usbPortName(null);
            } else {
                objProxy.realmSet$usbPortName((java.lang.String) json.getString("usbPortName"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged PrinterRecord, then hands it to
     * realm.copyToRealm. No row exists until the whole object has been read. Unknown names are
     * skipped. A null token is consumed with skipValue before the field is set to null, so the
     * reader stays positioned on the next name.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain model instance, not this proxy, so the realmSet$ calls below reach the
        // model's own field setters and not the managed Row writes defined above.
        com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord obj = new com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord();
        final com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) obj;
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("printerRemark")) {
                // Peeking avoids calling nextString on a NULL token, which JsonReader would
                // reject.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$printerRemark((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$printerRemark(null);
                }
            } else if (name.equals("printerPort")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$printerPort((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$printerPort(null);
                }
            } else if (name.equals("printerName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$printerName((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$printerName(null);
                }
            } else if (name.equals("printerPortType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$printerPortType((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$printerPortType(null);
                }
            } else if (name.equals("printerBrand")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$printerBrand((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$printerBrand(null);
                }
            } else if (name.equals("currPrinterStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$currPrinterStatus((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$currPrinterStatus(null);
                }
            } else if (name.equals("printerPaperSize")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$printerPaperSize((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$printerPaperSize(null);
                }
            } else if (name.equals("printerKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The key may be set here like any other field, because obj is still
                    // unmanaged; it becomes the row key when copyToRealm runs.
                    objProxy.realmSet$printerKey((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$printerKey(null);
                }
                // The flag is set whether the key was a string or null, so {"printerKey":null}
                // passes the check below while an absent key does not.
                hasPrimaryKey = true;
            } else if (name.equals("lastStatusUpdateTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lastStatusUpdateTime((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastStatusUpdateTime(null);
                }
            } else if (name.equals("usbPortName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$usbPortName((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$usbPortName(null);
                }
            } else {
                // Names not in the schema are skipped with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a stream missing printerKey is read in full and then
        // rejected without any row being written.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'printerKey'.");
        }
        return (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord) realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. It sets the thread-local context with
     * acceptDefaultValue false and no excluded fields, constructs, then clears. Unlike the lookups
     * in copyOrUpdate and createOrUpdateUsingJsonObject, the clear here is not in a finally block.
     */
    private static com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class), false, Collections.<String> emptyList());
        io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy obj = new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for object in this realm. Managed objects from another thread are
     * rejected. Objects already in a realm with the same path come back unchanged. Objects already
     * copied in this batch come back from cache. With update on and an existing row holding the
     * same key, that row is overwritten through update; otherwise copy inserts a new row. For
     * example, update=true with key "A" and no row "A" sets canUpdate to false and inserts.
     */
    public static com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord copyOrUpdate(Realm realm, PrinterRecordColumnInfo columnInfo, com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Checked before the path test, so an object from another thread is rejected even
                // when it points at the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means same Realm file, so the object is already managed here and no
                // copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The cache is shared across one copy or insert operation, so the same unmanaged instance
        // passed twice maps to a single managed object.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord) cachedRealmObject;
        }

        io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class);
            long pkColumnIndex = columnInfo.printerKeyIndex;
            String value = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerKey();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Reuses the caller's columnInfo rather than reading the schema again. The
                    // false flag keeps the stored row values during construction.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy();
                    // The cache entry is recorded before update runs, so a repeat of the same
                    // source object inside this operation resolves to this proxy and not to a
                    // second lookup.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No existing row with this key, so the update request falls back to a plain copy
                // that creates one.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Inserts newObject as a new row. The builder collects all ten values, including the primary
     * key, and writes them in one createNewObject call, which also creates the row. The resulting
     * row is then wrapped by newProxyInstance and cached against the source. A cache hit returns
     * early, so the same source is never inserted twice in one operation.
     */
    public static com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord copy(Realm realm, PrinterRecordColumnInfo columnInfo, com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord) cachedRealmObject;
        }

        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface unmanagedSource = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) newObject;

        Table table = realm.getTable(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class);
        // The buffer is sized by maxColumnIndexValue, so every index from columnInfo fits. flags
        // pass the caller's ImportFlag options through to the native write.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all fields
        builder.addString(columnInfo.printerRemarkIndex, unmanagedSource.realmGet$printerRemark());
        builder.addString(columnInfo.printerPortIndex, unmanagedSource.realmGet$printerPort());
        builder.addString(columnInfo.printerNameIndex, unmanagedSource.realmGet$printerName());
        builder.addString(columnInfo.printerPortTypeIndex, unmanagedSource.realmGet$printerPortType());
        builder.addString(columnInfo.printerBrandIndex, unmanagedSource.realmGet$printerBrand());
        builder.addString(columnInfo.currPrinterStatusIndex, unmanagedSource.realmGet$currPrinterStatus());
        builder.addString(columnInfo.printerPaperSizeIndex, unmanagedSource.realmGet$printerPaperSize());
        // Unlike the managed setter, the builder does accept the key, because here the key is
        // supplied at row creation.
        builder.addString(columnInfo.printerKeyIndex, unmanagedSource.realmGet$printerKey());
        builder.addString(columnInfo.lastStatusUpdateTimeIndex, unmanagedSource.realmGet$lastStatusUpdateTime());
        builder.addString(columnInfo.usbPortNameIndex, unmanagedSource.realmGet$usbPortName());

        // createNewObject returns the new Row. newProxyInstance then binds a proxy to it without
        // accepting defaults, so the values just written stay in place.
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    /**
     * Inserts one object through native table calls without creating a proxy, and returns its row
     * index. An object already managed by a realm with the same path returns its existing index.
     * An existing row with the same key throws a duplicate-key exception before any field is
     * written. For a new row only non-null fields are set; null fields keep whatever the newly
     * created row starts with.
     */
    public static long insert(Realm realm, com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class);
        // The native pointer is read once and used for every lookup and write below, skipping the
        // Java Table wrapper on each column.
        long tableNativePtr = table.getNativePtr();
        PrinterRecordColumnInfo columnInfo = (PrinterRecordColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class);
        long pkColumnIndex = columnInfo.printerKeyIndex;
        String primaryKeyValue = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerKey();
        long rowIndex = Table.NO_MATCH;
        // A null key is looked up with nativeFindFirstNull, so at most one row can hold a null key
        // and a second null-keyed insert counts as a duplicate.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key in place, which is why printerKey is not among the
            // string writes below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Raised for any existing key, including a row that holds the same field values;
            // insert never overwrites. Use insertOrUpdate for that.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the object's row so that a later encounter of the same instance in this
        // operation reuses the index.
        cache.put(object, rowIndex);

        String realmGet$printerRemark = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerRemark();
        // Nulls are skipped rather than written, because the row was created just above and has no
        // earlier value to clear.
        if (realmGet$printerRemark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.printerRemarkIndex, rowIndex, realmGet$printerRemark, false);
        }

        String realmGet$printerPort = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerPort();
        if (realmGet$printerPort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.printerPortIndex, rowIndex, realmGet$printerPort, false);
        }

        String realmGet$printerName = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerName();
        if (realmGet$printerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.printerNameIndex, rowIndex, realmGet$printerName, false);
        }

        String realmGet$printerPortType = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerPortType();
        if (realmGet$printerPortType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.printerPortTypeIndex, rowIndex, realmGet$printerPortType, false);
        }

        String realmGet$printerBrand = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerBrand();
        if (realmGet$printerBrand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.printerBrandIndex, rowIndex, realmGet$printerBrand, false);
        }

        String realmGet$currPrinterStatus = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$currPrinterStatus();
        if (realmGet$currPrinterStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currPrinterStatusIndex, rowIndex, realmGet$currPrinterStatus, false);
        }

        String realmGet$printerPaperSize = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerPaperSize();
        if (realmGet$printerPaperSize != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.printerPaperSizeIndex, rowIndex, realmGet$printerPaperSize, false);
        }

        String realmGet$lastStatusUpdateTime = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$lastStatusUpdateTime();
        if (realmGet$lastStatusUpdateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastStatusUpdateTimeIndex, rowIndex, realmGet$lastStatusUpdateTime, false);
        }

        String realmGet$usbPortName = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$usbPortName();
        if (realmGet$usbPortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usbPortNameIndex, rowIndex, realmGet$usbPortName, false);
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are resolved once for the
     * whole iterator. Each object not yet in cache is checked the same way: same-realm managed
     * objects are recorded with their row index and skipped, a key already in the table throws,
     * and otherwise a row is created and its non-null fields written. An exception stops the loop,
     * leaving earlier rows written in the current transaction.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class);
        long tableNativePtr = table.getNativePtr();
        PrinterRecordColumnInfo columnInfo = (PrinterRecordColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class);
        long pkColumnIndex = columnInfo.printerKeyIndex;
        com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord object = null;
        while (objects.hasNext()) {
            // Every element must be a PrinterRecord; any other model type fails this cast.
            object = (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord) objects.next();
            // Instances already in cache, from earlier in this iterator or from another call
            // sharing the map, are skipped entirely. A repeated instance is therefore written once
            // and does not trigger the duplicate-key exception.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Managed objects from the same file are recorded but not rewritten, so
                        // their stored values remain as they are.
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerKey();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // The index is stored before the fields are written, matching the single-object
                // insert.
                cache.put(object, rowIndex);
                String realmGet$printerRemark = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerRemark();
                if (realmGet$printerRemark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.printerRemarkIndex, rowIndex, realmGet$printerRemark, false);
                }

                String realmGet$printerPort = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerPort();
                if (realmGet$printerPort != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.printerPortIndex, rowIndex, realmGet$printerPort, false);
                }

                String realmGet$printerName = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerName();
                if (realmGet$printerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.printerNameIndex, rowIndex, realmGet$printerName, false);
                }

                String realmGet$printerPortType = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerPortType();
                if (realmGet$printerPortType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.printerPortTypeIndex, rowIndex, realmGet$printerPortType, false);
                }

                String realmGet$printerBrand = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerBrand();
                if (realmGet$printerBrand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.printerBrandIndex, rowIndex, realmGet$printerBrand, false);
                }

                String realmGet$currPrinterStatus = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$currPrinterStatus();
                if (realmGet$currPrinterStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currPrinterStatusIndex, rowIndex, realmGet$currPrinterStatus, false);
                }

                String realmGet$printerPaperSize = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerPaperSize();
                if (realmGet$printerPaperSize != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.printerPaperSizeIndex, rowIndex, realmGet$printerPaperSize, false);
                }

                String realmGet$lastStatusUpdateTime = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$lastStatusUpdateTime();
                if (realmGet$lastStatusUpdateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastStatusUpdateTimeIndex, rowIndex, realmGet$lastStatusUpdateTime, false);
                }

                String realmGet$usbPortName = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$usbPortName();
                if (realmGet$usbPortName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.usbPortNameIndex, rowIndex, realmGet$usbPortName, false);
                }

            }
        }
    }

    /**
     * Upsert of one object by primary key. A matching row is reused and every non-key column is
     * overwritten; otherwise a row is created with the key. Unlike insert, a null field is written
     * as an explicit null, so the row ends up exactly equal to the object. For example, an object
     * with printerName null over an existing row whose printerName is set clears that column.
     */
    public static long insertOrUpdate(Realm realm, com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class);
        long tableNativePtr = table.getNativePtr();
        PrinterRecordColumnInfo columnInfo = (PrinterRecordColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class);
        long pkColumnIndex = columnInfo.printerKeyIndex;
        String primaryKeyValue = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No duplicate check: finding the key is the update case, so rowIndex points at the
        // existing row from here on.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        String realmGet$printerRemark = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerRemark();
        if (realmGet$printerRemark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.printerRemarkIndex, rowIndex, realmGet$printerRemark, false);
        } else {
            // The explicit null is needed because the row may be an existing one that still holds
            // an old value for this column.
            Table.nativeSetNull(tableNativePtr, columnInfo.printerRemarkIndex, rowIndex, false);
        }

        String realmGet$printerPort = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerPort();
        if (realmGet$printerPort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.printerPortIndex, rowIndex, realmGet$printerPort, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.printerPortIndex, rowIndex, false);
        }

        String realmGet$printerName = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerName();
        if (realmGet$printerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.printerNameIndex, rowIndex, realmGet$printerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.printerNameIndex, rowIndex, false);
        }

        String realmGet$printerPortType = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerPortType();
        if (realmGet$printerPortType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.printerPortTypeIndex, rowIndex, realmGet$printerPortType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.printerPortTypeIndex, rowIndex, false);
        }

        String realmGet$printerBrand = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerBrand();
        if (realmGet$printerBrand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.printerBrandIndex, rowIndex, realmGet$printerBrand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.printerBrandIndex, rowIndex, false);
        }

        String realmGet$currPrinterStatus = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$currPrinterStatus();
        if (realmGet$currPrinterStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currPrinterStatusIndex, rowIndex, realmGet$currPrinterStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currPrinterStatusIndex, rowIndex, false);
        }

        String realmGet$printerPaperSize = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerPaperSize();
        if (realmGet$printerPaperSize != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.printerPaperSizeIndex, rowIndex, realmGet$printerPaperSize, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.printerPaperSizeIndex, rowIndex, false);
        }

        String realmGet$lastStatusUpdateTime = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$lastStatusUpdateTime();
        if (realmGet$lastStatusUpdateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastStatusUpdateTimeIndex, rowIndex, realmGet$lastStatusUpdateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastStatusUpdateTimeIndex, rowIndex, false);
        }

        String realmGet$usbPortName = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$usbPortName();
        if (realmGet$usbPortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usbPortNameIndex, rowIndex, realmGet$usbPortName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usbPortNameIndex, rowIndex, false);
        }

        return rowIndex;
    }

    /**
     * Bulk upsert. The table and column lookups are resolved once, then every object not already
     * in cache is matched by key and has all nine non-key columns written, with nulls written as
     * nulls. Same-realm managed objects are recorded and skipped. Two distinct instances sharing
     * one key both write to the same row, and the later one's values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class);
        long tableNativePtr = table.getNativePtr();
        PrinterRecordColumnInfo columnInfo = (PrinterRecordColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class);
        long pkColumnIndex = columnInfo.printerKeyIndex;
        com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord object = null;
        while (objects.hasNext()) {
            object = (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord) objects.next();
            // Same instance seen again is skipped. Distinct instances with equal keys are not
            // skipped; they are resolved by the key lookup below.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerKey();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Only a missing key creates a row; an existing key is reused silently rather than
                // reported.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$printerRemark = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerRemark();
                if (realmGet$printerRemark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.printerRemarkIndex, rowIndex, realmGet$printerRemark, false);
                } else {
                    // Clears any previous value on a reused row, so nulls in the source are
                    // carried over just as strings are.
                    Table.nativeSetNull(tableNativePtr, columnInfo.printerRemarkIndex, rowIndex, false);
                }
                String realmGet$printerPort = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerPort();
                if (realmGet$printerPort != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.printerPortIndex, rowIndex, realmGet$printerPort, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.printerPortIndex, rowIndex, false);
                }
                String realmGet$printerName = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerName();
                if (realmGet$printerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.printerNameIndex, rowIndex, realmGet$printerName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.printerNameIndex, rowIndex, false);
                }
                String realmGet$printerPortType = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerPortType();
                if (realmGet$printerPortType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.printerPortTypeIndex, rowIndex, realmGet$printerPortType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.printerPortTypeIndex, rowIndex, false);
                }
                String realmGet$printerBrand = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerBrand();
                if (realmGet$printerBrand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.printerBrandIndex, rowIndex, realmGet$printerBrand, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.printerBrandIndex, rowIndex, false);
                }
                String realmGet$currPrinterStatus = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$currPrinterStatus();
                if (realmGet$currPrinterStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currPrinterStatusIndex, rowIndex, realmGet$currPrinterStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currPrinterStatusIndex, rowIndex, false);
                }
                String realmGet$printerPaperSize = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$printerPaperSize();
                if (realmGet$printerPaperSize != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.printerPaperSizeIndex, rowIndex, realmGet$printerPaperSize, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.printerPaperSizeIndex, rowIndex, false);
                }
                String realmGet$lastStatusUpdateTime = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$lastStatusUpdateTime();
                if (realmGet$lastStatusUpdateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastStatusUpdateTimeIndex, rowIndex, realmGet$lastStatusUpdateTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastStatusUpdateTimeIndex, rowIndex, false);
                }
                String realmGet$usbPortName = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) object).realmGet$usbPortName();
                if (realmGet$usbPortName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.usbPortNameIndex, rowIndex, realmGet$usbPortName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.usbPortNameIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed PrinterRecord into a new unmanaged instance. It returns null when
     * realmObject is null or currentDepth exceeds maxDepth; for example, depth 1 with maxDepth 0
     * returns null and depth 0 copies. The cache maps each managed object to its copy along with
     * the smallest depth at which it was met. A later visit at the same or greater depth returns
     * the cached copy; a visit at a smaller depth refills that same instance and lowers minDepth.
     */
    public static com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord createDetachedCopy(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord();
            // The cache entry is added before the fields are copied, so a cycle that reached this
            // object again during copying would find the entry instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Returned without refilling: a visit at the same or greater depth cannot reach
                // farther than the earlier copy did.
                return (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord) cachedObject.object;
            }
            unmanagedObject = (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord) cachedObject.object;
            // Lowering minDepth records that this copy is now filled from a shallower visit, so
            // later visits at this depth or deeper reuse it.
            cachedObject.minDepth = currentDepth;
        }
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface unmanagedCopy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) unmanagedObject;
        // All ten values, including printerKey, are read through the managed getters, which
        // validate the realm. The copy is written with the model's own setters, so later changes
        // to either object do not affect the other.
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface realmSource = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$printerRemark(realmSource.realmGet$printerRemark());
        unmanagedCopy.realmSet$printerPort(realmSource.realmGet$printerPort());
        unmanagedCopy.realmSet$printerName(realmSource.realmGet$printerName());
        unmanagedCopy.realmSet$printerPortType(realmSource.realmGet$printerPortType());
        unmanagedCopy.realmSet$printerBrand(realmSource.realmGet$printerBrand());
        unmanagedCopy.realmSet$currPrinterStatus(realmSource.realmGet$currPrinterStatus());
        unmanagedCopy.realmSet$printerPaperSize(realmSource.realmGet$printerPaperSize());
        unmanagedCopy.realmSet$printerKey(realmSource.realmGet$printerKey());
        unmanagedCopy.realmSet$lastStatusUpdateTime(realmSource.realmGet$lastStatusUpdateTime());
        unmanagedCopy.realmSet$usbPortName(realmSource.realmGet$usbPortName());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value from newObject, the key
     * included, in one builder write. It returns realmObject itself, so callers keep the proxy
     * that copyOrUpdate built and cached. It does not check that the two keys match; copyOrUpdate
     * guarantees that by finding realmObject through newObject's key.
     */
    static com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord update(Realm realm, PrinterRecordColumnInfo columnInfo, com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord realmObject, com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface realmObjectTarget = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) realmObject;
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface realmObjectSource = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface) newObject;
        Table table = realm.getTable(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class);
        // Sized and flagged exactly as in copy, so a column written by one method can be written
        // by the other.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.printerRemarkIndex, realmObjectSource.realmGet$printerRemark());
        builder.addString(columnInfo.printerPortIndex, realmObjectSource.realmGet$printerPort());
        builder.addString(columnInfo.printerNameIndex, realmObjectSource.realmGet$printerName());
        builder.addString(columnInfo.printerPortTypeIndex, realmObjectSource.realmGet$printerPortType());
        builder.addString(columnInfo.printerBrandIndex, realmObjectSource.realmGet$printerBrand());
        builder.addString(columnInfo.currPrinterStatusIndex, realmObjectSource.realmGet$currPrinterStatus());
        builder.addString(columnInfo.printerPaperSizeIndex, realmObjectSource.realmGet$printerPaperSize());
        builder.addString(columnInfo.printerKeyIndex, realmObjectSource.realmGet$printerKey());
        builder.addString(columnInfo.lastStatusUpdateTimeIndex, realmObjectSource.realmGet$lastStatusUpdateTime());
        builder.addString(columnInfo.usbPortNameIndex, realmObjectSource.realmGet$usbPortName());
        // Unlike createNewObject in copy, this writes onto the row that the builder finds by the
        // key value added above, not onto a new row.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // The check runs first so that an invalid or deleted object returns a fixed text instead
        // of failing inside a getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PrinterRecord = proxy[");
        stringBuilder.append("{printerRemark:");
        // Each non-null field is read twice, once for the test and once for the value, and each
        // read is a fresh row access.
        stringBuilder.append(realmGet$printerRemark() != null ? realmGet$printerRemark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{printerPort:");
        stringBuilder.append(realmGet$printerPort() != null ? realmGet$printerPort() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{printerName:");
        stringBuilder.append(realmGet$printerName() != null ? realmGet$printerName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{printerPortType:");
        stringBuilder.append(realmGet$printerPortType() != null ? realmGet$printerPortType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{printerBrand:");
        stringBuilder.append(realmGet$printerBrand() != null ? realmGet$printerBrand() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currPrinterStatus:");
        stringBuilder.append(realmGet$currPrinterStatus() != null ? realmGet$currPrinterStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{printerPaperSize:");
        stringBuilder.append(realmGet$printerPaperSize() != null ? realmGet$printerPaperSize() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{printerKey:");
        stringBuilder.append(realmGet$printerKey() != null ? realmGet$printerKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastStatusUpdateTime:");
        stringBuilder.append(realmGet$lastStatusUpdateTime() != null ? realmGet$lastStatusUpdateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usbPortName:");
        stringBuilder.append(realmGet$usbPortName() != null ? realmGet$usbPortName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes this proxy's state to the helpers above, which use it to read the owning realm
        // path and row index of managed arguments.
        return proxyState;
    }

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
        // getClass equality means a plain unmanaged PrinterRecord never equals a proxy, even when
        // every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy aPrinterRecord = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPrinterRecord.proxyState.getRealm$realm().getPath();
        // A null path on this side matches only a null path on the other side; otherwise the two
        // paths are compared as strings.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPrinterRecord.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // After path and table name match, the row index alone decides equality; field values are
        // never compared.
        if (proxyState.getRow$realm().getIndex() != aPrinterRecord.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
