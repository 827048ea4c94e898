/*
 * Lets the user set foods sold out in one of two modes, whole dish ("dish") or per taste option
 * ("tasteMake"), picked by a radio group whose starting value comes from the "soldOutType" intent
 * extra. init registers for EventBus, creates the presenter, builds a category list and a food
 * list from the presenter's flat food bundle, asks the presenter for sold-out and taste data, and
 * only then wires the search and mode listeners. The two lists are kept in step: scrolling the
 * foods moves the category highlight, and tapping a category scrolls the foods. Tapping a food
 * opens a dialog for the current mode, and the dialog's confirm callback goes back to the
 * presenter. Search swaps the food adapter's data for matches until search is hidden, and sold-out
 * state is refreshed both from presenter callbacks and from SoldOutChangedEvent through the shared
 * SoldOutManager.
 */
package com.pelvatix.diancaibao.v2.more.soldout.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.base.ui.view.SearchFoodView;
import com.pelvatix.diancaibao.v2.more.soldout.presenter.SoldOutPresenter;
import com.pelvatix.diancaibao.v2.more.soldout.ui.SoldOutView;
import com.pelvatix.diancaibao.v2.more.soldout.ui.adapter.SoldOutSettingAdapterV2;
import com.pelvatix.diancaibao.v2.more.soldout.ui.adapter.SoldOutSettingCategoryAdapter;
import com.pelvatix.diancaibao.v2.more.soldout.ui.dialog.SoldOutSettingDialog;
import com.pelvatix.diancaibao.v2.more.soldout.ui.dialog.TasteMakeSoldOutSettingDialog;
import com.pelvatix.diancaibao.v2.palceorder.event.SoldOutChangedEvent;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The lint suppression covers the switch statements on R.id values in onClick and in the mode
 * listener.
 */
@SuppressLint("NonConstantResourceId")
public class SoldOutSettingActivity extends BaseActivity implements SoldOutView, HasPresenter<SoldOutPresenter> {
    private static final String LOG_TAG = SoldOutSettingActivity.class.getSimpleName();

    @BindView(R.id.rv_sold_out_all)
    RecyclerView mRvMenu;

    @BindView(R.id.sv_menu)
    SearchFoodView mSv;

    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    @BindView(R.id.v_split_line)
    View mSplitLine;

    @BindView(R.id.rl_sold_out_category)
    RecyclerView mRvCategory;

    @BindView(R.id.iv_menu_no_data)
    ImageView mIvMenuNoData;

    @BindView(R.id.rg_button_sold_out_setting)
    RadioGroup mRgSoldOutType;

    @BindView(R.id.rb_button_sold_out_setting_all)
    RadioButton mRbSoldOutDish;

    @BindView(R.id.rb_button_sold_setting_sold_out)
    RadioButton mRbSoldOutTasteMake;

    private SoldOutPresenter mPresenter;

    private LinearLayoutManager mLinearLayoutManager, mCategoryLayoutManager;

    /**
     * Shared sold-out store, read when a food is tapped and when a SoldOutChangedEvent arrives.
     */
    private final SoldOutManager mSoldManager = App.getMdbService().getSoldOutManager();
    /**
     * True while the search view is open; while it is set the scroll listener stops syncing
     * categories, and a category tap first closes search.
     */
    private boolean isSearching;
    private SoldOutSettingAdapterV2 mV2Adapter;
    private SoldOutSettingCategoryAdapter mCategoryAdapter;

    /**
     * Holds the last non-empty search key; it is cleared when search is hidden.
     */
    private String mSearchKey = "";

