/*
 * Persists and reads back the store's cloud-synced configuration and order data in Realm, with
 * each operation returned as an RxJava Observable. Nearly every save and load method is a one-line
 * delegation to the generic replaceRecord(s), queryRecord(s) or updateRecord helpers of
 * BaseRealmDataStore, keyed by the record class. A save therefore pairs with the load that uses
 * the same class. The two food searches are the only methods in this class that open a Realm
 * themselves: they query when subscribed, copy the results out and close the Realm. Shop info is
 * the one record changed on the way in and out, with its ad image list flattened to a string field
 * on save and rebuilt on load.
 */
package com.pelvatix.mendianbao.mdbdata.local.cloud;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodSalRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.localorderlst.LocalOrderRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.Area;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.TableStatusRecord;
import com.pelvatix.mendianbao.mdbdata.local.BaseRealmDataStore;

import io.reactivex.Observable;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class RealmCloudServiceDataStore extends BaseRealmDataStore implements LocalCloudServiceDataStore {

    private static final String LOG_TAG = "RealmCloudServiceDataStore";

    @Override
    public Observable<Integer> saveBaseDataVersionRecords(List<BaseDataVersionRecord> baseDataVersionRecords) {
        return replaceRecords(baseDataVersionRecords, BaseDataVersionRecord.class);
    }

    @Override
    public Observable<List<BaseDataVersionRecord>> loadBaseDataVersionRecords() {
        return queryRecords(BaseDataVersionRecord.class);
    }

    @Override
    public Observable<Integer> saveFoodRecords(List<FoodRecord> foodRecords) {
        return replaceRecords(foodRecords, FoodRecord.class);
    }

    @Override
    public Observable<List<FoodRecord>> loadFoodRecords() {
        return queryRecords(FoodRecord.class);
    }

    @Override
    public Observable<Integer> saveFoodTags(List<FoodTagRecord> FoodTagRecords) {
        return replaceRecords(FoodTagRecords, FoodTagRecord.class);
    }

    @Override
    public Observable<List<FoodTagRecord>> loadFoodTags() {
        return queryRecords(FoodTagRecord.class);
    }

    @Override
    public Observable<Integer> saveFoodSal(FoodSalRecord foodSalRecord) {
        return replaceRecord(foodSalRecord, FoodSalRecord.class);
    }

    @Override
    public Observable<FoodSalRecord> loadFoodSal() {
        return queryRecord(FoodSalRecord.class);
    }

    @Override
    public Observable<List<FoodRecord>> searchFoodRecords(String searchKeyword) {
        // The work is deferred. Observable.create runs this block on each subscription, on the
        // subscribing thread, so the Realm is opened and queried then rather than when the method
        // is called.
        return Observable.create(e -> {
            // Prefixing ';' makes the mnemonic match only text that starts right after a semicolon
            // in that field. For example, keyword "gb" matches a stored ";gbjd" but not "xgbjd".
            // The short mnemonic and the name fields match the bare keyword anywhere.
            String mnemonicCodePattern = ";" + searchKeyword;
            Realm realm = buildDefaultRealm();
            // The four conditions are ORed inside one group and all ignore letter case. The food
            // code is the only field that must start with the keyword rather than merely contain
            // it.
            RealmResults<FoodRecord> realmRecords = realm.where(FoodRecord.class)
                    .beginGroup()
                    .contains("supplementaryFoodMnemonicCode", mnemonicCodePattern, Case.INSENSITIVE)
                    .or()
                    .contains("supplementaryFoodMnemonicCodeShort", searchKeyword, Case.INSENSITIVE)
                    .or()
                    .contains("foodName", searchKeyword, Case.INSENSITIVE)
                    .or()
                    .beginsWith("foodCode", searchKeyword, Case.INSENSITIVE)
                    .endGroup()
                    .findAll();

            // copyFromRealm turns the managed results into detached plain objects. Managed
            // RealmResults would become unusable once the Realm is closed on the next line.
            e.onNext(realm.copyFromRealm(realmRecords));
            realm.close();
            e.onComplete();
        });
    }

    @Override
    public Observable<List<FoodRecord>> searchSingleFoodRecord(String foodCode) {
        return Observable.create(e -> {
            Realm realm = buildDefaultRealm();
            // This is an exact match that ignores case. The result is still a list: it can be
            // empty, or hold several rows when stored codes differ only in letter case.
            RealmResults<FoodRecord> realmRecords = realm.where(FoodRecord.class)
                    .equalTo("foodCode", foodCode, Case.INSENSITIVE)
                    .findAll();
            e.onNext(realm.copyFromRealm(realmRecords));
            realm.close();
            e.onComplete();
        });
    }

    @Override
    public Observable<Integer> saveOrderNoteRecords(List<OrderNoteRecord> orderNoteRecords) {
        return replaceRecords(orderNoteRecords, OrderNoteRecord.class);
    }

    @Override
    public Observable<List<LocalOrderRecord>> loadBillRecords() {
        return queryRecords(LocalOrderRecord.class);
    }

    @Override
    public Observable<Area> loadAreaList() {
        return queryRecord(Area.class);
    }

    @Override
    public Observable<List<TableStatusRecord>> loadTableRecords() {
        return queryRecords(TableStatusRecord.class);
    }

    @Override
    public Observable<Integer> saveBillRecords(List<LocalOrderRecord> localOrderRecords) {
        return replaceRecords(localOrderRecords, LocalOrderRecord.class);
    }

    @Override
    public Observable<Integer> saveShopLanguageTerminal(List<ShopLanguageTerminalDetail> shopLanguageTerminalDetails) {
        return replaceRecords(shopLanguageTerminalDetails, ShopLanguageTerminalDetail.class);
    }

    @Override
    public Observable<List<ShopLanguageTerminalDetail>> loadShopLanguageTerminal() {
        return queryRecords(ShopLanguageTerminalDetail.class);
    }

    @Override
    public Observable<List<OrderNoteRecord>> loadOrderNoteRecords() {
        return queryRecords(OrderNoteRecord.class);
    }

    @Override
    public Observable<List<OrderNoteRecord>> loadOrderNoteRecords(String notesType) {
        // A null or empty type means no filter, so this returns every order note, like the
        // no-argument overload.
        if (notesType == null || notesType.isEmpty()) {
            return queryRecords(OrderNoteRecord.class);
        } else {
            // Otherwise the base helper filters on the notesType field equal to the given value.
            return queryRecords(OrderNoteRecord.class, "notesType", notesType);
        }
    }

    @Override
    public Observable<Integer> savePayTypeRecords(List<PayTypeRecord> payTypeRecords) {
        return replaceRecords(payTypeRecords, PayTypeRecord.class);
    }

    @Override
    public Observable<List<PayTypeRecord>> loadPayTypeRecords() {
        return queryRecords(PayTypeRecord.class);
    }

    @Override
    public Observable<Integer> saveDepartmentRecords(List<DepartmentRecord> departmentRecords) {
        return replaceRecords(departmentRecords, DepartmentRecord.class);
    }

    @Override
    public Observable<List<DepartmentRecord>> loadDepartmentRecords() {
        return queryRecords(DepartmentRecord.class);
    }

    @Override
    public Observable<Integer> savePaySubjectRecords(List<PaySubjectRecord> paySubjectRecords) {
        return replaceRecords(paySubjectRecords, PaySubjectRecord.class);
    }

    @Override
    public Observable<List<PaySubjectRecord>> loadPaySubjectRecords() {
        return queryRecords(PaySubjectRecord.class);
    }

    @Override
    public Observable<Integer> saveChannelRecords(List<ChannelRecord> channelRecords) {
        return replaceRecords(channelRecords, ChannelRecord.class);
    }

    @Override
    public Observable<List<ChannelRecord>> loadChannelRecords() {
        return queryRecords(ChannelRecord.class);
    }

    @Override
    public Observable<Integer> saveDiscountRuleRecords(List<DiscountRuleRecord> discountRuleRecords) {
        return replaceRecords(discountRuleRecords, DiscountRuleRecord.class);
    }

    @Override
    public Observable<List<DiscountRuleRecord>> loadDiscountRuleRecords() {
        return queryRecords(DiscountRuleRecord.class);
    }

    @Override
    public Observable<Integer> savePrinterRecords(List<PrinterRecord> printerRecords) {
        return replaceRecords(printerRecords, PrinterRecord.class);
    }

    @Override
    public Observable<List<PrinterRecord>> loadPrinterRecords() {
        return queryRecords(PrinterRecord.class);
    }

    @Override
    public Observable<Integer> updatePrinterRecord(PrinterRecord printerRecord) {
        // Unlike the replace helpers, updateRecord takes the class first and the record second.
        return updateRecord(PrinterRecord.class, printerRecord);
    }

    @Override
    public Observable<Integer> saveShopInfoData(ShopInfoRecord shopInfoRecord) {
        // This mutates the caller's record. The ad image list is copied into its string field
        // through list2String before persisting, and loadShopInfoData reverses this with
        // string2List.
        shopInfoRecord.setScreen2AdImageLstStr(list2String(shopInfoRecord.getScreen2AdImageLst()));
        return replaceRecord(shopInfoRecord, ShopInfoRecord.class);
    }

    @Override
    public Observable<ShopInfoRecord> loadShopInfoData() {
        // The ad image list is rebuilt from the stored string on every emitted record, so callers
        // of this method see the list field filled in.
        return queryRecord(ShopInfoRecord.class).map(shopInfoRecord -> {
            shopInfoRecord.setScreen2AdImageLst(string2List(shopInfoRecord.getScreen2AdImageLstStr()));
            return shopInfoRecord;
        });
    }

    @Override
    public Observable<Integer> saveShopParamsData(ShopParamsRecord shopParamsRecord) {
        return replaceRecord(shopParamsRecord, ShopParamsRecord.class);
    }

    @Override
    public Observable<ShopParamsRecord> loadShopParamsData() {
        return queryRecord(ShopParamsRecord.class);
    }

    @Override
    public Observable<Integer> saveDeviceParam(List<DeviceParamRecord> deviceParamRecords) {
        return replaceRecords(deviceParamRecords, DeviceParamRecord.class);
    }

    @Override
    public Observable<List<DeviceParamRecord>> loadDeviceParam() {
        return queryRecords(DeviceParamRecord.class);
    }

    @Override
    public Observable<Integer> saveEBookList(List<CloudEBookRecord> cloudEBookRecord) {
        return replaceRecords(cloudEBookRecord, CloudEBookRecord.class);
    }

    @Override
    public Observable<List<CloudEBookRecord>> loadEBookList() {
        return queryRecords(CloudEBookRecord.class);
    }

    @Override
    public Observable<Integer> cacheTableRecords(List<TableStatusRecord> tableStatusRecords) {
        // Uses the same class as loadTableRecords, so the table statuses cached here are what that
        // method later returns.
        return replaceRecords(tableStatusRecords, TableStatusRecord.class);
    }

    @Override
    public Observable<Integer> cacheAreaList(Area areaList) {
        // Stored as a single Area record through replaceRecord, which loadAreaList reads back with
        // queryRecord on the same class.
        return replaceRecord(areaList,Area.class);
    }
}
