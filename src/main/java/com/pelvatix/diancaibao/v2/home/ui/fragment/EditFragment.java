/*
 * Lets the user split menu entries between a home grid and a "more" grid and reorder both by drag
 * through ItemTouchHelperCallback. initData parses the AppConfig JSON with Gson into two
 * LinkedLists and sets aside the entry at position 14. Tapping an item moves it to the end of the
 * other list and flips its showAtHome flag. When a save HomePageEvent arrives on the main thread,
 * saveData joins both adapters' current order, appends the set-aside entry, and writes the result
 * back as JSON.
 */
package com.pelvatix.diancaibao.v2.home.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.AppConfig;
import com.pelvatix.diancaibao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.diancaibao.v2.home.BaseHomeEvent;
import com.pelvatix.diancaibao.v2.home.event.HomePageEvent;
import com.pelvatix.diancaibao.v2.home.ui.adapter.HomeAdapter;
import com.pelvatix.diancaibao.v2.home.ui.adapter.helper.ItemTouchHelperCallback;
import com.pelvatix.diancaibao.v2.home.ui.viewmodel.AppConfigModel;
import com.pelvatix.diancaibao.v2.misc.OnClickUtils;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class EditFragment extends BaseFragment {
    private static final String LOG_TAG = EditFragment.class.getSimpleName();
    private EventBus mEventBus;
    @BindView(R.id.rl_edit_home)
    RecyclerView mRvHome;
    @BindView(R.id.rl_edit_more)
    RecyclerView mRvMore;
    private HomeAdapter mHomeAdapter;
    private HomeAdapter mMoreAdapter;
    /**
     * Reused as the save buffer: it is cleared and refilled on every save.
     */
    private LinkedList<AppConfigModel.HomeViewModel> mAllOperating;
    private LinkedList<AppConfigModel.HomeViewModel> mHomeOperating;
    private LinkedList<AppConfigModel.HomeViewModel> mMoreOperating;
    /**
     * 去除更多
     */
    private AppConfigModel.HomeViewModel mMoreOperate;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration done in init; nulling the field lets a later initEventBus
        // register again.
        mEventBus.unregister(this);
        mEventBus = null;
    }

    @Override
    public void init() {
        // The order matters: initData builds the lists that the two view setups hand to their
        // adapters. The home click listener also uses mMoreAdapter, which exists only after
        // initMoreView has run.
        initEventBus();
        initData();
        initHomeView();
        initMoreView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomePageEvent homePageEvent) {
        // Any other page type is ignored.
        if (homePageEvent.getHomePageType() == BaseHomeEvent.EVENT_PAGE_SAVE) {
            // 保存Home页面菜单配置
            saveData();
        }
    }

    public static EditFragment newInstance() {
        return new EditFragment();
    }

    private void initEventBus() {
        if (mEventBus == null) {
            mEventBus = EventBus.getDefault();
            mEventBus.register(this);
        }
    }

    /**
     * 获取本地数据
     */
    private void initData() {
        mAllOperating = new LinkedList<>();
        mHomeOperating = new LinkedList<>();
        mMoreOperating = new LinkedList<>();
        // Each entry is sorted by its flag. showAtHome 1 goes to home and 0 goes to more, unless
        // its position is 14. Any entry at position 14, or with another flag, falls to the else
        // branch and becomes mMoreOperate.
        List<AppConfigModel.HomeViewModel> homeViewModelList = new Gson().
                fromJson(AppConfig.getConfig(), AppConfigModel.class).getAppConfig();
        // 过滤
        for (AppConfigModel.HomeViewModel homeViewModel : homeViewModelList) {
            // 包括首页不参与排序的位置
            if (homeViewModel.getShowAtHome() == 1 && homeViewModel.getPosition() != 14) {
                mHomeOperating.add(homeViewModel);
            } else if (homeViewModel.getShowAtHome() == 0 && homeViewModel.getPosition() != 14) {
                mMoreOperating.add(homeViewModel);
            } else {
                // If several entries reach this branch, the last one wins; if none does, the field
                // stays null.
                mMoreOperate = homeViewModel;
            }
        }
    }

    private void initHomeView() {
        // Both grids use GridLayoutManager, so ItemTouchHelperCallback allows drag in all four
        // directions and no swipe.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRvHome.setLayoutManager(gridLayoutManager);
        mHomeAdapter = new HomeAdapter();
        mHomeAdapter.setVisibleType(HomeAdapter.VISIBLE_TYPE_HOME);
        mRvHome.setAdapter(mHomeAdapter);
        mHomeAdapter.setData(mHomeOperating);
        mHomeAdapter.setOnItemClickListener(position -> {
            Log.i(LOG_TAG, "initHomeView: position" + position);
            if (OnClickUtils.isFastDoubleClick()) {
                return;
            }
            // Home must keep at least one item. With one left, the tap shows a toast and nothing
            // moves.
            if (mHomeOperating.size() == 1) {
                ToastUtil.showWithoutIconToast(getContext(), R.string.caption_home_edit_less_one);
                return;
            }
            // The entry is appended to the end of the more list before it is removed from home,
            // and each adapter is handed its list again afterward.
            AppConfigModel.HomeViewModel homeViewModel = mHomeOperating.get(position);
            // 本地数据改变
            homeViewModel.setShowAtHome(0);
            // 更多添加点击
            mMoreOperating.addLast(homeViewModel);
            mMoreAdapter.setData(mMoreOperating);
            // 首页移除点击
            mHomeOperating.remove(position);
            mHomeAdapter.setData(mHomeOperating);
        });

        // Drag reorders go to mHomeAdapter's ItemTouchHelperAdapter methods; saveData takes the
        // final order from getAdapterData.
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(mHomeAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRvHome);
    }

    private void initMoreView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRvMore.setLayoutManager(gridLayoutManager);
        mMoreAdapter = new HomeAdapter();
        mMoreAdapter.setVisibleType(HomeAdapter.VISIBLE_TYPE_MORE);
        mRvMore.setAdapter(mMoreAdapter);
        mMoreAdapter.setData(mMoreOperating);
        mMoreAdapter.setOnItemClickListener(position -> {
            if (OnClickUtils.isFastDoubleClick()) {
                return;
            }
            // Home holds at most 8 items. For example, with 7 on home a tap moves one across and
            // makes 8, and a further tap only shows a toast.
            if (mHomeOperating.size() == 8) {
                ToastUtil.showWithoutIconToast(getContext(), R.string.caption_home_edit_no_more);
                return;
            }
            AppConfigModel.HomeViewModel homeViewModel = mMoreOperating.get(position);
            // 本地数据改变
            homeViewModel.setShowAtHome(1);
            // 更多点击
            mHomeOperating.addLast(homeViewModel);
            mHomeAdapter.setData(mHomeOperating);
            // 需要移除
            mMoreOperating.remove(position);
            mMoreAdapter.setData(mMoreOperating);
        });

        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(mMoreAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRvMore);
    }

    /**
     * The saved order is home items in adapter order, then more items, then mMoreOperate. On the
     * next load the flags, not list position, decide which grid each entry lands in, and order
     * within each grid is kept.
     */
    private void saveData() {
        Gson gson = new Gson();
        AppConfigModel appConfigModel = new AppConfigModel();
        mAllOperating.clear();
        mAllOperating.addAll(mHomeAdapter.getAdapterData());
        mAllOperating.addAll(mMoreAdapter.getAdapterData());
        // 去除更多 添加到最后
        mAllOperating.addLast(mMoreOperate);
        appConfigModel.setAppConfig(mAllOperating);
        // 转换为JSON字符串 保存本地
        AppConfig.saveConfig(gson.toJson(appConfigModel));
    }
}