    /**
     * Set only to "dish" or "tasteMake" by the radio listener, but dispatchShowType treats any
     * value other than "dish" as taste mode.
     */
    private String mSoldOutType = "dish";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sold_out_setting);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the finished activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SoldOutChangedEvent event) {
        // The adapter exists only if init got a non-null food bundle from the presenter, so
        // refreshes are skipped otherwise.
        if (mV2Adapter != null) {
            mV2Adapter.setSoldOut(mSoldManager.getSoldOutBundle());
        }
    }

    @Override
    public SoldOutPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        // The mode must be read before initEvent, which checks the matching radio button from
        // mSoldOutType.
        getIntentData();
        initPresenter();
        // The same flat bundle feeds both lists; when it is null neither RecyclerView gets an
        // adapter, which the later null checks on mV2Adapter allow for.
        FoodBundleModel model = mPresenter.getFlatFoodLst();
        if (model != null) {
            initCategoryList(model.getCategories());
            initListView(model);
        }
        // Both fetches run after the adapters are built, so results arriving through
        // renderSoldOutData find mV2Adapter in place.
        initData();
        initEvent();
    }

    private void initCategoryList(List<String> lst) {
        mCategoryLayoutManager = new LinearLayoutManager(getContext());
        mRvCategory.setLayoutManager(mCategoryLayoutManager);
        mCategoryAdapter = new SoldOutSettingCategoryAdapter();
        mRvCategory.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setData(lst);
        // A category tap while searching first hides search and restores the full bundle, so the
        // tapped position refers to the complete food list rather than to the search results.
        mCategoryAdapter.setOnItemClickListener((pos, category) -> {
            if (isSearching) {
                handlerSearchHidden();
                showOriginalSelectedFoods();
            }
            // Offset 0 puts the item at position pos at the top edge of the food list.
            mLinearLayoutManager.scrollToPositionWithOffset(pos, 0);
            return null;
        });
    }

    private void initListView(FoodBundleModel model) {
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRvMenu.setLayoutManager(mLinearLayoutManager);
        mV2Adapter = new SoldOutSettingAdapterV2(model);
        mRvMenu.setAdapter(mV2Adapter);
        // The food's sold-out record is looked up at tap time, so the dialog shows the latest
        // state held by SoldOutManager.
        mV2Adapter.setOnClickListener(food -> {
            dispatchShowType(food, mSoldManager.getSoldOut(food));
            return null;
        });
        // Keep the category list in step with the scrolled menu
        mRvMenu.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!isSearching) {
                    int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no
                    // row is shown, for example with an empty list, and then nothing is synced.
                    if (firstVisibleItemPosition < 0) return;
                    mCategoryAdapter.updatePosition(firstVisibleItemPosition);
                    // SNAP_TO_START makes the category list scroll until the target row sits at
                    // its top edge rather than just into view.
                    LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
                        @Override
                        protected int getVerticalSnapPreference() {
                            return LinearSmoothScroller.SNAP_TO_START;
                        }
                    };
                    // The category list is scrolled to the same index as the first visible food
                    // row, the same value passed to updatePosition above.
                    smoothScroller.setTargetPosition(firstVisibleItemPosition);
                    mCategoryLayoutManager.startSmoothScroll(smoothScroller);
                }
            }
        });
    }

    private void getIntentData() {
        // Overwrites the "dish" default with the extra sent by the caller.
        mSoldOutType = getIntent().getStringExtra("soldOutType");
    }

    private void initEvent() {
        mSv.setHintContent(getString(R.string.hint_menu_search));
        // Hiding the search view both resets the search state and puts the full food bundle back
        // into the adapter.
        mSv.setOnViewHiddenListener(() -> {
            handlerSearchHidden();
            showOriginalSelectedFoods();
        });
        mSv.setOnSearchListener(key -> {
            // An empty key is ignored, so the list keeps showing whatever it showed before.
            if (key.length() < 1) return;
            mSearchKey = key;
            mPresenter.getOriginalFood(mSearchKey);
        });
        // Each mode change is stored for dispatchShowType and also passed on to the adapter.
        mRgSoldOutType.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_button_sold_out_setting_all:
                    mSoldOutType = "dish";
                    break;
                case R.id.rb_button_sold_setting_sold_out:
                    mSoldOutType = "tasteMake";
                    break;
                default:
                    break;
            }
            if (mV2Adapter != null) {
                mV2Adapter.setSoldOutType(mSoldOutType);
            }
        });

        // The listener is attached above before this check, so setChecked fires it and the adapter
        // receives the initial mode too; a value matching neither case leaves both buttons
        // unchecked.
        switch (mSoldOutType) {
            case "dish":
                mRbSoldOutDish.setChecked(true);
                break;
            case "tasteMake":
                mRbSoldOutTasteMake.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void renderSearch(List<FoodModel> lst) {
        if (lst != null && !lst.isEmpty()) {
            mTvNoData.setVisibility(View.GONE);
            mIvMenuNoData.setVisibility(View.GONE);
            // Every match gets the same category name, so all results carry one category when
            // fromFoods builds the bundle from them.
            for (FoodModel item : lst) {
                item.setFoodCategoryName("搜索结果");
            }
            FoodBundleModel model = FoodBundleModel.fromFoods(lst);

            mV2Adapter.setData(model);
        } else {
            // No matches still replaces the adapter data with an empty bundle, so rows from the
            // full list or an earlier search are cleared while the no-data text and image show.
            mTvNoData.setVisibility(View.VISIBLE);
            mIvMenuNoData.setVisibility(View.VISIBLE);
            FoodBundleModel model = FoodBundleModel.fromFoods(Collections.emptyList());
            mV2Adapter.setData(model);
        }
    }

    @Override
    public void renderFoodData(FoodBundleModel foodBundle) {

    }

    @Override
    public void renderCategories(List<String> lst) {

    }

    @Override
    public void renderSoldOutData(SoldOutBundleModel data) {
        if (mV2Adapter != null) {
            mV2Adapter.setSoldOut(data);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void initData() {
        // Requests the sold-out state and the taste make list from the presenter; sold-out results
        // come back through renderSoldOutData.
        mPresenter.fetchSoldOut();
        mPresenter.fetchTasteMakeLst();

    }

    private void initPresenter() {
        mPresenter = new SoldOutPresenter();
        // The view is attached before any other presenter call made from init.
        mPresenter.setView(this);
    }


    /**
     * In "dish" mode the count dialog opens with the food's current sold-out record; in any other
     * mode the taste dialog opens only when FoodAide.hasTasteOrRequired accepts the food,
     * otherwise the tap does nothing.
     */
    private void dispatchShowType(FoodModel food, SoldOutModel soldOut) {
        if (TextUtils.equals(mSoldOutType, "dish")) {
            showSettingDialog(food, soldOut);
        } else {
            if (!FoodAide.hasTasteOrRequired(food)) {
                return;
            }
            showTasteMakeSettingDialog(food);
        }
    }

    private void showSettingDialog(FoodModel model, SoldOutModel soldOut) {
        SoldOutSettingDialog soldOutSettingDialog = new SoldOutSettingDialog(getContext());
        soldOutSettingDialog.show();
        soldOutSettingDialog.setFoodAndSoldOut(model, soldOut);
        // Confirm passes the entered count, the limit and the soldOutNegative flag to
        // singleSetSoldOut, while cancelling the sold-out state goes to singleCancelSoldOut.
        soldOutSettingDialog.setOnConfirmListener((food, soldOutCount, limit, soldOutNegative) -> mPresenter.singleSetSoldOut(food, soldOutCount, limit, soldOutNegative));
        soldOutSettingDialog.setOnCancelSoldOutListener(food -> mPresenter.singleCancelSoldOut(food));
    }


    private void showTasteMakeSettingDialog(FoodModel food) {
        TasteMakeSoldOutSettingDialog tasteMakeSoldOutSettingDialog = new TasteMakeSoldOutSettingDialog(getContext());
        tasteMakeSoldOutSettingDialog.show();
        tasteMakeSoldOutSettingDialog.setFoodInfo(food);
        // The dialog's resulting food goes to setTasteMakeLst; the lambda returns null because the
        // callback type requires a return value.
        tasteMakeSoldOutSettingDialog.setOnConfirmListener(resultFood -> {
            mPresenter.setTasteMakeLst(resultFood);
            return null;
        });
    }


    @OnClick({R.id.img_back, R.id.img_sold_out_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_sold_out_search:
                showSearchView();
                break;
        }
    }

    private void showSearchView() {
        // Setting the flag first stops the scroll listener from moving the category list while
        // results are shown, and the category highlight goes back to the first entry.
        isSearching = true;
        mSv.setVisibility(View.VISIBLE);
        mSv.showKeyBoard();
        if (mCategoryAdapter != null) {
            mCategoryAdapter.updatePosition(0);
        }
    }

    private void showOriginalSelectedFoods() {
        // Rebuilds from the presenter's flat bundle rather than from a saved copy, which also
        // replaces data that renderSearch put in.
        FoodBundleModel model = mPresenter.getFlatFoodLst();
        if (mV2Adapter != null) {
            mV2Adapter.setData(model);
        }
    }

    private void handlerSearchHidden() {
        // Resets search state and indicators only; callers pair it with showOriginalSelectedFoods
        // to restore the full list.
        hideKeyboard();
        isSearching = false;
        mSearchKey = "";
        mSv.clean();
        mSv.setVisibility(View.GONE);
        mSv.hideKeyBoard();
        mTvNoData.setVisibility(View.GONE);
        mIvMenuNoData.setVisibility(View.GONE);
    }
}
