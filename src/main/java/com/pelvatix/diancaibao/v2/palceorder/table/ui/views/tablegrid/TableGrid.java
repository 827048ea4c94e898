/*
 * A table-map view that inflates a layout holding an Indicator and a RecyclerView, and makes the
 * RecyclerView a horizontal pager that snaps one item into place per gesture. setTables passes the
 * bundle to a TableGridAdapter first and only then gives the adapter's titles to the Indicator.
 * The titles therefore always come from the bundle just set.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.views.tablegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class TableGrid extends FrameLayout {
    private static final String TAG = "TableGrid";

    @IntDef({OP_COMBINE, OP_TRANSFER, OP_CONNECT, OP_TRANSFER_FOOD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Operation {
    }
    public static final int OP_COMBINE = 1;
    public static final int OP_TRANSFER = 2;
    public static final int OP_CONNECT = 3;
    public static final int OP_TRANSFER_FOOD = 4;

    private RecyclerView mRvTablePager;
    private Indicator mIndicator;

    private TableStatusBundleModel mTables;
    private final List<TableStatusModel> mDisplayedTables = new ArrayList<>();
    private int mStatusFilter = 0;

    private String mSelectedArea = "key_all";
    private TableGridAdapter mTableAdapter;

    public TableGrid(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the inflated root is added under this FrameLayout, and the
        // returned view is this FrameLayout itself, so the findViewById calls search the inflated
        // children.
        View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_table_grid, this, true);
        mIndicator = layout.findViewById(R.id.ind_table_grid);
        mRvTablePager = layout.findViewById(R.id.rv_table_grid_page);

        init();
    }

    private void init() {
        initTableGrid();
    }

    //////////////////////////////////////////////////////////////////////////////
    ////////////---------------------// 桌位图 //-----------------------////////////
    //////////////////////////////////////////////////////////////////////////////
    private void initTableGrid() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTableAdapter = new TableGridAdapter();
        mRvTablePager.setLayoutManager(layoutManager);
        // PagerSnapHelper settles every drag or fling with a single item snapped to the centre,
        // which gives the horizontal list its page-by-page behaviour.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRvTablePager);
        mRvTablePager.setAdapter(mTableAdapter);
        // The Indicator is linked only after the layout manager and adapter are in place on the
        // RecyclerView.
        mIndicator.setRecyclerView(mRvTablePager);
    }

    public void setTables(@NonNull TableStatusBundleModel tables) {
        Log.v(TAG, "setTables(): tables = " + tables);
        this.mTables = tables;
        mTableAdapter.setTables(mTables);

        // This must follow the adapter update, because getTitle is read from the adapter after it
        // has received the new tables.
        mIndicator.setTabs(mTableAdapter.getTitle());
    }

    private void opFilter(@Operation int op) {
    }
}
