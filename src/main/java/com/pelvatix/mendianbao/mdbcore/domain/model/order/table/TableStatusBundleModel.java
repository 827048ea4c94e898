/*
 * Groups a list of TableStatusModel by area and by status for lookup. The constructor builds
 * mCategorized, which maps area key to status key to tables; the KEY_AREA_ALL area holds every
 * table. It also caches tables by name and snapshots the area keys into mAreas. setMyManageTable
 * adds a KEY_AREA_MY area at the front. getTables returns stored buckets directly, while
 * getTablesWithFilterClear removes entries from those buckets in place. filterByCondition searches
 * names and codes across every table. CRM info is kept in a separate map keyed by area name.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.table;

import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.table.crm.info.TableCrmInfoModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TableStatusBundleModel {

    /**
     * Pseudo-area keys stored in mCategorized and mAreas next to real area names. A real area with
     * the same name would share that bucket.
     */
    public static final String KEY_AREA_MY = "key_my_table";
    public static final String KEY_AREA_ALL = "key_all";
    /**
     * Bucket keys inside each area's map. addTableToArea maps TableStatusModel's status values
     * onto these three keys.
     */
    public static final int TABLE_STATUS_ALL = 0;
    public static final int TABLE_STATUS_TAKEN = 1;
    public static final int TABLE_STATUS_FREE = 2;

    private static final String LOG_TAG = TableStatusBundleModel.class.getSimpleName();
    /**
     * The caller's list, kept by reference. getTables() returns it, and both setMyManageTable and
     * filterByCondition scan it.
     */
    private final List<TableStatusModel> mTables;
    private final List<String> mAreas;
    /**
     * Maps area key to status key to tables. The LinkedHashMap keeps KEY_AREA_ALL first and real
     * areas in the order they first appear. The same table object sits in several lists at once.
     */
    private final Map<String, Map<Integer, List<TableStatusModel>>> mCategorized;
    /**
     * Maps table name to table. When two tables share a name, the later one in the list wins.
     */
    private final Map<String, TableStatusModel> tableCaches = new LinkedHashMap<>();
    private final Map<String, TableCrmInfoModel> tableCrmInfoModels = new LinkedHashMap<>();


    /**
     * Walks the list once, putting each table into its own area's buckets and into key_all's
     * buckets. Example: A (area Hall, free) and B (area Room, taken) give areas [key_all, Hall,
     * Room]; key_all then has ALL=[A,B], FREE=[A] and TAKEN=[B].
     */
    private TableStatusBundleModel(List<TableStatusModel> tables) {
        mCategorized = new LinkedHashMap<>();

        // 放在所有餐桌的第一个
        mTables = tables;
        // Inserted before the loop so that key_all is the first key of the LinkedHashMap and
        // therefore the first entry of mAreas.
        Map<Integer, List<TableStatusModel>> tablesInArea = createTablesInArea();
        mCategorized.put(KEY_AREA_ALL, tablesInArea);

        for (TableStatusModel table : tables) {
            tableCaches.put(table.getTableName(), table);
            // LinkedHashMap accepts a null key, so tables with a null area name form their own
            // null-keyed area.
            String area = table.getAreaName();
            Map<Integer, List<TableStatusModel>> tablesInArea2 = mCategorized.get(area);
            if (tablesInArea2 == null) {
                tablesInArea2 = createTablesInArea();
                mCategorized.put(area, tablesInArea2);
            }

            addTableToArea(tablesInArea2, table);
            addTableToArea(tablesInArea, table);
        }
        // A copy of the keys taken after grouping. Later key changes reach it only where
        // setMyManageTable edits both.
        mAreas = new ArrayList<>(mCategorized.keySet());
    }

    /**
     * Rebuilds the KEY_AREA_MY area from the tables whose ID is in myTableList, keeping mTables
     * order. The break adds each table at most once, even if its ID repeats. A null or empty list
     * leaves any earlier my-tables area untouched.
     */
    public void setMyManageTable(List<String> myTableList) {
        if (myTableList != null && myTableList.size() > 0) {
            // Removed first, so repeated calls neither pile up tables nor duplicate the key in
            // mAreas.
            mCategorized.remove(KEY_AREA_MY);
            mAreas.remove(KEY_AREA_MY);
            for (TableStatusModel table : mTables) {
                for (String myTableId : myTableList) {
                    if (myTableId.equals(table.getTableID())) {
                        Map<Integer, List<TableStatusModel>> tablesInArea2 = mCategorized.get(KEY_AREA_MY);
                        if (tablesInArea2 == null) {
                            tablesInArea2 = createTablesInArea();
                            mCategorized.put(KEY_AREA_MY, tablesInArea2);
                        }

                        addTableToArea(tablesInArea2, table);
                        mCategorized.put(KEY_AREA_MY, tablesInArea2);
                        break;
                    }
                }
            }
            // size() counts the three status buckets, not tables, so it is 3 whenever any table
            // matched. If none matched, the area is absent and is not added to mAreas.
            if (mCategorized.get(KEY_AREA_MY) != null && mCategorized.get(KEY_AREA_MY).size() > 0) {
                mAreas.add(0, KEY_AREA_MY);
            }
        }
    }


    /**
     * Groups the bundle's tables, then replaces the area order with the bundle's own list. mAreas
     * may then include names that have no bucket, for which getTables returns an empty list, or
     * leave out key_all. bundle.getArea() must be non-null for addAll.
     */
    private TableStatusBundleModel(TableBundleModel bundle) {
        this(bundle.getTableStatus());
        // 用新的分组信息重新初始化
        mAreas.clear();
        mAreas.addAll(bundle.getArea());
    }

    /**
     * Free tables go to FREE, and taken and disabled tables both go to TAKEN. Any other status
     * lands only in ALL, which every table gets. So a disabled table counts in getTakenTableCount.
     */
    private static void addTableToArea(Map<Integer, List<TableStatusModel>> tablesInArea,
            TableStatusModel table) {

        switch (table.getTableStatus()) {
            case TableStatusModel.TABLE_STATUS_FREE:
                tablesInArea.get(TABLE_STATUS_FREE).add(table);
                break;
            case TableStatusModel.TABLE_STATUS_TAKEN:
            case TableStatusModel.TABLE_STATUS_DISABLED:
                tablesInArea.get(TABLE_STATUS_TAKEN).add(table);
                break;
            default:
                // do nothing
        }

        tablesInArea.get(TABLE_STATUS_ALL).add(table);
    }

    /**
     * Each area gets fresh lists, so areas never share a list. Only these three keys exist, so any
     * other status fails the containsKey checks in getTables.
     */
    private static Map<Integer, List<TableStatusModel>> createTablesInArea() {
        Map<Integer, List<TableStatusModel>> tablesInArea = new HashMap<>();
        tablesInArea.put(TABLE_STATUS_ALL, new ArrayList<>());
        tablesInArea.put(TABLE_STATUS_TAKEN, new ArrayList<>());
        tablesInArea.put(TABLE_STATUS_FREE, new ArrayList<>());
        return tablesInArea;
    }

    /**
     * Both constructors are private, so this and fromTableBundle are the only ways to build an
     * instance.
     */
    public static TableStatusBundleModel fromTableList(List<TableStatusModel> tables) {
        return new TableStatusBundleModel(tables);
    }

    public static TableStatusBundleModel fromTableBundle(TableBundleModel bundle) {
        return new TableStatusBundleModel(bundle);
    }

    /**
     * Returns the live list, so callers see later setMyManageTable changes, and any edit they make
     * alters this bundle.
     */
    public List<String> getAreas() {
        return mAreas;
    }

    /**
     * Returns the stored bucket itself, not a copy. An unknown area or status logs an error and
     * returns an immutable empty list.
     */
    public List<TableStatusModel> getTables(String area, @TableStatus int status) {
        if (!mCategorized.containsKey(area)) {
            Log.e(LOG_TAG,
                    "getTables(): area = " + area + " with status = " + status
                            + " not found. mCategorized = " + mCategorized);
            return Collections.emptyList();
        }

        if (!mCategorized.get(area).containsKey(status)) {
            Log.e(LOG_TAG,
                    "getTables(): area = " + area + " with status = " + status
                            + " not found. mCategorized = " + mCategorized);
            return Collections.emptyList();
        }

        return mCategorized.get(area).get(status);
    }

    /**
     * Removes entries from the stored bucket in place and returns that same list, so the removal
     * persists for later getTables calls. It affects only this (area, status) bucket; other areas'
     * lists and mTables still hold the table. With isClear false, cleared tables leave FREE and
     * tables with a nonzero total leave TAKEN, while ALL is untouched. With isClear true, tables
     * named tableName leave any bucket.
     */
    public List<TableStatusModel> getTablesWithFilterClear(String area, @TableStatus int status,
            String tableName, boolean isClear) {
        if (!mCategorized.containsKey(area)) {
            Log.e(LOG_TAG,
                    "getTables(): area = " + area + " with status = " + status
                            + " not found. mCategorized = " + mCategorized);
            return Collections.emptyList();
        }

        if (!mCategorized.get(area).containsKey(status)) {
            Log.e(LOG_TAG,
                    "getTables(): area = " + area + " with status = " + status
                            + " not found. mCategorized = " + mCategorized);
            return Collections.emptyList();
        }

        List<TableStatusModel> tableStatusModelList = mCategorized.get(area).get(status);

        if (!isClear) {
            for (Iterator<TableStatusModel> iterator = tableStatusModelList.iterator(); iterator
                    .hasNext(); ) {
                TableStatusModel model = iterator.next();
                switch (status) {
                    case TableStatusBundleModel.TABLE_STATUS_FREE:
                        if (model.isCleared()) {
                            iterator.remove();
                        }
                        break;
                    case TableStatusBundleModel.TABLE_STATUS_TAKEN:
                        // compareTo ignores scale, so a total of 0.00 counts as zero and that
                        // table stays.
                        if (model.getOrderTotalAmount().compareTo(BigDecimal.ZERO) != 0) {
                            iterator.remove();
                        }
                        break;
                }
            }
        } else {
            for (Iterator<TableStatusModel> iterator = tableStatusModelList.iterator(); iterator
                    .hasNext(); ) {
                TableStatusModel model = iterator.next();
                // TextUtils.equals accepts nulls, so a null tableName removes tables whose name is
                // null.
                if (TextUtils.equals(model.getTableName(), tableName)) {
                    iterator.remove();
                }
            }
        }


        return mCategorized.get(area).get(status);
    }

    /**
     * Counts key_all's TAKEN bucket, which includes disabled tables and reflects removals made on
     * it by getTablesWithFilterClear.
     */
    public int getTakenTableCount() {
        return mCategorized.get(KEY_AREA_ALL).get(TABLE_STATUS_TAKEN).size();
    }

    /**
     * 获取餐桌的全量列表
     */
    public List<TableStatusModel> getTables() {
        return mTables;
    }

    /**
     * Exact-name lookup in tableCaches. It returns null when no table has that name, and the last
     * one listed when several do.
     */
    public TableStatusModel getTable(String tableName) {
        return tableCaches.get(tableName);
    }

    /**
     * condition is matched literally and case-insensitively, so characters such as ( or * are
     * looked for as typed. A table matches when its name or code contains it anywhere. clearAll
     * gives an empty list.
     */
    public List<TableStatusModel> filterByCondition(String condition, boolean clearAll) {
        List<TableStatusModel> list = new ArrayList<>();

        // Compiled once before the loop. Example: condition "a1" matches a table named "Hall A1"
        // or one whose code is "A10".
        Pattern p = Pattern.compile(condition, Pattern.CASE_INSENSITIVE | Pattern.LITERAL);
        for (TableStatusModel model : mTables) {
            // Checked inside the loop, so clearAll returns the list before any match is added.
            // With no tables, the result is empty either way.
            if (clearAll) {
                list.clear();
                break;
            } else {
                Matcher m = p.matcher(model.getTableName());
                Matcher m1 = p.matcher(model.getTableCode());
                if (m.find() || m1.find()) {
                    list.add(model);
                }
            }
        }
        return list;
    }

    /**
     * Source-only marker for status parameters. It has no members, so the compiler does not
     * restrict which int is passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TableStatus {

    }

    /**
     * Replaces the stored map, keyed by area name. An empty list is ignored and keeps the previous
     * entries. A later entry with the same area name overwrites an earlier one, and a null list
     * throws at isEmpty.
     */
    public void setTableCrmInfo(List<TableCrmInfoModel> tableCrmInfoModels) {
        if (tableCrmInfoModels.isEmpty()) {
            return;
        }
        this.tableCrmInfoModels.clear();
        for (TableCrmInfoModel tableCrmInfoModel : tableCrmInfoModels) {
            String areaName = tableCrmInfoModel.getAreaName();
            this.tableCrmInfoModels.put(areaName, tableCrmInfoModel);
        }
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, TableCrmInfoModel> getTableCrmInfoModels() {
        return tableCrmInfoModels;
    }
}
