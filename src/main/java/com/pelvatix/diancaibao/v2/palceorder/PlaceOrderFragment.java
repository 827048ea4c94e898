/*
 * Shows dining tables grouped by area: one ViewPager page per area, with a TabLayout for switching
 * pages. init creates a TablePresenter, attaches this fragment as its TableView and starts it,
 * then builds the adapter and connects the tabs to the pager. Table data comes back through
 * renderTables, which passes it to mAdapter. mAdapter exists only once initView has run. CRM table
 * info is received but not used.
 */
package com.pelvatix.diancaibao.v2.palceorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.diancaibao.v2.palceorder.table.presenter.TablePresenter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.TableView;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter.TableAreaAdapter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.TabLayoutHelper;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.table.crm.info.TableCrmInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;

import java.util.List;

@Deprecated
public class PlaceOrderFragment extends BaseFragment implements TableView, HasPresenter<TablePresenter> {


    /**
     * 下单制台指示器
     */
    @BindView(R.id.tab_place_order)
    TabLayout mTabIndicator;

    /**
     * 下单的数据源 viewPager
     */
    @BindView(R.id.vp_place_order)
    ViewPager mVpTable;

    /**
     * 具体显示餐台的适配器
     */
    private TableAreaAdapter mAdapter;

    private TablePresenter mTablePresenter;


    public static PlaceOrderFragment newInstance() {
        return new PlaceOrderFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without being attached to the container; the fragment framework
        // attaches the returned view.
        return inflater.inflate(R.layout.fragment_place_order, container, false);
    }

    @Override
    public void init() {
        initPresenter();
        initView();
    }

    @Override
    public TablePresenter getPresenter() {
        return mTablePresenter;
    }

    @Override
    public void renderTables(TableStatusBundleModel tables) {
        //设置需要桌台的数据源
        mAdapter.setTables(tables);
    }

    @Override
    public void renderTableCrmInfo(List<TableCrmInfoModel> tables) {

    }

    private void initPresenter() {
        // The presenter gets its view before init is called, so anything init reports has a view
        // to reach.
        mTablePresenter = new TablePresenter();
        mTablePresenter.setView(this);
        mTablePresenter.init();
    }

    private void initView() {
        // The child fragment manager makes any fragments the adapter creates belong to this
        // fragment, not to the activity.
        mAdapter = new TableAreaAdapter(getChildFragmentManager());
        //装配下单的具体内容
        mVpTable.setAdapter(mAdapter);

        //顶部指示器和viewPager关联事件
        TabLayoutHelper tabLayoutHelper = new TabLayoutHelper(mTabIndicator, mVpTable);
        tabLayoutHelper.setAutoAdjustTabModeEnabled(true);

        //顶部指示器事件
        mTabIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions and pager pages share the same index, so a selected tab moves the
                // pager to the matching page.
                mVpTable.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
