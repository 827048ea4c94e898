/*
 * Shows the ingredient picker for one food model and writes the chosen ingredients and their
 * prices back into that model. `lazyLoad` takes the food model from one of two helpers and passes
 * it to `IngredientsPresenter`, which calls back `renderCategoriesFoods`. That method builds
 * `selectFood` and wires category clicks to refresh `FoodDetailAdapter`. A sticky
 * `FoodAttachEvent` with save set makes `addDataToOrderFoodModel` copy the adapter's choices into
 * the model and finish the activity. `isPrepared` and `isVisible` gate loading so it runs once per
 * view, whether `init` or the visibility hint comes first.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.diancaibao.v2.misc.MultiLinkedHashMap;
import com.pelvatix.diancaibao.v2.palceorder.event.FoodAttachEvent;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.diancaibao.v2.palceorder.menu.presenter.IngredientsPresenter;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.IngredientsView;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.FoodDetailAdapter;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.MenuAdapterV3;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.ChildFoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.FoodAttachHelper;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc: 配料界面
 */
@SuppressLint("NonConstantResourceId")
public class IngredientsFragment extends BaseFragment implements IngredientsView, HasPresenter<IngredientsPresenter> {

    private static final String TAG = "IngredientsFragment";

    @BindView(R.id.rl_ingredients)
    RecyclerView mIngredients;

    @BindView(R.id.rl_ingredients_category)
    RecyclerView mRlCategory;

    private FoodDetailAdapter mAdapter;

    private IngredientsPresenter mPresenter;

    private MenuAdapterV3 mMenuAdapterV3;

    /**
     * Category names mapped to their foods; `keyList()` feeds the category column and
     * `get(category)` gives the foods shown for one category.
     */
    private MultiLinkedHashMap<String,FoodModel> categoriesFoodLst;

    /**
     * Food unit key mapped to chosen count, holding only counts above zero; rebuilt on every
     * render and handed to the adapter on each category click.
     */
    private LinkedHashMap<String, BigDecimal> selectFood;
    private FoodModel mFoodModel;
    /**
     * 0 takes the food model from `ChildFoodAttachHelper`; any other value, including the -1 used
     * when the argument is absent, takes it from `FoodAttachHelper`.
     */
    private int mNavigateSource;

    /**
     * Passed to the adapter both when showing data and when computing ingredient prices, and
     * decides whether the most-price items are zeroed on save.
     */
    private boolean isSetFood;


    /**
     * Set once the first load has run, so lazyLoad never loads twice for the same view.
     */
    protected boolean isVisible = false;
    /**
     * True from view inflation until `onDestroy`; `lazyLoad` does nothing while it is false.
     */
    protected boolean isPrepared = false;

    /**
     * Used to post the detail-list update after a category click instead of running it inside the
     * click callback.
     */
    private final Handler mHandler = new Handler();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        isPrepared = true;
        return inflater.inflate(R.layout.fragment_ingredients,container,false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the registration in `init`; clearing `isVisible` lets a
        // recreated view load its data again.
        EventBus.getDefault().unregister(this);
        isVisible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isPrepared = false;
    }

    @Override
    public void init() {
        // Arguments are read before `lazyLoad` because the load depends on `mNavigateSource`, and
        // the views exist before the presenter so the render callback finds `mMenuAdapterV3`.
        initEventBus();
        initTransmit();
        initView();
        initPresenter();
        lazyLoad();

    }

