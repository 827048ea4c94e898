/*
 * Drives a grid of table cells where the user picks one or several tables. setTables fills the
 * list, optionally dropping cleared tables, and resets the flags kept per position. Clicks then
 * update two records together: a check flag per position and a map of selected models keyed from
 * sort index, area ID and table name. Every change redraws the whole grid, and a cell shows its
 * check mark if either record marks it. setSelectedTable restores an earlier selection from table
 * names once, resolving each name through TableCenter, and getSelectedTable hands the map to
 * callers.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.misc.TableUtils;
import com.pelvatix.diancaibao.v2.palceorder.table.center.TableCenter;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TableGridAdapter extends RecyclerView.Adapter<TableGridAdapter.ViewHolder> {

    /**
     * Click modes passed as status. NORMAL and SINGLE both keep exactly one selection, and NORMAL
     * also notifies the OnItemClick listener. MULITPLE toggles each cell on its own, and any other
     * value behaves like SINGLE.
     */
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_SINGLE = 1;
    public static final int STATUS_MULITPLE = 2;

    private OnItemClick mOnItemClick;
    private static final String TAG = "TableGridAdapter";

    private final LayoutInflater mInflater;
    /**
     * Check flag per list position; a position with no entry reads as false.
     */
    private final SparseBooleanArray checked = new SparseBooleanArray();
    private boolean mIsAllShowGreen;
    private final int mStatus;
    /**
     * Cell height in pixels, a fifth of the screen width; for example, 1080 px gives 216 px.
     */
    private final int itemHeight;
    /**
     * 是否过滤掉已清台的桌台
     */
    private boolean mFilterClear = false;

    private final List<TableStatusModel> mTables = new ArrayList<>();
    /**
     * Selected tables keyed by the same sort-index, area-ID and name expression used in
     * renderData, addToSelected, selectedSingle and setSelectedTable. The key must be built
     * identically everywhere, or a stored selection will not show its mark.
     */
    private final Map<String, TableStatusModel> selectedTable = new HashMap<>();

    /**
     * Starts at 1 and is raised by the first setSelectedTable call that gets past the null and
     * empty checks, so the restore runs only once per adapter.
     */
    private int mFirstInitSelectData = 1;

    /**
     * Defaults to multiple selection without hiding cleared tables.
     */
    public TableGridAdapter(Context context) {
        this(context, STATUS_MULITPLE, false);
    }

    public TableGridAdapter(Context context, int status, boolean filterClear) {
        Log.i(TAG, "TableGridAdapter: " + status);
        mStatus = status;
        itemHeight = QMUIDisplayHelper.getScreenWidth(context) / 5;
        mInflater = LayoutInflater.from(context);
        this.mFilterClear = filterClear;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_table_selected, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mTables.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        renderData(holder, position);
    }

    /**
     * The selection map is left as it is, so tables selected by key stay selected after the list
     * is replaced. The position flags are reset because a position may now point at a different
     * table.
     */
    public void setTables(List<TableStatusModel> tables) {
        mTables.clear();
        if (mFilterClear) {
            for (TableStatusModel model : tables) {
                if (!model.isCleared()) {
                    mTables.add(model);
                }
            }
        } else {
            mTables.addAll(tables);
        }

        initCheckData();
        notifyDataSetChanged();
    }

    /**
     * The height is set on every bind, so each cell uses itemHeight whatever size its layout
     * declares.
     */
    private void renderData(ViewHolder holder, final int position) {
        Context context = holder.itemView.getContext();
        ViewGroup.LayoutParams layoutParams = holder.mRlItemRoot.getLayoutParams();
        layoutParams.height = itemHeight;
        holder.mRlItemRoot.setLayoutParams(layoutParams);
        // 点击的时候选中img
        boolean checkState = checked.get(position);
        if (checkState) {
            holder.mImgChecked.setVisibility(View.VISIBLE);
        } else {
            holder.mImgChecked.setVisibility(View.GONE);
        }

        TableStatusModel table = mTables.get(position);
        String keys = table.getSortIndex() + table.getAreaID() + table.getTableName();
        // The map can show the mark even when the position flag is false, for example after
        // setSelectedTable. A false flag never hides a mark that the map supplies.
        if (selectedTable.get(keys) != null) {
            holder.mImgChecked.setVisibility(View.VISIBLE);
        }

        // In all-green mode every cell looks the same and the seat count is hidden. Otherwise free
        // tables get the free colour and show their default seat count, and other tables get the
        // open colour with no count.
        if (mIsAllShowGreen) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
            holder.mTvTablePersonCount.setVisibility(View.GONE);
        } else {
            holder.itemView.setBackgroundColor(
                    table.isFree() ? ContextCompat.getColor(context, R.color.table_free_bg) :
                            ContextCompat.getColor(context, R.color.table_open_bg));

            holder.mTvTablePersonCount.setVisibility(table.isFree() ? View.VISIBLE : View.GONE);
        }

        holder.mTvTableName.setText(table.getTableName());
        holder.mTvGroup.setText(table.getUnionTableGroupName());
        holder.mTvTablePersonCount.setText(String.format(context.getString(R.string.caption_table_grid_seat),
                String.valueOf(table.getDefaultPerson())));
    }

    /**
     * Sets false for positions 0 to size-1; setTables calls this before it refreshes the grid.
     */
    public void initCheckData() {
        for (int i = 0; i < mTables.size(); i++) {
            checked.put(i, false);
        }
    }

    /**
     * 重置选择的桌子
     */
    public void resetCheck() {
        // Clears only the map; the position flags keep their values until the next setTables call
        // or click.
        selectedTable.clear();
    }

    /**
     * 拿到选中的桌子
     *
     * @return Map
     */
    public Map<String, TableStatusModel> getSelectedTable() {
        // Returns the adapter's own map, so changes the caller makes alter what the grid shows.
        return selectedTable;
    }

    /**
     * 根据之前选中的桌子名获取不同的区域的选中桌子
     *
     * @param tables            桌名
     * @param excludeTableName  存在清台的桌名
     */
    public void setSelectedTable(List<String> tables, String excludeTableName) {
        // Null or empty input changes nothing and does not use up the one-time restore.
        if (tables == null) {
            return;
        }

        if (tables.isEmpty()) {
            return;
        }

        if (mFirstInitSelectData != 1) {
            return;
        }
        mFirstInitSelectData++;

        // 修改checked中的key
        for (int i = 0; i < mTables.size(); i++) {
            boolean contained = tables.contains(mTables.get(i).getTableName());
            checked.put(i, contained);
        }

        // The map is rebuilt from scratch, which drops any earlier selection.
        resetCheck();
        for (String tableName : tables) {
            Log.i(TAG, "传递过来的tableName: " + tableName);
            // 根据传递来的val（tableName）找到区域的所有的台, 找到这些台的排序号
            TableStatusModel table = TableCenter.getInstance().queryByTableName(tableName);
            Log.i(TAG, "根据tableName找到的table: " + table.getTableName() + table.getAreaName());
            List<TableStatusModel> tableList = new ArrayList<>(
                    TableCenter.getInstance().getTableStatus().getTables(table.getAreaName(), TableStatusBundleModel.TABLE_STATUS_ALL));

            // Removes at most the first entry named excludeTableName, and only when
            // TableUtils.Table.hasClearedFlag is true for the table looked up by tableName.
            Iterator<TableStatusModel> itr = tableList.iterator();
            while (itr.hasNext()) {
                TableStatusModel t = itr.next();
                if (TextUtils.equals(t.getTableName(), excludeTableName)
                        && TableUtils.Table.hasClearedFlag(table)) {
                    itr.remove();
                    break;
                }
            }

            int size = tableList.size();
            Log.i(TAG, "根据找到的table区域找到区域里所有的桌台:  " + table.getAreaName() + "  size :   " + size);
            // The first table in the area whose name equals tableName is stored under the usual
            // key, and the break skips any later table with the same name. For example, the name
            // A3 adds exactly one entry, for A3's model in its area.
            for (int i = 0; i < size; i++) {
                // 找到相同的tableName后在for里的循环停止（找到了就不需要再了）
                TableStatusModel model = tableList.get(i);

                if (TextUtils.equals(tableName, model.getTableName())) {
                    int key = model.getSortIndex();
                    Log.i(TAG, "传递过来的tableName 与区域里所有桌台名称相同的sortIndex " + " " + " " + key);
                    Log.i(TAG, "传递过来的tableName 与区域里所有桌台名称相同的角标 " + " " + " " + i);

                    String keys = key + model.getAreaID() + model.getTableName();
                    Log.i(TAG, "找到角标后生成的唯一id " + " " + " " + keys);

                    selectedTable.put(keys, model);
                    Log.i(TAG, "放入缓存中 " + " " + " " + selectedTable.toString());
                    Log.i(TAG, "缓存大小 " + " " + " " + selectedTable.size());
                    break;
                }
            }
        }

        Log.i(TAG, "setSelectedTable: keys -> " + selectedTable.keySet().toString());

        // 全部填充完毕后再刷新
        notifyDataSetChanged();
    }

    /**
     * Takes effect on the next bind, because it does not refresh the grid.
     */
    public void setIsAllShowGreen(boolean isAllShowGreen) {
        mIsAllShowGreen = isAllShowGreen;
    }

    /**
     * 选择完台后, 点击台的时候会通过此给选择的表添加或减少table
     *
     * @param position 点击的角标
     * @param check    添加到已选台集合中的标识
     */
    private void addToSelected(int position, boolean check) {
        TableStatusModel table = mTables.get(position);
        Log.i(TAG, "addToSelected: " + table.getTableName());
        Log.i(TAG, "addToSelected: sortIndex" + table.getSortIndex());
        String key = table.getSortIndex() + table.getAreaID() + table.getTableName();
        Log.i(TAG, "addToSelected: key" + key);

        // Uses the same key as renderData, so removing an entry here hides the mark only when the
        // position flag is also false.
        if (check) {
            // 选中, 添加
            selectedTable.put(key, table);
        } else {
            // 取消选中, 移除
            selectedTable.remove(key);
        }
        Log.i(TAG, "addToSelected: size" + selectedTable.size());
        Log.i(TAG, "addToSelected: Keys" + selectedTable.keySet().toString());
    }

    /**
     * 点击台之后, 将台选中状态更新, 将所有选中它的台名称等信息更新
     *
     * @param position 点击的角标
     */
    private void selectedSingle(int position) {
        // 循环存放
        for (int i = 0; i < checked.size(); i++) {
            checked.put(i, false);
        }
        // Every stored flag was just set false, so this always sets the clicked one true. For
        // example, with flags for positions 0 to 9, a click on 3 leaves only 3 checked.
        checked.put(position, !checked.get(position));

        // 将所有选中它的台名称等信息更新
        selectedTable.clear();
        // The map is cut down to the clicked table, so both records agree on a single selection.
        TableStatusModel table = mTables.get(position);
        String keys = table.getSortIndex() + table.getAreaID() + table.getTableName();
        selectedTable.put(keys, table);
    }

    /**
     * Holds the views of one cell. Its click handler applies the adapter's mode to the clicked
     * position and then redraws every cell.
     */
    @SuppressLint("NonConstantResourceId")
    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_item_root)
        RelativeLayout mRlItemRoot;

        @BindView(R.id.tv_table_selected_group)
        TextView mTvGroup;

        @BindView(R.id.tv_table_name)
        QMUIFontFitTextView mTvTableName;

        @BindView(R.id.tv_table_person_count)
        TextView mTvTablePersonCount;

        @BindView(R.id.img_table_selected_checked)
        ImageView mImgChecked;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(v -> {
                int adapterPosition = getAdapterPosition();
                Log.i(TAG, "getAdapterPosition: " + adapterPosition);
                // NO_POSITION (-1) is reported while the holder is being removed or a data change
                // is waiting for layout, so such clicks are ignored.
                if (adapterPosition < 0) return;
                Log.i(TAG, "ViewHolder: " + mStatus);
                switch (mStatus) {
                    case STATUS_NORMAL:
                        // 普通选台,只选中一个, 全部取消选中, 然后将点击的选中
                        selectedSingle(adapterPosition);
                        // Called after the selection update, so the listener can read
                        // getSelectedTable.
                        if (mOnItemClick != null) {
                            mOnItemClick.selectedTable();
                        }
                        break;
                    case STATUS_MULITPLE:
                        // 点击后反转选中状态
                        boolean isChecked = !checked.get(adapterPosition);
                        // The flag and the map change together, so unchecking clears both the flag
                        // and the map entry.
                        checked.put(adapterPosition, isChecked);
                        addToSelected(adapterPosition, isChecked);
                        break;
                    case STATUS_SINGLE:
                        // 单选台
                        selectedSingle(adapterPosition);
                        break;
                    default:
                        selectedSingle(adapterPosition);
                        break;
                }
                // The whole grid is refreshed, because a single selection can remove the mark from
                // any other cell.
                notifyDataSetChanged();
            });
        }

    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    /**
     * Called only in NORMAL mode, after a click has made the clicked table the only selection.
     */
    public interface OnItemClick {
        void selectedTable();
    }
}
