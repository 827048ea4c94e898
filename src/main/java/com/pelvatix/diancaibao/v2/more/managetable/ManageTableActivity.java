/*
 * Lets a user pick tables from area tabs and saves the picked table IDs for the current employee.
 * A TableViewModel supplies the table status. Its observer removes two special keys from the area
 * list, fills the horizontal area strip and loads the first area's tables into a five-column grid.
 * The finish button saves the grid adapter's selection as JSON through SpUtil, under the key the
 * adapter reads back when it is created.
 */
package com.pelvatix.diancaibao.v2.more.managetable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.base.ui.misc.SpUtil;
import com.pelvatix.md_log.view.GridDividerItemDecoration;
import com.pelvatix.diancaibao.v2.palceorder.table.presenter.TableViewModel;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter.TableSelectedAreaAdapter;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;

import java.util.List;

/**
 * Resource IDs are used as switch case labels in onViewClicked, which this lint check flags.
 */
@SuppressLint("NonConstantResourceId")
public class ManageTableActivity extends BaseActivity {

    @BindView(R.id.rl_table_selected_category)
    RecyclerView mRlCategory;
    @BindView(R.id.rl_table_selected)
    RecyclerView mRlGrid;

    private TableViewModel tableViewModel;

    private TableSelectedAreaAdapter mCategoryAdapter;
    private ManageTableGridAdapter mGridAdapter;
    /**
     * Latest table status delivered by the view model; the area click listener also reads its
     * tables from this snapshot.
     */
    private TableStatusBundleModel mTableStatus;
    /**
     * This is the same list object that is handed to the area adapter, so a tab position indexes
     * straight into it.
     */
    private List<String> mCategories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_manage_table);
    }

    /**
     * Observers are registered and both adapters are built before fetchData asks for a refresh, so
     * the observer callbacks find the adapters in place.
     */
    @Override
    public void init() {

        initViewViewModel();

        initView();

        fetchData();
    }

    private void fetchData() {
        tableViewModel.refreshOnManual();
    }

    private void initViewViewModel() {
        tableViewModel = ViewModelProviders.of(this).get(TableViewModel.class);

        tableViewModel.mLoadingState.observe(this, loadingState -> {
            if (loadingState) {
                showLoading();
            } else {
                hideLoading();
            }
        });

        tableViewModel.mErrorInfo.observe(this, errorBundle -> ErrorUtil.handle(getContext(), errorBundle));

        // Each delivery replaces the stored snapshot and area list. Example: areas [key_all, Hall,
        // key_my_table] become [Hall], so the strip shows one tab and the grid shows Hall's
        // tables.
        tableViewModel.renderTableStatus().observe(this, tableStatusBundle -> {
            mTableStatus = tableStatusBundle;
            mCategories = mTableStatus.getAreas();
            // 移除桌台状态 菜单中的全部状态和我的桌台
            if (mCategories != null && !mCategories.isEmpty()) {
                mCategories.remove("key_all");
                mCategories.remove("key_my_table");

                mCategoryAdapter.setData(mCategories);
                // Removing the two keys can leave the list empty, and get(0) below would then
                // fail, so in that case the grid is left as it is.
                if (mCategories.isEmpty()) {
                    return;
                }

                String firstAreaName = mCategories.get(0);
                List<TableStatusModel> tables = mTableStatus.getTables(
                    firstAreaName, 0);
                mGridAdapter.setTables(tables);
            }

        });
    }

    private void initView() {
        initCategoryView();
        initGridView();
    }

    private void initGridView() {
        // Five columns, matching the count ManageTableGridAdapter divides the screen width by to
        // size each cell's height.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        gridLayoutManager.isAutoMeasureEnabled();
        GridDividerItemDecoration decoration = new GridDividerItemDecoration(this, R.drawable.shape_item_decoration);
        mRlGrid.setLayoutManager(gridLayoutManager);
        mRlGrid.addItemDecoration(decoration);

        mGridAdapter = new ManageTableGridAdapter(this);
        mRlGrid.setAdapter(mGridAdapter);
    }

    private void initCategoryView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRlCategory.setLayoutManager(linearLayoutManager);

        mCategoryAdapter = new TableSelectedAreaAdapter();
        mRlCategory.setAdapter(mCategoryAdapter);
        // The tapped position indexes the same mCategories list the adapter shows, and the grid is
        // refilled from the last snapshot without a new fetch.
        mCategoryAdapter.setOnIteClickListener(position -> {
            mRlCategory.smoothScrollToPosition(position);
            String categoryName = mCategories.get(position);
            List<TableStatusModel> tables = mTableStatus.getTables(
                categoryName, 0);
            mGridAdapter.setTables(tables);
        });
    }

    @OnClick({R.id.img_table_selected_back, R.id.tv_table_selected_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_table_selected_back:
                finishView();
                break;
            case R.id.tv_table_selected_finish:
                // This is the adapter's live list, so it holds the IDs restored from the previous
                // save plus any toggles made here, including tables in areas not currently shown.
                List<String> tableIDList = mGridAdapter.getSelectedTableIDList();
                String json = new Gson().toJson(tableIDList);
                String empCode = App.getMdbConfig().getUser().getEmpCode();
                if (!TextUtils.isEmpty(json)) {
                    // The key joins a fixed prefix with the employee code, so employee code E01
                    // gives table_manage + E01 and each employee keeps a separate selection.
                    SpUtil.putString("table_manage" + empCode, json);
                    ToastUtil.showWithoutIconToast(this, R.string.msg_oc_save_success);
                    finishView();
                }
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
