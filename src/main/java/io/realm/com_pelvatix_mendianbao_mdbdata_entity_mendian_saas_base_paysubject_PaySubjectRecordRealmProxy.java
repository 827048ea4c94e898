/*
 * Backs the PaySubjectRecord model with a Realm database row: each getter reads a column of the
 * bound row and each setter writes one, using column indexes resolved once into
 * PaySubjectRecordColumnInfo. The static side declares the expected table shape, with 38 scalar
 * columns and two string lists making 40 in all and no primary key. It copies unmanaged objects in
 * through copy, insert and insertOrUpdate, builds objects from a JSONObject or a JsonReader
 * stream, and turns managed objects back into unmanaged ones with createDetachedCopy. A proxy
 * takes its Realm, row and column info from the thread-local BaseRealm.objectContext, which
 * newProxyInstance fills just before construction and clears right after. Setters act differently
 * while construction is still under way, and equality and hashing rest on Realm path, table name
 * and row index rather than on field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord;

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
 * Subclasses the model, so code typed against PaySubjectRecord reads and writes the database
 * without knowing it holds a proxy. An instance is usable only once proxyState has been populated;
 * every accessor dereferences it.
 */
@SuppressWarnings("all")
public class com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy extends PaySubjectRecord
    implements RealmObjectProxy, com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxyInterface {

    /**
     * Maps each persisted property to its table column index, resolved by name against the live
     * schema, so accessors address columns by number instead of looking names up on every call.
     * Proxies made by newProxyInstance get their instance from realm.getSchema().getColumnInfo.
     */
    static final class PaySubjectRecordColumnInfo extends ColumnInfo {
        /**
         * Each field ending in Index holds the column index of the property with the matching
         * name. The values are read from the schema, not fixed, so code must always go through
         * these fields and never assume a position.
         */
        long exchangeRateIndex;
        long isStandardIndex;
        long isMembershipCardIndex;
        long sortIndexIndex;
        long pyIndex;
        long isActiveIndex;
        long payRemarkIndex;
        long subjectLevelIndex;
        long subjectGroupNameIndex;
        long isFeeJoinReceivedIndex;
        long isBillingIndex;
        long isMoneyWipeZeroIndex;
        long financialNumberIndex;
        long subjectKeyIndex;
        long subjectNameIndex;
        long membershipChannelIndex;
        long isPayIndex;
        long isPhysicalEvidenceIndex;
        long showInPosIndex;
        long subjectRateIndex;
        long groupIDIndex;
        long receivedAmountIndex;
        long isIncludeScoreIndex;
        long subjectCategoryKeyIndex;
        long isJoinReceivedIndex;
        long subjectNumberIndex;
        long faceValueIndex;
        long isGlobalIndex;
        long shopIDIndex;
        long subjectCodeIndex;
        long memberCardIDIndex;
        long memberCardNoIndex;
        long payTransNoIndex;
        long isCrmActiveIndex;
        long discountRateIndex;
        long standardCurrencyCodeIndex;
        long payWayTypeIndex;
        long symbolIndex;
        /**
         * The two MutiLangs indexes point at string-list columns, which are read through
         * getValueList with STRING_LIST rather than through getString.
         */
        long subjectNameMutiLangsIndex;
        long subjectGroupNameMutiLangsIndex;
        /**
         * Highest column index the schema reports for the table; copy passes it to OsObjectBuilder
         * together with the table.
         */
        long maxColumnIndexValue;

        /**
         * super(40) reserves room for the 40 column details added below, one for each persisted
         * property including the two lists. Both name arguments are identical because every
         * property here is stored under its Java name.
         */
        PaySubjectRecordColumnInfo(OsSchemaInfo schemaInfo) {
            super(40);
            // The lookup uses the internal class name, which must match
            // ClassNameHelper.INTERNAL_CLASS_NAME and the name given in
            // createExpectedObjectSchemaInfo, or no object schema is found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PaySubjectRecord");
            this.exchangeRateIndex = addColumnDetails("exchangeRate", "exchangeRate", objectSchemaInfo);
            this.isStandardIndex = addColumnDetails("isStandard", "isStandard", objectSchemaInfo);
            this.isMembershipCardIndex = addColumnDetails("isMembershipCard", "isMembershipCard", objectSchemaInfo);
            this.sortIndexIndex = addColumnDetails("sortIndex", "sortIndex", objectSchemaInfo);
            this.pyIndex = addColumnDetails("py", "py", objectSchemaInfo);
            this.isActiveIndex = addColumnDetails("isActive", "isActive", objectSchemaInfo);
            this.payRemarkIndex = addColumnDetails("payRemark", "payRemark", objectSchemaInfo);
            this.subjectLevelIndex = addColumnDetails("subjectLevel", "subjectLevel", objectSchemaInfo);
            this.subjectGroupNameIndex = addColumnDetails("subjectGroupName", "subjectGroupName", objectSchemaInfo);
            this.isFeeJoinReceivedIndex = addColumnDetails("isFeeJoinReceived", "isFeeJoinReceived", objectSchemaInfo);
            this.isBillingIndex = addColumnDetails("isBilling", "isBilling", objectSchemaInfo);
            this.isMoneyWipeZeroIndex = addColumnDetails("isMoneyWipeZero", "isMoneyWipeZero", objectSchemaInfo);
            this.financialNumberIndex = addColumnDetails("financialNumber", "financialNumber", objectSchemaInfo);
            this.subjectKeyIndex = addColumnDetails("subjectKey", "subjectKey", objectSchemaInfo);
            this.subjectNameIndex = addColumnDetails("subjectName", "subjectName", objectSchemaInfo);
            this.membershipChannelIndex = addColumnDetails("membershipChannel", "membershipChannel", objectSchemaInfo);
            this.isPayIndex = addColumnDetails("isPay", "isPay", objectSchemaInfo);
            this.isPhysicalEvidenceIndex = addColumnDetails("isPhysicalEvidence", "isPhysicalEvidence", objectSchemaInfo);
            this.showInPosIndex = addColumnDetails("showInPos", "showInPos", objectSchemaInfo);
            this.subjectRateIndex = addColumnDetails("subjectRate", "subjectRate", objectSchemaInfo);
            this.groupIDIndex = addColumnDetails("groupID", "groupID", objectSchemaInfo);
            this.receivedAmountIndex = addColumnDetails("receivedAmount", "receivedAmount", objectSchemaInfo);
            this.isIncludeScoreIndex = addColumnDetails("isIncludeScore", "isIncludeScore", objectSchemaInfo);
            this.subjectCategoryKeyIndex = addColumnDetails("subjectCategoryKey", "subjectCategoryKey", objectSchemaInfo);
            this.isJoinReceivedIndex = addColumnDetails("isJoinReceived", "isJoinReceived", objectSchemaInfo);
            this.subjectNumberIndex = addColumnDetails("subjectNumber", "subjectNumber", objectSchemaInfo);
            this.faceValueIndex = addColumnDetails("faceValue", "faceValue", objectSchemaInfo);
            this.isGlobalIndex = addColumnDetails("isGlobal", "isGlobal", objectSchemaInfo);
            this.shopIDIndex = addColumnDetails("shopID", "shopID", objectSchemaInfo);
            this.subjectCodeIndex = addColumnDetails("subjectCode", "subjectCode", objectSchemaInfo);
            this.memberCardIDIndex = addColumnDetails("memberCardID", "memberCardID", objectSchemaInfo);
            this.memberCardNoIndex = addColumnDetails("memberCardNo", "memberCardNo", objectSchemaInfo);
            this.payTransNoIndex = addColumnDetails("payTransNo", "payTransNo", objectSchemaInfo);
            this.isCrmActiveIndex = addColumnDetails("isCrmActive", "isCrmActive", objectSchemaInfo);
            this.discountRateIndex = addColumnDetails("discountRate", "discountRate", objectSchemaInfo);
            this.standardCurrencyCodeIndex = addColumnDetails("standardCurrencyCode", "standardCurrencyCode", objectSchemaInfo);
            this.payWayTypeIndex = addColumnDetails("payWayType", "payWayType", objectSchemaInfo);
            this.symbolIndex = addColumnDetails("symbol", "symbol", objectSchemaInfo);
            this.subjectNameMutiLangsIndex = addColumnDetails("subjectNameMutiLangs", "subjectNameMutiLangs", objectSchemaInfo);
            this.subjectGroupNameMutiLangsIndex = addColumnDetails("subjectGroupNameMutiLangs", "subjectGroupNameMutiLangs", objectSchemaInfo);
            // Read after all columns are registered and kept with the indexes, so copy can hand it
            // to OsObjectBuilder when it creates rows.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor: the base class copies its own state with the requested mutability,
         * then copy(src, this) moves every index field across, so the new instance addresses
         * exactly the same columns.
         */
        PaySubjectRecordColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Called by the base class to clone this info. Returning a PaySubjectRecordColumnInfo
         * keeps the casts in copy(src, dst) valid for the clone.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PaySubjectRecordColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be PaySubjectRecordColumnInfo instances, or the casts throw
         * ClassCastException. All 40 column indexes plus maxColumnIndexValue are assigned, so a
         * new property needs a line here as well as in the schema-reading constructor.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PaySubjectRecordColumnInfo src = (PaySubjectRecordColumnInfo) rawSrc;
            final PaySubjectRecordColumnInfo dst = (PaySubjectRecordColumnInfo) rawDst;
            dst.exchangeRateIndex = src.exchangeRateIndex;
            dst.isStandardIndex = src.isStandardIndex;
            dst.isMembershipCardIndex = src.isMembershipCardIndex;
            dst.sortIndexIndex = src.sortIndexIndex;
            dst.pyIndex = src.pyIndex;
            dst.isActiveIndex = src.isActiveIndex;
            dst.payRemarkIndex = src.payRemarkIndex;
            dst.subjectLevelIndex = src.subjectLevelIndex;
            dst.subjectGroupNameIndex = src.subjectGroupNameIndex;
            dst.isFeeJoinReceivedIndex = src.isFeeJoinReceivedIndex;
            dst.isBillingIndex = src.isBillingIndex;
            dst.isMoneyWipeZeroIndex = src.isMoneyWipeZeroIndex;
            dst.financialNumberIndex = src.financialNumberIndex;
            dst.subjectKeyIndex = src.subjectKeyIndex;
            dst.subjectNameIndex = src.subjectNameIndex;
            dst.membershipChannelIndex = src.membershipChannelIndex;
            dst.isPayIndex = src.isPayIndex;
            dst.isPhysicalEvidenceIndex = src.isPhysicalEvidenceIndex;
            dst.showInPosIndex = src.showInPosIndex;
            dst.subjectRateIndex = src.subjectRateIndex;
            dst.groupIDIndex = src.groupIDIndex;
            dst.receivedAmountIndex = src.receivedAmountIndex;
            dst.isIncludeScoreIndex = src.isIncludeScoreIndex;
            dst.subjectCategoryKeyIndex = src.subjectCategoryKeyIndex;
            dst.isJoinReceivedIndex = src.isJoinReceivedIndex;
            dst.subjectNumberIndex = src.subjectNumberIndex;
            dst.faceValueIndex = src.faceValueIndex;
            dst.isGlobalIndex = src.isGlobalIndex;
            dst.shopIDIndex = src.shopIDIndex;
            dst.subjectCodeIndex = src.subjectCodeIndex;
            dst.memberCardIDIndex = src.memberCardIDIndex;
            dst.memberCardNoIndex = src.memberCardNoIndex;
            dst.payTransNoIndex = src.payTransNoIndex;
            dst.isCrmActiveIndex = src.isCrmActiveIndex;
            dst.discountRateIndex = src.discountRateIndex;
            dst.standardCurrencyCodeIndex = src.standardCurrencyCodeIndex;
            dst.payWayTypeIndex = src.payWayTypeIndex;
            dst.symbolIndex = src.symbolIndex;
            dst.subjectNameMutiLangsIndex = src.subjectNameMutiLangsIndex;
            dst.subjectGroupNameMutiLangsIndex = src.subjectGroupNameMutiLangsIndex;
            // Carried over with the indexes so a cloned info still gives copy the same column
            // range as the original.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is loaded; getExpectedObjectSchemaInfo returns this same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext. Every getter and setter reads it, so both this
     * field and proxyState must be set before any accessor runs.
     */
    private PaySubjectRecordColumnInfo columnInfo;
    /**
     * Binds the proxy to its Realm instance and row, carries the accept-default flag and exclusion
     * list, and tracks whether construction has finished.
     */
    private ProxyState<PaySubjectRecord> proxyState;
    /**
     * Wrappers over the two list columns, built on the first realmGet$ call and returned unchanged
     * afterwards. The list setters write through a fresh OsList taken from the row rather than
     * through these fields.
     */
    private RealmList<String> subjectNameMutiLangsRealmList;
    private RealmList<String> subjectGroupNameMutiLangsRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * while the superclass constructor ran; otherwise this throws NullPointerException.
     * setConstructionFinished ends the phase in which setters write only as defaults.
     */
    com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local context that newProxyInstance sets up into this proxy's fields.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call is a no-op, so the context seen on the first call is the one the proxy
        // keeps for its whole life.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so construction must happen on the thread that filled it and
        // between its set and clear calls.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to carry this class's column info; newProxyInstance passes
        // the info registered for PaySubjectRecord.
        this.columnInfo = (PaySubjectRecordColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PaySubjectRecord>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called before construction finishes write anything;
        // newProxyInstance passes false, so nothing set during construction reaches an existing
        // row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names in this list are skipped by the list setters during construction;
        // createOrUpdateUsingJsonObject fills it with the list keys its JSON carries.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each call reads the current row value, since scalar properties are not cached; a later read
     * sees any write made to this row through this Realm. checkIfValid throws before the read when
     * the Realm or object can no longer be used.
     */
    @SuppressWarnings("cast")
    public String realmGet$exchangeRate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.exchangeRateIndex);
    }

    /**
     * Two write paths: while construction is under way the value goes through Table with the
     * default flag set and is dropped when defaults are not accepted; afterwards the Realm is
     * validated and the row written directly.
     */
    public void realmSet$exchangeRate(String value) {
        // True only until the constructor calls setConstructionFinished, so this branch serves
        // values assigned during construction.
        if (proxyState.isUnderConstruction()) {
            // Returning here leaves the stored value of an existing row untouched while its proxy
            // is being constructed.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is fetched once for the calls below; row.getIndex() gives the row position
            // the Table-level write needs.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.exchangeRateIndex, row.getIndex(), true);
            } else {
                // The trailing true marks the write as a default value rather than an explicit
                // assignment.
                row.getTable().setString(columnInfo.exchangeRateIndex, row.getIndex(), value, true);
            }
        } else {
            // Outside construction an unusable Realm makes this throw before any write is
            // attempted.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // The column is nullable, so a Java null is stored as a database null instead of
                // being rejected.
                proxyState.getRow$realm().setNull(columnInfo.exchangeRateIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.exchangeRateIndex, value);
            }
        }
    }

    /**
     * Returns int although the column holds 64-bit integers; the narrowing cast keeps the low 32
     * bits, so a stored 4294967297 reads back as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$isStandard() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isStandardIndex);
    }

    /**
     * The column is required and the parameter is a primitive int, so neither path has null
     * handling. The value widens to long unchanged, e.g. -1 is stored as -1.
     */
    public void realmSet$isStandard(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Written through Table with the default flag true, the same marker the string setters
            // use during construction.
            row.getTable().setLong(columnInfo.isStandardIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // After construction the bound Row writes the value itself, with no default flag.
            proxyState.getRow$realm().setLong(columnInfo.isStandardIndex, value);
        }
    }

    /**
     * Reads with getLong and narrows to int; values that came in through the int setter always
     * fit, since they started as int.
     */
    @SuppressWarnings("cast")
    public int realmGet$isMembershipCard() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isMembershipCardIndex);
    }

    /**
     * No range check is made: any int, negative ones included, is stored as given.
     */
    public void realmSet$isMembershipCard(int value) {
        if (proxyState.isUnderConstruction()) {
            // Discarding here keeps a proxy for an existing row from overwriting its stored
            // isMembershipCard while the proxy is being built.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isMembershipCardIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isMembershipCardIndex, value);
        }
    }

    /**
     * Like the other integer getters it has no null state to report: the column is required, so a
     * value is always present once checkIfValid passes.
     */
    @SuppressWarnings("cast")
    public int realmGet$sortIndex() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sortIndexIndex);
    }

    /**
     * Set from an int into a 64-bit column, so a boundary value such as 2147483647 round-trips
     * unchanged through realmGet$sortIndex.
     */
    public void realmSet$sortIndex(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // row.getIndex() is taken at call time, so the write lands on the row this proxy is
            // bound to at that moment.
            row.getTable().setLong(columnInfo.sortIndexIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.sortIndexIndex, value);
        }
    }

    /**
     * Returns null when the column holds null, which is what createOrUpdateUsingJsonObject writes
     * for a JSON null py value.
     */
    @SuppressWarnings("cast")
    public String realmGet$py() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pyIndex);
    }

    /**
     * An empty string is stored as a string, distinct from null; only a Java null takes the
     * setNull path.
     */
    public void realmSet$py(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null given during construction is written with the default flag like any other
                // default.
                row.getTable().setNull(columnInfo.pyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.pyIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // Row.setNull clears the stored value; a later realmGet$py returns null.
                proxyState.getRow$realm().setNull(columnInfo.pyIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.pyIndex, value);
            }
        }
    }

    /**
     * Both JSON importers refuse null for isActive, matching the required column this getter
     * reads.
     */
    @SuppressWarnings("cast")
    public int realmGet$isActive() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isActiveIndex);
    }

    /**
     * Takes the construction branch only before setConstructionFinished; createDetachedCopy calls
     * this on an unmanaged object, which never reaches this proxy code.
     */
    public void realmSet$isActive(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The default flag marks values that arrive during construction, when default values
            // are accepted.
            row.getTable().setLong(columnInfo.isActiveIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isActiveIndex, value);
        }
    }

    /**
     * Null is a legal result here: payRemark is declared nullable in the expected schema.
     */
    @SuppressWarnings("cast")
    public String realmGet$payRemark() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.payRemarkIndex);
    }

    /**
     * Same two-path rule as the other string setters: default write during construction, validated
     * direct write afterwards; null becomes a stored null on both paths.
     */
    public void realmSet$payRemark(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.payRemarkIndex, row.getIndex(), true);
            } else {
                // Only reached when the context accepted default values for this object.
                row.getTable().setString(columnInfo.payRemarkIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.payRemarkIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.payRemarkIndex, value);
            }
        }
    }

    /**
     * Narrowing read of a required integer column; the JSON importers parse subjectLevel with
     * getInt or nextInt, so imported values already fit in an int.
     */
    @SuppressWarnings("cast")
    public int realmGet$subjectLevel() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.subjectLevelIndex);
    }

    /**
     * Stores any int, e.g. 0 or -5, without translation; the setter never consults other fields.
     */
    public void realmSet$subjectLevel(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.subjectLevelIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.subjectLevelIndex, value);
        }
    }

    /**
     * Returns the stored text or null; the value is read fresh from the row each time and not held
     * by the proxy.
     */
    @SuppressWarnings("cast")
    public String realmGet$subjectGroupName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subjectGroupNameIndex);
    }

    /**
     * A Java null clears the column on both paths; any other string, including an empty one,
     * replaces the stored text.
     */
    public void realmSet$subjectGroupName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subjectGroupNameIndex, row.getIndex(), true);
            } else {
                // The default flag lets this construction-time value be recorded as a default
                // rather than an ordinary write.
                row.getTable().setString(columnInfo.subjectGroupNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.subjectGroupNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.subjectGroupNameIndex, value);
            }
        }
    }

    /**
     * The column is declared required, so a read always yields a number; a JSON null for
     * isFeeJoinReceived is rejected before it could get here.
     */
    @SuppressWarnings("cast")
    public int realmGet$isFeeJoinReceived() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isFeeJoinReceivedIndex);
    }

    /**
     * Writes the int as given; there is no clamping, so values such as 2 or -1 are kept.
     */
    public void realmSet$isFeeJoinReceived(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isFeeJoinReceivedIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isFeeJoinReceivedIndex, value);
        }
    }

    /**
     * Same narrowing read as the other integer getters; checkIfValid runs first, so an invalid
     * object throws instead of returning 0.
     */
    @SuppressWarnings("cast")
    public int realmGet$isBilling() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isBillingIndex);
    }

    /**
     * During construction the write happens only if defaults are accepted; later it happens
     * unconditionally after the validity check.
     */
    public void realmSet$isBilling(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isBillingIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isBillingIndex, value);
        }
    }

    /**
     * Reads the isMoneyWipeZero column and narrows it to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$isMoneyWipeZero() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isMoneyWipeZeroIndex);
    }

    /**
     * No null is possible for this required column, so the setter has a single write call on each
     * path.
     */
    public void realmSet$isMoneyWipeZero(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isMoneyWipeZeroIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isMoneyWipeZeroIndex, value);
        }
    }

    /**
     * financialNumber is stored as text, so leading zeros survive: "007" reads back as "007", not
     * 7.
     */
    @SuppressWarnings("cast")
    public String realmGet$financialNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.financialNumberIndex);
    }

    /**
     * Null and non-null values take separate calls because a nullable string column is cleared
     * with setNull rather than written with an empty value.
     */
    public void realmSet$financialNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.financialNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.financialNumberIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.financialNumberIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.financialNumberIndex, value);
            }
        }
    }

    /**
     * The schema declares no primary key and no index for subjectKey, so several rows can hold the
     * same value and nothing here looks rows up by it.
     */
    @SuppressWarnings("cast")
    public String realmGet$subjectKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subjectKeyIndex);
    }

    /**
     * Duplicates are not checked: writing a subjectKey already used by another row succeeds.
     */
    public void realmSet$subjectKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subjectKeyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subjectKeyIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.subjectKeyIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.subjectKeyIndex, value);
            }
        }
    }

    /**
     * Returns null for a row whose subjectName was never set or was cleared; callers must handle
     * both strings and null.
     */
    @SuppressWarnings("cast")
    public String realmGet$subjectName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subjectNameIndex);
    }

    /**
     * Replacing a name is a single column write; no other field of the row changes.
     */
    public void realmSet$subjectName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subjectNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subjectNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.subjectNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.subjectNameIndex, value);
            }
        }
    }

    /**
     * Read through the cached column index, so the lookup costs no name resolution per call.
     */
    @SuppressWarnings("cast")
    public String realmGet$membershipChannel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.membershipChannelIndex);
    }

    /**
     * The value is stored as given, including surrounding spaces, since no trimming or validation
     * happens here.
     */
    public void realmSet$membershipChannel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.membershipChannelIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.membershipChannelIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.membershipChannelIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.membershipChannelIndex, value);
            }
        }
    }

    /**
     * A required integer column; the cast to int mirrors the int setter and the int parsing in
     * both JSON importers.
     */
    @SuppressWarnings("cast")
    public int realmGet$isPay() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isPayIndex);
    }

    /**
     * The construction branch returns early when defaults are refused, so a proxy built for an
     * existing row never rewrites isPay.
     */
    public void realmSet$isPay(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isPayIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isPayIndex, value);
        }
    }

    /**
     * Reads isPhysicalEvidence through the bound row after the validity check.
     */
    @SuppressWarnings("cast")
    public int realmGet$isPhysicalEvidence() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isPhysicalEvidenceIndex);
    }

    /**
     * Stores the given int; a JSON null for this field never reaches this setter because both
     * importers throw first.
     */
    public void realmSet$isPhysicalEvidence(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isPhysicalEvidenceIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isPhysicalEvidenceIndex, value);
        }
    }

    /**
     * Returns the stored showInPos; there is no separate unset state for this required column.
     */
    @SuppressWarnings("cast")
    public int realmGet$showInPos() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.showInPosIndex);
    }

    /**
     * Any int is accepted and stored unchanged, e.g. 3 reads back as 3.
     */
    public void realmSet$showInPos(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.showInPosIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.showInPosIndex, value);
        }
    }

    /**
     * subjectRate is a string column and no parsing happens, so "0.5" and "0.50" are stored and
     * returned as different values.
     */
    @SuppressWarnings("cast")
    public String realmGet$subjectRate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subjectRateIndex);
    }

    /**
     * Any arithmetic on this value has to convert the string first; the setter only stores text or
     * null.
     */
    public void realmSet$subjectRate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subjectRateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subjectRateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.subjectRateIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.subjectRateIndex, value);
            }
        }
    }

    /**
     * groupID is plain text with no index declared for it in the schema.
     */
    @SuppressWarnings("cast")
    public String realmGet$groupID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupIDIndex);
    }

    /**
     * Null clears the column; the construction path applies the same rule with the default flag
     * set.
     */
    public void realmSet$groupID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.groupIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.groupIDIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.groupIDIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.groupIDIndex, value);
            }
        }
    }

    /**
     * receivedAmount is kept as text, so the value returned is exactly what was written, e.g.
     * "12.30" keeps its trailing zero.
     */
    @SuppressWarnings("cast")
    public String realmGet$receivedAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.receivedAmountIndex);
    }

    /**
     * Stores the string as given; numeric meaning, if any, is left to callers.
     */
    public void realmSet$receivedAmount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.receivedAmountIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.receivedAmountIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.receivedAmountIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.receivedAmountIndex, value);
            }
        }
    }

    /**
     * A required integer column read and narrowed to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$isIncludeScore() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isIncludeScoreIndex);
    }

    /**
     * The write is skipped during construction when defaults are refused, and validated and
     * written directly once construction is done.
     */
    public void realmSet$isIncludeScore(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isIncludeScoreIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isIncludeScoreIndex, value);
        }
    }

    /**
     * Returns the stored subjectCategoryKey text or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$subjectCategoryKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subjectCategoryKeyIndex);
    }

    /**
     * Like subjectKey this is not unique or indexed, so equal values in many rows are allowed.
     */
    public void realmSet$subjectCategoryKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subjectCategoryKeyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subjectCategoryKeyIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.subjectCategoryKeyIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.subjectCategoryKeyIndex, value);
            }
        }
    }

    /**
     * Reads isJoinReceived; an invalid object makes checkIfValid throw before the row is touched.
     */
    @SuppressWarnings("cast")
    public int realmGet$isJoinReceived() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isJoinReceivedIndex);
    }

    /**
     * Stores any int; the setter has no null branch because the column is required.
     */
    public void realmSet$isJoinReceived(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isJoinReceivedIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isJoinReceivedIndex, value);
        }
    }

    /**
     * subjectNumber is stored as text, so "01" and "1" stay distinct.
     */
    @SuppressWarnings("cast")
    public String realmGet$subjectNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subjectNumberIndex);
    }

    /**
     * Null becomes a stored null on both paths, so realmGet$subjectNumber later returns null.
     */
    public void realmSet$subjectNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subjectNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subjectNumberIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.subjectNumberIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.subjectNumberIndex, value);
            }
        }
    }

    /**
     * faceValue is a string column; no numeric conversion happens when reading it.
     */
    @SuppressWarnings("cast")
    public String realmGet$faceValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.faceValueIndex);
    }

    /**
     * Writes text or clears the column; the value is not parsed.
     */
    public void realmSet$faceValue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.faceValueIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.faceValueIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.faceValueIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.faceValueIndex, value);
            }
        }
    }

    /**
     * Narrowing read of the required isGlobal column.
     */
    @SuppressWarnings("cast")
    public int realmGet$isGlobal() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isGlobalIndex);
    }

    /**
     * Defaults arriving during construction are written only when the context accepts them.
     */
    public void realmSet$isGlobal(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isGlobalIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isGlobalIndex, value);
        }
    }

    /**
     * Returns the stored shopID or null; there is no index on this column, so filtering by it
     * scans rows.
     */
    @SuppressWarnings("cast")
    public String realmGet$shopID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shopIDIndex);
    }

    /**
     * Stores the given shopID without checking it against any other table.
     */
    public void realmSet$shopID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shopIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.shopIDIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.shopIDIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.shopIDIndex, value);
            }
        }
    }

    /**
     * Reads subjectCode fresh from the row on each call.
     */
    @SuppressWarnings("cast")
    public String realmGet$subjectCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subjectCodeIndex);
    }

    /**
     * Null clears the column; an empty string stays an empty string.
     */
    public void realmSet$subjectCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subjectCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subjectCodeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.subjectCodeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.subjectCodeIndex, value);
            }
        }
    }

    /**
     * memberCardID is plain nullable text with no link to another object.
     */
    @SuppressWarnings("cast")
    public String realmGet$memberCardID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.memberCardIDIndex);
    }

    /**
     * Writing here changes only this column of this row.
     */
    public void realmSet$memberCardID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.memberCardIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.memberCardIDIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.memberCardIDIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.memberCardIDIndex, value);
            }
        }
    }

    /**
     * memberCardNo is text, so leading zeros and separators are kept as written.
     */
    @SuppressWarnings("cast")
    public String realmGet$memberCardNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.memberCardNoIndex);
    }

    /**
     * Validated write after construction; default write, or nothing, during construction.
     */
    public void realmSet$memberCardNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.memberCardNoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.memberCardNoIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.memberCardNoIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.memberCardNoIndex, value);
            }
        }
    }

    /**
     * Returns the stored payTransNo or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$payTransNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.payTransNoIndex);
    }

    /**
     * No uniqueness is enforced: the same payTransNo may be written to several rows.
     */
    public void realmSet$payTransNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.payTransNoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.payTransNoIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.payTransNoIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.payTransNoIndex, value);
            }
        }
    }

    /**
     * Unlike the int-valued fields with similar names, isCrmActive is a nullable STRING column, so
     * it can return null and the JSON importers accept null for it.
     */
    @SuppressWarnings("cast")
    public String realmGet$isCrmActive() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.isCrmActiveIndex);
    }

    /**
     * Stores any string, e.g. "1" or "true", exactly as given; nothing maps it to a number.
     */
    public void realmSet$isCrmActive(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isCrmActiveIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.isCrmActiveIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.isCrmActiveIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.isCrmActiveIndex, value);
            }
        }
    }

    /**
     * discountRate is text and is returned unparsed.
     */
    @SuppressWarnings("cast")
    public String realmGet$discountRate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.discountRateIndex);
    }

    /**
     * Null clears the stored discountRate; any other string replaces it.
     */
    public void realmSet$discountRate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discountRateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.discountRateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.discountRateIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.discountRateIndex, value);
            }
        }
    }

    /**
     * Returns the stored standardCurrencyCode text or null; its format is not checked.
     */
    @SuppressWarnings("cast")
    public String realmGet$standardCurrencyCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.standardCurrencyCodeIndex);
    }

    /**
     * Stores the code as given, with no case folding, so "usd" and "USD" stay different values.
     */
    public void realmSet$standardCurrencyCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.standardCurrencyCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.standardCurrencyCodeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.standardCurrencyCodeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.standardCurrencyCodeIndex, value);
            }
        }
    }

    /**
     * payWayType is held as a nullable string.
     */
    @SuppressWarnings("cast")
    public String realmGet$payWayType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.payWayTypeIndex);
    }

    /**
     * Same two write paths as the other string setters; null is stored as null.
     */
    public void realmSet$payWayType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.payWayTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.payWayTypeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.payWayTypeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.payWayTypeIndex, value);
            }
        }
    }

    /**
     * Returns the stored symbol text or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$symbol() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.symbolIndex);
    }

    /**
     * The value is stored as given; a multi-character string is kept whole.
     */
    public void realmSet$symbol(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.symbolIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.symbolIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.symbolIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.symbolIndex, value);
            }
        }
    }

    /**
     * Once built, the same RealmList is returned on every call, so callers share one live view of
     * the column. The first call wraps the row's STRING_LIST OsList with this proxy's Realm.
     */
    public RealmList<String> realmGet$subjectNameMutiLangs() {
        proxyState.getRealm$realm().checkIfValid();

        // The validity check above runs even when the cached list is returned, so an invalid
        // object throws rather than handing out a stale wrapper.
        if (subjectNameMutiLangsRealmList != null) {
            return subjectNameMutiLangsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.subjectNameMutiLangsIndex, RealmFieldType.STRING_LIST);
            subjectNameMutiLangsRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return subjectNameMutiLangsRealmList;
        }
    }

    /**
     * Replaces the list contents rather than merging: the column is emptied, then items are
     * appended in iteration order. A null value leaves an empty list, and null elements become
     * null entries, so ["a", null, "b"] stores three entries with the middle one null.
     */
    public void realmSet$subjectNameMutiLangs(RealmList<String> value) {
        // There is no separate construction-time write path; once the two checks pass, the list is
        // written the same way as after construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds this name when its JSON carries the key, so no
            // list set during construction is written, and the JSON content is applied afterwards
            // instead.
            if (proxyState.getExcludeFields$realm().contains("subjectNameMutiLangs")) {
                return;
            }
        }

        // Validated even during construction, because the list is written through the row
        // directly.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.subjectNameMutiLangsIndex, RealmFieldType.STRING_LIST);
        // Clearing first makes repeated calls give the same result: setting ["x"] twice leaves one
        // entry, not two.
        osList.removeAll();

        if (value == null) {
            return;
        }

        for (String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Same caching as realmGet$subjectNameMutiLangs: built once from the row's STRING_LIST column,
     * then reused.
     */
    public RealmList<String> realmGet$subjectGroupNameMutiLangs() {
        proxyState.getRealm$realm().checkIfValid();

        if (subjectGroupNameMutiLangsRealmList != null) {
            return subjectGroupNameMutiLangsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.subjectGroupNameMutiLangsIndex, RealmFieldType.STRING_LIST);
            subjectGroupNameMutiLangsRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return subjectGroupNameMutiLangsRealmList;
        }
    }

    /**
     * Clears the column, then appends each item in order; null value means an empty list, null
     * items become null entries.
     */
    public void realmSet$subjectGroupNameMutiLangs(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped during construction when the JSON import will set this list itself from the
            // key it found.
            if (proxyState.getExcludeFields$realm().contains("subjectGroupNameMutiLangs")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.subjectGroupNameMutiLangsIndex, RealmFieldType.STRING_LIST);
        // Emptying first means the stored list always equals the given one, never old entries plus
        // new ones.
        osList.removeAll();

        if (value == null) {
            return;
        }

        for (String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Declares the table shape this class expects: 40 persisted properties and 0 computed ones.
     * The three booleans of addPersistedProperty are primary key, indexed and required; no
     * property is a primary key or indexed, the 14 integer properties are required and the 24
     * string properties are nullable.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PaySubjectRecord", 40, 0);
        builder.addPersistedProperty("exchangeRate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isStandard", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isMembershipCard", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("sortIndex", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("py", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isActive", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("payRemark", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subjectLevel", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("subjectGroupName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isFeeJoinReceived", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isBilling", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isMoneyWipeZero", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("financialNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subjectKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subjectName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("membershipChannel", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isPay", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isPhysicalEvidence", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("showInPos", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("subjectRate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("groupID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("receivedAmount", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isIncludeScore", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("subjectCategoryKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isJoinReceived", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("subjectNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("faceValue", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isGlobal", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("shopID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subjectCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("memberCardID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("memberCardNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("payTransNo", RealmFieldType.STRING, false, false, false);
        // isCrmActive is declared as a nullable STRING, unlike the required INTEGER properties
        // declared around it.
        builder.addPersistedProperty("isCrmActive", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("discountRate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("standardCurrencyCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("payWayType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("symbol", RealmFieldType.STRING, false, false, false);
        // The trailing false marks list elements as not required, which is why the list setters
        // may store null entries.
        builder.addPersistedValueListProperty("subjectNameMutiLangs", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("subjectGroupNameMutiLangs", RealmFieldType.STRING_LIST, false);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load; the instance is shared, not rebuilt per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against the given schema; the result depends on that schema, so it
     * must be built for the file being opened.
     */
    public static PaySubjectRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PaySubjectRecordColumnInfo(schemaInfo);
    }

    /**
     * The internal class name, the same string used by ClassNameHelper and the schema lookups.
     */
    public static String getSimpleClassName() {
        return "PaySubjectRecord";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PaySubjectRecord";
    }

    /**
     * Creates a managed PaySubjectRecord from a JSONObject. Keys present in the JSON overwrite the
     * new object's fields; absent keys leave them as constructed; JSON null clears a string field
     * and throws IllegalArgumentException for an integer field.
     */
    @SuppressWarnings("cast")
    public static PaySubjectRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 2 matches the two list properties, the only names ever excluded.
        List<String> excludeFields = new ArrayList<String>(2);
        // A list key present in the JSON is excluded from construction-time writes, so the list
        // comes only from the JSON; when the key is absent, whatever construction sets is kept.
        if (json.has("subjectNameMutiLangs")) {
            excludeFields.add("subjectNameMutiLangs");
        }
        if (json.has("subjectGroupNameMutiLangs")) {
            excludeFields.add("subjectGroupNameMutiLangs");
        }
        // The managed row is created first with default values accepted, so values assigned during
        // construction are stored and the JSON values below overwrite them.
        PaySubjectRecord obj = realm.createObjectInternal(PaySubjectRecord.class, true, excludeFields);
        // The proxy interface exposes the realmSet$ methods used below.
        final com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxyInterface) obj;
        // Each block touches a field only when its key is present, so a JSON of just {"py":"x"}
        // changes py alone.
        if (json.has("exchangeRate")) {
            // An explicit JSON null clears the string column rather than skipping the key.
            if (json.isNull("exchangeRate")) {
                objProxy.realmSet$exchangeRate(null);
            } else {
                objProxy.realmSet$exchangeRate((String) json.getString("exchangeRate"));
            }
        }
        // Integer fields reject JSON null because their columns are required; the row created
        // above is not removed when this throws.
        if (json.has("isStandard")) {
            if (json.isNull("isStandard")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isStandard' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as an int, e.g. the
                // string "abc".
                objProxy.realmSet$isStandard((int) json.getInt("isStandard"));
            }
        }
        if (json.has("isMembershipCard")) {
            if (json.isNull("isMembershipCard")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isMembershipCard' to null.");
            } else {
                objProxy.realmSet$isMembershipCard((int) json.getInt("isMembershipCard"));
            }
        }
        if (json.has("sortIndex")) {
            if (json.isNull("sortIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sortIndex' to null.");
            } else {
                objProxy.realmSet$sortIndex((int) json.getInt("sortIndex"));
            }
        }
        // String keys follow one pattern: null clears the column, anything else is written through
        // getString.
        if (json.has("py")) {
            if (json.isNull("py")) {
                objProxy.realmSet$py(null);
            } else {
                objProxy.realmSet$py((String) json.getString("py"));
            }
        }
        if (json.has("isActive")) {
            if (json.isNull("isActive")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isActive' to null.");
            } else {
                objProxy.realmSet$isActive((int) json.getInt("isActive"));
            }
        }
        if (json.has("payRemark")) {
            if (json.isNull("payRemark")) {
                objProxy.realmSet$payRemark(null);
            } else {
                objProxy.realmSet$payRemark((String) json.getString("payRemark"));
            }
        }
        if (json.has("subjectLevel")) {
            if (json.isNull("subjectLevel")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subjectLevel' to null.");
            } else {
                objProxy.realmSet$subjectLevel((int) json.getInt("subjectLevel"));
            }
        }
        if (json.has("subjectGroupName")) {
            if (json.isNull("subjectGroupName")) {
                objProxy.realmSet$subjectGroupName(null);
            } else {
                objProxy.realmSet$subjectGroupName((String) json.getString("subjectGroupName"));
            }
        }
        if (json.has("isFeeJoinReceived")) {
            if (json.isNull("isFeeJoinReceived")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFeeJoinReceived' to null.");
            } else {
                objProxy.realmSet$isFeeJoinReceived((int) json.getInt("isFeeJoinReceived"));
            }
        }
        if (json.has("isBilling")) {
            if (json.isNull("isBilling")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBilling' to null.");
            } else {
                objProxy.realmSet$isBilling((int) json.getInt("isBilling"));
            }
        }
        if (json.has("isMoneyWipeZero")) {
            if (json.isNull("isMoneyWipeZero")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isMoneyWipeZero' to null.");
            } else {
                objProxy.realmSet$isMoneyWipeZero((int) json.getInt("isMoneyWipeZero"));
            }
        }
        if (json.has("financialNumber")) {
            if (json.isNull("financialNumber")) {
                objProxy.realmSet$financialNumber(null);
            } else {
                objProxy.realmSet$financialNumber((String) json.getString("financialNumber"));
            }
        }
        // subjectKey is not a primary key, so the import always fills the newly created row; an
        // existing row with the same subjectKey is left alone.
        if (json.has("subjectKey")) {
            if (json.isNull("subjectKey")) {
                objProxy.realmSet$subjectKey(null);
            } else {
                objProxy.realmSet$subjectKey((String) json.getString("subjectKey"));
            }
        }
        if (json.has("subjectName")) {
            if (json.isNull("subjectName")) {
                objProxy.realmSet$subjectName(null);
            } else {
                objProxy.realmSet$subjectName((String) json.getString("subjectName"));
            }
        }
        if (json.has("membershipChannel")) {
            if (json.isNull("membershipChannel")) {
                objProxy.realmSet$membershipChannel(null);
            } else {
                objProxy.realmSet$membershipChannel((String) json.getString("membershipChannel"));
            }
        }
        if (json.has("isPay")) {
            if (json.isNull("isPay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPay' to null.");
            } else {
                objProxy.realmSet$isPay((int) json.getInt("isPay"));
            }
        }
        if (json.has("isPhysicalEvidence")) {
            if (json.isNull("isPhysicalEvidence")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPhysicalEvidence' to null.");
            } else {
                objProxy.realmSet$isPhysicalEvidence((int) json.getInt("isPhysicalEvidence"));
            }
        }
        if (json.has("showInPos")) {
            if (json.isNull("showInPos")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'showInPos' to null.");
            } else {
                objProxy.realmSet$showInPos((int) json.getInt("showInPos"));
            }
        }
        if (json.has("subjectRate")) {
            if (json.isNull("subjectRate")) {
                objProxy.realmSet$subjectRate(null);
            } else {
                objProxy.realmSet$subjectRate((String) json.getString("subjectRate"));
            }
        }
        if (json.has("groupID")) {
            if (json.isNull("groupID")) {
                objProxy.realmSet$groupID(null);
            } else {
                objProxy.realmSet$groupID((String) json.getString("groupID"));
            }
        }
        if (json.has("receivedAmount")) {
            if (json.isNull("receivedAmount")) {
                objProxy.realmSet$receivedAmount(null);
            } else {
                objProxy.realmSet$receivedAmount((String) json.getString("receivedAmount"));
            }
        }
        if (json.has("isIncludeScore")) {
            if (json.isNull("isIncludeScore")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isIncludeScore' to null.");
            } else {
                objProxy.realmSet$isIncludeScore((int) json.getInt("isIncludeScore"));
            }
        }
        if (json.has("subjectCategoryKey")) {
            if (json.isNull("subjectCategoryKey")) {
                objProxy.realmSet$subjectCategoryKey(null);
            } else {
                objProxy.realmSet$subjectCategoryKey((String) json.getString("subjectCategoryKey"));
            }
        }
        if (json.has("isJoinReceived")) {
            if (json.isNull("isJoinReceived")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isJoinReceived' to null.");
            } else {
                objProxy.realmSet$isJoinReceived((int) json.getInt("isJoinReceived"));
            }
        }
        if (json.has("subjectNumber")) {
            if (json.isNull("subjectNumber")) {
                objProxy.realmSet$subjectNumber(null);
            } else {
                objProxy.realmSet$subjectNumber((String) json.getString("subjectNumber"));
            }
        }
        if (json.has("faceValue")) {
            if (json.isNull("faceValue")) {
                objProxy.realmSet$faceValue(null);
            } else {
                objProxy.realmSet$faceValue((String) json.getString("faceValue"));
            }
        }
        if (json.has("isGlobal")) {
            if (json.isNull("isGlobal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isGlobal' to null.");
            } else {
                objProxy.realmSet$isGlobal((int) json.getInt("isGlobal"));
            }
        }
        if (json.has("shopID")) {
            if (json.isNull("shopID")) {
                objProxy.realmSet$shopID(null);
            } else {
                objProxy.realmSet$shopID((String) json.getString("shopID"));
            }
        }
        if (json.has("subjectCode")) {
            if (json.isNull("subjectCode")) {
                objProxy.realmSet$subjectCode(null);
            } else {
                objProxy.realmSet$subjectCode((String) json.getString("subjectCode"));
            }
        }
        if (json.has("memberCardID")) {
            if (json.isNull("memberCardID")) {
                objProxy.realmSet$memberCardID(null);
            } else {
                objProxy.realmSet$memberCardID((String) json.getString("memberCardID"));
            }
        }
        if (json.has("memberCardNo")) {
            if (json.isNull("memberCardNo")) {
                objProxy.realmSet$memberCardNo(null);
            } else {
                objProxy.realmSet$memberCardNo((String) json.getString("memberCardNo"));
            }
        }
        if (json.has("payTransNo")) {
            if (json.isNull("payTransNo")) {
                objProxy.realmSet$payTransNo(null);
            } else {
                objProxy.realmSet$payTransNo((String) json.getString("payTransNo"));
            }
        }
        // isCrmActive is a string field here, so a JSON null is accepted and stored as null,
        // unlike the integer fields.
        if (json.has("isCrmActive")) {
            if (json.isNull("isCrmActive")) {
                objProxy.realmSet$isCrmActive(null);
            } else {
                objProxy.realmSet$isCrmActive((String) json.getString("isCrmActive"));
            }
        }
        if (json.has("discountRate")) {
            if (json.isNull("discountRate")) {
                objProxy.realmSet$discountRate(null);
            } else {
                objProxy.realmSet$discountRate((String) json.getString("discountRate"));
            }
        }
        if (json.has("standardCurrencyCode")) {
            if (json.isNull("standardCurrencyCode")) {
                objProxy.realmSet$standardCurrencyCode(null);
            } else {
                objProxy.realmSet$standardCurrencyCode((String) json.getString("standardCurrencyCode"));
            }
        }
        if (json.has("payWayType")) {
            if (json.isNull("payWayType")) {
                objProxy.realmSet$payWayType(null);
            } else {
                objProxy.realmSet$payWayType((String) json.getString("payWayType"));
            }
        }
        if (json.has("symbol")) {
            if (json.isNull("symbol")) {
                objProxy.realmSet$symbol(null);
            } else {
                objProxy.realmSet$symbol((String) json.getString("symbol"));
            }
        }
        // The lists are applied last; ProxyUtils receives the live list from the getter, the JSON
        // object and the key name.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$subjectNameMutiLangs(), json, "subjectNameMutiLangs");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$subjectGroupNameMutiLangs(), json, "subjectGroupNameMutiLangs");
        // Returns the managed object created above, not a detached copy.
        return obj;
    }

    /**
     * Builds a PaySubjectRecord from a JSON object read token by token, then stores it with
     * copyToRealm. Field values are collected on an unmanaged instance first, so nothing reaches
     * the database until the whole object has been read.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static PaySubjectRecord createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is unmanaged; its setters only record values in memory until copyToRealm runs.
        PaySubjectRecord obj = new PaySubjectRecord();
        final com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxyInterface) obj;
        // The reader must be positioned at the start of a JSON object, or beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys may arrive in any order and may repeat; a repeated key calls its setter again,
            // so the last value wins.
            String name = reader.nextName();
            if (name.equals("exchangeRate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$exchangeRate((String) reader.nextString());
                } else {
                    // The null token is consumed first so the reader stays aligned with the next
                    // name.
                    reader.skipValue();
                    objProxy.realmSet$exchangeRate(null);
                }
            } else if (name.equals("isStandard")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing, so the reader ends up just past the
                    // offending value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isStandard' to null.");
                } else {
                    // nextInt fails for values that are not integers, e.g. 1.5 or "abc", and the
                    // exception propagates to the caller.
                    objProxy.realmSet$isStandard((int) reader.nextInt());
                }
            } else if (name.equals("isMembershipCard")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isMembershipCard' to null.");
                } else {
                    objProxy.realmSet$isMembershipCard((int) reader.nextInt());
                }
            } else if (name.equals("sortIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sortIndex' to null.");
                } else {
                    objProxy.realmSet$sortIndex((int) reader.nextInt());
                }
            } else if (name.equals("py")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$py((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$py(null);
                }
            } else if (name.equals("isActive")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isActive' to null.");
                } else {
                    objProxy.realmSet$isActive((int) reader.nextInt());
                }
            } else if (name.equals("payRemark")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$payRemark((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$payRemark(null);
                }
            } else if (name.equals("subjectLevel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'subjectLevel' to null.");
                } else {
                    objProxy.realmSet$subjectLevel((int) reader.nextInt());
                }
            } else if (name.equals("subjectGroupName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subjectGroupName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subjectGroupName(null);
                }
            } else if (name.equals("isFeeJoinReceived")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFeeJoinReceived' to null.");
                } else {
                    objProxy.realmSet$isFeeJoinReceived((int) reader.nextInt());
                }
            } else if (name.equals("isBilling")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isBilling' to null.");
                } else {
                    objProxy.realmSet$isBilling((int) reader.nextInt());
                }
            } else if (name.equals("isMoneyWipeZero")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isMoneyWipeZero' to null.");
                } else {
                    objProxy.realmSet$isMoneyWipeZero((int) reader.nextInt());
                }
            } else if (name.equals("financialNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$financialNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$financialNumber(null);
                }
            } else if (name.equals("subjectKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subjectKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subjectKey(null);
                }
            } else if (name.equals("subjectName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subjectName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subjectName(null);
                }
            } else if (name.equals("membershipChannel")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$membershipChannel((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$membershipChannel(null);
                }
            } else if (name.equals("isPay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPay' to null.");
                } else {
                    objProxy.realmSet$isPay((int) reader.nextInt());
                }
            } else if (name.equals("isPhysicalEvidence")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPhysicalEvidence' to null.");
                } else {
                    objProxy.realmSet$isPhysicalEvidence((int) reader.nextInt());
                }
            } else if (name.equals("showInPos")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'showInPos' to null.");
                } else {
                    objProxy.realmSet$showInPos((int) reader.nextInt());
                }
            } else if (name.equals("subjectRate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subjectRate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subjectRate(null);
                }
            } else if (name.equals("groupID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupID(null);
                }
            } else if (name.equals("receivedAmount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$receivedAmount((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$receivedAmount(null);
                }
            } else if (name.equals("isIncludeScore")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isIncludeScore' to null.");
                } else {
                    objProxy.realmSet$isIncludeScore((int) reader.nextInt());
                }
            } else if (name.equals("subjectCategoryKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subjectCategoryKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subjectCategoryKey(null);
                }
            } else if (name.equals("isJoinReceived")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isJoinReceived' to null.");
                } else {
                    objProxy.realmSet$isJoinReceived((int) reader.nextInt());
                }
            } else if (name.equals("subjectNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subjectNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subjectNumber(null);
                }
            } else if (name.equals("faceValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$faceValue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$faceValue(null);
                }
            } else if (name.equals("isGlobal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isGlobal' to null.");
                } else {
                    objProxy.realmSet$isGlobal((int) reader.nextInt());
                }
            } else if (name.equals("shopID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$shopID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$shopID(null);
                }
            } else if (name.equals("subjectCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subjectCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subjectCode(null);
                }
            } else if (name.equals("memberCardID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$memberCardID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$memberCardID(null);
                }
            } else if (name.equals("memberCardNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$memberCardNo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$memberCardNo(null);
                }
            } else if (name.equals("payTransNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$payTransNo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$payTransNo(null);
                }
            } else if (name.equals("isCrmActive")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isCrmActive((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isCrmActive(null);
                }
            } else if (name.equals("discountRate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$discountRate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$discountRate(null);
                }
            } else if (name.equals("standardCurrencyCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$standardCurrencyCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$standardCurrencyCode(null);
                }
            } else if (name.equals("payWayType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$payWayType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$payWayType(null);
                }
            } else if (name.equals("symbol")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$symbol((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$symbol(null);
                }
            } else if (name.equals("subjectNameMutiLangs")) {
                // The helper reads the array at the current position into a new list, which the
                // setter stores on the unmanaged object.
                objProxy.realmSet$subjectNameMutiLangs(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("subjectGroupNameMutiLangs")) {
                objProxy.realmSet$subjectGroupNameMutiLangs(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // JSON fields do not break the import.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; the reader is left after this object for any caller that
        // reads on.
        reader.endObject();
        // The collected values reach the database only here; the returned object is the managed
        // result, not the local obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. The context is filled before the constructor runs because
     * realm$injectObjectContext reads it there, and it is cleared right after so later
     * constructions on this thread do not pick up this row.
     */
    private static com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted while the proxy wraps an existing row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes an empty exclusion list and the column info registered for PaySubjectRecord in
        // this Realm's schema.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PaySubjectRecord.class), false, Collections.<String>emptyList());
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy obj = new com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for bringing an object into this Realm: objects already in it come back
     * unchanged, objects handled earlier in the same operation come from cache, everything else
     * goes through copy.
     */
    public static PaySubjectRecord copyOrUpdate(Realm realm, PaySubjectRecordColumnInfo columnInfo, PaySubjectRecord object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The check applies only to objects bound to a Realm; unmanaged objects skip straight to
        // the cache lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Objects managed by a Realm instance on another thread are refused with
            // IllegalArgumentException.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object already lives in this Realm, so it is returned as is
            // with no new row.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made in the same operation, so an
        // object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PaySubjectRecord) cachedRealmObject;
        }

        // Only objects not found above get a new row.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every field of newObject and returns a managed proxy for it,
     * registering the pair in cache so the same source is not copied twice.
     */
    public static PaySubjectRecord copy(Realm realm, PaySubjectRecordColumnInfo columnInfo, PaySubjectRecord newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PaySubjectRecord) cachedRealmObject;
        } else {
            // Values are read through the proxy interface, so the source may be unmanaged or
            // managed by another Realm.
            com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxyInterface realmSource = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxyInterface) newObject;
            Table table = realm.getTable(PaySubjectRecord.class);
            // The builder collects values by column index for this table; no row exists until
            // createNewObject.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Null strings are passed to the builder as they are, to be stored as nulls in the new
            // row.
            builder.addString(columnInfo.exchangeRateIndex, realmSource.realmGet$exchangeRate());
            builder.addInteger(columnInfo.isStandardIndex, realmSource.realmGet$isStandard());
            builder.addInteger(columnInfo.isMembershipCardIndex, realmSource.realmGet$isMembershipCard());
            builder.addInteger(columnInfo.sortIndexIndex, realmSource.realmGet$sortIndex());
            builder.addString(columnInfo.pyIndex, realmSource.realmGet$py());
            builder.addInteger(columnInfo.isActiveIndex, realmSource.realmGet$isActive());
            builder.addString(columnInfo.payRemarkIndex, realmSource.realmGet$payRemark());
            builder.addInteger(columnInfo.subjectLevelIndex, realmSource.realmGet$subjectLevel());
            builder.addString(columnInfo.subjectGroupNameIndex, realmSource.realmGet$subjectGroupName());
            builder.addInteger(columnInfo.isFeeJoinReceivedIndex, realmSource.realmGet$isFeeJoinReceived());
            builder.addInteger(columnInfo.isBillingIndex, realmSource.realmGet$isBilling());
            builder.addInteger(columnInfo.isMoneyWipeZeroIndex, realmSource.realmGet$isMoneyWipeZero());
            builder.addString(columnInfo.financialNumberIndex, realmSource.realmGet$financialNumber());
            builder.addString(columnInfo.subjectKeyIndex, realmSource.realmGet$subjectKey());
            builder.addString(columnInfo.subjectNameIndex, realmSource.realmGet$subjectName());
            builder.addString(columnInfo.membershipChannelIndex, realmSource.realmGet$membershipChannel());
            builder.addInteger(columnInfo.isPayIndex, realmSource.realmGet$isPay());
            builder.addInteger(columnInfo.isPhysicalEvidenceIndex, realmSource.realmGet$isPhysicalEvidence());
            builder.addInteger(columnInfo.showInPosIndex, realmSource.realmGet$showInPos());
            builder.addString(columnInfo.subjectRateIndex, realmSource.realmGet$subjectRate());
            builder.addString(columnInfo.groupIDIndex, realmSource.realmGet$groupID());
            builder.addString(columnInfo.receivedAmountIndex, realmSource.realmGet$receivedAmount());
            builder.addInteger(columnInfo.isIncludeScoreIndex, realmSource.realmGet$isIncludeScore());
            builder.addString(columnInfo.subjectCategoryKeyIndex, realmSource.realmGet$subjectCategoryKey());
            builder.addInteger(columnInfo.isJoinReceivedIndex, realmSource.realmGet$isJoinReceived());
            builder.addString(columnInfo.subjectNumberIndex, realmSource.realmGet$subjectNumber());
            builder.addString(columnInfo.faceValueIndex, realmSource.realmGet$faceValue());
            builder.addInteger(columnInfo.isGlobalIndex, realmSource.realmGet$isGlobal());
            builder.addString(columnInfo.shopIDIndex, realmSource.realmGet$shopID());
            builder.addString(columnInfo.subjectCodeIndex, realmSource.realmGet$subjectCode());
            builder.addString(columnInfo.memberCardIDIndex, realmSource.realmGet$memberCardID());
            builder.addString(columnInfo.memberCardNoIndex, realmSource.realmGet$memberCardNo());
            builder.addString(columnInfo.payTransNoIndex, realmSource.realmGet$payTransNo());
            builder.addString(columnInfo.isCrmActiveIndex, realmSource.realmGet$isCrmActive());
            builder.addString(columnInfo.discountRateIndex, realmSource.realmGet$discountRate());
            builder.addString(columnInfo.standardCurrencyCodeIndex, realmSource.realmGet$standardCurrencyCode());
            builder.addString(columnInfo.payWayTypeIndex, realmSource.realmGet$payWayType());
            builder.addString(columnInfo.symbolIndex, realmSource.realmGet$symbol());
            // The two lists go in whole, alongside the scalar values, so the new row is created
            // with its list contents.
            builder.addStringList(columnInfo.subjectNameMutiLangsIndex, realmSource.realmGet$subjectNameMutiLangs());
            builder.addStringList(columnInfo.subjectGroupNameMutiLangsIndex, realmSource.realmGet$subjectGroupNameMutiLangs());

            // createNewObject inserts the row with all collected values, and newProxyInstance
            // wraps that row in a proxy.
            com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
            // Cached against the source object so later references in the same operation reuse
            // this proxy.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            return realmObject;
        }
    }

    /**
     * Writes one object as a new row and returns its row index, without building a proxy. A null
     * string leaves its column as the new row holds it, and a null list adds nothing.
     */
    public static long insert(Realm realm, PaySubjectRecord object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm at the same path is not copied; its existing row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PaySubjectRecord.class);
        // The native table pointer is what the static Table.nativeSet* calls below take.
        long tableNativePtr = table.getNativePtr();
        PaySubjectRecordColumnInfo columnInfo = (PaySubjectRecordColumnInfo) realm.getSchema().getColumnInfo(PaySubjectRecord.class);
        // createRow adds an empty row and returns its index, which every write below targets.
        long rowIndex = OsObject.createRow(table);
        // Recorded before the fields are written, so the cache maps this object to its row from
        // this point on.
        cache.put(object, rowIndex);
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxyInterface) object;
        String realmGet$exchangeRate = objProxy.realmGet$exchangeRate();
        // Null strings are skipped, so that column keeps the value the new row was created with;
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$exchangeRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exchangeRateIndex, rowIndex, realmGet$exchangeRate, false);
        }
        // The false argument marks these as explicit, non-default writes; integer fields are
        // always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.isStandardIndex, rowIndex, objProxy.realmGet$isStandard(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isMembershipCardIndex, rowIndex, objProxy.realmGet$isMembershipCard(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sortIndexIndex, rowIndex, objProxy.realmGet$sortIndex(), false);
        String realmGet$py = objProxy.realmGet$py();
        if (realmGet$py != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pyIndex, rowIndex, realmGet$py, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isActiveIndex, rowIndex, objProxy.realmGet$isActive(), false);
        String realmGet$payRemark = objProxy.realmGet$payRemark();
        if (realmGet$payRemark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payRemarkIndex, rowIndex, realmGet$payRemark, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.subjectLevelIndex, rowIndex, objProxy.realmGet$subjectLevel(), false);
        String realmGet$subjectGroupName = objProxy.realmGet$subjectGroupName();
        if (realmGet$subjectGroupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectGroupNameIndex, rowIndex, realmGet$subjectGroupName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isFeeJoinReceivedIndex, rowIndex, objProxy.realmGet$isFeeJoinReceived(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isBillingIndex, rowIndex, objProxy.realmGet$isBilling(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isMoneyWipeZeroIndex, rowIndex, objProxy.realmGet$isMoneyWipeZero(), false);
        String realmGet$financialNumber = objProxy.realmGet$financialNumber();
        if (realmGet$financialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.financialNumberIndex, rowIndex, realmGet$financialNumber, false);
        }
        String realmGet$subjectKey = objProxy.realmGet$subjectKey();
        if (realmGet$subjectKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectKeyIndex, rowIndex, realmGet$subjectKey, false);
        }
        String realmGet$subjectName = objProxy.realmGet$subjectName();
        if (realmGet$subjectName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectNameIndex, rowIndex, realmGet$subjectName, false);
        }
        String realmGet$membershipChannel = objProxy.realmGet$membershipChannel();
        if (realmGet$membershipChannel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.membershipChannelIndex, rowIndex, realmGet$membershipChannel, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isPayIndex, rowIndex, objProxy.realmGet$isPay(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isPhysicalEvidenceIndex, rowIndex, objProxy.realmGet$isPhysicalEvidence(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.showInPosIndex, rowIndex, objProxy.realmGet$showInPos(), false);
        String realmGet$subjectRate = objProxy.realmGet$subjectRate();
        if (realmGet$subjectRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectRateIndex, rowIndex, realmGet$subjectRate, false);
        }
        String realmGet$groupID = objProxy.realmGet$groupID();
        if (realmGet$groupID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIDIndex, rowIndex, realmGet$groupID, false);
        }
        String realmGet$receivedAmount = objProxy.realmGet$receivedAmount();
        if (realmGet$receivedAmount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.receivedAmountIndex, rowIndex, realmGet$receivedAmount, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isIncludeScoreIndex, rowIndex, objProxy.realmGet$isIncludeScore(), false);
        String realmGet$subjectCategoryKey = objProxy.realmGet$subjectCategoryKey();
        if (realmGet$subjectCategoryKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectCategoryKeyIndex, rowIndex, realmGet$subjectCategoryKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isJoinReceivedIndex, rowIndex, objProxy.realmGet$isJoinReceived(), false);
        String realmGet$subjectNumber = objProxy.realmGet$subjectNumber();
        if (realmGet$subjectNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectNumberIndex, rowIndex, realmGet$subjectNumber, false);
        }
        String realmGet$faceValue = objProxy.realmGet$faceValue();
        if (realmGet$faceValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faceValueIndex, rowIndex, realmGet$faceValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isGlobalIndex, rowIndex, objProxy.realmGet$isGlobal(), false);
        String realmGet$shopID = objProxy.realmGet$shopID();
        if (realmGet$shopID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shopIDIndex, rowIndex, realmGet$shopID, false);
        }
        String realmGet$subjectCode = objProxy.realmGet$subjectCode();
        if (realmGet$subjectCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectCodeIndex, rowIndex, realmGet$subjectCode, false);
        }
        String realmGet$memberCardID = objProxy.realmGet$memberCardID();
        if (realmGet$memberCardID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberCardIDIndex, rowIndex, realmGet$memberCardID, false);
        }
        String realmGet$memberCardNo = objProxy.realmGet$memberCardNo();
        if (realmGet$memberCardNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberCardNoIndex, rowIndex, realmGet$memberCardNo, false);
        }
        String realmGet$payTransNo = objProxy.realmGet$payTransNo();
        if (realmGet$payTransNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payTransNoIndex, rowIndex, realmGet$payTransNo, false);
        }
        String realmGet$isCrmActive = objProxy.realmGet$isCrmActive();
        if (realmGet$isCrmActive != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isCrmActiveIndex, rowIndex, realmGet$isCrmActive, false);
        }
        String realmGet$discountRate = objProxy.realmGet$discountRate();
        if (realmGet$discountRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountRateIndex, rowIndex, realmGet$discountRate, false);
        }
        String realmGet$standardCurrencyCode = objProxy.realmGet$standardCurrencyCode();
        if (realmGet$standardCurrencyCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.standardCurrencyCodeIndex, rowIndex, realmGet$standardCurrencyCode, false);
        }
        String realmGet$payWayType = objProxy.realmGet$payWayType();
        if (realmGet$payWayType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payWayTypeIndex, rowIndex, realmGet$payWayType, false);
        }
        String realmGet$symbol = objProxy.realmGet$symbol();
        if (realmGet$symbol != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.symbolIndex, rowIndex, realmGet$symbol, false);
        }

        RealmList<String> subjectNameMutiLangsList = objProxy.realmGet$subjectNameMutiLangs();
        // A null list adds nothing; otherwise items are appended in order, null items included.
        if (subjectNameMutiLangsList != null) {
            // rowIndex comes straight from createRow above, so the row exists when this list is
            // opened.
            OsList subjectNameMutiLangsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subjectNameMutiLangsIndex);
            for (String subjectNameMutiLangsItem : subjectNameMutiLangsList) {
                if (subjectNameMutiLangsItem == null) {
                    subjectNameMutiLangsOsList.addNull();
                } else {
                    subjectNameMutiLangsOsList.addString(subjectNameMutiLangsItem);
                }
            }
        }

        RealmList<String> subjectGroupNameMutiLangsList = objProxy.realmGet$subjectGroupNameMutiLangs();
        if (subjectGroupNameMutiLangsList != null) {
            OsList subjectGroupNameMutiLangsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subjectGroupNameMutiLangsIndex);
            for (String subjectGroupNameMutiLangsItem : subjectGroupNameMutiLangsList) {
                if (subjectGroupNameMutiLangsItem == null) {
                    subjectGroupNameMutiLangsOsList.addNull();
                } else {
                    subjectGroupNameMutiLangsOsList.addString(subjectGroupNameMutiLangsItem);
                }
            }
        }
        // The index of the newly created row, the same value stored in cache.
        return rowIndex;
    }

    /**
     * Bulk form of insert: writes each object from the iterator as a new row, sharing one table
     * lookup and one column info for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PaySubjectRecord.class);
        long tableNativePtr = table.getNativePtr();
        PaySubjectRecordColumnInfo columnInfo = (PaySubjectRecordColumnInfo) realm.getSchema().getColumnInfo(PaySubjectRecord.class);
        // Each element is cast to PaySubjectRecord, so the iterator must yield only objects of
        // this model.
        PaySubjectRecord object = null;
        while (objects.hasNext()) {
            object = (PaySubjectRecord) objects.next();
            // Objects already in cache were handled earlier, in this call or an outer one, and are
            // skipped so each object gives at most one row.
            if (cache.containsKey(object)) {
                continue;
            }
            // Objects already stored at this Realm path are not rewritten; only their row index is
            // recorded.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // From here the steps match the single-object insert: new row, cache entry, then every
            // field.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxyInterface) object;
            String realmGet$exchangeRate = objProxy.realmGet$exchangeRate();
            // A null string is skipped, the same as in the single-object insert.
            if (realmGet$exchangeRate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.exchangeRateIndex, rowIndex, realmGet$exchangeRate, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isStandardIndex, rowIndex, objProxy.realmGet$isStandard(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isMembershipCardIndex, rowIndex, objProxy.realmGet$isMembershipCard(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.sortIndexIndex, rowIndex, objProxy.realmGet$sortIndex(), false);
            String realmGet$py = objProxy.realmGet$py();
            if (realmGet$py != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pyIndex, rowIndex, realmGet$py, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isActiveIndex, rowIndex, objProxy.realmGet$isActive(), false);
            String realmGet$payRemark = objProxy.realmGet$payRemark();
            if (realmGet$payRemark != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.payRemarkIndex, rowIndex, realmGet$payRemark, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.subjectLevelIndex, rowIndex, objProxy.realmGet$subjectLevel(), false);
            String realmGet$subjectGroupName = objProxy.realmGet$subjectGroupName();
            if (realmGet$subjectGroupName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subjectGroupNameIndex, rowIndex, realmGet$subjectGroupName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isFeeJoinReceivedIndex, rowIndex, objProxy.realmGet$isFeeJoinReceived(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isBillingIndex, rowIndex, objProxy.realmGet$isBilling(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isMoneyWipeZeroIndex, rowIndex, objProxy.realmGet$isMoneyWipeZero(), false);
            String realmGet$financialNumber = objProxy.realmGet$financialNumber();
            if (realmGet$financialNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.financialNumberIndex, rowIndex, realmGet$financialNumber, false);
            }
            String realmGet$subjectKey = objProxy.realmGet$subjectKey();
            if (realmGet$subjectKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subjectKeyIndex, rowIndex, realmGet$subjectKey, false);
            }
            String realmGet$subjectName = objProxy.realmGet$subjectName();
            if (realmGet$subjectName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subjectNameIndex, rowIndex, realmGet$subjectName, false);
            }
            String realmGet$membershipChannel = objProxy.realmGet$membershipChannel();
            if (realmGet$membershipChannel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.membershipChannelIndex, rowIndex, realmGet$membershipChannel, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isPayIndex, rowIndex, objProxy.realmGet$isPay(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isPhysicalEvidenceIndex, rowIndex, objProxy.realmGet$isPhysicalEvidence(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.showInPosIndex, rowIndex, objProxy.realmGet$showInPos(), false);
            String realmGet$subjectRate = objProxy.realmGet$subjectRate();
            if (realmGet$subjectRate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subjectRateIndex, rowIndex, realmGet$subjectRate, false);
            }
            String realmGet$groupID = objProxy.realmGet$groupID();
            if (realmGet$groupID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIDIndex, rowIndex, realmGet$groupID, false);
            }
            String realmGet$receivedAmount = objProxy.realmGet$receivedAmount();
            if (realmGet$receivedAmount != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.receivedAmountIndex, rowIndex, realmGet$receivedAmount, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isIncludeScoreIndex, rowIndex, objProxy.realmGet$isIncludeScore(), false);
            String realmGet$subjectCategoryKey = objProxy.realmGet$subjectCategoryKey();
            if (realmGet$subjectCategoryKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subjectCategoryKeyIndex, rowIndex, realmGet$subjectCategoryKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isJoinReceivedIndex, rowIndex, objProxy.realmGet$isJoinReceived(), false);
            String realmGet$subjectNumber = objProxy.realmGet$subjectNumber();
            if (realmGet$subjectNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subjectNumberIndex, rowIndex, realmGet$subjectNumber, false);
            }
            String realmGet$faceValue = objProxy.realmGet$faceValue();
            if (realmGet$faceValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.faceValueIndex, rowIndex, realmGet$faceValue, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isGlobalIndex, rowIndex, objProxy.realmGet$isGlobal(), false);
            String realmGet$shopID = objProxy.realmGet$shopID();
            if (realmGet$shopID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shopIDIndex, rowIndex, realmGet$shopID, false);
            }
            String realmGet$subjectCode = objProxy.realmGet$subjectCode();
            if (realmGet$subjectCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subjectCodeIndex, rowIndex, realmGet$subjectCode, false);
            }
            String realmGet$memberCardID = objProxy.realmGet$memberCardID();
            if (realmGet$memberCardID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberCardIDIndex, rowIndex, realmGet$memberCardID, false);
            }
            String realmGet$memberCardNo = objProxy.realmGet$memberCardNo();
            if (realmGet$memberCardNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberCardNoIndex, rowIndex, realmGet$memberCardNo, false);
            }
            String realmGet$payTransNo = objProxy.realmGet$payTransNo();
            if (realmGet$payTransNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.payTransNoIndex, rowIndex, realmGet$payTransNo, false);
            }
            String realmGet$isCrmActive = objProxy.realmGet$isCrmActive();
            if (realmGet$isCrmActive != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isCrmActiveIndex, rowIndex, realmGet$isCrmActive, false);
            }
            String realmGet$discountRate = objProxy.realmGet$discountRate();
            if (realmGet$discountRate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.discountRateIndex, rowIndex, realmGet$discountRate, false);
            }
            String realmGet$standardCurrencyCode = objProxy.realmGet$standardCurrencyCode();
            if (realmGet$standardCurrencyCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.standardCurrencyCodeIndex, rowIndex, realmGet$standardCurrencyCode, false);
            }
            String realmGet$payWayType = objProxy.realmGet$payWayType();
            if (realmGet$payWayType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.payWayTypeIndex, rowIndex, realmGet$payWayType, false);
            }
            String realmGet$symbol = objProxy.realmGet$symbol();
            if (realmGet$symbol != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.symbolIndex, rowIndex, realmGet$symbol, false);
            }

            RealmList<String> subjectNameMutiLangsList = objProxy.realmGet$subjectNameMutiLangs();
            // Null lists are left as the new row has them; non-null ones are appended item by
            // item.
            if (subjectNameMutiLangsList != null) {
                OsList subjectNameMutiLangsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subjectNameMutiLangsIndex);
                for (String subjectNameMutiLangsItem : subjectNameMutiLangsList) {
                    if (subjectNameMutiLangsItem == null) {
                        subjectNameMutiLangsOsList.addNull();
                    } else {
                        subjectNameMutiLangsOsList.addString(subjectNameMutiLangsItem);
                    }
                }
            }

            RealmList<String> subjectGroupNameMutiLangsList = objProxy.realmGet$subjectGroupNameMutiLangs();
            if (subjectGroupNameMutiLangsList != null) {
                OsList subjectGroupNameMutiLangsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subjectGroupNameMutiLangsIndex);
                for (String subjectGroupNameMutiLangsItem : subjectGroupNameMutiLangsList) {
                    if (subjectGroupNameMutiLangsItem == null) {
                        subjectGroupNameMutiLangsOsList.addNull();
                    } else {
                        subjectGroupNameMutiLangsOsList.addString(subjectGroupNameMutiLangsItem);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but every nullable column is written even when null and each list column is
     * emptied before refilling. No primary key is declared, so an object not already in this Realm
     * always gets a new row rather than updating an existing one.
     */
    public static long insertOrUpdate(Realm realm, PaySubjectRecord object, Map<RealmModel,Long> cache) {
        // Same shortcut as insert: an object already managed at this path returns its own row
        // index without writes.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PaySubjectRecord.class);
        long tableNativePtr = table.getNativePtr();
        PaySubjectRecordColumnInfo columnInfo = (PaySubjectRecordColumnInfo) realm.getSchema().getColumnInfo(PaySubjectRecord.class);
        long rowIndex = OsObject.createRow(table);
        // Registered before the field writes, as in insert.
        cache.put(object, rowIndex);
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxyInterface) object;
        String realmGet$exchangeRate = objProxy.realmGet$exchangeRate();
        if (realmGet$exchangeRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exchangeRateIndex, rowIndex, realmGet$exchangeRate, false);
        } else {
            // Null is written explicitly, so the column ends up null rather than keeping the new
            // row's initial value.
            Table.nativeSetNull(tableNativePtr, columnInfo.exchangeRateIndex, rowIndex, false);
        }
        // Integer fields are written the same way as in insert; they have no null form.
        Table.nativeSetLong(tableNativePtr, columnInfo.isStandardIndex, rowIndex, objProxy.realmGet$isStandard(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isMembershipCardIndex, rowIndex, objProxy.realmGet$isMembershipCard(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sortIndexIndex, rowIndex, objProxy.realmGet$sortIndex(), false);
        String realmGet$py = objProxy.realmGet$py();
        if (realmGet$py != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pyIndex, rowIndex, realmGet$py, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pyIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isActiveIndex, rowIndex, objProxy.realmGet$isActive(), false);
        String realmGet$payRemark = objProxy.realmGet$payRemark();
        if (realmGet$payRemark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payRemarkIndex, rowIndex, realmGet$payRemark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payRemarkIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.subjectLevelIndex, rowIndex, objProxy.realmGet$subjectLevel(), false);
        String realmGet$subjectGroupName = objProxy.realmGet$subjectGroupName();
        if (realmGet$subjectGroupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectGroupNameIndex, rowIndex, realmGet$subjectGroupName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectGroupNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isFeeJoinReceivedIndex, rowIndex, objProxy.realmGet$isFeeJoinReceived(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isBillingIndex, rowIndex, objProxy.realmGet$isBilling(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isMoneyWipeZeroIndex, rowIndex, objProxy.realmGet$isMoneyWipeZero(), false);
        String realmGet$financialNumber = objProxy.realmGet$financialNumber();
        if (realmGet$financialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.financialNumberIndex, rowIndex, realmGet$financialNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.financialNumberIndex, rowIndex, false);
        }
        String realmGet$subjectKey = objProxy.realmGet$subjectKey();
        if (realmGet$subjectKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectKeyIndex, rowIndex, realmGet$subjectKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectKeyIndex, rowIndex, false);
        }
        String realmGet$subjectName = objProxy.realmGet$subjectName();
        if (realmGet$subjectName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectNameIndex, rowIndex, realmGet$subjectName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectNameIndex, rowIndex, false);
        }
        String realmGet$membershipChannel = objProxy.realmGet$membershipChannel();
        if (realmGet$membershipChannel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.membershipChannelIndex, rowIndex, realmGet$membershipChannel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.membershipChannelIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isPayIndex, rowIndex, objProxy.realmGet$isPay(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isPhysicalEvidenceIndex, rowIndex, objProxy.realmGet$isPhysicalEvidence(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.showInPosIndex, rowIndex, objProxy.realmGet$showInPos(), false);
        String realmGet$subjectRate = objProxy.realmGet$subjectRate();
        if (realmGet$subjectRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectRateIndex, rowIndex, realmGet$subjectRate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectRateIndex, rowIndex, false);
        }
        String realmGet$groupID = objProxy.realmGet$groupID();
        if (realmGet$groupID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIDIndex, rowIndex, realmGet$groupID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIDIndex, rowIndex, false);
        }
        String realmGet$receivedAmount = objProxy.realmGet$receivedAmount();
        if (realmGet$receivedAmount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.receivedAmountIndex, rowIndex, realmGet$receivedAmount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.receivedAmountIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isIncludeScoreIndex, rowIndex, objProxy.realmGet$isIncludeScore(), false);
        String realmGet$subjectCategoryKey = objProxy.realmGet$subjectCategoryKey();
        if (realmGet$subjectCategoryKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectCategoryKeyIndex, rowIndex, realmGet$subjectCategoryKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectCategoryKeyIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isJoinReceivedIndex, rowIndex, objProxy.realmGet$isJoinReceived(), false);
        String realmGet$subjectNumber = objProxy.realmGet$subjectNumber();
        if (realmGet$subjectNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectNumberIndex, rowIndex, realmGet$subjectNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectNumberIndex, rowIndex, false);
        }
        String realmGet$faceValue = objProxy.realmGet$faceValue();
        if (realmGet$faceValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faceValueIndex, rowIndex, realmGet$faceValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.faceValueIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isGlobalIndex, rowIndex, objProxy.realmGet$isGlobal(), false);
        String realmGet$shopID = objProxy.realmGet$shopID();
        if (realmGet$shopID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shopIDIndex, rowIndex, realmGet$shopID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shopIDIndex, rowIndex, false);
        }
        String realmGet$subjectCode = objProxy.realmGet$subjectCode();
        if (realmGet$subjectCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectCodeIndex, rowIndex, realmGet$subjectCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectCodeIndex, rowIndex, false);
        }
        String realmGet$memberCardID = objProxy.realmGet$memberCardID();
        if (realmGet$memberCardID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberCardIDIndex, rowIndex, realmGet$memberCardID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.memberCardIDIndex, rowIndex, false);
        }
        String realmGet$memberCardNo = objProxy.realmGet$memberCardNo();
        if (realmGet$memberCardNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberCardNoIndex, rowIndex, realmGet$memberCardNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.memberCardNoIndex, rowIndex, false);
        }
        String realmGet$payTransNo = objProxy.realmGet$payTransNo();
        if (realmGet$payTransNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payTransNoIndex, rowIndex, realmGet$payTransNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payTransNoIndex, rowIndex, false);
        }
        String realmGet$isCrmActive = objProxy.realmGet$isCrmActive();
        if (realmGet$isCrmActive != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isCrmActiveIndex, rowIndex, realmGet$isCrmActive, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isCrmActiveIndex, rowIndex, false);
        }
        String realmGet$discountRate = objProxy.realmGet$discountRate();
        if (realmGet$discountRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountRateIndex, rowIndex, realmGet$discountRate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discountRateIndex, rowIndex, false);
        }
        String realmGet$standardCurrencyCode = objProxy.realmGet$standardCurrencyCode();
        if (realmGet$standardCurrencyCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.standardCurrencyCodeIndex, rowIndex, realmGet$standardCurrencyCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.standardCurrencyCodeIndex, rowIndex, false);
        }
        String realmGet$payWayType = objProxy.realmGet$payWayType();
        if (realmGet$payWayType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payWayTypeIndex, rowIndex, realmGet$payWayType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payWayTypeIndex, rowIndex, false);
        }
        String realmGet$symbol = objProxy.realmGet$symbol();
        if (realmGet$symbol != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.symbolIndex, rowIndex, realmGet$symbol, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.symbolIndex, rowIndex, false);
        }

        // The list column is emptied first and then refilled, so the stored list equals the
        // object's list; a null list leaves it empty.
        OsList subjectNameMutiLangsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subjectNameMutiLangsIndex);
        subjectNameMutiLangsOsList.removeAll();
        RealmList<String> subjectNameMutiLangsList = objProxy.realmGet$subjectNameMutiLangs();
        if (subjectNameMutiLangsList != null) {
            for (String subjectNameMutiLangsItem : subjectNameMutiLangsList) {
                if (subjectNameMutiLangsItem == null) {
                    subjectNameMutiLangsOsList.addNull();
                } else {
                    subjectNameMutiLangsOsList.addString(subjectNameMutiLangsItem);
                }
            }
        }

        // Same clear-then-append steps for the second list.
        OsList subjectGroupNameMutiLangsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subjectGroupNameMutiLangsIndex);
        subjectGroupNameMutiLangsOsList.removeAll();
        RealmList<String> subjectGroupNameMutiLangsList = objProxy.realmGet$subjectGroupNameMutiLangs();
        if (subjectGroupNameMutiLangsList != null) {
            for (String subjectGroupNameMutiLangsItem : subjectGroupNameMutiLangsList) {
                if (subjectGroupNameMutiLangsItem == null) {
                    subjectGroupNameMutiLangsOsList.addNull();
                } else {
                    subjectGroupNameMutiLangsOsList.addString(subjectGroupNameMutiLangsItem);
                }
            }
        }
        // Returns the index of the row just written.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: handles each object from the iterator with explicit nulls and
     * cleared lists, skipping objects already in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PaySubjectRecord.class);
        long tableNativePtr = table.getNativePtr();
        PaySubjectRecordColumnInfo columnInfo = (PaySubjectRecordColumnInfo) realm.getSchema().getColumnInfo(PaySubjectRecord.class);
        PaySubjectRecord object = null;
        while (objects.hasNext()) {
            object = (PaySubjectRecord) objects.next();
            // Skips objects handled earlier in the batch, so duplicates in the iterator produce
            // one row.
            if (cache.containsKey(object)) {
                continue;
            }
            // An object already managed at this path only has its row index recorded.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Every other object gets a new row before its fields are written.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxyInterface) object;
            String realmGet$exchangeRate = objProxy.realmGet$exchangeRate();
            if (realmGet$exchangeRate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.exchangeRateIndex, rowIndex, realmGet$exchangeRate, false);
            } else {
                // As in the single-object form, a null string becomes a stored null.
                Table.nativeSetNull(tableNativePtr, columnInfo.exchangeRateIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isStandardIndex, rowIndex, objProxy.realmGet$isStandard(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isMembershipCardIndex, rowIndex, objProxy.realmGet$isMembershipCard(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.sortIndexIndex, rowIndex, objProxy.realmGet$sortIndex(), false);
            String realmGet$py = objProxy.realmGet$py();
            if (realmGet$py != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pyIndex, rowIndex, realmGet$py, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pyIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isActiveIndex, rowIndex, objProxy.realmGet$isActive(), false);
            String realmGet$payRemark = objProxy.realmGet$payRemark();
            if (realmGet$payRemark != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.payRemarkIndex, rowIndex, realmGet$payRemark, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.payRemarkIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.subjectLevelIndex, rowIndex, objProxy.realmGet$subjectLevel(), false);
            String realmGet$subjectGroupName = objProxy.realmGet$subjectGroupName();
            if (realmGet$subjectGroupName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subjectGroupNameIndex, rowIndex, realmGet$subjectGroupName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subjectGroupNameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isFeeJoinReceivedIndex, rowIndex, objProxy.realmGet$isFeeJoinReceived(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isBillingIndex, rowIndex, objProxy.realmGet$isBilling(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isMoneyWipeZeroIndex, rowIndex, objProxy.realmGet$isMoneyWipeZero(), false);
            String realmGet$financialNumber = objProxy.realmGet$financialNumber();
            if (realmGet$financialNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.financialNumberIndex, rowIndex, realmGet$financialNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.financialNumberIndex, rowIndex, false);
            }
            String realmGet$subjectKey = objProxy.realmGet$subjectKey();
            if (realmGet$subjectKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subjectKeyIndex, rowIndex, realmGet$subjectKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subjectKeyIndex, rowIndex, false);
            }
            String realmGet$subjectName = objProxy.realmGet$subjectName();
            if (realmGet$subjectName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subjectNameIndex, rowIndex, realmGet$subjectName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subjectNameIndex, rowIndex, false);
            }
            String realmGet$membershipChannel = objProxy.realmGet$membershipChannel();
            if (realmGet$membershipChannel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.membershipChannelIndex, rowIndex, realmGet$membershipChannel, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.membershipChannelIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isPayIndex, rowIndex, objProxy.realmGet$isPay(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isPhysicalEvidenceIndex, rowIndex, objProxy.realmGet$isPhysicalEvidence(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.showInPosIndex, rowIndex, objProxy.realmGet$showInPos(), false);
            String realmGet$subjectRate = objProxy.realmGet$subjectRate();
            if (realmGet$subjectRate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subjectRateIndex, rowIndex, realmGet$subjectRate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subjectRateIndex, rowIndex, false);
            }
            String realmGet$groupID = objProxy.realmGet$groupID();
            if (realmGet$groupID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIDIndex, rowIndex, realmGet$groupID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.groupIDIndex, rowIndex, false);
            }
            String realmGet$receivedAmount = objProxy.realmGet$receivedAmount();
            if (realmGet$receivedAmount != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.receivedAmountIndex, rowIndex, realmGet$receivedAmount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.receivedAmountIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isIncludeScoreIndex, rowIndex, objProxy.realmGet$isIncludeScore(), false);
            String realmGet$subjectCategoryKey = objProxy.realmGet$subjectCategoryKey();
            if (realmGet$subjectCategoryKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subjectCategoryKeyIndex, rowIndex, realmGet$subjectCategoryKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subjectCategoryKeyIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isJoinReceivedIndex, rowIndex, objProxy.realmGet$isJoinReceived(), false);
            String realmGet$subjectNumber = objProxy.realmGet$subjectNumber();
            if (realmGet$subjectNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subjectNumberIndex, rowIndex, realmGet$subjectNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subjectNumberIndex, rowIndex, false);
            }
            String realmGet$faceValue = objProxy.realmGet$faceValue();
            if (realmGet$faceValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.faceValueIndex, rowIndex, realmGet$faceValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.faceValueIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isGlobalIndex, rowIndex, objProxy.realmGet$isGlobal(), false);
            String realmGet$shopID = objProxy.realmGet$shopID();
            if (realmGet$shopID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shopIDIndex, rowIndex, realmGet$shopID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shopIDIndex, rowIndex, false);
            }
            String realmGet$subjectCode = objProxy.realmGet$subjectCode();
            if (realmGet$subjectCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subjectCodeIndex, rowIndex, realmGet$subjectCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subjectCodeIndex, rowIndex, false);
            }
            String realmGet$memberCardID = objProxy.realmGet$memberCardID();
            if (realmGet$memberCardID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberCardIDIndex, rowIndex, realmGet$memberCardID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.memberCardIDIndex, rowIndex, false);
            }
            String realmGet$memberCardNo = objProxy.realmGet$memberCardNo();
            if (realmGet$memberCardNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberCardNoIndex, rowIndex, realmGet$memberCardNo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.memberCardNoIndex, rowIndex, false);
            }
            String realmGet$payTransNo = objProxy.realmGet$payTransNo();
            if (realmGet$payTransNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.payTransNoIndex, rowIndex, realmGet$payTransNo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.payTransNoIndex, rowIndex, false);
            }
            String realmGet$isCrmActive = objProxy.realmGet$isCrmActive();
            if (realmGet$isCrmActive != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isCrmActiveIndex, rowIndex, realmGet$isCrmActive, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isCrmActiveIndex, rowIndex, false);
            }
            String realmGet$discountRate = objProxy.realmGet$discountRate();
            if (realmGet$discountRate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.discountRateIndex, rowIndex, realmGet$discountRate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.discountRateIndex, rowIndex, false);
            }
            String realmGet$standardCurrencyCode = objProxy.realmGet$standardCurrencyCode();
            if (realmGet$standardCurrencyCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.standardCurrencyCodeIndex, rowIndex, realmGet$standardCurrencyCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.standardCurrencyCodeIndex, rowIndex, false);
            }
            String realmGet$payWayType = objProxy.realmGet$payWayType();
            if (realmGet$payWayType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.payWayTypeIndex, rowIndex, realmGet$payWayType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.payWayTypeIndex, rowIndex, false);
            }
            String realmGet$symbol = objProxy.realmGet$symbol();
            if (realmGet$symbol != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.symbolIndex, rowIndex, realmGet$symbol, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.symbolIndex, rowIndex, false);
            }

            OsList subjectNameMutiLangsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subjectNameMutiLangsIndex);
            // Clearing before appending makes the stored list match the object's list exactly.
            subjectNameMutiLangsOsList.removeAll();
            RealmList<String> subjectNameMutiLangsList = objProxy.realmGet$subjectNameMutiLangs();
            if (subjectNameMutiLangsList != null) {
                for (String subjectNameMutiLangsItem : subjectNameMutiLangsList) {
                    if (subjectNameMutiLangsItem == null) {
                        subjectNameMutiLangsOsList.addNull();
                    } else {
                        subjectNameMutiLangsOsList.addString(subjectNameMutiLangsItem);
                    }
                }
            }

            OsList subjectGroupNameMutiLangsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subjectGroupNameMutiLangsIndex);
            // Same clear-then-append step for the second list.
            subjectGroupNameMutiLangsOsList.removeAll();
            RealmList<String> subjectGroupNameMutiLangsList = objProxy.realmGet$subjectGroupNameMutiLangs();
            if (subjectGroupNameMutiLangsList != null) {
                for (String subjectGroupNameMutiLangsItem : subjectGroupNameMutiLangsList) {
                    if (subjectGroupNameMutiLangsItem == null) {
                        subjectGroupNameMutiLangsOsList.addNull();
                    } else {
                        subjectGroupNameMutiLangsOsList.addString(subjectGroupNameMutiLangsItem);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged PaySubjectRecord holding the current values of a managed one, with cache
     * making repeated visits return the same copy. currentDepth and maxDepth bound how deep the
     * copy goes, and cache entries record the shallowest depth at which each object was copied.
     */
    public static PaySubjectRecord createDetachedCopy(PaySubjectRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 the top call at depth 0 copies, while any call at depth 1
        // returns null. A null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        PaySubjectRecord standaloneObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // An object seen before is reused rather than copied into a second standalone instance.
        if (cachedObject != null) {
            // Reached again at a shallower depth, the same standalone object is refilled and its
            // depth lowered, e.g. minDepth 3 revisited at depth 1 becomes 1.
            if (currentDepth < cachedObject.minDepth) {
                standaloneObject = (PaySubjectRecord) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            } else {
                // Reached at the same or a deeper depth, the earlier copy is returned as it is.
                return (PaySubjectRecord) cachedObject.object;
            }
        } else {
            standaloneObject = new PaySubjectRecord();
            // Cached before the fields are filled, so a revisit during filling finds this copy
            // instead of starting another.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, (RealmModel) standaloneObject));
        }
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxyInterface standaloneObjectProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxyInterface) standaloneObject;
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxyInterface realmObjectProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxyInterface) realmObject;

        // Each value is read through the source getter, so the source must still be valid; an
        // invalid object makes checkIfValid throw partway through.
        standaloneObjectProxy.realmSet$exchangeRate(realmObjectProxy.realmGet$exchangeRate());
        standaloneObjectProxy.realmSet$isStandard(realmObjectProxy.realmGet$isStandard());
        standaloneObjectProxy.realmSet$isMembershipCard(realmObjectProxy.realmGet$isMembershipCard());
        standaloneObjectProxy.realmSet$sortIndex(realmObjectProxy.realmGet$sortIndex());
        standaloneObjectProxy.realmSet$py(realmObjectProxy.realmGet$py());
        standaloneObjectProxy.realmSet$isActive(realmObjectProxy.realmGet$isActive());
        standaloneObjectProxy.realmSet$payRemark(realmObjectProxy.realmGet$payRemark());
        standaloneObjectProxy.realmSet$subjectLevel(realmObjectProxy.realmGet$subjectLevel());
        standaloneObjectProxy.realmSet$subjectGroupName(realmObjectProxy.realmGet$subjectGroupName());
        standaloneObjectProxy.realmSet$isFeeJoinReceived(realmObjectProxy.realmGet$isFeeJoinReceived());
        standaloneObjectProxy.realmSet$isBilling(realmObjectProxy.realmGet$isBilling());
        standaloneObjectProxy.realmSet$isMoneyWipeZero(realmObjectProxy.realmGet$isMoneyWipeZero());
        standaloneObjectProxy.realmSet$financialNumber(realmObjectProxy.realmGet$financialNumber());
        standaloneObjectProxy.realmSet$subjectKey(realmObjectProxy.realmGet$subjectKey());
        standaloneObjectProxy.realmSet$subjectName(realmObjectProxy.realmGet$subjectName());
        standaloneObjectProxy.realmSet$membershipChannel(realmObjectProxy.realmGet$membershipChannel());
        standaloneObjectProxy.realmSet$isPay(realmObjectProxy.realmGet$isPay());
        standaloneObjectProxy.realmSet$isPhysicalEvidence(realmObjectProxy.realmGet$isPhysicalEvidence());
        standaloneObjectProxy.realmSet$showInPos(realmObjectProxy.realmGet$showInPos());
        standaloneObjectProxy.realmSet$subjectRate(realmObjectProxy.realmGet$subjectRate());
        standaloneObjectProxy.realmSet$groupID(realmObjectProxy.realmGet$groupID());
        standaloneObjectProxy.realmSet$receivedAmount(realmObjectProxy.realmGet$receivedAmount());
        standaloneObjectProxy.realmSet$isIncludeScore(realmObjectProxy.realmGet$isIncludeScore());
        standaloneObjectProxy.realmSet$subjectCategoryKey(realmObjectProxy.realmGet$subjectCategoryKey());
        standaloneObjectProxy.realmSet$isJoinReceived(realmObjectProxy.realmGet$isJoinReceived());
        standaloneObjectProxy.realmSet$subjectNumber(realmObjectProxy.realmGet$subjectNumber());
        standaloneObjectProxy.realmSet$faceValue(realmObjectProxy.realmGet$faceValue());
        standaloneObjectProxy.realmSet$isGlobal(realmObjectProxy.realmGet$isGlobal());
        standaloneObjectProxy.realmSet$shopID(realmObjectProxy.realmGet$shopID());
        standaloneObjectProxy.realmSet$subjectCode(realmObjectProxy.realmGet$subjectCode());
        standaloneObjectProxy.realmSet$memberCardID(realmObjectProxy.realmGet$memberCardID());
        standaloneObjectProxy.realmSet$memberCardNo(realmObjectProxy.realmGet$memberCardNo());
        standaloneObjectProxy.realmSet$payTransNo(realmObjectProxy.realmGet$payTransNo());
        standaloneObjectProxy.realmSet$isCrmActive(realmObjectProxy.realmGet$isCrmActive());
        standaloneObjectProxy.realmSet$discountRate(realmObjectProxy.realmGet$discountRate());
        standaloneObjectProxy.realmSet$standardCurrencyCode(realmObjectProxy.realmGet$standardCurrencyCode());
        standaloneObjectProxy.realmSet$payWayType(realmObjectProxy.realmGet$payWayType());
        standaloneObjectProxy.realmSet$symbol(realmObjectProxy.realmGet$symbol());

        // A fresh unmanaged RealmList is set and then filled, so the copy never shares the managed
        // list; addAll copies the elements present now.
        standaloneObjectProxy.realmSet$subjectNameMutiLangs(new RealmList<String>());
        standaloneObjectProxy.realmGet$subjectNameMutiLangs().addAll(realmObjectProxy.realmGet$subjectNameMutiLangs());

        // The second list is copied the same way, into its own new list.
        standaloneObjectProxy.realmSet$subjectGroupNameMutiLangs(new RealmList<String>());
        standaloneObjectProxy.realmGet$subjectGroupNameMutiLangs().addAll(realmObjectProxy.realmGet$subjectGroupNameMutiLangs());

        return standaloneObject;
    }

    /**
     * Renders the object as "PaySubjectRecord = proxy[" followed by one {name:value} block for
     * each property, separated by commas, e.g. {exchangeRate:null},{isStandard:0}, ending with the
     * two list sizes such as {subjectGroupNameMutiLangs:RealmList<String>[2]} and a closing
     * bracket.
     */
    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // Checked first because the getters below would throw on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PaySubjectRecord = proxy[");
        stringBuilder.append("{exchangeRate:");
        // Null strings print as the word null; a non-null value is read twice, each read a
        // separate row access.
        stringBuilder.append(realmGet$exchangeRate() != null ? realmGet$exchangeRate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isStandard:");
        stringBuilder.append(realmGet$isStandard());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMembershipCard:");
        stringBuilder.append(realmGet$isMembershipCard());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortIndex:");
        stringBuilder.append(realmGet$sortIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{py:");
        stringBuilder.append(realmGet$py() != null ? realmGet$py() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isActive:");
        stringBuilder.append(realmGet$isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payRemark:");
        stringBuilder.append(realmGet$payRemark() != null ? realmGet$payRemark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subjectLevel:");
        stringBuilder.append(realmGet$subjectLevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subjectGroupName:");
        stringBuilder.append(realmGet$subjectGroupName() != null ? realmGet$subjectGroupName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFeeJoinReceived:");
        stringBuilder.append(realmGet$isFeeJoinReceived());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBilling:");
        stringBuilder.append(realmGet$isBilling());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMoneyWipeZero:");
        stringBuilder.append(realmGet$isMoneyWipeZero());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{financialNumber:");
        stringBuilder.append(realmGet$financialNumber() != null ? realmGet$financialNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subjectKey:");
        stringBuilder.append(realmGet$subjectKey() != null ? realmGet$subjectKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subjectName:");
        stringBuilder.append(realmGet$subjectName() != null ? realmGet$subjectName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{membershipChannel:");
        stringBuilder.append(realmGet$membershipChannel() != null ? realmGet$membershipChannel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPay:");
        stringBuilder.append(realmGet$isPay());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPhysicalEvidence:");
        stringBuilder.append(realmGet$isPhysicalEvidence());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showInPos:");
        stringBuilder.append(realmGet$showInPos());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subjectRate:");
        stringBuilder.append(realmGet$subjectRate() != null ? realmGet$subjectRate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupID:");
        stringBuilder.append(realmGet$groupID() != null ? realmGet$groupID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receivedAmount:");
        stringBuilder.append(realmGet$receivedAmount() != null ? realmGet$receivedAmount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isIncludeScore:");
        stringBuilder.append(realmGet$isIncludeScore());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subjectCategoryKey:");
        stringBuilder.append(realmGet$subjectCategoryKey() != null ? realmGet$subjectCategoryKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isJoinReceived:");
        stringBuilder.append(realmGet$isJoinReceived());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subjectNumber:");
        stringBuilder.append(realmGet$subjectNumber() != null ? realmGet$subjectNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{faceValue:");
        stringBuilder.append(realmGet$faceValue() != null ? realmGet$faceValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isGlobal:");
        stringBuilder.append(realmGet$isGlobal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shopID:");
        stringBuilder.append(realmGet$shopID() != null ? realmGet$shopID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subjectCode:");
        stringBuilder.append(realmGet$subjectCode() != null ? realmGet$subjectCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memberCardID:");
        stringBuilder.append(realmGet$memberCardID() != null ? realmGet$memberCardID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memberCardNo:");
        stringBuilder.append(realmGet$memberCardNo() != null ? realmGet$memberCardNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payTransNo:");
        stringBuilder.append(realmGet$payTransNo() != null ? realmGet$payTransNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCrmActive:");
        stringBuilder.append(realmGet$isCrmActive() != null ? realmGet$isCrmActive() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountRate:");
        stringBuilder.append(realmGet$discountRate() != null ? realmGet$discountRate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{standardCurrencyCode:");
        stringBuilder.append(realmGet$standardCurrencyCode() != null ? realmGet$standardCurrencyCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payWayType:");
        stringBuilder.append(realmGet$payWayType() != null ? realmGet$payWayType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{symbol:");
        stringBuilder.append(realmGet$symbol() != null ? realmGet$symbol() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subjectNameMutiLangs:");
        // Lists appear only by size, e.g. RealmList<String>[3], not by content.
        stringBuilder.append("RealmList<String>[").append(realmGet$subjectNameMutiLangs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subjectGroupNameMutiLangs:");
        stringBuilder.append("RealmList<String>[").append(realmGet$subjectGroupNameMutiLangs().size()).append("]");
        stringBuilder.append("}");
        // Closes the bracket opened in the StringBuilder's initial text.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state so static helpers in this class can reach the Realm and row of any
     * proxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and row index with the 17 and 31 multipliers, so proxies for
     * the same row hash alike and field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int: for row 5, 5 ^ (5 >>> 32) is 5; for 4294967297
        // the two halves, 1 and 1, cancel to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share Realm path, table name and row index, matching
     * hashCode; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an unmanaged PaySubjectRecord is never equal to a proxy,
        // even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy aPaySubjectRecord = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPaySubjectRecord.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, one null path as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPaySubjectRecord.proxyState.getRow$realm().getTable().getName();
        // Same null-safe rule for table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last, the row positions must match; proxies for different rows of the same table are
        // unequal.
        if (proxyState.getRow$realm().getIndex() != aPaySubjectRecord.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
