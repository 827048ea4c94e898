/*
 * Shows one page per table area, each page holding a four-column grid of that area's tables.
 * setTables stores the bundle, takes its area list as the page list and refreshes every page. On
 * each bind, the page's TableAdapter is looked up by position (or created and cached) and then
 * loaded with all tables of that page's area. setTables must be called before pages can appear,
 * because getItemCount reports zero while the area list is null.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.views.tablegrid;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.md_log.view.GridDividerItemDecoration;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter.TableAdapter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter.TableAreaAdapter;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;

import java.util.List;

public class TableGridAdapter extends RecyclerView.Adapter<TableGridAdapter.TableGridViewHolder> {
    private static final String TAG = TableAreaAdapter.class.getSimpleName();
    private static final String KEY_ALL = "key_all";

    private List<String> areas;

    /**
     * Maps a page position to its inner TableAdapter so rebinding a page reuses one adapter
     * instead of building a new one. setTables does not clear it, so a position keeps the same
     * TableAdapter across data sets.
     */
    private SparseArray<TableAdapter> tableAdapterCache = new SparseArray<>();

    private TableStatusBundleModel mTables;

    public void setTables(TableStatusBundleModel tables) {
        this.mTables = tables;
        areas = tables.getAreas();
        notifyDataSetChanged();
    }

    public List<String> getTitle() {
        return areas;
    }

    @NonNull
    @Override
    public TableGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_grid_pager, parent, false);
        return new TableGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TableGridViewHolder holder, int position) {
        // A recycled holder may arrive at any position, so the adapter is chosen by position
        // rather than kept on the holder.
        TableAdapter adapter = tableAdapterCache.get(position);
        if (adapter == null) {
            adapter = new TableAdapter();
            tableAdapterCache.put(position, adapter);
        }
        // The adapter is attached to the grid first and then given data, so the grid shows the
        // rows for the area at this position, e.g. areas.get(2) for page 2.
        holder.mRvTableGrid.setAdapter(adapter);
        adapter.setTables(mTables.getTables(areas.get(position), TableStatusBundleModel.TABLE_STATUS_ALL));
    }

    @Override
    public int getItemCount() {
        // Zero pages until setTables has supplied an area list.
        return areas == null ? 0 : areas.size();
    }

    class TableGridViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRvTableGrid;

        public TableGridViewHolder(View itemView) {
            super(itemView);

            initView(itemView.getContext());
        }

        private void initView(Context context) {
            this.mRvTableGrid = itemView.findViewById(R.id.rv_table_grid);

            // Four tables per grid row.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            layoutManager.isAutoMeasureEnabled();

            GridDividerItemDecoration itemDecoration =
                    new GridDividerItemDecoration(context, R.drawable.shape_item_decoration);

            mRvTableGrid.setLayoutManager(layoutManager);
            mRvTableGrid.addItemDecoration(itemDecoration);
        }
    }
}
