/*
 * Backs the OrderNoteRecord model with a Realm row: each realmGet$/realmSet$ method reads or
 * writes one column of the row held in proxyState, at the column index that
 * OrderNoteRecordColumnInfo resolves from the schema. The static methods move data into the
 * database along several paths. JSON objects and JSON streams are parsed into field setters. copy
 * builds a new row through OsObjectBuilder and wraps it with newProxyInstance, while the insert
 * and insertOrUpdate methods write straight into the native table and record row indices in a
 * cache the caller supplies. createDetachedCopy goes the other way and builds an unmanaged
 * OrderNoteRecord, and a proxy can only work once realm$injectObjectContext has read the
 * thread-local context that newProxyInstance sets and then clears.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord;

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

/**
 * The record has thirteen nullable string columns and two lists of nullable strings. Every
 * accessor checks the Realm first and then reaches the stored values through the Row kept in
 * proxyState.
 */
public class com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy extends OrderNoteRecord
    implements RealmObjectProxy, com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxyInterface {

    /**
     * Maps each persisted property to its column index in the open Realm's table. The indices come
     * from the schema at runtime, so every accessor reads them from here instead of assuming a
     * fixed position.
     */
    static final class OrderNoteRecordColumnInfo extends ColumnInfo {
        /**
         * Holds the column index for actionTime. Each field below holds the index of the property
         * it is named after; addColumnDetails sets it once, and copy(ColumnInfo, ColumnInfo)
         * copies it between instances.
         */
        long actionTimeIndex;
        long notesNameIndex;
        long notesHelpCodeIndex;
        long sortIndexIndex;
        long groupIDIndex;
        long notesTypeIndex;
        long addPriceTypeIndex;
        long itemIDIndex;
        long groupNameIndex;
        long createTimeIndex;
        long actionIndex;
        long shopIDIndex;
        long addPriceValueIndex;
        long groupNameMutiLangsIndex;
        long notesNameMutiLangsIndex;
        /**
         * Taken from the object schema rather than worked out from the fifteen index fields above,
         * and handed to OsObjectBuilder by copy when a new row is built.
         */
        long maxColumnIndexValue;

        /**
         * Resolves all fifteen column indices from the live schema. The Realm's schema must
         * contain an OrderNoteRecord table for these lookups to have anything to resolve against.
         */
        OrderNoteRecordColumnInfo(OsSchemaInfo schemaInfo) {
            // Fifteen matches the number of addColumnDetails calls below: thirteen string columns
            // plus two string lists.
            super(15);
            // The table name here is the same string used by createExpectedObjectSchemaInfo,
            // getSimpleClassName and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OrderNoteRecord");
            // Each call pairs a Java field name with its column name (the two are identical for
            // every property here) and returns that column's index, which the getters, setters and
            // insert methods then use.
            this.actionTimeIndex = addColumnDetails("actionTime", "actionTime", objectSchemaInfo);
            this.notesNameIndex = addColumnDetails("notesName", "notesName", objectSchemaInfo);
            this.notesHelpCodeIndex = addColumnDetails("notesHelpCode", "notesHelpCode", objectSchemaInfo);
            this.sortIndexIndex = addColumnDetails("sortIndex", "sortIndex", objectSchemaInfo);
            this.groupIDIndex = addColumnDetails("groupID", "groupID", objectSchemaInfo);
            this.notesTypeIndex = addColumnDetails("notesType", "notesType", objectSchemaInfo);
            this.addPriceTypeIndex = addColumnDetails("addPriceType", "addPriceType", objectSchemaInfo);
            this.itemIDIndex = addColumnDetails("itemID", "itemID", objectSchemaInfo);
            this.groupNameIndex = addColumnDetails("groupName", "groupName", objectSchemaInfo);
            this.createTimeIndex = addColumnDetails("createTime", "createTime", objectSchemaInfo);
            this.actionIndex = addColumnDetails("action", "action", objectSchemaInfo);
            this.shopIDIndex = addColumnDetails("shopID", "shopID", objectSchemaInfo);
            this.addPriceValueIndex = addColumnDetails("addPriceValue", "addPriceValue", objectSchemaInfo);
            this.groupNameMutiLangsIndex = addColumnDetails("groupNameMutiLangs", "groupNameMutiLangs", objectSchemaInfo);
            this.notesNameMutiLangsIndex = addColumnDetails("notesNameMutiLangs", "notesNameMutiLangs", objectSchemaInfo);
            // Read after all columns are registered. copy(ColumnInfo, ColumnInfo) carries it over
            // together with the indices, so a copied instance can still be passed to copy for row
            // building.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor behind copy(boolean). It hands src and the mutable flag to the base
         * class, then calls copy(src, this) to fill in the sixteen long fields declared in this
         * class.
         */
        OrderNoteRecordColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OrderNoteRecordColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OrderNoteRecordColumnInfo src = (OrderNoteRecordColumnInfo) rawSrc;
            final OrderNoteRecordColumnInfo dst = (OrderNoteRecordColumnInfo) rawDst;
            dst.actionTimeIndex = src.actionTimeIndex;
            dst.notesNameIndex = src.notesNameIndex;
            dst.notesHelpCodeIndex = src.notesHelpCodeIndex;
            dst.sortIndexIndex = src.sortIndexIndex;
            dst.groupIDIndex = src.groupIDIndex;
            dst.notesTypeIndex = src.notesTypeIndex;
            dst.addPriceTypeIndex = src.addPriceTypeIndex;
            dst.itemIDIndex = src.itemIDIndex;
            dst.groupNameIndex = src.groupNameIndex;
            dst.createTimeIndex = src.createTimeIndex;
            dst.actionIndex = src.actionIndex;
            dst.shopIDIndex = src.shopIDIndex;
            dst.addPriceValueIndex = src.addPriceValueIndex;
            dst.groupNameMutiLangsIndex = src.groupNameMutiLangsIndex;
            dst.notesNameMutiLangsIndex = src.notesNameMutiLangsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for the Realm this proxy belongs to, taken from the object context in
     * realm$injectObjectContext.
     */
    private OrderNoteRecordColumnInfo columnInfo;
    /**
     * Holds the Realm and Row behind this object plus the construction flags. It is null until
     * realm$injectObjectContext runs, and that method returns early once it is set.
     */
    private ProxyState<OrderNoteRecord> proxyState;
    /**
     * Wrapper over the groupNameMutiLangs list column, created on first read and kept so that
     * later reads return the same RealmList. The next field does the same for notesNameMutiLangs.
     */
    private RealmList<String> groupNameMutiLangsRealmList;
    private RealmList<String> notesNameMutiLangsRealmList;

    /**
     * Package-private, so proxies are made by newProxyInstance. proxyState must already be set
     * from the object context when this body runs, because it is dereferenced here to end the
     * construction phase during which setters follow their default-value branch.
     */
    com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local context (Realm, row, column info, default-value flag, excluded
     * fields) into this proxy. The null check turns a second call into a no-op, so a state that is
     * already set is never replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the caller must set it on the same thread just before the
        // proxy is built, as newProxyInstance does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds the column info for OrderNoteRecord. newProxyInstance
        // supplies realm.getSchema().getColumnInfo(OrderNoteRecord.class).
        this.columnInfo = (OrderNoteRecordColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OrderNoteRecord>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values steer the setters while isUnderConstruction is true. They decide
        // whether initial values are written at all and which list fields are left alone.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the Realm before touching the row, then returns the stored string; a null column
     * yields null. Each string getter below follows the same two steps for its own column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$actionTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.actionTimeIndex);
    }

    /**
     * Writes actionTime in one of two modes. During construction the value goes through the table
     * with the default flag set, or is dropped when default values are refused. After construction
     * it goes through the row once a validity check passes. Null clears the column, which the
     * schema allows because the property is not required.
     */
    @Override
    public void realmSet$actionTime(String value) {
        // isUnderConstruction stays true until the constructor body calls setConstructionFinished,
        // so any setter call made before that point takes this branch.
        if (proxyState.isUnderConstruction()) {
            // Default values are refused when an existing row is wrapped, as in newProxyInstance,
            // which passes false. In that case construction-time writes are discarded so they
            // cannot overwrite data already stored in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The final true marks the write as a default value, unlike the false passed by
                // the insert methods.
                row.getTable().setNull(columnInfo.actionTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.actionTimeIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Outside construction, every write is preceded by checkIfValid, the same guard the
        // getters use.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.actionTimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.actionTimeIndex, value);
        }
    }

    /**
     * Returns the notesName column after the validity check, or null when the column holds no
     * value.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$notesName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notesNameIndex);
    }

    /**
     * Same two-mode write as realmSet$actionTime, applied to notesNameIndex. The JSON readers call
     * it with null when the input holds an explicit null.
     */
    @Override
    public void realmSet$notesName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notesNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.notesNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notesNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.notesNameIndex, value);
        }
    }

    /**
     * Returns the notesHelpCode column; same guard and null behaviour as the other string getters.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$notesHelpCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notesHelpCodeIndex);
    }

    /**
     * Same two-mode write for notesHelpCodeIndex. createDetachedCopy also calls this setter, on
     * the unmanaged copy.
     */
    @Override
    public void realmSet$notesHelpCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notesHelpCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.notesHelpCodeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notesHelpCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.notesHelpCodeIndex, value);
        }
    }

    /**
     * Returns sortIndex as stored. The column is a string, so any ordering based on it compares
     * text, not numbers.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$sortIndex() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sortIndexIndex);
    }

    /**
     * Same two-mode write for sortIndexIndex; a null value clears the column.
     */
    @Override
    public void realmSet$sortIndex(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sortIndexIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sortIndexIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sortIndexIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sortIndexIndex, value);
        }
    }

    /**
     * Returns the groupID column as a nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$groupID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupIDIndex);
    }

    /**
     * Same two-mode write for groupIDIndex. No uniqueness is enforced, because the schema declares
     * no primary key or index for it.
     */
    @Override
    public void realmSet$groupID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.groupIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.groupIDIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupIDIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.groupIDIndex, value);
        }
    }

    /**
     * Returns the notesType column as a nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$notesType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notesTypeIndex);
    }

    /**
     * Same two-mode write for notesTypeIndex.
     */
    @Override
    public void realmSet$notesType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notesTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.notesTypeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notesTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.notesTypeIndex, value);
        }
    }

    /**
     * Returns the addPriceType column as a nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$addPriceType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addPriceTypeIndex);
    }

    /**
     * Same two-mode write for addPriceTypeIndex.
     */
    @Override
    public void realmSet$addPriceType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addPriceTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.addPriceTypeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addPriceTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.addPriceTypeIndex, value);
        }
    }

    /**
     * Returns the itemID column as a nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$itemID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.itemIDIndex);
    }

    /**
     * Same two-mode write for itemIDIndex; like every string column here, it accepts null.
     */
    @Override
    public void realmSet$itemID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.itemIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.itemIDIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.itemIDIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.itemIDIndex, value);
        }
    }

    /**
     * Returns the groupName column as a nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$groupName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupNameIndex);
    }

    /**
     * Same two-mode write for groupNameIndex.
     */
    @Override
    public void realmSet$groupName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.groupNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.groupNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.groupNameIndex, value);
        }
    }

    /**
     * Returns createTime as stored text. No date parsing happens at this layer.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createTimeIndex);
    }

    /**
     * Same two-mode write for createTimeIndex. Values are stored as given, with no format check.
     */
    @Override
    public void realmSet$createTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.createTimeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createTimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.createTimeIndex, value);
        }
    }

    /**
     * Returns the action column as a nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$action() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.actionIndex);
    }

    /**
     * Same two-mode write for actionIndex.
     */
    @Override
    public void realmSet$action(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.actionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.actionIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.actionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.actionIndex, value);
        }
    }

    /**
     * Returns the shopID column as a nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$shopID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shopIDIndex);
    }

    /**
     * Same two-mode write for shopIDIndex.
     */
    @Override
    public void realmSet$shopID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shopIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.shopIDIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shopIDIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.shopIDIndex, value);
        }
    }

    /**
     * Returns addPriceValue as text; callers that need a number must parse it themselves.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$addPriceValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addPriceValueIndex);
    }

    /**
     * Same two-mode write for addPriceValueIndex. The value is stored as a string exactly as
     * given.
     */
    @Override
    public void realmSet$addPriceValue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addPriceValueIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.addPriceValueIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addPriceValueIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.addPriceValueIndex, value);
        }
    }

    /**
     * Returns the cached RealmList if there is one. Otherwise it wraps the row's string-list
     * column once and caches the wrapper, so all callers share one managed list whose edits go to
     * the database.
     */
    @Override
    public RealmList<String> realmGet$groupNameMutiLangs() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (groupNameMutiLangsRealmList != null) {
            return groupNameMutiLangsRealmList;
        } else {
            // The field type must be STRING_LIST to match the property declared in
            // createExpectedObjectSchemaInfo.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.groupNameMutiLangsIndex, RealmFieldType.STRING_LIST);
            groupNameMutiLangsRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return groupNameMutiLangsRealmList;
        }
    }

    /**
     * Replaces the list's entire contents with value. During construction it returns early when
     * default values are refused or the field is in the exclude list. Otherwise it writes through
     * the normal path below, including the validity check, rather than a default-flagged table
     * write.
     */
    @Override
    public void realmSet$groupNameMutiLangs(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds this field to the exclude list when the JSON has
            // the key. The construction-time value is then skipped, and the list is filled from
            // the JSON afterwards.
            if (proxyState.getExcludeFields$realm().contains("groupNameMutiLangs")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Gets a fresh OsList on every call, not the cached RealmList, and clears it so that the
        // result holds exactly the elements of value.
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.groupNameMutiLangsIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        // A null argument therefore leaves an empty list.
        if (value == null) {
            return;
        }

        // Elements are appended in iteration order, and null elements are kept as null entries,
        // which the non-required list property permits. Example: ["a", null, "b"] becomes a
        // three-entry list with a null in the middle.
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    /**
     * Same caching as realmGet$groupNameMutiLangs, but for the notesNameMutiLangs column and its
     * own cache field.
     */
    @Override
    public RealmList<String> realmGet$notesNameMutiLangs() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (notesNameMutiLangsRealmList != null) {
            return notesNameMutiLangsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.notesNameMutiLangsIndex, RealmFieldType.STRING_LIST);
            notesNameMutiLangsRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return notesNameMutiLangsRealmList;
        }
    }

    /**
     * Same replace-all behaviour as realmSet$groupNameMutiLangs, on notesNameMutiLangsIndex. The
     * field name checked against the exclude list must match the key used in
     * createOrUpdateUsingJsonObject.
     */
    @Override
    public void realmSet$notesNameMutiLangs(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("notesNameMutiLangs")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Cleared before refilling, so assigning a two-element list to a row that held five leaves
        // exactly two entries.
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.notesNameMutiLangsIndex, RealmFieldType.STRING_LIST);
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

    /**
     * Describes the table as this class expects it: the table name, with room for 15 persisted
     * properties and 0 computed ones.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("OrderNoteRecord", 15, 0);
        // The three false flags mark each string as not a primary key, not indexed and not
        // required. Null is therefore a legal value, and no key exists for looking up rows.
        builder.addPersistedProperty("actionTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("notesName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("notesHelpCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sortIndex", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("groupID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("notesType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("addPriceType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("itemID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("groupName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("action", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shopID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("addPriceValue", RealmFieldType.STRING, false, false, false);
        // The trailing false makes the list elements optional, which is why the setters and insert
        // methods can store null entries.
        builder.addPersistedValueListProperty("groupNameMutiLangs", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("notesNameMutiLangs", RealmFieldType.STRING_LIST, false);
        return builder.build();
    }

    /**
     * Returns the schema built when the class loaded; every call returns the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a new column-info bound to the given schema. The constructor resolves every index
     * right away.
     */
    public static OrderNoteRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OrderNoteRecordColumnInfo(schemaInfo);
    }

    /**
     * Returns the same table name used throughout the schema code.
     */
    public static String getSimpleClassName() {
        return "OrderNoteRecord";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "OrderNoteRecord";
    }

    /**
     * Creates a managed OrderNoteRecord from a JSONObject. Only keys present in the JSON are
     * written: a key holding JSON null stores null, and an absent scalar key keeps whatever the
     * new object got during construction. The two list fields are handed to ProxyUtils after the
     * scalars.
     */
    @SuppressWarnings("cast")
    public static OrderNoteRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 2, because at most the two list fields can be excluded.
        final List<String> excludeFields = new ArrayList<String>(2);
        // A list key in the JSON marks that list as excluded. Its construction-time setter then
        // returns early, and setRealmListWithJsonObject applies the JSON content later.
        if (json.has("groupNameMutiLangs")) {
            excludeFields.add("groupNameMutiLangs");
        }
        if (json.has("notesNameMutiLangs")) {
            excludeFields.add("notesNameMutiLangs");
        }
        // The true argument lets construction-time default values be written for fields not in
        // excludeFields.
        OrderNoteRecord obj = realm.createObjectInternal(OrderNoteRecord.class, true, excludeFields);

        // The cast routes the JSON values through the proxy setters, so each write lands in the
        // new row.
        final com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxyInterface) obj;
        // has() and isNull() separate three cases: a missing key leaves the column alone, an
        // explicit null sets it to null, and any other value is stored through getString. The same
        // pattern repeats for every scalar field below.
        if (json.has("actionTime")) {
            if (json.isNull("actionTime")) {
                objProxy.realmSet$actionTime(null);
            } else {
                // JSONObject.getString turns non-string values into text, so a JSON number 12 is
                // stored as "12".
                objProxy.realmSet$actionTime((String) json.getString("actionTime"));
            }
        }
        if (json.has("notesName")) {
            if (json.isNull("notesName")) {
                objProxy.realmSet$notesName(null);
            } else {
                objProxy.realmSet$notesName((String) json.getString("notesName"));
            }
        }
        if (json.has("notesHelpCode")) {
            if (json.isNull("notesHelpCode")) {
                objProxy.realmSet$notesHelpCode(null);
            } else {
                objProxy.realmSet$notesHelpCode((String) json.getString("notesHelpCode"));
            }
        }
        if (json.has("sortIndex")) {
            if (json.isNull("sortIndex")) {
                objProxy.realmSet$sortIndex(null);
            } else {
                objProxy.realmSet$sortIndex((String) json.getString("sortIndex"));
            }
        }
        if (json.has("groupID")) {
            if (json.isNull("groupID")) {
                objProxy.realmSet$groupID(null);
            } else {
                objProxy.realmSet$groupID((String) json.getString("groupID"));
            }
        }
        if (json.has("notesType")) {
            if (json.isNull("notesType")) {
                objProxy.realmSet$notesType(null);
            } else {
                objProxy.realmSet$notesType((String) json.getString("notesType"));
            }
        }
        if (json.has("addPriceType")) {
            if (json.isNull("addPriceType")) {
                objProxy.realmSet$addPriceType(null);
            } else {
                objProxy.realmSet$addPriceType((String) json.getString("addPriceType"));
            }
        }
        if (json.has("itemID")) {
            if (json.isNull("itemID")) {
                objProxy.realmSet$itemID(null);
            } else {
                objProxy.realmSet$itemID((String) json.getString("itemID"));
            }
        }
        if (json.has("groupName")) {
            if (json.isNull("groupName")) {
                objProxy.realmSet$groupName(null);
            } else {
                objProxy.realmSet$groupName((String) json.getString("groupName"));
            }
        }
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                objProxy.realmSet$createTime(null);
            } else {
                objProxy.realmSet$createTime((String) json.getString("createTime"));
            }
        }
        if (json.has("action")) {
            if (json.isNull("action")) {
                objProxy.realmSet$action(null);
            } else {
                objProxy.realmSet$action((String) json.getString("action"));
            }
        }
        if (json.has("shopID")) {
            if (json.isNull("shopID")) {
                objProxy.realmSet$shopID(null);
            } else {
                objProxy.realmSet$shopID((String) json.getString("shopID"));
            }
        }
        if (json.has("addPriceValue")) {
            if (json.isNull("addPriceValue")) {
                objProxy.realmSet$addPriceValue(null);
            } else {
                objProxy.realmSet$addPriceValue((String) json.getString("addPriceValue"));
            }
        }
        // Both lists are passed to ProxyUtils with the JSON and the key name. How an absent key is
        // handled is decided there, not in this method.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$groupNameMutiLangs(), json, "groupNameMutiLangs");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$notesNameMutiLangs(), json, "notesNameMutiLangs");
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged OrderNoteRecord, then copies it into
     * the Realm. The object returned is the managed copy, not the one built here.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static OrderNoteRecord createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        OrderNoteRecord obj = new OrderNoteRecord();
        final com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxyInterface) obj;
        // Consumes the opening brace; the loop then reads name/value pairs until the object ends.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // For each string field, a non-null token is read with nextString. A null token is
            // first consumed with skipValue, then the field is set to null; leaving the null
            // unconsumed would make the next nextName call fail.
            if (name.equals("actionTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$actionTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$actionTime(null);
                }
            } else if (name.equals("notesName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notesName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notesName(null);
                }
            } else if (name.equals("notesHelpCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notesHelpCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notesHelpCode(null);
                }
            } else if (name.equals("sortIndex")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sortIndex((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sortIndex(null);
                }
            } else if (name.equals("groupID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupID(null);
                }
            } else if (name.equals("notesType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notesType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notesType(null);
                }
            } else if (name.equals("addPriceType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$addPriceType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$addPriceType(null);
                }
            } else if (name.equals("itemID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$itemID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$itemID(null);
                }
            } else if (name.equals("groupName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupName(null);
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$createTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$createTime(null);
                }
            } else if (name.equals("action")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$action((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$action(null);
                }
            } else if (name.equals("shopID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$shopID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$shopID(null);
                }
            } else if (name.equals("addPriceValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$addPriceValue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$addPriceValue(null);
                }
            } else if (name.equals("groupNameMutiLangs")) {
                objProxy.realmSet$groupNameMutiLangs(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("notesNameMutiLangs")) {
                objProxy.realmSet$notesNameMutiLangs(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else {
                // Values under unrecognized keys are skipped, so extra properties in the input are
                // ignored instead of raising an error.
                reader.skipValue();
            }
        }
        // Balances beginObject and leaves the reader just past the closing brace.
        reader.endObject();
        // copyToRealm makes the managed object from the unmanaged one filled in above.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. It places the Realm, row and column info in the
     * thread-local context, builds the proxy while that context is set, and then clears it. The
     * false flag refuses default values so construction cannot overwrite the row, and the empty
     * list excludes no fields.
     */
    private static com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(OrderNoteRecord.class), false, Collections.<String>emptyList());
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy obj = new com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy();
        // Cleared right after construction, so the row placed in the context is not picked up by
        // the next object built on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed OrderNoteRecord for object. A proxy already managed by a Realm at the same
     * path comes back unchanged, and one from a Realm on another thread is rejected. Otherwise the
     * cache is checked, and if that misses, copy makes a new row.
     */
    public static OrderNoteRecord copyOrUpdate(Realm realm, OrderNoteRecordColumnInfo columnInfo, OrderNoteRecord object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so a proxy from another thread throws
                // IllegalArgumentException even when it points at the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread means there is nothing to copy. A proxy from a
                // different Realm file on this thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the copies already made in the same operation, so an
        // object reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OrderNoteRecord) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row holding every field of newObject and returns a proxy for it. Values are
     * read through the interface getters, so the source may be unmanaged or a proxy from another
     * Realm file. This method does not look up an existing row, so every call that misses the
     * cache adds a row.
     */
    public static OrderNoteRecord copy(Realm realm, OrderNoteRecordColumnInfo columnInfo, OrderNoteRecord newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OrderNoteRecord) cachedRealmObject;
        }

        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxyInterface realmObjectSource = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxyInterface) newObject;

        Table table = realm.getTable(OrderNoteRecord.class);
        // The builder gathers all values first, and the row is created only when createNewObject
        // is called. The caller's flags are passed through as they are.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.actionTimeIndex, realmObjectSource.realmGet$actionTime());
        builder.addString(columnInfo.notesNameIndex, realmObjectSource.realmGet$notesName());
        builder.addString(columnInfo.notesHelpCodeIndex, realmObjectSource.realmGet$notesHelpCode());
        builder.addString(columnInfo.sortIndexIndex, realmObjectSource.realmGet$sortIndex());
        builder.addString(columnInfo.groupIDIndex, realmObjectSource.realmGet$groupID());
        builder.addString(columnInfo.notesTypeIndex, realmObjectSource.realmGet$notesType());
        builder.addString(columnInfo.addPriceTypeIndex, realmObjectSource.realmGet$addPriceType());
        builder.addString(columnInfo.itemIDIndex, realmObjectSource.realmGet$itemID());
        builder.addString(columnInfo.groupNameIndex, realmObjectSource.realmGet$groupName());
        builder.addString(columnInfo.createTimeIndex, realmObjectSource.realmGet$createTime());
        builder.addString(columnInfo.actionIndex, realmObjectSource.realmGet$action());
        builder.addString(columnInfo.shopIDIndex, realmObjectSource.realmGet$shopID());
        builder.addString(columnInfo.addPriceValueIndex, realmObjectSource.realmGet$addPriceValue());
        // String lists are handed to the builder as whole lists, after all thirteen scalar
        // columns.
        builder.addStringList(columnInfo.groupNameMutiLangsIndex, realmObjectSource.realmGet$groupNameMutiLangs());
        builder.addStringList(columnInfo.notesNameMutiLangsIndex, realmObjectSource.realmGet$notesNameMutiLangs());

        Row row = builder.createNewObject();
        // The new row gets its proxy through newProxyInstance, which sets the thread-local context
        // for the constructor.
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Stored in the cache right after creation, so later references to the same source in this
        // operation reuse this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the native table and returns its row index. A proxy already
     * in this Realm file returns its current row index and nothing is written. Otherwise a new row
     * is made, recorded in the cache, and each non-null string is set; null strings are skipped,
     * so those columns keep whatever the new row started with.
     */
    public static long insert(Realm realm, OrderNoteRecord object, Map<RealmModel,Long> cache) {
        // The check compares Realm file paths only.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(OrderNoteRecord.class);
        // The native pointer lets the code below call the static Table setters directly, without
        // going through a Row object.
        long tableNativePtr = table.getNativePtr();
        OrderNoteRecordColumnInfo columnInfo = (OrderNoteRecordColumnInfo) realm.getSchema().getColumnInfo(OrderNoteRecord.class);
        long rowIndex = OsObject.createRow(table);
        // The cache maps the source object to its new row index so the caller can find it.
        cache.put(object, rowIndex);
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxyInterface) object;
        String realmGet$actionTime = objProxy.realmGet$actionTime();
        if (realmGet$actionTime != null) {
            // The final false marks this as a regular write rather than a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.actionTimeIndex, rowIndex, realmGet$actionTime, false);
        }
        String realmGet$notesName = objProxy.realmGet$notesName();
        if (realmGet$notesName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesNameIndex, rowIndex, realmGet$notesName, false);
        }
        String realmGet$notesHelpCode = objProxy.realmGet$notesHelpCode();
        if (realmGet$notesHelpCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesHelpCodeIndex, rowIndex, realmGet$notesHelpCode, false);
        }
        String realmGet$sortIndex = objProxy.realmGet$sortIndex();
        if (realmGet$sortIndex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sortIndexIndex, rowIndex, realmGet$sortIndex, false);
        }
        String realmGet$groupID = objProxy.realmGet$groupID();
        if (realmGet$groupID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIDIndex, rowIndex, realmGet$groupID, false);
        }
        String realmGet$notesType = objProxy.realmGet$notesType();
        if (realmGet$notesType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesTypeIndex, rowIndex, realmGet$notesType, false);
        }
        String realmGet$addPriceType = objProxy.realmGet$addPriceType();
        if (realmGet$addPriceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addPriceTypeIndex, rowIndex, realmGet$addPriceType, false);
        }
        String realmGet$itemID = objProxy.realmGet$itemID();
        if (realmGet$itemID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemIDIndex, rowIndex, realmGet$itemID, false);
        }
        String realmGet$groupName = objProxy.realmGet$groupName();
        if (realmGet$groupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupNameIndex, rowIndex, realmGet$groupName, false);
        }
        String realmGet$createTime = objProxy.realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime, false);
        }
        String realmGet$action = objProxy.realmGet$action();
        if (realmGet$action != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
        }
        String realmGet$shopID = objProxy.realmGet$shopID();
        if (realmGet$shopID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shopIDIndex, rowIndex, realmGet$shopID, false);
        }
        String realmGet$addPriceValue = objProxy.realmGet$addPriceValue();
        if (realmGet$addPriceValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addPriceValueIndex, rowIndex, realmGet$addPriceValue, false);
        }

        // A null list writes nothing. Otherwise each element is appended to an OsList on the new
        // row, and null elements stay null.
        RealmList<String> groupNameMutiLangsList = objProxy.realmGet$groupNameMutiLangs();
        if (groupNameMutiLangsList != null) {
            // The OsList is bound to the row just made by createRow and to the list column's
            // index.
            OsList groupNameMutiLangsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.groupNameMutiLangsIndex);
            for (String groupNameMutiLangsItem : groupNameMutiLangsList) {
                if (groupNameMutiLangsItem == null) {
                    groupNameMutiLangsOsList.addNull();
                } else {
                    groupNameMutiLangsOsList.addString(groupNameMutiLangsItem);
                }
            }
        }

        // Same handling for notesNameMutiLangs: skipped when null, otherwise filled in source
        // order.
        RealmList<String> notesNameMutiLangsList = objProxy.realmGet$notesNameMutiLangs();
        if (notesNameMutiLangsList != null) {
            OsList notesNameMutiLangsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notesNameMutiLangsIndex);
            for (String notesNameMutiLangsItem : notesNameMutiLangsList) {
                if (notesNameMutiLangsItem == null) {
                    notesNameMutiLangsOsList.addNull();
                } else {
                    notesNameMutiLangsOsList.addString(notesNameMutiLangsItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert; the table, native pointer and column info are fetched once for the
     * whole iterator. Objects already in the cache are skipped, managed proxies from this Realm
     * file are cached with their existing row index, and every other object gets a new row written
     * as in the single-object insert. Example: [a, b, a] with a and b unmanaged adds two rows and
     * leaves two cache entries.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OrderNoteRecord.class);
        long tableNativePtr = table.getNativePtr();
        OrderNoteRecordColumnInfo columnInfo = (OrderNoteRecordColumnInfo) realm.getSchema().getColumnInfo(OrderNoteRecord.class);
        OrderNoteRecord object = null;
        while (objects.hasNext()) {
            // Every element must be an OrderNoteRecord, or this cast throws ClassCastException.
            object = (OrderNoteRecord) objects.next();
            // Skipping cached objects keeps a duplicate in the input from producing a second row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The managed object's own row index is cached, and nothing is written for it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each unseen object that is not already in this Realm file gets its own new row.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxyInterface) object;
                String realmGet$actionTime = objProxy.realmGet$actionTime();
                if (realmGet$actionTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actionTimeIndex, rowIndex, realmGet$actionTime, false);
                }
                String realmGet$notesName = objProxy.realmGet$notesName();
                if (realmGet$notesName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesNameIndex, rowIndex, realmGet$notesName, false);
                }
                String realmGet$notesHelpCode = objProxy.realmGet$notesHelpCode();
                if (realmGet$notesHelpCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesHelpCodeIndex, rowIndex, realmGet$notesHelpCode, false);
                }
                String realmGet$sortIndex = objProxy.realmGet$sortIndex();
                if (realmGet$sortIndex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sortIndexIndex, rowIndex, realmGet$sortIndex, false);
                }
                String realmGet$groupID = objProxy.realmGet$groupID();
                if (realmGet$groupID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupIDIndex, rowIndex, realmGet$groupID, false);
                }
                String realmGet$notesType = objProxy.realmGet$notesType();
                if (realmGet$notesType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesTypeIndex, rowIndex, realmGet$notesType, false);
                }
                String realmGet$addPriceType = objProxy.realmGet$addPriceType();
                if (realmGet$addPriceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addPriceTypeIndex, rowIndex, realmGet$addPriceType, false);
                }
                String realmGet$itemID = objProxy.realmGet$itemID();
                if (realmGet$itemID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemIDIndex, rowIndex, realmGet$itemID, false);
                }
                String realmGet$groupName = objProxy.realmGet$groupName();
                if (realmGet$groupName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupNameIndex, rowIndex, realmGet$groupName, false);
                }
                String realmGet$createTime = objProxy.realmGet$createTime();
                if (realmGet$createTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime, false);
                }
                String realmGet$action = objProxy.realmGet$action();
                if (realmGet$action != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
                }
                String realmGet$shopID = objProxy.realmGet$shopID();
                if (realmGet$shopID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shopIDIndex, rowIndex, realmGet$shopID, false);
                }
                String realmGet$addPriceValue = objProxy.realmGet$addPriceValue();
                if (realmGet$addPriceValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addPriceValueIndex, rowIndex, realmGet$addPriceValue, false);
                }

                // As in the single-object insert, a null list leaves the new row's list column
                // untouched.
                RealmList<String> groupNameMutiLangsList = objProxy.realmGet$groupNameMutiLangs();
                if (groupNameMutiLangsList != null) {
                    OsList groupNameMutiLangsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.groupNameMutiLangsIndex);
                    for (String groupNameMutiLangsItem : groupNameMutiLangsList) {
                        if (groupNameMutiLangsItem == null) {
                            groupNameMutiLangsOsList.addNull();
                        } else {
                            groupNameMutiLangsOsList.addString(groupNameMutiLangsItem);
                        }
                    }
                }

                RealmList<String> notesNameMutiLangsList = objProxy.realmGet$notesNameMutiLangs();
                if (notesNameMutiLangsList != null) {
                    OsList notesNameMutiLangsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notesNameMutiLangsIndex);
                    for (String notesNameMutiLangsItem : notesNameMutiLangsList) {
                        if (notesNameMutiLangsItem == null) {
                            notesNameMutiLangsOsList.addNull();
                        } else {
                            notesNameMutiLangsOsList.addString(notesNameMutiLangsItem);
                        }
                    }
                }

            }
        }
    }

    /**
     * Like insert, but null strings are written as explicit nulls, and each list is cleared before
     * it is refilled, so every column of the row is set from the object. It still starts from a
     * fresh row made by createRow and does not search for an existing row; the schema declares no
     * primary key to search by.
     */
    public static long insertOrUpdate(Realm realm, OrderNoteRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(OrderNoteRecord.class);
        long tableNativePtr = table.getNativePtr();
        OrderNoteRecordColumnInfo columnInfo = (OrderNoteRecordColumnInfo) realm.getSchema().getColumnInfo(OrderNoteRecord.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxyInterface) object;
        String realmGet$actionTime = objProxy.realmGet$actionTime();
        if (realmGet$actionTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionTimeIndex, rowIndex, realmGet$actionTime, false);
        } else {
            // Unlike insert, a null value is written instead of skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.actionTimeIndex, rowIndex, false);
        }
        String realmGet$notesName = objProxy.realmGet$notesName();
        if (realmGet$notesName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesNameIndex, rowIndex, realmGet$notesName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesNameIndex, rowIndex, false);
        }
        String realmGet$notesHelpCode = objProxy.realmGet$notesHelpCode();
        if (realmGet$notesHelpCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesHelpCodeIndex, rowIndex, realmGet$notesHelpCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesHelpCodeIndex, rowIndex, false);
        }
        String realmGet$sortIndex = objProxy.realmGet$sortIndex();
        if (realmGet$sortIndex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sortIndexIndex, rowIndex, realmGet$sortIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sortIndexIndex, rowIndex, false);
        }
        String realmGet$groupID = objProxy.realmGet$groupID();
        if (realmGet$groupID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIDIndex, rowIndex, realmGet$groupID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIDIndex, rowIndex, false);
        }
        String realmGet$notesType = objProxy.realmGet$notesType();
        if (realmGet$notesType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesTypeIndex, rowIndex, realmGet$notesType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesTypeIndex, rowIndex, false);
        }
        String realmGet$addPriceType = objProxy.realmGet$addPriceType();
        if (realmGet$addPriceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addPriceTypeIndex, rowIndex, realmGet$addPriceType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addPriceTypeIndex, rowIndex, false);
        }
        String realmGet$itemID = objProxy.realmGet$itemID();
        if (realmGet$itemID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemIDIndex, rowIndex, realmGet$itemID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemIDIndex, rowIndex, false);
        }
        String realmGet$groupName = objProxy.realmGet$groupName();
        if (realmGet$groupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupNameIndex, rowIndex, realmGet$groupName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupNameIndex, rowIndex, false);
        }
        String realmGet$createTime = objProxy.realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createTimeIndex, rowIndex, false);
        }
        String realmGet$action = objProxy.realmGet$action();
        if (realmGet$action != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.actionIndex, rowIndex, false);
        }
        String realmGet$shopID = objProxy.realmGet$shopID();
        if (realmGet$shopID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shopIDIndex, rowIndex, realmGet$shopID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shopIDIndex, rowIndex, false);
        }
        String realmGet$addPriceValue = objProxy.realmGet$addPriceValue();
        if (realmGet$addPriceValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addPriceValueIndex, rowIndex, realmGet$addPriceValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addPriceValueIndex, rowIndex, false);
        }

        // The OsList is created whether or not the source list is null, so the null case can clear
        // it as well.
        OsList groupNameMutiLangsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.groupNameMutiLangsIndex);
        RealmList<String> groupNameMutiLangsList = objProxy.realmGet$groupNameMutiLangs();
        if (groupNameMutiLangsList != null) {
            // Clearing first makes the stored list match the source list exactly, with no leftover
            // entries.
            groupNameMutiLangsOsList.removeAll();
            for (String groupNameMutiLangsItem : groupNameMutiLangsList) {
                if (groupNameMutiLangsItem == null) {
                    groupNameMutiLangsOsList.addNull();
                } else {
                    groupNameMutiLangsOsList.addString(groupNameMutiLangsItem);
                }
            }
        } else {
            // A null source list ends up as an empty list.
            groupNameMutiLangsOsList.removeAll();
        }

        // Same clear-and-refill sequence for notesNameMutiLangs.
        OsList notesNameMutiLangsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notesNameMutiLangsIndex);
        RealmList<String> notesNameMutiLangsList = objProxy.realmGet$notesNameMutiLangs();
        if (notesNameMutiLangsList != null) {
            notesNameMutiLangsOsList.removeAll();
            for (String notesNameMutiLangsItem : notesNameMutiLangsList) {
                if (notesNameMutiLangsItem == null) {
                    notesNameMutiLangsOsList.addNull();
                } else {
                    notesNameMutiLangsOsList.addString(notesNameMutiLangsItem);
                }
            }
        } else {
            notesNameMutiLangsOsList.removeAll();
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same handling of duplicates and managed objects as the
     * bulk insert. Each new row gets explicit nulls for null strings, and its lists are cleared
     * before they are filled.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OrderNoteRecord.class);
        long tableNativePtr = table.getNativePtr();
        OrderNoteRecordColumnInfo columnInfo = (OrderNoteRecordColumnInfo) realm.getSchema().getColumnInfo(OrderNoteRecord.class);
        OrderNoteRecord object = null;
        while (objects.hasNext()) {
            object = (OrderNoteRecord) objects.next();
            // Objects already in the cache, whether seen earlier in this iterator or recorded by
            // an earlier call that shared the map, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // A fresh row per object, as in the single-object insertOrUpdate.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxyInterface) object;
                String realmGet$actionTime = objProxy.realmGet$actionTime();
                if (realmGet$actionTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actionTimeIndex, rowIndex, realmGet$actionTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.actionTimeIndex, rowIndex, false);
                }
                String realmGet$notesName = objProxy.realmGet$notesName();
                if (realmGet$notesName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesNameIndex, rowIndex, realmGet$notesName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notesNameIndex, rowIndex, false);
                }
                String realmGet$notesHelpCode = objProxy.realmGet$notesHelpCode();
                if (realmGet$notesHelpCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesHelpCodeIndex, rowIndex, realmGet$notesHelpCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notesHelpCodeIndex, rowIndex, false);
                }
                String realmGet$sortIndex = objProxy.realmGet$sortIndex();
                if (realmGet$sortIndex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sortIndexIndex, rowIndex, realmGet$sortIndex, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sortIndexIndex, rowIndex, false);
                }
                String realmGet$groupID = objProxy.realmGet$groupID();
                if (realmGet$groupID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupIDIndex, rowIndex, realmGet$groupID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupIDIndex, rowIndex, false);
                }
                String realmGet$notesType = objProxy.realmGet$notesType();
                if (realmGet$notesType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesTypeIndex, rowIndex, realmGet$notesType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notesTypeIndex, rowIndex, false);
                }
                String realmGet$addPriceType = objProxy.realmGet$addPriceType();
                if (realmGet$addPriceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addPriceTypeIndex, rowIndex, realmGet$addPriceType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addPriceTypeIndex, rowIndex, false);
                }
                String realmGet$itemID = objProxy.realmGet$itemID();
                if (realmGet$itemID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemIDIndex, rowIndex, realmGet$itemID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemIDIndex, rowIndex, false);
                }
                String realmGet$groupName = objProxy.realmGet$groupName();
                if (realmGet$groupName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupNameIndex, rowIndex, realmGet$groupName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupNameIndex, rowIndex, false);
                }
                String realmGet$createTime = objProxy.realmGet$createTime();
                if (realmGet$createTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createTimeIndex, rowIndex, false);
                }
                String realmGet$action = objProxy.realmGet$action();
                if (realmGet$action != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.actionIndex, rowIndex, false);
                }
                String realmGet$shopID = objProxy.realmGet$shopID();
                if (realmGet$shopID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shopIDIndex, rowIndex, realmGet$shopID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shopIDIndex, rowIndex, false);
                }
                String realmGet$addPriceValue = objProxy.realmGet$addPriceValue();
                if (realmGet$addPriceValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addPriceValueIndex, rowIndex, realmGet$addPriceValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addPriceValueIndex, rowIndex, false);
                }

                // The list column is cleared in both branches below, so a null source list gives
                // an empty list.
                OsList groupNameMutiLangsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.groupNameMutiLangsIndex);
                RealmList<String> groupNameMutiLangsList = objProxy.realmGet$groupNameMutiLangs();
                if (groupNameMutiLangsList != null) {
                    groupNameMutiLangsOsList.removeAll();
                    for (String groupNameMutiLangsItem : groupNameMutiLangsList) {
                        if (groupNameMutiLangsItem == null) {
                            groupNameMutiLangsOsList.addNull();
                        } else {
                            groupNameMutiLangsOsList.addString(groupNameMutiLangsItem);
                        }
                    }
                } else {
                    groupNameMutiLangsOsList.removeAll();
                }

                // The same clear-then-fill steps apply to notesNameMutiLangs.
                OsList notesNameMutiLangsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notesNameMutiLangsIndex);
                RealmList<String> notesNameMutiLangsList = objProxy.realmGet$notesNameMutiLangs();
                if (notesNameMutiLangsList != null) {
                    notesNameMutiLangsOsList.removeAll();
                    for (String notesNameMutiLangsItem : notesNameMutiLangsList) {
                        if (notesNameMutiLangsItem == null) {
                            notesNameMutiLangsOsList.addNull();
                        } else {
                            notesNameMutiLangsOsList.addString(notesNameMutiLangsItem);
                        }
                    }
                } else {
                    notesNameMutiLangsOsList.removeAll();
                }

            }
        }
    }

    /**
     * Builds an unmanaged OrderNoteRecord holding the values of realmObject, and uses the cache to
     * reuse copies. It returns null for null input or when currentDepth exceeds maxDepth:
     * currentDepth 2 with maxDepth 1 gives null, while 1 with 1 makes a copy. Since this class has
     * no link fields, depth matters only for that cut-off and for the cache bookkeeping.
     */
    public static OrderNoteRecord createDetachedCopy(OrderNoteRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OrderNoteRecord unmanagedObject;
        // First visit: make the empty copy and cache it with the depth at which it was reached,
        // before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new OrderNoteRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a deeper level, so the existing copy is returned
                // untouched. Example: cached at minDepth 1 and reached at depth 2, it is returned
                // as it is.
                return (OrderNoteRecord)cachedObject.object;
            }
            // Reached at a shallower level than before, so the same instance is reused, minDepth
            // is lowered and the fields are filled again below. Example: cached at minDepth 3 and
            // reached at depth 1, minDepth becomes 1.
            unmanagedObject = (OrderNoteRecord)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxyInterface unmanagedCopy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxyInterface) unmanagedObject;
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxyInterface realmSource = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxyInterface) realmObject;
        // Each scalar read from the managed source is stored on the unmanaged copy through its
        // setter.
        unmanagedCopy.realmSet$actionTime(realmSource.realmGet$actionTime());
        unmanagedCopy.realmSet$notesName(realmSource.realmGet$notesName());
        unmanagedCopy.realmSet$notesHelpCode(realmSource.realmGet$notesHelpCode());
        unmanagedCopy.realmSet$sortIndex(realmSource.realmGet$sortIndex());
        unmanagedCopy.realmSet$groupID(realmSource.realmGet$groupID());
        unmanagedCopy.realmSet$notesType(realmSource.realmGet$notesType());
        unmanagedCopy.realmSet$addPriceType(realmSource.realmGet$addPriceType());
        unmanagedCopy.realmSet$itemID(realmSource.realmGet$itemID());
        unmanagedCopy.realmSet$groupName(realmSource.realmGet$groupName());
        unmanagedCopy.realmSet$createTime(realmSource.realmGet$createTime());
        unmanagedCopy.realmSet$action(realmSource.realmGet$action());
        unmanagedCopy.realmSet$shopID(realmSource.realmGet$shopID());
        unmanagedCopy.realmSet$addPriceValue(realmSource.realmGet$addPriceValue());

        // Deep copy of groupNameMutiLangs
        unmanagedCopy.realmSet$groupNameMutiLangs(new RealmList<String>());
        // A new unmanaged RealmList is set first and the source elements are added to it. The copy
        // thus holds its own list rather than the managed view returned by the source getter.
        unmanagedCopy.realmGet$groupNameMutiLangs().addAll(realmSource.realmGet$groupNameMutiLangs());

        // Deep copy of notesNameMutiLangs
        unmanagedCopy.realmSet$notesNameMutiLangs(new RealmList<String>());
        // The second list is copied the same way, element by element, into its own new RealmList.
        unmanagedCopy.realmGet$notesNameMutiLangs().addAll(realmSource.realmGet$notesNameMutiLangs());

        return unmanagedObject;
    }

    /**
     * Builds a one-line description of every field for debugging. An invalid object yields
     * "Invalid object" without touching the row. Null strings appear as the text null, and lists
     * show only their size: a notesNameMutiLangs with three entries prints as
     * RealmList<String>[3].
     */
    @Override
    public String toString() {
        // Checked first, because every getter below calls checkIfValid on the Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OrderNoteRecord = proxy[");
        stringBuilder.append("{actionTime:");
        // Each getter is called twice, once for the null test and once for the value.
        stringBuilder.append(realmGet$actionTime() != null ? realmGet$actionTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notesName:");
        stringBuilder.append(realmGet$notesName() != null ? realmGet$notesName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notesHelpCode:");
        stringBuilder.append(realmGet$notesHelpCode() != null ? realmGet$notesHelpCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortIndex:");
        stringBuilder.append(realmGet$sortIndex() != null ? realmGet$sortIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupID:");
        stringBuilder.append(realmGet$groupID() != null ? realmGet$groupID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notesType:");
        stringBuilder.append(realmGet$notesType() != null ? realmGet$notesType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addPriceType:");
        stringBuilder.append(realmGet$addPriceType() != null ? realmGet$addPriceType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemID:");
        stringBuilder.append(realmGet$itemID() != null ? realmGet$itemID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupName:");
        stringBuilder.append(realmGet$groupName() != null ? realmGet$groupName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime() != null ? realmGet$createTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{action:");
        stringBuilder.append(realmGet$action() != null ? realmGet$action() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shopID:");
        stringBuilder.append(realmGet$shopID() != null ? realmGet$shopID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addPriceValue:");
        stringBuilder.append(realmGet$addPriceValue() != null ? realmGet$addPriceValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupNameMutiLangs:");
        // Only the size is read, so list contents are not included.
        stringBuilder.append("RealmList<String>[").append(realmGet$groupNameMutiLangs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notesNameMutiLangs:");
        stringBuilder.append("RealmList<String>[").append(realmGet$notesNameMutiLangs().size()).append("]");
        stringBuilder.append("}");
        // Closes the bracket opened in the StringBuilder's starting text.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state that ties this proxy to its Realm and row. The static copy and insert
     * methods read it to tell objects already managed by a Realm apart from unmanaged ones.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the object's place in the database (file path, table name, row index), not its field
     * values, so two proxies for the same row have the same hash. A null path or table name adds
     * 0. Example: with both names null and row index 5, the result is 17*31*31*31 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high half of the 64-bit index into the low half before the cast to int. An
        // index below 2^32 passes through unchanged, so 5 stays 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same proxy class and point at the same Realm file,
     * table name and row index; stored field values are not compared. A null path or table name
     * matches only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared instead of using instanceof, so an unmanaged OrderNoteRecord never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy otherRecord = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRecord.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherRecord.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, once file and table have matched.
        if (proxyState.getRow$realm().getIndex() != otherRecord.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
