/*
 * Routes each Realm persistence operation for 31 model classes to the generated proxy class of
 * that model. Each routing method first resolves a model class, either from the caller's argument
 * or from the object itself. It then walks a fixed chain of Class.equals checks and calls the
 * matching proxy's static method of the same name; a class that matches nothing gets the exception
 * built by the base mediator. The static MODEL_CLASSES set, the expected schema map and every
 * dispatch chain list the same 31 classes, so a model can only be added or removed by editing all
 * of them together. Schema setup (expected schema info, then column info) describes the tables,
 * while object creation, copying, inserting and JSON import work against a live realm, and
 * copyOrUpdate reads column info back from that realm's schema on each call.
 */
package io.realm;

import android.util.JsonReader;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodSalRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRelatesRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.TransParamMapRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.localorderlst.LocalOrderRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.Area;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.MoreParamsRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.TableStatusRecord;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mediator for the application's Realm module: the base RealmProxyMediator declares the
 * operations, and this subclass supplies one explicit branch per model class instead of looking
 * proxies up reflectively. It holds no instance fields. The only shared state is the immutable
 * MODEL_CLASSES set, built once when the class is initialised, so one instance can serve any
 * number of realms without per-call setup.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Every model class this mediator accepts, returned as-is by getModelClasses. Because it is
     * wrapped in an unmodifiable view, a caller that tries to add or remove a class gets an
     * UnsupportedOperationException instead of silently changing what the mediator reports as its
     * schema.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Filled in a local mutable HashSet first and only then published through the final field,
        // so the field is assigned exactly once with the complete set. The 31 matches the number
        // of add calls below and serves only as an initial capacity hint; the set grows on its own
        // if more classes are added.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(31);
        // A HashSet does not keep insertion order, so iterating getModelClasses does not return
        // the classes in this listing order, and no code here depends on that order.
        modelClasses.add(Area.class);
        modelClasses.add(CloudEBookRecord.class);
        modelClasses.add(CloudEBookLayoutItem.class);
        modelClasses.add(EBookLayout.class);
        modelClasses.add(BaseDataVersionRecord.class);
        modelClasses.add(PayTypeRecord.class);
        modelClasses.add(ChannelRecord.class);
        modelClasses.add(SetFoodDetail.class);
        modelClasses.add(SetFoodDetailItemRecord.class);
        modelClasses.add(FoodSalRecord.class);
        modelClasses.add(FoodTagRelatesRecord.class);
        modelClasses.add(DiscountRuleRecord.class);
        modelClasses.add(DiscountRangeFoodCategoryKeyLst.class);
        modelClasses.add(DiscountFullMinusRule.class);
        modelClasses.add(DiscountRangeFoodCategoryKey.class);
        // A class added to this set but missing from a dispatch chain would still be reported as a
        // model, while every operation on it that goes through that chain would end in the
        // missing-proxy exception.
        modelClasses.add(LocalOrderRecord.class);
        modelClasses.add(MoreParamsRecord.class);
        modelClasses.add(TableStatusRecord.class);
        modelClasses.add(DeviceParamRecord.class);
        modelClasses.add(ShopParamsRecord.class);
        modelClasses.add(TransParamMapRecord.class);
        modelClasses.add(PaySubjectRecord.class);
        modelClasses.add(PrinterRecord.class);
        modelClasses.add(OrderNoteRecord.class);
        modelClasses.add(DepartmentRecord.class);
        modelClasses.add(ShopLanguageTerminalDetail.class);
        modelClasses.add(SetFoodDetailFoodItemRecord.class);
        modelClasses.add(FoodRecord.class);
        modelClasses.add(FoodTagRecord.class);
        modelClasses.add(FoodUnitRecord.class);
        modelClasses.add(ShopInfoRecord.class);
        // unmodifiableSet wraps the HashSet instead of copying it, but the HashSet is only
        // reachable through the local variable, which goes out of scope here, so after this line
        // the contents can no longer change.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, pairing each model class with the schema description its
     * proxy reports. Since nothing is cached, a caller may modify the returned map without
     * affecting later calls, and each call pays for 31 static lookups. The keys are the model
     * classes themselves, never the proxy classes, and they are the same 31 classes as in
     * MODEL_CLASSES, so the set and the map describe one schema.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The 31 equals the number of puts below, but it is only a capacity hint: HashMap rounds
        // it up to 32 buckets with a resize threshold of 24 at the default 0.75 load factor, so
        // the map may grow once while being filled.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(31);
        // Each value comes from a static call on the proxy, so describing the expected tables
        // needs neither a realm nor any model instance.
        infoMap.put(Area.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CloudEBookRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CloudEBookLayoutItem.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EBookLayout.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BaseDataVersionRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PayTypeRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ChannelRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SetFoodDetail.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SetFoodDetailItemRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FoodSalRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodSalRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FoodTagRelatesRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRelatesRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DiscountRuleRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DiscountRangeFoodCategoryKeyLst.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DiscountFullMinusRule.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DiscountRangeFoodCategoryKey.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LocalOrderRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_localorderlst_LocalOrderRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MoreParamsRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_MoreParamsRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TableStatusRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_TableStatusRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DeviceParamRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ShopParamsRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TransParamMapRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PaySubjectRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PrinterRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(OrderNoteRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DepartmentRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ShopLanguageTerminalDetail.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SetFoodDetailFoodItemRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FoodRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FoodTagRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FoodUnitRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.getExpectedObjectSchemaInfo());
        // ShopInfoRecord is the last of the 31 puts, as it is the last branch of each dispatch
        // chain below. The map is returned unwrapped, unlike MODEL_CLASSES.
        infoMap.put(ShopInfoRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Produces the column info for one model class from an OsSchemaInfo by delegating to that
     * class's proxy. copyOrUpdate later casts the column info that the realm's schema holds for a
     * class to the nested ColumnInfo type of that class's proxy. That cast only works if the
     * column info for the class came from the same proxy this branch calls, so the class-to-proxy
     * pairing here must match the one in copyOrUpdate.
     */
    @Override
    public io.realm.internal.ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before the argument is compared with anything, so the base mediator's
        // validation comes first. A class that passes it but matches no branch still reaches the
        // final throw.
        checkClass(clazz);

        // Class.equals is an identity comparison for Class objects, so a proxy class or any
        // subclass of a model does not match here. Callers must pass the model class itself; the
        // object-based methods further down unwrap proxies with getSuperclass for exactly this
        // reason.
        if (clazz.equals(Area.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CloudEBookRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CloudEBookLayoutItem.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EBookLayout.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BaseDataVersionRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PayTypeRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ChannelRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SetFoodDetail.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SetFoodDetailItemRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FoodSalRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodSalRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FoodTagRelatesRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRelatesRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DiscountRuleRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DiscountRangeFoodCategoryKeyLst.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DiscountFullMinusRule.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DiscountRangeFoodCategoryKey.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LocalOrderRecord.class)) {
            // Every branch hands the whole OsSchemaInfo to its proxy unchanged; this method does
            // no filtering or per-class preparation of its own.
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_localorderlst_LocalOrderRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MoreParamsRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_MoreParamsRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TableStatusRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_TableStatusRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceParamRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ShopParamsRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TransParamMapRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PaySubjectRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PrinterRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OrderNoteRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DepartmentRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ShopLanguageTerminalDetail.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SetFoodDetailFoodItemRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FoodRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FoodTagRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FoodUnitRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ShopInfoRecord.class)) {
            // ShopInfoRecord is the 31st and last comparison. A class that reaches this point has
            // failed 30 equals checks, which is the longest path through the chain.
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class that passed checkClass but is not one of the 31. The exception
            // is built by the base mediator and thrown here, so the method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to a fixed string literal. Each literal is identical to the simple name
     * of the class in its branch: FoodTagRecord.class gives "FoodTagRecord", and
     * DiscountRangeFoodCategoryKeyLst.class gives "DiscountRangeFoodCategoryKeyLst". The strings
     * are typed out rather than taken from getSimpleName, so renaming a model class does not
     * change the string returned for it until the literal here is edited as well.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // The chain is linear. For example, DiscountRangeFoodCategoryKeyLst.class fails the first
        // 12 checks and matches the 13th, while ShopInfoRecord.class needs all 31 comparisons, so
        // classes placed later in the chain cost more equals calls in this and every other
        // dispatch method.
        if (clazz.equals(Area.class)) {
            return "Area";
        } else if (clazz.equals(CloudEBookRecord.class)) {
            return "CloudEBookRecord";
        } else if (clazz.equals(CloudEBookLayoutItem.class)) {
            return "CloudEBookLayoutItem";
        } else if (clazz.equals(EBookLayout.class)) {
            return "EBookLayout";
        } else if (clazz.equals(BaseDataVersionRecord.class)) {
            return "BaseDataVersionRecord";
        } else if (clazz.equals(PayTypeRecord.class)) {
            return "PayTypeRecord";
        } else if (clazz.equals(ChannelRecord.class)) {
            return "ChannelRecord";
        } else if (clazz.equals(SetFoodDetail.class)) {
            return "SetFoodDetail";
        } else if (clazz.equals(SetFoodDetailItemRecord.class)) {
            return "SetFoodDetailItemRecord";
        } else if (clazz.equals(FoodSalRecord.class)) {
            return "FoodSalRecord";
        } else if (clazz.equals(FoodTagRelatesRecord.class)) {
            return "FoodTagRelatesRecord";
        } else if (clazz.equals(DiscountRuleRecord.class)) {
            return "DiscountRuleRecord";
        } else if (clazz.equals(DiscountRangeFoodCategoryKeyLst.class)) {
            return "DiscountRangeFoodCategoryKeyLst";
        } else if (clazz.equals(DiscountFullMinusRule.class)) {
            return "DiscountFullMinusRule";
        } else if (clazz.equals(DiscountRangeFoodCategoryKey.class)) {
            return "DiscountRangeFoodCategoryKey";
        } else if (clazz.equals(LocalOrderRecord.class)) {
            return "LocalOrderRecord";
        } else if (clazz.equals(MoreParamsRecord.class)) {
            return "MoreParamsRecord";
        } else if (clazz.equals(TableStatusRecord.class)) {
            return "TableStatusRecord";
        } else if (clazz.equals(DeviceParamRecord.class)) {
            return "DeviceParamRecord";
        } else if (clazz.equals(ShopParamsRecord.class)) {
            return "ShopParamsRecord";
        } else if (clazz.equals(TransParamMapRecord.class)) {
            return "TransParamMapRecord";
        } else if (clazz.equals(PaySubjectRecord.class)) {
            return "PaySubjectRecord";
        } else if (clazz.equals(PrinterRecord.class)) {
            return "PrinterRecord";
        } else if (clazz.equals(OrderNoteRecord.class)) {
            return "OrderNoteRecord";
        } else if (clazz.equals(DepartmentRecord.class)) {
            return "DepartmentRecord";
        } else if (clazz.equals(ShopLanguageTerminalDetail.class)) {
            // The string is returned exactly as written, so names without a Record suffix, such as
            // this one, Area or SetFoodDetail, are neither extended nor shortened.
            return "ShopLanguageTerminalDetail";
        } else if (clazz.equals(SetFoodDetailFoodItemRecord.class)) {
            return "SetFoodDetailFoodItemRecord";
        } else if (clazz.equals(FoodRecord.class)) {
            return "FoodRecord";
        } else if (clazz.equals(FoodTagRecord.class)) {
            return "FoodTagRecord";
        } else if (clazz.equals(FoodUnitRecord.class)) {
            return "FoodUnitRecord";
        } else if (clazz.equals(ShopInfoRecord.class)) {
            return "ShopInfoRecord";
        } else {
            // An unknown class ends in the exception instead of a name derived from the class, so
            // nothing downstream receives a name for a class outside the schema.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy bound to a row. The realm, row, column info, default-value flag and excluded
     * field names are placed into the shared object context, the proxy for the requested class is
     * built with its no-argument constructor, and the context is cleared again. The proxy
     * constructor receives none of these values as arguments, so the context is the only route by
     * which they can reach it, and the set call has to come before construction.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                io.realm.internal.ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // The context object is fetched once and used for both set and clear, so the clear in the
        // finally block resets the same instance that set filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives typed as Object and is cast to BaseRealm here. Any other type
            // raises a ClassCastException before a proxy exists; because the try block has already
            // begun, the finally block still runs clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs only after the context has been filled. Even so, a rejected class
            // exits through the finally block, so it leaves no row binding behind for the next
            // construction that uses this context.
            checkClass(clazz);

            if (clazz.equals(Area.class)) {
                // clazz.cast narrows the new proxy to E. It succeeds because the proxy is built in
                // the branch whose class equals clazz and each proxy extends its model class,
                // which is the same relationship the getSuperclass unwrapping in copyOrUpdate
                // relies on.
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxy());
            } else if (clazz.equals(CloudEBookRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy());
            } else if (clazz.equals(CloudEBookLayoutItem.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy());
            } else if (clazz.equals(EBookLayout.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy());
            } else if (clazz.equals(BaseDataVersionRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy());
            } else if (clazz.equals(PayTypeRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy());
            } else if (clazz.equals(ChannelRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy());
            } else if (clazz.equals(SetFoodDetail.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy());
            } else if (clazz.equals(SetFoodDetailItemRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy());
            } else if (clazz.equals(FoodSalRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodSalRecordRealmProxy());
            } else if (clazz.equals(FoodTagRelatesRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRelatesRecordRealmProxy());
            } else if (clazz.equals(DiscountRuleRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy());
            } else if (clazz.equals(DiscountRangeFoodCategoryKeyLst.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy());
            } else if (clazz.equals(DiscountFullMinusRule.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy());
            } else if (clazz.equals(DiscountRangeFoodCategoryKey.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy());
            } else if (clazz.equals(LocalOrderRecord.class)) {
                // For LocalOrderRecord.class, 15 earlier checks fail before this branch matches.
                // The row, column info and flags in the context at that moment are what bind the
                // new proxy.
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_localorderlst_LocalOrderRecordRealmProxy());
            } else if (clazz.equals(MoreParamsRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_MoreParamsRecordRealmProxy());
            } else if (clazz.equals(TableStatusRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_TableStatusRecordRealmProxy());
            } else if (clazz.equals(DeviceParamRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy());
            } else if (clazz.equals(ShopParamsRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy());
            } else if (clazz.equals(TransParamMapRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxy());
            } else if (clazz.equals(PaySubjectRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy());
            } else if (clazz.equals(PrinterRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy());
            } else if (clazz.equals(OrderNoteRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy());
            } else if (clazz.equals(DepartmentRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy());
            } else if (clazz.equals(ShopLanguageTerminalDetail.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy());
            } else if (clazz.equals(SetFoodDetailFoodItemRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy());
            } else if (clazz.equals(FoodRecord.class)) {
                // For FoodRecord.class, the 28th check matches and the row is attached to a new
                // FoodRecord proxy. The caller sees it typed as FoodRecord while its runtime class
                // is the proxy, which is why later calls such as copyOrUpdate and insert unwrap
                // the class with getSuperclass.
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy());
            } else if (clazz.equals(FoodTagRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy());
            } else if (clazz.equals(FoodUnitRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy());
            } else if (clazz.equals(ShopInfoRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy());
            } else {
                // Thrown inside the try block, so the finally block below still clears the context
                // before the exception leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing on every exit, whether normal return, missing class or failed cast, keeps a
            // later newInstance call from inheriting the realm, row and column info meant for a
            // previous object.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set on every call instead of a copy, so repeated calls
     * allocate nothing and return the identical object.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or updates the existing copy when update is true, by
     * handing it to its proxy along with that class's column info from the realm's schema. The
     * cache and flags are passed through unchanged, so every proxy involved in one call works with
     * the caller's maps. The class is resolved from the object itself, so this method does not
     * call checkClass and relies only on the final throw for unknown classes.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: an unmanaged Area has getClass() == Area.class and matches directly. A managed
        // Area is a RealmObjectProxy whose runtime class is Area's proxy; getSuperclass() turns
        // that into Area.class, so it lands in this branch as well. A null obj fails with a
        // NullPointerException at obj.getClass() before any branch runs.
        if (clazz.equals(Area.class)) {
            // The schema returns column info under a general type, and it is cast to the nested
            // ColumnInfo type of Area's proxy. The object is cast to Area, which succeeds for both
            // a plain Area and its proxy, since the proxy is a subclass of Area.
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxy.AreaColumnInfo) realm.getSchema().getColumnInfo(Area.class), (Area) obj, update, cache, flags));
        } else if (clazz.equals(CloudEBookRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.CloudEBookRecordColumnInfo) realm.getSchema().getColumnInfo(CloudEBookRecord.class), (CloudEBookRecord) obj, update, cache, flags));
        } else if (clazz.equals(CloudEBookLayoutItem.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.CloudEBookLayoutItemColumnInfo) realm.getSchema().getColumnInfo(CloudEBookLayoutItem.class), (CloudEBookLayoutItem) obj, update, cache, flags));
        } else if (clazz.equals(EBookLayout.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.EBookLayoutColumnInfo) realm.getSchema().getColumnInfo(EBookLayout.class), (EBookLayout) obj, update, cache, flags));
        } else if (clazz.equals(BaseDataVersionRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.BaseDataVersionRecordColumnInfo) realm.getSchema().getColumnInfo(BaseDataVersionRecord.class), (BaseDataVersionRecord) obj, update, cache, flags));
        } else if (clazz.equals(PayTypeRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.PayTypeRecordColumnInfo) realm.getSchema().getColumnInfo(PayTypeRecord.class), (PayTypeRecord) obj, update, cache, flags));
        } else if (clazz.equals(ChannelRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.ChannelRecordColumnInfo) realm.getSchema().getColumnInfo(ChannelRecord.class), (ChannelRecord) obj, update, cache, flags));
        } else if (clazz.equals(SetFoodDetail.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.SetFoodDetailColumnInfo) realm.getSchema().getColumnInfo(SetFoodDetail.class), (SetFoodDetail) obj, update, cache, flags));
        } else if (clazz.equals(SetFoodDetailItemRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.SetFoodDetailItemRecordColumnInfo) realm.getSchema().getColumnInfo(SetFoodDetailItemRecord.class), (SetFoodDetailItemRecord) obj, update, cache, flags));
        } else if (clazz.equals(FoodSalRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodSalRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodSalRecordRealmProxy.FoodSalRecordColumnInfo) realm.getSchema().getColumnInfo(FoodSalRecord.class), (FoodSalRecord) obj, update, cache, flags));
        } else if (clazz.equals(FoodTagRelatesRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRelatesRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRelatesRecordRealmProxy.FoodTagRelatesRecordColumnInfo) realm.getSchema().getColumnInfo(FoodTagRelatesRecord.class), (FoodTagRelatesRecord) obj, update, cache, flags));
        } else if (clazz.equals(DiscountRuleRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.DiscountRuleRecordColumnInfo) realm.getSchema().getColumnInfo(DiscountRuleRecord.class), (DiscountRuleRecord) obj, update, cache, flags));
        } else if (clazz.equals(DiscountRangeFoodCategoryKeyLst.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.DiscountRangeFoodCategoryKeyLstColumnInfo) realm.getSchema().getColumnInfo(DiscountRangeFoodCategoryKeyLst.class), (DiscountRangeFoodCategoryKeyLst) obj, update, cache, flags));
        } else if (clazz.equals(DiscountFullMinusRule.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.DiscountFullMinusRuleColumnInfo) realm.getSchema().getColumnInfo(DiscountFullMinusRule.class), (DiscountFullMinusRule) obj, update, cache, flags));
        } else if (clazz.equals(DiscountRangeFoodCategoryKey.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.DiscountRangeFoodCategoryKeyColumnInfo) realm.getSchema().getColumnInfo(DiscountRangeFoodCategoryKey.class), (DiscountRangeFoodCategoryKey) obj, update, cache, flags));
        } else if (clazz.equals(LocalOrderRecord.class)) {
            // Column info is looked up from realm.getSchema() on every call instead of being held
            // in this mediator, so each copy uses the column layout of the realm it is being
            // copied into.
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_localorderlst_LocalOrderRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_localorderlst_LocalOrderRecordRealmProxy.LocalOrderRecordColumnInfo) realm.getSchema().getColumnInfo(LocalOrderRecord.class), (LocalOrderRecord) obj, update, cache, flags));
        } else if (clazz.equals(MoreParamsRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_MoreParamsRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_MoreParamsRecordRealmProxy.MoreParamsRecordColumnInfo) realm.getSchema().getColumnInfo(MoreParamsRecord.class), (MoreParamsRecord) obj, update, cache, flags));
        } else if (clazz.equals(TableStatusRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_TableStatusRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_TableStatusRecordRealmProxy.TableStatusRecordColumnInfo) realm.getSchema().getColumnInfo(TableStatusRecord.class), (TableStatusRecord) obj, update, cache, flags));
        } else if (clazz.equals(DeviceParamRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.DeviceParamRecordColumnInfo) realm.getSchema().getColumnInfo(DeviceParamRecord.class), (DeviceParamRecord) obj, update, cache, flags));
        } else if (clazz.equals(ShopParamsRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.ShopParamsRecordColumnInfo) realm.getSchema().getColumnInfo(ShopParamsRecord.class), (ShopParamsRecord) obj, update, cache, flags));
        } else if (clazz.equals(TransParamMapRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxy.TransParamMapRecordColumnInfo) realm.getSchema().getColumnInfo(TransParamMapRecord.class), (TransParamMapRecord) obj, update, cache, flags));
        } else if (clazz.equals(PaySubjectRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.PaySubjectRecordColumnInfo) realm.getSchema().getColumnInfo(PaySubjectRecord.class), (PaySubjectRecord) obj, update, cache, flags));
        } else if (clazz.equals(PrinterRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.PrinterRecordColumnInfo) realm.getSchema().getColumnInfo(PrinterRecord.class), (PrinterRecord) obj, update, cache, flags));
        } else if (clazz.equals(OrderNoteRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.OrderNoteRecordColumnInfo) realm.getSchema().getColumnInfo(OrderNoteRecord.class), (OrderNoteRecord) obj, update, cache, flags));
        } else if (clazz.equals(DepartmentRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.DepartmentRecordColumnInfo) realm.getSchema().getColumnInfo(DepartmentRecord.class), (DepartmentRecord) obj, update, cache, flags));
        } else if (clazz.equals(ShopLanguageTerminalDetail.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.ShopLanguageTerminalDetailColumnInfo) realm.getSchema().getColumnInfo(ShopLanguageTerminalDetail.class), (ShopLanguageTerminalDetail) obj, update, cache, flags));
        } else if (clazz.equals(SetFoodDetailFoodItemRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.SetFoodDetailFoodItemRecordColumnInfo) realm.getSchema().getColumnInfo(SetFoodDetailFoodItemRecord.class), (SetFoodDetailFoodItemRecord) obj, update, cache, flags));
        } else if (clazz.equals(FoodRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.FoodRecordColumnInfo) realm.getSchema().getColumnInfo(FoodRecord.class), (FoodRecord) obj, update, cache, flags));
        } else if (clazz.equals(FoodTagRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.FoodTagRecordColumnInfo) realm.getSchema().getColumnInfo(FoodTagRecord.class), (FoodTagRecord) obj, update, cache, flags));
        } else if (clazz.equals(FoodUnitRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.FoodUnitRecordColumnInfo) realm.getSchema().getColumnInfo(FoodUnitRecord.class), (FoodUnitRecord) obj, update, cache, flags));
        } else if (clazz.equals(ShopInfoRecord.class)) {
            // ShopInfoRecord, the last branch, follows the same three steps as every branch above:
            // look up column info for the model class, cast it and the object to the proxy's
            // types, and cast the proxy's result back to E.
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.ShopInfoRecordColumnInfo) realm.getSchema().getColumnInfo(ShopInfoRecord.class), (ShopInfoRecord) obj, update, cache, flags));
        } else {
            // Reached for any object whose resolved class is not one of the 31. No proxy method
            // has been called at this point, so nothing has been copied when the exception is
            // thrown.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object as a new row through its proxy's insert and returns nothing, unlike
     * copyOrUpdate. The class comes from the object, with managed proxies unwrapped through
     * getSuperclass. The cache is the caller's map, keyed by model object with Long values; it is
     * passed through unchanged, and this method neither reads nor clears it.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Like copyOrUpdate, and unlike createColumnInfo, newInstance and the JSON methods, this
        // method does not call checkClass. An object of a class outside the 31 falls through every
        // branch to the throw.
        if (clazz.equals(Area.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxy.insert(realm, (Area) object, cache);
        } else if (clazz.equals(CloudEBookRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.insert(realm, (CloudEBookRecord) object, cache);
        } else if (clazz.equals(CloudEBookLayoutItem.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.insert(realm, (CloudEBookLayoutItem) object, cache);
        } else if (clazz.equals(EBookLayout.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.insert(realm, (EBookLayout) object, cache);
        } else if (clazz.equals(BaseDataVersionRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.insert(realm, (BaseDataVersionRecord) object, cache);
        } else if (clazz.equals(PayTypeRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.insert(realm, (PayTypeRecord) object, cache);
        } else if (clazz.equals(ChannelRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.insert(realm, (ChannelRecord) object, cache);
        } else if (clazz.equals(SetFoodDetail.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.insert(realm, (SetFoodDetail) object, cache);
        } else if (clazz.equals(SetFoodDetailItemRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.insert(realm, (SetFoodDetailItemRecord) object, cache);
        } else if (clazz.equals(FoodSalRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodSalRecordRealmProxy.insert(realm, (FoodSalRecord) object, cache);
        } else if (clazz.equals(FoodTagRelatesRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRelatesRecordRealmProxy.insert(realm, (FoodTagRelatesRecord) object, cache);
        } else if (clazz.equals(DiscountRuleRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.insert(realm, (DiscountRuleRecord) object, cache);
        } else if (clazz.equals(DiscountRangeFoodCategoryKeyLst.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.insert(realm, (DiscountRangeFoodCategoryKeyLst) object, cache);
        } else if (clazz.equals(DiscountFullMinusRule.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.insert(realm, (DiscountFullMinusRule) object, cache);
        } else if (clazz.equals(DiscountRangeFoodCategoryKey.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.insert(realm, (DiscountRangeFoodCategoryKey) object, cache);
        } else if (clazz.equals(LocalOrderRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_localorderlst_LocalOrderRecordRealmProxy.insert(realm, (LocalOrderRecord) object, cache);
        } else if (clazz.equals(MoreParamsRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_MoreParamsRecordRealmProxy.insert(realm, (MoreParamsRecord) object, cache);
        } else if (clazz.equals(TableStatusRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_TableStatusRecordRealmProxy.insert(realm, (TableStatusRecord) object, cache);
        } else if (clazz.equals(DeviceParamRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.insert(realm, (DeviceParamRecord) object, cache);
        } else if (clazz.equals(ShopParamsRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.insert(realm, (ShopParamsRecord) object, cache);
        } else if (clazz.equals(TransParamMapRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxy.insert(realm, (TransParamMapRecord) object, cache);
        } else if (clazz.equals(PaySubjectRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.insert(realm, (PaySubjectRecord) object, cache);
        } else if (clazz.equals(PrinterRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.insert(realm, (PrinterRecord) object, cache);
        } else if (clazz.equals(OrderNoteRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.insert(realm, (OrderNoteRecord) object, cache);
        } else if (clazz.equals(DepartmentRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.insert(realm, (DepartmentRecord) object, cache);
        } else if (clazz.equals(ShopLanguageTerminalDetail.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.insert(realm, (ShopLanguageTerminalDetail) object, cache);
        } else if (clazz.equals(SetFoodDetailFoodItemRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.insert(realm, (SetFoodDetailFoodItemRecord) object, cache);
        } else if (clazz.equals(FoodRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.insert(realm, (FoodRecord) object, cache);
        } else if (clazz.equals(FoodTagRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.insert(realm, (FoodTagRecord) object, cache);
        } else if (clazz.equals(FoodUnitRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.insert(realm, (FoodUnitRecord) object, cache);
        } else if (clazz.equals(ShopInfoRecord.class)) {
            // The last branch. A ShopInfoRecord, whether managed or plain, arrives here after 30
            // failed comparisons.
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.insert(realm, (ShopInfoRecord) object, cache);
        } else {
            // An unknown class is rejected before any proxy is called, so nothing is written.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection on the assumption that every element has the class of the first
     * one. The first element is routed and inserted on its own, then the same iterator, already
     * past that element, goes to the matching proxy's iterator overload, which handles the rest.
     * One cache is created here for the call, so entries never carry over to a later call.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator drives both phases. The proxy's bulk insert continues from where next()
        // left it, so the first element is written exactly once and is not seen a second time.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Declared outside the if block, so it stays null for an empty collection; nothing reads
        // it in that case.
        RealmModel object = null;
        // Sized to objects.size() because every element may add an entry. For example, 500
        // elements give an initial capacity of 500, which HashMap rounds up to 512 buckets.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips all of this: no class is resolved, no proxy is called and no
        // exception is thrown, so the call returns without writing anything.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // This chain handles only the first element. The clazz it resolved is reused below to
            // pick the proxy for all remaining elements.
            if (clazz.equals(Area.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxy.insert(realm, (Area) object, cache);
            } else if (clazz.equals(CloudEBookRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.insert(realm, (CloudEBookRecord) object, cache);
            } else if (clazz.equals(CloudEBookLayoutItem.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.insert(realm, (CloudEBookLayoutItem) object, cache);
            } else if (clazz.equals(EBookLayout.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.insert(realm, (EBookLayout) object, cache);
            } else if (clazz.equals(BaseDataVersionRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.insert(realm, (BaseDataVersionRecord) object, cache);
            } else if (clazz.equals(PayTypeRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.insert(realm, (PayTypeRecord) object, cache);
            } else if (clazz.equals(ChannelRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.insert(realm, (ChannelRecord) object, cache);
            } else if (clazz.equals(SetFoodDetail.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.insert(realm, (SetFoodDetail) object, cache);
            } else if (clazz.equals(SetFoodDetailItemRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.insert(realm, (SetFoodDetailItemRecord) object, cache);
            } else if (clazz.equals(FoodSalRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodSalRecordRealmProxy.insert(realm, (FoodSalRecord) object, cache);
            } else if (clazz.equals(FoodTagRelatesRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRelatesRecordRealmProxy.insert(realm, (FoodTagRelatesRecord) object, cache);
            } else if (clazz.equals(DiscountRuleRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.insert(realm, (DiscountRuleRecord) object, cache);
            } else if (clazz.equals(DiscountRangeFoodCategoryKeyLst.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.insert(realm, (DiscountRangeFoodCategoryKeyLst) object, cache);
            } else if (clazz.equals(DiscountFullMinusRule.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.insert(realm, (DiscountFullMinusRule) object, cache);
            } else if (clazz.equals(DiscountRangeFoodCategoryKey.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.insert(realm, (DiscountRangeFoodCategoryKey) object, cache);
            } else if (clazz.equals(LocalOrderRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_localorderlst_LocalOrderRecordRealmProxy.insert(realm, (LocalOrderRecord) object, cache);
            } else if (clazz.equals(MoreParamsRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_MoreParamsRecordRealmProxy.insert(realm, (MoreParamsRecord) object, cache);
            } else if (clazz.equals(TableStatusRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_TableStatusRecordRealmProxy.insert(realm, (TableStatusRecord) object, cache);
            } else if (clazz.equals(DeviceParamRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.insert(realm, (DeviceParamRecord) object, cache);
            } else if (clazz.equals(ShopParamsRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.insert(realm, (ShopParamsRecord) object, cache);
            } else if (clazz.equals(TransParamMapRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxy.insert(realm, (TransParamMapRecord) object, cache);
            } else if (clazz.equals(PaySubjectRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.insert(realm, (PaySubjectRecord) object, cache);
            } else if (clazz.equals(PrinterRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.insert(realm, (PrinterRecord) object, cache);
            } else if (clazz.equals(OrderNoteRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.insert(realm, (OrderNoteRecord) object, cache);
            } else if (clazz.equals(DepartmentRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.insert(realm, (DepartmentRecord) object, cache);
            } else if (clazz.equals(ShopLanguageTerminalDetail.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.insert(realm, (ShopLanguageTerminalDetail) object, cache);
            } else if (clazz.equals(SetFoodDetailFoodItemRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.insert(realm, (SetFoodDetailFoodItemRecord) object, cache);
            } else if (clazz.equals(FoodRecord.class)) {
                // Example: for [f1, f2, f3], all FoodRecord, f1 is inserted here with the
                // single-object call. FoodRecord's proxy then receives the iterator positioned at
                // f2 and inserts f2 and f3, all three sharing the same cache.
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.insert(realm, (FoodRecord) object, cache);
            } else if (clazz.equals(FoodTagRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.insert(realm, (FoodTagRecord) object, cache);
            } else if (clazz.equals(FoodUnitRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.insert(realm, (FoodUnitRecord) object, cache);
            } else if (clazz.equals(ShopInfoRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.insert(realm, (ShopInfoRecord) object, cache);
            } else {
                // If the first element's class is unknown, the method throws before the iterator
                // is used again, so no element of the collection is written.
                throw getMissingProxyClassException(clazz);
            }
            // False for a one-element collection, so [f1] inserts f1 through the single-object
            // call above and returns without reaching the iterator overload.
            if (iterator.hasNext()) {
                // The remainder is routed by the first element's class, not by each element's own
                // class. A later element of another model class would still go to this proxy's
                // iterator insert, so the method depends on callers passing collections of a
                // single model class.
                if (clazz.equals(Area.class)) {
                    // The proxy receives the iterator as Iterator<? extends RealmModel>. Because
                    // the elements are not cast here, each one reaches that proxy only as a
                    // RealmModel.
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CloudEBookRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CloudEBookLayoutItem.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EBookLayout.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BaseDataVersionRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PayTypeRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ChannelRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SetFoodDetail.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SetFoodDetailItemRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FoodSalRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodSalRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FoodTagRelatesRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRelatesRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DiscountRuleRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DiscountRangeFoodCategoryKeyLst.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DiscountFullMinusRule.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DiscountRangeFoodCategoryKey.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LocalOrderRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_localorderlst_LocalOrderRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MoreParamsRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_MoreParamsRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TableStatusRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_TableStatusRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DeviceParamRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ShopParamsRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TransParamMapRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PaySubjectRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PrinterRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OrderNoteRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DepartmentRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ShopLanguageTerminalDetail.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SetFoodDetailFoodItemRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FoodRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FoodTagRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FoodUnitRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ShopInfoRecord.class)) {
                    // Last branch of the remainder chain. It selects the same proxy that handled
                    // the first element, since both chains compare the same clazz in the same
                    // order.
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single insert, but each proxy's insertOrUpdate is called, so an object
     * whose row already exists updates that row instead of adding another. How the existing row is
     * found is left to the proxy. The cache is the caller's map and is passed through unchanged.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The class is read from obj, so a null obj fails with a NullPointerException at
        // obj.getClass() before any branch runs, and checkClass is never reached.
        if (clazz.equals(Area.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxy.insertOrUpdate(realm, (Area) obj, cache);
        } else if (clazz.equals(CloudEBookRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.insertOrUpdate(realm, (CloudEBookRecord) obj, cache);
        } else if (clazz.equals(CloudEBookLayoutItem.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.insertOrUpdate(realm, (CloudEBookLayoutItem) obj, cache);
        } else if (clazz.equals(EBookLayout.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.insertOrUpdate(realm, (EBookLayout) obj, cache);
        } else if (clazz.equals(BaseDataVersionRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.insertOrUpdate(realm, (BaseDataVersionRecord) obj, cache);
        } else if (clazz.equals(PayTypeRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.insertOrUpdate(realm, (PayTypeRecord) obj, cache);
        } else if (clazz.equals(ChannelRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.insertOrUpdate(realm, (ChannelRecord) obj, cache);
        } else if (clazz.equals(SetFoodDetail.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.insertOrUpdate(realm, (SetFoodDetail) obj, cache);
        } else if (clazz.equals(SetFoodDetailItemRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.insertOrUpdate(realm, (SetFoodDetailItemRecord) obj, cache);
        } else if (clazz.equals(FoodSalRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodSalRecordRealmProxy.insertOrUpdate(realm, (FoodSalRecord) obj, cache);
        } else if (clazz.equals(FoodTagRelatesRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRelatesRecordRealmProxy.insertOrUpdate(realm, (FoodTagRelatesRecord) obj, cache);
        } else if (clazz.equals(DiscountRuleRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.insertOrUpdate(realm, (DiscountRuleRecord) obj, cache);
        } else if (clazz.equals(DiscountRangeFoodCategoryKeyLst.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.insertOrUpdate(realm, (DiscountRangeFoodCategoryKeyLst) obj, cache);
        } else if (clazz.equals(DiscountFullMinusRule.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.insertOrUpdate(realm, (DiscountFullMinusRule) obj, cache);
        } else if (clazz.equals(DiscountRangeFoodCategoryKey.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.insertOrUpdate(realm, (DiscountRangeFoodCategoryKey) obj, cache);
        } else if (clazz.equals(LocalOrderRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_localorderlst_LocalOrderRecordRealmProxy.insertOrUpdate(realm, (LocalOrderRecord) obj, cache);
        } else if (clazz.equals(MoreParamsRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_MoreParamsRecordRealmProxy.insertOrUpdate(realm, (MoreParamsRecord) obj, cache);
        } else if (clazz.equals(TableStatusRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_TableStatusRecordRealmProxy.insertOrUpdate(realm, (TableStatusRecord) obj, cache);
        } else if (clazz.equals(DeviceParamRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.insertOrUpdate(realm, (DeviceParamRecord) obj, cache);
        } else if (clazz.equals(ShopParamsRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.insertOrUpdate(realm, (ShopParamsRecord) obj, cache);
        } else if (clazz.equals(TransParamMapRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxy.insertOrUpdate(realm, (TransParamMapRecord) obj, cache);
        } else if (clazz.equals(PaySubjectRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.insertOrUpdate(realm, (PaySubjectRecord) obj, cache);
        } else if (clazz.equals(PrinterRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.insertOrUpdate(realm, (PrinterRecord) obj, cache);
        } else if (clazz.equals(OrderNoteRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.insertOrUpdate(realm, (OrderNoteRecord) obj, cache);
        } else if (clazz.equals(DepartmentRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.insertOrUpdate(realm, (DepartmentRecord) obj, cache);
        } else if (clazz.equals(ShopLanguageTerminalDetail.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.insertOrUpdate(realm, (ShopLanguageTerminalDetail) obj, cache);
        } else if (clazz.equals(SetFoodDetailFoodItemRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.insertOrUpdate(realm, (SetFoodDetailFoodItemRecord) obj, cache);
        } else if (clazz.equals(FoodRecord.class)) {
            // A managed FoodRecord reaches this branch only because of the getSuperclass step
            // above. Without it, the runtime proxy class would match none of the 31 comparisons
            // and the call would end in the exception.
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.insertOrUpdate(realm, (FoodRecord) obj, cache);
        } else if (clazz.equals(FoodTagRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.insertOrUpdate(realm, (FoodTagRecord) obj, cache);
        } else if (clazz.equals(FoodUnitRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.insertOrUpdate(realm, (FoodUnitRecord) obj, cache);
        } else if (clazz.equals(ShopInfoRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.insertOrUpdate(realm, (ShopInfoRecord) obj, cache);
        } else {
            // No proxy has been called when this throws, so nothing is written or updated.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk form of insertOrUpdate, using the same two phases as the bulk insert: a fresh cache
     * sized to the collection, the first element routed on its own, and the remaining elements
     * passed through the shared iterator to the proxy chosen by the first element's class.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is shared between the first-element call and the remainder call, so the
        // proxy's iterator overload starts from the second element.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Example: a list of two PrinterRecord objects gives a cache with initial capacity 2. p1
        // goes through the single-object call, and p2 goes through PrinterRecord's iterator
        // overload.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Empty input returns without resolving a class or throwing, just as the bulk insert does.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element may be managed or unmanaged; both resolve to the same model class
            // through the instanceof check above, so a collection mixing managed and unmanaged
            // objects of one model class routes the same way.
            if (clazz.equals(Area.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxy.insertOrUpdate(realm, (Area) object, cache);
            } else if (clazz.equals(CloudEBookRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.insertOrUpdate(realm, (CloudEBookRecord) object, cache);
            } else if (clazz.equals(CloudEBookLayoutItem.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.insertOrUpdate(realm, (CloudEBookLayoutItem) object, cache);
            } else if (clazz.equals(EBookLayout.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.insertOrUpdate(realm, (EBookLayout) object, cache);
            } else if (clazz.equals(BaseDataVersionRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.insertOrUpdate(realm, (BaseDataVersionRecord) object, cache);
            } else if (clazz.equals(PayTypeRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.insertOrUpdate(realm, (PayTypeRecord) object, cache);
            } else if (clazz.equals(ChannelRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.insertOrUpdate(realm, (ChannelRecord) object, cache);
            } else if (clazz.equals(SetFoodDetail.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.insertOrUpdate(realm, (SetFoodDetail) object, cache);
            } else if (clazz.equals(SetFoodDetailItemRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.insertOrUpdate(realm, (SetFoodDetailItemRecord) object, cache);
            } else if (clazz.equals(FoodSalRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodSalRecordRealmProxy.insertOrUpdate(realm, (FoodSalRecord) object, cache);
            } else if (clazz.equals(FoodTagRelatesRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRelatesRecordRealmProxy.insertOrUpdate(realm, (FoodTagRelatesRecord) object, cache);
            } else if (clazz.equals(DiscountRuleRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.insertOrUpdate(realm, (DiscountRuleRecord) object, cache);
            } else if (clazz.equals(DiscountRangeFoodCategoryKeyLst.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.insertOrUpdate(realm, (DiscountRangeFoodCategoryKeyLst) object, cache);
            } else if (clazz.equals(DiscountFullMinusRule.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.insertOrUpdate(realm, (DiscountFullMinusRule) object, cache);
            } else if (clazz.equals(DiscountRangeFoodCategoryKey.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.insertOrUpdate(realm, (DiscountRangeFoodCategoryKey) object, cache);
            } else if (clazz.equals(LocalOrderRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_localorderlst_LocalOrderRecordRealmProxy.insertOrUpdate(realm, (LocalOrderRecord) object, cache);
            } else if (clazz.equals(MoreParamsRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_MoreParamsRecordRealmProxy.insertOrUpdate(realm, (MoreParamsRecord) object, cache);
            } else if (clazz.equals(TableStatusRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_TableStatusRecordRealmProxy.insertOrUpdate(realm, (TableStatusRecord) object, cache);
            } else if (clazz.equals(DeviceParamRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.insertOrUpdate(realm, (DeviceParamRecord) object, cache);
            } else if (clazz.equals(ShopParamsRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.insertOrUpdate(realm, (ShopParamsRecord) object, cache);
            } else if (clazz.equals(TransParamMapRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxy.insertOrUpdate(realm, (TransParamMapRecord) object, cache);
            } else if (clazz.equals(PaySubjectRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.insertOrUpdate(realm, (PaySubjectRecord) object, cache);
            } else if (clazz.equals(PrinterRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.insertOrUpdate(realm, (PrinterRecord) object, cache);
            } else if (clazz.equals(OrderNoteRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.insertOrUpdate(realm, (OrderNoteRecord) object, cache);
            } else if (clazz.equals(DepartmentRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.insertOrUpdate(realm, (DepartmentRecord) object, cache);
            } else if (clazz.equals(ShopLanguageTerminalDetail.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.insertOrUpdate(realm, (ShopLanguageTerminalDetail) object, cache);
            } else if (clazz.equals(SetFoodDetailFoodItemRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.insertOrUpdate(realm, (SetFoodDetailFoodItemRecord) object, cache);
            } else if (clazz.equals(FoodRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.insertOrUpdate(realm, (FoodRecord) object, cache);
            } else if (clazz.equals(FoodTagRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.insertOrUpdate(realm, (FoodTagRecord) object, cache);
            } else if (clazz.equals(FoodUnitRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.insertOrUpdate(realm, (FoodUnitRecord) object, cache);
            } else if (clazz.equals(ShopInfoRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.insertOrUpdate(realm, (ShopInfoRecord) object, cache);
            } else {
                // A rejected first element stops the call before any element is written or
                // updated.
                throw getMissingProxyClassException(clazz);
            }
            // Skipped when the first element was the only one, so a single-element collection
            // makes one proxy call in total.
            if (iterator.hasNext()) {
                // clazz from the first element alone selects the proxy for every remaining
                // element, so collections mixing model classes are not split by class here.
                if (clazz.equals(Area.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CloudEBookRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CloudEBookLayoutItem.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EBookLayout.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BaseDataVersionRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PayTypeRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ChannelRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SetFoodDetail.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SetFoodDetailItemRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FoodSalRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodSalRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FoodTagRelatesRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRelatesRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DiscountRuleRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DiscountRangeFoodCategoryKeyLst.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DiscountFullMinusRule.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DiscountRangeFoodCategoryKey.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LocalOrderRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_localorderlst_LocalOrderRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MoreParamsRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_MoreParamsRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TableStatusRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_TableStatusRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DeviceParamRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopParamsRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TransParamMapRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PaySubjectRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PrinterRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OrderNoteRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DepartmentRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopLanguageTerminalDetail.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SetFoodDetailFoodItemRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FoodRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FoodTagRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FoodUnitRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopInfoRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds a new object of the requested class, or updates an existing one when update is true,
     * from a JSONObject by delegating to that class's proxy. Unlike the object-based methods, the
     * class comes from the caller and not from the data, so checkClass runs first. A JSONException
     * raised while reading json is declared and propagates unchanged to the caller.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Validates the caller-supplied class before json is used at all, so an invalid class
        // argument fails without any JSON being read.
        checkClass(clazz);

        if (clazz.equals(Area.class)) {
            // The proxy produces the object; clazz.cast only narrows its static type to E and
            // would throw a ClassCastException if the result were not an instance of clazz.
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CloudEBookRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CloudEBookLayoutItem.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EBookLayout.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BaseDataVersionRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PayTypeRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChannelRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SetFoodDetail.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SetFoodDetailItemRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FoodSalRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodSalRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FoodTagRelatesRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRelatesRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiscountRuleRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiscountRangeFoodCategoryKeyLst.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiscountFullMinusRule.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiscountRangeFoodCategoryKey.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocalOrderRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_localorderlst_LocalOrderRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MoreParamsRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_MoreParamsRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TableStatusRecord.class)) {
            // Example: clazz = TableStatusRecord.class fails 17 checks, matches the 18th and calls
            // TableStatusRecord's proxy with (realm, json, update). The proxy's result is then
            // narrowed to E.
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_TableStatusRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DeviceParamRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopParamsRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TransParamMapRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PaySubjectRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PrinterRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrderNoteRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DepartmentRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopLanguageTerminalDetail.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SetFoodDetailFoodItemRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FoodRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FoodTagRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FoodUnitRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopInfoRecord.class)) {
            // Last JSON branch; ShopInfoRecord.class reaches it after 30 failed checks.
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached only for a class that passed checkClass but has no branch; no field of json
            // has been read by then.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object from an Android JsonReader into the realm through the requested class's
     * proxy. There is no update flag, unlike the JSONObject variant. The reader is handed over
     * wherever the caller has positioned it and is not closed here, and an IOException from
     * reading propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Validated before any token is taken from the reader, so a bad class argument leaves the
        // stream untouched.
        checkClass(clazz);

        // This method reads nothing from the reader itself; the matched proxy does all the reading
        // from the same reader object.
        if (clazz.equals(Area.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CloudEBookRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CloudEBookLayoutItem.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EBookLayout.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BaseDataVersionRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PayTypeRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ChannelRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SetFoodDetail.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SetFoodDetailItemRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FoodSalRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodSalRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FoodTagRelatesRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRelatesRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DiscountRuleRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DiscountRangeFoodCategoryKeyLst.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DiscountFullMinusRule.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DiscountRangeFoodCategoryKey.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocalOrderRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_localorderlst_LocalOrderRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MoreParamsRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_MoreParamsRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TableStatusRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_TableStatusRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DeviceParamRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopParamsRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TransParamMapRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PaySubjectRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PrinterRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrderNoteRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DepartmentRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopLanguageTerminalDetail.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SetFoodDetailFoodItemRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FoodRecord.class)) {
            // FoodRecord.class matches on the 28th comparison; classes earlier in the chain are
            // reached with fewer equals calls.
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FoodTagRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FoodUnitRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopInfoRecord.class)) {
            // Last branch; the same reader goes to ShopInfoRecord's proxy.
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // No tokens have been consumed when this throws.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces a copy of an object through its proxy's createDetachedCopy, starting at depth 0
     * with the caller's maxDepth and sharing the caller's cache across the copy. Unlike
     * copyOrUpdate and insert, the class is always taken from getSuperclass() without checking for
     * RealmObjectProxy, so the argument is expected to be a proxy instance. checkClass is not
     * called.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: for a managed PrinterRecord the runtime class is PrinterRecord's proxy, and
        // getSuperclass() gives PrinterRecord.class. For a plain PrinterRecord, getSuperclass()
        // gives PrinterRecord's parent class instead, so the PrinterRecord branch is not selected.
        // A null realmObject fails with a NullPointerException at getClass().
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(Area.class)) {
            // 0 is passed as the current depth for this top-level object, and maxDepth is passed
            // through untouched.
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxy.createDetachedCopy((Area) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CloudEBookRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.createDetachedCopy((CloudEBookRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CloudEBookLayoutItem.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.createDetachedCopy((CloudEBookLayoutItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EBookLayout.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.createDetachedCopy((EBookLayout) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BaseDataVersionRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.createDetachedCopy((BaseDataVersionRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PayTypeRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.createDetachedCopy((PayTypeRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChannelRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.createDetachedCopy((ChannelRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SetFoodDetail.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.createDetachedCopy((SetFoodDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SetFoodDetailItemRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.createDetachedCopy((SetFoodDetailItemRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FoodSalRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodSalRecordRealmProxy.createDetachedCopy((FoodSalRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FoodTagRelatesRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRelatesRecordRealmProxy.createDetachedCopy((FoodTagRelatesRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DiscountRuleRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.createDetachedCopy((DiscountRuleRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DiscountRangeFoodCategoryKeyLst.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.createDetachedCopy((DiscountRangeFoodCategoryKeyLst) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DiscountFullMinusRule.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.createDetachedCopy((DiscountFullMinusRule) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DiscountRangeFoodCategoryKey.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.createDetachedCopy((DiscountRangeFoodCategoryKey) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocalOrderRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_localorderlst_LocalOrderRecordRealmProxy.createDetachedCopy((LocalOrderRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MoreParamsRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_MoreParamsRecordRealmProxy.createDetachedCopy((MoreParamsRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TableStatusRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_TableStatusRecordRealmProxy.createDetachedCopy((TableStatusRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeviceParamRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.createDetachedCopy((DeviceParamRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ShopParamsRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.createDetachedCopy((ShopParamsRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TransParamMapRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxy.createDetachedCopy((TransParamMapRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PaySubjectRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.createDetachedCopy((PaySubjectRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PrinterRecord.class)) {
            // Continuing the PrinterRecord example, a managed PrinterRecord reaches this branch
            // and its proxy builds the copy from depth 0. The result is narrowed to E through
            // clazz, which is PrinterRecord.class here.
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.createDetachedCopy((PrinterRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OrderNoteRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.createDetachedCopy((OrderNoteRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DepartmentRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.createDetachedCopy((DepartmentRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ShopLanguageTerminalDetail.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.createDetachedCopy((ShopLanguageTerminalDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SetFoodDetailFoodItemRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.createDetachedCopy((SetFoodDetailFoodItemRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FoodRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.createDetachedCopy((FoodRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FoodTagRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.createDetachedCopy((FoodTagRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FoodUnitRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.createDetachedCopy((FoodUnitRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ShopInfoRecord.class)) {
            // Last branch, reached by a ShopInfoRecord proxy, whose superclass is
            // ShopInfoRecord.class.
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.createDetachedCopy((ShopInfoRecord) realmObject, 0, maxDepth, cache));
        } else {
            // Also reached when the argument is not a proxy and its superclass is not one of the
            // 31 classes.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a constant true. It reads no state, so the answer is the same on every call and for
     * every model class.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
