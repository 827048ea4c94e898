/*
 * Maps the DiscountRuleRecord model onto a Realm table. A proxy subclass reads and writes each
 * field directly on a native row, while static helpers build the expected schema, copy unmanaged
 * objects into a Realm, bulk-insert them, import them from JSON and make detached copies. Column
 * positions are resolved once into a DiscountRuleRecordColumnInfo, and every accessor reads them
 * through the columnInfo field. A proxy takes its Realm, row and column info from the thread-local
 * object context, so that context must be filled before construction and cleared afterwards. Links
 * to DiscountRangeFoodCategoryKeyLst and list entries of DiscountFullMinusRule are handled by
 * recursing into those types' proxies with one shared identity cache.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord;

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
 * The proxy extends the model class, so Realm can return it wherever a DiscountRuleRecord is
 * expected. Each realmGet$/realmSet$ accessor below replaces field storage with calls on the bound
 * row. The static helpers cast plain model instances to the same interface, so one set of calls
 * works on both managed and unmanaged objects.
 */
@SuppressWarnings("all")
public class com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy extends com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord
    implements RealmObjectProxy, com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface {

    /**
     * Holds the native column index of each persisted field of the DiscountRuleRecord table. Each
     * index is looked up by name in the live schema rather than assumed from declaration order.
     */
    static final class DiscountRuleRecordColumnInfo extends ColumnInfo {
        /**
         * Each ...Index field holds the value addColumnDetails returned for that field. Accessors,
         * copy and the insert helpers pass these indices straight to Row and Table calls, so a
         * wrong value would read or write another column without any error.
         */
        long discountRangeIndex;
        long discountRangeFoodCategoryKeyLstIndex;
        long discountRateIndex;
        long discountWayKeyIndex;
        long discountWayNameIndex;
        long discountWayRemarkIndex;
        long fullMinusRuleLstIndex;
        long isVipPriceIndex;
        /**
         * Highest column index of the object schema; copy hands it to OsObjectBuilder together
         * with the table and import flags.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every column from the schema entry named "DiscountRuleRecord". super(8) matches
         * the eight persisted fields registered below, and that count must change together with
         * the field list in createExpectedObjectSchemaInfo.
         */
        DiscountRuleRecordColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DiscountRuleRecord");
            this.discountRangeIndex = addColumnDetails("discountRange", "discountRange", objectSchemaInfo);
            this.discountRangeFoodCategoryKeyLstIndex = addColumnDetails("discountRangeFoodCategoryKeyLst", "discountRangeFoodCategoryKeyLst", objectSchemaInfo);
            this.discountRateIndex = addColumnDetails("discountRate", "discountRate", objectSchemaInfo);
            this.discountWayKeyIndex = addColumnDetails("discountWayKey", "discountWayKey", objectSchemaInfo);
            this.discountWayNameIndex = addColumnDetails("discountWayName", "discountWayName", objectSchemaInfo);
            this.discountWayRemarkIndex = addColumnDetails("discountWayRemark", "discountWayRemark", objectSchemaInfo);
            this.fullMinusRuleLstIndex = addColumnDetails("fullMinusRuleLst", "fullMinusRuleLst", objectSchemaInfo);
            this.isVipPriceIndex = addColumnDetails("isVipPrice", "isVipPrice", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor takes the mutability flag,
         * and copy(src, this) then transfers the per-field indices declared in this subclass.
         */
        DiscountRuleRecordColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance with the same indices. Only the requested mutability differs.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DiscountRuleRecordColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this subclass, so only DiscountRuleRecordColumnInfo instances
         * may be passed. Any new index field must also be copied here; otherwise the copy keeps a
         * default of 0 and quietly points at the first column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DiscountRuleRecordColumnInfo src = (DiscountRuleRecordColumnInfo) rawSrc;
            final DiscountRuleRecordColumnInfo dst = (DiscountRuleRecordColumnInfo) rawDst;
            dst.discountRangeIndex = src.discountRangeIndex;
            dst.discountRangeFoodCategoryKeyLstIndex = src.discountRangeFoodCategoryKeyLstIndex;
            dst.discountRateIndex = src.discountRateIndex;
            dst.discountWayKeyIndex = src.discountWayKeyIndex;
            dst.discountWayNameIndex = src.discountWayNameIndex;
            dst.discountWayRemarkIndex = src.discountWayRemarkIndex;
            dst.fullMinusRuleLstIndex = src.fullMinusRuleLstIndex;
            dst.isVipPriceIndex = src.isVipPriceIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads. Every caller of getExpectedObjectSchemaInfo shares the same
     * instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the context's column info. It stays null until then,
     * so no accessor may run on an unbound proxy.
     */
    private DiscountRuleRecordColumnInfo columnInfo;
    /**
     * Carries the bound Realm, the row, the accept-default-value flag and the excluded field
     * names. Every accessor and the static helpers read this state to decide how to write and
     * whether an object is managed.
     */
    private ProxyState<com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord> proxyState;
    /**
     * Created on the first read of fullMinusRuleLst and returned on every later read. A managed
     * RealmList reads its column live, so the cached wrapper also shows later writes made by the
     * setter.
     */
    private RealmList<DiscountFullMinusRule> fullMinusRuleLstRealmList;

    /**
     * The body uses proxyState, so realm$injectObjectContext must already have run when it
     * executes. Marking construction finished switches every setter from the under-construction
     * branch, which can drop default values, to the ordinary branch that writes straight to the
     * row.
     */
    com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the Realm, row and column info held in the thread-local object context.
     * The early return makes a second call harmless, so the first binding is the one that stays.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled for this table. A context holding another
        // table's column info would fail here with ClassCastException.
        this.columnInfo = (DiscountRuleRecordColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made during construction are stored at all.
        // newProxyInstance sets it to false, so wrapping an existing row can never overwrite
        // stored data with the model's default values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$discountRange() {
        // checkIfValid throws when the Realm is closed or used from the wrong thread, so each
        // getter fails immediately instead of reading a dead row. A null column comes back as a
        // null String.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.discountRangeIndex);
    }

    public void realmSet$discountRange(String value) {
        // During construction, writes go through the Table with the row index rather than through
        // Row, and they are skipped entirely when defaults are not accepted. After construction
        // the Realm is validated first, and null is stored as a real column null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discountRangeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.discountRangeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discountRangeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.discountRangeIndex, value);
    }

    @SuppressWarnings("cast")
    public DiscountRangeFoodCategoryKeyLst realmGet$discountRangeFoodCategoryKeyLst() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link returns null instead of a proxy. Otherwise the target row is fetched through
        // realm.get on every call with no excluded fields; unlike fullMinusRuleLst, the linked
        // object is not kept in a field.
        if (proxyState.getRow$realm().isNullLink(columnInfo.discountRangeFoodCategoryKeyLstIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(DiscountRangeFoodCategoryKeyLst.class, proxyState.getRow$realm().getLink(columnInfo.discountRangeFoodCategoryKeyLstIndex), false, Collections.<String>emptyList());
    }

    /**
     * A link can only point at a row. An unmanaged value is therefore copied into this Realm
     * first, and the link then stores the copy's row index; passing null clears the link instead.
     */
    public void realmSet$discountRangeFoodCategoryKeyLst(DiscountRangeFoodCategoryKeyLst value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // JSON import puts each link field that the JSON supplies into excludeFields. That way
            // a default set by the model constructor is not copied into the Realm only to be
            // replaced moments later.
            if (proxyState.getExcludeFields$realm().contains("discountRangeFoodCategoryKeyLst")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                // copyToRealm creates a new row for the value. The reassigned variable now refers
                // to the managed copy, whose row index is linked below.
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // With no target, any link already on the row is cleared rather than left in
                // place.
                row.nullifyLink(columnInfo.discountRangeFoodCategoryKeyLstIndex);
                return;
            }
            // checkValidObject verifies that the target is a usable managed object of this Realm
            // before its row index is stored.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.discountRangeFoodCategoryKeyLstIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.discountRangeFoodCategoryKeyLstIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.discountRangeFoodCategoryKeyLstIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public String realmGet$discountRate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.discountRateIndex);
    }

    public void realmSet$discountRate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discountRateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.discountRateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discountRateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.discountRateIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$discountWayKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.discountWayKeyIndex);
    }

    public void realmSet$discountWayKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discountWayKeyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.discountWayKeyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discountWayKeyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.discountWayKeyIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$discountWayName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.discountWayNameIndex);
    }

    public void realmSet$discountWayName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discountWayNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.discountWayNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discountWayNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.discountWayNameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$discountWayRemark() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.discountWayRemarkIndex);
    }

    public void realmSet$discountWayRemark(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discountWayRemarkIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.discountWayRemarkIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discountWayRemarkIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.discountWayRemarkIndex, value);
    }

    /**
     * Returns the same RealmList object on every call after the first, wrapping the column's
     * OsList only once per proxy. checkIfValid still runs on each call, so a closed Realm is
     * noticed even when the cached list is returned.
     */
    @SuppressWarnings("cast")
    public RealmList<DiscountFullMinusRule> realmGet$fullMinusRuleLst() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (fullMinusRuleLstRealmList != null) {
            return fullMinusRuleLstRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.fullMinusRuleLstIndex);
            fullMinusRuleLstRealmList = new RealmList<DiscountFullMinusRule>(DiscountFullMinusRule.class, osList, proxyState.getRealm$realm());
            return fullMinusRuleLstRealmList;
        }
    }

    /**
     * Default values and excluded fields are skipped during construction, as in the link setter.
     * An unmanaged list is rebuilt into a new list in which unmanaged items are copied into the
     * Realm, while managed and null items are kept. That branch has no return, so control
     * continues into the ordinary write below.
     */
    public void realmSet$fullMinusRuleLst(RealmList<DiscountFullMinusRule> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("fullMinusRuleLst")) {
                return;
            }
            // A list already managed by a Realm is used as it is; the loops below then check each
            // of its elements.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DiscountFullMinusRule> original = value;
                value = new RealmList<DiscountFullMinusRule>();
                for (DiscountFullMinusRule item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.fullMinusRuleLstIndex);
        // When the new list and the stored list have the same length, each position is overwritten
        // in place with setRow; any other length empties the stored list and appends. For example,
        // 3 stored links and 3 new items overwrite indexes 0 to 2, while 3 stored links and 2 new
        // items clear the list and add 2.
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            // Each element must be a valid managed object of this Realm, because only its row
            // index is stored.
            for (int i = 0; i < objects; i++) {
                DiscountFullMinusRule linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // The list is cleared before the null check, so passing null leaves an empty list
            // rather than the old links.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DiscountFullMinusRule linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isVipPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isVipPriceIndex);
    }

    /**
     * There is no null branch, because the field is a primitive stored in a required column.
     * During construction the value is written only when defaults are accepted.
     */
    public void realmSet$isVipPrice(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isVipPriceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isVipPriceIndex, value);
    }

    /**
     * Describes the table Realm expects: eight persisted properties and no computed ones. For each
     * plain property the flags are primary key, indexed and required, in that order, so only
     * isVipPrice is required and every String column accepts null. The two link properties name
     * their target tables: one is a single object link, the other a list.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DiscountRuleRecord", 8, 0);
        builder.addPersistedProperty("discountRange", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("discountRangeFoodCategoryKeyLst", RealmFieldType.OBJECT, "DiscountRangeFoodCategoryKeyLst");
        builder.addPersistedProperty("discountRate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("discountWayKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("discountWayName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("discountWayRemark", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("fullMinusRuleLst", RealmFieldType.LIST, "DiscountFullMinusRule");
        builder.addPersistedProperty("isVipPrice", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the actual column indices from the live schema. Accessors later cast the object
     * context's column info back to this type.
     */
    public static DiscountRuleRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DiscountRuleRecordColumnInfo(schemaInfo);
    }

    /**
     * Must return the same table name used by the schema builder, the column lookup and
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "DiscountRuleRecord";
    }

    /**
     * INTERNAL_CLASS_NAME gives other code the same table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DiscountRuleRecord";
    }

    /**
     * Creates a new managed object from a JSONObject. The table has no primary key, so nothing is
     * matched and a new row is always created; update is only forwarded to nested imports. Keys
     * absent from the JSON keep the model defaults, and explicit JSON nulls are written as nulls.
     */
    public static DiscountRuleRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Link and list fields present in the JSON are excluded from default handling during
        // construction, so the model's own defaults for them are not inserted and then immediately
        // replaced. The capacity of 2 matches the two such fields.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("discountRangeFoodCategoryKeyLst")) {
            excludeFields.add("discountRangeFoodCategoryKeyLst");
        }
        if (json.has("fullMinusRuleLst")) {
            excludeFields.add("fullMinusRuleLst");
        }
        // The true argument accepts model defaults, so any field the JSON does not mention keeps
        // what the model constructor assigns.
        com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord obj = realm.createObjectInternal(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord.class, true, excludeFields);

        final com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) obj;
        // Each plain field follows the same pattern. A missing key leaves the field alone, an
        // explicit null stores null, and any other value is read with getString.
        if (json.has("discountRange")) {
            if (json.isNull("discountRange")) {
                objProxy.realmSet$discountRange(null);
            } else {
                objProxy.realmSet$discountRange((String) json.getString("discountRange"));
            }
        }
        if (json.has("discountRangeFoodCategoryKeyLst")) {
            if (json.isNull("discountRangeFoodCategoryKeyLst")) {
                objProxy.realmSet$discountRangeFoodCategoryKeyLst(null);
            } else {
                // A nested JSON object becomes its own managed DiscountRangeFoodCategoryKeyLst
                // through that proxy's JSON import, and the returned object is then linked here.
                DiscountRangeFoodCategoryKeyLst discountRangeFoodCategoryKeyLstObj = com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("discountRangeFoodCategoryKeyLst"), update);
                objProxy.realmSet$discountRangeFoodCategoryKeyLst(discountRangeFoodCategoryKeyLstObj);
            }
        }
        if (json.has("discountRate")) {
            if (json.isNull("discountRate")) {
                objProxy.realmSet$discountRate(null);
            } else {
                objProxy.realmSet$discountRate((String) json.getString("discountRate"));
            }
        }
        if (json.has("discountWayKey")) {
            if (json.isNull("discountWayKey")) {
                objProxy.realmSet$discountWayKey(null);
            } else {
                objProxy.realmSet$discountWayKey((String) json.getString("discountWayKey"));
            }
        }
        if (json.has("discountWayName")) {
            if (json.isNull("discountWayName")) {
                objProxy.realmSet$discountWayName(null);
            } else {
                objProxy.realmSet$discountWayName((String) json.getString("discountWayName"));
            }
        }
        if (json.has("discountWayRemark")) {
            if (json.isNull("discountWayRemark")) {
                objProxy.realmSet$discountWayRemark(null);
            } else {
                objProxy.realmSet$discountWayRemark((String) json.getString("discountWayRemark"));
            }
        }
        // A JSON array replaces the current list. The list is cleared first, then each element is
        // imported through the DiscountFullMinusRule proxy and appended in array order;
        // getJSONObject throws JSONException if an element is not an object.
        if (json.has("fullMinusRuleLst")) {
            if (json.isNull("fullMinusRuleLst")) {
                objProxy.realmSet$fullMinusRuleLst(null);
            } else {
                objProxy.realmGet$fullMinusRuleLst().clear();
                JSONArray array = json.getJSONArray("fullMinusRuleLst");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    DiscountFullMinusRule fullMinusRuleLstObj = com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$fullMinusRuleLst().add(fullMinusRuleLstObj);
                }
            }
        }
        // isVipPrice is required, so an explicit JSON null throws IllegalArgumentException. By
        // then the fields handled above have already been written to the new object.
        if (json.has("isVipPrice")) {
            if (json.isNull("isVipPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isVipPrice' to null.");
            } else {
                objProxy.realmSet$isVipPrice((boolean) json.getBoolean("isVipPrice"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged DiscountRuleRecord and copies it into the Realm only
     * after endObject. This record's row is therefore created only once the whole object has been
     * read. Unknown keys are skipped, and when a key appears twice the later value wins.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static DiscountRuleRecord createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final DiscountRuleRecord obj = new DiscountRuleRecord();
        final com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("discountRange")) {
                // A null token must still be consumed with skipValue; otherwise the reader stays
                // on it and the next nextName call fails.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$discountRange((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$discountRange(null);
                }
            } else if (name.equals("discountRangeFoodCategoryKeyLst")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$discountRangeFoodCategoryKeyLst(null);
                } else {
                    // The nested call reads the whole sub-object, leaving the reader at the next
                    // name of this object.
                    DiscountRangeFoodCategoryKeyLst discountRangeFoodCategoryKeyLstObj = com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$discountRangeFoodCategoryKeyLst(discountRangeFoodCategoryKeyLstObj);
                }
            } else if (name.equals("discountRate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$discountRate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$discountRate(null);
                }
            } else if (name.equals("discountWayKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$discountWayKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$discountWayKey(null);
                }
            } else if (name.equals("discountWayName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$discountWayName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$discountWayName(null);
                }
            } else if (name.equals("discountWayRemark")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$discountWayRemark((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$discountWayRemark(null);
                }
            } else if (name.equals("fullMinusRuleLst")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fullMinusRuleLst(null);
                } else {
                    // A fresh list is set before reading, so a repeated key does not append to an
                    // earlier list. beginArray and endArray must bracket the loop, and each
                    // element is parsed by the DiscountFullMinusRule proxy.
                    objProxy.realmSet$fullMinusRuleLst(new RealmList<DiscountFullMinusRule>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DiscountFullMinusRule item = com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$fullMinusRuleLst().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("isVipPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before the throw, but the exception still ends the
                    // whole parse, and this record has not yet been copied into the Realm.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isVipPrice' to null.");
                } else {
                    objProxy.realmSet$isVipPrice((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped together with their values, so extra JSON fields are
                // ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the unmanaged object into a managed one, and callers receive that
        // managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. The thread-local context is filled so that
     * realm$injectObjectContext binds the new proxy to this Realm, row and column info, with
     * default values rejected. The context is cleared afterwards so the next construction on this
     * thread does not pick up this row.
     */
    private static com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DiscountRuleRecord.class), false, Collections.<String> emptyList());
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy obj = new com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * An object already managed by a Realm with the same path is returned unchanged. An object
     * owned by a Realm on another thread is refused. An object managed by another Realm file on
     * the same thread goes through the cache check and copy like an unmanaged one.
     */
    public static DiscountRuleRecord copyOrUpdate(Realm realm, DiscountRuleRecordColumnInfo columnInfo, DiscountRuleRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Realm objects are confined to their thread, so copying across threads is refused
            // with IllegalArgumentException.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                    " threads cannot be copied into this Realm instance.");
            }
            // The same Realm file on the same thread means the object already lives here, so no
            // copy is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so a source met earlier in the same operation
        // maps to its single managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DiscountRuleRecord) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Copies the source into a new row and returns a proxy for it. copy is public, so it repeats
     * the cache lookup itself rather than relying on copyOrUpdate. Plain fields are collected in
     * an OsObjectBuilder and written in one createNewObject call, and the ImportFlag set is passed
     * unchanged into nested copies.
     */
    public static DiscountRuleRecord copy(Realm realm, DiscountRuleRecordColumnInfo columnInfo, DiscountRuleRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DiscountRuleRecord) cachedRealmObject;
        }

        final com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface realmObjectSource = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) newObject;

        Table table = realm.getTable(DiscountRuleRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.discountRangeIndex, realmObjectSource.realmGet$discountRange());
        builder.addString(columnInfo.discountRateIndex, realmObjectSource.realmGet$discountRate());
        builder.addString(columnInfo.discountWayKeyIndex, realmObjectSource.realmGet$discountWayKey());
        builder.addString(columnInfo.discountWayNameIndex, realmObjectSource.realmGet$discountWayName());
        builder.addString(columnInfo.discountWayRemarkIndex, realmObjectSource.realmGet$discountWayRemark());
        builder.addBoolean(columnInfo.isVipPriceIndex, realmObjectSource.realmGet$isVipPrice());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance wraps the row with defaults rejected, so the model constructor cannot
        // overwrite the values the builder just wrote.
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst discountRangeFoodCategoryKeyLstObj = realmObjectSource.realmGet$discountRangeFoodCategoryKeyLst();
        // A null link on the source becomes a cleared link on the copy. A target already copied in
        // this operation is reused from the cache; otherwise it is copied through its own proxy
        // with the same cache, update flag and import flags.
        if (discountRangeFoodCategoryKeyLstObj == null) {
            realmObjectCopy.realmSet$discountRangeFoodCategoryKeyLst(null);
        } else {
            com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst cachediscountRangeFoodCategoryKeyLst = (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst) cache.get(discountRangeFoodCategoryKeyLstObj);
            if (cachediscountRangeFoodCategoryKeyLst != null) {
                realmObjectCopy.realmSet$discountRangeFoodCategoryKeyLst(cachediscountRangeFoodCategoryKeyLst);
            } else {
                com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.DiscountRangeFoodCategoryKeyLstColumnInfo discountRangeFoodCategoryKeyLstColumnInfo = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.DiscountRangeFoodCategoryKeyLstColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst.class);
                realmObjectCopy.realmSet$discountRangeFoodCategoryKeyLst(com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.copyOrUpdate(realm, discountRangeFoodCategoryKeyLstColumnInfo, discountRangeFoodCategoryKeyLstObj, update, cache, flags));
            }
        }

        RealmList<com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule> fullMinusRuleLstList = realmObjectSource.realmGet$fullMinusRuleLst();
        // The copy's list is cleared and refilled in source order, with each element taken from
        // the cache or copied recursively. A null source list leaves the list as the new row
        // created it.
        if (fullMinusRuleLstList != null) {
            RealmList<com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule> fullMinusRuleLstRealmList = realmObjectCopy.realmGet$fullMinusRuleLst();
            fullMinusRuleLstRealmList.clear();
            for (int i = 0; i < fullMinusRuleLstList.size(); i++) {
                com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule fullMinusRuleLstItem = fullMinusRuleLstList.get(i);
                com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule cachefullMinusRuleLst = (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule) cache.get(fullMinusRuleLstItem);
                if (cachefullMinusRuleLst != null) {
                    fullMinusRuleLstRealmList.add(cachefullMinusRuleLst);
                } else {
                    com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.DiscountFullMinusRuleColumnInfo fullMinusRuleLstColumnInfo = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.DiscountFullMinusRuleColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule.class);
                    fullMinusRuleLstRealmList.add(com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.copyOrUpdate(realm, fullMinusRuleLstColumnInfo, fullMinusRuleLstItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object with native table calls, without building a proxy, and returns its row
     * index. An object already managed by a Realm at the same path is not written again; its
     * existing row index is returned instead.
     */
    public static long insert(Realm realm, DiscountRuleRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DiscountRuleRecord.class);
        long tableNativePtr = table.getNativePtr();
        DiscountRuleRecordColumnInfo columnInfo = (DiscountRuleRecordColumnInfo) realm.getSchema().getColumnInfo(DiscountRuleRecord.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before any link is followed, so a child that links back to this
        // object finds the index instead of inserting the object again.
        cache.put(object, rowIndex);
        String realmGet$discountRange = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$discountRange();
        // Null strings are not written, leaving the new row's column at its initial value;
        // insertOrUpdate instead writes an explicit null.
        if (realmGet$discountRange != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountRangeIndex, rowIndex, realmGet$discountRange, false);
        }

        DiscountRangeFoodCategoryKeyLst discountRangeFoodCategoryKeyLstObj = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$discountRangeFoodCategoryKeyLst();
        if (discountRangeFoodCategoryKeyLstObj != null) {
            // A target already inserted in this operation is linked by its cached row index.
            // Otherwise it is inserted through its own proxy with the same cache, and the returned
            // index is linked.
            Long cacheditem = cache.get(discountRangeFoodCategoryKeyLstObj);
            if (cacheditem == null) {
                cacheditem = com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.insert(realm, discountRangeFoodCategoryKeyLstObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.discountRangeFoodCategoryKeyLstIndex, rowIndex, cacheditem, false);
        }
        String realmGet$discountRate = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$discountRate();
        if (realmGet$discountRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountRateIndex, rowIndex, realmGet$discountRate, false);
        }
        String realmGet$discountWayKey = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$discountWayKey();
        if (realmGet$discountWayKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountWayKeyIndex, rowIndex, realmGet$discountWayKey, false);
        }
        String realmGet$discountWayName = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$discountWayName();
        if (realmGet$discountWayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountWayNameIndex, rowIndex, realmGet$discountWayName, false);
        }
        String realmGet$discountWayRemark = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$discountWayRemark();
        if (realmGet$discountWayRemark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountWayRemarkIndex, rowIndex, realmGet$discountWayRemark, false);
        }

        RealmList<DiscountFullMinusRule> fullMinusRuleLstList = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$fullMinusRuleLst();
        if (fullMinusRuleLstList != null) {
            // The OsList is bound to the new row's list column. Each element is appended by its
            // cached or newly inserted row index, in source order.
            OsList fullMinusRuleLstOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.fullMinusRuleLstIndex);
            for (DiscountFullMinusRule fullMinusRuleLstItem : fullMinusRuleLstList) {
                Long cacheItemIndexfullMinusRuleLst = cache.get(fullMinusRuleLstItem);
                if (cacheItemIndexfullMinusRuleLst == null) {
                    cacheItemIndexfullMinusRuleLst = com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.insert(realm, fullMinusRuleLstItem, cache);
                }
                fullMinusRuleLstOsList.addRow(cacheItemIndexfullMinusRuleLst);
            }
        }

        // The boolean is written without a null check, because the getter returns a primitive and
        // the column is required.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isVipPriceIndex, rowIndex, ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$isVipPrice(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert; the table, its native pointer and the column info are looked up once
     * for the whole iterator. Objects managed by a Realm at the same path are only recorded in the
     * cache with their existing row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DiscountRuleRecord.class);
        long tableNativePtr = table.getNativePtr();
        DiscountRuleRecordColumnInfo columnInfo = (DiscountRuleRecordColumnInfo) realm.getSchema().getColumnInfo(DiscountRuleRecord.class);
        DiscountRuleRecord object = null;
        while (objects.hasNext()) {
            object = (DiscountRuleRecord) objects.next();
            // The cache covers the whole bulk call and all nested inserts. An object met earlier,
            // either in the iterator or as a link target, is therefore not written a second time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$discountRange = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$discountRange();
                if (realmGet$discountRange != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountRangeIndex, rowIndex, realmGet$discountRange, false);
                }


                DiscountRangeFoodCategoryKeyLst discountRangeFoodCategoryKeyLstObj = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$discountRangeFoodCategoryKeyLst();
                if (discountRangeFoodCategoryKeyLstObj != null) {
                    Long cacheditem = cache.get(discountRangeFoodCategoryKeyLstObj);
                    if (cacheditem == null) {
                        cacheditem = com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.insert(realm, discountRangeFoodCategoryKeyLstObj, cache);
                    }
                    table.setLink(columnInfo.discountRangeFoodCategoryKeyLstIndex, rowIndex, cacheditem, false);
                }
                String realmGet$discountRate = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$discountRate();
                if (realmGet$discountRate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountRateIndex, rowIndex, realmGet$discountRate, false);
                }
                String realmGet$discountWayKey = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$discountWayKey();
                if (realmGet$discountWayKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountWayKeyIndex, rowIndex, realmGet$discountWayKey, false);
                }
                String realmGet$discountWayName = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$discountWayName();
                if (realmGet$discountWayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountWayNameIndex, rowIndex, realmGet$discountWayName, false);
                }
                String realmGet$discountWayRemark = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$discountWayRemark();
                if (realmGet$discountWayRemark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountWayRemarkIndex, rowIndex, realmGet$discountWayRemark, false);
                }

                RealmList<DiscountFullMinusRule> fullMinusRuleLstList = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$fullMinusRuleLst();
                if (fullMinusRuleLstList != null) {
                    OsList fullMinusRuleLstOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.fullMinusRuleLstIndex);
                    for (DiscountFullMinusRule fullMinusRuleLstItem : fullMinusRuleLstList) {
                        Long cacheItemIndexfullMinusRuleLst = cache.get(fullMinusRuleLstItem);
                        if (cacheItemIndexfullMinusRuleLst == null) {
                            cacheItemIndexfullMinusRuleLst = com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.insert(realm, fullMinusRuleLstItem, cache);
                        }
                        fullMinusRuleLstOsList.addRow(cacheItemIndexfullMinusRuleLst);
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.isVipPriceIndex, rowIndex, ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$isVipPrice(), false);
            }
        }
    }

    /**
     * Works like insert, but every nullable column is written even when empty: null strings become
     * column nulls and a null link is explicitly nullified. The table has no primary key, so a new
     * row is created each time; only the nested calls are made with insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, DiscountRuleRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DiscountRuleRecord.class);
        long tableNativePtr = table.getNativePtr();
        DiscountRuleRecordColumnInfo columnInfo = (DiscountRuleRecordColumnInfo) realm.getSchema().getColumnInfo(DiscountRuleRecord.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$discountRange = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$discountRange();
        if (realmGet$discountRange != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountRangeIndex, rowIndex, realmGet$discountRange, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discountRangeIndex, rowIndex, false);
        }

        DiscountRangeFoodCategoryKeyLst discountRangeFoodCategoryKeyLstObj = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$discountRangeFoodCategoryKeyLst();
        if (discountRangeFoodCategoryKeyLstObj != null) {
            Long cacheditem = cache.get(discountRangeFoodCategoryKeyLstObj);
            if (cacheditem == null) {
                cacheditem = com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.insertOrUpdate(realm, discountRangeFoodCategoryKeyLstObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.discountRangeFoodCategoryKeyLstIndex, rowIndex, cacheditem, false);
        } else {
            // The link is nullified explicitly because this method writes every column, whereas
            // insert leaves a null link unset.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.discountRangeFoodCategoryKeyLstIndex, rowIndex);
        }
        String realmGet$discountRate = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$discountRate();
        if (realmGet$discountRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountRateIndex, rowIndex, realmGet$discountRate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discountRateIndex, rowIndex, false);
        }
        String realmGet$discountWayKey = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$discountWayKey();
        if (realmGet$discountWayKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountWayKeyIndex, rowIndex, realmGet$discountWayKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discountWayKeyIndex, rowIndex, false);
        }
        String realmGet$discountWayName = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$discountWayName();
        if (realmGet$discountWayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountWayNameIndex, rowIndex, realmGet$discountWayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discountWayNameIndex, rowIndex, false);
        }
        String realmGet$discountWayRemark = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$discountWayRemark();
        if (realmGet$discountWayRemark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountWayRemarkIndex, rowIndex, realmGet$discountWayRemark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discountWayRemarkIndex, rowIndex, false);
        }

        // The list belongs to a row created just above, so it starts out empty, and the in-place
        // branch runs only when the source list is empty too. For a source of 3 items, the sizes 3
        // and 0 differ: the list is cleared, which changes nothing, and the 3 rows are appended.
        OsList fullMinusRuleLstOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.fullMinusRuleLstIndex);
        RealmList<DiscountFullMinusRule> fullMinusRuleLstList = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$fullMinusRuleLst();
        if (fullMinusRuleLstList != null && fullMinusRuleLstList.size() == fullMinusRuleLstOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = fullMinusRuleLstList.size();
            for (int i = 0; i < objects; i++) {
                DiscountFullMinusRule fullMinusRuleLstItem = fullMinusRuleLstList.get(i);
                Long cacheItemIndexfullMinusRuleLst = cache.get(fullMinusRuleLstItem);
                if (cacheItemIndexfullMinusRuleLst == null) {
                    cacheItemIndexfullMinusRuleLst = com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.insertOrUpdate(realm, fullMinusRuleLstItem, cache);
                }
                fullMinusRuleLstOsList.setRow(i, cacheItemIndexfullMinusRuleLst);
            }
        } else {
            fullMinusRuleLstOsList.removeAll();
            if (fullMinusRuleLstList != null) {
                for (DiscountFullMinusRule fullMinusRuleLstItem : fullMinusRuleLstList) {
                    Long cacheItemIndexfullMinusRuleLst = cache.get(fullMinusRuleLstItem);
                    if (cacheItemIndexfullMinusRuleLst == null) {
                        cacheItemIndexfullMinusRuleLst = com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.insertOrUpdate(realm, fullMinusRuleLstItem, cache);
                    }
                    fullMinusRuleLstOsList.addRow(cacheItemIndexfullMinusRuleLst);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.isVipPriceIndex, rowIndex, ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$isVipPrice(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same skip rules as the bulk insert. Cached objects are
     * passed over and same-Realm managed objects are only recorded; every other object gets a new
     * row with explicit nulls and nested insertOrUpdate calls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DiscountRuleRecord.class);
        long tableNativePtr = table.getNativePtr();
        DiscountRuleRecordColumnInfo columnInfo = (DiscountRuleRecordColumnInfo) realm.getSchema().getColumnInfo(DiscountRuleRecord.class);
        DiscountRuleRecord object = null;
        while (objects.hasNext()) {
            object = (DiscountRuleRecord) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$discountRange = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$discountRange();
                if (realmGet$discountRange != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountRangeIndex, rowIndex, realmGet$discountRange, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discountRangeIndex, rowIndex, false);
                }

                DiscountRangeFoodCategoryKeyLst discountRangeFoodCategoryKeyLstObj = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$discountRangeFoodCategoryKeyLst();
                if (discountRangeFoodCategoryKeyLstObj != null) {
                    Long cacheditem = cache.get(discountRangeFoodCategoryKeyLstObj);
                    if (cacheditem == null) {
                        cacheditem = com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.insertOrUpdate(realm, discountRangeFoodCategoryKeyLstObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.discountRangeFoodCategoryKeyLstIndex, rowIndex, cacheditem, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.discountRangeFoodCategoryKeyLstIndex, rowIndex);
                }
                String realmGet$discountRate = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$discountRate();
                if (realmGet$discountRate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountRateIndex, rowIndex, realmGet$discountRate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discountRateIndex, rowIndex, false);
                }
                String realmGet$discountWayKey = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$discountWayKey();
                if (realmGet$discountWayKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountWayKeyIndex, rowIndex, realmGet$discountWayKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discountWayKeyIndex, rowIndex, false);
                }
                String realmGet$discountWayName = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$discountWayName();
                if (realmGet$discountWayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountWayNameIndex, rowIndex, realmGet$discountWayName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discountWayNameIndex, rowIndex, false);
                }
                String realmGet$discountWayRemark = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$discountWayRemark();
                if (realmGet$discountWayRemark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountWayRemarkIndex, rowIndex, realmGet$discountWayRemark, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discountWayRemarkIndex, rowIndex, false);
                }

                // As in the single-object form, a freshly created row has an empty list, so the
                // in-place branch runs only for an empty source list.
                OsList fullMinusRuleLstOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.fullMinusRuleLstIndex);
                RealmList<DiscountFullMinusRule> fullMinusRuleLstList = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$fullMinusRuleLst();
                if (fullMinusRuleLstList != null && fullMinusRuleLstList.size() == fullMinusRuleLstOsList.size()) {
                    // For lists of equal lengths, set each element directly.
                    int objectsCount = fullMinusRuleLstList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        DiscountFullMinusRule fullMinusRuleLstItem = fullMinusRuleLstList.get(i);
                        Long cacheItemIndexfullMinusRuleLst = cache.get(fullMinusRuleLstItem);
                        if (cacheItemIndexfullMinusRuleLst == null) {
                            cacheItemIndexfullMinusRuleLst = com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.insertOrUpdate(realm, fullMinusRuleLstItem, cache);
                        }
                        fullMinusRuleLstOsList.setRow(i, cacheItemIndexfullMinusRuleLst);
                    }
                } else {
                    fullMinusRuleLstOsList.removeAll();
                    if (fullMinusRuleLstList != null) {
                        for (DiscountFullMinusRule fullMinusRuleLstItem : fullMinusRuleLstList) {
                            Long cacheItemIndexfullMinusRuleLst = cache.get(fullMinusRuleLstItem);
                            if (cacheItemIndexfullMinusRuleLst == null) {
                                cacheItemIndexfullMinusRuleLst = com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.insertOrUpdate(realm, fullMinusRuleLstItem, cache);
                            }
                            fullMinusRuleLstOsList.addRow(cacheItemIndexfullMinusRuleLst);
                        }
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.isVipPriceIndex, rowIndex, ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) object).realmGet$isVipPrice(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy that follows links down to maxDepth. A null source, or a depth
     * beyond maxDepth, yields null. The cache records each object with the shallowest depth it was
     * copied at, so shared references and cycles become shared unmanaged objects.
     */
    public static DiscountRuleRecord createDetachedCopy(DiscountRuleRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // The depth check comes before the cache lookup, so nothing beyond maxDepth is copied or
        // cached.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DiscountRuleRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DiscountRuleRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DiscountRuleRecord)cachedObject.object;
            }
            // When an object is reached again at a smaller depth, the same unmanaged instance is
            // refilled rather than replaced, so references handed out earlier see the fuller copy.
            // For example, with maxDepth 2, an object first met at depth 2 gets a null
            // fullMinusRuleLst; met again at depth 1, its minDepth becomes 1 and its list is
            // filled with children copied at depth 2.
            unmanagedObject = (DiscountRuleRecord)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface unmanagedCopy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) unmanagedObject;
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface realmSource = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface) realmObject;

        // Plain fields are copied at every depth; only the link and the list are cut off by
        // maxDepth. The linked child is requested at currentDepth + 1, so at maxDepth it comes
        // back null.
        unmanagedCopy.realmSet$discountRange(realmSource.realmGet$discountRange());

        // Deep copy of discountRangeFoodCategoryKeyLst
        unmanagedCopy.realmSet$discountRangeFoodCategoryKeyLst(com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.createDetachedCopy(realmSource.realmGet$discountRangeFoodCategoryKeyLst(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$discountRate(realmSource.realmGet$discountRate());
        unmanagedCopy.realmSet$discountWayKey(realmSource.realmGet$discountWayKey());
        unmanagedCopy.realmSet$discountWayName(realmSource.realmGet$discountWayName());
        unmanagedCopy.realmSet$discountWayRemark(realmSource.realmGet$discountWayRemark());

        // Deep copy of fullMinusRuleLst
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$fullMinusRuleLst(null);
        } else {
            RealmList<com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule> managedfullMinusRuleLstList = realmSource.realmGet$fullMinusRuleLst();
            RealmList<com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule> unmanagedfullMinusRuleLstList = new RealmList<com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule>();
            // The new list is attached before it is filled. A child whose recursion reaches this
            // object again through the cache therefore sees the list already in place.
            unmanagedCopy.realmSet$fullMinusRuleLst(unmanagedfullMinusRuleLstList);
            int nextDepth = currentDepth + 1;
            // Here currentDepth is below maxDepth, so children are requested at most at maxDepth
            // and are not dropped by the depth check. A child already cached at a shallower or
            // equal depth is reused as is.
            int size = managedfullMinusRuleLstList.size();
            for (int i = 0; i < size; i++) {
                DiscountFullMinusRule item = com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.createDetachedCopy(managedfullMinusRuleLstList.get(i), nextDepth, maxDepth, cache);
                unmanagedfullMinusRuleLstList.add(item);
            }
        }
        unmanagedCopy.realmSet$isVipPrice(realmSource.realmGet$isVipPrice());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object, or one whose Realm is closed, prints "Invalid object" instead of
        // throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DiscountRuleRecord = proxy[");
        stringBuilder.append("{discountRange:");
        stringBuilder.append(realmGet$discountRange() != null ? realmGet$discountRange() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountRangeFoodCategoryKeyLst:");
        // The link is printed only as its type name, so printing never descends into related
        // objects.
        stringBuilder.append(realmGet$discountRangeFoodCategoryKeyLst() != null ? "DiscountRangeFoodCategoryKeyLst" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountRate:");
        stringBuilder.append(realmGet$discountRate() != null ? realmGet$discountRate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountWayKey:");
        stringBuilder.append(realmGet$discountWayKey() != null ? realmGet$discountWayKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountWayName:");
        stringBuilder.append(realmGet$discountWayName() != null ? realmGet$discountWayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountWayRemark:");
        stringBuilder.append(realmGet$discountWayRemark() != null ? realmGet$discountWayRemark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullMinusRuleLst:");
        // The list is printed only by its size, for example
        // {fullMinusRuleLst:RealmList<DiscountFullMinusRule>[3]}. This read also creates the
        // cached list if it has not been read before.
        stringBuilder.append("RealmList<DiscountFullMinusRule>[").append(realmGet$fullMinusRuleLst().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isVipPrice:");
        stringBuilder.append(realmGet$isVipPrice());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding state that the static helpers read to tell whether an object is managed,
     * by which Realm, and at which row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the stored row, not the field values: the Realm path, the table name
     * and the row index, combined with the usual 17 and 31 scheme. A null path or table name
     * contributes 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into an int by XOR with its upper half. A row index of 5
        // contributes 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, matching exactly what hashCode combines.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact getClass comparison means a plain unmanaged DiscountRuleRecord is never equal
        // to a proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy otherRecord = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRecord.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherRecord.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != otherRecord.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
