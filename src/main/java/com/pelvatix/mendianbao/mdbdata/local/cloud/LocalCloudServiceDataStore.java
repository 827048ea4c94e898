/*
 * Declares the local cache contract for cloud service data. Each kind of record, from foods,
 * printers and pay types to tables, areas, bills, discount rules, channels and language terminals,
 * has a save or cache method paired with a load method. Every method returns an RxJava Observable:
 * writes emit an Integer, and loads emit the stored list or single object.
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

import io.reactivex.Observable;

import java.util.List;

public interface LocalCloudServiceDataStore {

    Observable<List<FoodRecord>> loadFoodRecords();

    Observable<Integer> saveFoodRecords(List<FoodRecord> foods);

    Observable<Integer> savePrinterRecords(List<PrinterRecord> sources);

    Observable<List<PrinterRecord>> loadPrinterRecords();

    Observable<Integer> savePayTypeRecords(List<PayTypeRecord> sources);

    Observable<List<PayTypeRecord>> loadPayTypeRecords();

    Observable<Integer> saveFoodTags(List<FoodTagRecord> records);

    Observable<List<FoodTagRecord>> loadFoodTags();

    /**
     * FoodSalRecord is saved and loaded as one object rather than a list.
     */
    Observable<Integer> saveFoodSal(FoodSalRecord record);

    Observable<FoodSalRecord> loadFoodSal();

    Observable<Integer> savePaySubjectRecords(List<PaySubjectRecord> records);

    Observable<List<PaySubjectRecord>> loadPaySubjectRecords();

    Observable<Integer> saveDepartmentRecords(List<DepartmentRecord> records);

    Observable<List<DepartmentRecord>> loadDepartmentRecords();

    /**
     * Both searches take a single String and return lists, the single-food search included; how
     * that string is matched is left to implementations.
     */
    Observable<List<FoodRecord>> searchFoodRecords(final String params);

    Observable<List<FoodRecord>> searchSingleFoodRecord(final String params);

    /**
     * Shop info and shop params are single objects, unlike most entries here, which are lists.
     */
    Observable<ShopInfoRecord> loadShopInfoData();

    Observable<Integer> saveShopInfoData(ShopInfoRecord shopInfoRecord);

    Observable<ShopParamsRecord> loadShopParamsData();

    Observable<Integer> saveShopParamsData(ShopParamsRecord shopParams);

    Observable<List<DeviceParamRecord>> loadDeviceParam();

    Observable<Integer> saveDeviceParam(List<DeviceParamRecord> records);

    /**
     * Tables and areas use cache names rather than save, and areas go in as one Area object rather
     * than a list.
     */
    Observable<Integer> cacheTableRecords(List<TableStatusRecord> records);

    Observable<List<TableStatusRecord>> loadTableRecords();

    Observable<Integer> cacheAreaList(Area area);

    Observable<Area> loadAreaList();

    Observable<List<CloudEBookRecord>> loadEBookList();

    Observable<Integer> saveEBookList(List<CloudEBookRecord> eBooks);

    Observable<List<BaseDataVersionRecord>> loadBaseDataVersionRecords();

    Observable<Integer> saveBaseDataVersionRecords(List<BaseDataVersionRecord> records);

    /**
     * The only update method in the contract: it takes one printer instead of replacing the whole
     * printer list.
     */
    Observable<Integer> updatePrinterRecord(PrinterRecord printer);

    /**
     * Bills are stored and loaded as LocalOrderRecord lists.
     */
    Observable<List<LocalOrderRecord>> loadBillRecords();

    Observable<Integer> saveBillRecords(List<LocalOrderRecord> records);

    Observable<List<OrderNoteRecord>> loadOrderNoteRecords();

    /**
     * Overload that narrows order notes by a type string; the no-argument form takes no filter.
     */
    Observable<List<OrderNoteRecord>> loadOrderNoteRecords(String type);

    Observable<Integer> saveOrderNoteRecords(List<OrderNoteRecord> records);

    Observable<List<DiscountRuleRecord>> loadDiscountRuleRecords();

    Observable<Integer> saveDiscountRuleRecords(List<DiscountRuleRecord> records);

    Observable<List<ChannelRecord>> loadChannelRecords();

    Observable<Integer> saveChannelRecords(List<ChannelRecord> records);

    /**
     * The language terminal details pair closes the contract and follows the same list-in,
     * Integer-out save and list load pattern.
     */
    Observable<List<ShopLanguageTerminalDetail>> loadShopLanguageTerminal();

    Observable<Integer> saveShopLanguageTerminal(List<ShopLanguageTerminalDetail> details);
}
