/*
 * Maps the FoodUnitRecord model onto a Realm table of 30 nullable string columns plus one string
 * list whose elements may be null. It also moves records between that table, JSON and plain Java
 * objects. FoodUnitRecordColumnInfo resolves the column positions from the schema once. The
 * accessors then read and write the current row through a shared ProxyState, which
 * realm$injectObjectContext fills from a thread-local context that newProxyInstance sets just
 * before it constructs a proxy. The static helpers handle writing into the Realm: copyOrUpdate and
 * copy build a row with OsObjectBuilder, insert and insertOrUpdate write columns through the
 * native table pointer, and the two JSON creators feed the setters. createDetachedCopy goes the
 * other way and fills an unmanaged FoodUnitRecord, while equals and hashCode identify a proxy by
 * Realm path, table name and row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord;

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
 * Overrides the realmGet$ and realmSet$ accessor interface so that reads and writes on a managed
 * record go to its Realm row instead of plain Java fields. Instances come from newProxyInstance
 * rather than from callers. The constructor is package-private and depends on the object context
 * having been injected beforehand, so building one directly with new would leave proxyState null.
 */
public class com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy extends FoodUnitRecord
    implements RealmObjectProxy, com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface {

    /**
     * Caches, per Realm schema, the column position of every persisted FoodUnitRecord property, so
     * the accessors do not look names up on each access. It also implements ColumnInfo's copy
     * protocol so that a mutable or immutable duplicate can be made from an existing instance.
     */
    static final class FoodUnitRecordColumnInfo extends ColumnInfo {
        /**
         * The *Index fields hold table column positions resolved when the instance is built.
         * Accessors, OsObjectBuilder calls and native setters take them directly as the column
         * argument, so a wrong value would read or write a different column without any name
         * check.
         */
        long specialPrice6Index;
        long specialPrice5Index;
        long specialPrice4Index;
        long specialPrice3Index;
        long specialPrice2Index;
        long specialPriceIndex;
        long onlineTsPriceIndex;
        long tsVipPriceIndex;
        long onlineWmPriceIndex;
        long wmVipPriceIndex;
        long onlineZtPriceIndex;
        long ztVipPriceIndex;
        long wdPriceIndex;
        long useChangePriceIndex;
        long unitIndex;
        long unitKeyIndex;
        long unitCodeIndex;
        long priceIndex;
        long vipPriceIndex;
        long originalPriceIndex;
        long unitPackFeeIndex;
        long unitPackCountIndex;
        long foodEstimateCostIndex;
        long unitMakeCommissionIndex;
        long unitPieceCommissionIndex;
        long unitSalesCommissionIndex;
        long unitAssignCommissionIndex;
        long unitTransferCommissionIndex;
        long unitNoteIndex;
        long grossProfitMarginIndex;
        long unitMutiLangsIndex;
        /**
         * Taken from the object schema rather than counted here. copy hands it to OsObjectBuilder
         * together with the table, and the copy constructor carries it over with the indices.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every column against the schema that is actually open, so the indices match the
         * file in use rather than any assumed order.
         */
        FoodUnitRecordColumnInfo(OsSchemaInfo schemaInfo) {
            // 31 is the number of columns registered below: 30 string properties plus the
            // unitMutiLangs list. Adding or removing a property means changing this count, the
            // registrations, and the matching count in createExpectedObjectSchemaInfo.
            super(31);
            // Looks the object schema up by the internal class name. This is the same string
            // returned by getSimpleClassName and held in ClassNameHelper.INTERNAL_CLASS_NAME, so
            // renaming one of them without the others breaks this lookup.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FoodUnitRecord");
            // Each call takes the Java field name and the internal column name, identical here,
            // and returns the resolved index. The order of these calls follows the property order
            // in createExpectedObjectSchemaInfo.
            this.specialPrice6Index = addColumnDetails("specialPrice6", "specialPrice6", objectSchemaInfo);
            this.specialPrice5Index = addColumnDetails("specialPrice5", "specialPrice5", objectSchemaInfo);
            this.specialPrice4Index = addColumnDetails("specialPrice4", "specialPrice4", objectSchemaInfo);
            this.specialPrice3Index = addColumnDetails("specialPrice3", "specialPrice3", objectSchemaInfo);
            this.specialPrice2Index = addColumnDetails("specialPrice2", "specialPrice2", objectSchemaInfo);
            this.specialPriceIndex = addColumnDetails("specialPrice", "specialPrice", objectSchemaInfo);
            this.onlineTsPriceIndex = addColumnDetails("onlineTsPrice", "onlineTsPrice", objectSchemaInfo);
            this.tsVipPriceIndex = addColumnDetails("tsVipPrice", "tsVipPrice", objectSchemaInfo);
            this.onlineWmPriceIndex = addColumnDetails("onlineWmPrice", "onlineWmPrice", objectSchemaInfo);
            this.wmVipPriceIndex = addColumnDetails("wmVipPrice", "wmVipPrice", objectSchemaInfo);
            this.onlineZtPriceIndex = addColumnDetails("onlineZtPrice", "onlineZtPrice", objectSchemaInfo);
            this.ztVipPriceIndex = addColumnDetails("ztVipPrice", "ztVipPrice", objectSchemaInfo);
            this.wdPriceIndex = addColumnDetails("wdPrice", "wdPrice", objectSchemaInfo);
            this.useChangePriceIndex = addColumnDetails("useChangePrice", "useChangePrice", objectSchemaInfo);
            this.unitIndex = addColumnDetails("unit", "unit", objectSchemaInfo);
            this.unitKeyIndex = addColumnDetails("unitKey", "unitKey", objectSchemaInfo);
            this.unitCodeIndex = addColumnDetails("unitCode", "unitCode", objectSchemaInfo);
            this.priceIndex = addColumnDetails("price", "price", objectSchemaInfo);
            this.vipPriceIndex = addColumnDetails("vipPrice", "vipPrice", objectSchemaInfo);
            this.originalPriceIndex = addColumnDetails("originalPrice", "originalPrice", objectSchemaInfo);
            this.unitPackFeeIndex = addColumnDetails("unitPackFee", "unitPackFee", objectSchemaInfo);
            this.unitPackCountIndex = addColumnDetails("unitPackCount", "unitPackCount", objectSchemaInfo);
            this.foodEstimateCostIndex = addColumnDetails("foodEstimateCost", "foodEstimateCost", objectSchemaInfo);
            this.unitMakeCommissionIndex = addColumnDetails("unitMakeCommission", "unitMakeCommission", objectSchemaInfo);
            this.unitPieceCommissionIndex = addColumnDetails("unitPieceCommission", "unitPieceCommission", objectSchemaInfo);
            this.unitSalesCommissionIndex = addColumnDetails("unitSalesCommission", "unitSalesCommission", objectSchemaInfo);
            this.unitAssignCommissionIndex = addColumnDetails("unitAssignCommission", "unitAssignCommission", objectSchemaInfo);
            this.unitTransferCommissionIndex = addColumnDetails("unitTransferCommission", "unitTransferCommission", objectSchemaInfo);
            this.unitNoteIndex = addColumnDetails("unitNote", "unitNote", objectSchemaInfo);
            this.grossProfitMarginIndex = addColumnDetails("grossProfitMargin", "grossProfitMargin", objectSchemaInfo);
            // The list column is registered like the string columns. Its element type is checked
            // later, when realmGet$unitMutiLangs asks the row for a STRING_LIST value list at this
            // index.
            this.unitMutiLangsIndex = addColumnDetails("unitMutiLangs", "unitMutiLangs", objectSchemaInfo);
            // Read only after all columns are registered. The value is kept for copy, which passes
            // it to OsObjectBuilder.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a duplicate of another column info. The super call applies the mutable flag, then
         * copy overwrites every index field with the source's values. src must really be a
         * FoodUnitRecordColumnInfo, because copy casts it without checking.
         */
        FoodUnitRecordColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Hook that ColumnInfo uses to clone itself with the requested mutability. It delegates to
         * the copying constructor above, which then calls the two-argument copy.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FoodUnitRecordColumnInfo(this, mutable);
        }

        /**
         * Copies field by field from one column info to another of this model.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if a column info belonging to another model is
            // passed in. Callers must pair this method with instances of this class.
            final FoodUnitRecordColumnInfo src = (FoodUnitRecordColumnInfo) rawSrc;
            final FoodUnitRecordColumnInfo dst = (FoodUnitRecordColumnInfo) rawDst;
            dst.specialPrice6Index = src.specialPrice6Index;
            dst.specialPrice5Index = src.specialPrice5Index;
            dst.specialPrice4Index = src.specialPrice4Index;
            dst.specialPrice3Index = src.specialPrice3Index;
            dst.specialPrice2Index = src.specialPrice2Index;
            dst.specialPriceIndex = src.specialPriceIndex;
            dst.onlineTsPriceIndex = src.onlineTsPriceIndex;
            dst.tsVipPriceIndex = src.tsVipPriceIndex;
            dst.onlineWmPriceIndex = src.onlineWmPriceIndex;
            dst.wmVipPriceIndex = src.wmVipPriceIndex;
            dst.onlineZtPriceIndex = src.onlineZtPriceIndex;
            dst.ztVipPriceIndex = src.ztVipPriceIndex;
            dst.wdPriceIndex = src.wdPriceIndex;
            dst.useChangePriceIndex = src.useChangePriceIndex;
            dst.unitIndex = src.unitIndex;
            dst.unitKeyIndex = src.unitKeyIndex;
            dst.unitCodeIndex = src.unitCodeIndex;
            dst.priceIndex = src.priceIndex;
            dst.vipPriceIndex = src.vipPriceIndex;
            dst.originalPriceIndex = src.originalPriceIndex;
            dst.unitPackFeeIndex = src.unitPackFeeIndex;
            dst.unitPackCountIndex = src.unitPackCountIndex;
            dst.foodEstimateCostIndex = src.foodEstimateCostIndex;
            dst.unitMakeCommissionIndex = src.unitMakeCommissionIndex;
            dst.unitPieceCommissionIndex = src.unitPieceCommissionIndex;
            dst.unitSalesCommissionIndex = src.unitSalesCommissionIndex;
            dst.unitAssignCommissionIndex = src.unitAssignCommissionIndex;
            dst.unitTransferCommissionIndex = src.unitTransferCommissionIndex;
            dst.unitNoteIndex = src.unitNoteIndex;
            dst.grossProfitMarginIndex = src.grossProfitMarginIndex;
            dst.unitMutiLangsIndex = src.unitMutiLangsIndex;
            // maxColumnIndexValue is copied as well. Without it, a duplicate would hand zero to
            // OsObjectBuilder when copy uses it.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once at class load and shared. getExpectedObjectSchemaInfo returns this same instance
     * instead of rebuilding the schema on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column positions for the Realm this proxy belongs to. It is set in realm$injectObjectContext
     * and stays null until then, so no accessor may run before injection.
     */
    private FoodUnitRecordColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the row and the construction flags, and every accessor goes through
     * it. If it is null, the object context was never injected and the first accessor call fails
     * with a NullPointerException.
     */
    private ProxyState<FoodUnitRecord> proxyState;

    /**
     * A lazily created wrapper around the row's string list. realmGet$unitMutiLangs stores it on
     * first use and returns the same RealmList instance on later calls.
     */
    private RealmList<String> unitMutiLangsRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must have populated it before
     * this line runs. newProxyInstance prepares the thread-local context that method reads.
     */
    com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy() {
        // Marks construction as finished. From here on the setters skip their under-construction
        // branch, which honours acceptDefaultValue, and take the normal validated path.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread's current object context into this proxy's columnInfo and proxyState,
     * binding the proxy to one Realm and one row.
     */
    @Override
    public void realm$injectObjectContext() {
        // This guard makes the method idempotent. A second call keeps the first binding instead of
        // re-pointing the proxy at whatever context the thread holds later, which may be empty or
        // belong to another object.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so it must have been filled on this same thread just
        // before. newProxyInstance fills it with set and empties it with clear around the
        // constructor call.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries this model's column info. newProxyInstance
        // guarantees that by fetching it with FoodUnitRecord.class.
        this.columnInfo = (FoodUnitRecordColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FoodUnitRecord>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copied so that setters running during construction know whether to keep default values.
        // newProxyInstance passes false, and createObjectInternal is called with true in the
        // JSONObject path.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Field names listed here are ignored by realmSet$unitMutiLangs while the proxy is under
        // construction. createOrUpdateUsingJsonObject puts unitMutiLangs here when its JSON
        // supplies that key.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the row's specialPrice6 text, or null when the column is null. checkIfValid runs
     * before the native read, so a Realm that is no longer usable is reported as an exception
     * instead of producing a bad read. The cast to String is redundant, hence the cast
     * suppression.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$specialPrice6() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.specialPrice6Index);
    }

    /**
     * Has two paths. During construction with defaults accepted, the write goes straight to the
     * table and is flagged as a default value. After construction it goes through the row once
     * validity is checked. This pattern is repeated in the other 29 string setters.
     */
    @Override
    public void realmSet$specialPrice6(String value) {
        // Under construction means the context was injected but setConstructionFinished has not
        // run yet. This covers any setter call made before the proxy's constructor body completes.
        if (proxyState.isUnderConstruction()) {
            // When the context says not to accept defaults, as newProxyInstance arranges, such
            // early writes are dropped. Values already stored in the row are therefore not
            // overwritten while the proxy is being built.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value on the table. null is
                // stored as a real null because the schema declares the column nullable, so no
                // empty-string substitute is written.
                row.getTable().setNull(columnInfo.specialPrice6Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.specialPrice6Index, row.getIndex(), value, true);
            return;
        }

        // Normal path for a constructed proxy: validate the Realm, then write through the row. A
        // null value clears the column rather than storing text.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.specialPrice6Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.specialPrice6Index, value);
    }

    /**
     * Reads specialPrice5 from the current row after the validity check. The value is kept as
     * text, so any numeric meaning is left to callers; null means the column holds no value.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$specialPrice5() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.specialPrice5Index);
    }

    /**
     * Same two-path logic as realmSet$specialPrice6, applied to specialPrice5Index. Writes made
     * during construction are dropped unless default values are accepted, and null clears the
     * column in both branches.
     */
    @Override
    public void realmSet$specialPrice5(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.specialPrice5Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.specialPrice5Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.specialPrice5Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.specialPrice5Index, value);
    }

    /**
     * Reads specialPrice4Index from the row. As with the other price-named columns the type is
     * STRING, so a value written as "12.50" comes back as that exact text.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$specialPrice4() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.specialPrice4Index);
    }

    /**
     * Stores specialPrice4. In the under-construction branch the table-level call needs the row
     * index explicitly; the row-level call in the normal branch already knows its row.
     */
    @Override
    public void realmSet$specialPrice4(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.specialPrice4Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.specialPrice4Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.specialPrice4Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.specialPrice4Index, value);
    }

    /**
     * Returns specialPrice3 or null. The Realm check comes first, so an invalid object fails here
     * before any column access.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$specialPrice3() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.specialPrice3Index);
    }

    /**
     * Writes specialPrice3. Null is written as a real null in both branches, matching the nullable
     * declaration in createExpectedObjectSchemaInfo.
     */
    @Override
    public void realmSet$specialPrice3(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.specialPrice3Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.specialPrice3Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.specialPrice3Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.specialPrice3Index, value);
    }

    /**
     * Reads specialPrice2 from the row. copy, insert, insertOrUpdate, toString and
     * createDetachedCopy all go through this getter when the source is a proxy.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$specialPrice2() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.specialPrice2Index);
    }

    /**
     * Stores specialPrice2 with the construction-time default rule. A JSON null reaches this
     * setter as a Java null from both JSON creators.
     */
    @Override
    public void realmSet$specialPrice2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.specialPrice2Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.specialPrice2Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.specialPrice2Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.specialPrice2Index, value);
    }

    /**
     * Returns specialPrice, the unnumbered member of the specialPrice series, read from
     * specialPriceIndex after the validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$specialPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.specialPriceIndex);
    }

    /**
     * Writes specialPrice. Like the numbered variants, it skips the write during construction
     * unless acceptDefaultValue is set, and otherwise writes through the row.
     */
    @Override
    public void realmSet$specialPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.specialPriceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.specialPriceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.specialPriceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.specialPriceIndex, value);
    }

    /**
     * Reads onlineTsPrice from the current row; a null column yields null rather than an empty
     * string.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$onlineTsPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.onlineTsPriceIndex);
    }

    /**
     * Stores onlineTsPrice. A write after construction needs an open, valid Realm, because
     * checkIfValid runs before the row is touched.
     */
    @Override
    public void realmSet$onlineTsPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.onlineTsPriceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.onlineTsPriceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.onlineTsPriceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.onlineTsPriceIndex, value);
    }

    /**
     * Returns tsVipPrice from its column after the Realm validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$tsVipPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tsVipPriceIndex);
    }

    /**
     * Writes tsVipPrice. The under-construction branch addresses the table by column and row index
     * and marks the value as a default; the other branch writes through the row.
     */
    @Override
    public void realmSet$tsVipPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tsVipPriceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tsVipPriceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tsVipPriceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tsVipPriceIndex, value);
    }

    /**
     * Reads onlineWmPrice as text from onlineWmPriceIndex; null when unset.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$onlineWmPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.onlineWmPriceIndex);
    }

    /**
     * Stores onlineWmPrice using the shared two-path setter logic. Null clears the column.
     */
    @Override
    public void realmSet$onlineWmPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.onlineWmPriceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.onlineWmPriceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.onlineWmPriceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.onlineWmPriceIndex, value);
    }

    /**
     * Returns wmVipPrice from the row. As the accessors show, the column is a nullable STRING.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$wmVipPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.wmVipPriceIndex);
    }

    /**
     * Writes wmVipPrice. Writes made during construction are kept only if the injected context
     * accepts default values.
     */
    @Override
    public void realmSet$wmVipPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.wmVipPriceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.wmVipPriceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.wmVipPriceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.wmVipPriceIndex, value);
    }

    /**
     * Reads onlineZtPrice after checking that the owning Realm is still usable.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$onlineZtPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.onlineZtPriceIndex);
    }

    /**
     * Stores onlineZtPrice. A null value is written as null in either branch, so a later read
     * returns null, not text.
     */
    @Override
    public void realmSet$onlineZtPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.onlineZtPriceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.onlineZtPriceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.onlineZtPriceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.onlineZtPriceIndex, value);
    }

    /**
     * Returns ztVipPrice from ztVipPriceIndex.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$ztVipPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ztVipPriceIndex);
    }

    /**
     * Writes ztVipPrice with the same construction guard as the other string setters.
     */
    @Override
    public void realmSet$ztVipPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ztVipPriceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.ztVipPriceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ztVipPriceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ztVipPriceIndex, value);
    }

    /**
     * Reads wdPrice from the current row; null when the column holds no value.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$wdPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.wdPriceIndex);
    }

    /**
     * Stores wdPrice. After construction it validates the Realm and writes through the row, and a
     * null clears the column.
     */
    @Override
    public void realmSet$wdPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.wdPriceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.wdPriceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.wdPriceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.wdPriceIndex, value);
    }

    /**
     * Returns useChangePrice. Despite the name, the column is a string, so it holds whatever text
     * was stored, not a boolean.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$useChangePrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.useChangePriceIndex);
    }

    /**
     * Writes useChangePrice as text. The construction-time branch honours acceptDefaultValue like
     * the others.
     */
    @Override
    public void realmSet$useChangePrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.useChangePriceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.useChangePriceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.useChangePriceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.useChangePriceIndex, value);
    }

    /**
     * Reads unit from unitIndex after the validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$unit() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unitIndex);
    }

    /**
     * Stores unit. Writes made during construction become table-level default writes, or are
     * dropped when defaults are not accepted.
     */
    @Override
    public void realmSet$unit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unitIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.unitIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.unitIndex, value);
    }

    /**
     * Returns unitKey. FoodUnitRecord declares no primary key, so this column is not used for
     * lookups by the import methods here.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$unitKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unitKeyIndex);
    }

    /**
     * Writes unitKey. Because the schema marks the column as neither primary nor indexed,
     * duplicate values across rows are accepted.
     */
    @Override
    public void realmSet$unitKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unitKeyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.unitKeyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitKeyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.unitKeyIndex, value);
    }

    /**
     * Reads unitCode from its column; null when unset.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$unitCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unitCodeIndex);
    }

    /**
     * Stores unitCode using the shared two-path logic; null clears it.
     */
    @Override
    public void realmSet$unitCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unitCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.unitCodeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.unitCodeIndex, value);
    }

    /**
     * Returns price as stored text. Number parsing, if any, happens outside this class.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$price() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.priceIndex);
    }

    /**
     * Writes price. JSON numbers reach this setter as text: createUsingJsonStream reads them with
     * nextString, which returns a number token's text.
     */
    @Override
    public void realmSet$price(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.priceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.priceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.priceIndex, value);
    }

    /**
     * Reads vipPrice after the Realm validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$vipPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vipPriceIndex);
    }

    /**
     * Stores vipPrice, dropping writes made during construction unless defaults are accepted.
     */
    @Override
    public void realmSet$vipPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vipPriceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.vipPriceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vipPriceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vipPriceIndex, value);
    }

    /**
     * Returns originalPrice from originalPriceIndex.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$originalPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originalPriceIndex);
    }

    /**
     * Writes originalPrice. A null argument stores null rather than an empty string.
     */
    @Override
    public void realmSet$originalPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.originalPriceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.originalPriceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originalPriceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.originalPriceIndex, value);
    }

    /**
     * Reads unitPackFee as text; null when unset.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$unitPackFee() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unitPackFeeIndex);
    }

    /**
     * Stores unitPackFee using the shared construction guard and the validated row write.
     */
    @Override
    public void realmSet$unitPackFee(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unitPackFeeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.unitPackFeeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitPackFeeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.unitPackFeeIndex, value);
    }

    /**
     * Returns unitPackCount. It is a string column, so a count is kept as its text form.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$unitPackCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unitPackCountIndex);
    }

    /**
     * Writes unitPackCount as text. After construction the Realm must be valid, because
     * checkIfValid runs first.
     */
    @Override
    public void realmSet$unitPackCount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unitPackCountIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.unitPackCountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitPackCountIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.unitPackCountIndex, value);
    }

    /**
     * Reads foodEstimateCost from the row after the validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$foodEstimateCost() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.foodEstimateCostIndex);
    }

    /**
     * Stores foodEstimateCost with the same two paths as the other string setters.
     */
    @Override
    public void realmSet$foodEstimateCost(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.foodEstimateCostIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.foodEstimateCostIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.foodEstimateCostIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.foodEstimateCostIndex, value);
    }

    /**
     * Returns unitMakeCommission from unitMakeCommissionIndex.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$unitMakeCommission() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unitMakeCommissionIndex);
    }

    /**
     * Writes unitMakeCommission. Null clears the column in both branches.
     */
    @Override
    public void realmSet$unitMakeCommission(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unitMakeCommissionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.unitMakeCommissionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitMakeCommissionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.unitMakeCommissionIndex, value);
    }

    /**
     * Reads unitPieceCommission; null when unset.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$unitPieceCommission() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unitPieceCommissionIndex);
    }

    /**
     * Stores unitPieceCommission. Writes made during construction follow acceptDefaultValue.
     */
    @Override
    public void realmSet$unitPieceCommission(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unitPieceCommissionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.unitPieceCommissionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitPieceCommissionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.unitPieceCommissionIndex, value);
    }

    /**
     * Returns unitSalesCommission from its column after checking the Realm.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$unitSalesCommission() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unitSalesCommissionIndex);
    }

    /**
     * Writes unitSalesCommission through the table during construction, or through the row
     * afterwards.
     */
    @Override
    public void realmSet$unitSalesCommission(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unitSalesCommissionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.unitSalesCommissionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitSalesCommissionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.unitSalesCommissionIndex, value);
    }

    /**
     * Reads unitAssignCommission from unitAssignCommissionIndex.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$unitAssignCommission() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unitAssignCommissionIndex);
    }

    /**
     * Stores unitAssignCommission using the shared two-path logic.
     */
    @Override
    public void realmSet$unitAssignCommission(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unitAssignCommissionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.unitAssignCommissionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitAssignCommissionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.unitAssignCommissionIndex, value);
    }

    /**
     * Returns unitTransferCommission; null when the column holds no value.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$unitTransferCommission() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unitTransferCommissionIndex);
    }

    /**
     * Writes unitTransferCommission. A post-construction write validates the Realm before touching
     * the row.
     */
    @Override
    public void realmSet$unitTransferCommission(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unitTransferCommissionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.unitTransferCommissionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitTransferCommissionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.unitTransferCommissionIndex, value);
    }

    /**
     * Reads unitNote, a free-text column with no length limit applied here.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$unitNote() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unitNoteIndex);
    }

    /**
     * Stores unitNote. As with the other string setters, null is kept as null rather than being
     * turned into an empty note.
     */
    @Override
    public void realmSet$unitNote(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unitNoteIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.unitNoteIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitNoteIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.unitNoteIndex, value);
    }

    /**
     * Returns grossProfitMargin as text. No calculation from other columns happens here; it is
     * simply the stored value.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$grossProfitMargin() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.grossProfitMarginIndex);
    }

    /**
     * Writes grossProfitMargin with the same construction guard as the other 29 string setters.
     */
    @Override
    public void realmSet$grossProfitMargin(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.grossProfitMarginIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.grossProfitMarginIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.grossProfitMarginIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.grossProfitMarginIndex, value);
    }

    /**
     * Returns a live RealmList for the row's string list. It is built at most once per proxy and
     * then served from unitMutiLangsRealmList.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<String> realmGet$unitMutiLangs() {
        // The validity check runs even on a cache hit, so a closed Realm is reported rather than a
        // stale list being handed out.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (unitMutiLangsRealmList != null) {
            return unitMutiLangsRealmList;
        } else {
            // Binds to the row's list column as a STRING_LIST; asking for another type at this
            // index would not match the schema. The RealmList built on top is tied to this proxy's
            // Realm.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.unitMutiLangsIndex, RealmFieldType.STRING_LIST);
            unitMutiLangsRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return unitMutiLangsRealmList;
        }
    }

    /**
     * Replaces the row's whole list with the given elements. Unlike the string setters, once the
     * guards below pass, the write goes through the validated normal path even during
     * construction.
     */
    @Override
    public void realmSet$unitMutiLangs(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            // As in the string setters, construction-time writes are dropped when default values
            // are not accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded by createOrUpdateUsingJsonObject when its JSON has the key. A default list
            // assigned during construction is then not written, and the column is left for the
            // JSON import.
            if (proxyState.getExcludeFields$realm().contains("unitMutiLangs")) {
                return;
            }
        }
        // Both paths reach this point: a constructed proxy, and a construction-time write that
        // passed the two guards.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.unitMutiLangsIndex, RealmFieldType.STRING_LIST);
        // Clears the current elements first, so the call replaces the contents instead of
        // appending. Passing the cached RealmList of this same row would empty it before the loop
        // reads it.
        osList.removeAll();
        // A null argument leaves the list empty rather than null, since the clear has already
        // happened.
        if (value == null) {
            return;
        }
        for (String item : value) {
            // The list column allows null elements, so null items are kept as nulls and the
            // positions match the source list.
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Describes the table this model expects. Its property order matches the addColumnDetails
     * calls in FoodUnitRecordColumnInfo.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The arguments are the internal class name, 31 persisted properties and 0 computed
        // properties. The count must equal the number of add calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FoodUnitRecord", 31, 0);
        // The three false flags mark the property as not primary key, not indexed and not
        // required, so the column accepts null. Every string property here uses the same flags.
        builder.addPersistedProperty("specialPrice6", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("specialPrice5", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("specialPrice4", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("specialPrice3", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("specialPrice2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("specialPrice", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("onlineTsPrice", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tsVipPrice", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("onlineWmPrice", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("wmVipPrice", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("onlineZtPrice", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ztVipPrice", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("wdPrice", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("useChangePrice", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("unit", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("unitKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("unitCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("price", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("vipPrice", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("originalPrice", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("unitPackFee", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("unitPackCount", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("foodEstimateCost", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("unitMakeCommission", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("unitPieceCommission", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("unitSalesCommission", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("unitAssignCommission", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("unitTransferCommission", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("unitNote", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("grossProfitMargin", RealmFieldType.STRING, false, false, false);
        // The final false marks the list elements as not required, so individual elements may be
        // null. That is why the list writers in this class call addNull.
        builder.addPersistedValueListProperty("unitMutiLangs", RealmFieldType.STRING_LIST, false);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load, not a fresh copy.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates the column index cache for an open schema. This is the only constructor path here
     * that resolves indices from scratch.
     */
    public static FoodUnitRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FoodUnitRecordColumnInfo(schemaInfo);
    }

    /**
     * Must return the same name as INTERNAL_CLASS_NAME and the schema builder's class name.
     */
    public static String getSimpleClassName() {
        return "FoodUnitRecord";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FoodUnitRecord";
    }

    /**
     * Creates a managed record and copies across the fields present in json. A missing key leaves
     * the construction-time value, an explicit JSON null stores null, and anything else stores
     * json.getString. For example {"price":null} sets price to null but leaves unit untouched.
     */
    @SuppressWarnings("cast")
    public static FoodUnitRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1, because unitMutiLangs is the one field that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(1);
        // When the JSON supplies the list, excluding it here stops a construction-time default
        // from being written. The list import at the end then sets it.
        if (json.has("unitMutiLangs")) {
            excludeFields.add("unitMutiLangs");
        }
        // true lets construction-time setters keep their default values for fields the JSON omits.
        // excludeFields overrides that for the list only.
        FoodUnitRecord obj = realm.createObjectInternal(FoodUnitRecord.class, true, excludeFields);

        // Viewed through the accessor interface so the realmSet$ methods can be called. For a
        // managed object these are the proxy's row-backed setters.
        final com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) obj;
        // has followed by isNull tells an absent key apart from one set to null. Only an absent
        // key keeps the existing value.
        if (json.has("specialPrice6")) {
            if (json.isNull("specialPrice6")) {
                objProxy.realmSet$specialPrice6(null);
            } else {
                // The cast is redundant, because getString already returns a String.
                objProxy.realmSet$specialPrice6((String) json.getString("specialPrice6"));
            }
        }
        if (json.has("specialPrice5")) {
            if (json.isNull("specialPrice5")) {
                objProxy.realmSet$specialPrice5(null);
            } else {
                objProxy.realmSet$specialPrice5((String) json.getString("specialPrice5"));
            }
        }
        if (json.has("specialPrice4")) {
            if (json.isNull("specialPrice4")) {
                objProxy.realmSet$specialPrice4(null);
            } else {
                objProxy.realmSet$specialPrice4((String) json.getString("specialPrice4"));
            }
        }
        if (json.has("specialPrice3")) {
            if (json.isNull("specialPrice3")) {
                objProxy.realmSet$specialPrice3(null);
            } else {
                objProxy.realmSet$specialPrice3((String) json.getString("specialPrice3"));
            }
        }
        if (json.has("specialPrice2")) {
            if (json.isNull("specialPrice2")) {
                objProxy.realmSet$specialPrice2(null);
            } else {
                objProxy.realmSet$specialPrice2((String) json.getString("specialPrice2"));
            }
        }
        if (json.has("specialPrice")) {
            if (json.isNull("specialPrice")) {
                objProxy.realmSet$specialPrice(null);
            } else {
                objProxy.realmSet$specialPrice((String) json.getString("specialPrice"));
            }
        }
        if (json.has("onlineTsPrice")) {
            if (json.isNull("onlineTsPrice")) {
                objProxy.realmSet$onlineTsPrice(null);
            } else {
                objProxy.realmSet$onlineTsPrice((String) json.getString("onlineTsPrice"));
            }
        }
        if (json.has("tsVipPrice")) {
            if (json.isNull("tsVipPrice")) {
                objProxy.realmSet$tsVipPrice(null);
            } else {
                objProxy.realmSet$tsVipPrice((String) json.getString("tsVipPrice"));
            }
        }
        if (json.has("onlineWmPrice")) {
            if (json.isNull("onlineWmPrice")) {
                objProxy.realmSet$onlineWmPrice(null);
            } else {
                objProxy.realmSet$onlineWmPrice((String) json.getString("onlineWmPrice"));
            }
        }
        if (json.has("wmVipPrice")) {
            if (json.isNull("wmVipPrice")) {
                objProxy.realmSet$wmVipPrice(null);
            } else {
                objProxy.realmSet$wmVipPrice((String) json.getString("wmVipPrice"));
            }
        }
        if (json.has("onlineZtPrice")) {
            if (json.isNull("onlineZtPrice")) {
                objProxy.realmSet$onlineZtPrice(null);
            } else {
                objProxy.realmSet$onlineZtPrice((String) json.getString("onlineZtPrice"));
            }
        }
        if (json.has("ztVipPrice")) {
            if (json.isNull("ztVipPrice")) {
                objProxy.realmSet$ztVipPrice(null);
            } else {
                objProxy.realmSet$ztVipPrice((String) json.getString("ztVipPrice"));
            }
        }
        if (json.has("wdPrice")) {
            if (json.isNull("wdPrice")) {
                objProxy.realmSet$wdPrice(null);
            } else {
                objProxy.realmSet$wdPrice((String) json.getString("wdPrice"));
            }
        }
        if (json.has("useChangePrice")) {
            if (json.isNull("useChangePrice")) {
                objProxy.realmSet$useChangePrice(null);
            } else {
                objProxy.realmSet$useChangePrice((String) json.getString("useChangePrice"));
            }
        }
        if (json.has("unit")) {
            if (json.isNull("unit")) {
                objProxy.realmSet$unit(null);
            } else {
                objProxy.realmSet$unit((String) json.getString("unit"));
            }
        }
        if (json.has("unitKey")) {
            if (json.isNull("unitKey")) {
                objProxy.realmSet$unitKey(null);
            } else {
                objProxy.realmSet$unitKey((String) json.getString("unitKey"));
            }
        }
        if (json.has("unitCode")) {
            if (json.isNull("unitCode")) {
                objProxy.realmSet$unitCode(null);
            } else {
                objProxy.realmSet$unitCode((String) json.getString("unitCode"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                objProxy.realmSet$price(null);
            } else {
                objProxy.realmSet$price((String) json.getString("price"));
            }
        }
        if (json.has("vipPrice")) {
            if (json.isNull("vipPrice")) {
                objProxy.realmSet$vipPrice(null);
            } else {
                objProxy.realmSet$vipPrice((String) json.getString("vipPrice"));
            }
        }
        if (json.has("originalPrice")) {
            if (json.isNull("originalPrice")) {
                objProxy.realmSet$originalPrice(null);
            } else {
                objProxy.realmSet$originalPrice((String) json.getString("originalPrice"));
            }
        }
        if (json.has("unitPackFee")) {
            if (json.isNull("unitPackFee")) {
                objProxy.realmSet$unitPackFee(null);
            } else {
                objProxy.realmSet$unitPackFee((String) json.getString("unitPackFee"));
            }
        }
        if (json.has("unitPackCount")) {
            if (json.isNull("unitPackCount")) {
                objProxy.realmSet$unitPackCount(null);
            } else {
                objProxy.realmSet$unitPackCount((String) json.getString("unitPackCount"));
            }
        }
        if (json.has("foodEstimateCost")) {
            if (json.isNull("foodEstimateCost")) {
                objProxy.realmSet$foodEstimateCost(null);
            } else {
                objProxy.realmSet$foodEstimateCost((String) json.getString("foodEstimateCost"));
            }
        }
        if (json.has("unitMakeCommission")) {
            if (json.isNull("unitMakeCommission")) {
                objProxy.realmSet$unitMakeCommission(null);
            } else {
                objProxy.realmSet$unitMakeCommission((String) json.getString("unitMakeCommission"));
            }
        }
        if (json.has("unitPieceCommission")) {
            if (json.isNull("unitPieceCommission")) {
                objProxy.realmSet$unitPieceCommission(null);
            } else {
                objProxy.realmSet$unitPieceCommission((String) json.getString("unitPieceCommission"));
            }
        }
        if (json.has("unitSalesCommission")) {
            if (json.isNull("unitSalesCommission")) {
                objProxy.realmSet$unitSalesCommission(null);
            } else {
                objProxy.realmSet$unitSalesCommission((String) json.getString("unitSalesCommission"));
            }
        }
        if (json.has("unitAssignCommission")) {
            if (json.isNull("unitAssignCommission")) {
                objProxy.realmSet$unitAssignCommission(null);
            } else {
                objProxy.realmSet$unitAssignCommission((String) json.getString("unitAssignCommission"));
            }
        }
        if (json.has("unitTransferCommission")) {
            if (json.isNull("unitTransferCommission")) {
                objProxy.realmSet$unitTransferCommission(null);
            } else {
                objProxy.realmSet$unitTransferCommission((String) json.getString("unitTransferCommission"));
            }
        }
        if (json.has("unitNote")) {
            if (json.isNull("unitNote")) {
                objProxy.realmSet$unitNote(null);
            } else {
                objProxy.realmSet$unitNote((String) json.getString("unitNote"));
            }
        }
        if (json.has("grossProfitMargin")) {
            if (json.isNull("grossProfitMargin")) {
                objProxy.realmSet$grossProfitMargin(null);
            } else {
                objProxy.realmSet$grossProfitMargin((String) json.getString("grossProfitMargin"));
            }
        }
        // Called unconditionally with the managed list and the key name. How an absent key or a
        // non-array value is handled is left to ProxyUtils.setRealmListWithJsonObject.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$unitMutiLangs(), json, "unitMutiLangs");
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a fresh unmanaged FoodUnitRecord, then copies it
     * into the Realm at the end. If reading throws midway, nothing from this object has reached
     * the database.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static FoodUnitRecord createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // new FoodUnitRecord() is the plain model, not a proxy, so the realmSet$ calls below are
        // FoodUnitRecord's own methods. Nothing touches the Realm until copyToRealm.
        FoodUnitRecord obj = new FoodUnitRecord();
        final com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; otherwise beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys are matched by exact, case-sensitive name. A repeated key is applied again, so
            // its last occurrence wins.
            String name = reader.nextName();
            if (name.equals("specialPrice6")) {
                // peek separates a value from a JSON null. The null token must still be consumed
                // with skipValue before null is set, or the next nextName call would meet an
                // unread value.
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also accepts number tokens and returns their text, so a price
                    // sent as 12.5 is stored as "12.5". An object or array here makes nextString
                    // throw.
                    objProxy.realmSet$specialPrice6((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$specialPrice6(null);
                }
            } else if (name.equals("specialPrice5")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$specialPrice5((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$specialPrice5(null);
                }
            } else if (name.equals("specialPrice4")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$specialPrice4((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$specialPrice4(null);
                }
            } else if (name.equals("specialPrice3")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$specialPrice3((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$specialPrice3(null);
                }
            } else if (name.equals("specialPrice2")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$specialPrice2((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$specialPrice2(null);
                }
            } else if (name.equals("specialPrice")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$specialPrice((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$specialPrice(null);
                }
            } else if (name.equals("onlineTsPrice")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$onlineTsPrice((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$onlineTsPrice(null);
                }
            } else if (name.equals("tsVipPrice")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tsVipPrice((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tsVipPrice(null);
                }
            } else if (name.equals("onlineWmPrice")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$onlineWmPrice((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$onlineWmPrice(null);
                }
            } else if (name.equals("wmVipPrice")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$wmVipPrice((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$wmVipPrice(null);
                }
            } else if (name.equals("onlineZtPrice")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$onlineZtPrice((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$onlineZtPrice(null);
                }
            } else if (name.equals("ztVipPrice")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ztVipPrice((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ztVipPrice(null);
                }
            } else if (name.equals("wdPrice")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$wdPrice((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$wdPrice(null);
                }
            } else if (name.equals("useChangePrice")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$useChangePrice((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$useChangePrice(null);
                }
            } else if (name.equals("unit")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unit((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unit(null);
                }
            } else if (name.equals("unitKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unitKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unitKey(null);
                }
            } else if (name.equals("unitCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unitCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unitCode(null);
                }
            } else if (name.equals("price")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$price((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$price(null);
                }
            } else if (name.equals("vipPrice")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$vipPrice((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$vipPrice(null);
                }
            } else if (name.equals("originalPrice")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$originalPrice((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$originalPrice(null);
                }
            } else if (name.equals("unitPackFee")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unitPackFee((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unitPackFee(null);
                }
            } else if (name.equals("unitPackCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unitPackCount((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unitPackCount(null);
                }
            } else if (name.equals("foodEstimateCost")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$foodEstimateCost((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$foodEstimateCost(null);
                }
            } else if (name.equals("unitMakeCommission")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unitMakeCommission((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unitMakeCommission(null);
                }
            } else if (name.equals("unitPieceCommission")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unitPieceCommission((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unitPieceCommission(null);
                }
            } else if (name.equals("unitSalesCommission")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unitSalesCommission((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unitSalesCommission(null);
                }
            } else if (name.equals("unitAssignCommission")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unitAssignCommission((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unitAssignCommission(null);
                }
            } else if (name.equals("unitTransferCommission")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unitTransferCommission((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unitTransferCommission(null);
                }
            } else if (name.equals("unitNote")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unitNote((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unitNote(null);
                }
            } else if (name.equals("grossProfitMargin")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$grossProfitMargin((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$grossProfitMargin(null);
                }
            } else if (name.equals("unitMutiLangs")) {
                // ProxyUtils reads the array into a RealmList, which the setter then assigns. This
                // path needs no exclude list because it starts from an unmanaged object.
                objProxy.realmSet$unitMutiLangs(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else {
                // Unknown keys are skipped along with their whole value, nested objects and arrays
                // included, so extra server fields do not break the import.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for the
        // caller.
        reader.endObject();
        // The returned object, not obj, is the managed record; obj stays an unmanaged copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. It sets the thread-local context for the duration of the
     * constructor call, then clears it.
     */
    private static com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The arguments are the Realm, the row, this model's column info, acceptDefaultValue false
        // and no excluded fields. Because of the false, construction-time setter calls cannot
        // overwrite data already in the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FoodUnitRecord.class), false, Collections.<String>emptyList());
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy proxyObject = new com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy();
        // Cleared right after construction so the context does not linger for the next object
        // built on this thread. If the constructor throws, this line is not reached.
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Returns an object managed by realm. It returns the input itself when it is already managed
     * by a Realm on the same file, reuses a proxy from cache when one exists, and otherwise
     * copies. update is passed through to copy unchanged.
     */
    public static FoodUnitRecord copyOrUpdate(Realm realm, FoodUnitRecordColumnInfo columnInfo, FoodUnitRecord object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // Only objects that already have a Realm get the thread and path checks; unmanaged
            // objects go straight to the cache lookup.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so an object managed on another thread is
                // rejected even when it lives in the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread: the object is returned as-is and no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made in this operation, so an object
        // reached twice is copied once.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (FoodUnitRecord) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from the source object's values and returns a proxy for it. The source may
     * be unmanaged or managed elsewhere; its getters are called through the accessor interface.
     */
    public static FoodUnitRecord copy(Realm realm, FoodUnitRecordColumnInfo columnInfo, FoodUnitRecord newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can be reached without going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FoodUnitRecord) cachedRealmObject;
        }

        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface realmObjectSource = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) newObject;

        Table table = realm.getTable(FoodUnitRecord.class);
        // The builder collects the column values first and creates the row in one step at
        // createNewObject. Flags from the caller are passed through to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.specialPrice6Index, realmObjectSource.realmGet$specialPrice6());
        // Null strings are passed to the builder as they are. The column is nullable, so null is
        // an acceptable value for it.
        builder.addString(columnInfo.specialPrice5Index, realmObjectSource.realmGet$specialPrice5());
        builder.addString(columnInfo.specialPrice4Index, realmObjectSource.realmGet$specialPrice4());
        builder.addString(columnInfo.specialPrice3Index, realmObjectSource.realmGet$specialPrice3());
        builder.addString(columnInfo.specialPrice2Index, realmObjectSource.realmGet$specialPrice2());
        builder.addString(columnInfo.specialPriceIndex, realmObjectSource.realmGet$specialPrice());
        builder.addString(columnInfo.onlineTsPriceIndex, realmObjectSource.realmGet$onlineTsPrice());
        builder.addString(columnInfo.tsVipPriceIndex, realmObjectSource.realmGet$tsVipPrice());
        builder.addString(columnInfo.onlineWmPriceIndex, realmObjectSource.realmGet$onlineWmPrice());
        builder.addString(columnInfo.wmVipPriceIndex, realmObjectSource.realmGet$wmVipPrice());
        builder.addString(columnInfo.onlineZtPriceIndex, realmObjectSource.realmGet$onlineZtPrice());
        builder.addString(columnInfo.ztVipPriceIndex, realmObjectSource.realmGet$ztVipPrice());
        builder.addString(columnInfo.wdPriceIndex, realmObjectSource.realmGet$wdPrice());
        builder.addString(columnInfo.useChangePriceIndex, realmObjectSource.realmGet$useChangePrice());
        builder.addString(columnInfo.unitIndex, realmObjectSource.realmGet$unit());
        builder.addString(columnInfo.unitKeyIndex, realmObjectSource.realmGet$unitKey());
        builder.addString(columnInfo.unitCodeIndex, realmObjectSource.realmGet$unitCode());
        builder.addString(columnInfo.priceIndex, realmObjectSource.realmGet$price());
        builder.addString(columnInfo.vipPriceIndex, realmObjectSource.realmGet$vipPrice());
        builder.addString(columnInfo.originalPriceIndex, realmObjectSource.realmGet$originalPrice());
        builder.addString(columnInfo.unitPackFeeIndex, realmObjectSource.realmGet$unitPackFee());
        builder.addString(columnInfo.unitPackCountIndex, realmObjectSource.realmGet$unitPackCount());
        builder.addString(columnInfo.foodEstimateCostIndex, realmObjectSource.realmGet$foodEstimateCost());
        builder.addString(columnInfo.unitMakeCommissionIndex, realmObjectSource.realmGet$unitMakeCommission());
        builder.addString(columnInfo.unitPieceCommissionIndex, realmObjectSource.realmGet$unitPieceCommission());
        builder.addString(columnInfo.unitSalesCommissionIndex, realmObjectSource.realmGet$unitSalesCommission());
        builder.addString(columnInfo.unitAssignCommissionIndex, realmObjectSource.realmGet$unitAssignCommission());
        builder.addString(columnInfo.unitTransferCommissionIndex, realmObjectSource.realmGet$unitTransferCommission());
        builder.addString(columnInfo.unitNoteIndex, realmObjectSource.realmGet$unitNote());
        builder.addString(columnInfo.grossProfitMarginIndex, realmObjectSource.realmGet$grossProfitMargin());
        // Copies the source list's elements into the new row's list column, not a reference to the
        // source list.
        builder.addStringList(columnInfo.unitMutiLangsIndex, realmObjectSource.realmGet$unitMutiLangs());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Wraps the new row in a proxy. newProxyInstance turns off default values, so constructing
        // the proxy cannot overwrite the columns just copied.
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached under the source object, so later lookups in the same copy operation return this
        // proxy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object into a new row without creating a proxy and returns the row index. A
     * managed object from the same Realm file is not copied; its existing index is returned
     * instead.
     */
    public static long insert(Realm realm, FoodUnitRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // The test is the file path, not the thread or the object's identity. In this
            // early-return case the object is not added to cache.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(FoodUnitRecord.class);
        // The native pointer is fetched once and passed to each static nativeSetString call below,
        // avoiding a Table method call per column.
        long tableNativePtr = table.getNativePtr();
        FoodUnitRecordColumnInfo columnInfo = (FoodUnitRecordColumnInfo) realm.getSchema().getColumnInfo(FoodUnitRecord.class);
        // FoodUnitRecord has no primary key, so the new row is created without a key value and no
        // existing row is searched for.
        long rowIndex = OsObject.createRow(table);
        // Recorded before any column is written, so the caller's cache knows this object's row
        // index even if a later write fails.
        cache.put(object, rowIndex);
        String realmGet$specialPrice6 = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$specialPrice6();
        // Null values are not written, so the column keeps whatever the freshly created row starts
        // with. The last argument false marks the write as a normal value, not a default.
        if (realmGet$specialPrice6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.specialPrice6Index, rowIndex, realmGet$specialPrice6, false);
        }
        String realmGet$specialPrice5 = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$specialPrice5();
        if (realmGet$specialPrice5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.specialPrice5Index, rowIndex, realmGet$specialPrice5, false);
        }
        String realmGet$specialPrice4 = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$specialPrice4();
        if (realmGet$specialPrice4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.specialPrice4Index, rowIndex, realmGet$specialPrice4, false);
        }
        String realmGet$specialPrice3 = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$specialPrice3();
        if (realmGet$specialPrice3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.specialPrice3Index, rowIndex, realmGet$specialPrice3, false);
        }
        String realmGet$specialPrice2 = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$specialPrice2();
        if (realmGet$specialPrice2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.specialPrice2Index, rowIndex, realmGet$specialPrice2, false);
        }
        String realmGet$specialPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$specialPrice();
        if (realmGet$specialPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.specialPriceIndex, rowIndex, realmGet$specialPrice, false);
        }
        String realmGet$onlineTsPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$onlineTsPrice();
        if (realmGet$onlineTsPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onlineTsPriceIndex, rowIndex, realmGet$onlineTsPrice, false);
        }
        String realmGet$tsVipPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$tsVipPrice();
        if (realmGet$tsVipPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tsVipPriceIndex, rowIndex, realmGet$tsVipPrice, false);
        }
        String realmGet$onlineWmPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$onlineWmPrice();
        if (realmGet$onlineWmPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onlineWmPriceIndex, rowIndex, realmGet$onlineWmPrice, false);
        }
        String realmGet$wmVipPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$wmVipPrice();
        if (realmGet$wmVipPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wmVipPriceIndex, rowIndex, realmGet$wmVipPrice, false);
        }
        String realmGet$onlineZtPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$onlineZtPrice();
        if (realmGet$onlineZtPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onlineZtPriceIndex, rowIndex, realmGet$onlineZtPrice, false);
        }
        String realmGet$ztVipPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$ztVipPrice();
        if (realmGet$ztVipPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ztVipPriceIndex, rowIndex, realmGet$ztVipPrice, false);
        }
        String realmGet$wdPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$wdPrice();
        if (realmGet$wdPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wdPriceIndex, rowIndex, realmGet$wdPrice, false);
        }
        String realmGet$useChangePrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$useChangePrice();
        if (realmGet$useChangePrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.useChangePriceIndex, rowIndex, realmGet$useChangePrice, false);
        }
        String realmGet$unit = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unit();
        if (realmGet$unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
        }
        String realmGet$unitKey = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitKey();
        if (realmGet$unitKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitKeyIndex, rowIndex, realmGet$unitKey, false);
        }
        String realmGet$unitCode = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitCode();
        if (realmGet$unitCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitCodeIndex, rowIndex, realmGet$unitCode, false);
        }
        String realmGet$price = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        }
        String realmGet$vipPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$vipPrice();
        if (realmGet$vipPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vipPriceIndex, rowIndex, realmGet$vipPrice, false);
        }
        String realmGet$originalPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$originalPrice();
        if (realmGet$originalPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalPriceIndex, rowIndex, realmGet$originalPrice, false);
        }
        String realmGet$unitPackFee = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitPackFee();
        if (realmGet$unitPackFee != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitPackFeeIndex, rowIndex, realmGet$unitPackFee, false);
        }
        String realmGet$unitPackCount = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitPackCount();
        if (realmGet$unitPackCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitPackCountIndex, rowIndex, realmGet$unitPackCount, false);
        }
        String realmGet$foodEstimateCost = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$foodEstimateCost();
        if (realmGet$foodEstimateCost != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.foodEstimateCostIndex, rowIndex, realmGet$foodEstimateCost, false);
        }
        String realmGet$unitMakeCommission = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitMakeCommission();
        if (realmGet$unitMakeCommission != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitMakeCommissionIndex, rowIndex, realmGet$unitMakeCommission, false);
        }
        String realmGet$unitPieceCommission = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitPieceCommission();
        if (realmGet$unitPieceCommission != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitPieceCommissionIndex, rowIndex, realmGet$unitPieceCommission, false);
        }
        String realmGet$unitSalesCommission = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitSalesCommission();
        if (realmGet$unitSalesCommission != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitSalesCommissionIndex, rowIndex, realmGet$unitSalesCommission, false);
        }
        String realmGet$unitAssignCommission = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitAssignCommission();
        if (realmGet$unitAssignCommission != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitAssignCommissionIndex, rowIndex, realmGet$unitAssignCommission, false);
        }
        String realmGet$unitTransferCommission = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitTransferCommission();
        if (realmGet$unitTransferCommission != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitTransferCommissionIndex, rowIndex, realmGet$unitTransferCommission, false);
        }
        String realmGet$unitNote = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitNote();
        if (realmGet$unitNote != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitNoteIndex, rowIndex, realmGet$unitNote, false);
        }
        String realmGet$grossProfitMargin = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$grossProfitMargin();
        if (realmGet$grossProfitMargin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.grossProfitMarginIndex, rowIndex, realmGet$grossProfitMargin, false);
        }

        // A null source list writes nothing. Otherwise an OsList is bound to the new row and the
        // elements are appended in order, with null items kept as nulls.
        RealmList<String> unitMutiLangsList = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitMutiLangs();
        if (unitMutiLangsList != null) {
            // getUncheckedRow skips bounds checks; rowIndex is safe here because it was returned
            // by createRow on this table just above.
            OsList unitMutiLangsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.unitMutiLangsIndex);
            for (String unitMutiLangsItem : unitMutiLangsList) {
                if (unitMutiLangsItem == null) {
                    unitMutiLangsOsList.addNull();
                } else {
                    unitMutiLangsOsList.addString(unitMutiLangsItem);
                }
            }
        }
        // Returns the index of the new row, which is also the value stored in cache for this
        // object.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are looked up once for the
     * whole iterator instead of once per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FoodUnitRecord.class);
        long tableNativePtr = table.getNativePtr();
        FoodUnitRecordColumnInfo columnInfo = (FoodUnitRecordColumnInfo) realm.getSchema().getColumnInfo(FoodUnitRecord.class);
        FoodUnitRecord object = null;
        // Every element is cast to FoodUnitRecord, so an iterator mixing other model types would
        // throw ClassCastException.
        while (objects.hasNext()) {
            object = (FoodUnitRecord) objects.next();
            // Objects already in the cache, including a repeat of the same instance within this
            // iterator, are skipped, so each instance gets at most one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from the same file adds its existing row index to the
                        // cache instead of getting a new row, then the loop moves on.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // Apart from being in a loop, the per-object steps match the single-object insert:
                // create the row, cache it, then write the non-null strings and the list.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$specialPrice6 = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$specialPrice6();
                if (realmGet$specialPrice6 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.specialPrice6Index, rowIndex, realmGet$specialPrice6, false);
                }
                String realmGet$specialPrice5 = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$specialPrice5();
                if (realmGet$specialPrice5 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.specialPrice5Index, rowIndex, realmGet$specialPrice5, false);
                }
                String realmGet$specialPrice4 = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$specialPrice4();
                if (realmGet$specialPrice4 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.specialPrice4Index, rowIndex, realmGet$specialPrice4, false);
                }
                String realmGet$specialPrice3 = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$specialPrice3();
                if (realmGet$specialPrice3 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.specialPrice3Index, rowIndex, realmGet$specialPrice3, false);
                }
                String realmGet$specialPrice2 = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$specialPrice2();
                if (realmGet$specialPrice2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.specialPrice2Index, rowIndex, realmGet$specialPrice2, false);
                }
                String realmGet$specialPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$specialPrice();
                if (realmGet$specialPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.specialPriceIndex, rowIndex, realmGet$specialPrice, false);
                }
                String realmGet$onlineTsPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$onlineTsPrice();
                if (realmGet$onlineTsPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.onlineTsPriceIndex, rowIndex, realmGet$onlineTsPrice, false);
                }
                String realmGet$tsVipPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$tsVipPrice();
                if (realmGet$tsVipPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tsVipPriceIndex, rowIndex, realmGet$tsVipPrice, false);
                }
                String realmGet$onlineWmPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$onlineWmPrice();
                if (realmGet$onlineWmPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.onlineWmPriceIndex, rowIndex, realmGet$onlineWmPrice, false);
                }
                String realmGet$wmVipPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$wmVipPrice();
                if (realmGet$wmVipPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.wmVipPriceIndex, rowIndex, realmGet$wmVipPrice, false);
                }
                String realmGet$onlineZtPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$onlineZtPrice();
                if (realmGet$onlineZtPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.onlineZtPriceIndex, rowIndex, realmGet$onlineZtPrice, false);
                }
                String realmGet$ztVipPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$ztVipPrice();
                if (realmGet$ztVipPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ztVipPriceIndex, rowIndex, realmGet$ztVipPrice, false);
                }
                String realmGet$wdPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$wdPrice();
                if (realmGet$wdPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.wdPriceIndex, rowIndex, realmGet$wdPrice, false);
                }
                String realmGet$useChangePrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$useChangePrice();
                if (realmGet$useChangePrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.useChangePriceIndex, rowIndex, realmGet$useChangePrice, false);
                }
                String realmGet$unit = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unit();
                if (realmGet$unit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
                }
                String realmGet$unitKey = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitKey();
                if (realmGet$unitKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitKeyIndex, rowIndex, realmGet$unitKey, false);
                }
                String realmGet$unitCode = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitCode();
                if (realmGet$unitCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitCodeIndex, rowIndex, realmGet$unitCode, false);
                }
                String realmGet$price = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
                }
                String realmGet$vipPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$vipPrice();
                if (realmGet$vipPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vipPriceIndex, rowIndex, realmGet$vipPrice, false);
                }
                String realmGet$originalPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$originalPrice();
                if (realmGet$originalPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originalPriceIndex, rowIndex, realmGet$originalPrice, false);
                }
                String realmGet$unitPackFee = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitPackFee();
                if (realmGet$unitPackFee != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitPackFeeIndex, rowIndex, realmGet$unitPackFee, false);
                }
                String realmGet$unitPackCount = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitPackCount();
                if (realmGet$unitPackCount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitPackCountIndex, rowIndex, realmGet$unitPackCount, false);
                }
                String realmGet$foodEstimateCost = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$foodEstimateCost();
                if (realmGet$foodEstimateCost != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.foodEstimateCostIndex, rowIndex, realmGet$foodEstimateCost, false);
                }
                String realmGet$unitMakeCommission = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitMakeCommission();
                if (realmGet$unitMakeCommission != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitMakeCommissionIndex, rowIndex, realmGet$unitMakeCommission, false);
                }
                String realmGet$unitPieceCommission = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitPieceCommission();
                if (realmGet$unitPieceCommission != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitPieceCommissionIndex, rowIndex, realmGet$unitPieceCommission, false);
                }
                String realmGet$unitSalesCommission = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitSalesCommission();
                if (realmGet$unitSalesCommission != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitSalesCommissionIndex, rowIndex, realmGet$unitSalesCommission, false);
                }
                String realmGet$unitAssignCommission = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitAssignCommission();
                if (realmGet$unitAssignCommission != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitAssignCommissionIndex, rowIndex, realmGet$unitAssignCommission, false);
                }
                String realmGet$unitTransferCommission = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitTransferCommission();
                if (realmGet$unitTransferCommission != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitTransferCommissionIndex, rowIndex, realmGet$unitTransferCommission, false);
                }
                String realmGet$unitNote = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitNote();
                if (realmGet$unitNote != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitNoteIndex, rowIndex, realmGet$unitNote, false);
                }
                String realmGet$grossProfitMargin = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$grossProfitMargin();
                if (realmGet$grossProfitMargin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.grossProfitMarginIndex, rowIndex, realmGet$grossProfitMargin, false);
                }

                RealmList<String> unitMutiLangsList = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitMutiLangs();
                // As in the single insert, a null list leaves the row's list column as created;
                // otherwise the elements are appended one by one.
                if (unitMutiLangsList != null) {
                    OsList unitMutiLangsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.unitMutiLangsIndex);
                    for (String unitMutiLangsItem : unitMutiLangsList) {
                        if (unitMutiLangsItem == null) {
                            unitMutiLangsOsList.addNull();
                        } else {
                            unitMutiLangsOsList.addString(unitMutiLangsItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes one object into a new row like insert, but every string column is written, with nulls
     * set explicitly, and the list is cleared before filling. With no primary key in the schema,
     * no existing row is looked up, so each call for an unmanaged object adds a row.
     */
    public static long insertOrUpdate(Realm realm, FoodUnitRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A managed object from the same file is returned by index without writing anything,
            // as in insert.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(FoodUnitRecord.class);
        long tableNativePtr = table.getNativePtr();
        FoodUnitRecordColumnInfo columnInfo = (FoodUnitRecordColumnInfo) realm.getSchema().getColumnInfo(FoodUnitRecord.class);
        // A new row is created unconditionally here, since there is no key to match an existing
        // row on.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$specialPrice6 = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$specialPrice6();
        if (realmGet$specialPrice6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.specialPrice6Index, rowIndex, realmGet$specialPrice6, false);
        } else {
            // Null is written explicitly here, where insert simply leaves the column untouched.
            // The trailing false marks it as a normal write.
            Table.nativeSetNull(tableNativePtr, columnInfo.specialPrice6Index, rowIndex, false);
        }
        String realmGet$specialPrice5 = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$specialPrice5();
        if (realmGet$specialPrice5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.specialPrice5Index, rowIndex, realmGet$specialPrice5, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.specialPrice5Index, rowIndex, false);
        }
        String realmGet$specialPrice4 = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$specialPrice4();
        if (realmGet$specialPrice4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.specialPrice4Index, rowIndex, realmGet$specialPrice4, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.specialPrice4Index, rowIndex, false);
        }
        String realmGet$specialPrice3 = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$specialPrice3();
        if (realmGet$specialPrice3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.specialPrice3Index, rowIndex, realmGet$specialPrice3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.specialPrice3Index, rowIndex, false);
        }
        String realmGet$specialPrice2 = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$specialPrice2();
        if (realmGet$specialPrice2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.specialPrice2Index, rowIndex, realmGet$specialPrice2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.specialPrice2Index, rowIndex, false);
        }
        String realmGet$specialPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$specialPrice();
        if (realmGet$specialPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.specialPriceIndex, rowIndex, realmGet$specialPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.specialPriceIndex, rowIndex, false);
        }
        String realmGet$onlineTsPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$onlineTsPrice();
        if (realmGet$onlineTsPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onlineTsPriceIndex, rowIndex, realmGet$onlineTsPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.onlineTsPriceIndex, rowIndex, false);
        }
        String realmGet$tsVipPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$tsVipPrice();
        if (realmGet$tsVipPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tsVipPriceIndex, rowIndex, realmGet$tsVipPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tsVipPriceIndex, rowIndex, false);
        }
        String realmGet$onlineWmPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$onlineWmPrice();
        if (realmGet$onlineWmPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onlineWmPriceIndex, rowIndex, realmGet$onlineWmPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.onlineWmPriceIndex, rowIndex, false);
        }
        String realmGet$wmVipPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$wmVipPrice();
        if (realmGet$wmVipPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wmVipPriceIndex, rowIndex, realmGet$wmVipPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.wmVipPriceIndex, rowIndex, false);
        }
        String realmGet$onlineZtPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$onlineZtPrice();
        if (realmGet$onlineZtPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onlineZtPriceIndex, rowIndex, realmGet$onlineZtPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.onlineZtPriceIndex, rowIndex, false);
        }
        String realmGet$ztVipPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$ztVipPrice();
        if (realmGet$ztVipPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ztVipPriceIndex, rowIndex, realmGet$ztVipPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ztVipPriceIndex, rowIndex, false);
        }
        String realmGet$wdPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$wdPrice();
        if (realmGet$wdPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wdPriceIndex, rowIndex, realmGet$wdPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.wdPriceIndex, rowIndex, false);
        }
        String realmGet$useChangePrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$useChangePrice();
        if (realmGet$useChangePrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.useChangePriceIndex, rowIndex, realmGet$useChangePrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.useChangePriceIndex, rowIndex, false);
        }
        String realmGet$unit = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unit();
        if (realmGet$unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitIndex, rowIndex, false);
        }
        String realmGet$unitKey = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitKey();
        if (realmGet$unitKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitKeyIndex, rowIndex, realmGet$unitKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitKeyIndex, rowIndex, false);
        }
        String realmGet$unitCode = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitCode();
        if (realmGet$unitCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitCodeIndex, rowIndex, realmGet$unitCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitCodeIndex, rowIndex, false);
        }
        String realmGet$price = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
        }
        String realmGet$vipPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$vipPrice();
        if (realmGet$vipPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vipPriceIndex, rowIndex, realmGet$vipPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vipPriceIndex, rowIndex, false);
        }
        String realmGet$originalPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$originalPrice();
        if (realmGet$originalPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalPriceIndex, rowIndex, realmGet$originalPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originalPriceIndex, rowIndex, false);
        }
        String realmGet$unitPackFee = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitPackFee();
        if (realmGet$unitPackFee != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitPackFeeIndex, rowIndex, realmGet$unitPackFee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitPackFeeIndex, rowIndex, false);
        }
        String realmGet$unitPackCount = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitPackCount();
        if (realmGet$unitPackCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitPackCountIndex, rowIndex, realmGet$unitPackCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitPackCountIndex, rowIndex, false);
        }
        String realmGet$foodEstimateCost = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$foodEstimateCost();
        if (realmGet$foodEstimateCost != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.foodEstimateCostIndex, rowIndex, realmGet$foodEstimateCost, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.foodEstimateCostIndex, rowIndex, false);
        }
        String realmGet$unitMakeCommission = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitMakeCommission();
        if (realmGet$unitMakeCommission != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitMakeCommissionIndex, rowIndex, realmGet$unitMakeCommission, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitMakeCommissionIndex, rowIndex, false);
        }
        String realmGet$unitPieceCommission = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitPieceCommission();
        if (realmGet$unitPieceCommission != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitPieceCommissionIndex, rowIndex, realmGet$unitPieceCommission, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitPieceCommissionIndex, rowIndex, false);
        }
        String realmGet$unitSalesCommission = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitSalesCommission();
        if (realmGet$unitSalesCommission != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitSalesCommissionIndex, rowIndex, realmGet$unitSalesCommission, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitSalesCommissionIndex, rowIndex, false);
        }
        String realmGet$unitAssignCommission = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitAssignCommission();
        if (realmGet$unitAssignCommission != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitAssignCommissionIndex, rowIndex, realmGet$unitAssignCommission, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitAssignCommissionIndex, rowIndex, false);
        }
        String realmGet$unitTransferCommission = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitTransferCommission();
        if (realmGet$unitTransferCommission != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitTransferCommissionIndex, rowIndex, realmGet$unitTransferCommission, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitTransferCommissionIndex, rowIndex, false);
        }
        String realmGet$unitNote = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitNote();
        if (realmGet$unitNote != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitNoteIndex, rowIndex, realmGet$unitNote, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitNoteIndex, rowIndex, false);
        }
        String realmGet$grossProfitMargin = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$grossProfitMargin();
        if (realmGet$grossProfitMargin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.grossProfitMarginIndex, rowIndex, realmGet$grossProfitMargin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.grossProfitMarginIndex, rowIndex, false);
        }

        // The list is bound before the source is read, so the clear below runs even when the
        // source list is null.
        OsList unitMutiLangsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.unitMutiLangsIndex);
        // Clearing first means the column ends up holding exactly the source elements, or none
        // when the source list is null.
        unitMutiLangsOsList.removeAll();
        RealmList<String> unitMutiLangsList = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitMutiLangs();
        if (unitMutiLangsList != null) {
            for (String unitMutiLangsItem : unitMutiLangsList) {
                if (unitMutiLangsItem == null) {
                    unitMutiLangsOsList.addNull();
                } else {
                    unitMutiLangsOsList.addString(unitMutiLangsItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same skip rules as the bulk insert. Each uncached
     * object that is not already in this file gets a new row with explicit nulls and a replaced
     * list.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FoodUnitRecord.class);
        long tableNativePtr = table.getNativePtr();
        FoodUnitRecordColumnInfo columnInfo = (FoodUnitRecordColumnInfo) realm.getSchema().getColumnInfo(FoodUnitRecord.class);
        FoodUnitRecord object = null;
        while (objects.hasNext()) {
            object = (FoodUnitRecord) objects.next();
            // Repeats of one instance in the iterator are written once, because the first pass
            // records the instance in cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from the same file contributes its existing row index,
                        // and none of its columns are rewritten.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // The new row's index is cached before the columns are filled, matching the
                // single-object insertOrUpdate.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$specialPrice6 = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$specialPrice6();
                if (realmGet$specialPrice6 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.specialPrice6Index, rowIndex, realmGet$specialPrice6, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.specialPrice6Index, rowIndex, false);
                }
                String realmGet$specialPrice5 = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$specialPrice5();
                if (realmGet$specialPrice5 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.specialPrice5Index, rowIndex, realmGet$specialPrice5, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.specialPrice5Index, rowIndex, false);
                }
                String realmGet$specialPrice4 = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$specialPrice4();
                if (realmGet$specialPrice4 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.specialPrice4Index, rowIndex, realmGet$specialPrice4, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.specialPrice4Index, rowIndex, false);
                }
                String realmGet$specialPrice3 = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$specialPrice3();
                if (realmGet$specialPrice3 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.specialPrice3Index, rowIndex, realmGet$specialPrice3, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.specialPrice3Index, rowIndex, false);
                }
                String realmGet$specialPrice2 = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$specialPrice2();
                if (realmGet$specialPrice2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.specialPrice2Index, rowIndex, realmGet$specialPrice2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.specialPrice2Index, rowIndex, false);
                }
                String realmGet$specialPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$specialPrice();
                if (realmGet$specialPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.specialPriceIndex, rowIndex, realmGet$specialPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.specialPriceIndex, rowIndex, false);
                }
                String realmGet$onlineTsPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$onlineTsPrice();
                if (realmGet$onlineTsPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.onlineTsPriceIndex, rowIndex, realmGet$onlineTsPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.onlineTsPriceIndex, rowIndex, false);
                }
                String realmGet$tsVipPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$tsVipPrice();
                if (realmGet$tsVipPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tsVipPriceIndex, rowIndex, realmGet$tsVipPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tsVipPriceIndex, rowIndex, false);
                }
                String realmGet$onlineWmPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$onlineWmPrice();
                if (realmGet$onlineWmPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.onlineWmPriceIndex, rowIndex, realmGet$onlineWmPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.onlineWmPriceIndex, rowIndex, false);
                }
                String realmGet$wmVipPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$wmVipPrice();
                if (realmGet$wmVipPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.wmVipPriceIndex, rowIndex, realmGet$wmVipPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.wmVipPriceIndex, rowIndex, false);
                }
                String realmGet$onlineZtPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$onlineZtPrice();
                if (realmGet$onlineZtPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.onlineZtPriceIndex, rowIndex, realmGet$onlineZtPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.onlineZtPriceIndex, rowIndex, false);
                }
                String realmGet$ztVipPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$ztVipPrice();
                if (realmGet$ztVipPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ztVipPriceIndex, rowIndex, realmGet$ztVipPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ztVipPriceIndex, rowIndex, false);
                }
                String realmGet$wdPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$wdPrice();
                if (realmGet$wdPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.wdPriceIndex, rowIndex, realmGet$wdPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.wdPriceIndex, rowIndex, false);
                }
                String realmGet$useChangePrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$useChangePrice();
                if (realmGet$useChangePrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.useChangePriceIndex, rowIndex, realmGet$useChangePrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.useChangePriceIndex, rowIndex, false);
                }
                String realmGet$unit = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unit();
                if (realmGet$unit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitIndex, rowIndex, false);
                }
                String realmGet$unitKey = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitKey();
                if (realmGet$unitKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitKeyIndex, rowIndex, realmGet$unitKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitKeyIndex, rowIndex, false);
                }
                String realmGet$unitCode = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitCode();
                if (realmGet$unitCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitCodeIndex, rowIndex, realmGet$unitCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitCodeIndex, rowIndex, false);
                }
                String realmGet$price = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
                }
                String realmGet$vipPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$vipPrice();
                if (realmGet$vipPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vipPriceIndex, rowIndex, realmGet$vipPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.vipPriceIndex, rowIndex, false);
                }
                String realmGet$originalPrice = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$originalPrice();
                if (realmGet$originalPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originalPriceIndex, rowIndex, realmGet$originalPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.originalPriceIndex, rowIndex, false);
                }
                String realmGet$unitPackFee = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitPackFee();
                if (realmGet$unitPackFee != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitPackFeeIndex, rowIndex, realmGet$unitPackFee, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitPackFeeIndex, rowIndex, false);
                }
                String realmGet$unitPackCount = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitPackCount();
                if (realmGet$unitPackCount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitPackCountIndex, rowIndex, realmGet$unitPackCount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitPackCountIndex, rowIndex, false);
                }
                String realmGet$foodEstimateCost = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$foodEstimateCost();
                if (realmGet$foodEstimateCost != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.foodEstimateCostIndex, rowIndex, realmGet$foodEstimateCost, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.foodEstimateCostIndex, rowIndex, false);
                }
                String realmGet$unitMakeCommission = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitMakeCommission();
                if (realmGet$unitMakeCommission != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitMakeCommissionIndex, rowIndex, realmGet$unitMakeCommission, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitMakeCommissionIndex, rowIndex, false);
                }
                String realmGet$unitPieceCommission = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitPieceCommission();
                if (realmGet$unitPieceCommission != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitPieceCommissionIndex, rowIndex, realmGet$unitPieceCommission, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitPieceCommissionIndex, rowIndex, false);
                }
                String realmGet$unitSalesCommission = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitSalesCommission();
                if (realmGet$unitSalesCommission != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitSalesCommissionIndex, rowIndex, realmGet$unitSalesCommission, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitSalesCommissionIndex, rowIndex, false);
                }
                String realmGet$unitAssignCommission = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitAssignCommission();
                if (realmGet$unitAssignCommission != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitAssignCommissionIndex, rowIndex, realmGet$unitAssignCommission, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitAssignCommissionIndex, rowIndex, false);
                }
                String realmGet$unitTransferCommission = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitTransferCommission();
                if (realmGet$unitTransferCommission != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitTransferCommissionIndex, rowIndex, realmGet$unitTransferCommission, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitTransferCommissionIndex, rowIndex, false);
                }
                String realmGet$unitNote = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitNote();
                if (realmGet$unitNote != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitNoteIndex, rowIndex, realmGet$unitNote, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitNoteIndex, rowIndex, false);
                }
                String realmGet$grossProfitMargin = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$grossProfitMargin();
                if (realmGet$grossProfitMargin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.grossProfitMarginIndex, rowIndex, realmGet$grossProfitMargin, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.grossProfitMarginIndex, rowIndex, false);
                }

                // As in the single-object version, the list is cleared on the new row and then
                // refilled from the source, with null elements preserved.
                OsList unitMutiLangsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.unitMutiLangsIndex);
                unitMutiLangsOsList.removeAll();
                RealmList<String> unitMutiLangsList = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) object).realmGet$unitMutiLangs();
                if (unitMutiLangsList != null) {
                    for (String unitMutiLangsItem : unitMutiLangsList) {
                        if (unitMutiLangsItem == null) {
                            unitMutiLangsOsList.addNull();
                        } else {
                            unitMutiLangsOsList.addString(unitMutiLangsItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Produces an unmanaged FoodUnitRecord holding the values of a managed one. It works within a
     * depth budget and uses a cache so that one managed object maps to one unmanaged copy per
     * detach operation.
     */
    public static FoodUnitRecord createDetachedCopy(FoodUnitRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0, the top-level call at depth 0 proceeds, while anything reached at depth
        // 1 would get null. A null input also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The raw CacheData cast is needed because the map's value type is generic.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        FoodUnitRecord unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // If the object was copied at this depth or a shallower one, that copy is returned
                // unchanged. For example, copied first at depth 2 and met again at depth 3, the
                // depth-2 copy is reused.
                return (FoodUnitRecord) cachedObject.object;
            }
            // Met again at a shallower depth, for example first at 2 and now at 1: the same
            // unmanaged object is refilled and minDepth lowered to 1. A shallower visit has more
            // depth budget left.
            unmanagedObject = (FoodUnitRecord) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // On a first visit, a new unmanaged object is created and cached with its depth before
            // its fields are filled, so a repeat reference during the fill finds it.
            unmanagedObject = new FoodUnitRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        }
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface unmanagedCopy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) unmanagedObject;
        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface realmSource = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface) realmObject;
        // The source getters run against the managed row and need a valid Realm. The targets are
        // the unmanaged object's own setters.
        unmanagedCopy.realmSet$specialPrice6(realmSource.realmGet$specialPrice6());
        unmanagedCopy.realmSet$specialPrice5(realmSource.realmGet$specialPrice5());
        unmanagedCopy.realmSet$specialPrice4(realmSource.realmGet$specialPrice4());
        unmanagedCopy.realmSet$specialPrice3(realmSource.realmGet$specialPrice3());
        unmanagedCopy.realmSet$specialPrice2(realmSource.realmGet$specialPrice2());
        unmanagedCopy.realmSet$specialPrice(realmSource.realmGet$specialPrice());
        unmanagedCopy.realmSet$onlineTsPrice(realmSource.realmGet$onlineTsPrice());
        unmanagedCopy.realmSet$tsVipPrice(realmSource.realmGet$tsVipPrice());
        unmanagedCopy.realmSet$onlineWmPrice(realmSource.realmGet$onlineWmPrice());
        unmanagedCopy.realmSet$wmVipPrice(realmSource.realmGet$wmVipPrice());
        unmanagedCopy.realmSet$onlineZtPrice(realmSource.realmGet$onlineZtPrice());
        unmanagedCopy.realmSet$ztVipPrice(realmSource.realmGet$ztVipPrice());
        unmanagedCopy.realmSet$wdPrice(realmSource.realmGet$wdPrice());
        unmanagedCopy.realmSet$useChangePrice(realmSource.realmGet$useChangePrice());
        unmanagedCopy.realmSet$unit(realmSource.realmGet$unit());
        unmanagedCopy.realmSet$unitKey(realmSource.realmGet$unitKey());
        unmanagedCopy.realmSet$unitCode(realmSource.realmGet$unitCode());
        unmanagedCopy.realmSet$price(realmSource.realmGet$price());
        unmanagedCopy.realmSet$vipPrice(realmSource.realmGet$vipPrice());
        unmanagedCopy.realmSet$originalPrice(realmSource.realmGet$originalPrice());
        unmanagedCopy.realmSet$unitPackFee(realmSource.realmGet$unitPackFee());
        unmanagedCopy.realmSet$unitPackCount(realmSource.realmGet$unitPackCount());
        unmanagedCopy.realmSet$foodEstimateCost(realmSource.realmGet$foodEstimateCost());
        unmanagedCopy.realmSet$unitMakeCommission(realmSource.realmGet$unitMakeCommission());
        unmanagedCopy.realmSet$unitPieceCommission(realmSource.realmGet$unitPieceCommission());
        unmanagedCopy.realmSet$unitSalesCommission(realmSource.realmGet$unitSalesCommission());
        unmanagedCopy.realmSet$unitAssignCommission(realmSource.realmGet$unitAssignCommission());
        unmanagedCopy.realmSet$unitTransferCommission(realmSource.realmGet$unitTransferCommission());
        unmanagedCopy.realmSet$unitNote(realmSource.realmGet$unitNote());
        unmanagedCopy.realmSet$grossProfitMargin(realmSource.realmGet$grossProfitMargin());
        // The copy gets a new standalone RealmList, so later changes to it do not reach the
        // managed list. addAll then copies the current elements across.
        unmanagedCopy.realmSet$unitMutiLangs(new RealmList<String>());
        unmanagedCopy.realmGet$unitMutiLangs().addAll(realmSource.realmGet$unitMutiLangs());

        return unmanagedObject;
    }

    /**
     * Describes the record as FoodUnitRecord =
     * proxy[{specialPrice6:...},...,{unitMutiLangs:RealmList<String>[n]}]. Null fields print as
     * the word null, so a stored string "null" looks the same as a null field.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first, so calling toString on a deleted or closed object returns a marker
        // instead of throwing from the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Fields appear in schema order, each wrapped in braces and separated by commas.
        StringBuilder stringBuilder = new StringBuilder("FoodUnitRecord = proxy[");
        stringBuilder.append("{specialPrice6:");
        // The getter is called twice per field, once for the null test and once for the value, so
        // each field costs two row reads.
        stringBuilder.append(realmGet$specialPrice6() != null ? realmGet$specialPrice6() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{specialPrice5:");
        stringBuilder.append(realmGet$specialPrice5() != null ? realmGet$specialPrice5() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{specialPrice4:");
        stringBuilder.append(realmGet$specialPrice4() != null ? realmGet$specialPrice4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{specialPrice3:");
        stringBuilder.append(realmGet$specialPrice3() != null ? realmGet$specialPrice3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{specialPrice2:");
        stringBuilder.append(realmGet$specialPrice2() != null ? realmGet$specialPrice2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{specialPrice:");
        stringBuilder.append(realmGet$specialPrice() != null ? realmGet$specialPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onlineTsPrice:");
        stringBuilder.append(realmGet$onlineTsPrice() != null ? realmGet$onlineTsPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tsVipPrice:");
        stringBuilder.append(realmGet$tsVipPrice() != null ? realmGet$tsVipPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onlineWmPrice:");
        stringBuilder.append(realmGet$onlineWmPrice() != null ? realmGet$onlineWmPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wmVipPrice:");
        stringBuilder.append(realmGet$wmVipPrice() != null ? realmGet$wmVipPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onlineZtPrice:");
        stringBuilder.append(realmGet$onlineZtPrice() != null ? realmGet$onlineZtPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ztVipPrice:");
        stringBuilder.append(realmGet$ztVipPrice() != null ? realmGet$ztVipPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wdPrice:");
        stringBuilder.append(realmGet$wdPrice() != null ? realmGet$wdPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{useChangePrice:");
        stringBuilder.append(realmGet$useChangePrice() != null ? realmGet$useChangePrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit:");
        stringBuilder.append(realmGet$unit() != null ? realmGet$unit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitKey:");
        stringBuilder.append(realmGet$unitKey() != null ? realmGet$unitKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitCode:");
        stringBuilder.append(realmGet$unitCode() != null ? realmGet$unitCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(realmGet$price() != null ? realmGet$price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vipPrice:");
        stringBuilder.append(realmGet$vipPrice() != null ? realmGet$vipPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originalPrice:");
        stringBuilder.append(realmGet$originalPrice() != null ? realmGet$originalPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitPackFee:");
        stringBuilder.append(realmGet$unitPackFee() != null ? realmGet$unitPackFee() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitPackCount:");
        stringBuilder.append(realmGet$unitPackCount() != null ? realmGet$unitPackCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{foodEstimateCost:");
        stringBuilder.append(realmGet$foodEstimateCost() != null ? realmGet$foodEstimateCost() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitMakeCommission:");
        stringBuilder.append(realmGet$unitMakeCommission() != null ? realmGet$unitMakeCommission() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitPieceCommission:");
        stringBuilder.append(realmGet$unitPieceCommission() != null ? realmGet$unitPieceCommission() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitSalesCommission:");
        stringBuilder.append(realmGet$unitSalesCommission() != null ? realmGet$unitSalesCommission() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitAssignCommission:");
        stringBuilder.append(realmGet$unitAssignCommission() != null ? realmGet$unitAssignCommission() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitTransferCommission:");
        stringBuilder.append(realmGet$unitTransferCommission() != null ? realmGet$unitTransferCommission() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitNote:");
        stringBuilder.append(realmGet$unitNote() != null ? realmGet$unitNote() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{grossProfitMargin:");
        stringBuilder.append(realmGet$grossProfitMargin() != null ? realmGet$grossProfitMargin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitMutiLangs:");
        // Only the list size is printed, not its elements. For example, a list with two entries
        // prints as RealmList<String>[2].
        stringBuilder.append("RealmList<String>[").append(realmGet$unitMutiLangs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the shared state that the static helpers read to find this object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derived from where the row lives, not from field values, so editing a column does not change
     * the hash. It uses the same three inputs as equals.
     */
    @Override
    public int hashCode() {
        // Reads the Realm without a validity check first, so this needs an injected proxyState but
        // does not go through checkIfValid.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // The usual 17/31 combination. With null names, both contributing 0, and row index 5,
        // result goes 17, then 527, then 16337, then 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. For index 4294967299, that is 2^32 + 3, the high
        // half 1 is XORed in, giving 4294967298, which casts to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they view the same stored row: same Realm path, same table name,
     * same row index.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain FoodUnitRecord never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy aFoodUnitRecord = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFoodUnitRecord.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal, and one null path does not
        // match a non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFoodUnitRecord.proxyState.getRow$realm().getTable().getName();
        // The table name is compared with the same null-safe rule as the path.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, once path and table match. This uses the same inputs as
        // hashCode, so equal proxies hash alike.
        return proxyState.getRow$realm().getIndex() == aFoodUnitRecord.proxyState.getRow$realm().getIndex();
    }

}
