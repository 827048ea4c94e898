/*
 * Shows one pager page per table area, each a TableFragment whose arguments carry the area key
 * under "area". setTables must run before the pager asks for pages: it stores the bundle, drops
 * "key_all" from the area list and builds the fragment list that getItem indexes by position. Each
 * time a page is instantiated, the adapter pulls the latest status bundle from TableCenter,
 * replaces its stored bundle and renders that area's tables into the fragment. getAreaTakenCount
 * then reads that replaced bundle.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelvatix.diancaibao.v2.misc.CollectionUtil;
import com.pelvatix.diancaibao.v2.palceorder.table.center.TableCenter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.fragment.TableFragment;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TableAreaAdapter extends FragmentStatePagerAdapter {

    private static final String TAG = "TableAreaAdapter";

    public static final String KEY_AREA_MY = "key_my_table";

    private List<String> mTableManageList;

    private List<String> areas;
    private List<TableStatusModel> mTableStatusModels;
    private List<TableFragment> tableFragments;


    private TableStatusBundleModel tableStatusBundleModel;


    public TableAreaAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTables(TableStatusBundleModel tables) {
        this.tableStatusBundleModel = tables;
        // A fresh list on every call, so fragments from an earlier call are no longer returned by
        // getItem.
        tableFragments = new ArrayList<>();

        areas = tables.getAreas();
        // This removes the entry from the list the bundle returned, so no "all" page is built
        // here.
        areas.remove("key_all");

        for (int i = 0; i < areas.size(); i++) {
            TableFragment tableFragment = TableFragment.newInstance();
            Bundle args = new Bundle();
            args.putString("area", areas.get(i));
            tableFragment.setArguments(args);
            tableFragments.add(tableFragment);
        }
        // Together with getItemPosition returning POSITION_NONE, this makes the pager drop its
        // existing pages and rebuild them from the new list.
        notifyDataSetChanged();
    }

    public TableStatusBundleModel getTableData() {
        return tableStatusBundleModel;
    }

    @Override
    public Fragment getItem(int position) {
        // 返回该位置已创建的Fragment
        return tableFragments.get(position);
    }

    @Override
    public int getCount() {
        // 返回所有Fragment的个数
        if (areas == null) {
            // Until setTables runs there are zero pages, so getItem and getPageTitle are not asked
            // for a position while the lists are null.
            return 0;
        }
        return areas.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (object instanceof TableFragment) {
            // Every TableFragment is reported as gone, so on notifyDataSetChanged each page is
            // recreated and not reused at its old position.
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (areas == null) {
            return "";
        } else if (areas.get(position).equals("key_all")) {
            return "全部";
        } else if (KEY_AREA_MY.equals(areas.get(position))) {
            return "我管理的";
        } else {
            return areas.get(position);
        }
    }

    @NotNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TableFragment fragment = (TableFragment) super.instantiateItem(container, position);
        // The stored bundle is overwritten on each page build, so later calls such as
        // getAreaTakenCount use the latest status from TableCenter, not the bundle passed to
        // setTables.
        tableStatusBundleModel = TableCenter.getInstance().getTableStatus();
        fragment.renderTables(tableStatusBundleModel.getTables(areas.get(position), TableStatusBundleModel.TABLE_STATUS_ALL));
        return fragment;
    }

    public String getAreaName(int position) {
        return areas.get(position);
    }

    public int getAreaTakenCount(int position) {
        // Counts the tables in this area that have the taken status. For example, an area with
        // three taken tables returns 3.
        return tableStatusBundleModel.getTables(getAreaName(position), TableStatusBundleModel.TABLE_STATUS_TAKEN).size();
    }

    public String getAreaNameKeyByPosition(int position) {
        // Returns an empty string while the area list is null or empty; otherwise the position
        // must be in range.
        return CollectionUtil.isEmpty(areas) ? "" : areas.get(position);
    }

    public TableStatusBundleModel getTableStatusBundleModel() {
        return tableStatusBundleModel;
    }
}
