/*
 * Shows, in a three-column grid, the config entries whose showAtHome flag is 1, read from the
 * AppConfig JSON with Gson. init must load the data before initView hands the list to the adapter.
 * Tapping an item posts a HomeButtonEvent with that entry's position value on the default EventBus
 * and leaves the handling to subscribers. Unlike EditFragment, it keeps the position-14 entry when
 * flagged, attaches no drag helper and sets no visible type on the adapter.
 */
package com.pelvatix.diancaibao.v2.home.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.AppConfig;
import com.pelvatix.diancaibao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.diancaibao.v2.home.event.HomeButtonEvent;
import com.pelvatix.diancaibao.v2.home.ui.adapter.HomeAdapter;
import com.pelvatix.diancaibao.v2.home.ui.viewmodel.AppConfigModel;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.rl_page_home_grid)
    RecyclerView mRvHome;
    private List<AppConfigModel.HomeViewModel> mHomeOperating;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_v2, container, false);
    }

    @Override
    public void init() {
        initData();
        initView();
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * 获取本地数据
     */
    private void initData() {
        mHomeOperating = new LinkedList<>();
        List<AppConfigModel.HomeViewModel> homeViewModelList = new Gson().
                fromJson(AppConfig.getConfig(), AppConfigModel.class).getAppConfig();
        // 过滤
        for (final AppConfigModel.HomeViewModel homeViewModel : homeViewModelList) {
            // Entries with any other flag are skipped; the kept entries stay in config order.
            if (homeViewModel.getShowAtHome() == 1) {
                mHomeOperating.add(homeViewModel);
            }
        }
    }

    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRvHome.setLayoutManager(gridLayoutManager);
        // The adapter is local, so the fragment keeps no reference to it after setup.
        HomeAdapter mHomeAdapter = new HomeAdapter();
        mRvHome.setAdapter(mHomeAdapter);
        mHomeAdapter.setData(mHomeOperating);
        mHomeAdapter.setOnItemClickListener(position -> {
            // The tap index picks from mHomeOperating, but the event carries the entry's own
            // position field, not the grid index. For example, tapping the first cell, whose entry
            // has position 5, posts 5.
            EventBus.getDefault().post(new HomeButtonEvent(mHomeOperating.get(position).getPosition()));
        });
    }

}