    private void initTransmit() {
        Bundle bundle = getArguments();
        if(bundle != null){
            // When the key is missing, `getInt` returns -1 and `getBoolean` returns false.
            mNavigateSource = bundle.getInt("navigateSource",-1);
            isSetFood = bundle.getBoolean("isSetFood");
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FoodAttachEvent event) {
        // Only a save event commits the selection; other `FoodAttachEvent`s are ignored.
        if (event != null && event.isSave()) {
            addDataToOrderFoodModel();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


        // A fragment that becomes visible after `init` loads here; the guards in `lazyLoad` stop a
        // second load.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public IngredientsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void renderCategoriesFoods(MultiLinkedHashMap<String, FoodModel> categoriesFoodLst) {
        if (categoriesFoodLst == null) {
            return;
        }
        this.categoriesFoodLst = categoriesFoodLst;
        // Sized by the total number of foods across all categories, which bounds how many entries
        // can be selected.
        selectFood = new LinkedHashMap<>(categoriesFoodLst.countElements());
        // When the model already carries ingredients, their counts are restored onto the matching
        // foods; otherwise each food's own auto-add count seeds the selection.
        if(mFoodModel.getIngredients() != null && !mFoodModel.getIngredients().isEmpty()){
            LinkedHashMap<String, BigDecimal> map = new LinkedHashMap<>();

            for (Pair<FoodModel, BigDecimal> foodModelBigDecimalPair : mFoodModel.getIngredients()) {
                FoodModel first = foodModelBigDecimalPair.first;
                BigDecimal second = foodModelBigDecimalPair.second;
                String foodUnitKey = first.getFoodUnitKey();
                // Every pass sets the matching food and resets non-matching foods to zero unless
                // an earlier pass already put them in `map`. Example: ingredients A=2, B=0 over
                // foods A, B, C. Pass A sets A=2, map {A:2}, and B and C to 0. Pass B sets B=0 and
                // leaves A, since it is in map. The result is `selectFood` {A:2}.
                for (FoodModel model : categoriesFoodLst.valuesElements()) {
                    if (TextUtils.equals(model.getFoodUnitKey(),foodUnitKey)) {
                        model.setAutoAddCount(second);
                        if (second.compareTo(BigDecimal.ZERO) > 0) {
                            map.put(model.getFoodUnitKey(),second);
                        }
                    }else{
                        if(map.get(model.getFoodUnitKey()) == null){
                            model.setAutoAddCount(BigDecimal.ZERO);
                        }
                    }
                }
            }
            selectFood.putAll(map);
        }else{
            // Keeps only foods whose preset auto-add count is positive.
            for (FoodModel model : categoriesFoodLst.valuesElements()) {
                if (model.getAutoAddCount().compareTo(BigDecimal.ZERO) > 0) {
                    selectFood.put(model.getFoodUnitKey(),model.getAutoAddCount());

                }
            }

        }

        // `list` holds all foods, so the adapter gets the clicked category's foods plus the full
        // set and the shared selection map.
        mMenuAdapterV3.setCategoryData(categoriesFoodLst.keyList());
        LinkedList<FoodModel> list = categoriesFoodLst.valuesElements();
        final IngredientsFragment fragment = this;
        mMenuAdapterV3.setOnItemClickListener(category -> {
            LinkedList<FoodModel> linkedList = categoriesFoodLst.get(category);
            // Runs on `mHandler` 10 ms after the click.
            fragment.mHandler.postDelayed(() -> fragment.mAdapter.setData(linkedList, fragment.selectFood, list, fragment.isSetFood),  10L);
        });
    }

    private void initEventBus() {
        EventBus.getDefault().register(this);
    }

    public static IngredientsFragment newInstance() {
        return new IngredientsFragment();
    }

    private void initView() {
        initCategoriesLst();
        initFoodLst();
    }


    private void initCategoriesLst() {
        LinearLayoutManager mManager = new LinearLayoutManager(getContext());
        mRlCategory.setLayoutManager(mManager);
        mMenuAdapterV3 = new MenuAdapterV3();
        mRlCategory.setAdapter(mMenuAdapterV3);
    }


    private void initFoodLst() {
        LinearLayoutManager mManager = new LinearLayoutManager(requireContext());
        mIngredients.setLayoutManager(mManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(Objects.requireNonNull(requireContext()),
                DividerItemDecoration.VERTICAL);

        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat
                .getDrawable(requireContext(),R.drawable.shape_common_split_line)));

        mIngredients.addItemDecoration(dividerItemDecoration);
        mIngredients.setNestedScrollingEnabled(false);
        mIngredients.setHasFixedSize(false);

        mIngredients.setFocusable(false);
        mAdapter = new FoodDetailAdapter();
        mIngredients.setAdapter(mAdapter);
    }

    /**
     * @desc 将已选的餐品添加到餐品model中
     */
    private void addDataToOrderFoodModel(){
        // Without a unit model there is no price to adjust, so nothing is saved and the activity
        // stays open.
        FoodUnitModel foodUnitModel =  mFoodModel.getFoodUnitModel();
        if(foodUnitModel == null){
            return;
        }
        List<Pair<FoodModel,BigDecimal>> pairs = mAdapter.getChooseFoodCount();
        // If the chosen ingredients fail validation, the method stops before anything on the model
        // changes.
        if (!FoodAide.validateFoodAttachArea(requireContext(), mFoodModel, pairs)) {
            return;
        }
        // Changed prices are cleared first, so they stay null unless the take-money branch below
        // sets them again.
        foodUnitModel.setChangedPrice(null);
        foodUnitModel.setChangeVipPrice(null);
        mFoodModel.setIngredients(pairs);
        mFoodModel.setShowIngredients(mAdapter.getShowIngredients());

        mFoodModel.setBatchingTotalPrice(mAdapter.getBathingTotalPriceDecimal(isSetFood));
        //如果有加钱
        if (FoodAide.hasTakeMoney(mFoodModel)) {
            Pair<BigDecimal, BigDecimal> bigDecimalBigDecimalPair = mAdapter.getBathingMostPriceDecimal(isSetFood);
            // Price plus the adapter's highest extra, for example price 20 with extra 3 gives a
            // changed price of 23; the VIP price is computed the same way from the second value.
            foodUnitModel.setChangedPrice(foodUnitModel.getPrice().add(bigDecimalBigDecimalPair.first));
            foodUnitModel.setChangeVipPrice(foodUnitModel.getVipPrice().add(bigDecimalBigDecimalPair.second));
            mFoodModel.setBatchingMostPrice(bigDecimalBigDecimalPair.first);
            mFoodModel.setBatchingMostVipPrice(bigDecimalBigDecimalPair.second);

            //如果不是套餐，需要将套餐 子项的价格设置为0
            if (!isSetFood) {
                // Only for a food that is not a set food, after the most prices have already been
                // stored on the model.
                mAdapter.setMostBatchingPriceToZero();
            }

        }

        mFoodModel.setChange(true);
        // Marks the model changed, then closes the host activity, so saving the ingredients ends
        // the screen.
        requireActivity().finish();
    }

    private void initPresenter() {
        mPresenter = new IngredientsPresenter();
        mPresenter.setView(this);
    }

    private void lazyLoad() {
        // Requires an inflated view, no earlier load and a visible fragment.
        if (!isPrepared || isVisible || !getUserVisibleHint()) {
            return;
        }
        isVisible = true;
        if(mNavigateSource == 0){
            mFoodModel = ChildFoodAttachHelper.newInstance().getFoodModel();
        }else{
            mFoodModel = FoodAttachHelper.newInstance().getFoodModel();
        }

        // Starts unchanged, so only a later save sets the flag to true.
        mFoodModel.setChange(false);
        // Read before being cleared, so only the first ingredient load after the flag was set
        // passes true to the presenter.
        final boolean firstIngredients = FoodAttachHelper.newInstance().isFirstIngredients();
        mPresenter.init(mFoodModel,firstIngredients);
        FoodAttachHelper.newInstance().setFirstIngredients(false);
    }
}
