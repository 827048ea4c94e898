/*
 * Feeds a five-column grid of tables in which each tap toggles a table's ID in a selection list.
 * The constructor loads the selection once from JSON stored under the employee's key. setTables
 * only swaps the visible tables, so the selection carries over between areas. ManageTableActivity
 * saves the selection under the same key. A cell is drawn as checked only when its table ID is in
 * the list.
 */
package com.pelvatix.diancaibao.v2.more.managetable;

import android.content.Context;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.misc.SpUtil;
import com.pelvatix.diancaibao.v2.misc.CollectionUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ManageTableGridAdapter extends RecyclerView.Adapter<ManageTableGridAdapter.ViewHolder> {
    private static final String TAG = "ManageTableGridAdapter";

    private List<TableStatusModel> mTables;
    /**
     * IDs of the checked tables; the list carries over between area switches and is not null once
     * the constructor has returned.
     */
    private List<String> selectedTableIDs;
    private int itemHeight;
    private LayoutInflater mInflater;

    public ManageTableGridAdapter(Context context) {
        mTables = new ArrayList<>();
        selectedTableIDs = new ArrayList<>();
        int screenWidth = QMUIDisplayHelper.getScreenWidth(context);
        int column = 5;
        // Integer division by the five grid columns, so a 1080-pixel-wide screen gives 216-pixel
        // cells; renderData applies this as each cell's height.
        itemHeight = screenWidth / column;
        mInflater = LayoutInflater.from(context);

        initCheckData();
    }

    public void initCheckData() {
        String empCode = App.getMdbConfig().getUser().getEmpCode();
        String json = SpUtil.getString("table_manage" + empCode, "");
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        // With nothing stored, the empty-string default makes Gson return null, and the next check
        // replaces that with an empty list.
        selectedTableIDs = new Gson().fromJson(json, listType);
        if (selectedTableIDs == null) {
            selectedTableIDs = new ArrayList<>();
        }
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

    private void renderData(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // The height is set on every bind, so both recycled holders and newly inflated ones get
        // the computed cell height.
        ViewGroup.LayoutParams layoutParams = holder.mRlItemRoot.getLayoutParams();
        layoutParams.height = itemHeight;
        holder.mRlItemRoot.setLayoutParams(layoutParams);

        TableStatusModel model = mTables.get(position);
        String tableID = model.getTableID();
        // Visibility is set in both branches so a recycled holder never keeps the checkmark of the
        // table it showed before.
        if (!CollectionUtil.isEmpty(selectedTableIDs) && selectedTableIDs.contains(tableID)) {
            holder.mImgChecked.setVisibility(View.VISIBLE);
        } else {
            holder.mImgChecked.setVisibility(View.GONE);
        }
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.table_free_bg));
        holder.mTvTablePersonCount.setVisibility(View.GONE);
        holder.mTvTableName.setText(model.getTableName());
        holder.mTvTablePersonCount.setText(String.format(context.getString(R.string.caption_table_grid_seat), String.valueOf(model.getDefaultPerson())));
    }

    /**
     * Copies the given tables into the existing list and leaves the selection untouched, so checks
     * made in other areas remain.
     */
    public void setTables(List<TableStatusModel> list) {
        mTables.clear();
        mTables.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getSelectedTableIDList() {
        return selectedTableIDs;
    }

    /**
     * Toggles the table's ID: an absent ID is added and a present one is removed, so tapping the
     * same table twice leaves the selection as it was.
     */
    private void addToSelected(int position) {
        TableStatusModel model = mTables.get(position);
        if (null == selectedTableIDs) {
            selectedTableIDs = new ArrayList<>();
        }

        if (!selectedTableIDs.contains(model.getTableID())) {
            selectedTableIDs.add(model.getTableID());
        } else {
            selectedTableIDs.remove(model.getTableID());
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_item_root)
        RelativeLayout mRlItemRoot;
        @BindView(R.id.tv_table_name)
        QMUIFontFitTextView mTvTableName;
        @BindView(R.id.tv_table_person_count)
        TextView mTvTablePersonCount;
        @BindView(R.id.img_table_selected_checked)
        ImageView mImgChecked;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // getAdapterPosition gives a negative value when the holder has no current adapter
                // position, and such taps are ignored.
                if (position < 0) {
                    return;
                }

                getOuterAdapter().addToSelected(position);
                // Redraws every cell so the tapped cell's checkmark shows the toggle.
                getOuterAdapter().notifyDataSetChanged();
            });
        }

        private ManageTableGridAdapter getOuterAdapter() {
            return ManageTableGridAdapter.this;
        }
    }
}
