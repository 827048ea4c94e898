/*
 * Shows, in a three-column grid, the config entries whose showAtHome flag is 0, parsed from the
 * AppConfig JSON with Gson. Tapping one posts a HomeButtonEvent with that entry's position value
 * on the default EventBus. It uses the same layout as HomeFragment and applies no ordering or drag
 * handling. initData must run before initView, which hands the filtered list to a new HomeAdapter.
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

public class MoreFragment extends BaseFragment {
    @BindView(R.id.rl_page_home_grid)
    RecyclerView mRvMore;
    private List<AppConfigModel.HomeViewModel> mMoreOperating;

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

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    /**
     * 获取本地数据
     */
    private void initData() {
        mMoreOperating = new LinkedList<>();
        List<AppConfigModel.HomeViewModel> homeViewModelList = new Gson().
                fromJson(AppConfig.getConfig(), AppConfigModel.class).getAppConfig();
        // 过滤
        for (final AppConfigModel.HomeViewModel homeViewModel : homeViewModelList) {
            // Only flag 0 is kept, so an entry at position 14 shows here when its flag is 0;
            // config order is kept.
            if (homeViewModel.getShowAtHome() == 0) {
                mMoreOperating.add(homeViewModel);
            }
        }
    }

    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRvMore.setLayoutManager(gridLayoutManager);
        // The adapter's visible type is left unset here, unlike the more grid in EditFragment.
        HomeAdapter mMoreAdapter = new HomeAdapter();
        mRvMore.setAdapter(mMoreAdapter);
        mMoreAdapter.setData(mMoreOperating);
        mMoreAdapter.setOnItemClickListener(position -> {
            // The event carries the entry's position field rather than the tapped index, so
            // subscribers identify the entry, not the cell.
            EventBus.getDefault().post(new HomeButtonEvent(mMoreOperating.get(position).getPosition()));
        });
    }

}
